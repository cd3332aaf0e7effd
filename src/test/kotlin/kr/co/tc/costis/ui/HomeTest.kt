/*
 * These tests cover the home screen with a stored session: its tiles, opening a menu from a tile,
 * and logout after confirmation. logOut is an extension on AppTest, so other test classes can
 * reuse it.
 */
package kr.co.tc.costis.ui

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kr.co.tc.costis.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Taps the logout button and confirms. */
fun AppTest.logOut() {
    // The last clickable node on the home screen is taken as the logout button.
    rule.onAllNodes(hasClickAction()).onLast().performClick()
    waitForText("로그아웃 하시겠습니까?")
    click("확인")
    waitForText("사업장을 선택하세요")
}

@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTest() {
    override fun prepare() = storeSession("k1user", "k1pass", "shilla", "K1")

    @Test
    fun storedSessionOpensHomeAndATileOpensItsMenu() {
        assertTiles(K1_MENUS)
        click("재고 조사")
        waitForText("재고를 스캔하세요.")
    }

    @Test
    fun logoutAsksThenClearsTheSessionAndOpensLogin() {
        waitForText("입출고 관리")
        logOut()
        rule.onNodeWithText("로그아웃 하시겠습니까?").assertDoesNotExist()
        // Back is dispatched on the UI thread the way the system would dispatch it. After logout
        // the login screen must stay.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
        rule.onNodeWithText("입출고 관리").assertDoesNotExist() // Back doesn't reopen Home
        rule.onNodeWithText("사업장을 선택하세요").assertExists()
    }
}
