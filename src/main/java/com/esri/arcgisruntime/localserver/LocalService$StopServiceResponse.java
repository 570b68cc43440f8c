package com.esri.arcgisruntime.localserver;

import com.a.a.d.c;
import com.a.a.d.d;
import com.a.a.l;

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
	public final void write(l gson, d jsonWriter, m.a.a.d context) throws IOException {
		jsonWriter.d();

		context.a(jsonWriter, 2);
		m.a.a.a.a(gson, Boolean.class, mSuccess).a(jsonWriter, mSuccess);

		jsonWriter.e();
	}

	/**
	 * Reads JSON using the provided parameters and assigns the values to the members of this LocalService$StopServiceResponse.
	 * */
	public final void read(l gson, com.a.a.d.a jsonReader, m.a.a.b binder) throws IOException {
		// Reads one JSON object. Only option 2 is assigned; every other field is skipped.
		jsonReader.c();

		while (jsonReader.e()) {
			int opt = binder.a(jsonReader);
			boolean nextNull = jsonReader.f() == c.NULL;

			switch (opt) {
        case 2:
          if (nextNull) {
            mSuccess = null;
            // A JSON null sets the field to null and consumes the token.
            jsonReader.j();
          } else {
          	mSuccess = (Boolean)gson.a(Boolean.class).a(jsonReader);
          }
          break;
          
				default:
          jsonReader.o();
          break;
			}
		}
	    jsonReader.d();
	}
}
