/*
 * Runs an endless loop that parks until the owner ProcessState reports work, then, when
 * shouldRunFrame allows, runs a FrameTask inside clock.withFrame, handing it scratch lists, sets
 * and buffers created once and reused across frames. After each frame it takes, under owner.lock,
 * every PendingItem from removedGroups together with its removedStates entry and empties both
 * maps. The companion helpers reset the scratch collections and move owner.pending into a caller's
 * list.
 */
package unnamed

import java.util.ArrayList
import java.util.LinkedHashSet
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ProcessPendingCoroutine(val owner: ProcessState) : suspend (RunnerScope, FrameClock) -> Nothing {

    override suspend fun invoke(scope: RunnerScope, clock: FrameClock): Nothing {
        // Scratch collections made once per invoke and passed to every FrameTask, so frames reuse
        // the same instances.
        val items = ArrayList<Any?>()
        val itemsB = ArrayList<Any?>()
        val itemsC = ArrayList<Any?>()
        val setA = LinkedHashSet<Any?>()
        val setB = LinkedHashSet<Any?>()
        val bufferA = BufferA()
        val bufferB = BufferA()
        while (true) {
            synchronized(owner.lock) {}
            if (!owner.hasWork()) {
                // park until the owner has work; it resumes the stored continuation
                suspendCancellableCoroutine<Unit> { continuation ->
                    val ready = synchronized(owner.lock) {
                        // hasWork is checked again under the lock: if work arrived after the
                        // unlocked check, the continuation is resumed right away instead of
                        // stored, so a wake-up between the two checks is not lost.
                        if (owner.hasWork()) {
                            continuation
                        } else {
                            owner.workContinuation = continuation
                            null
                        }
                    }
                    // Resumed after the synchronized block, so resumption never happens while
                    // owner.lock is held.
                    ready?.resume(Unit)
                }
            }
            // With work present but shouldRunFrame false, the loop returns to the top without
            // calling withFrame.
            if (!owner.shouldRunFrame()) {
                continue
            }
            clock.withFrame(FrameTask(owner, bufferA, bufferB, items, itemsB, setA, itemsC, setB))
            val released: List<Pair<PendingItem, Any?>>
            synchronized(owner.lock) {
                // Groups are flattened into one list and each item is paired with its
                // removedStates entry; both maps are cleared in the same locked section, so the
                // next frame cannot take these items again.
                if (owner.removedGroups.isNotEmpty()) {
                    val flattened = ArrayList<PendingItem>()
                    for (group in owner.removedGroups.values) {
                        flattened.addAll(group)
                    }
                    owner.removedGroups.clear()
                    val pairs = ArrayList<Pair<PendingItem, Any?>>(flattened.size)
                    released = pairs
                    for (i in 0 until flattened.size) {
                        val item = flattened[i]
                        pairs.add(Pair(item, owner.removedStates[item]))
                    }
                    owner.removedStates.clear()
                } else {
                    released = emptyList()
                }
            }
            for (i in 0 until released.size) {
                val entry = released[i]
                val item = entry.first
                val itemState = entry.second as PendingItemState?
            }
        }
    }

    companion object {
        /**
         * Empties all seven scratch collections in place, keeping the instances for reuse.
         */
        @JvmStatic
        fun clearAll(
            a: ArrayList<Any?>,
            b: ArrayList<Any?>,
            c: ArrayList<Any?>,
            d: LinkedHashSet<Any?>,
            e: LinkedHashSet<Any?>,
            f: BufferA,
            g: BufferA,
        ) {
            a.clear()
            b.clear()
            c.clear()
            d.clear()
            e.clear()
            f.clear()
            g.clear()
        }

        @JvmStatic
        fun drainPending(list: ArrayList<Any?>, owner: ProcessState) {
            list.clear()
            synchronized(owner.lock) {
                val pending = owner.pending
                val size = pending.size
                for (i in 0 until size) {
                    list.add(pending[i] as PendingItem)
                }
                owner.pending.clear()
            }
        }
    }
}
