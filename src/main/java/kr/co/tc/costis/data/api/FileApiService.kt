/*
 * Uploads a file as base64 inside the request body and returns the server's FileUploadResponse.
 */
package kr.co.tc.costis.data.api

import kr.co.tc.costis.data.model.FileUploadRequest
import kr.co.tc.costis.data.model.FileUploadResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface FileApiService {
    @POST("file/base64")
    suspend fun uploadBase64File(
        @Query("company") companyCode: String,
        @Body request: FileUploadRequest
    ): Response<FileUploadResponse>
}
