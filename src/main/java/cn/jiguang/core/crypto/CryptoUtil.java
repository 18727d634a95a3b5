package cn.jiguang.core.crypto;

import java.security.SecureRandom;

public final class CryptoUtil {
    private static final SecureRandom random = new SecureRandom();

    private CryptoUtil() {
    }

    /** A random value that makes each signed request unique. */
    public static String newNonce() {
        return Long.toHexString(random.nextLong());
    }
}
