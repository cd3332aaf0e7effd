/*
 * These UI tests cover the inventory check. A scan records a check row in BackendStub. A barcode
 * with several matching products asks for a choice and records the chosen stock. Options below the
 * screen can be scrolled into reach. A second check of the same stock is refused.
 */
package kr.co.tc.costis.ui

import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import kr.co.tc.costis.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InventoryCheckTest : AppTest() {
    override fun prepare() = storeSession("k1user", "k1pass", "shilla", "K1")

    /**
     * This returns the stock ids of the recorded checks, in order. Comparing whole lists also
     * proves that no extra row was written.
     */
    private fun checked() = backend.table("shilla", "checks").map { it["stock"].asString }

    private fun open() {
        click("재고 조사")
        waitForText("재고를 스캔하세요.")
    }

    @Test
    fun scanRecordsCheck() {
        open()
        click("도움말 보기")
        waitForText("재고 조사 순서")
        click("확인")
        scan("1-25-CSSD312A-1")
        waitFor { checked() == listOf("S101") }
        waitForText("CSSD312A / 25 / 1")
        // ShadowToast keeps only the latest toast, so this waits until the success toast is the
        // newest one.
        waitFor { ShadowToast.getTextOfLatestToast() == "저장 성공" }
        click("취소")
        waitForText("재고를 스캔하세요.")
    }

    @Test
    fun severalMatchesRecordTheChosenOne() {
        open()
        scan("1-25-CSSD400B-1")
        waitForText("해당 바코드로 등록된 제품이 2개가 검색되었습니다.")
        click("GI / 0.8 x 610 x C")
        waitFor { checked() == listOf("S104") }
    }

    @Test
    fun optionsBelowTheScreenScrollIntoReach() {
        open()
        scan("1-25-CSSD410B-1")
        waitForText("해당 바코드로 등록된 제품이 4개가 검색되었습니다.")
        // assertIsNotDisplayed proves the option starts off screen before performScrollTo brings
        // it in.
        rule.onNodeWithText("GI / 0.8 x 650 x C").assertIsNotDisplayed().performScrollTo().performClick()
        waitFor { checked() == listOf("S109") }
    }

    @Test
    fun repeatCheckShowsTheRefusal() {
        open()
        scan("1-25-CSSD312A-1")
        waitFor { checked().size == 1 }
        // Confirming a stock that is already checked must be refused with the message and leave a
        // single row.
        click("일치")
        waitForText("동일한 스캔번호가 존재합니다.")
        assertEquals(listOf("S101"), checked())
    }
}
