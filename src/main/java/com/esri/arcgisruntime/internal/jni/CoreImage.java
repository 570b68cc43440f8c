package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Images, such as photos, bitmaps, and drawings.
 */
public class CoreImage {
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
    public static CoreImage createCoreImageFromHandle(long nativeHandle) {
        CoreImage object = null;
        if(nativeHandle != 0) {
            object = new CoreImage();

            if (object.mHandle != 0)
                CoreImage.nativeDestroy(object.mHandle);

            object.setHandle(nativeHandle);
        }
        return object;
    }

    protected long mHandle;

    protected CoreImage()
    {
    }

    public long getHandle()
    {
        return mHandle;
    }

    /**
     * 
     * Create an image from color data.
     * @param width The number of pixels horizontally.
     * @param height The number of pixels vertically.
     * @param buffer The buffer of pixel data.  Every four bytes describes a color in Red, Green, Blue, Alpha order.
     */
    public CoreImage(int width, int height, byte[] buffer)
    {
        // With four bytes per pixel, a 2 by 3 image needs a 24-byte buffer.
        long nativeHandle = nativeCreate(width, height, buffer);
        setHandle(nativeHandle);
    }

    /**
     * 
     * Create an image from local file URI.
     * @param fileURI File:// URI to a local image file.  Most web image formats are supported.
     */
    public CoreImage(java.lang.String fileURI)
    {
        long nativeHandle = nativeCreateFromFile(fileURI);
        setHandle(nativeHandle);
    }

    /**
     * 
     * Create an image by decoding a buffer of bytes. Some formats such as JPEG can be compressed.  This method will decode them.
     * @param buffer A buffer of image data that can be a compressed format.
     */
    public CoreImage(byte[] buffer)
    {
        long nativeHandle = nativeCreateWithBuffer(buffer);
        setHandle(nativeHandle);
    }

    /**
     * 
     * Height of the image in pixels.
     * Read-only.
     */
    public int getHeight() {
        return nativeGetHeight(getHandle());
    }

    /**
     * 
     * Width of the image in pixels.
     * Read-only.
     */
    public int getWidth() {
        return nativeGetWidth(getHandle());
    }

    /**
     * 
     * Returns true if this image is identical to the provided image.
     * @param image The image to test equality against.
     */
    public boolean equals(CoreImage image) {
        // A null image is passed to native code as handle zero instead of throwing.
        return nativeEquals(getHandle(), image != null ? image.getHandle() : 0);
    }

    /**
     * 
     * The buffer of pixel data. Every four bytes describes a pixel in Red, Green, Blue, Alpha order.
     */
    public byte[] getBuffer() {
        return nativeGetBuffer(getHandle());
    }

    /**
     * 
     * The Encoded Buffer is a common web format of the image data.
     */
    public CoreByteArray getEncodedBuffer() {
        return CoreByteArray.createCoreByteArrayFromHandle(nativeGetEncodedBuffer(getHandle()));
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
            CoreImage.this.disposeInner();
        }
        catch (Exception e)
        {
            System.err.println("Error - exception thrown in finalizer of CoreImage.\n" + e.getMessage());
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
        CoreImage.this.disposeInner();
    }
    
    /**
     * The compare-and-set lets only the first of dispose and finalize free the handle, so it is
     * never destroyed twice.
     */
    private void disposeInner()
    {
        if(mDisposed.compareAndSet(false, true)) {
            if (CoreImage.this.getHandle() != 0)
                CoreImage.nativeDestroy(CoreImage.this.getHandle());

            CoreImage.this.setHandle(0);
        }
    }

    private native static long nativeCreate(int width, int height, byte[] buffer);
    private native static long nativeCreateFromFile(java.lang.String fileURI);
    private native static long nativeCreateWithBuffer(byte[] buffer);
    protected native static void nativeDestroy(long nativeHandle);
    
    private native static boolean nativeEquals(long nativeHandle, long nativeHandle2);
    private native static byte[] nativeGetBuffer(long nativeHandle);
    private native static long nativeGetEncodedBuffer(long nativeHandle);
    private native static int nativeGetHeight(long nativeHandle);
    private native static int nativeGetWidth(long nativeHandle);
}
