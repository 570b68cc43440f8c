/*
 * Wraps a native basemap object behind a long handle and forwards each getter, setter and load
 * call to a static native method keyed by that handle. Native strings arrive as UTF-8 byte arrays
 * and are decoded here, while native object results are wrapped through the matching class's
 * from-handle factory. Three load-related callbacks are registered natively against this wrapper.
 * The onDoneLoading, onLoadStatusChanged and onRequestRequired methods turn raw handles and ints
 * into wrapper objects and pass them to listeners that are held only weakly. dispose or the
 * finalizer unregisters the callbacks and then destroys the native object, only once, guarded by
 * an atomic flag.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreBasemap implements CoreAPIKeyResource, CoreInstanceId, CoreJSONSerializable, CoreLoadable, CoreRemoteResource {
	/**
	 * Address of the native basemap; 0 means none or already disposed, and every native call
	 * passes it unchanged.
	 */
	protected long mHandle;
	/**
	 * Flipped once by disposeInner so the native object is destroyed at most once, even if dispose
	 * and the finalizer both run.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	/**
	 * Native registration tokens for the three callbacks; 0 means nothing is registered, which the
	 * dispose*Callback methods test before unregistering.
	 */
	private long mDoneLoadingCallbackHandle = 0;
	private long mLoadStatusChangedCallbackHandle = 0;
	private long mRequestRequiredCallbackHandle = 0;

	static 
	{
		// Runs before any native method of this class can be called, so the runtime environment is
		// initialized first.
		ArcGISRuntimeEnvironment.initialize();
	}	

	/**
	 * Weak references keep this wrapper from holding a listener alive; once a listener is
	 * collected, get() returns null and the on* methods drop the event.
	 */
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

	/**
	 * Adopts an existing native handle and returns null for 0. The no-argument constructor creates
	 * a fresh native basemap, so that throwaway object is destroyed before the given handle
	 * replaces it; otherwise it would leak.
	 */
	public static CoreBasemap createCoreBasemapFromHandle(long handle) {
		CoreBasemap result = null;
		if (handle != 0) {
			result = new CoreBasemap();

			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}

			result.setHandle(handle);
		}
		return result;
	}

	public CoreBasemap() {
		setHandle(nativeCreate());
	}


	public CoreBasemap(CoreLayer baseLayer) {
		// A null argument is passed as handle 0, here and in the other constructors and setters
		// that take wrapper objects.
		setHandle(nativeCreateWithBaseLayer( ((baseLayer != null) ? baseLayer.getHandle() : 0)  ));
	}


	public CoreBasemap(CoreItem item) {
		setHandle(nativeCreateWithItem( ((item != null) ? item.getHandle() : 0)  ));
	}


	public CoreBasemap(CoreVector baseLayers, CoreVector referenceLayers) {
		setHandle(nativeCreateWithLayers( ((baseLayers != null) ? baseLayers.getHandle() : 0) , ((referenceLayers != null) ? referenceLayers.getHandle() : 0)  ));
	}


	public CoreBasemap(CoreBasemapStyle style) {
		// Unlike the other constructors, a null style throws NullPointerException here because
		// getValue is called on it directly.
		setHandle(nativeCreateWithStyle( style.getValue()  ));
	}


	public CoreBasemap(CoreBasemapStyle style, CoreBasemapStyleParameters parameters) {
		setHandle(nativeCreateWithStyleAndParameters( style.getValue() , ((parameters != null) ? parameters.getHandle() : 0)  ));
	}


	public CoreBasemap(String URI) {
		setHandle(nativeCreateWithURI( URI ));
	}


	public long getHandle() {
		return mHandle;
	}

	// CoreAPIKeyResource

	@Override
	public String getAPIKey() {
		// Native returns UTF-8 bytes; null bytes give a null String, not an empty one. UTF-8 is a
		// charset every Java platform must support, so the catch branch does not fire in practice.
		byte[] valueBytes = nativeGetAPIKey(getHandle());

		String value = null;
		if (valueBytes != null) {
			try{
				value = new String(valueBytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,  null , e);
			}
		}

		return value;
	}



	@Override
	public void setAPIKey(String APIKey) {
		nativeSetAPIKey(getHandle(), APIKey);
	}

	public String getURI() {
		byte[] valueBytes = nativeGetURI(getHandle());

		String value = null;
		if (valueBytes != null) {
			try{
				value = new String(valueBytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,  null , e);
			}
		}

		return value;
	}

	public CoreVector getBaseLayers() {
		return CoreVector.createCoreVectorFromHandle(nativeGetBaseLayers(getHandle()));
	}

	public void setBaseLayers(CoreVector baseLayers) {
		nativeSetBaseLayers(getHandle(), ((baseLayers != null) ? baseLayers.getHandle() : 0));
	}

	// CoreInstanceId

	private volatile Long mInstanceId;

	@Override
	public Long getInstanceId() {
		// Lazily cached: the first call asks native code and later calls return the stored value.
		// Volatile makes the stored value visible across threads, and a race at worst queries
		// native code more than once.
		if (mInstanceId == null) {
			mInstanceId = new Long(nativeGetInstanceId(getHandle()));
		}

		return mInstanceId;
	}


	public CoreItem getItem() {
		return CoreItem.createFromHandle(nativeGetItem(getHandle()));
	}

	// CoreLoadable

	@Override
	public CoreError getLoadError() {
		return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
	}



	@Override
	public CoreLoadStatus getLoadStatus() {
		return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
	}


	public String getName() {
		byte[] valueBytes = nativeGetName(getHandle());

		String value = null;
		if (valueBytes != null) {
			try{
				value = new String(valueBytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,  null , e);
			}
		}

		return value;
	}



	public void setName(String name) {
		nativeSetName(getHandle(), name);
	}

	public CoreVector getReferenceLayers() {
		return CoreVector.createCoreVectorFromHandle(nativeGetReferenceLayers(getHandle()));
	}

	public void setReferenceLayers(CoreVector referenceLayers) {
		nativeSetReferenceLayers(getHandle(), ((referenceLayers != null) ? referenceLayers.getHandle() : 0));
	}

	// CoreJSONSerializable

	@Override
	public CoreDictionary getUnknownJSON() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
	}



	@Override
	public CoreDictionary getUnsupportedJSON() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
	}
	@Override
	public void cancelLoad()
	{
		nativeCancelLoad(getHandle());
	}

	@Override
	public CoreBasemap clone()
	{
		// The copy comes back as a new native handle; the factory turns a 0 handle into null.
		return CoreBasemap.createCoreBasemapFromHandle(nativeClone(getHandle()));
	}

	public static CoreBasemap fromJSON(String json)
	{
		// Parses on the native side with no existing instance; a 0 handle from native gives null.
		return CoreBasemap.createCoreBasemapFromHandle(nativeFromJSON(json));
	}

	@Override
	public void load()
	{
		nativeLoad(getHandle());
	}

	/**
	 * The error wrapper is handed to a live listener, which then owns it. With no listener, it is
	 * disposed here so its native object is freed at once rather than at finalization.
	 */
	protected void onDoneLoading(long errorHandle) {
		CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);
		
		CoreDoneLoadingCallbackListener listener = (mDoneLoadingCallbackListener != null) ? mDoneLoadingCallbackListener.get() : null;

		if (listener != null) {
			listener.doneLoading(error);
		}
		else if (error != null) {
			error.dispose();
		}
	}

	protected void onLoadStatusChanged(int loadStatus) {
		// If no listener is registered or it has been collected, the status change is silently
		// dropped.
		CoreLoadStatusChangedCallbackListener listener = (mLoadStatusChangedCallbackListener != null) ? mLoadStatusChangedCallbackListener.get() : null;

		if (listener != null) {
			listener.loadStatusChanged(CoreLoadStatus.fromValue(loadStatus));
		}
	}

	protected void onRequestRequired(long storedCallHandle) {
		// Same ownership rule as onDoneLoading: a live listener receives the request, otherwise
		// the wrapper is disposed immediately.
		CoreRequest storedCall = CoreRequest.createFromHandle(storedCallHandle);
		
		CoreRequestRequiredCallbackListener listener = (mRequestRequiredCallbackListener != null) ? mRequestRequiredCallbackListener.get() : null;

		if (listener != null) {
			listener.requestRequired(storedCall);
		}
		else if (storedCall != null) {
			storedCall.dispose();
		}
	}
	@Override
	public void retryLoad()
	{
		nativeRetryLoad(getHandle());
	}
	@Override
	public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener)
	{
		// Any earlier registration is removed first, so at most one native callback of this kind
		// exists. Passing null only clears it. Native code is given this wrapper, not the
		// listener, so the weak reference is the only link to the listener.
		disposeDoneLoadingCallback();
		if (listener != null) {
			mDoneLoadingCallbackListener = new WeakReference<>(listener);
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
		}
	}

	@Override
	public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener)
	{
		disposeLoadStatusChangedCallback();
		if (listener != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
		}
	}

	@Override
	public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener)
	{
		disposeRequestRequiredCallback();
		if (listener != null) {
			mRequestRequiredCallbackListener = new WeakReference<>(listener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
		}
	}

	@Override
	public String toJSON()
	{
		byte[] valueBytes = nativeToJSON(getHandle());

		String value = null;
		if (valueBytes != null) {
			try{
				value = new String(valueBytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,  null , e);
			}
		}

		return value;
	}

	@Override
	protected void finalize() throws Throwable{
		try{
			// Last-resort cleanup if dispose was never called. Exceptions are printed instead of
			// rethrown so super.finalize still runs.
			disposeInner();
		}
		catch (Exception e){
			System.err.println("Error - exception thrown in finalizer of CoreBasemap.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally{
			super.finalize();
		}
	}

	/**
	 * Only overwrites the field and never frees an old handle; callers such as the factory and
	 * disposeInner do that themselves.
	 */
	protected void setHandle(long handle) {
		mHandle = handle;
	}

	public void dispose(){
		disposeInner();
	}

	private void disposeInner() {
		// compareAndSet lets only the first caller through, so a later dispose or finalize is a
		// no-op.
		if (mDisposed.compareAndSet(false, true)) {
			// Callbacks are unregistered before destroying because each unregister call passes
			// mHandle, which must still refer to a live native object.
			disposeCallbacks();
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Zeroed so later calls pass 0 instead of a freed address.
			setHandle(0);
		}
	}

	private void disposeCallbacks() {
		disposeDoneLoadingCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();
	}

	/**
	 * No-op when nothing is registered; clearing the token and the listener makes a repeated call
	 * harmless.
	 */
	private void disposeDoneLoadingCallback() {
		if (mDoneLoadingCallbackHandle != 0 ) {
			nativeDestroyBasemapDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}

	private void disposeLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0 ) {
			nativeDestroyBasemapLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	private void disposeRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0 ) {
			nativeDestroyBasemapRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	/**
	 * Static natives take the handle explicitly; those returning long yield native handles that
	 * the Java side wraps.
	 */
	private static native void nativeCancelLoad(long jniHandle);



	private static native long nativeClone(long jniHandle);



	private static native long nativeCreate();


	private static native long nativeCreateWithBaseLayer(long baseLayer );


	private static native long nativeCreateWithItem(long item );


	private static native long nativeCreateWithLayers(long baseLayers , long referenceLayers );


	private static native long nativeCreateWithStyle(int style );


	private static native long nativeCreateWithStyleAndParameters(int style , long parameters );


	private static native long nativeCreateWithURI(String URI );


	protected static native void nativeDestroy(long jniHandle);



	private static native long nativeFromJSON(String json );


	private static native byte[] nativeGetAPIKey(long jniHandle);


	private static native long nativeGetBaseLayers(long jniHandle);


	private static native long nativeGetInstanceId(long jniHandle);


	private static native long nativeGetItem(long jniHandle);


	private static native long nativeGetLoadError(long jniHandle);


	private static native int nativeGetLoadStatus(long jniHandle);


	private static native byte[] nativeGetName(long jniHandle);


	private static native long nativeGetReferenceLayers(long jniHandle);


	private static native byte[] nativeGetURI(long jniHandle);


	private static native long nativeGetUnknownJSON(long jniHandle);


	private static native long nativeGetUnsupportedJSON(long jniHandle);


	private static native void nativeLoad(long jniHandle);



	private static native void nativeRetryLoad(long jniHandle);




	private static native void nativeSetAPIKey(long jniHandle , String APIKey);


	private static native void nativeSetBaseLayers(long jniHandle , long baseLayers);






	/**
	 * Returns the registration token kept in the matching *CallbackHandle field; that token is
	 * needed later to unregister.
	 */
	private static native long nativeSetDoneLoadingCallback(long jniHandle, Object listener);


	private static native void nativeDestroyBasemapDoneLoadingCallback(long jniHandle, long callbackHandle);





	private static native long nativeSetLoadStatusChangedCallback(long jniHandle, Object listener);


	private static native void nativeDestroyBasemapLoadStatusChangedCallback(long jniHandle, long callbackHandle);





	private static native void nativeSetName(long jniHandle , String name);


	private static native void nativeSetReferenceLayers(long jniHandle , long referenceLayers);




	private static native long nativeSetRequestRequiredCallback(long jniHandle, Object listener);


	private static native void nativeDestroyBasemapRequestRequiredCallback(long jniHandle, long callbackHandle);


	private static native byte[] nativeToJSON(long jniHandle);



}
