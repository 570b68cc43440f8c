package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over a native tile cache. It owns its native handle and up to three native callback
 * registrations, all freed at most once through dispose or the finalizer.
 */
public class CoreTileCache implements CoreInstanceId, CoreLoadable
{

	/**
	 * Volatile so a value cached by one thread is visible to others; two threads racing may both
	 * fetch it, which stores the same id twice.
	 */
	private volatile Long mInstanceId;

	private static native long nativeCreateWithPath(String inPath);
	private static native long nativeGetFullExtent(long nativeHandle);
	private static native long nativeGetInstanceId(long nativeHandle);
	private static native long nativeGetLoadError(long nativeHandle);
	private static native int nativeGetLoadStatus(long nativeHandle);
	private static native long nativeGetThumbnail(long nativeHandle);
	private static native long nativeGetTileInfo(long nativeHandle);
	private static native boolean nativeGetAntialiasing(long nativeHandle);
	private static native int nativeGetCacheStorageFormat(long nativeHandle);
	private static native void nativeCancelLoad(long nativeHandle);
	private static native long nativeClone(long nativeHandle);
	private static native boolean nativeEquals(long nativeHandle, long otherHandle);
	private static native long nativeGetHash(long nativeHandle);
	private static native long nativeGetTileData(long nativeHandle, long inTileKey);
	private static native void nativeLoad(long nativeHandle);
	private static native void nativeRetryLoad(long nativeHandle);
	
	static{
		// Runs when the class is first loaded, so the runtime is set up before any native method
		// of this class is called.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Returns null for a zero handle; otherwise the wrapper owns the handle and will destroy it on
	 * dispose or finalization.
	 */
	public static CoreTileCache createCoreTileCacheFromHandle(long handle)
	{
		CoreTileCache obj = null;
		if(handle != 0)
		{
			// The protected constructor sets no handle, so the destroy branch below finds mHandle
			// at 0 here.
			obj = new CoreTileCache();
			if(obj.mHandle != 0)
			{
				nativeDestroy(obj.mHandle);
			}
			obj.setHandle(handle);
		}

		return obj;
	}

	/**
	 *
	 * @param inPath path to the tile cache.
	 */
	public CoreTileCache(String inPath)
	{
		long handle = nativeCreateWithPath(inPath);
		setHandle(handle);
	}

	/**
	 * Returns native pointer handle.
	 */
	public long getHandle() { return mHandle; }

	protected long mHandle;

	/**
	 * Specifies whether antialiasing is used for drawing tiles.
	 */
	public boolean getAntialiasing()
	{
		return nativeGetAntialiasing(getHandle());
	}

	/**
	 * Returns the type of cache file storing the tiles.
	 */
	public CoreCacheStorageFormat getCacheStorageFormat()
	{
		return CoreCacheStorageFormat.fromValue(nativeGetCacheStorageFormat(getHandle()));
	}

	/**
	 * Returns an envelope for the full extent of the tile cache.
	 */
	public CoreEnvelope getFullExtent()
	{
		return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetFullExtent(getHandle()));
	}

	/**
	 * Returns the unique instance identifier for the object.
	 */
	@Override
	public Long getInstanceId()
	{
		// The id is fetched from native code once and then reused; it never changes after the
		// first call.
		if (mInstanceId==null)
			mInstanceId = nativeGetInstanceId(getHandle());

		return mInstanceId;
	}

	/**
	 * Returns the error if a load operation failed.
	 */
	@Override
	public CoreError getLoadError()
	{
		return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
	}

	/**
	 * Returns the current load status.
	 */
	@Override
	public CoreLoadStatus getLoadStatus()
	{
		return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
	}

	/**
	 * Returns the path to the cache.
	 * 
	 * @return path. Result may be null.
	 */
	public String getPath(){
		String result = null;
		// Decoded as UTF-8; a null byte array yields a null path.
		final byte[] bytes = nativeGetPath(getHandle());
		if (bytes != null){
			try {
				result = new String(bytes, "UTF-8"); 
			} catch (UnsupportedEncodingException ex){
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			}
		}
		return result;
	}
	
	private static native byte[] nativeGetPath(long nativeHandle);

	/**
	 * Returns the cache's thumbnail image.
	 */
	public CoreImage getThumbnail()
	{
		return CoreImage.createCoreImageFromHandle(nativeGetThumbnail(getHandle()));
	}

	/**
	 * Returns the tile info for the tile cache.
	 */
	public CoreTileInfo getTileInfo()
	{
		return CoreTileInfo.createCoreTileInfoFromHandle(nativeGetTileInfo(getHandle()));
	}

	/**
	 * Cancels the current load or retry load operation.
	 */
	@Override
	public void cancelLoad()
	{
		nativeCancelLoad(getHandle());
	}

	/**
	 * Creates a deep copy of the tile cache.
	 */
	@Override
	public CoreTileCache clone()
	{
		// The clone has its own native handle and wrapper, and its callbacks are not copied over.
		long retval = nativeClone(getHandle());
		return CoreTileCache.createCoreTileCacheFromHandle(retval);
	}

	/**
	 * Checks whether this tile cache is identical to another.
	 *
	 * @param inTileCache Another tile cache. May be null.
	 */
	public boolean equals(CoreTileCache inTileCache){
		return nativeEquals(getHandle(), inTileCache != null ? inTileCache.getHandle() : 0);
	}

	/**
	 * Returns the computed hash code for this tile cache.
	 *
	 * @return The hash for this tile cache.
	 */
	public long getHash()
	{
		return nativeGetHash(getHandle());
	}

	/**
	 * Returns the data for a tile at a given tile key.
	 *
	 * @param inTileKey A tile key object containing column, row, and level properties.
	 *
	 * @return Byte array containing the data for a tile at a given tile key.
	 */
	public CoreByteArray getTileData(CoreTileKey inTileKey)
	{
		// A null tile key is sent to native code as handle 0.
		long retval = nativeGetTileData(getHandle(), inTileKey != null ? inTileKey.getHandle() : 0);
		return CoreByteArray.createCoreByteArrayFromHandle(retval);
	}

	/**
	 * Begins the process of loading the object.
	 */
	@Override
	public void load()
	{
		nativeLoad(getHandle());
	}

	/**
	 * Retries a load operation that failed with an error.
	 */
	@Override
	public void retryLoad()
	{
		nativeRetryLoad(getHandle());
	}

	/**
	 * The listener is held only weakly, so the caller must keep a strong reference or events stop
	 * arriving once it is collected.
	 */
	private static native long nativeSetDoneLoadingCallback(long nativeHandle, Object inC);
	private static native void nativeDestroyTileCacheDoneLoadingCallback(long nativeHandle, long callbackHandle);
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
	private long mDoneLoadingCallbackHandle;
	@Override
	public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener inCallback){
		// Any earlier registration is released first, so at most one native callback of this kind
		// exists per cache. Passing null only removes the current one.
		disposeDoneLoadingCallback();
		if (inCallback != null) {
			mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(inCallback);
			// Native code is given this wrapper, and the events come back through onDoneLoading.
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
		}
	}

	/**
	 * Called from native code. If the listener has been collected, the error wrapper is disposed
	 * here, since no one else will receive it.
	 */
	protected void onDoneLoading(final long inError) {
		CoreError coreError = CoreError.createCoreErrorFromHandle(inError);
		CoreDoneLoadingCallbackListener lis = null;

		if (mDoneLoadingCallbackListener != null){
			lis = mDoneLoadingCallbackListener.get();
		}
		if (lis != null) {
			lis.doneLoading(coreError);
		} else {
			if(coreError != null){
				coreError.dispose();
			}
		}
	}

	private static native long nativeSetLoadStatusChangedCallback(long nativeHandle, Object inC);
	private static native void nativeDestroyTileCacheLoadStatusChangedCallback(long nativeHandle, long callbackHandle);
	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
	private long mLoadStatusChangedCallbackHandle;
	@Override
	public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener inCallback){
		disposeLoadStatusChangedCallback();
		if (inCallback != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(inCallback);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
		}
	}
	
	/**
	 * Called from native code. No listener means the event is dropped; there is nothing to free.
	 */
	protected void onLoadStatusChanged(final int inLoadStatus) {
		CoreLoadStatusChangedCallbackListener lis = null;
		if (mLoadStatusChangedCallbackListener != null){
			lis = mLoadStatusChangedCallbackListener.get();
		}
		if (lis != null) {
			lis.loadStatusChanged(CoreLoadStatus.fromValue(inLoadStatus));
		}
	}

	private static native long nativeSetRequestRequiredCallback(long nativeHandle, Object inC);
	private static native void nativeDestroyTileCacheRequestRequiredCallback(long nativeHandle, long callbackHandle);
	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
	private long mRequestRequiredCallbackHandle;
	@Override
	public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener inCallback){
		disposeRequestRequiredCallback();
		if (inCallback != null) {
			mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(inCallback);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
		}
	}

	/**
	 * Called from native code. The request is disposed when no listener is left to take it over.
	 */
	protected void onRequestRequired(final long inRequest) {
		CoreRequest coreRequest = CoreRequest.createFromHandle(inRequest);
		CoreRequestRequiredCallbackListener lis = null;

		if (mRequestRequiredCallbackListener != null){
			lis = mRequestRequiredCallbackListener.get();
		}
		if (lis != null) {
			lis.requestRequired(coreRequest);
		} else {
			if(coreRequest != null){
				coreRequest.dispose();
			}
		}
	}

	/**
	 * Leaves mHandle at 0; only the factory method uses this, and it sets the handle afterwards.
	 */
	protected CoreTileCache() {}
 
    /**
     * Destroys native handle
     * 
     * Once this method has been called the object is useless.
     */
	@Override
	protected void finalize() throws Throwable {
		try {
			// A failure here is printed and not rethrown, so super.finalize still runs.
			disposeInner();
		} catch (Exception ex) {
			System.err.println("Error - exception thrown in finalizer of CoreTileCache.\n" + ex.getMessage());
			ex.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long val) {
		mHandle = val;
	}

	public void dispose(){
		disposeInner();
	}

	/**
	 * compareAndSet makes disposal run at most once, even when dispose and the finalizer race or
	 * dispose is called again.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	private void disposeInner(){
		if (mDisposed.compareAndSet(false, true)){
			// Callbacks are released before the object, because their native destroy calls still
			// need the live handle.
			disposeCallbacks();
			// final disposal happens here...
			if(getHandle() != 0){
				nativeDestroy(getHandle());
			}
			// After this, getHandle returns 0 and the wrapper cannot be used again.
			setHandle(0);
		}
	}

	private void disposeCallbacks() {
		disposeDoneLoadingCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();
	}

	private void disposeDoneLoadingCallback() {
		// A handle of 0 means nothing is registered, so calling this repeatedly has no effect. The
		// other two dispose methods follow the same rule.
		if(mDoneLoadingCallbackHandle != 0){
			nativeDestroyTileCacheDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}

	private void disposeLoadStatusChangedCallback() {
		if(mLoadStatusChangedCallbackHandle != 0){
			nativeDestroyTileCacheLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	private void disposeRequestRequiredCallback() {
		if(mRequestRequiredCallbackHandle != 0){
			nativeDestroyTileCacheRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	protected static native void nativeDestroy(long nativeHandle);
}
