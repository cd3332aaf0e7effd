/*
 * Shows a full-screen splash in the theme's primary color with two centered white text lines, and
 * reports the session check to the caller. Each change of the shared state's isSessionValid starts
 * a new 4000 ms wait, after which onReady receives the value if it is not null.
 */
package kr.co.tc.costis.ui.screen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kr.co.tc.costis.ui.components.gvm
import kr.co.tc.costis.viewmodel.GlobalUIViewModel

@Composable
fun SplashScreen(onReady: (Boolean) -> Unit) {
    val viewModel = gvm.current
    val state by viewModel.state.collectAsState()
    val alpha = remember { Animatable(0f) }
    val sessionValid = state.isSessionValid
    // Keying on sessionValid cancels the pending wait whenever the value changes and starts a new
    // one. For example, null becoming true at 1000 ms calls onReady at about 5000 ms.
    LaunchedEffect(sessionValid) {
        delay(4000)
        // Reads the state again after the wait. While it is null nothing is reported, and only a
        // later change starts another wait.
        val valid = state.isSessionValid
        if (valid != null) {
            onReady(valid)
        }
    }
    LaunchedEffect(Unit) { alpha.animateTo(1f, tween(1500)) }
    Box(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.primary),
        contentAlignment = Alignment.Center,

        ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = "Smart Work, Make Better.",
                color = Color.White,
                fontSize = 20.sp,
            )

            Text(
                text = "COSTIS PDA",
                color = Color.White,
                fontWeight = FontWeight.SemiBold,
                fontSize = 40.sp,
                modifier = Modifier.padding(bottom = 50.dp)
            )
        }

    }
}
