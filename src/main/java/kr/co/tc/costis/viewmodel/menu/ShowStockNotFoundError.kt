/*
 * This is the error callback for stock lookups. It shows one fixed message for every failure and,
 * unlike the inspection and item callbacks, plays no sound.
 */
package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.viewmodel.GlobalUIViewModel

internal class ShowStockNotFoundError(private val gvm: GlobalUIViewModel) :
    Function1<String, Unit> {
  override fun invoke(error: String) {
    // The error text is ignored and a fixed message is shown instead.
    gvm.showError("재고 정보를 찾을 수 없습니다.")
  }
}
