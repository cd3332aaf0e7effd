@file:JvmName("FocusChainManagerKt")

package kr.co.tc.costis.common.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * FocusChainManager를 Compose 상태로 기억
 */
@Composable
fun rememberFocusChainManager(): FocusChainManager {
    // Remembered so the registered chain survives recomposition instead of restarting empty.
    return remember { FocusChainManager() }
}
