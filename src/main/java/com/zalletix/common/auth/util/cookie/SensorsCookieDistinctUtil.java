/*
 * Extracts a device identifier from a browser analytics cookie: the cookie value is URL-decoded,
 * parsed as a JSON object, and its $device_id field is returned.
 */
package com.zalletix.common.auth.util.cookie;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;

import javax.servlet.http.HttpServletRequest;

public class SensorsCookieDistinctUtil {

    public static String getDistinctId(HttpServletRequest request) {
        String sensorsdata2015jssdkcross=CookieUtil.getCookie(request, "sensorsdata2015jssdkcross");
        try {
            // A missing cookie, bad encoding, invalid JSON or a non-string id throws inside the
            // try and is swallowed, so callers simply get null.
            sensorsdata2015jssdkcross= URLDecoder.decode(sensorsdata2015jssdkcross);
            JSONObject jsonObject=JSON.parseObject(sensorsdata2015jssdkcross);
            return (String) jsonObject.get("$device_id");
        } catch (Exception e) {
        }
        return null;
    }

}
