@file:Suppress("unused")

package com.garnetro.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Equalizer
import androidx.compose.material.icons.filled.FullscreenExit
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material.icons.filled.Sort
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.garnetro.app.R

/**
 * Each val here is created once, when the object is first used, and the same instance is reused
 * after that. Callers get a stable reference, so Compose can skip slots that receive it. The
 * strings are read by stringResource inside each lambda at composition time, so a language or
 * configuration change shows the current text rather than the text from first use.
 */
internal object ComposableSingletons_RadioScreenKt {
  internal val lambda_1396302095: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Equalizer, contentDescription = stringResource(R.string.cd_equalizer))
  }

  /**
   * This uses the same Sync glyph as lambda_114911084 but a different description, so screen
   * readers can tell the two scan actions apart.
   */
  internal val lambda_340443517: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Sync, contentDescription = stringResource(R.string.cd_scan_videos))
  }

  internal val lambda_114911084: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Sync, contentDescription = stringResource(R.string.cd_scan))
  }

  internal val lambda_37307183: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Refresh, contentDescription = stringResource(R.string.cd_reload_tab))
  }

  internal val lambda_1915712432: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Add, contentDescription = stringResource(R.string.cd_add))
  }

  internal val lambda_2108790218: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Settings, contentDescription = stringResource(R.string.cd_settings))
  }

  internal val lambda_1585392202: @Composable () -> Unit = {
    Text(text = stringResource(R.string.reset_title))
  }

  internal val lambda_746471477: @Composable () -> Unit = {
    Text(text = stringResource(R.string.reset_message))
  }

  /**
   * The RowScope receiver fits the content slot of Button or TextButton, which lays its children
   * out in a Row. These lambdas cannot be passed where a plain () -> Unit slot is expected, and
   * the reverse is also true.
   */
  internal val lambda_1757878461: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_reset))
  }

  internal val lambda_2126638523: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_cancel))
  }

  internal val lambda_54825421: @Composable () -> Unit = {
    Text(text = stringResource(R.string.youtube_search_title))
  }

  internal val lambda_532066202: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_search))
  }

  internal val lambda_1075672920: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_cancel))
  }

  internal val lambda_507193968: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_delete))
  }

  internal val lambda_1343648974: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_cancel))
  }

  internal val lambda_370725060: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Sort, contentDescription = stringResource(R.string.cd_sort))
  }

  /**
   * A null contentDescription makes accessibility services skip this icon, so the control that
   * holds it must carry its own label.
   */
  internal val lambda_1761437854: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Check, contentDescription = null)
  }

  internal val lambda_186068389: @Composable () -> Unit = {
    Text(text = stringResource(R.string.search))
  }

  /**
   * No description is given, so screen readers announce nothing for this icon; the search label
   * has to come from the surrounding field.
   */
  internal val lambda_422238212: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Search, contentDescription = null)
  }

  internal val lambda_1272313582: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Close, contentDescription = stringResource(R.string.cd_clear_search))
  }

  /**
   * The fixed White tint overrides LocalContentColor, so the icon stays white under every theme.
   * Whatever is drawn behind it must contrast with white.
   */
  internal val lambda_1391424287: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Fullscreen, contentDescription = stringResource(R.string.cd_fullscreen_video),
        tint = Color.White)
  }

  /**
   * This also uses the fixed White tint, so the exit icon looks the same as the enter icon on the
   * same background.
   */
  internal val lambda_1352744417: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.FullscreenExit, contentDescription = stringResource(R.string.cd_exit_fullscreen),
        tint = Color.White)
  }

  internal val lambda_2097202656: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.FullscreenExit, contentDescription = stringResource(R.string.cd_exit_fullscreen),
        tint = Color.White)
  }

  internal val lambda_840007394: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.SkipPrevious, contentDescription = stringResource(R.string.cd_previous))
  }

  internal val lambda_1196599563: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.SkipNext, contentDescription = stringResource(R.string.cd_next))
  }

  /**
   * The Close glyph also appears in lambda_1272313582. Only the description tells closing the
   * player apart from clearing the search.
   */
  internal val lambda_1730106892: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Close, contentDescription = stringResource(R.string.cd_close_player))
  }

  internal val lambda_1711804040: @Composable () -> Unit = {
    Text(text = stringResource(R.string.app_color_title))
  }

  internal val lambda_900444497: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_done))
  }

  internal val lambda_349396539: @Composable () -> Unit = {
    Text(text = stringResource(R.string.settings_title))
  }

  internal val lambda_1243876734: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_done))
  }

  internal val lambda_1994132782: @Composable () -> Unit = {
    Text(text = stringResource(R.string.reconnect_title))
  }

  internal val lambda_1809096455: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_cancel))
  }

  internal val lambda_714406926: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.bt_change_player))
  }

  internal val lambda_1501177704: @Composable () -> Unit = {
    Text(text = stringResource(R.string.bt_player_title))
  }

  internal val lambda_683846399: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_cancel))
  }

  internal val lambda_239737986: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.bt_clear_player))
  }

  internal val lambda_659131153: @Composable () -> Unit = {
    Text(text = stringResource(R.string.tabs_title))
  }

  internal val lambda_898022000: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.KeyboardArrowUp, contentDescription = stringResource(R.string.cd_move_up))
  }

  internal val lambda_1876412391: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.KeyboardArrowDown, contentDescription = stringResource(R.string.cd_move_down))
  }

  internal val lambda_1424919144: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_done))
  }

  internal val lambda_511253775: @Composable () -> Unit = {
    Text(text = stringResource(R.string.language_title))
  }

  internal val lambda_1161136874: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_cancel))
  }

  internal val lambda_447147479: @Composable () -> Unit = {
    Text(text = stringResource(R.string.field_name))
  }

  internal val lambda_942705646: @Composable () -> Unit = {
    Text(text = stringResource(R.string.field_type))
  }

  internal val lambda_1676265857: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_cancel))
  }
}
