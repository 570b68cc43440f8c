package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.jni.CoreImageOverlay;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * An ImageOverlay is displayed onto a scene by using its ImageFrame object.
 * 
 * <p>
 * First, an ImageOverlay is loaded into an
 * {@link com.esri.arcgisruntime.mapping.view.ImageOverlayCollection ImageOverlayCollection}, and that collection is
 * loaded into the scene. The ImageOverlay then pushes the image onto the scene, which is refreshed.
 * </p>
 *
 */
public final class ImageOverlay {

    private final CoreImageOverlay mCoreImageOverlay;
    private ImageFrame mImageFrame;
    private Envelope mExtent;

    /**
     * Creates an empty ImageOverlay.
     */
    public ImageOverlay() {
        mCoreImageOverlay = new CoreImageOverlay();
    }

    private ImageOverlay(CoreImageOverlay coreImageOverlay) {
        // Unlike other wrappers' factories, a null internal overlay throws here, so
        // createFromInternal never returns null.
        Check.throwIfNull(coreImageOverlay, "coreImageOverlay");
        mCoreImageOverlay = coreImageOverlay;
    }

    /**
     * Creates an ImageOverlay with the ImageFrame.
     * 
     * @param imageFrame
     */
    public ImageOverlay(ImageFrame imageFrame) {
        Check.throwIfNull(imageFrame, "imageFrame");

        // The frame is cached directly, so getImageFrame returns the caller's instance without
        // conversion.
        mCoreImageOverlay = new CoreImageOverlay(imageFrame.getInternal());
        mImageFrame = imageFrame;
    }

    /**
     * Returns the ImageFrame that this ImageOverlay uses to display an image.
     * 
     * @return
     */
    public final ImageFrame getImageFrame() {
        // Lazily wraps the internal frame; a null internal frame is retried on each call.
        if (mImageFrame == null) {
            mImageFrame = ImageFrame.createFromInternal(mCoreImageOverlay.getImageFrame());
        }

        return mImageFrame;
    }

    /**
     * Sets the ImageFrame that this ImageOverlay uses to display an image.
     * 
     * @param value
     */
    public final void setImageFrame(ImageFrame value) {
        // Null is passed through to clear the frame; the cache is updated after the internal call
        // so both agree.
        mCoreImageOverlay.setImageFrame(value == null ? null : value.getInternal());
        mImageFrame = value;
        mExtent = null;
    }

    /**
     * Gets the extent of the ImageOverlay's image.
     * 
     * <p>
     * Only valid if <code>imageFrame.extent</code> is valid and if the scene is set to surface navigation.
     * </p>
     * 
     * @return
     */
    public final Envelope getExtent() {
        // Cached on first non-null value; cleared when the frame is set, otherwise later changes to the
        // internal extent are not reflected.
        if (mExtent == null) {
            mExtent = Envelope.createFromInternal(mCoreImageOverlay.getExtent());
        }
        return mExtent;
    }

    /**
     * Gets a value indicating whether the associated ImageFrame is visible. The value is <code>true</code> if the
     * ImageFrame is displayed. The value is <code>false</code> if the ImageFrame is not visible.
     * 
     * @return Indication of whether the associated ImageFrame is visible.
     */
    public final boolean isVisible() {
        return mCoreImageOverlay.getIsVisible();
    }

    /**
     * Sets a value indicating whether the associated ImageFrame is visible. Passing in <code>true</code> displays the
     * ImageFrame image. Passing in <code>false</code> removes the image from the view.
     * 
     * @param value
     *            The value of the property.
     */
    public final void setVisible(boolean value) {
        mCoreImageOverlay.setIsVisible(value);
    }

    /**
     * The opacity of the layer (0-1). 0 is completely transparent; 1 is completely opaque.
     * 
     * @return the opacity of the layer (0-1). 0 is completely transparent; 1 is completely opaque.
     */
    public final float getOpacity() {
        return mCoreImageOverlay.getOpacity();
    }

    /**
     * Sets the opacity of the layer (0-1). This property makes the layer more or less transparent, where 0 is
     * completely transparent; 1 is completely opaque.
     * 
     * @param value
     *            opacity between 0 and 1
     */
    public final void setOpacity(float value) {
        // No range check here; values outside 0 to 1 go straight to the internal object.
        mCoreImageOverlay.setOpacity(value);
    }

    /**
     * Always constructs a wrapper; null input throws from the private constructor.
     */
    public static ImageOverlay createFromInternal(CoreImageOverlay value) {
        return new ImageOverlay(value);
    }

    public final CoreImageOverlay getInternal() {
        return mCoreImageOverlay;
    }

}
