package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.geoanalysis.LineOfSight;
import com.esri.arcgisruntime.geometry.CoordinateFormatter;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.arcgisruntime.internal.jni.CoreLineOfSightTargetVisibility;
import com.esri.arcgisruntime.internal.jni.CoreLinearUnitId;
import com.esri.arcgisruntime.internal.jni.CoreLoadStatus;
import com.esri.arcgisruntime.internal.jni.CoreLocalItemType;
import com.esri.arcgisruntime.internal.jni.CoreLocationDataSourceStatus;
import com.esri.arcgisruntime.internal.jni.CoreLocationDisplayAutoPanMode;
import com.esri.arcgisruntime.internal.jni.CoreLocationStatus;
import com.esri.arcgisruntime.internal.jni.CoreMGRSConversionMode;
import com.esri.arcgisruntime.internal.jni.CoreMGRSGridLabelUnit;
import com.esri.arcgisruntime.internal.jni.CoreMapServiceImageFormat;
import com.esri.arcgisruntime.internal.jni.CoreMosaicMethod;
import com.esri.arcgisruntime.internal.jni.CoreMosaicOperation;
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.mapping.LocalItem;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.mapping.view.MgrsGrid;
import com.esri.arcgisruntime.raster.MosaicMethod;
import com.esri.arcgisruntime.raster.MosaicOperation;
import com.esri.arcgisruntime.tasks.networkanalysis.LocationStatus;

// Static methods that convert enum values between the public API types and their internal Core counterparts.
public final class CoreTypeConverterUtil {

  /**
   * Every converter in this class follows the same rules. A null argument throws
   * NullPointerException from the switch itself, before the UnsupportedOperationException below is
   * reached. The trailing throw runs only for a constant that has no case, and the compiler needs
   * it because the switch statement does not return on every path.
   */
  public static LineOfSight.TargetVisibility convertToPublic(CoreLineOfSightTargetVisibility coreTargetVisibility) {
    switch (coreTargetVisibility) {
      case VISIBLE:
        return LineOfSight.TargetVisibility.VISIBLE;
      case OBSTRUCTED:
        return LineOfSight.TargetVisibility.OBSTRUCTED;
      case UNKNOWN:
        return LineOfSight.TargetVisibility.UNKNOWN;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from CoreLineOfSightTargetVisibility " + coreTargetVisibility + " to LineOfSight.TargetVisibility not supported.");
  }

  /**
   * All methods share the names convertToPublic and convertToInternal and differ only by parameter
   * type. Passing a bare null literal is therefore ambiguous and will not compile.
   */
  public static CoreLineOfSightTargetVisibility convertToInternal(LineOfSight.TargetVisibility targetVisibility) {
    switch (targetVisibility) {
      case VISIBLE:
        return CoreLineOfSightTargetVisibility.VISIBLE;
      case OBSTRUCTED:
        return CoreLineOfSightTargetVisibility.OBSTRUCTED;
      case UNKNOWN:
        return CoreLineOfSightTargetVisibility.UNKNOWN;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from LineOfSight.TargetVisibility " + targetVisibility + " to CoreLineOfSightTargetVisibility not supported.");
  }

  /**
   * Core constants drop the underscores that the public names keep, so each such pair is matched
   * by hand. For example, NAUTICALMILES becomes NAUTICAL_MILES. Matching by name string would fail
   * for these pairs.
   */
  public static LinearUnitId convertToPublic(CoreLinearUnitId coreLinearUnitId) {
    switch (coreLinearUnitId) {
      case OTHER:
        return LinearUnitId.OTHER;
      case CENTIMETERS:
        return LinearUnitId.CENTIMETERS;
      case FEET:
        return LinearUnitId.FEET;
      case INCHES:
        return LinearUnitId.INCHES;
      case KILOMETERS:
        return LinearUnitId.KILOMETERS;
      case METERS:
        return LinearUnitId.METERS;
      case MILES:
        return LinearUnitId.MILES;
      case MILLIMETERS:
        return LinearUnitId.MILLIMETERS;
      // This is the only constant in this pair whose spelling differs between the two enums.
      case NAUTICALMILES:
        return LinearUnitId.NAUTICAL_MILES;
      case YARDS:
        return LinearUnitId.YARDS;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from CoreLinearUnitId " + coreLinearUnitId + " to LinearUnitId not supported.");
  }

  /**
   * This must stay the exact inverse of the Core-to-public method above. A unit added to only one
   * side compiles but fails at run time with UnsupportedOperationException.
   */
  public static CoreLinearUnitId convertToInternal(LinearUnitId linearUnitId) {
    switch (linearUnitId) {
      case OTHER:
        return CoreLinearUnitId.OTHER;
      case CENTIMETERS:
        return CoreLinearUnitId.CENTIMETERS;
      case FEET:
        return CoreLinearUnitId.FEET;
      case INCHES:
        return CoreLinearUnitId.INCHES;
      case KILOMETERS:
        return CoreLinearUnitId.KILOMETERS;
      case METERS:
        return CoreLinearUnitId.METERS;
      case MILES:
        return CoreLinearUnitId.MILES;
      case MILLIMETERS:
        return CoreLinearUnitId.MILLIMETERS;
      case NAUTICAL_MILES:
        return CoreLinearUnitId.NAUTICALMILES;
      case YARDS:
        return CoreLinearUnitId.YARDS;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from LinearUnitId " + linearUnitId + " to CoreLinearUnitId not supported.");
  }

  /**
   * Unlike the other pairs here, this conversion is not one-to-one: two Core values map to the
   * same public value. Keep that in mind before relying on equality after converting back.
   */
  public static LoadStatus convertToPublic(CoreLoadStatus coreLoadStatus) {
    switch (coreLoadStatus) {
      case LOADED:
        return LoadStatus.LOADED;
      case LOADING:
        return LoadStatus.LOADING;
      case FAILEDTOLOAD:
        return LoadStatus.FAILED_TO_LOAD;
      case NOTLOADED:
        return LoadStatus.NOT_LOADED;
      // Core UNKNOWN has no public counterpart and is reported as NOT_LOADED, so this mapping
      // loses information. Converting the result back gives CoreLoadStatus.NOTLOADED, not UNKNOWN.
      case UNKNOWN:
        return LoadStatus.NOT_LOADED;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException("Conversion from CoreLoadStatus " + coreLoadStatus + " to LoadStatus not supported.");
  }

  /**
   * LoadStatus has no UNKNOWN constant, so this method never returns CoreLoadStatus.UNKNOWN. A
   * round trip of Core UNKNOWN comes back as NOTLOADED.
   */
  public static CoreLoadStatus convertToInternal(LoadStatus loadStatus) {
    switch (loadStatus) {
      case LOADED:
        return CoreLoadStatus.LOADED;
      case LOADING:
        return CoreLoadStatus.LOADING;
      case FAILED_TO_LOAD:
        return CoreLoadStatus.FAILEDTOLOAD;
      case NOT_LOADED:
        return CoreLoadStatus.NOTLOADED;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException("Conversion from LoadStatus " + loadStatus + " to CoreLoadStatus not supported.");
  }

  /**
   * Every constant except UNKNOWN differs only by underscores. For example, MOBILEMAPPACKAGE
   * becomes MOBILE_MAP_PACKAGE.
   */
  public static LocalItem.Type convertToPublic(CoreLocalItemType coreLocalItemType) {
    switch (coreLocalItemType) {
      case UNKNOWN:
        return LocalItem.Type.UNKNOWN;
      case MOBILEMAP:
        return LocalItem.Type.MOBILE_MAP;
      case MOBILESCENE:
        return LocalItem.Type.MOBILE_SCENE;
      case MOBILEMAPPACKAGE:
        return LocalItem.Type.MOBILE_MAP_PACKAGE;
      case MOBILESCENEPACKAGE:
        return LocalItem.Type.MOBILE_SCENE_PACKAGE;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from CoreLocalItemType " + coreLocalItemType + " to LocalItem.Type not supported.");
  }

  /**
   * This must stay the exact inverse of the Core-to-public local item type mapping.
   */
  public static CoreLocalItemType convertToInternal(LocalItem.Type localItemType) {
    switch (localItemType) {
      case UNKNOWN:
        return CoreLocalItemType.UNKNOWN;
      case MOBILE_MAP:
        return CoreLocalItemType.MOBILEMAP;
      case MOBILE_SCENE:
        return CoreLocalItemType.MOBILESCENE;
      case MOBILE_MAP_PACKAGE:
        return CoreLocalItemType.MOBILEMAPPACKAGE;
      case MOBILE_SCENE_PACKAGE:
        return CoreLocalItemType.MOBILESCENEPACKAGE;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from LocalItem.Type " + localItemType + " to CoreLocalItemType not supported.");
  }

  /**
   * FAILEDTOSTART and FAILED_TO_START are the only names that differ between these two status
   * enums.
   */
  public static LocationDataSource.Status convertToPublic(CoreLocationDataSourceStatus coreStatus) {
    switch (coreStatus) {
      case STOPPED:
        return LocationDataSource.Status.STOPPED;
      case STARTING:
        return LocationDataSource.Status.STARTING;
      case STARTED:
        return LocationDataSource.Status.STARTED;
      case STOPPING:
        return LocationDataSource.Status.STOPPING;
      case FAILEDTOSTART:
        return LocationDataSource.Status.FAILED_TO_START;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from CoreLocationDataSourceStatus " + coreStatus + " to LocationDataSource.Status not supported.");
  }

  /**
   * This must stay the exact inverse of the Core-to-public data source status mapping.
   */
  public static CoreLocationDataSourceStatus convertToInternal(LocationDataSource.Status status) {
    switch (status) {
      case STOPPED:
        return CoreLocationDataSourceStatus.STOPPED;
      case STARTING:
        return CoreLocationDataSourceStatus.STARTING;
      case STARTED:
        return CoreLocationDataSourceStatus.STARTED;
      case STOPPING:
        return CoreLocationDataSourceStatus.STOPPING;
      case FAILED_TO_START:
        return CoreLocationDataSourceStatus.FAILEDTOSTART;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from LocationDataSource.Status " + status + " to CoreLocationDataSourceStatus not supported.");
  }

  /**
   * COMPASSNAVIGATION and COMPASS_NAVIGATION are the only names that differ between these two
   * enums.
   */
  public static LocationDisplay.AutoPanMode convertToPublic(CoreLocationDisplayAutoPanMode coreAutoPanMode) {
    switch (coreAutoPanMode) {
      case OFF:
        return LocationDisplay.AutoPanMode.OFF;
      case RECENTER:
        return LocationDisplay.AutoPanMode.RECENTER;
      case NAVIGATION:
        return LocationDisplay.AutoPanMode.NAVIGATION;
      case COMPASSNAVIGATION:
        return LocationDisplay.AutoPanMode.COMPASS_NAVIGATION;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from CoreLocationDisplayAutoPanMode " + coreAutoPanMode + " to LocationDisplay.AutoPanMode not supported.");
  }

  /**
   * This must stay the exact inverse of the Core-to-public auto-pan mode mapping.
   */
  public static CoreLocationDisplayAutoPanMode convertToInternal(LocationDisplay.AutoPanMode autoPanMode) {
    switch (autoPanMode) {
      case OFF:
        return CoreLocationDisplayAutoPanMode.OFF;
      case RECENTER:
        return CoreLocationDisplayAutoPanMode.RECENTER;
      case NAVIGATION:
        return CoreLocationDisplayAutoPanMode.NAVIGATION;
      case COMPASS_NAVIGATION:
        return CoreLocationDisplayAutoPanMode.COMPASSNAVIGATION;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from LocationDisplay.AutoPanMode " + autoPanMode + " to CoreLocationDisplayAutoPanMode not supported.");
  }

  /**
   * Three of the four names differ only by underscores. ONCLOSESTNOTRESTRICTED must not be
   * confused with ONCLOSEST.
   */
  public static LocationStatus convertToPublic(CoreLocationStatus coreLocationStatus) {
    switch (coreLocationStatus) {
      case NOTLOCATED:
        return LocationStatus.NOT_LOCATED;
      case ONCLOSEST:
        return LocationStatus.ON_CLOSEST;
      case ONCLOSESTNOTRESTRICTED:
        return LocationStatus.ON_CLOSEST_NOT_RESTRICTED;
      case NOTREACHED:
        return LocationStatus.NOT_REACHED;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from CoreLocationStatus " + coreLocationStatus + " to LocationStatus not supported.");
  }

  /**
   * This must stay the exact inverse of the Core-to-public location status mapping.
   */
  public static CoreLocationStatus convertToInternal(LocationStatus locationStatus) {
    switch (locationStatus) {
      case NOT_LOCATED:
        return CoreLocationStatus.NOTLOCATED;
      case ON_CLOSEST:
        return CoreLocationStatus.ONCLOSEST;
      case ON_CLOSEST_NOT_RESTRICTED:
        return CoreLocationStatus.ONCLOSESTNOTRESTRICTED;
      case NOT_REACHED:
        return CoreLocationStatus.NOTREACHED;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from LocationStatus " + locationStatus + " to CoreLocationStatus not supported.");
  }

  /**
   * Each Core constant is the public name with its underscores removed. For example,
   * NEW_180_IN_ZONE_01 becomes NEW180INZONE01. The digits must match exactly, because 01 and 60
   * are distinct constants.
   */
  public static CoordinateFormatter.MgrsConversionMode convertToPublic(
      CoreMGRSConversionMode coreMGRSConversionMode) {
    switch (coreMGRSConversionMode) {
      case AUTOMATIC:
        return CoordinateFormatter.MgrsConversionMode.AUTOMATIC;
      case NEW180INZONE01:
        return CoordinateFormatter.MgrsConversionMode.NEW_180_IN_ZONE_01;
      case NEW180INZONE60:
        return CoordinateFormatter.MgrsConversionMode.NEW_180_IN_ZONE_60;
      case OLD180INZONE01:
        return CoordinateFormatter.MgrsConversionMode.OLD_180_IN_ZONE_01;
      case OLD180INZONE60:
        return CoordinateFormatter.MgrsConversionMode.OLD_180_IN_ZONE_60;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from CoreMGRSConversionMode " + coreMGRSConversionMode + " to CoordinateFormatter.MgrsConversionMode not supported.");
  }

  /**
   * This must stay the exact inverse of the Core-to-public MGRS conversion mode mapping.
   */
  public static CoreMGRSConversionMode convertToInternal(
      CoordinateFormatter.MgrsConversionMode mgrsConversionMode) {
    switch (mgrsConversionMode) {
      case AUTOMATIC:
        return CoreMGRSConversionMode.AUTOMATIC;
      case NEW_180_IN_ZONE_01:
        return CoreMGRSConversionMode.NEW180INZONE01;
      case NEW_180_IN_ZONE_60:
        return CoreMGRSConversionMode.NEW180INZONE60;
      case OLD_180_IN_ZONE_01:
        return CoreMGRSConversionMode.OLD180INZONE01;
      case OLD_180_IN_ZONE_60:
        return CoreMGRSConversionMode.OLD180INZONE60;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from CoordinateFormatter.MgrsConversionMode " + mgrsConversionMode + " to CoreMGRSConversionMode not supported.");
  }

  /**
   * Only two label units exist. KILOMETERSMETERS is matched by hand to KILOMETERS_METERS.
   */
  public static MgrsGrid.LabelUnit convertToPublic(CoreMGRSGridLabelUnit coreMGRSGridLabelUnit) {
    switch (coreMGRSGridLabelUnit) {
      case KILOMETERSMETERS:
        return MgrsGrid.LabelUnit.KILOMETERS_METERS;
      case METERS:
        return MgrsGrid.LabelUnit.METERS;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from CoreMGRSGridLabelUnit " + coreMGRSGridLabelUnit + " to MgrsGrid.LabelUnit not supported.");
  }

  /**
   * This must stay the exact inverse of the Core-to-public label unit mapping.
   */
  public static CoreMGRSGridLabelUnit convertToInternal(MgrsGrid.LabelUnit labelUnit) {
    switch (labelUnit) {
      case KILOMETERS_METERS:
        return CoreMGRSGridLabelUnit.KILOMETERSMETERS;
      case METERS:
        return CoreMGRSGridLabelUnit.METERS;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from MgrsGrid.LabelUnit " + labelUnit + " to CoreMGRSGridLabelUnit not supported.");
  }

  /**
   * JPGPNG and JPG_PNG are the only names in this pair that differ. All others match by spelling.
   */
  public static ArcGISMapImageLayer.ImageFormat convertToPublic(CoreMapServiceImageFormat coreFormat) {
    switch (coreFormat) {
      case DEFAULT:
        return ArcGISMapImageLayer.ImageFormat.DEFAULT;
      case PNG:
        return ArcGISMapImageLayer.ImageFormat.PNG;
      case PNG8:
        return ArcGISMapImageLayer.ImageFormat.PNG8;
      case PNG24:
        return ArcGISMapImageLayer.ImageFormat.PNG24;
      case PNG32:
        return ArcGISMapImageLayer.ImageFormat.PNG32;
      case JPG:
        return ArcGISMapImageLayer.ImageFormat.JPG;
      case JPGPNG:
        return ArcGISMapImageLayer.ImageFormat.JPG_PNG;
      case BMP:
        return ArcGISMapImageLayer.ImageFormat.BMP;
      case GIF:
        return ArcGISMapImageLayer.ImageFormat.GIF;
      case TIFF:
        return ArcGISMapImageLayer.ImageFormat.TIFF;
      // UNKNOWN exists on both sides here, so image formats round-trip without loss. Load status
      // is different.
      case UNKNOWN:
        return ArcGISMapImageLayer.ImageFormat.UNKNOWN;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from CoreMapServiceImageFormat " + coreFormat + " to ArcGISMapImageLayer.ImageFormat not supported.");
  }

  /**
   * This must list the same constants as the Core-to-public image format method, or a round trip
   * throws for the missing one.
   */
  public static CoreMapServiceImageFormat convertToInternal(ArcGISMapImageLayer.ImageFormat imageFormat) {
    switch (imageFormat) {
      case DEFAULT:
        return CoreMapServiceImageFormat.DEFAULT;
      case PNG:
        return CoreMapServiceImageFormat.PNG;
      case PNG8:
        return CoreMapServiceImageFormat.PNG8;
      case PNG24:
        return CoreMapServiceImageFormat.PNG24;
      case PNG32:
        return CoreMapServiceImageFormat.PNG32;
      case JPG:
        return CoreMapServiceImageFormat.JPG;
      case JPG_PNG:
        return CoreMapServiceImageFormat.JPGPNG;
      case BMP:
        return CoreMapServiceImageFormat.BMP;
      case GIF:
        return CoreMapServiceImageFormat.GIF;
      case TIFF:
        return CoreMapServiceImageFormat.TIFF;
      case UNKNOWN:
        return CoreMapServiceImageFormat.UNKNOWN;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from ArcGISMapImageLayer.ImageFormat " + imageFormat + " to CoreMapServiceImageFormat not supported.");
  }

  /**
   * LOCKRASTER and LOCK_RASTER are the only names that differ between the two mosaic method enums.
   */
  public static MosaicMethod convertToPublic(CoreMosaicMethod coreMosaicMethod) {
    switch (coreMosaicMethod) {
      case NONE:
        return MosaicMethod.NONE;
      case CENTER:
        return MosaicMethod.CENTER;
      case NORTHWEST:
        return MosaicMethod.NORTHWEST;
      case NADIR:
        return MosaicMethod.NADIR;
      case VIEWPOINT:
        return MosaicMethod.VIEWPOINT;
      case ATTRIBUTE:
        return MosaicMethod.ATTRIBUTE;
      case LOCKRASTER:
        return MosaicMethod.LOCK_RASTER;
      case SEAMLINE:
        return MosaicMethod.SEAMLINE;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from CoreMosaicMethod " + coreMosaicMethod + " to MosaicMethod not supported.");
  }

  /**
   * This must stay the exact inverse of the Core-to-public mosaic method mapping.
   */
  public static CoreMosaicMethod convertToInternal(MosaicMethod mosaicMethod) {
    switch (mosaicMethod) {
      case NONE:
        return CoreMosaicMethod.NONE;
      case CENTER:
        return CoreMosaicMethod.CENTER;
      case NORTHWEST:
        return CoreMosaicMethod.NORTHWEST;
      case NADIR:
        return CoreMosaicMethod.NADIR;
      case VIEWPOINT:
        return CoreMosaicMethod.VIEWPOINT;
      case ATTRIBUTE:
        return CoreMosaicMethod.ATTRIBUTE;
      case LOCK_RASTER:
        return CoreMosaicMethod.LOCKRASTER;
      case SEAMLINE:
        return CoreMosaicMethod.SEAMLINE;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from MosaicMethod " + mosaicMethod + " to CoreMosaicMethod not supported.");
  }

  /**
   * Mosaic operations are converted only from Core to public in this class. All seven names match
   * exactly on both sides.
   */
  public static MosaicOperation convertToPublic(CoreMosaicOperation coreMosaicOperation) {
    switch (coreMosaicOperation) {
      case FIRST:
        return MosaicOperation.FIRST;
      case LAST:
        return MosaicOperation.LAST;
      case MIN:
        return MosaicOperation.MIN;
      case MAX:
        return MosaicOperation.MAX;
      case MEAN:
        return MosaicOperation.MEAN;
      case BLEND:
        return MosaicOperation.BLEND;
      case SUM:
        return MosaicOperation.SUM;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from CoreMosaicOperation " + coreMosaicOperation + " to MosaicOperation not supported.");
  }

}
