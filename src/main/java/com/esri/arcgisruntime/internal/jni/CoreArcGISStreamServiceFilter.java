package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This class should only be used internally by the API porting layer.
 */
public class CoreArcGISStreamServiceFilter
{
  // *********** Standard implementation preamble *********** //
  
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  // Load essential Runtime libraries.
  static {
    // Runs once when the class loads, so the native libraries are in place before any native
    // method below is called.
    ArcGISRuntimeEnvironment.initialize();
  }
  
  protected long mHandle;

  protected static native void nativeDestroy(long handle);

  /**
   * Returns null for handle 0; otherwise the new wrapper owns the handle and frees it on dispose
   * or finalize.
   */
  public static CoreArcGISStreamServiceFilter createCoreArcGISStreamServiceFilterFromHandle(long handle)
  {
    CoreArcGISStreamServiceFilter object = null;
    if (handle != 0)
    {
      object = new CoreArcGISStreamServiceFilter();
      // Only matters if the no-arg construction path ever yields a live handle; it is freed before
      // being replaced.
      if (object.mHandle != 0)
      {
        CoreArcGISStreamServiceFilter.nativeDestroy(object.mHandle);
      }

      object.setHandle(handle);
    }

    return object;
  }

  public CoreArcGISStreamServiceFilter()
  {
    // Unlike the FromHandle path, this constructor allocates a new native object.
    this.setHandle(nativeCreate());
  }

  public long getHandle() {
    return this.mHandle;
  }

  // Protected method for setting handle.
  protected void setHandle(long handle) {
    this.mHandle = handle;
  }

  /* This method frees the native data structure associated with this object.
   * 
   * Dispose can be called explicitly but also occurs if the object is garbage collected by the JVM.
   * Note: Overriding finalize can be tricky
   * because if you create a strong reference anywhere during finalize, then finalize will not be called.
   */
  public void dispose() {
    // Safe to call more than once and alongside finalize, because disposeInner lets only the first
    // caller go on.
    disposeInner();
  }
  
  @Override
  protected void finalize() throws Throwable {
    try {
      // Exceptions are logged rather than thrown so that the finalizer thread is not disturbed;
      // super.finalize still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreArcGISStreamServiceFilter.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
  
  private void disposeInner()
  {
    // Runs only once; the native object is destroyed only if a handle is still held.
    if (mDisposed.compareAndSet(false, true))
    {
      // A handle of 0 means nothing native is owned, so destroy is skipped.
      if (this.getHandle() != 0)
      {
        nativeDestroy(this.getHandle());
      }

      // Zeroing the handle makes later native calls receive 0 instead of a freed pointer.
      this.setHandle(0);
    }
  }

  // ******************************************************** //
  
  public CoreGeometry getGeometry() {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }
  
  public void setGeometry(CoreGeometry aoi) {
    // A null geometry is sent as handle 0.
    nativeSetGeometry(getHandle(), aoi != null ? aoi.getHandle() : 0);
  }
  
  public CoreVector getOutFields() {
    return CoreVector.createCoreVectorFromHandle(nativeGetOutFields(getHandle()));
  }
  
  public void setOutFields(CoreVector outFields) {
    // The vector is passed by handle; null becomes 0.
    nativeSetOutFields(getHandle(), outFields != null ? outFields.getHandle() : 0);
  }
  
  public CoreSpatialReference getOutSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutSpatialReference(getHandle()));
  }
  
  public void setOutSpatialReference(CoreSpatialReference spatialReference) {
    // A null spatial reference is sent as handle 0.
    nativeSetOutSpatialReference(getHandle(), spatialReference != null ? spatialReference.getHandle() : 0);
  }
  
  public String getWhereClause() {

	  String localReturn = null;
    // A null result means no where clause and comes back as null; otherwise it is decoded as
    // UTF-8.
    byte[] nativeReturn = nativeGetWhereClause(this.getHandle());
	if (nativeReturn != null)
	{
	   try
	   {
		  localReturn = new String(nativeReturn, "UTF-8");
	   }
	   catch (UnsupportedEncodingException e)
	   {
		  // this should never happen because we always have UTF-8 encoding
		  throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
	   }
	}

    return localReturn;
  }
  
  public void setWhereClause(String whereClause) {
    nativeSetWhereClause(getHandle(), whereClause);
  }
  
  private static native long nativeCreate();
  
  private static native long nativeGetGeometry(long self);
  
  private static native void nativeSetGeometry(long self, long aoi);
  
  private static native long nativeGetOutFields(long self);
  
  private static native void nativeSetOutFields(long self, long outFields);
  
  private static native long nativeGetOutSpatialReference(long self);
  
  private static native void nativeSetOutSpatialReference(long self, long spatialReference);
  
  private static native byte[] nativeGetWhereClause(long self);
  
  private static native void nativeSetWhereClause(long self, String whereClause);
}
