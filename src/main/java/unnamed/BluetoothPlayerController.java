/*
 * Finds a Bluetooth media player on the device and drives it through a MediaBrowser connection,
 * writing what it learns into a shared state holder as whole PlayerState values. connectToPlayer
 * lists MediaBrowserService implementations, keeps those from other packages whose package or
 * class name holds an AVRCP-style keyword, prefers a non-system package, and connects
 * asynchronously through a BrowserConnectionCallback. connectOrPlay either plays on a live session
 * or tears the old one down and reconnects. refreshState copies playback state and metadata from
 * the current MediaController into the state, and clearSession drops the controller while keeping
 * the last track details.
 */
package unnamed;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.media.browse.MediaBrowser;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class BluetoothPlayerController {
    /**
     * isPlayerApp matches these as substrings of the lowercased "package label" string, so one
     * generic hit such as "media" is enough to accept an app.
     */
    public static final List playerKeywords = ArrayUtils.listOf(new String[]{"bluetooth", "btmusic", "bt_music", "music", "media", "audio", "player"});
    /**
     * connectToPlayer tests these against the lowercased "package class" string of each browser
     * service, so "bt.music" only matches with the dot in place.
     */
    public static final List avrcpKeywords = ArrayUtils.listOf(new String[]{"bluetooth", "avrcp", "a2dp", "btmusic", "bt.music", "btaudio"});
    public final Application application;
    public final MutableState2 state;
    /**
     * A read-only view over state; within this class, writes go only through state.updateState.
     */
    public final ReadOnlyState stateWrapper;
    public final Handler handler;
    public final SharedPreferences preferences;
    /**
     * The service chosen by the last connectToPlayer call, or null when no service matched.
     */
    public ComponentName playerComponent;
    public MediaController mediaController;
    public MediaBrowser browser;
    /**
     * Raised by connectOrPlay whenever it falls back to connecting, and cleared by connectToPlayer
     * when no player is found.
     */
    public boolean pendingConnect;
    public final MediaCallback mediaCallback;

    /**
     * Example: package "org.sample.btmusic" with label "Tunes" gives the key "org.sample.btmusic
     * tunes", which misses "bluetooth" but contains "btmusic", so the result is true.
     */
    public static boolean isPlayerApp(AppInfo input) {
        String lowerCaseKey = StringJoiner.concat(input.packageName, " ", input.label).toLowerCase(Locale.ROOT);

        for (String keyword : (Iterable<String>) playerKeywords) {
            if (StringSearch.contains(lowerCaseKey, keyword, false)) {
                return true;
            }
        }

        return false;
    }

    public BluetoothPlayerController(Application application) {
        this.application = application;
        // 255: every field takes its default value
        this.state = MutableStates.create(new PlayerState(null, 255));
        this.stateWrapper = new ReadOnlyState(this.state);
        this.handler = new Handler(Looper.getMainLooper());
        this.preferences = application.getSharedPreferences("garnetro_bluetooth", 0);
        this.mediaCallback = new MediaCallback(this);
    }

    /**
     * Returns null when no package is stored under "player_app" or when PackageManager no longer
     * knows that package; the thrown lookup error is caught into a Failure instead of escaping.
     */
    public final AppInfo loadSavedPlayer() {
        Object result;
        String packageName = preferences.getString("player_app", null);
        if (packageName == null) {
            return null;
        }
        PackageManager packageManager = this.application.getPackageManager();

        try {
            result = packageManager.getApplicationInfo(packageName, 0);
        } catch (Throwable e) {
            result = new Failure(e);
        }

        ApplicationInfo info = result instanceof Failure ? null : (ApplicationInfo) result;
        if (info == null) {
            return null;
        }

        return new AppInfo(packageName, info.loadLabel(packageManager).toString());
    }

    /**
     * The callback is unregistered before the controller is dropped so the old session can no
     * longer push updates into state.
     */
    public final void clearSession() {
        MediaController controller = this.mediaController;
        if (controller != null) {
            controller.unregisterCallback(this.mediaCallback);
        }

        this.mediaController = null;
        PlayerState current = (PlayerState) this.state.getValue();
        ConnectionStatus status = current.status;
        String title = current.title;
        String artist = current.artist;
        String album = current.album;
        Bitmap artwork = current.artwork;
        Uri artworkUri = current.artworkUri;
        // Status and track details are kept, and the two trailing flags get false and true, the
        // same slots refreshState fills with playing and failed.
        PlayerState cleared = new PlayerState(status, title, artist, album, artwork, artworkUri, false, true);
        MutableState2 stateHolder = this.state;
        stateHolder.updateState(null, cleared);
    }

    /**
     * Returns false when no player is saved, when it has no launch intent, or when startActivity
     * throws.
     */
    public final boolean launchPlayerApp() {
        boolean success = true;

        AppInfo appInfo = this.loadSavedPlayer();
        if (appInfo == null) {
            return false;
        }

        String packageName = appInfo.packageName;
        Context context = this.application;
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent == null) {
            return false;
        }

        Object obj;
        try {
            // FLAG_ACTIVITY_NEW_TASK
            context.startActivity(launchIntent.addFlags(268435456));
            obj = UnitValue.INSTANCE;
        } catch (Throwable e) {
            obj = new Failure(e);
        }

        if (obj instanceof Failure) {
            success = false;
        }

        return success;
    }

    /**
     * Plays right away only when a controller exists, the browser is connected and the current
     * state does not ask for a reconnect; prepare is sent before play.
     */
    public final void connectOrPlay() {
        MediaController controller = this.mediaController;
        PlayerState current = (PlayerState) this.state.getValue();

        if (controller != null) {
            MediaBrowser currentBrowser = this.browser;
            if (currentBrowser != null && currentBrowser.isConnected() && !current.needsReconnect) {
                MediaController.TransportControls controls = controller.getTransportControls();
                controls.prepare();
                controller.getTransportControls().play();
                return;
            }
        }

        this.pendingConnect = true;
        // A connection is already in progress, so no second MediaBrowser is started;
        // pendingConnect stays set.
        if (current.status == ConnectionStatus.Connecting) {
            return;
        }

        // The old controller and browser are released before connectToPlayer replaces them, so no
        // stale callback or browser connection is left behind.
        MediaController oldController = this.mediaController;
        if (oldController != null) {
            oldController.unregisterCallback(this.mediaCallback);
        }

        this.mediaController = null;
        MediaBrowser oldBrowser = this.browser;
        if (oldBrowser != null) {
            oldBrowser.disconnect();
        }

        this.browser = null;
        this.connectToPlayer();
    }

    /**
     * Does nothing without a controller. Each text field becomes null when it is absent or blank.
     */
    public final void refreshState() {
        MediaController controller = this.mediaController;
        if (controller == null) {
            return;
        }

        PlaybackState state = controller.getPlaybackState();
        MediaMetadata metadata = controller.getMetadata();
        String title = null;
        if (metadata != null) {
            title = metadata.getString("android.media.metadata.TITLE");
            if (title != null && StringSearch.isBlank(title)) {
                title = null;
            }
        }

        // PlaybackState.STATE_PLAYING
        boolean playing = false;
        if (state != null && state.getState() == 3) {
            playing = true;
        }

        String artist = null;
        String rawArtist = metadata != null ? metadata.getString("android.media.metadata.ARTIST") : null;
        if (rawArtist != null && !StringSearch.isBlank(rawArtist)) {
            artist = rawArtist;
        }

        String album;
        String rawAlbum = metadata != null ? metadata.getString("android.media.metadata.ALBUM") : null;
        if (rawAlbum != null && !StringSearch.isBlank(rawAlbum)) {
            album = rawAlbum;
        } else {
            album = null;
        }

        // Artwork falls back from ALBUM_ART to ART. The URI falls back from ALBUM_ART_URI to
        // ART_URI and is parsed only when one is present.
        Bitmap bitmap = metadata != null ? metadata.getBitmap("android.media.metadata.ALBUM_ART") : null;
        if (bitmap == null) {
            bitmap = metadata != null ? metadata.getBitmap("android.media.metadata.ART") : null;
        }

        String uriString = metadata != null ? metadata.getString("android.media.metadata.ALBUM_ART_URI") : null;
        if (uriString == null) {
            uriString = metadata != null ? metadata.getString("android.media.metadata.ART_URI") : null;
        }

        // Example: STATE_ERROR (7) with no title sets failed to true, while the same error with a
        // title present leaves it false.
        Uri albumArtUri = uriString != null ? Uri.parse(uriString) : null;
        // PlaybackState.STATE_ERROR with nothing to show
        boolean failed = state != null && state.getState() == 7 && !playing && title == null;

        // The status is set to Connected whenever a controller exists, whatever the playback state
        // is.
        PlayerState newState = new PlayerState(
                ConnectionStatus.Connected,
                title,
                artist,
                album,
                bitmap,
                albumArtUri,
                playing,
                failed
        );

        MutableState2 stateHolder = this.state;
        stateHolder.updateState(null, newState);
    }

    public final void connectToPlayer() {
        Context context = this.application;
        List candidates = context.getPackageManager().queryIntentServices(
                new Intent("android.media.browse.MediaBrowserService"), 0
        );

        ArrayList components = new ArrayList(CollectionMapper.sizeOrDefault((Iterable) candidates, 10));
        for (Object resolveInfo : candidates) {
            ServiceInfo info = ((ResolveInfo) resolveInfo).serviceInfo;
            components.add(new ComponentName(info.packageName, info.name));
        }

        ArrayList external = new ArrayList();
        // The app's own package is dropped so that it never binds to its own browser service.
        for (Object componentName : components) {
            if (!StringEqualityHelper.areEqual(((ComponentName) componentName).getPackageName(), context.getPackageName())) {
                external.add(componentName);
            }
        }

        ArrayList filtered = new ArrayList();
        // Example: a service "org.sample.player/.AvrcpBrowserService" gives a key that contains
        // "avrcp", so the service is kept; each item is added at most once because of the break.
        for (Object item : external) {
            String key = (((ComponentName) item).getPackageName() + " " + ((ComponentName) item).getClassName()).toLowerCase(Locale.ROOT);
            for (String keyword : (Iterable<String>) avrcpKeywords) {
                if (StringSearch.contains(key, keyword, false)) {
                    filtered.add(item);
                    break;
                }
            }
        }

        // Prefer players that are not part of the system or Google apps
        ComponentName selected = null;
        for (Object item : filtered) {
            ComponentName candidate = (ComponentName) item;
            if (!StringPrefix.startsWith(candidate.getPackageName(), "com.android.", false) &&
                    !StringPrefix.startsWith(candidate.getPackageName(), "com.google.", false)) {
                selected = (ComponentName) item;
                break;
            }
        }

        // When every match is a system or Google package, the first match is used anyway.
        if (selected == null) {
            selected = (ComponentName) ListHelpers.firstOrNull(filtered);
        }

        this.playerComponent = selected;
        MutableState2 stateHolder = this.state;
        // With no match, the state becomes Unavailable and the pending request is dropped.
        if (selected == null) {
            this.pendingConnect = false;
            // 254: every field except the status takes its default value
            PlayerState unavailable = new PlayerState(ConnectionStatus.Unavailable, 254);
            stateHolder.updateState(null, unavailable);
            return;
        }

        PlayerState connecting = new PlayerState(ConnectionStatus.Connecting, 254);
        stateHolder.updateState(null, connecting);

        // The callback must exist before the MediaBrowser is built, so it gets a holder that is
        // filled with the browser afterwards.
        ConnectionHolder holder = new ConnectionHolder();
        MediaBrowser browser = new MediaBrowser(
                context,
                selected,
                new BrowserConnectionCallback(this, holder),
                null
        );
        holder.browser = browser;
        // Both references are stored before connect so that connection callbacks find them set.
        this.browser = browser;
        browser.connect();
    }
}
