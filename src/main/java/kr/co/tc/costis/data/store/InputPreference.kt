/*
 * Stores an entered username and password as string preferences in a DataStore and exposes each
 * one as a flow. Saving and clearing both go through edit, so the two keys change together in one
 * update.
 */
package kr.co.tc.costis.data.store

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class InputPreference(
    context: Context,
) {
    private val dataStore = context.inputDataStore

    /**
     * Emits null whenever the key is absent, including after a blank save or a clear.
     */
    val username: Flow<String?> =
        dataStore.data.map { it[Keys.USERNAME] }

    val password: Flow<String?> =
        dataStore.data.map { it[Keys.PASSWORD] }


    suspend fun getUsername(): String? = username.first()
    suspend fun getPassword(): String? = password.first()

    // 저장
    suspend fun saveInput(username: String, password: String) {
        dataStore.edit {
            // Blank input removes the key instead of storing it. For example, saving "" and "pw"
            // leaves only the password, so getUsername returns null.
            if (username.isBlank()) it.remove(Keys.USERNAME) else it[Keys.USERNAME] = username
            if (password.isBlank()) it.remove(Keys.PASSWORD) else it[Keys.PASSWORD] = password
        }
    }

    // 삭제
    suspend fun clear() {
        dataStore.edit { pref ->
            pref.remove(Keys.USERNAME)
            pref.remove(Keys.PASSWORD)
        }
    }

    private object Keys {
        val USERNAME = stringPreferencesKey("username")
        val PASSWORD = stringPreferencesKey("password")
    }
}
