/*
 * Encrypts and decrypts strings with AES in ECB mode and PKCS5 padding, using the raw bytes of the
 * key string as the key. Ciphertext is carried as Base64 text, so decrypt expects exactly what
 * encrypt returned for the same key.
 */
package tool;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AES {


    public static String encrypt(String content, String key) {
        Cipher cipher = null;
        byte[] result = null;
        // Any failure is caught below and only printed, so the method returns null instead of
        // throwing. A key whose byte length is not 16, 24 or 32 fails this way.
        try {
            // 新建AES密钥
            SecretKeySpec aesKey = new SecretKeySpec(key.getBytes(),"AES");
            // 生成Cipher对象
            cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // 用aesKey初始化cipher
            cipher.init(Cipher.ENCRYPT_MODE, aesKey);
             result = cipher.doFinal(content.getBytes());
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        // 将加密后的数据转换为Base64字符串
        return result == null ? null : Base64.encodeToString(result,Base64.DEFAULT);
    }

    // 解密
    public static String decrypt(String content, String key) {
        byte[] result = null;
        try {
            // 新建AES密钥
            SecretKeySpec aesKey = new SecretKeySpec(key.getBytes(),"AES");
            // 生成Cipher对象
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // 用aesKey初始化cipher
            cipher.init(Cipher.DECRYPT_MODE, aesKey);

             result = cipher.doFinal(Base64.decode(content,Base64.DEFAULT));
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        // The bytes are turned back into text with the platform default charset, the same charset
        // content.getBytes() uses in encrypt.
        return result == null ? null : new String(result);
    }
}
