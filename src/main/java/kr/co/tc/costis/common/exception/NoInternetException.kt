package kr.co.tc.costis.common.exception

/**
 * 네트워크 연결 불가
 */
class NoInternetException : AppException("인터넷 연결이 불안정합니다.")
