/*
 * Wraps a native ENC feature object, held as a long handle, so Java code can read its acronym,
 * description, attributes and per-attribute descriptions, read or replace its geometry, and ask
 * for a callout location. Every accessor passes the current handle to a static native method and
 * converts the result: byte arrays become UTF-8 strings, and returned handles are wrapped by the
 * matching type's factory. The native object is released once, by dispose or by the finalizer,
 * whichever runs first.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreENCFeature implements CoreGeoElement
{
  /**
   * Flipped by the first disposeInner call, so the native destroy runs once even if dispose and
   * finalize run on different threads.
   */
  private final java.util.concurrent.atomic.AtomicBoolean mDisposed = new java.util.concurrent.atomic.AtomicBoolean(false);
  
  /**
   * A zero handle yields null instead of a wrapper, so callers must check the result for null.
   */
  public static CoreENCFeature createCoreENCFeatureFromHandle(long handle) {

    CoreENCFeature value = null;
    if (handle != 0) {
      value = new CoreENCFeature();
      if (value.mHandle != 0)
        nativeDestroy(value.mHandle);
      value.setHandle(handle);
    }
    return value;
  }

  /**
   * Native object handle; zero means no object or an object already disposed.
   */
  protected long mHandle;

  static {
              // Runs once when the class is initialized, which happens before the first
              // constructor or static method call, so the runtime environment is ready before any
              // native method here is used.
              com.esri.arcgisruntime.ArcGISRuntimeEnvironment.initialize();
            }

  protected CoreENCFeature() {
  }

  //internal
  public long getHandle() {
    return mHandle;
  }

  public java.lang.String getAcronym()  {
    java.lang.String returnValue = null;
      byte[] returnValue_Raw = null;
    returnValue_Raw = nativeGetAcronym(getHandle());
     
    // A null array from native code stays a null string, not an empty one.
    if (returnValue_Raw != null) {
        try {
            returnValue = new java.lang.String(returnValue_Raw, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run; it
            // turns the checked exception into a runtime exception.
            throw new com.esri.arcgisruntime.ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        }
    }
    return returnValue;
  }
  

  
  
  public com.esri.arcgisruntime.internal.jni.CoreDictionary getAttributes()  {
    return com.esri.arcgisruntime.internal.jni.CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(getHandle()));
  }
  

  
  public java.lang.String getDescription()  {
    java.lang.String returnValue = null;
      byte[] returnValue_Raw = null;
    returnValue_Raw = nativeGetDescription(getHandle());
     
    if (returnValue_Raw != null) {
        try {
            returnValue = new java.lang.String(returnValue_Raw, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new com.esri.arcgisruntime.ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        }
    }
    return returnValue;
  }
  

  
  public com.esri.arcgisruntime.internal.jni.CoreGeometry getGeometry()  {
    return com.esri.arcgisruntime.internal.jni.CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }
  

  
  public void setGeometry(com.esri.arcgisruntime.internal.jni.CoreGeometry geometry)  {
    // A null geometry is sent to native code as handle 0.
    nativeSetGeometry(getHandle(), geometry != null ? geometry.getHandle() : 0);
  }
  

  
  public com.esri.arcgisruntime.internal.jni.CorePoint computeCalloutLocation(com.esri.arcgisruntime.internal.jni.CorePoint anchor, com.esri.arcgisruntime.internal.jni.CoreMapView view)  {
    // Either argument may be null and is then sent as handle 0; the returned point handle is
    // wrapped by CorePoint's factory.
    return com.esri.arcgisruntime.internal.jni.CorePoint.createCorePointFromHandle(nativeComputeCalloutLocation(getHandle(), anchor != null ? anchor.getHandle() : 0, view != null ? view.getHandle() : 0));
  }
  

  
  public java.lang.String getAttributeDescription(java.lang.String attributeName)  {
    java.lang.String returnValue = null;
      byte[] returnValue_Raw = null;
    // The name goes to native code as a Java string, and the description comes back as bytes
    // decoded like getAcronym, with null passed through.
    returnValue_Raw = nativeGetAttributeDescription(getHandle(), attributeName);
     
    if (returnValue_Raw != null) {
        try {
            returnValue = new java.lang.String(returnValue_Raw, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new com.esri.arcgisruntime.ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        }
    }
    return returnValue;
  }
  
  
  /**
   * Fallback for wrappers that were never disposed: it releases the native object, logs any
   * Exception so it does not escape the finalizer, and always calls the superclass finalizer.
   */
  protected  void finalize() throws Throwable
  {
    try
    {
      disposeInner();
    }
    catch (Exception e)
    {
      System.err.println("Error - exception thrown in finalizer of CoreENCFeature.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }

  protected void setHandle(long handle)
  {
    mHandle = handle;
  }

  public void dispose()
  {
    disposeInner();
  }

  private void disposeInner()
  {
    // compareAndSet lets only the first caller through; every later dispose or finalize call does
    // nothing.
    if(mDisposed.compareAndSet(false, true))
    {
      if (getHandle() != 0)
        nativeDestroy(getHandle());
      // From here on getHandle returns 0, so any later accessor call sends handle 0 to native
      // code.
      setHandle(0);
    }
  }

  private static native byte[] nativeGetAcronym(long handle);
  private static native long nativeGetAttributes(long handle);
  private static native byte[] nativeGetDescription(long handle);
  private static native long nativeGetGeometry(long handle);
  private static native void nativeSetGeometry(long handle, long geometry);
  private static native long nativeComputeCalloutLocation(long handle, long anchor, long view);
  private static native byte[] nativeGetAttributeDescription(long handle, java.lang.String attributeName);
  protected static native void nativeDestroy(long handle);
}
