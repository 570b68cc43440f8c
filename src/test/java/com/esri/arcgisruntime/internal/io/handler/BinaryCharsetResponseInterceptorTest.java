/*
 * Builds responses directly, passes them to the interceptor with a fresh context, and then
 * inspects both the Content-Type header and the entity's content type. A binary charset is
 * expected to be removed from both, leaving the text before it along with its trailing separator.
 * Any other content type is expected to leave both the header and the entity untouched.
 */
package com.esri.arcgisruntime.internal.io.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.apache.hc.core5.http.ContentType;
import org.apache.hc.core5.http.io.entity.ByteArrayEntity;
import org.apache.hc.core5.http.message.BasicClassicHttpResponse;
import org.apache.hc.core5.http.protocol.HttpCoreContext;
import org.junit.jupiter.api.Test;

/**
 * Strips the "charset=binary" a server may put in the content type, which the HTTP library cannot read.
 */
class BinaryCharsetResponseInterceptorTest {

  @Test
  void stripsTheBinaryCharsetFromHeaderAndEntity() {
    BasicClassicHttpResponse response = new BasicClassicHttpResponse(200);
    response.setHeader("Content-Type", "application/x-protobuf; charset=binary");
    response.setEntity(new ByteArrayEntity(new byte[] {1}, ContentType.APPLICATION_OCTET_STREAM));

    new BinaryCharsetResponseInterceptor().process(response, response.getEntity(), HttpCoreContext.create());

    // Only the charset parameter is removed: the semicolon and the space before it remain, both in
    // the header and in the entity.
    assertEquals("application/x-protobuf; ", response.getFirstHeader("Content-Type").getValue());
    assertEquals("application/x-protobuf; ", response.getEntity().getContentType());
  }

  @Test
  void leavesOtherContentTypesAlone() {
    BasicClassicHttpResponse response = new BasicClassicHttpResponse(200);
    response.setHeader("Content-Type", "application/json; charset=utf-8");
    ByteArrayEntity entity = new ByteArrayEntity(new byte[] {1}, ContentType.APPLICATION_JSON);
    response.setEntity(entity);

    new BinaryCharsetResponseInterceptor().process(response, entity, HttpCoreContext.create());

    assertEquals("application/json; charset=utf-8", response.getFirstHeader("Content-Type").getValue());
    // The response is expected to still hold an entity equal to the one set, so the interceptor
    // leaves it in place.
    assertEquals(entity, response.getEntity());
  }
}
