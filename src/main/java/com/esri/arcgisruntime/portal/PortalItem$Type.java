package com.esri.arcgisruntime.portal;

/**
 * The type of a portal item.
 */
public enum PortalItem$Type {
  /**
   * Each constant carries the exact display string returned by toString. Ordinal values follow
   * declaration order, so inserting a constant anywhere but the end shifts the ordinal of every
   * constant after it.
   */
  WEBMAP("Web Map"),
  CITY_ENGINE_WEB_SCENE("CityEngine Web Scene"),
  WEB_SCENE("Web Scene"),
  VR_360_EXPERIENCE("360 VR Experience"),
  PRO_MAP("Pro Map"),
  FEATURE_SERVICE("Feature Service"),
  MAP_SERVICE("Map Service"),
  IMAGE_SERVICE("Image Service"),
  KML("KML"),
  KML_COLLECTION("KML Collection"),
  WMS("WMS"),
  WFS("WFS"),
  WMTS("WMTS"),
  FEATURE_COLLECTION("Feature Collection"),
  FEATURE_COLLECTION_TEMPLATE("Feature Collection Template"),
  GEODATA_SERVICE("Geodata Service"),
  GLOBE_SERVICE("Globe Service"),
  VECTOR_TILE_SERVICE("Vector Tile Service"),
  SCENE_SERVICE("Scene Service"),
  RELATIONAL_DATABASE_CONNECTION("Relational Database Connection"),
  GEOMETRY_SERVICE("Geometry Service"),
  GEOCODING_SERVICE("Geocoding Service"),
  NETWORK_ANALYSIS_SERVICE("Network Analysis Service"),
  GEOPROCESSING_SERVICE("Geoprocessing Service"),
  WORKFLOW_MANAGER_SERVICE("Workflow Manager Service"),
  WEB_MAPPING_APPLICATION("Web Mapping Application"),
  MOBILE_APPLICATION("Mobile Application"),
  CODE_ATTACHMENT("Code Attachment"),
  OPERATIONS_DASHBOARD_ADDIN("Operations Dashboard Add In"),
  OPERATION_VIEW("Operation View"),
  OPERATIONS_DASHBOARD_EXTENSION("Operations Dashboard Extension"),
  NATIVE_APPLICATION("Native Application"),
  NATIVE_APPLICATION_TEMPLATE("Native Application Template"),
  NATIVE_APPLICATION_INSTALLER("Native Application Installer"),
  WORKFORCE_PROJECT("Workforce Project"),
  FORM("Form"),
  INSIGHTS_WORKBOOK("Insights Workbook"),
  INSIGHTS_MODEL("Insights Model"),
  INSIGHTS_PAGE("Insights Page"),
  DASHBOARD("Dashboard"),
  HUB_INITIATIVE("Hub Initiative"),
  HUB_SITE_APPLICATION("Hub Site Application"),
  HUB_PAGE("Hub Page"),
  APP_BUILDER_EXTENSION("AppBuilder Extension"),
  APP_BUILDER_WIDGET_PACKAGE("AppBuilder Widget Package"),
  SYMBOL_SET("Symbol Set"),
  COLOR_SET("Color Set"),
  SHAPEFILE("Shapefile"),
  FILE_GEODATABASE("File Geodatabase"),
  CSV("CSV"),
  CAD_DRAWING("CAD Drawing"),
  SERVICE_DEFINITION("Service Definition"),
  DOCUMENT_LINK("Document Link"),
  MICROSOFT_WORD("Microsoft Word"),
  MICROSOFT_POWERPOINT("Microsoft Powerpoint"),
  MICROSOFT_EXCEL("Microsoft Excel"),
  PDF("PDF"),
  IMAGE("Image"),
  VISIO_DOCUMENT("Visio Document"),
  IWORK_KEYNOTE("iWork Keynote"),
  IWORK_PAGES("iWork Pages"),
  IWORK_NUMBERS("iWork Numbers"),
  REPORT_TEMPLATE("Report Template"),
  STATISTICAL_DATA_COLLECTION("Statistical Data Collection"),
  NET_CDF("netCDF"),
  MAP_DOCUMENT("Map Document"),
  MAP_PACKAGE("Map Package"),
  MOBILE_BASEMAP_PACKAGE("Mobile Basemap Package"),
  MOBILE_MAP_PACKAGE("Mobile Map Package"),
  TILE_PACKAGE("Tile Package"),
  VECTOR_TILE_PACKAGE("Vector Tile Package"),
  PROJECT_PACKAGE("Project Package"),
  TASK_FILE("Task File"),
  ARCPAD_PACKAGE("ArcPad Package"),
  EXPLORER_MAP("Explorer Map"),
  GLOBE_DOCUMENT("Globe Document"),
  SCENE_DOCUMENT("Scene Document"),
  PUBLISHED_MAP("Published Map"),
  MAP_TEMPLATE("Map Template"),
  WINDOWS_MOBILE_PACKAGE("Windows Mobile Package"),
  LAYOUT("Layout"),
  PROJECT_TEMPLATE("Project Template"),
  LAYER("Layer"),
  LAYER_PACKAGE("Layer Package"),
  EXPLORER_LAYER("Explorer Layer"),
  SCENE_PACKAGE("Scene Package"),
  IMAGE_COLLECTION("Image Collection"),
  DESKTOP_STYLE("Desktop Style"),
  GEOPROCESSING_PACKAGE("Geoprocessing Package"),
  /**
   * The parenthesised suffix is part of the string and must match exactly.
   */
  GEOPROCESSING_PACKAGE_PRO_VERSION("Geoprocessing Package (Pro version)"),
  GEOPROCESSING_SAMPLE("Geoprocessing Sample"),
  LOCATOR_PACKAGE("Locator Package"),
  RULE_PACKAGE("Rule Package"),
  /**
   * Casing is not uniform ("Raster function template" uses sentence case), so comparisons against
   * these strings must use the exact text.
   */
  RASTER_FUNCTION_TEMPLATE("Raster function template"),
  ARCGIS_PRO_CONFIGURATION("ArcGIS Pro Configuration"),
  WORKFLOW_MANAGER_PACKAGE("Workflow Manager Package"),
  DESKTOP_APPLICATION("Desktop Application"),
  DESKTOP_APPLICATION_TEMPLATE("Desktop Application Template"),
  CODE_SAMPLE("Code Sample"),
  DESKTOP_ADD_IN("Desktop Add In"),
  EXPLORER_ADD_IN("Explorer Add In"),
  ARCGIS_PRO_ADD_IN("ArcGIS Pro Add In"),
  SQLITE_GEODATABASE("SQLite Geodatabase"),
  MAP_AREA("Map Area"),
  CONTENT_CATEGORY_SET("Content Category Set"),
  INSIGHTS_THEME("Insights Theme"),
  MOBILE_SCENE_PACKAGE("Mobile Scene Package"),
  ORIENTED_IMAGERY_CATALOG("Oriented Imagery Catalog"),
  ORTHO_MAPPING_PROJECT("Ortho Mapping Project"),
  ORTHO_MAPPING_TEMPLATE("Ortho Mapping Template"),
  SOLUTION("Solution"),
  BUILDING_SCENE_LAYER("Building Scene Layer"),
  COMPACT_TILE_PACKAGE("Compact Tile Package"),
  DATA_STORE("Data Store"),
  DEEP_LEARNING_PACKAGE("Deep Learning Package"),
  EXCALIBUR_IMAGERY_PROJECT("Excalibur Imagery Project"),
  GEOPACKAGE("GeoPackage"),
  MISSION("Mission"),
  SITE_APPLICATION("Site Application"),
  SITE_PAGE("Site Page"),
  BIG_DATA_ANALYTIC("Big Data Analytic"),
  FEED("Feed"),
  REAL_TIME_ANALYTIC("Real Time Analytic"),
  PRO_REPORT("Pro Report"),
  QUICK_CAPTURE_PROJECT("QuickCapture Project"),
  SURVEY123_ADD_IN("Survey123 Add In"),
  URBAN_MODEL("Urban Model"),
  WEB_EXPERIENCE("Web Experience"),
  WEB_EXPERIENCE_TEMPLATE("Web Experience Template"),
  STORY_MAP("StoryMap"),
  WORKFLOW("Workflow"),
  INSIGHTS_SCRIPT("Insights Script"),
  KERNEL_GATEWAY_CONNECTION("Kernel Gateway Connection"),
  KNOWLEDGE_GRAPH("Knowledge Graph"),
  LINK_CHART("Link Chart"),
  STYLE("Style"),
  ADMINISTRATIVE_REPORT("Administrative Report"),
  EXPORT_PACKAGE("Export Package"),
  GEO_JSON("GeoJSON"),
  GML("GML"),
  HUB_EVENT("Hub Event"),
  HUB_INITIATIVE_TEMPLATE("Hub Initiative Template"),
  STORY_MAP_THEME("StoryMap Theme"),
  WEB_APP_BUILDER_WIDGET("Web AppBuilder Widget"),
  EARTH_CONFIGURATION("Earth Configuration"),

  /**
   * Not every string is spaced words: this one is "OGCFeatureServer" with no spaces.
   */
  OGC_FEATURE_SERVER("OGCFeatureServer"),

  /**
   * A Java identifier cannot start with a digit, so the name differs in form from its string
   * "3DTiles Service".
   */
  OGC_3_D_TILES_SERVICE("3DTiles Service"),

  /**
   * UNKNOWN uses the lowercase string "unknown", the same string as PortalItem$Access.UNKNOWN.
   */
  UNKNOWN("unknown");

  private String mType;

  private PortalItem$Type(String ptype) {
    this.mType = ptype;
  }

  /**
   * WEBMAP gives "Web Map", so valueOf cannot parse this result back into a constant.
   */
  final public String toString() {
    return this.mType;
  }
}
