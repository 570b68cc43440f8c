package com.esri.arcgisruntime.internal.io.handler;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.io.handler.request.RequestUtil;
import com.esri.arcgisruntime.io.RequestConfiguration;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.hc.a.c.E;
import org.apache.hc.a.c.g;
import org.apache.hc.a.c.o;
import org.apache.hc.a.f.h;
import org.apache.hc.client5.http.d.a.a;
import org.apache.hc.client5.http.d.a.b;
import org.apache.hc.client5.http.d.a.c;
import org.apache.hc.client5.http.e.d;

public final class Request {
  
  private c mRequest;
  private Iterable<E> mParams;
  private String mUrl;
  private d mRequestConfig;
  
  public static Request createGet(String url) {
    if (RequestUtil.schemeShouldBeHttps(url)) {
      url = RequestUtil.https(url);
    }
    Request req = new Request();
    req.mUrl = url;
    req.mRequest = new a(RequestUtil.encodeUrl(url));
    return req;
  }
  
  public static Request createPost(String url) {
    if (RequestUtil.schemeShouldBeHttps(url)) {
      url = RequestUtil.https(url);
    }
    Request req = new Request();
    req.mUrl = url;
    req.mRequest = new b(RequestUtil.encodeUrl(url));
    return req;
  }
  
  public static Request createPostWithEntity(String url, o entity) {
    if (RequestUtil.schemeShouldBeHttps(url)) {
      url = RequestUtil.https(url);
    }
    
    Request req = new Request();
    req.mUrl = url;
    b post = new b(RequestUtil.encodeUrl(url));
    post.a(entity);
    req.mRequest = post;
    return req;
  }
  
  public final boolean isPostRequest() {
    return mRequest instanceof b;
  }
  
  public final Request addHeader(String key, String value) {
    mRequest.a(key, value);
    return this;
  }
  
  public final Request bodyForm(Iterable<E> params) {
    return bodyForm(params, null);
  }
  
  public final Request bodyForm(Iterable<E> params, Charset charset) {
    if (charset == null) {
      charset = Charset.forName("ISO_8859_1");
    }
    
   if (mRequest instanceof b) {
      mParams = params;
      List<E> list = new ArrayList<>();
      for (E e : params) {list.add(e);}
      String parms = format(list, charset.name());
      g contentType = g.a("application/x-www-form-urlencoded", charset);
      byte[] bytes;
      
      try {
        bytes = parms.getBytes(charset.name());
      } catch (UnsupportedEncodingException e) {
        bytes = parms.getBytes();
      }
      o entity = getByteArrayEntity(bytes, contentType);
      ((b) mRequest).a(entity);
    } else {
      throw new IllegalStateException("GET method does not support enclosing entities.");
    }
    return this;
  }
  
  public final Iterable<E> getParams() {
    return mParams;
  }
  
  public final Request applyRequestConfiguration(RequestConfiguration config) {
    d defaultConfig = NetworkDefaults.getDefaultRequestConfig();
    if (config == null) {
      mRequestConfig = defaultConfig;
    } else {
      mRequestConfig = d.a(defaultConfig)
          .b(config.getConnectionTimeout(), TimeUnit.MILLISECONDS)
          .a();
      if ((config.getHeaders() != null)) {
        for (Map.Entry<String, String> header : config.getHeaders().entrySet()) {
          if (header.getKey().equalsIgnoreCase("Referer")) {
            // Referer headers are silently skipped
          }
          else if (header.getKey().equals("User-Agent")) {
            mRequest.b("User-Agent", ArcGISRuntimeEnvironment.getUserAgent() + ((header.getValue() != null) ? " " + header.getValue() : ""));
          } else {
            mRequest.a(header.getKey(), header.getValue());
          }
        }
      }
    }
    return this;
  }
  
  private static o getByteArrayEntity(byte[] bytes, g contentType) {
    return new  org.apache.hc.a.c.c.a.b(bytes, contentType);
  }
  
  private static String format(final List<? extends E> parameters, String encoding) {
    return h.a(parameters, Charset.forName(encoding));
  }
  
  protected final d getRequestConfig() {
    return mRequestConfig;
  }
  
  protected final c getRequest() {
    return mRequest;
  }
  
  @Override
  public final String toString() {
    return mUrl;
  }
  
  public final void abort() {mRequest.a();}
  
}
