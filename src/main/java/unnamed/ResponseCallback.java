/*
 * Delivers a result with scope, context and flags, or an error.
 */
package unnamed;

public interface ResponseCallback {
  void onResult(Object value, Scope scope, ComposeContext context, int flags);

  void onError(Object error);
}
