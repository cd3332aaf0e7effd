/*
 * Holds a dialog's visibility, title, message and optional confirm and cancel callbacks.
 */
package kr.co.tc.costis.viewmodel

data class DialogState(
    val show: Boolean = false,
    val title: String = "",
    val message: String = "",
    val onConfirm: (() -> Unit)? = null,
    val onCancel: (() -> Unit)? = null
)
