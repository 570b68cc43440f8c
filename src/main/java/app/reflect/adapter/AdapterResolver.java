package app.reflect.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class AdapterResolver {
    /**
     * Picks the adapter for the runtime type of the value, but falls back to the adapter
     * of the declared class when the runtime one is reflective and the declared one is not.
     */
    public static TypeAdapter resolveAdapter(Gson gson, Class rawClass, Object value) {
        // For a non-null value whose declared type is Object, a type variable or any Class, the
        // value's own class replaces it; a null value keeps the declared type.
        Type type = resolveRuntimeType(rawClass, value);
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        TypeAdapter fallback;
        // The declared class's adapter is fetched only when the runtime type differs and its
        // adapter fails isGenericAdapter, and is returned only if it passes.
        if (rawClass != type && !isGenericAdapter(adapter) && isGenericAdapter(fallback = gson.getAdapter(rawClass))) {
            return fallback;
        }
        return adapter;
    }

    private static Type resolveRuntimeType(Type type, Object value) {
        if (value != null && (type == Object.class || type instanceof TypeVariable || type instanceof Class)) {
            type = value.getClass();
        }
        return type;
    }

    // True when the adapter is neither a marked generated adapter nor a reflective one.
    private static boolean isGenericAdapter(TypeAdapter adapter) {
        return !(adapter instanceof OpaqueMarker) && !(adapter instanceof ReflectiveTypeAdapterFactory.Adapter);
    }
}
