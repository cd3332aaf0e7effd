/*
 * Curried callback: binds gvm, hides its loading indicator when invoked.
 */
package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.viewmodel.GlobalUIViewModel

// 로딩 종료
val hideShipScheduleLoading = { gvm: GlobalUIViewModel -> {
    gvm.hideLoading()
}}
