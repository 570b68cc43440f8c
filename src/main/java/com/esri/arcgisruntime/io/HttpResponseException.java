package com.esri.arcgisruntime.io;

import org.apache.hc.client5.http.ClientProtocolException;
import org.apache.hc.core5.util.TextUtils;

public class HttpResponseException extends ClientProtocolException {

  /**
   * A fixed serial version keeps serialized instances readable as long as the fields do not
   * change.
   */
  private static final long serialVersionUID = -7186627969477257933L;

  private final int statusCode;
  private final String reasonPhrase;
  private final byte[] responseData;

  /**
   * Initializes a new instance of the {@link HttpResponseException} with
   * the specified {@code statusCode} and {@code reasonPhrase}.
   *
   * @param statusCode   the HTTP response status code
   * @param reasonPhrase the HTTP response status reason phrase
   */
  public HttpResponseException(final int statusCode, final String reasonPhrase) {
    this(statusCode, reasonPhrase, null);
  }

  /**
   * Initializes a new instance of the {@link HttpResponseException} with
   * the specified {@code statusCode}, {@code reasonPhrase}, and {@code responseData}.
   *
   * @param statusCode   the HTTP response status code
   * @param reasonPhrase the HTTP response status reason phrase
   * @param responseData the HTTP response data, if any
   */
  public HttpResponseException(final int statusCode, final String reasonPhrase, final byte[] responseData) {
    // When TextUtils.isBlank treats the reason phrase as empty, the reason part is left out of the format, and
    // the extra argument is ignored by String.format. Example: 404 with "Not Found" gives "status
    // code: 404, reason phrase: Not Found".
    super(String.format("status code: %d" + (TextUtils.isBlank(reasonPhrase) ? "" : ", reason phrase: %s"), statusCode,
        reasonPhrase));
    this.statusCode = statusCode;
    this.reasonPhrase = reasonPhrase;
    // The array is stored as given, without a copy, and may be null when the two-argument
    // constructor was used.
    this.responseData = responseData;
  }

  /**
   * Returns the HTTP status code from the response.
   *
   * @return HTTP status code
   */
  public int getStatusCode() {
    return statusCode;
  }

  /**
   * Returns the reason phrase from the HTTP response.
   *
   * @return HTTP response reason phrase
   */
  public String getReasonPhrase() {
    return reasonPhrase;
  }

  /**
   * Returns the HTTP response data, if any. Check for {@code null} after retrieval.
   *
   * @return HTTP response data
   */
  public byte[] getResponseData() {
    return responseData;
  }
}
