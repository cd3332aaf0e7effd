/*
 * This is the base class for app-level Robolectric tests. Its field initializer starts
 * BackendStub, points the URL properties at it, empties the stores and runs prepare. All of this
 * happens before the compose rule launches MainActivity. The helpers then drive the screen:
 * waitFor advances the main looper while it polls, and click, waitForText and scan act on the
 * screen by text or by broadcast.
 */
package kr.co.tc.costis

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kr.co.tc.costis.common.auth.AuthInterceptor
import kr.co.tc.costis.common.di.NetworkModule
import kr.co.tc.costis.data.repository.AuthRepository
import kr.co.tc.costis.data.store.InputPreference
import kr.co.tc.costis.data.store.SessionManager
import kr.co.tc.costis.data.store.TokenPreference
import kr.co.tc.costis.data.store.UserPreference
import kr.co.tc.costis.data.store.inputDataStore
import kr.co.tc.costis.data.store.tokenDataStore
import kr.co.tc.costis.data.store.userDataStore
import kr.co.tc.costis.stub.BackendStub
import org.junit.After
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** Starts the backend stand-in and empty stores, then MainActivity as the app starts it. */
abstract class AppTest {
    /**
     * Kotlin initializes properties in declaration order, so this is set before the backend
     * initializer below uses it.
     */
    val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Port 0 asks the system for any free port. The URLs are then read back from the started
     * server.
     */
    val backend: BackendStub = BackendStub.start(0).also {
        System.setProperty("costis.auth.url", it.authUrl())
        System.setProperty("costis.pda.url", it.pdaUrl())
        // runBlocking waits until the token, user and input stores are empty, so no session or
        // saved input carries over from an earlier test.
        runBlocking { listOf(context.tokenDataStore, context.userDataStore, context.inputDataStore).forEach { s -> s.edit { p -> p.clear() } } }
        // the scan sounds (R.raw) play under Robolectric only with media info
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        // This runs last, after the stores are cleared, so a session that prepare stores is not
        // wiped.
        prepare()
    }

    /** Runs before the activity starts (e.g. [storeSession]). */
    open fun prepare() {}

    /** Logs in on the stand-in through the app's AuthRepository, so the app starts with that session. */
    fun storeSession(user: String, password: String, company: String, workplace: String) = runBlocking {
        val session = SessionManager(TokenPreference(context), UserPreference(context), InputPreference(context))
        val client = NetworkModule.provideOkHttpClient(AuthInterceptor(session))
        val api = NetworkModule.provideAuthApiService(NetworkModule.provideAuthRetrofit(client, NetworkModule.provideGson()))
        // getOrThrow makes setup fail at once if the login is refused, instead of letting the app
        // start logged out.
        AuthRepository(api, session).authenticate(user, password, company, workplace, false, false).getOrThrow()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stopBackend() = backend.stop()

    /** Waits (up to a minute: the host is shared) while the main looper's clock runs, so the app's delay() calls end. */
    fun waitFor(condition: () -> Boolean) = rule.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }

    fun waitForText(text: String) = waitFor { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The wait comes first so a click on a screen that is still loading does not fail.
     * onNodeWithText then needs exactly one match, and waitForIdle lets the click's effects
     * settle.
     */
    fun click(text: String) {
        waitForText(text)
        rule.onNodeWithText(text).performClick()
        rule.waitForIdle()
    }

    /** A DataWedge scan, as the scanner app broadcasts it. */
    fun scan(code: String) {
        // The action and the extra key are the same string. waitForIdle lets the broadcast be
        // delivered and the screen recompose before the test goes on.
        context.sendBroadcast(Intent("com.symbol.datawedge.data_string").putExtra("com.symbol.datawedge.data_string", code))
        rule.waitForIdle()
    }
}
