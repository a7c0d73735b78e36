/*
 * Iterates the receive side of a ChannelCore. hasNextSuspend claims the next receiver cell, stores
 * the element in state and reports true. Once the channel is closed for receiving, it reports
 * false or rethrows the close cause. next hands out the stored element and resets state, so calls
 * must alternate hasNext then next. When a cell has no element yet, the iterator registers itself
 * as that cell's waiter with a cancellable continuation. deliverResult forwards the segment
 * callback to that continuation while one is set.
 */
package unnamed;

public final class ChannelIteratorImpl implements SegmentWaiter {
    public SuspendedContinuation continuation;
    public final ChannelCore channel;
    /**
     * Holds the element fetched by hasNext, NO_RECEIVE_RESULT when none is pending, or CLOSED once
     * the channel was found closed.
     */
    public Object state = ChannelMarkers.NO_RECEIVE_RESULT;

    public ChannelIteratorImpl(ChannelCore channel) {
        this.channel = channel;
    }

    @Override
    public final void deliverResult(SegmentBase result, int stub) {
        // Does nothing when no continuation is set, for example after it was cleared before
        // resuming.
        SuspendedContinuation waiting = continuation;
        if (waiting != null) {
            waiting.deliverResult(result, stub);
        }
    }

    public final Object hasNextSuspend(ResumableFrame frame) {
        Object result = state;
        // A repeated hasNext without next returns true again without claiming another cell. A
        // CLOSED state falls through and checks the channel again.
        if (result != ChannelMarkers.NO_RECEIVE_RESULT && result != ChannelMarkers.CLOSED) {
            return Boolean.TRUE;
        }
        ChannelCore channel = this.channel;
        ChannelSegment buffer = (ChannelSegment) ChannelCore.RECEIVE_SEGMENT.get(channel);
        while (true) {
            boolean closedForReceive = channel.isClosedForReceive();
            if (closedForReceive) {
                state = ChannelMarkers.CLOSED;
                Throwable receiveThrowable = channel.getCloseCause();
                if (receiveThrowable != null) {
                    int recoveryMode = StackRecovery.mode;
                    throw sneakyThrow(receiveThrowable);
                }
                return Boolean.FALSE;
            }
            // Each pass claims a fresh index from the atomic counter. The index splits into a
            // segment id (i / SEGMENT_SIZE) and a slot (i % SEGMENT_SIZE). A failed cell is never
            // retried; the loop claims the next index instead.
            long i = ChannelCore.RECEIVERS.getAndIncrement(channel);
            long segmentIndex = i / ChannelMarkers.SEGMENT_SIZE;
            int indexInSegment = (int) (i % ChannelMarkers.SEGMENT_SIZE);
            ChannelSegment segment = buffer;
            if (buffer.id != segmentIndex) {
                segment = channel.findSegment(segmentIndex, buffer);
                // When findSegment returns null, the loop starts over and claims another index.
                if (segment == null) {
                    continue;
                }
            }
            Object receiveResult = channel.updateCellReceive(segment, indexInSegment, i, null);
            // No waiter is passed here, so SUSPEND is not expected; suspension is reported as
            // SUSPEND_NO_WAITER instead.
            if (receiveResult == ChannelMarkers.SUSPEND) {
                Failures.illegalState("unreachable");
                return null;
            }
            if (receiveResult == ChannelMarkers.FAILED) {
                // cleanPrev is called for a failed cell only when its index is below the senders
                // count.
                if (i < channel.getSendersCount()) {
                    segment.cleanPrev();
                }
                // The segment just used becomes the starting point for the next lookup.
                buffer = segment;
                continue;
            }
            if (receiveResult == ChannelMarkers.SUSPEND_NO_WAITER) {
                ChannelCore channel2 = this.channel;
                // The continuation is published before the cell is retried with this iterator as
                // waiter, so deliverResult can reach it.
                SuspendedContinuation cont = ContinuationSupport.obtainCancellable(InterceptSupport.intercepted(frame));
                try {
                    continuation = cont;
                    Object obj = channel2.updateCellReceive(segment, indexInSegment, i, this);
                    // SUSPEND means this iterator is now parked in the cell; the segment and slot
                    // are handed to the continuation.
                    if (obj == ChannelMarkers.SUSPEND) {
                        deliverResult(segment, indexInSegment);
                    } else {
                        // the block is left early when the continuation has already been resumed or registered
                        resume:
                        {
                            if (obj == ChannelMarkers.FAILED) {
                                if (i < channel2.getSendersCount()) {
                                    segment.cleanPrev();
                                }
                                ChannelSegment hasNextResult = (ChannelSegment) ChannelCore.RECEIVE_SEGMENT.get(channel2);
                                // Repeats the claim loop above, but with this iterator as waiter.
                                // It ends by resuming the continuation instead of returning a
                                // value.
                                while (true) {
                                    if (channel2.isClosedForReceive()) {
                                        // The continuation is cleared before resuming, so a later
                                        // deliverResult finds nothing.
                                        SuspendedContinuation waiting = continuation;
                                        continuation = null;
                                        state = ChannelMarkers.CLOSED;
                                        Throwable receiveThrowable2 = channel.getCloseCause();
                                        if (receiveThrowable2 == null) {
                                            waiting.resumeWith(Boolean.FALSE);
                                            break resume;
                                        }
                                        waiting.resumeWith(new FailureResult(receiveThrowable2));
                                        break resume;
                                    }
                                    long i2 = ChannelCore.RECEIVERS.getAndIncrement(channel2);
                                    long sIndex = i2 / ChannelMarkers.SEGMENT_SIZE;
                                    int iIndex = (int) (i2 % ChannelMarkers.SEGMENT_SIZE);
                                    if (hasNextResult.id != sIndex) {
                                        ChannelSegment found = channel2.findSegment(sIndex, hasNextResult);
                                        if (found == null) {
                                            continue;
                                        }
                                        hasNextResult = found;
                                    }
                                    Object hasNextResult2 = channel2.updateCellReceive(hasNextResult, iIndex, i2, this);
                                    if (hasNextResult2 == ChannelMarkers.SUSPEND) {
                                        deliverResult(hasNextResult, iIndex);
                                        break resume;
                                    }
                                    if (hasNextResult2 == ChannelMarkers.FAILED) {
                                        if (i2 < channel2.getSendersCount()) {
                                            hasNextResult.cleanPrev();
                                        }
                                        continue;
                                    }
                                    if (hasNextResult2 == ChannelMarkers.SUSPEND_NO_WAITER) {
                                        // With a waiter supplied, SUSPEND_NO_WAITER must not come
                                        // back.
                                        throw new IllegalStateException("unexpected");
                                    }
                                    hasNextResult.cleanPrev();
                                    state = hasNextResult2;
                                    break;
                                }
                            } else {
                                segment.cleanPrev();
                                state = obj;
                            }
                            continuation = null;
                            // Reached only after an element was stored in state, so the resumed
                            // value is true.
                            cont.resumeValue(Boolean.TRUE, null);
                        }
                    }
                } catch (Throwable th) {
                    // On any exception the continuation is released before the exception is
                    // rethrown.
                    cont.releaseOnFailure();
                    throw th;
                }
                return cont.getResult();
            }
            segment.cleanPrev();
            state = receiveResult;
            return Boolean.TRUE;
        }
    }

    public final Object next() {
        Object result = state;
        if (result != ChannelMarkers.NO_RECEIVE_RESULT) {
            state = ChannelMarkers.NO_RECEIVE_RESULT;
            if (result == ChannelMarkers.CLOSED) {
                // next throws the channel's receive exception, while hasNext rethrows the close
                // cause only when it is non-null.
                Throwable receiveThrowable = channel.getReceiveException();
                int recoveryMode = StackRecovery.mode;
                throw sneakyThrow(receiveThrowable);
            }
            return result;
        }
        // Calling next with no pending result fails.
        Failures.illegalState("`hasNext()` has not been invoked");
        return null;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
