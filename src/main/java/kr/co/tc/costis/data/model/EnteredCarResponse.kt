/*
 * Holds one entered car's record with its entry, move and exit fields, plus a key built from car
 * number and gate.
 */
package kr.co.tc.costis.data.model

data class EnteredCarResponse(
    val car_no: String,
    val company_code: String,
    val cycle_no: Int,
    val site: String,
    val gate: String, //게이트명
    val gubn: String, // 구분
    val in_date: String,
    val in_yn: String,
    val move_flag: String,
    val out_yn: String,
    val plac_busc: String,
    val reg_date: Long,
    val sort: String?,
    val RANKING: Int

) {
    /**
     * Rebuilt on each read; car_no "123" and gate "G1" give "123-G1".
     */
    val key: String get() {
        return car_no + "-" + gate
    }
}
