package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.data.TileCache;
import com.esri.arcgisruntime.internal.jni.CoreBasemapStyle;
import com.esri.arcgisruntime.internal.jni.CoreBasemapStyleLanguageStrategy;
import com.esri.arcgisruntime.internal.jni.CoreBingMapsLayerStyle;
import com.esri.arcgisruntime.internal.jni.CoreCacheStorageFormat;
import com.esri.arcgisruntime.layers.BingMapsLayer;
import com.esri.arcgisruntime.mapping.BasemapStyle;
import com.esri.arcgisruntime.mapping.BasemapStyleLanguageStrategy;

/**
 * Stateless mapping between the internal enums and their public counterparts, written as static
 * overloads so the method name picks the direction and the argument type picks the enum. Each
 * convertToPublic has a convertToInternal partner whose case list is its mirror image, so a round
 * trip returns the starting constant. A constant added to either enum needs a case in both
 * switches of its pair; otherwise the code still compiles and the conversion throws
 * UnsupportedOperationException at run time.
 */
public final class CoreTypeConverterUtil {

  /**
   * Converts from the specified {@link CoreBasemapStyle} to the equivalent {@link BasemapStyle}.
   *
   * @param basemapStyle to convert from
   * @return the converted type
   */
  public static BasemapStyle convertToPublic(final CoreBasemapStyle basemapStyle) {
    // The null start value is never returned, because every case assigns a constant and the
    // default throws.
    BasemapStyle newBasemapStyle = null;
    // Switching on a null reference throws NullPointerException before any case is tried, so
    // callers must pass a non-null style. Internal names are the public names with the underscores
    // removed, for example ARCGIS_HUMAN_GEOGRAPHY_DARK_BASE pairs with
    // ARCGISHUMANGEOGRAPHYDARKBASE.
    switch (basemapStyle) {
      case ARCGISIMAGERY:
        newBasemapStyle = BasemapStyle.ARCGIS_IMAGERY;
        break;
      case ARCGISIMAGERYSTANDARD:
        newBasemapStyle = BasemapStyle.ARCGIS_IMAGERY_STANDARD;
        break;
      case ARCGISIMAGERYLABELS:
        newBasemapStyle = BasemapStyle.ARCGIS_IMAGERY_LABELS;
        break;
      case ARCGISLIGHTGRAY:
        newBasemapStyle = BasemapStyle.ARCGIS_LIGHT_GRAY;
        break;
      case ARCGISLIGHTGRAYBASE:
        newBasemapStyle = BasemapStyle.ARCGIS_LIGHT_GRAY_BASE;
        break;
      case ARCGISLIGHTGRAYLABELS:
        newBasemapStyle = BasemapStyle.ARCGIS_LIGHT_GRAY_LABELS;
        break;
      case ARCGISDARKGRAY:
        newBasemapStyle = BasemapStyle.ARCGIS_DARK_GRAY;
        break;
      case ARCGISDARKGRAYBASE:
        newBasemapStyle = BasemapStyle.ARCGIS_DARK_GRAY_BASE;
        break;
      case ARCGISDARKGRAYLABELS:
        newBasemapStyle = BasemapStyle.ARCGIS_DARK_GRAY_LABELS;
        break;
      case ARCGISNAVIGATION:
        newBasemapStyle = BasemapStyle.ARCGIS_NAVIGATION;
        break;
      case ARCGISNAVIGATIONNIGHT:
        newBasemapStyle = BasemapStyle.ARCGIS_NAVIGATION_NIGHT;
        break;
      case ARCGISSTREETS:
        newBasemapStyle = BasemapStyle.ARCGIS_STREETS;
        break;
      case ARCGISSTREETSNIGHT:
        newBasemapStyle = BasemapStyle.ARCGIS_STREETS_NIGHT;
        break;
      case ARCGISSTREETSRELIEF:
        newBasemapStyle = BasemapStyle.ARCGIS_STREETS_RELIEF;
        break;
      case ARCGISTOPOGRAPHIC:
        newBasemapStyle = BasemapStyle.ARCGIS_TOPOGRAPHIC;
        break;
      case ARCGISOCEANS:
        newBasemapStyle = BasemapStyle.ARCGIS_OCEANS;
        break;
      case ARCGISOCEANSBASE:
        newBasemapStyle = BasemapStyle.ARCGIS_OCEANS_BASE;
        break;
      case ARCGISOCEANSLABELS:
        newBasemapStyle = BasemapStyle.ARCGIS_OCEANS_LABELS;
        break;
      case ARCGISTERRAIN:
        newBasemapStyle = BasemapStyle.ARCGIS_TERRAIN;
        break;
      case ARCGISTERRAINBASE:
        newBasemapStyle = BasemapStyle.ARCGIS_TERRAIN_BASE;
        break;
      case ARCGISTERRAINDETAIL:
        newBasemapStyle = BasemapStyle.ARCGIS_TERRAIN_DETAIL;
        break;
      case ARCGISCOMMUNITY:
        newBasemapStyle = BasemapStyle.ARCGIS_COMMUNITY;
        break;
      case ARCGISCHARTEDTERRITORY:
        newBasemapStyle = BasemapStyle.ARCGIS_CHARTED_TERRITORY;
        break;
      case ARCGISCOLOREDPENCIL:
        newBasemapStyle = BasemapStyle.ARCGIS_COLORED_PENCIL;
        break;
      case ARCGISNOVA:
        newBasemapStyle = BasemapStyle.ARCGIS_NOVA;
        break;
      case ARCGISMODERNANTIQUE:
        newBasemapStyle = BasemapStyle.ARCGIS_MODERN_ANTIQUE;
        break;
      case ARCGISMIDCENTURY:
        newBasemapStyle = BasemapStyle.ARCGIS_MIDCENTURY;
        break;
      case ARCGISNEWSPAPER:
        newBasemapStyle = BasemapStyle.ARCGIS_NEWSPAPER;
        break;
      case ARCGISHILLSHADELIGHT:
        newBasemapStyle = BasemapStyle.ARCGIS_HILLSHADE_LIGHT;
        break;
      case ARCGISHILLSHADEDARK:
        newBasemapStyle = BasemapStyle.ARCGIS_HILLSHADE_DARK;
        break;
      case ARCGISSTREETSRELIEFBASE:
        newBasemapStyle = BasemapStyle.ARCGIS_STREETS_RELIEF_BASE;
        break;
      case ARCGISTOPOGRAPHICBASE:
        newBasemapStyle = BasemapStyle.ARCGIS_TOPOGRAPHIC_BASE;
        break;
      case ARCGISCHARTEDTERRITORYBASE:
        newBasemapStyle = BasemapStyle.ARCGIS_CHARTED_TERRITORY_BASE;
        break;
      case ARCGISMODERNANTIQUEBASE:
        newBasemapStyle = BasemapStyle.ARCGIS_MODERN_ANTIQUE_BASE;
        break;
      case ARCGISHUMANGEOGRAPHY:
        newBasemapStyle = BasemapStyle.ARCGIS_HUMAN_GEOGRAPHY;
        break;
      case ARCGISHUMANGEOGRAPHYBASE:
        newBasemapStyle = BasemapStyle.ARCGIS_HUMAN_GEOGRAPHY_BASE;
        break;
      case ARCGISHUMANGEOGRAPHYDETAIL:
        newBasemapStyle = BasemapStyle.ARCGIS_HUMAN_GEOGRAPHY_DETAIL;
        break;
      case ARCGISHUMANGEOGRAPHYLABELS:
        newBasemapStyle = BasemapStyle.ARCGIS_HUMAN_GEOGRAPHY_LABELS;
        break;
      case ARCGISHUMANGEOGRAPHYDARK:
        newBasemapStyle = BasemapStyle.ARCGIS_HUMAN_GEOGRAPHY_DARK;
        break;
      case ARCGISHUMANGEOGRAPHYDARKBASE:
        newBasemapStyle = BasemapStyle.ARCGIS_HUMAN_GEOGRAPHY_DARK_BASE;
        break;
      case ARCGISHUMANGEOGRAPHYDARKDETAIL:
        newBasemapStyle = BasemapStyle.ARCGIS_HUMAN_GEOGRAPHY_DARK_DETAIL;
        break;
      case ARCGISHUMANGEOGRAPHYDARKLABELS:
        newBasemapStyle = BasemapStyle.ARCGIS_HUMAN_GEOGRAPHY_DARK_LABELS;
        break;
      case ARCGISOUTDOOR:
        newBasemapStyle = BasemapStyle.ARCGIS_OUTDOOR;
        break;
      case OSMSTANDARD:
        newBasemapStyle = BasemapStyle.OSM_STANDARD;
        break;
      case OSMSTANDARDRELIEF:
        newBasemapStyle = BasemapStyle.OSM_STANDARD_RELIEF;
        break;
      case OSMSTANDARDRELIEFBASE:
        newBasemapStyle = BasemapStyle.OSM_STANDARD_RELIEF_BASE;
        break;
      case OSMSTREETS:
        newBasemapStyle = BasemapStyle.OSM_STREETS;
        break;
      case OSMSTREETSRELIEF:
        newBasemapStyle = BasemapStyle.OSM_STREETS_RELIEF;
        break;
      case OSMLIGHTGRAY:
        newBasemapStyle = BasemapStyle.OSM_LIGHT_GRAY;
        break;
      case OSMLIGHTGRAYBASE:
        newBasemapStyle = BasemapStyle.OSM_LIGHT_GRAY_BASE;
        break;
      case OSMLIGHTGRAYLABELS:
        newBasemapStyle = BasemapStyle.OSM_LIGHT_GRAY_LABELS;
        break;
      case OSMDARKGRAY:
        newBasemapStyle = BasemapStyle.OSM_DARK_GRAY;
        break;
      case OSMDARKGRAYBASE:
        newBasemapStyle = BasemapStyle.OSM_DARK_GRAY_BASE;
        break;
      case OSMDARKGRAYLABELS:
        newBasemapStyle = BasemapStyle.OSM_DARK_GRAY_LABELS;
        break;
      case OSMSTREETSRELIEFBASE:
        newBasemapStyle = BasemapStyle.OSM_STREETS_RELIEF_BASE;
        break;
      case OSMBLUEPRINT:
        newBasemapStyle = BasemapStyle.OSM_BLUEPRINT;
        break;
      case OSMHYBRID:
        newBasemapStyle = BasemapStyle.OSM_HYBRID;
        break;
      case OSMHYBRIDDETAIL:
        newBasemapStyle = BasemapStyle.OSM_HYBRID_DETAIL;
        break;
      case OSMNAVIGATION:
        newBasemapStyle = BasemapStyle.OSM_NAVIGATION;
        break;
      case OSMNAVIGATIONDARK:
        newBasemapStyle = BasemapStyle.OSM_NAVIGATION_DARK;
        break;
      // Reached for any internal constant with no case here, such as one added to the internal
      // enum without a matching entry. The message includes the constant so the missing mapping
      // can be identified.
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreBasemapStyle " + basemapStyle + " to BasemapStyle not supported.");
    }
    return newBasemapStyle;
  }

  /**
   * Converts from the specified {@link BasemapStyle} to the equivalent {@link CoreBasemapStyle}.
   *
   * @param basemapStyle to convert from
   * @return the converted type
   */
  public static CoreBasemapStyle convertToInternal(final BasemapStyle basemapStyle) {
    CoreBasemapStyle newBasemapStyle = null;
    // A null argument throws NullPointerException from the switch. Every case ends in break, so
    // case order does not matter, but keeping it in step with the reverse conversion makes gaps
    // between the two lists easy to spot.
    switch (basemapStyle) {
      case ARCGIS_IMAGERY:
        newBasemapStyle = CoreBasemapStyle.ARCGISIMAGERY;
        break;
      case ARCGIS_IMAGERY_STANDARD:
        newBasemapStyle = CoreBasemapStyle.ARCGISIMAGERYSTANDARD;
        break;
      case ARCGIS_IMAGERY_LABELS:
        newBasemapStyle = CoreBasemapStyle.ARCGISIMAGERYLABELS;
        break;
      case ARCGIS_LIGHT_GRAY:
        newBasemapStyle = CoreBasemapStyle.ARCGISLIGHTGRAY;
        break;
      case ARCGIS_LIGHT_GRAY_BASE:
        newBasemapStyle = CoreBasemapStyle.ARCGISLIGHTGRAYBASE;
        break;
      case ARCGIS_LIGHT_GRAY_LABELS:
        newBasemapStyle = CoreBasemapStyle.ARCGISLIGHTGRAYLABELS;
        break;
      case ARCGIS_DARK_GRAY:
        newBasemapStyle = CoreBasemapStyle.ARCGISDARKGRAY;
        break;
      case ARCGIS_DARK_GRAY_BASE:
        newBasemapStyle = CoreBasemapStyle.ARCGISDARKGRAYBASE;
        break;
      case ARCGIS_DARK_GRAY_LABELS:
        newBasemapStyle = CoreBasemapStyle.ARCGISDARKGRAYLABELS;
        break;
      case ARCGIS_NAVIGATION:
        newBasemapStyle = CoreBasemapStyle.ARCGISNAVIGATION;
        break;
      case ARCGIS_NAVIGATION_NIGHT:
        newBasemapStyle = CoreBasemapStyle.ARCGISNAVIGATIONNIGHT;
        break;
      case ARCGIS_STREETS:
        newBasemapStyle = CoreBasemapStyle.ARCGISSTREETS;
        break;
      case ARCGIS_STREETS_NIGHT:
        newBasemapStyle = CoreBasemapStyle.ARCGISSTREETSNIGHT;
        break;
      case ARCGIS_STREETS_RELIEF:
        newBasemapStyle = CoreBasemapStyle.ARCGISSTREETSRELIEF;
        break;
      case ARCGIS_TOPOGRAPHIC:
        newBasemapStyle = CoreBasemapStyle.ARCGISTOPOGRAPHIC;
        break;
      case ARCGIS_OCEANS:
        newBasemapStyle = CoreBasemapStyle.ARCGISOCEANS;
        break;
      case ARCGIS_OCEANS_BASE:
        newBasemapStyle = CoreBasemapStyle.ARCGISOCEANSBASE;
        break;
      case ARCGIS_OCEANS_LABELS:
        newBasemapStyle = CoreBasemapStyle.ARCGISOCEANSLABELS;
        break;
      case ARCGIS_TERRAIN:
        newBasemapStyle = CoreBasemapStyle.ARCGISTERRAIN;
        break;
      case ARCGIS_TERRAIN_BASE:
        newBasemapStyle = CoreBasemapStyle.ARCGISTERRAINBASE;
        break;
      case ARCGIS_TERRAIN_DETAIL:
        newBasemapStyle = CoreBasemapStyle.ARCGISTERRAINDETAIL;
        break;
      case ARCGIS_COMMUNITY:
        newBasemapStyle = CoreBasemapStyle.ARCGISCOMMUNITY;
        break;
      case ARCGIS_CHARTED_TERRITORY:
        newBasemapStyle = CoreBasemapStyle.ARCGISCHARTEDTERRITORY;
        break;
      case ARCGIS_COLORED_PENCIL:
        newBasemapStyle = CoreBasemapStyle.ARCGISCOLOREDPENCIL;
        break;
      case ARCGIS_NOVA:
        newBasemapStyle = CoreBasemapStyle.ARCGISNOVA;
        break;
      case ARCGIS_MODERN_ANTIQUE:
        newBasemapStyle = CoreBasemapStyle.ARCGISMODERNANTIQUE;
        break;
      case ARCGIS_MIDCENTURY:
        newBasemapStyle = CoreBasemapStyle.ARCGISMIDCENTURY;
        break;
      case ARCGIS_NEWSPAPER:
        newBasemapStyle = CoreBasemapStyle.ARCGISNEWSPAPER;
        break;
      case ARCGIS_HILLSHADE_LIGHT:
        newBasemapStyle = CoreBasemapStyle.ARCGISHILLSHADELIGHT;
        break;
      case ARCGIS_HILLSHADE_DARK:
        newBasemapStyle = CoreBasemapStyle.ARCGISHILLSHADEDARK;
        break;
      case ARCGIS_STREETS_RELIEF_BASE:
        newBasemapStyle = CoreBasemapStyle.ARCGISSTREETSRELIEFBASE;
        break;
      case ARCGIS_TOPOGRAPHIC_BASE:
        newBasemapStyle = CoreBasemapStyle.ARCGISTOPOGRAPHICBASE;
        break;
      case ARCGIS_CHARTED_TERRITORY_BASE:
        newBasemapStyle = CoreBasemapStyle.ARCGISCHARTEDTERRITORYBASE;
        break;
      case ARCGIS_MODERN_ANTIQUE_BASE:
        newBasemapStyle = CoreBasemapStyle.ARCGISMODERNANTIQUEBASE;
        break;
      case ARCGIS_HUMAN_GEOGRAPHY:
        newBasemapStyle = CoreBasemapStyle.ARCGISHUMANGEOGRAPHY;
        break;
      case ARCGIS_HUMAN_GEOGRAPHY_BASE:
        newBasemapStyle = CoreBasemapStyle.ARCGISHUMANGEOGRAPHYBASE;
        break;
      case ARCGIS_HUMAN_GEOGRAPHY_DETAIL:
        newBasemapStyle = CoreBasemapStyle.ARCGISHUMANGEOGRAPHYDETAIL;
        break;
      case ARCGIS_HUMAN_GEOGRAPHY_LABELS:
        newBasemapStyle = CoreBasemapStyle.ARCGISHUMANGEOGRAPHYLABELS;
        break;
      case ARCGIS_HUMAN_GEOGRAPHY_DARK:
        newBasemapStyle = CoreBasemapStyle.ARCGISHUMANGEOGRAPHYDARK;
        break;
      case ARCGIS_HUMAN_GEOGRAPHY_DARK_BASE:
        newBasemapStyle = CoreBasemapStyle.ARCGISHUMANGEOGRAPHYDARKBASE;
        break;
      case ARCGIS_HUMAN_GEOGRAPHY_DARK_DETAIL:
        newBasemapStyle = CoreBasemapStyle.ARCGISHUMANGEOGRAPHYDARKDETAIL;
        break;
      case ARCGIS_HUMAN_GEOGRAPHY_DARK_LABELS:
        newBasemapStyle = CoreBasemapStyle.ARCGISHUMANGEOGRAPHYDARKLABELS;
        break;
      case ARCGIS_OUTDOOR:
        newBasemapStyle = CoreBasemapStyle.ARCGISOUTDOOR;
        break;
      case OSM_STANDARD:
        newBasemapStyle = CoreBasemapStyle.OSMSTANDARD;
        break;
      case OSM_STANDARD_RELIEF:
        newBasemapStyle = CoreBasemapStyle.OSMSTANDARDRELIEF;
        break;
      case OSM_STANDARD_RELIEF_BASE:
        newBasemapStyle = CoreBasemapStyle.OSMSTANDARDRELIEFBASE;
        break;
      case OSM_STREETS:
        newBasemapStyle = CoreBasemapStyle.OSMSTREETS;
        break;
      case OSM_STREETS_RELIEF:
        newBasemapStyle = CoreBasemapStyle.OSMSTREETSRELIEF;
        break;
      case OSM_LIGHT_GRAY:
        newBasemapStyle = CoreBasemapStyle.OSMLIGHTGRAY;
        break;
      case OSM_LIGHT_GRAY_BASE:
        newBasemapStyle = CoreBasemapStyle.OSMLIGHTGRAYBASE;
        break;
      case OSM_LIGHT_GRAY_LABELS:
        newBasemapStyle = CoreBasemapStyle.OSMLIGHTGRAYLABELS;
        break;
      case OSM_DARK_GRAY:
        newBasemapStyle = CoreBasemapStyle.OSMDARKGRAY;
        break;
      case OSM_DARK_GRAY_BASE:
        newBasemapStyle = CoreBasemapStyle.OSMDARKGRAYBASE;
        break;
      case OSM_DARK_GRAY_LABELS:
        newBasemapStyle = CoreBasemapStyle.OSMDARKGRAYLABELS;
        break;
      case OSM_STREETS_RELIEF_BASE:
        newBasemapStyle = CoreBasemapStyle.OSMSTREETSRELIEFBASE;
        break;
      case OSM_BLUEPRINT:
        newBasemapStyle = CoreBasemapStyle.OSMBLUEPRINT;
        break;
      case OSM_HYBRID:
        newBasemapStyle = CoreBasemapStyle.OSMHYBRID;
        break;
      case OSM_HYBRID_DETAIL:
        newBasemapStyle = CoreBasemapStyle.OSMHYBRIDDETAIL;
        break;
      case OSM_NAVIGATION:
        newBasemapStyle = CoreBasemapStyle.OSMNAVIGATION;
        break;
      case OSM_NAVIGATION_DARK:
        newBasemapStyle = CoreBasemapStyle.OSMNAVIGATIONDARK;
        break;
      // Reached for any public constant with no case here. Add the matching case to
      // convertToPublic as well, or the round trip breaks.
      default:
        throw new UnsupportedOperationException(
            "Conversion from BasemapStyle " + basemapStyle + " to CoreBasemapStyle not supported.");
    }
    return newBasemapStyle;
  }

  /**
   * Converts from the specified {@link CoreBasemapStyleLanguageStrategy} to the equivalent {@link
   * BasemapStyleLanguageStrategy}.
   *
   * @param customBasemapStyleLanguageStrategy to convert from
   * @return the converted type
   */
  public static BasemapStyleLanguageStrategy convertToPublic(
      final CoreBasemapStyleLanguageStrategy customBasemapStyleLanguageStrategy) {
    BasemapStyleLanguageStrategy basemapStyleLanguageStrategy = null;
    // Both enums hold the same four strategies. APPLICATIONLOCALE is the only one whose public
    // name, APPLICATION_LOCALE, differs, by an underscore. A null argument throws
    // NullPointerException from the switch.
    switch (customBasemapStyleLanguageStrategy) {
      case DEFAULT:
        basemapStyleLanguageStrategy = BasemapStyleLanguageStrategy.DEFAULT;
        break;
      case GLOBAL:
        basemapStyleLanguageStrategy = BasemapStyleLanguageStrategy.GLOBAL;
        break;
      case LOCAL:
        basemapStyleLanguageStrategy = BasemapStyleLanguageStrategy.LOCAL;
        break;
      case APPLICATIONLOCALE:
        basemapStyleLanguageStrategy = BasemapStyleLanguageStrategy.APPLICATION_LOCALE;
        break;
      // Reached only if the internal enum gains a strategy without a case here.
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreBasemapStyleLanguageStrategy " + customBasemapStyleLanguageStrategy
                + " to BasemapStyleLanguageStrategy not supported.");
    }
    return basemapStyleLanguageStrategy;
  }

  /**
   * Converts from the specified {@link BasemapStyleLanguageStrategy} to the equivalent {@link
   * CoreBasemapStyleLanguageStrategy}.
   *
   * @param basemapStyleLanguageStrategy to convert from
   * @return the converted type
   */
  public static CoreBasemapStyleLanguageStrategy convertToInternal(
      final BasemapStyleLanguageStrategy basemapStyleLanguageStrategy) {
    CoreBasemapStyleLanguageStrategy customBasemapStyleLanguageStrategy =
        null;
    // A null strategy throws NullPointerException from the switch. The four cases mirror the
    // reverse conversion one for one.
    switch (basemapStyleLanguageStrategy) {
      case DEFAULT:
        customBasemapStyleLanguageStrategy = CoreBasemapStyleLanguageStrategy.DEFAULT;
        break;
      case GLOBAL:
        customBasemapStyleLanguageStrategy = CoreBasemapStyleLanguageStrategy.GLOBAL;
        break;
      case LOCAL:
        customBasemapStyleLanguageStrategy = CoreBasemapStyleLanguageStrategy.LOCAL;
        break;
      case APPLICATION_LOCALE:
        customBasemapStyleLanguageStrategy = CoreBasemapStyleLanguageStrategy.APPLICATIONLOCALE;
        break;
      // Reached only if the public enum gains a strategy without a case here.
      default:
        throw new UnsupportedOperationException(
            "Conversion from BasemapStyleLanguageStrategy " + basemapStyleLanguageStrategy
                + " to CoreBasemapStyleLanguageStrategy not supported.");
    }
    return customBasemapStyleLanguageStrategy;
  }

  /**
   * Converts from the specified {@link CoreBingMapsLayerStyle} to the equivalent {@link
   * BingMapsLayer.Style}.
   *
   * @param style to convert from
   * @return the converted type
   */
  public static BingMapsLayer.Style convertToPublic(final CoreBingMapsLayerStyle style) {
    BingMapsLayer.Style newStyle = null;
    // Only AERIAL, HYBRID and ROAD map, and their names match exactly on both sides. A null style
    // throws NullPointerException from the switch.
    switch (style) {
      case AERIAL:
        newStyle = BingMapsLayer.Style.AERIAL;
        break;
      case HYBRID:
        newStyle = BingMapsLayer.Style.HYBRID;
        break;
      case ROAD:
        newStyle = BingMapsLayer.Style.ROAD;
        break;
      // Any other internal style fails here instead of falling back to one of the three.
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreBingMapsLayerStyle " + style + " to BingMapsLayer.Style not supported.");
    }
    return newStyle;
  }

  /**
   * Converts from the specified {@link BingMapsLayer.Style} to the equivalent {@link
   * CoreBingMapsLayerStyle}.
   *
   * @param style to convert from
   * @return the converted type
   */
  public static CoreBingMapsLayerStyle convertToInternal(final BingMapsLayer.Style style) {
    CoreBingMapsLayerStyle newStyle = null;
    // The three cases mirror the reverse conversion, so a style converted out and back is
    // unchanged. A null style throws NullPointerException.
    switch (style) {
      case AERIAL:
        newStyle = CoreBingMapsLayerStyle.AERIAL;
        break;
      case HYBRID:
        newStyle = CoreBingMapsLayerStyle.HYBRID;
        break;
      case ROAD:
        newStyle = CoreBingMapsLayerStyle.ROAD;
        break;
      // Any public style without a case here fails rather than defaulting to one of the three.
      default:
        throw new UnsupportedOperationException(
            "Conversion from BingMapsLayer.Style " + style + " to CoreBingMapsLayerStyle not supported.");
    }
    return newStyle;
  }

  /**
   * Converts from the specified {@link CoreCacheStorageFormat} to the equivalent {@link
   * TileCache.StorageFormat}.
   *
   * @param storageFormat to convert from
   * @return the converted type
   */
  public static TileCache.StorageFormat convertToPublic(
      final CoreCacheStorageFormat storageFormat) {
    // Declared without an initial value, so the compiler's definite-assignment check rejects any
    // case that reaches the return without assigning.
    TileCache.StorageFormat format;
    // UNKNOWN is an ordinary constant on both sides, so it maps across like the others instead of
    // reaching the default. Only a constant missing from these cases throws. COMPACTV2 pairs with
    // COMPACT_V2.
    switch (storageFormat) {
      case COMPACT:
        format = TileCache.StorageFormat.COMPACT;
        break;
      case COMPACTV2:
        format = TileCache.StorageFormat.COMPACT_V2;
        break;
      case EXPLODED:
        format = TileCache.StorageFormat.EXPLODED;
        break;
      // Maps across rather than failing, so a cache whose format is reported as unknown still
      // converts.
      case UNKNOWN:
        format = TileCache.StorageFormat.UNKNOWN;
        break;
      // Reached only for an internal format not covered above. UNKNOWN does not come here.
      default:
        throw new UnsupportedOperationException("Conversion from CoreCacheStorageFormat "
            + storageFormat + " to TileCache.StorageFormat not supported.");
    }
    return format;
  }

  /**
   * Converts from the specified {@link TileCache.StorageFormat} to the equivalent {@link
   * CoreCacheStorageFormat}.
   *
   * @param storageFormat to convert from
   * @return the converted type
   */
  public static CoreCacheStorageFormat convertToInternal(
      final TileCache.StorageFormat storageFormat) {
    // Left unassigned on purpose, as in the reverse conversion, so the compiler flags any case
    // that skips the assignment.
    CoreCacheStorageFormat format;
    // Mirror of the reverse conversion: COMPACT_V2 pairs with COMPACTV2, and UNKNOWN maps to
    // UNKNOWN instead of throwing. A null format throws NullPointerException from the switch.
    switch (storageFormat) {
      case COMPACT:
        format = CoreCacheStorageFormat.COMPACT;
        break;
      case COMPACT_V2:
        format = CoreCacheStorageFormat.COMPACTV2;
        break;
      case EXPLODED:
        format = CoreCacheStorageFormat.EXPLODED;
        break;
      case UNKNOWN:
        format = CoreCacheStorageFormat.UNKNOWN;
        break;
      // Reached only for a public format not covered above, for example one added to the public
      // enum without a case here or in convertToPublic.
      default:
        throw new UnsupportedOperationException("Conversion from TileCache.StorageFormat "
            + storageFormat + " to CoreCacheStorageFormat not supported.");
    }
    return format;
  }
}
