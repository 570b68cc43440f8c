package com.esri.arcgisruntime.internal.util;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonWriter;

import java.io.StringWriter;
import java.lang.reflect.Field;

/**
 * Utility for Json conversion.
 */
public class JsonUtil {

    /**
     * One shared instance is built with MFieldNamingStrategy and used by every call.
     */
    private static Gson sGson = new GsonBuilder().setFieldNamingStrategy(new MFieldNamingStrategy()).create();

    /**
     * Deserializes the json string to a Java object of the specified type.
     */
    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String json, Class<T> classOfT) {
        return sGson.fromJson(json, classOfT);
    }

    /**
     * Serializes the specified object into its JSON representation.
     */
    public static String toJson(Object src) {
        return sGson.toJson(src);
    }

    /**
     * Creates a JsonWriter that writes to the given StringWriter.
     *
     * @param writer StringWriter
     * @return JsonWriter writing to the given writer.
     */
    public static JsonWriter getStringWriter(StringWriter writer) {
        return new JsonWriter(writer);
    }

    /**
     * Strips the "m" prefix from field names, e.g. "mFieldName" becomes "fieldName".
     */
    public static class MFieldNamingStrategy implements FieldNamingStrategy {
        public String translateName(Field f) {
            String oldName = f.getName();
            String results = oldName;

            // Splitting before each uppercase letter isolates the prefix. "mFieldName" splits to
            // "m", "Field", "Name" and becomes "fieldName". "mapView" starts with "map" and is
            // unchanged, and "m" alone is too short to change.
            if ("m".equals(oldName.split("(?=\\p{Upper})")[0]) && oldName.length() > 1) {
                results = Character.toLowerCase(oldName.charAt(1)) + oldName.substring(2, oldName.length());
            }

            return results;
        }
    }
}
