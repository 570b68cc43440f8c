/*
 * Wraps an Apache GET or POST request with its URL, form parameters and an optional per-request
 * config, which HttpHandler.getResponse reads when executing it. The factory methods may rewrite
 * the URL to https and encode it before building the request. The chained methods then add
 * headers, a form body or a configuration to that same request object.
 */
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

import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.ContentType;
import org.apache.hc.core5.http.HttpEntity;
import org.apache.hc.core5.net.URLEncodedUtils;
import org.apache.hc.client5.http.classic.methods.HttpGet;
import org.apache.hc.client5.http.classic.methods.HttpPost;
import org.apache.hc.client5.http.classic.methods.HttpUriRequestBase;
import org.apache.hc.client5.http.config.RequestConfig;
import org.apache.hc.core5.http.io.entity.ByteArrayEntity;


public final class Request {
  
  /**
   * The Apache request; whether it is an HttpPost decides if bodyForm may attach a body.
   */
  private HttpUriRequestBase mRequest;
  private Iterable<NameValuePair> mParams;
  private String mUrl;
  private RequestConfig mRequestConfig;
  
  /**
   * When RequestUtil.schemeShouldBeHttps holds, the URL is rewritten with RequestUtil.https; mUrl
   * keeps that rewritten but unencoded form, while the Apache request gets the encoded one.
   */
  public static Request createGet(String url) {
    if (RequestUtil.schemeShouldBeHttps(url)) {
      url = RequestUtil.https(url);
    }
    Request req = new Request();
    req.mUrl = url;
    req.mRequest = new HttpGet(RequestUtil.encodeUrl(url));
    return req;
  }
  
  public static Request createPost(String url) {
    if (RequestUtil.schemeShouldBeHttps(url)) {
      url = RequestUtil.https(url);
    }
    Request req = new Request();
    req.mUrl = url;
    req.mRequest = new HttpPost(RequestUtil.encodeUrl(url));
    return req;
  }
  
  /**
   * Same URL handling as createPost, with the entity attached at creation instead of through
   * bodyForm.
   */
  public static Request createPostWithEntity(String url, HttpEntity entity) {
    if (RequestUtil.schemeShouldBeHttps(url)) {
      url = RequestUtil.https(url);
    }
    
    Request req = new Request();
    req.mUrl = url;
    HttpPost post = new HttpPost(RequestUtil.encodeUrl(url));
    post.setEntity(entity);
    req.mRequest = post;
    return req;
  }
  
  public final boolean isPostRequest() {
    return mRequest instanceof HttpPost;
  }
  
  public final Request addHeader(String key, String value) {
    mRequest.addHeader(key, value);
    return this;
  }
  
  public final Request bodyForm(Iterable<NameValuePair> params) {
    return bodyForm(params, null);
  }
  
  /**
   * Encodes the pairs as application/x-www-form-urlencoded in the given charset, ISO-8859-1 when
   * null, and sets them as the POST body, replacing any earlier entity. The iterable is kept as
   * given for getParams. On a GET request it throws IllegalStateException.
   */
  public final Request bodyForm(Iterable<NameValuePair> params, Charset charset) {
    if (charset == null) {
      charset = Charset.forName("ISO_8859_1");
    }
    
   if (mRequest instanceof HttpPost) {
      mParams = params;
      List<NameValuePair> list = new ArrayList<>();
      // The pairs are copied into a list because URLEncodedUtils.format takes a List.
      for (NameValuePair e : params) {list.add(e);}
      String parms = format(list, charset.name());
      ContentType contentType = ContentType.create("application/x-www-form-urlencoded", charset);
      byte[] bytes;
      
      try {
        bytes = parms.getBytes(charset.name());
      } catch (UnsupportedEncodingException e) {
        // Falls back to the platform default charset when String.getBytes does not support the
        // charset name.
        bytes = parms.getBytes();
      }
      HttpEntity entity = getByteArrayEntity(bytes, contentType);
      ((HttpPost) mRequest).setEntity(entity);
    } else {
      throw new IllegalStateException("GET method does not support enclosing entities.");
    }
    return this;
  }
  
  public final Iterable<NameValuePair> getParams() {
    return mParams;
  }
  
  /**
   * A null configuration resets to the defaults and leaves headers alone. Otherwise both timeouts
   * come from the configuration and its headers are applied: a key spelled exactly "User-Agent"
   * replaces that header with the runtime agent, a space and the value. Any other key, including
   * another casing of User-Agent, is added beside the existing headers.
   */
  public final Request applyRequestConfiguration(RequestConfiguration config) {
    RequestConfig defaultConfig = NetworkDefaults.getDefaultRequestConfig();
    if (config == null) {
      mRequestConfig = defaultConfig;
    } else {
      // both timeouts of the configuration apply; the socket timeout bounds the wait for the response
      mRequestConfig = RequestConfig.copy(defaultConfig)
          .setConnectTimeout(config.getConnectionTimeout(), TimeUnit.MILLISECONDS)
          .setResponseTimeout(config.getSocketTimeout(), TimeUnit.MILLISECONDS)
          .build();
      if ((config.getHeaders() != null)) {
        for (Map.Entry<String, String> header : config.getHeaders().entrySet()) {
          if (header.getKey().equalsIgnoreCase("Referer")) {
            // Referer headers are silently skipped
          }
          else if (header.getKey().equals("User-Agent")) {
            mRequest.setHeader("User-Agent", ArcGISRuntimeEnvironment.getUserAgent() + ((header.getValue() != null) ? " " + header.getValue() : ""));
          } else {
            mRequest.addHeader(header.getKey(), header.getValue());
          }
        }
      }
    }
    return this;
  }
  
  private static HttpEntity getByteArrayEntity(byte[] bytes, ContentType contentType) {
    return new  ByteArrayEntity(bytes, contentType);
  }
  
  private static String format(final List<? extends NameValuePair> parameters, String encoding) {
    return URLEncodedUtils.format(parameters, Charset.forName(encoding));
  }
  
  /**
   * Null until applyRequestConfiguration is called, in which case getResponse keeps the client
   * default.
   */
  protected final RequestConfig getRequestConfig() {
    return mRequestConfig;
  }
  
  protected final HttpUriRequestBase getRequest() {
    return mRequest;
  }
  
  /**
   * Returns the URL after any https rewrite but before encoding.
   */
  @Override
  public final String toString() {
    return mUrl;
  }
  
  public final void abort() {mRequest.abort();}
  
}
