/*
 * Wraps a native dynamic entity data source that is reached through a long handle. Each getter,
 * setter, load call and async operation passes that handle to a static native method, and any
 * handles that come back are wrapped as objects such as CoreTask, CoreError or CoreLoadStatus.
 * Native code calls back into the protected on... methods, which look up a listener held through a
 * WeakReference. Each such method either hands the listener the wrapped event object or disposes
 * that object when no listener is alive. Each callback kind keeps a listener reference and a
 * native registration handle; registering replaces any earlier registration. Disposal removes
 * every registration before destroying the native object, and a handle of 0 marks both an
 * unregistered callback and a disposed wrapper.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * State shared across the methods is mHandle, the disposed flag, the cached instance id and eleven
 * pairs of callback registration handle and weak listener reference.
 */
public class CoreDynamicEntityDataSource implements CoreInstanceId, CoreLoadable, CoreRemoteResource {
	static {
		// Runs when the class is first initialized, so it happens ahead of every native call this
		// class makes, including nativeCreate in the constructor.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Creates instances of CoreDynamicEntityDataSource from handles to the underlying C++ objects.
	 *
	 * @param handle
	 * @return CoreDynamicEntityDataSource instance
	 */
	public static CoreDynamicEntityDataSource createFromHandle(long handle) {
		// Stays null when the handle is 0, so callers can pass through an empty native result and
		// get null back.
		CoreDynamicEntityDataSource result = null;

		// A zero handle is returned as null without asking native code for its type.
		if (handle != 0) {
			// The handle may be typed as the base data source while the native object is a more
			// specific kind, so its real type is read first to pick the wrapper class.
			CoreDynamicEntityDataSourceType returnType = CoreDynamicEntityDataSourceType.fromValue(nativeGetObjectType(handle));

			switch (returnType) {

				case ARCGISSTREAMSERVICE:
					// A stream service handle is wrapped by CoreArcGISStreamService's factory, and
					// its result is stored in a variable of this type.
					result = CoreArcGISStreamService.createCoreArcGISStreamServiceFromHandle(handle);
					break;
				case DYNAMICENTITYDATASOURCE:
					// A plain data source gets a wrapper of exactly this class.
					result = createCoreDynamicEntityDataSourceFromHandle(handle);
					break;
				default:
					// Any other type value fails loudly here, so each new type value needs its own
					// case before its handles can be wrapped.
					throw new java.lang.UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + returnType.toString());
			}
		}

		return result;
	}

	/**
	 * The Java wrapper for CoreDynamicEntityDataSource instances.  In contrast to internal functions, this function always constructs an instance of
	 * CoreDynamicEntityDataSource.
	 *
	 * @param handle
	 * @return
	 */
	public static CoreDynamicEntityDataSource createCoreDynamicEntityDataSourceFromHandle(long handle) {
		// As in createFromHandle, a handle of 0 yields null.
		CoreDynamicEntityDataSource result = null;

		if (handle != 0) {
			// The no-arg constructor calls nativeCreate, so at this point the wrapper already owns
			// a native object of its own.
			result = new CoreDynamicEntityDataSource();

			// destroy the native object held by the wrapper class, then set to the one we got as an argument
			if (result.mHandle != 0) {
				// That object is never used, so it is destroyed here. Without this step every wrap
				// of an existing handle would leave one native object behind.
				CoreDynamicEntityDataSource.nativeDestroy(result.mHandle);
			}

			// From here on this wrapper owns the given handle and destroys it in dispose or
			// finalize. A handle must therefore be wrapped only once, or it would be destroyed
			// twice.
			result.setHandle(handle);
		}

		return result;
	}

	/**
	 * Creates a new native data source and wraps its handle.
	 */
	public CoreDynamicEntityDataSource() {
		// The handle from nativeCreate becomes mHandle and is owned by this wrapper until dispose
		// or finalize.
		setHandle(nativeCreate());
	}

	/**
	 * Returns the native handle associated with this object.
	 *
	 * @return
	 */
	public long getHandle() {
		// Returns 0 after dispose, and every native call made through it after that receives 0.
		return this.mHandle;
	}

	/**
	 * Gets the current connection error.
	 *
	 */
	public CoreError getConnectionError() {
		// The native error handle is wrapped by CoreError's factory, and a handle of 0 is passed
		// to that factory unchanged.
		return CoreError.createCoreErrorFromHandle(nativeGetConnectionError(getHandle()));
	}

	/**
	 * Gets the current connection status.
	 *
	 */
	public CoreConnectionStatus getConnectionStatus() {
		// The native int is mapped to the enum by value.
		return CoreConnectionStatus.fromValue(nativeGetConnectionStatus(getHandle()));
	}

	/**
	 * Gets the instance id of the native object, cached after the first call.
	 *
	 */
	public Long getInstanceId() {
		// The id is read from native code only while the cache is empty. Two threads making the
		// first call together may both query native code, and the last one to store its value
		// wins.
		if (mInstanceId == null) {
			// The long from native code is boxed into the Long cache here.
			mInstanceId = nativeGetInstanceId(getHandle());
		}

		return mInstanceId;
	}

	/**
	 * Volatile, so a value cached by one thread is visible to later reads on other threads; null
	 * means not yet fetched.
	 */
	private volatile Long mInstanceId;

	/**
	 * Gets the error resulting from trying to load the data source.
	 *
	 */
	public CoreError getLoadError() {
		// Same wrapping as getConnectionError, but for the handle of the load error.
		return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
	}

	/**
	 * The current status of loading the data source.
	 *
	 */
	public CoreLoadStatus getLoadStatus() {
		// The status is read fresh from native code on each call; nothing is cached on the Java
		// side.
		return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
	}

	/**
	 * The maximum number of times that the data source will attempt to reconnect.
	 *
	 */
	public int getMaximumReconnectionAttempts() {
		// Read from native code on each call, with no Java-side copy.
		return nativeGetMaximumReconnectionAttempts(getHandle());
	}

	/**
	 * Sets the maximum number of times that the data source will attempt to reconnect.
	 *
	 */
	public void setMaximumReconnectionAttempts(int value) {
		// The value goes to native code as is; no range check happens on the Java side.
		nativeSetMaximumReconnectionAttempts(getHandle(), value);
	}

	/**
	 * Returns the type of the derived reference counted object that this instance really represents.
	 *
	 */
	public CoreDynamicEntityDataSourceType getObjectType() {
		// Re-reads the native type each call; createFromHandle uses the same native query to
		// choose a wrapper class.
		return CoreDynamicEntityDataSourceType.fromValue(nativeGetObjectType(getHandle()));
	}

	/**
	 * Gets the current entity and observation purge options.
	 *
	 */
	public CoreDynamicEntityDataSourcePurgeOptions getPurgeOptions() {
		// Each call wraps a newly returned native handle, so callers get a separate wrapper object
		// every time.
		return CoreDynamicEntityDataSourcePurgeOptions.createCoreDynamicEntityDataSourcePurgeOptionsFromHandle(nativeGetPurgeOptions(getHandle()));
	}

	/**
	 * The reconnection interval.
	 *
	 */
	public double getReconnectionInterval() {
		// Returned as the native double, in whatever unit the native side uses.
		return nativeGetReconnectionInterval(getHandle());
	}

	/**
	 * Sets the reconnection interval.
	 *
	 */
	public void setReconnectionInterval(double value) {
		// Passed to native code unchecked, like setMaximumReconnectionAttempts.
		nativeSetReconnectionInterval(getHandle(), value);
	}

	/**
	 * Passes the geometry and attributes of an observation through the data source.
	 *
	 * @param receivedGeometry
	 * @param attributes
	 */
	public void addObservation(CoreGeometry receivedGeometry, CoreDictionary attributes) {
		// A null geometry or null attribute dictionary is sent as handle 0 rather than throwing.
		nativeAddObservation(getHandle(), receivedGeometry != null ? receivedGeometry.getHandle() : 0, attributes != null ? attributes.getHandle() : 0);
	}

	/**
	 * Cancels the current load operation.
	 *
	 */
	public void cancelLoad() {
		// Only forwards to native code; the outcome of the cancel arrives through the load status
		// and done-loading callbacks, if they are registered.
		nativeCancelLoad(getHandle());
	}

	/**
	 * Async: Connect the data source to the service.
	 *
	 */
	public CoreTask connectAsync() {
		// The native call returns a task handle at once, and CoreTask wraps it; the connection
		// itself proceeds inside that task.
		return CoreTask.createCoreTaskFromHandle(nativeConnectAsync(getHandle()));
	}

	/**
	 * Async: Deletes an entity with a given ID.
	 *
	 * @param entityId
	 */
	public CoreTask deleteEntityAsync(String entityId) {
		// The entity id string goes to native code unchanged, so null or empty handling is decided
		// there.
		return CoreTask.createCoreTaskFromHandle(nativeDeleteEntityAsync(getHandle(), entityId));
	}

	/**
	 * Async: Disconnects the data source from the service.
	 *
	 */
	public CoreTask disconnectAsync() {
		// Like connectAsync, this returns a wrapped native task handle instead of blocking.
		return CoreTask.createCoreTaskFromHandle(nativeDisconnectAsync(getHandle()));
	}

	/**
	 * Request that the item load itself.
	 *
	 */
	public void load() {
		// Progress is reported back through onLoadStatusChanged and onDoneLoading when listeners
		// are registered.
		nativeLoad(getHandle());
	}

	/**
	 * A native callback.
	 */
	protected void onConnectionRequestedEvent() {
		// Native code calls this once a listener has been registered through
		// setConnectionRequestedEventCallback.
		CoreConnectionRequestedCallbackListener listener = null;

		// The reference is null when no callback was set, and get() returns null once the listener
		// has been garbage collected; in either case the event is dropped.
		if (mConnectionRequestedEventCallbackListener != null) {
			listener = mConnectionRequestedEventCallbackListener.get();
		}

		if (listener != null) {
			listener.connectionRequested();
		}
	}

	/**
	 * A native callback.
	 */
	protected void onConnectionStatusChangedEvent(int status) {
		CoreConnectionStatusChangedCallbackListener listener = null;

		if (mConnectionStatusChangedEventCallbackListener != null) {
			listener = mConnectionStatusChangedEventCallbackListener.get();
		}

		if (listener != null) {
			// The raw int from native code is converted to CoreConnectionStatus before it reaches
			// the listener.
			listener.connectionStatusChanged(CoreConnectionStatus.fromValue(status));
		}
	}

	/**
	 * A native callback.
	 */
	protected void onDisconnectionRequestedEvent() {
		CoreDisconnectionRequestedCallbackListener listener = null;

		if (mDisconnectionRequestedEventCallbackListener != null) {
			listener = mDisconnectionRequestedEventCallbackListener.get();
		}

		if (listener != null) {
			listener.disconnectionRequested();
		}
	}

	/**
	 * A native callback.
	 */
	protected void onDoneLoading(long errorHandle) {
		// The error is wrapped before the listener lookup, so it can still be disposed when nobody
		// takes it.
		CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);
		CoreDoneLoadingCallbackListener listener = null;

		if (mDoneLoadingCallbackListener != null) {
			listener = mDoneLoadingCallbackListener.get();
		}

		// if the user registered a listener, pass them on the variable, otherwise, we are responsible for disposing it
		if (listener != null) {
			// The listener now owns the error and is responsible for disposing it.
			listener.doneLoading(error);
		} else if (error != null) {
			// With no live listener, the error is released here so its native object does not
			// outlive the event. A null error from the factory is skipped.
			error.dispose();
		}
	}

	/**
	 * A native callback.
	 */
	protected void onDynamicEntityObservationPurgedEvent(long infoHandle) {
		// Follows the same ownership rule as onDoneLoading: the wrapped info goes to the listener,
		// or it is disposed here.
		CoreDynamicEntityObservationInfo info = CoreDynamicEntityObservationInfo.createCoreDynamicEntityObservationInfoFromHandle(infoHandle);
		CoreDynamicEntityObservationPurgedCallbackListener listener = null;

		if (mDynamicEntityObservationPurgedEventCallbackListener != null) {
			listener = mDynamicEntityObservationPurgedEventCallbackListener.get();
		}

		// if the user registered a listener, pass them on the variable, otherwise, we are responsible for disposing it
		if (listener != null) {
			// The listener takes ownership of the purged observation info.
			listener.dynamicEntityObservationPurged(info);
		} else if (info != null) {
			info.dispose();
		}
	}

	/**
	 * A native callback.
	 */
	protected void onDynamicEntityObservationReceivedEvent(long infoHandle) {
		// Wrapping happens first, so the info can be disposed if the weak reference has been
		// cleared.
		CoreDynamicEntityObservationInfo info = CoreDynamicEntityObservationInfo.createCoreDynamicEntityObservationInfoFromHandle(infoHandle);
		CoreDynamicEntityObservationReceivedCallbackListener listener = null;

		if (mDynamicEntityObservationReceivedEventCallbackListener != null) {
			listener = mDynamicEntityObservationReceivedEventCallbackListener.get();
		}

		// if the user registered a listener, pass them on the variable, otherwise, we are responsible for disposing it
		if (listener != null) {
			// The listener takes ownership of the received observation info.
			listener.dynamicEntityObservationReceived(info);
		} else if (info != null) {
			info.dispose();
		}
	}

	/**
	 * A native callback.
	 */
	protected void onDynamicEntityPurgedEvent(long infoHandle) {
		// Entity info rather than observation info, but the hand-off or dispose rule is the same.
		CoreDynamicEntityInfo info = CoreDynamicEntityInfo.createCoreDynamicEntityInfoFromHandle(infoHandle);
		CoreDynamicEntityPurgedCallbackListener listener = null;

		if (mDynamicEntityPurgedEventCallbackListener != null) {
			listener = mDynamicEntityPurgedEventCallbackListener.get();
		}

		// if the user registered a listener, pass them on the variable, otherwise, we are responsible for disposing it
		if (listener != null) {
			// The listener takes ownership of the purged entity info.
			listener.dynamicEntityPurged(info);
		} else if (info != null) {
			info.dispose();
		}
	}

	/**
	 * A native callback.
	 */
	protected void onDynamicEntityReceivedEvent(long infoHandle) {
		// Fires for each received entity notification; with no listener, every info is created and
		// then disposed at once.
		CoreDynamicEntityInfo info = CoreDynamicEntityInfo.createCoreDynamicEntityInfoFromHandle(infoHandle);
		CoreDynamicEntityReceivedCallbackListener listener = null;

		if (mDynamicEntityReceivedEventCallbackListener != null) {
			listener = mDynamicEntityReceivedEventCallbackListener.get();
		}

		// if the user registered a listener, pass them on the variable, otherwise, we are responsible for disposing it
		if (listener != null) {
			// The listener takes ownership of the received entity info.
			listener.dynamicEntityReceived(info);
		} else if (info != null) {
			info.dispose();
		}
	}

	/**
	 * A native callback.
	 */
	protected void onLoadRequestedEvent() {
		CoreLoadRequestedCallbackListener listener = null;

		if (mLoadRequestedEventCallbackListener != null) {
			listener = mLoadRequestedEventCallbackListener.get();
		}

		// Nothing is wrapped for this event, so there is nothing to dispose when no listener is
		// alive.
		if (listener != null) {
			listener.loadRequested();
		}
	}

	/**
	 * A native callback.
	 */
	protected void onLoadStatusChanged(int loadStatus) {
		CoreLoadStatusChangedCallbackListener listener = null;

		if (mLoadStatusChangedCallbackListener != null) {
			listener = mLoadStatusChangedCallbackListener.get();
		}

		if (listener != null) {
			// The int from native code is mapped to CoreLoadStatus for the listener.
			listener.loadStatusChanged(CoreLoadStatus.fromValue(loadStatus));
		}
	}

	/**
	 * A native callback.
	 */
	protected void onRequestRequired(long requestHandle) {
		// The generic createFromHandle factory is used, so the object may be a more specific
		// request wrapper.
		CoreRequest request = CoreRequest.createFromHandle(requestHandle);
		CoreRequestRequiredCallbackListener listener = null;

		if (mRequestRequiredCallbackListener != null) {
			listener = mRequestRequiredCallbackListener.get();
		}

		// if the user registered a listener, pass them on the variable, otherwise, we are responsible for disposing it
		if (listener != null) {
			// The listener takes ownership of the request; otherwise it is disposed just below.
			listener.requestRequired(request);
		} else if (request != null) {
			request.dispose();
		}
	}

	/**
	 * Async: Purges all entities maintained by the data source.
	 *
	 */
	public CoreTask purgeAllAsync() {
		// Returns a wrapped task handle; each purged entity may also be reported through the
		// purged callbacks.
		return CoreTask.createCoreTaskFromHandle(nativePurgeAllAsync(getHandle()));
	}

	/**
	 * Re-attempts to load the item.
	 *
	 */
	public void retryLoad() {
		// Like load, this reports through the load status and done-loading callbacks.
		nativeRetryLoad(getHandle());
	}

	/**
	 * Register for a native callback.
	 *
	 * @param listener
	 */
	public void setConnectionRequestedEventCallback(CoreConnectionRequestedCallbackListener listener) {
		// Any earlier registration is removed first, so a second call replaces the native
		// registration instead of leaving two. Passing null just unregisters.
		disposeConnectionRequestedEventCallback();

		if (listener != null) {
			// Only a weak reference is kept, so the caller must hold the listener strongly; once
			// it is collected, events are silently dropped.
			mConnectionRequestedEventCallbackListener = new WeakReference<CoreConnectionRequestedCallbackListener>(listener);
			// This object is passed to native code as the callback target, and the returned
			// registration handle is stored so it can be removed later.
			mConnectionRequestedEventCallbackHandle = nativeSetConnectionRequestedEventCallback(mHandle, this);
		}
	}

	/**
	 * Allows updating the connection status from a feed provider.
	 *
	 * @param connectingStatus
	 * @param connectionAttempt
	 * @param error
	 */
	public void setConnectionStatusAndError(CoreConnectionStatus connectingStatus, int connectionAttempt, Object error) {
		// The status must not be null, because getValue is called on it before the native call.
		// The error is passed to native code as a plain Object.
		nativeSetConnectionStatusAndError(getHandle(), connectingStatus.getValue(), connectionAttempt, error);
	}

	/**
	 * Allows updating the connection status from a feed provider.
	 *
	 * @param connectionStatus
	 * @param error
	 * @param attemptReconnect
	 */
	public void setConnectionStatusAndErrorWithReconnect(CoreConnectionStatus connectionStatus, Object error, boolean attemptReconnect) {
		// The same null rule applies to connectionStatus; attemptReconnect is passed through
		// unchanged.
		nativeSetConnectionStatusAndErrorWithReconnect(getHandle(), connectionStatus.getValue(), error, attemptReconnect);
	}

	/**
	 * Register for a native callback.
	 *
	 * @param listener
	 */
	public void setConnectionStatusChangedEventCallback(CoreConnectionStatusChangedCallbackListener listener) {
		disposeConnectionStatusChangedEventCallback();

		if (listener != null) {
			mConnectionStatusChangedEventCallbackListener = new WeakReference<CoreConnectionStatusChangedCallbackListener>(listener);
			mConnectionStatusChangedEventCallbackHandle = nativeSetConnectionStatusChangedEventCallback(mHandle, this);
		}
	}

	/**
	 * Register for a native callback.
	 *
	 * @param listener
	 */
	public void setDisconnectionRequestedEventCallback(CoreDisconnectionRequestedCallbackListener listener) {
		disposeDisconnectionRequestedEventCallback();

		if (listener != null) {
			mDisconnectionRequestedEventCallbackListener = new WeakReference<CoreDisconnectionRequestedCallbackListener>(listener);
			mDisconnectionRequestedEventCallbackHandle = nativeSetDisconnectionRequestedEventCallback(mHandle, this);
		}
	}

	/**
	 * Register for a native callback.
	 *
	 * @param listener
	 */
	public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
		disposeDoneLoadingCallback();

		if (listener != null) {
			mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(listener);
			// Once registered, onDoneLoading receives the native error handle when a load
			// finishes.
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
		}
	}

	/**
	 * Register for a native callback.
	 *
	 * @param listener
	 */
	public void setDynamicEntityObservationPurgedEventCallback(CoreDynamicEntityObservationPurgedCallbackListener listener) {
		disposeDynamicEntityObservationPurgedEventCallback();

		if (listener != null) {
			mDynamicEntityObservationPurgedEventCallbackListener = new WeakReference<CoreDynamicEntityObservationPurgedCallbackListener>(listener);
			mDynamicEntityObservationPurgedEventCallbackHandle = nativeSetDynamicEntityObservationPurgedEventCallback(mHandle, this);
		}
	}

	/**
	 * Register for a native callback.
	 *
	 * @param listener
	 */
	public void setDynamicEntityObservationReceivedEventCallback(CoreDynamicEntityObservationReceivedCallbackListener listener) {
		disposeDynamicEntityObservationReceivedEventCallback();

		if (listener != null) {
			mDynamicEntityObservationReceivedEventCallbackListener = new WeakReference<CoreDynamicEntityObservationReceivedCallbackListener>(listener);
			mDynamicEntityObservationReceivedEventCallbackHandle = nativeSetDynamicEntityObservationReceivedEventCallback(mHandle, this);
		}
	}

	/**
	 * Register for a native callback.
	 *
	 * @param listener
	 */
	public void setDynamicEntityPurgedEventCallback(CoreDynamicEntityPurgedCallbackListener listener) {
		disposeDynamicEntityPurgedEventCallback();

		if (listener != null) {
			mDynamicEntityPurgedEventCallbackListener = new WeakReference<CoreDynamicEntityPurgedCallbackListener>(listener);
			mDynamicEntityPurgedEventCallbackHandle = nativeSetDynamicEntityPurgedEventCallback(mHandle, this);
		}
	}

	/**
	 * Register for a native callback.
	 *
	 * @param listener
	 */
	public void setDynamicEntityReceivedEventCallback(CoreDynamicEntityReceivedCallbackListener listener) {
		disposeDynamicEntityReceivedEventCallback();

		if (listener != null) {
			mDynamicEntityReceivedEventCallbackListener = new WeakReference<CoreDynamicEntityReceivedCallbackListener>(listener);
			mDynamicEntityReceivedEventCallbackHandle = nativeSetDynamicEntityReceivedEventCallback(mHandle, this);
		}
	}

	/**
	 * Allows updating load info and error from a feed provider.
	 *
	 * @param info
	 * @param error
	 */
	public void setLoadInfoAndError(CoreDynamicEntityDataSourceInfo info, Object error) {
		// A null info is sent as handle 0, and the error is passed as a plain Object, as in
		// setConnectionStatusAndError.
		nativeSetLoadInfoAndError(getHandle(), info != null ? info.getHandle() : 0, error);
	}

	/**
	 * Register for a native callback.
	 *
	 * @param listener
	 */
	public void setLoadRequestedEventCallback(CoreLoadRequestedCallbackListener listener) {
		disposeLoadRequestedEventCallback();

		if (listener != null) {
			mLoadRequestedEventCallbackListener = new WeakReference<CoreLoadRequestedCallbackListener>(listener);
			mLoadRequestedEventCallbackHandle = nativeSetLoadRequestedEventCallback(mHandle, this);
		}
	}

	/**
	 * Register for a native callback.
	 *
	 * @param listener
	 */
	public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
		disposeLoadStatusChangedCallback();

		if (listener != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(listener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
		}
	}

	/**
	 * Register for a native callback.
	 *
	 * @param listener
	 */
	public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
		// Registration order does not matter, since each of the eleven callbacks has its own
		// handle field and dispose method.
		disposeRequestRequiredCallback();

		if (listener != null) {
			mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(listener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
		}
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			// Shares the run-once guard with dispose, so an object that was already disposed does
			// nothing here.
			disposeInner();
		} catch (Exception e) {
			// ignore exceptions generated by dispose during finalize - but don't ignore this at dev time, this is a bug
			System.err.println("Error - exception thrown in finalizer of CoreDynamicEntityDataSource.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			// Runs in finally, so Object.finalize is reached even when disposal throws.
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		// Only stores the value; destroying any previous handle is the caller's job, as
		// createCoreDynamicEntityDataSourceFromHandle does.
		this.mHandle = handle;
	}

	/**
	 * Zero means no native object. It is protected so that a subclass factory can work with it.
	 */
	protected long mHandle;

	public void dispose() {
		// Safe to call more than once, because disposeInner runs its body only on the first call.
		disposeInner();
	}

	private void disposeInner() {
		// compareAndSet lets exactly one caller through, so dispose racing with finalize, or
		// repeated dispose calls, cannot destroy the native object twice.
		if (mDisposed.compareAndSet(false, true)) {
			// Callbacks are removed first because their native destroy calls take mHandle, which
			// must still name the live object at that point.
			disposeCallbacks();

			if (getHandle() != 0) {
				CoreDynamicEntityDataSource.nativeDestroy(getHandle());
			}
			// The handle is cleared so that later getters pass 0 to native code instead of a
			// destroyed handle.
			setHandle(0);
		}
	}

	/**
	 * Set once, by the first dispose or by finalize, and never reset.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	private void disposeCallbacks() {
		// Covers all eleven registrations. A new callback kind must be added here as well, or its
		// registration would outlive the object.
		disposeConnectionRequestedEventCallback();
		disposeConnectionStatusChangedEventCallback();
		disposeDisconnectionRequestedEventCallback();
		disposeDoneLoadingCallback();
		disposeDynamicEntityObservationPurgedEventCallback();
		disposeDynamicEntityObservationReceivedEventCallback();
		disposeDynamicEntityPurgedEventCallback();
		disposeDynamicEntityReceivedEventCallback();
		disposeLoadRequestedEventCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();
	}

	private void disposeConnectionRequestedEventCallback() {
		// A registration handle of 0 means nothing is registered, which makes every
		// dispose...Callback method safe to call repeatedly.
		if (mConnectionRequestedEventCallbackHandle != 0) {
			nativeDestroyDynamicEntityDataSourceConnectionRequestedEventCallback(mHandle, mConnectionRequestedEventCallbackHandle);
			// Both fields are cleared together, so a cleared handle never sits next to a live
			// listener reference.
			mConnectionRequestedEventCallbackHandle = 0;
			mConnectionRequestedEventCallbackListener = null;
		}
	}

	/**
	 * Each callback kind stores a native registration handle next to a weak listener reference;
	 * the handle is non-zero only while registered.
	 */
	private long mConnectionRequestedEventCallbackHandle;
	private WeakReference<CoreConnectionRequestedCallbackListener> mConnectionRequestedEventCallbackListener;

	private void disposeConnectionStatusChangedEventCallback() {
		if (mConnectionStatusChangedEventCallbackHandle != 0) {
			nativeDestroyDynamicEntityDataSourceConnectionStatusChangedEventCallback(mHandle, mConnectionStatusChangedEventCallbackHandle);
			mConnectionStatusChangedEventCallbackHandle = 0;
			mConnectionStatusChangedEventCallbackListener = null;
		}
	}

	private long mConnectionStatusChangedEventCallbackHandle;
	private WeakReference<CoreConnectionStatusChangedCallbackListener> mConnectionStatusChangedEventCallbackListener;

	private void disposeDisconnectionRequestedEventCallback() {
		if (mDisconnectionRequestedEventCallbackHandle != 0) {
			nativeDestroyDynamicEntityDataSourceDisconnectionRequestedEventCallback(mHandle, mDisconnectionRequestedEventCallbackHandle);
			mDisconnectionRequestedEventCallbackHandle = 0;
			mDisconnectionRequestedEventCallbackListener = null;
		}
	}

	private long mDisconnectionRequestedEventCallbackHandle;
	private WeakReference<CoreDisconnectionRequestedCallbackListener> mDisconnectionRequestedEventCallbackListener;

	private void disposeDoneLoadingCallback() {
		// Guarded like the others, so disposeCallbacks can call this whether or not a done-loading
		// listener was ever set.
		if (mDoneLoadingCallbackHandle != 0) {
			nativeDestroyDynamicEntityDataSourceDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}

	private long mDoneLoadingCallbackHandle;
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

	private void disposeDynamicEntityObservationPurgedEventCallback() {
		if (mDynamicEntityObservationPurgedEventCallbackHandle != 0) {
			nativeDestroyDynamicEntityDataSourceDynamicEntityObservationPurgedEventCallback(mHandle, mDynamicEntityObservationPurgedEventCallbackHandle);
			mDynamicEntityObservationPurgedEventCallbackHandle = 0;
			mDynamicEntityObservationPurgedEventCallbackListener = null;
		}
	}

	private long mDynamicEntityObservationPurgedEventCallbackHandle;
	private WeakReference<CoreDynamicEntityObservationPurgedCallbackListener> mDynamicEntityObservationPurgedEventCallbackListener;

	private void disposeDynamicEntityObservationReceivedEventCallback() {
		if (mDynamicEntityObservationReceivedEventCallbackHandle != 0) {
			nativeDestroyDynamicEntityDataSourceDynamicEntityObservationReceivedEventCallback(mHandle, mDynamicEntityObservationReceivedEventCallbackHandle);
			mDynamicEntityObservationReceivedEventCallbackHandle = 0;
			mDynamicEntityObservationReceivedEventCallbackListener = null;
		}
	}

	private long mDynamicEntityObservationReceivedEventCallbackHandle;
	private WeakReference<CoreDynamicEntityObservationReceivedCallbackListener> mDynamicEntityObservationReceivedEventCallbackListener;

	private void disposeDynamicEntityPurgedEventCallback() {
		if (mDynamicEntityPurgedEventCallbackHandle != 0) {
			nativeDestroyDynamicEntityDataSourceDynamicEntityPurgedEventCallback(mHandle, mDynamicEntityPurgedEventCallbackHandle);
			mDynamicEntityPurgedEventCallbackHandle = 0;
			mDynamicEntityPurgedEventCallbackListener = null;
		}
	}

	private long mDynamicEntityPurgedEventCallbackHandle;
	private WeakReference<CoreDynamicEntityPurgedCallbackListener> mDynamicEntityPurgedEventCallbackListener;

	private void disposeDynamicEntityReceivedEventCallback() {
		if (mDynamicEntityReceivedEventCallbackHandle != 0) {
			nativeDestroyDynamicEntityDataSourceDynamicEntityReceivedEventCallback(mHandle, mDynamicEntityReceivedEventCallbackHandle);
			mDynamicEntityReceivedEventCallbackHandle = 0;
			mDynamicEntityReceivedEventCallbackListener = null;
		}
	}

	private long mDynamicEntityReceivedEventCallbackHandle;
	private WeakReference<CoreDynamicEntityReceivedCallbackListener> mDynamicEntityReceivedEventCallbackListener;

	private void disposeLoadRequestedEventCallback() {
		if (mLoadRequestedEventCallbackHandle != 0) {
			nativeDestroyDynamicEntityDataSourceLoadRequestedEventCallback(mHandle, mLoadRequestedEventCallbackHandle);
			mLoadRequestedEventCallbackHandle = 0;
			mLoadRequestedEventCallbackListener = null;
		}
	}

	private long mLoadRequestedEventCallbackHandle;
	private WeakReference<CoreLoadRequestedCallbackListener> mLoadRequestedEventCallbackListener;

	private void disposeLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyDynamicEntityDataSourceLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	private long mLoadStatusChangedCallbackHandle;
	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

	private void disposeRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0) {
			// The last of the eleven dispose methods, with the same guard and the same clearing of
			// both fields.
			nativeDestroyDynamicEntityDataSourceRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	private long mRequestRequiredCallbackHandle;
	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

	/**
	 * Returns the handle of a new native object; the constructor is its only caller here.
	 */
	private static native long nativeCreate();

	private static native void nativeAddObservation(long handle, long receivedGeometry, long attributes);

	private static native long nativeConnectAsync(long handle);

	private static native long nativeDeleteEntityAsync(long handle, String entityId);

	private static native long nativeDisconnectAsync(long handle);

	private static native long nativePurgeAllAsync(long handle);

	/**
	 * The error is an untyped Object, so its expected form is decided by the native side.
	 */
	private static native void nativeSetConnectionStatusAndError(long handle, int connectingStatus, int connectionAttempt, Object error);

	private static native void nativeSetConnectionStatusAndErrorWithReconnect(long handle, int connectionStatus, Object error, boolean attemptReconnect);

	private static native void nativeSetLoadInfoAndError(long handle, long info, Object error);

	private static native long nativeGetConnectionError(long handle);

	private static native int nativeGetConnectionStatus(long handle);

	private static native long nativeGetInstanceId(long handle);

	private static native long nativeGetLoadError(long handle);

	private static native int nativeGetLoadStatus(long handle);

	private static native int nativeGetMaximumReconnectionAttempts(long handle);

	private static native void nativeSetMaximumReconnectionAttempts(long handle, int maximumReconnectionAttempts);

	private static native int nativeGetObjectType(long handle);

	private static native long nativeGetPurgeOptions(long handle);

	private static native double nativeGetReconnectionInterval(long handle);

	private static native void nativeSetReconnectionInterval(long handle, double reconnectionInterval);

	/**
	 * Each native registration method returns a registration handle, and the matching destroy
	 * method takes that handle together with the object handle.
	 */
	private static native long nativeSetConnectionRequestedEventCallback(long handle, Object nativeListener);

	private static native void nativeDestroyDynamicEntityDataSourceConnectionRequestedEventCallback(long handle, long nativeHandle);

	private static native long nativeSetConnectionStatusChangedEventCallback(long handle, Object nativeListener);

	private static native void nativeDestroyDynamicEntityDataSourceConnectionStatusChangedEventCallback(long handle, long nativeHandle);

	private static native long nativeSetDisconnectionRequestedEventCallback(long handle, Object nativeListener);

	private static native void nativeDestroyDynamicEntityDataSourceDisconnectionRequestedEventCallback(long handle, long nativeHandle);

	private static native long nativeSetDoneLoadingCallback(long handle, Object nativeListener);

	private static native void nativeDestroyDynamicEntityDataSourceDoneLoadingCallback(long handle, long nativeHandle);

	private static native long nativeSetDynamicEntityObservationPurgedEventCallback(long handle, Object nativeListener);

	private static native void nativeDestroyDynamicEntityDataSourceDynamicEntityObservationPurgedEventCallback(long handle, long nativeHandle);

	private static native long nativeSetDynamicEntityObservationReceivedEventCallback(long handle, Object nativeListener);

	private static native void nativeDestroyDynamicEntityDataSourceDynamicEntityObservationReceivedEventCallback(long handle, long nativeHandle);

	private static native long nativeSetDynamicEntityPurgedEventCallback(long handle, Object nativeListener);

	private static native void nativeDestroyDynamicEntityDataSourceDynamicEntityPurgedEventCallback(long handle, long nativeHandle);

	private static native long nativeSetDynamicEntityReceivedEventCallback(long handle, Object nativeListener);

	private static native void nativeDestroyDynamicEntityDataSourceDynamicEntityReceivedEventCallback(long handle, long nativeHandle);

	private static native long nativeSetLoadRequestedEventCallback(long handle, Object nativeListener);

	private static native void nativeDestroyDynamicEntityDataSourceLoadRequestedEventCallback(long handle, long nativeHandle);

	private static native long nativeSetLoadStatusChangedCallback(long handle, Object nativeListener);

	private static native void nativeDestroyDynamicEntityDataSourceLoadStatusChangedCallback(long handle, long nativeHandle);

	private static native long nativeSetRequestRequiredCallback(long handle, Object nativeListener);

	private static native void nativeDestroyDynamicEntityDataSourceRequestRequiredCallback(long handle, long nativeHandle);

	private static native void nativeRetryLoad(long handle);

	private static native void nativeCancelLoad(long handle);

	private static native void nativeLoad(long handle);

	/**
	 * Protected and static, so the factory can destroy the constructor's unused object before any
	 * instance method runs.
	 */
	protected static native void nativeDestroy(long handle);

}
