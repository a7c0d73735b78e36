/*
 * Picks one of fifteen ha3 fields of an xe3 using the ordinal that SharedOutlines.toOrdinal gives
 * for key. Ordinals 0 to 2 map to j, k and l, 3 to 8 map to a through f, 9 to 11 map to m, n and
 * o, and 12 to 14 map to g, h and i.
 */
package unnamed;

public abstract class ye3 {
   public static final ag0 a = new ag0(n93.q, (byte)1);

   public static final ha3 a(xe3 styles, int key) {
      ha3 style;
      switch(SharedOutlines.toOrdinal(key)) {
      case 0:
         style = styles.j;
         break;
      case 1:
         style = styles.k;
         break;
      case 2:
         style = styles.l;
         break;
      case 3:
         style = styles.a;
         break;
      case 4:
         style = styles.b;
         break;
      case 5:
         style = styles.c;
         break;
      case 6:
         style = styles.d;
         break;
      case 7:
         style = styles.e;
         break;
      case 8:
         style = styles.f;
         break;
      case 9:
         style = styles.m;
         break;
      case 10:
         style = styles.n;
         break;
      case 11:
         style = styles.o;
         break;
      case 12:
         style = styles.g;
         break;
      case 13:
         style = styles.h;
         break;
      case 14:
         style = styles.i;
         break;
      // Any other ordinal calls Unreachable.fail, and the method returns null if that call
      // returns.
      default:
         Unreachable.fail();
         style = null;
      }

      return style;
   }
}
