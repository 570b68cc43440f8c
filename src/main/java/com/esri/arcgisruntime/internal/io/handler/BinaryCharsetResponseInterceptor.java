package com.esri.arcgisruntime.internal.io.handler;

import java.util.Locale;

import org.apache.hc.a.c.b;
import org.apache.hc.a.c.c.a.e;
import org.apache.hc.a.c.e.d;
import org.apache.hc.a.c.i;
import org.apache.hc.a.c.k;
import org.apache.hc.a.c.o;
import org.apache.hc.a.c.v;
import org.apache.hc.a.c.x;

/**
 * Support to remove the "charset=binary" content-type for Apache HTTP client responses.
 */
public final class BinaryCharsetResponseInterceptor implements x {

  private static final String INVALID_CHARSET = "charset=binary";

  public final void process(final v response, final i entityDetails, final d context) {
    k contentTypeHeader;
    if ((contentTypeHeader = response.e("Content-Type")) != null) {
      String contentType = contentTypeHeader.d();
      if (contentType != null) {
        contentType = contentType.toLowerCase(Locale.ENGLISH);
        if (contentType.contains(INVALID_CHARSET)) {
          // remove "charset=binary" from the content-type
          contentType = contentType.replace(INVALID_CHARSET, "");

          // set the fixed content-type header
          response.b("Content-Type", contentType);

          // add a new entity with the fixed header
          o httpEntity = ((b) response).H_();
          ((b) response)
              .a(new StrippedBinaryCharsetHttpEntity(httpEntity, contentType));
        }
      }
    }
  }

  static final class StrippedBinaryCharsetHttpEntity extends e {
    private final String mStrippedContentType;

    public StrippedBinaryCharsetHttpEntity(final o wrappedEntity,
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
