/*
 * These UI tests cover the gate-change screen, with a session stored before launch. One test moves
 * a car to another gate and checks BackendStub's gateCars row. The other filters the list by gate
 * and checks that the five-second refresh keeps that filter while it shows a car moved on the
 * server side.
 */
package kr.co.tc.costis.ui

import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import kr.co.tc.costis.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CarGateTest : AppTest() {
    override fun prepare() = storeSession("k1user", "k1pass", "shilla", "K1")

    private fun count(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().size
    /**
     * This looks up the car's row in BackendStub's table by car number. first throws if no row
     * matches.
     */
    private fun car(no: String) = backend.table("shilla", "gateCars").first { it["car_no"].asString == no }

    @Test
    fun moveCarToAnotherGate() {
        click("게이트 변경")
        click("전남55사5516")
        rule.onAllNodesWithContentDescription("펼치기")[0].performClick()
        waitForText("2.0 x 1000 x C / 7000kg")
        click("B2")
        click("게이트변경")
        click("게이트 변경 성공")
        click("확인")
        assertEquals("B2", car("전남55사5516")["gate"].asString)
        waitFor { count("B2") == 2 }
    }

    @Test
    fun gateFilterNarrowsListAndPollingKeepsIt() {
        click("게이트 변경")
        waitForText("경북12가1234")
        click("전체")
        // onLast picks the last node with that text, because the text appears more than once on
        // the screen.
        rule.onAllNodesWithText("A2").onLast().performClick()
        waitFor { count("경북12가1234") == 0 }
        assertEquals(listOf(1, 0), listOf("부산34나1234", "전남55사5516").map(::count))
        car("경북12가1234").addProperty("gate", "A2") // 다른 곳에서 A2 로 옮긴 차량: 5초 뒤 조회에 보인다
        // Advancing the compose clock by five seconds runs the next poll without real waiting.
        rule.mainClock.advanceTimeBy(5_000)
        waitFor { count("경북12가1234") == 1 }
        // The filter still applies after the refresh, so the car at another gate stays hidden.
        assertEquals(0, count("전남55사5516"))
    }
}
