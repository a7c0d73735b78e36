/*
 * Forwards each overridden Density conversion unchanged to delegate and adds two flags and a
 * ProcessGate, through which the suspending reset and awaitFlag coordinate.
 */
package unnamed

class DelegatingDensity(val delegate: Density) : Density {
    var pendingFlag: Boolean = false
    var resetFlag: Boolean = false
    val gate = ProcessGate()

    override fun roundSpToPx(sp: Long): Int = delegate.roundSpToPx(sp)

    override fun spToDp(sp: Long): Float = delegate.spToDp(sp)

    override fun roundDpToPx(dp: Float): Int = delegate.roundDpToPx(dp)

    override fun spToDpSize(sp: Long): Long = delegate.spToDpSize(sp)

    override fun getDensity(): Float = delegate.getDensity()

    /**
     * Waits on the gate first, so both flags are cleared only after gate.await() returns.
     */
    suspend fun reset() {
        gate.await()
        pendingFlag = false
        resetFlag = false
    }

    override fun dpSizeToPx(dpSize: Long): Float = delegate.dpSizeToPx(dpSize)

    suspend fun awaitFlag(): Boolean {
        // Only when neither flag is set does it wait on the gate and then call open(null); with
        // either flag already set it returns pendingFlag at once.
        if (!pendingFlag && !resetFlag) {
            gate.await()
            gate.open(null)
        }
        return pendingFlag
    }

    override fun getFontScale(): Float = delegate.getFontScale()

    override fun pxToSpLong(px: Float): Long = delegate.pxToSpLong(px)

    override fun intToDp(i: Int): Float = delegate.intToDp(i)

    override fun dpToSp(dp: Float): Float = delegate.dpToSp(dp)

    override fun dpToPxLong(dp: Float): Long = delegate.dpToPxLong(dp)

    override fun spToPxLong(sp: Long): Long = delegate.spToPxLong(sp)

    override fun dpToPx(dp: Float): Float = delegate.dpToPx(dp)
}
