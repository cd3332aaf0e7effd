/*
 * Uploads an image through the file API. uploadFile reads the session company code, turns the
 * image Uri into a Base64 JPEG data URI and names the file after the current time. It then sends a
 * FileUploadRequest through ApiResultHandler.handleSuspend. The code and Uri are read before that
 * wrapper, so their failures reach the caller as exceptions, not as a failed Result.
 */
package kr.co.tc.costis.data.repository

import android.content.Context
import android.net.Uri
import android.util.Base64
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kr.co.tc.costis.common.utils.ApiResultHandler
import kr.co.tc.costis.data.api.FileApiService
import kr.co.tc.costis.data.model.FileUploadRequest
import kr.co.tc.costis.data.model.FileUploadResponse
import kr.co.tc.costis.data.store.SessionManager

class FileRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val sessionManager: SessionManager,
    private val fileApiService: FileApiService
) {

    private suspend fun getCompanyCodeFlowOrThrow(): String {
        return sessionManager.getCompanyCodeFlow.first()
            ?: throw IllegalStateException("Company code is null")
    }

    suspend fun uploadFile(imageUri: Uri, secKey: String? = null): Result<FileUploadResponse> {
        val companyCode = getCompanyCodeFlowOrThrow()
        val base64 = uriToBase64(imageUri)
        val now = System.currentTimeMillis()
        // A time of 1000 ms gives "1000-g.jpg", and two uploads in the same millisecond get the
        // same name.
        val fileNm = "$now-g.jpg"

        val dto = FileUploadRequest(
            name = fileNm,
            permission = "",
            secKey = secKey,
            fileStr = base64
        )
        return ApiResultHandler.handleSuspend { fileApiService.uploadBase64File(companyCode, dto) }
    }

    private fun uriToBase64(uri: Uri): String {
        return when (uri.scheme) {
            "content", "file" -> {
                // Reads the whole stream into memory, and a null stream from openInputStream
                // becomes an IllegalArgumentException.
                context.contentResolver.openInputStream(uri)?.use { inputStream ->
                    val bytes = inputStream.readBytes()
                    // NO_WRAP keeps the Base64 text on one line, and the image/jpeg prefix is
                    // added whatever format the bytes are.
                    val base64 = Base64.encodeToString(bytes, Base64.NO_WRAP)
                    "data:image/jpeg;base64,$base64"
                } ?: throw IllegalArgumentException("Unable to open InputStream from URI")
            }
            else -> {
                throw IllegalArgumentException("Unsupported URI scheme for base64 conversion: ${uri.scheme}")
            }
        }
    }

}
