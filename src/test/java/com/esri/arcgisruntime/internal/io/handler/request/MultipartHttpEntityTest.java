/*
 * Checks that MultipartHttpEntity writes a form body in a fixed order under a fixed boundary,
 * reports an unknown length and refuses to give a content stream.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;
import org.junit.jupiter.api.Test;

/**
 * Writes a multipart form body: the plain parameters first, then the file parts, then the closing boundary.
 */
class MultipartHttpEntityTest {

  @Test
  void writesParametersThenFilePartsThenTheClosingBoundary() {
    List<NameValuePair> params = List.of(new BasicNameValuePair("f", "json"));
    MultipartHttpEntity entity = new MultipartHttpEntity(params);
    entity.addFilePart("attachment", "image/png", "a.png", new byte[] {'P', 'N', 'G'});
    // A null content type is allowed; the expected text shows this part written with no
    // Content-Type line.
    entity.addFilePart("notes", null, "n.txt", new byte[] {'x'});
    ByteArrayOutputStream out = new ByteArrayOutputStream();

    entity.writeTo(out);

    // Every part opens with the boundary and ends with CRLF after its data; only the final
    // boundary carries the two trailing dashes.
    String expected = "--boundary_AaB03x\r\n"
        + "Content-Disposition: form-data; name=\"f\"\r\n\r\njson\r\n"
        + "--boundary_AaB03x\r\n"
        + "Content-Disposition: form-data; name=\"attachment\"; filename=\"a.png\"\r\n"
        + "Content-Type: image/png\r\n\r\nPNG\r\n"
        + "--boundary_AaB03x\r\n"
        + "Content-Disposition: form-data; name=\"notes\"; filename=\"n.txt\"\r\n\r\nx\r\n"
        + "--boundary_AaB03x--\r\n";
    assertEquals(expected, out.toString(StandardCharsets.UTF_8));
    assertEquals("multipart/form-data; boundary=boundary_AaB03x", entity.getContentType());
    // -1 is the HttpCore value for a length not known in advance.
    assertEquals(-1, entity.getContentLength());
  }

  @Test
  void hasNoContentStream() {
    // The entity can only be written to a stream; getContent throws even with no parameters at
    // all.
    assertThrows(UnsupportedOperationException.class, () -> new MultipartHttpEntity(List.of()).getContent());
  }
}
