package com.esri.arcgisruntime.internal.jni;

/**
 * A native-backed feature with a geometry and attributes.
 */
public class CoreFeature implements CoreGeoElement, CoreInstanceId {
	static {
		com.esri.arcgisruntime.ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Creates a {@link CoreFeature} without a native handle.
	 */
	protected CoreFeature() {
	}

	//region JNI wrapper

	//region static native declarations

	protected static native void nativeDestroy(long nativeHandle);

	private static native long nativeGetAttributes(
		long handle
		);

	private static native long nativeGetFeatureTable(
		long handle
		);
	
	private static native long nativeGetGeometry(
		long handle
		);

	private static native long nativeGetInstanceId(
		long handle
		);

	private static native boolean nativeGetIsAddedToTable(
		long handle
		);

	private static native int nativeGetObjectType(
		long handle
		);
	private static native void nativeSetGeometry(
		long handle, 
		long geometryHandle
		);

	private static native long nativeComputeCalloutLocation(
		long nativeHandle,
		long location,
		long mapView
		);

	private static native long nativeSetGeometryOrAttributesChangedCallback(
		long nativeHandle,
		java.lang.Object feature
		);

	private static native void nativeDestroyFeatureGeometryOrAttributesChangedCallback(
		long nativeHandle,
		long callbackHandle
		);

	/**
	 * Refreshes the feature with the most recent information.
	 */
	private static native boolean nativeRefresh(
		long nativeHandle
		);

	//endregion

	//region JNI bridge methods

	/**
	 * Get the internal, native handle for this object. For internal use only.
	 */
	public long getHandle() {
		return mHandle;
	}

	/**
	 * Gets the attributes associated with this {@link CoreFeature}.
	 *
	 * @return a {@link CoreDictionary} containing the attributes associated with this {@link CoreFeature}
	 */
	@Override
	public CoreDictionary getAttributes() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(getHandle()));
	}

	public CoreFeatureTable getFeatureTable() {
		return CoreFeatureTable.createFromHandle(nativeGetFeatureTable(getHandle()));
	}

	/**
	 * The handle to the native, underlying object for this object.
	 */
	protected long mHandle;

	/**
	 * Object disposed.
	 */
	private final java.util.concurrent.atomic.AtomicBoolean mDisposed = new java.util.concurrent.atomic.AtomicBoolean(
		false);

	/**
	 * Instance ID
	 */
	private volatile Long mInstanceId;

	/**
	 * Finalizer needed to ensure objects are disposed from native memory through factory's destroy method.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {

			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreFeature.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	/**
	 * Sets the {@link CoreFeature}'s native handle.
	 *
	 * @param nativeHandle new native handle.
	 */
	protected void setHandle(long nativeHandle) {
		mHandle = nativeHandle;
	}

	/**
	 * Disposes resources for this object.
	 */
	public void dispose() {

		disposeInner();
	}

	/**
	 * Disposes resources used by the wrapper, mHandle, and callbacks.
	 */
	private void disposeInner() {

		if (mDisposed.compareAndSet(false, true)) {

			// Callbacks are unregistered while mHandle is still valid, because unregistering needs
			// the feature handle.
			disposeCallbacks();

			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	/**
	 * Disposes native callbacks.
	 */
	private void disposeCallbacks() {

		disposeGeometryOrAttributesChangedCallback();
	}

	//endregion

	//region internal static methods

	/**
	 * Creates a {@link CoreFeature} of the matching subtype from a native pointer.
	 * <p>
	 * For internal use only. Public due to Java constraints.
	 *
	 * @param nativeHandle internal, native pointer to the native object.
	 * @return an instance of this object wrapping the provided native handle.
	 */
	public static CoreFeature createFromHandle(long nativeHandle) {
		CoreFeature ret = null;

		if (nativeHandle != 0) {
			// The native object type decides which Java wrapper is created, so ArcGIS features
			// keep their subclass behaviour.
			CoreFeatureObjectType type = CoreFeatureObjectType.fromValue(nativeGetObjectType(nativeHandle));
			switch(type) {
				case ARCGISFEATURE:
					ret = CoreArcGISFeature.createCoreArcGISFeatureFromHandle(nativeHandle);
					break;
				case FEATURE:
					ret = createCoreFeatureFromHandle(nativeHandle);
					break;
				default:
					// Any other object type has no Java wrapper, so this throws instead of
					// returning a wrapper of the wrong type.
					throw new UnsupportedOperationException( "Unable to create Java wrapper for handle of type: " + type.toString());
			}
		}

		return ret;
	}

	/**
 * Creates a {@link CoreFeature} from a native pointer.
 * <p>
 * For internal use only. Public due to Java constraints.
 *
 * @param nativeHandle internal, native pointer to the native object.
 * @return an instance of this object wrapping the provided native handle.
 */
public static com.esri.arcgisruntime.internal.jni.CoreFeature createCoreFeatureFromHandle(long nativeHandle) {
	com.esri.arcgisruntime.internal.jni.CoreFeature ret = null;
	if (nativeHandle != 0) {
		ret = new  com.esri.arcgisruntime.internal.jni.CoreFeature();
		// The new wrapper starts with no handle. A handle set by a subclass constructor is freed
		// first so it does not leak.
		if (ret.mHandle != 0) {
			nativeDestroy(ret.mHandle);
		}
		ret.setHandle(nativeHandle);
	}
	return ret;
}


	//endregion

	//region methods	

	/**
	 * Notifies the listener, if still reachable, of a geometry or attribute change.
	 *
	 * @param value the {@link CoreFeatureChangeType} value of the change
	 */
	protected void onGeometryOrAttributesChanged(int value) {

		// The listener is held through a WeakReference, so it may already have been collected. In
		// that case the change is dropped without notice.
		CoreChangedCallbackListener listener = mGeometryOrAttributesChangedCallbackListener != null ?
			mGeometryOrAttributesChangedCallbackListener.get() : null;

		if (listener != null) {
			listener.changed(CoreFeatureChangeType.fromValue(value));
		}
	}

	/**
	 * Refreshes the feature with the most recent information.
	 *
	 * @return the result of the native refresh
	 */
	public boolean refresh() {
		return nativeRefresh(getHandle());
	}
	
	  /**
   * The native handle of the registered geometry or attributes changed callback, or 0 if none.
   */

  private long mGeometryOrAttributesChangedCallbackHandle;
  /**
   * The callback listener to be notified of geometry or attribute changes.
   */
 
  private java.lang.ref.WeakReference<CoreChangedCallbackListener> mGeometryOrAttributesChangedCallbackListener;

    /**
     * Allows for listening to change callbacks.
     *
     * @param listener the instance of {@link CoreChangedCallbackListener}.
     */
    public void setGeometryOrAttributesChangedCallback(CoreChangedCallbackListener listener) {
      // Registering replaces the previous callback. Passing null only unregisters the current one.
      disposeGeometryOrAttributesChangedCallback();

      if (listener != null) {
        // A weak reference keeps the native callback from holding the listener alive.
        mGeometryOrAttributesChangedCallbackListener = new java.lang.ref.WeakReference<CoreChangedCallbackListener>(listener);

        // Native code holds this wrapper and calls onGeometryOrAttributesChanged on it. The
        // returned handle is needed to unregister later.
        mGeometryOrAttributesChangedCallbackHandle = nativeSetGeometryOrAttributesChangedCallback(mHandle, this);
       }
    }


    /**
     * Disposes the geometry or attributes changed callback.
     */
    private void disposeGeometryOrAttributesChangedCallback() {
      // A handle of 0 means no callback is registered, so calling this twice is harmless.
      if (mGeometryOrAttributesChangedCallbackHandle != 0) {
        nativeDestroyFeatureGeometryOrAttributesChangedCallback(mHandle, mGeometryOrAttributesChangedCallbackHandle);
        mGeometryOrAttributesChangedCallbackHandle = 0;
        mGeometryOrAttributesChangedCallbackListener = null;
      }
    }

	/**
	 * Returns the {@link CorePoint} at which a callout should be anchored when
	 * showing information for this {@link CoreFeature}.
	 *
	 * @param mapLocation the map location from which to calculate the callout location
	 * @param mapView     the map view from which to calculate the callout location
	 * @return a {@link CorePoint} representing the location for displaying callout content
	 */
	@Override
	public CorePoint computeCalloutLocation(CorePoint mapLocation, CoreMapView mapView) {
		// A null location or map view is passed to native code as handle 0. The result is null
		// when native code returns 0.
		return CorePoint.createCorePointFromHandle(nativeComputeCalloutLocation(getHandle(), mapLocation != null ? mapLocation.getHandle() : 0, mapView != null ? mapView.getHandle() : 0));
	}

	/**
	 * Gets the geometry of this feature.
	 *
	 * @return the geometry
	 */
	@Override
	public com.esri.arcgisruntime.internal.jni.CoreGeometry getGeometry() {
	return com.esri.arcgisruntime.internal.jni.CoreGeometry
		.createFromHandle(nativeGetGeometry(getHandle()));
	}

	/**
	 * Sets the geometry of this feature.
	 *
	 * @param geometry the geometry, or null
	 */
	@Override
	public void setGeometry(com.esri.arcgisruntime.internal.jni.CoreGeometry geometry) {
	// A null geometry is passed as handle 0, which clears the feature's geometry natively.
	nativeSetGeometry(getHandle(), geometry != null ? geometry.getHandle() : 0);
	}

	/**
	 * Gets the native instance ID of this feature, fetched once and cached.
	 *
	 * @return the instance ID
	 */
	@Override
	public Long getInstanceId() {
		// Caches the ID after the first native call. Two threads racing here both fetch the same
		// value, so the race does no harm.
		if (mInstanceId == null) {
			mInstanceId = new Long(nativeGetInstanceId(getHandle()));
		}
		return mInstanceId;
	}

	/**
	 * Gets a value indicating whether this feature has been added to a table.
	 *
	 * @return {@code true} if the feature has been added to a table; otherwise {@code false}.
	 */
	public boolean getIsAddedToTable() {
		return nativeGetIsAddedToTable(getHandle());
	}

	public CoreFeatureObjectType getObjectType() {
		return CoreFeatureObjectType.fromValue(nativeGetObjectType(getHandle()));
	}

	//endregion
}
