/*
 * These UI tests cover equipment records, with a session stored before launch. The first test
 * browses the paged list and a record's photos. It then fills a new record field by field, adds
 * two photos, deletes one and saves. It checks the stored row and the files in BackendStub, and
 * that the form opens empty again. The second test checks that changing a higher equipment level
 * clears the levels below it, all the way into the saved row.
 */
package kr.co.tc.costis.ui

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.semantics.SemanticsActions
import kr.co.tc.costis.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EquipmentTest : AppTest() {
    override fun prepare() = storeSession("k1user", "k1pass", "shilla", "K1")

    private fun list() = rule.onAllNodes(hasScrollToIndexAction())[0]
    /**
     * This scrolls by y pixels through the semantics action, which brings lower form fields into
     * reach.
     */
    private fun scrollBy(y: Float) = list().performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, y) }
    private fun choose(field: String, option: String) { click(field); click(option) }

    /** 시트는 연 때의 목록을 보이므로, 사업장을 고른 뒤 설비1 목록이 올 때까지 닫고 다시 연다. */
    private fun chooseType1(option: String) {
        // Each try opens the sheet. If the option is not listed yet, the sheet is closed so the
        // next try reopens it with the current list. On success the sheet is left open for the
        // click below.
        waitFor {
            click("설비1을 선택하세요")
            rule.onAllNodesWithText(option).fetchSemanticsNodes().isNotEmpty().also { if (!it) rule.onNodeWithContentDescription("Close sheet").performClick() }
        }
        click(option)
    }
    /**
     * The last clickable node on the screen is taken as the add button.
     */
    private fun fab() = rule.onAllNodes(hasClickAction()).onLast().performClick()
    /**
     * This notes the row count before the click, waits for one more row, then returns the newest.
     * A save is detected this way even when rows already exist.
     */
    private fun save() = backend.table("shilla", "equipment").size.let { n ->
        click("저장")
        waitFor { backend.table("shilla", "equipment").size > n }
        backend.table("shilla", "equipment").last()
    }

    @Test
    fun newRecordWithPhotoIsSavedAndListed() {
        click("설비 관리")
        waitForText("2025-06-06 08:00")
        list().performScrollToIndex(4)
        waitForText("2025-06-01 08:00") // 여섯째 것은 목록 끝에서 더 불러온 것
        list().performScrollToIndex(0)
        click("2025-06-06 08:00")
        waitForText("베어링 마모")
        list().performTouchInput { swipeUp() }
        rule.onNodeWithContentDescription("사진 1").performClick()
        rule.onNodeWithContentDescription("Close").performClick()
        rule.onNodeWithContentDescription("뒤로가기").performClick()

        fab()
        choose("사업장을 선택하세요", "광양공장")
        chooseType1("슬리터")
        choose("설비2을 선택하세요", "언코일러")
        choose("설비3을 선택하세요", "구동 모터")
        choose("작업구분 를 선택하세요", "돌발")
        // This scrolls the form so the time picker and the text fields below it can be reached.
        scrollBy(900f)
        choose("고장시작시간을 선택하세요", "완료")
        // The six values go into the text fields in on-screen order. Only some of them are
        // asserted below.
        val fields = rule.onAllNodes(hasSetTextAction())
        listOf("홍길동", "30", "20", "15", "모터 과열", "모터 교체").forEachIndexed { i, t -> fields[i].performTextInput(t) }
        scrollBy(1000f)
        rule.onNodeWithContentDescription("사진 추가").performClick()
        pickImage("e1.png")
        rule.onNodeWithContentDescription("사진 추가").performClick()
        pickImage("e2.png")
        rule.onNodeWithContentDescription("사진 2").performClick()
        rule.onNodeWithContentDescription("Delete").performClick()
        val rec = save()
        assertEquals(listOf("2", "홍길동", "20", "15", "모터 과열", "구동 모터"), listOf("job_gubn", "worker", "fix_time", "fix_price", "job_reason", "model_name").map { rec.get(it).asString })
        // After the first row is dropped, the files table must hold exactly the one file that
        // job_image1 refers to.
        assertEquals(listOf(rec.get("job_image1")), backend.table("shilla", "files").drop(1).map { it.get("fId") })
        assertFalse(rec.has("job_image2"))
        // The saved start time appearing on screen shows that the list was reloaded after the
        // save.
        waitForText(rec.get("brk_stime").asString)
        assertEquals("설비 저장 성공!", ShadowToast.getTextOfLatestToast())
        // Opening the form again must show the empty prompts, not the values just saved.
        fab()
        waitForText("사업장을 선택하세요")
        waitForText("작업구분 를 선택하세요")
    }

    @Test
    fun choosingALevelClearsTheLevelsBelow() {
        click("설비 관리")
        waitForText("2025-06-06 08:00")
        fab()
        choose("사업장을 선택하세요", "광양공장")
        chooseType1("슬리터")
        choose("설비2을 선택하세요", "언코일러")
        choose("설비3을 선택하세요", "구동 모터")
        choose("슬리터", "크레인") // 크레인 밑에는 설비2 가 없다
        // Both cleared levels now show the same none text. useUnmergedTree is needed to find text
        // inside merged nodes.
        waitFor { rule.onAllNodesWithText("없음", useUnmergedTree = true).fetchSemanticsNodes().size == 2 }
        choose("크레인", "슬리터")
        choose("설비2을 선택하세요", "언코일러")
        choose("설비3을 선택하세요", "구동 모터")
        choose("언코일러", "리코일러") // 리코일러 밑에는 설비3 이 없다
        choose("작업구분 를 선택하세요", "계획")
        val rec = save()
        // The saved machine is the last level-two choice. model_name is absent because that choice
        // has no level three.
        assertEquals("리코일러", rec.get("mc_name").asString)
        assertFalse(rec.has("model_name"))
    }
}
