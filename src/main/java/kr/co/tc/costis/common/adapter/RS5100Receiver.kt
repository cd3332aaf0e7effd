/*
 * Connects to a paired Bluetooth serial scanner on a background thread and publishes each scanned
 * line through a StateFlow. connect finds a bonded device by name, opens an RFCOMM socket and then
 * calls startReading. startReading runs a second thread that splits the incoming text on CR or LF.
 * All state lives in this singleton and is shared by the connect thread, the reader thread and
 * callers of close. isConnected both blocks repeat connects and keeps the read loop running.
 * Errors are shown as Toasts posted to the main looper or written to the log.
 */
package kr.co.tc.costis.common.adapter

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothSocket
import android.content.Context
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

object RS5100Receiver {

    private var socket: BluetoothSocket? = null
    private var inputStream: InputStream? = null
    private var readThread: Thread? = null
    /**
     * Set true only after socket.connect succeeds, and reset in close's finally block; the read
     * loop exits once it reads false.
     */
    @Volatile private var isConnected = false

    private val uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB") //SPP UUID

    /**
     * A StateFlow skips a value equal to its current one, so scanning the same code twice in a row
     * emits only once unless clear runs in between.
     */
    private val _scanFlow = MutableStateFlow("")
    val scanFlow: StateFlow<String> = _scanFlow

    fun connect(context: Context) {
        // Returns without work once a link is up; call close before connecting again.
        if (isConnected) return
        thread {
            val adapter = BluetoothAdapter.getDefaultAdapter()
            if (adapter == null) {
                showToast(context, "블루투스를 지원하지 않는 기기입니다.")
                return@thread
            }
            if (!adapter.isEnabled) {
                showToast(context, "블루투스가 비활성화 되어있습니다.")
                return@thread
            }

            // Takes the first bonded device whose name contains the search text, ignoring case; a
            // null name compares as not true, so that device is skipped.
            val device = adapter.bondedDevices.find {
                it.name?.contains("RS5100", ignoreCase = true) == true
            }
            if (device == null) {
                showToast(context, "RS5100 기기를 찾을 수 없습니다. 페어링을 확인하세요.")
                return@thread
            }

            socket = try {
                device.createRfcommSocketToServiceRecord(uuid)
            } catch (e: IOException) { null }

            // This branch is reached only when the service-record call threw; it invokes
            // createRfcommSocket by reflection with channel 1.
            if (socket == null) {
                try {
                    val m = device.javaClass.getMethod(
                        "createRfcommSocket", Int::class.javaPrimitiveType
                    )
                    socket = m.invoke(device, 1) as BluetoothSocket
                } catch (e: Exception) {
                    Log.d("RS5100Receiver", "RS5100 소켓 생성 실패: ${e.message}")
                    e.printStackTrace()
                    return@thread
                }
            }

            try {
                // Discovery is cancelled first because an active device scan slows down an RFCOMM
                // connect.
                adapter.cancelDiscovery()
                socket?.connect()
                inputStream = socket?.inputStream
                // The flag is set before startReading so the reader's loop condition holds on its
                // first check.
                isConnected = true
                showToast(context, "RS5100 연결 성공")
                startReading()
            } catch (e: IOException) {
                Log.d("RS5100Receiver", "RS5100 연결 실패: ${e.message}")
                e.printStackTrace()
                close()
            }
        }
    }

    private fun startReading() {
        readThread = thread {
            val buffer = ByteArray(1024)
            val data = StringBuilder()
            try {
                while (!Thread.currentThread().isInterrupted && isConnected) {
                    // read blocks until bytes arrive; a null stream ends the loop.
                    val nRead = inputStream?.read(buffer) ?: break
                    if (nRead <= 0) continue
                    // Chunks pile up in data so a line split across two reads is joined before it
                    // is parsed.
                    data.append(String(buffer, 0, nRead, Charsets.UTF_8))
                    while (data.indexOf("\r") != -1 || data.indexOf("\n") !=-1) {
                        // Cuts at whichever of CR or LF comes first. For "ABC\r\nDEF", idx is 3
                        // and "ABC" is published. The leftover "\nDEF" then gives an empty line,
                        // which is skipped, and "DEF" waits for its terminator.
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
                // A failed read, for example after the socket is closed, runs the full teardown
                // and clears isConnected.
                close()
            }
        }
    }

    fun clear() {
        _scanFlow.value = ""
    }

    /**
     * May run on the reader thread or on a caller's thread; interrupt does not wake a blocked
     * read, but closing the stream and socket makes it throw.
     */
    fun close() {
        try {
            readThread?.interrupt()
            readThread = null
            inputStream?.close()
            socket?.close()
        } catch (_: IOException) {
        } finally {
            // In finally so the flag drops even when a close call throws.
            isConnected = false
        }
    }

    private fun showToast(context: Context, message: String) {
        // Posted to the main looper because connect and the reader run on worker threads, which
        // have no looper for a Toast.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }
}
