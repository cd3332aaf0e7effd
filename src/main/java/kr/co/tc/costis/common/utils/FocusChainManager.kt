/*
 * Keeps an ordered list of FocusRequesters, so composables register in sequence with next() and
 * then ask which requester follows a given one or whether it is the final one.
 */
package kr.co.tc.costis.common.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester

class FocusChainManager {
    private val requesters = mutableListOf<FocusRequester>()

    /**
     * 새로운 FocusRequester를 체인에 등록하고 반환
     */
    fun next(): FocusRequester {
        val requester = FocusRequester()
        requesters.add(requester)
        return requester
    }
    /**
     * 주어진 current의 다음 포커스 노드 반환
     */
    fun getNextAfter(current: FocusRequester): FocusRequester? {
        val index = requesters.indexOf(current)
        // Returns null for an unregistered requester (index -1) and for the last one.
        return if (index >= 0 && index < requesters.lastIndex) {
            requesters[index + 1]
        } else null
    }

    /**
     * 현재가 마지막 요소인지 판단
     */
    fun isLast(current: FocusRequester): Boolean {
        // An unregistered requester gives -1, which equals lastIndex only when the list is empty.
        return requesters.indexOf(current) == requesters.lastIndex
    }
}

/**
 * FocusChainManager를 Compose 상태로 기억
 */
@Composable
fun rememberFocusChainManager(): FocusChainManager {
    // remember keeps one manager across recompositions.
    return remember { FocusChainManager() }
}
