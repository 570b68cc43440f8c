/*
 * Builds RangeRequestResponse over a HeadersAndBytesResponse with an empty body, varying only
 * status and headers, and checks how Content-Range, Content-Length and Content-Type decide
 * success, total size and the next start byte. -1 marks an unknown value throughout, and the last
 * test checks the ETag lookup of HeadersAndBytesResponse.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.apache.hc.core5.http.Header;
import org.apache.hc.core5.http.message.BasicHeader;
import org.junit.jupiter.api.Test;

/**
 * Reads Content-Range and Content-Length of a range reply to find success, the total size and the next range.
 */
class RangeRequestResponseTest {

  private static RangeRequestResponse response(int status, Header... headers) {
    // The body is empty because only status and headers are read.
    return new RangeRequestResponse(new HeadersAndBytesResponse(headers, new byte[0], status));
  }

  @Test
  void partialContentGivesTheNextRange() {
    // For bytes 0-99/1000 the next range starts one past 99, at 100, and the total is 1000; the
    // lower-case content-length shows that header names match regardless of case.
    RangeRequestResponse range = response(206, new BasicHeader("Content-Range", "bytes 0-99/1000"),
        new BasicHeader("content-length", "100"));

    assertTrue(range.isSuccess());
    assertTrue(range.hasNext());
    assertEquals(100, range.getNextStartByte());
    assertEquals(1000, range.getTotalBytes());
    assertEquals(100, range.getContentLength());
  }

  @Test
  void theLastRangeHasNoNext() {
    // End byte 999 is the last of 1000 bytes, so there is no next range and the start byte is -1.
    RangeRequestResponse range = response(206, new BasicHeader("Content-Range", "bytes 900-999/1000"),
        new BasicHeader("Content-Length", "100"));

    assertTrue(range.isSuccess());
    assertFalse(range.hasNext());
    assertEquals(-1, range.getNextStartByte());
  }

  @Test
  void aWholeBinaryReplyTakesItsTotalFromContentLength() {
    // A 200 with a binary type and no Content-Range counts as the whole file, with its total of
    // 500 taken from Content-Length.
    RangeRequestResponse range = response(200, new BasicHeader("Content-Type", "application/octet-stream"),
        new BasicHeader("Content-Length", "500"));

    assertTrue(range.isSuccess());
    assertEquals(500, range.getTotalBytes());
    assertFalse(range.hasNext());
  }

  @Test
  void aWholeTextReplyWithoutRangeIsNoSuccess() {
    // The same 200 with a text type is not taken as data, so it fails and the total stays -1.
    RangeRequestResponse range = response(200, new BasicHeader("Content-Type", "text/plain"),
        new BasicHeader("Content-Length", "500"));

    assertFalse(range.isSuccess());
    assertEquals(-1, range.getTotalBytes());
  }

  @Test
  void aMalformedRangeKeepsTheDefaults() {
    // The end and total cannot be parsed, so every value keeps its -1 default and the reply is no
    // success despite status 206.
    RangeRequestResponse range = response(206, new BasicHeader("Content-Range", "bytes 0-x/y"));

    assertEquals(-1, range.getTotalBytes());
    assertEquals(-1, range.getNextStartByte());
    assertFalse(range.isSuccess());
  }

  @Test
  void theETagIsTheFirstHeaderOfThatNameIgnoringCase() {
    // A null body is accepted; both header names match etag ignoring case, and the first in array
    // order wins.
    HeadersAndBytesResponse withTag = new HeadersAndBytesResponse(new Header[] {new BasicHeader("etag", "\"a\""),
        new BasicHeader("ETag", "\"b\"")}, null, 200);
    HeadersAndBytesResponse withoutTag = new HeadersAndBytesResponse(new Header[0], null, 200);

    assertEquals("\"a\"", withTag.getEtag());
    // With no such header the ETag is an empty string, not null.
    assertEquals("", withoutTag.getEtag());
  }
}
