/*
 * Holds a transfer submission: the workplace, the gate, the stock list, the transfer code and the
 * item count.
 */
package kr.co.tc.costis.data.model

data class TranInboundProductRequest(
    val workplace: String,
    val gate: String,
    val stocks: List<String>,
    val tranCode: String,
    val tranItemCnt: Int
)
