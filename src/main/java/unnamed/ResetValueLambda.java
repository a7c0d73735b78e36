/*
 * Wraps a callback so that each call of b first sets flag to false and then forwards the value.
 * The value is cast to Integer for kind 0 and to SelectedItem for any other kind, and b returns
 * fg3.a.
 */
package unnamed;

public final class ResetValueLambda implements vq0 {
   public final fx1 flag;
   public final vq0 callback;
   public final byte kind;

   public ResetValueLambda(vq0 callback, fx1 flag, byte kind) {
      this.kind = kind;
      this.callback = callback;
      this.flag = flag;
   }

   @Override
   public final Object b(Object value) {
      byte kind = this.kind;
      fg3 unit = fg3.a;
      fx1 flag = this.flag;
      vq0 callback = this.callback;
      switch(kind) {
      case 0:
         Integer index = (Integer)value;
         // A null value fails here, before flag has changed.
         index.getClass();
         flag.setValue(Boolean.FALSE);
         callback.b(index);
         return unit;
      default:
         SelectedItem item = (SelectedItem)value;
         item.getClass();
         flag.setValue(Boolean.FALSE);
         callback.b(item);
         return unit;
      }
   }
}
