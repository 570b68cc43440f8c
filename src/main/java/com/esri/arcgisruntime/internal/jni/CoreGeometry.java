package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper around a native Geometry handle. The wrapper owns the handle. dispose() or the
 * finalizer destroys it once, then sets it to 0.
 */
public class CoreGeometry implements CoreJSONSerializable {

  // Factory method

  /**
   * Creates an instance of the appropriate concrete subtype of CoreGeometry from a native handle to an
   * instance of a concrete subclass of CoreGeometry.
   * <p/>
   * At present tests only for concrete subclasses of CoreGeometry capable of being represented by a CoreGeometry.
   *
   * @param handle A native handle to an instance of some concrete subclass of CoreGeometry.
   *
   * @return An instance of the appropriate {@link com.esri.arcgisruntime.internal.jni.CoreGeometry} subclass.
   *         If {@code handle} is 0 then the return value is null.
   */
  public static CoreGeometry createFromHandle(long handle) {
    CoreGeometry item = null;

    if (handle != 0) {
      // fromValue throws UnsupportedOperationException for a native type code that has no enum
      // constant, before the switch is reached.
      CoreGeometryType geometryType = CoreGeometryType.fromValue(nativeGetObjectType(handle));

      switch (geometryType) {
        case ENVELOPE: {
          item = CoreEnvelope.createCoreEnvelopeFromHandle(handle);
        }
        break;
        case MULTIPOINT: {
          item = CoreMultipoint.createCoreMultipointFromHandle(handle);
        }
        break;
        case POINT: {
          item = CorePoint.createCorePointFromHandle(handle);
        }
        break;
        case POLYGON: {
          item = CorePolygon.createCorePolygonFromHandle(handle);
        }
        break;
        case POLYLINE: {
          item = CorePolyline.createCorePolylineFromHandle(handle);
        }
        break;
        // Any type not listed above throws here instead of getting a base CoreGeometry wrapper, so
        // only these five types can be wrapped this way.
        default: {
          throw new UnsupportedOperationException(
              "Unable to create Java wrapper for handle of type: " + geometryType.toString());
        }
      }

    }

    // Null only when handle is 0. Every nonzero handle either gets a subclass wrapper or throws.
    return item;
  }

  /**
   * Creates an instance of {@link CoreGeometry} from the provided handle to a native
   * {@code Geometry} object. If {@code handle} is 0 then the return value is null.
   */
  public static CoreGeometry createCoreGeometryFromHandle(long handle) {

    CoreGeometry item = null;

    if (handle != 0) {
      // Wraps as the base class without reading the native type, unlike createFromHandle.
      item = new CoreGeometry();

      if (item.mHandle != 0) {
        nativeDestroy(item.mHandle);
      }

      // From here the new wrapper owns handle and passes it to nativeDestroy on dispose or
      // finalization.
      item.setHandle(handle);
    }

    return item;
  }

  static {
    // Runs once on class initialization, which the JVM completes before any static factory or
    // native method of this class runs.
    ArcGISRuntimeEnvironment.initialize();
  }

  protected CoreGeometry() {

  }

  /**
   * Guards disposeInner so that nativeDestroy runs at most once, even when dispose() races the
   * finalizer or another thread.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * 0 means no native object, both before setHandle and after disposal. Getters then pass 0 to
   * native code.
   */
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public CoreGeometryDimension getDimension() {
    return CoreGeometryDimension.fromValue(nativeGetDimension(getHandle()));
  }

  public CoreEnvelope getExtent() {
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

  public CoreGeometryType getObjectType() {
    return CoreGeometryType.fromValue(nativeGetObjectType(getHandle()));
  }

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }

  /*
   * Returns the dictionary that represents the part of the JSON this geometry was created from
   * that is not understood by this release of the Runtime.
   *
   * @return A dictionary wrapping the native result, or null when the native handle is 0.
   */
  @Override
  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }

  /*
   * Returns the dictionary that represents the part of the JSON this geometry was created from
   * that is unsupported.
   *
   * @return A dictionary wrapping the native result, or null when the native handle is 0.
   */
  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  /**
   * Returns true if @c other is the same as <tt>this</tt>. A null @c other is passed
   * to native code as handle 0.
   */
  public boolean equals(CoreGeometry other) {
    return nativeEquals(getHandle(), other != null ? other.getHandle() : 0L);
  }

  /**
   * Returns true if @c other is the same as <tt>this</tt> within a tolerance. A null @c other
   * is passed to native code as handle 0.
   */
  public boolean equalsWithTolerance(CoreGeometry other, double tolerance) {
    return nativeEqualsWithTolerance(getHandle(), other != null ? other.getHandle() : 0L, tolerance);
  }

  /*
   * Creates a Geometry from an Esri Geometry JSON string.
   *
   * @param jsonStr — the JSON string corresponding to a Geometry in JSON format.
   * @return A geometry equivalent to the JSON given.
   */
  public static CoreGeometry fromJSON(String jsonStr) {
    // A 0 handle from native parsing gives null. A geometry type with no case in createFromHandle
    // throws UnsupportedOperationException.
    return createFromHandle(nativeFromJSON(jsonStr));
  }

  /*
   * Creates a CoreGeometry from an Esri Geometry JSON string with a given spatial reference.
   *
   * @param jsonStr — the Esri Geometry JSON string.
   * @param spatialReference — the spatial reference to use when no spatial reference is available in the JSON.
   * @return A geometry equivalent to the JSON given.
   */
  public static CoreGeometry fromJSONWithSpatialReference(String jsonStr, CoreSpatialReference spatialReference) {
    // A null spatialReference is passed to native code as handle 0.
    return createFromHandle(nativeFromJSONWithSpatialReference(jsonStr, spatialReference != null ? spatialReference.getHandle() : 0L));
  }

  /*
   * Returns a hash of the geometry computed in native code.
   *
   * @return Hash code of the geometry
   */
  public long getHash() {
    return nativeGetHash(getHandle());
  }

  /*
   * Produces JSON that represents the geometry.
   *
   * @return A JSON string representing the geometry, or null if native code returns no bytes
   */
  @Override
  public String toJSON() {
    String s = null;

    byte[] bytes = nativeToJSON(getHandle());

    if (bytes != null) {
      try {
        // Decoded as UTF-8, so the native bytes must be UTF-8 encoded.
        s = new String(bytes, "UTF-8");
      } catch (java.io.UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                                         ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                                         null, null, e);
      }
    }

    return s;
  }

  /**
   * Releases wrappers that were never disposed. Exceptions are logged, not rethrown, so
   * super.finalize still runs.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeometry.\n" + e.getMessage());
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
    // Only the first caller gets past compareAndSet. Later dispose() calls and the finalizer do
    // nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      // Cleared even when it was already 0, so a disposed wrapper always reports handle 0.
      setHandle(0);
    }
  }

  /*
   * Returns <tt>true</tt> when the native Geometry referenced by handle is equal to another native
   * Geometry referenced by geometryHandle.
   */
  private static native boolean nativeEquals(long handle, long geometryHandle);

  /*
   * Returns <tt>true</tt> when the native Geometry referenced by handle is equal, within a tolerance,
   * to another native Geometry referenced by geometryHandle.
   */
  private static native boolean nativeEqualsWithTolerance(long handle, long geometryHandle, double tolerance);

  /*
   * Creates a native Geometry via a JSON string.
   *
   * @return — A handle to a native Geometry defined by the JSON string, or 0.
   */
  private static native long nativeFromJSON(String jsonStr);

  /*
   * Creates a native Geometry via a JSON string with a spatial reference.
   *
   * @return — A handle to a native Geometry defined by the JSON string and the spatial reference, or 0.
   */
  private static native long nativeFromJSONWithSpatialReference(String jsonStr, long spatialReferenceHandle);

  /*
   * Returns the integer value of the CoreGeometryDimension of the native Geometry referenced by handle.
   */
  private static native int nativeGetDimension(long handle);

  /*
   * Returns the handle of the native Envelope that is the bounding box of the native Geometry referenced by handle.
   */
  private static native long nativeGetExtent(long handle);

  private static native boolean nativeGetHasCurves(long handle);

  private static native boolean nativeGetHasM(long handle);

  private static native boolean nativeGetHasZ(long handle);

  /*
   * Returns the hash of the native Geometry referenced by handle.
   */
  private static native long nativeGetHash(long handle);

  private static native boolean nativeGetIsEmpty(long handle);

  /**
   * Returns the integer code that CoreGeometryType.fromValue maps. createFromHandle uses it to
   * pick the subclass.
   */
  private static native int nativeGetObjectType(long handle);

  private static native long nativeGetSpatialReference(long handle);

  private static native long nativeGetUnknownJSON(long handle);

  private static native long nativeGetUnsupportedJSON(long handle);

  private static native byte[] nativeToJSON(long handle);

  protected static native void nativeDestroy(long handle);
}
