/*
 * Sets out the key, label and icon that every menu tab provides.
 */
package kr.co.tc.costis.viewmodel.menu

import androidx.compose.ui.graphics.vector.ImageVector

interface TabItem {
    val key: String
    val label: String
    val icon: ImageVector
}
