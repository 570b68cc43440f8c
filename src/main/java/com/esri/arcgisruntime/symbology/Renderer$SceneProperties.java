package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreRendererSceneProperties;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Describes drawing properties for {@link Renderer}.
 */
public final class Renderer$SceneProperties {

  /**
   * Maps a missing native object to null rather than an empty wrapper.
   */
  public static Renderer$SceneProperties createFromInternal(CoreRendererSceneProperties properties) {
    if (properties != null) {
      return new Renderer$SceneProperties(properties);
    }
    return null;
  }

  private final CoreRendererSceneProperties mCoreRendererSceneProperties;

  private Renderer$SceneProperties(CoreRendererSceneProperties properties) {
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
  public final void setExtrusionMode(Renderer$SceneProperties$ExtrusionMode extrusionMode) {
    // Null mode is rejected; expressions below are passed to the native object unchecked, null
    // included.
    Check.throwIfNull(extrusionMode, "extrusionMode");

    mCoreRendererSceneProperties.setExtrusionMode(CoreTypeConverterUtil.convertToInternal(extrusionMode));
  }

  /**
   * Get the extrusion mode.
   */
  public final Renderer$SceneProperties$ExtrusionMode getExtrusionMode() {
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
}
