package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.portal.Portal;

import java.util.ArrayList;

import org.apache.hc.core5.http.NameValuePair;

/**
 * This class executes the request to fetch a thumbnail and returns the byte array representing the thumbnail instead
 * of parsing a JSON result.
 */
public class ThumbnailRequest extends PortalRequest<byte[]> {

  protected final String mThumbnailFileName;

  /**
   * Create an instance of ThumbnailRequest with the given portal and thumbnail file name.
   * 
   * @param portal
   *          to get thumbnail for
   * @param thumbnailFileName
   *          for the thumbnail
   */
  public ThumbnailRequest(Portal portal, String thumbnailFileName) {
    // A null JSON class, so the base execute must never run; execute is overridden below.
    super(portal, (Class<byte[]>) null);
    mThumbnailFileName = thumbnailFileName;
  }

  /**
   * Overrides execute to fetch an array of bytes from the server.
   * 
   * @return byte[] for the request to get the thumbnail
   */
  @Override
  public byte[] execute() {
    // The raw bytes are returned without parsing.
    return fetchByteResponseWithRetries();
  }

  /**
   * Overrides generateRequest to return a request without parameters.
   */
  @Override
  protected Request generateRequest() {
    // An empty parameter list is sent, so unlike the JSON requests no f=json parameter is added.
    return createRequest(new ArrayList<NameValuePair>(), false);
  }
}
