/*
 * Stores local tracks and videos in a single SharedPreferences file. saveTracks and saveVideos
 * write each RadioStation as an id|||uri|||info|||title line and store the lines as a string set
 * under "tracks" or "videos". getTracks and getVideos read those sets back, break each line into
 * parts with b33.W, rebuild the objects and sort them with MediaComparator. getStringSet and
 * putStringSet work on any other key in the same file.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class LocalMediaStore {
   public final SharedPreferences prefs;

   public LocalMediaStore(Application application, byte kind) {
      // Kind 1 selects the videos file, and every other value, including 0, selects the tracks
      // file.
      switch(kind) {
      case 1:
         SharedPreferences videoPrefs = application.getApplicationContext().getSharedPreferences("garnetro_local_videos", 0);
         videoPrefs.getClass();
         this.prefs = videoPrefs;
         break;
      default:
         SharedPreferences trackPrefs = application.getApplicationContext().getSharedPreferences("garnetro_local_tracks", 0);
         trackPrefs.getClass();
         this.prefs = trackPrefs;
      }

   }

   public final Set getStringSet(String key) {
      key.getClass();
      Set stored = this.prefs.getStringSet(key, (Set)null);
      Set result;
      // A missing key gives uh0.m rather than null.
      if (stored != null) {
         result = xu.P0((Iterable)stored);
      } else {
         result = uh0.m;
      }

      return result;
   }

   public final List getTracks() {
      SharedPreferences prefs = this.prefs;
      Set empty = uh0.m;
      Set stored = prefs.getStringSet("tracks", empty);
      // A null from getStringSet also falls back to uh0.m, so the loop always has a set to
      // iterate.
      if (stored == null) {
         stored = empty;
      }

      ArrayList tracks = new ArrayList();
      Iterator entries = ((Iterable)stored).iterator();

      while(entries.hasNext()) {
         String entry = (String)entries.next();
         entry.getClass();
         List parts = b33.W(entry, new String[]{"|||"}, 6);
         RadioStation track;
         // Parts 0 to 3 hold id, uri, info and title in the stored order. A line with three parts
         // has no title, and any other part count is skipped.
         if (parts.size() == 3 || parts.size() == 4) {
            String id = (String)parts.get(0);
            String uri = (String)parts.get(1);
            String title = (String)xu.y0(3, parts);
            // Older entries have no title and blank titles fall back to the default.
            if (title == null || b33.L(title)) {
               title = "Local audio";
            }

            // RadioStation takes the title before info, so parts 2 and 3 swap here. For example,
            // "7|||u|||x|||" gives id 7, uri u, info x and, through the fallback, the title "Local
            // audio".
            track = new RadioStation(id, uri, title, (String)parts.get(2));
         } else {
            track = null;
         }

         if (track != null) {
            tracks.add(track);
         }
      }

      return xu.I0(tracks, new MediaComparator((byte)11));
   }

   public final List getVideos() {
      SharedPreferences prefs = this.prefs;
      Set empty = uh0.m;
      Set stored = prefs.getStringSet("videos", empty);
      if (stored == null) {
         stored = empty;
      }

      ArrayList videos = new ArrayList();
      Iterator entries = ((Iterable)stored).iterator();

      while(entries.hasNext()) {
         String entry = (String)entries.next();
         entry.getClass();
         List parts = b33.W(entry, new String[]{"|||"}, 6);
         RadioStation video;
         // Videos need exactly four parts, and part 3 becomes the title with no default.
         if (parts.size() != 4) {
            video = null;
         } else {
            video = new RadioStation((String)parts.get(0), (String)parts.get(1), (String)parts.get(3), (String)parts.get(2));
         }

         if (video != null) {
            videos.add(video);
         }
      }

      return xu.I0(videos, new MediaComparator((byte)12));
   }

   public final void putStringSet(String key, Set values) {
      key.getClass();
      // apply updates the in-memory values at once and writes to disk in the background, so a
      // later read in this process sees the new set.
      this.prefs.edit().putStringSet(key, values).apply();
   }

   public final void saveTracks(List tracks) {
      Iterable source = (Iterable)tracks;
      ArrayList lines = new ArrayList(yu.l0(source, 10));
      Iterator iterator = source.iterator();

      while(iterator.hasNext()) {
         RadioStation track = (RadioStation)iterator.next();
         String title = track.title;
         // The default title is not stored.
         if (e61.j(title, "Local audio")) {
            title = null;
         }

         // A title equal to "Local audio" and a null title are both written as an empty fourth
         // field, which getTracks turns back into the default.
         if (title == null) {
            title = "";
         }

         lines.add(track.id + "|||" + track.uri + "|||" + track.info + "|||" + title);
      }

      // The lines go into a Set, so tracks with all four fields equal are stored once. The whole
      // "tracks" value is replaced, not merged.
      Set entries = xu.P0(lines);
      this.prefs.edit().putStringSet("tracks", entries).apply();
   }

   public final void saveVideos(List videos) {
      Iterable source = (Iterable)videos;
      ArrayList lines = new ArrayList(yu.l0(source, 10));
      Iterator iterator = source.iterator();

      while(iterator.hasNext()) {
         RadioStation video = (RadioStation)iterator.next();
         lines.add(video.id + "|||" + video.uri + "|||" + video.info + "|||" + video.title);
      }

      Set entries = xu.P0(lines);
      this.prefs.edit().putStringSet("videos", entries).apply();
   }

   /**
    * Uses the given preferences as they are, whichever file they belong to.
    */
   public LocalMediaStore(SharedPreferences prefs) {
      this.prefs = prefs;
   }
}
