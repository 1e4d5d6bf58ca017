// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.utils.JsonUtil (not served): only the members this app and its SDK files call; fastjson does the work.
package com.privilin.hmcp.utils;

import com.alibaba.fastjson.JSON;

public final class JsonUtil {
    private JsonUtil() {
    }

    public static String toJsonString(Object object) {
        return JSON.toJSONString(object);
    }
}
