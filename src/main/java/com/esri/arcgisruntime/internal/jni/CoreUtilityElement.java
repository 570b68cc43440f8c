/*
 * Wraps a native utility element behind a long handle. Reference-typed properties come back
 * through the factories of their wrapper types, built from handles returned by native getters,
 * while numbers and flags pass straight through. The fraction along edge and the terminal can also
 * be written back to native. Instances come from createCoreUtilityElementFromHandle, and dispose
 * or the finalizer destroys the native element at most once through the shared mDisposed flag.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityElement {
    
  static {
  	ArcGISRuntimeEnvironment.initialize();
  }
  
  /**
   * Returns null for handle 0; otherwise the new wrapper, which starts at 0, adopts the given
   * handle.
   */
  public static CoreUtilityElement createCoreUtilityElementFromHandle(long handle) {
  	CoreUtilityElement result = null;
  	if (handle != 0) {
  		result = new CoreUtilityElement();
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
  protected CoreUtilityElement() {
    mHandle = 0;
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * The handle is used internally by all of the CoreUtilityElement members to access
   * the corresponding native system.
   */
  protected long mHandle; // for use in JNI calls

  public long getHandle() {
    return mHandle;
  }

	protected static native void nativeDestroy(long handle);
	
  private static native long nativeGetAssetGroup(long handle);
  
  public CoreUtilityAssetGroup getAssetGroup() {
  	// The element keeps no cached copy; each call asks native again and wraps the result.
  	return CoreUtilityAssetGroup.createCoreUtilityAssetGroupFromHandle(nativeGetAssetGroup(getHandle()));
  }
  
  private static native long nativeGetAssetType(long handle);
  
  public CoreUtilityAssetType getAssetType() {
  	return CoreUtilityAssetType.createCoreUtilityAssetTypeFromHandle(nativeGetAssetType(getHandle()));
  }
  
  private static native double nativeGetFractionAlongEdge(long handle);
  
  public double getFractionAlongEdge() {
  	return nativeGetFractionAlongEdge(getHandle());
  }
  
  private static native void nativeSetFractionAlongEdge(long handle, double fractionAlongEdge);
  
  public void setFractionAlongEdge(double fractionAlongEdge) {
  	// No range check is made here; the double goes to native as given.
  	nativeSetFractionAlongEdge(getHandle(), fractionAlongEdge);
  }
  
  private static native long nativeGetGlobalId(long handle);
  
  public CoreGUID getGlobalId() {
  	return CoreGUID.createCoreGUIDFromHandle(nativeGetGlobalId(getHandle()));
  }
  
  private static native boolean nativeGetIsValid(long handle);
  
  public boolean getIsValid() {
  	return nativeGetIsValid(getHandle());
  }
  
  private static native long nativeGetNetworkSource(long handle);
  
  public CoreUtilityNetworkSource getNetworkSource() {
  	return CoreUtilityNetworkSource.createCoreUtilityNetworkSourceFromHandle(nativeGetNetworkSource(getHandle()));
  }
  
  private static native long nativeGetObjectId(long handle);
  
  /**
   * The object id is returned as a long straight from native, with no wrapper.
   */
  public long getObjectId() {
  	return nativeGetObjectId(getHandle());
  }
  
  private static native long nativeGetTerminal(long handle);
  
  public CoreUtilityTerminal getTerminal() {
  	return CoreUtilityTerminal.createCoreUtilityTerminalFromHandle(nativeGetTerminal(getHandle()));
  }
  
  private static native void nativeSetTerminal(long handle, long terminal);
  
  public void setTerminal(CoreUtilityTerminal terminal) {
  	// A null terminal is sent as handle 0; this wrapper stores no reference to the Java terminal,
  	// it only passes the terminal's handle on.
  	nativeSetTerminal(getHandle(), terminal != null ? terminal.getHandle() : 0);
  }
  
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreUtilityElement.\n" + e.getMessage());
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
  	// Only the first of dispose or finalize passes compareAndSet; the handle is then set to 0, so
  	// a second dispose does nothing.
  	if (mDisposed.compareAndSet(false, true)) {
    	if (getHandle() != 0) {
    		nativeDestroy(getHandle());
    	}
      setHandle(0);
  	}
  }
}
