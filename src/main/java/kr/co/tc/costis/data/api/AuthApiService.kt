/*
 * Declares the form-encoded auth calls. Login sends a session id, a username and a password;
 * refreshAccessToken sends a refresh token; both answer with an AuthResponse.
 */
package kr.co.tc.costis.data.api

import kr.co.tc.costis.data.model.AuthResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthApiService {
    @FormUrlEncoded
    @POST("login")
    suspend fun login(
        @Field("sessionId") sessionId: String,
        @Field("username") username: String,
        @Field("password") password: String
    ): Response<AuthResponse>

    @FormUrlEncoded
    @POST("refresh")
    suspend fun refreshAccessToken(@Field("refreshToken") refreshToken: String): Response<AuthResponse>
}
