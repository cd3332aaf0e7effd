/*
 * Renders each option string as a menu item that reports its text and collapses a caller-owned
 * expanded flag.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * Needs a ColumnScope receiver; this code only ever sets expanded to false, never opens it.
 */
@Composable
internal fun ColumnScope.LabeledDropdownOptionMenu(
    options: List<String>,
    onValueChange: (value: String) -> Unit,
    expanded: MutableState<Boolean>,
) {
    // An empty list emits no items; duplicate strings each get their own item.
    options.forEach {
        // Selecting an option reports it and closes the menu
        val onClick: () -> Unit = remember(onValueChange, it, expanded) {
            {
                onValueChange(it)
                // Runs after the callback, so the menu closes even when the value is unchanged.
                expanded.value = false
            }
        }

        DropdownMenuItem(
            text = { Text(text = it) },
            onClick = onClick,
        )
    }
}
