/*
 * Tests the reactive ServerHttpCookieUtil with Spring's mock server request and response. The host
 * in the request URL picks the cookie domains, and each copy is checked for value abc, max age
 * 3600 seconds and HttpOnly.
 */
package com.zalletix.common.auth.util.cookie;

import static org.junit.jupiter.api.Assertions.*;

import java.util.StringJoiner;

import org.junit.jupiter.api.Test;
import org.springframework.http.ResponseCookie;
import org.springframework.mock.http.server.reactive.MockServerHttpRequest;
import org.springframework.mock.http.server.reactive.MockServerHttpResponse;

class ServerHttpCookieUtilTest {

    private static String domains(String url) {
        MockServerHttpResponse response = new MockServerHttpResponse();
        ServerHttpCookieUtil.addCookie(MockServerHttpRequest.get(url).build(), response, "token", "abc", 3600);
        StringJoiner domains = new StringJoiner(",");
        // Response cookies are grouped by name, so all copies sit under "token" in the order they
        // were added.
        for (ResponseCookie cookie : response.getCookies().get("token")) {
            assertEquals("abc", cookie.getValue());
            // The max age is a Duration, so it is compared in seconds.
            assertEquals(3600, cookie.getMaxAge().getSeconds());
            assertTrue(cookie.isHttpOnly());
            domains.add(cookie.getDomain());
        }
        return domains.toString();
    }

    @Test
    void addCookieScopesByHost() {
        // Unlike the servlet CookieUtil, an address host gets two copies, a corp.example host gets
        // one, and a corp-cn.example host gets only localhost.
        assertEquals("corp.example,localhost", domains("http://10.204.0.29/"));
        assertEquals("corp.example", domains("http://app.corp.example/"));
        assertEquals("localhost", domains("http://app.corp-cn.example/"));
    }
}
