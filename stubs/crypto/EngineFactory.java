// Stand-in for outside code: only what this project calls.
package crypto;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface EngineFactory {
    Object getCipherInstance(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
