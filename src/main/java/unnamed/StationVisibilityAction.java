/*
 * Handles a removal request for one item id, with the byte mode picking the kind: a radio station,
 * a TV channel, or a generic removal or deletion on the view model. Each path first asks the view
 * model whether the id is read-only, and if so only returns UnitValue.INSTANCE. For stations and
 * channels, user-added entries are dropped from the repository's custom list, while built-in ones
 * are hidden by adding the id to a string set in the local store. Then the view model is told of
 * the removal, playback is stopped if that item is current, and the state's list is rebuilt from
 * the repository.
 */
package unnamed;

import com.garnetro.app.MainActivity;

import java.util.ArrayList;

public final class StationVisibilityAction implements ClickCallback {
    /**
     * Selects the branch in apply: 0 for radio, 1 for TV, 2 for removeItem; any other value falls
     * through to deleteItem.
     */
    public final byte mode;
    public final MainActivity activity;

    public StationVisibilityAction(MainActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object apply(Object value) {
        switch(this.mode) {
            case 0: {
                // value must be a String id; any other type fails the cast with
                // ClassCastException.
                String id = (String) value;
                int flags = MainActivity.FLAGS;
                boolean readOnly = this.activity.getViewModel().isReadOnly(id);
                if(!readOnly) {
                    PlaybackViewModel viewModel = this.activity.getViewModel();
                    MutableState2 radioState = viewModel.radioState;
                    RadioStationRepository repository = viewModel.stationRepository;
                    // Ids with the "custom_" prefix are removed by rewriting the custom list
                    // without each entry whose id matches, so duplicates of that id all go.
                    if(StringPrefix.startsWith(id, "custom_", false)) {
                        Iterable stations = (Iterable) repository.getCustomStations();
                        ArrayList remaining = new ArrayList();
                        for(Object obj: stations) {
                            RadioStation station = (RadioStation) obj;
                            if(!StringEqualityHelper.areEqual(station.id, id)) {
                                remaining.add(obj);
                            }
                        }

                        repository.setCustomStations(remaining);
                    }
                    else {
                        LocalMediaStore store = repository.store;
                        // Built-in stations are not deleted: the "hidden_default_stations" set is
                        // read, combined with id through SetUtils.plus and written back under the
                        // same key.
                        store.putStringSet("hidden_default_stations", SetUtils.plus(store.getStringSet("hidden_default_stations"), id));
                    }

                    viewModel.onItemRemoved(MediaSource.Radio, id);
                    // Compares against currentStationId before any state update, so the check sees
                    // the station that was playing.
                    boolean isCurrent = id.equals(((RadioState) radioState.getValue()).currentStationId);
                    if(isCurrent) {
                        viewModel.playbackTimer.cancel();
                        PlaybackController controller = viewModel.controller;
                        if(controller != null) {
                            controller.stop();
                        }

                        // When the removed station was playing, the timer is cancelled, the
                        // controller (if any) is stopped and the state is rewritten. The refresh
                        // below reads radioState.getValue() again, so it builds on this update.
                        radioState.updateState(null, RadioState.copy(((RadioState) radioState.getValue()), null, null, false, false, 0L, 0L, null, false, null, null, 829));
                    }

                    // Re-reads the station list from the repository after the change above and
                    // stores it in the state.
                    radioState.updateState(null, RadioState.copy(((RadioState) radioState.getValue()), repository.getStations(), null, false, false, 0L, 0L, null, false, null, null, 1022));
                }

                return UnitValue.INSTANCE;
            }
            case 1: {
                String id = (String) value;
                int flags = MainActivity.FLAGS;
                boolean readOnly = this.activity.getViewModel().isReadOnly(id);
                if(!readOnly) {
                    PlaybackViewModel viewModel = this.activity.getViewModel();
                    MutableState2 tvState = viewModel.tvState;
                    ChannelRepository repository = viewModel.channelRepository;
                    // TV ids with the "custom_tv_" prefix leave the custom channel list; others
                    // are hidden through "hidden_default_channels", the same way as stations.
                    if(StringPrefix.startsWith(id, "custom_tv_", false)) {
                        Iterable channels = (Iterable) repository.getCustomChannels();
                        ArrayList remaining = new ArrayList();
                        for(Object obj: channels) {
                            TvChannel channel = (TvChannel) obj;
                            if(!StringEqualityHelper.areEqual(channel.id, id)) {
                                remaining.add(obj);
                            }
                        }

                        repository.setCustomChannels(remaining);
                    }
                    else {
                        LocalMediaStore store = repository.store;
                        store.putStringSet("hidden_default_channels", SetUtils.plus(store.getStringSet("hidden_default_channels"), id));
                    }

                    viewModel.onItemRemoved(MediaSource.Tv, id);
                    // Stops channel playback through stopTvPlayback before the channel list is
                    // rebuilt.
                    if(id.equals(((TvState) tvState.getValue()).currentChannelId)) {
                        viewModel.stopTvPlayback();
                    }

                    tvState.updateState(null, TvState.copy(((TvState) tvState.getValue()), repository.getChannels(), null, false, false, null, false, 62));
                }

                return UnitValue.INSTANCE;
            }
            case 2: {
                String id = (String) value;
                int flags = MainActivity.FLAGS;
                // Mode 2 and the default case hand the work to the view model, still guarded by
                // isReadOnly.
                if(!this.activity.getViewModel().isReadOnly(id)) {
                    this.activity.getViewModel().removeItem(id);
                }

                return UnitValue.INSTANCE;
            }
        }

        String id = (String) value;
        int flags = MainActivity.FLAGS;
        if(!this.activity.getViewModel().isReadOnly(id)) {
            this.activity.getViewModel().deleteItem(id);
        }

        return UnitValue.INSTANCE;
    }
}
