/*
 * Checks that a token refused mid-session shows the expiry dialog and then login: userid 1001's
 * tokens are revoked, and a scan on 재고 조사 makes the next call.
 */
package kr.co.tc.costis.ui

import kr.co.tc.costis.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionExpiryTest : AppTest() {
    @Test
    fun refusedTokenShowsTheExpiryDialogThenLogin() {
        logIn("광양공장", "k1user", "k1pass") // hasLoggedIn: the expiry dialog follows a login
        click("재고 조사")
        backend.revokeTokens("1001")
        scan("1-25-CSSD312A-1")
        passTime()
        waitForText("인증이 만료되었습니다.")
        click("확인")
        waitForText("사업장을 선택하세요")
    }
}
