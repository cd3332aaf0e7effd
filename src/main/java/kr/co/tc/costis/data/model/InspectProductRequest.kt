package kr.co.tc.costis.data.model

/**
 * 제품 검사 요청 데이터
 * 
 * @property ship_ordn 선적 번호
 * @property car_no 차량 번호
 * @property cycle_no 사이클 번호
 * @property stocks 재고 번호 리스트
 */
data class InspectProductRequest(
    val ship_ordn: String,
    val car_no: String,
    val cycle_no: String,
    val stocks: List<String>
)
