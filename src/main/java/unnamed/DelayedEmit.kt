/*
 * Runs once: if condition() holds it first waits EmitTiming.startDelay, then emits an EmitEvent
 * built from delayMillis and records that same event as target.current.
 */
package unnamed

import kotlinx.coroutines.delay

internal class DelayedEmit(
    val condition: () -> Boolean,
    val delayMillis: Long,
    val emitter: ChannelSelectContinuation,
    val target: EventHolder
) : SuspendLambdaBase(2) {
    override suspend fun invokeSuspend() {
        if (condition()) {
            delay(EmitTiming.startDelay)
        }
        val event = EmitEvent(delayMillis)
        emitter.emit(event)
        target.current = event
    }
}
