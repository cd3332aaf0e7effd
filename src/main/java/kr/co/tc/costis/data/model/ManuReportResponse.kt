/*
 * Holds one production report row as an immutable data class, with a derived key that returns
 * manu_ordn.
 */
package kr.co.tc.costis.data.model

data class ManuReportResponse(
    val plac_busc: String,

    val item_code: String,
    val proc_sect: Int,
    val input_user: Int,

    val manu_ordn: String,        //리스트 키
    val mtrl_year: Int,
    val plac_busn: String,
    val mtrl_no: String,

    val manu_line: String,
    val cust_code: String,
    val mtrl_size: String,
    val proc_cnt: Int,
    val pack_code: String,
    val cust_name: String,
    val mtrl_seq: Int,

    val mtrl_wgt: Int,
    val manu_sect: Int,
) {
    /**
     * A getter in the class body rather than a constructor field, so equals, hashCode, copy and
     * toString ignore it.
     */
    val key: String
        get() = manu_ordn
}
