/*
 * Wraps a native routing point barrier held as a long handle. Each property call passes the handle
 * to a native method and converts values at the boundary: enums through fromValue and getValue,
 * point geometry through CorePoint handles, where null becomes 0, and the name through UTF-8
 * bytes. clone and createCorePointBarrierFromHandle build new wrappers around handles that native
 * code returns. Disposal destroys the native barrier once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.util.concurrent.atomic.AtomicBoolean;

///<para>PointBarrier represents a point barrier used in routing.</para>
public class CorePointBarrier  {
	
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	protected long mHandle;
	
	/**
	 * A zero handle gives null. The no-argument constructor leaves mHandle at zero, so no native
	 * object is destroyed before the handle is adopted.
	 */
	public static CorePointBarrier createCorePointBarrierFromHandle(long handle) {
		CorePointBarrier instance = null; 
			
		if (handle != 0) { 
			instance = new CorePointBarrier();
			if (instance.mHandle != 0) { nativeDestroy(instance.mHandle); }
			instance.setHandle(handle);
		}
			
		return instance;
    	}
	
	protected CorePointBarrier() {}
	
	/**
	 * A null point is passed to native code as handle 0.
	 */
	public CorePointBarrier(CorePoint geometry) {
		setHandle(nativeCreateWithPoint((geometry!= null) ? geometry.getHandle() : 0));	
	}
	
	public long getHandle() {
		return mHandle;
	}
	
  public int getBarrierId() {
		return nativeGetBarrierId(getHandle());
	}

  public void setBarrierId(int Value) {
		nativeSetBarrierId(getHandle(), Value);
	}
  public CoreCurbApproach getCurbApproach() {
		return CoreCurbApproach.fromValue(nativeGetCurbApproach(getHandle()));
	}

  public void setCurbApproach(CoreCurbApproach Value) {
		// Value must not be null, because getValue is called on it directly; the same holds for
		// setType.
		nativeSetCurbApproach(getHandle(), Value.getValue());
	}
  /**
   * Builds a new CorePoint wrapper on every call, or returns null when native code returns a zero
   * handle.
   */
  public CorePoint getGeometry() {
		return CorePoint.createCorePointFromHandle(nativeGetGeometry(getHandle()));
	}

  public void setGeometry(CorePoint Value) {
		nativeSetGeometry(getHandle(), (Value!= null) ? Value.getHandle() : 0);
	}
  public CoreLocationStatus getLocationStatus() {
		return CoreLocationStatus.fromValue(nativeGetLocationStatus(getHandle()));
	}
  public String getName() {
  	
  	// The name arrives as raw bytes and is decoded as UTF-8; a null array gives a null name. An
  	// encoding failure is rethrown as ArcGISRuntimeException.
  	byte[] jni_returnValue = nativeGetName(getHandle());
  	String returnValue = null;
  	if(jni_returnValue != null) {
  		try {
    		returnValue = new String(jni_returnValue, "UTF-8");
  		} catch (java.io.UnsupportedEncodingException e) {
      	  throw new ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
  		} 
  	}
  	
		return returnValue;
	}

  public void setName(String Value) {
		nativeSetName(getHandle(), Value);
	}
  public CoreBarrierType getType() {
		return CoreBarrierType.fromValue(nativeGetType(getHandle()));
	}

  public void setType(CoreBarrierType Value) {
		nativeSetType(getHandle(), Value.getValue());
	}

	
  @Override
  public CorePointBarrier clone() {
  	// The returned wrapper owns the handle that nativeClone returns and must be disposed
  	// separately from this one.
  	return createCorePointBarrierFromHandle(nativeClone(getHandle()));
  }



	/**
	 * The cost is looked up by the given name on the native barrier.
	 */
	public double getAddedCost(String name) {
		
		
    	return nativeGetAddedCost(getHandle(), name);
	}
	public void setAddedCost(String name, double cost) {
		
		
   	 nativeSetAddedCost(getHandle(), name, cost);
	}
	
  @Override
	protected void finalize() throws Throwable {
		try {
		    // Errors from disposal are printed and swallowed so that super.finalize still runs.
		    disposeInner();
		} catch (Exception e) {
		    System.err.println("Error - exception thrown in finalizer of CorePointBarrier.\n" + e.getMessage());
		    e.printStackTrace();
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
    // Only the first caller of dispose or finalize destroys the native handle.
    if (mDisposed.compareAndSet(false, true)) {
        
  	    if (getHandle() != 0) {
  	       CorePointBarrier.nativeDestroy(getHandle());
  	    }
  	    
  	    // The handle is zeroed so the wrapper no longer refers to the destroyed native object.
  	    setHandle(0);
    }
  }
  
  
	private static native long nativeClone(long geometry);
	private static native long nativeCreateWithPoint(long geometry);
	
	protected static native void nativeDestroy(long handle);
	private static native double nativeGetAddedCost(long geometry, java.lang.String value);
	private static native int nativeGetBarrierId(long geometry);
	private static native int nativeGetCurbApproach(long geometry);
	private static native long nativeGetGeometry(long geometry);
	private static native int nativeGetLocationStatus(long geometry);
	private static native byte[] nativeGetName(long geometry);
	private static native int nativeGetType(long geometry);
	private static native void nativeSetAddedCost(long geometry, java.lang.String value, double cost);
	private static native void nativeSetBarrierId(long geometry, int value);
	private static native void nativeSetCurbApproach(long geometry, int value);
	private static native void nativeSetGeometry(long geometry, long value);
	private static native void nativeSetName(long geometry, java.lang.String value);
	private static native void nativeSetType(long geometry, int value);
	
	static { ArcGISRuntimeEnvironment.initialize(); }
}
