/*
 * Wraps a native fence-parameters object held by its handle and, for a given handle, picks the
 * matching Java subclass from the native object type. createFromHandle is the type-aware entry
 * point that other code and createFromGeoElement use, while createCoreFenceParametersFromHandle
 * wraps a handle as the base type. The native object is released through disposeInner, which
 * dispose and the finalizer share and which is guarded by one flag.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * * Fence parameters used to create a FenceGeotrigger.
 * *
 * * Fence parameters used to create a FenceGeotrigger.
 */
public class CoreFenceParameters {

/**
 * Returns null for a zero handle, otherwise asks native code for the object type and hands the
 * handle to that subclass's factory; for example, type value 1 gives FEATUREFENCEPARAMETERS and a
 * feature-fence wrapper. An int with no enum match throws inside fromValue, before the switch is
 * reached.
 */
public static CoreFenceParameters createFromHandle(long handle) {

    if (handle == 0L) {
        return null;
    }

    CoreFenceParameters result = null;
    CoreFenceParametersType type = CoreFenceParametersType.fromValue(CoreFenceParameters.nativeGetObjectType(handle));

    switch (type) {
    case FEATUREFENCEPARAMETERS:
        result = CoreFeatureFenceParameters.createCoreFeatureFenceParametersFromHandle(handle);
        break;
    case GRAPHICFENCEPARAMETERS:
        result = CoreGraphicFenceParameters.createCoreGraphicFenceParametersFromHandle(handle);
        break;
    case GRAPHICSOVERLAYFENCEPARAMETERS:
        result = CoreGraphicsOverlayFenceParameters.createCoreGraphicsOverlayFenceParametersFromHandle(handle);
        break;
    default:
        throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
    }

    return result;
}

public static CoreFenceParameters createCoreFenceParametersFromHandle(long handle) {

    if (handle == 0L) {
        return null;
    }

    // The new wrapper's handle is still zero here, so the destroy branch is skipped and only
    // setHandle takes effect; no check of the object type is made.
    CoreFenceParameters result = new CoreFenceParameters();
    if (result.mHandle != 0L) {
        nativeDestroy(result.mHandle);
    }
    result.setHandle(handle);

    return result;
}

protected CoreFenceParameters() {
}

/**
 * * Gets the native handle of the core object.
 * * @return The native handle.
 */
public long getHandle() {
    return this.mHandle;
}

protected long mHandle;

static {
    ArcGISRuntimeEnvironment.initialize();
}

/**
 * * Returns the buffer distance of the Geofence.
 */
public double getBufferDistance() {
    return nativeGetBufferDistance(getHandle());
}


/**
 * * Returns the fence parameters type.
 * * 
 * * Returns the fence parameters type.
 */
public CoreFenceParametersType getObjectType() {
    return CoreFenceParametersType.fromValue(nativeGetObjectType(getHandle()));
}


/**
 * * Creates a Geofence parameters object from an element and a buffer distance.
 */
public static CoreFenceParameters createFromGeoElement(CoreElement geoElement, double bufferDistance) {
    // A null geoElement goes to native code as handle 0, and a zero handle coming back becomes
    // null through createFromHandle.
    return createFromHandle(nativeCreateFromGeoElement(
        geoElement != null ? geoElement.getHandle() : 0L,
        bufferDistance
    ));
}

private native static long nativeCreateFromGeoElement(long geoElement, double bufferDistance);

@Override
protected void finalize() throws Throwable {
    try {
        disposeInner();
    } catch (Exception ex) {
        System.err.println("Error - exception thrown in finalizer of CoreFenceParameters.\n" + ex.getMessage());
        ex.printStackTrace();
    } finally {
        super.finalize();
    }
}

protected void setHandle(long value) {
    this.mHandle = value;
}

/**
 * * Frees any native resources owned by this object.
 */
public void dispose() {

    disposeInner();

}

/**
 * Set on the first dispose or finalize, so the native object is destroyed at most once, even when
 * both run or run on different threads.
 */
private final AtomicBoolean mDisposed = new AtomicBoolean(false);

private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
        if (getHandle() != 0L) {
            nativeDestroy(getHandle());
        }
        // After disposal the handle is 0, so any later getter passes 0 to native code.
        setHandle(0L);
    }
}

protected native static void nativeDestroy(long nativeHandle);

private native static double nativeGetBufferDistance(long nativeHandle);

private native static int nativeGetObjectType(long nativeHandle);
}
