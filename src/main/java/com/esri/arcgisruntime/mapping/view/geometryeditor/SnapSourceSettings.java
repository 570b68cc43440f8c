package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.internal.jni.CoreSnapSourceSettings;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.beans.property.SimpleBooleanProperty;

/**
 * Snap source settings define the settings for a specific source that can be
 * enabled or disabled and contain the desired snap behaviour for each source.
 * <p>
 * Source settings are managed by the {@link SnapSettings} for a {@link
 * GeometryEditor} and are synchronized automatically with the {@link
 * GeometryEditor#addLayerSnapSource addLayerSnapSource} and {@link
 * GeometryEditor#removeSnapSource(SnapSource) removeSnapSource} APIs. They are also
 * synced, but not created, with the {@link GeometryEditor#addGeometryAsSnapSource
 * addGeometryAsSnapSource} and {@link
 * GeometryEditor#removeSnapSource(GeometryEditorSnapSourceProvider) removeSnapSource}
 * APIs.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class SnapSourceSettings {

  // Cache of the converted source, filled on first use by getSource and not refreshed afterwards.
  private SnapSource mSource;
  private ReadOnlyObjectWrapper<SnapSource> mSourceProperty;
  private BooleanProperty mIsEnabledProperty;

  final CoreSnapSourceSettings mCoreSnapSourceSettings;

  private SnapSourceSettings(CoreSnapSourceSettings coreSnapSourceSettings) {
    mCoreSnapSourceSettings = coreSnapSourceSettings;
  }

  /**
   * A property representing whether this source is enabled or disabled
   * for use during snapping. When {@code false} no snapping will occur
   * with this source.
   *
   * @return a property representing whether this source is enabled or disabled
   * for use during snapping.
   */
  public final BooleanProperty enabledProperty() {
    if (mIsEnabledProperty == null) {
      // Seeded from the current core value so creating the property leaves the source's enabled
      // state unchanged.
      mIsEnabledProperty = new SimpleBooleanProperty(isEnabled()) {
        @Override
        protected void invalidated() {
          super.invalidated();
          // push the new value through to the core settings
          boolean newValue = get();
          // Pushes each change to the core source settings, which keeps isEnabled and the core
          // value in agreement.
          mCoreSnapSourceSettings.setIsEnabled(newValue);
        }
      };
    }
    return mIsEnabledProperty;
  }

  /**
   * Gets and sets whether this source is enabled or disabled for use during
   * snapping. When {@code false} no snapping will occur with this source.
   *
   * @return {@code true} if the source is enabled, otherwise {@code false}
   */
  public final boolean isEnabled() {
    // Without a property, the core source settings are read directly on every call.
    if (mIsEnabledProperty == null) {
      return mCoreSnapSourceSettings.getIsEnabled();
    } else {
      return mIsEnabledProperty.get();
    }
  }

  public final void setEnabled(boolean isEnabled) {
    if (mIsEnabledProperty == null) {
      mCoreSnapSourceSettings.setIsEnabled(isEnabled);
    } else {
      mIsEnabledProperty.set(isEnabled);
    }
  }

  /**
   * A property representing the source for the snap settings. This can be a feature
   * layer, raster layer, Graphics, or GraphicsOverlay.
   *
   * @return a property representing the source for the snap settings
   */
  public final ReadOnlyObjectProperty<SnapSource> sourceProperty() {
    if (mSourceProperty == null) {
      // Seeded from getSource, so the core source is converted at most once here; the wrapper is
      // never set afterwards, so the property does not track later core changes.
      mSourceProperty = new ReadOnlyObjectWrapper(getSource());
    }
    // Only the read-only view is handed out, so callers cannot replace the source.
    return mSourceProperty.getReadOnlyProperty();
  }

  /**
   * Gets the source represented by these source settings. This can be a
   * feature layer, raster layer, Graphics, or GraphicsOverlay.
   *
   * @return the source represented by these source settings
   */
  public final SnapSource getSource() {
    if (mSourceProperty == null) {
      if (mSource == null) {
        // Converted once and cached; later calls return the same public object until the property
        // is created.
        mSource = (SnapSource) CoreCollectionTypeConverterUtil.convertToPublic(mCoreSnapSourceSettings.getSource());
      }
      return mSource;
    } else {
      return mSourceProperty.get();
    }
  }

  public final CoreSnapSourceSettings getInternal() {
    return mCoreSnapSourceSettings;
  }

  // A null core object yields null rather than an instance wrapping nothing.
  public static SnapSourceSettings createFromInternal(CoreSnapSourceSettings coreSnapSourceSettings) {
    if (coreSnapSourceSettings == null) {
      return null;
    }

    return new SnapSourceSettings(coreSnapSourceSettings);
  }
}
