/*
 * Curried reducer that replaces selectedStockImages wholesale with newUris, discarding the
 * previous selection.
 */
package kr.co.tc.costis.viewmodel.menu

import android.net.Uri

import kr.co.tc.costis.viewmodel.menu.StockManagementViewModel.UIState

val resetImages = { newUris: List<Uri> -> { currentState: UIState -> currentState.copy(selectedStockImages = newUris ) } }
