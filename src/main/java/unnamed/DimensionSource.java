/*
 * Interface giving a width, a height and a padding as ints.
 */
package unnamed;

public interface DimensionSource {
   int getWidth();

   int getHeight();

   int getPadding();
}
