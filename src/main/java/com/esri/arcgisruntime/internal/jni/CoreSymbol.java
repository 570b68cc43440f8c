package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A core symbol base class.
 */
public class CoreSymbol implements CoreInstanceId, CoreJSONSerializable {

  /**
   * Guards disposeInner so the native handle is destroyed at most once, even when dispose and the
   * finalizer race.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected static native void nativeDestroy(long handle);

  /**
   * Zero means no native object: a wrapper built by the empty constructor, or one already
   * disposed.
   */
  protected long mHandle;
  /**
   * Cached after the first native lookup; volatile so other threads see the stored id without a
   * lock.
   */
  private volatile Long mInstanceId;

  static {
    // Runs before any native method of this class can be called, so the runtime is initialized
    // first.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Builds the wrapper subclass matching the native object type, so callers get a concrete symbol
   * rather than the base class. A zero handle yields null; a type with no case here throws
   * UnsupportedOperationException.
   */
  public static CoreSymbol createFromHandle(long handle) {
    CoreSymbol returnCoreSymbol = null;
    if (handle != 0) {
      CoreSymbolType objType = CoreSymbolType.fromValue(nativeGetObjectType(handle));
      switch (objType) {
      case COMPOSITESYMBOL:
        returnCoreSymbol = CoreCompositeSymbol.createCoreCompositeSymbolFromHandle(handle);
        break;
      case DISTANCECOMPOSITESCENESYMBOL:
        returnCoreSymbol = CoreDistanceCompositeSceneSymbol.createCoreDistanceCompositeSceneSymbolFromHandle(handle);
        break;
      case MODELSCENESYMBOL:
        returnCoreSymbol = CoreModelSceneSymbol.createCoreModelSceneSymbolFromHandle(handle);
        break;
      case MULTILAYERMESHSYMBOL:
        returnCoreSymbol = CoreMultilayerMeshSymbol.createCoreMultilayerMeshSymbolFromHandle(handle);
        break;
      case MULTILAYERPOINTSYMBOL:
        returnCoreSymbol = CoreMultilayerPointSymbol.createCoreMultilayerPointSymbolFromHandle(handle);
        break;
      case MULTILAYERPOLYGONSYMBOL:
        returnCoreSymbol = CoreMultilayerPolygonSymbol.createCoreMultilayerPolygonSymbolFromHandle(handle);
        break;
      case MULTILAYERPOLYLINESYMBOL:
        returnCoreSymbol = CoreMultilayerPolylineSymbol.createCoreMultilayerPolylineSymbolFromHandle(handle);
        break;
      case PICTUREFILLSYMBOL:
        returnCoreSymbol = CorePictureFillSymbol.createCorePictureFillSymbolFromHandle(handle);
        break;
      case PICTUREMARKERSYMBOL:
        returnCoreSymbol = CorePictureMarkerSymbol.createCorePictureMarkerSymbolFromHandle(handle);
        break;
      case SIMPLEFILLSYMBOL:
        returnCoreSymbol = CoreSimpleFillSymbol.createCoreSimpleFillSymbolFromHandle(handle);
        break;
      case SIMPLELINESYMBOL:
        returnCoreSymbol = CoreSimpleLineSymbol.createCoreSimpleLineSymbolFromHandle(handle);
        break;
      case SIMPLEMARKERSCENESYMBOL:
        returnCoreSymbol = CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(handle);
        break;
      case SIMPLEMARKERSYMBOL:
        returnCoreSymbol = CoreSimpleMarkerSymbol.createCoreSimpleMarkerSymbolFromHandle(handle);
        break;
      case TEXTSYMBOL:
        returnCoreSymbol = CoreTextSymbol.createCoreTextSymbolFromHandle(handle);
        break;
      case UNSUPPORTEDSYMBOL:
        returnCoreSymbol = CoreUnsupportedSymbol.createCoreUnsupportedSymbolFromHandle(handle);
        break;
      default:
        throw new UnsupportedOperationException(
            "Unable to create Java wrapper for handle of type: " + objType.toString());
      }
    }
    return returnCoreSymbol;
  }

  /**
   * Wraps the handle as a plain CoreSymbol, whatever its native type. A zero handle yields null.
   */
  public static CoreSymbol createCoreSymbolFromHandle(long handle) {
    CoreSymbol returnCoreSymbol = null;
    if (handle != 0) {
      returnCoreSymbol = new CoreSymbol();
      // A fresh CoreSymbol has handle zero, so this destroy does not run for the base class.
      if (returnCoreSymbol.mHandle != 0) {
        CoreSymbol.nativeDestroy(returnCoreSymbol.mHandle);
      }
      returnCoreSymbol.setHandle(handle);
    }
    return returnCoreSymbol;
  }

  /**
   * Protected empty constructor used by the constructors for inheriting classes.
   * 
   * Do not construct objects of this class directly.
   */
  protected CoreSymbol() {
  }

  public long getHandle() {
    return this.mHandle;
  }

  @Override
  public Long getInstanceId() {
    // Two threads may both see null and both query the native side; each stores the same id, so
    // the race costs only an extra call.
    if (mInstanceId == null) {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }

  public CoreSymbolType getObjectType() {
    return CoreSymbolType.fromValue(nativeGetObjectType(getHandle()));
  }

  @Override
  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }

  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  /**
   * Returns the subclass matching the cloned native type, via createFromHandle, not a plain
   * CoreSymbol.
   */
  @Override
  public CoreSymbol clone() {
    return CoreSymbol.createFromHandle(nativeClone(getHandle()));
  }

  /**
   * Get thumbnail for this symbol with specified color and size.
   *
   * @param color color for thumbnail (optional)
   * @param thumbnailSize size of thumbnail
   * @return thumbnail generation task
   */
  public CoreTask createSwatchAsync(CoreColor color, float thumbnailSize) {
    // A null color is passed to native code as handle zero.
    return CoreTask
        .createCoreTaskFromHandle(nativeCreateSwatchAsync(getHandle(), color != null ? color.getHandle() : 0, thumbnailSize));
  }

  /**
   * Get thumbnail for this symbol with specified dimensions and color.
   *
   * @param imageWidth width of the image
   * @param imageHeight height of the image
   * @param imageDensity density of the image
   * @param color color for thumbnail (optional)
   * @param geometry geometry for the generated thumbnail (optional)
   * @return thumbnail generation task
   */
  public CoreTask createSwatchWithGeometryAsync(float imageWidth, float imageHeight, float imageDensity, CoreColor color,
      CoreGeometry geometry) {
    // A null color or geometry becomes handle zero.
    return CoreTask.createCoreTaskFromHandle(nativeCreateSwatchWithGeometryAsync(getHandle(), imageWidth, imageHeight,
        imageDensity, color != null ? color.getHandle() : 0, geometry != null ? geometry.getHandle() : 0));
  }

  /**
   * Get thumbnail for this symbol with specified size and color.
   *
   * @param imageWidth width of the image
   * @param imageHeight height of the image
   * @param imageDensity density of the image
   * @param color color for thumbnail (optional)
   * @return thumbnail generation task
   */
  public CoreTask createSwatchWithImageSizeAsync(float imageWidth, float imageHeight, float imageDensity, CoreColor color) {
    return CoreTask.createCoreTaskFromHandle(nativeCreateSwatchWithImageSizeAsync(getHandle(), imageWidth, imageHeight,
        imageDensity, color != null ? color.getHandle() : 0));
  }

  /**
   * This overloads equals rather than overriding equals(Object), so collections and Object-typed
   * callers still use identity. A null other is compared as handle zero.
   */
  public boolean equals(CoreSymbol other) {
    return nativeEquals(getHandle(), other != null ? other.getHandle() : 0);
  }

  /**
   * Creates a symbol from a json string.
   *
   * @param json the JSON definition of the symbol as a string
   * @return A CoreSymbol object
   */
  public static CoreSymbol fromJSON(String json) {
    return CoreSymbol.createFromHandle(nativeFromJSON(json));
  }

  /**
   * Returns a hash of the symbol.
   *
   * @return A hash
   */
  public long getHash() {
    return nativeGetHash(getHandle());
  }

  /**
   * Returns the JSON definition of the symbol.
   *
   * @return A JSON string representation of the symbol
   */
  @Override
  public String toJSON() {
    // Stays null when native code returns no bytes.
    String returnString = null;
    byte[] j = nativeToJSON(getHandle());
    if (j != null) {
      try {
        // Native code returns UTF-8 bytes, which are decoded here.
        returnString = new String(j, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME,
            null, null, ex);
      }
    }
    return returnString;
  }

  @Override
  protected void finalize() throws Throwable {
    // Exceptions are logged rather than thrown, and super.finalize still runs in the finally
    // block.
    try {
      this.disposeInner();
    } catch (Exception ex) {
      System.err.println("Error - exception thrown in finalizer of CoreSymbol.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    this.mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first caller, from dispose or the finalizer, gets past this check. Later calls do
    // nothing.
    if (this.mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0)
        CoreSymbol.nativeDestroy(getHandle());

      // Cleared after destroying so later calls pass handle zero to native methods, not a freed
      // one.
      setHandle(0);
    }
  }

  /**
   * Make a clone of a symbol. 
   * 
   * @return handle of the cloned symbol
   */
  private static native long nativeClone(long handle);

  /**
   * Get thumbnail for this symbol with specified color and size.
   *
   * @param color handle of the color for thumbnail (optional) 
   * @param thumbnailSize size of thumbnail
   * @return handle of the thumbnail generation task
   */
  private static native long nativeCreateSwatchAsync(long handle, long color, float thumbnailSize);

  private static native long nativeCreateSwatchWithGeometryAsync(long handle, float imageWidth, float imageHeight,
      float imageDensity, long color, long geometry);

  private static native long nativeCreateSwatchWithImageSizeAsync(long handle, float imageWidth, float imageHeight,
      float imageDensity, long color);

  private static native boolean nativeEquals(long handle, long other);

  /**
   * Creates a symbol from a json string.
   *
   * @param json the JSON definition of the symbol as a string 
   * @return handle of the created symbol
   */
  private static native long nativeFromJSON(String json);

  /**
   * Returns a hash of the symbol.
   *
   * @return A hash
   */
  private static native long nativeGetHash(long handle);

  private static native long nativeGetInstanceId(long handle);

  private static native int nativeGetObjectType(long handle);

  private static native long nativeGetUnknownJSON(long handle);

  private static native long nativeGetUnsupportedJSON(long handle);

  /**
   * Returns the JSON definition of the symbol.
   *
   * @return the UTF-8 bytes of the JSON representation of the symbol
   */
  private static native byte[] nativeToJSON(long handle);
}
