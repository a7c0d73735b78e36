package com.garnetro.app

import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player
import java.lang.reflect.Proxy

// The skip commands are always reported as available, and hasNext/hasPrevious
// are true whenever a skip callback is registered, so next/previous controls
// stay usable. The corresponding skip methods live further down and route
// through SkipCommands.

class SkippingPlayer(player: Player) : ForwardingPlayer(player) {

    /**
     * Must list the same commands that isCommandAvailable accepts, or controllers disagree.
     */
    override fun getAvailableCommands(): Player.Commands =
        super.getAvailableCommands().buildUpon().addAll(*SKIP_COMMANDS).build()

    /** What [addListener] handed on for each listener, so [removeListener] finds it. */
    private val handedOn = HashMap<Player.Listener, Player.Listener>()

    /**
     * Listeners, the media session among them, hear the commands above rather than the wrapped
     * player's; every other callback passes through unchanged.
     */
    override fun addListener(listener: Player.Listener) {
        val ownCommands = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Player.Listener::class.java)) { proxy, method, args ->
            when (method.name) {
                "onAvailableCommandsChanged" -> listener.onAvailableCommandsChanged(availableCommands)
                "equals" -> proxy === args?.get(0)
                else -> method.invoke(listener, *args.orEmpty())
            }
        } as Player.Listener
        handedOn[listener] = ownCommands
        super.addListener(ownCommands)
    }

    override fun removeListener(listener: Player.Listener) {
        handedOn.remove(listener)?.let { super.removeListener(it) }
    }

    /**
     * Skip commands always report available, even with no callback set; skip then falls back to
     * super.
     */
    override fun isCommandAvailable(command: Int): Boolean =
        command in SKIP_COMMANDS || super.isCommandAvailable(command)

    /**
     * Any registered route counts as a next item, so controls stay enabled past the playlist end.
     */
    override fun hasNextMediaItem(): Boolean =
        SkipCommands.onWebSkip != null ||
            SkipCommands.onNext != null ||
            super.hasNextMediaItem()

    override fun hasPreviousMediaItem(): Boolean =
        SkipCommands.onWebSkip != null ||
            SkipCommands.onPrevious != null ||
            super.hasPreviousMediaItem()

    /**
     * Both next variants share onNext, so a callback cannot tell them apart.
     */
    override fun seekToNext() = skip(isNext = true, appSkip = SkipCommands.onNext) { super.seekToNext() }

    override fun seekToNextMediaItem() = skip(isNext = true, appSkip = SkipCommands.onNext) { super.seekToNextMediaItem() }

    override fun seekToPrevious() = skip(isNext = false, appSkip = SkipCommands.onPrevious) { super.seekToPrevious() }

    override fun seekToPreviousMediaItem() = skip(isNext = false, appSkip = SkipCommands.onPrevious) { super.seekToPreviousMediaItem() }

    /** Web first, then the app's own skip, then fall back to the super playlist. */
    private fun skip(isNext: Boolean, appSkip: (() -> Unit)?, fallback: () -> Unit) {
        // The web callback gets only the direction and overrides both the app's skip and the playlist.
        SkipCommands.onWebSkip?.let { it(isNext); return }
        if (appSkip != null) { appSkip(); return }
        fallback()
    }

    private companion object {
        val SKIP_COMMANDS = intArrayOf(
            Player.COMMAND_SEEK_TO_NEXT,
            Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM,
            Player.COMMAND_SEEK_TO_PREVIOUS,
            Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM,
        )
    }
}
