package kr.co.tc.costis.ui

import kr.co.tc.costis.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTest() {
    override fun prepare() = storeSession("k1user", "k1pass", "shilla", "K1")

    @Test
    fun storedSessionOpensHome() {
        waitForText("입출고 관리")
    }
}
