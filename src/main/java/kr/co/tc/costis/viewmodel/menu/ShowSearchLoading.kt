/*
 * Shows the global loading indicator with a fixed message when a global view model exists.
 */
package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.viewmodel.GlobalUIViewModel

internal class ShowSearchLoading(private val gvm: GlobalUIViewModel?) : () -> Unit {
    override fun invoke(): Unit = gvm?.showLoading("설비 정보 조회 중..") ?: Unit
}
