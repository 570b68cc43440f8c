/*
 * Holds a service name and error text taken from a JSON payload, and converts to and from JSON
 * through index-based read and write methods. Those methods are driven by a field indexer and a
 * field name writer. The listener reference is ignored by serialization and stays null unless the
 * private constructor is used.
 */
package com.esri.arcgisruntime.localserver;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.reflect.adapter.FieldIndexer;
import app.reflect.adapter.FieldNameWriter;

import java.io.IOException;

public final class ServiceErrorResponse {
  private String mName;
  private String mError;
  // Transient, so Gson's reflective adapter neither reads nor writes the listener.
  final transient LocalServer.ServerMessageListener listener;

  /**
   * Starts with both fields null.
   */
  private ServiceErrorResponse(LocalServer.ServerMessageListener listener){
    this.listener = listener;
    mName = null;
    mError = null;
  }

  /**
   * Leaves the name, the error and the listener null until read fills the fields.
   */
  public ServiceErrorResponse() {
    this.listener = null;
  }

  public String getName() {
    return mName;
  }

  public String getError() {
    return mError;
  }

  /**
   * Writes this response as a JSON object. Field names are written by index: 3 is the name, 1 is the error.
   */
  public final void write(Gson gson, JsonWriter jsonWriter,
      FieldNameWriter fieldNameWriter) throws IOException {
    jsonWriter.beginObject();
    fieldNameWriter.writeFieldName(jsonWriter, 3);
    jsonWriter.value(mName);
    fieldNameWriter.writeFieldName(jsonWriter, 1);
    jsonWriter.value(mError);
    jsonWriter.endObject();
  }

  /**
   * Reads this response from a JSON object, skipping unknown fields. Boolean values are stored as strings.
   */
  public final void read(Gson gson, JsonReader jsonReader,
      FieldIndexer fieldIndexer) throws IOException {
    jsonReader.beginObject();
    while (jsonReader.hasNext()) {
      int fieldIndex = fieldIndexer.lookupIndex(jsonReader);
      // The token is peeked once, before the switch, and each case uses that result.
      boolean notNull = jsonReader.peek() != JsonToken.NULL;
      switch (fieldIndex) {
        case 1:
          if (notNull) {
            // nextString also accepts a number token and returns its text, so "error": 42 is
            // stored as "42"; an object or array here would make it throw.
            if (jsonReader.peek() != JsonToken.BOOLEAN) {
              mError = jsonReader.nextString();
            } else {
              mError = Boolean.toString(jsonReader.nextBoolean());
            }
          } else {
            mError = null;
            // The null token must still be consumed, or the next field lookup would start at the
            // wrong position.
            jsonReader.nextNull();
          }
          break;
        case 3:
          if (notNull) {
            if (jsonReader.peek() != JsonToken.BOOLEAN) {
              mName = jsonReader.nextString();
            } else {
              mName = Boolean.toString(jsonReader.nextBoolean());
            }
          } else {
            mName = null;
            jsonReader.nextNull();
          }
          break;
        default:
          // skipValue consumes a whole nested object or array, so unknown fields of any shape are
          // passed over.
          jsonReader.skipValue();
          break;
      }
    }
    jsonReader.endObject();
  }

}
