/*
 * Immutable pairing of a car number with its state text.
 */
package kr.co.tc.costis.data.model

data class CarStatusResponse(
    val carNo: String,
    val state: String
)
