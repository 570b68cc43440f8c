/*
 * Writes a field's JSON property name from its index, the inverse of FieldIndexMap.
 */
package app.reflect.adapter;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class NameArrayWriter implements FieldNameWriter {
    private static final String[] fieldNames = {"this$1", "mError", "mSuccess", "mName"};

    @Override
    public final void writeFieldName(JsonWriter writer, int index) throws IOException {
        // Indices outside 0 to 3 throw ArrayIndexOutOfBoundsException.
        writer.name(fieldNames[index]);
    }
}
