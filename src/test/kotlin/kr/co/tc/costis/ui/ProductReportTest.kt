/*
 * Tests adding and deleting inspection photos on 제품 검사. addPhoto walks the line buttons, the date
 * arrows and one report to reach its photo row, then adds a photo. pickImage, also used by
 * StockMoveTest, answers the ACTION_GET_CONTENT request the screen starts with a file in the cache
 * dir. images reads image_file1 to image_file3 of the backend's first reportProducts row.
 */
package kr.co.tc.costis.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import java.io.File
import java.util.Base64
import kr.co.tc.costis.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Answers the system picker (GetMultipleContents) the screen just opened with a small PNG file (unreadable: one that isn't there). */
fun AppTest.pickImage(name: String, readable: Boolean = true) {
    rule.waitForIdle()
    val a = shadowOf(rule.activity)
    // Started activities are pulled until the content request; earlier ones are dropped, and if
    // none matches, first throws.
    val req = generateSequence { a.nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_GET_CONTENT }
    // When unreadable, nothing is written, so the URI names a missing file.
    val f = File(context.cacheDir, name).apply { if (readable) writeBytes(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")) }
    // The result carries the file as the intent's data, which the picker contract reads as a
    // single chosen item.
    a.receiveResult(req.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(f)))
    rule.waitForIdle()
}

@RunWith(RobolectricTestRunner::class)
class ProductReportTest : AppTest() {
    override fun prepare() = storeSession("k1user", "k1pass", "shilla", "K1")

    private fun images() = backend.table("shilla", "reportProducts")[0].let { p -> (1..3).map { p.get("image_file$it").asString } }

    private fun addPhoto(name: String, readable: Boolean = true) {
        click("제품 검사")
        waitForText("R25002 / 25 / M3002 / 1") // each answer is in before the next query, so none lands late
        click("SL1")
        click("SL2")
        waitForText("R25001 / 25 / M3001 / 1")
        // The previous day has no reports; the next-day arrow returns to the day the report is
        // opened from.
        rule.onNodeWithContentDescription("이전 날짜").performClick()
        waitForText("조회된 데이터가 없습니다.")
        rule.onNodeWithContentDescription("다음 날짜").performClick()
        click("R25001 / 25 / M3001 / 1")
        waitForText("25-CSSD900G-1")
        // Scrolling the first scrollable list to item 1 brings the 사진 추가 button into the tree.
        rule.onAllNodes(hasScrollToIndexAction())[0].performScrollToIndex(1)
        rule.onAllNodesWithContentDescription("사진 추가")[0].performClick()
        pickImage(name, readable)
    }

    @Test
    fun addedPhotoKeepsTheOldOneAndDeletingInTheViewerIsSaved() {
        addPhoto("p.png")
        waitForText("저장 성공")
        click("확인")
        // The new file is the second files row, so one file exists before this test; the new id
        // fills the first empty slot, image_file2, and F1 is kept.
        assertEquals(listOf("F1", backend.table("shilla", "files")[1].get("fId").asString, ""), images())

        rule.onNodeWithContentDescription("사진 1").performClick()
        // The viewer's pager is the last scrollable node; one left swipe moves to the second
        // photo, the one just added, so Delete clears image_file2.
        rule.onAllNodes(hasScrollToIndexAction()).onLast().performTouchInput { swipeLeft() }
        rule.onNodeWithContentDescription("Delete").performClick()
        waitForText("저장 성공")
        // Deleting in the viewer saves at once, with no 확인 step between.
        assertEquals(listOf("F1", "", ""), images())

        rule.onNodeWithContentDescription("뒤로가기").performClick()
        waitForText("제품검사관리")
    }

    @Test
    fun failedUploadIsReportedAndSavesNothing() {
        addPhoto("gone.png", readable = false)
        waitForText("저장 실패")
        // The failed upload leaves every slot as it was, so the report save was never sent.
        assertEquals(listOf("F1", "", ""), images())
    }
}
