/*
 * Carries an error code, message and optional detail strings read from a server's JSON error body.
 * fromJson parses through a shared Gson instance that has JsonEmbeddedExceptionTypeAdapter
 * registered, and the raw response bytes are attached afterwards through setResponseData.
 */
package com.esri.arcgisruntime.io;

import com.google.gson.Gson;
import com.esri.arcgisruntime.internal.portal.PortalUtil;

import java.io.IOException;

public final class JsonEmbeddedException extends IOException {

  private static final Gson GSON = PortalUtil.createGsonBuilder().
      registerTypeAdapter(JsonEmbeddedException.class, new JsonEmbeddedExceptionTypeAdapter()).create();

  private final int mCode;
  private final String mMessage;
  private final String[] mDetails;
  private byte[] mResponseData;

  JsonEmbeddedException(int code, String message, String[] details) {
    mCode = code;
    mMessage = message;
    mDetails = details;
  }

  public final int getCode() {
    return mCode;
  }

  /**
   * Returns the parsed server message, which may be null, rather than any message held by the
   * superclass.
   */
  @Override
  public final String getMessage() {
    return mMessage;
  }

  public final String[] getDetails() {
    return mDetails;
  }

  public final byte[] getResponseData() {
    return mResponseData;
  }

  public final void setResponseData(final byte[] responseData) {
    mResponseData = responseData;
  }

  /**
   * Returns null whenever the adapter finds no "error" object or no usable code in the JSON.
   */
  public static JsonEmbeddedException fromJson(String json) {
    return GSON.fromJson(json, JsonEmbeddedException.class);
  }
}
