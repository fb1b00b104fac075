/*
 * Writes, reads and expires servlet cookies, choosing cookie domains from the server name of the
 * incoming request so that one value can be seen under several domains. addCookie adds extra
 * copies for a few fixed hosts. It then always adds copies for two fixed parent domains, plus one
 * for a domain picked from the host or localhost. clearCookie reuses addCookie with a null value
 * and zero max age, so it expires the same set of copies. addSelfOriginCookie scopes its final
 * cookie to the request host itself. Every cookie here is HttpOnly, not Secure, and uses path /.
 */
package com.zalletix.common.auth.util.cookie;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.util.WebUtils;

public class CookieUtil {
    //日志操作句柄
    private final static Logger log= LoggerFactory.getLogger(CookieUtil.class);
    /**
     * @Description 添加cookie
     */
    public static void addCookie(HttpServletRequest request, HttpServletResponse response, String name, String value, int expire) {
        // The server name decides which extra domain copies are added below.
        String host=request.getServerName();
        log.info("请求host--->>> "+host);
        // None of the three host checks returns early, so the three cookies after them are still
        // added for every host, including a matching one.
        if("203.0.113.10".equals(host)){
            Cookie cookie=new Cookie(name, value);
            cookie.setSecure(false);
            cookie.setHttpOnly(true);
            cookie.setMaxAge(expire);
            cookie.setDomain("corp-cn.example");
            cookie.setPath("/");
            response.addCookie(cookie);
        }

        if("172.16.0.13".equals(host)){
            Cookie cookie=new Cookie(name, value);
            cookie.setSecure(false);
            cookie.setHttpOnly(true);
            cookie.setMaxAge(expire);
            cookie.setDomain("corp-cn.example");
            cookie.setPath("/");
            response.addCookie(cookie);
        }

        if("10.204.0.13".equals(host)||"10.204.0.29".equals(host)){
            Cookie cookie=new Cookie(name, value);
            cookie.setSecure(false);
            cookie.setHttpOnly(true);
            cookie.setMaxAge(expire);
            cookie.setDomain("corp.example");
            cookie.setPath("/");
            response.addCookie(cookie);
        }

        // These two copies are always added, scoped to the two fixed parent domains so that the
        // value is sent to subdomains under each.
        Cookie cookieCn=new Cookie(name, value);
        cookieCn.setSecure(false);
        cookieCn.setHttpOnly(true);
        cookieCn.setMaxAge(expire);
        cookieCn.setDomain("corp-cn.example");
        cookieCn.setPath("/");
        response.addCookie(cookieCn);

        Cookie cookieCom=new Cookie(name, value);
        cookieCom.setSecure(false);
        cookieCom.setHttpOnly(true);
        cookieCom.setMaxAge(expire);
        cookieCom.setDomain("corp.example");
        cookieCom.setPath("/");
        response.addCookie(cookieCom);

        Cookie cookie = new Cookie(name, value);
        cookie.setSecure(false);
        cookie.setHttpOnly(true);
        cookie.setMaxAge(expire);

        // For example, a server name containing the first parent domain scopes this copy to that
        // domain, while any other name, such as a bare IP, gets localhost.
        cookie.setDomain(host.contains("corp-cn.example") ? "corp-cn.example" : "localhost");
        cookie.setPath("/");
        response.addCookie(cookie);
    }

    /**
     * @Description 添加cookie
     */
    public static void addSelfOriginCookie(HttpServletRequest request, HttpServletResponse response, String name, String value, int expire) {
        // Unlike addCookie, this adds no fixed parent-domain copies, and its final cookie is
        // always scoped to the exact server name.
        String host=request.getServerName();

        // Only the one test host gets two extra copies, one for localhost and one for a local
        // subdomain; the two conditions are identical.
        if("test.res.corp-cn.example".equals(host)){
            Cookie cookie=new Cookie(name, value);
            cookie.setSecure(false);
            cookie.setHttpOnly(true);
            cookie.setMaxAge(expire);
            cookie.setDomain("localhost");
            cookie.setPath("/");
            response.addCookie(cookie);
        }

        if("test.res.corp-cn.example".equals(host)){
            Cookie cookie=new Cookie(name, value);
            cookie.setSecure(false);
            cookie.setHttpOnly(true);
            cookie.setMaxAge(expire);
            cookie.setDomain("local.corp-cn.example");
            cookie.setPath("/");
            response.addCookie(cookie);
        }

        Cookie cookie = new Cookie(name, value);
        cookie.setSecure(false);
        cookie.setHttpOnly(true);
        cookie.setMaxAge(expire);

        cookie.setDomain(host);
        cookie.setPath("/");
        response.addCookie(cookie);
    }

    /**
     * @Description 获取cookie
     */
    public static String getCookie(HttpServletRequest request, String name) {
        // Spring's WebUtils finds the cookie with this name; when the request has none, null is
        // returned instead of a value.
        Cookie cookie = WebUtils.getCookie(request, name);
        return cookie != null ? cookie.getValue() : null;
    }

    /**
     * @Description 删除cookie
     */
    public static void clearCookie(HttpServletRequest request, HttpServletResponse response, String name) {
        // A zero max age tells the browser to delete the cookie, and because addCookie writes
        // every domain copy, each of those copies is expired.
        addCookie(request, response, name, null, 0);
    }
}
