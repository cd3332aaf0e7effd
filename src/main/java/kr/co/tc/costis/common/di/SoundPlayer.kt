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
    private val successPlayer by lazy {
        // Created on first play, not at injection.
        MediaPlayer.create(context, R.raw.success)
    }

    private val errorPlayer by lazy {
        MediaPlayer.create(context, R.raw.error)
    }

    fun playSuccess() {
        // 처음 사용할 때 만든 플레이어를 재사용
        successPlayer.start()
    }

    fun playError() {
        errorPlayer.start()
    }

    // 메모리 해제가 필요할 때 호출
    fun release() {
        // A lazy player that was never used is created here only to be released. Lazy never
        // recreates it, so no play call may follow.
        successPlayer.release()
        errorPlayer.release()
    }
}
