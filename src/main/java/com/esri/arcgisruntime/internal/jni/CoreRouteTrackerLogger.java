/*
 * Wraps a native logger tied to a route tracker. Construction passes the tracker handle and a
 * session name, and each property or operation then forwards the stored handle to a static native
 * function. String properties come back from native code as UTF-8 byte arrays and are decoded
 * here, while array and spatial reference properties are wrapped from returned handles. Disposal,
 * explicit or through the finalizer, destroys the native logger at most once and leaves the handle
 * at 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This javadoc mirrors the native API for CoreRouteTrackerLogger
 */
public class CoreRouteTrackerLogger {

        static {

                // Runs when the class is loaded, so the runtime environment is initialized before
                // any native method here is called.
                ArcGISRuntimeEnvironment.initialize();

    }
        /**
         * Adopts an existing native handle without creating a logger; 0 returns null, and the
         * wrapper then owns destruction of the adopted object.
         */
        public static CoreRouteTrackerLogger createCoreRouteTrackerLoggerFromHandle(long handle) {

        CoreRouteTrackerLogger obj = null;

        if (handle != 0) {

            obj = new CoreRouteTrackerLogger();

            if (obj.mHandle != 0)
                nativeDestroy(obj.mHandle);

            obj.setHandle(handle);
        }
        return obj;
    }



	/* JNI Native function declarations */
    protected static native void nativeDestroy(long routeTrackerLogger);

    /**
     * String arguments go to native code as Java strings, while string results come back as byte
     * arrays that the getters decode.
     */
    private static native long nativeCreate(long routeTracker, String sessionName);
    private static native long nativeGetFeatureBuffer(long routeTrackerLogger);
    private static native long nativeGetFeatureCache(long routeTrackerLogger);
    private static native long nativeGetLocationsSpatialReference(long routeTrackerLogger);
    private static native byte[] nativeGetSessionName(long routeTrackerLogger);
    private static native boolean nativeGetIsFeatureQueryInProgress(long routeTrackerLogger);
    private static native boolean nativeGetIsRerouteTaskInProgress(long routeTrackerLogger);
    private static native byte[] nativeGetBaselineDatabasePath(long routeTrackerLogger);
    private static native void nativeSetLocationsSpatialReference(long routeTrackerLogger, long spatialReference);
    private static native void nativeSetSessionName(long routeTrackerLogger, String sessionName);
    private static native void nativeSetBaselineDatabasePath(long routeTrackerLogger, String databasePath);
    private static native void nativeStartGeodatabaseLogging(long routeTrackerLogger);
    private static native void nativeStopGeodatabaseLogging(long routeTrackerLogger);



	/* Basic Methods, variables and constructor*/

    protected long mHandle;
    /**
     * Guards disposal so the native logger is destroyed at most once across dispose and the
     * finalizer.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    protected CoreRouteTrackerLogger() {
    }

    /**
     * A null tracker is sent as handle 0; the session name is passed unchanged, null included.
     */
    public CoreRouteTrackerLogger(CoreRouteTracker routeTracker, String sessionName) {
        long handle = nativeCreate((routeTracker != null) ? routeTracker.getHandle() : 0, sessionName);
        this.setHandle(handle);
    }

    public long getHandle() {
        return mHandle;
    }

	/* Property getters and setters*/

    public String getBaselineDatabasePath() {
        // A null byte array gives a null result, and an empty array gives an empty string. UTF-8
        // support is required of every Java platform, so the catch branch only wraps the checked
        // exception in the runtime's unchecked exception type if it ever occurs.
        String result = null;
        byte[] resultByteArray = nativeGetBaselineDatabasePath(getHandle());
        if (resultByteArray != null) {
            try {
                result = new String(resultByteArray, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
            }
        }
        return result;
    }

    public void setBaselineDatabasePath(String databasePath) {
        nativeSetBaselineDatabasePath(getHandle(), databasePath);
    }

    /**
     * Returns a new array wrapper around the native handle on each call; getFeatureCache works the
     * same way.
     */
    public CoreArray getFeatureBuffer() {
        long handle = nativeGetFeatureBuffer(getHandle());
        return CoreArray.createFromHandle(handle);
    }

    public CoreArray getFeatureCache() {
        long handle = nativeGetFeatureCache(getHandle());
        return CoreArray.createFromHandle(handle);
    }

    public boolean getIsFeatureQueryInProgress() {
        return nativeGetIsFeatureQueryInProgress(getHandle());
    }

    public boolean getIsRerouteTaskInProgress() {
        return nativeGetIsRerouteTaskInProgress(getHandle());
    }

    public CoreSpatialReference getLocationsSpatialReference() {
        long handle = nativeGetLocationsSpatialReference(getHandle());
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(handle);
    }

    /**
     * A null spatial reference is sent as handle 0.
     */
    public void setLocationsSpatialReference(CoreSpatialReference locationsSpatialReference) {
        nativeSetLocationsSpatialReference(getHandle(), (locationsSpatialReference != null) ? locationsSpatialReference.getHandle() : 0);
    }

    /**
     * Decoded the same way as getBaselineDatabasePath, with null bytes giving null.
     */
    public String getSessionName() {
        String result = null;
        byte[] resultByteArray = nativeGetSessionName(getHandle());
        if (resultByteArray != null) {
            try {
                result = new String(resultByteArray, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
            }
        }
        return result;
    }

    public void setSessionName(String sessionName) {
        nativeSetSessionName(getHandle(), sessionName);
    }

	/* Methods */

    public void startGeodatabaseLogging() {
        // Start and stop only forward the handle. No logging state is tracked on the Java side, so
        // what a repeated or out-of-order call does is decided by native code.
        nativeStartGeodatabaseLogging(getHandle());
    }

    public void stopGeodatabaseLogging() {
        nativeStopGeodatabaseLogging(getHandle());
    }

	/* default Finalizer, Setter and dispose functions*/
	@Override
	protected void finalize() throws Throwable {
		// Releases the native logger if dispose was never called; exceptions are printed, and the
		// superclass finalizer always runs.
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreRouteTrackerLogger.\n" + e.getMessage());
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
     * No callbacks exist here, so disposal is just the guarded native destroy followed by zeroing
     * the handle.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }

}
