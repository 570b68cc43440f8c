package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.portal.PortalItem;

import java.util.List;
import java.util.Locale;

import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;

/**
 * This class holds common code for creating and adding parameters to a portal request. Static access should be used
 * for the methods in this class.
 *
 */
public class PortalRequestUtil {

  private static final String ACCESS_INFORMATION = "accessInformation";

  private static final String DESCRIPTION = "description";

  private static final String SNIPPET = "snippet";

  private static final String TITLE = "title";

  private static final String LICENSE_INFO = "licenseInfo";

  private static final String EXTENT = "extent";

  private static final String TAGS = "tags";

  private static final String TYPE_KEYWORDS = "typeKeywords";

  /**
   * Add Portal Item parameters to the passed params based on the values in the  PortalItem.
   *
   * @param params      ArrayList for the parameters to add the item info to.
   * @param item        PortalItem being added
   * @param addBlankValues  Whether to add empty values for the parameters of things that aren't set on the portal item.
   */
  public static void addParamsForPortalItemAddOrUpdate(List<NameValuePair> params, PortalItem item,
          boolean addBlankValues) {
    // Each text field is sent only when set, or as an empty string when addBlankValues is true, so
    // an update can clear a value on the server.
    if (item.getAccessInformation() != null) {
      params.add(new BasicNameValuePair(ACCESS_INFORMATION, item.getAccessInformation()));
    } else if (addBlankValues) {
      params.add(new BasicNameValuePair(ACCESS_INFORMATION, ""));
    }

    if (item.getDescription() != null) {
      params.add(new BasicNameValuePair(DESCRIPTION, item.getDescription()));
    } else if (addBlankValues) {
      params.add(new BasicNameValuePair(DESCRIPTION, ""));
    }

    if (item.getSnippet() != null) {
      params.add(new BasicNameValuePair(SNIPPET, item.getSnippet()));
    } else if (addBlankValues) {
      params.add(new BasicNameValuePair(SNIPPET, ""));
    }

    if (item.getTitle() != null) {
      params.add(new BasicNameValuePair(TITLE, item.getTitle()));
    } else if (addBlankValues) {
      params.add(new BasicNameValuePair(TITLE, ""));
    }

    // The item's terms of use are sent under the licenseInfo parameter name.
    if (item.getTermsOfUse() != null) {
      params.add(new BasicNameValuePair(LICENSE_INFO, item.getTermsOfUse()));
    } else if (addBlankValues) {
      params.add(new BasicNameValuePair(LICENSE_INFO, ""));
    }

    Envelope extent = item.getExtent();
    if (extent != null) {
      // This is a reference comparison against the WGS84 instance, so any other instance, even an
      // equal one, is projected as well.
      if (extent.getSpatialReference() != SpatialReferences.getWgs84()) {
          extent = (Envelope) GeometryEngine.project(extent, SpatialReferences.getWgs84());
      }
      // Formatted with the root locale, as xmin, ymin, xmax, ymax; for example -10, 20, 30, 40
      // becomes "-10.000000, 20.000000, 30.000000, 40.000000".
      String extentStringValue = String
              .format(Locale.ROOT, "%f, %f, %f, %f", extent.getXMin(), extent.getYMin(), extent.getXMax(), extent.getYMax());
      params.add(new BasicNameValuePair(EXTENT, extentStringValue));
    }

    // Add tags
    List<String> tags = item.getTags();
    StringBuilder tagsStringBuilder = new StringBuilder();
    for (int index = 0; index < tags.size(); ++index) {
      if (index > 0) {
        tagsStringBuilder.append(", ");
      }
      tagsStringBuilder.append(tags.get(index));
    }
    // An empty tag list is sent as an empty string only when addBlankValues is true, which clears
    // the tags.
    if (addBlankValues || (tags.size() > 0)) {
      params.add(new BasicNameValuePair(TAGS, tagsStringBuilder.toString()));
    }

    // Add typeKeywords
    List<String> typeKeywords = item.getTypeKeywords();
    StringBuilder typeKeywordsStringBuilder = new StringBuilder();
    for (int index = 0; index < typeKeywords.size(); ++index) {
      if (index > 0) {
        typeKeywordsStringBuilder.append(", ");
      }
      typeKeywordsStringBuilder.append(typeKeywords.get(index));
    }
    // Same rule as tags: an empty keyword list is sent only when blank values are requested.
    if (addBlankValues || (typeKeywords.size() > 0)) {
      params.add(new BasicNameValuePair(TYPE_KEYWORDS, typeKeywordsStringBuilder.toString()));
    }
  }

}
