package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.internal.jni.CoreRenderer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.realtime.DynamicEntity;
import com.esri.arcgisruntime.realtime.DynamicEntityObservation;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import com.esri.arcgisruntime.internal.jni.CoreRendererSceneProperties;

/**
 * A Renderer determines how graphics will be drawn by assigning a Symbol to each of them.
 */
public abstract class Renderer implements JsonSerializable {

  /**
   * All public state is read from and written to this native renderer; the maps below are lazily
   * built views of it.
   */
  private final CoreRenderer mCoreRenderer;
  private Map<String,Object> mUnknownJson;
  private Map<String,Object> mUnsupportedJson;
  private SceneProperties mSceneProperties;

  protected Renderer(CoreRenderer coreRenderer) {
    mCoreRenderer = coreRenderer;
  }

  public static Renderer fromJson(String json) {
    // Null and empty JSON both throw before reaching native parsing.
    Check.throwIfNullOrEmpty(json, "json");

    return CoreTypeConverterUtil.convertToPublic(CoreRenderer.fromJSON(json));
  }

  /**
   * Exports the current Renderer to a JSON string.
   *
   * @return a JSON representation of the Renderer
   */
  @Override
  public String toJson() {
    return mCoreRenderer.toJSON();
  }

  @Override
  public Map<String,Object> getUnknownJson() {
    if (mUnknownJson == null) {
      // Built once and wrapped read-only; later native changes are not reflected in the cached
      // map.
      mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreRenderer.getUnknownJSON()));
    }
    return mUnknownJson;
  }

  @Override
  public Map<String,Object> getUnsupportedJson() {
    if (mUnsupportedJson == null) {
      mUnsupportedJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreRenderer.getUnsupportedJSON()));
    }
    return mUnsupportedJson;
  }

  /**
   * Returns a symbol that best represents the specified dynamic entity.
   */
  public Symbol getSymbol(DynamicEntity dynamicEntity) {
    // Rejects null here so the native call never gets a missing internal handle.
    Objects.requireNonNull(dynamicEntity, Check.nullMessage("dynamicEntity"));

    return CoreTypeConverterUtil.convertToPublic(mCoreRenderer.getSymbolForDynamicEntity(dynamicEntity.getInternal()));
  }

  /**
   * Returns a symbol that best represents the specified dynamic entity.
   *
   * @param useAttributeOverrides whether to apply attribute overrides
   */
  public Symbol getSymbol(DynamicEntity dynamicEntity, boolean useAttributeOverrides) {
    Objects.requireNonNull(dynamicEntity, Check.nullMessage("dynamicEntity"));

    return CoreTypeConverterUtil.convertToPublic(
        mCoreRenderer.getSymbolForDynamicEntityWithAttributeOverrides(dynamicEntity.getInternal(), useAttributeOverrides));
  }

  /**
   * Returns a symbol that best represents the specified dynamic entity observation.
   */
  public Symbol getSymbol(DynamicEntityObservation dynamicEntityObservation) {
    Objects.requireNonNull(dynamicEntityObservation, Check.nullMessage("dynamicEntityObservation"));

    return CoreTypeConverterUtil.convertToPublic(
        mCoreRenderer.getSymbolForDynamicEntityObservation(dynamicEntityObservation.getInternal()));
  }

  /**
   * Returns a symbol that best represents the specified dynamic entity observation.
   *
   * @param useAttributeOverrides whether to apply attribute overrides
   */
  public Symbol getSymbol(DynamicEntityObservation dynamicEntityObservation, boolean useAttributeOverrides) {
    Objects.requireNonNull(dynamicEntityObservation, Check.nullMessage("dynamicEntityObservation"));

    return CoreTypeConverterUtil.convertToPublic(
        mCoreRenderer.getSymbolForDynamicEntityObservationWithAttributeOverrides(dynamicEntityObservation.getInternal(),
            useAttributeOverrides));
  }

  /**
   * Returns a symbol that best represents the specified feature.
   */
  public abstract Symbol getSymbol(Feature feature);

  /**
   * Returns a symbol that best represents the specified graphic.
   */
  public abstract Symbol getSymbol(Graphic graphic);

  /**
   * Returns a symbol that best represents the specified feature.
   *
   * @param useAttributeOverrides whether to apply attribute overrides
   */
  public Symbol getSymbol(Feature feature, boolean useAttributeOverrides) {
    // Unlike the dynamic entity overloads, feature and graphic use Check.throwIfNull for their
    // null checks.
    Check.throwIfNull(feature, "feature");

    return CoreTypeConverterUtil.convertToPublic(
            mCoreRenderer.getSymbolForFeatureWithAttributeOverrides(feature.getInternal(), useAttributeOverrides));
  }

  /**
   * Returns a symbol that best represents the specified graphic.
   *
   * @param useAttributeOverrides whether to apply attribute overrides
   */
  public Symbol getSymbol(Graphic graphic, boolean useAttributeOverrides) {
    Check.throwIfNull(graphic, "graphic");

    return CoreTypeConverterUtil.convertToPublic(
            mCoreRenderer.getSymbolForGraphicWithAttributeOverrides(graphic.getInternal(), useAttributeOverrides));
  }

  /**
   * Gets the type of rotation when a marker symbol uses rotation
   */
  public RotationType getRotationType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreRenderer.getRotationType());
  }

  /**
   * The type of rotation used when a marker symbol uses rotation.
   */
  public void setRotationType(RotationType rotationType) {
    // Throws IllegalArgumentException rather than the NullPointerException raised by the getSymbol
    // null checks.
    if (rotationType == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "rotationType"));
    }

    mCoreRenderer.setRotationType(CoreTypeConverterUtil.convertToInternal(rotationType));
  }

  /**
   * The expression to evaluate for a marker symbol's rotation angle.
   */
  public String getRotationExpression() {
    return mCoreRenderer.getRotationExpression();
  }

  /**
   * The expression to evaluate for a marker symbol's rotation angle.
   */
  public void setRotationExpression(String rotationExpression) {
    mCoreRenderer.setRotationExpression(rotationExpression);
  }

  /**
   * Gets the Renderer scene properties.
   */
  public SceneProperties getSceneProperties() {
    // Cached after the first call; if the native renderer has no scene properties this stays null
    // and is fetched again next time.
    if (mSceneProperties == null) {
      mSceneProperties = SceneProperties.createFromInternal(mCoreRenderer.getSceneProperties());
    }

    return mSceneProperties;
  }

  /**
   * Gets the internal delegate.
   * <p>
   * This should only be used by internal code.
   */
  public CoreRenderer getInternal() {
    return mCoreRenderer;
  }

  /**
   * Describes drawing properties for {@link Renderer}.
   */
  public static final class SceneProperties {

    /**
     * Maps a missing native object to null rather than an empty wrapper.
     */
    public static SceneProperties createFromInternal(CoreRendererSceneProperties properties) {
      if (properties != null) {
        return new SceneProperties(properties);
      }
      return null;
    }

    private final CoreRendererSceneProperties mCoreRendererSceneProperties;

    private SceneProperties(CoreRendererSceneProperties properties) {
      mCoreRendererSceneProperties = properties;
    }

    /**
     * Set the extrusion attribute expression.
     */
    public final void setExtrusionExpression(String expression) {
      mCoreRendererSceneProperties.setExtrusionExpression(expression);
    }

    /**
     * Get the extrusion attribute expression.
     */
    public final String getExtrusionExpression() {
      return mCoreRendererSceneProperties.getExtrusionExpression();
    }

    /**
     * Set the extrusion mode.
     */
    public final void setExtrusionMode(ExtrusionMode extrusionMode) {
      // Null mode is rejected; expressions below are passed to the native object unchecked, null
      // included.
      Check.throwIfNull(extrusionMode, "extrusionMode");

      mCoreRendererSceneProperties.setExtrusionMode(CoreTypeConverterUtil.convertToInternal(extrusionMode));
    }

    /**
     * Get the extrusion mode.
     */
    public final ExtrusionMode getExtrusionMode() {
      return CoreTypeConverterUtil.convertToPublic(mCoreRendererSceneProperties.getExtrusionMode());
    }

    /**
     * Set the heading expression.
     */
    public final void setHeadingExpression(String expression) {
      mCoreRendererSceneProperties.setHeadingExpression(expression);
    }

    /**
     * Get the heading expression.
     */
    public final String getHeadingExpression() {
      return mCoreRendererSceneProperties.getHeadingExpression();
    }

    /**
     * Set the pitch expression.
     */
    public final void setPitchExpression(String expression) {
      mCoreRendererSceneProperties.setPitchExpression(expression);
    }

    /**
     * Get the pitch expression.
     */
    public final String getPitchExpression() {
      return mCoreRendererSceneProperties.getPitchExpression();
    }

    /**
     * Set the roll expression.
     */
    public final void setRollExpression(String expression) {
      mCoreRendererSceneProperties.setRollExpression(expression);
    }

    /**
     * Get the roll expression.
     */
    public final String getRollExpression() {
      return mCoreRendererSceneProperties.getRollExpression();
    }

    public final CoreRendererSceneProperties getInternal() {
      return mCoreRendererSceneProperties;
    }

    /**
     * Describes how a 2D geometry is extruded.
     */
    public enum ExtrusionMode {

      /**
       * An absolute height value.
       */
      ABSOLUTE_HEIGHT,

      /**
       * The base height.
       */
      BASE_HEIGHT,

      /**
       * The maximum z-value.
       */
      MAXIMUM,

      /**
       * The minimum z-value.
       */
      MINIMUM,

      /**
       * Indicates no extrusion.
       */
      NONE;
    }
  }
}
