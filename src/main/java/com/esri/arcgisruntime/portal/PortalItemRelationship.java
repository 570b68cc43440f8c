package com.esri.arcgisruntime.portal;

/**
 * A type of relationship between portal items; {@link #toString()} gives the name the portal uses.
 */
public enum PortalItemRelationship {
  /**
   * A map and a service it uses.
   */
  MAP_TO_SERVICE("Map2Service"),
  /**
   * A web mapping application and its code.
   */
  WMA_TO_CODE("WMA2Code"),
  /**
   * A map and a feature collection it holds.
   */
  MAP_TO_FEATURE_COLLECTION("Map2FeatureCollection"),
  /**
   * A mobile application and its code.
   */
  MOBILE_APP_TO_CODE("MobileApp2Code"),
  /**
   * A service and the data it was published from.
   */
  SERVICE_TO_DATA("Service2Data"),
  /**
   * A service and a service created from it.
   */
  SERVICE_TO_SERVICE("Service2Service"),
  /**
   * A map and an application configured for it.
   */
  MAP_TO_APP_CONFIG("Map2AppConfig"),
  /**
   * An item and its attachment.
   */
  ITEM_TO_ATTACHMENT("Item2Attachment"),
  /**
   * An item and a report about it.
   */
  ITEM_TO_REPORT("Item2Report"),
  /**
   * A listed item and its provisioned copy.
   */
  LISTED_TO_PROVISIONED("Listed2Provisioned"),
  /**
   * A style and a style derived from it.
   */
  STYLE_TO_STYLE("Style2Style"),
  /**
   * A service and its style.
   */
  SERVICE_TO_STYLE("Service2Style"),
  /**
   * A survey and its service.
   */
  SURVEY_TO_SERVICE("Survey2Service"),
  /**
   * A survey and its data.
   */
  SURVEY_TO_DATA("Survey2Data"),
  /**
   * A service and its route.
   */
  SERVICE_TO_ROUTE("Service2Route"),
  /**
   * A map area and its package.
   */
  AREA_TO_PACKAGE("Area2Package"),
  /**
   * A map and its offline map area.
   */
  MAP_TO_AREA("Map2Area"),
  /**
   * A service and a layer of it.
   */
  SERVICE_TO_LAYER("Service2Layer"),
  /**
   * A map area and its custom package.
   */
  AREA_TO_CUSTOM_PACKAGE("Area2CustomPackage"),
  /**
   * A relationship type not listed here.
   */
  UNKNOWN("Unknown");

  /**
   * The portal's name differs from the constant name: MAP_TO_SERVICE prints as Map2Service. Code
   * matching portal text must compare with toString, not name() or valueOf.
   */
  private final String mValue;

  PortalItemRelationship(String value) {
    mValue = value;
  }

  /**
   * Gets the name the portal uses for the relationship type.
   */
  @Override
  public String toString() {
    // UNKNOWN prints as Unknown, capitalized like the other names here, unlike the lowercase
    // unknown of the privilege enums.
    return mValue;
  }
}
