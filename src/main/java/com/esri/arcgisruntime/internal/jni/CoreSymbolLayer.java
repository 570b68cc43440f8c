/*
 * Wraps a native symbol layer behind a long handle and exposes its enabled and color-locked flags,
 * its type, cloning and equality through static native calls. createFromHandle asks the native
 * side for the layer's type code and passes the handle to the matching wrapper class's factory, so
 * callers get the most specific wrapper. Each instance owns its handle until dispose or
 * finalization destroys it once and sets it to zero.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSymbolLayer {
  /**
   * Set by the first disposal, so nativeDestroy cannot run twice when both dispose and the
   * finalizer reach disposeInner.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Zero means no native object, and disposal resets it to zero.
   */
  protected long mHandle;

  /**
   * Returns null for handle 0. Otherwise the native type code picks the factory: code 7 maps to
   * SOLIDFILLSYMBOLLAYER and a CoreSolidFillSymbolLayer. Codes outside the enum throw in
   * fromValue, and UNKNOWN (-1) reaches default and throws.
   */
  public static CoreSymbolLayer createFromHandle(long handle) {
    CoreSymbolLayer object = null;

    if (handle != 0) {
      CoreSymbolLayerType type = CoreSymbolLayerType.fromValue(nativeGetObjectType(handle));

      switch (type) {
        case FILLSYMBOLLAYER:
          object = CoreFillSymbolLayer.createCoreFillSymbolLayerFromHandle(handle);
          break;
        case HATCHFILLSYMBOLLAYER:
          object = CoreHatchFillSymbolLayer.createCoreHatchFillSymbolLayerFromHandle(handle);
          break;
        case MARKERSYMBOLLAYER:
          object = CoreMarkerSymbolLayer.createCoreMarkerSymbolLayerFromHandle(handle);
          break;
        case MATERIALFILLSYMBOLLAYER:
          object = CoreMaterialFillSymbolLayer.createCoreMaterialFillSymbolLayerFromHandle(handle);
          break;
        case PICTUREFILLSYMBOLLAYER:
          object = CorePictureFillSymbolLayer.createCorePictureFillSymbolLayerFromHandle(handle);
          break;
        case PICTUREMARKERSYMBOLLAYER:
          object = CorePictureMarkerSymbolLayer.createCorePictureMarkerSymbolLayerFromHandle(handle);
          break;
        case SOLIDFILLSYMBOLLAYER:
          object = CoreSolidFillSymbolLayer.createCoreSolidFillSymbolLayerFromHandle(handle);
          break;
        case SOLIDSTROKESYMBOLLAYER:
          object = CoreSolidStrokeSymbolLayer.createCoreSolidStrokeSymbolLayerFromHandle(handle);
          break;
        case STROKESYMBOLLAYER:
          object = CoreStrokeSymbolLayer.createCoreStrokeSymbolLayerFromHandle(handle);
          break;
        case SYMBOLLAYER:
          object = createCoreSymbolLayerFromHandle(handle);
          break;
        case VECTORMARKERSYMBOLLAYER:
          object = CoreVectorMarkerSymbolLayer.createCoreVectorMarkerSymbolLayerFromHandle(handle);
          break;
        default:
          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
      }
    }

    return object;
  }

  /**
   * The protected constructor leaves the handle at zero, so the new wrapper adopts the given
   * handle and becomes its owner; handle 0 yields null.
   */
  public static CoreSymbolLayer createCoreSymbolLayerFromHandle(long handle) {
    CoreSymbolLayer coreSymbolLayer = null;

    if (handle != 0L) {
      coreSymbolLayer = new CoreSymbolLayer();
      if (coreSymbolLayer.getHandle() != 0L) {
        nativeDestroy(coreSymbolLayer.getHandle());
      }
      coreSymbolLayer.setHandle(handle);

    }

    return coreSymbolLayer;
  }

  protected CoreSymbolLayer () {
  }

  public long getHandle() {
    return mHandle;
  }

  public boolean getColorLocked() {
    return nativeGetColorLocked(getHandle());
  }

  public void setColorLocked(boolean value) {
    nativeSetColorLocked(getHandle(), value);
  }

  public boolean getEnabled() {
    return nativeGetEnabled(getHandle());
  }

  public void setEnabled(boolean value) {
    nativeSetEnabled(getHandle(), value);
  }

  public CoreSymbolLayerType getObjectType() {
    return CoreSymbolLayerType.fromValue(nativeGetObjectType(getHandle()));
  }

  /**
   * The native copy's handle goes through createFromHandle, so the clone gets the wrapper subclass
   * that matches its native type.
   */
  @Override
  public CoreSymbolLayer clone() {
    return CoreSymbolLayer.createFromHandle(nativeClone(getHandle()));
  }

  /**
   * This overloads Object.equals rather than overriding it, so it runs only when the argument is
   * typed as CoreSymbolLayer. A null argument reaches the native comparison as handle 0.
   */
  public boolean equals (CoreSymbolLayer layer) {
    return nativeEquals(getHandle(), layer != null ? layer.getHandle() : 0L);
  }

  private static native long nativeClone(long nativeHandle);

  protected static native void nativeDestroy(long nativeHandle);

  private static native boolean nativeEquals(long nativeHandle, long layer);

  private static native boolean nativeGetColorLocked(long nativeHandle);

  private static native boolean nativeGetEnabled(long nativeHandle);

  private static native int nativeGetObjectType(long nativeHandle);

  private static native void nativeSetColorLocked(long nativeHandle, boolean value);

  private static native void nativeSetEnabled(long nativeHandle, boolean value);

  /**
   * Catching Exception lets super.finalize still run; the failure is printed to standard error
   * instead of being thrown.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSymbolLayer.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0L);
    }
  }

  /**
   * Runs when the class is initialized, before any of its native methods can be called.
   */
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }
}
