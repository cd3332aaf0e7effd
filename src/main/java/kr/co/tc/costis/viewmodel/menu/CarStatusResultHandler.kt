/*
 * Curried handler that routes car search results by their count: none shows an error, one searches
 * its shipping orders, several fill carList.
 */
package kr.co.tc.costis.viewmodel.menu

import android.util.Log

import kr.co.tc.costis.data.model.CarStatusResponse
import kr.co.tc.costis.viewmodel.GlobalUIViewModel

//상태 업데이트 -> 차량 번호 검색 결과 처리
 val carStatusResultHandler = { gvm: GlobalUIViewModel, model: StockManagementViewModel -> { carStatuses: List<CarStatusResponse> -> when (carStatuses.size) {
    0 -> {
        // Clears any earlier error before showing the not-found message.
        gvm.hideError()
        gvm.showError("차량 정보를 찾을 수 없습니다.")
        gvm.hideLoading()
    }
    1 -> {
        model.searchShippingOrders(gvm, carStatuses[0])
        model.updateState { it.copy(selectedCar = carStatuses[0]) }
    }
    else -> {
        // With several matches no selectedCar is set.
        model.updateState { it.copy(carList = carStatuses) }
        gvm.hideLoading()
        Log.d("TODO", "2개 이상 선택 로직 추가.")
    }
}}}
