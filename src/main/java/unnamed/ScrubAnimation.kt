/*
 * Chains awaitPress, awaitSlop and trackDrag on one pointer: a null from awaitSlop ends it with no
 * callback; otherwise timer gets the start position, onResult gets every amount, and onTrue or
 * onFalse follows trackDrag's result.
 */
package unnamed

class ScrubAnimation(
    val timer: (PointerPosition) -> Unit,
    val onResult: (PointerChange, Float) -> Unit,
    val onTrue: () -> Unit,
    val onFalse: () -> Unit,
) : suspend (GestureScope) -> Unit {

    override suspend fun invoke(scope: GestureScope) {
        val down = awaitPress(scope, 2)
        var overSlop = 0f
        val drag = awaitSlop(scope, down.id, down.type) { _, over -> overSlop = over } ?: return
        timer(drag.position)
        onResult(drag, overSlop)
        val finished = trackDrag(scope, drag.id) { change, amount -> onResult(change, amount) }
        if (finished) {
            onTrue()
        } else {
            onFalse()
        }
    }
}
