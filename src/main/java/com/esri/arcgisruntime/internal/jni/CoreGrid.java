package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base class for all grid-based definitions, namely {@link CoreMGRSGrid}, {@link CoreUSNGGrid}, {@link CoreUTMGrid} and
 * {@link CoreLatitudeLongitudeGrid}.
 *
 * Each subclass supports a different number of levels. To see the number of supported levels, use the
 * {@link #getLevelCount} method.
 * 
 */
public class CoreGrid {
	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		// The runtime environment must be initialized before any native grid method runs.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Returns a grid for this handle. Will return a Grid instance of the appropriate derived type.
	 * 
	 * @return The Grid object
	 */
	public static CoreGrid createFromHandle(long handle) {
		CoreGrid coreGrid = null;

		if (0 != handle) {
			// The type is read from the raw handle, before any wrapper exists, so the correct
			// subclass factory owns the handle from the start.
			CoreGridType gridType = CoreGridType.fromValue(nativeGetObjectType(handle));

			switch (gridType) {
			case MGRSGRID:
				coreGrid = CoreMGRSGrid.createCoreMGRSGridFromHandle(handle);
				break;
			case USNGGRID:
				coreGrid = CoreUSNGGrid.createCoreUSNGGridFromHandle(handle);
				break;
			case UTMGRID:
				coreGrid = CoreUTMGrid.createCoreUTMGridFromHandle(handle);
				break;
			case LATITUDELONGITUDEGRID:
				coreGrid = CoreLatitudeLongitudeGrid.createCoreLatitudeLongitudeGridFromHandle(handle);
				break;
			default:
				throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + gridType.toString());
			}
		}

		return coreGrid;
	}

	/**
	 * Returns a base CoreGrid wrapping this handle.
	 * @param handle the handle to use
	 * @return the Grid object
	 */
	public static CoreGrid createCoreGridFromHandle(long handle) {
		CoreGrid coreGrid = null;

		if (0 != handle) {

			coreGrid = new CoreGrid();
			if (0 != coreGrid.mHandle) {
				nativeDestroy(coreGrid.mHandle);
			}
			coreGrid.setHandle(handle);

		}

		return coreGrid;
	}

	/**
	 * Primary constructor
	 */
	protected CoreGrid() {
	}

	/**
	 * gets the handle.
	 * @return the handle
	 */
	public long getHandle() {
		return mHandle;
	}

	/**
	 * When this property is true, the grid will be drawn in the map view with its grid lines and labels.
	 */
	public boolean getIsVisible() {
		return nativeGetIsVisible(getHandle());
	}

	public void setIsVisible(boolean isVisible) {
		nativeSetIsVisible(getHandle(), isVisible);
	}

	/**
	 * The distance from the grid lines to the labels.
	 */
	public double getLabelOffset() {
		return nativeGetLabelOffset(getHandle());
	}

	public void setLabelOffset(double labelOffset) {
		nativeSetLabelOffset(getHandle(), labelOffset);
	}

	/**
	 * Defines where the labels will be positioned relative to the grid's graticules.
	 */
	public CoreGridLabelPosition getLabelPosition() {
		return CoreGridLabelPosition.fromValue(nativeGetLabelPosition(getHandle()));
	}

	public void setLabelPosition(CoreGridLabelPosition gridLabelPosition) {
		// gridLabelPosition must not be null, because getValue() is called on it.
		nativeSetLabelPosition(getHandle(), gridLabelPosition.getValue());
	}

	/**
	 * If true, then labels will be drawn on the grid.
	 */
	public boolean getLabelVisibility() {
		return nativeGetLabelVisibility(getHandle());
	}

	public void setLabelVisibility(boolean labelVisibility) {
		nativeSetLabelVisibility(getHandle(), labelVisibility);
	}

	/**
	 * Number of supported levels.
	 */
	public long getLevelCount() {
		// The count depends on the concrete grid subclass.
		return nativeGetLevelCount(getHandle());
	}

	/**
	 * Grid type. Serves to differentiate between derived classes of CoreGrid (CoreMGRSGrid, CoreUSNGGrid, CoreUTMGrid and
	 * CoreLatitudeLongitudeGrid). Use this parameter to determine the derived type of a base type reference or a grid
	 * retrieved from a map.
	 */
	public CoreGridType getObjectType() {
		return CoreGridType.fromValue(nativeGetObjectType(getHandle()));
	}

	/**
	 * The line symbol used to draw the grid at level of detail.
	 */
	public CoreSymbol getLineSymbol(long lod) {
		// lod selects a level of detail. The number of levels comes from getLevelCount().
		return CoreSymbol.createFromHandle(nativeGetLineSymbol(getHandle(), lod));
	}

	/**
	 * The text symbol used to display the labels for the grid at a level of detail.
	 */
	public CoreSymbol getTextSymbol(long lod) {
		return CoreSymbol.createFromHandle(nativeGetTextSymbol(getHandle(), lod));
	}

	public void setLineSymbol(long lod, CoreSymbol lineSymbol) {
		// A null symbol reaches the native side as handle 0. The same applies to setTextSymbol.
		nativeSetLineSymbol(getHandle(), lod, null != lineSymbol ? lineSymbol.getHandle() : 0);
	}

	public void setTextSymbol(long lod, CoreSymbol textSymbol) {
		nativeSetTextSymbol(getHandle(), lod, null != textSymbol ? textSymbol.getHandle() : 0);
	}

	@Override
	protected void finalize() throws Throwable {
		// Fallback release if dispose() was never called. Errors are logged, and super.finalize()
		// still runs.
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreGrid.\n" + e.getMessage());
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

	private void disposeInner() {

		// compareAndSet lets only the first of dispose() and finalize() destroy the native grid.
		if (mDisposed.compareAndSet(false, true)) {

			if (0 != getHandle()) {
				nativeDestroy(getHandle());
			}

			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long handle);

	private static native boolean nativeGetIsVisible(long handle);

	private static native void nativeSetIsVisible(long handle, boolean isVisible);

	private static native double nativeGetLabelOffset(long handle);

	private static native void nativeSetLabelOffset(long handle, double labelOffset);

	private static native int nativeGetLabelPosition(long handle);

	private static native void nativeSetLabelPosition(long handle, int gridLabelPosition);

	private static native boolean nativeGetLabelVisibility(long handle);

	private static native void nativeSetLabelVisibility(long handle, boolean labelVisibility);

	private static native long nativeGetLevelCount(long handle);

	private static native int nativeGetObjectType(long handle);

	private static native long nativeGetLineSymbol(long handle, long lod);

	private static native long nativeGetTextSymbol(long handle, long lod);

	private static native void nativeSetLineSymbol(long handle, long lod, long lineSymbol);

	private static native void nativeSetTextSymbol(long handle, long lod, long textSymbol);

}
