/*
 * Ignores the error text, shows a fixed material-not-found message and plays an error sound.
 */
package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.viewmodel.GlobalUIViewModel

//에러 발생 시 처리
val searchNewCoilErrorHandler = { gvm: GlobalUIViewModel, model: StockManagementViewModel -> { _: String ->
    gvm.showError("소재 정보를 찾을 수 없습니다.")
    model.soundPlayer.playError()
}}
