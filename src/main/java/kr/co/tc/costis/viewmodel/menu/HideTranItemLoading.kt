/*
 * This callback needs no arguments and is bound to one GlobalUIViewModel. It ends the loading
 * display after an item request.
 */
package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.viewmodel.GlobalUIViewModel

internal class HideTranItemLoading(private val gvm: GlobalUIViewModel) :
    Function0<Unit> {
  override fun invoke() {
    // Only hides loading; it shows no message and plays no sound.
    gvm.hideLoading()
  }
}
