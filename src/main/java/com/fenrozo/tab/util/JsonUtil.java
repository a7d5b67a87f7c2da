package com.fenrozo.tab.util;

import com.fenrozo.tab.json.JsonMapper;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Reads response texts ({"data": {...}}) into entity classes through JsonMapper.
 */
public class JsonUtil {

    /**
     * True when json parses as an object holding a non-null value under key. Never throws.
     */
    public static boolean hasArrayData(String json, String key) {
        try {
            return !new JSONObject(json).isNull(key);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The array at outerKey.listKey, each element mapped to cls.
     */
    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> parseList(String json, Class<T> cls, String outerKey, String listKey) throws Exception {
        return new JsonMapper().parseList(cls, new JSONObject(json).getJSONObject(outerKey), listKey);
    }

    /**
     * The object at outerKey.innerKey mapped to cls.
     */
    @SuppressWarnings("unchecked")
    public static <T> T parseNestedObject(String json, Class<T> cls, String outerKey, String innerKey) throws Exception {
        return (T) new JsonMapper().parseRoot(cls, new JSONObject(json).getJSONObject(outerKey), innerKey);
    }

    /**
     * The object at key mapped to cls.
     */
    @SuppressWarnings("unchecked")
    public static <T> T parseObject(String json, Class<T> cls, String key) throws Exception {
        return (T) new JsonMapper().parseRoot(cls, new JSONObject(json), key);
    }
}
