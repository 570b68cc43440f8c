/*
 * Wraps a native fence-parameters object that refers to a graphics overlay, with an optional
 * distance, so it can be used as FenceParameters. The public constructors check the overlay for
 * null in a static createCore, pass the overlay's native object to the native constructor, and
 * then cache the given overlay. Instances made through createFromInternal have no cached overlay,
 * so getGraphicsOverlay converts the native one on first request.
 */
package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.internal.jni.CoreGraphicsOverlayFenceParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;

public class GraphicsOverlayFenceParameters extends FenceParameters {
  private final CoreGraphicsOverlayFenceParameters mCoreGraphicsOverlayFenceParameters;
  /**
   * Holds the caller's overlay when there is one, so the getter can return the same instance
   * without conversion.
   */
  private GraphicsOverlay mGraphicsOverlay;

  private GraphicsOverlayFenceParameters(CoreGraphicsOverlayFenceParameters coreGraphicsOverlayFenceParameters) {
    super(coreGraphicsOverlayFenceParameters);
    this.mCoreGraphicsOverlayFenceParameters = coreGraphicsOverlayFenceParameters;
  }

  public GraphicsOverlayFenceParameters(GraphicsOverlay graphicsOverlay) {
    this(createCore(graphicsOverlay));
    mGraphicsOverlay = graphicsOverlay;
  }

  /**
   * This is static so validation happens before the delegated constructor; a null overlay throws
   * before getInternal would be called on it.
   */
  private static CoreGraphicsOverlayFenceParameters createCore(GraphicsOverlay graphicsOverlay) {
    Check.throwIfNull(graphicsOverlay, "graphicsOverlay");
    return new CoreGraphicsOverlayFenceParameters(graphicsOverlay.getInternal());
  }

  public GraphicsOverlayFenceParameters(GraphicsOverlay graphicsOverlay, double distance) {
    this(createCore(graphicsOverlay, distance));
    mGraphicsOverlay = graphicsOverlay;
  }

  private static CoreGraphicsOverlayFenceParameters createCore(GraphicsOverlay graphicsOverlay, double distance) {
    Check.throwIfNull(graphicsOverlay, "graphicsOverlay");
    return new CoreGraphicsOverlayFenceParameters(graphicsOverlay.getInternal(), distance);
  }

  public GraphicsOverlay getGraphicsOverlay() {
    // Only reached for wrapped native objects; the converted overlay is cached for later calls.
    if (mGraphicsOverlay == null) {
      mGraphicsOverlay = GraphicsOverlay.createFromInternal(mCoreGraphicsOverlayFenceParameters.getGraphicsOverlay());
    }
    return mGraphicsOverlay;
  }

  @Override
  public CoreGraphicsOverlayFenceParameters getInternal() {
    return mCoreGraphicsOverlayFenceParameters;
  }

  /**
   * A null input gives null; otherwise the overlay is resolved lazily from the native object.
   */
  public static GraphicsOverlayFenceParameters createFromInternal(CoreGraphicsOverlayFenceParameters coreGraphicsOverlayFenceParameters) {
    if (coreGraphicsOverlayFenceParameters == null) {
      return null;
    }
    return new GraphicsOverlayFenceParameters(coreGraphicsOverlayFenceParameters);
  }
}
