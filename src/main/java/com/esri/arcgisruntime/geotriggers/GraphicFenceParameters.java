/*
 * Wraps a native fence-parameters object that holds graphics and an optional distance, so it can
 * be used wherever FenceParameters is expected. Each public constructor builds the native object
 * in a static createCore helper, which checks the graphics for null before any superclass
 * constructor runs, and then passes it to the private constructor that stores it. The graphics
 * list is built from the native object's collection, either in the single-argument constructor or
 * on the first getGraphics call, and is then cached.
 */
package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.internal.jni.CoreGraphicFenceParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.mapping.view.Graphic;

import java.util.List;

public final class GraphicFenceParameters extends FenceParameters {
  private final CoreGraphicFenceParameters mCoreGraphicFenceParameters;
  /**
   * Stays null after the two distance constructors and createFromInternal, so getGraphics builds
   * it on first use.
   */
  private List<Graphic> mGraphics;

  private GraphicFenceParameters(CoreGraphicFenceParameters coreGraphicFenceParams) {
    super(coreGraphicFenceParams);
    mCoreGraphicFenceParameters = coreGraphicFenceParams;
  }

  public GraphicFenceParameters(Iterable<Graphic> graphics) {
    this(createCore(graphics));
    mGraphics = new ListImpl<Graphic>(mCoreGraphicFenceParameters.getGraphics());
  }

  /**
   * This is static so the null check and the array conversion can run inside the this(...)
   * argument, because no instance code may run before the delegated constructor.
   */
  private static CoreGraphicFenceParameters createCore(Iterable<Graphic> graphics) {
    Check.throwIfNull(graphics, "graphics");
    return new CoreGraphicFenceParameters(CoreCollectionTypeConverterUtil.convertToInternalArray(graphics, Graphic.class));
  }

  public GraphicFenceParameters(Iterable<Graphic> graphics, double distance) {
    this(createCore(graphics, distance));
  }

  private static CoreGraphicFenceParameters createCore(Iterable<Graphic> graphics, double distance) {
    Check.throwIfNull(graphics, "graphics");
    return new CoreGraphicFenceParameters(CoreCollectionTypeConverterUtil.convertToInternalArray(graphics, Graphic.class), distance);
  }

  public GraphicFenceParameters(double distance) {
    this(createCore(distance));
  }

  /**
   * No graphics are passed in, so the native object starts from the distance alone.
   */
  private static CoreGraphicFenceParameters createCore(double distance) {
    return new CoreGraphicFenceParameters(distance);
  }

  public final List<Graphic> getGraphics() {
    // Lazy path for instances whose list was not built at construction; later calls return the
    // same cached list.
    if (mGraphics == null) {
      mGraphics = new ListImpl<Graphic>(mCoreGraphicFenceParameters.getGraphics());
    }

    return mGraphics;
  }

  @Override
  public final CoreGraphicFenceParameters getInternal() {
    return mCoreGraphicFenceParameters;
  }

  /**
   * A null input gives null; otherwise the native object is wrapped without a graphics list.
   */
  public static GraphicFenceParameters createFromInternal(CoreGraphicFenceParameters coreGraphicFenceParameters) {
    if (coreGraphicFenceParameters == null) {
      return null;
    }
    return new GraphicFenceParameters(coreGraphicFenceParameters);
  }
}
