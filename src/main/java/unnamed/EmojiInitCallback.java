/*
 * Lifecycle callback: when h is called, it posts wp((byte)2) to the main looper with a 500 ms
 * delay, then passes itself to lifecycle.o. The initializer argument is not kept.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiInitCallback implements d80 {
   public final r30 lifecycle;

   public EmojiInitCallback(EmojiCompatInitializer initializer, r30 lifecycle) {
      this.lifecycle = lifecycle;
   }

   @Override
   public final void h(ye1 owner) {
      Handler handler;
      // From API 28 the Handler comes from kz.a, and on earlier versions from the plain
      // constructor.
      if (Build.VERSION.SDK_INT >= 28) {
         handler = kz.a(Looper.getMainLooper());
      } else {
         handler = new Handler(Looper.getMainLooper());
      }

      handler.postDelayed(new wp((byte)2), 500L);
      // The delayed task is posted before this callback passes itself to lifecycle.o.
      this.lifecycle.o(this);
   }
}
