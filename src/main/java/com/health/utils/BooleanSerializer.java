/*
 * Gson adapter for Boolean values that writes them out as JSON booleans and reads the server's
 * mixed flag formats back in. Reading tests the primitive kind in order (boolean, then number,
 * then text) and accepts only a primitive.
 */
package com.health.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Gson adapter for boolean fields (registered by CM.JsonParse). The server sends flags as JSON
 * booleans, as numbers (1/0) or as text ("true", "1", "yes"); all of them are read here.
 */
public class BooleanSerializer implements JsonSerializer<Boolean>, JsonDeserializer<Boolean> {

    @Override
    public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
        // Always writes a true JSON boolean, even when the value was read from a number or text.
        return new JsonPrimitive(src);
    }

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // Objects and arrays fail with a JsonParseException that names the element.
        if (!json.isJsonPrimitive()) {
            throw new JsonParseException("Not a boolean: " + json);
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            // Any non-zero number is true, 2 or 0.5 included; only 0 reads as false.
            return primitive.getAsDouble() != 0;
        }
        // Text is trimmed first, so " TRUE " is true. Any other text, such as "no", "0" or "Y",
        // gives false, not an error.
        String value = primitive.getAsString().trim();
        return value.equalsIgnoreCase("true") || value.equals("1") || value.equalsIgnoreCase("yes");
    }
}
