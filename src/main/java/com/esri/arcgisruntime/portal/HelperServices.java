/*
 * Holds the helper-service entries a portal advertises, each wrapped in a SimpleHelperService,
 * along with lists of default elevation layers and geocode services. It converts the whole set to
 * and from JSON with a Gson built by PortalUtil: fromJson parses a complete object, and toJson
 * writes this instance back using a Gson cached after first use. Each service getter unwraps its
 * entry and returns null when the entry is absent, so callers test for null. Unknown and
 * unsupported JSON are exposed through two read-only maps, as JsonSerializable requires.
 */
package com.esri.arcgisruntime.portal;

import com.google.gson.Gson;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class HelperServices implements JsonSerializable {

  private final HelperServices.SimpleHelperService mAnalysis;
  private final HelperServices.SimpleHelperService mAsyncClosestFacility;
  private final HelperServices.SimpleHelperService mAsyncLocationAllocation;
  private final HelperServices.SimpleHelperService mAsyncODCostMatrix;
  private final HelperServices.SimpleHelperService mAsyncRoute;
  private final HelperServices.SimpleHelperService mAsyncServiceArea;
  private final HelperServices.SimpleHelperService mAsyncVRP;
  private final HelperServices.SimpleHelperService mClosestFacility;
  private final HelperServices.SimpleHelperService mElevation;
  /**
   * The elevation layers and geocode entries are lists rather than single wrappers, so several
   * services of each kind can be described.
   */
  private final List<ElevationServiceInfo> mDefaultElevationLayers;
  private final HelperServices.SimpleHelperService mElevationSync;
  private final List<GeocodeServiceInfo> mGeocode;
  private final HelperServices.SimpleHelperService mGeoenrichment;
  private final HelperServices.SimpleHelperService mGeometry;
  private final HelperServices.SimpleHelperService mHydrology;
  private final HelperServices.SimpleHelperService mLocationTracking;
  private final HelperServices.SimpleHelperService mPrintTask;
  private final HelperServices.SimpleHelperService mRoute;
  private final HelperServices.SimpleHelperService mServiceArea;
  private final HelperServices.SimpleHelperService mSyncVRP;
  private final HelperServices.SimpleHelperService mTraffic;

  /**
   * These fields are transient, so under Gson's default exclusion rules the two maps and the
   * cached Gson are left out of toJson output.
   */
  private final transient Map<String, Object> mUnsupportedJson;
  private final transient Map<String, Object> mUnknownJson;
  private transient Gson mGson;

  public HelperServices(HelperServices.SimpleHelperService analysis,
      HelperServices.SimpleHelperService asyncClosestFacility,
      HelperServices.SimpleHelperService asyncLocationAllocation,
      HelperServices.SimpleHelperService asyncODCostMatrix, HelperServices.SimpleHelperService asyncRoute,
      HelperServices.SimpleHelperService asyncServiceArea, HelperServices.SimpleHelperService asyncVRP,
      HelperServices.SimpleHelperService closestFacility, HelperServices.SimpleHelperService elevation,
      HelperServices.SimpleHelperService elevationSync, HelperServices.SimpleHelperService geoenrichment,
      HelperServices.SimpleHelperService geometry, HelperServices.SimpleHelperService hydrology,
      HelperServices.SimpleHelperService locationTracking, HelperServices.SimpleHelperService printTask,
      HelperServices.SimpleHelperService route, HelperServices.SimpleHelperService serviceArea,
      HelperServices.SimpleHelperService syncVRP,
      HelperServices.SimpleHelperService traffic, List<ElevationServiceInfo> defaultElevationLayers,
      List<GeocodeServiceInfo> geocode, Map<String, Object> unsupportedJson,
      Map<String, Object> unknownJson) {
    // Service wrappers and both lists are stored as given, not copied, so later changes to a
    // passed list show through the getters' read-only views. Any service argument may be null, and
    // its getter then returns null.
    mAnalysis = analysis;
    mAsyncClosestFacility = asyncClosestFacility;
    mAsyncLocationAllocation = asyncLocationAllocation;
    mAsyncODCostMatrix = asyncODCostMatrix;
    mAsyncRoute = asyncRoute;
    mAsyncServiceArea = asyncServiceArea;
    mAsyncVRP = asyncVRP;
    mClosestFacility = closestFacility;
    mElevation = elevation;
    mElevationSync = elevationSync;
    mGeoenrichment = geoenrichment;
    mGeometry = geometry;
    mHydrology = hydrology;
    mLocationTracking = locationTracking;
    mPrintTask = printTask;
    mRoute = route;
    mServiceArea = serviceArea;
    mSyncVRP = syncVRP;
    mTraffic = traffic;

    mDefaultElevationLayers = defaultElevationLayers;
    mGeocode = geocode;
    // Collections.unmodifiableMap throws NullPointerException for null, so both maps must be
    // non-null. The wrappers block writes but still reflect changes the caller makes to the
    // original maps.
    mUnsupportedJson = Collections.unmodifiableMap(unsupportedJson);
    mUnknownJson = Collections.unmodifiableMap(unknownJson);
  }

  public static HelperServices fromJson(String json) {
    // Null or empty input is rejected before any parsing. A fresh Gson is built on each call, so
    // nothing is shared between parses.
    Check.throwIfNullOrEmpty(json, "json");

    Gson gson = PortalUtil.createGsonBuilder().create();
    return gson.fromJson(json, HelperServices.class);
  }

  @Override
  public final String toJson() {
    // The Gson is built on the first toJson call and reused by later calls on the same instance.
    if (mGson == null) {
      mGson = PortalUtil.createGsonBuilder().create();
    }
    return mGson.toJson(this);
  }
  @Override
  public final Map<String, Object> getUnknownJson() {

    return mUnknownJson;
  }

  @Override
  public final Map<String, Object> getUnsupportedJson() {
    return mUnsupportedJson;
  }

  /**
   * Returns a read-only view, not a copy. The stored list must be non-null, since
   * Collections.unmodifiableList throws NullPointerException for null.
   */
  public final List<ElevationServiceInfo> getDefaultElevationServices() {
    return Collections.unmodifiableList(mDefaultElevationLayers);
  }

  public final List<GeocodeServiceInfo> getGeocodeServices() {
    return Collections.unmodifiableList(mGeocode);
  }

  /**
   * Every service getter follows this pattern: it returns null when no entry was supplied, and
   * otherwise the entry's URL, which can itself be null. For example, with mGeometry null this
   * returns null without touching any SimpleHelperService.
   */
  public final String getGeometryService() {
    if (mGeometry == null) {
      return null;
    } else {
      return mGeometry.getUrl();
    }
  }

  public final String getPrintService() {
    if (mPrintTask == null) {
      return null;
    } else {
      return mPrintTask.getUrl();
    }
  }

  /**
   * The sync route URL is read from mRoute, the field with no prefix. The sync closest-facility
   * and service-area getters use their unprefixed fields the same way, while VRP reads mSyncVRP.
   */
  public final String getSyncRouteService() {
    if (mRoute == null) {
      return null;
    } else {
      return mRoute.getUrl();
    }
  }

  public final String getAsyncRouteService() {
    if (mAsyncRoute == null) {
      return null;
    } else {
      return mAsyncRoute.getUrl();
    }
  }

  public final String getSyncClosestFacilityService() {
    if (mClosestFacility == null) {
      return null;
    } else {
      return mClosestFacility.getUrl();
    }
  }

  public final String getAsyncClosestFacilityService() {
    if (mAsyncClosestFacility == null) {
      return null;
    } else {
      return mAsyncClosestFacility.getUrl();
    }
  }
  public final String getTrafficService() {
    if (mTraffic == null) {
      return null;
    } else {
      return mTraffic.getUrl();
    }
  }

  public final String getSyncServiceAreaService() {
    if (mServiceArea == null) {
      return null;
    } else {
      return mServiceArea.getUrl();
    }
  }

  public final String getAsyncServiceAreaService() {
    if (mAsyncServiceArea == null) {
      return null;
    } else {
      return mAsyncServiceArea.getUrl();
    }
  }

  public final String getSyncVrpService() {
    if (mSyncVRP == null) {
      return null;
    } else {
      return mSyncVRP.getUrl();
    }
  }

  public final String getAsyncVrpService() {
    if (mAsyncVRP == null) {
      return null;
    } else {
      return mAsyncVRP.getUrl();
    }
  }

  public final String getAsyncLocationAllocationService() {
    if (mAsyncLocationAllocation == null) {
      return null;
    } else {
      return mAsyncLocationAllocation.getUrl();
    }
  }

  public final String getAnalysisService() {
    if (mAnalysis == null) {
      return null;
    } else {
      return mAnalysis.getUrl();
    }
  }

  public final String getGeoenrichmentService() {
    if (mGeoenrichment == null) {
      return null;
    } else {
      return mGeoenrichment.getUrl();
    }
  }

  /**
   * Elevation reverses the pattern of the other pairs: the sync URL comes from mElevationSync, and
   * the async one from the unprefixed mElevation.
   */
  public final String getSyncElevationService() {
    if (mElevationSync == null) {
      return null;
    } else {
      return mElevationSync.getUrl();
    }
  }

  public final String getAsyncElevationService() {
    if (mElevation == null) {
      return null;
    } else {
      return mElevation.getUrl();
    }
  }

  public final String getHydrologyService() {
    if (mHydrology == null) {
      return null;
    } else {
      return mHydrology.getUrl();
    }
  }

  /**
   * OD cost matrix and location allocation have only async entries, so neither has a sync getter.
   */
  public final String getAsyncODCostMatrixService() {
    if (mAsyncODCostMatrix == null) {
      return null;
    } else {
      return mAsyncODCostMatrix.getUrl();
    }
  }

  public final String getLocationTrackingService() {
    if (mLocationTracking == null) {
      return null;
    } else {
      return mLocationTracking.getUrl();
    }
  }

  /**
   * Wraps one helper-service entry. The public constructor sets mUrl to null and no method here
   * assigns it, so getUrl returns null unless deserialization writes the field.
   */
  public static class SimpleHelperService {

    private String mUrl;
    /**
     * Back-reference to the owning HelperServices; it is set once at construction and is visible
     * within the package.
     */
    final HelperServices helperServices;

    public SimpleHelperService(HelperServices helperServices) {
      this.helperServices = helperServices;
      mUrl = null;
    }

    public String getUrl() {
      return mUrl;
    }
  }
}
