/*
 * Builds a one-entry JSON object; a JSONException from put is printed and rethrown as an unchecked
 * RuntimeException, so callers need no try.
 */
package com.minonix.hybxz.uc;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtil {
    /**
     * @param key   对象名称
     * @param value 值
     */
    public static JSONObject createJSON(String key, Object value) {
        JSONObject json = new JSONObject();
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return json;
    }
}
