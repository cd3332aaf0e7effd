package kr.co.tc.costis.data.model

// 게이트 이동 차량 정보 응답
data class GateMoveCarResponse(
    val gate: String,
    val car_no: String,
    val plac_busc: String,
    val before_gate: String
)
