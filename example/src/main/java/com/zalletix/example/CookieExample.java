/*
 * Runs two demo servers in one process so the cookie helpers can be tried from a browser. Jetty
 * sends every GET to one servlet, which picks a CookieUtil or SensorsCookieDistinctUtil call by
 * the path after the mapping. Reactor Netty answers every request by setting a cookie through
 * ServerHttpCookieUtil from the name and value query parameters. Both servers are started from the
 * main thread, which then blocks on Jetty.
 */
package com.zalletix.example;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.springframework.http.server.reactive.HttpHandler;
import org.springframework.http.server.reactive.ReactorHttpHandlerAdapter;
import org.springframework.util.MultiValueMap;

import com.zalletix.common.auth.util.cookie.CookieUtil;
import com.zalletix.common.auth.util.cookie.SensorsCookieDistinctUtil;
import com.zalletix.common.auth.util.cookie.ServerHttpCookieUtil;

import reactor.netty.http.server.HttpServer;

/**
 * Does the container's part for the library: Jetty on 8080 for CookieUtil and
 * SensorsCookieDistinctUtil, Reactor Netty on 8081 for ServerHttpCookieUtil.
 */
public class CookieExample {

    public static void main(String[] args) throws Exception {
        ServletContextHandler context = new ServletContextHandler();
        context.addServlet(new ServletHolder(new HttpServlet() {
            @Override
            protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
                // Both values are null when the query lacks them, and they are passed on
                // unchanged.
                String name = request.getParameter("name");
                String value = request.getParameter("value");
                response.setContentType("text/plain;charset=UTF-8");
                switch (request.getPathInfo()) {
                    case "/login":
                        // 3600 is the cookie max age in seconds, so the cookie lasts one hour.
                        CookieUtil.addCookie(request, response, name, value, 3600);
                        break;
                    case "/self":
                        CookieUtil.addSelfOriginCookie(request, response, name, value, 3600);
                        break;
                    case "/cookie":
                        response.getWriter().println(CookieUtil.getCookie(request, name));
                        break;
                    case "/logout":
                        CookieUtil.clearCookie(request, response, name);
                        break;
                    case "/distinct":
                        response.getWriter().println(SensorsCookieDistinctUtil.getDistinctId(request));
                        break;
                    default:
                        // Any path not listed above gets a 404 with no cookie work done.
                        response.sendError(HttpServletResponse.SC_NOT_FOUND);
                }
            }
        }), "/*");
        Server jetty = new Server(8080);
        jetty.setHandler(context);
        // start returns once Jetty is listening, so the same thread can go on to set up Netty.
        jetty.start();

        HttpHandler handler = (request, response) -> {
            MultiValueMap<String, String> query = request.getQueryParams();
            ServerHttpCookieUtil.addCookie(request, response, query.getFirst("name"), query.getFirst("value"), 3600);
            // Ends the response with no body; the cookies added above go out in its headers.
            return response.setComplete();
        };
        // bindNow blocks until port 8081 is bound; the returned server handle is not kept.
        HttpServer.create().port(8081).handle(new ReactorHttpHandlerAdapter(handler)).bindNow();
        // Keeps the process alive until Jetty stops, which also keeps Netty serving.
        jetty.join();
    }
}
