/*
 * Keeps a user's id, company code and workplace code as strings in a Preferences DataStore;
 * saveUser and clear change all three in one edit, each Flow re-emits on every change, and each
 * get function reads one current snapshot.
 */
package kr.co.tc.costis.data.store

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class UserPreference(context: Context) {
    private val dataStore = context.userDataStore

    suspend fun saveUser(userId: String, companyCode: String, workspaceCode: String) {
        // The edit block applies atomically, so readers see all three new values together;
        // workspaceCode is stored under the workplace key.
        dataStore.edit {
            it[Keys.USER_ID] = userId
            it[Keys.COMPANY_CODE] = companyCode
            it[Keys.WORKPLACE_CODE] = workspaceCode
        }
    }

    suspend fun clear() {
        dataStore.edit {
            it.remove(Keys.USER_ID)
            it.remove(Keys.COMPANY_CODE)
            it.remove(Keys.WORKPLACE_CODE)
        }
    }

    /**
     * Emits null while no value is stored or after clear.
     */
    val userId: Flow<String?> = dataStore.data.map { it[Keys.USER_ID] }
    val companyCode: Flow<String?> = dataStore.data.map { it[Keys.COMPANY_CODE] }
    val workplaceCode: Flow<String?> = dataStore.data.map { it[Keys.WORKPLACE_CODE] }
    suspend fun getUserId(): String? = userId.first()
    suspend fun getCompanyCode(): String? = companyCode.first()
    suspend fun getWorkplaceCode(): String? = workplaceCode.first()


    private object Keys {
        // These strings are the persisted key names; changing one orphans data already saved under
        // it.
        val USER_ID = stringPreferencesKey("user_id")
        val COMPANY_CODE = stringPreferencesKey("company_code")
        val WORKPLACE_CODE = stringPreferencesKey("workplace_code")
    }
}
