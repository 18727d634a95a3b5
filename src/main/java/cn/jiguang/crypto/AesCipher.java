/*
 * Encrypts and decrypts text and packets with a symmetric cipher. The cipher algorithm,
 * transformation and charset names all come from the string table built once in the static
 * initializer. encryptAes and decryptAes use a 16-character key as both key and IV, with Base64
 * text on the outside. encryptPacket instead derives its key in buildToken from a numeric seed:
 * keyMode 1 reads CoreConfig.getTokenSeed() and keyMode 0 reads the value stored by setSeed. The
 * derived key is kept in lastToken for getLastToken.
 */
package cn.jiguang.crypto;

import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import cn.jiguang.core.storage.CoreConfig;
import cn.jiguang.device3.DeviceUtils;

public final class AesCipher {
    /**
     * Assigned once when the static initializer finishes; each index below refers to the slot the
     * initializer filled in that order.
     */
    private static final String[] strings;
    /**
     * Overwritten by every buildToken call, so it reflects the most recent encryptPacket with
     * keyMode 0 or 1; empty until then.
     */
    private static String lastToken = "";
    /**
     * Read only by encryptPacket when keyMode is 0; stays 0 until setSeed is called.
     */
    private static int seed = 0;

    // Decodes the string table.
    static {
        String[] decoded = new String[7];
        String source = "";
        int step = -1;
        int slot = 0;

        // Each pass of the outer loop takes one source string. The inner loop XORs one character
        // per round, with a key chosen by index mod 5, so indexes 0 and 5 both use 51, until pos
        // reaches the length.
        outer:
        while(true) {
            char[] chars = source.toCharArray();
            int length = chars.length;
            int pos;
            boolean decode;
            if(length <= 1 && length > 0) {
                pos = 0;
                decode = true;
            } else {
                pos = 0;
                decode = false;
            }

            while(true) {
                if(decode) {
                    int next = pos;

                    while(true) {
                        char current = chars[pos];
                        int key;
                        switch(next % 5) {
                            case 0:
                                key = 51;
                                break;
                            case 1:
                                key = 109;
                                break;
                            case 2:
                                key = 76;
                                break;
                            case 3:
                                key = 45;
                                break;
                            default:
                                key = 94;
                                break;
                        }

                        chars[pos] = (char)(current ^ key);
                        next++;
                        if(length != 0) {
                            break;
                        }

                        pos = length;
                    }

                    pos = next;
                    decode = false;
                    continue;
                }

                // step starts at -1, so the default branch fills slot 0 first. Each later step
                // fills the next slot, and step 5 fills slot 6 and publishes all seven entries.
                if(length <= pos) {
                    String value = (new String(chars)).intern();
                    switch(step) {
                        case 0:
                            decoded[slot] = value;
                            source = "";
                            step = 1;
                            slot = 2;
                            continue outer;
                        case 1:
                            decoded[slot] = value;
                            source = "";
                            step = 2;
                            slot = 3;
                            continue outer;
                        case 2:
                            decoded[slot] = value;
                            source = "";
                            step = 3;
                            slot = 4;
                            continue outer;
                        case 3:
                            decoded[slot] = value;
                            source = "";
                            step = 4;
                            slot = 5;
                            continue outer;
                        case 4:
                            decoded[slot] = value;
                            slot = 6;
                            source = "";
                            step = 5;
                            continue outer;
                        case 5:
                            decoded[slot] = value;
                            strings = decoded;
                            break outer;
                        default:
                            decoded[slot] = value;
                            source = "";
                            step = 0;
                            slot = 1;
                            continue outer;
                    }
                }

                decode = true;
            }
        }
    }

    public static String getLastToken() {
        return lastToken;
    }

    private static String buildToken(long value) {
        String digits = String.valueOf(value);
        int length = digits.length();
        // Only the last decimal digit picks the branch. For 1234, "34" gives 4. A negative value
        // such as -5 yields "-5", so its remainder is negative and falls to the default branch.
        digits = length >= 2?digits.substring(length - 2, length):digits;
        long product;
        long modulus;
        switch(Integer.parseInt(digits) % 10) {
            case 1:
                modulus = 88L;
                product = 5L * value;
                break;
            case 2:
                modulus = 15L;
                product = 23L * value;
                break;
            case 3:
                modulus = 73L;
                product = 3L * value;
                break;
            case 4:
                modulus = 96L;
                product = 13L * value;
                break;
            case 5:
                modulus = 49L;
                product = 17L * value;
                break;
            case 6:
                modulus = 68L;
                product = 7L * value;
                break;
            case 7:
                modulus = 39L;
                product = 31L * value;
                break;
            case 8:
                modulus = 41L;
                product = 29L * value;
                break;
            case 9:
                modulus = 91L;
                product = 37L * value;
                break;
            default:
                modulus = 74L;
                product = 8L * value;
        }

        // Example for 1234: case 4 gives 13 × 1234 = 16042 plus 1234 % 96 = 82, so mixed = 16124.
        // Large seeds wrap around silently in the long multiplication.
        long mixed = product + value % modulus;
        // The hash input is the fixed prefix from slot 3 followed by the decimal mixed value; the
        // assignment also updates lastToken.
        return lastToken = DeviceUtils.md5HexUtf8(strings[3] + String.valueOf(mixed));
    }

    public static String encryptAes(String plainText, String key) throws
            InvalidAlgorithmParameterException,
            InvalidKeyException,
            NoSuchAlgorithmException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException {
        // Checks the character count, not the byte count. A null key throws NullPointerException
        // here, and cipher exceptions propagate to the caller, unlike decryptAes.
        if(key.length() != 16) {
            return null;
        }

        byte[] keyBytes = key.getBytes();
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, strings[1]);
        Cipher cipher = Cipher.getInstance(strings[2]);
        // The same key bytes serve as the IV, so equal plaintexts under one key give equal output.
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(key.getBytes()));
        // NO_WRAP keeps the Base64 text on one line. The plaintext bytes use the platform default
        // charset.
        return Base64.encodeToString(cipher.doFinal(plainText.getBytes()), Base64.NO_WRAP);
    }

    public static void setSeed(int value) {
        seed = value;
    }

    /**
     * Uses transformation slot 6 with no IV, and returns null on any failure, including a null key
     * or a wrong key length.
     */
    public static byte[] decryptBytes(String key, byte[] data) {
        try {
            byte[] keyBytes = key.getBytes(strings[5]);
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, strings[1]);
            Cipher cipher = Cipher.getInstance(strings[6]);
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }

    // Keeps the 24-byte header, encrypts the body and writes the new total length
    // into the first two header bytes with the high bit set.
    public static byte[] encryptPacket(byte[] packet, int keyMode) {
        // A packet shorter than 24 bytes gives a negative size and throws here, before the try
        // block, so the caller sees the exception.
        int bodyLength = packet.length - 24;
        byte[] header = new byte[24];
        byte[] body = new byte[bodyLength];
        System.arraycopy(packet, 0, header, 0, 24);
        System.arraycopy(packet, 24, body, 0, bodyLength);
        String token = "";
        long tokenSeed;
        // Any keyMode other than 0 or 1 derives no token and leaves lastToken unchanged.
        if(keyMode == 1) {
            tokenSeed = CoreConfig.getTokenSeed();
            token = buildToken(tokenSeed);
        } else if(keyMode == 0) {
            tokenSeed = seed;
            token = buildToken(tokenSeed);
        }

        byte[] result = null;
        try {
            byte[] keyBytes = token.getBytes(strings[5]);
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, strings[1]);
            Cipher cipher = Cipher.getInstance(strings[4]);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            byte[] encrypted = cipher.doFinal(body);
            // Example: a body that encrypts to 32 bytes gives a total of 56, so result[1] = 0x38
            // and result[0] = 0x00, which becomes 0x80 once the flag is ORed in. Header bytes 2 to
            // 23 pass through unchanged.
            int totalLength = encrypted.length + 24;
            result = new byte[totalLength];
            System.arraycopy(header, 0, result, 0, 24);
            System.arraycopy(encrypted, 0, result, 24, encrypted.length);
            result[0] = (byte)(totalLength >>> 8 & 255);
            result[1] = (byte)(totalLength & 255);
            // The flag shares the top bit of the length field, so only lengths below 32768 remain
            // distinguishable from the flag.
            result[0] |= (byte)(1 << 7);
        } catch (Exception e) {
            // On any failure, the stack trace is printed and null is returned instead of a partial
            // packet.
            e.printStackTrace();
        }

        return result;
    }

    public static String decryptAes(String encoded, String key) {
        if(key == null) {
            return null;
        } else {
            try {
                if(key.length() != 16) {
                    return null;
                }

                // The key bytes use the charset from slot 0, but the IV below uses the platform
                // default charset.
                byte[] keyBytes = key.getBytes(strings[0]);
                SecretKeySpec keySpec = new SecretKeySpec(keyBytes, strings[1]);
                Cipher cipher = Cipher.getInstance(strings[2]);
                cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(key.getBytes()));
                // A malformed Base64 input or a padding mismatch lands in the catch block and
                // yields null. The plaintext is built with the default charset.
                byte[] decrypted = cipher.doFinal(Base64.decode(encoded, Base64.NO_WRAP));
                return new String(decrypted);
            } catch (Exception e) {
                return null;
            }
        }
    }
}
