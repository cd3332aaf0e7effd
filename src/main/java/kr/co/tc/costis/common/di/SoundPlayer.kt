package kr.co.tc.costis.common.di

import android.content.Context
import android.media.MediaPlayer
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kr.co.tc.costis.R

@Singleton
class SoundPlayer @Inject constructor(
    @ApplicationContext private val context: Context
) {
    // 성공음 플레이어
    // Created on first play, not at injection, and again on the first play after release.
    private var successPlayer: MediaPlayer? = null

    private var errorPlayer: MediaPlayer? = null

    fun playSuccess() {
        // 처음 사용할 때 만든 플레이어를 재사용
        (successPlayer ?: MediaPlayer.create(context, R.raw.success).also { successPlayer = it }).start()
    }

    fun playError() {
        (errorPlayer ?: MediaPlayer.create(context, R.raw.error).also { errorPlayer = it }).start()
    }

    // 메모리 해제가 필요할 때 호출
    fun release() {
        // A player never used is skipped; a released one is dropped, so a later play creates it anew.
        successPlayer?.release()
        successPlayer = null
        errorPlayer?.release()
        errorPlayer = null
    }
}
