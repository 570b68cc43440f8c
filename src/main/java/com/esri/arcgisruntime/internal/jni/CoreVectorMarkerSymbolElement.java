/*
 * Wraps a native vector marker symbol element that pairs a geometry with a multilayer symbol,
 * reading and replacing each through static native calls. The public constructor builds a new
 * native element from the two wrappers' handles, sending null as 0. The static factory instead
 * adopts an existing handle. The static block initializes the runtime environment at class load,
 * and dispose and the finalizer share one guarded release that zeroes the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreVectorMarkerSymbolElement {
	
	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	
	protected long mHandle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * The protected constructor allocates no native object, so the wrapper only takes over the
	 * given handle. A zero handle gives null.
	 */
	public static CoreVectorMarkerSymbolElement createCoreVectorMarkerSymbolElementFromHandle(long handle) {
		CoreVectorMarkerSymbolElement coreVectorMarkerSymbolElement = null;
		if (handle != 0) {
			coreVectorMarkerSymbolElement = new CoreVectorMarkerSymbolElement();
			if (coreVectorMarkerSymbolElement.mHandle != 0) {
				nativeDestroy(coreVectorMarkerSymbolElement.mHandle);
			}
			coreVectorMarkerSymbolElement.setHandle(handle);
		}
		return coreVectorMarkerSymbolElement;
	}

	protected CoreVectorMarkerSymbolElement() { }

	public CoreVectorMarkerSymbolElement(CoreGeometry geometry, CoreMultilayerSymbol symbol) {
		setHandle(nativeCreateWithGeometryAndSymbol(geometry != null ? geometry.getHandle() : 0, symbol != null ? symbol.getHandle() : 0));
	}

	public long getHandle() {
		return mHandle;
	}

	public CoreGeometry getGeometry() {
		return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
	}

	public void setGeometry(CoreGeometry coreGeometry) {
		nativeSetGeometry(getHandle(), coreGeometry != null ? coreGeometry.getHandle() : 0);
	}

	/**
	 * The factory's result is cast. If it is not a CoreMultilayerSymbol, the cast throws
	 * ClassCastException, while a null result passes through the cast as null.
	 */
	public CoreMultilayerSymbol getSymbol() {
		return (CoreMultilayerSymbol)CoreMultilayerSymbol.createFromHandle(nativeGetSymbol(getHandle()));
	}

	public void setSymbol(CoreMultilayerSymbol coreMultilayerSymbol) {
		nativeSetSymbol(getHandle(), coreMultilayerSymbol != null ? coreMultilayerSymbol.getHandle() : 0);
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch(Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreVectorMarkerSymbolElement.\n" + e.getMessage());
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
	 * After the first call the flag stays set, so further dispose calls and the finalizer do
	 * nothing.
	 */
	private void disposeInner() {
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	private static native long nativeCreateWithGeometryAndSymbol(long geometry, long symbol);

	protected static native void nativeDestroy(long arcgisRuntimeVectorMarkerSymbolElement);

	private static native long nativeGetGeometry(long arcgisRuntimeVectorMarkerSymbolElement);

	private static native long nativeGetSymbol(long arcgisRuntimeVectorMarkerSymbolElement);

	private static native void nativeSetGeometry(long arcgisRuntimeVectorMarkerSymbolElement, long geometry);

	private static native void nativeSetSymbol(long arcgisRuntimeVectorMarkerSymbolElement, long symbol);

}
