/*
 * Contract for writing the property name that belongs to a field index.
 */
package app.reflect.adapter;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public interface FieldNameWriter {
    void writeFieldName(JsonWriter writer, int index) throws IOException;
}
