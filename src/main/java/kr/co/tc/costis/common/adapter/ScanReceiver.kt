/*
 * Reacts to a scanner broadcast by passing the string in its data extra to the callback given at
 * construction, then showing that string in a short Toast.
 */
package kr.co.tc.costis.common.adapter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast

class ScanReceiver(
    private val onScanReceived: (String) -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.hasExtra("com.symbol.datawedge.data_string")) {
            val scannedData = intent.getStringExtra("com.symbol.datawedge.data_string")
            // A null extra value is dropped, and neither the callback nor the Toast runs.
            if (scannedData != null) {
                onScanReceived(scannedData)
                Toast.makeText(context, "Scanned Barcode: $scannedData", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
