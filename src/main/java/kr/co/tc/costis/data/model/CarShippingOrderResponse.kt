/*
 * Immutable value pairing a shipping order number with driver, car and cycle.
 */
package kr.co.tc.costis.data.model

data class CarShippingOrderResponse(
    val ship_ordn: String,
    val driv_name: String,
    val car_no: String,
    val cycle_no: Int,
)
