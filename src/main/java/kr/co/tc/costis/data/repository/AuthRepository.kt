/*
 * Wraps the auth API calls and keeps their results in SessionManager. authenticate logs in and
 * maps failed HTTP statuses to typed exceptions. On success it stores the tokens, user id, and
 * company and workplace codes. It returns every error as a failed Result rather than throwing.
 * refreshAccessToken writes new tokens through the same store, and isSessionValid only checks that
 * stored tokens and user id are present, not that they still work. getRememberInputs reads back
 * the remembered login fields after making sure the session has been loaded.
 */
package kr.co.tc.costis.data.repository

import javax.inject.Inject
import kr.co.tc.costis.common.exception.EmptyBodyException
import kr.co.tc.costis.common.exception.ForbiddenException
import kr.co.tc.costis.common.exception.ServerException
import kr.co.tc.costis.common.exception.UnauthorizedException
import kr.co.tc.costis.data.api.AuthApiService
import kr.co.tc.costis.data.model.AuthResponse
import kr.co.tc.costis.data.model.RememberInputs
import kr.co.tc.costis.data.store.SessionManager

class AuthRepository @Inject constructor(
    private val authApiService: AuthApiService,
    private val sessionManager: SessionManager
) {

    suspend fun authenticate(
        username: String,
        password: String,
        companyCode: String,
        workplaceCode: String,
        rememberId: Boolean,
        rememberPw: Boolean
    ): Result<Unit> = try {
        val response = authApiService.login(
            sessionId = sessionManager.getUserId().toString(),
            username = username,
            password = password
        )

        // 401 and 403 are checked before the general success test so callers can tell rejected
        // credentials and denied access apart from other failures; any other non-2xx code, such as
        // 404, falls through to the ServerException below.
        if (response.code() == 401) throw UnauthorizedException("Refresh failed: ${response.code()}")
        if (response.code() == 403) throw ForbiddenException()
        if (response.code() in 500..599) throw ServerException(response.code(), response.message())

        if (!response.isSuccessful) throw ServerException(response.code(), response.message())

        val auth = response.body() ?: throw EmptyBodyException()

        // When a remember flag is false, an empty string is stored, so a later getRememberInputs
        // returns a blank value for that field.
        sessionManager.saveSession(
            userId = auth.userid,
            accessToken = auth.access_token,
            refreshToken = auth.refresh_token,
            companyCode = companyCode,
            workplaceCode = workplaceCode,
            username = if (rememberId) username else "",
            password = if (rememberPw) password else ""
        )
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    fun isSessionValid(): Boolean =
        !sessionManager.getAccessToken().isNullOrBlank() &&
                !sessionManager.getRefreshToken().isNullOrBlank() &&
                !sessionManager.getUserId().isNullOrBlank()

    suspend fun refreshAccessToken(refreshToken: String): Result<AuthResponse> = runCatching {
        val response = authApiService.refreshAccessToken(refreshToken = refreshToken)
        if (!response.isSuccessful) {
            throw UnauthorizedException("Refresh failed: ${response.code()}")
        }
        val auth = response.body() ?: throw EmptyBodyException()
        sessionManager.updateTokens(
            accessToken = auth.access_token,
            refreshToken = auth.refresh_token
        )
        auth
    }

    suspend fun getRememberInputs(): RememberInputs {
        sessionManager.loadSessionIfNeeded()
        return RememberInputs(
            username = sessionManager.getUsername(),
            password = sessionManager.getPassword()
        )
    }
}
