/*
 * Checks that both scanner inputs reach 재고 조사: the DataWedge path driven by scan, and a line read
 * from a bonded Bluetooth device's socket. waitForStock accepts any node containing "CSSD312A / "
 * as the looked-up stock. Each test also checks teardown. Leaving the screen must unregister the
 * receiver for the DataWedge action, and destroying the activity must clear the Bluetooth
 * connection flag.
 */
package kr.co.tc.costis.ui

import android.app.Application
import android.bluetooth.BluetoothAdapter
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.Lifecycle
import java.util.UUID
import kr.co.tc.costis.AppTest
import kr.co.tc.costis.common.adapter.ZebraScannerReceiver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScannerInputTest : AppTest() {
    override fun prepare() = storeSession("k1user", "k1pass", "shilla", "K1")

    private fun openInventoryCheck() {
        click("재고 조사")
        waitForText("재고를 스캔하세요.")
    }

    private fun waitForStock() = waitFor {
        rule.onAllNodesWithText("CSSD312A / ", substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun dataWedgeBroadcastReachesTheShownScreenOnly() {
        openInventoryCheck()
        scan("1-25-CSSD312A-1")
        waitForStock()
        // The back press goes through the activity's dispatcher on the UI thread, as a real one
        // would.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        waitForText("입출고 관리")
        // registeredReceivers holds receivers still registered, so none may filter the DataWedge
        // action once the screen is gone.
        assertTrue(shadowOf(context as Application).registeredReceivers
            .none { it.intentFilter.hasAction("com.symbol.datawedge.data_string") })
    }

    @Test
    fun bluetoothScannerLineReachesTheScreen() {
        // The adapter is on and the named device bonded before the permission grant below.
        val adapter = BluetoothAdapter.getDefaultAdapter()
        val device = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(device).setName("RS5100 Ring")
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
        shadowOf(adapter).setBondedDevices(setOf(device))
        val socket = device.createRfcommSocketToServiceRecord(UUID.randomUUID()) // 셰도는 앱과 같은 소켓을 돌려줌
        // 사용자가 권한 요청을 허용
        waitForText("입출고 관리")
        val request = shadowOf(rule.activity).lastRequestedPermission
        shadowOf(context as Application).grantPermissions(*request.requestedPermissions)
        rule.runOnUiThread {
            // All-zero results mean every permission granted, as PERMISSION_GRANTED is 0.
            rule.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        }
        rule.waitForIdle()
        // The connection happens after the grant and off the test thread, so the static flag is
        // polled.
        waitFor { ZebraScannerReceiver.isScannerConnected() }
        openInventoryCheck()
        // Bytes written to the feeder become readable on the socket; the code goes in as one
        // CRLF-terminated line.
        shadowOf(socket).inputStreamFeeder.write("1-25-CSSD312A-1\r\n".toByteArray())
        waitForStock()
        rule.activityRule.scenario.moveToState(Lifecycle.State.DESTROYED)
        // Destroying the activity must clear the connection flag.
        assertFalse(ZebraScannerReceiver.isScannerConnected())
    }
}
