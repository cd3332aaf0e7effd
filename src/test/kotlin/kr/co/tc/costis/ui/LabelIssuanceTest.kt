/*
 * These UI tests cover label issuance. One test types a product number, looks it up first by
 * button and then by leaving the field, and issues a label to a gate. The other scans a barcode
 * with several stocks, chooses one, issues it, and checks that only the success sound was created.
 */
package kr.co.tc.costis.ui

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.pressKey
import kr.co.tc.costis.AppTest
import kr.co.tc.costis.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class LabelIssuanceTest : AppTest() {
    /**
     * This list is filled by the create listener set in prepare. That runs before the activity
     * exists, so every player the app creates is recorded.
     */
    private val players = mutableListOf<ShadowMediaPlayer>()

    override fun prepare() {
        ShadowMediaPlayer.setCreateListener { _, p -> players += p }
        storeSession("k1user", "k1pass", "shilla", "K1")
    }

    /**
     * Each label is read as its item id and gate joined by @, so one list comparison checks both.
     */
    private fun labels() = backend.table("shilla", "labels").map { it["key"].asJsonObject["fIdItem"].asString + "@" + it["gate"].asString }

    /**
     * With substring = true, this waits until no node contains the text anywhere.
     */
    private fun gone(text: String) = waitFor { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty() }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun typedNumberIssuesLabel() {
        click("라벨 발행")
        val field = rule.onNode(hasSetTextAction())
        field.performTextInput("cssd500c")
        click("조회")
        waitForText("CSSD500C / 25 / 1")
        click("취소")
        gone("CSSD500C")
        field.performTextInput("cssd500c")
        field.performKeyInput { pressKey(Key.Tab) } // 입력칸을 떠난다
        waitForText("CSSD500C / 25 / 1")
        click("A2")
        click("발행")
        waitFor { labels() == listOf("S105@A2") }
        gone("CSSD500C / 25 / 1")
    }

    @Test
    fun scanWithSeveralMatchesIssuesTheChosenOneWithSuccessSound() {
        click("라벨 발행")
        scan("1-25-CSSD400B-1")
        waitForText("재고 선택")
        // Index 1 picks the second of the entries that share this label.
        rule.onAllNodesWithText("CSSD400B/25/1(A2)")[1].performClick()
        waitForText("0.8 x 610 x C")
        waitForText("CSSD400B / 25 / 1 / 2") // with its second sequence number
        click("B1")
        click("발행")
        waitFor { labels() == listOf("S104@B1") && players.isNotEmpty() }
        // Comparing the whole list proves that no error sound was created along the way.
        assertEquals(listOf(R.raw.success), players.map { it.sourceResId })
    }
}
