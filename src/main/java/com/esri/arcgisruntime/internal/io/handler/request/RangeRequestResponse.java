/*
 * Interprets the reply to a range request so a caller can walk through a resource slice by slice.
 * The constructor parses Content-Range, Content-Length and Content-Type once, turning them into
 * the next start byte, the body length and the total size. isSuccess and hasNext then judge the
 * status code against these values, where -1 in any field means the value is not known.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.util.StringUtil;

import java.util.Locale;

import org.apache.hc.core5.http.Header;

public final class RangeRequestResponse {

  public static final int HTTP_CODE_PARTIAL_CONTENT_SUCCESS = 206;
  private static final int HTTP_CODE_SUCCESS = 200;

  private final HeadersAndBytesResponse mHeadersAndBytesResponse;
  private long mNextStartByte = -1;
  private int mContentLength = -1;
  private long mTotalBytes = -1;

  public RangeRequestResponse(HeadersAndBytesResponse response) {
    mHeadersAndBytesResponse = response;
    parseHeaders();
  }

  public final boolean isSuccess() {
    // A 206 counts as success when a Content-Length was parsed. A 200 counts only when a total
    // size is known, which for a plain 200 comes from Content-Length on non-text content.
    if ((mHeadersAndBytesResponse.getHttpStatusCode() == HTTP_CODE_PARTIAL_CONTENT_SUCCESS && mContentLength >= 0)
        || (mHeadersAndBytesResponse.getHttpStatusCode() == HTTP_CODE_SUCCESS && mTotalBytes > 0)) {
      return true;
    } else {
      return false;
    }
  }

  public final long getNextStartByte() {
    return mNextStartByte;
  }

  public final long getTotalBytes() {
    return mTotalBytes;
  }

  public final boolean hasNext() {
    // A next slice exists only when parsing left a positive next start byte; parseHeaders clears
    // it to -1 once the slice reaches the end of the total.
    if (mNextStartByte > 0 && isSuccess()) {
      return true;
    } else {
      return false;
    }
  }

  public final int getContentLength() {
    return mContentLength;
  }

  public final byte[] getContentData() {
    return mHeadersAndBytesResponse.getContentData();
  }

  private void parseHeaders() {
    Header rangeHeader = findHeader("Content-Range");
    // Content-Range is parsed as "bytes start-end/total". For "bytes 0-10485759/25000000" the
    // total becomes 25000000 and the next start 10485760, which is kept because it is below the
    // total. For "bytes 24000000-24999999/25000000" the next start equals the total and becomes
    // -1, marking the last slice.
    if (rangeHeader != null && StringUtil.isNotNullOrEmpty(rangeHeader.getValue())) {
      String responseRange = rangeHeader.getValue().trim();
      String[] responseRangeValues = responseRange.split(" ");
      if (responseRangeValues != null && responseRangeValues.length == 2) {
        String bytesDescription = responseRangeValues[1].trim();
        String[] bytesDescriptionValues = bytesDescription.split("/");
        if (bytesDescriptionValues != null && bytesDescriptionValues.length == 2) {
          try {
            // A total of "*" fails to parse and leaves the total at -1. Any parsed next start is
            // then at least 1, so it is at least -1 and gets reset to -1, and hasNext reports
            // false even though a range was returned.
            mTotalBytes = Long.parseLong(bytesDescriptionValues[1]);
          } catch (NumberFormatException e) {
            // do nothing
          }

          String[] bytesValues = bytesDescriptionValues[0].split("-");
          if (bytesValues != null && bytesValues.length == 2) {
            try {
              mNextStartByte = Long.parseLong(bytesValues[1]) + 1;
              if (mNextStartByte >= mTotalBytes) {
                mNextStartByte = -1;
              }
            } catch (NumberFormatException e) {
              // do nothing
            }
          }
        }
      }
    }

    Header lengthHeader = findHeader("Content-Length");
    if (lengthHeader != null) {
      try {
        // Content-Length is parsed as an int, so a value above Integer.MAX_VALUE or a non-number
        // leaves the length at -1.
        mContentLength = Integer.parseInt(lengthHeader.getValue());
      } catch (NumberFormatException e) {
        // do nothing
      }
    }

    // A 200 with no parsed total carries the whole resource. For non-text content the body length
    // stands in as the total so that isSuccess can accept it.
    if (mHeadersAndBytesResponse.getHttpStatusCode() == HTTP_CODE_SUCCESS && isByteContent() && mTotalBytes < 0) {
      mTotalBytes = mContentLength;
    }

  }

  private Header findHeader(String searchHeader) {
    Header[] headers = mHeadersAndBytesResponse.getHeaders();
    if (headers != null) {
      for (Header header : mHeadersAndBytesResponse.getHeaders()) {
        // Names are lower-cased with the English locale, which makes the match case-insensitive
        // whatever the default locale is; the first match wins.
        if (searchHeader.toLowerCase(Locale.ENGLISH).equals(header.getName().toLowerCase(Locale.ENGLISH))) {
          return header;
        }
      }
      return null;
    } else {
      return null;
    }
  }

  private boolean isByteContent() {
    Header contentTypeHeader = findHeader("Content-Type");
    if (contentTypeHeader != null && StringUtil.isNotNullOrEmpty(contentTypeHeader.getValue())) {
      String contentType = contentTypeHeader.getValue().toLowerCase(Locale.ENGLISH);
      // Any Content-Type containing "text", such as "text/html", counts as non-byte content, and
      // so does a missing or empty Content-Type, while "application/json" returns true.
      if (contentType.contains("text")) {
        return false;
      }
      return true;
    } else {
      return false;
    }
  }
}
