/*
 * Gson factory that hands out the two response adapters, each built with one shared name-to-index
 * reader and one index-to-name writer, and declines every other type by returning null so Gson
 * keeps searching its other factories.
 */
package app.reflect.adapter;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.esri.arcgisruntime.localserver.LocalService.StopServiceResponse;
import com.esri.arcgisruntime.localserver.ServiceErrorResponse;
import com.esri.arcgisruntime.localserver.ServiceErrorResponseAdapter;
import com.esri.arcgisruntime.localserver.StopServiceResponseAdapter;

public final class LocalServerAdapterFactory implements TypeAdapterFactory {
    /**
     * Shared by every adapter created; both hold only static tables, so one instance serves all.
     */
    private static final FieldIndexMap indexLookup = new FieldIndexMap();
    private static final NameArrayWriter nameWriter = new NameArrayWriter();

    // Supplies the generated adapters only when the field naming policy is IDENTITY.
    @SuppressWarnings("unchecked")
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // The tables hold raw field names, which match the JSON only when Gson leaves names
        // untranslated.
        if (gson.fieldNamingStrategy() == FieldNamingPolicy.IDENTITY) {
            if (typeToken.getRawType() == ServiceErrorResponse.class) {
                return (TypeAdapter<T>) new ServiceErrorResponseAdapter(gson, indexLookup, nameWriter);
            }
            if (typeToken.getRawType() == StopServiceResponse.class) {
                return (TypeAdapter<T>) new StopServiceResponseAdapter(gson, indexLookup, nameWriter);
            }
        }
        return null;
    }
}
