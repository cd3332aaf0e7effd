package kr.co.tc.costis.common.exception

/**
 * 성공 응답이지만 본문이 없음
 */
class EmptyBodyException : Exception()
