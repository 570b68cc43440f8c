/*
 * Wraps a native domain network object held through a long handle and exposes read-only queries.
 * Strings are decoded from UTF-8 bytes, integer codes go through the matching enum's fromValue,
 * and collections, tiers and tier groups are wrapped from handles returned by native calls.
 * Objects come from createCoreUtilityDomainNetworkFromHandle, which adopts a non-zero handle, and
 * the instance id is fetched once and then cached. dispose and the finalizer share the mDisposed
 * flag, so the native object is destroyed at most once; after that the handle reads 0 and later
 * getters pass 0 to native.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityDomainNetwork implements CoreInstanceId {
    
  static {
  	ArcGISRuntimeEnvironment.initialize();
  }
  
  /**
   * Returns null for handle 0. The new wrapper starts at 0 from the protected constructor, so the
   * destroy check is skipped and the given handle is taken over for later disposal.
   */
  public static CoreUtilityDomainNetwork createCoreUtilityDomainNetworkFromHandle(long handle) {
  	CoreUtilityDomainNetwork result = null;
  	if (handle != 0) {
  		result = new CoreUtilityDomainNetwork();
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
  protected CoreUtilityDomainNetwork() {
    mHandle = 0;
  }

  /**
   * Set once, by the first disposeInner call, whether that call comes from dispose or finalize.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * The handle is used internally by all of the CoreUtilityDomainNetwork members to access
   * the corresponding native system.
   */
  protected long mHandle; // for use in JNI calls

  public long getHandle() {
    return mHandle;
  }

	protected static native void nativeDestroy(long handle);
	
  private static native byte[] nativeGetAlias(long handle);
  
  public String getAlias() {
  	byte[] bytes = nativeGetAlias(getHandle());
  	String result = null;
  	// Null bytes from native give a null alias. UTF-8 is a standard charset, so the decode should
  	// not fail, but an UnsupportedEncodingException would be rethrown as ArcGISRuntimeException.
  	if (bytes != null) {
  		try {
				result = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
  		}
  	}
  	return result;
  }
  
  private static native int nativeGetDomainNetworkId(long handle);
  
  public int getDomainNetworkId() {
  	return nativeGetDomainNetworkId(getHandle());
  }
  
  private static native long nativeGetInstanceId(long handle);
  
  /**
   * Filled from native on the first getInstanceId call and reused afterwards; volatile makes the
   * stored value visible to other threads.
   */
  private volatile Long mInstanceId;
  @Override
  public Long getInstanceId() {
  	if (mInstanceId == null) {
	  	mInstanceId = new Long(nativeGetInstanceId(getHandle()));
  	}
  	return mInstanceId;
  }
  
  private static native boolean nativeGetIsStructureNetwork(long handle);
  
  public boolean getIsStructureNetwork() {
  	return nativeGetIsStructureNetwork(getHandle());
  }
  
  private static native byte[] nativeGetName(long handle);
  
  public String getName() {
  	byte[] bytes = nativeGetName(getHandle());
  	String result = null;
  	if (bytes != null) {
  		try {
				result = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
  		}
  	}
  	return result;
  }
  
  private static native long nativeGetNetworkSources(long handle);
  
  public CoreArray getNetworkSources() {
  	return CoreArray.createFromHandle(nativeGetNetworkSources(getHandle()));
  }
  
  private static native int nativeGetSubnetworkControllerType(long handle);
  
  public CoreUtilitySubnetworkControllerType getSubnetworkControllerType() {
  	// fromValue throws UnsupportedOperationException if native returns a code that the enum lacks.
  	return CoreUtilitySubnetworkControllerType.fromValue(nativeGetSubnetworkControllerType(getHandle()));
  }
  
  private static native long nativeGetTierGroups(long handle);
  
  public CoreArray getTierGroups() {
  	return CoreArray.createFromHandle(nativeGetTierGroups(getHandle()));
  }
  
  private static native int nativeGetTierType(long handle);
  
  public CoreUtilityTierType getTierType() {
  	return CoreUtilityTierType.fromValue(nativeGetTierType(getHandle()));
  }
  
  private static native long nativeGetTiers(long handle);
  
  public CoreArray getTiers() {
  	return CoreArray.createFromHandle(nativeGetTiers(getHandle()));
  }
  
  private static native long nativeGetTier(long handle, String tierName);
  
  /**
   * The name is passed to native for the lookup, and the returned handle is wrapped by the tier
   * factory.
   */
  public CoreUtilityTier getTier(String tierName) {
  	return CoreUtilityTier.createCoreUtilityTierFromHandle(nativeGetTier(getHandle(), tierName));
  }
  
  private static native long nativeGetTierGroup(long handle, String tierGroupName);
  
  public CoreUtilityTierGroup getTierGroup(String tierGroupName) {
  	return CoreUtilityTierGroup.createCoreUtilityTierGroupFromHandle(nativeGetTierGroup(getHandle(), tierGroupName));
  }
  
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreUtilityDomainNetwork.\n" + e.getMessage());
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
  	// Only the first caller passes this check; the handle is zeroed afterwards, so later native
  	// calls receive 0.
  	if (mDisposed.compareAndSet(false, true)) {
    	if (getHandle() != 0) {
    		nativeDestroy(getHandle());
    	}
      setHandle(0);
  	}
  }
}
