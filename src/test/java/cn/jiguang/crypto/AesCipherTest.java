package cn.jiguang.crypto;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * AesCipher takes its cipher, charset and packet key from its hidden table, empty in this copy: a
 * value and a packet then end in the code's own failure path instead of a round trip.
 */
@RunWith(RobolectricTestRunner.class)
public class AesCipherTest {

    @Test
    public void valueAndPacketEndInTheFailurePath() throws Exception {
        String key = "0123456789abcdef";
        try {
            AesCipher.encryptAes("13800000000", key);
            fail("encrypted without a cipher name");
        } catch (Exception expected) {
        }
        assertNull(AesCipher.decryptAes("MTIz", key));
        assertNull(AesCipher.encryptAes("13800000000", "short"));
        AesCipher.setSeed(42);
        assertNull(AesCipher.encryptPacket(new byte[40], 0));
    }
}
