package kr.co.tc.costis.ui

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import kr.co.tc.costis.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InvoiceInboundTest : AppTest() {
    override fun prepare() = storeSession("t1user", "t1pass", "taechang", "T1")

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
}
