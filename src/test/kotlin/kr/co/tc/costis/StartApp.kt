/*
 * This runs the app rather than checking it. It prints the BackendStub address, waits for the
 * login screen's first text, then prints the whole semantics tree; Int.MAX_VALUE leaves the depth
 * unlimited.
 */
package kr.co.tc.costis

import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The README's start: the backend stand-in, then MainActivity under Robolectric; prints the first screen. */
@RunWith(RobolectricTestRunner::class)
class StartApp : AppTest() {
    @Test
    fun start() {
        println("backend stand-in: " + backend.pdaUrl())
        waitForText("가온제강")
        println(rule.onRoot().printToString(Int.MAX_VALUE))
    }
}
