/*
 * Defines the app's main tabs, each pairing a string resource id for its label with a Material
 * icon vector. The constants run from Radio to Bluetooth, and that declaration order sets each
 * ordinal and the order of entries. Reordering them therefore changes both.
 */
package com.garnetro.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bluetooth
import androidx.compose.material.icons.filled.Headphones
import androidx.compose.material.icons.filled.LibraryMusic
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Radio
import androidx.compose.material.icons.filled.SmartDisplay
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.ui.graphics.vector.ImageVector
import com.garnetro.app.R

/**
 * labelRes is an Android string resource id from R.string, not the label text itself.
 */
internal enum class MainTab(
    val labelRes: Int,
    val icon: ImageVector,
) {
    Radio(R.string.tab_radio, Icons.Default.Radio),
    Tv(R.string.tab_tv, Icons.Default.LiveTv),
    Local(R.string.tab_local, Icons.Default.LibraryMusic),
    Videos(R.string.tab_videos, Icons.Default.VideoLibrary),
    YouTube(R.string.tab_youtube, Icons.Default.SmartDisplay),
    YandexMusic(R.string.tab_yandex_music, Icons.Default.Headphones),
    Bluetooth(R.string.tab_bluetooth, Icons.Default.Bluetooth),
}
