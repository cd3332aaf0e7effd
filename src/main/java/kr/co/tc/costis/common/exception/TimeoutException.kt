package kr.co.tc.costis.common.exception

/**
 * 요청 시간 초과
 */
class TimeoutException : AppException("서버 응답 시간이 초과되었습니다.")
