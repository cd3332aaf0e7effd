/*
 * Keeps the current login session in volatile in-memory fields that mirror three preference
 * stores. It also exposes flows, read straight from the stores, for login state and the company
 * and workplace codes. Save, update and clear write the stores first and then the fields, while
 * the plain getters read only the fields. After a process start the fields stay null until
 * loadSessionIfNeeded copies the stored values in, so it must run before the getters are relied
 * on. Volatile makes each field visible across threads, but a multi-field update is not atomic, so
 * a reader can see a mix of old and new values.
 */
package kr.co.tc.costis.data.store

import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class SessionManager(
    private val tokenPreference: TokenPreference,
    private val userPreference: UserPreference,
    private val inputPreference: InputPreference
) {

    @Volatile
    private var _accessToken: String? = null

    @Volatile
    private var _refreshToken: String? = null

    @Volatile
    private var _userId: String? = null

    @Volatile
    private var _companyCode: String? = null

    @Volatile
    private var _workplaceCode: String? = null

    @Volatile
    private var _username: String? = null

    @Volatile
    private var _password: String? = null

    // [토큰 여부 스트림] 값이 바뀔 때만 구독자에게 전달
    val isLoggedInFlow: Flow<Boolean> = tokenPreference.accessToken
        .map { it.isNullOrEmpty().not() }
        .distinctUntilChanged()

    // [값 조회용]
    fun getAccessToken() = _accessToken
    fun getRefreshToken() = _refreshToken
    fun getUserId() = _userId
    fun getCompanyCode() = _companyCode

    val getCompanyCodeFlow = userPreference.companyCode

    fun getWorkplaceCode() = _workplaceCode

    val getWorkPlaceCodeFlow = userPreference.workplaceCode

    fun getUsername() = _username
    fun getPassword() = _password

    /**
     * Combine emits only after all three sources have emitted once; blank strings count as
     * missing, so the empty values written by clearSession read as an invalid session.
     */
    val isSessionValidFlow: Flow<Boolean> = combine(
        tokenPreference.accessToken,
        tokenPreference.refreshToken,
        userPreference.userId
    ) { access, refresh, id ->
        !access.isNullOrBlank() && !refresh.isNullOrBlank() && !id.isNullOrBlank()
    }.distinctUntilChanged()

    // [세션 저장 - 인증정보 저장]
    suspend fun saveSession(
        userId: String,
        accessToken: String,
        refreshToken: String,
        companyCode: String,
        workplaceCode: String,
        username: String,
        password: String
    ) {
        userPreference.saveUser(userId, companyCode, workplaceCode)
        tokenPreference.saveTokens(accessToken, refreshToken)
        inputPreference.saveInput(username, password)
        _userId = userId
        _accessToken = accessToken
        _refreshToken = refreshToken
        _companyCode = companyCode
        _workplaceCode = workplaceCode
        _username = username
        _password = password

        logWorkspaceCode()
    }

    // [토큰 갱신 - refresh token]
    suspend fun updateTokens(accessToken: String, refreshToken: String?) {
        tokenPreference.saveTokens(accessToken, refreshToken)
        _accessToken = accessToken
        _refreshToken = refreshToken
    }

    // [세션 로딩 - 메모리에 없는 값만 저장소에서 불러옴]
    suspend fun loadSessionIfNeeded() {
        if (_accessToken == null) _accessToken = tokenPreference.accessToken.first()
        if (_refreshToken == null) _refreshToken = tokenPreference.refreshToken.first()
        if (_userId == null) _userId = userPreference.userId.first()
        if (_companyCode == null) _companyCode = userPreference.companyCode.first()
        if (_workplaceCode == null) _workplaceCode = userPreference.workplaceCode.first()
        if (_username == null) _username = inputPreference.username.first()
        if (_password == null) _password = inputPreference.password.first()
    }

    // [세션 초기화]
    suspend fun clearSession() {
        // Login input in inputPreference is not cleared here, so a later loadSessionIfNeeded
        // restores username and password from it.
        tokenPreference.saveTokens("", "")
        userPreference.saveUser("", "", "")
        _accessToken = null
        _refreshToken = null
        _userId = null
        _companyCode = null
        _workplaceCode = null
        _username = null
        _password = null

        logWorkspaceCode()
    }

    /**
     * Runs after save and clear, so it logs the workplace code now held in memory, which prints as
     * null right after clearSession.
     */
    private fun logWorkspaceCode() {
        try {
            Log.i("SessionManager", "Workspace Code: $_workplaceCode")
        } catch (e: Exception) {
            Log.e("SessionManager", "Failed to get workspace code", e)
        }
    }
}
