/*
 * Dispatcher holding a Handler bound to the given Looper, together with a pending
 * PlaybackController task and a scheduled flag.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerDispatcher extends DispatcherBase {
	public final Handler handler;
	public PlaybackController pendingTask;
	public boolean scheduled;

	public HandlerDispatcher(final Looper looper) {
		this.handler = new Handler(looper);
	}
}
