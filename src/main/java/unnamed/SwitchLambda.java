/*
 * Composable lambda that calls showLoadingState with the stored ListState, the modifier and
 * zs1.A(1). Both mode branches are identical, and the flags argument is not stored.
 */
package unnamed;

public final class SwitchLambda implements zq0 {
   public final wu1 modifier;
   public final ListState pagerState;
   public final byte mode;

   public SwitchLambda(ListState pagerState, wu1 modifier, int flags, byte mode) {
      this.mode = mode;
      this.pagerState = pagerState;
      this.modifier = modifier;
   }

   @Override
   public final Object g(Object composerArg, Object changedArg) {
      byte mode = this.mode;
      fg3 unit = fg3.a;
      wu1 modifier = this.modifier;
      ListState pagerState = this.pagerState;
      hy composer = (hy)composerArg;
      ((Integer)changedArg).getClass();
      switch(mode) {
      case 0:
         BluetoothDeviceComponents.showLoadingState(pagerState, modifier, composer, zs1.A(1));
         return unit;
      default:
         BluetoothDeviceComponents.showLoadingState(pagerState, modifier, composer, zs1.A(1));
         return unit;
      }
   }
}
