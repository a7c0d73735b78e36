/*
 * JavaScript bridge. The page's play and stop calls are not run on the calling thread; they are
 * posted to the host's handler as tasks with codes 2 and 1.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public final class WebPlayerBridge {
    public final WebPlayerHost host;

    public WebPlayerBridge(WebPlayerHost host) {
        this.host = host;
    }

    @JavascriptInterface
    public final void onPlay() {
        WebPlayerHost h = host;
        h.handler.post(new WebPlayerTask(h, (byte) 2));
    }

    @JavascriptInterface
    public final void onStop() {
        WebPlayerHost h = host;
        h.handler.post(new WebPlayerTask(h, (byte) 1));
    }
}
