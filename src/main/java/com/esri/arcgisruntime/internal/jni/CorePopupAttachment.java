package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Popup attachment internal core class.
 */
public class CorePopupAttachment
	implements CoreInstanceId, CoreLoadable
{
	/**
	 * Creates a CorePopupAttachment, sets its handle and returns it.
	 * @param handle handle on which new CorePopupAttachment should be created.
	 */
	public static CorePopupAttachment createCorePopupAttachmentFromHandle(long handle)
	{
		CorePopupAttachment instance = null;

		// A zero handle yields null rather than a wrapper, so callers of every factory here must
		// check for null.
		if (handle != 0)
		{
			instance = new CorePopupAttachment();

			// A protected constructor leaves mHandle at zero, so this branch never runs here; it
			// only matters if construction ever allocates a native object that the incoming handle
			// would replace.
			if (instance.mHandle != 0) {
				CorePopupAttachment.nativeDestroy(instance.mHandle);
			}

			// The wrapper takes the given handle as its own, and dispose or the finalizer will
			// pass it to nativeDestroy, so the same handle must not be wrapped twice.
			instance.setHandle(handle);
		}

		return instance;
	}

	protected long mHandle;
	/**
	 * Guards disposeInner so nativeDestroy runs at most once, even when dispose and the finalizer
	 * race on different threads.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	/**
	 * Cached after the first native lookup; volatile so another thread sees the boxed value once
	 * it is published.
	 */
	private volatile Long mInstanceId;

	/**
	 * A zero callback handle means no native callback is registered; the dispose helpers test it
	 * before calling native code.
	 */
	private long mDoneLoadingCallbackHandle;
	/**
	 * Listeners are held weakly, so the native side never keeps a listener alive; once one is
	 * collected, events are dropped or their payloads are disposed.
	 */
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
	private long mLoadStatusChangedCallbackHandle;
	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
	private long mRequestRequiredCallbackHandle;
	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

	/**
	 * Constructor for creating CorePopupAttachment instances from handle via factory method.
	 */
	protected CorePopupAttachment()
	{
	}

	/**
	 * Getter.
	 * @return mHandle a long value.
	 */
	public long getHandle()
	{
		return this.mHandle;
	}

	/**
	 * Getter.
	 * @return attachment A reference to a CoreAttachment value.
	 */
	public CoreAttachment getAttachment()
	{
		// A zero native result gives a null CoreAttachment, because the factory returns null for a
		// zero handle.
		final long nativeAttachment = this.nativeGetAttachment(getHandle());
		return CoreAttachment.createCoreAttachmentFromHandle(nativeAttachment);
	}

	/**
	 * Getter.
	 * @return contentType A reference to a String value.
	 */
	public String getContentType()
	{
		String contentType = null;
		// Native strings come back as UTF-8 bytes; a null array maps to a null String, not an
		// empty one.
		final byte[] nativeContentType = this.nativeGetContentType(getHandle());
		if (nativeContentType != null)
		{
			try
			{
				contentType = new String(nativeContentType, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				// UTF-8 is required on every Java platform, so this path should not run, but it is
				// wrapped in the runtime's own exception type.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return contentType;
	}

	/**
	 * Getter.
	 * @return filePath A reference to a String value.
	 */
	public String getFilePath()
	{
		String filePath = null;
		final byte[] nativeFilePath = this.nativeGetFilePath(getHandle());
		if (nativeFilePath != null)
		{
			try
			{
				filePath = new String(nativeFilePath, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return filePath;
	}

	/*
	 * (non-Javadoc)
	 * @see com.esri.arcgisruntime.internal.jni.CoreInstanceId#getInstanceId()
	 */
	@Override
	public Long getInstanceId()
	{
		// Two threads may both see null and both ask native code; either result is stored, and the
		// later write wins.
		if (this.mInstanceId == null)
		{
			// The handle must still be live on the first call; after dispose the handle is zero
			// and the id cannot be fetched.
			this.mInstanceId = new Long(this.nativeGetInstanceId(getHandle()));
		}
		return this.mInstanceId;
	}

	/**
	 * Getter.
	 * @return isLocal A reference to a boolean value.
	 */
	public boolean getIsLocal()
	{
		return this.nativeGetIsLocal(getHandle());
	}

	/*
	 * (non-Javadoc)
	 * @see com.esri.arcgisruntime.internal.jni.CoreLoadable#getLoadError()
	 */
	@Override
	public CoreError getLoadError()
	{
		final long nativeCoreError = this.nativeGetLoadError(getHandle());
		// A zero handle, meaning no load error, gives null here.
		return CoreError.createCoreErrorFromHandle(nativeCoreError);
	}

	/*
	 * (non-Javadoc)
	 * @see com.esri.arcgisruntime.internal.jni.CoreLoadable#getLoadStatus()
	 */
	@Override
	public CoreLoadStatus getLoadStatus()
	{
		final int loadStatusValue = this.nativeGetLoadStatus(getHandle());
		// fromValue throws UnsupportedOperationException for a status code it does not know.
		return CoreLoadStatus.fromValue(loadStatusValue);
	}

	/**
	 * Getter.
	 * @return name A reference to a String value.
	 */
	public String getName()
	{
		String name = null;
		final byte[] nativeName = this.nativeGetName(getHandle());
		if (nativeName != null)
		{
			try
			{
				name = new String(nativeName, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return name;
	}

	/**
	 * Getter.
	 * @return size A reference to a long value.
	 */
	public long getSize()
	{
		return this.nativeGetSize(getHandle());
	}

	/**
	 * Getter.
	 * @return type A reference to a CorePopupAttachmentType value.
	 */
	public CorePopupAttachmentType getType()
	{
		final int typeValue = this.nativeGetType(getHandle());
		// A type code outside 0 to 3 makes fromValue throw rather than return null.
		return CorePopupAttachmentType.fromValue(typeValue);
	}

	/*
	 * (non-Javadoc)
	 * @see com.esri.arcgisruntime.internal.jni.CoreLoadable#cancelLoad()
	 */
	@Override
	public void cancelLoad()
	{
		this.nativeCancelLoad(getHandle());
	}

	/**
	 * Returns a CoreTask that creates the full image.
	 * @return A Full Image CoreTask instance.
	 */
    public CoreTask createFullImageAsync()
    {
		final long nativeCoreTaskWA = this.nativeCreateFullImageAsync(getHandle());
		// The task wraps a new native handle; a zero handle gives a null task.
		return CoreTask.createCoreTaskFromHandle(nativeCoreTaskWA);
    }
    
	/**
	 * Returns a CoreTask that creates a thumbnail of the given size.
	 * @param width Thumbnail width.
	 * @param height Thumbnail height.
	 * @return A Thumbnail CoreTask instance.
	 */
    public CoreTask createThumbnailAsync(int width, int height)
    {
		// Width and height go to native code unchecked; no range is enforced on the Java side.
		final long nativeCoreTaskWA = this.nativeCreateThumbnailAsync(getHandle(), width, height);
		return CoreTask.createCoreTaskFromHandle(nativeCoreTaskWA);
    }
    
	/*
	 * (non-Javadoc)
	 * @see com.esri.arcgisruntime.internal.jni.CoreLoadable#load()
	 */
	@Override
	public void load()
	{
		this.nativeLoad(getHandle());
	}

	/**
	 * Called from native callback.
	 * @param handledCoreError A long value.
	 */
	protected void onDoneLoading(long handledCoreError)
	{
		// The error is wrapped before the listener lookup so it can be disposed on the no-listener
		// path; if a listener exists, it owns the error.
		final CoreError error = CoreError.createCoreErrorFromHandle(handledCoreError);

		final CoreDoneLoadingCallbackListener listener;

		// The field is null when no callback was ever set, or after it was disposed.
		if (this.mDoneLoadingCallbackListener != null)
		{
			listener = this.mDoneLoadingCallbackListener.get();
		}
		else
		{
			listener = null;
		}

		if (listener != null)
		{
			listener.doneLoading(error);
		}
		else
		{
			// With no live listener, the error is freed here so the native error does not leak.
			if (error != null)
				error.dispose();
		}
	}

	/**
	 * Called from native callback.
	 * @param handledLoadStatus An int value.
	 */
	protected void onLoadStatusChanged(int handledLoadStatus)
	{
		final CoreLoadStatusChangedCallbackListener listener;
		if (this.mLoadStatusChangedCallbackListener != null)
		{
			listener = this.mLoadStatusChangedCallbackListener.get();
		}
		else
		{
			listener = null;
		}

		if (listener != null)
		{
			// An unknown status code throws from fromValue inside the native callback thread.
			listener.loadStatusChanged(CoreLoadStatus.fromValue(handledLoadStatus));
		}
	}

	/**
	 * Called from native callback.
	 * @param handledRequest A long value.
	 */
	protected void onRequestRequired(long handledRequest)
	{
		// The request is wrapped first so that, with no listener, it can still be disposed below.
		final CoreRequest coreRequest = CoreRequest.createFromHandle(handledRequest);

		final CoreRequestRequiredCallbackListener listener;

		if (this.mRequestRequiredCallbackListener != null)
		{
			listener = this.mRequestRequiredCallbackListener.get();
		}
		else
		{
			listener = null;
		}

		if (listener != null)
		{
			listener.requestRequired(coreRequest);
		}
		else
		{
			// Nobody else will consume the request, so it is released here.
			if (coreRequest != null)
				coreRequest.dispose();
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.esri.arcgisruntime.internal.jni.CoreLoadable#retryLoad()
	 */
	@Override
	public void retryLoad()
	{
		this.nativeRetryLoad(getHandle());
	}

	/*
	 * (non-Javadoc)
	 * @see com.esri.arcgisruntime.internal.jni.CoreLoadable#setDoneLoadingCallback(com.esri.arcgisruntime.internal.jni.CoreDoneLoadingCallbackListener)
	 */
	@Override
	public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener)
	{
		// Any earlier registration is torn down first, so only one native callback per kind exists
		// and its handle is not lost.
		disposeDoneLoadingCallback();
		// Passing null only clears the callback and registers nothing new.
		if (listener != null)
		{
			this.mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(listener);
			// Native code keeps a reference to this wrapper and calls onDoneLoading on it; the
			// returned handle is needed later to unregister.
			this.mDoneLoadingCallbackHandle = this.nativeSetDoneLoadingCallback(this.mHandle, this);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.esri.arcgisruntime.internal.jni.CoreLoadable#setLoadStatusChangedCallback(com.esri.arcgisruntime.internal.jni.CoreLoadStatusChangedCallbackListener)
	 */
	@Override
	public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener)
	{
		disposeLoadStatusChangedCallback();
		if (listener != null)
		{
			this.mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(listener);
			this.mLoadStatusChangedCallbackHandle = this.nativeSetLoadStatusChangedCallback(this.mHandle, this);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.esri.arcgisruntime.internal.jni.CoreLoadable#setRequestRequiredCallback(com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener)
	 */
	@Override
	public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener)
	{
		disposeRequestRequiredCallback();
		if (listener != null)
		{
			this.mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(listener);
			this.mRequestRequiredCallbackHandle = this.nativeSetRequestRequiredCallback(this.mHandle, this);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#finalize()
	 */
	@Override
	protected void finalize()
		throws Throwable
	{
		// Runs the same idempotent cleanup as dispose, so an explicit dispose earlier makes this a
		// no-op.
		try
		{
			disposeInner();
		}
		catch(Exception e)
		{
			// Exceptions are reported rather than rethrown, so super.finalize still runs.
			System.err.println("Error - exception thrown in finalizer of CorePopupAttachment.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	/**
	 * Setter.
	 * @param handle A long value.
	 */
	protected void setHandle(long handle)
	{
		this.mHandle = handle;
	}

	/**
	 * Destroys native resources and marks this disposed.
	 */
	public void dispose()
	{
		disposeInner();
	}

	/**
	 * Performs actual object finalization.
	 */
	private void disposeInner()
	{
		if (mDisposed.compareAndSet(false, true))
		{
			// Callbacks are removed while mHandle is still valid, because their destroy calls take
			// the object handle.
			disposeCallbacks();

			if(getHandle() != 0) {
				// A zero handle means nothing native is owned, so destroy is skipped.
				CorePopupAttachment.nativeDestroy(getHandle());
			}
			// A zeroed handle marks the wrapper as released; later native calls get zero.
			setHandle(0);
		}
	}
	
	/**
	 * Disposes all the callbacks.
	 */
	private void disposeCallbacks()
	{
		disposeDoneLoadingCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();
	}

	/**
	 * Disposes DoneLoading callback.
	 */
	private void disposeDoneLoadingCallback()
	{
		// The handle is cleared after the native destroy call, so a second call does nothing.
		if (this.mDoneLoadingCallbackHandle != 0)
		{
			this.nativeDestroyPopupAttachmentDoneLoadingCallback(this.mHandle, this.mDoneLoadingCallbackHandle);
			// The listener is cleared along with the handle, so no stale weak reference remains.
			this.mDoneLoadingCallbackHandle = 0;
			this.mDoneLoadingCallbackListener = null;
		}
	}

	/**
	 * Disposes LoadStatusChanged callback.
	 */
	private void disposeLoadStatusChangedCallback()
	{
		if (this.mLoadStatusChangedCallbackHandle != 0)
		{
			this.nativeDestroyPopupAttachmentLoadStatusChangedCallback(this.mHandle, this.mLoadStatusChangedCallbackHandle);
			this.mLoadStatusChangedCallbackHandle = 0;
			this.mLoadStatusChangedCallbackListener = null;
		}
	}

	/**
	 * Disposes RequestRequired callback.
	 */
	private void disposeRequestRequiredCallback()
	{
		if (this.mRequestRequiredCallbackHandle != 0)
		{
			this.nativeDestroyPopupAttachmentRequestRequiredCallback(this.mHandle, this.mRequestRequiredCallbackHandle);
			this.mRequestRequiredCallbackHandle = 0;
			this.mRequestRequiredCallbackListener = null;
		}
	}

	/**
	 * Native implementation for nativeGetAttachment method.
	 * 
	 * @param handle A long value.
	 * 
	 * @return A long value.
	 */
	private static native long nativeGetAttachment(long handle);

	/**
	 * Native implementation for nativeGetContentType method.
	 * 
	 * @param handle A long value.
	 * 
	 * @return A String value which is encoded to byte array.
	 */
	private static native byte[] nativeGetContentType(long handle);

	/**
	 * Native implementation for nativeGetFilePath method.
	 * 
	 * @param handle A long value.
	 * 
	 * @return A String value which is encoded to byte array.
	 */
	private static native byte[] nativeGetFilePath(long handle);

	/**
	 * Native implementation for nativeGetInstanceId method.
	 * 
	 * @param handle A long value.
	 * 
	 * @return A long value.
	 */
	private static native long nativeGetInstanceId(long handle);

	/**
	 * Native implementation for nativeGetIsLocal method.
	 * @param handle A long value.
	 * @return A boolean value.
	 */
	private static native boolean nativeGetIsLocal(long handle);

	/**
	 * Native implementation for nativeGetLoadError method.
	 * @param handle A long value.
	 * @return A long value.
	 */
	private static native long nativeGetLoadError(long handle);

	/**
	 * Native implementation for nativeGetLoadStatus method.
	 * @param handle A long value.
	 * @return A int value.
	 */
	private static native int nativeGetLoadStatus(long handle);

	/**
	 * Native implementation for nativeGetName method.
	 * 
	 * @param handle A long value.
	 * 
	 * @return A String value which is encoded to byte array.
	 */
	private static native byte[] nativeGetName(long handle);

	/**
	 * Native implementation for nativeGetSize method.
	 * 
	 * @param handle A long value.
	 * 
	 * @return A long value.
	 */
	private static native long nativeGetSize(long handle);

	/**
	 * Native implementation for nativeGetType method.
	 * 
	 * @param handle A long value.
	 * 
	 * @return A int value.
	 */
	private static native int nativeGetType(long handle);

	/**
	 * Native implementation for nativeCancelLoad method.
	 * @param handle A long value.
	 */
	private static native void nativeCancelLoad(long handle);

	/**
	 * Native implementation for nativeCreateFullImageAsync method.
	 * @param handle A long value.
	 * @return A long value.
	 */
	private static native long nativeCreateFullImageAsync(long handle);

	/**
	 * Native implementation for nativeCreateThumbnailAsync method.
	 * @param handle A long value.
	 * @param width Thumbnail width.
	 * @param height Thumbnail height.
	 * @return A long value.
	 */
	private static native long nativeCreateThumbnailAsync(long handle, int width, int height);

	/**
	 * Native implementation for nativeLoad method.
	 * @param handle A long value.
	 */
	private static native void nativeLoad(long handle);

	/**
	 * Native implementation for nativeRetryLoad method.
	 * @param handle A long value.
	 */
	private static native void nativeRetryLoad(long handle);

	/**
	 * Native implementation for nativeSetDoneLoadingCallback method.
	 * @param handle A long value.
	 * @param owner A Object value.
	 * @return A long value.
	 */
	private static native long nativeSetDoneLoadingCallback(long handle, Object owner);

	/**
	 * Native implementation for nativeSetLoadStatusChangedCallback method.
	 * @param handle A long value.
	 * @param owner A Object value.
	 * @return A long value.
	 */
	private static native long nativeSetLoadStatusChangedCallback(long handle, Object owner);

	/**
	 * Native implementation for nativeSetRequestRequiredCallback method.
	 * @param handle A long value.
	 * @param owner A Object value.
	 * @return A long value.
	 */
	private static native long nativeSetRequestRequiredCallback(long handle, Object owner);

	/**
	 * Native implementation for nativeDestroyPopupAttachmentDoneLoadingCallback method.
	 * @param attachmentHandle A long value.
	 * @param callbackHandle A long value.
	 */
	private static native void nativeDestroyPopupAttachmentDoneLoadingCallback(long attachmentHandle, long callbackHandle);

	/**
	 * Native implementation for nativeDestroyPopupAttachmentLoadStatusChangedCallback method.
	 * @param attachmentHandle A long value.
	 * @param callbackHandle A long value.
	 */
	private static native void nativeDestroyPopupAttachmentLoadStatusChangedCallback(long attachmentHandle, long callbackHandle);

	/**
	 * Native implementation for nativeDestroyPopupAttachmentRequestRequiredCallback method.
	 * @param attachmentHandle A long value.
	 * @param callbackHandle A long value.
	 */
	private static native void nativeDestroyPopupAttachmentRequestRequiredCallback(long attachmentHandle, long callbackHandle);

	/**
	 * Native implementation for nativeDestroy method.
	 * @param handle A long value.
	 */
	protected static native void nativeDestroy(long handle);

	static
	{
		// Loads and initializes the runtime before any native method of this class can be called.
		ArcGISRuntimeEnvironment.initialize();
	}
}
