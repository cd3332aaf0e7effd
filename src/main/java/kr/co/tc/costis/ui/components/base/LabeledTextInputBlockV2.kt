/*
 * Renders a labeled single-line text field that joins a shared focus chain, so the keyboard action
 * key either moves focus to the following field or, on the last field, clears focus and runs
 * onDone. The composable takes its FocusRequester from the chain once. It then asks the chain for
 * the requester after it and whether it is last, and hands those answers to private helpers that
 * build the masking, IME options and key actions. The caller owns the text, receiving each edit
 * through onValueChange and passing it back as value.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import kr.co.tc.costis.common.utils.FocusChainManager

@Composable
fun LabeledTextInputBlockV2(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    focusChain: FocusChainManager,

    isPassword: Boolean = false,
    showLabel: Boolean = true,
    onDone: () -> Unit = {}, // 마지막 필드일 때 완료 작업 콜백
    modifier: Modifier = Modifier
) {
    // remember keeps the requester obtained from focusChain.next() across recompositions, so
    // next() runs once per field instance; without it, next() would be called again on every
    // recomposition.
    val currentRequester = remember { focusChain.next() }
    // These two lookups are not remembered, so they are recomputed from the chain on each
    // recomposition; a null next requester makes the Next key do nothing.
    val nextRequester = focusChain.getNextAfter(currentRequester) // 다음 필드 포커스 요청자 (없으면 null)
    val isLastField = focusChain.isLast(currentRequester)

    val focusManager = LocalFocusManager.current

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 텍스트 입력 필드 라벨
        if (showLabel) Text(
            text = label,
            color = Color(0xFF6C757D),
            fontSize = MaterialTheme.typography.bodyLarge.fontSize,
            fontWeight = FontWeight.Medium
        )

        val visualTransformation = getVisualTransformation(isPassword)
        // isLastField picks the IME key, Done when true and Next when false, and that key decides
        // which of the two keyboard actions fires.
        val keyboardOptions = getKeyboardOptions(isLastField)
        val keyboardActions = getKeyboardActions(
            focusManager = focusManager,
            nextFocusRequester = nextRequester,
            onDone = onDone
        )

        // focusRequester binds this field to currentRequester so the previous field's onNext can
        // focus it, and singleLine makes Enter trigger the IME action instead of inserting a
        // newline.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .focusRequester(currentRequester)
                .fillMaxWidth()
                .padding(vertical = 2.dp),
            shape = RectangleShape,
            placeholder = {
                Text(
                    text = "${label}를 입력하세요.",
                    fontSize = MaterialTheme.typography.displaySmall.fontSize,
                )
            },
            singleLine = true,
            visualTransformation = visualTransformation,
            textStyle = MaterialTheme.typography.displaySmall,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            colors = TextFieldDefaults.colors(
                focusedIndicatorColor = MaterialTheme.colorScheme.primary,
                unfocusedIndicatorColor = Color(0xFFEBEBEB),
                disabledIndicatorColor = Color.Gray,
                focusedContainerColor = MaterialTheme.colorScheme.surface,
                unfocusedContainerColor = MaterialTheme.colorScheme.surface,
                disabledContainerColor = MaterialTheme.colorScheme.background
            )
        )
    }
}

// 비밀번호 필드에 마스킹
private fun getVisualTransformation(isPassword: Boolean): VisualTransformation {
    // PasswordVisualTransformation masks only what is drawn; the text delivered to onValueChange
    // stays unmasked.
    return if (isPassword) PasswordVisualTransformation() else VisualTransformation.None
}

// Keyboard 타입 및 액션 설정
private fun getKeyboardOptions(isLastField: Boolean): KeyboardOptions {
    // Copies the default options and changes only imeAction, so keyboard type and the other
    // defaults are left as they are.
    return KeyboardOptions.Default.copy(
        imeAction = if (isLastField) ImeAction.Done else ImeAction.Next
    )
}

// 키보드 클릭에 따른 동작(포커스 이동 또는 완료 작업)
private fun getKeyboardActions(
    focusManager: FocusManager,
    nextFocusRequester: FocusRequester?,
    onDone: () -> Unit
) = KeyboardActions(
    onDone = {
        focusManager.clearFocus() // 포커스를 해제하고 완료 버튼 동작 수행
        onDone()
    },
    onNext = {
        nextFocusRequester?.requestFocus() // 다음 필드로 포커스 이동
    }
)
