/*
 * Adds the session's bearer token to outgoing OkHttp requests and ends the session when the server
 * rejects that token. When no token is in memory, it loads the stored session before reading the
 * token.
 */
package kr.co.tc.costis.common.auth

import kotlinx.coroutines.runBlocking
import kr.co.tc.costis.data.store.SessionManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 세션의 access token 을 "Authorization: Bearer <token>" 헤더로 붙인다.
 * 그 토큰으로 보낸 요청이 401 이면 세션을 끝낸다 (인증 만료 화면으로 이동).
 */
class AuthInterceptor(
    private val sessionManager: SessionManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (sessionManager.getAccessToken() == null) runBlocking { sessionManager.loadSessionIfNeeded() }
        val token = sessionManager.getAccessToken()
        val request = if (token.isNullOrBlank()) chain.request()
        else chain.request().newBuilder().header("Authorization", "Bearer $token").build()

        val response = chain.proceed(request)
        // The equality check skips clearing when the token changed while the call was in flight,
        // for example after a refresh, so a 401 on an old token cannot end a newer session.
        if (response.code == 401 && !token.isNullOrBlank() && token == sessionManager.getAccessToken()) {
            runBlocking { sessionManager.clearSession() }
        }
        return response
    }
}
