package kr.co.tc.costis.common.exception

/**
 * 클라이언트 단 검증 오류
 */
class ValidationException(message: String) : AppException(message)
