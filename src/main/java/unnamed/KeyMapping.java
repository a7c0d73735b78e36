/*
 * Immutable record of a name, a character symbol, a byte code and an extra int.
 */
package unnamed;

public final class KeyMapping {
    public final byte code;
    public final int extra;
    public final String name;
    public final char symbol;

    public KeyMapping(String name, int symbol, int code, int extra) {
        this.name = name;
        this.symbol = (char) symbol;
        // Narrowing keeps the low 8 bits, so 300 becomes 44; symbol likewise keeps the low 16
        // bits.
        this.code = (byte) code;
        this.extra = extra;
    }

    public KeyMapping(int symbol, int code, String name) {
        this.name = name;
        this.symbol = (char) symbol;
        this.code = (byte) code;
        // This shorter form always stores -1 as extra.
        this.extra = -1;
    }
}
