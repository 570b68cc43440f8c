/*
 * Carries the result of a headers-and-bytes fetch: the header array, the body bytes and the HTTP
 * status, all fixed at construction. getEtag scans the headers on its first call and caches the
 * outcome.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import org.apache.hc.core5.http.Header;

public final class HeadersAndBytesResponse {
  private final Header[] mHeaders;
  private final byte[] mContentData;
  private final int mHttpStatusCode;
  private String mETag;

  public HeadersAndBytesResponse(Header[] headers, byte[] body, int httpStatusCode) {
    this.mHeaders = headers;
    this.mContentData = body;
    this.mHttpStatusCode = httpStatusCode;
  }

  public final String getEtag() {
    // mETag doubles as the computed flag. It starts null and is set to "" before the scan, so a
    // response without headers or without an ETag header yields "" and is not rescanned; the first
    // header named ETag in any letter case wins.
    if (mETag == null) {
      mETag = "";
      if (mHeaders != null) {
        for (Header header : mHeaders) {
          if (header.getName().equalsIgnoreCase("ETag")) {
            mETag = header.getValue();
            break;
          }
        }
      }
    }
    return mETag;
  }

  public final int getHttpStatusCode() {
    return mHttpStatusCode;
  }

  public final Header[] getHeaders() {
    return mHeaders;
  }

  public final byte[] getContentData() {
    return mContentData;
  }

}
