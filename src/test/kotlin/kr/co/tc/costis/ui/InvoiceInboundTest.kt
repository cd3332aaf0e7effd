/*
 * These UI tests cover the inbound screen with a T1 session. The first test checks the tabs, the
 * help and a scan on the move tab. The second sets the scan results directly in
 * StockManagementViewModel. It then checks that cancel drops them and that inbound marks each item
 * of the invoice confirmed in BackendStub.
 */
package kr.co.tc.costis.ui

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import kr.co.tc.costis.AppTest
import kr.co.tc.costis.data.model.TranItemResponse
import kr.co.tc.costis.viewmodel.menu.StockManagementViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InvoiceInboundTest : AppTest() {
    override fun prepare() = storeSession("t1user", "t1pass", "taechang", "T1")

    /**
     * This reads the invoice's item rows from BackendStub. first throws if the code is missing.
     */
    private fun items(code: String) = backend.table("taechang", "trans").first { it["tran_code"].asString == code }.getAsJsonArray("items").map { it.asJsonObject }

    /** The invoice and item scans stop at blank literals (Regex(""), startsWith("")), so their results are set as they would set them. */
    private fun scanned(vm: StockManagementViewModel, code: String) {
        // Gson turns the rows into the same type the app uses. The counts are set to the item
        // total, so every item counts as scanned. runOnIdle applies the update on the UI thread
        // once the screen is idle.
        val rows = items(code)
        val items = rows.map { Gson().fromJson(it, TranItemResponse::class.java) }
        rule.runOnIdle {
            vm.updateState { copy(scannedTranCode = code, tranItems = items, tranItemCnt = items.size, tranScanCnt = items.size,
                scannedTranItems = items, scannedTranITemBarcodes = rows.map { it["barcode"].asString }) }
        }
    }

    /** T1 opens on its own tabs; only as far as the invoice scan: its blank Regex("") throws on every scan. */
    @Test
    fun t1TabsAndInvoiceTab() {
        click("입출고 관리")
        waitForText("송장 번호를 스캔하세요.")
        rule.onAllNodesWithText("출고 검수").assertCountEquals(0)
        click("도움말 보기")
        waitForText("입고 순서")
        click("확인")
        click("재고 이동")
        scan("T1B")
        waitForText("T1B")
    }

    @Test
    fun cancelDropsTheScansAndInboundSavesThem() {
        click("입출고 관리")
        waitForText("송장 번호를 스캔하세요.")
        // The activity's ViewModelProvider returns the activity-scoped StockManagementViewModel,
        // which the steps below set and read.
        val vm = ViewModelProvider(rule.activity)[StockManagementViewModel::class.java]
        scanned(vm, "TR25002")
        click("취소")
        waitForText("송장 번호를 스캔하세요.")
        assertEquals(emptyList<String>(), vm.state.value.scannedTranITemBarcodes)
        scanned(vm, "TR25002")
        click("T1S")
        click("입고")
        waitFor { vm.state.value.scannedTranItems.isEmpty() } // after both updates
        // Both items of that invoice must now be marked confirmed.
        assertEquals(listOf("Y", "Y"), items("TR25002").map { it["confirm_chk"].asString })
        assertEquals(emptyList<String>(), vm.state.value.scannedTranITemBarcodes)
    }
}
