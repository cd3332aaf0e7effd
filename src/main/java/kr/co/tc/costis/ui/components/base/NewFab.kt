package kr.co.tc.costis.ui.components.base

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import kr.co.tc.costis.ui.components.gvm

/**
 * Always shows the Add icon; the click is passed through to CustomFab unchanged.
 */
@Composable
fun NewFab(
    onClick: () -> Unit
){
    val model = gvm.current
    CustomFab(Icons.Default.Add,onClick)

}
