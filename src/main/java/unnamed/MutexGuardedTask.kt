/*
 * Runs a suspend mutation so that a newer call takes over: it atomically installs itself as
 * lock.holder, cancelling whichever job held the slot, then runs the mutation under lock.mutex so
 * mutations run one at a time.
 */
package unnamed

import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

internal class MutexGuardedTask(
    val lock: Mutex,
    val mutation: suspend () -> Any?
) : SuspendLambdaBase(2) {
    override suspend fun invokeSuspend(): Any? {
        val owner = ActiveMutation(coroutineContext[Job]!!)
        while (true) {
            val current = lock.holder.get()
            if (current != null) {
                val priority = 1
                if (priority < 0) throw CancellationException("Current mutation had a higher priority")
            }

            if (lock.holder.compareAndSet(current, owner)) {
                // the replaced mutation is cancelled once this one holds the slot
                current?.job?.cancel(CancelReason("Mutation interrupted"))
                break
            }
        }

        val mutex = lock.mutex
        mutex.lock()
        try {
            return try {
                mutation()
            } finally {
                // Clears the holder only if it is still this call; a newer call that replaced it
                // keeps its slot.
                lock.holder.compareAndSet(owner, null)
            }
        } finally {
            mutex.unlock()
        }
    }
}
