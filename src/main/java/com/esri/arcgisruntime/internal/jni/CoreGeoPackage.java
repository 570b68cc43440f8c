/*
 * Wraps a native GeoPackage object behind a long handle and forwards each query and load operation
 * to a static native method that takes that handle. Instances are made either by opening a path or
 * by adopting an existing handle, and dispose or finalize destroys the native object once. Three
 * load-related listeners are held through weak references, each paired with a native registration
 * handle. The protected on* methods route incoming events to whichever listener is still alive.
 * Every registration is released before the native object is destroyed, because the release calls
 * still need the live handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeoPackage implements CoreInstanceId, CoreLoadable
{
	/**
	 * Native object handle; 0 means there is no object, either never set or already disposed.
	 */
	protected long mHandle;

	/**
	 * Flips to true on the first dispose or finalize, so teardown runs at most once even if both
	 * race.
	 */
	private final AtomicBoolean mDisposed;

	/**
	 * Native registration for the done-loading callback; it is nonzero only while a listener is
	 * registered, and it is what the dispose step checks.
	 */
	private long mDoneLoadingCallbackHandle;

	/**
	 * Weak, so registering a listener does not keep it reachable; once it is collected,
	 * done-loading events are dropped.
	 */
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

	/**
	 * Registration handle for the status-changed callback, with the same nonzero-while-registered
	 * rule.
	 */
	private long mLoadStatusChangedCallbackHandle;

	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

	/**
	 * Registration handle for the request-required callback, with the same rule.
	 */
	private long mRequestRequiredCallbackHandle;

	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

	/**
	 * Cached after the first lookup; volatile so a value written by one thread is seen by others.
	 */
	private volatile Long mInstanceId;

	private static native long nativeCreateWithPath(String path);

	protected static native void nativeDestroy(long handle);

	private static native long nativeGetGeoPackageFeatureTables(long handle);

	private static native long nativeGetGeoPackageRasters(long handle);

	private static native long nativeGetInstanceId(long handle);

	private static native long nativeGetLoadError(long handle);

	private static native int nativeGetLoadStatus(long handle);

	private static native byte[] nativeGetPath(long handle);

	private static native void nativeLoad(long handle);

	private static native void nativeCancelLoad(long handle);

	private static native void nativeClose(long handle);

	private static native void nativeRetryLoad(long handle);

	private static native long nativeSetDoneLoadingCallback(long handle, Object listener);

	private static native void nativeDestroyGeoPackageDoneLoadingCallback(long handle, long callbackHandle);

	private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);

	private static native void nativeDestroyGeoPackageLoadStatusChangedCallback(long handle, long callbackHandle);

	private static native long nativeSetRequestRequiredCallback(long handle, Object listener);

	private static native void nativeDestroyGeoPackageRequestRequiredCallback(long handle, long callbackHandle);

	/**
	 * Adopts an existing native handle. A value of 0 gives null; any other value is wrapped
	 * without creating a new native object, and the wrapper then destroys that handle when
	 * disposed or finalized.
	 */
	public static CoreGeoPackage createCoreGeoPackageFromHandle(final long value)
	{
		CoreGeoPackage coreGeoPackage = null;
		if (value != 0)
		{
			coreGeoPackage = new CoreGeoPackage();
			if (coreGeoPackage.mHandle != 0)
			{
				CoreGeoPackage.nativeDestroy(coreGeoPackage.mHandle);
			}
			coreGeoPackage.setHandle(value);
		}
		return coreGeoPackage;
	}

	protected CoreGeoPackage()
	{
		mDisposed = new AtomicBoolean(false);
	}

	/**
	 * Creates the native object from the path at once and stores whatever handle the native call
	 * returns.
	 */
	public CoreGeoPackage(final String path)
	{
		mDisposed = new AtomicBoolean(false);
		setHandle(CoreGeoPackage.nativeCreateWithPath(path));
	}

	public long getHandle()
	{
		return mHandle;
	}

	/**
	 * Asks the native side again on each call and wraps the returned handle in a CoreArray.
	 */
	public CoreArray getGeoPackageFeatureTables()
	{
		return CoreArray.createFromHandle(CoreGeoPackage.nativeGetGeoPackageFeatureTables(getHandle()));
	}

	public CoreArray getGeoPackageRasters()
	{
		return CoreArray.createFromHandle(CoreGeoPackage.nativeGetGeoPackageRasters(getHandle()));
	}

	@Override
	public Long getInstanceId()
	{
		// Fetched from native only while unset; later calls return the cached Long.
		if (mInstanceId == null)
		{
			mInstanceId = new Long(CoreGeoPackage.nativeGetInstanceId(this.getHandle()));
		}
		return mInstanceId;
	}

	@Override
	public CoreError getLoadError()
	{
		return CoreError.createCoreErrorFromHandle(CoreGeoPackage.nativeGetLoadError(getHandle()));
	}

	@Override
	public CoreLoadStatus getLoadStatus()
	{
		// The native int is mapped to the enum by CoreLoadStatus.fromValue.
		final int n = CoreGeoPackage.nativeGetLoadStatus(getHandle());
		return CoreLoadStatus.fromValue(n);
	}

	/**
	 * Decodes the native bytes as UTF-8; a null array yields null rather than an exception.
	 */
	public String getPath()
	{
		final byte[] nativeGetPath = CoreGeoPackage.nativeGetPath(getHandle());
		String s = null;
		if (nativeGetPath != null)
		{
			// Every Java platform must support UTF-8, so this catch only satisfies the checked
			// exception and rethrows it as ArcGISRuntimeException with the user-defined failure
			// code.
			try
			{
				s = new String(nativeGetPath, "UTF-8");
			}
			catch (UnsupportedEncodingException ex)
			{
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			}
		}
		return s;
	}

	@Override
	public void cancelLoad()
	{
		CoreGeoPackage.nativeCancelLoad(getHandle());
	}

	public void close()
	{
		CoreGeoPackage.nativeClose(getHandle());
	}

	@Override
	public void load()
	{
		CoreGeoPackage.nativeLoad(getHandle());
	}

	/**
	 * Wraps the error handle for a finished load; the wrapper may be null, which the later checks
	 * allow for.
	 */
	protected void onDoneLoading(final long value)
	{
		final CoreError coreErrorFromHandle = CoreError.createCoreErrorFromHandle(value);
		CoreDoneLoadingCallbackListener listener = null;
		if (mDoneLoadingCallbackListener != null)
		{
			listener = mDoneLoadingCallbackListener.get();
		}
		// With a live listener, the error wrapper is handed over. Otherwise it is disposed here,
		// so its native object is not left without an owner.
		if (listener != null)
		{
			listener.doneLoading(coreErrorFromHandle);
		}
		else if (coreErrorFromHandle != null)
		{
			coreErrorFromHandle.dispose();
		}
	}

	/**
	 * If no listener was set or the listener was collected, the status event is silently dropped.
	 */
	protected void onLoadStatusChanged(final int n)
	{
		CoreLoadStatusChangedCallbackListener listener = null;
		if (mLoadStatusChangedCallbackListener != null)
		{
			listener = mLoadStatusChangedCallbackListener.get();
		}
		if (listener != null)
		{
			listener.loadStatusChanged(CoreLoadStatus.fromValue(n));
		}
	}

	/**
	 * Same hand-over rule as onDoneLoading: the request wrapper goes to a live listener or is
	 * disposed here.
	 */
	protected void onRequestRequired(final long value)
	{
		final CoreRequest fromHandle = CoreRequest.createFromHandle(value);
		CoreRequestRequiredCallbackListener listener = null;
		if (mRequestRequiredCallbackListener != null)
		{
			listener = mRequestRequiredCallbackListener.get();
		}
		if (listener != null)
		{
			listener.requestRequired(fromHandle);
		}
		else if (fromHandle != null)
		{
			fromHandle.dispose();
		}
	}

	@Override
	public void retryLoad()
	{
		CoreGeoPackage.nativeRetryLoad(getHandle());
	}

	/**
	 * Any earlier registration is released first, so at most one done-loading listener is active;
	 * passing null just removes the current one.
	 */
	@Override
	public void setDoneLoadingCallback(final CoreDoneLoadingCallbackListener doneLoadingCallbackListener)
	{
		disposeDoneLoadingCallback();
		if (doneLoadingCallbackListener != null)
		{
			mDoneLoadingCallbackListener = new WeakReference(doneLoadingCallbackListener);
			// Passes this object, not the listener, to the native side; the listener is reached
			// only through the weak reference.
			mDoneLoadingCallbackHandle = CoreGeoPackage.nativeSetDoneLoadingCallback(mHandle, this);
		}
	}

	/**
	 * Same replace-then-register sequence as setDoneLoadingCallback, for status changes.
	 */
	@Override
	public void setLoadStatusChangedCallback(final CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener)
	{
		disposeLoadStatusChangedCallback();
		if (loadStatusChangedCallbackListener != null)
		{
			mLoadStatusChangedCallbackListener = new WeakReference(loadStatusChangedCallbackListener);
			mLoadStatusChangedCallbackHandle = CoreGeoPackage.nativeSetLoadStatusChangedCallback(mHandle, this);
		}
	}

	/**
	 * Same replace-then-register sequence, for request-required events.
	 */
	@Override
	public void setRequestRequiredCallback(final CoreRequestRequiredCallbackListener requestRequiredCallbackListener)
	{
		disposeRequestRequiredCallback();
		if (requestRequiredCallbackListener != null)
		{
			mRequestRequiredCallbackListener = new WeakReference(requestRequiredCallbackListener);
			mRequestRequiredCallbackHandle = CoreGeoPackage.nativeSetRequestRequiredCallback(mHandle, this);
		}
	}

	/**
	 * Disposes objects that were never disposed explicitly. Failures are printed to standard error
	 * rather than thrown, and super.finalize runs in every case.
	 */
	protected void finalize() throws Throwable
	{
		try
		{
			disposeInner();
		}
		catch (Exception ex)
		{
			System.err.println("Error - exception thrown in finalizer of " + "CoreGeoPackage" + ".\n" + ex.getMessage());
			ex.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	protected void setHandle(final long mHandle)
	{
		this.mHandle = mHandle;
	}

	public void dispose()
	{
		disposeInner();
	}

	private void disposeInner()
	{
		// compareAndSet lets only the first caller through; later calls to dispose or finalize do
		// nothing.
		if (mDisposed.compareAndSet(false, true))
		{
			// Callbacks are released before the destroy because each release call passes mHandle,
			// which must still be the live handle.
			this.disposeCallbacks();
			if (this.getHandle() != 0)
			{
				CoreGeoPackage.nativeDestroy(this.getHandle());
			}
			// Zeroing marks the wrapper empty, so any later call through getHandle passes 0.
			this.setHandle(0);
		}
	}

	private void disposeCallbacks()
	{
		disposeDoneLoadingCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();
	}

	/**
	 * Acts only when a registration exists, and clears both the handle and the listener so a
	 * repeat call is a no-op.
	 */
	private void disposeDoneLoadingCallback()
	{
		if (mDoneLoadingCallbackHandle != 0)
		{
			CoreGeoPackage.nativeDestroyGeoPackageDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}

	private void disposeLoadStatusChangedCallback()
	{
		if (mLoadStatusChangedCallbackHandle != 0)
		{
			CoreGeoPackage.nativeDestroyGeoPackageLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	private void disposeRequestRequiredCallback()
	{
		if (mRequestRequiredCallbackHandle != 0)
		{
			CoreGeoPackage.nativeDestroyGeoPackageRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	/**
	 * Class initialization runs this before any static native method of the class can be called,
	 * so the runtime environment is set up first.
	 */
	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}
}
