package kr.co.tc.costis.common.exception

/**
 * 응답 파싱 실패
 */
class ParsingException : AppException("서버 응답을 처리할 수 없습니다. (파싱 실패)")
