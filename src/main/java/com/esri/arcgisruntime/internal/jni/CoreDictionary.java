/*
 * Wraps a native key-value map whose key and value element types are fixed when it is created.
 * Each query or change passes the stored handle and the element handles to a native call. Enums
 * cross the boundary as integer codes, and null elements cross as handle 0. The native object is
 * released at most once, by dispose or by the finalizer, both through disposeInner.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * CoreDictionary class - a map of keys and values.
 */
public class CoreDictionary {

	static {
		// Runs when the class loads, so the environment is initialized before any native method of
		// this class is called.
		ArcGISRuntimeEnvironment.initialize();
	}

	protected long mHandle;

	public static CoreDictionary createCoreDictionaryFromHandle(long handle) {

		CoreDictionary result = null;

		if (handle != 0) {

			result = new CoreDictionary();
			// If construction already produced a native object, it is destroyed here so that the
			// wrapper owns only the handle passed in.
			if (result.mHandle != 0) {

				nativeDestroy(result.mHandle);
			}

			result.setHandle(handle);
		}

		return result;
	}

	public long getHandle() {

		return mHandle;
	}

	protected CoreDictionary() {

		super();
	}

	public CoreDictionary(CoreElementType keyType, CoreElementType valueType) {

		// Element types are passed to native creation as their integer codes from getValue.
		long _handle = nativeCreate(keyType.getValue(), valueType.getValue());
		setHandle(_handle);
	}

	public CoreElementType getKeyType() {

		int enumInt = nativeGetKeyType(getHandle());
		// An integer code that matches no constant makes fromValue throw
		// UnsupportedOperationException.
		return CoreElementType.fromValue(enumInt);
	}

	public CoreArray getKeys() {

		long _handle = nativeGetKeys(getHandle());
		return CoreArray.createFromHandle(_handle);
	}

	public long getSize() {

		return nativeGetSize(getHandle());
	}

	public CoreElementType getValueType() {

		int enumInt = nativeGetValueType(getHandle());
		return CoreElementType.fromValue(enumInt);
	}

	public CoreElement at(CoreElement key) {

		// A null key is sent to the native lookup as handle 0.
		long _key = (key != null ? key.getHandle() : (long)0);
		long _handle = nativeAt(getHandle(), _key);
		return CoreElement.createCoreElementFromHandle(_handle);
	}

	public boolean contains(CoreElement key) {

		long _key = (key != null ? key.getHandle() : (long)0);
		return nativeContains(getHandle(), _key);
	}

	/**
	 * The parameter is a CoreDictionary, so this overloads rather than overrides Object.equals;
	 * code that calls equals(Object) does not reach it. The comparison is done natively on the two
	 * handles.
	 */
	public boolean equals(CoreDictionary other) {

		long _other = (other != null ? other.getHandle() : (long)0);
		return nativeEquals(getHandle(), _other);
	}

	public CoreElementType getTypeForKey(CoreElement key) {

		long _key = (key != null ? key.getHandle() : (long)0);
		int enumInt = nativeGetTypeForKey(getHandle(), _key);
		return CoreElementType.fromValue(enumInt);
	}

	public void insert(CoreElement key, CoreElement element) {

		// Both key and element are passed as handles, with null as 0; replace below uses the same
		// conversion.
		long _key = (key != null ? key.getHandle() : (long)0);
		long _element = (element != null ? element.getHandle() : (long)0);
		nativeInsert(getHandle(), _key, _element);
	}

	public boolean isEmpty() {

		return nativeIsEmpty(getHandle());
	}

	public void remove(CoreElement key) {

		long _key = (key != null ? key.getHandle() : (long)0);
		nativeRemove(getHandle(), _key);
	}

	public void removeAll() {

		nativeRemoveAll(getHandle());
	}

	public void replace(CoreElement key, CoreElement element) {

		long _key = (key != null ? key.getHandle() : (long)0);
		long _element = (element != null ? element.getHandle() : (long)0);
		nativeReplace(getHandle(), _key, _element);
	}

	@Override
	protected void finalize() throws Throwable {

		// Only Exception is caught and logged to standard error, so a failed release does not stop
		// finalization, and super.finalize runs in every case.
		try {

			disposeInner();

		} catch (Exception e) {

			System.err.println("Error - exception thrown in finalizer of CoreDictionary.\n" + e.getMessage());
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

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	private void disposeInner() {

		// compareAndSet makes the release happen once even if dispose and the finalizer race. The
		// handle is then set to zero, so later calls pass 0.
		if (mDisposed.compareAndSet(false, true)) {

			if (getHandle() != 0) {

				nativeDestroy(getHandle());
			}

			setHandle(0);
		}
	}

	private static native long nativeAt(long handle, long key);

	private static native boolean nativeContains(long handle, long key);

	private static native long nativeCreate(int keyType, int valueType);

	protected static native void nativeDestroy(long handle);

	private static native boolean nativeEquals(long handle, long other);

	private static native int nativeGetKeyType(long handle);

	private static native long nativeGetKeys(long handle);

	private static native long nativeGetSize(long handle);

	private static native int nativeGetTypeForKey(long handle, long key);

	private static native int nativeGetValueType(long handle);

	private static native void nativeInsert(long handle, long key, long element);

	private static native boolean nativeIsEmpty(long handle);

	private static native void nativeRemove(long handle, long key);

	private static native void nativeRemoveAll(long handle);

	private static native void nativeReplace(long handle, long key, long element);
}
