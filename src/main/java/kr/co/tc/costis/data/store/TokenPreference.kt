/*
 * Stores the access and refresh tokens in the token DataStore and exposes each one as a Flow of
 * the stored value.
 */
package kr.co.tc.costis.data.store

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TokenPreference(context: Context) {
    private val dataStore = context.tokenDataStore

    /**
     * Each flow emits null while its key is absent and emits again after every edit of the store.
     */
    val accessToken: Flow<String?> = dataStore.data.map { it[Keys.ACCESS_TOKEN] }
    val refreshToken: Flow<String?> = dataStore.data.map { it[Keys.REFRESH_TOKEN] }

    // 저장 (refresh 가 null 이면 삭제)
    suspend fun saveTokens(accessToken: String, refreshToken: String?) {
        // Both keys change in one edit, so readers never see a new access token paired with an old
        // refresh token.
        dataStore.edit {
            it[Keys.ACCESS_TOKEN] = accessToken
            if (refreshToken == null) it.remove(Keys.REFRESH_TOKEN) else it[Keys.REFRESH_TOKEN] = refreshToken
        }
    }

    private object Keys {
        val ACCESS_TOKEN = stringPreferencesKey("access_token")
        val REFRESH_TOKEN = stringPreferencesKey("refresh_token")
    }
}
