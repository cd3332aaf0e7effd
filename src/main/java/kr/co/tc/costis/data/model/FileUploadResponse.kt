package kr.co.tc.costis.data.model

/**
 * Carries only the ID of the uploaded file.
 */
data class FileUploadResponse(
    val fId: String // 업로드된 파일 ID
)
