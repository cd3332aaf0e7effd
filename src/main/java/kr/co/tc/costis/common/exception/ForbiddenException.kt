package kr.co.tc.costis.common.exception

/**
 * 403 권한 없음
 */
class ForbiddenException : Exception()
