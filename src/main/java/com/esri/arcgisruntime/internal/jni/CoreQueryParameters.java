/*
 * Wraps a native query-parameters object through a long handle, exposing its geometry, spatial
 * references, object ids, field lists, paging values, time extent, URL parameters and where clause
 * as getters and setters that forward to static native methods. An instance either allocates its
 * own native object in the constructor or adopts an existing one through the static factory, and
 * every accessor reads the handle through getHandle. Object-valued setters pass a wrapper's
 * handle, and object-valued getters rewrap the returned handle with that type's factory. Disposal,
 * explicit or from the finalizer, destroys the native object once and then zeroes the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreQueryParameters {
	/**
	 * Guards disposal so the native object is destroyed at most once, even when dispose and the
	 * finalizer run on different threads.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	/**
	 * Address of the owned native object; 0 means none is held, including after disposal.
	 */
	protected long mHandle;
	
	/**
	 * Adopts an existing native handle; a handle of 0 yields null, so an absent native value maps
	 * to a null wrapper.
	 */
	public static CoreQueryParameters createCoreQueryParametersFromHandle(long nativeHandle)
	{
		CoreQueryParameters obj = null;
		
		if (nativeHandle != 0)
		{
			obj = new CoreQueryParameters();
			// The no-arg constructor has already allocated a fresh native object, which is
			// destroyed here so only the adopted handle is kept and nothing leaks.
			if (obj.mHandle != 0) {
				CoreQueryParameters.nativeDestroy(obj.mHandle);
			}
			
			obj.setHandle(nativeHandle);
		}
		
		return obj;
	}
	
	public CoreQueryParameters() {
		// Allocates a new native object that this wrapper owns until dispose or finalization.
		setHandle(nativeCreate());
	}

	public long getHandle() {
		return mHandle;
	}
	
	public CoreDictionary getURLParameters() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetURLParameters(getHandle()));
	}
	
	public CoreGeometry getGeometry() {
		return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
	}
	
	public void setGeometry(CoreGeometry value) {
		// A null argument is sent as handle 0, the same convention every handle-taking setter
		// below follows.
		nativeSetGeometry(getHandle(), value != null ? value.getHandle() : 0L);
	}
	
	public CoreSpatialReference getInSpatialReference() {
		return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetInSpatialReference(getHandle()));
	}
	
	public double getMaxAllowableOffset() {
		return nativeGetMaxAllowableOffset(getHandle());
	}
	
	public void setMaxAllowableOffset(double value) {
		nativeSetMaxAllowableOffset(getHandle(), value);
	}
	
	public int getMaxFeatures() {
		return nativeGetMaxFeatures(getHandle());
	}
	
	public void setMaxFeatures(int value) {
		nativeSetMaxFeatures(getHandle(), value);
	}
	
	public CoreVector getObjectIds() {
		return CoreVector.createCoreVectorFromHandle(nativeGetObjectIds(getHandle()));
	}
	
	public void setObjectIds(CoreVector value) {
		nativeSetObjectIds(getHandle(), value != null ? value.getHandle() : 0L);
	}
	
	public CoreVector getOrderByFields() {
		return CoreVector.createCoreVectorFromHandle(nativeGetOrderByFields(getHandle()));
	}
	
	public void setOrderByFields(CoreVector value) {
		nativeSetOrderByFields(getHandle(), value != null ? value.getHandle() : 0L);
	}
	
	public CoreVector getOutFields() {
		return CoreVector.createCoreVectorFromHandle(nativeGetOutFields(getHandle()));
	}
	
	public void setOutFields(CoreVector value) {
		nativeSetOutFields(getHandle(), value != null ? value.getHandle() : 0L);
	}
	
	public CoreSpatialReference getOutSpatialReference() {
		return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutSpatialReference(getHandle()));
	}
	
	public void setOutSpatialReference(CoreSpatialReference value) {
		nativeSetOutSpatialReference(getHandle(), value != null ? value.getHandle() : 0L);
	}
	
	public int getResultOffset() {
		return nativeGetResultOffset(getHandle());
	}
	
	public void setResultOffset(int value) {
		nativeSetResultOffset(getHandle(), value);
	}
	
	public boolean getReturnGeometry() {
		return nativeGetReturnGeometry(getHandle());
	}
	
	public void setReturnGeometry(boolean value) {
		nativeSetReturnGeometry(getHandle(), value);
	}
	
	public CoreSpatialRelationship getSpatialRelationship() {
		// Maps the native integer code back to its enum constant.
		return CoreSpatialRelationship.fromValue(nativeGetSpatialRelationship(getHandle()));
	}
	
	public void setSpatialRelationship(CoreSpatialRelationship value) {
		// value must not be null, because its integer code is what crosses to native code.
		nativeSetSpatialRelationship(getHandle(), value.getValue());
	}
	
	public CoreTimeExtent getTimeExtent() {
		return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetTimeExtent(getHandle()));
	}
	
	public void setTimeExtent(CoreTimeExtent value) {
		nativeSetTimeExtent(getHandle(), value != null ? value.getHandle() : 0L);
	}
	
	public String getWhereClause() {
		String whereClause = null;
		// The clause comes back from native code as raw bytes, while the setter passes a Java
		// String directly.
		byte[] bytes = nativeGetWhereClause(getHandle());
		
		try {
			// A null byte array from native code is returned as a null clause.
			if (bytes != null) {
				whereClause = new String(bytes, "UTF-8");
			}
		} catch (UnsupportedEncodingException ex) {
			// Wraps the decoding failure in the runtime's unchecked exception, keeping the
			// original as its cause.
			throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
		}

		return whereClause;
	}
	
	public void setWhereClause(String value) {
		nativeSetWhereClause(getHandle(), value);
	}
	
    static {
        // Runs when the class is initialized, so the runtime environment is set up before any
        // constructor, factory or native method here is first used.
        ArcGISRuntimeEnvironment.initialize();
    }
    
	@Override
	protected void finalize() throws Throwable {
        try {
            // Releases the native object if dispose was never called; after an explicit dispose
            // this call does nothing.
            disposeInner();
        } catch (Exception ex) {
            // Exceptions are reported and swallowed so finalization goes on, and super.finalize
            // still runs in the finally block.
            System.err.println("Error - exception thrown in finalizer of CoreQueryParameters.\n" + ex.getMessage());
            ex.printStackTrace();
        } finally {
            super.finalize();
        }
	}
	
	protected void setHandle(long nativeHandle)
	{
		mHandle = nativeHandle;
	}
	
	public void dispose()
	{
		disposeInner();
	}
	
	private void disposeInner()
	{
        // Only the first caller flips the flag, so nativeDestroy runs at most once.
        if (mDisposed.compareAndSet(false, true)) {
        	// A zero handle has no native object to free.
        	if (getHandle() != 0) {
        		nativeDestroy(getHandle());
        	}

    		// Zeroing the handle makes later accessor calls pass 0 rather than a freed address.
    		setHandle(0);
        }
	}

	// Native methods
    private static native long nativeCreate();
    protected static native void nativeDestroy(long objectHandle);
	private static native long nativeGetGeometry(long objectHandle);
	private static native long nativeGetInSpatialReference(long objectHandle);
	private static native double nativeGetMaxAllowableOffset(long objectHandle);
	private static native int nativeGetMaxFeatures(long objectHandle);
	private static native long nativeGetObjectIds(long objectHandle);
	private static native long nativeGetOrderByFields(long objectHandle);
	private static native long nativeGetOutFields(long objectHandle);
	private static native long nativeGetOutSpatialReference(long objectHandle);
	private static native int nativeGetResultOffset(long objectHandle);
	private static native boolean nativeGetReturnGeometry(long objectHandle);
	private static native int nativeGetSpatialRelationship(long objectHandle);
	private static native long nativeGetTimeExtent(long objectHandle);
	private static native long nativeGetURLParameters(long objectHandle);
	private static native byte[] nativeGetWhereClause(long objectHandle);
	private static native void nativeSetGeometry(long objectHandle, long coreGeometry);
	private static native void nativeSetMaxAllowableOffset(long objectHandle, double maxAllowableOffset);
	private static native void nativeSetMaxFeatures(long objectHandle, int maxFeatures);
	private static native void nativeSetObjectIds(long objectHandle, long coreVector);
	private static native void nativeSetOrderByFields(long objectHandle, long coreVector);
	private static native void nativeSetOutFields(long objectHandle, long coreVector);
	private static native void nativeSetOutSpatialReference(long objectHandle, long coreSpatialReference);
	private static native void nativeSetResultOffset(long objectHandle, int resultOffset);
	private static native void nativeSetReturnGeometry(long objectHandle, boolean returnGeometry);
	private static native void nativeSetSpatialRelationship(long objectHandle, int spatialRelationship);
	private static native void nativeSetTimeExtent(long objectHandle, long timeExtent);
	private static native void nativeSetWhereClause(long objectHandle, String whereClause);
}
