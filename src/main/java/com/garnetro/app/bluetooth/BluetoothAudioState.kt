package com.garnetro.app.bluetooth

import android.graphics.Bitmap
import android.net.Uri

// =====================================================================
// Состояние BT-аудио: статус соединения и метаданные трека.
// =====================================================================
data class BluetoothAudioState(
    val status: Status = Status.Idle,

    // Метаданные трека
    val title: String? = null,
    val artist: String? = null,
    val album: String? = null,
    val artworkBitmap: Bitmap? = null,
    val artworkUri: Uri? = null,
    val isPlaying: Boolean = false,
    /** Телефон отключён. */
    val phoneDisconnected: Boolean = false
) {
    /** Заблокировано: соединение установлено, но телефон отключён. */
    val isBlocked: Boolean get() = status == Status.Connected && phoneDisconnected

    /**
     * Only Connected together with phoneDisconnected makes isBlocked true; any other status never
     * blocks.
     */
    enum class Status { Idle, Connecting, Unavailable, Connected }
}
