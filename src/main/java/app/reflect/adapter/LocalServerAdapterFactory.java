package app.reflect.adapter;

import com.a.a.V;
import com.a.a.X;
import com.a.a.c_2;
import com.a.a.l;
import com.esri.arcgisruntime.localserver.LocalServer$ServerMessageListener$ServiceErrorResponse;
import com.esri.arcgisruntime.localserver.LocalService$StopServiceResponse;

public final class LocalServerAdapterFactory implements X {
    /**
     * Both generated adapters share these two instances, which hold no per-instance state.
     */
    private static final FieldIndexMap indexLookup = new FieldIndexMap();
    private static final NameArrayWriter nameWriter = new NameArrayWriter();

    // Supplies the generated adapters only when the field naming policy is IDENTITY.
    @SuppressWarnings("unchecked")
    @Override
    public final <T> V<T> a(l gson, com.a.a.c.a<T> typeToken) {
        // Under any other naming policy, and for any other type, this returns null.
        if (gson.d == c_2.IDENTITY) {
            // Exact class comparison, so subclasses of these response types do not match.
            if (typeToken.a() == LocalServer$ServerMessageListener$ServiceErrorResponse.class) {
                return (V<T>) new com.esri.arcgisruntime.localserver.a(gson, indexLookup, nameWriter);
            }
            if (typeToken.a() == LocalService$StopServiceResponse.class) {
                return (V<T>) new com.esri.arcgisruntime.localserver.b(gson, indexLookup, nameWriter);
            }
        }
        return null;
    }
}
