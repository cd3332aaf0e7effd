/*
 * Carries a single scrap_prod string value from one response body.
 */
package kr.co.tc.costis.data.model

data class TranScrapResponse(
    val scrap_prod: String
)
