/*
 * Drives the login screen under Robolectric through top-level AppTest extensions that
 * SessionExpiryTest also calls. logIn fills and submits the form. passTime moves the main looper's
 * clock so delayed view-model work runs. assertTiles checks which home tiles exist. The tests
 * cover users of two companies, the message for each empty field in turn, a refused password, and
 * a remembered ID that survives a restart of the activity.
 */
package kr.co.tc.costis.ui

import android.os.Looper
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import kr.co.tc.costis.AppTest
import kr.co.tc.costis.MainActivity
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Any name here that is absent from the list given to assertTiles must have no node at all, so
 * this list sets which tiles a test can prove hidden.
 */
val K1_MENUS = listOf("입출고 관리", "생산 계획", "게이트 변경", "재고 조사", "라벨 발행", "제품 검사", "설비 관리")

/** Fills the login form as a user does (an empty field is skipped) and taps 로그인. */
fun AppTest.logIn(workplace: String?, id: String, pw: String, company: String? = null, rememberId: Boolean = false) {
    waitForText("로그인")
    company?.let { click("가온제강"); click(it); Thread.sleep(500); passTime() } // the sheet lists what is loaded when it opens
    workplace?.let { click("사업장을 선택하세요"); click(it) }
    // The first field that accepts text is the ID and the second is the password, so adding a text
    // field ahead of them in the form would shift both indexes.
    if (id.isNotEmpty()) rule.onAllNodes(hasSetTextAction())[0].performTextInput(id)
    if (pw.isNotEmpty()) rule.onAllNodes(hasSetTextAction())[1].performTextInput(pw)
    if (rememberId) click("ID 기억")
    click("로그인")
    // Without this the error dialog, posted after a delay, would not exist yet when the caller
    // waits for it.
    passTime()
}

/** The main looper's clock stands still under Robolectric: lets view-model delays (showError's 10 ms) pass. */
fun AppTest.passTime(ms: Long = 100) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    // After the looper runs its due tasks, waitForIdle lets Compose recompose with the state they
    // set.
    rule.waitForIdle()
}

/** The home tiles, scrolling the menu list to each one. */
fun AppTest.assertTiles(shown: List<String>) {
    // Waiting for the first expected tile keeps the absence checks from passing before home has
    // loaded; an empty list throws here.
    waitForText(shown[0])
    K1_MENUS.forEach {
        val list = rule.onNode(hasScrollAction())
        // A shown tile is scrolled to, which fails if the list has no such node; every other tile
        // must be missing from the semantics tree entirely.
        if (it in shown) list.performScrollToNode(hasText(it)) else rule.onNodeWithText(it).assertDoesNotExist()
    }
}

@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {
    @Test
    fun k1LoginOpensHomeWithSevenTiles() {
        logIn("광양공장", "k1user", "k1pass")
        assertTiles(K1_MENUS)
    }

    @Test
    fun t1UserPicksTheOtherCompanysWorkplaceAndGetsFourTiles() {
        logIn("대구공장", "t1user", "t1pass", company = "누리제강")
        assertTiles(listOf("입출고 관리", "재고 조사", "제품 검사", "설비 관리"))
    }

    @Test
    fun emptyFieldsShowTheirMessagesInOrder() {
        // Each step supplies one more field than the one before, so the messages come in the order
        // workplace, ID, password; the third step passes null because the workplace chosen in the
        // second step is expected to stay selected.
        logIn(null, "", "")
        waitForText("사업장을 선택해주세요.")
        click("확인")
        logIn("광양공장", "", "")
        waitForText("아이디를 입력해주세요.")
        click("확인")
        logIn(null, "k1user", "")
        waitForText("비밀번호를 입력해주세요.")
    }

    @Test
    fun wrongPasswordShowsTheDialogThatClosesOnConfirm() {
        logIn("광양공장", "k1user", "wrong")
        waitForText("로그인할 수 없어요")
        click("확인")
        // Confirming must remove the dialog from the tree, not just hide it.
        rule.onNodeWithText("로그인할 수 없어요").assertDoesNotExist()
    }

    @Test
    fun rememberedIdFillsTheFormOnTheNextStart() {
        logIn("광양공장", "k1user", "k1pass", rememberId = true)
        waitForText("입출고 관리")
        logOut()
        // Destroying the first activity and launching a new MainActivity proves the ID comes back
        // from something that outlives the activity; use closes the second scenario when the block
        // ends.
        rule.activityRule.scenario.moveToState(Lifecycle.State.DESTROYED)
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("k1user")
        }
    }
}
