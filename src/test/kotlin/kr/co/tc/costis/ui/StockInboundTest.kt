/*
 * Walks raw-coil inbound under 입출고 관리: the help dialog, two scans that make two cards, an unknown
 * scan and a repeat scan both rejected, one card deleted, gate A2 chosen, and 입고 pressed. The
 * inbound table must then hold only EBP250001 at A2, proving the deleted card was not sent.
 */
package kr.co.tc.costis.ui

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import kr.co.tc.costis.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StockInboundTest : AppTest() {
    override fun prepare() = storeSession("k1user", "k1pass", "shilla", "K1")

    @Test
    fun coilInbound() {
        click("입출고 관리")
        listOf("재고 이동", "출고 검수", "출하 예정").forEach { waitForText(it) }
        click("도움말 보기")
        waitForText("소재 입고 순서")
        click("확인")
        scan("EBP250001")
        waitForText("일반주문 승인코드")
        scan("PK25A10001") // after the first card, so it is the second
        waitForText("포스코 제품번호")
        scan("NOPE")
        waitForText("소재 정보를 찾을 수 없습니다.")
        click("확인")
        scan("EBP250001")
        waitForText("이미 스캔된 코일입니다.")
        click("확인")
        // Index 1 is the PK25A10001 card; with it gone no 포스코 제품번호 label remains.
        rule.onAllNodesWithContentDescription("삭제")[1].performClick()
        rule.onAllNodesWithText("포스코 제품번호").assertCountEquals(0)
        click("A2")
        click("입고")
        // The prompt returns only after the save, so the inbound table is read once it shows.
        waitForText("새로운 원소재를 스캔하세요.")
        val inbound = backend.table("shilla", "inbound")
        assertEquals(listOf("EBP250001"), inbound.map { it["barcode"].asString })
        assertEquals("A2", inbound[0]["gate"].asString)
    }
}
