/*
 * Tests CookieUtil against Spring's mock servlet request and response. The request's server name
 * alone decides which domains get a copy of the cookie, and the helper gathers those domains in
 * the order they were added.
 */
package com.zalletix.common.auth.util.cookie;

import static org.junit.jupiter.api.Assertions.*;

import java.util.StringJoiner;

import javax.servlet.http.Cookie;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

class CookieUtilTest {

    /**
     * Only the server name is set, since the domain choice in these tests depends on the host.
     */
    private static MockHttpServletRequest request(String host) {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.setServerName(host);
        return request;
    }

    /** Calls the job for the host; checks each cookie's value abc, path /, HttpOnly and max age 3600; returns the domains in order. */
    private static String domains(String host, boolean selfOrigin) {
        MockHttpServletResponse response = new MockHttpServletResponse();
        if (selfOrigin) {
            CookieUtil.addSelfOriginCookie(request(host), response, "token", "abc", 3600);
        } else {
            CookieUtil.addCookie(request(host), response, "token", "abc", 3600);
        }
        StringJoiner domains = new StringJoiner(",");
        // The mock keeps cookies in the order they were added, so the joined string also checks
        // their order.
        for (Cookie cookie : response.getCookies()) {
            assertEquals("abc", cookie.getValue());
            assertEquals("/", cookie.getPath());
            assertTrue(cookie.isHttpOnly());
            assertEquals(3600, cookie.getMaxAge());
            domains.add(cookie.getDomain());
        }
        return domains.toString();
    }

    @Test
    void addCookieWritesOneCopyPerDomainForTheHost() {
        // An address host gets four copies, with corp.example both first and third; another
        // address gets corp-cn.example first instead.
        assertEquals("corp.example,corp-cn.example,corp.example,localhost", domains("10.204.0.13", false));
        assertEquals("corp-cn.example,corp-cn.example,corp.example,localhost", domains("203.0.113.10", false));
        // A corp-cn.example host gets three copies and no localhost copy.
        assertEquals("corp-cn.example,corp.example,corp-cn.example", domains("app.corp-cn.example", false));
    }

    @Test
    void addSelfOriginCookieAddsLocalCopiesOnlyForTheTestHost() {
        // The test host gets localhost and local copies plus its own name; any other host gets
        // only its own name.
        assertEquals("localhost,local.corp-cn.example,test.res.corp-cn.example", domains("test.res.corp-cn.example", true));
        assertEquals("app.corp.example", domains("app.corp.example", true));
    }

    @Test
    void getCookieReturnsTheSentValueOrNull() {
        MockHttpServletRequest request = request("localhost");
        request.setCookies(new Cookie("token", "abc"));
        assertEquals("abc", CookieUtil.getCookie(request, "token"));
        // A name the request did not send gives null.
        assertNull(CookieUtil.getCookie(request, "other"));
    }

    @Test
    void clearCookieExpiresEveryCopy() {
        MockHttpServletResponse response = new MockHttpServletResponse();
        CookieUtil.clearCookie(request("10.204.0.13"), response, "token");
        // The same four domains as addCookie for this host each get a copy with no value and max
        // age 0, which tells the browser to drop it.
        assertEquals(4, response.getCookies().length);
        for (Cookie cookie : response.getCookies()) {
            assertNull(cookie.getValue());
            assertEquals(0, cookie.getMaxAge());
        }
    }
}
