package unnamed

import kotlinx.coroutines.delay
import kotlin.math.min

internal class AutoHideTask(private val host: CollectionJob, private val visible: Boolean) : SuspendLambdaBase(2) {
    override suspend fun invokeSuspend() {
        // waits 5 s per retry, capped at 30 s
        delay(min(host.retryCount * 5000L, 30000L))
        // Zero retries means no wait; retryCount 6 or more waits the full 30 s.
        host.controller.setVisible(visible)
    }
}
