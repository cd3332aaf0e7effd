/*
 * Collects a vehicle number as a row of single-character slots filled from a number pad. CarSearch
 * keeps the slot list in remembered state and draws each slot. The underline of the next slot to
 * fill blinks. It passes the pad's callbacks to three helpers. Each helper assigns a new list to
 * the state rather than editing the old one. insertValue fills the first empty slot and reports
 * the joined string once no slot is empty. clearOne empties the last filled slot, and clearAll
 * resets to four empty slots.
 */
package kr.co.tc.costis.ui.components.non_reusable

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kr.co.tc.costis.ui.components.base.NumberPad

@Composable
fun CarSearch(verificationCode: List<String>, onComplete: (String) -> Unit) {
    // The block runs only on first composition, so later changes to verificationCode are not
    // picked up here.
    val codeState = remember {
        mutableStateOf(verificationCode.toMutableList())
    }

    // This is the first empty slot, so ["1","2","",""] gives 2. When no slot is empty it falls
    // back to 3, so with four slots the last underline keeps blinking.
    val currentIndex = codeState.value.indexOfFirst { it.isEmpty() }.takeIf { it != -1 } ?: 3

    val infiniteTransition = rememberInfiniteTransition("")
    // Alpha fades from 1 to 0 over 500 ms and then back, forever. Only the current slot's
    // underline uses it.
    val alpha by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(500),
            repeatMode = RepeatMode.Reverse
        ),
        label = ""
    )

    Column(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Text(
                text = "차량번호를 입력해주세요.",
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(horizontal = 18.dp),
                fontSize = MaterialTheme.typography.displayLarge.fontSize
            )
        }

        // 숫자칸
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            codeState.value.forEachIndexed { index, code ->
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        modifier = Modifier.size(60.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = if (code.isEmpty()) " " else code,
                            color = Color.Black,
                            fontSize = 28.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                    Box(
                        modifier = Modifier
                            .height(2.dp)
                            .width(40.dp)
                            .background(
                                if (index == currentIndex) Color(0xFF1976D2).copy(alpha = alpha)
                                else Color.Gray.copy(alpha = 0.3f)
                            )
                    )
                }
            }
        }

        // The lambdas are passed by position, so they bind to NumberPad's first three parameters
        // in this order: insert, remove one, remove all.
        NumberPad(
            { insertValue(onComplete, codeState, it) },
            { clearOne(codeState) },
            { clearAll(codeState) }
        )
    }

}

private fun clearOne(codeState: MutableState<MutableList<String>>) {
    // This walks the slots from the end. For ["1","2","",""], steps 0 and 1 see empty slots 3 and
    // 2, and step 2 clears slot 1.
    repeat(codeState.value.size) { index ->
        if (codeState.value[codeState.value.size - 1 - index].isNotEmpty()) {
            // Assigning a changed copy makes the state hold a new object. Editing the held list in
            // place would leave the same object in the state.
            codeState.value = codeState.value.toMutableList().also { it[it.size - 1 - index] = "" }
            // repeat is inline, so this returns from clearOne itself and at most one slot is
            // cleared per press.
            return
        }
    }
}


private fun clearAll(codeState: MutableState<MutableList<String>>) {
    // This always gives four slots, whatever size the initial verificationCode had.
    codeState.value = MutableList(4) { "" }

}

private fun insertValue(
    onComplete: (String) -> Unit,
    codeState: MutableState<MutableList<String>>,
    code: String
) {
    // 빈 칸을 찾아 입력
    for (i in 0 until codeState.value.size) {
        if (codeState.value[i].isEmpty()) {
            codeState.value = codeState.value.toMutableList().also { it[i] = code }
            // Stopping here puts one pad value into one slot. If no slot is empty, nothing is
            // inserted.
            break
        }
    }

    // 모든 칸이 채워졌는지 확인
    val isComplete = codeState.value.all { it.isNotEmpty() }
    // This check also runs when nothing was inserted, so every press on a full row calls
    // onComplete again.
    if (isComplete) {
        // Slots ["1","2","3","4"] are reported as "1234".
        onComplete(codeState.value.joinToString(""))
    }
}
