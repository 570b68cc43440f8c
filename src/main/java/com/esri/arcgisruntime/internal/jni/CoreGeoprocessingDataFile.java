package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

// A geoprocessing Data File. A single file of which the filepath is specified, or a remote URI
public class CoreGeoprocessingDataFile extends CoreGeoprocessingParameter
    implements CoreRequestable {

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    
    private long mRequestRequiredCallbackHandle;
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;


    /**
     * Wraps an existing native handle and returns null for a zero handle. The no-arg constructor
     * has already allocated a native object, so that object is destroyed first. The wrapper then
     * owns only the handle that was passed in.
     */
    public static CoreGeoprocessingDataFile createCoreGeoprocessingDataFileFromHandle(long handle) {
        CoreGeoprocessingDataFile  valueObj = null;
        if (handle != 0) {
            valueObj = new CoreGeoprocessingDataFile();
            if (valueObj.getHandle() != 0) {
                // we cannot have 2 nested instances - otherwise C++ memory will be reused (released multiple times)
                //should never happen - user is not allowed to instantiate any derived class of this type
                CoreGeoprocessingDataFile.nativeDestroy(valueObj.getHandle());
            }
            valueObj.setHandle(handle);
        }
        return valueObj;
    }

    public CoreGeoprocessingDataFile() {
        setHandle(nativeCreate());
    }

    public CoreGeoprocessingDataFile(String url) {
        setHandle(nativeCreateWithURL(url));
    }

    /**
     * Native code returns UTF-8 bytes. Null bytes give a null result, not an empty string. UTF-8
     * is a charset every JVM must support, so the catch only satisfies the checked signature of
     * the String constructor.
     */
    @SuppressWarnings("unused")
    public String getURL() {
        String result = null;
        byte[] bytes = CoreGeoprocessingDataFile.nativeGetURL(this.getHandle());
        if (bytes != null) {
          try {
            result = new String(bytes, "UTF-8");
          } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
          }

        }
        return result;
    }

    @SuppressWarnings("unused")
    public void setURL(String url) {
        CoreGeoprocessingDataFile.nativeSetURL(this.getHandle(), url);
    }

    /**
     * Decoded the same way as getURL: null bytes give null.
     */
    @SuppressWarnings("unused")
    public String getInputFilePath() {
        String result = null;
        byte[] bytes = CoreGeoprocessingDataFile.nativeGetInputFilePath(this.getHandle());
        if (bytes != null) {
          try {
            result = new String(bytes, "UTF-8");
          } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
          }

        }
        return result;
    }

    @SuppressWarnings("unused")
    public void setInputFilePath(String filePath) {
        CoreGeoprocessingDataFile.nativeSetInputFilePath(this.getHandle(), filePath);
    }

    /**
     * Decoded the same way as getURL: null bytes give null.
     */
    @SuppressWarnings("unused")
    public String getUploadId() {
        String result = null;
        byte[] bytes = CoreGeoprocessingDataFile.nativeGetUploadId(this.getHandle());
        if (bytes != null) {
          try {
            result = new String(bytes, "UTF-8");
          } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
          }

        }
        return result;
    }

    @SuppressWarnings("unused")
    public void setUploadId(String uploadId) {
        CoreGeoprocessingDataFile.nativeSetUploadId(this.getHandle(), uploadId);
    }


    /**
     * The returned task wraps whatever handle the native fetch call returns. fileName is passed
     * through unchanged.
     */
    @SuppressWarnings("unused")
    public CoreTask fetchFileAsync(String fileName) {
        return com.esri.arcgisruntime.internal.jni.CoreTask.createCoreTaskFromHandle(CoreGeoprocessingDataFile.nativeFetchFileAsync(this.getHandle(), fileName));
    }

    /**
     * Called from native code, not from Java, hence the unused suppression. The listener is held
     * weakly. Once it has been collected, get() returns null and the request is disposed here
     * instead of being handed on.
     */
    @SuppressWarnings("unused")
    protected void onRequestRequired(long requestHandle) {
        // a native callback is triggered - and it delegates directly to Java

        // wrap the C++ request object in a Java proxy
        CoreRequest request = CoreRequest.createFromHandle(requestHandle);

        CoreRequestRequiredCallbackListener instance = null;
        // The reference is null when no callback is set or after disposeRequestRequiredCallback
        // cleared it.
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
     * Any earlier native subscription is released first, so at most one token is live. Passing
     * null only unsubscribes. Only a weak reference is kept, so the caller must hold the listener
     * strongly or callbacks stop reaching it once it is collected.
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
                    CoreGeoprocessingDataFile.nativeSetRequestRequiredCallback(this.mHandle, this);
        }
    }

    /**
     * Runs the same once-only cleanup as dispose. Exceptions are printed rather than rethrown so
     * super.finalize() still runs.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err
                    .println("Error - exception thrown in finalizer of CoreGeoprocessingDataFile.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * Stores the handle without releasing any handle already held. The factory destroys the old
     * one before calling this.
     */
    @Override
    protected void setHandle(long handle) {
        this.mHandle = handle;
    }

    /**
     * The callback token is released first, using the current mHandle. The finally makes
     * super.dispose() run even if that release throws.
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
        // compareAndSet lets callback teardown happen once even when dispose and finalize both run
        // or race.
        if (mDisposed.compareAndSet(false, true)) {
            disposeCallbacks();
        }
    }

    private void disposeCallbacks() {
        disposeRequestRequiredCallback();
    }

    private void disposeRequestRequiredCallback() {
        // A zero token means nothing is subscribed. Clearing both fields lets a later set or
        // dispose skip the native call.
        if (mRequestRequiredCallbackHandle != 0) {
            CoreGeoprocessingDataFile.nativeDestroyGeoprocessingDataFileRequestRequiredCallback(this.mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }



    private static native long nativeCreate();
    private static native long nativeCreateWithURL(String url);
    private static native long nativeFetchFileAsync(long handle, String fileName);
    private static native byte[] nativeGetInputFilePath(long handle);
    private static native byte[] nativeGetURL(long handle);
    private static native byte[] nativeGetUploadId(long handle);
    private static native void nativeSetInputFilePath(long handle, String filePath);
    private static native long nativeSetRequestRequiredCallback(long handle, Object listener);
    private static native void nativeDestroyGeoprocessingDataFileRequestRequiredCallback(long handle, long tokenHandle);
    private static native void nativeSetURL(long handle, String url);
    private static native void nativeSetUploadId(long handle, String uploadId);

}
