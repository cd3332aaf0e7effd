/*
 * Asks for the Bluetooth and location runtime permissions and shows the given content only once
 * all of them are held. The required list depends on the API level. The starting state comes from
 * checking each permission, and on first composition a launcher requests any that are missing. The
 * result updates that state and calls onDenied if any permission was refused.
 */
package kr.co.tc.costis.ui.components.non_reusable

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

@Composable
fun RequestBluetoothPermissions(
    onGranted: @Composable () -> Unit,
    onDenied: () -> Unit = {}
) {
    val context = LocalContext.current
    // On Android 12 (S) and above the list holds three permissions: connect, scan and fine
    // location. Below that it holds only fine location.
    val requiredPermissions = buildList {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            add(Manifest.permission.BLUETOOTH_CONNECT)
            add(Manifest.permission.BLUETOOTH_SCAN)
        }
        add(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    var hasPermission by remember {
        mutableStateOf(requiredPermissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        })
    }

    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions(),
        onResult = { permissions ->
            hasPermission = requiredPermissions.all { permissions[it] == true }
            if (!hasPermission) onDenied()
        }
    )

    // 권한 요청을 컴포저블이 처음 나타났을 때 실행
    LaunchedEffect(Unit) {
        if (!hasPermission) {
            launcher.launch(requiredPermissions.toTypedArray())
        }
    }

    // onGranted is a composable lambda, so it renders here as part of this UI rather than running
    // once as a callback, and it disappears if hasPermission turns false.
    if (hasPermission) {
        onGranted()
    }
}
