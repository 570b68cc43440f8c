package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.io.handler.request.MultipartHttpEntity;
import com.esri.arcgisruntime.internal.io.handler.request.RequestUtil;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.portal.PortalItemContentParameters;

import java.nio.charset.Charset;
import java.util.List;

import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;

/**
 * A request to add a {@link PortalItem} to a user's content.
 */
public final class PortalItemAddRequest extends PortalRequest<PortalItemAddUpdateResult> {

  /**
   * Used when no folder ID is given, so the item goes to the user's root folder.
   */
  private static final String ITEM_ADD_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/addItem";
  /**
   * Placeholders in order: portal base URL, username, folder ID.
   */
  private static final String ITEM_ADD_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/addItem";
  private final String mUsername;
  private final String mFolderId;
  private final PortalItem mPortalItem;
  private final PortalItemContentParameters mContentParameters;
  /**
   * Set only in generateRequest, and only when a multipart body is built.
   */
  private String mUploadedThumbnailFileName;

  /**
   * Instantiates a request to add a portal item.
   *
   * @param portal            the portal
   * @param username          the username of the new item's owner
   * @param folderId          the folder to add the item to, or null for the user's root folder
   * @param portalItem        the item to add
   * @param contentParameters the item's content
   */
  public PortalItemAddRequest(final Portal portal, final String username, final String folderId,
      final PortalItem portalItem, final PortalItemContentParameters contentParameters) {
    // execute parses the JSON itself, like the update request
    super(portal, null);
    mUsername = username;
    mFolderId = folderId;
    mPortalItem = portalItem;
    mContentParameters = contentParameters;
  }

  /**
   * Executes the request and returns the result as a {@link PortalItemAddUpdateResult}.
   *
   * @return the result of the request
   */
  @Override
  public final PortalItemAddUpdateResult execute() {
    // The answer is parsed here because the superclass was given no result class.
    return JsonUtil.fromJson(fetchStringResponseWithRetries(), PortalItemAddUpdateResult.class);
  }

  /**
   * Gets the file name the thumbnail was uploaded under.
   *
   * @return the file name, or null if it was not executed or there was no thumbnail
   */
  public final String getUploadedThumbnailFileName() {
    return mUploadedThumbnailFileName;
  }

  @Override
  protected final Request generateRequest() {
    final List<NameValuePair> queryParams = createParamsWithFJson();
    // The item type is always sent, so an item with a null type throws NullPointerException here.
    queryParams.add(new BasicNameValuePair("type", mPortalItem.getType().toString()));
    PortalRequestUtil.addParamsForPortalItemAddOrUpdate(queryParams, mPortalItem, false);
    // The text parameter is sent only when the content parameters and their JSON are both present.
    if (mContentParameters != null && mContentParameters.getJson() != null) {
      queryParams.add(new BasicNameValuePair("text", mContentParameters.getJson()));
    }

    // as in the update request, authentication, headers and configuration are applied here by hand
    final String tokenParameter = prepareAuthentication();
    // The token goes in exactly one place: here in the parameters, or later in the header when
    // headers are supported.
    if (tokenParameter != null && !isTokenInHeaderSupported()) {
      queryParams.add(new BasicNameValuePair("token", tokenParameter));
    }

    // The URL is built once and used for both the request and the referrer check.
    final String url = buildUrl();
    final byte[] thumbnailBytes = mPortalItem.getThumbnailData();
    Request request;
    // With a thumbnail, the parameters and the image go in one multipart body; otherwise they go
    // in a UTF-8 form body.
    if (thumbnailBytes != null) {
      MultipartHttpEntity content = new MultipartHttpEntity(queryParams);
      // This call records the file name that getUploadedThumbnailFileName later returns.
      mUploadedThumbnailFileName = PortalUtil.addThumbnailDataToMultipartEntity(thumbnailBytes, content, mPortalItem);
      request = Request.createPostWithEntity(url, content);
    } else {
      request = Request.createPost(url).bodyForm(queryParams, Charset.forName("UTF-8"));
    }

    if (tokenParameter != null && isTokenInHeaderSupported()) {
      request.addHeader("X-Esri-Authorization", String.format("Bearer %s", tokenParameter));
    }
    // The referrer header is added only for URLs that RequestUtil allows.
    if (RequestUtil.allowReferrer(url)) {
      request.addHeader("referer", RequestUtil.getReferer(mRemoteResource.getCredential(), getRequestConfiguration()));
    }
    // The request configuration is applied last, after the body and headers are set.
    return request.applyRequestConfiguration(getRequestConfiguration());
  }

  @Override
  protected final String buildUrl() {
    // For example, user u1 gives .../users/u1/addItem, and folder f9 gives
    // .../users/u1/f9/addItem.
    if (mFolderId == null) {
      return String.format(ITEM_ADD_ROOT_ENDPOINT, mBaseUrl, mUsername);
    } else {
      return String.format(ITEM_ADD_FOLDER_ENDPOINT, mBaseUrl, mUsername, mFolderId);
    }
  }
}
