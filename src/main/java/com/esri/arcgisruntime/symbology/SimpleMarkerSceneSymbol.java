package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSceneSymbol;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import javafx.scene.paint.Color;

/**
 * Marker symbol that renders all points as identical simple 3D primitive symbols.
 * <p>
 * All points drawn with a simple marker scene symbol will be rendered at the same size and colour.
 */
public final class SimpleMarkerSceneSymbol extends MarkerSceneSymbol {

  /** The style of the symbol. */
  public enum Style {
    CUBE, CONE, CYLINDER, DIAMOND, SPHERE, TETRAHEDRON
  }

  /**
   * Creates a simple marker scene symbol with the default shape, colour and size.
   */
  public SimpleMarkerSceneSymbol() {
    // With no arguments the core object supplies the default shape, colour, size and anchor.
    this(createCore());
  }

  /**
   * Creates a simple marker scene symbol with the specified shape, colour and size.
   *
   * @param style the shape of the symbol
   * @param argbColor the color of the symbol
   * @param width the width of the symbol in device independent pixels (DIPs)
   * @param height the height of the symbol in DIPs
   * @param depth the depth of the symbol in DIPs
   * @param anchorPosition the symbol's anchor point
   * @deprecated since 200.0.0
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public SimpleMarkerSceneSymbol(Style style, int argbColor, double width, double height, double depth, AnchorPosition anchorPosition) {
    this(createCore(style, ColorUtil.argbToColor(argbColor), width, height, depth, anchorPosition));
  }

  /**
   * Creates a simple marker scene symbol with the specified shape, colour and size.
   *
   * @param style the shape of the symbol
   * @param color the color of the symbol
   * @param width the width of the symbol in device independent pixels (DIPs)
   * @param height the height of the symbol in DIPs
   * @param depth the depth of the symbol in DIPs
   * @param anchorPosition the symbol's anchor point
   */
  public SimpleMarkerSceneSymbol(Style style, Color color, double width, double height, double depth, AnchorPosition anchorPosition) {
    this(createCore(style, color, width, height, depth, anchorPosition));
  }

  private static CoreSimpleMarkerSceneSymbol createCore() {
    return new CoreSimpleMarkerSceneSymbol();
  }

  /**
   * All construction paths end here; the typed field keeps the core object for getStyle and
   * setStyle.
   */
  private SimpleMarkerSceneSymbol(CoreSimpleMarkerSceneSymbol coreSimpleMarkerSceneSymbol) {
    super(coreSimpleMarkerSceneSymbol);
    mCoreSimpleMarkerSymbol = coreSimpleMarkerSceneSymbol;
  }

  /**
   * Creates a cone simple marker scene symbol with a specified colour, diameter and height.
   *
   * @param color The color of the symbol
   * @param diameter The diameter of the symbol
   * @param height The height of the symbol in DIPs
   * @return a new cone simple marker scene symbol
   * @deprecated since 200.0.0
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public static SimpleMarkerSceneSymbol createCone(int color, double diameter, double height) {
    // The int overloads pass the raw ARGB value down; it is converted only in the four-argument
    // form.
    return createCone(color, diameter, height, DEFAULT_ANCHOR_POSITION);
  }

  /**
   * Creates a cone simple marker scene symbol with a specified colour, diameter and height.
   *
   * @param color The color of the symbol
   * @param diameter The diameter of the symbol
   * @param height The height of the symbol in DIPs
   * @return a new cone simple marker scene symbol
   */
  public static SimpleMarkerSceneSymbol createCone(Color color, double diameter, double height) {
    return createCone(color, diameter, height, DEFAULT_ANCHOR_POSITION);
  }

  /**
   * Creates a cone simple marker scene symbol with a specified colour, diameter and height and an anchor position.
   *
   * @param color The color of the symbol
   * @param diameter The diameter of the symbol in DIPs
   * @param height The height of the symbol in DIPs
   * @param anchorPosition Position of the anchor point for the symbol
   * @return a new cone simple marker scene symbol
   * @deprecated since 200.0.0
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public static SimpleMarkerSceneSymbol createCone(int color, double diameter, double height, AnchorPosition anchorPosition) {
    // Only diameter is checked here; height, colour conversion and anchor are validated later in
    // createCore.
    Check.throwIfZeroOrNegative(diameter, "diameter");
    // A cone is as deep as it is wide, so diameter fills both width and depth; for example
    // diameter 10 and height 20 give width 10, height 20, depth 10.
    return create(Style.CONE, ColorUtil.argbToColor(color), diameter, height, diameter, anchorPosition);
  }

  /**
   * Creates a cone simple marker scene symbol with a specified colour, diameter and height and an anchor position.
   *
   * @param color The color of the symbol
   * @param diameter The diameter of the symbol in DIPs
   * @param height The height of the symbol in DIPs
   * @param anchorPosition Position of the anchor point for the symbol
   * @return a new cone simple marker scene symbol
   */
  public static SimpleMarkerSceneSymbol createCone(Color color, double diameter, double height, AnchorPosition anchorPosition) {
    // The Color overloads check colour here, before the diameter check, so a null colour is
    // reported even when the diameter is also invalid.
    Check.throwIfNull(color, "color");
    Check.throwIfZeroOrNegative(diameter, "diameter");
    return create(Style.CONE, color, diameter, height, diameter, anchorPosition);
  }

  /**
   * Creates a cube simple marker scene symbol with a specified colour and size and the default anchor position.
   *
   * @param color The color of the symbol
   * @param size The width and height of the symbol in DIPs
   * @return a new cube simple marker scene symbol
   * @deprecated since 200.0.0
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public static SimpleMarkerSceneSymbol createCube(int color, double size) {
    // Unlike the other deprecated int shortcuts, this converts the colour at once and goes to the
    // Color overload.
    return createCube(ColorUtil.argbToColor(color), size, DEFAULT_ANCHOR_POSITION);
  }

  /**
   * Creates a cube simple marker scene symbol with a specified colour and size and the default anchor position.
   *
   * @param color The color of the symbol
   * @param size The width and height of the symbol in DIPs
   * @return a new cube simple marker scene symbol
   */
  public static SimpleMarkerSceneSymbol createCube(Color color, double size) {
    return createCube(color, size, DEFAULT_ANCHOR_POSITION);
  }

  /**
   * Creates a cube simple marker scene symbol with a specified colour and size and an anchor position.
   *
   * @param color The color of the symbol
   * @param size The width and height of the symbol in DIPs
   * @param anchorPosition Position of the anchor point for the symbol
   * @return a new cube simple marker scene symbol
   * @deprecated since 200.0.0
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public static SimpleMarkerSceneSymbol createCube(int color, double size, SceneSymbol.AnchorPosition anchorPosition) {
    // A single size fills width, height and depth, so one positive check covers all three; size 8
    // gives an 8 x 8 x 8 cube.
    Check.throwIfZeroOrNegative(size, "size");
    return create(Style.CUBE, ColorUtil.argbToColor(color), size, size, size, anchorPosition);
  }

  /**
   * Creates a cube simple marker scene symbol with a specified colour and size and an anchor position.
   *
   * @param color The color of the symbol
   * @param size The width and height of the symbol in DIPs
   * @param anchorPosition Position of the anchor point for the symbol
   * @return a new cube simple marker scene symbol
   */
  public static SimpleMarkerSceneSymbol createCube(Color color, double size, SceneSymbol.AnchorPosition anchorPosition) {
    Check.throwIfNull(color, "color");
    Check.throwIfZeroOrNegative(size, "size");
    return create(Style.CUBE, color, size, size, size, anchorPosition);
  }

  /**
   * Creates a cylinder simple marker scene symbol with a specified colour, diameter, and height and the default anchor position.
   *
   * @param color The color of the symbol
   * @param diameter The diameter of the symbol in DIPs
   * @param height The height of the symbol in DIPs
   * @return a new cylinder simple marker scene symbol
   * @deprecated since 200.0.0
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public static SimpleMarkerSceneSymbol createCylinder(int color, double diameter, double height) {
    return createCylinder(color, diameter, height, DEFAULT_ANCHOR_POSITION);
  }

  /**
   * Creates a cylinder simple marker scene symbol with a specified colour, diameter, and height and the default anchor position.
   *
   * @param color The color of the symbol
   * @param diameter The diameter of the symbol in DIPs
   * @param height The height of the symbol in DIPs
   * @return a new cylinder simple marker scene symbol
   */
  public static SimpleMarkerSceneSymbol createCylinder(Color color, double diameter, double height) {
    return createCylinder(color, diameter, height, DEFAULT_ANCHOR_POSITION);
  }

  /**
   * Creates a cylinder simple marker scene symbol with a specified colour, diameter, and height and an anchor position.
   *
   * @param color The color of the symbol
   * @param diameter The diameter of the symbol in DIPs
   * @param height The height of the symbol in DIPs
   * @param anchorPosition Position of the anchor point for the symbol
   * @return a new cylinder simple marker scene symbol
   * @deprecated since 200.0.0
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public static SimpleMarkerSceneSymbol createCylinder(int color, double diameter, double height, AnchorPosition anchorPosition) {
    Check.throwIfZeroOrNegative(diameter, "diameter");
    // Like the cone, a cylinder uses its diameter for both width and depth, and height sets the
    // vertical extent alone.
    return create(Style.CYLINDER, ColorUtil.argbToColor(color), diameter, height, diameter, anchorPosition);
  }

  /**
   * Creates a cylinder simple marker scene symbol with a specified colour, diameter, and height and an anchor position.
   *
   * @param color The color of the symbol
   * @param diameter The diameter of the symbol in DIPs
   * @param height The height of the symbol in DIPs
   * @param anchorPosition Position of the anchor point for the symbol
   * @return a new cylinder simple marker scene symbol
   */
  public static SimpleMarkerSceneSymbol createCylinder(Color color, double diameter, double height, AnchorPosition anchorPosition) {
    Check.throwIfNull(color, "color");
    Check.throwIfZeroOrNegative(diameter, "diameter");
    return create(Style.CYLINDER, color, diameter, height, diameter, anchorPosition);
  }

  /**
   * Creates a diamond simple marker scene symbol with a specified colour and size and the default anchor position.
   *
   * @param color The color or the symbol
   * @param size The width and depth of the symbol in DIPs
   * @param height The height of the symbol in DIPs
   * @return a new diamond simple marker scene symbol
   * @deprecated since 200.0.0
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public static SimpleMarkerSceneSymbol createDiamond(int color, double size, double height) {
    return createDiamond(color, size, height, DEFAULT_ANCHOR_POSITION);
  }

  /**
   * Creates a diamond simple marker scene symbol with a specified colour and size and the default anchor position.
   *
   * @param color The color or the symbol
   * @param size The width and depth of the symbol in DIPs
   * @param height The height of the symbol in DIPs
   * @return a new diamond simple marker scene symbol
   */
  public static SimpleMarkerSceneSymbol createDiamond(Color color, double size, double height) {
    return createDiamond(color, size, height, DEFAULT_ANCHOR_POSITION);
  }

  /**
   * Creates a diamond simple marker scene symbol with a specified colour and size and an anchor position.
   *
   * @param color The color or the symbol
   * @param size The width and depth of the symbol in DIPs
   * @param height The height of the symbol in DIPs
   * @param anchorPosition Position of the anchor point for the symbol
   * @return a new diamond simple marker scene symbol
   * @deprecated since 200.0.0
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public static SimpleMarkerSceneSymbol createDiamond(int color, double size, double height, AnchorPosition anchorPosition) {
    Check.throwIfZeroOrNegative(size, "size");
    // Size fills width and depth while height is separate; size 6 and height 12 give 6 x 12 x 6.
    return create(Style.DIAMOND, ColorUtil.argbToColor(color), size, height, size, anchorPosition);
  }

  /**
   * Creates a diamond simple marker scene symbol with a specified colour and size and an anchor position.
   *
   * @param color The color or the symbol
   * @param size The width and depth of the symbol in DIPs
   * @param height The height of the symbol in DIPs
   * @param anchorPosition Position of the anchor point for the symbol
   * @return a new diamond simple marker scene symbol
   */
  public static SimpleMarkerSceneSymbol createDiamond(Color color, double size, double height, AnchorPosition anchorPosition) {
    Check.throwIfNull(color, "color");
    Check.throwIfZeroOrNegative(size, "size");
    return create(Style.DIAMOND, color, size, height, size, anchorPosition);
  }

  /**
   * Creates a spherical simple marker scene symbol with a specified colour and size and the default anchor position.
   *
   * @param color The color of the symbol
   * @param diameter The diameter of the symbol in DIPs
   * @return a new spherical simple marker scene symbol
   * @deprecated since 200.0.0
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public static SimpleMarkerSceneSymbol createSphere(int color, double diameter) {
    return createSphere(color, diameter, DEFAULT_ANCHOR_POSITION);
  }

  /**
   * Creates a spherical simple marker scene symbol with a specified colour and size and the default anchor position.
   *
   * @param color The color of the symbol
   * @param diameter The diameter of the symbol in DIPs
   * @return a new spherical simple marker scene symbol
   */
  public static SimpleMarkerSceneSymbol createSphere(Color color, double diameter) {
    return createSphere(color, diameter, DEFAULT_ANCHOR_POSITION);
  }

  /**
   * Creates a spherical simple marker scene symbol with a specified colour and size and an anchor position.
   *
   * @param color The color of the symbol
   * @param diameter The diameter of the symbol in DIPs
   * @param anchorPosition Position for the anchor point for the symbol
   * @return a new spherical simple marker scene symbol
   * @deprecated since 200.0.0
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public static SimpleMarkerSceneSymbol createSphere(int color, double diameter, SceneSymbol.AnchorPosition anchorPosition) {
    Check.throwIfZeroOrNegative(diameter, "diameter");
    // Diameter fills all three dimensions, so a sphere's height cannot differ from its width.
    return create(Style.SPHERE, ColorUtil.argbToColor(color), diameter, diameter, diameter, anchorPosition);
  }

  /**
   * Creates a spherical simple marker scene symbol with a specified colour and size and an anchor position.
   *
   * @param color The color of the symbol
   * @param diameter The diameter of the symbol in DIPs
   * @param anchorPosition Position for the anchor point for the symbol
   * @return a new spherical simple marker scene symbol
   */
  public static SimpleMarkerSceneSymbol createSphere(Color color, double diameter, SceneSymbol.AnchorPosition anchorPosition) {
    Check.throwIfNull(color, "color");
    Check.throwIfZeroOrNegative(diameter, "diameter");
    return create(Style.SPHERE, color, diameter, diameter, diameter, anchorPosition);
  }

  /**
   * Creates a tetrahedral simple marker scene symbol with a specified colour and size and the default anchor position.
   *
   * @param color The color of the symbol
   * @param size The width and depth of the symbol in DIPs
   * @param height The height of the symbol in DIPs
   * @return a new tetrahedral simple marker scene symbol
   * @deprecated since 200.0.0
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public static SimpleMarkerSceneSymbol createTetrahedron(int color, double size, double height) {
    return createTetrahedron(color, size, height, DEFAULT_ANCHOR_POSITION);
  }

  /**
   * Creates a tetrahedral simple marker scene symbol with a specified colour and size and the default anchor position.
   *
   * @param color The color of the symbol
   * @param size The width and depth of the symbol in DIPs
   * @param height The height of the symbol in DIPs
   * @return a new tetrahedral simple marker scene symbol
   */
  public static SimpleMarkerSceneSymbol createTetrahedron(Color color, double size, double height) {
    return createTetrahedron(color, size, height, DEFAULT_ANCHOR_POSITION);
  }

  /**
   * Creates a tetrahedral simple marker scene symbol with a specified colour and size and an anchor position.
   *
   * @param color The color of the symbol
   * @param size The width and depth of the symbol in DIPs
   * @param height The height of the symbol in DIPs
   * @param anchorPosition Position for the anchor point for the symbol
   * @return a new tetrahedral simple marker scene symbol
   * @deprecated since 200.0.0
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public static SimpleMarkerSceneSymbol createTetrahedron(int color, double size, double height, AnchorPosition anchorPosition) {
    Check.throwIfZeroOrNegative(size, "size");
    // As with the diamond, size fills width and depth and height is passed through separately.
    return create(Style.TETRAHEDRON, ColorUtil.argbToColor(color), size, height, size, anchorPosition);
  }

  /**
   * Creates a tetrahedral simple marker scene symbol with a specified colour and size and an anchor position.
   *
   * @param color The color of the symbol
   * @param size The width and depth of the symbol in DIPs
   * @param height The height of the symbol in DIPs
   * @param anchorPosition Position for the anchor point for the symbol
   * @return a new tetrahedral simple marker scene symbol
   */
  public static SimpleMarkerSceneSymbol createTetrahedron(Color color, double size, double height, AnchorPosition anchorPosition) {
    Check.throwIfNull(color, "color");
    Check.throwIfZeroOrNegative(size, "size");
    return create(Style.TETRAHEDRON, color, size, height, size, anchorPosition);
  }

  /**
   * Returns the style of the symbol specifying the marker shape.
   *
   * @return the style of the symbol, which is related to the shape of the symbol
   */
  public final Style getStyle() {
    // Not cached: the shape is read from the core object on every call.
    return CoreTypeConverterUtil.convertToPublic(mCoreSimpleMarkerSymbol.getStyle());
  }

  /**
   * Sets the style of the symbol specifying the symbol's marker shape.
   *
   * @param style the style of the symbol, which is related to the shape of the symbol
   */
  public final void setStyle(Style style) {
    Check.throwIfNull(style, "style");
    mCoreSimpleMarkerSymbol.setStyle(CoreTypeConverterUtil.convertToInternal(style));
  }

  public static SimpleMarkerSceneSymbol createFromInternal(CoreSimpleMarkerSceneSymbol coreSimpleMarkerSceneSymbol) {
    // Returns null for a null core symbol instead of wrapping it.
    return coreSimpleMarkerSceneSymbol != null ? new SimpleMarkerSceneSymbol(coreSimpleMarkerSceneSymbol) : null;
  }

  /**
   * Shared by all shape factories; validation happens in createCore, so invalid dimensions throw
   * before any wrapper is made.
   */
  private static SimpleMarkerSceneSymbol create(Style style, Color color, double width, double height, double depth, AnchorPosition anchorPosition) {
    CoreSimpleMarkerSceneSymbol coreSimpleMarkerSceneSymbol = createCore(style, color, width, height, depth, anchorPosition);
    return new SimpleMarkerSceneSymbol(coreSimpleMarkerSceneSymbol);
  }

  private final CoreSimpleMarkerSceneSymbol mCoreSimpleMarkerSymbol;

  /**
   * Each dimension must be strictly positive, and the anchor must not be null. The default
   * constructor skips these checks and relies on the core object's defaults.
   */
  private static CoreSimpleMarkerSceneSymbol createCore(Style style, Color color, double width, double height, double depth,
      AnchorPosition anchorPosition) {
    Check.throwIfNull(style, "style");
    Check.throwIfNull(color, "color");
    Check.throwIfZeroOrNegative(width, "width");
    Check.throwIfZeroOrNegative(height, "height");
    Check.throwIfZeroOrNegative(depth, "depth");
    Check.throwIfNull(anchorPosition, "anchorPosition");
    return new CoreSimpleMarkerSceneSymbol(CoreTypeConverterUtil.convertToInternal(style), CoreTypeConverterUtil.convertToInternal(color), width,
        height, depth, CoreTypeConverterUtil.convertToInternal(anchorPosition));
  }

}
