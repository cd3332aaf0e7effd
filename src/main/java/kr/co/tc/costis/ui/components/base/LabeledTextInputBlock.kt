/*
 * Renders a labeled single-line text field with a placeholder and an underline, and reports
 * Done-key presses and focus loss to the caller along with the current text. The text is owned by
 * the caller: each edit goes out through onValueChange and comes back in as value. The only local
 * state is isFocused, kept so a focused-to-unfocused change can be detected. A FocusRequester
 * attached to the field lets the closing effect move focus to it once it is on screen.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

/**
 * If the caller does not write the new text back into value, typing shows no change and the
 * callbacks keep getting the old text.
 */
@Composable
fun LabeledTextInputBlock(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    onEnter: ((String) -> Unit)? = null,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    enabled: Boolean = true,
    requestFocusOnLoad: Boolean = false,
    onFocusLost: ((String) -> Unit)? = null
) {
    // 포커스 상태를 추적하는 변수
    var isFocused by remember { mutableStateOf(false) }

    // 포커스 요청자
    val focusRequester = remember { FocusRequester() }

    // 포커스 관리자
    val focusManager = LocalFocusManager.current

    // 글꼴 스타일 (상태에 따라 색상 변경)
    val textStyle = TextStyle(
        color = if (enabled) Color.Black else Color.Gray,
        fontSize = MaterialTheme.typography.titleMedium.fontSize
    )

    // 키보드 설정
    val keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done)
    // The Done key hands over value as of the last recomposition, which is the text the caller
    // last stored; with a null onEnter, pressing Done does nothing here.
    val keyboardActions = KeyboardActions(onDone = {
        onEnter?.invoke(value)
    })

    // The caller's modifier sizes and places the whole label-plus-field column, not just the
    // input.
    Column(
        modifier = modifier
    ) {
        // 라벨
        Text(
            text = label,
            color = Color(0xFF6C757D),
            fontSize = MaterialTheme.typography.bodyLarge.fontSize,
            fontWeight = FontWeight.Medium
        )

        Spacer(modifier = Modifier.height(4.dp))

        // 입력 필드
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged { focusState ->
                    if (isFocused && !focusState.isFocused) onFocusLost?.invoke(value)
                    // This must run after the check above, which needs the previous focus state.
                    // The callback fires only on a true-to-false change, so the first unfocused
                    // event, when isFocused is still false, does not call onFocusLost.
                    isFocused = focusState.isFocused
                },
            enabled = enabled,
            readOnly = false,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            decorationBox = { innerTextField ->
                Column {
                    // 플레이스홀더
                    if (value.isEmpty() && placeholder.isNotEmpty()) {
                        // The placeholder sits in the column above the empty text line rather than
                        // over it, so it only shows when value is empty and a placeholder was
                        // given.
                        Text(
                            text = placeholder,
                            color = Color.Gray,
                            fontSize = MaterialTheme.typography.titleMedium.fontSize,
                            modifier = Modifier.padding(start = 4.dp)
                        )
                    }

                    // 입력 필드 본문
                    innerTextField()

                    // 하단 밑줄
                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp),
                        thickness = 1.dp,
                        color = MaterialTheme.colorScheme.surface
                    )
                }
            }
        )
    }

    // 로드 시 포커스 설정
    LaunchedEffect(requestFocusOnLoad) {
        // The effect is keyed on the flag, so it runs again only when the flag changes; a later
        // change from false to true also pulls focus.
        if (requestFocusOnLoad) {
            // This runs after composition, once focusRequester has been attached to the field by
            // the modifier above.
            focusRequester.requestFocus()
        }
    }
}
