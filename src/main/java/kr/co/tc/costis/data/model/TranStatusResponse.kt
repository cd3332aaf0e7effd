/*
 * Holds three integer counts from one response: all, trust and distrust.
 */
package kr.co.tc.costis.data.model

data class TranStatusResponse(
    val all_cnt: Int,
    val trust_cnt: Int,
    val distrust_cnt: Int
)
