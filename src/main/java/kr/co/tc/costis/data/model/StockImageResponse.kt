/*
 * Holds a single idx string for a stock image record.
 */
package kr.co.tc.costis.data.model

data class StockImageResponse(
    val idx: String,
)
