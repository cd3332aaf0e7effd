/*
 * Holds the screen state S in a StateFlow that is replaced whole by reducers or resetState.
 * withApi launches a request in viewModelScope and turns failures into a message string through
 * parseErrorMessage, while withApiSuspend runs in the caller's coroutine and passes the Throwable
 * itself. Each role accepts several alias parameters, and every supplied callback for a role is
 * invoked.
 */
package kr.co.tc.costis.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException

abstract class BaseViewModel<S> : ViewModel() {
    /**
     * Being lazy, initialState() first runs when the state is read, not while the base constructor
     * runs, so subclass fields it uses are already set.
     */
    private val _state: MutableStateFlow<S> by lazy { MutableStateFlow(initialState()) }
    val state: StateFlow<S>
        get() = _state.asStateFlow()

    protected abstract fun initialState(): S

    /** `copy(...)`, `it.copy(...)`, `s -> s.copy(...)` 모두 받는다 */
    fun updateState(reducer: S.(S) -> S) {
        // The current state is passed both as receiver and as argument, which is why both
        // copy(...) and it.copy(...) compile.
        _state.value = _state.value.let { it.reducer(it) }
    }

    /** (S) -> S 리듀서 객체용 */
    fun <R : (S) -> S> updateState(reducer: R) {
        _state.value = reducer(_state.value)
    }

    /**
     * viewModelScope에서 API 실행 (실패 시 파싱된 에러 메시지 전달).
     * 호출부의 다른 이름도 받는다: apiCall/api/call/block/fetch = request,
     * onLoading/setLoading = onStart, onError/onServerError = onFailure, onFinish/onFinally = onComplete.
     */
    internal fun <T> withApi(
        request: (suspend () -> Result<T>)? = null,
        onStart: () -> Unit = {},
        onSuccess: (T) -> Unit = {},
        onFailure: (String) -> Unit = {},
        onComplete: () -> Unit = {},
        apiCall: (suspend () -> Result<T>)? = null, api: (suspend () -> Result<T>)? = null,
        call: (suspend () -> Result<T>)? = null, block: (suspend () -> Result<T>)? = null,
        fetch: (suspend () -> Result<T>)? = null,
        onLoading: () -> Unit = {}, setLoading: () -> Unit = {},
        onError: (String) -> Unit = {}, onServerError: (String) -> Unit = {},
        onFinish: () -> Unit = {}, onFinally: () -> Unit = {}
    ) {
        // The first non-null request wins in this order; with all of them null, `!!` throws before
        // anything is launched.
        val req = request ?: apiCall ?: api ?: call ?: block ?: fetch!!
        val fail = { m: String -> onFailure(m); onError(m); onServerError(m) }
        viewModelScope.launch {
            try {
                // The start callbacks sit inside the try, so an exception from them is reported
                // through the failure callbacks.
                onStart(); onLoading(); setLoading()
                req()
                    .onSuccess(onSuccess)
                    .onFailure { fail(parseErrorMessage(it)) }
            } catch (e: Exception) {
                // Exceptions thrown by the request, rather than returned as a failed Result, also
                // reach the failure callbacks as a parsed message.
                fail(parseErrorMessage(e))
            } finally {
                // Completion callbacks run after success, failure or a thrown exception alike.
                onComplete(); onFinish(); onFinally()
            }
        }
    }

    /** 커스텀 suspend 실행 */
    protected suspend fun <T> withApiSuspend(
        request: (suspend () -> Result<T>)? = null,
        onStart: () -> Unit = {},
        onSuccess: (T) -> Unit = {},
        onFailure: (Throwable) -> Unit = {},
        onComplete: () -> Unit = {},
        api: (suspend () -> Result<T>)? = null,
        onError: (Throwable) -> Unit = {},
        onFinally: () -> Unit = {}
    ) {
        try {
            onStart()
            (request ?: api!!)()
                .onSuccess(onSuccess)
                .onFailure { onFailure(it); onError(it) }
        } catch (e: CancellationException) {
            // A cancelled caller stops here rather than going on as after a failure.
            throw e
        } catch (e: Exception) {
            // Thrown exceptions reach the same callbacks as a failed Result, unparsed.
            onFailure(e); onError(e)
        } finally {
            onComplete(); onFinally()
        }
    }

    /** 에러 메시지 파싱 */
    private fun parseErrorMessage(throwable: Throwable): String {
        // Body {"message":"bad"} gives "bad"; body "oops" is not JSON and is returned raw; a blank
        // body with code 500 gives "[500] 서버 오류가 발생했습니다.".
        return if (throwable is HttpException) {
            val errorBody = try {
                // string() consumes the body stream, so it is read once here and kept in
                // errorBody.
                val body = throwable.response()?.errorBody()?.string()
                println("🔥 error body: $body")
                body
            } catch (e: Exception) {
                println("🔥 error parsing error body failed: ${e.message}")
                null
            }

            if (!errorBody.isNullOrBlank()) {
                try {
                    JSONObject(errorBody).optString("message", null)?.takeIf { it.isNotBlank() }
                        ?: errorBody
                } catch (e: Exception) {
                    println("🔥 not JSON, fallback to raw")
                    errorBody
                }
            } else {
                "[${throwable.code()}] 서버 오류가 발생했습니다."
            }
        } else {
            throwable.message ?: "알 수 없는 오류"
        }
    }

    fun resetState() {
        // A fresh initialState() is built rather than reusing the first value.
        _state.value = initialState()
    }
}
