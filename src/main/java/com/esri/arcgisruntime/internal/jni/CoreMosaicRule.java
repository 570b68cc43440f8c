/*
 * Owns one native mosaic rule handle and exposes its settings through getters and setters: sort
 * order, field and value, where clause, viewpoint, item rendering rule, raster id lists, and
 * mosaic method and operation. Enum settings cross as int codes and strings come back as UTF-8
 * bytes. Object settings are passed as handles and returned through the matching createFromHandle
 * wrapper. dispose and the finalizer share disposeInner, which destroys the native handle once and
 * leaves it at 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreMosaicRule {

	static {
		// Runs when the class is first initialized, before any constructor or static method here,
		// so the runtime environment is set up before native code is called.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * 0 means no native object: either none was assigned, or disposeInner released it.
	 */
	protected long mHandle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * The public no-arg constructor calls nativeCreate, so the new instance already owns a fresh
	 * native rule whenever that call returned nonzero. That fresh rule is destroyed before the
	 * given handle is adopted, so adopting handle H leaves exactly one native object, H. Returns
	 * null for handle 0.
	 */
	public static CoreMosaicRule createCoreMosaicRuleFromHandle(long handle) {
		CoreMosaicRule coreMosaicRule = null;

		if (handle != 0L) {
			coreMosaicRule = new CoreMosaicRule();

			if (coreMosaicRule.mHandle != 0L) {
				nativeDestroy(coreMosaicRule.mHandle);
			}

			coreMosaicRule.setHandle(handle);
		}

		return coreMosaicRule;
	}

	public CoreMosaicRule() {
		setHandle(nativeCreate());
	}

	/**
	 * Returns 0 after dispose; every accessor below passes this value to native code without
	 * checking it.
	 */
	public long getHandle() {
		return mHandle;
	}

	public boolean getIsAscending() {
		return nativeGetIsAscending(getHandle());
	}

	public void setIsAscending(boolean isAscending) {
		nativeSetIsAscending(getHandle(), isAscending);
	}

	public CoreRenderingRule getItemRenderingRule() {
		return CoreRenderingRule.createCoreRenderingRuleFromHandle(nativeGetItemRenderingRule(getHandle()));
	}

	/**
	 * null is sent as handle 0.
	 */
	public void setItemRenderingRule(CoreRenderingRule itemRenderingRule) {
		nativeSetItemRenderingRule(getHandle(), itemRenderingRule != null ? itemRenderingRule.getHandle() : 0L);
	}

	public CoreVector getLockRasterIds() {
		return CoreVector.createCoreVectorFromHandle(nativeGetLockRasterIds(getHandle()));
	}

	public void setLockRasterIds(CoreVector vector) {
		nativeSetLockRasterIds(getHandle(), vector != null ? vector.getHandle() : 0L);
	}

	public CoreMosaicMethod getMosaicMethod() {
		return CoreMosaicMethod.fromValue(nativeGetMosaicMethod(getHandle()));
	}

	/**
	 * mosaicMethod must be non-null, since its int code is read first. getMosaicMethod throws
	 * UnsupportedOperationException if native returns a code outside 0 to 7.
	 */
	public void setMosaicMethod(CoreMosaicMethod mosaicMethod) {
		nativeSetMosaicMethod(getHandle(), mosaicMethod.getValue());
	}

	public CoreMosaicOperation getMosaicOperation() {
		return CoreMosaicOperation.fromValue(nativeGetMosaicOperation(getHandle()));
	}

	/**
	 * mosaicOperation must be non-null for the same reason; valid codes run from 0 to 6.
	 */
	public void setMosaicOperation(CoreMosaicOperation mosaicOperation) {
		nativeSetMosaicOperation(getHandle(), mosaicOperation.getValue());
	}

	public CoreVector getRasterIds() {
		return CoreVector.createCoreVectorFromHandle(nativeGetRasterIds(getHandle()));
	}

	public void setRasterIds(CoreVector vector) {
		nativeSetRasterIds(getHandle(), vector != null ? vector.getHandle() : 0L);
	}

	/**
	 * Decodes native UTF-8 bytes and returns null when native returns none. The encoding exception
	 * is rethrown as ArcGISRuntimeException, although every JVM must support UTF-8. getSortValue
	 * and getWhereClause follow the same steps.
	 */
	public String getSortField() {
		byte[] encodedString = nativeGetSortField(getHandle());
		String result = null;
		if (encodedString != null) {
			try {
				result = new String(encodedString, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(
						CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
						null, null, e);
			}
		}
		return result;
	}

	public void setSortField(String sortField) {
		nativeSetSortField(getHandle(), sortField);
	}

	public String getSortValue() {
		byte[] encodedString = nativeGetSortValue(getHandle());
		String result = null;
		if (encodedString != null) {
			try {
				result = new String(encodedString, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(
						CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
						null, null, e);
			}
		}
		return result;
	}

	public void setSortValue(String sortValue) {
		nativeSetSortValue(getHandle(), sortValue);
	}

	public CoreViewpoint getViewpoint() {
		return CoreViewpoint.createCoreViewpointFromHandle(nativeGetViewpoint(getHandle()));
	}

	public void setViewpoint(CoreViewpoint viewpoint) {
		nativeSetViewpoint(getHandle(), viewpoint != null ? viewpoint.getHandle() : 0L);
	}

	public String getWhereClause() {
		byte[] encodedString = nativeGetWhereClause(getHandle());
		String result = null;
		if (encodedString != null) {
			try {
				result = new String(encodedString, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(
						CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
						null, null, e);
			}
		}
		return result;
	}

	public void setWhereClause(String whereClause) {
		nativeSetWhereClause(getHandle(), whereClause);
	}

	/**
	 * Covers instances that were never disposed by running the same one-time teardown. Exceptions
	 * are logged to stderr rather than thrown, so super.finalize still runs.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println(
					"Error - exception thrown in finalizer of CoreMosaicRule.\n"
							+ e.getMessage());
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
	 * compareAndSet lets only the first caller, whether dispose or finalize, destroy the handle;
	 * the handle is then set to 0 so later accessors see no object.
	 */
	private void disposeInner() {
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0L) {
				nativeDestroy(getHandle());
			}

			setHandle(0L);
		}
	}

	private static native long nativeCreate();

	/**
	 * Called by disposeInner and by createCoreMosaicRuleFromHandle to release a handle this
	 * wrapper owns.
	 */
	protected static native void nativeDestroy(long handle);

	private static native boolean nativeGetIsAscending(long handle);

	private static native long nativeGetItemRenderingRule(long handle);

	private static native long nativeGetLockRasterIds(long handle);

	private static native int nativeGetMosaicMethod(long handle);

	private static native int nativeGetMosaicOperation(long handle);

	private static native long nativeGetRasterIds(long handle);

	private static native byte[] nativeGetSortField(long handle);

	private static native byte[] nativeGetSortValue(long handle);

	private static native long nativeGetViewpoint(long handle);

	private static native byte[] nativeGetWhereClause(long handle);

	private static native void nativeSetIsAscending(long handle, boolean isAscending);

	private static native void nativeSetItemRenderingRule(long handle, long itemRenderingRuleHandle);

	private static native void nativeSetLockRasterIds(long handle, long vectorHandle);

	private static native void nativeSetMosaicMethod(long handle, int mosaicMethod);

	private static native void nativeSetMosaicOperation(long handle, int mosaicOperation);

	private static native void nativeSetRasterIds(long handle, long vectorHandle);

	private static native void nativeSetSortField(long handle, String sortField);

	private static native void nativeSetSortValue(long handle, String sortValue);

	private static native void nativeSetViewpoint(long handle, long viewpointHandle);

	private static native void nativeSetWhereClause(long handle, String whereClause);
}
