package com.torvelio.base.utils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON text to a bean, or one value of a JSON object.
 */
public class JsonUtil {
    public static <T> T getObject(String json, Class<T> cls) {
        // A new Gson each call. Gson returns null for null or empty text and throws
        // JsonSyntaxException for malformed text.
        return new Gson().fromJson(json, cls);
    }

    /** The value under key as text, "" when absent or when json is not an object. */
    public static String getJsonInfo(String json, String key) {
        try {
            // optString gives "" for a missing key, and non-string values as text, e.g. 5 as "5".
            return new JSONObject(json).optString(key);
        } catch (JSONException e) {
            return "";
        }
    }
}
