package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Properties related to currently selected items.
 * <p>
 * This is the Java variant of the CoreSelectionProperties native type.
 */
public class CoreSelectionProperties {
	// A set signifying whether this object has been disposed.
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	// The pointer to the native object this class wraps.
	protected long mHandle;

	static {
		// Runs once on class load, so the environment is initialized before nativeCreate or any
		// other native call here.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
     * Creates an object with a specific handle.
     * <p>
     * This factory method creates a new CoreSelectionProperties with a specific handle.
     * 
     * @param handle an object with a specific handle.
     * 
     * @returns 	The newly created CoreSelectionProperties object.
     */
	public static CoreSelectionProperties createCoreSelectionPropertiesFromHandle(final long handle) {
		CoreSelectionProperties instance = null;

		if (handle != 0) {
			// The public no-argument constructor already allocates a native object through
			// nativeCreate, so mHandle is nonzero at this point.
			instance = new CoreSelectionProperties();

			if (instance.mHandle != 0) {
				// That freshly created native object is destroyed before the given handle is
				// adopted, so it does not leak.
				nativeDestroy(instance.mHandle);
			}

			// From here the wrapper owns the handle and destroys it on dispose or finalization.
			// The caller must not destroy it separately.
			instance.setHandle(handle);
		}

		return instance;
	}

	/**
     * Initializes a new instance.
     */
	public CoreSelectionProperties() {
		setHandle(nativeCreate());
	}

	/**
     * Initializes a new instance with the specified arguments.
     * 
     * @param color selection color.
     */
	public CoreSelectionProperties(final CoreColor color) {
		// A null color is sent to native code as handle 0.
		this.setHandle(nativeCreateWithColor(color != null ? color.getHandle() : 0));
	}

	/**
     * Gets the native handle.
     * 
     * @returns 	The native handle.
     */
	public long getHandle() {
		return mHandle;
	}

	/**
     * Gets the color.
     * 
     * @returns the color.
     */
	public CoreColor getColor() {
		return CoreColor.createFromHandle(nativeGetColor(getHandle()));
	}

	/**
     * Sets the color.
     * 
     * @param value color to set.
     */
	public void setColor(final CoreColor value) {
		// Passing null sends handle 0 to native code.
		nativeSetColor(getHandle(), value != null ? value.getHandle() : 0);
	}

	/**
     * Finalizes an instance of the CoreSelectionProperties class.
     */
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			// Disposal errors are printed rather than rethrown. super.finalize still runs in the
			// finally block.
			System.err.println("Error - exception thrown in finalizer of CoreSelectionProperties.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	/**
     * Sets the handle.
     * 
     * @param handle to be set.
     */
	protected void setHandle(final long handle) {
		this.mHandle = handle;
	}

	/**
     * Disposes this object and frees any native resources owned.
     * <p>
     * The caller is responsible for calling Dispose when it is finished with the object and before all references to the object go out of scope. This is done to free
     * any native resources currently owned. If Dispose is not called the native resources will not be deallocated until the finalizer is run (e.g. during a
     * garbage collection). If the finalizer runs it will delete the C++ represented by this object. If a reference to this object is still held by another class this
     * object may become invalid and attempting to access it will result in a ArcGISRuntimeException being thrown.
     */
	public void dispose() {
		disposeInner();
	}

	/**
     * Disposes this object and frees any native resources owned.
     */
	private void disposeInner() {
		// Clean up the native resources owned by this object.
		if (mDisposed.compareAndSet(false, true)) {
			// compareAndSet ensures only one of dispose or the finalizer destroys the native
			// object, even when both run or dispose is called twice.
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}

			// Later calls on a disposed wrapper pass 0 rather than the destroyed pointer.
			this.setHandle(0);
		}
	}

	/**
     * Native backing for CoreSelectionProperties_create.
     * 
     * Creates an object with default arguments.
     * 
     * @return 	The result of this operation.
     * @see CoreSelectionProperties#CoreSelectionProperties()
     */
	private static native long nativeCreate();

	/**
     * Native backing for createWithColor.
     * 
     * Creates an object with the specified arguments.
     * 
     * @param handle        instance of selection color.
     * 
     * @return 				The newly created object.
     */
	private static native long nativeCreateWithColor(long handle);

	/**
     * Releases any native resources associated with this object.
     * 
     * This is called from 'Dispose' and from 'finalize'.
     * 
     * @param handle   handle the handle to delete.
     */
	protected static native void nativeDestroy(long handle);

	/**
     * Native backing for getColor.
     * 
     * @param handle instance to get color from.
     * @return 	handle of the color of the selection.
     */
	private static native long nativeGetColor(long handle);

	/**
     * Native backing for setColor.
     * 
     * @param handle instance to set color on.
     * @param color the color to set.
     */
	private static native void nativeSetColor(long handle, long color);
}
