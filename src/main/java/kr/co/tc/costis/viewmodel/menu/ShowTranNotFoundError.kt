/*
 * This is the error callback for invoice lookups. It holds no view model, so it can play no sound
 * and only shows the global error.
 */
package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.viewmodel.GlobalUIViewModel

/**
 * Ignores the incoming text and always shows the same fixed message.
 */
internal class ShowTranNotFoundError(private val gvm: GlobalUIViewModel) : Function1<String, Unit> {
  override fun invoke(errorMessage: String) {
    gvm.showError("송장 정보를 찾을 수 없습니다.")
  }
}
