/*
 * Two static string helpers: an MD5 hex digest and a reversible per-character XOR with 't'.
 */
package tool;

import java.security.MessageDigest;

/**
 * @desc 加密工具
 */
public class MD5Util {
    /**
     * 利用MD5进行加密
     *
     * @param str 待加密的字符串
     * @return 加密后的字符串
     */
    public static String string2MD5(String str) {
        // 生成一个MD5加密计算摘要
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
            // If MD5 is unavailable, the method returns an empty string instead of throwing.
            return "";
        }
        // 计算md5函数
        char[] chars = str.toCharArray();
        byte[] input = new byte[chars.length];
        for (int i = 0; i < chars.length; i++) {
            // Each char is cast to one byte, keeping only its low 8 bits, so characters above 0xFF
            // hash as their low byte, not as UTF-8.
            input[i] = (byte) chars[i];
        }
        md.update(input);
        // 将16字节的摘要转换为32位小写十六进制字符串
        byte[] bytes = md.digest();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i] & 0xff;
            // Integer.toHexString gives one digit for values below 16; for example, 10 gives "a",
            // so a leading 0 keeps every byte at two characters.
            if (value < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(value));
        }
        return sb.toString();
    }

    //每个字符与't'异或，加密与解密为同一操作
    public static String convertMD5(String inStr) {
        char[] chars = inStr.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ 't');
        }
        return new String(chars);
    }
}
