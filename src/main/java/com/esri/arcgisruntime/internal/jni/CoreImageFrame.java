package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An image with an opaque quadrilateral representing its borders.
 * This is sometimes also known as a 'deformed image', as the map coordinates of the image are specified by a bi-linear projective function that may not describe an axis-aligned rectangle.
 */
public class CoreImageFrame implements CoreLoadable, CoreRemoteResource {
    /**
     * Loads the runtime before any native method of this class can be bound or called.
     */
    static
    {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Wraps a native handle that the new object then owns; a zero handle yields null.
     */
    public static CoreImageFrame createCoreImageFrameFromHandle(long nativeHandle) {
        CoreImageFrame object = null;
        if(nativeHandle != 0) {
            object = new CoreImageFrame();

            if (object.mHandle != 0)
                CoreImageFrame.nativeDestroy(object.mHandle);

            object.setHandle(nativeHandle);
        }
        return object;
    }

    protected long mHandle;

    protected CoreImageFrame()
    {
    }

    public long getHandle()
    {
        return mHandle;
    }

    /**
     * 
     * Create an image frame from the specified image.
     * @param image Image to use for the frame.
     * @param targetExtent Extent that this image should occupy.
     */
    public CoreImageFrame(CoreImage image, CoreEnvelope targetExtent)
    {
        // Null arguments are passed to native code as handle zero.
        long nativeHandle = nativeCreateWithImageEnvelope(image != null ? image.getHandle() : 0, targetExtent != null ? targetExtent.getHandle() : 0);
        setHandle(nativeHandle);
    }

    /**
     * 
     * Create an image frame from the specified image.
     * @param image Image to use for the frame.
     * @param targetQuadrilateral Quadrilateral.  (Must contain exactly 4 points.)
     */
    public CoreImageFrame(CoreImage image, CorePolygon targetQuadrilateral)
    {
        long nativeHandle = nativeCreateWithImagePolygon(image != null ? image.getHandle() : 0, targetQuadrilateral != null ? targetQuadrilateral.getHandle() : 0);
        setHandle(nativeHandle);
    }

    /**
     * 
     * Create an imageframe from the specified image file.
     * @param imageURI If a File:// URI to a local image file or a URL to a web image.  Most web image formats are supported.
     */
    public CoreImageFrame(java.lang.String imageURI)
    {
        long nativeHandle = nativeCreateWithURI(imageURI);
        setHandle(nativeHandle);
    }

    /**
     * 
     * Create an imageframe from the specified image file.
     * @param imageURI If a File:// URI to a local image file or a URL to a web image.  Most web image formats are supported.
     * @param targetExtent Extent that this image should occupy.
     */
    public CoreImageFrame(java.lang.String imageURI, CoreEnvelope targetExtent)
    {
        long nativeHandle = nativeCreateWithURIEnvelope(imageURI, targetExtent != null ? targetExtent.getHandle() : 0);
        setHandle(nativeHandle);
    }

    /**
     * 
     * Create an imageframe from the specified image file.
     * @param imageURI If a File:// URI to a local image file or a URL to a web image.  Most web image formats are supported.
     * @param targetQuadrilateral Quadrilateral.  (Must contain exactly 4 points.)
     */
    public CoreImageFrame(java.lang.String imageURI, CorePolygon targetQuadrilateral)
    {
        long nativeHandle = nativeCreateWithURIPolygon(imageURI, targetQuadrilateral != null ? targetQuadrilateral.getHandle() : 0);
        setHandle(nativeHandle);
    }

    /**
     * 
     * The URI of the source image.
     * For some ImageFrames, this can be null.  In those cases, you may use the Image property
     * to retrieve image data.
     * Read-only.
     */
    public java.lang.String getURI() {
        // Native code returns the URI as UTF-8 bytes; a null array gives a null URI.
        String uRI = null;
        byte[] uRIAsBytArray = nativeGetURI(getHandle());
        if(uRIAsBytArray != null) {
            try {
                uRI = new String(uRIAsBytArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this branch only wraps the checked
                // exception.
                throw new ArcGISRuntimeException(
                    CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                    ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e
                );
            }
        }
        return uRI;
    }

    /**
     * 
     * The Extent property.
     * Read-only.
     */
    public CoreEnvelope getExtent() {
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
    }

    /**
     * 
     * The Image property.
     * Read-only.
     */
    public CoreImage getImage() {
        return CoreImage.createCoreImageFromHandle(nativeGetImage(getHandle()));
    }

    /**
     * 
     * The error state when loading the image frame.
     * Read-only.
     */
    @Override
    public CoreError getLoadError() {
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }

    /**
     * 
     * The load status of the object.
     * Read-only.
     */
    @Override
    public CoreLoadStatus getLoadStatus() {
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    /**
     * 
     * The Quadrilateral property.
     * Read-only.
     */
    public CorePolygon getQuadrilateral() {
        return CorePolygon.createCorePolygonFromHandle(nativeGetQuadrilateral(getHandle()));
    }

    /**
     * 
     * Cancels loading a loadable (if currently in 'Loading' state).
     */
    @Override
    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

    /**
     * 
     * Loads the loadable asynchronously. If the loadable is in the 'NotLoaded' or 'FailedToLoad' state,
     * it will initiate a new load. Listen to 'LoadStatus' for changes, and call 'CancelLoad', if necessary.
     */
    @Override
    public void load() {
        nativeLoad(getHandle());
    }

    /**
     * The wrapped error belongs to the listener; with no live listener it is disposed here so the
     * native error is freed.
     */
    protected void onDoneLoading(long errorHandle) {
        CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);

        CoreDoneLoadingCallbackListener listener;
        // Listeners are held weakly, so a listener the caller no longer references is skipped
        // silently.
        listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
        if(listener != null)
            listener.doneLoading(error);
        else if(error != null)
            error.dispose();

    }
    
    protected void onLoadStatusChanged(int loadStatus) {
        CoreLoadStatusChangedCallbackListener listener;
        listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
        if(listener != null)
            listener.loadStatusChanged(CoreLoadStatus.fromValue(loadStatus));

    }
    
    /**
     * Like onDoneLoading, the request passes to the listener or is disposed when none is alive.
     */
    protected void onRequestRequired(long requestHandle) {
        CoreRequest request = CoreRequest.createFromHandle(requestHandle);

        CoreRequestRequiredCallbackListener listener;
        listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
        if(listener != null)
            listener.requestRequired(request);
        else if(request != null)
            request.dispose();

    }
    
    /**
     * 
     * Retries the load operation after a load error has occurred.
     * Only call this method after a load error has occurred.
     */
    @Override
    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }

    /**
     * Any earlier native registration is removed first, so at most one done-loading callback is
     * registered at a time; null only clears it.
     */
    @Override
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener)
    {
        disposeDoneLoadingCallback();
        if(listener != null) {
            mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(listener);
            // Native code keeps this object as the target and calls its on-methods, not the
            // listener directly.
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, CoreImageFrame.this);
        }
    }
    /**
     * Replaces any earlier registration; null only clears it.
     */
    @Override
    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener)
    {
        disposeLoadStatusChangedCallback();
        if(listener != null) {
            mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(listener);
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, CoreImageFrame.this);
        }
    }
    /**
     * Replaces any earlier registration; null only clears it.
     */
    @Override
    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener)
    {
        disposeRequestRequiredCallback();
        if(listener != null) {
            mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(listener);
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, CoreImageFrame.this);
        }
    }

    /**
     * Frees the native handle if dispose was never called; failures are printed rather than thrown
     * so finalization always reaches the superclass.
     */
    @Override
    protected void finalize() throws Throwable
    {
        try
        {
            CoreImageFrame.this.disposeInner();
        }
        catch (Exception e)
        {
            System.err.println("Error - exception thrown in finalizer of CoreImageFrame.\n" + e.getMessage());
            e.printStackTrace();
        }
        finally {
            super.finalize();
        }
    }

    protected void setHandle(long nativeHandle)
    {
        mHandle = nativeHandle;
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    public void dispose()
    {
        CoreImageFrame.this.disposeInner();
    }
    
    /**
     * The compare-and-set lets only the first of dispose and finalize run this body.
     */
    private void disposeInner()
    {
        if(mDisposed.compareAndSet(false, true)) {
            // Callbacks are unregistered before the object is destroyed, because unregistering
            // still needs the live mHandle.
            CoreImageFrame.this.disposeCallbacks();

            if (CoreImageFrame.this.getHandle() != 0)
                CoreImageFrame.nativeDestroy(CoreImageFrame.this.getHandle());

            CoreImageFrame.this.setHandle(0);
            
        }
    }
    
    private void disposeCallbacks()
    {
        disposeDoneLoadingCallback();
        disposeLoadStatusChangedCallback();
        disposeRequestRequiredCallback();
    }
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    private long mDoneLoadingCallbackHandle;
    /**
     * A zero callback handle means nothing is registered, so repeated calls do nothing.
     */
    private void disposeDoneLoadingCallback()
    {
        if(mDoneLoadingCallbackHandle != 0) {
            nativeDestroyImageFrameDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }

    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    private long mLoadStatusChangedCallbackHandle;
    private void disposeLoadStatusChangedCallback()
    {
        if(mLoadStatusChangedCallbackHandle != 0) {
            nativeDestroyImageFrameLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0;
            mLoadStatusChangedCallbackListener = null;
        }
    }

    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    private long mRequestRequiredCallbackHandle;
    private void disposeRequestRequiredCallback()
    {
        if(mRequestRequiredCallbackHandle != 0) {
            nativeDestroyImageFrameRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }
    private native static void nativeCancelLoad(long nativeHandle);
    private native static long nativeCreateWithImageEnvelope(long imageHandle, long targetExtentHandle);
    private native static long nativeCreateWithImagePolygon(long imageHandle, long targetQuadrilateralHandle);
    private native static long nativeCreateWithURI(java.lang.String imageURI);
    private native static long nativeCreateWithURIEnvelope(java.lang.String imageURI, long targetExtentHandle);
    private native static long nativeCreateWithURIPolygon(java.lang.String imageURI, long targetQuadrilateralHandle);
    protected native static void nativeDestroy(long nativeHandle);
    
    private native static long nativeGetExtent(long nativeHandle);
    private native static long nativeGetImage(long nativeHandle);
    private native static long nativeGetLoadError(long nativeHandle);
    private native static int nativeGetLoadStatus(long nativeHandle);
    private native static long nativeGetQuadrilateral(long nativeHandle);
    private native static byte[] nativeGetURI(long nativeHandle);
    private native static void nativeLoad(long nativeHandle);
    private native static void nativeRetryLoad(long nativeHandle);
    private native static long nativeSetDoneLoadingCallback(long nativeHandle, Object listener);
    private native static void nativeDestroyImageFrameDoneLoadingCallback(long nativeHandle, long callbackHandle);
    private native static long nativeSetLoadStatusChangedCallback(long nativeHandle, Object listener);
    private native static void nativeDestroyImageFrameLoadStatusChangedCallback(long nativeHandle, long callbackHandle);
    private native static long nativeSetRequestRequiredCallback(long nativeHandle, Object listener);
    private native static void nativeDestroyImageFrameRequestRequiredCallback(long nativeHandle, long callbackHandle);
}
