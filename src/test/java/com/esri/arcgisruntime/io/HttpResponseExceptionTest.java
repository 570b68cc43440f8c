/*
 * Checks that the message joins status code and reason phrase, and that it drops the phrase when
 * the phrase is blank.
 */
package com.esri.arcgisruntime.io;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The message of an HTTP error response.
 */
class HttpResponseExceptionTest {

  @Test
  void reasonPhraseIsLeftOutWhenBlank() {
    assertEquals("status code: 404, reason phrase: Not Found", new HttpResponseException(404, "Not Found").getMessage());
    // A single space counts as blank, so only the code remains.
    assertEquals("status code: 500", new HttpResponseException(500, " ").getMessage());
  }
}
