/*
 * Moves a stock to location B2 with a photo. The stock is set in StockManagementViewModel
 * directly, then B2 is scanned as the location. A photo is added and opened in the viewer, and 변경
 * saves. Afterwards the backend's first stocks row must have site B2 and a second image whose idx
 * equals the fId of the last uploaded file.
 */
package kr.co.tc.costis.ui

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import kr.co.tc.costis.AppTest
import kr.co.tc.costis.data.model.StockResponse
import kr.co.tc.costis.viewmodel.menu.StockManagementViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StockMoveTest : AppTest() {
    override fun prepare() = storeSession("k1user", "k1pass", "shilla", "K1")

    @Test
    fun moveStockWithPhoto() {
        click("입출고 관리")
        click("재고 이동")
        // The location prefix is blank (startsWith("")), so a stock label is read as a location too.
        scan("1-25-CSSD312A-1")
        waitForText("1-25-CSSD312A-1")
        // 취소 discards the label read as a location, back to the prompt.
        click("취소")
        waitForText("재고와 위치를 스캔하세요.")
        // Hence the stock is selected as its scan would select it.
        val vm = ViewModelProvider(rule.activity)[StockManagementViewModel::class.java]
        // The first stocks row is parsed into the model the screen uses.
        val stock = Gson().fromJson(backend.table("shilla", "stocks")[0], StockResponse::class.java)
        // runOnIdle applies the state change on the UI thread once Compose is idle.
        rule.runOnIdle { vm.updateState { copy(selectedStock = stock) } }
        scan("B2")
        waitForText("B2")
        rule.onNodeWithContentDescription("사진 추가").performClick()
        pickImage("move.png")
        rule.onNodeWithContentDescription("사진 1").performClick()
        rule.onNodeWithContentDescription("Close").performClick()
        click("변경")
        // Two images means the move appended one to the image already on the row.
        waitFor { backend.table("shilla", "stocks")[0].getAsJsonArray("images").size() == 2 }
        val moved = backend.table("shilla", "stocks")[0]
        assertEquals("B2", moved["site"].asString)
        // The two JsonElements are compared by value, so a number fId must match a number idx.
        assertEquals(backend.table("shilla", "files").last()["fId"], moved.getAsJsonArray("images")[1].asJsonObject["idx"])
        waitForText("재고와 위치를 스캔하세요.")
    }
}
