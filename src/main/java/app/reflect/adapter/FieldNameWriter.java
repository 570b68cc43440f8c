package app.reflect.adapter;

/**
 * Indices written here match those FieldIndexMap produces when reading.
 */
public interface FieldNameWriter {
    void writeFieldName(com.a.a.d.d writer, int index);
}
