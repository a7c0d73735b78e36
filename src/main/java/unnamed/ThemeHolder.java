/*
 * Creates one shared TokenProvider from the default StyleToken at class initialization.
 */
package unnamed;

public abstract class ThemeHolder {
    public static final TokenProvider provider;

    static {
        StyleToken token = StyleToken.defaultToken;
        provider = new TokenProvider(token);
    }
}
