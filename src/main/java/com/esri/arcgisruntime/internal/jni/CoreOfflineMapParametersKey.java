/*
 * Wraps a native key that identifies an offline map parameters entry. A key is created from a
 * layer, a service feature table or a utility network handle. Queries for the instance id, service
 * URL, type, equality and hash, and cloning, each pass the handle to a static native method. The
 * native key is destroyed at most once, through dispose() or finalization.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A key that identifies an offline map parameters item by layer, table, or utility network.
 */
public class CoreOfflineMapParametersKey implements CoreInstanceId {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Caches the instance id; volatile so a value stored by one thread is visible to others.
   */
  private volatile Long mInstanceId;

  /**
   * Returns null when the handle is 0.
   */
  public static CoreOfflineMapParametersKey createCoreOfflineMapParametersKeyFromHandle(long handle) {
    CoreOfflineMapParametersKey instance = null;
    if (handle != 0){
      instance = new CoreOfflineMapParametersKey();
      // The protected constructor allocates nothing, so mHandle is 0 here and this destroy call is
      // skipped.
      if (instance.mHandle != 0) nativeDestroy(instance.mHandle);
      instance.setHandle(handle);
    }
    return instance;
  }

  protected CoreOfflineMapParametersKey() {

  }

  /**
   * Create a layer key for an offline map parameters item.
   */
  public CoreOfflineMapParametersKey(CoreLayer layer) {
    // A null layer is sent to native code as handle 0; the table and utility network constructors
    // treat null the same way.
    setHandle(nativeCreateWithLayer(layer != null ? layer.getHandle() : 0L));
  }

  /**
   * Create a table key for an offline map parameters item.
   */
  public CoreOfflineMapParametersKey(CoreServiceFeatureTable table) {
    setHandle(nativeCreateWithTable(table != null ? table.getHandle() : 0L));
  }

  /**
   * Create a utility network key for an offline map parameters item.
   */
  public CoreOfflineMapParametersKey(CoreUtilityNetwork utilityNetwork) {
    setHandle(nativeCreateWithUtilityNetwork(utilityNetwork != null ? utilityNetwork.getHandle() : 0L));
  }

  public long getHandle() {
    return mHandle;
  }

  @Override
  public Long getInstanceId(){
    if (mInstanceId == null){
      // Filled on the first call; once set, later calls return the cached value without calling
      // native code.
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }

  public String getServiceURL(){
    String retVal = null;
    // The bytes are decoded as UTF-8; a null array gives a null URL.
    byte[] bytes = nativeGetServiceURL(getHandle());
    if (bytes != null) {
      try{
        retVal = new String(bytes, "UTF-8");
      } catch(UnsupportedEncodingException e){
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public CoreOfflineMapParametersType getType(){
    // fromValue maps the native int to the enum, so 1 gives EXPORTVECTORTILES. An unmapped value
    // throws UnsupportedOperationException.
    return CoreOfflineMapParametersType.fromValue(nativeGetType(getHandle()));
  }

  @Override
  public CoreOfflineMapParametersKey clone(){
    // The native copy is wrapped in a new key; a 0 result gives null.
    return CoreOfflineMapParametersKey.createCoreOfflineMapParametersKeyFromHandle(nativeClone(getHandle()));
  }

  public boolean equals(CoreOfflineMapParametersKey other){
    // The comparison is made by native code; a null other is sent as handle 0.
    return nativeEquals(getHandle(), other != null ? other.getHandle() : 0L);
  }

  public long hash(){
    // The hash is computed by native code from this key's handle.
    return nativeHash(getHandle());
  }

  @Override protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreOfflineMapParametersKey.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  public void dispose(){
    disposeInner();
  }

  private void disposeInner() {
    // Only the first disposal, from dispose() or finalize(), destroys the native key; after that
    // the handle reads 0.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0L);
    }
  }

  private static native long nativeClone(long handle);
  private static native long nativeCreateWithLayer(long layer);
  private static native long nativeCreateWithTable(long table);
  private static native long nativeCreateWithUtilityNetwork(long utilityNetwork);
  protected static native void nativeDestroy(long handle);
  private static native boolean nativeEquals(long handle, long other);
  private static native long nativeGetInstanceId(long handle);
  private static native byte[] nativeGetServiceURL(long handle);
  private static native int nativeGetType(long handle);
  private static native long nativeHash(long handle);

}
