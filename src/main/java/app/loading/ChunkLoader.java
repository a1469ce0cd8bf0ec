/*
 * Copies an input stream into an in-memory buffer step by step, reusing one chunk array across
 * continueLoading calls.
 */
package app.loading;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public final class ChunkLoader {
    private final InputStream source;
    private final byte[] chunk;
    public final ByteArrayOutputStream loaded = new ByteArrayOutputStream();

    public ChunkLoader(InputStream source, int chunkSize) {
        this.source = source;
        // With a chunk size of 0, each read returns 0, so nothing is ever loaded.
        chunk = new byte[chunkSize];
    }

    // Loads at most one chunk per call.
    public void continueLoading() {
        try {
            int read = source.read(chunk);
            // read returns -1 at end of stream and may fill only part of the chunk; only the bytes
            // actually read are copied.
            if (read > 0) {
                loaded.write(chunk, 0, read);
            }
        } catch (IOException e) {
            // Rethrown unchecked so callers need no throws clause.
            throw new UncheckedIOException(e);
        }
    }
}
