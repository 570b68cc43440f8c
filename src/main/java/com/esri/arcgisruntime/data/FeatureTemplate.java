package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreFeatureTemplate;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;

import java.util.Collections;
import java.util.Map;

/**
 * A template for new features, containing default attributes and a set of drawing tools for organizing common edits.
 */
public final class FeatureTemplate {

  private final CoreFeatureTemplate mCoreFeatureTemplate;

  private Map<String, Object> mPrototypeAttributes;

  /**
   * @exclude
   */
  public static FeatureTemplate createFromInternal(CoreFeatureTemplate coreFeatureTemplate) {
    // Returns null for a null core template, so callers must be ready for null.
    return coreFeatureTemplate != null ? new FeatureTemplate(coreFeatureTemplate) : null;
  }

  private FeatureTemplate(CoreFeatureTemplate coreFeatureTemplate) {
    mCoreFeatureTemplate = coreFeatureTemplate;
  }

  /**
   * Enumeration of possible drawing tools for organizing sketch tools
   *
   * @see #getDrawingTool()
   */
  public enum DrawingTool {

    /**
     * Draw a new auto complete polygon.
     */
    AUTO_COMPLETE_POLYGON,

    /**
     * Draw a new circle.
     */
    CIRCLE,

    /**
     * Draw a new arrow facing down.
     */
    DOWN_ARROW,

    /**
     * Draw a new ellipse.
     */
    ELLIPSE,

    /**
     * Draws along a freehand path.
     */
    FREEHAND,

    /**
     * Draw a new arrow facing left.
     */
    LEFT_ARROW,

    /**
     * Draw a new line.
     */
    LINE,

    /**
     * No tool is specified.
     */
    NONE,

    /**
     * Draw a new point.
     */
    POINT,

    /**
     * Draw a new polygon.
     */
    POLYGON,

    /**
     * Draw a new rectangle.
     */
    RECTANGLE,

    /**
     * Draw a new arrow facing right.
     */
    RIGHT_ARROW,

    /**
     * Draw a new text symbol.
     */
    TEXT,

    /**
     * Draw a new triangle.
     */
    TRIANGLE,

    /**
     * Draw a new arrow facing up.
     */
    UP_ARROW,

    /**
     * Draw operation is unknown.
     */
    UNKNOWN
  }

  /**
   * Gets the description for the {@code FeatureTemplate}.
   *
   * @return the description
   */
  public final String getDescription() {
    return mCoreFeatureTemplate.getDescription();
  }

  /**
   * Gets the drawing tool to create new feature with.
   *
   * @return the drawing tool
   */
  public final DrawingTool getDrawingTool() {
    // The core drawing tool is converted to the public enum; UNKNOWN is the value for an operation
    // the enum cannot name.
    return CoreTypeConverterUtil.convertToPublic(mCoreFeatureTemplate.getDrawingTool());
  }

  /**
   * Gets the name for this {@code FeatureTemplate}.
   *
   * @return the name
   */
  public final String getName() {
    return mCoreFeatureTemplate.getName();
  }

  /**
   * Gets the pre-set attribute values for the feature.
   *
   * @return the dictionary of prototype attributes, where the key is the field name
   */
  public final Map<String, Object> getPrototypeAttributes() {
    if (mPrototypeAttributes == null) {
      // The map is read-only and built once; later calls return that same cached map.
      mPrototypeAttributes = Collections
          .unmodifiableMap(new DictionaryImpl<>(mCoreFeatureTemplate.getPrototypeAttributes()));
    }
    return mPrototypeAttributes;
  }

  /**
   * @exclude
   */
  public final CoreFeatureTemplate getInternal() {
    return mCoreFeatureTemplate;
  }
}
