/*
 * Wraps a native statistic definition made of a field name, a statistic type and an output alias,
 * held through a long handle. Setters send Strings and enum codes to static native methods.
 * Getters decode UTF-8 bytes back to Strings, or map the int code back through
 * CoreStatisticType.fromValue. The native object is destroyed at most once, by dispose or by
 * finalization, under the mDisposed guard. Class initialization calls
 * ArcGISRuntimeEnvironment.initialize first.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreStatisticDefinition {
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	protected long mHandle;

	/**
	 * Returns null for handle 0. The protected constructor sets no handle, so the given one is
	 * adopted directly and destroyed later by dispose.
	 */
	public static CoreStatisticDefinition createCoreStatisticDefinitionFromHandle(long handle) {
		CoreStatisticDefinition definition = null;
		if (handle != 0L) {
			definition = new CoreStatisticDefinition();
			if (definition.mHandle != 0L) {
				nativeDestroy(definition.mHandle);
			}
			definition.setHandle(handle);
		}
		return definition;
	}

	protected static native void nativeDestroy(long handle);

	protected CoreStatisticDefinition() {
	}

	private static native long nativeCreateWith(String onFieldName, int statisticType, String outputAlias);

	/**
	 * statisticType must not be null, because its getValue() is called to get the int code passed
	 * to native code.
	 */
	public CoreStatisticDefinition(String onFieldName, CoreStatisticType statisticType, String outputAlias) {
		setHandle(nativeCreateWith(onFieldName, statisticType.getValue(), outputAlias));
	}

	public long getHandle() {
		return mHandle;
	}

	private static native byte[] nativeGetOnFieldName(long handle);

	/**
	 * A null result from native code is returned as null. Otherwise the bytes are decoded as
	 * UTF-8, and the encoding exception is wrapped only to satisfy the checked throw.
	 */
	public String getOnFieldName() {
		String result = null;
		byte[] nativeResult = nativeGetOnFieldName(getHandle());
		if (nativeResult != null) {
			try {
				result = new String(nativeResult, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return result;
	}

	private static native void nativeSetOnFieldName(long handle, String onFieldName);

	public void setOnFieldName(String onFieldName) {
		nativeSetOnFieldName(getHandle(), onFieldName);
	}

	private static native byte[] nativeGetOutputAlias(long handle);

	/**
	 * Uses the same null-preserving UTF-8 decoding as getOnFieldName.
	 */
	public String getOutputAlias() {
		String result = null;
		byte[] nativeResult = nativeGetOutputAlias(getHandle());
		if (nativeResult != null) {
			try {
				result = new String(nativeResult, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return result;
	}

	private static native void nativeSetOutputAlias(long handle, String outputAlias);

	public void setOutputAlias(String outputAlias) {
		nativeSetOutputAlias(getHandle(), outputAlias);
	}

	private static native int nativeGetStatisticType(long handle);

	/**
	 * A code that has no CoreStatisticType constant makes fromValue throw
	 * UnsupportedOperationException.
	 */
	public CoreStatisticType getStatisticType() {
		return CoreStatisticType.fromValue(nativeGetStatisticType(getHandle()));
	}

	private static native void nativeSetStatisticType(long handle, int statisticType);

	/**
	 * A null statisticType throws NullPointerException before any native call is made.
	 */
	public void setStatisticType(CoreStatisticType statisticType) {
		nativeSetStatisticType(getHandle(), statisticType.getValue());
	}

	/**
	 * Frees the native object for an undisposed wrapper. Errors are printed rather than propagated
	 * so that super.finalize still runs.
	 */
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreStatisticDefinition.\n" + e.getMessage());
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
	 * compareAndSet ensures a single nativeDestroy. The handle is then zeroed, so later accessors
	 * pass 0 to native code.
	 */
	private void disposeInner() {
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0L) {
				nativeDestroy(getHandle());
			}

			setHandle(0L);
		}

	}

	static {
		// Runs when the class is initialized, before any native method of this class is invoked.
		ArcGISRuntimeEnvironment.initialize();
	}

}
