/*
 * Sealed, serializable base for scanned coil records, so callers read identifying fields without
 * knowing the concrete subclass.
 */
package kr.co.tc.costis.data.model

import kotlinx.serialization.Serializable

@Serializable
sealed class ScannedCoilResponse {

    /**
     * Returns a ScannedCoilResponse, so callers must keep the returned value.
     */
    abstract fun updateBarcode(newBarcode: String): ScannedCoilResponse

    abstract val cust_name: String?
    abstract val item_code: String?
    abstract val key: String
    abstract val posco_chk: String?
    abstract val productNumber: String?
    abstract val size: String
    abstract val weight: Int
}
