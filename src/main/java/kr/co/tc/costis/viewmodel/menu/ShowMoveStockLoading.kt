/*
 * This callback needs no arguments. Through the GlobalUIViewModel it holds, it turns on the
 * loading display when a stock move starts.
 */
package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.viewmodel.GlobalUIViewModel

internal class ShowMoveStockLoading(private val gvm: GlobalUIViewModel) :
    Function0<Unit> {
  override fun invoke() {
    // Shows the loading indicator with a fixed progress message.
    gvm.showLoading("저장 위치를 변경 중..")
  }
}
