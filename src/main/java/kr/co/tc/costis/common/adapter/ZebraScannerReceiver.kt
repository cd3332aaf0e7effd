/*
 * Provides scanned lines either from a handheld's built-in scanner or from a paired Bluetooth
 * serial scanner. On a matching handheld, connect only sets the connected flag and opens no
 * socket, so nothing in this object writes to scanFlow. Otherwise a worker thread picks a bonded
 * device, opens an RFCOMM socket and starts a reader thread. That thread splits the text on CR or
 * LF and publishes each non-empty line. The volatile isConnected, shared by all threads, blocks
 * repeat connects and keeps the loop running, and close tears down the socket, stream and reader
 * together.
 */
package kr.co.tc.costis.common.adapter

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import java.io.IOException
import java.io.InputStream
import java.util.UUID
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object ZebraScannerReceiver {

    private var socket: BluetoothSocket? = null
    private var inputStream: InputStream? = null
    private var readThread: Thread? = null


    @Volatile
    private var isConnected = false

    private val sppUuid: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB") //SPP UUID

    private val _scanFlow = MutableStateFlow("")
    val scanFlow: StateFlow<String> = _scanFlow

    fun connect(context: Context) {
        if (isConnected) return

        //Zebra PDA (TC51 등) 내장 스캐너 사용 시 : Bluetooth 연결 생략
        if (isZebraPDA()) {
            Log.i("ZebraScannerReceiver", "Zebra PDA (TC51 등) 감지됨, Bluetooth 연결 생략")
            // No socket or reader exists on this path, so isScannerConnected reports true while
            // scanFlow stays as it was; close here only resets the flag.
            isConnected = true
            showToast(context, "PDA 내장 스캐너 사용 중 (연결 불필요)")
            return
        }

        //외부 스캐너(Bluetooth) 연결 로직
        thread {
            val adapter = BluetoothAdapter.getDefaultAdapter()
            // A missing adapter and a disabled adapter both show the same message.
            if (adapter == null || !adapter.isEnabled) {
                showToast(context, "블루투스를 사용할 수 없습니다.")
                return@thread
            }

            // The first name match wins. The second search string is tried only when no bonded
            // device name contains the first, and both comparisons ignore case.
            val pairedDevices = adapter.bondedDevices

            //Zebra RS5100 스캐너를 우선 탐색하고, 없으면 DS2278 탐색
            val device = pairedDevices.firstOrNull { device ->
                device.name?.contains("RS5100", ignoreCase = true) == true
            } ?: adapter.bondedDevices.firstOrNull { device ->
                device.name?.contains("DS2278", ignoreCase = true) == true
            }

            if (device == null) {
                showToast(context, "지원되는 스캐너 기기를 찾을 수 없습니다.")
                return@thread
            }

            // The reflection fallback with channel 1 sits inside this try, so an error from either
            // socket path, from reflection or from connect reaches the single catch below.
            try {
                //SPP 소켓 생성
                socket = try {
                    device.createRfcommSocketToServiceRecord(sppUuid)
                } catch (e: IOException) {
                    // 실패 시 리플렉션으로 채널 1 소켓 생성
                    val m = device.javaClass.getMethod("createRfcommSocket", Int::class.javaPrimitiveType)
                    m.invoke(device, 1) as BluetoothSocket
                }
                // Discovery is cancelled before connect because an active device scan slows down
                // an RFCOMM link.
                adapter.cancelDiscovery()
                socket?.connect()
                inputStream = socket?.inputStream
                // The flag is set before startReading so the reader's loop condition passes on its
                // first check.
                isConnected = true
                showToast(context, "${device.name} 연결 성공")
                startReading()
            } catch (e: Exception) {
                Log.e("ZebraScannerReceiver", "연결 실패: ${e.message}")
                e.printStackTrace()
                showToast(context, "스캐너 연결 실패, 전원을 확인하세요")
                close()
            }
        }
    }

    /**
     * Zebra PDA 여부 검사
     */
    private fun isZebraPDA(): Boolean {
        // The manufacturer must match exactly, ignoring case, while the model only needs to
        // contain either two-letter marker anywhere in it.
        val manu = Build.MANUFACTURER
        val model = Build.MODEL
        return manu.equals("Zebra Technologies", true) &&
                (model.contains("TC", true) || model.contains("EC", true))
    }

    /**
     * 외부 Bluetooth 스캐너 데이터 수신
     */
    private fun startReading() {
        readThread = thread {
            val buffer = ByteArray(1024)
            val data = StringBuilder()

            try {
                while (!Thread.currentThread().isInterrupted && isConnected) {
                    // Blocks until bytes arrive; a null stream ends the loop.
                    val bytes = inputStream?.read(buffer) ?: break
                    if (bytes <= 0) continue

                    data.append(String(buffer, 0, bytes, Charsets.UTF_8))

                    // 줄 바꿈 단위로 파싱
                    while (data.indexOf("\r") != -1 || data.indexOf("\n") != -1) {
                        // Splits at the earlier of CR or LF. For "X1\r\n", idx is 2 and "X1" is
                        // published; the leftover "\n" yields an empty line, which is skipped.
                        val idx = minOf(
                            if (data.indexOf("\r") != -1) data.indexOf("\r") else Int.MAX_VALUE,
                            if (data.indexOf("\n") != -1) data.indexOf("\n") else Int.MAX_VALUE
                        )
                        val line = data.substring(0, idx).trim()
                        if (line.isNotEmpty()) _scanFlow.value = line
                        data.delete(0, idx + 1)
                    }
                }
            } catch (e: IOException) {
                // A failed read, including one caused by close closing the socket, clears all
                // connection state.
                close()
            }
        }
    }

    fun clear() {
        // Resetting to empty lets an identical next scan emit again.
        _scanFlow.value = ""
    }

    /**
     * interrupt alone does not wake a blocked read; closing the stream and socket does.
     */
    fun close() {
        try {
            readThread?.interrupt()
            readThread = null
            inputStream?.close()
            socket?.close()
        } catch (_: IOException) {
        } finally {
            // Runs in finally so the flag is cleared even if a close call throws.
            isConnected = false
        }
    }

    private fun showToast(context: Context, message: String) {
        // Posted to the main looper since callers here run on worker threads.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * True on the built-in scanner path even though no socket exists.
     */
    fun isScannerConnected(): Boolean = isConnected
}
