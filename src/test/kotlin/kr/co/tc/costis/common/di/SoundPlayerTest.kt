/*
 * This test checks that SoundPlayer can play again after release. The create listener records
 * every shadow MediaPlayer, and the media info provider lets Robolectric prepare the raw sound.
 * The last player created must be in the STARTED state after the second play.
 */
package kr.co.tc.costis.common.di

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class SoundPlayerTest {
    @Test
    fun playsAgainAfterRelease() {
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, p -> players += p }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val player = SoundPlayer(ApplicationProvider.getApplicationContext())
        player.playSuccess()
        player.release()
        player.playSuccess()
        assertEquals(ShadowMediaPlayer.State.STARTED, players.last().state)
    }
}
