/*
 * Hosts the app's navigation graph and watches shared model state for errors and session expiry.
 * The navigation controller and model come from composition locals, and the model's state is
 * collected once. One effect starts two collectors that turn state changes into dialogs through
 * the model. An empty back handler swallows every system back press, so screens change only
 * through explicit navigation. The host always starts at the splash route, which then chooses home
 * or login.
 */
package kr.co.tc.costis.ui.router

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.tc.costis.ui.components.gvm
import kr.co.tc.costis.ui.components.nav
import kr.co.tc.costis.ui.screen.menu.CarGateScreen
import kr.co.tc.costis.ui.screen.HomeScreen
import kr.co.tc.costis.ui.screen.menu.StockCheckScreen as InventoryCheckScreen
import kr.co.tc.costis.ui.screen.menu.NewLabelScreen as LabelIssuanceScreen
import kr.co.tc.costis.ui.screen.LoginScreen
import kr.co.tc.costis.ui.screen.menu.ProductionPlanScreen
import kr.co.tc.costis.ui.screen.SplashScreen
import kr.co.tc.costis.ui.screen.menu.StockManagementScreen

/**
 * * 앱 라우팅 스크린
 */
@Composable
fun AppRoutes(modifier: Modifier) {
    val navController = nav.current
    val model = gvm.current
    val uiState = model.state.collectAsState()

    // 전역 상태 감지
    LaunchedEffect(Unit) {

        // 에러 메시지 관련
        launch {
            // snapshotFlow emits only when the read value changes, so the same message shown twice
            // in a row raises a single dialog until hideError clears it.
            snapshotFlow { uiState.value.errorMessage }
                .collectLatest {
                    // A null or blank message shows no dialog; after the session expired the
                    // expiry dialog stays instead.
                    if (!it.isNullOrBlank() && !(uiState.value.isSessionValid == false && uiState.value.hasLoggedIn)) {
                        model.showDialog("알림", it, onConfirm = { model.hideError() })
                    }
                }
        }

        // 세션 관련
        launch {
            snapshotFlow { uiState.value.isSessionValid }
                .collectLatest {
                    // A null validity means not yet known, so only an explicit false, and only for
                    // a user who had logged in, triggers the expiry flow.
                    if (it == false && uiState.value.hasLoggedIn) {

                        // The route is read when the value arrives, not when the effect starts, so
                        // it reflects the screen shown at that moment.
                        val currentRoute =
                            navController.currentBackStackEntry?.destination?.route

                        // Home 화면일 경우 다이얼로그를 띄우지 않기
                        if (currentRoute == Screen.Home.route) {
                            return@collectLatest
                        }

                        model.showDialog(
                            title = "인증이 만료되었습니다.",
                            message = "로그인 페이지로 이동합니다",
                            onConfirm = {
                                navController.navigate(Screen.Login.route) {
                                    // popUpTo(0) with inclusive clears the whole back stack,
                                    // leaving Login as the only entry; resetting hasLoggedIn
                                    // afterwards stops both collectors from treating later states
                                    // as an expired session.
                                    popUpTo(0) { inclusive = true }
                                }

                                model.setHasLoggedIn(false)
                            }
                        )
                    }
                }
        }
    }


    // 백버튼 클릭 시 화면 이동 막기
    BackHandler(enabled = true) {}


    NavHost(
        navController = navController,
        // 스플래시화면에서 라우팅 결정
        startDestination = Screen.Splash.route,
        modifier = modifier.imePadding()
    ) {
        composable("splash") {
            // The splash callback passes true to go straight to home and false to go to login;
            // popping "splash" inclusively keeps the splash out of the back stack.
            SplashScreen { direct ->
                navController.navigate(if (direct) "home" else "login") {
                    popUpTo("splash") {
                        inclusive = true
                    }
                }
            }
        }

        // Login Route
        composable(route = Screen.Login.route) {
            LoginScreen()
        }

        // Home Route
        composable(route = Screen.Home.route) {
            HomeScreen()
        }

        // 재고관리 Route
        composable(route = Screen.StockManagement.route) {
            StockManagementScreen()
        }

        // 실사재고 Route
        composable(route = Screen.InventoryCheck.route) {
            InventoryCheckScreen()
        }

        // 운송출입 Route
        composable(route = Screen.CarGate.route) {
            CarGateScreen()
        }

        // 설비관리 Route
        equipmentNavGraph(navController)

        // 라벨발행 Route
        composable(route = Screen.LabelIssuance.route) {
            LabelIssuanceScreen()
        }

        // 제조공정보고 - 생산계획 Route
        composable(route = Screen.ProductionPlan.route) {
            ProductionPlanScreen()
        }

        // 제조공정보고 Route
        productReportNavGraph(navController)
    }
}
