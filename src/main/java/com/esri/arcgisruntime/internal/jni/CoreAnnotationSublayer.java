/*
 * Wraps a native annotation sublayer held as a long handle and forwards each property read or
 * write to a static native method. String results are decoded from UTF-8 bytes, and returned
 * handles are wrapped in new CoreArrayObservable or CoreTask objects. Instances come only from the
 * handle factory, which adopts an existing native object. Native code receives this wrapper for
 * the content-changed callback, while the listener itself is held weakly. dispose and finalize
 * share one guarded teardown that removes the callback, destroys the native object and zeroes the
 * handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreAnnotationSublayer implements CoreInstanceId, CoreLayerContent
{

	protected static native void nativeDestroy(long handle) ;
	private static native boolean nativeGetCanChangeVisibility(long handle) ;
	private static native byte[] nativeGetDefinitionExpression(long handle) ;
	private static native long nativeGetInstanceId(long handle) ;
	private static native boolean nativeGetIsVisible(long handle) ;
	private static native double nativeGetMaxScale(long handle) ;
	private static native double nativeGetMinScale(long handle) ;
	private static native byte[] nativeGetName(long handle) ;
	private static native float nativeGetOpacity(long handle) ;
	private static native boolean nativeGetScaleSymbols(long handle) ;
	private static native boolean nativeGetShowInLegend(long handle) ;
	private static native long nativeGetSubLayerContents(long handle) ;
	private static native long nativeGetSublayerId(long handle) ;
	private static native long nativeFetchLegendInfos(long handle) ;
	private static native boolean nativeIsVisibleAtScale(long handle, double scale) ;
	private static native void nativeSetIsVisible(long handle, boolean isVisible) ;
	private static native long nativeSetSubLayerContentChangedCallback(long handle, Object subLayerContentChangedCallbackListener) ;
	private static native void nativeDestroyAnnotationSublayerSubLayerContentChangedCallback(long handle, long callbackHandle) ;
	private static native void nativeSetShowInLegend(long handle, boolean showInLegend) ;
	
	/**
	 * Runs once when the class is initialized, so the runtime environment is set up before any
	 * native method here is called.
	 */
	static
	{
		com.esri.arcgisruntime.ArcGISRuntimeEnvironment.initialize() ;
		
	}
	
	/**
	 * Returns null for a zero handle. Otherwise the new wrapper owns the handle, and disposeInner
	 * will destroy it.
	 */
	public static CoreAnnotationSublayer createCoreAnnotationSublayerFromHandle(long handle)
	{
		
		CoreAnnotationSublayer result = null ;
		
		if(handle != 0)
		{
			result = new CoreAnnotationSublayer() ;
			
			// Releases any native object the fresh instance already holds before adopting the
			// handle, so the wrapper never owns two objects.
			if(result.mHandle != 0L) {
		      nativeDestroy(result.mHandle);
		    }
		    result.setHandle(handle);
		}
		
		return result ;
	}
	
	protected CoreAnnotationSublayer()
	{
		super() ;
	}
	
public long getHandle() {
    return mHandle;
  }

  
  public boolean getCanChangeVisibility() {
    return nativeGetCanChangeVisibility(getHandle());
  }

  
  /**
   * A null array from native yields null; otherwise the bytes are decoded as UTF-8. An
   * UnsupportedEncodingException is rethrown as an ArcGISRuntimeException with the
   * COMMONUSERDEFINEDFAILURE code.
   */
  public String getDefinitionExpression() {
    String retVal = null;
    byte[] definitionExpressionData = nativeGetDefinitionExpression(getHandle());
    if (definitionExpressionData != null)
      try {
        retVal = new String(definitionExpressionData, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }

    return retVal;
  }

  
  /**
   * Read from native on the first call and cached in a volatile field. Later calls, including
   * calls after dispose, return the cached value.
   */
  public Long getInstanceId() {
    if (mInstanceId == null)
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    return mInstanceId;
  }

  
  public boolean getIsVisible() {
    return nativeGetIsVisible(getHandle());
  }

  
  public void setIsVisible(boolean isVisible) 
  { 
    
    nativeSetIsVisible(getHandle(), isVisible);
  }

  
  public double getMaxScale() {
    return nativeGetMaxScale(getHandle());
  }

  
  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }

  
  public String getName() {
    String retVal = null;
    byte[] nameData = nativeGetName(getHandle());
    if (nameData != null)
      try {
        retVal = new String(nameData, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }

    return retVal;
  }

  
  public float getOpacity() {
    return nativeGetOpacity(getHandle());
  }

  
  public boolean getScaleSymbols() {
    return nativeGetScaleSymbols(getHandle());
  }

  
  public boolean getShowInLegend() {
    return nativeGetShowInLegend(getHandle());
  }

  
  public void setShowInLegend(boolean showInLegend) 
  {
    nativeSetShowInLegend(getHandle(), showInLegend);
  }
  /**
   * Each call wraps the returned native handle in a new CoreArrayObservable.
   */
  public CoreArrayObservable getSubLayerContents() {
    CoreArrayObservable retVal = null;
    long handle = nativeGetSubLayerContents(getHandle());
     retVal = CoreArrayObservable.createCoreArrayObservableFromHandle(handle);
    return retVal;
  }

  
  public long getSublayerId() {
    return nativeGetSublayerId(getHandle());
  }

  
  public CoreTask fetchLegendInfos() {
    CoreTask retVal = null;
    long handle = nativeFetchLegendInfos(getHandle());
     retVal = CoreTask.createCoreTaskFromHandle(handle);
    return retVal;
  }

  
  public boolean isVisibleAtScale(double scale) {
    return nativeIsVisibleAtScale(getHandle(), scale);
  }

  
  /**
   * If no listener is registered, or it has been garbage-collected, the notification is dropped.
   */
  protected void onSubLayerContentChanged() {
    CoreSubLayerContentChangedCallbackListener listener = (mSubLayerContentChangedCallbackListener != null) ? mSubLayerContentChangedCallbackListener
        .get() : null;
    if (listener != null) {
      listener.subLayerContentChanged();
      return;
    }
  }

  
  /**
   * Any earlier registration is removed first, so at most one native callback handle is live, and
   * a null listener only unregisters. Native code gets this wrapper, not the listener, which is
   * held weakly. The caller must keep its own reference for notifications to go on arriving.
   */
  public void setSubLayerContentChangedCallback(CoreSubLayerContentChangedCallbackListener listener) {
    disposeSubLayerContentChangedCallback();
    if (listener != null) {
      mSubLayerContentChangedCallbackListener = new WeakReference(listener);
      mSubLayerContentChangedCallbackHandle = nativeSetSubLayerContentChangedCallback(mHandle, this);
      return;
    }
  }

  
  /**
   * Runs the same once-only teardown as dispose. An exception is printed, not propagated, and
   * super.finalize runs either way through finally.
   */
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    }
    catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreAnnotationSublayer.\n" + e.getMessage());
      e.printStackTrace();
      return;
    } finally {
      super.finalize();
    }
  }

  
  

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  protected long mHandle;
  /**
   * compareAndSet flips this once, so teardown runs a single time even if both dispose and
   * finalize reach it.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private WeakReference<CoreSubLayerContentChangedCallbackListener> mSubLayerContentChangedCallbackListener;
  private long mSubLayerContentChangedCallbackHandle;
  private volatile Long mInstanceId;
  
  public void dispose() {
    disposeInner();
  }

  /**
   * The callback is destroyed before the sublayer because its destroy call passes the still-live
   * handle. Zeroing the handle afterwards makes later native calls receive 0.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      disposeCallbacks();
      if (getHandle() != 0L) {
        nativeDestroy(getHandle());
      }
      setHandle(0L);
      return;
    }
  }

  private void disposeCallbacks() {
    disposeSubLayerContentChangedCallback();
  }

  /**
   * Does nothing when no callback is registered. Otherwise it frees the native registration and
   * clears both fields, so a new registration starts fresh.
   */
  private void disposeSubLayerContentChangedCallback() {
    if (mSubLayerContentChangedCallbackHandle != 0L) {
      nativeDestroyAnnotationSublayerSubLayerContentChangedCallback(mHandle, mSubLayerContentChangedCallbackHandle);
      mSubLayerContentChangedCallbackHandle = 0L;
      mSubLayerContentChangedCallbackListener = null;
      return;
    }
  }
}
