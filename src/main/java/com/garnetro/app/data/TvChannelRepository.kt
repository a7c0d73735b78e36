/*
 * Builds the TV channel list from a fixed default list and user edits kept in a key-value store
 * under three string-set keys: hidden default ids, overrides of defaults, and custom channels.
 * getChannels drops hidden defaults, swaps in overrides by id, then appends the custom channels.
 * Mutating methods choose the key by whether the id starts with CUSTOM_PREFIX: custom channels are
 * rewritten in place, while defaults are only overridden or hidden. Each channel is stored as one
 * string holding its four fields joined by DELIM.
 */
package com.garnetro.app.data

class TvChannelRepository(stores: KeyValueStores) {

    /**
     * All three keys share this one store, so clearing it wipes hidden ids, overrides and custom
     * channels together.
     */
    private val store: KeyValueStore = stores.open("garnetro_tv_channels")

    fun getChannels(): List<TvChannel> {
        val overrides = getOverrides()
        val hidden = getHiddenIds()
        // Filtering runs before overriding, so a hidden default stays hidden even when it has an
        // override; an override keeps its default's position in the list.
        val defaults = defaultChannels
            .filter { it.id !in hidden }
            .map { ch -> overrides[ch.id] ?: ch }
        val custom = getCustomChannels()
        // Defaults come first in their fixed order, followed by the custom channels sorted by
        // name.
        return defaults + custom
    }

    fun addCustomChannel(name: String, genre: String, streamUrl: String) {
        val list = getCustomChannels().toMutableList()
        // The id is CUSTOM_PREFIX followed by the value of currentTimeMillis(); the prefix is what
        // later sends updateChannel and removeChannel to the custom key.
        list.add(TvChannel("${CUSTOM_PREFIX}${currentTimeMillis()}", name, genre, streamUrl))
        saveCustomChannels(list)
    }

    fun updateChannel(channel: TvChannel) {
        if (channel.id.startsWith(CUSTOM_PREFIX)) {
            // If no custom channel has a matching id, the list is saved back unchanged.
            val list = getCustomChannels().map { if (it.id == channel.id) channel else it }
            saveCustomChannels(list)
        } else {
            val overrides = getOverrides().toMutableMap()
            overrides[channel.id] = channel
            // Overrides are keyed by id, so a second edit of the same default replaces the first
            // before the whole set is rewritten.
            store.putStringSet(KEY_OVERRIDES, overrides.values.map { encode(it) }.toSet())
        }
    }

    fun removeChannel(id: String) {
        if (id.startsWith(CUSTOM_PREFIX)) {
            saveCustomChannels(getCustomChannels().filter { it.id != id })
        } else {
            // Defaults are never deleted, only hidden by id; any stored override for that id is
            // left in place.
            val hidden = getHiddenIds().toMutableSet()
            hidden.add(id)
            store.putStringSet(KEY_HIDDEN, hidden)
        }
    }

    fun resetToDefaults() {
        // Restores the plain default list by dropping every stored key.
        store.clear()
    }

    private fun getHiddenIds(): Set<String> {
        return store.getStringSet(KEY_HIDDEN)
    }

    private fun getCustomChannels(): List<TvChannel> {
        // Entries that fail to decode are skipped, and sorting by name gives the list its order.
        return store.getStringSet(KEY_CUSTOM)
            .mapNotNull { decode(it) }
            .sortedBy { it.name }
    }

    private fun getOverrides(): Map<String, TvChannel> {
        // If two entries share an id, associateBy keeps the last one.
        return store.getStringSet(KEY_OVERRIDES)
            .mapNotNull { decode(it) }
            .associateBy { it.id }
    }

    private fun saveCustomChannels(channels: List<TvChannel>) {
        // Because the entries are written as a set, two channels with identical fields collapse
        // into one entry.
        store.putStringSet(KEY_CUSTOM, channels.map { encode(it) }.toSet())
    }

    /**
     * Field order is id, name, genre, streamUrl, and decode depends on that order.
     */
    private fun encode(channel: TvChannel): String = buildString {
        append(channel.id)
        append(DELIM)
        append(channel.name)
        append(DELIM)
        append(channel.genre)
        append(DELIM)
        append(channel.streamUrl)
    }

    private fun decode(entry: String): TvChannel? {
        val parts = entry.split(DELIM)
        // For example, "custom_tv_5|||Jazz|||Music|||u" splits into four parts, but a name
        // containing "|||" adds a part and the entry decodes to null.
        return when (parts.size) {
            4 -> TvChannel(
                id = parts[0],
                name = parts[1],
                genre = parts[2],
                streamUrl = parts[3],
            )
            // Three-field entries carry no genre.
            3 -> TvChannel(
                id = parts[0],
                name = parts[1],
                genre = "Custom",
                streamUrl = parts[2],
            )
            else -> null
        }
    }

    companion object {
        /**
         * Public so that callers can recognize ids stored under KEY_CUSTOM.
         */
        const val CUSTOM_PREFIX = "custom_tv_"
        private const val KEY_CUSTOM = "custom_tv_channels"
        private const val KEY_HIDDEN = "hidden_default_channels"
        private const val KEY_OVERRIDES = "channel_overrides"
        private const val DELIM = "|||"

        /**
         * Never written to the store; user changes to these exist only as overrides and hidden
         * ids.
         */
        val defaultChannels: List<TvChannel> = listOf(
            TvChannel(
                id = "h1",
                name = "Armenian Public Channel",
                genre = "Demo/Test",
                streamUrl = "https://amtv.tulixcdn.com/amtv1/am1abr/index.m3u8",
            ),
            TvChannel(
                id = "h1_news",
                name = "Armenian Public Channel (News)",
                genre = "News (Armenia)",
                streamUrl = "https://amtvusdvr.tulix.tv/am3abr/index.m3u8",
            ),
            TvChannel(
                id = "armenia_premium",
                name = "Armenia Premium",
                genre = "Entertainment (Armenia)",
                streamUrl = "http://stream.mcquack.net/123/index.m3u8",
            ),
            TvChannel(
                id = "armenia_tv",
                name = "Armenia",
                genre = "Entertainment (Armenia)",
                streamUrl = "http://stream.mcquack.net/175/index.m3u8",
            ),
            TvChannel(
                id = "atv",
                name = "ATV",
                genre = "Entertainment (Armenia)",
                streamUrl = "http://stream.mcquack.net/36/index.m3u8",
            ),
            TvChannel(
                id = "kentron_tv",
                name = "Kentron TV",
                genre = "Entertainment (Armenia)",
                streamUrl = "http://stream.mcquack.net/39/index.m3u8",
            ),
            TvChannel(
                id = "shant_tv",
                name = "Shant TV",
                genre = "Entertainment (Armenia)",
                streamUrl = "http://stream.mcquack.net/37/index.m3u8",
            ),
            TvChannel(
                id = "h1_international",
                name = "Armenia Public International",
                genre = "Public (Armenia)",
                streamUrl = "https://amtv.tulixcdn.com/amtv3/am3abr/index.m3u8",
            ),
        )
    }
}
