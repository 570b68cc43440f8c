package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.arcgisservices.ServiceTimeInfo;
import com.esri.arcgisruntime.arcgisservices.TextAntiAliasingMode;
import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.arcgisservices.TimeUnit;
import com.esri.arcgisruntime.data.SyncModel;
import com.esri.arcgisruntime.geometry.CoordinateFormatter;
import com.esri.arcgisruntime.geometry.UnitType;
import com.esri.arcgisruntime.internal.jni.CoreSymbolSizeUnits;
import com.esri.arcgisruntime.internal.jni.CoreSyncDirection;
import com.esri.arcgisruntime.internal.jni.CoreSyncModel;
import com.esri.arcgisruntime.internal.jni.CoreTextAntialiasingMode;
import com.esri.arcgisruntime.internal.jni.CoreTileImageFormat;
import com.esri.arcgisruntime.internal.jni.CoreTimeRelation;
import com.esri.arcgisruntime.internal.jni.CoreTimeUnit;
import com.esri.arcgisruntime.internal.jni.CoreTravelDirection;
import com.esri.arcgisruntime.internal.jni.CoreUSNGGridLabelUnit;
import com.esri.arcgisruntime.internal.jni.CoreUTMConversionMode;
import com.esri.arcgisruntime.internal.jni.CoreUTurnPolicy;
import com.esri.arcgisruntime.internal.jni.CoreUnitSystem;
import com.esri.arcgisruntime.internal.jni.CoreUnitType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssociationDeletionSemantics;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssociationRole;
import com.esri.arcgisruntime.mapping.view.UsngGrid;
import com.esri.arcgisruntime.symbology.SymbolSizeUnits;
import com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.TravelDirection;
import com.esri.arcgisruntime.tasks.networkanalysis.UTurnPolicy;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssociationDeletionSemantics;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssociationRole;

/*
 * Static methods that convert between public API enums and their internal
 * core counterparts, in both directions, for a range of types.
 */
public final class CoreTypeConverterUtil {

  /**
   * Maps a public SymbolSizeUnits to the core enum. All the methods in this class share the names
   * convertToInternal and convertToPublic, and the compiler picks one by the static type of the
   * argument. A bare null literal is therefore ambiguous and does not compile. A typed null
   * variable does compile, but then throws NullPointerException from the switch instead of
   * reaching the default branch.
   */
  public static CoreSymbolSizeUnits convertToInternal(SymbolSizeUnits unit) {
    CoreSymbolSizeUnits internal;

    // A switch on an enum reads the constant's ordinal, so a null unit fails here before any case
    // is tried.
    switch (unit) {
      case DIPS:
        internal = CoreSymbolSizeUnits.DIPS;
        break;
      case METERS:
        internal = CoreSymbolSizeUnits.METERS;
        break;
      // Reached only by a SymbolSizeUnits constant that has no case above. The throw also lets the
      // compiler see that internal is always assigned before the return. Without it, the method
      // would not compile, because a switch statement over an enum is not treated as exhaustive.
      default:
        throw new UnsupportedOperationException("Conversion from SymbolSizeUnits " + unit + " to CoreSymbolSizeUnits not supported.");
    }

    return internal;
  }

  
  /**
   * Inverse of the SyncDirection convertToInternal below. Any constant added to either enum needs
   * a case in both methods, or the round trip throws UnsupportedOperationException.
   */
  public static SyncGeodatabaseParameters.SyncDirection convertToPublic(CoreSyncDirection syncDirection) {

    SyncGeodatabaseParameters.SyncDirection syncDirectionPublic;

    switch (syncDirection) {
      case NONE:
        syncDirectionPublic = SyncGeodatabaseParameters.SyncDirection.NONE;
        break;
      case DOWNLOAD:
        syncDirectionPublic = SyncGeodatabaseParameters.SyncDirection.DOWNLOAD;
        break;
      case UPLOAD:
        syncDirectionPublic = SyncGeodatabaseParameters.SyncDirection.UPLOAD;
        break;
      case BIDIRECTIONAL:
        syncDirectionPublic = SyncGeodatabaseParameters.SyncDirection.BIDIRECTIONAL;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSyncDirection " + syncDirection + " to SyncGeodatabaseParameters.SyncDirection not supported.");

    }
    return syncDirectionPublic;
  }

  /**
   * Inverse of the CoreSyncDirection convertToPublic above, with the same four constants in the
   * same pairing.
   */
  public static CoreSyncDirection convertToInternal(SyncGeodatabaseParameters.SyncDirection syncDirectionPublic) {

    CoreSyncDirection syncDirection;

    switch (syncDirectionPublic) {
      case NONE:
        syncDirection = CoreSyncDirection.NONE;
        break;
      case DOWNLOAD:
        syncDirection = CoreSyncDirection.DOWNLOAD;
        break;
      case UPLOAD:
        syncDirection = CoreSyncDirection.UPLOAD;
        break;
      case BIDIRECTIONAL:
        syncDirection = CoreSyncDirection.BIDIRECTIONAL;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from SyncGeodatabaseParameters.SyncDirection " + syncDirectionPublic + " to CoreSyncDirection not supported.");

    }
    return syncDirection;
  }

  /**
   * The constant names differ between the two enums (GEODATABASE against PER_GEODATABASE, LAYER
   * against PER_LAYER). A name-based lookup such as SyncModel.valueOf(syncModel.name()) would
   * throw IllegalArgumentException for those, so each pair is written out explicitly.
   */
  public static SyncModel convertToPublic(CoreSyncModel syncModel) {

    SyncModel syncModelPublic;

    switch (syncModel) {
      case NONE:
        syncModelPublic = SyncModel.NONE;
        break;
      case GEODATABASE:
        // GEODATABASE maps to PER_GEODATABASE, not to a constant with the same name.
        syncModelPublic = SyncModel.PER_GEODATABASE;
        break;
      case LAYER:
        syncModelPublic = SyncModel.PER_LAYER;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSyncModel " + syncModel + " to SyncModel not supported.");

    }
    return syncModelPublic;
  }

  /**
   * Inverse of the CoreSyncModel convertToPublic above. Keep the PER_ prefixes paired with the
   * core names exactly as they are mapped there.
   */
  public static CoreSyncModel convertToInternal(SyncModel syncModelPublic) {

    CoreSyncModel syncModel;

    switch (syncModelPublic) {
      case NONE:
        syncModel = CoreSyncModel.NONE;
        break;
      case PER_GEODATABASE:
        syncModel = CoreSyncModel.GEODATABASE;
        break;
      case PER_LAYER:
        syncModel = CoreSyncModel.LAYER;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from SyncModel " + syncModelPublic + " to CoreSyncModel not supported.");

    }
    return syncModel;
  }

  /**
   * The core type is spelled CoreTextAntialiasingMode with a lowercase "a", while the public type
   * is TextAntiAliasingMode. The constant names themselves match one to one.
   */
  public static TextAntiAliasingMode convertToPublic(CoreTextAntialiasingMode mode) {

    TextAntiAliasingMode publicMode;

    switch (mode) {
      case NONE:
        publicMode = TextAntiAliasingMode.NONE;
        break;
      case NORMAL:
        publicMode = TextAntiAliasingMode.NORMAL;
        break;
      case FORCE:
        publicMode = TextAntiAliasingMode.FORCE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreTextAntialiasingMode " + mode + " to TextAntiAliasingMode not supported.");

    }
    return publicMode;
  }

  /**
   * Inverse of the CoreTextAntialiasingMode convertToPublic above.
   */
  public static CoreTextAntialiasingMode convertToInternal(TextAntiAliasingMode publicMode) {

    CoreTextAntialiasingMode mode;

    switch (publicMode) {
      case NONE:
        mode = CoreTextAntialiasingMode.NONE;
        break;
      case NORMAL:
        mode = CoreTextAntialiasingMode.NORMAL;
        break;
      case FORCE:
        mode = CoreTextAntialiasingMode.FORCE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from TextAntiAliasingMode " + publicMode + " to CoreTextAntialiasingMode not supported.");

    }
    return mode;
  }

  /**
   * UNKNOWN is converted like any other format rather than rejected. Only a constant missing from
   * this switch throws, so a tile image format the core reports as UNKNOWN still reaches the
   * public API.
   */
  public static TileInfo.ImageFormat convertToPublic(CoreTileImageFormat imageFormat) {

    TileInfo.ImageFormat imageFormatPublic;

    switch (imageFormat) {
      case PNG:
        imageFormatPublic = TileInfo.ImageFormat.PNG;
        break;
      case PNG8:
        imageFormatPublic = TileInfo.ImageFormat.PNG8;
        break;
      case PNG24:
        imageFormatPublic = TileInfo.ImageFormat.PNG24;
        break;
      case PNG32:
        imageFormatPublic = TileInfo.ImageFormat.PNG32;
        break;
      case JPG:
        imageFormatPublic = TileInfo.ImageFormat.JPG;
        break;
      case MIXED:
        imageFormatPublic = TileInfo.ImageFormat.MIXED;
        break;
      case LERC:
        imageFormatPublic = TileInfo.ImageFormat.LERC;
        break;
      // UNKNOWN passes through as an ordinary value.
      case UNKNOWN:
        imageFormatPublic = TileInfo.ImageFormat.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreTileImageFormat " + imageFormat + " to TileInfo.ImageFormat not supported.");

    }
    return imageFormatPublic;
  }

  /**
   * Inverse of the CoreTileImageFormat convertToPublic above. UNKNOWN is likewise passed to the
   * core, not rejected.
   */
  public static CoreTileImageFormat convertToInternal(TileInfo.ImageFormat imageFormatPublic) {

    CoreTileImageFormat imageFormat;

    switch (imageFormatPublic) {
      case PNG:
        imageFormat = CoreTileImageFormat.PNG;
        break;
      case PNG8:
        imageFormat = CoreTileImageFormat.PNG8;
        break;
      case PNG24:
        imageFormat = CoreTileImageFormat.PNG24;
        break;
      case PNG32:
        imageFormat = CoreTileImageFormat.PNG32;
        break;
      case JPG:
        imageFormat = CoreTileImageFormat.JPG;
        break;
      case MIXED:
        imageFormat = CoreTileImageFormat.MIXED;
        break;
      case LERC:
        imageFormat = CoreTileImageFormat.LERC;
        break;
      case UNKNOWN:
        imageFormat = CoreTileImageFormat.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from TileInfo.ImageFormat " + imageFormatPublic + " to CoreTileImageFormat not supported.");

    }
    return imageFormat;
  }

  /**
   * The core constants run words together, as in AFTERSTARTOVERLAPSEND, while the public ones use
   * underscores, as in AFTER_START_OVERLAPS_END. For that reason the mapping cannot be derived
   * from name().
   */
  public static ServiceTimeInfo.TimeRelation convertToPublic(CoreTimeRelation timeRelation) {

    ServiceTimeInfo.TimeRelation timeRelationPublic;

    switch (timeRelation) {
      case UNKNOWN:
        timeRelationPublic = ServiceTimeInfo.TimeRelation.UNKNOWN;
        break;
      case OVERLAPS:
        timeRelationPublic = ServiceTimeInfo.TimeRelation.OVERLAPS;
        break;
      // AFTERSTARTOVERLAPSEND maps to AFTER_START_OVERLAPS_END.
      case AFTERSTARTOVERLAPSEND:
        timeRelationPublic = ServiceTimeInfo.TimeRelation.AFTER_START_OVERLAPS_END;
        break;
      case OVERLAPSSTARTWITHINEND:
        timeRelationPublic = ServiceTimeInfo.TimeRelation.OVERLAPS_START_WITHIN_END;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreTimeRelation " + timeRelation + " to ServiceTimeInfo.TimeRelation not supported.");

    }
    return timeRelationPublic;
  }

  /**
   * Inverse of the CoreTimeRelation convertToPublic above. UNKNOWN maps to UNKNOWN in both
   * directions.
   */
  public static CoreTimeRelation convertToInternal(ServiceTimeInfo.TimeRelation timeRelationPublic) {

    CoreTimeRelation timeRelation;

    switch (timeRelationPublic) {
      case UNKNOWN:
        timeRelation = CoreTimeRelation.UNKNOWN;
        break;
      case OVERLAPS:
        timeRelation = CoreTimeRelation.OVERLAPS;
        break;
      case AFTER_START_OVERLAPS_END:
        timeRelation = CoreTimeRelation.AFTERSTARTOVERLAPSEND;
        break;
      case OVERLAPS_START_WITHIN_END:
        timeRelation = CoreTimeRelation.OVERLAPSSTARTWITHINEND;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from ServiceTimeInfo.TimeRelation " + timeRelationPublic + " to CoreTimeRelation not supported.");

    }
    return timeRelation;
  }

  /**
   * TimeUnit here is the arcgisservices type imported at the top, not
   * java.util.concurrent.TimeUnit. The latter has no CENTURIES, DECADES, MONTHS, WEEKS or YEARS
   * constants, so an import change would break these cases.
   */
  public static TimeUnit convertToPublic(CoreTimeUnit timeUnit) {

    TimeUnit timeUnitPublic;

    switch (timeUnit) {
      case UNKNOWN:
        timeUnitPublic = TimeUnit.UNKNOWN;
        break;
      case CENTURIES:
        timeUnitPublic = TimeUnit.CENTURIES;
        break;
      case DAYS:
        timeUnitPublic = TimeUnit.DAYS;
        break;
      case DECADES:
        timeUnitPublic = TimeUnit.DECADES;
        break;
      case HOURS:
        timeUnitPublic = TimeUnit.HOURS;
        break;
      case MILLISECONDS:
        timeUnitPublic = TimeUnit.MILLISECONDS;
        break;
      case MINUTES:
        timeUnitPublic = TimeUnit.MINUTES;
        break;
      case MONTHS:
        timeUnitPublic = TimeUnit.MONTHS;
        break;
      case SECONDS:
        timeUnitPublic = TimeUnit.SECONDS;
        break;
      case WEEKS:
        timeUnitPublic = TimeUnit.WEEKS;
        break;
      case YEARS:
        timeUnitPublic = TimeUnit.YEARS;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreTimeUnit " + timeUnit + " to TimeUnit not supported.");

    }
    return timeUnitPublic;
  }

  /**
   * Inverse of the CoreTimeUnit convertToPublic above. All eleven constants, including UNKNOWN,
   * are mapped, and the names match one to one.
   */
  public static CoreTimeUnit convertToInternal(TimeUnit timeUnitPublic) {

    CoreTimeUnit timeUnit;

    switch (timeUnitPublic) {
      case UNKNOWN:
        timeUnit = CoreTimeUnit.UNKNOWN;
        break;
      case CENTURIES:
        timeUnit = CoreTimeUnit.CENTURIES;
        break;
      case DAYS:
        timeUnit = CoreTimeUnit.DAYS;
        break;
      case DECADES:
        timeUnit = CoreTimeUnit.DECADES;
        break;
      case HOURS:
        timeUnit = CoreTimeUnit.HOURS;
        break;
      case MILLISECONDS:
        timeUnit = CoreTimeUnit.MILLISECONDS;
        break;
      case MINUTES:
        timeUnit = CoreTimeUnit.MINUTES;
        break;
      case MONTHS:
        timeUnit = CoreTimeUnit.MONTHS;
        break;
      case SECONDS:
        timeUnit = CoreTimeUnit.SECONDS;
        break;
      case WEEKS:
        timeUnit = CoreTimeUnit.WEEKS;
        break;
      case YEARS:
        timeUnit = CoreTimeUnit.YEARS;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from TimeUnit " + timeUnitPublic + " to CoreTimeUnit not supported.");

    }
    return timeUnit;
  }

  /**
   * FROMFACILITY and TOFACILITY map to FROM_FACILITY and TO_FACILITY. Only these two are handled,
   * and any other core constant throws.
   */
  public static TravelDirection convertToPublic(CoreTravelDirection travelDirection) {

    TravelDirection travelDirectionPublic;

    switch (travelDirection) {
      case FROMFACILITY:
        travelDirectionPublic = TravelDirection.FROM_FACILITY;
        break;
      case TOFACILITY:
        travelDirectionPublic = TravelDirection.TO_FACILITY;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreTravelDirection " + travelDirection + " to TravelDirection not supported.");

    }
    return travelDirectionPublic;
  }

  /**
   * Inverse of the CoreTravelDirection convertToPublic above.
   */
  public static CoreTravelDirection convertToInternal(TravelDirection travelDirectionPublic) {

    CoreTravelDirection travelDirection;

    switch (travelDirectionPublic) {
      case FROM_FACILITY:
        travelDirection = CoreTravelDirection.FROMFACILITY;
        break;
      case TO_FACILITY:
        travelDirection = CoreTravelDirection.TOFACILITY;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from TravelDirection " + travelDirectionPublic + " to CoreTravelDirection not supported.");

    }
    return travelDirection;
  }

  /**
   * The core KILOMETERSMETERS becomes KILOMETERS_METERS. METERS keeps its name.
   */
  public static UsngGrid.LabelUnit convertToPublic(CoreUSNGGridLabelUnit labelUnit) {

    UsngGrid.LabelUnit labelUnitPublic;

    switch (labelUnit) {
      case KILOMETERSMETERS:
        labelUnitPublic = UsngGrid.LabelUnit.KILOMETERS_METERS;
        break;
      case METERS:
        labelUnitPublic = UsngGrid.LabelUnit.METERS;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreUSNGGridLabelUnit " + labelUnit + " to UsngGrid.LabelUnit not supported.");

    }
    return labelUnitPublic;
  }

  /**
   * Inverse of the CoreUSNGGridLabelUnit convertToPublic above.
   */
  public static CoreUSNGGridLabelUnit convertToInternal(UsngGrid.LabelUnit labelUnitPublic) {

    CoreUSNGGridLabelUnit labelUnit;

    switch (labelUnitPublic) {
      case KILOMETERS_METERS:
        labelUnit = CoreUSNGGridLabelUnit.KILOMETERSMETERS;
        break;
      case METERS:
        labelUnit = CoreUSNGGridLabelUnit.METERS;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from UsngGrid.LabelUnit " + labelUnitPublic + " to CoreUSNGGridLabelUnit not supported.");

    }
    return labelUnit;
  }

  /**
   * Only the two indicator modes are mapped. The core names drop the underscores used by the
   * public UtmConversionMode.
   */
  public static CoordinateFormatter.UtmConversionMode convertToPublic(CoreUTMConversionMode utmConversionMode) {

    CoordinateFormatter.UtmConversionMode utmConversionModePublic;

    switch (utmConversionMode) {
      case LATITUDEBANDINDICATORS:
        utmConversionModePublic = CoordinateFormatter.UtmConversionMode.LATITUDE_BAND_INDICATORS;
        break;
      case NORTHSOUTHINDICATORS:
        utmConversionModePublic = CoordinateFormatter.UtmConversionMode.NORTH_SOUTH_INDICATORS;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreUTMConversionMode " + utmConversionMode + " to CoordinateFormatter.UtmConversionMode not supported.");

    }
    return utmConversionModePublic;
  }

  /**
   * Inverse of the CoreUTMConversionMode convertToPublic above.
   */
  public static CoreUTMConversionMode convertToInternal(CoordinateFormatter.UtmConversionMode utmConversionModePublic) {

    CoreUTMConversionMode utmConversionMode;

    switch (utmConversionModePublic) {
      case LATITUDE_BAND_INDICATORS:
        utmConversionMode = CoreUTMConversionMode.LATITUDEBANDINDICATORS;
        break;
      case NORTH_SOUTH_INDICATORS:
        utmConversionMode = CoreUTMConversionMode.NORTHSOUTHINDICATORS;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoordinateFormatter.UtmConversionMode " + utmConversionModePublic + " to CoreUTMConversionMode not supported.");

    }
    return utmConversionMode;
  }

  /**
   * Four policies, each mapped by inserting underscores into the core name, for example
   * ALLOWEDATDEADENDSANDINTERSECTIONS becomes ALLOWED_AT_DEAD_ENDS_AND_INTERSECTIONS.
   */
  public static UTurnPolicy convertToPublic(CoreUTurnPolicy uTurnPolicy) {

    UTurnPolicy uTurnPolicyPublic;

    switch (uTurnPolicy) {
      case NOTALLOWED:
        uTurnPolicyPublic = UTurnPolicy.NOT_ALLOWED;
        break;
      case ALLOWEDATDEADENDS:
        uTurnPolicyPublic = UTurnPolicy.ALLOWED_AT_DEAD_ENDS;
        break;
      case ALLOWEDATINTERSECTIONS:
        uTurnPolicyPublic = UTurnPolicy.ALLOWED_AT_INTERSECTIONS;
        break;
      case ALLOWEDATDEADENDSANDINTERSECTIONS:
        uTurnPolicyPublic = UTurnPolicy.ALLOWED_AT_DEAD_ENDS_AND_INTERSECTIONS;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreUTurnPolicy " + uTurnPolicy + " to UTurnPolicy not supported.");

    }
    return uTurnPolicyPublic;
  }

  /**
   * Inverse of the CoreUTurnPolicy convertToPublic above.
   */
  public static CoreUTurnPolicy convertToInternal(UTurnPolicy uTurnPolicyPublic) {

    CoreUTurnPolicy uTurnPolicy;

    switch (uTurnPolicyPublic) {
      case NOT_ALLOWED:
        uTurnPolicy = CoreUTurnPolicy.NOTALLOWED;
        break;
      case ALLOWED_AT_DEAD_ENDS:
        uTurnPolicy = CoreUTurnPolicy.ALLOWEDATDEADENDS;
        break;
      case ALLOWED_AT_INTERSECTIONS:
        uTurnPolicy = CoreUTurnPolicy.ALLOWEDATINTERSECTIONS;
        break;
      case ALLOWED_AT_DEAD_ENDS_AND_INTERSECTIONS:
        uTurnPolicy = CoreUTurnPolicy.ALLOWEDATDEADENDSANDINTERSECTIONS;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from UTurnPolicy " + uTurnPolicyPublic + " to CoreUTurnPolicy not supported.");

    }
    return uTurnPolicy;
  }

  /**
   * Only IMPERIAL and METRIC are handled. Any other CoreUnitSystem constant throws
   * UnsupportedOperationException instead of falling back to a default system.
   */
  public static UnitSystem convertToPublic(CoreUnitSystem unitSystem) {

    UnitSystem unitSystemPublic;

    switch (unitSystem) {
      case IMPERIAL:
        unitSystemPublic = UnitSystem.IMPERIAL;
        break;
      case METRIC:
        unitSystemPublic = UnitSystem.METRIC;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreUnitSystem " + unitSystem + " to UnitSystem not supported.");

    }
    return unitSystemPublic;
  }

  /**
   * Inverse of the CoreUnitSystem convertToPublic above.
   */
  public static CoreUnitSystem convertToInternal(UnitSystem unitSystemPublic) {

    CoreUnitSystem unitSystem;

    switch (unitSystemPublic) {
      case IMPERIAL:
        unitSystem = CoreUnitSystem.IMPERIAL;
        break;
      case METRIC:
        unitSystem = CoreUnitSystem.METRIC;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from UnitSystem " + unitSystemPublic + " to CoreUnitSystem not supported.");

    }
    return unitSystem;
  }

  /**
   * The core names LINEARUNIT, ANGULARUNIT and AREAUNIT gain underscores in the public enum.
   * UNKNOWN is passed through, not rejected.
   */
  public static UnitType convertToPublic(CoreUnitType unitType) {

    UnitType unitTypePublic;

    switch (unitType) {
      case LINEARUNIT:
        unitTypePublic = UnitType.LINEAR_UNIT;
        break;
      case ANGULARUNIT:
        unitTypePublic = UnitType.ANGULAR_UNIT;
        break;
      case AREAUNIT:
        unitTypePublic = UnitType.AREA_UNIT;
        break;
      case UNKNOWN:
        unitTypePublic = UnitType.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreUnitType " + unitType + " to UnitType not supported.");

    }
    return unitTypePublic;
  }

  /**
   * Inverse of the CoreUnitType convertToPublic above.
   */
  public static CoreUnitType convertToInternal(UnitType unitTypePublic) {

    CoreUnitType unitType;

    switch (unitTypePublic) {
      case LINEAR_UNIT:
        unitType = CoreUnitType.LINEARUNIT;
        break;
      case ANGULAR_UNIT:
        unitType = CoreUnitType.ANGULARUNIT;
        break;
      case AREA_UNIT:
        unitType = CoreUnitType.AREAUNIT;
        break;
      case UNKNOWN:
        unitType = CoreUnitType.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from UnitType " + unitTypePublic + " to CoreUnitType not supported.");

    }
    return unitType;
  }

  /**
   * NONE, CASCADE and RESTRICTED have identical names on both sides. The explicit switch still
   * decides the mapping, so ordinals need not line up.
   */
  public static UtilityAssociationDeletionSemantics convertToPublic(CoreUtilityAssociationDeletionSemantics deletionSemantics) {

    UtilityAssociationDeletionSemantics deletionSemanticsPublic;

    switch (deletionSemantics) {
      case NONE:
        deletionSemanticsPublic = UtilityAssociationDeletionSemantics.NONE;
        break;
      case CASCADE:
        deletionSemanticsPublic = UtilityAssociationDeletionSemantics.CASCADE;
        break;
      case RESTRICTED:
        deletionSemanticsPublic = UtilityAssociationDeletionSemantics.RESTRICTED;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreUtilityAssociationDeletionSemantics " + deletionSemantics + " to UtilityAssociationDeletionSemantics not supported.");

    }
    return deletionSemanticsPublic;
  }

  /**
   * Inverse of the CoreUtilityAssociationDeletionSemantics convertToPublic above.
   */
  public static CoreUtilityAssociationDeletionSemantics convertToInternal(UtilityAssociationDeletionSemantics deletionSemanticsPublic) {

    CoreUtilityAssociationDeletionSemantics deletionSemantics;

    switch (deletionSemanticsPublic) {
      case NONE:
        deletionSemantics = CoreUtilityAssociationDeletionSemantics.NONE;
        break;
      case CASCADE:
        deletionSemantics = CoreUtilityAssociationDeletionSemantics.CASCADE;
        break;
      case RESTRICTED:
        deletionSemantics = CoreUtilityAssociationDeletionSemantics.RESTRICTED;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from UtilityAssociationDeletionSemantics " + deletionSemanticsPublic + " to CoreUtilityAssociationDeletionSemantics not supported.");

    }
    return deletionSemantics;
  }

  /**
   * Converts the core association role to the public one. NONE, CONTAINER and STRUCTURE are
   * matched by case, and any other core role throws UnsupportedOperationException.
   */
  public static UtilityAssociationRole convertToPublic(CoreUtilityAssociationRole role) {

    UtilityAssociationRole rolePublic;

    switch (role) {
      case NONE:
        rolePublic = UtilityAssociationRole.NONE;
        break;
      case CONTAINER:
        rolePublic = UtilityAssociationRole.CONTAINER;
        break;
      case STRUCTURE:
        rolePublic = UtilityAssociationRole.STRUCTURE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreUtilityAssociationRole " + role + " to UtilityAssociationRole not supported.");

    }
    return rolePublic;
  }

}
