package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.portal.PortalItemTypeAdapter;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.portal.PortalItemRelationship;
import com.esri.arcgisruntime.portal.PortalItemRelationshipDirection;

import java.util.List;

import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;

/**
 * This class executes the request to fetch the RelatedItemsResult for a PortalItem.
 */
public final class RelatedItemsRequest extends PortalRequest<RelatedItemsResult> {

  private final String mItemId;

  private final PortalItemRelationship mRelationship;

  private final Iterable<PortalItemRelationship> mRelationships;

  private final PortalItemRelationshipDirection mDirection;

  private static final String RELATED_ITEMS_ENDPOINT = "%s/sharing/rest/content/items/%s/relatedItems";

  /**
   * Creates an instance of RelatedItemsRequest for the given portal, item id, relationship and direction. This request
   * will fetch the related items for a single relationship and responds with an array of related portal items.
   * 
   * @param portal
   *          the portal item exists on
   * @param itemId
   *          the item id of the portal item for which to find related items
   * @param relationship
   *          one of the supported relationships in PortalItemRelationship
   * @param direction
   *          one of the PortalItemRelationshipDirection
   */
  public RelatedItemsRequest(Portal portal, String itemId, PortalItemRelationship relationship,
      PortalItemRelationshipDirection direction) {
    super(portal, RelatedItemsResult.class);
    mItemId = itemId;
    mRelationship = relationship;
    mDirection = direction;
    mRelationships = null;
    createAndSetGson();
  }

  /**
   * Creates an instance of RelatedItemsRequest for the given portal, item id, relationships and direction. This
   * request will fetch the related items for multiple relationships and responds with an array of related portal
   * items.
   *
   * @param portal
   *          the portal item exists on
   * @param itemId
   *          the item id of the portal item for which to find related items
   * @param relationships
   *          of PortalItemRelationship
   * @param direction
   *          one of the PortalItemRelationshipDirection
   */
  public RelatedItemsRequest(Portal portal, String itemId, Iterable<PortalItemRelationship> relationships,
      PortalItemRelationshipDirection direction) {
    super(portal, RelatedItemsResult.class);
    mItemId = itemId;
    mRelationship = null;
    mDirection = direction;
    mRelationships = relationships;
    createAndSetGson();
  }

  /**
   * Overrides generateRequest to return a request with the relationship, direction and f=json parameters.
   */
  @Override
  protected final Request generateRequest() {
    List<NameValuePair> params = createParamsWithFJson();
    // The two constructors each set only one of mRelationship or mRelationships; a list given here
    // wins, otherwise mRelationship must be non-null.
    if (mRelationships != null) {
        params.add(PortalUtil.createRelationshipsParameter(mRelationships));
    } else {
      params.add(new BasicNameValuePair("relationshipType", mRelationship.toString()));
    }
    // The direction is required in both cases; a null direction fails here.
    params.add(new BasicNameValuePair("direction", mDirection.toString()));
    return createRequest(params, false);
  }

  /**
   * Overrides buildUrl to append the additional values needed to get the related items for the PortalItem as
   * arguments to the base portal url.
   */
  @Override
  protected final String buildUrl() {
    return String.format(RELATED_ITEMS_ENDPOINT, mBaseUrl, mItemId);
  }

  private void createAndSetGson() {
    // Related items are parsed as PortalItem objects bound to this request's portal.
    setGson(PortalUtil.createGsonBuilder().registerTypeAdapter(PortalItem.class, new PortalItemTypeAdapter(mPortal)).create());
  }
}
