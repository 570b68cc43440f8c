/*
 * Callback that receives the raw HTTP response before its body stream is handed back.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import org.apache.hc.core5.http.ClassicHttpResponse;

public interface ResponseListener
{
  void onResponseInterception(ClassicHttpResponse response);
}
