/*
 * Names the four forms in which a request result can be read: bytes, a stream, a string, or
 * headers with bytes.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

enum ResponseType {
  BYTES,
  STREAM,
  STRING,
  HEADERS_AND_BYTES;
}
