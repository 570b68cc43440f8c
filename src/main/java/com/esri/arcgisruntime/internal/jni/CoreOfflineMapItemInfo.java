/*
 * Wraps a native offline map item info object behind a long handle. Its access information,
 * description, snippet, tags, terms of use, thumbnail and title are exposed as getters and
 * setters, and each one passes the handle to a static native method. Text getters decode UTF-8
 * bytes returned by native code. Tags and thumbnail travel as handles of other wrapper types. The
 * native object is released at most once, by dispose() or by the finalizer, and after that the
 * handle reads 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreOfflineMapItemInfo {
  static {
    // Runs when the class is first initialized, so the runtime environment is set up before any
    // native method here can be called.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Address of the native object; 0 means there is none or it has already been released.
   */
  protected long mHandle;
  /**
   * Flips to true on the first disposal, so native destruction happens at most once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Returns null for a 0 handle; otherwise returns a wrapper that takes over the given handle.
   */
  public static CoreOfflineMapItemInfo createCoreOfflineMapItemInfoFromHandle(long handle) {
    CoreOfflineMapItemInfo instance = null;
    if (handle != 0){
      instance = new CoreOfflineMapItemInfo();
      // The no-argument constructor has already allocated a native object through nativeCreate.
      // Destroying it here keeps it from leaking when the adopted handle replaces it.
      if (instance.mHandle != 0) nativeDestroy(instance.mHandle);
      instance.setHandle(handle);
    }
    return instance;
  }

  public CoreOfflineMapItemInfo() {
    // Allocates a fresh native item info that this wrapper owns and must release.
    setHandle(nativeCreate());
  }

  public long getHandle() {
    return mHandle;
  }

  public String getAccessInformation(){
    String retVal = null;
    // Native code returns the text as UTF-8 bytes; a null array gives a null result rather than an
    // empty string.
    byte[] bytes = nativeGetAccessInformation(getHandle());
    if (bytes != null) {
      try{
        retVal = new String(bytes, "UTF-8");
      } catch(UnsupportedEncodingException e){
        // The checked encoding exception is rewrapped as an ArcGISRuntimeException carrying the
        // user-defined failure code and the original cause.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public void setAccessInformation(String accessInformation){
    // The Java string is handed to native code as is, with no encoding step on this side.
    nativeSetAccessInformation(getHandle(), accessInformation);
  }

  public String getDescription(){
    String retVal = null;
    byte[] bytes = nativeGetDescription(getHandle());
    if (bytes != null) {
      try{
        retVal = new String(bytes, "UTF-8");
      } catch(UnsupportedEncodingException e){
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public void setDescription(String description){
    nativeSetDescription(getHandle(), description);
  }

  public String getSnippet(){
    String retVal = null;
    byte[] bytes = nativeGetSnippet(getHandle());
    if (bytes != null) {
      try{
        retVal = new String(bytes, "UTF-8");
      } catch(UnsupportedEncodingException e){
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public void setSnippet(String snippet){
    nativeSetSnippet(getHandle(), snippet);
  }

  public CoreVector getTags(){
    // The tag list comes back as a native vector handle, which is wrapped in a CoreVector.
    return CoreVector.createCoreVectorFromHandle(nativeGetTags(getHandle()));
  }

  public void setTags(CoreVector tags){
    // A null tag list is sent to native code as handle 0.
    nativeSetTags(getHandle(), tags != null ? tags.getHandle() : 0L);
  }

  public String getTermsOfUse(){
    String retVal = null;
    byte[] bytes = nativeGetTermsOfUse(getHandle());
    if (bytes != null) {
      try{
        retVal = new String(bytes, "UTF-8");
      } catch(UnsupportedEncodingException e){
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public void setTermsOfUse(String termsOfUse){
    nativeSetTermsOfUse(getHandle(), termsOfUse);
  }

  public CoreImage getThumbnail(){
    // The native thumbnail handle is wrapped in a CoreImage.
    return CoreImage.createCoreImageFromHandle(nativeGetThumbnail(getHandle()));
  }

  public void setThumbnail(CoreImage thumbnail){
    // A null image is sent as handle 0.
    nativeSetThumbnail(getHandle(), thumbnail != null ? thumbnail.getHandle() : 0L);
  }

  public String getTitle(){
    String retVal = null;
    byte[] bytes = nativeGetTitle(getHandle());
    if (bytes != null) {
      try{
        retVal = new String(bytes, "UTF-8");
      } catch(UnsupportedEncodingException e){
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public void setTitle(String title){
    nativeSetTitle(getHandle(), title);
  }

  @Override protected void finalize() throws Throwable {
    try {
      // Releases the native object if dispose() was never called; if it was, the disposed flag
      // makes this call do nothing.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreOfflineMapItemInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      // Sits in finally, so it runs even when disposal throws.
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
    // compareAndSet lets only the first caller reach the destroy call, whether that is dispose()
    // or the finalizer and whatever thread it runs on.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Setting the handle to 0 makes later getHandle() calls return 0 instead of the address of a
      // freed object.
      setHandle(0L);
    }
  }

  private static native long nativeCreate();
  protected static native void nativeDestroy(long handle);
  private static native byte[] nativeGetAccessInformation(long handle);
  private static native byte[] nativeGetDescription(long handle);
  private static native byte[] nativeGetSnippet(long handle);
  private static native long nativeGetTags(long handle);
  private static native byte[] nativeGetTermsOfUse(long handle);
  private static native long nativeGetThumbnail(long handle);
  private static native byte[] nativeGetTitle(long handle);
  private static native void nativeSetAccessInformation(long handle, String accessInformation);
  private static native void nativeSetDescription(long handle, String description);
  private static native void nativeSetSnippet(long handle, String snippet);
  private static native void nativeSetTags(long handle, long tags);
  private static native void nativeSetTermsOfUse(long handle, String termsOfUse);
  private static native void nativeSetThumbnail(long handle, long thumbnail);
  private static native void nativeSetTitle(long handle, String title);

}
