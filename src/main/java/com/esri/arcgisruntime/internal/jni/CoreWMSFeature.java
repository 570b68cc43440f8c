/*
 * Wraps a native WMS feature as a CoreGeoElement. Reading attributes or a single attribute value,
 * getting or setting geometry, and computing a callout location all forward to native with this
 * handle, and each result is wrapped by the matching factory method. Like the other wrappers, each
 * instance owns its handle and destroys it at most once, through dispose or finalization.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWMSFeature implements CoreGeoElement {

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	
	protected long mHandle;
	public long getHandle() {
		return mHandle;
	}
	
	/**
	 * Returns null for a zero handle; otherwise the wrapper takes ownership of the handle.
	 */
	public static CoreWMSFeature createCoreWMSFeatureFromHandle(long handle) {
		CoreWMSFeature ret = null;
		if (handle != 0) {
			ret = new CoreWMSFeature();
			if (ret.mHandle != 0) {
				nativeDestroy(ret.mHandle);
			}
			ret.setHandle(handle);
		}
		return ret;
	}

	protected CoreWMSFeature() {
	}	

	public CoreDictionary getAttributes() {
		return CoreDictionary.createCoreDictionaryFromHandle(
				nativeGetAttributes(getHandle())
		);
	}


	public CoreGeometry getGeometry() {
		return CoreGeometry.createFromHandle(
				nativeGetGeometry(getHandle())
		);
	}


	public void setGeometry(CoreGeometry value) {
		// A null geometry is sent as handle 0.
		nativeSetGeometry(getHandle(), value != null ? value.getHandle() : 0);
	}


	public CorePoint computeCalloutLocation(CorePoint proposedLocation, CoreMapView mapView) {
		// A null proposed location or map view is sent as handle 0, and the returned handle is
		// wrapped as a CorePoint.
		return CorePoint.createCorePointFromHandle(
				nativeComputeCalloutLocation(getHandle(), proposedLocation != null ? proposedLocation.getHandle() : 0, mapView != null ? mapView.getHandle() : 0)
		);
	}


	public CoreElement getAttributeValue(String attributeName) {
		return CoreElement.createCoreElementFromHandle(
				nativeGetAttributeValue(getHandle(), attributeName)
		);
	}


	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreWMSFeature.\n"
					+ e.getMessage());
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
		// compareAndSet keeps the native handle from being destroyed twice when dispose and the
		// finalizer both run.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long handle);
	private static native long nativeGetAttributes(long handle);
	private static native long nativeGetGeometry(long handle);
	private static native void nativeSetGeometry(long handle, long value);
	private static native long nativeComputeCalloutLocation(long handle, long proposedLocation, long mapView);
	private static native long nativeGetAttributeValue(long handle, String attributeName);

	static {
		ArcGISRuntimeEnvironment.initialize();
	}


}
