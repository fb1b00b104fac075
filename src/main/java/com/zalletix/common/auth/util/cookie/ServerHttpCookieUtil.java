/*
 * Reactive counterpart of the servlet cookie writer: it adds HttpOnly, non-Secure cookies with
 * path / to a ServerHttpResponse, choosing domains from the host of the request URI.
 */
package com.zalletix.common.auth.util.cookie;

import org.springframework.http.ResponseCookie;
import org.springframework.http.server.reactive.ServerHttpRequest;
import org.springframework.http.server.reactive.ServerHttpResponse;

public class ServerHttpCookieUtil {

    public static void addCookie(ServerHttpRequest request, ServerHttpResponse response, String name, String value, int expire) {
        String host=request.getURI().getHost();

        // The two internal IP hosts get one extra copy for the parent domain; every request then
        // also gets the copy below.
        if("10.204.0.13".equals(host)||"10.204.0.29".equals(host)){
            ResponseCookie responseCookie= ResponseCookie.from(name, value).maxAge(expire).domain("corp.example").path("/").secure(false).httpOnly(true).build();
            response.addCookie(responseCookie);
        }

        // A host containing the parent domain shares that domain, and any other host, including
        // those IPs, falls back to localhost.
        ResponseCookie responseCookie= ResponseCookie.from(name, value).maxAge(expire).domain(host.contains("corp.example") ? "corp.example" : "localhost").path("/").secure(false).httpOnly(true).build();
        response.addCookie(responseCookie);
    }

}
