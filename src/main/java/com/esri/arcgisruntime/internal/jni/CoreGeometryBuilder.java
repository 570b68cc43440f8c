/*
 * Wraps a native geometry builder handle in Java. The static factories read the native object type
 * and hand the handle to the matching subclass factory, so callers get a typed builder. Property
 * getters pass the current handle to native calls, and any handles that come back are wrapped
 * again. Native memory is released by dispose or by the finalizer, and an atomic flag makes sure
 * the native destroy runs at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeometryBuilder {

  // Factory method

  public static CoreGeometryBuilder createFromHandle(long handle) {
    CoreGeometryBuilder item = null;

    // A handle of 0 skips the native type query, and the method returns null.
    if (handle != 0) {
      // The native object type decides which subclass wraps the handle; fromValue throws
      // UnsupportedOperationException for an integer that has no matching constant.
      CoreGeometryBuilderType geometryType = CoreGeometryBuilderType.fromValue(nativeGetObjectType(handle));

      switch (geometryType) {
        case ENVELOPEBUILDER: {
          item = CoreEnvelopeBuilder.createCoreEnvelopeBuilderFromHandle(handle);
        }
        break;
        case MULTIPOINTBUILDER: {
          item = CoreMultipointBuilder.createCoreMultipointBuilderFromHandle(handle);
        }
        break;
        case POINTBUILDER: {
          item = CorePointBuilder.createCorePointBuilderFromHandle(handle);
        }
        break;
        case POLYGONBUILDER: {
          item = CorePolygonBuilder.createCorePolygonBuilderFromHandle(handle);
        }
        break;
        case POLYLINEBUILDER: {
          item = CorePolylineBuilder.createCorePolylineBuilderFromHandle(handle);
        }
        break;
        // UNKNOWN is the only constant without its own case, so a builder of unknown type lands
        // here and throws instead of being wrapped.
        default: {
          throw new UnsupportedOperationException(
              "Unable to create Java wrapper for handle of type: " + geometryType.toString());
        }
      }

    }

    return item;
  }

  /**
   * Creates an instance of {@code CoreGeometryBuilder} from the provided handle to a native
   * {@code GeometryBuilder} object. If {@code handle} is 0 then the return value is null.
   */
  public static CoreGeometryBuilder createCoreGeometryBuilderFromHandle(long handle) {

    CoreGeometryBuilder item = null;

    if (handle != 0) {
      // Unlike createFromHandle, this wraps the handle in the base class without asking for its
      // native type.
      item = new CoreGeometryBuilder();

      if (item.mHandle != 0) {
        nativeDestroy(item.mHandle);
      }

      item.setHandle(handle);
    }

    return item;
  }

  static {
    // Runs environment initialization when the class loads, before any of its native methods can
    // be called.
    ArcGISRuntimeEnvironment.initialize();
  }

  protected CoreGeometryBuilder() {

  }

  /**
   * Makes disposal one-shot, even if dispose is called twice or races with the finalizer.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public CoreEnvelope getExtent() {
    // Like the other getters, this passes the current handle, which is 0 once the builder has been
    // disposed.
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
  }

  public boolean getHasCurves() {
    return nativeGetHasCurves(getHandle());
  }

  public boolean getHasM() {
    return nativeGetHasM(getHandle());
  }

  public boolean getHasZ() {
    return nativeGetHasZ(getHandle());
  }

  public boolean getIsEmpty() {
    return nativeGetIsEmpty(getHandle());
  }

  public boolean getIsSketchValid() {
    return nativeGetIsSketchValid(getHandle());
  }

  public CoreGeometryBuilderType getObjectType() {
    return CoreGeometryBuilderType.fromValue(nativeGetObjectType(getHandle()));
  }

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }

  public static CoreGeometryBuilder createFromGeometry(CoreGeometry geometry) {
    // A null geometry goes to native code as handle 0; the returned handle goes through
    // createFromHandle, so the builder subclass follows the native builder type, and a 0 handle
    // gives null.
    return createFromHandle(nativeCreateFromGeometry(geometry != null ? geometry.getHandle() : 0L));
  }

  public static CoreGeometryBuilder createFromGeometryTypeAndSpatialReference(CoreGeometryType geometryType,
                                                                                CoreSpatialReference spatialReference) {
    // geometryType must not be null, since getValue is called on it directly; a null spatial
    // reference is passed as handle 0.
    return createFromHandle(nativeCreateFromGeometryTypeAndSpatialReference(geometryType.getValue(),
                                                                            spatialReference != null ? spatialReference.getHandle() : 0L));
  }

  public void replaceGeometry(CoreGeometry geometry) {
    // A null geometry is sent to native code as handle 0.
    nativeReplaceGeometry(getHandle(), geometry != null ? geometry.getHandle() : 0L);
  }

  public CoreGeometry toGeometry() {
    // The result goes through CoreGeometry.createFromHandle, so its Java subtype matches the
    // native geometry type.
    return CoreGeometry.createFromHandle(nativeToGeometry(getHandle()));
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Frees native memory if dispose was never called; exceptions are printed to standard error,
      // and super.finalize runs in the finally block either way.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeometryBuilder.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long nativeHandle) {
    mHandle = nativeHandle;
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first caller flips the flag; for example, after dispose, a later finalize sees true
    // and does nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      // Zeroes the handle so that getHandle returns 0 and no longer returns the freed native
      // pointer.
      setHandle(0);
    }
  }

  private static native long nativeCreateFromGeometry(long geometryHandle);

  private static native long nativeCreateFromGeometryTypeAndSpatialReference(int geometryTypeValue,
                                                                               long spatialReferenceHandle);

  protected static native void nativeDestroy(long handle);

  private static native long nativeGetExtent(long handle);

  private static native boolean nativeGetHasCurves(long handle);

  private static native boolean nativeGetHasM(long handle);

  private static native boolean nativeGetHasZ(long handle);

  private static native boolean nativeGetIsEmpty(long handle);

  private static native boolean nativeGetIsSketchValid(long handle);

  private static native int nativeGetObjectType(long handle);

  private static native long nativeGetSpatialReference(long handle);

  private static native void nativeReplaceGeometry(long handle, long geometryHandle);

  private static native long nativeToGeometry(long handle);
}
