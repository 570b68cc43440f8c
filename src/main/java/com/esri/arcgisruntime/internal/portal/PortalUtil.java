package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.LicenseLevel;
import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.io.handler.request.MultipartHttpEntity;
import com.esri.arcgisruntime.internal.jni.CoreErrorType;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.Item;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.portal.HelperServices;
import com.esri.arcgisruntime.portal.PortalGroup;
import com.esri.arcgisruntime.portal.PortalInfo;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.portal.PortalItemRelationship;
import com.esri.arcgisruntime.portal.PortalPrivilege;
import com.esri.arcgisruntime.portal.PortalUser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;

/**
 * Helpers shared by the portal classes: the Gson set-up with the portal type adapters, the handling of JSON
 * properties the SDK does not model, search query building, blocking loads and the editing licence check.
 */
public final class PortalUtil {

  /**
   * QUERY_TYPE opens the quote that QUERY_QUOTE closes, so a type name with spaces, such as Web
   * Map, stays one search term.
   */
  private static final String QUERY_TYPE = "type:\"";
  private static final String QUERY_QUOTE = "\"";
  private static final String QUERY_OR = " OR ";
  private static final String QUERY_AND = " AND ";

  private static final String THUMBNAIL_PARAM = "thumbnail";
  private static final String THUMBNAIL_CONTENT_TYPE = "image/png";
  private static final String THUMBNAIL_FILE_NAME = "thumbnail.png";

  /**
   * Writes the plain Java values of the unsupported JSON back as JSON.
   */
  private static final Gson sPlainGson = new GsonBuilder().serializeNulls().create();

  private PortalUtil() {
  }

  /**
   * Creates a GsonBuilder that names fields without their "m" prefix and reads and writes the portal types
   * through their type adapters.
   *
   * @return the builder
   */
  public static GsonBuilder createGsonBuilder() {
    // Each call returns a new builder, so callers can register further adapters without affecting
    // each other. The group and user adapters get null, so they create new objects.
    return new GsonBuilder()
        .setFieldNamingStrategy(new JsonUtil.MFieldNamingStrategy())
        .registerTypeAdapter(PortalInfo.class, new PortalInfoTypeAdapter())
        .registerTypeAdapter(PortalInfo.Access.class, new PortalInfoAccessTypeAdapter())
        .registerTypeAdapter(PortalGroup.class, new PortalGroupTypeAdapter(null))
        .registerTypeAdapter(PortalGroup.Access.class, new PortalGroupAccessTypeAdapter())
        .registerTypeAdapter(PortalGroup.SortField.class, new PortalGroupSortFieldTypeAdaptor())
        .registerTypeAdapter(PortalUser.class, new PortalUserTypeAdapter(null))
        .registerTypeAdapter(PortalUser.Access.class, new PortalUserAccessTypeAdapter())
        .registerTypeAdapter(PortalUser.Role.class, new PortalUserRoleTypeAdapter())
        .registerTypeAdapter(PortalPrivilege.class, new PortalPrivilegeTypeAdapter())
        .registerTypeAdapter(PortalItem.Access.class, new PortalItemAccessTypeAdapter())
        .registerTypeAdapter(HelperServices.class, new HelperServicesTypeAdapter())
        .registerTypeAdapter(UnitSystem.class, new PortalUnitSystemTypeAdapter())
        .registerTypeAdapter(Basemap.class, new PortalInfoBasemapTypeAdapter())
        .registerTypeAdapter(Geometry.class, new PortalInfoGeometryTypeAdapter());
  }

  /**
   * Creates a GsonBuilder like {@link #createGsonBuilder()} whose PortalUser adapter fills the given user.
   *
   * @param portalUser the user to fill, or null to create a new one
   * @return the builder
   */
  public static GsonBuilder createGsonBuilderForPortalUser(PortalUser portalUser) {
    // This second registration for PortalUser.class takes precedence over the one made in
    // createGsonBuilder, because Gson prefers the later registration.
    return createGsonBuilder().registerTypeAdapter(PortalUser.class, new PortalUserTypeAdapter(portalUser));
  }

  /**
   * Gets the string value of a JSON property.
   *
   * @param entry the property
   * @return its string value, or null if the value is JSON null
   */
  public static String getGsonStringOrNull(Map.Entry<String, JsonElement> entry) {
    JsonElement value = entry.getValue();
    // A JSON object value makes getAsString throw; only primitives, and arrays of one element,
    // give a string.
    return value == null || value.isJsonNull() ? null : value.getAsString();
  }

  /**
   * Puts each unrecognized property into the unsupported map if its name is one of the unsupported names,
   * otherwise into the unknown map.
   *
   * @param unsupportedNames names of the properties the SDK knows but does not support
   * @param unrecognized     the properties that were not read into fields
   * @param unsupported      receives the unsupported properties
   * @param unknown          receives the unknown properties
   */
  public static void assignUnsupportedAndUnknownJson(String[] unsupportedNames, Map<String, ?> unrecognized,
      Map<String, Object> unsupported, Map<String, Object> unknown) {
    // List.of rejects a null array or a null name with a NullPointerException. Each property's
    // lookup scans the list.
    List<String> names = List.of(unsupportedNames);
    for (Map.Entry<String, ?> entry : unrecognized.entrySet()) {
      if (names.contains(entry.getKey())) {
        // The values must be JsonElements despite the wildcard type; any other value type throws
        // ClassCastException here.
        unsupported.put(entry.getKey(), toJavaValue((JsonElement) entry.getValue()));
      } else {
        unknown.put(entry.getKey(), toJavaValue((JsonElement) entry.getValue()));
      }
    }
  }

  /**
   * Converts a JSON value to the Java value the unsupported and unknown JSON maps hold: a String, Boolean or
   * BigDecimal, a List or a Map of such values, or null.
   */
  private static Object toJavaValue(JsonElement element) {
    if (element == null || element.isJsonNull()) {
      return null;
    }
    if (element.isJsonPrimitive()) {
      JsonPrimitive primitive = element.getAsJsonPrimitive();
      if (primitive.isBoolean()) {
        return primitive.getAsBoolean();
      }
      // Numbers become BigDecimal so their exact digits survive the round trip; for example, 1.10
      // stays 1.10, and a large id is not rounded through double.
      return primitive.isNumber() ? primitive.getAsBigDecimal() : primitive.getAsString();
    }
    if (element.isJsonArray()) {
      List<Object> list = new ArrayList<>();
      for (JsonElement item : element.getAsJsonArray()) {
        list.add(toJavaValue(item));
      }
      return list;
    }
    // Anything left is a JSON object. LinkedHashMap keeps its property order, so the properties
    // are written back in the order they were read.
    Map<String, Object> map = new LinkedHashMap<>();
    for (Map.Entry<String, JsonElement> member : element.getAsJsonObject().entrySet()) {
      map.put(member.getKey(), toJavaValue(member.getValue()));
    }
    return map;
  }

  /**
   * Adds the unsupported properties kept when an object was read back onto its JSON tree, so they survive a
   * round trip.
   *
   * @param src  the object
   * @param tree the object's JSON tree
   */
  public static void addUnsupportedJsonToJsonTree(JsonSerializable src, JsonObject tree) {
    for (Map.Entry<String, Object> entry : src.getUnsupportedJson().entrySet()) {
      // serializeNulls writes null values as JSON null instead of dropping them. tree.add replaces
      // any property of the same name already in the tree.
      tree.add(entry.getKey(), sPlainGson.toJsonTree(entry.getValue()));
    }
  }

  /**
   * Creates a Calendar from a portal date field in milliseconds since the epoch.
   *
   * @param date the date, Long.MIN_VALUE if it was never set
   * @return the calendar, or null if the date was never set
   */
  public static Calendar createCalendarFromDateField(long date) {
    // Long.MIN_VALUE marks an unset date, so that one instant cannot be a real date. Zero is a
    // real date, the epoch.
    if (date == Long.MIN_VALUE) {
      return null;
    }
    // The calendar takes the default time zone and locale, but the instant set on it is the same
    // regardless.
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(date);
    return calendar;
  }

  /**
   * Creates the "bbox" search parameter from an envelope: "xmin,ymin,xmax,ymax" in WGS 84.
   *
   * @param boundingBox the envelope
   * @return the parameter value
   */
  public static String createBboxString(Envelope boundingBox) {
    Envelope envelope = boundingBox;
    // An envelope with no spatial reference is taken to be in WGS 84 already and is not projected.
    if (envelope.getSpatialReference() != null && !SpatialReferences.getWgs84().equals(envelope.getSpatialReference())) {
      envelope = (Envelope) GeometryEngine.project(envelope, SpatialReferences.getWgs84());
    }
    // The doubles print as in Double.toString, for example "-10.0,-5.0,10.0,5.0" for x from -10 to
    // 10 and y from -5 to 5.
    return String.format(Locale.ROOT, "%s,%s,%s,%s", envelope.getXMin(), envelope.getYMin(), envelope.getXMax(),
        envelope.getYMax());
  }

  /**
   * Appends a clause matching any of the given item types, for example (type:"Web Map" OR type:"Web Scene").
   *
   * @param types        the item types
   * @param queryBuilder the query to append to
   */
  public static void addTypesToQueryBuilder(Iterable<PortalItem.Type> types, StringBuilder queryBuilder) {
    // The parentheses keep the OR terms together once the search text is joined with AND. An empty
    // iterable gives "()".
    queryBuilder.append('(');
    boolean first = true;
    for (PortalItem.Type type : types) {
      if (!first) {
        queryBuilder.append(QUERY_OR);
      }
      queryBuilder.append(QUERY_TYPE).append(type).append(QUERY_QUOTE);
      first = false;
    }
    queryBuilder.append(')');
  }

  /**
   * Appends a clause matching the given item type, for example type:"Web Map".
   *
   * @param type         the item type
   * @param queryBuilder the query to append to
   */
  public static void addTypeToQueryBuilder(PortalItem.Type type, StringBuilder queryBuilder) {
    queryBuilder.append(QUERY_TYPE).append(type).append(QUERY_QUOTE);
  }

  /**
   * Appends the user's search text, joined with AND to what the query already holds.
   *
   * @param searchText   the search text
   * @param queryBuilder the query to append to
   */
  public static void addSearchQueryToQueryBuilder(String searchText, StringBuilder queryBuilder) {
    // AND is added only after existing content; for example, type:"Web Map" followed by parks
    // gives type:"Web Map" AND (parks).
    if (queryBuilder.length() > 0) {
      queryBuilder.append(QUERY_AND);
    }
    // The parentheses keep any OR inside the search text from binding across the AND.
    queryBuilder.append('(').append(searchText).append(')');
  }

  /**
   * Creates the "groups" parameter of a share or unshare request: the group ids separated by commas.
   *
   * @param groupIds the group ids
   * @return the parameter
   */
  public static NameValuePair createGroupsParameter(Iterable<String> groupIds) {
    // No ids give an empty "groups" value; a null iterable throws.
    return new BasicNameValuePair("groups", String.join(",", groupIds));
  }

  /**
   * Creates the "relationshipType" parameter of a related items request: the relationship names separated
   * by commas.
   *
   * @param relationships the relationships
   * @return the parameter
   */
  public static NameValuePair createRelationshipsParameter(Iterable<PortalItemRelationship> relationships) {
    StringBuilder builder = new StringBuilder();
    for (PortalItemRelationship relationship : relationships) {
      if (builder.length() > 0) {
        builder.append(',');
      }
      builder.append(relationship);
    }
    return new BasicNameValuePair("relationshipType", builder.toString());
  }

  /**
   * Adds the thumbnail data, if any, as a file part of a multipart add or update request.
   *
   * @param thumbnailBytes the thumbnail data, may be null
   * @param entity         the multipart entity
   * @param portalItem     the item the thumbnail is for
   * @return the file name the thumbnail is uploaded under, or null if there is no thumbnail
   */
  public static String addThumbnailDataToMultipartEntity(byte[] thumbnailBytes, MultipartHttpEntity entity,
      PortalItem portalItem) {
    if (thumbnailBytes == null) {
      return null;
    }
    // The data is always sent as image/png under thumbnail.png, whatever format the bytes are in.
    // The returned name is the one the request refers to.
    entity.addFilePart(THUMBNAIL_PARAM, THUMBNAIL_CONTENT_TYPE, THUMBNAIL_FILE_NAME, thumbnailBytes);
    return THUMBNAIL_FILE_NAME;
  }

  /**
   * Sets an item's extent from a map's initial viewpoint, in WGS 84 as portal items hold it.
   *
   * @param item      the item
   * @param viewpoint the initial viewpoint, may be null
   */
  public static void setItemExtentToMapViewpoint(Item item, Viewpoint viewpoint) {
    if (item != null && viewpoint != null && viewpoint.getTargetGeometry() != null) {
      // project returns a Geometry, so getExtent turns the projected result back into an Envelope.
      Geometry extent = GeometryEngine.project(viewpoint.getTargetGeometry().getExtent(), SpatialReferences.getWgs84());
      // A null projection leaves the item's existing extent unchanged.
      if (extent != null) {
        item.setExtent(extent.getExtent());
      }
    }
  }

  /**
   * Loads the loadable and waits for the load to end.
   *
   * @param loadable the loadable
   * @throws IOException if the load failed or the wait was interrupted
   */
  public static void loadSynchronous(Loadable loadable) throws IOException {
    final CountDownLatch latch = new CountDownLatch(1);
    // The listener is added before loadAsync so that a load that ends quickly still counts the
    // latch down.
    loadable.addDoneLoadingListener(latch::countDown);
    loadable.loadAsync();
    try {
      // This waits with no timeout until the done-loading listener fires.
      latch.await();
    } catch (InterruptedException e) {
      // The interrupt flag is restored so that callers further up can still see the interruption.
      Thread.currentThread().interrupt();
      throw new IOException(e);
    }
    // Only FAILED_TO_LOAD throws; any other status after the wait returns normally.
    if (loadable.getLoadStatus() == LoadStatus.FAILED_TO_LOAD) {
      ArcGISRuntimeException error = loadable.getLoadError();
      throw new IOException(error != null ? error.getMessage() : "Failed to load", error);
    }
  }

  /**
   * Checks that the licence level allows editing portal content: Lite does not.
   *
   * @throws ArcGISRuntimeException if the licence level does not allow editing
   */
  public static void checkLicenseLevelAllowsEditing() {
    // Only LITE is refused; every other licence level passes.
    if (ArcGISRuntimeEnvironment.getLicense().getLicenseLevel() == LicenseLevel.LITE) {
      throw new ArcGISRuntimeException(CoreErrorType.LICENSINGUNLICENSEDFEATURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, "Unlicensed feature",
          "Editing portal content needs a Basic license level or higher.", null);
    }
  }

  /**
   * Determines the culture to send to the portal: the default locale as a language tag, for example "en-US".
   *
   * @return the culture
   */
  public static String determineDefaultCulture() {
    // toLanguageTag gives the hyphenated form, "en-US", rather than Locale.toString's "en_US".
    return Locale.getDefault().toLanguageTag();
  }
}
