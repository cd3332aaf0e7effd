/*
 * Holds the state for a screen that lists cars entered at gates, where the user can filter by
 * gate, select a car and move it to another gate. searchEnteredCarList fetches the car list
 * through CarRepository, then sends one size request per car and merges each result into
 * carGateSizeMap under that car's key. filterGate and moveCarGate both lead back to that search;
 * moveCarGate re-searches with the stored filteredGate. Which cards are expanded is kept in a
 * separate Compose state outside UIState.
 */
package kr.co.tc.costis.viewmodel.menu

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kr.co.tc.costis.common.di.SoundPlayer
import kr.co.tc.costis.data.model.EnteredCarResponse
import kr.co.tc.costis.data.model.EnteredCarSizeResponse
import kr.co.tc.costis.data.repository.CarRepository
import kr.co.tc.costis.data.repository.StockRepository
import kr.co.tc.costis.viewmodel.BaseViewModel
import kr.co.tc.costis.viewmodel.GlobalUIViewModel

@HiltViewModel
class CarGateViewModel @Inject constructor(
	private val carGateRepository: CarRepository,
	private val stockRepository: StockRepository,
	private val soundPlayer: SoundPlayer
): BaseViewModel<CarGateViewModel.UIState>() {
	
	data class UIState(
		val filteredGate: String = "전체",
		val selectedGate: String = "",
		val carList: List<EnteredCarResponse>? = null,
		val selectedCar: EnteredCarResponse? = null,
		val carGateList: List<Any> = emptyList(),
		val carGateSizeList: List<Any> = emptyList(),
		val carGateSizeMap: Map<String, List<EnteredCarSizeResponse>> = emptyMap()
	)
	
	/**
	 * Each toggle replaces the whole set instead of mutating it, so Compose sees a new value and
	 * recomposes.
	 */
	private val _expandedCardKeys: MutableState<Set<String>> = mutableStateOf(emptySet())
	val expandedCardKeys: State<Set<String>> = _expandedCardKeys
	
	override fun initialState(): UIState = UIState()
	
	fun searchEnteredCarList(gate: String, gvm: GlobalUIViewModel? = null) {
		// The "전체" filter is sent to the server as "Z"; any other gate name is passed through
		// unchanged.
		val requestGate = if (gate == "전체") "Z" else gate
		withApi(
				apiCall = { carGateRepository.getEnteredCarList(requestGate) },
				onStart = {
					gvm?.showLoading("차량 위치 조회 중..")
				},
				onSuccess = { carList ->
					updateState { it.copy(carList = carList) }
					
					// 각 차량의 게이트별 수량 정보도 별도 호출로 받아오기
					carList.forEach { car ->
						val key = car.key  // 서버 응답의 key 사용
						
						// These per-car calls pass no loading or error callbacks. Their results
						// may arrive in any order, and entries from earlier searches stay in the
						// map.
						withApi(
							apiCall = { carGateRepository.getEnteredGateSize(car.car_no, car.gate) },
							onSuccess = { gateSizeList ->
								updateState {
									// The map is copied, so the previous state is left unchanged
									// and each response adds or overwrites only its own key.
									val newMap = it.carGateSizeMap.toMutableMap()
									newMap[key] = gateSizeList
									it.copy(carGateSizeMap = newMap)
								}
							}
						)
					}
				},
				onError = { error ->
					gvm?.showError(error)
					soundPlayer.playError()
				},
				onFinish = {
					gvm?.hideLoading()
				}
		)
	}
	
	fun selectCar(car: EnteredCarResponse) {
		updateState {
			it.copy(selectedCar = car)
		}
	}
	
	fun updateGate(gate: String) {
		updateState { it.copy(selectedGate = gate) }
	}
	
	/**
	 * The search starts before filteredGate is updated. It is called without gvm, so it has no
	 * loading indicator or error message.
	 */
	fun filterGate(gate: String) {
		searchEnteredCarList(gate)
		updateState {
			it.copy(filteredGate = gate)
		}
	}
	
	/**
	 * 입고 가능한 게이트 목록을 반환합니다.
	 */
	val gateList: List<String> get() = stockRepository.getInboundGateList()
	
	/**
	 * 차량의 게이트를 변경합니다.
	 * @param gvm GlobalUIViewModel 인스턴스
	 * @param gate 변경할 대상 게이트명
	 * @param car 게이트를 변경할 차량 정보
	 */
	fun moveCarGate(gvm: GlobalUIViewModel, gate: String, car: EnteredCarResponse) {
		// On success, selectedCar is cleared and the list is searched again using the current
		// filteredGate.
		withApi(
			apiCall = { carGateRepository.moveCarGate(gate, car) },
			onStart = {
				gvm.showLoading("차량 게이트 변경 중..")
			},
			onSuccess = {
				// 선택된 차량 초기화
				updateState { it.copy(selectedCar = null) }
				gvm.showError("게이트 변경 성공")
				// 변경 완료 후 현재 필터 게이트의 차량 목록 다시 조회
				searchEnteredCarList(state.value.filteredGate)
			},
			onError = { _ ->
				gvm.showError("차량 게이트 변경 실패")
			},
			onFinish = {
				gvm.hideLoading()
			}
		)
	}
	
	fun toggleCardExpansion(key: String) {
		val currentSet = _expandedCardKeys.value
		_expandedCardKeys.value = if (currentSet.contains(key)) {
			currentSet - key
		} else {
			currentSet + key
		}
	}
	
	fun isExpanded(key: String): Boolean {
		return _expandedCardKeys.value.contains(key)
	}
}
