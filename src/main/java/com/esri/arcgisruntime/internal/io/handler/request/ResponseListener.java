package com.esri.arcgisruntime.internal.io.handler.request;

import org.apache.hc.a.c.b;

/**
 * Lets a caller see the raw response before its content stream is returned.
 */
public interface ResponseListener
{
  void onResponseInterception(b response);
}
