package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.arcgisservices.MapServiceCapabilities;
import com.esri.arcgisruntime.arcgisservices.MapServiceLayerIdInfo;
import com.esri.arcgisruntime.arcgisservices.OwnershipBasedAccessControlInfo;
import com.esri.arcgisruntime.data.OgcFeatureCollectionTable;
import com.esri.arcgisruntime.geoanalysis.LocationDistanceMeasurement;
import com.esri.arcgisruntime.geoanalysis.LocationLineOfSight;
import com.esri.arcgisruntime.geoanalysis.LocationViewshed;
import com.esri.arcgisruntime.geometry.Multipoint;
import com.esri.arcgisruntime.geometry.MultipointBuilder;
import com.esri.arcgisruntime.geometry.Part;
import com.esri.arcgisruntime.geometry.PartCollection;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointBuilder;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geotriggers.LocationGeotriggerFeed;
import com.esri.arcgisruntime.internal.jni.CoreLocation;
import com.esri.arcgisruntime.internal.jni.CoreLocationDataSource;
import com.esri.arcgisruntime.internal.jni.CoreLocationDistanceMeasurement;
import com.esri.arcgisruntime.internal.jni.CoreLocationGeotriggerFeed;
import com.esri.arcgisruntime.internal.jni.CoreLocationLineOfSight;
import com.esri.arcgisruntime.internal.jni.CoreLocationToScreenResult;
import com.esri.arcgisruntime.internal.jni.CoreLocationViewshed;
import com.esri.arcgisruntime.internal.jni.CoreLocatorAttribute;
import com.esri.arcgisruntime.internal.jni.CoreLocatorInfo;
import com.esri.arcgisruntime.internal.jni.CoreLocatorTask;
import com.esri.arcgisruntime.internal.jni.CoreMGRSGrid;
import com.esri.arcgisruntime.internal.jni.CoreManualDisplayFilterDefinition;
import com.esri.arcgisruntime.internal.jni.CoreMapServiceCapabilities;
import com.esri.arcgisruntime.internal.jni.CoreMapServiceLayerIdInfo;
import com.esri.arcgisruntime.internal.jni.CoreMapSublayerSource;
import com.esri.arcgisruntime.internal.jni.CoreMediaPopupElement;
import com.esri.arcgisruntime.internal.jni.CoreMinMaxStretchParameters;
import com.esri.arcgisruntime.internal.jni.CoreMobileBasemapLayer;
import com.esri.arcgisruntime.internal.jni.CoreMobileMapPackage;
import com.esri.arcgisruntime.internal.jni.CoreMobileScenePackage;
import com.esri.arcgisruntime.internal.jni.CoreModelSceneSymbol;
import com.esri.arcgisruntime.internal.jni.CoreMosaicDatasetRaster;
import com.esri.arcgisruntime.internal.jni.CoreMosaicRule;
import com.esri.arcgisruntime.internal.jni.CoreMultilayerPointSymbol;
import com.esri.arcgisruntime.internal.jni.CoreMultilayerPolygonSymbol;
import com.esri.arcgisruntime.internal.jni.CoreMultilayerPolylineSymbol;
import com.esri.arcgisruntime.internal.jni.CoreMultipoint;
import com.esri.arcgisruntime.internal.jni.CoreMultipointBuilder;
import com.esri.arcgisruntime.internal.jni.CoreMutablePart;
import com.esri.arcgisruntime.internal.jni.CoreMutablePartCollection;
import com.esri.arcgisruntime.internal.jni.CoreMutablePointCollection;
import com.esri.arcgisruntime.internal.jni.CoreNMEALocation;
import com.esri.arcgisruntime.internal.jni.CoreNMEALocationDataSource;
import com.esri.arcgisruntime.internal.jni.CoreNMEASatelliteInfo;
import com.esri.arcgisruntime.internal.jni.CoreNetworkLocation;
import com.esri.arcgisruntime.internal.jni.CoreOGC3DTilesLayer;
import com.esri.arcgisruntime.internal.jni.CoreOGCFeatureCollectionInfo;
import com.esri.arcgisruntime.internal.jni.CoreOGCFeatureCollectionTable;
import com.esri.arcgisruntime.internal.jni.CoreOGCFeatureService;
import com.esri.arcgisruntime.internal.jni.CoreOGCFeatureServiceInfo;
import com.esri.arcgisruntime.internal.jni.CoreOfflineCapability;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapCapabilities;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapItemInfo;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapParametersKey;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncJob;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncLayerResult;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncParameters;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncResult;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncTask;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapTask;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapUpdateCapabilities;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapUpdatesInfo;
import com.esri.arcgisruntime.internal.jni.CoreOfflineSettings;
import com.esri.arcgisruntime.internal.jni.CoreOpenStreetMapLayer;
import com.esri.arcgisruntime.internal.jni.CoreOrbitGeoElementCameraController;
import com.esri.arcgisruntime.internal.jni.CoreOrbitLocationCameraController;
import com.esri.arcgisruntime.internal.jni.CoreOwnershipBasedAccessControlInfo;
import com.esri.arcgisruntime.internal.jni.CorePercentClipStretchParameters;
import com.esri.arcgisruntime.internal.jni.CorePictureFillSymbol;
import com.esri.arcgisruntime.internal.jni.CorePictureFillSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CorePictureMarkerSymbol;
import com.esri.arcgisruntime.internal.jni.CorePictureMarkerSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CorePoint;
import com.esri.arcgisruntime.internal.jni.CorePointBarrier;
import com.esri.arcgisruntime.internal.jni.CorePointBuilder;
import com.esri.arcgisruntime.internal.jni.CorePointCloudLayer;
import com.esri.arcgisruntime.internal.jni.CorePolygon;
import com.esri.arcgisruntime.internal.jni.CorePolygonBarrier;
import com.esri.arcgisruntime.internal.jni.CoreSimulatedLocationDataSource;
import com.esri.arcgisruntime.layers.ManualDisplayFilterDefinition;
import com.esri.arcgisruntime.layers.MapSublayerSource;
import com.esri.arcgisruntime.layers.MobileBasemapLayer;
import com.esri.arcgisruntime.layers.Ogc3DTilesLayer;
import com.esri.arcgisruntime.layers.OgcFeatureCollectionInfo;
import com.esri.arcgisruntime.layers.OgcFeatureService;
import com.esri.arcgisruntime.layers.OgcFeatureServiceInfo;
import com.esri.arcgisruntime.layers.OpenStreetMapLayer;
import com.esri.arcgisruntime.layers.PointCloudLayer;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.location.NmeaLocationDataSource;
import com.esri.arcgisruntime.location.NmeaSatelliteInfo;
import com.esri.arcgisruntime.location.SimulatedLocationDataSource;
import com.esri.arcgisruntime.mapping.MobileMapPackage;
import com.esri.arcgisruntime.mapping.MobileScenePackage;
import com.esri.arcgisruntime.mapping.OfflineSettings;
import com.esri.arcgisruntime.mapping.popup.MediaPopupElement;
import com.esri.arcgisruntime.mapping.view.LocationToScreenResult;
import com.esri.arcgisruntime.mapping.view.MgrsGrid;
import com.esri.arcgisruntime.mapping.view.OrbitGeoElementCameraController;
import com.esri.arcgisruntime.mapping.view.OrbitLocationCameraController;
import com.esri.arcgisruntime.raster.MinMaxStretchParameters;
import com.esri.arcgisruntime.raster.MosaicDatasetRaster;
import com.esri.arcgisruntime.raster.MosaicRule;
import com.esri.arcgisruntime.raster.PercentClipStretchParameters;
import com.esri.arcgisruntime.symbology.ModelSceneSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPointSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPolygonSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPolylineSymbol;
import com.esri.arcgisruntime.symbology.PictureFillSymbol;
import com.esri.arcgisruntime.symbology.PictureFillSymbolLayer;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbolLayer;
import com.esri.arcgisruntime.tasks.geocode.LocatorAttribute;
import com.esri.arcgisruntime.tasks.geocode.LocatorInfo;
import com.esri.arcgisruntime.tasks.geocode.LocatorTask;
import com.esri.arcgisruntime.tasks.networkanalysis.NetworkLocation;
import com.esri.arcgisruntime.tasks.networkanalysis.PointBarrier;
import com.esri.arcgisruntime.tasks.networkanalysis.PolygonBarrier;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineCapability;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapCapabilities;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapItemInfo;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapParametersKey;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncJob;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncLayerResult;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncParameters;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncResult;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncTask;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapTask;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapUpdateCapabilities;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapUpdatesInfo;

/**
 * Overloaded convertToPublic methods that turn internal core objects into their public
 * API counterparts.
 */
public final class CoreTypeConverterUtil {

  /**
   * Converts a CoreLocation passed from the C++ runtime to a LocationDataSource.Location.
   *
   */
  public static LocationDataSource.Location convertToPublic(CoreLocation coreLocation) {
    // A null input returns null without touching the switch. Calling with a bare null literal does
    // not compile, because it matches every overload of this name.
    LocationDataSource.Location publicLocation = null;
    if (coreLocation != null) {
      // Dispatch is on the object type the core object reports, not on the Java class of the
      // reference. The cast below holds only while that type agrees with the actual subclass. If
      // they disagree, the cast throws ClassCastException instead of reaching the default branch.
      switch (coreLocation.getObjectType()) {
        // A plain LOCATION maps to the base public Location. It is never widened to a subclass,
        // even where a richer public type might exist.
        case LOCATION:
          publicLocation = LocationDataSource.Location.createFromInternal(coreLocation);
          break;
        case NMEALOCATION:
          // This gives the same result as the CoreNMEALocation overload further down. A caller
          // whose reference is statically typed as CoreNMEALocation skips this switch and goes
          // there directly, so the two paths must stay in step.
          publicLocation = NmeaLocationDataSource.NmeaLocation.createFromInternal((CoreNMEALocation)coreLocation);
          break;
          // Every object type not listed here fails loudly instead of returning null. A new core
          // location subtype needs its own case before it can be converted. The message embeds the
          // core object's string form to identify the unmapped type.
          default:
            throw new UnsupportedOperationException("Conversion from CoreLocation " + coreLocation +
                    " to LocationDataSource.Location is not supported.");
      }
    }

    // This is null only when the input was null. Every non-null input either converts or throws.
    return publicLocation;
  }

  /**
   * Converts a CoreLocationDataSource passed from the C++ runtime to a LocationDataSource if it is not
   * abstract. If `getObjectType` is not mapped to a concrete subclass in the switch statement,
   * then an UnsupportedOperationException is thrown.
   *
   */
  public static LocationDataSource convertToPublic(CoreLocationDataSource coreLds) {
    LocationDataSource publicLds = null;
    if (coreLds != null) {
      // Same dispatch rule as the location overload above. The reported object type picks the
      // branch, and the cast in that branch must match the real subclass.
      switch (coreLds.getObjectType()) {
        // The base type reported on its own throws, so a converted data source is always one of
        // the concrete subclasses listed below.
        case LOCATIONDATASOURCE:
        // we don't have a public version of the abstract base class
        throw new UnsupportedOperationException(
                "Conversion from CoreLocationDataSource to LocationDataSource is not supported.");
        case SIMULATEDLOCATIONDATASOURCE:
          // The cast relies on SIMULATEDLOCATIONDATASOURCE being reported only by
          // CoreSimulatedLocationDataSource instances.
          publicLds = SimulatedLocationDataSource.createFromInternal((CoreSimulatedLocationDataSource)coreLds);
          break;
        case NMEALOCATIONDATASOURCE:
          // This yields the same object as the CoreNMEALocationDataSource overload below. A
          // reference statically typed as that subclass resolves there at compile time and never
          // reaches this switch.
          publicLds = NmeaLocationDataSource.createFromInternal((CoreNMEALocationDataSource) coreLds);
          break;
          // Any other object type, including one added to the core later, throws here. It is never
          // passed through as null.
          default:
            throw new UnsupportedOperationException(
                    "Conversion from CoreLocationDataSource " + coreLds + " to LocationDataSource is not supported."
            );
      }
    }

    // This is null only for a null input. Non-null inputs are either converted or rejected with an
    // exception.
    return publicLds;
  }

  /**
   * Converts a CoreLocationDistanceMeasurement passed from the C++ runtime to a LocationDistanceMeasurement.
   *
   */
  public static LocationDistanceMeasurement convertToPublic(CoreLocationDistanceMeasurement input) {
    // Unlike the two switch-based overloads, this and the following single-type overloads do no
    // null check and no type dispatch of their own. What a null or a subclass input yields depends
    // entirely on the target type's createFromInternal.
    return LocationDistanceMeasurement.createFromInternal(input);
  }

  /**
   * Converts a CoreLocationGeotriggerFeed passed from the C++ runtime to a LocationGeotriggerFeed.
   *
   */
  public static LocationGeotriggerFeed convertToPublic(CoreLocationGeotriggerFeed input) {
    return LocationGeotriggerFeed.createFromInternal(input);
  }

  /**
   * Converts a CoreLocationLineOfSight passed from the C++ runtime to a LocationLineOfSight.
   *
   */
  public static LocationLineOfSight convertToPublic(CoreLocationLineOfSight input) {
    return LocationLineOfSight.createFromInternal(input);
  }

  /**
   * Converts a CoreLocationToScreenResult passed from the C++ runtime to a LocationToScreenResult.
   *
   */
  public static LocationToScreenResult convertToPublic(CoreLocationToScreenResult input) {
    return LocationToScreenResult.createFromInternal(input);
  }

  /**
   * Converts a CoreLocationViewshed passed from the C++ runtime to a LocationViewshed.
   *
   */
  public static LocationViewshed convertToPublic(CoreLocationViewshed input) {
    return LocationViewshed.createFromInternal(input);
  }

  /**
   * Converts a CoreLocatorAttribute passed from the C++ runtime to a LocatorAttribute.
   *
   */
  public static LocatorAttribute convertToPublic(CoreLocatorAttribute input) {
    return LocatorAttribute.createFromInternal(input);
  }

  /**
   * Converts a CoreLocatorInfo passed from the C++ runtime to a LocatorInfo.
   *
   */
  public static LocatorInfo convertToPublic(CoreLocatorInfo input) {
    return LocatorInfo.createFromInternal(input);
  }

  /**
   * Converts a CoreLocatorTask passed from the C++ runtime to a LocatorTask.
   *
   */
  public static LocatorTask convertToPublic(CoreLocatorTask input) {
    return LocatorTask.createFromInternal(input);
  }

  /**
   * Converts a CoreManualDisplayFilterDefinition passed from the C++ runtime to a ManualDisplayFilterDefinition.
   *
   */
  public static ManualDisplayFilterDefinition convertToPublic(CoreManualDisplayFilterDefinition input) {
    return ManualDisplayFilterDefinition.createFromInternal(input);
  }

  /**
   * Converts a CoreMapServiceCapabilities passed from the C++ runtime to a MapServiceCapabilities.
   *
   */
  public static MapServiceCapabilities convertToPublic(CoreMapServiceCapabilities input) {
    return MapServiceCapabilities.createFromInternal(input);
  }

  /**
   * Converts a CoreMapServiceLayerIdInfo passed from the C++ runtime to a MapServiceLayerIdInfo.
   *
   */
  public static MapServiceLayerIdInfo convertToPublic(CoreMapServiceLayerIdInfo input) {
    return MapServiceLayerIdInfo.createFromInternal(input);
  }

  /**
   * Converts a CoreMapSublayerSource passed from the C++ runtime to a MapSublayerSource.
   *
   */
  public static MapSublayerSource convertToPublic(CoreMapSublayerSource input) {
    return MapSublayerSource.createFromInternal(input);
  }

  /**
   * Converts a CoreMediaPopupElement passed from the C++ runtime to a MediaPopupElement.
   *
   */
  public static MediaPopupElement convertToPublic(CoreMediaPopupElement input) {
    return MediaPopupElement.createFromInternal(input);
  }

  /**
   * Converts a CoreMGRSGrid passed from the C++ runtime to a MgrsGrid.
   *
   */
  public static MgrsGrid convertToPublic(CoreMGRSGrid input) {
    return MgrsGrid.createFromInternal(input);
  }

  /**
   * Converts a CoreMinMaxStretchParameters passed from the C++ runtime to a MinMaxStretchParameters.
   *
   */
  public static MinMaxStretchParameters convertToPublic(CoreMinMaxStretchParameters input) {
    return MinMaxStretchParameters.createFromInternal(input);
  }

  /**
   * Converts a CoreMobileBasemapLayer passed from the C++ runtime to a MobileBasemapLayer.
   *
   */
  public static MobileBasemapLayer convertToPublic(CoreMobileBasemapLayer input) {
    return MobileBasemapLayer.createFromInternal(input);
  }

  /**
   * Converts a CoreMobileMapPackage passed from the C++ runtime to a MobileMapPackage.
   *
   */
  public static MobileMapPackage convertToPublic(CoreMobileMapPackage coreMobileMapPackage) {
    // The parameter is named for the package type, but the behaviour is the same plain delegation
    // as the other single-type overloads.
    return MobileMapPackage.createFromInternal(coreMobileMapPackage);
  }

  /**
   * Converts a CoreMobileScenePackage passed from the C++ runtime to a MobileScenePackage.
   *
   */
  public static MobileScenePackage convertToPublic(CoreMobileScenePackage coreMobileScenePackage) {
    // This is the same pass-through as the mobile map package overload. It has no null check or
    // dispatch here.
    return MobileScenePackage.createFromInternal(coreMobileScenePackage);
  }

  /**
   * Converts a CoreModelSceneSymbol passed from the C++ runtime to a ModelSceneSymbol.
   *
   */
  public static ModelSceneSymbol convertToPublic(CoreModelSceneSymbol input) {
    return ModelSceneSymbol.createFromInternal(input);
  }

  /**
   * Converts a CoreMosaicDatasetRaster passed from the C++ runtime to a MosaicDatasetRaster.
   *
   */
  public static MosaicDatasetRaster convertToPublic(CoreMosaicDatasetRaster input) {
    return MosaicDatasetRaster.createFromInternal(input);
  }

  /**
   * Converts a CoreMosaicRule passed from the C++ runtime to a MosaicRule.
   *
   */
  public static MosaicRule convertToPublic(CoreMosaicRule input) {
    return MosaicRule.createFromInternal(input);
  }

  /**
   * Converts a CoreMultilayerPointSymbol passed from the C++ runtime to a MultilayerPointSymbol.
   *
   */
  public static MultilayerPointSymbol convertToPublic(CoreMultilayerPointSymbol input) {
    return MultilayerPointSymbol.createFromInternal(input);
  }

  /**
   * Converts a CoreMultilayerPolygonSymbol passed from the C++ runtime to a MultilayerPolygonSymbol.
   *
   */
  public static MultilayerPolygonSymbol convertToPublic(CoreMultilayerPolygonSymbol input) {
    return MultilayerPolygonSymbol.createFromInternal(input);
  }

  /**
   * Converts a CoreMultilayerPolylineSymbol passed from the C++ runtime to a MultilayerPolylineSymbol.
   *
   */
  public static MultilayerPolylineSymbol convertToPublic(CoreMultilayerPolylineSymbol input) {
    return MultilayerPolylineSymbol.createFromInternal(input);
  }

  /**
   * Converts a CoreMultipoint passed from the C++ runtime to a Multipoint.
   *
   */
  public static Multipoint convertToPublic(CoreMultipoint input) {
    return Multipoint.createFromInternal(input);
  }

  /**
   * Converts a CoreMultipointBuilder passed from the C++ runtime to a MultipointBuilder.
   *
   */
  public static MultipointBuilder convertToPublic(CoreMultipointBuilder input) {
    // Builders are converted through their own overload rather than the geometry one. A
    // CoreMultipointBuilder and a CoreMultipoint produce different public types even though both
    // describe multipoints.
    return MultipointBuilder.createFromInternal(input);
  }

  /**
   * Converts a CoreNetworkLocation passed from the C++ runtime to a NetworkLocation.
   *
   */
  public static NetworkLocation convertToPublic(CoreNetworkLocation input) {
    return NetworkLocation.createFromInternal(input);
  }

  /**
   * Converts a CoreNMEALocationDataSource passed from the C++ runtime to a NmeaLocationDataSource.
   *
   */
  public static NmeaLocationDataSource convertToPublic(CoreNMEALocationDataSource input) {
    // Java picks this overload only when the argument's static type is CoreNMEALocationDataSource.
    // The same object held as a CoreLocationDataSource takes the switch-based overload above
    // instead. Both paths call the same factory.
    return NmeaLocationDataSource.createFromInternal(input);
  }

  /**
   * Converts a CoreNMEALocation passed from the C++ runtime to a NmeaLocationDataSource.NmeaLocation.
   *
   */
  public static NmeaLocationDataSource.NmeaLocation convertToPublic(CoreNMEALocation input) {
    // This is reached only when the argument's static type is CoreNMEALocation. Through a
    // CoreLocation reference the switch-based overload handles it with the same factory, so a
    // change here should be mirrored there.
    return NmeaLocationDataSource.NmeaLocation.createFromInternal(input);
  }

  /**
   * Converts a CoreNMEASatelliteInfo passed from the C++ runtime to a NmeaSatelliteInfo.
   *
   */
  public static NmeaSatelliteInfo convertToPublic(CoreNMEASatelliteInfo input) {
    return NmeaSatelliteInfo.createFromInternal(input);
  }

  /**
   * Converts a CoreOfflineCapability passed from the C++ runtime to a OfflineCapability.
   *
   */
  public static OfflineCapability convertToPublic(CoreOfflineCapability input) {
    return OfflineCapability.createFromInternal(input);
  }

  /**
   * Converts a CoreOfflineMapCapabilities passed from the C++ runtime to a OfflineMapCapabilities.
   *
   */
  public static OfflineMapCapabilities convertToPublic(CoreOfflineMapCapabilities input) {
    return OfflineMapCapabilities.createFromInternal(input);
  }

  /**
   * Converts a CoreOfflineMapItemInfo passed from the C++ runtime to a OfflineMapItemInfo.
   *
   */
  public static OfflineMapItemInfo convertToPublic(CoreOfflineMapItemInfo input) {
    return OfflineMapItemInfo.createFromInternal(input);
  }

  /**
   * Converts a CoreOfflineMapParametersKey passed from the C++ runtime to a OfflineMapParametersKey.
   *
   */
  public static OfflineMapParametersKey convertToPublic(CoreOfflineMapParametersKey input) {
    return OfflineMapParametersKey.createFromInternal(input);
  }

  /**
   * Converts a CoreOfflineMapSyncJob passed from the C++ runtime to a OfflineMapSyncJob.
   *
   */
  public static OfflineMapSyncJob convertToPublic(CoreOfflineMapSyncJob input) {
    return OfflineMapSyncJob.createFromInternal(input);
  }

  /**
   * Converts a CoreOfflineMapSyncLayerResult passed from the C++ runtime to a OfflineMapSyncLayerResult.
   *
   */
  public static OfflineMapSyncLayerResult convertToPublic(CoreOfflineMapSyncLayerResult input) {
    return OfflineMapSyncLayerResult.createFromInternal(input);
  }

  /**
   * Converts a CoreOfflineMapSyncParameters passed from the C++ runtime to a OfflineMapSyncParameters.
   *
   */
  public static OfflineMapSyncParameters convertToPublic(CoreOfflineMapSyncParameters input) {
    return OfflineMapSyncParameters.createFromInternal(input);
  }

  /**
   * Converts a CoreOfflineMapSyncResult passed from the C++ runtime to a OfflineMapSyncResult.
   *
   */
  public static OfflineMapSyncResult convertToPublic(CoreOfflineMapSyncResult input) {
    return OfflineMapSyncResult.createFromInternal(input);
  }

  /**
   * Converts a CoreOfflineMapSyncTask passed from the C++ runtime to a OfflineMapSyncTask.
   *
   */
  public static OfflineMapSyncTask convertToPublic(CoreOfflineMapSyncTask input) {
    return OfflineMapSyncTask.createFromInternal(input);
  }

  /**
   * Converts a CoreOfflineMapTask passed from the C++ runtime to a OfflineMapTask.
   *
   */
  public static OfflineMapTask convertToPublic(CoreOfflineMapTask input) {
    return OfflineMapTask.createFromInternal(input);
  }

  /**
   * Converts a CoreOfflineMapUpdateCapabilities passed from the C++ runtime to a OfflineMapUpdateCapabilities.
   *
   */
  public static OfflineMapUpdateCapabilities convertToPublic(CoreOfflineMapUpdateCapabilities input) {
    return OfflineMapUpdateCapabilities.createFromInternal(input);
  }

  /**
   * Converts a CoreOfflineMapUpdatesInfo passed from the C++ runtime to a OfflineMapUpdatesInfo.
   *
   */
  public static OfflineMapUpdatesInfo convertToPublic(CoreOfflineMapUpdatesInfo input) {
    return OfflineMapUpdatesInfo.createFromInternal(input);
  }

  /**
   * Converts a CoreOfflineSettings passed from the C++ runtime to a OfflineSettings.
   *
   */
  public static OfflineSettings convertToPublic(CoreOfflineSettings input) {
    return OfflineSettings.createFromInternal(input);
  }

  /**
   * Converts a CoreOGC3DTilesLayer passed from the C++ runtime to a Ogc3DTilesLayer.
   *
   */
  public static Ogc3DTilesLayer convertToPublic(CoreOGC3DTilesLayer input) {
    return Ogc3DTilesLayer.createFromInternal(input);
  }

  /**
   * Converts a CoreOGCFeatureCollectionInfo passed from the C++ runtime to a OgcFeatureCollectionInfo.
   *
   */
  public static OgcFeatureCollectionInfo convertToPublic(CoreOGCFeatureCollectionInfo input) {
    return OgcFeatureCollectionInfo.createFromInternal(input);
  }

  /**
   * Converts a CoreOGCFeatureCollectionTable passed from the C++ runtime to a OgcFeatureCollectionTable.
   *
   */
  public static OgcFeatureCollectionTable convertToPublic(CoreOGCFeatureCollectionTable input) {
    return OgcFeatureCollectionTable.createFromInternal(input);
  }

  /**
   * Converts a CoreOGCFeatureService passed from the C++ runtime to a OgcFeatureService.
   *
   */
  public static OgcFeatureService convertToPublic(CoreOGCFeatureService input) {
    return OgcFeatureService.createFromInternal(input);
  }

  /**
   * Converts a CoreOGCFeatureServiceInfo passed from the C++ runtime to a OgcFeatureServiceInfo.
   *
   */
  public static OgcFeatureServiceInfo convertToPublic(CoreOGCFeatureServiceInfo input) {
    return OgcFeatureServiceInfo.createFromInternal(input);
  }

  /**
   * Converts a CoreOpenStreetMapLayer passed from the C++ runtime to a OpenStreetMapLayer.
   *
   */
  public static OpenStreetMapLayer convertToPublic(CoreOpenStreetMapLayer input) {
    return OpenStreetMapLayer.createFromInternal(input);
  }

  /**
   * Converts a CoreOrbitGeoElementCameraController passed from the C++ runtime to a OrbitGeoElementCameraController.
   *
   */
  public static OrbitGeoElementCameraController convertToPublic(CoreOrbitGeoElementCameraController input) {
    return OrbitGeoElementCameraController.createFromInternal(input);
  }

  /**
   * Converts a CoreOrbitLocationCameraController passed from the C++ runtime to a OrbitLocationCameraController.
   *
   */
  public static OrbitLocationCameraController convertToPublic(CoreOrbitLocationCameraController input) {
    return OrbitLocationCameraController.createFromInternal(input);
  }

  /**
   * Converts a CoreOwnershipBasedAccessControlInfo passed from the C++ runtime to a OwnershipBasedAccessControlInfo.
   *
   */
  public static OwnershipBasedAccessControlInfo convertToPublic(CoreOwnershipBasedAccessControlInfo input) {
    return OwnershipBasedAccessControlInfo.createFromInternal(input);
  }

  /**
   * Converts a CoreMutablePart passed from the C++ runtime to a Part.
   *
   */
  public static Part convertToPublic(CoreMutablePart input) {
    // The input is the mutable core part, yet the result is typed as Part. Overload selection
    // therefore needs a CoreMutablePart reference, not some other core part type.
    return Part.createFromInternal(input);
  }

  /**
   * Converts a CoreMutablePartCollection passed from the C++ runtime to a PartCollection.
   *
   */
  public static PartCollection convertToPublic(CoreMutablePartCollection input) {
    // This takes the mutable core collection. A reference of another core collection type will not
    // select this overload.
    return PartCollection.createFromInternal(input);
  }

  /**
   * Converts a CorePercentClipStretchParameters passed from the C++ runtime to a PercentClipStretchParameters.
   *
   */
  public static PercentClipStretchParameters convertToPublic(CorePercentClipStretchParameters input) {
    return PercentClipStretchParameters.createFromInternal(input);
  }

  /**
   * Converts a CorePictureFillSymbol passed from the C++ runtime to a PictureFillSymbol.
   *
   */
  public static PictureFillSymbol convertToPublic(CorePictureFillSymbol input) {
    return PictureFillSymbol.createFromInternal(input);
  }

  /**
   * Converts a CorePictureFillSymbolLayer passed from the C++ runtime to a PictureFillSymbolLayer.
   *
   */
  public static PictureFillSymbolLayer convertToPublic(CorePictureFillSymbolLayer input) {
    return PictureFillSymbolLayer.createFromInternal(input);
  }

  /**
   * Converts a CorePictureMarkerSymbol passed from the C++ runtime to a PictureMarkerSymbol.
   *
   */
  public static PictureMarkerSymbol convertToPublic(CorePictureMarkerSymbol input) {
    return PictureMarkerSymbol.createFromInternal(input);
  }

  /**
   * Converts a CorePictureMarkerSymbolLayer passed from the C++ runtime to a PictureMarkerSymbolLayer.
   *
   */
  public static PictureMarkerSymbolLayer convertToPublic(CorePictureMarkerSymbolLayer input) {
    return PictureMarkerSymbolLayer.createFromInternal(input);
  }

  /**
   * Converts a CorePoint passed from the C++ runtime to a Point.
   *
   */
  public static Point convertToPublic(CorePoint input) {
    // This is a plain delegation. A CorePoint of any subtype goes to Point's factory, because this
    // overload does no dispatch on the reported object type.
    return Point.createFromInternal(input);
  }

  /**
   * Converts a CorePointBarrier passed from the C++ runtime to a PointBarrier.
   *
   */
  public static PointBarrier convertToPublic(CorePointBarrier input) {
    return PointBarrier.createFromInternal(input);
  }

  /**
   * Converts a CorePointBuilder passed from the C++ runtime to a PointBuilder.
   *
   */
  public static PointBuilder convertToPublic(CorePointBuilder input) {
    // This is kept separate from the CorePoint overload, which returns an immutable Point rather
    // than a builder.
    return PointBuilder.createFromInternal(input);
  }

  /**
   * Converts a CorePointCloudLayer passed from the C++ runtime to a PointCloudLayer.
   *
   */
  public static PointCloudLayer convertToPublic(CorePointCloudLayer input) {
    return PointCloudLayer.createFromInternal(input);
  }

  /**
   * Converts a CoreMutablePointCollection passed from the C++ runtime to a PointCollection.
   *
   */
  public static PointCollection convertToPublic(CoreMutablePointCollection input) {
    // This takes the mutable core point collection, so the caller's static type must be
    // CoreMutablePointCollection to land here.
    return PointCollection.createFromInternal(input);
  }

  /**
   * Converts a CorePolygon passed from the C++ runtime to a Polygon.
   *
   */
  public static Polygon convertToPublic(CorePolygon input) {
    // This is the same pass-through rule. Whatever polygon subtype the core object reports,
    // Polygon's factory receives it unchanged.
    return Polygon.createFromInternal(input);
  }

  /**
   * Converts a CorePolygonBarrier passed from the C++ runtime to a PolygonBarrier.
   *
   */
  public static PolygonBarrier convertToPublic(CorePolygonBarrier input) {
    return PolygonBarrier.createFromInternal(input);
  }
}
