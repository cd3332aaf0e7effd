/*
 * Groups the coil registration fields; each stock is a string-keyed map whose values may be null.
 */
package kr.co.tc.costis.data.model

data class RegisterCoilRequest(
    val plac_busc: String,
    val location: String,
    val gate: String,
    val stocks: List<Map<String, Any?>>
)
