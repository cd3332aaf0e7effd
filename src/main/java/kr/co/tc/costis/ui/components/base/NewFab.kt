/*
 * Passes the standard add icon and the click callback straight to CustomFab.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable

@Composable
fun NewFab(
    onClick: () -> Unit
){
    CustomFab(Icons.Default.Add,onClick)

}
