// Stand-in for outside code: only what this project calls.
package com.google.crypto.tink.shaded.protobuf;

import java.security.GeneralSecurityException;
import java.security.Provider;

public interface B_2 {
    Object createCryptoInstance(String algorithm, Provider provider) throws GeneralSecurityException;
}
