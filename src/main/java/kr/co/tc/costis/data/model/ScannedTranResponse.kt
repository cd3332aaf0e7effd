/*
 * Wraps a scanned prod_no. The key is the constant "-" and origin is its Gson JSON.
 */
package kr.co.tc.costis.data.model

import com.google.gson.Gson

data class ScannedTranResponse(val prod_no: String) {
    val key: String
        get() = "-"

    val origin: String
        get() = Gson().toJson(this)
}
