/*
 * Defines composition locals for the shared view model and the nav controller; reading either one
 * without a provider throws at once.
 */
package kr.co.tc.costis.ui.components

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavHostController
import kr.co.tc.costis.viewmodel.GlobalUIViewModel

// MainActivity에서 제공하는 전역 ViewModel / NavController
val gvm: ProvidableCompositionLocal<GlobalUIViewModel> = staticCompositionLocalOf { error("gvm not provided") }
/**
 * A static local recomposes everything under its provider when the value changes, so it suits a
 * value that is set once, like the controller.
 */
val nav: ProvidableCompositionLocal<NavHostController> = staticCompositionLocalOf { error("nav not provided") }
