package kr.co.tc.costis.common.exception

/**
 * 401 인증 실패
 */
class UnauthorizedException(message: String) : Exception(message)
