/*
 * Bundles a plac_busc and a gate value with a StockCheckResponse into one request.
 */
package kr.co.tc.costis.data.model

data class RegisterBarcodeRequest(
    val plac_busc: String,
    val gate: String,
    val stock: StockCheckResponse
)
