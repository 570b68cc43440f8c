package app.reflect.adapter;

/**
 * FieldIndexMap maps the field name read from reader to an index, or -1 when unknown.
 */
public interface FieldIndexer {
    int lookupIndex(com.a.a.d.a reader);
}
