/*
 * Holds the image id sent as the body of a stock image update.
 */
package kr.co.tc.costis.data.model

data class StockImageUpdateRequest(
    val fImageId: String
)
