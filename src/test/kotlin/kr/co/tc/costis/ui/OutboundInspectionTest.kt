/*
 * Tests outbound inspection, reached from 입출고 관리. A car number typed on the on-screen keypad loads
 * its shipping order. Scans then mark products, and 출하검수저장 sends those marks to the backend.
 * prepare stores a k1user session for shilla before each test. settle moves Robolectric's paused
 * main-looper clock by 1.5 s so the screen's delayed work runs. confirmed lists the idx of
 * orderProducts rows whose confirm_chk is Y, so assertions see what the save wrote.
 */
package kr.co.tc.costis.ui

import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import java.util.concurrent.TimeUnit
import kr.co.tc.costis.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OutboundInspectionTest : AppTest() {
    override fun prepare() = storeSession("k1user", "k1pass", "shilla", "K1")

    private fun settle() { ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS); rule.waitForIdle() }
    private fun count(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().size
    private fun desc(d: String) = rule.onAllNodesWithContentDescription(d).fetchSemanticsNodes().size
    /**
     * filterToOne(hasClickAction()) picks the keypad key over the input cell showing the same
     * digit, and throws if two clickable nodes carry that text.
     */
    private fun type(code: String) = code.forEach { rule.onAllNodesWithText("$it").filterToOne(hasClickAction()).performClick(); rule.waitForIdle() }
    private fun confirmed() = backend.table("shilla", "orderProducts").filter { it["confirm_chk"].asString == "Y" }.map { it["idx"].asString }
    /**
     * The wall-clock sleep gives work started by the scan time to post back before settle runs the
     * looper.
     */
    private fun scanned(code: String) { scan(code); Thread.sleep(300); settle() }

    private fun openCar() {
        click("입출고 관리")
        rule.onAllNodesWithText("출고 검수")[0].performClick()
        waitForText("차량번호를 입력해주세요.")
        type("551")
        // Text matching is exact, so the input shows each digit in its own cell: after 551, "5" is
        // the key plus two cells (3) and "1" is the key plus one cell (2).
        assertEquals(listOf(3, 2), listOf(count("5"), count("1"))) // 자판 + 입력칸
        type("6")
        // The car appears only after the fourth digit; 5516 picks this car's first trip.
        waitForText("전남55사5516/김기사님, 1회차")
        settle()
    }

    @Test
    fun scannedProductIsConfirmedOnServer() {
        openCar()
        waitForText("남은 갯수 :2건/ 총 갯수 :2 건")
        scanned("1-25-CSSD312A-1")
        waitForText("남은 갯수 :1건/ 총 갯수 :2 건")
        click("출하검수저장")
        // Only one product was scanned, yet idx 1 and 3 are both expected; the other test shows
        // idx 3 is already Y, so this scan confirms idx 1.
        waitFor { confirmed() == listOf("1", "3") }
        // Once a product is saved the counts drop to one remaining of one, so the totals cover
        // only products not yet confirmed.
        waitForText("남은 갯수 :1건/ 총 갯수 :1 건")
        settle()
        rule.onAllNodesWithContentDescription("뒤로가기")[0].performClick()
        waitForText("차량번호를 입력해주세요.")
    }

    @Test
    fun wrongRepeatAndUnknownScans() {
        openCar()
        scanned("1-25-CSSD400B-1")
        waitForText("검수 내역에 없는 제품 번호 스캔 되었습니다.")
        click("확인")
        scanned("1-25-CSSD400B-1")
        // A second scan of the same unlisted product brings no new dialog and no second row.
        assertEquals(0, count("검수 내역에 없는 제품 번호 스캔 되었습니다.")) // 한 번만 알린다
        assertEquals(1, count("25-CSSD400B-1 / 3500kg"))
        scanned("1-25-CSSD312A-1")
        // Scanning a listed product twice still leaves one remaining, so a repeat changes nothing.
        scanned("1-25-CSSD312A-1")
        waitForText("남은 갯수 :1건/ 총 갯수 :2 건")
        scanned("NOPE")
        waitForText("출고 제품이 아닙니다.")
        click("확인")
        click("출하검수저장")
        settle()
        waitForText("잘못 스캔한 제품을 삭제 후, 진행하세요.")
        click("확인")
        // Only the already-confirmed idx 3 is Y, so the save refused because of the wrong scan
        // sent nothing.
        assertEquals(listOf("3"), confirmed())
        rule.onAllNodesWithContentDescription("삭제")[0].performClick()
        // Deleting the unlisted row removes it from the list.
        waitFor { count("25-CSSD400B-1 / 3500kg") == 0 }
        rule.onAllNodesWithContentDescription("펼치기")[0].performClick()
        // One tap on a single 펼치기 expands every row, and one tap on a single 접기 collapses them
        // all, leaving three 펼치기 buttons.
        waitFor { desc("펼치기") == 0 && desc("접기") > 0 } // 모두 펼침
        rule.onAllNodesWithContentDescription("접기")[0].performClick()
        waitFor { desc("펼치기") == 3 }
        click("취소")
        // 취소 drops the unsaved scans, so both products count as remaining again.
        waitForText("남은 갯수 :2건/ 총 갯수 :2 건")
    }

    @Test
    fun carSearchWithNoneOrSeveralCars() {
        click("입출고 관리")
        rule.onAllNodesWithText("출고 검수")[0].performClick()
        type("9999")
        waitForText("차량 정보를 찾을 수 없습니다.")
        click("확인")
        settle()
        // After the not-found dialog is confirmed, no loading text may remain.
        assertEquals(0, count("상태 정보 조회 중..."))
        rule.onAllNodesWithContentDescription("초기화")[0].performClick()
        type("1234")
        waitFor { count("상태 정보 조회 중...") == 0 } // the answer comes on OkHttp's thread
        // 1234 is expected to match several cars; the screen stays on the car-number prompt
        // instead of opening one.
        assertEquals(1, count("차량번호를 입력해주세요."))
        rule.onAllNodesWithContentDescription("초기화")[0].performClick()
        type("7788") // one car, with no shipping orders
        waitFor { count("상태 정보 조회 중...") == 0 }
        // A car with no shipping orders must not be reported as not found.
        assertEquals(0, count("차량 정보를 찾을 수 없습니다."))
    }
}
