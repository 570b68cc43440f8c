package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.io.handler.request.MultipartHttpEntity;
import com.esri.arcgisruntime.internal.io.handler.request.RequestUtil;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.nio.charset.Charset;
import java.util.List;

import org.apache.hc.core5.http.message.BasicNameValuePair;

/**
 * A request to update the properties of a {@link PortalItem}.
 */
public final class PortalItemUpdateRequest extends PortalRequest<PortalItemAddUpdateResult> {

  private static final String ITEM_UPDATE_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/items/%s/update";
  private static final String ITEM_UPDATE_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/items/%s/update";
  private final PortalItem mPortalItem;
  private final String mJsonText;
  /**
   * Set only in generateRequest, and only when a multipart body is built.
   */
  private String mUploadedThumbnailFileName;

  /**
   * Instantiates a request to update a portal item with the provided metadata and binary data.
   *
   * @param portal   the portal
   * @param portalItem the new version of the portal item
   * @param jsonText the JSON text to send with the item, or null
   */
  public PortalItemUpdateRequest(final Portal portal, final PortalItem portalItem, final String jsonText) {
    // The null result class is passed because execute parses the JSON itself into a
    // PortalItemAddUpdateResult.
    super(portal, null);
    mPortalItem = portalItem;
    mJsonText = jsonText;
  }

  /**
   * Executes the request and returns the result as a {@link PortalItemAddUpdateResult}.
   *
   * @return the result of the request, as a {@link PortalItemAddUpdateResult}
   */
  @Override
  public final PortalItemAddUpdateResult execute() {
    final String resultJson;
    resultJson = fetchStringResponseWithRetries();
    return JsonUtil.fromJson(resultJson, PortalItemAddUpdateResult.class);
  }

  /**
   * Gets the web path of the uploaded thumbnail that was used for the portal item.
   *
   * @return the web path of the uploaded thumbnail, or null if it was not executed or not used
   */
  public final String getUploadedThumbnailFileName() {
    return mUploadedThumbnailFileName;
  }

  /**
   * Generates the request.
   *
   * @return request
   */
  @Override
  protected final Request generateRequest() {
    final List queryParams = createParamsWithFJson();
    // Adds the item's properties in update mode, as signalled by the true flag.
    PortalRequestUtil.addParamsForPortalItemAddOrUpdate(queryParams, mPortalItem, true);
    // Asks the portal to clear fields that are sent empty, rather than leaving them unchanged.
    queryParams.add(new BasicNameValuePair("clearEmptyFields", "true"));

    Request request;
    // This overrides createRequest, so authentication, headers and configuration are all applied
    // here by hand.
    final String tokenParameter = prepareAuthentication();
    // The token is sent either as a form parameter or as a header, never both.
    if (tokenParameter != null && !isTokenInHeaderSupported()) {
      queryParams.add(new BasicNameValuePair("token", tokenParameter));
    }

    // The URL is built once and reused both for the request and for the referrer check.
    final String url = buildUrl();
    byte[] thumbnailBytes = mPortalItem.getThumbnailData();

    // Multipart is needed when there are thumbnail bytes or item text. Otherwise a plain
    // URL-encoded form is enough.
    if (thumbnailBytes != null || mJsonText != null) {

      if (mJsonText != null) {
        // The text is added before the entity is built so that it becomes one of the multipart
        // fields.
        queryParams.add(new BasicNameValuePair("text", mJsonText));
      }

      MultipartHttpEntity content = new MultipartHttpEntity(queryParams);
      // May be called with null bytes when only text is being sent. Its return value becomes the
      // uploaded file name reported by the getter.
      mUploadedThumbnailFileName = PortalUtil.addThumbnailDataToMultipartEntity(thumbnailBytes, content, mPortalItem);
      request = Request.createPostWithEntity(url, content);
    } else {
      final Request requestToWrap = Request.createPost(url);
      request = requestToWrap.bodyForm(queryParams, Charset.forName("UTF-8"));
    }

    // This runs after the body is built, because the header has to go on the final request object.
    if (tokenParameter != null && isTokenInHeaderSupported()) {
      request.addHeader("X-Esri-Authorization", String.format("Bearer %s", tokenParameter));
    }
    // A referrer header is added only for URLs that allow it.
    if (RequestUtil.allowReferrer(url)) {
      final String referer = RequestUtil.getReferer(mRemoteResource.getCredential(), getRequestConfiguration());
      request.addHeader("referer", referer);
    }

    return request.applyRequestConfiguration(getRequestConfiguration());
  }

  /**
   * Builds the URL of the request.
   *
   * @return the URL
   */
  @Override
  protected final String buildUrl() {

    if (mPortalItem.getFolderId() == null || mPortalItem.getFolderId().isEmpty()) {
      return String.format(ITEM_UPDATE_ROOT_ENDPOINT, mBaseUrl, mPortalItem.getOwner(), mPortalItem.getItemId());
    } else {
      return String.format(ITEM_UPDATE_FOLDER_ENDPOINT, mBaseUrl, mPortalItem.getOwner(), mPortalItem.getFolderId(),
          mPortalItem.getItemId());
    }
  }
}
