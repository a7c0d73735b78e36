/*
 * Holds one TV channel as four strings, compared field by field in equals and folded together in
 * hashCode.
 */
package unnamed;

public final class TvChannel {
    public final String id;
    public final String name;
    public final String genre;
    public final String streamUrl;

    public TvChannel(String id, String name, String genre, String streamUrl) {
        // Each getClass call rejects a null argument with NullPointerException before any field is
        // set.
        id.getClass();
        name.getClass();
        genre.getClass();
        streamUrl.getClass();
        this.id = id;
        this.name = name;
        this.genre = genre;
        this.streamUrl = streamUrl;
    }

    /**
     * Keeps the id and replaces name, genre and stream URL; genre is null-checked only by the
     * constructor.
     */
    public static TvChannel copy(TvChannel tvChannel, String name, String genre, String streamUrl) {
        String id = tvChannel.id;
        id.getClass();
        name.getClass();
        streamUrl.getClass();
        return new TvChannel(id, name, genre, streamUrl);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TvChannel) {
                TvChannel tvChannel = (TvChannel) obj;
                // Two channels are equal only when all four fields match.
                if (StringEqualityHelper.areEqual(this.id, tvChannel.id) && StringEqualityHelper.areEqual(this.name, tvChannel.name) && StringEqualityHelper.areEqual(this.genre, tvChannel.genre) && StringEqualityHelper.areEqual(this.streamUrl, tvChannel.streamUrl)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds id, name and genre through HashHelpers.combine with 31 as the multiplier, then
        // adds the stream URL's hash.
        return this.streamUrl.hashCode() + HashHelpers.combine(HashHelpers.combine(this.id.hashCode() * 31, 31, this.name), 31, this.genre);
    }

    @Override
    public final String toString() {
        return "TvChannel(id=" + this.id + ", name=" + this.name + ", genre=" + this.genre + ", streamUrl=" + this.streamUrl + ")";
    }
}
