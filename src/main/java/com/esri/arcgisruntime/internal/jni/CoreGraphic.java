package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns a native graphic handle; getters return new wrappers around native
 * results.
 */
public class CoreGraphic implements CoreGeoElement, CoreInstanceId {
	
	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	
	protected long mHandle;
	
	/**
	 * The new wrapper owns the handle; a handle of 0 gives null.
	 */
	public static CoreGraphic createCoreGraphicFromHandle(long handle)
	{
		CoreGraphic ret = null;
		if (handle != 0)
		{
			ret = new CoreGraphic();
			if (ret.mHandle != 0)
			{
				nativeDestroy(ret.mHandle);
			}
			ret.setHandle(handle);
		}
		return ret;
	}
	
	
	public CoreGraphic() {
		long handle = nativeCreate();
		setHandle(handle);	
	}
	private static native long nativeCreate();

	public CoreGraphic(CoreDictionary attributes) {
		// A null argument is passed as handle 0, as in every constructor and setter below.
		long handle = nativeCreateWithAttributes(attributes != null ? attributes.getHandle() : 0);
		setHandle(handle);	
	}
	private static native long nativeCreateWithAttributes(long attributesNativeHandle);

	public CoreGraphic(CoreGeometry geometry) {
		long handle = nativeCreateWithGeometry(geometry != null ? geometry.getHandle() : 0);
		setHandle(handle);	
	}
	private static native long nativeCreateWithGeometry(long geometryNativeHandle);

	public CoreGraphic(CoreGeometry geometry, CoreDictionary attributes) {
		long handle = nativeCreateWithGeometryAndAttributes(geometry != null ? geometry.getHandle() : 0, attributes != null ? attributes.getHandle() : 0);
		setHandle(handle);	
	}
	private static native long nativeCreateWithGeometryAndAttributes(long geometryNativeHandle, long attributesNativeHandle);

	public CoreGraphic(CoreGeometry geometry, CoreSymbol symbol) {
		long handle = nativeCreateWithGeometryAndSymbol(geometry != null ? geometry.getHandle() : 0, symbol != null ? symbol.getHandle() : 0);
		setHandle(handle);	
	}
	private static native long nativeCreateWithGeometryAndSymbol(long geometryNativeHandle, long symbolNativeHandle);

	public CoreGraphic(CoreGeometry geometry, CoreDictionary attributes, CoreSymbol symbol) {
		long handle = nativeCreateWithGeometryAttributesAndSymbol(geometry != null ? geometry.getHandle() : 0, attributes != null ? attributes.getHandle() : 0, symbol != null ? symbol.getHandle() : 0);
		setHandle(handle);	
	}
	private static native long nativeCreateWithGeometryAttributesAndSymbol(long geometryNativeHandle, long attributesNativeHandle, long symbolNativeHandle);


	public long getHandle()
	{
		return mHandle;
	}

	/**
	 * The attributes that allow any user-defined value to be associated with this object.
	 *
	 * @return attributes.
	 */
	public CoreDictionary getAttributes()
	{
		long ret = nativeGetAttributes(this.getHandle());
		return CoreDictionary.createCoreDictionaryFromHandle(ret);
	}

	/**
	 * The geometry that defines the location of this object in the graphics overlay.
	 *
	 * @return geometry.
	 */
	public CoreGeometry getGeometry()
	{
		long ret = nativeGetGeometry(this.getHandle());
		return CoreGeometry.createFromHandle(ret);
	}

	/**
	 * The geometry that defines the location of this object in the graphics overlay.
	 *
	 * @param geometry
	 */
	public void setGeometry(CoreGeometry geometry)
	{
		nativeSetGeometry(this.getHandle(), geometry != null ? geometry.getHandle() : 0);
	}

	/**
	 * The graphics overlay the graphic is added to.
	 *
	 * @return a GraphicsOverlay.
	 */
	public CoreGraphicsOverlay getGraphicsOverlay()
	{
		long ret = nativeGetGraphicsOverlay(this.getHandle());
		return CoreGraphicsOverlay.createCoreGraphicsOverlayFromHandle(ret);
	}

	/**
	 * Cached after the first native read; volatile makes the cached value visible across threads,
	 * though two threads may each fetch it once.
	 */
	private volatile Long mInstanceId;

	/**
	 * Getter for the instance id.
	 *
	 * @return instance id.
	 */
	public Long getInstanceId()
	{
		// A disposed graphic still returns the id cached before disposal.
		if (mInstanceId == null) {
			long ret = nativeGetInstanceId(this.getHandle());
			// Boxing keeps null free to mean not yet fetched.
			Long retObj = new Long(ret);
			mInstanceId = retObj;
		}
		return mInstanceId;
	}

	/**
	 * A flag indicating whether or not the graphic is selected.
	 *
	 * @return true if it is selected, else false.
	 */
	public boolean getIsSelected()
	{
		boolean ret = nativeGetIsSelected(this.getHandle());
		return ret;
	}

	/**
	 * A flag indicating whether or not the graphic is selected.
	 *
	 * @param isSelected
	 */
	public void setIsSelected(boolean isSelected)
	{
		nativeSetIsSelected(this.getHandle(), isSelected);
	}

	/**
	 * A flag indicating whether or not the graphic is visible.
	 *
	 * @return true if it is visible, or false otherwise.
	 */
	public boolean getIsVisible()
	{
		boolean ret = nativeGetIsVisible(this.getHandle());
		return ret;
	}

	/**
	 * A flag indicating whether or not the graphic is visible.
	 *
	 * @param isVisible
	 */
	public void setIsVisible(boolean isVisible)
	{
		nativeSetIsVisible(this.getHandle(), isVisible);
	}

	/**
	 * The symbol of the graphic.
	 *
	 * @return a Symbol.
	 */
	public CoreSymbol getSymbol()
	{
		long ret = nativeGetSymbol(this.getHandle());
		return CoreSymbol.createFromHandle(ret);
	}

	/**
	 * The symbol of the graphic.
	 *
	 * @param symbol
	 */
	public void setSymbol(CoreSymbol symbol)
	{
		nativeSetSymbol(this.getHandle(), symbol != null ? symbol.getHandle() : 0);
	}

	/**
	 * The z-order of this graphic.
	 *
	 * @return zIndex The z-order of this Graphic relative to other Graphics in the GraphicsOverlay.
	 */
	public int getZIndex()
	{
		int ret = nativeGetZIndex(this.getHandle());
		return ret;
	}

	/**
	 * The z-order of this graphic.
	 *
	 * @param zIndex The z-order of this Graphic relative to other Graphics in the GraphicsOverlay.
	 */
	public void setZIndex(int zIndex)
	{
		nativeSetZIndex(this.getHandle(), zIndex);
	}

	/**
	 * Computes the callout location for the graphic
	 *
	 * @param point the point offset
	 * @param mapView the MapView from which the compute was done
	 */
	public CorePoint computeCalloutLocation(CorePoint point, CoreMapView mapView)
	{
		// Null point or map view are passed to native code as 0.
		long ret = nativeComputeCalloutLocation(this.getHandle(), point != null ? point.getHandle() : 0, mapView != null ? mapView.getHandle() : 0);
		return CorePoint.createCorePointFromHandle(ret);
	}

	/**
	 * Equality specialization of the base Equals.
	 *
	 * @param other Graphic to compare for equality
	 * @return bool true if objects are equal
	 */
	public boolean equals(CoreGraphic other)
	{
		// Equality is decided by the native objects, so two wrappers can be equal while holding
		// different handles.
		boolean ret = nativeEquals(this.getHandle(), other != null ? other.getHandle() : 0);
		return ret;
	}


	/**
	 * Sets a point geometry straight from coordinates; z and m are passed even when hasZ or hasM
	 * is false.
	 */
	public void setPointGeometry(double x, double y, double z, double m, boolean hasZ, boolean hasM, CoreSpatialReference spatialReference)
	{
		nativeSetPointGeometry(this.getHandle(), x, y, z, m, hasZ, hasM, spatialReference != null ? spatialReference.getHandle() : 0);
	}
	
    /**
     * Frees the native graphic if dispose was not called; errors are printed, not rethrown.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreGraphic.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

	protected void setHandle(long handle)
	{
		this.mHandle = handle;
	}
	
	public void dispose() {
	    disposeInner();
	}

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	/**
	 * The atomic flag ensures nativeDestroy runs at most once, even if dispose and the finalizer
	 * race.
	 */
	private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0)
			{
				nativeDestroy(this.getHandle());
			}
			this.setHandle(0);
        }
	}

	private static native long nativeGetAttributes(long pHandle);

	private static native long nativeGetGeometry(long pHandle);

	private static native void nativeSetGeometry(long pHandle, long geometry);

	private static native long nativeGetGraphicsOverlay(long pHandle);

	private static native long nativeGetInstanceId(long pHandle);

	private static native boolean nativeGetIsSelected(long pHandle);

	private static native void nativeSetIsSelected(long pHandle, boolean isSelected);

	private static native boolean nativeGetIsVisible(long pHandle);

	private static native void nativeSetIsVisible(long pHandle, boolean isVisible);

	private static native long nativeGetSymbol(long pHandle);

	private static native void nativeSetSymbol(long pHandle, long symbol);

	private static native int nativeGetZIndex(long pHandle);

	private static native void nativeSetZIndex(long pHandle, int zIndex);

	private static native long nativeComputeCalloutLocation(long pHandle, long point, long mapView);

	private static native boolean nativeEquals(long pHandle, long other);

	private static native void nativeSetPointGeometry(long pHandle, double x, double y, double z, double m, boolean hasZ, boolean hasM, long spatialReference);

	protected static native void nativeDestroy(long handle);
}
