/*
 * Groups the app's failure cases as nested subtypes of one base class, so callers can catch
 * AppException or match a specific case; no subtype carries a message.
 */
package kr.co.tc.costis.common.exception

/**
 * 앱 공통 예외
 */
open class AppException(message: String? = null) : Exception(message) {
    class CoilNotFound : AppException()
    class BadRequest : AppException()
    class NoMatterials : AppException()
    class InternalServer : AppException()
    class GatewayTimeout : AppException()
    class NetworkError : AppException()
    class NotFound : AppException()
    class SessionExpired : AppException()
    class Unauthorized : AppException()
    class PermissionDenied : AppException()
}
