/*
 * This test checks the first start with no stored session. The splash text appears, then the login
 * screen, and its workplace picker lists the workplaces that BackendStub serves.
 */
package kr.co.tc.costis

import androidx.compose.ui.test.onNodeWithText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {
    @Test
    fun splashThenLoginWithWorkplacesFromTheStandIn() {
        rule.onNodeWithText("COSTIS PDA").assertExists()
        waitForText("가온제강")
        click("사업장을 선택하세요")
        waitForText("광양공장")
        rule.onNodeWithText("당진공장").assertExists()
    }
}
