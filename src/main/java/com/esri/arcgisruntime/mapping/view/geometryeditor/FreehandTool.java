package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.internal.jni.CoreFreehandTool;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;

/**
 * Geometry editor tool for editing by drawing.
 */
public final class FreehandTool extends GeometryEditorTool {

  /**
   * The core object is kept in its own field typed as CoreFreehandTool, so getInternal can return
   * the narrower type without a cast.
   */
  private final CoreFreehandTool mCoreFreehandTool;
  private InteractionConfiguration mConfiguration;
  private ObjectProperty<InteractionConfiguration> mConfigurationProperty;

  /**
   * Initializes a new editor tool.
   *
   * @param coreFreehandTool internal core object
   */
  private FreehandTool(CoreFreehandTool coreFreehandTool) {
    super(coreFreehandTool);
    mCoreFreehandTool = coreFreehandTool;
  }

  /**
   * Constructs a FreehandTool geometry editor tool.
   */
  public FreehandTool() {
    this(createCore());
  }

  /**
   * Creates an internal core {@code CoreFreehandTool} object.
   *
   * @return created core object
   */
  private static CoreFreehandTool createCore() {
    return new CoreFreehandTool();
  }

  /**
   * Configuration parameters to control how interaction is interpreted when editing.
   *
   * @return the InteractionConfiguration property
   */
  public final ObjectProperty<InteractionConfiguration> configurationProperty() {
    // The property is created lazily and seeded from getConfiguration, so a value set earlier
    // through setConfiguration carries over; after this point the property, not mConfiguration,
    // holds the value.
    if (mConfigurationProperty == null) {
      mConfigurationProperty = new NonNullableObjectProperty<>(
        getConfiguration(), "configuration", configuration -> mCoreFreehandTool.setConfiguration(configuration.getInternal()));
    }
    return mConfigurationProperty;
  }

  /**
   * Returns the configuration parameters to control how interaction is interpreted when editing.
   *
   * @return InteractionConfiguration
   */
  public final InteractionConfiguration getConfiguration() {
    // Until the property exists, mConfiguration caches the wrapper, so repeated calls return the
    // same object instead of converting the core value each time.
    if (mConfigurationProperty == null) {
      if (mConfiguration == null) {
        mConfiguration = InteractionConfiguration.createFromInternal(mCoreFreehandTool.getConfiguration());
      }
      return mConfiguration;
    }
    else {
      return mConfigurationProperty.get();
    }
  }

  /**
   * Sets {@code configuration} to define the configuration parameters to control how interaction is interpreted
   * when editing.
   *
   * @param configuration InteractionConfiguration
   * @throws NullPointerException if {@code configuration} is {@code null}
   */
  public final void setConfiguration(InteractionConfiguration configuration) {
    Objects.requireNonNull(configuration, Check.nullMessage("configuration"));
    // Once the property exists, setting goes through it so listeners fire and its change callback
    // pushes the value to the core object; writing the core directly here would leave the property
    // stale.
    if (mConfigurationProperty == null) {
      mConfiguration = configuration;
      mCoreFreehandTool.setConfiguration(configuration.getInternal());
    }
    else {
      mConfigurationProperty.set(configuration);
    }
  }

  /**
   * Returns the internal core type.
   *
   * @return internal object
   */
  @Override
  public final CoreFreehandTool getInternal() {
    return mCoreFreehandTool;
  }

  /**
   * Creates a new public object see {@link #getInternal} for details.
   *
   * @param coreFreehandTool internal core object
   * @return public object
   */
  public static FreehandTool createFromInternal(CoreFreehandTool coreFreehandTool) {
    // A null core object maps to null rather than to a wrapper around nothing.
    return coreFreehandTool == null ? null : new FreehandTool(coreFreehandTool);
  }
}
