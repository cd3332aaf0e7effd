/*
 * Hides the global loading indicator; without a global view model it does nothing.
 */
package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.viewmodel.GlobalUIViewModel

internal class HideSearchLoading(private val gvm: GlobalUIViewModel?) : () -> Unit {
    override fun invoke(): Unit = gvm?.hideLoading() ?: Unit
}
