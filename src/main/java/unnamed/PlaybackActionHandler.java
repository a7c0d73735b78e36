/*
 * Routes one-argument UI callbacks to the playback view model, the main activity, the equalizer
 * and the track selection model. The kind value, fixed at construction, picks a branch in invoke;
 * that branch casts the inherited receiver and the argument to the types it needs. Most branches
 * do one of three things: save a setting to preferences and mirror it in a StateCell, replace a
 * state snapshot through its copy method, or start playback. The two edit branches save the
 * changed station or channel to its registry, reload the list into state, and restart playback
 * when that item is the one playing.
 */
package unnamed;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;

import com.garnetro.app.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Function reference adapter; kind selects which operation runs on the receiver.
public final class PlaybackActionHandler
    extends AdaptedFunction implements ClickCallback {
  /**
   * Set once in the constructor; any value outside the listed cases falls through to the equalizer
   * on/off branch.
   */
  public final byte kind;
  /**
   * The first six arguments go unchanged to AdaptedFunction; only b is kept here, as kind.
   */
  public PlaybackActionHandler(int i, Object p1, Class p2, String p3, String p4, int p5, byte b) {
    super(i, p1, p2, p3, p4, p5);
    this.kind = b;
  }

  /**
   * A kind paired with the wrong receiver or argument type fails with ClassCastException. Every
   * branch returns UnitValue.VALUE except kind 0, which returns the dispatcher's result.
   */
  @Override
  public final Object invoke(Object p0) {
						switch (kind) {
							case 0: {
								return ((ActionDispatcher) (DispatchTarget) receiver).dispatch((ActionRequest) p0);
							}
							case 1: {
								((ErrorHandler) receiver).onError((Throwable) p0);
								return UnitValue.VALUE;
							}
							case 7: {
								RadioStation s = (RadioStation) p0;
								MainActivity activity = (MainActivity) receiver;
								// Only stations that are not already favorites reach the
								// confirmation; for a favorite nothing happens. Kind 25 differs
								// only in passing 1 instead of 0 to PendingStationAction.
								if (!activity.player().isFavorite(s.id)) {
									activity.confirmAndPlay(s, new PendingStationAction(activity, s, (byte) 0));
								}
								return UnitValue.VALUE;
							}
							case 25: {
								RadioStation s = (RadioStation) p0;
								MainActivity activity = (MainActivity) receiver;
								if (!activity.player().isFavorite(s.id)) {
									activity.confirmAndPlay(s, new PendingStationAction(activity, s, (byte) 1));
								}
								return UnitValue.VALUE;
							}
							case 2: {
								// p0 is a preset index narrowed to short, so a value above 32767
								// wraps around.
								int intValue = ((Number) p0).intValue();
								Equalizer equalizer = EqualizerControl.equalizer;
								// With no equalizer the preset is ignored and the state is left as
								// it was.
								if (equalizer != null) {
									equalizer.usePreset((short) intValue);
									StateCell state = EqualizerControl.state;
									EqualizerState value = (EqualizerState) state.getValue();
									Iterable bands = (Iterable) ((EqualizerState) state.getValue()).bands;
									// usePreset changes the band levels inside the equalizer, so
									// each band is copied, in order, with its level read back from
									// it before the list is stored.
									ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(bands, 10));
									for (EqualizerBand band : (Iterable<EqualizerBand>) bands) {
										list.add(EqualizerBand.copy(band, equalizer.getBandLevel((short) band.band)));
									}
									state.setState(null, EqualizerState.copy(value, false, list, 11));
								}
								return UnitValue.VALUE;
							}
							case 13: {
								TrackSelectionModel model = (TrackSelectionModel) receiver;
								// Replaces the selected track in the current snapshot; kind 14
								// does the same for the video.
								model.update(TrackSelectionState.copy((TrackSelectionState) model.state.getValue(), (LocalTrack) p0, null, 2));
								return UnitValue.VALUE;
							}
							case 14: {
								TrackSelectionModel model = (TrackSelectionModel) receiver;
								model.update(TrackSelectionState.copy((TrackSelectionState) model.state.getValue(), null, (LocalVideo) p0, 1));
								return UnitValue.VALUE;
							}
							case 3: {
								PlaybackViewModel vm = (PlaybackViewModel) receiver;
								// Kind 4 runs the same clear-then-play pair when an edited channel
								// that is playing gets a new stream URL.
								vm.tvHistory.clear();
								vm.playTvChannel((TvChannel) p0);
								return UnitValue.VALUE;
							}
							case 15: {
								MainActivity activity = (MainActivity) receiver;
								Language selected = (Language) p0;
								// Choosing the language already in effect does nothing, so the
								// activity is recreated only on a real change.
								if (selected != Startup.currentLanguage(activity)) {
									// Mode 0 is MODE_PRIVATE; the saved value is the enum
									// constant's name().
									activity.getSharedPreferences("garnetro_language", 0)
										.edit()
										.putString("language", selected.name())
										.apply();
									// recreate runs right after apply(), whose disk write is
									// asynchronous, but the in-memory preferences already hold the
									// new value.
									activity.recreate();
								}
								return UnitValue.VALUE;
							}
							case 10: {
								((PlaybackViewModel) receiver).radioList = (List) p0;
								return UnitValue.VALUE;
							}
							case 12: {
								((PlaybackViewModel) receiver).videoFilter = (List) p0;
								return UnitValue.VALUE;
							}
							case 26: {
								((PlaybackViewModel) receiver).radioSuggestions = (List) p0;
								return UnitValue.VALUE;
							}
							case 11: {
								((PlaybackViewModel) receiver).radioFavorites = (List) p0;
								return UnitValue.VALUE;
							}
							case 9: {
								long longValue = ((Number) p0).longValue();
								PlaybackViewModel vm = (PlaybackViewModel) receiver;
								AudioPlayer player = vm.radioPlayer;
								// With no radio player the seek is skipped, but the state still
								// records the new position.
								if (player != null) {
									player.seekTo(longValue);
								}
								StateCell state = vm.radioState;
								state.setState(null,
									RadioState.copy((RadioState) state.getValue(), null, null, false, false, longValue, 0L, null, false, null, null,
									1007));
								return UnitValue.VALUE;
							}
							case 24: {
								long longValue = ((Number) p0).longValue();
								PlaybackViewModel vm = (PlaybackViewModel) receiver;
								VideoPlayer player = vm.videoPlayer;
								// Unlike kind 9, videoPlayer is not checked for null here; the
								// seek stays within the current item.
								player.seekTo(player.currentItemIndex(), longValue, false);
								StateCell state = vm.videoState;
								state.setState(null, VideoState.copy((VideoState) state.getValue(), null, null, false, false, longValue, 0L, null, 111));
								return UnitValue.VALUE;
							}
							case 16: {
								int intValue = ((Number) p0).intValue();
								PlaybackViewModel vm = (PlaybackViewModel) receiver;
								// Kinds 16, 17, 18, 21 and 22 write the preference and then
								// publish the same value to the matching StateCell; kind 20 only
								// writes the preference.
								vm.prefs.edit().putInt("reconnect_minutes", intValue).apply();
								StateCell state = vm.reconnectMinutes;
								Integer integer = intValue;
								state.setState(null, integer);
								return UnitValue.VALUE;
							}
							case 17: {
								Boolean value = (Boolean) p0;
								boolean booleanValue = value;
								PlaybackViewModel vm = (PlaybackViewModel) receiver;
								vm.prefs.edit().putBoolean("switch_to_next_on_failure", booleanValue).apply();
								vm.switchOnFailure.setState(null, value);
								return UnitValue.VALUE;
							}
							case 18: {
								Boolean value = (Boolean) p0;
								boolean booleanValue = value;
								PlaybackViewModel vm = (PlaybackViewModel) receiver;
								vm.prefs.edit().putBoolean("auto_play_on_start", booleanValue).apply();
								vm.autoPlayOnStart.setState(null, value);
								return UnitValue.VALUE;
							}
							case 21: {
								Boolean value = (Boolean) p0;
								boolean booleanValue = value;
								PlaybackViewModel vm = (PlaybackViewModel) receiver;
								vm.prefs.edit().putBoolean("volume_leveling", booleanValue).apply();
								vm.volumeLeveling.setState(null, value);
								// Volume leveling is also copied into the static
								// VolumeLeveler.enabled flag.
								VolumeLeveler.enabled = booleanValue;
								return UnitValue.VALUE;
							}
							case 22: {
								Boolean value = (Boolean) p0;
								boolean booleanValue = value;
								PlaybackViewModel vm = (PlaybackViewModel) receiver;
								vm.prefs.edit().putBoolean("picture_in_picture", booleanValue).apply();
								vm.pictureInPicture.setState(null, value);
								return UnitValue.VALUE;
							}
							case 20: {
								String playerApp = (String) p0;
								((PlaybackViewModel) receiver).settings.preferences.edit().putString("player_app", playerApp).apply();
								return UnitValue.VALUE;
							}
							case 19: {
								StartupSource source = (StartupSource) p0;
								PlaybackViewModel vm = (PlaybackViewModel) receiver;
								// Only the first startup source is considered.
								if (!vm.startupHandled) {
									// The flag is set before auto-play is checked. When auto-play
									// is off, the first source is dropped and every later source
									// is ignored as well.
									vm.startupHandled = true;
									if ((Boolean) vm.autoPlayOnStart.getValue()) {
										vm.startupSource = source;
										// If the radio player does not exist yet, the source is
										// only stored and auto-play is not started here.
										if (vm.radioPlayer != null) {
											vm.startAutoPlay();
										}
									}
								}
								return UnitValue.VALUE;
							}
							case 5: {
								((PlaybackViewModel) receiver).playRadioStation((RadioStation) p0);
								return UnitValue.VALUE;
							}
							case 23: {
								((PlaybackViewModel) receiver).playVideoStation((RadioStation) p0);
								return UnitValue.VALUE;
							}
							case 6: {
								((PlaybackViewModel) receiver).playRadioStation((RadioStation) p0);
								return UnitValue.VALUE;
							}
							case 8: {
								((PlaybackViewModel) receiver).activityVisible.setState(null, (Boolean) p0);
								return UnitValue.VALUE;
							}
							case 27: {
								MainActivity activity = (MainActivity) receiver;
								activity.displayConfig = (DisplayConfig) p0;
								activity.applyDisplayConfig();
								return UnitValue.VALUE;
							}
							case 28: {
								PlaybackViewModel vm = (PlaybackViewModel) receiver;
								RadioStation edited = (RadioStation) p0;
								StationRegistry registry = vm.registry;
								StateCell state = vm.radioState;
								String genre = edited.genre;
								String name = edited.name;
								// An edit with a blank name or genre is dropped with no change.
								// Name, group and genre are trimmed, and a blank group becomes
								// "Custom"; a group of "  " is saved as "Custom".
								if (!StringExtensions.isBlank(name) && !StringExtensions.isBlank(genre)) {
									String trimmedName = StringExtensions.trim(name).toString();
									String trimmedGroup = StringExtensions.trim(edited.group).toString();
									RadioStation updated = RadioStation.copy(edited, trimmedName,
										!StringExtensions.isBlank(trimmedGroup) ? trimmedGroup : "Custom",
										StringExtensions.trim(genre).toString(), 1);
									String id = updated.id;
									// Finds the pre-edit station by id in the current state; found
									// is null if no station has that id.
									Iterator iterator = ((Iterable) ((RadioState) state.getValue()).stations).iterator();
									Object found;
									do {
										if (!iterator.hasNext()) {
											found = null;
											break;
										}
										found = iterator.next();
									} while (!Equality.areEqual(((RadioStation) found).id, id));
									RadioStation oldStation = (RadioStation) found;
									// Ids with this prefix live in the registry's custom list. The
									// matching entry is replaced in place, so order is kept, and
									// an id not in the list leaves the list unchanged. Any other
									// id is stored as an override.
									if (StringMatching.startsWith(id, "custom_", false)) {
										Iterable custom = (Iterable) registry.customStations();
										ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(custom, 10));
										for (RadioStation s : (Iterable<RadioStation>) custom) {
											if (Equality.areEqual(s.id, id)) {
												s = updated;
											}
											list.add(s);
										}
										registry.saveCustomStations(list);
									} else {
										Map overrides = registry.overrides();
										Map merged;
										// An empty map gives a singleton map. Otherwise a
										// LinkedHashMap copy is made, so put replaces an existing
										// override in its position or appends a new one.
										if (overrides.isEmpty()) {
											merged = Collections.singletonMap(id, updated);
										} else {
											LinkedHashMap copy = new LinkedHashMap<>(overrides);
											copy.put(id, updated);
											merged = copy;
										}
										PreferenceStore store = registry.store;
										Iterable values = (Iterable) merged.values();
										ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(values, 10));
										for (RadioStation s : (Iterable<RadioStation>) values) {
											list.add(StationRegistry.serialize(s));
										}
										// All overrides, not just this one, are serialized and
										// joined into the single station_overrides string.
										store.putString("station_overrides", CollectionText.join(list));
									}
									// Reloads the station list from the registry so state shows
									// the saved edit.
									state.setState(null,
										RadioState.copy((RadioState) state.getValue(), registry.allStations(), null, false, false, 0L, 0L, null, false, null, null,
										1022));
									// Playback restarts only if the edited station is selected, is
									// playing and its genre changed. If oldStation is null, the
									// old genre counts as null, so any genre triggers the restart.
									if (id.equals(((RadioState) state.getValue()).selectedId) && ((RadioState) state.getValue()).isPlaying
											&& !Equality.areEqual(oldStation != null ? oldStation.genre : null, updated.genre)) {
										vm.playRadioStation(updated);
									}
								}
								return UnitValue.VALUE;
							}
							case 4: {
								PlaybackViewModel vm = (PlaybackViewModel) receiver;
								TvChannel edited = (TvChannel) p0;
								ChannelRegistry registry = vm.channelRegistry;
								StateCell state = vm.tvState;
								String streamUrl = edited.streamUrl;
								String name = edited.name;
								// Same steps as kind 28, with streamUrl in place of genre, the
								// custom_tv_ prefix and the channel_overrides key.
								if (!StringExtensions.isBlank(name) && !StringExtensions.isBlank(streamUrl)) {
									String trimmedName = StringExtensions.trim(name).toString();
									String trimmedGroup = StringExtensions.trim(edited.group).toString();
									TvChannel updated = TvChannel.copy(edited, trimmedName,
										!StringExtensions.isBlank(trimmedGroup) ? trimmedGroup : "Custom",
										StringExtensions.trim(streamUrl).toString());
									String id = updated.id;
									Iterator iterator = ((Iterable) ((TvState) state.getValue()).channels).iterator();
									Object found;
									do {
										if (!iterator.hasNext()) {
											found = null;
											break;
										}
										found = iterator.next();
									} while (!Equality.areEqual(((TvChannel) found).id, id));
									TvChannel oldChannel = (TvChannel) found;
									if (StringMatching.startsWith(id, "custom_tv_", false)) {
										Iterable custom = (Iterable) registry.customChannels();
										ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(custom, 10));
										for (TvChannel ch : (Iterable<TvChannel>) custom) {
											if (Equality.areEqual(ch.id, id)) {
												ch = updated;
											}
											list.add(ch);
										}
										registry.saveCustomChannels(list);
									} else {
										Map overrides = registry.overrides();
										Map merged;
										if (overrides.isEmpty()) {
											merged = Collections.singletonMap(id, updated);
										} else {
											LinkedHashMap copy = new LinkedHashMap<>(overrides);
											copy.put(id, updated);
											merged = copy;
										}
										PreferenceStore store = registry.store;
										Iterable values = (Iterable) merged.values();
										ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(values, 10));
										for (TvChannel ch : (Iterable<TvChannel>) values) {
											list.add(ChannelRegistry.serialize(ch));
										}
										store.putString("channel_overrides", CollectionText.join(list));
									}
									state.setState(null, TvState.copy((TvState) state.getValue(), registry.allChannels(), null, false, false, null, false, 62));
									// The restart clears tvHistory first, as kind 3 does, and
									// happens only when the stream URL changed.
									if (id.equals(((TvState) state.getValue()).selectedId) && ((TvState) state.getValue()).isPlaying
											&& !Equality.areEqual(oldChannel != null ? oldChannel.streamUrl : null, updated.streamUrl)) {
										vm.tvHistory.clear();
										vm.playTvChannel(updated);
									}
								}
								return UnitValue.VALUE;
							}
							default: {
								// Reached by every unlisted kind. p0 must be a non-null Boolean,
								// because unboxing null throws NullPointerException.
								boolean booleanValue = (Boolean) p0;
								AudioEffect effect = EqualizerControl.equalizer;
								// With no equalizer neither the effect nor the state changes;
								// otherwise both get the same enabled flag.
								if (effect != null) {
									effect.setEnabled(booleanValue);
									StateCell state = EqualizerControl.state;
									state.setState(null, EqualizerState.copy((EqualizerState) state.getValue(), booleanValue, null, 13));
								}
								return UnitValue.VALUE;
							}
						}
					}
}
