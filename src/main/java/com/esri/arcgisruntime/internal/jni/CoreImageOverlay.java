package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An overlay that renders an ImageFrame.
 */
public class CoreImageOverlay {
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
    public static CoreImageOverlay createCoreImageOverlayFromHandle(long nativeHandle) {
        CoreImageOverlay object = null;
        if(nativeHandle != 0) {
            // The no-argument constructor used here also makes its own native object.
            object = new CoreImageOverlay();

            // That native object is destroyed here before the given handle replaces it, so it is
            // not leaked.
            if (object.mHandle != 0)
                CoreImageOverlay.nativeDestroy(object.mHandle);

            object.setHandle(nativeHandle);
        }
        return object;
    }

    protected long mHandle;

    public long getHandle()
    {
        return mHandle;
    }

    /**
     * 
     * Constructs an empty instance.
     */
    public CoreImageOverlay()
    {
        long nativeHandle = nativeCreate();
        setHandle(nativeHandle);
    }

    /**
     * 
     * Constructs an instance with a data source of imageFrame.
     * @param imageFrame An image frame to be used as the data source of the the instance.
     */
    public CoreImageOverlay(CoreImageFrame imageFrame)
    {
        long nativeHandle = nativeCreateWithImageFrame(imageFrame != null ? imageFrame.getHandle() : 0);
        setHandle(nativeHandle);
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
     * Gets the image frame position wrapper.
     * A value that has been set with SetImageFrame() or null if no value has been set.
     */
    public CoreImageFrame getImageFrame() {
        // Each call returns a new wrapper that owns its own handle, so the result is not the same
        // Java object passed to setImageFrame.
        return CoreImageFrame.createCoreImageFrameFromHandle(nativeGetImageFrame(getHandle()));
    }

    /**
     * 
     * Sets the image frame position wrapper.
     */
    public void setImageFrame(CoreImageFrame value) {
        // A null frame is passed as handle zero, which clears the frame.
        nativeSetImageFrame(getHandle(), value != null ? value.getHandle() : 0);
    }

    /**
     * 
     * Whether the overlay is rendered.
     */
    public boolean getIsVisible() {
        return nativeGetIsVisible(getHandle());
    }

    public void setIsVisible(boolean isVisible) {
        nativeSetIsVisible(getHandle(), isVisible);
    }

    /**
     * 
     * Gets the transparency of the overlay as a value between 0 and 1.
     * The opacity of the overlay is a value between 0 (completely transparent) and 1 (not transparent).
     */
    public float getOpacity() {
        return nativeGetOpacity(getHandle());
    }

    /**
     * 
     * Sets the transparency of the overlay as a value between 0 and 1.
     * The opacity of the overlay is a value between 0 (completely transparent) and 1 (not transparent).
     */
    public void setOpacity(float opacity) {
        // The value goes straight to native code without clamping to the 0 to 1 range.
        nativeSetOpacity(getHandle(), opacity);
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
            CoreImageOverlay.this.disposeInner();
        }
        catch (Exception e)
        {
            System.err.println("Error - exception thrown in finalizer of CoreImageOverlay.\n" + e.getMessage());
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
        CoreImageOverlay.this.disposeInner();
    }
    
    /**
     * The compare-and-set lets only the first of dispose and finalize free the handle, so it is
     * never destroyed twice.
     */
    private void disposeInner()
    {
        if(mDisposed.compareAndSet(false, true)) {
            if (CoreImageOverlay.this.getHandle() != 0)
                CoreImageOverlay.nativeDestroy(CoreImageOverlay.this.getHandle());

            CoreImageOverlay.this.setHandle(0);
        }
    }

    private native static long nativeCreate();
    private native static long nativeCreateWithImageFrame(long imageFrameHandle);
    protected native static void nativeDestroy(long nativeHandle);
    
    private native static long nativeGetExtent(long nativeHandle);
    private native static long nativeGetImageFrame(long nativeHandle);
    private native static boolean nativeGetIsVisible(long nativeHandle);
    private native static float nativeGetOpacity(long nativeHandle);
    private native static void nativeSetImageFrame(long nativeHandle, long value);
    private native static void nativeSetIsVisible(long nativeHandle, boolean value);
    private native static void nativeSetOpacity(long nativeHandle, float value);
}
