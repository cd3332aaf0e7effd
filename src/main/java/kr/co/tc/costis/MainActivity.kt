/*
 * Hosts the app's single Compose screen tree and ties the Zebra scanner connection to this
 * activity's lifecycle. onCreate turns on edge-to-edge drawing, paints the navigation bar black,
 * then builds the UI. In that UI, a Bluetooth permission request's callback connects the scanner
 * and records the grant in the shared GlobalUIViewModel. The nav controller and that view model
 * reach descendants through the nav and gvm composition locals, and the dialog, bottom sheet,
 * fullscreen and loading hosts sit beside the routed Scaffold; onDestroy closes the scanner.
 */
package kr.co.tc.costis

import android.graphics.Color
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import kr.co.tc.costis.common.adapter.ZebraScannerReceiver
import kr.co.tc.costis.ui.components.gvm
import kr.co.tc.costis.ui.components.nav
import kr.co.tc.costis.ui.components.non_reusable.RequestBluetoothPermissions
import kr.co.tc.costis.ui.hooks.UseBottomSheet
import kr.co.tc.costis.ui.hooks.UseDialog
import kr.co.tc.costis.ui.hooks.UseFullscreen
import kr.co.tc.costis.ui.hooks.UseLoadingIndicator
import kr.co.tc.costis.ui.router.AppRoutes
import kr.co.tc.costis.ui.theme.BaseTheme
import kr.co.tc.costis.viewmodel.GlobalUIViewModel

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 상태 바와 네비게이션 바 처리 설정
        setupEdgeToEdge()

        // 네비게이션 바 색상을 검정으로 설정
        setupStatusBarAndNavigationBar()

        setContent {
            val navController = rememberNavController()
            // Resolved with the activity as view model store owner, so the same instance survives
            // recomposition and configuration changes.
            val globalUIViewModel = hiltViewModel<GlobalUIViewModel>()
            // BLUETOOTH_CONNECT 권한이 허용되었는지 확인
            RequestBluetoothPermissions({
                // 권한이 허용되면 Zebra 기기 연결
                ZebraScannerReceiver.connect(applicationContext)

                // 블루투스 권한 허용 상태 반영
                globalUIViewModel.setBluetoothPermitted(true)
            })

            // Every composable below, including the Use hosts and routes, can read these two
            // values without passing them as parameters.
            CompositionLocalProvider(
                nav provides navController,
                gvm provides globalUIViewModel,
            ) {
                BaseTheme {
                    UseDialog()
                    UseBottomSheet()
                    UseFullscreen()
                    UseLoadingIndicator()

                    Scaffold(
                        modifier = Modifier.fillMaxSize(),
                        contentWindowInsets = WindowInsets(0, 0, 0, 0),
                        containerColor = MaterialTheme.colorScheme.background,
                        content = { innerPadding ->
                            AppRoutes(
                                modifier = Modifier.padding(innerPadding),
                            )
                        },
                    )
                }
            }
        }
    }

    private fun setupEdgeToEdge() {
        enableEdgeToEdge()
    }

    private fun setupStatusBarAndNavigationBar() {
        // Called after enableEdgeToEdge so this colour is applied last.
        window.navigationBarColor = Color.BLACK
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the scanner connection that the permission callback may have opened.
        ZebraScannerReceiver.close()
    }
}
