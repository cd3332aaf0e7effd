package kr.co.tc.costis.ui.components.base

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LogoutButton(
    onClick: () -> Unit
) {
    // onClick is passed straight through. The button adds nothing but 4dp vertical padding.
    IconButton(onClick, modifier = Modifier.padding(vertical = 4.dp), content = `ComposableSingletons$LogoutButtonKt`.lambda_1)
}
