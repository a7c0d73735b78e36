/*
 * Holds dismiss state: two callbacks, a threshold, three float anchors and two flags as Compose
 * state, plus the last offset and velocity. settle() runs DismissStep phase 0, marks the state
 * dismissed, waits for offsetAnimatable, then runs phase 1.
 */
package unnamed

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

internal class DismissState(
    var confirmer: ((DismissValue) -> Boolean)?,
    val threshold: Float,
    val dismissable: Boolean) {

    var onDismissed: ((DismissValue) -> Boolean)? = null

    val anchorStart = mutableFloatStateOf(0f)
    val anchorMiddle = mutableFloatStateOf(0f)
    val anchorEnd = mutableFloatStateOf(0f)

    val offsetAnimatable = Job()

    val isDismissedState = mutableStateOf(false)
    val isAnimatingState = mutableStateOf(false)

    var lastOffset: Float? = null
    var lastVelocity: Float? = null

    suspend fun settle() {
        coroutineScope(DismissStep(this, 0))

        isDismissedState.value = true
        // join suspends until this Job is completed or cancelled elsewhere, so phase 1 cannot
        // start before then.
        offsetAnimatable.join()

        coroutineScope(DismissStep(this, 1))
    }

}
