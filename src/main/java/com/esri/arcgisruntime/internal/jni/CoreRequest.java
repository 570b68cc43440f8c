/*
 * Wraps a native network request object, held as a long handle. It exposes what to fetch (URI,
 * HTTP operation, headers, parameters, body and attachments) and takes the fetched result back
 * through the handleResponse methods. createFromHandle reads the native object's type and
 * dispatches to the matching subclass factory, so callers receive the most specific wrapper. A
 * cancel listener can be registered; it is held weakly and reached through onCancelRequest.
 * Disposal, by dispose or the finalizer, first unregisters the cancel callback while the handle is
 * still valid, then destroys the native object, and does so only once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRequest implements CoreAPIKeyResource, CoreInstanceId
{
    static
    {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Ensures teardown happens once, even if dispose and the finalizer race.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;
    /**
     * Cached result of getInstanceId. It is volatile, so a value stored by one thread is visible
     * to others.
     */
    private volatile Long mInstanceId;
    /**
     * Native registration handle for the cancel callback; zero means none is registered.
     */
    private long mCancelRequestCallbackHandle;
    /**
     * Held weakly, so the registration does not keep the listener alive. The caller must keep its
     * own reference, or cancellations are silently dropped.
     */
    private WeakReference<CoreCancelRequestCallbackListener> mCancelRequestCallbackListener;

    /**
     * Create a CoreRequest subtype object from a native object handle.
     */
    public static CoreRequest createFromHandle(long handle)
    {
        CoreRequest ret = null;
        // A zero handle yields null without querying the native type.
        if (handle != 0)
        {
            // The type code is read from the native object, and a code absent from CoreRequestType
            // makes fromValue throw before the switch is reached. For example, code 9 maps to
            // JSONREQUEST and dispatches to CoreJSONRequest, while code 8 throws
            // UnsupportedOperationException.
            CoreRequestType type = CoreRequestType.fromValue(nativeGetObjectType(handle));
            switch (type) {
                case JSONREQUEST:
                    ret = CoreJSONRequest.createCoreJSONRequestFromHandle(handle);
                    break;
                case FILEREQUEST:
                    ret = CoreFileRequest.createCoreFileRequestFromHandle(handle);
                    break;
                case IMAGEREQUEST:
                    ret = CoreImageRequest.createCoreImageRequestFromHandle(handle);
                    break;
                case JOBREQUEST:
                    ret = CoreJobRequest.createCoreJobRequestFromHandle(handle);
                    break;
                case LOADREQUEST:
                    ret = CoreLoadRequest.createCoreLoadRequestFromHandle(handle);
                    break;
                case RASTERREQUEST:
                    ret = CoreRasterRequest.createCoreRasterRequestFromHandle(handle);
                    break;
                case SCENEREQUEST:
                    ret = CoreSceneRequest.createCoreSceneRequestFromHandle(handle);
                    break;
                case SERVICEREQUEST:
                    ret = CoreServiceRequest.createCoreServiceRequestFromHandle(handle);
                    break;
                case TILEREQUEST:
                    ret = CoreTileRequest.createCoreTileRequestFromHandle(handle);
                    break;
                // UNKNOWN (-1) has no subclass and lands here, as does any enum constant without a
                // case.
                default:
                    throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: "
                            + type.toString());
            }
        }
        return ret;
    }

    /**
     * Wraps the handle as a plain CoreRequest without checking its type; use createFromHandle when
     * the subclass matters.
     */
    public static CoreRequest createCoreRequestFromHandle(long handle)
    {
        CoreRequest ret = null;
        if (handle != 0)
        {
            ret = new CoreRequest();
            if (ret.mHandle != 0)
                nativeDestroy(ret.mHandle);
            ret.setHandle(handle);
        }
        return ret;
    }

    protected CoreRequest() { }

    public long getHandle() { return mHandle; }

    @Override
    public String getAPIKey()
    {
        String ret = null;

        // A null byte array from native code gives a null result; otherwise the bytes are decoded
        // as UTF-8. getURI, getContentType and getEtag follow the same pattern.
        byte[] encoded = nativeGetAPIKey(getHandle());
        if (encoded != null)
        {
            try {
                ret = new String(encoded, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                // The checked encoding exception is rethrown as an unchecked
                // ArcGISRuntimeException carrying the user-defined-failure error code.
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }

        return ret;
    }

    @Override
    public void setAPIKey(String apiKey)
    {
        nativeSetAPIKey(getHandle(), apiKey);
    }

    public CoreHTTPOperation getHTTPOperation()
    {
        CoreHTTPOperation ret;

        int ordinal = nativeGetHTTPOperation(getHandle());
        // fromValue converts the native ordinal, so a code unknown to CoreHTTPOperation surfaces
        // here.
        ret = CoreHTTPOperation.fromValue(ordinal);

        return ret;
    }

    public String getURI()
    {
        String ret = null;

        byte[] encoded = nativeGetURI(getHandle());
        if (encoded != null)
        {
            try {
                ret = new String(encoded, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }

        return ret;
    }

    public CoreArray getAttachments()
    {
        CoreArray ret;

        // Each call fetches a fresh handle from native code; the resulting wrapper is not cached
        // on this object. The body, header and parameter getters work the same way.
        long handle = nativeGetAttachments(getHandle());
        ret = CoreArray.createFromHandle(handle);

        return ret;
    }

    public CoreByteArray getBody()
    {
        CoreByteArray ret;

        long handle = nativeGetBody(getHandle());
        ret = CoreByteArray.createCoreByteArrayFromHandle(handle);

        return ret;
    }

    public boolean getCanceled()
    {
        boolean ret;

        ret = nativeGetCanceled(getHandle());

        return ret;
    }

    public String getContentType()
    {
        String ret = null;

        byte[] encoded = nativeGetContentType(getHandle());
        if (encoded != null)
        {
            try {
                ret = new String(encoded, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }

        return ret;
    }

    public String getEtag()
    {
        String ret = null;

        byte[] encoded = nativeGetEtag(getHandle());
        if (encoded != null)
        {
            try {
                ret = new String(encoded, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }

        return ret;
    }

    public CoreDictionary getHeaders()
    {
        CoreDictionary ret;

        long handle = nativeGetHeaders(getHandle());
        ret = CoreDictionary.createCoreDictionaryFromHandle(handle);

        return ret;
    }

    @Override
    public Long getInstanceId()
    {
        // Fetched from native code on the first call and cached. Later calls return the cached
        // value without touching the handle, so it remains readable after dispose. Two threads
        // calling at once may both fetch before either stores.
        if (mInstanceId == null) {
            mInstanceId = nativeGetInstanceId(getHandle());
        }

        return mInstanceId;
    }

    public boolean getIsDataAlreadyCached()
    {
        boolean ret;

        ret = nativeGetIsDataAlreadyCached(getHandle());

        return ret;
    }

    public CoreRequestType getObjectType()
    {
        CoreRequestType ret;

        // Reads the same native type code that createFromHandle dispatches on.
        int ordinal = nativeGetObjectType(getHandle());
        ret = CoreRequestType.fromValue(ordinal);

        return ret;
    }

    public CoreDictionary getParameters()
    {
        CoreDictionary ret;

        long handle = nativeGetParameters(getHandle());
        ret = CoreDictionary.createCoreDictionaryFromHandle(handle);

        return ret;
    }

    public long getRequestId()
    {
        long ret;

        ret = nativeGetRequestId(getHandle());

        return ret;
    }

    public CoreRequestSourceType getSourceType()
    {
        CoreRequestSourceType ret;

        int ordinal = nativeGetSourceType(getHandle());
        // fromValue throws for a code outside CoreRequestSourceType; for example, 5 has no
        // constant.
        ret = CoreRequestSourceType.fromValue(ordinal);

        return ret;
    }

    public void handleCachedResponse()
    {
        // Completes the request from cached data instead of passing new response content.
        nativeHandleCachedResponse(getHandle());
    }

    /**
     * The three response methods differ only in what they forward. This one passes body, etag,
     * content type, status code and headers. The HTTP-status variant omits the content type, and
     * the response variant adds a response object. All three pass their arguments straight to
     * native code.
     */
    public void handleResponse(byte[] body,
                                String etag,
                                String contentType,
                                int statusCode,
                                Object headers)
    {
        nativeHandleResponse(getHandle(),
                body,
                etag,
                contentType,
                statusCode,
                headers);
    }

    public void handleResponseWithHTTPStatusCode(byte[] body,
                                                 String etag,
                                                 int statusCode,
                                                 Object headers)
    {
        nativeHandleResponseWithHTTPStatusCode(getHandle(),
                body,
                etag,
                statusCode,
                headers);
    }

    public void handleResponseWithResponse(byte[] body,
                                           String etag,
                                           String contentType,
                                           int statusCode,
                                           Object headers,
                                           Object response)
    {
        nativeHandleResponseWithResponse(getHandle(),
                body,
                etag,
                contentType,
                statusCode,
                headers,
                response);
    }

    protected void onCancelRequest()
    {
        CoreCancelRequestCallbackListener listener = null;
        // The weak reference may already be cleared if the listener was garbage collected; in that
        // case the cancel is ignored.
        if (mCancelRequestCallbackListener != null) {
            listener = mCancelRequestCallbackListener.get();
        }
        if (listener != null) {
            listener.cancelRequest();
        }
    }

    public void setCancelRequestCallback (CoreCancelRequestCallbackListener listener)
    {
        // Any earlier registration is removed first, so at most one cancel callback is active;
        // passing null only clears it.
        disposeCancelRequestCallback();

        if (listener != null)
        {
            mCancelRequestCallbackListener = new WeakReference<>(listener);
            // Native code is given this wrapper, not the listener, so a cancellation reaches the
            // listener only through onCancelRequest.
            mCancelRequestCallbackHandle = nativeSetCancelRequestCallback(mHandle, this);
        }
    }

    @Override
    protected void finalize() throws Throwable
    {
        try {
            // Releases the callback and native object if dispose was never called. Exceptions are
            // printed so super.finalize still runs.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreRequest.\n" + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            super.finalize();
        }
    }

    protected void setHandle(long handle)
    {
        mHandle = handle;
    }

    public void dispose()
    {
        disposeInner();
    }

    private void disposeInner()
    {
        // Only the first of dispose or the finalizer proceeds; every later call does nothing.
        if (mDisposed.compareAndSet(false, true))
        {
            // Callbacks are unregistered before nativeDestroy because unregistering passes the
            // handle. Reversing the order would unregister against a destroyed native object.
            disposeCallbacks();

            if (getHandle() != 0)
                nativeDestroy(getHandle());
            setHandle(0);
        }
    }

    private void disposeCallbacks()
    {
        disposeCancelRequestCallback();
    }

    private void disposeCancelRequestCallback()
    {
        // Zero means nothing is registered, so repeated calls, or calls with no listener set, do
        // nothing.
        if (mCancelRequestCallbackHandle != 0)
        {
            nativeDestroyRequestCancelRequestCallback(mHandle, mCancelRequestCallbackHandle);
            // Clearing both fields prevents a second unregistration of the same handle.
            mCancelRequestCallbackHandle = 0;
            mCancelRequestCallbackListener = null;
        }
    }

    protected static native void nativeDestroy(long self);
    private static native byte[] nativeGetAPIKey(long self);
    private static native int nativeGetHTTPOperation(long self);
    private static native byte[] nativeGetURI(long self);
    private static native long nativeGetAttachments(long self);
    private static native long nativeGetBody(long self);
    private static native boolean nativeGetCanceled(long self);
    private static native byte[] nativeGetContentType(long self);
    private static native byte[] nativeGetEtag(long self);
    private static native long nativeGetHeaders(long self);
    private static native long nativeGetInstanceId(long self);
    private static native boolean nativeGetIsDataAlreadyCached(long self);
    private static native int nativeGetObjectType(long self);
    private static native long nativeGetParameters(long self);
    private static native long nativeGetRequestId(long self);
    private static native int nativeGetSourceType(long self);
    private static native void nativeHandleCachedResponse(long self);
    private static native void nativeHandleResponse(long self, byte[] body, String etag, String contentType, int statusCodeNumber, Object headers);
    private static native void nativeHandleResponseWithHTTPStatusCode(long self, byte[] body, String etag, int statusCodeNumber, Object headers);
    private static native void nativeHandleResponseWithResponse(long self, byte[] body, String etag, String contentType, int statusCodeNumber, Object headers, Object response);
    private static native void nativeSetAPIKey(long self, String apiKey);
    private static native long nativeSetCancelRequestCallback(long self, Object obj);
    private static native void nativeDestroyRequestCancelRequestCallback(long self, long callbackHandle);
}
