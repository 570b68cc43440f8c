package com.esri.arcgisruntime.localserver;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.reflect.adapter.AdapterResolver;
import app.reflect.adapter.FieldIndexer;
import app.reflect.adapter.FieldNameWriter;

import java.io.IOException;

/**
 * Class used by the GSON library for deserializing service stop responses
 */
public final class LocalService$StopServiceResponse {

  private Boolean mSuccess;

	/**
	 * A response without a success field is treated as unsuccessful.
	 */
	public LocalService$StopServiceResponse() {
		mSuccess = Boolean.FALSE;
	}
	
	public final boolean getSuccess() {
		return mSuccess;
	}

	/**
	 * Writes this LocalService$StopServiceResponse using the gson writing method and the provided parameters.
	 * */
	public final void write(Gson gson, JsonWriter jsonWriter, FieldNameWriter context) throws IOException {
		jsonWriter.beginObject();

		context.writeFieldName(jsonWriter, 2);
		AdapterResolver.resolveAdapter(gson, Boolean.class, mSuccess).write(jsonWriter, mSuccess);

		jsonWriter.endObject();
	}

	/**
	 * Reads JSON using the provided parameters and assigns the values to the members of this LocalService$StopServiceResponse.
	 * */
	public final void read(Gson gson, JsonReader jsonReader, FieldIndexer binder) throws IOException {
		// Reads one JSON object. Only option 2 is assigned; every other field is skipped.
		jsonReader.beginObject();

		while (jsonReader.hasNext()) {
			int opt = binder.lookupIndex(jsonReader);
			boolean nextNull = jsonReader.peek() == JsonToken.NULL;

			switch (opt) {
        case 2:
          if (nextNull) {
            mSuccess = null;
            // A JSON null sets the field to null and consumes the token.
            jsonReader.nextNull();
          } else {
          	mSuccess = (Boolean)gson.getAdapter(Boolean.class).read(jsonReader);
          }
          break;
          
				default:
          jsonReader.skipValue();
          break;
			}
		}
	    jsonReader.endObject();
	}
}
