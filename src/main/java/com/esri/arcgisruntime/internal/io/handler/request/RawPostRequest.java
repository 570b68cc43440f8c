package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.io.RemoteResource;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.hc.core5.http.io.entity.ByteArrayEntity;
import org.apache.hc.core5.http.ContentType;
import org.apache.hc.core5.http.message.BasicNameValuePair;
import org.apache.hc.core5.net.URLEncodedUtils;

/**
 * Performs an HTTP POST with a raw byte body and returns the response bytes.
 */

public class RawPostRequest extends BaseRequest<byte[]> {

  private static final String HEADER_CONTENT_TYPE = "Content-Type";
  private final byte[] mRequestBody;
  private final String mContentTypeHeader;

  public RawPostRequest(CoreRequest coreRequest, RemoteResource remoteResource,
      String url, byte[] requestBody, String contentTypeHeader) {
    super(coreRequest, remoteResource, url);
    mRequestBody = requestBody;
    mContentTypeHeader = contentTypeHeader;
  }

  @Override
  public byte[] execute() {
    return fetchByteResponseWithRetries();
  }

  @Override
  protected Request generateRequest() {

    String token = null;
    // A token is prepared only when the resource has a credential; without one, no authorization
    // header is added.
    if (mRemoteResource.getCredential() != null) {
      token = prepareAuthentication();
    }

    String url = buildUrl();
    // encodeUrl leaves the url unchanged if it already contains "%".
    String postUrl = RequestUtil.encodeUrl(url);
    // The body carries only the payload, so a server that takes no token header gets the token in
    // the url's query.
    if (token != null && !isTokenInHeaderSupported()) {
      postUrl += (postUrl.contains("?") ? "&" : "?")
          + URLEncodedUtils.format(List.of(new BasicNameValuePair(PARAM_TOKEN, token)), StandardCharsets.UTF_8);
    }
    Request httpPost = Request.createPostWithEntity(postUrl, new ByteArrayEntity(mRequestBody, ContentType.APPLICATION_OCTET_STREAM));
    httpPost.addHeader(HEADER_CONTENT_TYPE, mContentTypeHeader);

    // Otherwise the token is sent as this header.
    if (token != null && isTokenInHeaderSupported()) {
      httpPost.addHeader("X-Esri-Authorization", String.format("Bearer %s", token));
    }

    // The referer decision uses the unencoded url.
    if (RequestUtil.allowReferrer(url)) {
      httpPost.addHeader(RequestUtil.HEADER_REFERER, RequestUtil.getReferer(mRemoteResource.getCredential(), getRequestConfiguration()));
    }

    return httpPost.applyRequestConfiguration(getRequestConfiguration());
  }

  @Override
  protected String buildUrl() {
    // The base url is used unchanged; the payload travels only in the body.
    return mBaseUrl;
  }
}
