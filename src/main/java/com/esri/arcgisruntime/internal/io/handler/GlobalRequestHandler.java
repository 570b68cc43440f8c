/*
 * The native core calls this entry point with a request handle. Each call wraps the handle in a
 * CoreRequest and passes it asynchronously to one shared RequestHandler, together with an
 * UnknownRemoteResource that carries only the request URI.
 */
package com.esri.arcgisruntime.internal.io.handler;

import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;

/**
 * Executes requests for remote resources that are made by the native core.
 */
public final class GlobalRequestHandler {

  private final static RequestHandler mRequestHandler = new RequestHandler();

  @SuppressWarnings("unused")
  public static void onRequestRequired(long coreRequestHandle) {
    CoreRequest request = CoreRequest.createFromHandle(coreRequestHandle);

    mRequestHandler.executeRequestAsync(request, new UnknownRemoteResource(request.getURI(), null, null));
  }
}
