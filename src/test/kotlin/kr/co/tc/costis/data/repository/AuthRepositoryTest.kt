/*
 * This test checks AuthRepository.authenticate against BackendStub with the app's own client
 * stack. A wrong password fails and stores nothing. The right password succeeds and stores a
 * session with its workplace code. Only the auth URL property is set, because only the auth
 * service is called.
 */
package kr.co.tc.costis.data.repository

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kr.co.tc.costis.common.auth.AuthInterceptor
import kr.co.tc.costis.common.di.NetworkModule
import kr.co.tc.costis.data.store.InputPreference
import kr.co.tc.costis.data.store.SessionManager
import kr.co.tc.costis.data.store.TokenPreference
import kr.co.tc.costis.data.store.UserPreference
import kr.co.tc.costis.stub.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {
    /**
     * This is started with the test instance, so the property is set before the test body builds
     * its Retrofit instance.
     */
    private val backend = BackendStub.start(0).also { System.setProperty("costis.auth.url", it.authUrl()) }

    @After
    fun stop() = backend.stop()

    @Test
    fun authenticateStoresSessionOnlyForRightPassword() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val session = SessionManager(TokenPreference(context), UserPreference(context), InputPreference(context))
        // This clears anything earlier tests may have stored, so the logged-out check after the
        // failed attempt really tests that attempt.
        session.clearSession()
        val client = NetworkModule.provideOkHttpClient(AuthInterceptor(session))
        val api = NetworkModule.provideAuthApiService(NetworkModule.provideAuthRetrofit(client, NetworkModule.provideGson()))
        val repository = AuthRepository(api, session)

        assertTrue(repository.authenticate("k1user", "wrong", "shilla", "K1", true, false).isFailure)
        assertFalse(session.isLoggedInFlow.first())

        // This is the same session object, so the flows below read what authenticate has just
        // stored.
        assertTrue(repository.authenticate("k1user", "k1pass", "shilla", "K1", true, false).isSuccess)
        assertTrue(session.isLoggedInFlow.first())
        assertEquals("K1", session.getWorkPlaceCodeFlow.first())
    }
}
