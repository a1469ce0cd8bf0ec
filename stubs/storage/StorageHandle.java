// Stand-in for outside code: only what this project calls.
package storage;

import java.io.FileInputStream;
import java.io.IOException;

public class StorageHandle {
    public final FileInputStream stream;

    public StorageHandle(FileInputStream stream) {
        this.stream = stream;
    }

    public static StorageHandle open(String path) throws IOException {
        return new StorageHandle(new FileInputStream(path));
    }

    public void close() throws IOException {
        stream.close();
    }
}
