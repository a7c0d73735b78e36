/*
 * Sends a hashed device identifier, the app version and device details to a remote endpoint by
 * HTTP POST, and publishes an update notice when the reply names a newer version. registerDevice
 * is the entry point. It throttles reports using the version and timestamp kept in the
 * device_registry preferences, sends the JSON body, records success, then passes the parsed reply
 * to notifyIfUpdateAvailable. That method compares the version parts as numbers, picks a download
 * link based on the installer, and stores an UpdateInfo in the shared updateEvents cell, which
 * updateFlow also refers to.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceReporter {
    public static final DeviceReporter INSTANCE = new DeviceReporter();
    /**
     * Starts as null so that compareAndSet in notifyIfUpdateAvailable can tell whether an update
     * has already been published; updateFlow is the same cell under a second name.
     */
    public static final StateCell updateEvents = MutableStates.create(null);
    public static final StateCell updateFlow = updateEvents;
    public static volatile boolean reported;

    /**
     * Runs network I/O on the calling thread and lets IO, digest and JSON exceptions from the
     * request escape to the caller. Failures only in the version lookup or in parsing the reply
     * are absorbed.
     */
    public static void registerDevice(Context context) throws IOException, NoSuchAlgorithmException, JSONException {
        Object versionName;
        SharedPreferences prefs = context.getSharedPreferences("device_registry", 0);
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Throwable t) {
            versionName = new Failure(t);
        }
        // A failed lookup and a null versionName both end up as "", and the method then returns
        // without sending anything.
        String appVersion = (String) (versionName instanceof Failure ? null : versionName);
        if (appVersion == null) {
            appVersion = "";
        }
        if (appVersion.length() == 0) {
            return;
        }
        long now = System.currentTimeMillis();
        String lastVersion = prefs.getString("last_version", null);
        // Report at most once a day unless the app version changed
        if (StringEqualityHelper.areEqual(lastVersion, appVersion) && now - prefs.getLong("last_sent_at", 0L) < 86400000L) {
            return;
        }
        JSONObject json = new JSONObject();
        String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        // When the platform gives no usable ID, a random UUID is stored under fallback_id and
        // reused on later calls, so the hashed identifier stays the same across reports.
        if (androidId == null || StringSearch.isBlank(androidId) || androidId.equals("")) {
            SharedPreferences prefs2 = context.getSharedPreferences("device_registry", 0);
            String fallback = prefs2.getString("fallback_id", null);
            if (fallback == null) {
                fallback = UUID.randomUUID().toString();
                prefs2.edit().putString("fallback_id", fallback).apply();
            }
            androidId = fallback;
        }
        // Only the SHA-256 digest of the prefixed ID is sent, never the raw ID.
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        byte[] bytes = ("garnetro:".concat(androidId)).getBytes(TextEncoding.CHARSET);
        byte[] digest = messageDigest.digest(bytes);
        StringBuilder sb = new StringBuilder();
        sb.append("");
        int i = 0;
        for (byte b : digest) {
            i++;
            if (i > 1) {
                sb.append("");
            }
            sb.append(String.format("", b));
        }
        sb.append("");
        String deviceId = sb.toString();
        // Build fields that are null are sent as "" so that every key is present.
        json.put("deviceId", deviceId)
                .put("appVersion", appVersion)
                .put("platform", "android")
                .put("manufacturer", Build.MANUFACTURER == null ? "" : Build.MANUFACTURER)
                .put("model", Build.MODEL == null ? "" : Build.MODEL)
                .put("osVersion", Build.VERSION.RELEASE != null ? Build.VERSION.RELEASE : "");
        String body = json.toString();
        URL url = new URL("https://api.devices.example/devices");
        URLConnection urlConnection = url.openConnection();
        HttpURLConnection conn = (HttpURLConnection) urlConnection;
        try {
            conn.setRequestMethod("POST");
            // Both timeouts are in milliseconds, so connecting and reading are each limited to 10
            // seconds.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("x-api-key", "");
            OutputStream os = conn.getOutputStream();
            // If the write fails, the stream and the throwable go to ResourceCloser.closeFinally
            // before the exception is rethrown; on success the stream is closed explicitly below.
            try {
                byte[] bytes2 = body.getBytes(TextEncoding.CHARSET);
                os.write(bytes2);
            } catch (Throwable t) {
                ResourceCloser.closeFinally(os, t);
                throw t;
            }
            os.close();
            int responseCode = conn.getResponseCode();
            // Any status outside 200 to 299 returns without updating the preferences, so the next
            // call tries again even within the same day.
            if (!(200 <= responseCode && responseCode < 300)) {
                Log.d("DeviceRegistry", "Device report rejected: HTTP " + responseCode);
                return;
            }
            // Success is recorded before the body is read, so a reply that cannot be read or
            // parsed still counts as sent.
            prefs.edit().putString("last_version", appVersion).putLong("last_sent_at", now).apply();
            Object obj;
            // A read or JSON failure becomes a null response, and notifyIfUpdateAvailable does
            // nothing with null.
            try {
                InputStream inputStream = conn.getInputStream();
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream, TextEncoding.CHARSET);
                BufferedReader reader = new BufferedReader(inputStreamReader, 8192);
                String text;
                try {
                    text = TextStreams.readText(reader);
                } catch (Throwable t) {
                    ResourceCloser.closeFinally(reader, t);
                    throw t;
                }
                reader.close();
                obj = new JSONObject(text);
            } catch (Throwable t2) {
                obj = new Failure(t2);
            }
            notifyIfUpdateAvailable(context, (JSONObject) (obj instanceof Failure ? null : obj), appVersion);
        } finally {
            // The disconnect runs on every path, including the early return for a rejected status
            // and any exception thrown while writing.
            conn.disconnect();
        }
    }

    /**
     * Does nothing unless the reply has updateAvailable true, a non-empty latestVersion, and a
     * version that compares greater than currentVersion.
     */
    public static void notifyIfUpdateAvailable(Context context, JSONObject response, String currentVersion) {
        Object installer;
        if (response != null) {
            if (response.optBoolean("updateAvailable")) {
                String latestVersion = response.optString("latestVersion");
                if (latestVersion.length() == 0) {
                    return;
                }
                Iterable latestParts = (Iterable) StringSearch.split(latestVersion, new char[0], 6);
                // Each part is parsed as an int, and a part that is not numeric becomes 0.
                ArrayList latestNumbers = new ArrayList(CollectionMapper.collectionSizeOrDefault(latestParts, 10));
                for (Object item : latestParts) {
                    String part = (String) item;
                    Integer parsed = StringPrefix.toIntOrNull(part);
                    latestNumbers.add(Integer.valueOf(parsed != null ? parsed.intValue() : 0));
                }
                List latest = latestNumbers;
                Iterable currentParts = (Iterable) StringSearch.split(currentVersion, new char[0], 6);
                ArrayList currentNumbers = new ArrayList(CollectionMapper.collectionSizeOrDefault(currentParts, 10));
                for (Object item2 : currentParts) {
                    String part2 = (String) item2;
                    Integer parsed2 = StringPrefix.toIntOrNull(part2);
                    currentNumbers.add(Integer.valueOf(parsed2 != null ? parsed2.intValue() : 0));
                }
                List current = currentNumbers;
                // Compare the versions part by part; missing parts count as 0
                int n = Math.max(latest.size(), current.size());
                int cmp = 0;
                int i = 0;
                while (true) {
                    if (i >= n) {
                        break;
                    }
                    int l = i >= 0 && i < latest.size() ? ((Number) latest.get(i)).intValue() : 0;
                    int r = i >= 0 && i < current.size() ? ((Number) current.get(i)).intValue() : 0;
                    int diff = l - r;
                    if (diff != 0) {
                        cmp = diff;
                        break;
                    }
                    i++;
                }
                // A zero or negative result means the server's version is the same or older.
                if (cmp <= 0) {
                    return;
                }
                try {
                    // API 30 and above use getInstallSourceInfo, and older releases use
                    // getInstallerPackageName. Any failure is treated as an unknown installer.
                    if (Build.VERSION.SDK_INT >= 30) {
                        installer = context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
                    } else {
                        installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                    }
                } catch (Throwable t) {
                    installer = new Failure(t);
                }
                String inst = (String) (installer instanceof Failure ? null : installer);
                // Installs from the Play Store link to the store listing. Other installs use the
                // server's downloadUrl, which optString returns as "" when it is missing.
                String downloadUrl = StringEqualityHelper.areEqual(inst, "com.android.vending") ? "https://play.google.com/store/apps/details?id=" + context.getPackageName() : response.optString("downloadUrl");
                if (!StringPrefix.startsWith(downloadUrl, "https://", false)) {
                    downloadUrl = null;
                }
                if (downloadUrl == null) {
                    downloadUrl = "https://www.app.example/#download";
                }
                UpdateInfo updateInfo = new UpdateInfo(currentVersion, latestVersion, downloadUrl);
                // Only the first detected update is published
                updateEvents.compareAndSet(null, updateInfo);
            }
        }
    }
}
