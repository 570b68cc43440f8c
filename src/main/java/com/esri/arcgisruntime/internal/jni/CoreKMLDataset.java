/*
 * Wraps a native KML dataset, held as a long handle, so Java code can create one from a root node
 * or a URI, read its URI, root nodes, instance id and load state, and start, cancel or retry
 * loading. Each callback setter does three things: it stores its listener weakly, hands this
 * wrapper to native code, and keeps the callback handle that comes back. The protected on* methods
 * turn raw handles from native events into wrapper objects. They pass each wrapper to the listener
 * if it is still alive, and dispose it otherwise. dispose() or finalization removes the registered
 * callbacks first and then destroys the native dataset, at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLDataset implements CoreInstanceId, CoreLoadable, CoreRemoteResource {

	/**
	 * Each listener is held through a WeakReference, so registering it does not keep it reachable.
	 * Once it is collected, its events are dropped and their wrapped objects disposed. Each
	 * listener field pairs with the handle field after it, which stays 0 while no native callback
	 * is registered for that event.
	 */
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
	private long mDoneLoadingCallbackHandle;
	private WeakReference<CoreOnKMLNetworkLinkMessageReceivedCallbackListener> mKMLNetworkLinkMessageReceivedCallbackListener;
	private long mKMLNetworkLinkMessageReceivedCallbackHandle;
	private WeakReference<CoreOnKMLNodeBalloonVisibilityChangedCallbackListener> mKMLNodeBalloonVisibilityChangedCallbackListener;
	private long mKMLNodeBalloonVisibilityChangedCallbackHandle;
	private WeakReference<CoreOnKMLNodeRefreshStatusChangedCallbackListener> mKMLNodeRefreshStatusChangedCallbackListener;
	private long mKMLNodeRefreshStatusChangedCallbackHandle;
	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
	private long mLoadStatusChangedCallbackHandle;
	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
	private long mRequestRequiredCallbackHandle;

	/**
	 * Adopts an existing native handle instead of creating a dataset, and returns null for handle
	 * 0 rather than an empty wrapper. The protected constructor sets no handle, so the result
	 * holds exactly the handle passed in.
	 */
	public static CoreKMLDataset createCoreKMLDatasetFromHandle(long handle) {

		CoreKMLDataset ret = null;
		if (handle != 0L) {
			ret = new CoreKMLDataset();
			if(ret.mHandle != 0L) {
				CoreKMLDataset.nativeDestroy(ret.mHandle);
			}
			ret.setHandle(handle);
		}

		return ret;
	}

	/**
	 * Reads 0 after disposal, because disposeInner zeroes the handle.
	 */
	public long getHandle() {
		return mHandle;
	}
	
	static {
		// Runs during class initialization, so the runtime environment is initialized before any
		// native method of this class can be called.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Makes disposal happen at most once, even when dispose() and the finalizer both reach
	 * disposeInner.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	/**
	 * Filled in by the first getInstanceId call and reused afterwards; volatile so a value cached
	 * by one thread is visible to others.
	 */
	private volatile Long mInstanceId;
	protected long mHandle;

	protected CoreKMLDataset() {
	}

	/**
	 * A null root node reaches native code as handle 0.
	 */
	public CoreKMLDataset(CoreKMLNode rootNode) {

		long tmpRootNode = 0L;
		if (rootNode != null) {
			tmpRootNode = rootNode.getHandle();
		}

		setHandle(CoreKMLDataset.nativeCreateWithRootNode(tmpRootNode));

	}

	public CoreKMLDataset(String uri) {

		setHandle(CoreKMLDataset.nativeCreateWithURI(uri));

	}

	/**
	 * Native code returns the URI as UTF-8 bytes, and null bytes give a null result. Java
	 * guarantees UTF-8 support, so the catch only turns the checked exception into an
	 * ArcGISRuntimeException.
	 */
	public String getURI() {
		String ret = null;
		byte[] rv = CoreKMLDataset.nativeGetURI(getHandle());
		if (rv != null) {
			try {
				ret = new String(rv, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(
						CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
						null, null, e);
			}
		}
		return ret;
	}

	/**
	 * Asks native code for the id only while the cache is empty; later calls return the stored
	 * Long without a native call.
	 */
	public Long getInstanceId() {
		if (mInstanceId == null) {
			mInstanceId = new Long(CoreKMLDataset.nativeGetInstanceId(getHandle()));
		}
		return mInstanceId;
	}

	public CoreError getLoadError() {
		return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
	}

	public CoreLoadStatus getLoadStatus() {
		return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
	}

	public CoreArray getRootNodes() {
		return CoreArray.createFromHandle(nativeGetRootNodes(getHandle()));
	}

	/**
	 * Load control goes straight to native code; the outcome is reported through the done-loading
	 * and load-status callbacks, if they are set.
	 */
	public void cancelLoad() {
		nativeCancelLoad(getHandle());
	}

	public void load() {
		nativeLoad(getHandle());
	}
	
	/**
	 * The error handle is wrapped first. A live listener receives the wrapper; when there is none,
	 * the wrapper is disposed here so its native error is released.
	 */
	protected void onDoneLoading(long errorHandle) {

		CoreError tmpErr = CoreError.createCoreErrorFromHandle(errorHandle);
		CoreDoneLoadingCallbackListener tmpListener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
		if (tmpListener != null) {
			tmpListener.doneLoading(tmpErr);
		} else {
			if (tmpErr != null) {
				tmpErr.dispose();
			}
		}

	}
	
	/**
	 * The message bytes are decoded as UTF-8 only when a listener is alive. Without one, only the
	 * network link wrapper is disposed.
	 */
	protected void onKMLNetworkLinkMessageReceived(long node, byte[] message) {

		CoreKMLNetworkLink tmpNode = CoreKMLNetworkLink.createCoreKMLNetworkLinkFromHandle(node);
		CoreOnKMLNetworkLinkMessageReceivedCallbackListener tmpListener = mKMLNetworkLinkMessageReceivedCallbackListener != null ? mKMLNetworkLinkMessageReceivedCallbackListener.get() : null;
		if (tmpListener != null) {
			String tmpMessage;
			try {
				tmpMessage = new String(message, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(
						CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
						null, null, e);
			}
			tmpListener.onKMLNetworkLinkMessageReceived(tmpNode, tmpMessage);
		} else {
			if (tmpNode != null) {
				tmpNode.dispose();
			}
		}

	}
	
	/**
	 * Same pattern as the other node events: the node wrapper goes to a live listener or is
	 * disposed.
	 */
	protected void onKMLNodeBalloonVisibilityChanged(long node, boolean isVisible) {

		CoreKMLNode tmpNode = CoreKMLNode.createFromHandle(node);
		CoreOnKMLNodeBalloonVisibilityChangedCallbackListener tmpListener = mKMLNodeBalloonVisibilityChangedCallbackListener != null ? mKMLNodeBalloonVisibilityChangedCallbackListener.get() : null;
		if (tmpListener != null) {
			tmpListener.onKMLNodeBalloonVisibilityChanged(tmpNode, isVisible);
		} else {
			if (tmpNode != null) {
				tmpNode.dispose();
			}
		}

	}
	
	/**
	 * The raw int status is converted with CoreKMLRefreshStatus.fromValue before the listener sees
	 * it, so an unknown value fails there.
	 */
	protected void onKMLNodeRefreshStatusChanged(long node, int refreshStatus) {

		CoreKMLNode tmpNode = CoreKMLNode.createFromHandle(node);
		CoreOnKMLNodeRefreshStatusChangedCallbackListener tmpListener = mKMLNodeRefreshStatusChangedCallbackListener != null ? mKMLNodeRefreshStatusChangedCallbackListener.get() : null;
		if (tmpListener != null) {
			tmpListener.onKMLNodeRefreshStatusChanged(tmpNode, CoreKMLRefreshStatus.fromValue(refreshStatus));
		} else {
			if (tmpNode != null) {
				tmpNode.dispose();
			}
		}

	}
	
	/**
	 * Only an int arrives, so nothing needs releasing when no listener is alive.
	 */
	protected void onLoadStatusChanged(int status) {

		CoreLoadStatusChangedCallbackListener tmpListener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
		if (tmpListener != null) {
			tmpListener.loadStatusChanged(CoreLoadStatus.fromValue(status));
		}

	}
	
	/**
	 * The request wrapper goes to a live listener, and is disposed when the listener was never set
	 * or has been collected.
	 */
	protected void onRequestRequired(long asyncRequest) {

		com.esri.arcgisruntime.internal.jni.CoreRequest tmpAsyncRequest = com.esri.arcgisruntime.internal.jni.CoreRequest.createFromHandle(asyncRequest);
		CoreRequestRequiredCallbackListener tmpListener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
		if (tmpListener != null) {
			tmpListener.requestRequired(tmpAsyncRequest);
		} else {
			if (tmpAsyncRequest != null) {
				tmpAsyncRequest.dispose();
			}
		}

	}

	public void retryLoad() {
		nativeRetryLoad(getHandle());
	}
	
	/**
	 * Clearing any earlier registration first leaves at most one native callback for this event,
	 * and passing null simply removes it. Native code is given this wrapper, not the listener
	 * itself.
	 */
	public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {

		// Dispose of any prior callback handlers
		disposeDoneLoadingCallback();

		if (listener != null) {
			mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(listener);
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
		}

	}

	/**
	 * Follows the same clear-then-register sequence as setDoneLoadingCallback, for network link
	 * messages.
	 */
	public void setKMLNetworkLinkMessageReceivedCallback(CoreOnKMLNetworkLinkMessageReceivedCallbackListener listener) {

		// Dispose of any prior callback handlers
		disposeKMLNetworkLinkMessageReceivedCallback();

		if (listener != null) {
			mKMLNetworkLinkMessageReceivedCallbackListener = new WeakReference<CoreOnKMLNetworkLinkMessageReceivedCallbackListener>(listener);
			mKMLNetworkLinkMessageReceivedCallbackHandle = nativeSetKMLNetworkLinkMessageReceivedCallback(mHandle, this);
		}

	}

	/**
	 * Same sequence, for balloon visibility changes.
	 */
	public void setKMLNodeBalloonVisibilityChangedCallback(CoreOnKMLNodeBalloonVisibilityChangedCallbackListener listener) {

		// Dispose of any prior callback handlers
		disposeKMLNodeBalloonVisibilityChangedCallback();

		if (listener != null) {
			mKMLNodeBalloonVisibilityChangedCallbackListener = new WeakReference<CoreOnKMLNodeBalloonVisibilityChangedCallbackListener>(listener);
			mKMLNodeBalloonVisibilityChangedCallbackHandle = nativeSetKMLNodeBalloonVisibilityChangedCallback(mHandle, this);
		}

	}

	/**
	 * Same sequence, for node refresh status changes.
	 */
	public void setKMLNodeRefreshStatusChangedCallback(CoreOnKMLNodeRefreshStatusChangedCallbackListener listener) {

		// Dispose of any prior callback handlers
		disposeKMLNodeRefreshStatusChangedCallback();

		if (listener != null) {
			mKMLNodeRefreshStatusChangedCallbackListener = new WeakReference<CoreOnKMLNodeRefreshStatusChangedCallbackListener>(listener);
			mKMLNodeRefreshStatusChangedCallbackHandle = nativeSetKMLNodeRefreshStatusChangedCallback(mHandle, this);
		}

	}

	/**
	 * Same sequence, for load status changes.
	 */
	public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {

		// Dispose of any prior callback handlers
		disposeLoadStatusChangedCallback();

		if (listener != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(listener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
		}

	}

	/**
	 * Same sequence, for request-required events.
	 */
	public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {

		// Dispose of any prior callback handlers
		disposeRequestRequiredCallback();

		if (listener != null) {
			mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(listener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
		}

	}

	/**
	 * Releases native resources for a dataset whose dispose() was never called. Exceptions are
	 * printed instead of rethrown so that super.finalize() still runs.
	 */
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreKMLDataset.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	/**
	 * Only stores the value; it neither destroys a previous handle nor touches callbacks.
	 */
	protected void setHandle(long handle) {
		mHandle = handle;
	}

	public void dispose() {
		disposeInner();
	}

	/**
	 * Callbacks are removed before nativeDestroy because each removal passes mHandle, which must
	 * still name the live dataset. Zeroing the handle afterwards makes getHandle() return 0 from
	 * then on.
	 */
	private void disposeInner() {
		if (mDisposed.compareAndSet(false, true)) {
			disposeCallbacks();
			if (getHandle() != 0L) {
				CoreKMLDataset.nativeDestroy(getHandle());
			}
			setHandle(0L);
		}
	}

	/**
	 * Each helper does nothing when its callback handle is already 0, so unregistered events are
	 * skipped.
	 */
	private void disposeCallbacks() {
		disposeDoneLoadingCallback();
		disposeKMLNetworkLinkMessageReceivedCallback();
		disposeKMLNodeBalloonVisibilityChangedCallback();
		disposeKMLNodeRefreshStatusChangedCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();
	}

	/**
	 * Zeroing the handle and dropping the listener makes a repeated call do nothing. That is why
	 * the setter can call this unconditionally.
	 */
	private void disposeDoneLoadingCallback() {
		if (mDoneLoadingCallbackHandle != 0L) {
			nativeDestroyKMLDatasetDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0L;
			mDoneLoadingCallbackListener = null;
		}
	}

	private void disposeKMLNetworkLinkMessageReceivedCallback() {
		if (mKMLNetworkLinkMessageReceivedCallbackHandle != 0L) {
			nativeDestroyKMLDatasetKMLNetworkLinkMessageReceivedCallback(mHandle, mKMLNetworkLinkMessageReceivedCallbackHandle);
			mKMLNetworkLinkMessageReceivedCallbackHandle = 0L;
			mKMLNetworkLinkMessageReceivedCallbackListener = null;
		}
	}

	private void disposeKMLNodeBalloonVisibilityChangedCallback() {
		if (mKMLNodeBalloonVisibilityChangedCallbackHandle != 0L) {
			nativeDestroyKMLDatasetKMLNodeBalloonVisibilityChangedCallback(mHandle, mKMLNodeBalloonVisibilityChangedCallbackHandle);
			mKMLNodeBalloonVisibilityChangedCallbackHandle = 0L;
			mKMLNodeBalloonVisibilityChangedCallbackListener = null;
		}
	}

	private void disposeKMLNodeRefreshStatusChangedCallback() {
		if (mKMLNodeRefreshStatusChangedCallbackHandle != 0L) {
			nativeDestroyKMLDatasetKMLNodeRefreshStatusChangedCallback(mHandle, mKMLNodeRefreshStatusChangedCallbackHandle);
			mKMLNodeRefreshStatusChangedCallbackHandle = 0L;
			mKMLNodeRefreshStatusChangedCallbackListener = null;
		}
	}

	private void disposeLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0L) {
			nativeDestroyKMLDatasetLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0L;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	private void disposeRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0L) {
			nativeDestroyKMLDatasetRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0L;
			mRequestRequiredCallbackListener = null;
		}
	}

	/**
	 * Native entry points take and return opaque long handles, which this class treats as empty
	 * when they are 0.
	 */
	private static native long nativeCreateWithRootNode( long rootNode ) ;

	private static native long nativeCreateWithURI( String uri ) ;

	protected static native void nativeDestroy(long handle);

	private static native long nativeGetInstanceId( long handle );

	private static native byte[] nativeGetURI( long handle ) ;

	private static native long nativeGetLoadError(long handle);

	private static native int nativeGetLoadStatus(long handle);

	private static native long nativeGetRootNodes(long handle);

	private static native void nativeCancelLoad(long handle);

	private static native void nativeLoad(long handle);

	private static native void nativeRetryLoad(long handle);

	/**
	 * Each set call returns a callback handle. That handle is later passed, together with the
	 * dataset handle, to the matching destroy call.
	 */
	private static native long nativeSetDoneLoadingCallback(long handle, Object listener);

	private static native void nativeDestroyKMLDatasetDoneLoadingCallback( long handle, long callbackHandle );

	private static native long nativeSetKMLNetworkLinkMessageReceivedCallback(long handle, Object listener);

	private static native void nativeDestroyKMLDatasetKMLNetworkLinkMessageReceivedCallback( long handle, long callbackHandle );

	private static native long nativeSetKMLNodeBalloonVisibilityChangedCallback(long handle, Object listener);

	private static native void nativeDestroyKMLDatasetKMLNodeBalloonVisibilityChangedCallback( long handle, long callbackHandle );

	private static native long nativeSetKMLNodeRefreshStatusChangedCallback(long handle, Object listener);

	private static native void nativeDestroyKMLDatasetKMLNodeRefreshStatusChangedCallback( long handle, long callbackHandle );

	private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);

	private static native void nativeDestroyKMLDatasetLoadStatusChangedCallback( long handle, long callbackHandle );

	private static native long nativeSetRequestRequiredCallback(long handle, Object listener);

	private static native void nativeDestroyKMLDatasetRequestRequiredCallback( long handle, long callbackHandle );

}
