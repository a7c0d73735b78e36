package unnamed;

import java.io.IOException;

/**
 * Reads a sequence of bytes.
 */
public interface ByteReader {
    /**
     * Reads into buffer starting at offset, requesting readLength bytes. Failures surface as
     * IOException.
     */
    int read(byte[] buffer, int offset, int readLength) throws IOException;
}
