/*
 * Turns the next JSON property name into its fixed field position, using the same positions
 * NameArrayWriter writes, so one index names each field when reading and writing.
 */
package app.reflect.adapter;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class FieldIndexMap implements FieldIndexer {
    private static final Map<String, Integer> fieldIndices;

    static {
        HashMap<String, Integer> indices = new HashMap<>();
        indices.put("this$1", 0);
        indices.put("mError", 1);
        indices.put("mSuccess", 2);
        indices.put("mName", 3);
        fieldIndices = indices;
    }

    // Returns the index of the next field name read, or -1 for an unknown name.
    @Override
    public final int lookupIndex(JsonReader reader) throws IOException {
        String name = reader.nextName();
        Integer index;
        // Get returns null only for unknown names, since every stored index is non-null.
        if ((index = fieldIndices.get(name)) == null) {
            return -1;
        }
        return index;
    }
}
