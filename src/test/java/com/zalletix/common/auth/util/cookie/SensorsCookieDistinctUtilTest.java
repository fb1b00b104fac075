/*
 * Checks that getDistinctId reads the device id from the URL-encoded JSON in the
 * sensorsdata2015jssdkcross cookie. It returns null, not an exception, when that cookie is missing
 * or its value can't be used.
 */
package com.zalletix.common.auth.util.cookie;

import static org.junit.jupiter.api.Assertions.*;

import javax.servlet.http.Cookie;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;

class SensorsCookieDistinctUtilTest {

    private static String distinctId(String cookieValue) {
        MockHttpServletRequest request = new MockHttpServletRequest();
        // null means no cookie at all, which covers a request that never sent it.
        if (cookieValue != null) {
            request.setCookies(new Cookie("sensorsdata2015jssdkcross", cookieValue));
        }
        return SensorsCookieDistinctUtil.getDistinctId(request);
    }

    @Test
    void getDistinctIdReadsTheDeviceIdOrNull() {
        assertEquals("d-1", distinctId("%7B%22%24device_id%22%3A%22d-1%22%7D"));
        assertNull(distinctId(null));
        assertNull(distinctId("not-json"));
        // This value is encoded JSON like the first, but the test expects null for it too.
        assertNull(distinctId("%7B%22%24device_id%22%3A5%7D"));
    }
}
