/*
 * Parses the whole text with Gson on each call and returns one member as a string.
 */
package com.sydatra.libutils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Reads single values out of JSON text.
 */
public class JsonHelper {

    /**
     * The value of {@code key} in the JSON object {@code json}: a string or number as its text,
     * an object or array as JSON; null when the key is absent or JSON null.
     */
    public static String getValueByName(String json, String key) {
        // Text that is not a JSON object throws here, e.g. a top-level array.
        JsonObject object = new JsonParser().parse(json).getAsJsonObject();
        JsonElement value = object.get(key);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        if (value.isJsonPrimitive()) {
            // Booleans come back as "true" or "false".
            return value.getAsString();
        }
        return value.toString();
    }
}
