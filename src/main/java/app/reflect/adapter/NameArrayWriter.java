package app.reflect.adapter;

public final class NameArrayWriter implements FieldNameWriter {
    private static final String[] fieldNames = {"this$1", "mError", "mSuccess", "mName"};

    @Override
    public final void writeFieldName(com.a.a.d.d writer, int index) {
        // An index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        writer.a(fieldNames[index]);
    }
}
