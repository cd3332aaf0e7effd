/*
 * Tests that a coil scan on 생산 계획 attaches only to a selected production order. confirmed reads
 * confirm_chk of the backend's planSizes row for P25001, material seq 1. That row reads N when no
 * plan is selected and Y once the scan has been applied to the chosen plan.
 */
package kr.co.tc.costis.ui

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import kr.co.tc.costis.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductionPlanTest : AppTest() {
    override fun prepare() = storeSession("k1user", "k1pass", "shilla", "K1")

    private fun confirmed() = backend.table("shilla", "planSizes")
        .first { it["manu_ordn"].asString == "P25001" && it["mtrl_seq"].asInt == 1 }["confirm_chk"].asString

    @Test
    fun scanAttachesCoilToSelectedPlan() {
        click("생산 계획")
        waitForText("P25002")
        // The date arrows are exercised on the way: the day before lists P24999, and the day after
        // returns to P25001.
        rule.onNodeWithContentDescription("이전 날짜").performClick()
        waitForText("P24999")
        rule.onNodeWithContentDescription("다음 날짜").performClick()
        click("P25001")
        waitForText("25-M1001-1 / 1.2 x 1219 x C / 8000kg")
        scan("C-25-M1001-1")
        // The row changes on the backend asynchronously, so it is polled, not read once.
        waitFor { confirmed() == "Y" }
    }

    @Test
    fun scanWithoutPlanAsksForPlan() {
        click("생산 계획")
        waitForText("P25001")
        scan("C-25-M1001-1")
        waitForText("생산지시서를 선택하세요")
        // With no plan selected the scan only prompts and writes nothing.
        assertEquals("N", confirmed())
    }
}
