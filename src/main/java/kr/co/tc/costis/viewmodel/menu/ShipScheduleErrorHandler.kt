/*
 * Curried error callback that shows the received message as is, then plays the error sound.
 */
package kr.co.tc.costis.viewmodel.menu

import kr.co.tc.costis.viewmodel.GlobalUIViewModel

// 에러 발생 시 처리
val shipScheduleErrorHandler = { gvm: GlobalUIViewModel, model: StockManagementViewModel -> { errorMessage: String ->
    gvm.showError(errorMessage)
    model.soundPlayer.playError()
}}
