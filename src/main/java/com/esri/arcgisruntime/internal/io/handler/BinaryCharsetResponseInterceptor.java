/*
 * An Apache HttpClient response interceptor. It removes the "charset=binary" parameter from a
 * response's Content-Type in two places: the header, and the entity the client later reads. For
 * the entity, it wraps the original in a subclass that reports the stripped type.
 */
package com.esri.arcgisruntime.internal.io.handler;

import java.util.Locale;

import org.apache.hc.core5.http.ClassicHttpResponse;
import org.apache.hc.core5.http.io.entity.HttpEntityWrapper;
import org.apache.hc.core5.http.protocol.HttpContext;
import org.apache.hc.core5.http.EntityDetails;
import org.apache.hc.core5.http.Header;
import org.apache.hc.core5.http.HttpEntity;
import org.apache.hc.core5.http.HttpResponse;
import org.apache.hc.core5.http.HttpResponseInterceptor;

/**
 * Support to remove the "charset=binary" content-type for Apache HTTP client responses.
 */
public final class BinaryCharsetResponseInterceptor implements HttpResponseInterceptor {

  private static final String INVALID_CHARSET = "charset=binary";

  public final void process(final HttpResponse response, final EntityDetails entityDetails, final HttpContext context) {
    Header contentTypeHeader;
    if ((contentTypeHeader = response.getFirstHeader("Content-Type")) != null) {
      String contentType = contentTypeHeader.getValue();
      if (contentType != null) {
        // The value is lower-cased first so the match ignores case. As a result the rewritten
        // header stays lower case: "Application/Octet-Stream; Charset=Binary" becomes
        // "application/octet-stream; ".
        contentType = contentType.toLowerCase(Locale.ENGLISH);
        if (contentType.contains(INVALID_CHARSET)) {
          // remove "charset=binary" from the content-type
          contentType = contentType.replace(INVALID_CHARSET, "");

          // set the fixed content-type header
          response.setHeader("Content-Type", contentType);

          // add a new entity with the fixed header
          HttpEntity httpEntity = ((ClassicHttpResponse) response).getEntity();
          ((ClassicHttpResponse) response)
              .setEntity(new StrippedBinaryCharsetHttpEntity(httpEntity, contentType));
        }
      }
    }
  }

  /**
   * Delegates everything to the wrapped entity except getContentType.
   */
  static final class StrippedBinaryCharsetHttpEntity extends HttpEntityWrapper {
    private final String mStrippedContentType;

    public StrippedBinaryCharsetHttpEntity(final HttpEntity wrappedEntity,
        String strippedContentType) {
      super(wrappedEntity);
      mStrippedContentType = strippedContentType;
    }

    @Override
    public final String getContentType() {
      return mStrippedContentType;
    }
  }
}
