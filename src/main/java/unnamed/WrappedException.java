/*
 * Exception type that passes a cause and an int code to r40.
 */
package unnamed;

public final class WrappedException extends r40 {
   public WrappedException(Exception cause, int code) {
      super(cause, code);
   }
}
