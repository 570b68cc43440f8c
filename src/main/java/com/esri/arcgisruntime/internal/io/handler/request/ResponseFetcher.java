/*
 * Sends a Request through HttpHandler and returns the response as bytes, as a string, as a stream,
 * or as headers plus bytes with the status code. Each fetch method first runs
 * checkResponseContentForError. That check turns redirects, selected status codes, empty text
 * bodies and error payloads in small text, HTML or JSON bodies into exceptions. To inspect a body
 * without losing it, responseToString and responseToByteArray buffer the entity in memory and put
 * the buffered copy back on the response, so the later read in a fetch method sees the same bytes.
 * @SneakyThrows lets these helpers throw checked exceptions without declaring them.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.io.handler.HttpHandler;
import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.io.HttpResponseException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import lombok.SneakyThrows;

import org.apache.hc.core5.http.ParseException;
import org.apache.hc.core5.http.ClassicHttpResponse;
import org.apache.hc.core5.http.io.entity.EntityUtils;
import org.apache.hc.core5.http.io.entity.StringEntity;
import org.apache.hc.core5.http.ContentType;
import org.apache.hc.core5.http.Header;
import org.apache.hc.core5.http.HttpEntity;
import org.apache.hc.core5.http.HttpResponse;
import org.apache.hc.core5.http.io.entity.ByteArrayEntity;


public class ResponseFetcher
{
  private static final String PAGE_NOT_FOUND_MESSAGE = "Page not found.";

  /**
   * Bodies whose declared length is at least this many bytes skip the body-level checks. The
   * 301/302 check runs before this test. An unknown length is reported as -1, which is below the
   * threshold, so such bodies are still checked.
   */
  public static final long JSON_ERROR_CONTENT_LENGTH_THRESHOLD = 1500;

  public byte[] fetchByteResponse(Request request) throws IOException
  {
    ClassicHttpResponse httpResponse = HttpHandler.getResponse(request);
    checkResponseContentForError(httpResponse);
    return responseToByteArray(httpResponse);
  }

  public String fetchStringResponse(Request request) throws IOException
  {
    ClassicHttpResponse httpResponse = HttpHandler.getResponse(request);
    checkResponseContentForError(httpResponse);
    return responseToString(httpResponse);
  }

  /**
   * The listener, if given, sees the response after the error check, so a buffered entity may
   * already have replaced the network stream. The returned stream is not closed here and is left
   * to the caller.
   */
  public InputStream fetchStreamResponse(Request request, ResponseListener responseListener) throws IOException
  {
    ClassicHttpResponse httpResponse = HttpHandler.getResponse(request);
    checkResponseContentForError(httpResponse);
    if (responseListener != null)
    {
      responseListener.onResponseInterception(httpResponse);
    }
    return httpResponse.getEntity().getContent();
  }

  public HeadersAndBytesResponse fetchResponseHeadersAndBytes(Request request) throws IOException
  {
    ClassicHttpResponse httpResponse = HttpHandler.getResponse(request);
    checkResponseContentForError(httpResponse);
    return new HeadersAndBytesResponse(httpResponse.getHeaders(), responseToByteArray(httpResponse),
        httpResponse.getCode());
  }

  @SneakyThrows
  private static void checkResponseContentForError(ClassicHttpResponse httpResponse)
  {
    HttpEntity entity = httpResponse.getEntity();

    try
    {
      if (entity == null)
      {
        throw new IOException("No message entity in HTTP response");
      }

      int statusCode = httpResponse.getCode();
      // Redirects are not followed here. The first non-empty Location header value goes into the
      // exception, or null if there is none.
      if (statusCode == 301 || statusCode == 302)
      {
        String location = null;
        for (Header header : httpResponse.getHeaders("location"))
        {
          if (StringUtil.isNotNullOrEmpty(header.getValue()))
          {
            location = header.getValue();
            break;
          }
        }

        throw new HttpResponseException(statusCode, location);
      }

      // skip error checking for larger responses
      if (entity.getContentLength() >= JSON_ERROR_CONTENT_LENGTH_THRESHOLD)
      {
        return;
      }

      byte[] errorBody;
      // A 404 is thrown without reading its body, and only for bodies under the threshold, because
      // larger ones have already returned above.
      if (statusCode == 404)
      {
        throw new HttpResponseException(statusCode, PAGE_NOT_FOUND_MESSAGE);
      }

      // For 400, 499 and 498 the body is buffered and passed along as UTF-8 bytes, or null if
      // empty, so callers can read the server's error details.
      if (statusCode == 400)
      {
        errorBody = null;
        String responseString = responseToString(httpResponse);
        if (StringUtil.isNotNullOrEmpty(responseString))
        {
          errorBody = responseString.getBytes("UTF-8");
        }

        throw new HttpResponseException(400, "Bad Request.", errorBody);
      }

      if (statusCode == 499)
      {
        errorBody = null;
        String responseString = responseToString(httpResponse);
        if (StringUtil.isNotNullOrEmpty(responseString))
        {
          errorBody = responseString.getBytes("UTF-8");
        }

        throw new HttpResponseException(499, "Token Required.", errorBody);
      }

      if (statusCode == 498)
      {
        errorBody = null;
        String responseString = responseToString(httpResponse);
        if (StringUtil.isNotNullOrEmpty(responseString))
        {
          errorBody = responseString.getBytes("UTF-8");
        }

        throw new HttpResponseException(498, "Invalid Token.", errorBody);
      }

      // Only text or JSON responses are checked further
      String contentType = entity.getContentType();
      // The match is a substring test on the header value, so 'text/html' and 'application/json'
      // both pass, while an image type returns without reading the body.
      if (contentType == null || (!contentType.contains("text") && !contentType.contains("json")))
      {
        return;
      }

      // Reading here replaces the entity with a buffered copy, which the fetch methods then read
      // again.
      String responseString = responseToString(httpResponse);

      // thrown Server 404 if response string empty
      if (StringUtil.isNullOrEmpty(responseString))
      {
        throw new HttpResponseException(404, PAGE_NOT_FOUND_MESSAGE);
      }

      // HTML is checked together with the status code, while other text and JSON go to the JSON
      // error check regardless of status.
      if (contentType.contains("html"))
      {
        RequestUtil.checkHtmlException(statusCode, responseString);
        return;
      }

      RequestUtil.checkJsonException(responseString);
    }
    catch (IOException ex)
    {
      // the entity may have been replaced while reading, so fetch the current one
      HttpEntity currentEntity = httpResponse.getEntity();
      if (currentEntity != null)
      {
        // close the response if an IOException was thrown
        EntityUtils.consumeQuietly(currentEntity);
      }
      throw ex;
    }
  }

  @SneakyThrows
  private static byte[] responseToByteArray(HttpResponse response)
  {
    ClassicHttpResponse httpResponse = (ClassicHttpResponse) response;
    HttpEntity entity = httpResponse.getEntity();
    String contentType = entity.getContentType();
    byte[] value = null;
    try
    {
      if (entity != null)
      {
        // Text types are decoded to a string and re-encoded as UTF-8, so the returned bytes are
        // UTF-8 whatever charset the server sent. Other types are copied as raw bytes.
        if (contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("text/"))
        {
          value = EntityUtils.toString(entity).getBytes(StandardCharsets.UTF_8);
        }
        else
        {
          value = EntityUtils.toByteArray(entity);
        }
        // The buffered bytes replace the consumed entity so the response body can be read again.
        httpResponse.setEntity(new ByteArrayEntity(value, ContentType.parse(contentType)));
      }

      return value;
    }
    catch (ParseException ex)
    {
      // A ParseException from content-type handling is wrapped so callers deal only with
      // IOException.
      throw new IOException(ex);
    }
  }

  @SneakyThrows
  public static String responseToString(HttpResponse response)
  {
    ClassicHttpResponse httpResponse = (ClassicHttpResponse) response;
    HttpEntity entity = httpResponse.getEntity();
    String contentType = entity.getContentType();
    String value = null;
    try
    {
      if (entity != null)
      {
        byte[] bytes = EntityUtils.toByteArray(entity);
        ContentType contentTypeObject = null;
        if (StringUtil.isNotNullOrEmpty(contentType))
        {
          contentTypeObject = ContentType.parse(contentType);
        }
        // Wrapping the bytes with the parsed content type keeps its charset for decoding and for
        // later readers. A missing or empty content type gives a null type.
        ByteArrayEntity bufferedEntity = new ByteArrayEntity(bytes, contentTypeObject);
        value = EntityUtils.toString(bufferedEntity);
        // Putting the buffer back lets checkResponseContentForError read the body and the fetch
        // method read it a second time.
        httpResponse.setEntity(bufferedEntity);
      }
      return value;
    }
    catch (ParseException ex)
    {
      throw new IOException(ex);
    }
  }
}
