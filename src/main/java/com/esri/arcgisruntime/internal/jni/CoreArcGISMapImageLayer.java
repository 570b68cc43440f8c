package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A layer that references a map image.
 * 
 */
public class CoreArcGISMapImageLayer extends CoreImageAdjustmentLayer implements CoreRefreshable, CoreRemoteResource, CoreTimeAware {
	
	/**
	 * Separate from any flag in the superclass; it only guards release of this class's callback,
	 * while the native object itself is released by super.dispose.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	
	/**
	 * Creates a CoreArcGISMapImageLayer object from the provided handle.
	 * 
	 * @param handle
	 *            to use to create the CoreArcGISMapImageLayer object
	 * 
	 * @return new CoreArcGISMapImageLayer object, or null if the handle is zero
	 */
	public static CoreArcGISMapImageLayer createCoreArcGISMapImageLayerFromHandle(long handle) {
		CoreArcGISMapImageLayer newCoreArcGISMapImageLayer = null;
		if (handle != 0) {
			newCoreArcGISMapImageLayer = new CoreArcGISMapImageLayer();
			// The private constructor leaves mHandle at zero, so nothing is destroyed here in
			// practice before the handle is replaced.
			if (newCoreArcGISMapImageLayer.mHandle != 0) {
				nativeDestroy(newCoreArcGISMapImageLayer.mHandle);
			}
			newCoreArcGISMapImageLayer.setHandle(handle);
		}
		return newCoreArcGISMapImageLayer;
	}

	/**
	 * Creates an empty CoreArcGISMapImageLayer object. This constructor is private to prohibit instantiation of
	 * this class outside of this class.
	 */
	private CoreArcGISMapImageLayer() {
	}

    /**
     * Constructor to create a CoreArcGISMapImageLayer object from a CoreItem object.
     * 
     * @param item 
     *            Item for the constructor
     */
    public CoreArcGISMapImageLayer(CoreItem item) {
        super();

        // A null item is passed to native code as handle zero rather than raising a
        // NullPointerException here.
        long itemHandle = (item != null) ? item.getHandle() : 0;
        setHandle(nativeCreateWithItem(itemHandle));
    }

    private static native long nativeCreateWithItem(long itemHandle);

    /**
     * Constructor to create a CoreArcGISMapImageLayer object from a URI string.
     * 
     * @param uri 
     *            URI for the constructor
     */
    public CoreArcGISMapImageLayer(String uri) {
        super();

        setHandle(nativeCreateWithURI(uri));
    }

    private static native long nativeCreateWithURI(String uri);

    private static native byte[] nativeGetURI(long handle);
	/**
	 * Gets the URI of this layer.
	 * 
	 * @return The URI.
	 */
	public String getURI() {
		String stringResult = null;
		byte bytesResult[] = nativeGetURI(getHandle());
		if (bytesResult != null) {
			try {
				stringResult = new String(bytesResult, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return stringResult;
	}

    private static native long nativeGetFullTimeExtent(long handle);
	/**
	 * Gets the full time range of this layer.  
	 * 
	 * @return The full time range of this layer.
	 */
	@Override
	public CoreTimeExtent getFullTimeExtent() {
		return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetFullTimeExtent(getHandle()));
	}

    private static native byte[] nativeGetGeodatabaseVersion(long handle);
	/**
	 * Gets the geodatabase version.
	 * 
	 * @return The geodatabase version.
	 */
	public String getGeodatabaseVersion() {
		String stringResult = null;
		byte bytesResult[] = nativeGetGeodatabaseVersion(getHandle());
		if (bytesResult != null) {
			try {
				stringResult = new String(bytesResult, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return stringResult;
	}

    private static native void nativeSetGeodatabaseVersion(long handle, String version);
	/**
	 * Sets the geodatabase version.
	 * 
	 * @param version
	 *            The version. Type of <tt>String</tt>.
	 */
	public void setGeodatabaseVersion(String version) {
		nativeSetGeodatabaseVersion(getHandle(), version);
	}

    private static native int nativeGetImageFormat(long handle);
	/**
	 * Gets the image format.
	 * 
	 * @return The image format.
	 */
	public CoreMapServiceImageFormat getImageFormat() {
		return CoreMapServiceImageFormat.fromValue(nativeGetImageFormat(getHandle()));
	}

    private static native void nativeSetImageFormat(long handle, int format);
	/**
	 * Sets the image format.
	 * 
	 * @param format
	 *            The format. Type of <tt>CoreMapServiceImageFormat</tt>.
	 */
	public void setImageFormat(CoreMapServiceImageFormat format) {
		// A null format throws a NullPointerException here before reaching native code.
		nativeSetImageFormat(getHandle(), format.getValue());
	}

    private static native boolean nativeGetIsTimeFilteringEnabled(long handle);
	/**
	 * Indicates whether time filtering is enabled on the layer.
	 * 
	 * @return Value indicating whether time filtering is enabled for this layer.
	 */
	@Override
	public boolean getIsTimeFilteringEnabled() {
		return nativeGetIsTimeFilteringEnabled(getHandle());
	}

    private static native void nativeSetIsTimeFilteringEnabled(long handle, boolean enabled);
	/**
	 * Sets the time filtering state on this layer.
	 * 
	 * @param enabled
	 *            Value indicating if time filtering should be enabled for this layer. Type of <tt>boolean</tt>.
	 */
	@Override
	public void setIsTimeFilteringEnabled(boolean enabled) {
		nativeSetIsTimeFilteringEnabled(getHandle(), enabled);
	}

    private static native long nativeGetMapImageSublayers(long handle);
	/**
	 * Gets the image sublayers of the map image.
	 * 
	 * @return The image sublayers.
	 */
	public CoreVector getMapImageSublayers() {
		return CoreVector.createCoreVectorFromHandle(nativeGetMapImageSublayers(getHandle()));
	}

    private static native void nativeSetMapImageSublayers(long handle, long vectorHandle);
	/**
	 * Sets the image sublayer list.
	 * 
	 * @param vector
	 *            The list of CoreArcGISMapImageSublayer objects. Type of <tt>CoreVector</tt>.
	 */
	public void setMapImageSublayers(CoreVector vector) {
		// A null vector is sent as handle zero; what native code does with zero decides whether
		// that clears the sublayers.
		long vectorHandle = (vector != null) ? vector.getHandle() : 0;
		nativeSetMapImageSublayers(getHandle(), vectorHandle);
	}

    private static native long nativeGetMapServiceInfo(long handle);
	/**
	 * Gets the map service info.
	 * 
	 * @return The map service info.
	 */
	public CoreArcGISMapServiceInfo getMapServiceInfo() {
		return CoreArcGISMapServiceInfo.createCoreArcGISMapServiceInfoFromHandle(nativeGetMapServiceInfo(getHandle()));
	}

    private static native long nativeGetRefreshInterval(long handle);
	/**
	 * Gets the auto refresh interval.
	 * 
	 * @return The refresh interval.
	 */
	@Override
	public long getRefreshInterval() {
		// The native duration is returned as a raw long with no unit conversion in this method.
		return nativeGetRefreshInterval(getHandle());
	}

    private static native void nativeSetRefreshInterval(long handle, long interval);
	/**
	 * Sets the auto refresh interval.
	 * 
	 * @param interval
	 *            The refresh interval. Type of <tt>long</tt>.
	 */
	@Override
	public void setRefreshInterval(long interval) {
		nativeSetRefreshInterval(getHandle(), interval);
	}

    private static native boolean nativeGetSupportsTimeFiltering(long handle);
	/**
	 * Indicates whether time filtering is supported on the layer.
	 * 
	 * @return Indicating whether the layer supports time filtering. 
	 */
	@Override
	public boolean getSupportsTimeFiltering() {
		return nativeGetSupportsTimeFiltering(getHandle());
	}

    private static native long nativeGetTables(long handle);
	/**
	 * Gets the standalone tables.
	 * 
	 * @return The standalone tables.
	 */
	public CoreArray getTables() {
		return CoreArray.createFromHandle(nativeGetTables(getHandle()));
	}

    private static native long nativeGetTimeInterval(long handle);
	/**
	 * Gets the unit value of a time step to display the layer data.
	 * 
	 * @return The time interval between data frames.
	 */
	@Override
	public CoreTimeValue getTimeInterval() {
		return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeInterval(getHandle()));
	}

    private static native long nativeGetTimeOffset(long handle);
	/**
	 * The unit value of the time offset.
	 * 
	 * @return The unit value of the time offset.
	 */
	@Override
	public CoreTimeValue getTimeOffset() {
		return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeOffset(getHandle()));
	}

    private static native void nativeSetTimeOffset(long handle, long valueHandle);
	/**
	 * Sets the unit value of the time offset.
	 * 
	 * @param value
	 *            The value of the time offset. Type of <tt>CoreTimeValue</tt>.
	 */
	@Override
	public void setTimeOffset(CoreTimeValue value) {
		long valueHandle = (value != null) ? value.getHandle() : 0;
		nativeSetTimeOffset(getHandle(), valueHandle);
	}

    private static native long nativeFromJSON(String json);
	/**
	 * Creates a map image layer from JSON.
	 * 
	 * @param json
	 *            The JSON definition of the map image layer. Type of <tt>String</tt>.
	 * 
	 * @return The map image layer.
	 */
	public static CoreArcGISMapImageLayer fromJSON(String json) {
		// A zero handle from native code, for example on JSON it cannot parse, makes this return
		// null.
		return createCoreArcGISMapImageLayerFromHandle(nativeFromJSON(json));
	}

    private static native long nativeLoadTablesAndLayers(long handle);
	/**
	 * Loads the standalone tables and layers of the map service.
	 * 
	 * @return A task that represents the asynchronous load operation.
	 */
	public CoreTask loadTablesAndLayers() {
		return CoreTask.createCoreTaskFromHandle(nativeLoadTablesAndLayers(getHandle()));
	}

	/**
	 * Held weakly so that registering a listener does not keep it alive; once it is collected,
	 * notifications are silently dropped.
	 */
	private WeakReference<CoreFullTimeExtentChangedCallbackListener> mFullTimeExtentChangedCallbackListener;
	/**
	 * Invoked when the full time extent changes; does nothing if no listener is set or the
	 * listener has been collected.
	 */
	protected void onFullTimeExtentChanged() {
		CoreFullTimeExtentChangedCallbackListener listener = 
				(mFullTimeExtentChangedCallbackListener != null) ? mFullTimeExtentChangedCallbackListener.get() : null;
		if (listener != null) {
			listener.fullTimeExtentChanged();
		}
	}

    private static native void nativeResetSublayers(long handle);
	/**
	 * Resets sublayer CoreArcGISMapImageSublayer objects by removing any changes made to them. 
	 */
	public void resetSublayers() {
		nativeResetSublayers(getHandle());
	}

    private static native long nativeSetFullTimeExtentChangedCallback(long handle, Object listener) ;
	private long mFullTimeExtentChangedCallbackHandle;
	/**
	 * Sets a listener to be notified when the full time extent changes.
	 * 
	 * @param listener
	 *            Listener of type <tt>CoreFullTimeExtentChangedCallbackListener</tt> to be notified when the full time
	 *            extent changes.
	 */
	@Override
	public void setFullTimeExtentChangedCallback(CoreFullTimeExtentChangedCallbackListener listener) {
		// Releases any earlier native registration first so that at most one callback handle
		// exists per layer, and passing null simply unregisters.
		disposeFullTimeExtentChangedCallback();
		if (listener != null){
			mFullTimeExtentChangedCallbackListener = new WeakReference<>(listener);
			// The layer itself, not the listener, is handed to native code, which calls back
			// onFullTimeExtentChanged; the returned handle is needed later to unregister.
			mFullTimeExtentChangedCallbackHandle = nativeSetFullTimeExtentChangedCallback(mHandle, this);
		}
	}

	/**
	 * Finalize this CoreArcGISMapImageLayer, to ensure native object is destroyed.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			// Only the callback is released here; the native layer is released through dispose in
			// the superclass chain.
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreArcGISMapImageLayer.\n"
					+ e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	/**
	 * Protected access for mHandle field.
	 * 
	 * @param handle
	 *            native handle of the CoreArcGISMapImageLayer object
	 */
	@Override
	protected void setHandle(long handle) {
		mHandle = handle;
	}

	/**
	 * Dispose of this CoreArcGISMapImageLayer, ensuring native object is destroyed.
	 */
	@Override
	public void dispose() {
		try {
			// The callback is released before super.dispose so it is unregistered while mHandle is
			// still valid; finally ensures the superclass still runs if that fails.
			disposeInner();
		} finally {
			super.dispose();
		}
	}

	private void disposeInner() {
		// Runs once; a second dispose or the later finalizer skips callback cleanup.
		if (mDisposed.compareAndSet(false, true)) {			
			disposeCallbacks();
		}
	}
	
	private void disposeCallbacks(){
		disposeFullTimeExtentChangedCallback();
	}

	private void disposeFullTimeExtentChangedCallback(){
		// A zero callback handle means nothing is registered, making this safe to call repeatedly.
		if (mFullTimeExtentChangedCallbackHandle != 0){
			// Needs both the layer handle and the callback handle, so it must run before the layer
			// handle is cleared.
			nativeDestroyArcGISMapImageLayerFullTimeExtentChangedCallback(mHandle, mFullTimeExtentChangedCallbackHandle);
			mFullTimeExtentChangedCallbackHandle = 0;
			mFullTimeExtentChangedCallbackListener = null;
		}
	}
	

    private static native void nativeDestroyArcGISMapImageLayerFullTimeExtentChangedCallback(long handle, long callbackHandle);
}
