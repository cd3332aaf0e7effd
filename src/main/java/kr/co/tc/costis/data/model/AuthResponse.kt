/*
 * Immutable value carrying access token, refresh token and user id together.
 */
package kr.co.tc.costis.data.model

data class AuthResponse(
    val access_token: String,
    val refresh_token: String,
    val userid: String
)
