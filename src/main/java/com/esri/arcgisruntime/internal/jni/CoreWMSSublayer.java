/*
 * Wraps a native WMS sublayer handle, and every accessor passes that handle to a static native
 * method. String properties arrive as UTF-8 byte arrays and are decoded, and a null array stays
 * null. The handle is owned from the factory until dispose or finalize destroys it once, after any
 * content-changed callback registration is released. Content-change notifications go through
 * onSubLayerContentChanged to a weakly held listener. The instance id is fetched once and then
 * cached.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents a sub-layer of a Web Map Service (WMS) layer.
 * 
 */
public class CoreWMSSublayer implements CoreInstanceId, CoreLayerContent {

    static {
        // Runs before any native method of this class can be reached, so the runtime is
        // initialized first.
        ArcGISRuntimeEnvironment.initialize();
    }

	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	/**
	 * A value of 0L means no native callback is registered, which is what
	 * disposeSubLayerContentChangedCallback tests.
	 */
	private long mSubLayerContentChangedCallbackHandle;
	/**
	 * Held weakly so this sublayer does not keep the listener alive; once the listener is
	 * collected, change events are silently dropped.
	 */
	private WeakReference<CoreSubLayerContentChangedCallbackListener> mSubLayerContentChangedCallbackListener;
	/**
	 * Null until the first getInstanceId call; volatile so a value cached by one thread is seen by
	 * others.
	 */
	private volatile Long mInstanceId;

	/**
	 * Creates a CoreWMSSublayer, taking ownership of a handle.
	 */
	public static CoreWMSSublayer createCoreWMSSublayerFromHandle(long handle){
		CoreWMSSublayer result = null;
		// A zero handle yields null rather than a wrapper around nothing.
		if(handle != 0L) {
			result = new CoreWMSSublayer();
			if(result.getHandle() != 0) {
    	    	nativeDestroy(result.getHandle());   
			}
			result.setHandle(handle);
    	}
    	return result;
	}

	protected CoreWMSSublayer(){
	}

	public long getHandle(){
		return mHandle;
	}

	@Override
	public boolean getCanChangeVisibility() {
		return nativeGetCanChangeVisibility(getHandle());
	}
	private static native boolean nativeGetCanChangeVisibility(long handle);

	/**
	 * The current style of the sublayer, if defined.
	 */
	public String getCurrentStyle() {
		byte[] bytes = nativeGetCurrentStyle(getHandle());
		String retVal = null;
		if (bytes != null) {
		    try {
		        // Decoding fails only if the UTF-8 charset is unavailable, and that failure is
		        // rethrown as an ArcGISRuntimeException.
		        retVal = new String(bytes, "UTF-8");
	        } catch (UnsupportedEncodingException e) {
	            throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
	                    ErrorDomain.ARCGIS_RUNTIME, null, null, e);
	        }
		}
		return retVal;
	}
	private static native byte[] nativeGetCurrentStyle(long handle);

	public void setCurrentStyle(String value) {
		nativeSetCurrentStyle(getHandle(), value);
	}
	private static native void nativeSetCurrentStyle(long handle, String value);

	@Override
	public Long getInstanceId() {
		if(mInstanceId == null)	{
			// The null check and the store are not atomic, so concurrent first calls may each
			// query the native side; after that the cached Long is returned without a native call.
			mInstanceId = new Long(nativeGetInstanceId(getHandle()));
		}
		return mInstanceId;
	}
	private static native long nativeGetInstanceId(long handle);

	@Override
	public boolean getIsVisible() {
		return nativeGetIsVisible(getHandle());
	}
	@Override
	public void setIsVisible(boolean value) {
		nativeSetIsVisible(getHandle(), value);
	}
	private static native boolean nativeGetIsVisible(long handle);
	private static native void nativeSetIsVisible(long handle, boolean value);

	@Override
	public String getName() {
		byte[] bytes = nativeGetName(getHandle());
		String retVal = null;
		if (bytes != null) {
		    try {
		        retVal = new String(bytes, "UTF-8");
	        } catch (UnsupportedEncodingException e) {
	            throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
	                    ErrorDomain.ARCGIS_RUNTIME, null, null, e);
	        }
		}
		return retVal;
	}
	private static native byte[] nativeGetName(long handle);

	@Override
	public boolean getShowInLegend() {
		return nativeGetShowInLegend(getHandle());
	}
	@Override
	public void setShowInLegend(boolean value) {
		nativeSetShowInLegend(getHandle(), value);
	}
	private static native boolean nativeGetShowInLegend(long handle);
	private static native void nativeSetShowInLegend(long handle, boolean value);

	@Override
	public CoreArrayObservable getSubLayerContents() {
		return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetSubLayerContents(getHandle()));
	}
	private static native long nativeGetSubLayerContents(long handle);

	/**
	 * Gets the associated sub-layer info.
	 */
	public CoreWMSLayerInfo getSublayerInfo() {
		return CoreWMSLayerInfo.createCoreWMSLayerInfoFromHandle(nativeGetSublayerInfo(getHandle()));
	}
	private static native long nativeGetSublayerInfo(long handle);

	@Override
	public CoreWMSSublayer clone() {
		// Returns null when the native clone yields a zero handle; otherwise the copy owns its own
		// handle.
		return createCoreWMSSublayerFromHandle(nativeClone(getHandle()));
	}
	private static native long nativeClone(long handle);

	public boolean equals(CoreWMSSublayer other) {
		// A null argument is passed to the native comparison as handle 0.
		return nativeEquals(getHandle(), other != null ? other.getHandle() : 0L);
	}
	private static native boolean nativeEquals(long handle, long other);

	@Override
	public CoreTask fetchLegendInfos() {
		return CoreTask.createCoreTaskFromHandle(nativeFetchLegendInfos(getHandle()));
	}
	private static native long nativeFetchLegendInfos(long handle);

	@Override
	public boolean isVisibleAtScale(double scale) {
		return nativeIsVisibleAtScale(getHandle(), scale);
	}
	private static native boolean nativeIsVisibleAtScale(long handle, double scale);

	/**
	 * Does nothing when no listener was set or the weakly held listener has been collected.
	 */
	protected void onSubLayerContentChanged() {
		CoreSubLayerContentChangedCallbackListener listener = null;
		if(mSubLayerContentChangedCallbackListener != null){
			listener = mSubLayerContentChangedCallbackListener.get();
		}
		if(listener != null){
			listener.subLayerContentChanged();
		}
	}

	@Override
	public void setSubLayerContentChangedCallback(CoreSubLayerContentChangedCallbackListener listener) {
		// Any earlier registration is released first, so at most one native callback exists per
		// sublayer, and passing null only clears it.
		disposeSubLayerContentChangedCallback();
		if(listener != null) {
			mSubLayerContentChangedCallbackListener = new WeakReference<CoreSubLayerContentChangedCallbackListener>(listener);
			// The native side receives this sublayer rather than the listener, so events are
			// routed through onSubLayerContentChanged and its weak reference.
			mSubLayerContentChangedCallbackHandle = nativeSetSubLayerContentChangedCallback(mHandle, this);
		}
	}
	private static native long nativeSetSubLayerContentChangedCallback(long handle, Object listener);

	@Override
	protected void finalize() throws Throwable {
		try{
			// Exceptions are logged rather than thrown, and super.finalize still runs in the
			// finally block.
			disposeInner();
		}catch(Exception e){
			System.err.println("Error - exception thrown in finalizer of CoreWMSSublayer.\n" + e.getMessage());
			e.printStackTrace();
		}finally{
			super.finalize();
		}

	}

	protected void setHandle(long handle){
		mHandle = handle;
	}

	protected static native void nativeDestroy(long handle);

	public void dispose(){
		disposeInner();
	}

	private void disposeInner(){
		// compareAndSet lets only the first of dispose or finalize proceed, so nativeDestroy is
		// never reached twice.
		if(mDisposed.compareAndSet(false, true)){
			// Callbacks are released before the handle is destroyed because their release call
			// still needs mHandle.
			disposeCallbacks();
			if(getHandle() != 0){
				nativeDestroy(getHandle());
			}

			setHandle(0);
		}
	}

	private void disposeCallbacks() {
		disposeSubLayerContentChangedCallback();
	}

	private void disposeSubLayerContentChangedCallback() {
		// The zero check makes repeated calls no-ops, for example from
		// setSubLayerContentChangedCallback followed by dispose.
		if(mSubLayerContentChangedCallbackHandle != 0L){
			nativeDestroyWMSSublayerSubLayerContentChangedCallback(mHandle, mSubLayerContentChangedCallbackHandle);
			mSubLayerContentChangedCallbackHandle = 0L;
			mSubLayerContentChangedCallbackListener = null;
		}
	}
	private static native void nativeDestroyWMSSublayerSubLayerContentChangedCallback(long handle, long callbackHandle);

}
