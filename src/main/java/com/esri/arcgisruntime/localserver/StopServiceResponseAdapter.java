/*
 * Gson type adapter for LocalService.StopServiceResponse that delegates to the response's own read
 * and write methods with the stored Gson, field indexer and field-name writer; a JSON null becomes
 * a Java null.
 */
package com.esri.arcgisruntime.localserver;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.reflect.adapter.FieldIndexer;
import app.reflect.adapter.FieldNameWriter;
import app.reflect.adapter.OpaqueMarker;

import java.io.IOException;

/**
 * Class used by the GSON library for serializing LocalServer service stop responses.
 */
public final class StopServiceResponseAdapter extends TypeAdapter implements OpaqueMarker {

	private Gson gson;
	private FieldNameWriter context;
	private FieldIndexer binder;
	
	public StopServiceResponseAdapter(Gson gson, FieldIndexer binder, FieldNameWriter context) {
		this.gson = gson;
		this.binder = binder;
		this.context = context;
	}
	
	@Override
	public final void write(JsonWriter out, Object value) throws IOException {
		if (value == null) {
			out.nullValue();
		} else {
			((LocalService.StopServiceResponse)value).write(gson, out, context);
		}
	}

	@Override
	public final Object read(JsonReader in) throws IOException {
		// A null token is skipped and control falls through to the final return null; otherwise a
		// new response starts with success false, which read replaces only when the indexed field
		// is present.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
    } else {
      LocalService.StopServiceResponse instance = new LocalService.StopServiceResponse();
      instance.read(gson, in, binder);
      return instance;
    }
		return null;
	}
}
