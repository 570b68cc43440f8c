package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.Unit;
import com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureServiceInfo;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyBooleanWrapper;

/**
 * Represents the information of a feature service.
 */
public final class ArcGISFeatureServiceInfo {

  /**
   * The internal SDK Java object.
   */
  private final CoreArcGISFeatureServiceInfo mCoreArcGISFeatureServiceInfo;
  /**
   * The layer info of the service.
   */
  private List<IdInfo> mSublayerIdInfos;
  /**
   * The table info of the service.
   */
  private List<IdInfo> mTableIdInfos;
  /**
   * The unit used by the feature service for measurements.
   */
  private Unit mUnit;
  /**
   * The service's cached document info.
   */
  private ServiceDocumentInfo mServiceDocumentInfo;
  /**
   * The service's cached editor tracking info.
   */
  private EditorTrackingInfo mEditorTrackingInfo;
  /**
   * The geographic extent of the service.
   */
  private Envelope mFullExtent;
  /**
   * The service's cached initial extent.
   */
  private Envelope mInitialExtent;
  /**
   * The {@link FeatureServiceCapabilities} for this feature service.
   */
  private FeatureServiceCapabilities mFeatureServiceCapabilities;
  /**
   * The cached {@link SpatialReference} for the service.
   */
  private SpatialReference mSpatialReference;
  /**
   * The {@link SyncCapabilities} for the service.
   */
  private SyncCapabilities mSyncCapabilities;
  /**
   * Read-only property indicating if the service geodatabase supports apply edits operation.
   */
  private ReadOnlyBooleanWrapper mCanUseServiceGeodatabaseApplyEditsProperty;

  /**
   * Creates an instance of {@link ArcGISFeatureServiceInfo} from an internal feature service info.
   *
   * @param coreArcGISFeatureServiceInfo the internal core feature service info
   * @return an instance of {@link ArcGISFeatureServiceInfo}, or null if the argument is null
   */
  public static ArcGISFeatureServiceInfo createFromInternal(final CoreArcGISFeatureServiceInfo coreArcGISFeatureServiceInfo) {

    // A null core object yields null instead of a wrapper, so every constructed instance holds a
    // non-null core object.
    if (coreArcGISFeatureServiceInfo != null) {
      return new ArcGISFeatureServiceInfo(coreArcGISFeatureServiceInfo);
    } else {
      return null;
    }
  }

  /**
   * Constructs an instance of {@link ArcGISFeatureServiceInfo} from an internal feature service info.
   *
   * @param coreArcGISFeatureServiceInfo an internal core feature service info
   */
  private ArcGISFeatureServiceInfo(CoreArcGISFeatureServiceInfo coreArcGISFeatureServiceInfo) {
    // Only the factory calls this private constructor, so the getters can dereference this field
    // without a null check.
    mCoreArcGISFeatureServiceInfo = coreArcGISFeatureServiceInfo;
  }

  /**
   * Retrieves the collection of {@link IdInfo} objects that describe the layers in the service.
   *
   * @return the collection of {@link IdInfo} objects that describe the layers in the service.
   */
  public final List<IdInfo> getLayerInfos() {
    // The layer list is wrapped on the first call, and the same unmodifiable list is returned
    // afterwards.
    if (mSublayerIdInfos == null) {
      mSublayerIdInfos = UnmodifiableListImpl
          .createFromInternal(mCoreArcGISFeatureServiceInfo.getLayerInfos());
    }
    return mSublayerIdInfos;
  }

  /**
   * Retrieves the collection of {@link IdInfo} objects that describe the tables in the service.
   *
   * @return the collection of {@link IdInfo} objects that describe the tables in the service.
   */
  public final List<IdInfo> getTableInfos() {
    // Tables are read from their own core collection and cached independently of the layer list.
    if (mTableIdInfos == null) {
      mTableIdInfos = UnmodifiableListImpl
          .createFromInternal(mCoreArcGISFeatureServiceInfo.getTableInfos());
    }
    return mTableIdInfos;
  }

  /**
   * The copyright text published by the service.
   *
   * @return the attribution
   */
  public final String getAttribution() {
    return mCoreArcGISFeatureServiceInfo.getAttribution();
  }

  /**
   * The canUseServiceGeodatabaseApplyEdits property indicates if the service geodatabase supports apply edits operation.
   *
   * @return the canUseServiceGeodatabaseApplyEdits property
   */
  public final ReadOnlyBooleanProperty canUseServiceGeodatabaseApplyEditsProperty() {
    // The wrapper is created on the first property request. Its initial value comes from the
    // getter, which at this point still reads the core object because the field has not been
    // assigned yet.
    if (mCanUseServiceGeodatabaseApplyEditsProperty == null) {
      mCanUseServiceGeodatabaseApplyEditsProperty = new ReadOnlyBooleanWrapper(getCanUseServiceGeodatabaseApplyEdits());
    }
    // Callers get only the read-only view, so they can observe and bind to the value but not set
    // it.
    return mCanUseServiceGeodatabaseApplyEditsProperty.getReadOnlyProperty();
  }

  /**
   * Indicates if the service geodatabase supports apply edits operation.
   *
   * @return the value of the canUseServiceGeodatabaseApplyEdits property
   */
  public final boolean getCanUseServiceGeodatabaseApplyEdits() {
    // Before any property has been requested, the value comes straight from the core object. Once
    // the wrapper exists, the value comes from the wrapper instead. Nothing in this class sets the
    // wrapper again, so it keeps the value read when the property was first requested.
    if (mCanUseServiceGeodatabaseApplyEditsProperty == null) {
      return mCoreArcGISFeatureServiceInfo.getCanUseServiceGeodatabaseApplyEdits();
    } else {
      return mCanUseServiceGeodatabaseApplyEditsProperty.get();
    }
  }

  /**
   * The description of the service.
   *
   * @return the service description.
   */
  public final String getDescription() {
    return mCoreArcGISFeatureServiceInfo.getDescription();
  }

  /**
   * Provides various documentation information about the service.
   *
   * @return {@link ServiceDocumentInfo} object that provides various documentation information about the service.
   */
  public final ServiceDocumentInfo getDocumentInfo() {
    // Converted once and kept, so later calls return the same ServiceDocumentInfo.
    if (mServiceDocumentInfo == null) {
      mServiceDocumentInfo = ServiceDocumentInfo.createFromInternal(mCoreArcGISFeatureServiceInfo.getDocumentInfo());
    }
    return mServiceDocumentInfo;
  }

  /**
   * Provides information on the editor tracking capabilities that are associated with a service.
   *
   * @return the editor tracking capabilities associated with the service.
   */
  public final EditorTrackingInfo getEditorTrackingInfo() {
    if (mEditorTrackingInfo == null) {
      mEditorTrackingInfo = EditorTrackingInfo.createFromInternal(mCoreArcGISFeatureServiceInfo.getEditorTrackingInfo());
    }
    return mEditorTrackingInfo;
  }

  /**
   * The geographic extent of the service.
   *
   * @return an {@link Envelope} object that defines the geographic extent of the service.
   */
  public final Envelope getFullExtent() {
    // The full and initial extents are cached in separate fields and read from different core
    // getters.
    if (mFullExtent == null) {
      mFullExtent = Envelope
          .createFromInternal(mCoreArcGISFeatureServiceInfo.getFullExtent());
    }
    return mFullExtent;
  }

  /**
   * The initial extent of the service.
   *
   * @return an {@link Envelope} object that describes the service's initial extent.
   */
  public final Envelope getInitialExtent() {
    if (mInitialExtent == null) {
      mInitialExtent = Envelope
          .createFromInternal(mCoreArcGISFeatureServiceInfo.getInitialExtent());
    }
    return mInitialExtent;
  }

  /**
   * The maximum number of records that can be returned by 1 query.
   *
   * @return the max record count
   */
  public final long getMaxRecordCount() {
    return mCoreArcGISFeatureServiceInfo.getMaxRecordCount();
  }

  /**
   * Indicates whether true curve updates are only allowed by true curve clients.
   *
   * @return True if only true curve clients may update true curves. False otherwise.
   */
  public final boolean isOnlyAllowTrueCurveUpdatesByTrueCurveClients() {
    return mCoreArcGISFeatureServiceInfo.getOnlyAllowTrueCurveUpdatesByTrueCurveClients();
  }

  /**
   * Returns a {@link FeatureServiceCapabilities} object which specifies which operations are allowed on all layers in
   * the feature service.
   *
   * @return a {@link FeatureServiceCapabilities} object which specifies which operations are allowed on all layers in
   * the feature service.
   */
  public final FeatureServiceCapabilities getFeatureServiceCapabilities() {
    // Service-wide capabilities are converted once and reused on later calls.
    if (mFeatureServiceCapabilities == null) {
      mFeatureServiceCapabilities = FeatureServiceCapabilities.createFromInternal(mCoreArcGISFeatureServiceInfo
          .getFeatureServiceCapabilities());
    }
    return mFeatureServiceCapabilities;
  }

  /**
   * The description of the feature service.
   *
   * @return the description of the feature service.
   */
  public final String getServiceDescription() {
    return mCoreArcGISFeatureServiceInfo.getServiceDescription();
  }

  /**
   * The spatial reference of the service.
   *
   * @return the {@link SpatialReference} for the service
   */
  public final SpatialReference getSpatialReference() {
    // The spatial reference is converted on first use only. A null result is retried on the next
    // call.
    if (mSpatialReference == null) {
      mSpatialReference = SpatialReference.createFromInternal(mCoreArcGISFeatureServiceInfo.getSpatialReference());
    }
    return mSpatialReference;
  }

  /**
   * Returns the {@link SyncCapabilities} object
   * which will provide details about synchronization functionality
   * supported by the server.
   *
   * @return the SyncCapabilities object, or `null` if not set.
   */
  public final SyncCapabilities getSyncCapabilities() {
    // The documentation allows null here. In that case the field stays null, and the core object
    // is queried again on every call.
    if (mSyncCapabilities == null) {
      mSyncCapabilities = SyncCapabilities.createFromInternal(
          mCoreArcGISFeatureServiceInfo.getSyncCapabilities());
    }
    return mSyncCapabilities;
  }

  /**
   * The unit used by the feature service for measurements.
   *
   * @return a unit
   */
  public final Unit getUnit() {
    // The unit is converted once and cached. The version and description strings, by contrast, are
    // read from the core object on every call.
    if (mUnit == null) {
      mUnit = CoreTypeConverterUtil.convertToPublic(mCoreArcGISFeatureServiceInfo.getUnit());
    }
    return mUnit;
  }

  /**
   * The version of the server on which the feature service resides.
   *
   * @return the ArcGIS Server version
   */
  public final String getVersion() {
    return mCoreArcGISFeatureServiceInfo.getVersion();
  }

  /**
   * If the service has Z values, the Z-coordinate default value.
   *
   * @return default z
   */
  public final double getZDefault() {
    return mCoreArcGISFeatureServiceInfo.getZDefault();
  }

  /**
   * If true, Z-values can be added when features are edited.
   *
   * @return if enabled
   */
  public final boolean isZDefaultsEnabled() {
    return mCoreArcGISFeatureServiceInfo.getZDefaultsEnabled();
  }

  /**
   * Indicates whether the feature service allows geometry updates.
   *
   * @return True if the feature service allows geometry updates. False otherwise.
   */
  public final boolean isAllowGeometryUpdates() {
    return mCoreArcGISFeatureServiceInfo.getAllowGeometryUpdates();
  }

  /**
   * Indicates whether the feature service allows true curve updates.
   *
   * @return True if true curve updates are allowed. False otherwise.
   */
  public final boolean isAllowTrueCurvesUpdates() {
    return mCoreArcGISFeatureServiceInfo.getAllowTrueCurvesUpdates();
  }

  /**
   * Indicates if the feature service has static data.
   *
   * @return True if the service has static data. False otherwise.
   */
  public final boolean hasStaticData() {
    return mCoreArcGISFeatureServiceInfo.getHasStaticData();
  }

  /**
   * Indicates if the feature service has versioned data.
   *
   * @return True if the service has versioned data. False otherwise.
   */
  public final boolean hasVersionedData() {
    return mCoreArcGISFeatureServiceInfo.getHasVersionedData();
  }

  /**
   * Indicates if the service supports disconnected editing.
   *
   * @return True if the service supports disconnected editing. False otherwise.
   */
  public final boolean isSupportsDisconnectedEditing() {
    return mCoreArcGISFeatureServiceInfo.getSupportsDisconnectedEditing();
  }

  /**
   * Returns a value indicating whether the feature service supports true curves.
   *
   * @return True if the service supports true curves. False otherwise.
   */
  public final boolean isSupportsTrueCurve() {
    return mCoreArcGISFeatureServiceInfo.getSupportsTrueCurve();
  }

  /**
   * Specifies whether sync is enabled for the feature service.
   *
   * @return True if the service supports sync. False otherwise.
   */
  public final boolean isSyncEnabled() {
    return mCoreArcGISFeatureServiceInfo.getSyncEnabled();
  }

  /**
   * Returns the URL to the feature service from which this {@link ArcGISFeatureServiceInfo} was loaded.
   *
   * @return the Url
   */
  public final String getUrl() {
    return mCoreArcGISFeatureServiceInfo.getURL();
  }

  /**
   * Returns the underlying internal SDK object for this {@link ArcGISFeatureServiceInfo}.
   * <p>
   * Note: This method is for internal use only.
   *
   * @return the CoreArcGISFeatureServiceInfo
   */
  public final CoreArcGISFeatureServiceInfo getInternal() {
    // Returns the exact core object held since construction. No copy is made here.
    return mCoreArcGISFeatureServiceInfo;
  }
}
