package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.internal.jni.CoreVertexTool;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;

/**
 * A vertex tool can be used by the GeometryEditor to create and reshape multi-vertex geometry types
 * (polylines and polygons). This is done by editing existing vertices, inserting new ones, and moving
 * entire parts (ring in a polygon or path in a polyline).
 */
@SuppressWarnings("WeakerAccess")
public final class VertexTool extends GeometryEditorTool {

  private final CoreVertexTool mCoreVertexTool;

  /**
   * Once created, this property owns the configuration value; before that, mConfiguration caches
   * it.
   */
  private ObjectProperty<InteractionConfiguration> mConfigurationProperty;
  private InteractionConfiguration mConfiguration;

  public static VertexTool createFromInternal(CoreVertexTool coreVertexTool) {
    if (coreVertexTool == null) {
      return null;
    }

    return new VertexTool(coreVertexTool);
  }

  private VertexTool(CoreVertexTool coreVertexTool) {
    super(coreVertexTool);
    mCoreVertexTool = coreVertexTool;
  }

  /**
   * Default constructor.
   */
  public VertexTool() {
    this(createCore());
  }

  private static CoreVertexTool createCore() {
    return new CoreVertexTool();
  }

  /**
   * A property representing the configurable vertex tool options that control the behaviour of interactive
   * editing with the vertex tool. The configuration can be edited to control how the geometry editor behaves
   * when tapping an existing vertex, inserting vertices and moving parts.
   * <p>
   * Each individual interaction associates a {@link GestureForExistingPart} and {@link GestureForNewPart} to
   * specify the type of gesture to use for the given interaction.
   *
   * @return a property representing the configurable vertex tool options that control the behaviour of
   * interactive editing with the vertex tool.
   */
  public final ObjectProperty<InteractionConfiguration> configurationProperty() {
    if (mConfigurationProperty == null) {
      // Seeded from getConfiguration so any cached or core configuration carries over; the setter
      // callback forwards each new value to the core tool.
      mConfigurationProperty = new NonNullableObjectProperty<>(getConfiguration(),
        "configuration",
        interactionConfiguration -> mCoreVertexTool.setConfiguration(interactionConfiguration.getInternal()));
    }
    return mConfigurationProperty;
  }

  /**
   * Gets and sets the configurable vertex tool options that control the behaviour of interactive
   * editing with the vertex tool. The configuration can be edited to control how the geometry editor behaves
   * when tapping an existing vertex, inserting vertices and moving parts.
   * <p>
   * Each individual interaction associates a {@link GestureForExistingPart} and {@link GestureForNewPart} to
   * specify the type of gesture to use for the given interaction.
   * <p>
   * Use {@link #setConfiguration(InteractionConfiguration) setConfiguration(interactionConfiguration)} to
   * override the current interaction configuration.
   */
  public final InteractionConfiguration getConfiguration() {
    if (mConfigurationProperty == null) {
      if (mConfiguration == null) {
        // Wrapped from the core configuration on first read and cached, so repeated reads return
        // the same object.
        mConfiguration = InteractionConfiguration.createFromInternal(mCoreVertexTool.getConfiguration());
      }
      return mConfiguration;
    } else {
      return mConfigurationProperty.get();
    }
  }

  public final void setConfiguration(InteractionConfiguration interactionConfiguration) {
    // A null configuration is rejected before either the cache or the core tool is touched.
    Objects.requireNonNull(interactionConfiguration, Check.nullMessage("configuration"));
    if (mConfigurationProperty == null) {
      // The cache is updated together with the core tool so a later getConfiguration returns this
      // instance.
      mConfiguration = interactionConfiguration;
      mCoreVertexTool.setConfiguration(interactionConfiguration.getInternal());
    } else {
      mConfigurationProperty.set(interactionConfiguration);
    }
  }

  @Override
  public final CoreVertexTool getInternal() {
    return mCoreVertexTool;
  }

}
