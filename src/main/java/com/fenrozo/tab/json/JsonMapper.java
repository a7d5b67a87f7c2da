/*
 * Maps org.json objects onto Java objects by reflection, matching each JSON key to a public field
 * with the same name. parseObject creates the instance, lets fillFields set scalar, String and
 * Date fields directly and queue every other field type in pendingFields, then resolves the queue.
 * Lists go through parseList with the field's generic element type, arrays through
 * parseObjectArray, and other types become nested objects; Map fields are set to null. Nested
 * calls go through new JsonMapper instances, so the outer pendingFields list is not reset while it
 * is being walked.
 */
package com.fenrozo.tab.json;

import android.annotation.SuppressLint;

import com.sdcl.util.Logger;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonMapper {
    /**
     * Reset at the start of each parseObject call, so one instance must not run two parseObject
     * calls interleaved.
     */
    private List<Field> pendingFields;


    /**
     * Throws JSONException if path is missing or is not an array. String, primitive, number and
     * Boolean element types keep the raw JSON values; any other type maps each element as an object.
     */
    public ArrayList parseList(Class<?> clazz, JSONObject jsonObject, String path)
            throws Exception {
        ArrayList list = new ArrayList();
        JSONArray jsonArray = jsonObject.getJSONArray(path);
        // Simple element types keep the raw JSON values whatever the declared class, so [1, 2.5]
        // read as Integer still holds Integer 1 and Double 2.5.
        if (clazz == String.class || clazz.isPrimitive() || Number.class.isAssignableFrom(clazz) || clazz == Boolean.class) {
            list = toList(jsonArray);
        }
        else {
            int count = jsonArray.length();
            for (int i = 0; i < count; i++) {
                // Each element must be a JSON object, otherwise getJSONObject throws and the whole
                // list fails.
                JSONObject obj = jsonArray.getJSONObject(i);
                Object value = new JsonMapper().parseObject(clazz, obj);
                if (value != null) {
                    list.add(value);
                }
            }

        }

        return list;
    }

    /**
     * Copies elements in order; an entry whose get fails is logged and skipped. JSON null arrives
     * as JSONObject.NULL, not Java null, so it is kept.
     */
    public ArrayList<?> toList(JSONArray array) {
        ArrayList<Object> list = new ArrayList<Object>();
        int count = array.length();
        for (int i = 0; i < count; i++) {
            Object obj;
            try {
                obj = array.get(i);
                if (obj != null) {
                    list.add(obj);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return list;
    }

    /**
     * A null jsonData is logged and yields null; a missing root key throws JSONException from
     * getJSONObject.
     */
    public Object parseRoot(Class<?> clazz, JSONObject jsonData,
                            String rootElement) throws Exception {
        if (rootElement == null) {
            throw new RuntimeException("解析参数错误:rootElement为空");
        }
        Object list = null;

        if (jsonData != null) {
            JSONObject object = jsonData.getJSONObject(rootElement);

            list = parseObject(clazz, object);
        }
        else {
            Logger.log("解析json对象为空");
        }

        return list;
    }

    public Object parseObject(Class<?> clazz, JSONObject jsonObject)
            throws Exception {

        // The class needs an accessible no-argument constructor.
        Object object = clazz.newInstance();
        pendingFields = new ArrayList();
        object = fillFields(object, clazz, jsonObject);
        int size = pendingFields.size();
        Field field = null;
        for (int i = 0; i < size; i++) {
            field = pendingFields.get(i);
            Class<?> type = field.getType();
            String path = field.getName();
            Object value;
            // For a List field, the element class comes from the generic argument, and the array
            // is read under the field's own name. A raw List gets null, and a non-class argument
            // such as a nested List fails the Class cast.
            if (List.class.isAssignableFrom(type)) {
                Type ntype = field.getGenericType();
                if (ntype == null) {
                    continue;
                }
                if (ntype instanceof ParameterizedType) {
                    ParameterizedType cType = (ParameterizedType) ntype;
                    Type[] types = cType.getActualTypeArguments();
                    Class<?> typeArr = (Class<?>) types[0];
                    value = new JsonMapper().parseList(typeArr, jsonObject, path);
                }
                else {
                    value = null;
                }
            }
            else if (Map.class.isAssignableFrom(type)) {
                value = null;
            }
            else if (type.isArray()) {
                // Arrays are read under the component's simple name, not the field name: a field
                // Item[] items is queued because key "items" exists, then filled from key "Item".
                value = new JsonMapper().parseObjectArray(type, jsonObject, type.getComponentType().getSimpleName());
            }
            else {

                // Any other queued type must hold a JSON object under the field name.
                JSONObject object2 = jsonObject.getJSONObject(path);
                value = new JsonMapper().parseObject(type, object2);
            }

            field.set(object, value);

        }

        return object;
    }

    /**
     * Returns null when clazz is not an array type or the object is null or empty. Each element
     * goes through this instance's parseObject, which resets this instance's pendingFields per
     * element.
     */
    public Object[] parseObjectArray(Class<?> clazz, JSONObject jsonObject, String path) throws Exception {
        Object[] objects = null;
        if (clazz.isArray() && jsonObject != null && jsonObject.length() >= 1) {
            path = path == null || "".equals(path) ? clazz.getComponentType().getSimpleName() : path;
            JSONArray jsonArray = jsonObject.getJSONArray(path);
            int count = jsonArray.length();
            // A primitive component such as int[] creates an array that cannot be cast to
            // Object[], so the cast throws ClassCastException.
            objects = (Object[]) Array.newInstance(clazz.getComponentType(), count);
            for (int i = 0; i < count; i++) {
                Object value = parseObject(clazz.getComponentType(), jsonArray.getJSONObject(i));
                objects[i] = value;
            }
        }

        return objects;
    }

    @SuppressLint("SimpleDateFormat")
	private Object fillFields(Object object, Class<?> clazz,
                              JSONObject jsonObject) throws Exception {

        // Walks the JSON keys, not the class fields: unmatched keys are skipped, and fields with
        // no key keep their current value.
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Field field = findField(clazz, key);
            if (field == null) {
                continue;
            }
            field.setAccessible(true);
            Class<?> type = field.getType();
            if (!jsonObject.has(key)) {
                field.set(object, null);
                continue;
            }
            // Android's org.json returns the text form for non-string values, so JSON null reads
            // as "null" and is caught by the check below.
            String value = jsonObject.getString(key);
            // Empty text, "null" and "nochange" mean no value. A byte -1 widens into byte, short,
            // int, long, float and double fields; boolean fields get false, char fields keep theirs.
            if (value == null || "".equals(value) || value.equals("null") || value.equals("nochange")) {

                if (type == boolean.class) {
                    field.setBoolean(object, false);
                }
                else if (type == char.class) {
                    continue;
                }
                else if (type.isPrimitive()) {
                    field.set(object, (byte) -1);
                }
                else {
                    field.set(object, null);
                }
            }
            else {
                if (type == String.class) {
                    field.set(object, String.valueOf(jsonObject.getString(key)));
                }
                else if (type == int.class || type == Integer.class) {
                    // getInt also accepts numeric strings, and fractional numbers are truncated,
                    // so "12" and 12.7 both give 12.
                    field.set(object, jsonObject.getInt(key));
                }
                else if (type == boolean.class || type == Boolean.class) {
                    field.set(object, jsonObject.getBoolean(key));
                }
                else if (type == double.class || type == Double.class) {
                    field.set(object, jsonObject.getDouble(key));
                }
                else if (long.class == type || Long.class == type) {
                    field.set(object, jsonObject.getLong(key));
                }
                else if (float.class == type || Float.class == type) {
                    // Parsed from the value's text form, so 1.5 becomes 1.5f.
                    field.set(object, Float.parseFloat(jsonObject.get(key).toString()));
                }
                else if (type == short.class || type == Short.class) {
                    // Narrowing casts wrap: 300 becomes 44 in a short-range-safe way here, but 300
                    // into a byte field becomes 44.
                    field.set(object, (short) jsonObject.getInt(key));
                }
                else if (type == byte.class || type == Byte.class) {
                    field.set(object, (byte) jsonObject.getInt(key));
                }
                else if (type == char.class || type == Character.class) {
                    // Only the first character is kept, so "abc" gives 'a'.
                    field.set(object, value.charAt(0));
                }
                else if (type == Date.class) {
                    // The text must match the pattern exactly in the default time zone; otherwise
                    // the ParseException propagates out of parseObject.
                    field.set(
                            object,
                            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                    .parse(jsonObject.get(key).toString()));

                }
                else {
                    // nested objects, lists and arrays are resolved later by parseObject
                    pendingFields.add(field);
                }
            }

        }
        return object;
    }

    /**
     * getField finds only public fields, inherited ones included. A missing name returns null, and
     * a SecurityException is logged before returning null.
     */
    public Field findField(Class<?> targetType, String anotherFieldName) {
        Field field = null;
        try {
            field = targetType.getField(anotherFieldName);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {

        }
        return field;
    }

}
