package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A geometry segment.
 * <p>
 * This is the Java variant of the CoreSegment native type.
 */
public class CoreSegment {
	// A set signifying whether this object has been disposed.
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	// The pointer to the native object this class wraps.
	protected long mHandle;

	static {
		// Runs once when the class is loaded, so the environment is initialized before any native
		// method of this class is called.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
     * Creates an object from a native handle.
     * <p>
     * This factory method creates a new instance of the correct type from a native handle. The difference between this and createCoreSegmentFromHandle is that this
     * method constructs an object of the most appropriate (more derived) type, but createCoreSegmentFromHandle always
     * constructs an instance of the base type. For example, createCoreSegmentFromHandle called with a compatible CoreLineSegment
     * handle will construct a new instance of type CoreSegment, but createFromHandle will construct an instance of type
     * CoreLineSegment.
     * 
     * @param handle The native handle used to initialize the CoreSegment object.
     * 
     * @returns 	A newly constructed object initialized using the native handle.
     */
	public static CoreSegment createFromHandle(final long handle) {
		// Stays null when the handle is 0, so a zero handle returns null without querying its
		// type.
		CoreSegment instance = null;

		// If the handle is not null then create a new segment.
		if (handle != 0) {
			// A type code with no constant throws inside fromValue before the switch. UNKNOWN (-1)
			// does map to a constant but falls to the default branch and throws there.
			final CoreSegmentType type = CoreSegmentType.fromValue(nativeGetObjectType(handle));

			switch (type) {
			case CUBICBEZIERSEGMENT:
				instance = CoreCubicBezierSegment.createCoreCubicBezierSegmentFromHandle(handle);
				break;
			case ELLIPTICARCSEGMENT:
				instance = CoreEllipticArcSegment.createCoreEllipticArcSegmentFromHandle(handle);
				break;
			case LINESEGMENT:
				instance = CoreLineSegment.createCoreLineSegmentFromHandle(handle);
				break;
			default:
				throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: "
						+ type.toString());
			}
		}

		return instance;
	}

	/**
     * Creates an object with the specified handle.
     * <p>
     * This factory method creates a new instance of this class with the specified handle and does not perform any conversion checking.
     * 
     * @param handle The native handle used to initialize the CoreSegment.
     * 
     * @returns 	The new CoreSegment object.
     */
	public static CoreSegment createCoreSegmentFromHandle(final long handle) {
		// Makes no type query: the result is always a plain CoreSegment, even for a subclass
		// handle. A handle of 0 returns null.
		CoreSegment instance = null;

		if (handle != 0) {
			instance = new CoreSegment();

			if (instance.mHandle != 0) {
				nativeDestroy(instance.mHandle);
			}

			// The wrapper adopts the handle and destroys it on dispose or finalization, so the
			// caller must not destroy the same handle again.
			instance.setHandle(handle);
		}

		return instance;
	}

	/**
     * Initializes a new instance.
     * <p>
     * This is a protected constructor that will perform no initialization since the handle will be set later.
     */
	protected CoreSegment() {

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
     * Gets the end point.
     * 
     * @returns 	The end point.
     */
	public CorePoint getEndPoint() {
		// After dispose the handle is 0, and getters like this one pass that 0 straight to native
		// code.
		return CorePoint.createCorePointFromHandle(nativeGetEndPoint(this.getHandle()));
	}

	/**
     * Gets a value indicating whether this instance is closed.
     * 
     * @returns 	true if this instance is closed; otherwise, false.
     */
	public boolean getIsClosed() {
		return nativeGetIsClosed(this.getHandle());
	}

	/**
     * Gets a value indicating whether this instance is curve.
     * 
     * @returns 	true if this instance is curve; otherwise, false.
     */
	public boolean getIsCurve() {
		return nativeGetIsCurve(this.getHandle());
	}

	/**
     * Gets the type of the object.
     * 
     * @returns 	The type of the object.
     */
	public CoreSegmentType getObjectType() {
		return CoreSegmentType.fromValue(nativeGetObjectType(this.getHandle()));
	}

	/**
     * Gets the spatial reference.
     * 
     * @returns 	The spatial reference.
     */
	public CoreSpatialReference getSpatialReference() {
		return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(this.getHandle()));
	}

	/**
     * Gets the start point.
     * 
     * @returns 	The start point.
     */
	public CorePoint getStartPoint() {
		return CorePoint.createCorePointFromHandle(nativeGetStartPoint(this.getHandle()));
	}

	/**
     * Determines whether this segment is equal to the specified other segment.
     * 
     * @param other The other segment.
     * 
     * @returns true if this segment is equal to the other; otherwise, false.
     */
	public boolean equals(final CoreSegment other) {
		// This overloads rather than overrides Object.equals, so a call through an Object
		// reference still compares identity. A null other is sent as handle 0.
		return nativeEquals(this.getHandle(), other != null ? other.getHandle() : 0);
	}

	/**
     * Gets the hash by this value will be compared in hash based collections.
     * 
     * @returns 	The hash by this value will be compared in hash based collections.
     */
	public long getHash() {
		// Returns a long and is not hashCode, so Java hash-based collections never call it.
		return nativeGetHash(this.getHandle());
	}

	/**
     * Finalizes an instance of the CoreSegment class.
     */
	@Override
	protected void finalize() throws Throwable {
		// Exceptions from disposal are printed, not rethrown, so the finalizer thread is not
		// interrupted. super.finalize runs in the finally block either way.
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreSegment.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	/**
     * Sets the handle.
     * 
     * @param handle 	The handle.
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
			// compareAndSet lets only the first of dispose, a repeated dispose, or the finalizer
			// destroy the native object. The zero check skips wrappers that were never bound to a
			// handle.
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}

			// Zeroing the handle makes later calls pass 0 instead of a pointer to a destroyed
			// object.
			this.setHandle(0);
		}
	}

	/**
     * Releases any native resources associated with this object.
     * 
     * This is called from 'Dispose' and from 'finalize'.
     * 
     * @param handle   handle the handle to delete.
     */
	protected static native void nativeDestroy(long handle);

	/**
     * Native backing for CoreSegment_equals.
     * 
     * @param handle The handle.
     * @param otherHandle  The other handle.
     * 
     * @return 	The result of this operation.
     * @see CoreSegment#equals(CoreSegment)
     */
	private static native boolean nativeEquals(long handle, long otherHandle);

	/**
     * Native backing for getEndPoint.
     * 
     * @param handle   instance to get point from.
     * @return 	handle of the end point of the segment
     */
	private static native long nativeGetEndPoint(long handle);

	/**
     * Native backing for getHash.
     * 
     * @param handle The handle.
     * 
     * @return 	The result of this operation.
     * @see CoreSegment#getHash()
     */
	private static native long nativeGetHash(long handle);

	/**
     * Native backing for getIsClosed.
     * 
     * @param handle The handle.
     * 
     * @return 	The result of this operation.
     * @see CoreSegment#getIsClosed()
     */
	private static native boolean nativeGetIsClosed(long handle);

	/**
     * Native backing for getIsCurve.
     * 
     * @param handle The handle.
     * 
     * @return 	The result of this operation.
     * @see CoreSegment#getIsCurve()
     */
	private static native boolean nativeGetIsCurve(long handle);

	/**
     * Native backing for getObjectType.
     * 
     * @param handle The handle.
     * 
     * @return 	The result of this operation.
     * @see CoreSegment#getObjectType()
     */
	private static native int nativeGetObjectType(long handle);

	/**
     * Native backing for getSpatialReference.
     * 
     * @param handle The handle.
     * 
     * @return 	The result of this operation.
     * @see CoreSegment#getSpatialReference()
     */
	private static native long nativeGetSpatialReference(long handle);

	/**
     * Native backing for getStartPoint.
     * 
     * @param handle The handle.
     * 
     * @return 	The result of this operation.
     * @see CoreSegment#getStartPoint()
     */
	private static native long nativeGetStartPoint(long handle);
}
