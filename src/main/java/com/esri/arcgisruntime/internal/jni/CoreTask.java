/*
 * Wraps a native task handle that callers can cancel, poll with isDone and isCanceled, or block on
 * with waitNative. Once it finishes, get returns the result element and getError the failure. One
 * completion listener can be registered with setTaskCompletedCallback; it is held weakly, while
 * this object itself is handed to the native side. disposeInner releases that callback before
 * destroying the task, and runs at most once via mDisposed.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTask implements CoreInstanceId
{

	protected long mHandle;
	private final AtomicBoolean mDisposed;
	/**
	 * Native callback registration; zero means none is registered.
	 */
	private long mTaskCompletedCallbackHandle;
	/**
	 * Weak, so callers must keep the listener reachable or the completion notice is silently
	 * dropped.
	 */
	private WeakReference<CoreCompletedCallbackListener> mTaskCompletedCallbackListener;
	/**
	 * Cached instance id; volatile so a value stored on one thread is seen by others.
	 */
	private volatile Long mInstanceId;

	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	public static CoreTask createCoreTaskFromHandle(long handle)
	{
		CoreTask coreTask = null;
		if (handle != 0L)
		{
			coreTask = new CoreTask();
			if (coreTask.mHandle != 0L)
				nativeDestroy(coreTask.mHandle);
			coreTask.setHandle(handle);
		}
		return coreTask;
	}

	protected CoreTask()
	{
		mDisposed = new AtomicBoolean(false);
	}

	protected static native void nativeDestroy(long handle);

	public long getHandle()
	{
		return mHandle;
	}

	private static native long nativeGetInstanceId(long handle);

	/**
	 * The first call queries the native side; later calls return the cached value, even after
	 * dispose zeroes the handle.
	 */
	public Long getInstanceId()
	{
		if (mInstanceId == null)
			mInstanceId = new Long(nativeGetInstanceId(getHandle()));
		return mInstanceId;
	}

	private static native boolean nativeCancel(long handle);

	public boolean cancel()
	{
		return nativeCancel(getHandle());
	}

	private static native long nativeGet(long handle);

	public CoreElement get()
	{
		return CoreElement.createCoreElementFromHandle(nativeGet(getHandle()));
	}

	private static native long nativeGetError(long handle);

	public CoreError getError()
	{
		return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
	}

	private static native boolean nativeIsCanceled(long handle);

	public boolean isCanceled()
	{
		return nativeIsCanceled(getHandle());
	}

	private static native boolean nativeIsDone(long handle);

	public boolean isDone()
	{
		return nativeIsDone(getHandle());
	}

	/**
	 * Forwards completion only if a listener was set and is still reachable.
	 */
	protected void onTaskCompleted()
	{
		CoreCompletedCallbackListener listener = null;
		if (mTaskCompletedCallbackListener != null)
			listener = mTaskCompletedCallbackListener.get();
		if (listener != null)
		{
			listener.completed();
		}
	}

	private static native long nativeSetTaskCompletedCallback(long handle,
			Object listener);

	/**
	 * Any earlier registration is released first so only one stays live; passing null just clears
	 * it.
	 */
	public void setTaskCompletedCallback(CoreCompletedCallbackListener listener)
	{
		disposeTaskCompletedCallback();
		if (listener != null)
		{
			mTaskCompletedCallbackListener = new WeakReference<CoreCompletedCallbackListener>(
					listener);
			mTaskCompletedCallbackHandle = nativeSetTaskCompletedCallback(mHandle,
					this);
		}
	}

	private static native void nativeDestroyTaskTaskCompletedCallback(
			long handle, long listenerHandle);

	private static native int nativeWait(long handle);

	public CoreTaskStatus waitNative()
	{
		// An unknown native code makes CoreTaskStatus.fromValue throw
		// UnsupportedOperationException.
		return CoreTaskStatus.fromValue(nativeWait(getHandle()));
	}

	protected void finalize() throws Throwable
	{
		try
		{
			disposeInner();
		}
		catch (Exception e)
		{
			System.err.println("Error - exception thrown in finalizer of CoreTask.\n"
					+ e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	protected void setHandle(long handle)
	{
		mHandle = handle;
	}

	public void dispose()
	{
		disposeInner();
	}

	private void disposeInner()
	{
		if (mDisposed.compareAndSet(false, true))
		{
			// Callbacks are released before the handle is zeroed, because their release passes
			// mHandle.
			disposeCallbacks();
			if (getHandle() != 0L)
				CoreTask.nativeDestroy(getHandle());
			setHandle(0L);
		}
	}

	private void disposeCallbacks()
	{
		disposeTaskCompletedCallback();
	}

	private void disposeTaskCompletedCallback()
	{
		if (mTaskCompletedCallbackHandle != 0L)
		{
			nativeDestroyTaskTaskCompletedCallback(mHandle,
					mTaskCompletedCallbackHandle);
			// Clearing both fields makes repeated calls do nothing.
			mTaskCompletedCallbackHandle = 0L;
			mTaskCompletedCallbackListener = null;
		}
	}

}
