package kr.co.tc.costis.common.exception

/**
 * 2xx 가 아닌 서버 응답
 */
class ServerException(val code: Int, message: String) : Exception(message)
