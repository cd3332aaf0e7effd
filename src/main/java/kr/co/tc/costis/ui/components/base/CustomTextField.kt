/*
 * Renders a single-line Compose text field that takes a FocusRequester from a shared
 * FocusChainManager and uses it to move focus through a form. Whether this field is last in the
 * chain picks the keyboard action: Next requests focus on the following requester, while Done
 * clears focus and then runs the caller's onDone. Password mode only changes how the text is
 * displayed, so onValueChange still receives the unmasked value.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import kr.co.tc.costis.common.utils.FocusChainManager

@Composable
fun CustomTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    focusChain: FocusChainManager,
    isPassword: Boolean = false,
    showLabel: Boolean = true,
    onDone: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // remember keeps this requester across recompositions, so next() runs only once per field
    // instance; without it, every recomposition would take a fresh requester and the
    // focusRequester modifier would keep switching.
    val currentFocusRequester = remember { focusChain.next() }
    // These two lookups are not remembered, so they are read again on every recomposition; a null
    // result here turns the Next key into a no-op.
    val nextFocusRequester = focusChain.getNextAfter(currentFocusRequester)
    val isLastField = focusChain.isLast(currentFocusRequester)
    val focusManager = LocalFocusManager.current

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Keyboard options and actions are rebuilt on each recomposition from the values read
        // above.
        val visualTransformation = getVisualTransformation(isPassword)
        val keyboardOptions = getKeyboardOptions(isLastField)
        val keyboardActions = getKeyboardActions(focusManager, nextFocusRequester, onDone)

        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .focusRequester(currentFocusRequester)
                .fillMaxWidth()
                .height(65.dp)
                .padding(horizontal = 10.dp, vertical = 2.dp),
            readOnly = false,
            textStyle = MaterialTheme.typography.displaySmall,
            label = null,
            placeholder = { Text("${label}를 입력하세요.", fontSize = MaterialTheme.typography.displaySmall.fontSize) },
            leadingIcon = null,
            trailingIcon = null,
            prefix = null,
            suffix = null,
            supportingText = null,
            isError = false,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            shape = RectangleShape,
            colors = TextFieldDefaults.colors(
                // 포커스/비포커스 시 배경색
                focusedContainerColor = MaterialTheme.colorScheme.surface,
                unfocusedContainerColor = MaterialTheme.colorScheme.surface,
                disabledContainerColor = MaterialTheme.colorScheme.background,
                // 선(인디케이터 색)
                focusedIndicatorColor = MaterialTheme.colorScheme.primary,
                unfocusedIndicatorColor = Color(0xFFEBEBEB),
                disabledIndicatorColor = Color.Gray
            )
        )
    }
}

/**
 * Masking affects display only, not the stored value.
 */
private fun getVisualTransformation(isPassword: Boolean): VisualTransformation {
    return if (isPassword) PasswordVisualTransformation() else VisualTransformation.None
}

/**
 * Only the last field in the chain shows Done; every other field shows Next.
 */
private fun getKeyboardOptions(isLastField: Boolean): KeyboardOptions {
    return KeyboardOptions.Default.copy(
        imeAction = if (isLastField) ImeAction.Done else ImeAction.Next
    )
}

/**
 * Done clears focus before the caller's callback runs, while Next only requests focus on the given
 * requester and leaves focus unchanged when it is null.
 */
private fun getKeyboardActions(
    focusManager: FocusManager,
    nextFocusRequester: FocusRequester?,
    onDone: () -> Unit
): KeyboardActions {
    return KeyboardActions(
        onDone = {
            focusManager.clearFocus()
            onDone()
        },
        onNext = {
            nextFocusRequester?.requestFocus()
        }
    )
}
