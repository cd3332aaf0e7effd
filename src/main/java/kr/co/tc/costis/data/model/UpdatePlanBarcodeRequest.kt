package kr.co.tc.costis.data.model

/**
 * All fields are Strings, including the sequence numbers and the year, so they go out as text.
 */
data class UpdatePlanBarcodeRequest(
    //공장 코드
    val plac_busc: String,
    //지급지시번호
    val manu_ordn: String,
    //지급순번
    val plan_seq: String,
    //자재번호
    val mtrl_no: String,
    //자재순번
    val mtrl_seq: String,
    //지시년도
    val mtrl_year: String
)
