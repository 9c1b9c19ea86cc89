/*
 * Checks KeyUtil.getSign under a token saved in preferences before each test: one test pins the
 * exact signature of a fixed JSON body, and the other shows that the same pairs in another order
 * sign differently.
 */
package com.elrivio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.elrivio.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(TestBackend.class)
public class KeyUtilTest {

    @Before
    public void storeToken() {
        PrefUtils.setString(RuntimeEnvironment.getApplication(), "token", "abcdef0123456789tokenXYZ123456");
    }

    @Test
    public void signIsHmacOfQueryMd5AndTokenKeyedByTokenTail() {
        // HMAC-SHA256(key "tokenXYZ123456"[-12:], md5hex("mobile=13800000000&keyword=%E6%B5%8B+%E8%AF%95&page_no=1") + token)
        assertEquals("9d3d456e665342dae53cf07d41f431919c84adddd52b31f23c317b20df0d94b5",
                KeyUtil.getSign("{\"mobile\":\"13800000000\",\"keyword\":\"测 试\",\"page_no\":1}"));
    }

    @Test
    public void fieldOrderChangesTheSign() {
        // Both bodies hold the same two pairs, so a passing test means the fields are not sorted
        // before signing.
        assertNotEquals(KeyUtil.getSign("{\"a\":\"1\",\"b\":\"2\"}"), KeyUtil.getSign("{\"b\":\"2\",\"a\":\"1\"}"));
    }
}
