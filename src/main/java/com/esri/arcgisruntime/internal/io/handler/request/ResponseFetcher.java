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

import org.apache.hc.a.c.H;
import org.apache.hc.a.c.b;
import org.apache.hc.a.c.c.a.d;
import org.apache.hc.a.c.c.a.f;
import org.apache.hc.a.c.g;
import org.apache.hc.a.c.k;
import org.apache.hc.a.c.o;
import org.apache.hc.a.c.v;

/**
 * Fetches a request's response and screens it for redirect, HTTP and server error replies before
 * handing back bytes, text or a stream.
 */
public class ResponseFetcher
{
  private static final String PAGE_NOT_FOUND_MESSAGE = "Page not found.";

  /**
   * Bodies of this many bytes or more skip the error checks, so larger error replies come through
   * as normal data.
   */
  public static final long JSON_ERROR_CONTENT_LENGTH_THRESHOLD = 1500;

  public byte[] fetchByteResponse(Request request)
  {
    b httpResponse = HttpHandler.getResponse(request);
    checkResponseContentForError(httpResponse);
    return responseToByteArray(httpResponse);
  }

  public String fetchStringResponse(Request request)
  {
    b httpResponse = HttpHandler.getResponse(request);
    checkResponseContentForError(httpResponse);
    return responseToString(httpResponse);
  }

  /**
   * The error check runs before the listener and before the content stream is returned, so callers
   * only get a stream for a response that passed.
   */
  public InputStream fetchStreamResponse(Request request, ResponseListener responseListener)
  {
    b httpResponse = HttpHandler.getResponse(request);
    checkResponseContentForError(httpResponse);
    if (responseListener != null)
    {
      responseListener.onResponseInterception(httpResponse);
    }
    return httpResponse.H_().getContent();
  }

  public HeadersAndBytesResponse fetchResponseHeadersAndBytes(Request request)
  {
    b httpResponse = HttpHandler.getResponse(request);
    checkResponseContentForError(httpResponse);
    return new HeadersAndBytesResponse(httpResponse.d(), responseToByteArray(httpResponse),
        httpResponse.G_());
  }

  /**
   * Throws for a missing entity, a 301/302 redirect, 404/400/498/499, an empty text reply, or an
   * error found in the HTML or JSON body; otherwise returns.
   */
  @SneakyThrows
  private static void checkResponseContentForError(b httpResponse)
  {
    o entity = httpResponse.H_();

    try
    {
      if (entity == null)
      {
        throw new IOException("No message entity in HTTP response");
      }

      int statusCode = httpResponse.G_();
      // A redirect is reported as an exception that carries the first non-empty location header,
      // or null if there is none.
      if (statusCode == 301 || statusCode == 302)
      {
        String location = null;
        for (k header : httpResponse.b("location"))
        {
          if (StringUtil.isNotNullOrEmpty(header.d()))
          {
            location = header.d();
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
      if (statusCode == 404)
      {
        throw new HttpResponseException(statusCode, PAGE_NOT_FOUND_MESSAGE);
      }

      if (statusCode == 400)
      {
        // The body goes with the exception as UTF-8 bytes, or stays null when the body is empty.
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
      if (contentType == null || (!contentType.contains("text") && !contentType.contains("json")))
      {
        return;
      }

      // Reading the body swaps in a buffered entity, so callers can still read the content after
      // this check.
      String responseString = responseToString(httpResponse);

      // thrown Server 404 if response string empty
      if (StringUtil.isNullOrEmpty(responseString))
      {
        // An empty text or JSON body is treated the same as a missing page.
        throw new HttpResponseException(404, PAGE_NOT_FOUND_MESSAGE);
      }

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
      o currentEntity = httpResponse.H_();
      if (currentEntity != null)
      {
        // close the response if an IOException was thrown
        d.a(currentEntity);
      }
      throw ex;
    }
  }

  @SneakyThrows
  private static byte[] responseToByteArray(v response)
  {
    b httpResponse = (b) response;
    o entity = httpResponse.H_();
    String contentType = entity.getContentType();
    byte[] value = null;
    try
    {
      if (entity != null)
      {
        // Text is decoded and re-encoded as UTF-8, so the returned bytes are UTF-8 whatever
        // charset the server declared.
        if (contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("text/"))
        {
          value = d.d(entity).getBytes(StandardCharsets.UTF_8);
        }
        else
        {
          value = d.c(entity);
        }
        httpResponse.a(new org.apache.hc.a.c.c.a.b(value, g.a(contentType)));
      }

      return value;
    }
    catch (H ex)
    {
      throw new IOException(ex);
    }
  }

  @SneakyThrows
  public static String responseToString(v response)
  {
    b httpResponse = (b) response;
    o entity = httpResponse.H_();
    String contentType = entity.getContentType();
    String value = null;
    try
    {
      if (entity != null)
      {
        value = d.d(entity);
        g contentTypeObject = null;
        if (StringUtil.isNotNullOrEmpty(contentType))
        {
          contentTypeObject = g.a(contentType);
        }
        Charset charset = contentTypeObject != null ? contentTypeObject.b() : null;
        httpResponse.a(new f(value, charset));
      }
      return value;
    }
    catch (H ex)
    {
      throw new IOException(ex);
    }
  }
}
