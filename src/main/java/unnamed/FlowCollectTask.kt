/*
 * Starts one kind of collection on a HostState, chosen by kind: 0 runs a StateCollector inside
 * coroutineScope, 1 hands a StateObserver to scope.handleEach, and any other byte value hands
 * handleEach four hooks combined into one.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

internal class FlowCollectTask(
    val scope: HostScope,
    val state: HostState,
    private val kind: Byte
) : SuspendLambdaBase(2) {
    override suspend fun invokeSuspend() {
        when (kind) {
            0.toByte() -> {
                coroutineScope(StateCollector(scope, state))
            }
            1.toByte() -> {
                scope.handleEach(StateObserver(state))
            }
            else -> {
                val k = state
                val show = ShowHook(k, 0)
                val timeout = TimeoutHook(k, 0)
                val throw2 = TimeoutHook(k, 1)
                val throw1 = ThrowHook(k, 7)
                scope.handleEach(CombinedHooks(show, throw1, throw2, timeout))
            }
        }
    }
}
