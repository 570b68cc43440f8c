package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

// A geoprocessing features parameter
public class CoreGeoprocessingFeatures extends CoreGeoprocessingParameter
    implements CoreRequestable {

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    
    private long mRequestRequiredCallbackHandle;
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;


    /**
     * Returns null for a zero handle. Otherwise the object the no-arg constructor allocated is
     * destroyed before the given handle is stored, so the wrapper owns a single native object.
     */
    public static CoreGeoprocessingFeatures createCoreGeoprocessingFeaturesFromHandle(long handle) {
        CoreGeoprocessingFeatures  geoprocessingFeatures = null;
        if (handle != 0) {
            geoprocessingFeatures = new CoreGeoprocessingFeatures();
            if (geoprocessingFeatures.getHandle() != 0) {
                // we cannot have 2 nested instances - otherwise C++ memory will be reused (released multiple times)
                //should never happen - user is not allowed to instantiate any derived class of this type
                CoreGeoprocessingFeatures.nativeDestroy(geoprocessingFeatures.getHandle());
            }
            geoprocessingFeatures.setHandle(handle);
        }
        return geoprocessingFeatures;
    }

    public CoreGeoprocessingFeatures() {
        setHandle(nativeCreate());
    }

    public CoreGeoprocessingFeatures(CoreElement featureSet) {
        // A null featureSet reaches native code as handle 0.
        setHandle(nativeCreateWithFeatureSet((featureSet != null) ? featureSet.getHandle(): 0));
    }

    public CoreGeoprocessingFeatures(String url) {
        setHandle(nativeCreateWithURL(url));
    }

    /**
     * Native code returns UTF-8 bytes. Null bytes give null, not an empty string. UTF-8 is always
     * supported by the JVM, so the catch only satisfies the checked signature.
     */
    public String getURL() {
        String result = null;
        byte[] bytes = CoreGeoprocessingFeatures.nativeGetURL(this.getHandle());
        if (bytes != null) {
          try {
            result = new String(bytes, "UTF-8");
          } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
          }

        }
        return result;
    }

    public void setURL(String url){
        CoreGeoprocessingFeatures.nativeSetURL(this.getHandle(), url);
    }

    @SuppressWarnings("unused")
    public boolean getCanFetchOutputFeatures() {
        return CoreGeoprocessingFeatures.nativeGetCanFetchOutputFeatures(this.getHandle());
    }

    @SuppressWarnings("unused")
    public CoreElement getFeatures() {
        return com.esri.arcgisruntime.internal.jni.CoreElement.createCoreElementFromHandle(CoreGeoprocessingFeatures.nativeGetFeatures(this.getHandle()));
    }

    @SuppressWarnings("unused")
    public void setFeatures(CoreElement featureSet) {
        // A null featureSet reaches native code as handle 0.
        CoreGeoprocessingFeatures.nativeSetFeatures(this.getHandle(), (featureSet != null) ? featureSet.getHandle(): 0);
    }


    @SuppressWarnings("unused")
    public CoreTask fetchOutputFeaturesAsync() {
        // The returned task wraps the handle from the native fetch call.
        return com.esri.arcgisruntime.internal.jni.CoreTask.createCoreTaskFromHandle(CoreGeoprocessingFeatures.nativeFetchOutputFeaturesAsync(this.getHandle()));
    }

    /**
     * Invoked from native code, hence the unused suppression. If the weakly held listener has been
     * collected or was never set, the request is disposed here.
     */
    @SuppressWarnings("unused")
    protected void onRequestRequired(long requestHandle) {
        // a native callback is triggered - and it delegates directly to Java

        // wrap the C++ request object in a Java proxy
        CoreRequest request = CoreRequest.createFromHandle(requestHandle);

        CoreRequestRequiredCallbackListener instance = null;
        // Null before any callback is set and after disposeRequestRequiredCallback clears it.
        if (mRequestRequiredCallbackListener != null) {
            instance = mRequestRequiredCallbackListener.get();
        }        

        if (instance != null) {
            // pass the proxy to Java (this is the 'upper' Java user interface layer)
            instance.requestRequired(request);
        } else {
            if (request != null) {
                // if there was no listener the request would not have been disposed of - therefore if
                // it exists at this point we must release it here (since the user does not provide a
                // reference to it it would never be released - hence a memory leak if we don't release it here)
                request.dispose();
            }
        }
    }

    /**
     * The old subscription is dropped before a new one is made, so only one token is ever held. A
     * null listener just unsubscribes. The listener is referenced weakly and must be kept alive by
     * the caller.
     */
    @Override
    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
        disposeRequestRequiredCallback();
        if (listener != null) {
            // instantiate a weak reference to the provided listener (provide a function
            // back into the listener's object (via Java->C++->Java on another thread.
            mRequestRequiredCallbackListener =
                    new WeakReference<>(listener);

            // cache the token handle returned to hold a reference to the C++ subscribe
            // that provides the thread handoff to de-couple from this
            mRequestRequiredCallbackHandle =
                    CoreGeoprocessingFeatures.nativeSetRequestRequiredCallback(this.mHandle, this);
        }
    }

    /**
     * Shares the once-only cleanup with dispose. Exceptions are printed so super.finalize() always
     * runs.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err
                    .println("Error - exception thrown in finalizer of CoreGeoprocessingFeatures.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * Overwrites mHandle without releasing the previous native object. The factory destroys that
     * object first.
     */
    @Override
    protected void setHandle(long handle) {
        this.mHandle = handle;
    }

    /**
     * The callback token is released first, with the current mHandle. The finally guarantees
     * super.dispose() runs even if the release throws.
     */
    @Override
    public void dispose() {
        try {
            disposeInner();
        } finally {
            super.dispose();
        }
    }

    private void disposeInner() {
        // compareAndSet lets callback teardown run once across dispose, finalize and concurrent
        // calls.
        if (mDisposed.compareAndSet(false, true)) {
            disposeCallbacks();
        }
    }

    private void disposeCallbacks() {
        disposeRequestRequiredCallback();
    }

    private void disposeRequestRequiredCallback() {
        // A zero token means no subscription. Resetting both fields lets repeated calls skip the
        // native unsubscribe.
        if (mRequestRequiredCallbackHandle != 0) {
            CoreGeoprocessingFeatures
                    .nativeDestroyGeoprocessingFeaturesRequestRequiredCallback(this.mHandle,
                            mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }




    private static native long nativeCreate();
    private static native long nativeCreateWithFeatureSet(long featureSet);
    private static native long nativeCreateWithURL(String url);
    private static native long nativeFetchOutputFeaturesAsync(long handle);
    private static native boolean nativeGetCanFetchOutputFeatures(long handle);
    private static native long nativeGetFeatures(long handle);
    private static native byte[] nativeGetURL(long handle);
    private static native void nativeSetFeatures(long handle, long featureSet);
    private static native long nativeSetRequestRequiredCallback(long handle, Object listener);
    private static native void nativeDestroyGeoprocessingFeaturesRequestRequiredCallback(long handle, long tokenHandle);
    private static native void nativeSetURL(long handle, String url);


}
