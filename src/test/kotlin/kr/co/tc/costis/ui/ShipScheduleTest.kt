/*
 * Tests the 출하 예정 list: it loads on entry and follows the date arrows and the gate dropdown, and a
 * scan matching no listed product is rejected. rows settles pending work and returns which of
 * three known coil numbers are visible, in a fixed order, so each waitFor compares exact lists.
 */
package kr.co.tc.costis.ui

import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import java.util.concurrent.TimeUnit
import kr.co.tc.costis.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ShipScheduleTest : AppTest() {
    override fun prepare() = storeSession("k1user", "k1pass", "shilla", "K1")

    /** 화면에 보이는 코일번호들 (로딩이 사라진 뒤) */
    private fun rows(): List<String> {
        // The sleep lets background answers arrive; idling the looper for 1.5 s then runs delayed
        // UI work before the tree is read.
        Thread.sleep(300); ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS); rule.waitForIdle()
        return listOf("CSSD700E-1", "CSSD700E-2", "CSSD800F-1").filter { rule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }
    }
    /**
     * pick opens the index-th node showing dropDown, then taps option in the list it opens.
     */
    private fun pick(dropDown: String, index: Int, option: String) { rule.onAllNodesWithText(dropDown)[index].performClick(); click(option) }

    @Test
    fun loadsOnEntryWithDateStepAndGateFilter() {
        click("입출고 관리")
        rule.onAllNodesWithText("출하 예정")[0].performClick()
        waitFor { rows() == listOf("CSSD700E-1", "CSSD700E-2") }
        rule.onAllNodesWithContentDescription("다음 날짜")[0].performClick()
        // Today shows 700E-1 and 700E-2, the next day 700E-2 and 800F-1, so 700E-2 belongs to both
        // days.
        waitFor { rows() == listOf("CSSD700E-2", "CSSD800F-1") }
        rule.onAllNodesWithContentDescription("이전 날짜")[0].performClick()
        waitFor { rows() == listOf("CSSD700E-1", "CSSD700E-2") }
        pick("전체", 0, "A1")
        // Gate A1 keeps only 700E-1 of today's two rows.
        waitFor { rows() == listOf("CSSD700E-1") }
        scan("7") // too short for a coil code
        waitForText("출하 예정 제품과 일치하지 않습니다.")
    }
}
