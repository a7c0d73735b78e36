/*
 * Loads and saves radio stations in a string-set preference store. It combines a fixed default
 * list, per-id overrides of defaults, a set of hidden default ids, and user-added custom stations.
 * Each station is a single delimited string, and entries that do not split into three or four
 * fields are dropped on load. loadVisibleStations merges these into visible defaults, each
 * replaced by any override with the same id, followed by the sorted custom stations. Only the
 * custom set is written here; the override and hidden sets are only read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Persistence for the station lists: the defaults plus any user-added ones,
 * kept in a preference set. Each station is stored as id|||name|||category|||url.
 */
public final class RadioStationRepository {
    /**
     * Every load and save in this class goes through string sets of this one store.
     */
    public final LocalMediaStore prefs;

    public RadioStationRepository(AppComponent appComponent) {
        prefs = appComponent.openStore("garnetro_stations");
    }

    /**
     * Built-in stations in display order. loadVisibleStations filters and overrides them by id,
     * but never changes this list.
     */
    public static final List<RadioStation> defaultStations = ArrayUtils.listOf(new RadioStation[]{
        new RadioStation("radio_van", "Radio Van", "Pop (Armenia)", "https://de.auroramedia.am/radiovan?rp_source=1"),
        new RadioStation("radio_van_hls", "Radio Van (alt feed)", "Pop (Armenia)", "https://hls-01-radiovan.webcaramba.com/radiovan/playlist.m3u8"),
        new RadioStation("public_radio_armenia", "Public Radio of Armenia", "News/Public (Armenia)", "https://eu1.stream4cast.com/proxy/publicra/stream"),
        new RadioStation("radio_aurora", "Radio Aurora", "Pop/Top 40 (Armenia)", "https://de.auroramedia.am/aurora2.mp3?rp_source=1"),
        new RadioStation("kiss_fm", "Kiss FM", "Pop/Top 40 (Armenia)", "https://de.auroramedia.am/kissfm.mp3"),
        new RadioStation("radio_yerevan", "Radio Yerevan", "Pop/Top 40 (Armenia)", "https://eu1.stream4cast.com/proxy/arradioi/stream?1789562318006"),
        new RadioStation("autoradio", "AutoRadio", "Pop (Armenia)", "https://de.auroramedia.am/autoradio?rp_source=1"),
        new RadioStation("alpha_radio", "AlphaRadio", "Pop (Armenia)", "https://rusradioreg.webcaramba.com/yerevan.rusradio128.mp3"),
        new RadioStation("hay_radio", "HayRadio", "Armenian music", "https://audio.cloudrad.io/2b1dbf78/live?_=0.022246974052117174"),
        new RadioStation("fm_105_5", "FM 105.5", "Pop (Armenia)", "https://audio.cloudrad.io/3745421d/live?ver=98066"),
        new RadioStation("jazz_fm", "Jazz FM", "Jazz (Armenia)", "https://de.auroramedia.am/jazz.mp3"),
        new RadioStation("radio_marshall", "Radio Marshall", "Armenian music", "https://eu.stream4cast.com/proxy/marshallfm/stream"),
        new RadioStation("europa_plus", "Europa Plus", "Pop/Top 40", "https://hls-02-europaplus.emgsound.ru/11/112/playlist.m3u8"),
        new RadioStation("lav_radio", "Lav Radio", "Pop (Armenia)", "https://eu.stream4cast.com/proxy/lavradio/stream"),
        new RadioStation("lav_radio_mix", "Lav Radio MIX", "Pop (MIX)", "https://eu.stream4cast.com/proxy/lavradiomix/stream"),
        new RadioStation("xfm_radio", "XFM Radio", "Pop", "https://eu.stream4cast.com/proxy/xfmradio/stream"),
        new RadioStation("mfm_radio", "MFM Radio", "Pop", "https://eu.stream4cast.com/proxy/mfmradio/stream"),
        new RadioStation("radio_energy", "Radio Energy", "Pop", "https://eu.stream4cast.com/proxy/energyfm/stream"),
        new RadioStation("radio_jan", "Radio Jan", "Pop (Armenia)", "http://s7.voscast.com:10258/radiojan"),
        new RadioStation("radio_fama", "Radio Fama", "Pop (Armenia)", "http://eu.stream4cast.com:8036/stream"),
        new RadioStation("radio_muzofan", "Radio Muzofan", "Pop", "https://radio.muzofan.net/radio/newlive"),
        new RadioStation("radio_arevik", "Radio Arevik", "Armenian music", "https://eu1.stream4cast.com/proxy/aamiryan/stream"),
        new RadioStation("im_radio", "Im Radio", "Armenian music", "https://eu1.stream4cast.com/proxy/aamiry02/stream"),
        new RadioStation("vem_radio", "VEM Radio", "Culture (Armenia)", "https://eu1.stream4cast.com/proxy/vemradio/stream"),
        new RadioStation("zark_fm", "ZARK FM", "Pop (Armenia)", "https://eu.stream4cast.com/proxy/radiozark/stream"),
        new RadioStation("pop_fm", "Pop FM", "Pop (Armenia)", "https://s6.voscast.com:11647/popfm"),
        new RadioStation("go_sport", "Go.Sport", "Sport (Armenia)", "https://gosport.webcaramba.com/gosport128.mp3")
    });

    public static RadioStation parseStation(String line) {
        // With a limit of 6, a line with more than four fields yields five or six parts and is
        // rejected below.
        List parts = StringSearch.split(line, new String[]{String.valueOf("|||")}, 6);
        int size = parts.size();
        // Three parts mean no category was stored, e.g. "a|||b|||c" gives id a, name b, category
        // Custom, url c. Four parts map in order to id, name, category and url. Any other count
        // returns null, which the loaders skip.
        if (size != 3) {
            if (size != 4) {
                return null;
            }
            return new RadioStation((String) parts.get(0), (String) parts.get(1), (String) parts.get(2), (String) parts.get(3));
        }
        return new RadioStation((String) parts.get(0), (String) parts.get(1), "Custom", (String) parts.get(2));
    }

    public static String encodeStation(RadioStation station) {
        // Uses the same delimiter that parseStation splits on, so a station whose fields do not
        // contain it parses back as four parts.
        return ListHelpers.joinToString(ArrayUtils.listOf(new String[]{station.id, station.name, station.category, station.url}), "|||", null, null, null, 62);
    }

    /**
     * Parses every stored custom entry, skips unparseable ones, and sorts the result, so the
     * returned order does not depend on how the set iterates.
     */
    public final List loadCustomStations() {
        Iterable<String> stringSet = prefs.getStringSet("custom_stations");
        ArrayList arrayList = new ArrayList();
        for (String str : stringSet) {
            RadioStation parseStation = parseStation(str);
            if (parseStation != null) {
                arrayList.add(parseStation);
            }
        }
        return ListHelpers.sortedWith(arrayList, new ComparatorSwitch((byte) 13));
    }

    public final LinkedHashMap loadStationOverrides() {
        Iterable<String> stringSet = prefs.getStringSet("station_overrides");
        ArrayList arrayList = new ArrayList();
        for (String str : stringSet) {
            RadioStation parseStation = parseStation(str);
            if (parseStation != null) {
                arrayList.add(parseStation);
            }
        }
        // Sizes the map for the parsed count, with a floor of 16.
        int capacity = MapSizing.mapCapacity(CollectionMapper.collectionSizeOrDefault(arrayList, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            // Keyed by id, so when two entries share an id the later one wins.
            linkedHashMap.put(((RadioStation) obj).id, obj);
        }
        return linkedHashMap;
    }

    public final ArrayList loadVisibleStations() {
        LinkedHashMap overrides = loadStationOverrides();
        // A default whose id is in this set is left out entirely, so any override for it is never
        // applied.
        Set hiddenIds = prefs.getStringSet("hidden_default_stations");
        ArrayList visibleDefaults = new ArrayList();
        for (RadioStation station : defaultStations) {
            if (!hiddenIds.contains(station.id)) {
                visibleDefaults.add(station);
            }
        }
        ArrayList stations = new ArrayList(CollectionMapper.collectionSizeOrDefault(visibleDefaults, 10));
        int size = visibleDefaults.size();
        int i = 0;
        while (i < size) {
            RadioStation radioStation = (RadioStation) visibleDefaults.get(i);
            i++;
            // An override replaces the whole default, e.g. an entry with a default's id but a new
            // url shows that url.
            Object override = overrides.get(radioStation.id);
            if (override != null) {
                radioStation = (RadioStation) override;
            }
            stations.add(radioStation);
        }
        // Custom stations always come last and are unaffected by hidden ids or overrides.
        return ListHelpers.plus(stations, loadCustomStations());
    }

    /**
     * Replaces the whole stored custom set with the encodings of the given list. Turning the
     * encodings into a set collapses identical ones into one entry.
     */
    public final void saveCustomStations(ArrayList arrayList) {
        ArrayList arrayList2 = new ArrayList(CollectionMapper.collectionSizeOrDefault(arrayList, 10));
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            arrayList2.add(encodeStation((RadioStation) obj));
        }
        Set stationSet = ListHelpers.toSet(arrayList2);
        prefs.putStringSet("custom_stations", stationSet);
    }
}
