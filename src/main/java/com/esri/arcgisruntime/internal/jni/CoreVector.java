/*
 * Wraps a native vector of CoreElement values behind a handle. Size, lookups, insertion, removal
 * and moves all forward to static native calls, and element results come back wrapped by
 * CoreElement.createCoreElementFromHandle. Callers may register one added listener and one removed
 * listener. Each registration stores a weak reference to the listener plus a native callback
 * handle, and passes this object to the native registration call. onElementAdded and
 * onElementRemoved turn each notification into a listener call. Release order matters: callbacks
 * are unregistered with the vector handle before the native vector is destroyed. The static block
 * runs runtime initialization at class load.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreVector {
	
	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	
	protected long mHandle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	
	/**
	 * Held weakly so that registration does not keep the listener reachable. Once the listener is
	 * collected, notifications dispose their element instead.
	 */
	private WeakReference<CoreElementAddedCallbackListener> mElementAddedCallbackListener;
	
	/**
	 * Native registration handle. Zero means no added callback is registered, which is what the
	 * dispose helper checks.
	 */
	private long mElementAddedCallbackHandle;
	
	private WeakReference<CoreElementRemovedCallbackListener> mElementRemovedCallbackListener;
	
	private long mElementRemovedCallbackHandle;

	public static CoreVector createCoreVectorFromHandle(long handle) {
		CoreVector coreVector = null;
		if (handle != 0) {
			coreVector = new CoreVector();
			if (coreVector.mHandle != 0) {
				nativeDestroy(coreVector.mHandle);
			}
			coreVector.setHandle(handle);
		}
		return coreVector;
	}

	protected CoreVector() { }

	/**
	 * Creates a new native vector typed by valueType's integer code. A null valueType throws
	 * NullPointerException.
	 */
	public CoreVector(CoreElementType valueType) {
		setHandle(nativeCreate(valueType.getValue()));
	}

	public long getHandle() {
		return mHandle;
	}

	public long getSize() {
		return nativeGetSize(getHandle());
	}

	public CoreElementType getValueType() {
		return CoreElementType.fromValue(nativeGetValueType(getHandle()));
	}

	public long add(CoreElement element) {
		return nativeAdd(getHandle(), element != null ? element.getHandle() : 0);
	}

	public long addArray(CoreVector array) {
		return nativeAddArray(getHandle(), array != null ? array.getHandle() : 0);
	}

	public CoreElement at(long index) {
		return CoreElement.createCoreElementFromHandle(nativeAt(getHandle(), index));
	}

	public boolean contains(CoreElement element) {
		return nativeContains(getHandle(), element != null ? element.getHandle() : 0);
	}

	/**
	 * This overloads rather than overrides Object.equals, so collections and other code calling
	 * equals(Object) never reach this native comparison. A null argument is sent as handle 0.
	 */
	public boolean equals(CoreVector vector) {
		return nativeEquals(getHandle(), vector != null ? vector.getHandle() : 0);
	}

	public CoreElement first() {
		return CoreElement.createCoreElementFromHandle(nativeFirst(getHandle()));
	}

	public long indexOf(CoreElement element) {
		return nativeIndexOf(getHandle(), element != null ? element.getHandle() : 0);
	}

	public void insert(long index, CoreElement element) {
		nativeInsert(getHandle(), index, element != null ? element.getHandle() : 0);
	}

	public boolean isEmpty() {
		return nativeIsEmpty(getHandle());
	}

	public CoreElement last() {
		return CoreElement.createCoreElementFromHandle(nativeLast(getHandle()));
	}

	public void move(long fromIndex, long toIndex) {
		nativeMove(getHandle(), fromIndex, toIndex);
	}

	/**
	 * Static, so it needs no vector instance; the value comes straight from native code.
	 */
	public static long npos() {
		return nativeNpos();
	}

	/**
	 * The handle is wrapped first. If the weak listener is gone or was never set, the wrapper is
	 * disposed at once instead of waiting for finalization. A zero handle produces a null element,
	 * which is either passed on or skipped.
	 */
	protected void onElementAdded(long index, long handle) {
		CoreElement element = CoreElement.createCoreElementFromHandle(handle);
		CoreElementAddedCallbackListener callbackListener = mElementAddedCallbackListener != null ? mElementAddedCallbackListener.get() : null;
		if (callbackListener != null) {
			callbackListener.elementAdded(index, element);
		} else {
			if (element != null) {
				element.dispose();
			}
		}
	}

	protected void onElementRemoved(long index, long handle) {
		CoreElement element = CoreElement.createCoreElementFromHandle(handle);
		CoreElementRemovedCallbackListener callbackListener = mElementRemovedCallbackListener != null ? mElementRemovedCallbackListener.get() : null;
		if (callbackListener != null) {
			callbackListener.elementRemoved(index, element);
		} else {
			if (element != null) {
				element.dispose();
			}
		}
	}

	public void remove(long index) {
		nativeRemove(getHandle(), index);
	}

	public void removeAll() {
		nativeRemoveAll(getHandle());
	}

	/**
	 * Any earlier registration is removed first, so at most one added callback is live, and
	 * passing null just unregisters. mHandle is read directly, so registering after dispose passes
	 * 0 to native code.
	 */
	public void setElementAddedCallback(CoreElementAddedCallbackListener callbackListener) {
		disposeElementAddedCallback();
		if (callbackListener != null) {
			mElementAddedCallbackListener = new WeakReference<>(callbackListener);
			mElementAddedCallbackHandle = nativeSetElementAddedCallback(mHandle, this);
		}
	}

	/**
	 * Follows the same pattern as the added callback: the earlier registration is released first,
	 * null only unregisters, and the listener is held weakly.
	 */
	public void setElementRemovedCallback(CoreElementRemovedCallbackListener callbackListener) {
		disposeElementRemovedCallback();
		if (callbackListener != null) {
			mElementRemovedCallbackListener = new WeakReference<>(callbackListener);
			mElementRemovedCallbackHandle = nativeSetElementRemovedCallback(mHandle, this);
		}
	}
	
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch(Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreVector.\n" + e.getMessage());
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

	/**
	 * Callbacks are unregistered before nativeDestroy because their release calls still need the
	 * live vector handle; reversing the order would pass 0 or a destroyed handle. The atomic flag
	 * keeps dispose and finalize from both running this.
	 */
	private void disposeInner() {
		if (mDisposed.compareAndSet(false, true)) {
			disposeCallbacks();
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}
	
	private void disposeCallbacks() {
		disposeElementAddedCallback();
		disposeElementRemovedCallback();
	}

	/**
	 * Does nothing when no callback is registered. Otherwise it unregisters natively and clears
	 * both fields, so a later call is a no-op.
	 */
	private void disposeElementAddedCallback() {
		if (mElementAddedCallbackHandle != 0) {
			nativeDestroyVectorElementAddedCallback(mHandle, mElementAddedCallbackHandle);
			mElementAddedCallbackHandle = 0;
			mElementAddedCallbackListener = null;
		}
	}
	
	private void disposeElementRemovedCallback() {
		if (mElementRemovedCallbackHandle != 0) {
			nativeDestroyVectorElementRemovedCallback(mHandle, mElementRemovedCallbackHandle);
			mElementRemovedCallbackHandle = 0;
			mElementRemovedCallbackListener = null;
		}
	}
	
	private static native long nativeAdd(long arcgisRuntimeVector, long element);

	private static native long nativeAddArray(long arcgisRuntimeVector, long array);

	private static native long nativeAt(long arcgisRuntimeVector, long index);

	private static native boolean nativeContains(long arcgisRuntimeVector, long element);

	private static native long nativeCreate(int valueType);

	protected static native void nativeDestroy(long arcgisRuntimeVector);

	private static native boolean nativeEquals(long arcgisRuntimeVector, long vector);

	private static native long nativeFirst(long arcgisRuntimeVector);

	private static native long nativeGetSize(long arcgisRuntimeVector);

	private static native int nativeGetValueType(long arcgisRuntimeVector);

	private static native long nativeIndexOf(long arcgisRuntimeVector, long element);

	private static native void nativeInsert(long arcgisRuntimeVector, long index, long element);

	private static native boolean nativeIsEmpty(long arcgisRuntimeVector);

	private static native long nativeLast(long arcgisRuntimeVector);

	private static native void nativeMove(long arcgisRuntimeVector, long oldIndex, long newIndex);

	private static native long nativeNpos();

	private static native void nativeRemove(long arcgisRuntimeVector, long index);

	private static native void nativeRemoveAll(long arcgisRuntimeVector);

	private static native long nativeSetElementAddedCallback(long arcgisRuntimeVector, Object coreVector);

	private static native void nativeDestroyVectorElementAddedCallback(long arcgisRuntimeVector, long callback);

	private static native long nativeSetElementRemovedCallback(long arcgisRuntimeVector, Object coreVector);

	private static native void nativeDestroyVectorElementRemovedCallback(long arcgisRuntimeVector, long callback);
	
}
