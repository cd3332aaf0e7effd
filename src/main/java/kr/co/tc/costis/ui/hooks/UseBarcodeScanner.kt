package kr.co.tc.costis.ui.hooks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalContext
import kr.co.tc.costis.common.adapter.ZebraScannerReceiver
import kr.co.tc.costis.ui.components.gvm

/**
 * Zebra 스캐너 이벤트 수신 및 '바코드 탐지 시 특정 이벤트 발생' 이벤트 핸들러
 *
 * @param onScanned 스캔된 바코드 문자열을 전달받는 콜백
 */
@Composable
fun UseBarcodeScanner(onScanned: (String) -> Unit) {
    val context = LocalContext.current
    val gvm = gvm.current
    val scanData by ZebraScannerReceiver.scanFlow.collectAsState()

    // 스캔 활성 중 스캐너 입력 키(Enter, 방향키 등)를 처리된 것으로 표시하는 Modifier (생성만 되고 적용되지 않음)
    Modifier.onKeyEvent { event ->
        if (gvm.state.value.isScanActive) {
            when (event.key) {
                Key.Enter, Key.Spacebar, Key.Backspace,
                Key.DirectionUp, Key.DirectionDown, Key.DirectionLeft, Key.DirectionRight,
                Key.Escape, Key.Tab -> return@onKeyEvent true
            }
        }
        false
    }

    // 스캐너 미연결 상태이고 블루투스 권한이 있으면 연결 시도
    LaunchedEffect(Unit) {
        // Runs once per entry into composition, so permission granted later triggers no connect
        // until this composable re-enters.
        if (!ZebraScannerReceiver.isScannerConnected() && gvm.state.value.isBluetoothPermitted) {
            ZebraScannerReceiver.connect(context)
        }
    }

    // 스캐너 receiver 통한 데이터 수신 시작
    DisposableEffect(Unit) {
        // Activation precedes the receiver start, and disposal reverses the order: the receiver
        // stops before scanning is deactivated.
        gvm.activateScan()
        // Keyed on Unit, so only the first onScanned lambda reaches the receiver.
        gvm.startScanReceiver(context = context, onScanned = onScanned)
        onDispose {
            gvm.stopScanReceiver(context)
            gvm.deactivateScan()
        }
    }

    // 스캐너 데이터 발생에 따라 이벤트 실행
    LaunchedEffect(scanData) {
        // Blank values are skipped so an empty flow value never fires the callback.
        if (scanData.isNotBlank()) {
            onScanned(scanData)
            // scanFlow is a StateFlow, so without clearing, the same barcode scanned twice would
            // not change scanData or restart this effect.
            ZebraScannerReceiver.clear() // flow 메시지 중복 방지 처리
        }
    }
}
