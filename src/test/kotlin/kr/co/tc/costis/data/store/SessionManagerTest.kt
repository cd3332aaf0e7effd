/*
 * This test checks SessionManager end to end. saveSession turns the login flows true and exposes
 * the company and workplace codes. clearSession removes the login and the token, but the
 * remembered username in InputPreference survives.
 */
package kr.co.tc.costis.data.store

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {
    @Test
    fun saveThenFlowsThenClear() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val session = SessionManager(TokenPreference(context), UserPreference(context), InputPreference(context))

        session.saveSession("u1", "access", "refresh", "shilla", "K1", "kim", "")
        assertTrue(session.isLoggedInFlow.first())
        assertTrue(session.isSessionValidFlow.first())
        assertEquals("shilla", session.getCompanyCodeFlow.first())
        assertEquals("K1", session.getWorkPlaceCodeFlow.first())
        // A fresh InputPreference on the same context reads the same stored data. The username is
        // kept there and no password is.
        assertEquals("kim", InputPreference(context).username.first())
        assertNull(InputPreference(context).password.first())

        session.clearSession()
        assertFalse(session.isLoggedInFlow.first())
        assertNull(session.getAccessToken())
        assertEquals("kim", InputPreference(context).username.first())
    }
}
