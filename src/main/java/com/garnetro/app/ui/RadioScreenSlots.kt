/*
 * Holds ready-made composable slot lambdas that fill the icon, title, label and button-content
 * parameters of a screen's toolbar, dialogs, player controls and text fields. Each lambda only
 * draws one Material Icon or one Text, and reads its string through stringResource when it is
 * composed, so the text follows the current locale and configuration. Lambdas typed as plain () ->
 * Unit fit title, text, label and icon slots, while those with a RowScope receiver match the
 * content slot of Material3 buttons. No state is shared and no call order is needed; any slot can
 * be passed on its own.
 */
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
 * Keeping the slots as vals on an object means each lambda is created once, when the object is
 * first used, and the same instance is handed out on every recomposition instead of a new lambda
 * for each call site.
 */
internal object RadioScreenSlots {
  /**
   * A non-null contentDescription makes a screen reader announce this icon. Icons without a tint
   * argument take the surrounding content colour.
   */
  internal val equalizerIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Equalizer, contentDescription = stringResource(R.string.cd_equalizer))
  }

  /**
   * This uses the same Sync glyph as scanMusicIcon but a different description, so screen
   * readers can tell the two scan actions apart.
   */
  internal val scanVideosIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Sync, contentDescription = stringResource(R.string.cd_scan_videos))
  }

  internal val scanMusicIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Sync, contentDescription = stringResource(R.string.cd_scan))
  }

  internal val reloadIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Refresh, contentDescription = stringResource(R.string.cd_reload_tab))
  }

  internal val addIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Add, contentDescription = stringResource(R.string.cd_add))
  }

  internal val settingsIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Settings, contentDescription = stringResource(R.string.cd_settings))
  }

  /**
   * The title and message slots have no receiver, so they suit dialog title and text parameters.
   * The RowScope ones below do not fit there.
   */
  internal val resetTitle: @Composable () -> Unit = {
    Text(text = stringResource(R.string.reset_title))
  }

  internal val resetMessage: @Composable () -> Unit = {
    Text(text = stringResource(R.string.reset_message))
  }

  /**
   * The RowScope receiver matches the content lambda of Material3 buttons, so this label can be
   * passed straight in as a button's content.
   */
  internal val resetText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_reset))
  }

  /**
   * Every cancel label in this object resolves R.string.action_cancel. Each dialog still has its
   * own val, so one dialog's wording can change without touching the others.
   */
  internal val resetCancelText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_cancel))
  }

  internal val youTubeSearchTitle: @Composable () -> Unit = {
    Text(text = stringResource(R.string.youtube_search_title))
  }

  internal val youTubeSearchText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_search))
  }

  internal val youTubeSearchCancelText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_cancel))
  }

  internal val deleteText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_delete))
  }

  internal val deleteCancelText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_cancel))
  }

  internal val sortIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Sort, contentDescription = stringResource(R.string.cd_sort))
  }

  /**
   * A null description marks the check mark as decorative, so screen readers skip it. Its meaning
   * has to come from the text next to it.
   */
  internal val checkIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Check, contentDescription = null)
  }

  /**
   * Text used as a text-field label, the same way nameLabel and typeLabel are.
   */
  internal val searchLabel: @Composable () -> Unit = {
    Text(text = stringResource(R.string.search))
  }

  /**
   * The search glyph also has a null description, so the field's label is what gets announced.
   * clearSearchIcon, by contrast, is described because it is an action in its own right.
   */
  internal val searchIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Search, contentDescription = null)
  }

  internal val clearSearchIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Close, contentDescription = stringResource(R.string.cd_clear_search))
  }

  /**
   * The tint is fixed to white instead of following the theme's content colour, so the glyph stays
   * white whatever colours the theme supplies. Both exit-fullscreen icons below do the same.
   */
  internal val fullscreenIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Fullscreen, contentDescription = stringResource(R.string.cd_fullscreen_video),
        tint = Color.White)
  }

  /**
   * This slot is identical to videoExitFullscreenIcon: same glyph, description and tint. Because
   * they are separate vals, the TV and video variants can be changed independently.
   */
  internal val tvExitFullscreenIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.FullscreenExit, contentDescription = stringResource(R.string.cd_exit_fullscreen),
        tint = Color.White)
  }

  internal val videoExitFullscreenIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.FullscreenExit, contentDescription = stringResource(R.string.cd_exit_fullscreen),
        tint = Color.White)
  }

  /**
   * Previous and next use the skip glyphs with their own descriptions, so each control is
   * announced on its own terms.
   */
  internal val previousIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.SkipPrevious, contentDescription = stringResource(R.string.cd_previous))
  }

  internal val nextIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.SkipNext, contentDescription = stringResource(R.string.cd_next))
  }

  /**
   * The Close glyph also appears in clearSearchIcon. Only the description tells closing the
   * player apart from clearing the search.
   */
  internal val closePlayerIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Close, contentDescription = stringResource(R.string.cd_close_player))
  }

  internal val appColorTitle: @Composable () -> Unit = {
    Text(text = stringResource(R.string.app_color_title))
  }

  /**
   * appColorDoneText, settingsDoneText and tabsDoneText all show R.string.action_done, but each
   * can be changed without affecting the others.
   */
  internal val appColorDoneText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_done))
  }

  internal val settingsTitle: @Composable () -> Unit = {
    Text(text = stringResource(R.string.settings_title))
  }

  internal val settingsDoneText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_done))
  }

  internal val reconnectTitle: @Composable () -> Unit = {
    Text(text = stringResource(R.string.reconnect_title))
  }

  internal val reconnectCancelText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_cancel))
  }

  /**
   * This label and clearPlayerText, together with playerAppTitle, read strings under the bt_
   * prefix.
   */
  internal val changePlayerText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.bt_change_player))
  }

  internal val playerAppTitle: @Composable () -> Unit = {
    Text(text = stringResource(R.string.bt_player_title))
  }

  internal val playerAppCancelText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_cancel))
  }

  internal val clearPlayerText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.bt_clear_player))
  }

  internal val tabsTitle: @Composable () -> Unit = {
    Text(text = stringResource(R.string.tabs_title))
  }

  /**
   * The up and down arrows each have their own description, so a screen reader can tell the two
   * move buttons apart even though the glyphs mirror each other.
   */
  internal val moveUpIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.KeyboardArrowUp, contentDescription = stringResource(R.string.cd_move_up))
  }

  internal val moveDownIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.KeyboardArrowDown, contentDescription = stringResource(R.string.cd_move_down))
  }

  internal val tabsDoneText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_done))
  }

  internal val languageTitle: @Composable () -> Unit = {
    Text(text = stringResource(R.string.language_title))
  }

  internal val languageCancelText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_cancel))
  }

  /**
   * nameLabel and typeLabel have no receiver, which suits a text field's label slot.
   */
  internal val nameLabel: @Composable () -> Unit = {
    Text(text = stringResource(R.string.field_name))
  }

  internal val typeLabel: @Composable () -> Unit = {
    Text(text = stringResource(R.string.field_type))
  }

  /**
   * This is the last of the cancel labels. It shows the same action_cancel text as the others.
   */
  internal val editCancelText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_cancel))
  }
}
