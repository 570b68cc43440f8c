/*
 * Contract for reading the next property name as a field index.
 */
package app.reflect.adapter;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public interface FieldIndexer {
    int lookupIndex(JsonReader reader) throws IOException;
}
