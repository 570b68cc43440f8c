/*
 * Wraps a native category object reached through a long handle and exposes its name, decoded from
 * UTF-8 bytes. createCoreUtilityCategoryFromHandle adopts a non-zero handle, and dispose and the
 * finalizer share the mDisposed flag, so nativeDestroy runs at most once and the handle is left at
 * 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityCategory {
    
  static {
  	ArcGISRuntimeEnvironment.initialize();
  }
  
  /**
   * Returns null for handle 0. A new wrapper holds 0 from the constructor, so the destroy check is
   * skipped and the given handle is adopted.
   */
  public static CoreUtilityCategory createCoreUtilityCategoryFromHandle(long handle) {
  	CoreUtilityCategory result = null;
  	if (handle != 0) {
  		result = new CoreUtilityCategory();
  		if (result.getHandle() != 0) {
  			nativeDestroy(result.getHandle());
  		}
  		result.setHandle(handle);
  	}
  	return result;
  }

	/**
   * Do not call this constructor directly, unless you know what you are doing.
   */    
  protected CoreUtilityCategory() {
    mHandle = 0;
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * The handle is used internally by all of the CoreUtilityCategory members to access
   * the corresponding native system.
   */
  protected long mHandle; // for use in JNI calls

  public long getHandle() {
    return mHandle;
  }

	protected static native void nativeDestroy(long handle);
	
  private static native byte[] nativeGetName(long handle);
  
  public String getName() {
  	byte[] bytes = nativeGetName(getHandle());
  	String result = null;
  	// Null bytes from native give a null name, not an empty string.
  	if (bytes != null) {
  		try {
				result = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
  		}
  	}
  	return result;
  }
  
  @Override
  protected void finalize() throws Throwable {
    // Exceptions from disposal are printed to stderr and not rethrown; super.finalize runs
    // regardless.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreUtilityCategory.\n" + e.getMessage());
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
  	// Only the first of dispose or finalize passes compareAndSet, so the native object is never
  	// destroyed twice by this wrapper.
  	if (mDisposed.compareAndSet(false, true)) {
    	if (getHandle() != 0) {
    		nativeDestroy(getHandle());
    	}
      setHandle(0);
  	}
  }
}
