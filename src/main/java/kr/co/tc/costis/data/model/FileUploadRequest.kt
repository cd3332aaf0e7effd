package kr.co.tc.costis.data.model

/**
 * Only name and fileStr must be passed; permission and secKey fall back to their defaults.
 */
data class FileUploadRequest(
    val name: String, // 파일명
    val permission: String = "", // 기본값 빈 문자열
    val secKey: String? = null, // 보안 키 (optional)
    val fileStr: String
)
