package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.arcgisservices.FeatureServiceSessionType;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreLoadSettings;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.FeatureTilingMode;

/**
 * Contains load settings that control how the map adds, displays, and accesses its data.
 */
public final class LoadSettings {

  /**
   * Every getter and setter reads or writes this core object directly, so no value is cached on
   * the Java side and changes made through getInternal() show up here at once.
   */
  private final CoreLoadSettings mCoreLoadSettings;

  /**
   * Creates an empty instance.
   */
  public LoadSettings() {
    // The public constructor always wraps a new core object, so an instance built this way never
    // shares state with another.
    this(new CoreLoadSettings());
  }

  /**
   * Only createFromInternal uses this wrapper constructor, after it has already turned a null core
   * object away, so the field is never null.
   */
  private LoadSettings(CoreLoadSettings loadSettings) {
    mCoreLoadSettings = loadSettings;
  }

  /**
   * Sets the preferred rendering mode for point feature layers as they are added to a map. This value will be used for
   * feature layers as they are loaded from items and added to the map.
   *
   * @param mode the preferred rendering mode for point feature layers
   */
  public final void setPreferredPointFeatureRenderingMode(FeatureLayer.RenderingMode mode) {
    // A null mode is rejected here before conversion, and the check names "renderingMode" so that
    // the point, polyline and polygon setters all report the same parameter name.
    Check.throwIfNull(mode, "renderingMode");
    mCoreLoadSettings.setPreferredPointFeatureRenderingMode(CoreTypeConverterUtil.convertToInternal(mode));
  }

  /**
   * Gets the default rendering mode that controls how point features are rendered for feature layers as they are added
   * to a map.
   *
   * @return the default rendering mode for point feature layers
   */
  public final FeatureLayer.RenderingMode getPreferredPointFeatureRenderingMode() {
    // The core value is converted back to the public enum on every call, so the result always
    // reflects the current core state.
    return CoreTypeConverterUtil.convertToPublic(mCoreLoadSettings.getPreferredPointFeatureRenderingMode());
  }

  /**
   * Sets the preferred rendering mode for polyline feature layers as they are added to a map.
   *
   * @param mode the preferred rendering mode for line feature layers
   */
  public final void setPreferredPolylineFeatureRenderingMode(FeatureLayer.RenderingMode mode) {
    Check.throwIfNull(mode, "renderingMode");
    mCoreLoadSettings.setPreferredPolylineFeatureRenderingMode(CoreTypeConverterUtil.convertToInternal(mode));
  }

  /**
   * Gets the default rendering mode that controls how polyline features are rendered for feature layers as they are
   * added to a map.
   *
   * @return the default rendering mode for line feature layers
   */
  public final FeatureLayer.RenderingMode getPreferredPolylineFeatureRenderingMode() {
    return CoreTypeConverterUtil.convertToPublic(mCoreLoadSettings.getPreferredPolylineFeatureRenderingMode());
  }

  /**
   * Sets the preferred rendering mode for polygon feature layers as they are added to a map.
   *
   * @param mode the preferred rendering mode for polygon feature layers
   */
  public final void setPreferredPolygonFeatureRenderingMode(FeatureLayer.RenderingMode mode) {
    Check.throwIfNull(mode, "renderingMode");
    mCoreLoadSettings.setPreferredPolygonFeatureRenderingMode(CoreTypeConverterUtil.convertToInternal(mode));
  }

  /**
   * Gets the default rendering mode that controls how polygon features are rendered for feature layers as they are
   * added to a map.
   *
   * @return the default rendering mode for polygon feature layers
   */
  public final FeatureLayer.RenderingMode getPreferredPolygonFeatureRenderingMode() {
    return CoreTypeConverterUtil.convertToPublic(mCoreLoadSettings.getPreferredPolygonFeatureRenderingMode());
  }

  /**
   * Whether maps should be loaded in 'advanced symbology' mode.
   *
   * @return true if advanced symbology is used
   */
  public final boolean isUseAdvancedSymbology() {
    return mCoreLoadSettings.getUseAdvancedSymbology();
  }

  /**
   * Sets whether to use 'advanced symbology' when loading a map.
   *
   * @see #isUseAdvancedSymbology()
   */
  public final void setUseAdvancedSymbology(boolean advancedSymbologyState) {
    // Unlike the enum setters there is no null check, because a primitive boolean cannot be null.
    mCoreLoadSettings.setUseAdvancedSymbology(advancedSymbologyState);
  }

  /**
   * Gets the auto-load feature mode for the service feature tables used in layers created from portal items.
   *
   * @return the request mode for the service feature tables
   */
  public final ServiceFeatureTable.FeatureRequestMode getFeatureRequestMode() {
    return CoreTypeConverterUtil.convertToPublic(mCoreLoadSettings.getFeatureRequestMode());
  }

  /**
   * Sets the auto-load feature mode for the service feature tables used in layers created from portal items.
   *
   * @param mode the feature request mode for the service feature tables used in layers created from portal items
   */
  public final void setFeatureRequestMode(ServiceFeatureTable.FeatureRequestMode mode) {
    // Null is rejected before conversion, so the core object only ever receives a converted,
    // non-null request mode.
    Check.throwIfNull(mode, "featureRequestMode");
    mCoreLoadSettings.setFeatureRequestMode(CoreTypeConverterUtil.convertToInternal(mode));
  }

  /**
   * Gets the service session type that controls the creation of a feature service for feature layers created
   * from portal items.
   *
   * @return the session type that is used when creating a feature service
   */
  public final FeatureServiceSessionType getFeatureServiceSessionType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreLoadSettings.getFeatureServiceSessionType());
  }

  /**
   * Sets the service session type that controls the creation of a feature service for feature layers created
   * from portal items.
   *
   * @param featureServiceSessionType the service session type that should be used when creating a feature service
   */
  public final void setFeatureServiceSessionType(FeatureServiceSessionType featureServiceSessionType) {
    Check.throwIfNull(featureServiceSessionType, "featureServiceSessionType");
    // The public session type is converted to its internal form here; null was already rejected on
    // the line above.
    mCoreLoadSettings.setFeatureServiceSessionType(CoreTypeConverterUtil.convertToInternal(featureServiceSessionType));
  }

  /**
   * Gets the {@link FeatureTilingMode}.
   *
   * @return the FeatureTilingMode
   */
  public final FeatureTilingMode getFeatureTilingMode() {
    return CoreTypeConverterUtil.convertToPublic(mCoreLoadSettings.getFeatureTilingMode());
  }

  /**
   * Sets the {@link FeatureTilingMode}.
   *
   * @param mode the FeatureTilingMode
   */
  public final void setFeatureTilingMode(FeatureTilingMode mode) {
    Check.throwIfNull(mode, "featureTilingMode");
    mCoreLoadSettings.setFeatureTilingMode(CoreTypeConverterUtil.convertToInternal(mode));
  }

  /**
   * Returns null for a null core object, so callers can pass through an absent core value without
   * checking it first.
   */
  public static LoadSettings createFromInternal(CoreLoadSettings coreLoadSettings) {
    if (coreLoadSettings != null) {
      return new LoadSettings(coreLoadSettings);
    }
    return null;
  }

  /**
   * Gets the internal core object.
   *
   * @return the underlying core object
   */
  public final CoreLoadSettings getInternal() {
    // This returns the live core object rather than a copy, so changes made through it are seen by
    // this wrapper.
    return mCoreLoadSettings;
  }
}
