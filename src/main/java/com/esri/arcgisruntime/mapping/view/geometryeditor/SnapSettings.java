package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.internal.jni.CoreSnapSettings;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;

/**
 * The GeometryEditor snap settings determine how interactive snapping works in the
 * GeometryEditor when creating or editing geometries. Snapping can be enabled or
 * disabled using {@link #setEnabled(boolean)}.
 * <p>
 * Each {@link SnapSource} has its own resulting set of {@link SnapSourceSettings} that
 * define the desired snap behaviour. These can be used to filter which source
 * geometries are considered part of a layer-based source disable or enable snapping
 * for particular interactions.
 * </p>
 * <p>
 * Layer- or geometry-based snap sources are automatically added to the snap settings
 * when added to the GeometryEditor.
 * </p>
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class SnapSettings {

  // Created lazily; while null, the enabled state is read from and written to the core settings
  // directly, and once created it becomes the value that isEnabled and setEnabled go through.
  private BooleanProperty mIsEnabledProperty;

  final CoreSnapSettings mCoreSnapSettings;

  // Returns null for a null core object, so callers wrapping an optional core value get null
  // instead of an empty wrapper.
  public static SnapSettings createFromInternal(CoreSnapSettings coreSnapSettings) {
    if (coreSnapSettings == null) {
      return null;
    }

    return new SnapSettings(coreSnapSettings);
  }

  private SnapSettings(CoreSnapSettings coreSnapSettings) {
    mCoreSnapSettings = coreSnapSettings;
  }

  /**
   * Creates a snap settings instance.
   */
  public SnapSettings() {
    this(createCore());
  }

  private static CoreSnapSettings createCore() {
    return new CoreSnapSettings();
  }

  /**
   * A property representing whether snapping is enabled. If no sources in source
   * settings are enabled or the property is set to {@code false} no snapping will
   * occur.
   *
   * @return a property representing whether snapping is enabled
   */
  public final BooleanProperty enabledProperty() {
    if (mIsEnabledProperty == null) {
      // Seeded from the current core value so creating the property does not change the enabled
      // state.
      mIsEnabledProperty = new SimpleBooleanProperty(isEnabled()) {
        @Override
        protected void invalidated() {
          super.invalidated();
          // push the new value through to the core settings
          boolean newValue = get();
          // Every change to the property is written to the core settings, so the two stay in step
          // after the property exists.
          mCoreSnapSettings.setIsEnabled(newValue);
        }
      };
    }
    return mIsEnabledProperty;
  }

  /**
   * Gets and sets whether snapping is enabled. If no sources in source settings
   * are enabled or the property is set to {@code false} no snapping will
   * occur.
   */
  public final boolean isEnabled() {
    // Before the property exists the core settings hold the only copy of the value.
    if (mIsEnabledProperty == null) {
      return mCoreSnapSettings.getIsEnabled();
    } else {
      return mIsEnabledProperty.get();
    }
  }

  public final void setEnabled(boolean isEnabled) {
    if (mIsEnabledProperty == null) {
      mCoreSnapSettings.setIsEnabled(isEnabled);
    } else {
      mIsEnabledProperty.set(isEnabled);
    }
  }

  /**
   * A {@link SnapSourceSettings} list that determines which sources are currently
   * enabled for interactive snapping. Additionally, each {@code SnapSourceSettings}
   * instance contains settings for per-source snap options.
   * <p>
   * Layer- or geometry-based snap sources added to the GeometryEditor are
   * automatically populated as a {@code SnapSourceSettings} instance in this list. When a
   * source is removed from the GeometryEditor, the corresponding source settings are
   * removed.
   * <p>
   * Disable or enable a source using {@link SnapSourceSettings#setEnabled(boolean)}.
   */
  public final List<SnapSourceSettings> getSourceSettings() {
    // Builds a new unmodifiable wrapper on each call over the core source settings list; callers
    // cannot add or remove entries through it.
    return UnmodifiableListImpl.createFromInternal(mCoreSnapSettings.getSourceSettings());
  }

  public final CoreSnapSettings getInternal() {
    return mCoreSnapSettings;
  }

  public final void syncSourceSettings() {
    mCoreSnapSettings.syncSourceSettings();
  }
}
