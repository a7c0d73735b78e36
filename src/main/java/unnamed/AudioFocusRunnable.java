/*
 * Runs one of two jobs depending on kind. A non-zero kind calls remove(value) on field k of target
 * cast to sn1. Kind 0 reads value as a focus-change code for the ah in target's b field, calls u1
 * on any listener's player, and passes a new code to manager.c.
 */
package unnamed;

public final class AudioFocusRunnable implements Runnable {
   public final int value;
   public final Object target;
   public final byte kind;

   public AudioFocusRunnable(Object target, int value, byte kind) {
      this.kind = kind;
      this.target = target;
      this.value = value;
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      int focusChange = this.value;
      Object target = this.target;
      tk0 listener;
      wk0 player;
      ah manager;
      if (kind != 0) {
         ((sn1)target).k.remove(focusChange);
      } else {
         manager = ((zg)target).b;
         // Codes -3 and -2 share the branch below, and -1 and 1 each have their own. Any other
         // code only reaches ne1.j with the message text.
         if (focusChange != -3 && focusChange != -2) {
            if (focusChange != -1) {
               if (focusChange != 1) {
                  ne1.j(focusChange, "Unknown focus change type: ", "AudioFocusManager");
               } else {
                  // For code 1, manager.c(2) runs before the listener call; for -1 the listener
                  // call comes first, then manager.a() and manager.c(1).
                  manager.c(2);
                  listener = manager.c;
                  if (listener != null) {
                     player = listener.m;
                     player.u1(1, 1, player.x());
                  }
               }
            } else {
               listener = manager.c;
               if (listener != null) {
                  player = listener.m;
                  player.u1(-1, 2, player.x());
               }

               manager.a();
               manager.c(1);
            }
         } else {
            // For -3, a null d or a d whose a is not 1 ends the run after manager.c(4), with no
            // listener call. -2 always goes on to u1(0, 1, ...) and manager.c(3).
            if (focusChange != -2) {
               gg attributes = manager.d;
               if (attributes == null || attributes.a != 1) {
                  manager.c(4);
                  return;
               }
            }

            listener = manager.c;
            if (listener != null) {
               player = listener.m;
               player.u1(0, 1, player.x());
            }

            manager.c(3);
         }

      }
   }
}
