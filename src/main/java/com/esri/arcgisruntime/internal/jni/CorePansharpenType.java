package com.esri.arcgisruntime.internal.jni;

/**
 * The pansharpening method to use.
 */
public enum CorePansharpenType
{
    /**
     * -1 is a sentinel outside the 0-based range used by the real methods.
     */
    NONE (-1),
    /**
     * The intensity-hue-saturation method (IHS).
     * On RGB based objects fuses a raw object with a grayscale object while limiting the color effect of the red band.
     * For each three selected bands of the image to be sharpened, the method takes, for example, the red, green, and blue input object bands and transforms them into intensity or value (I), hue (H), and saturation (S) components.
     * The method replaces the value or intensity component with the overwhelmingly different data from a panchromatic raster object.
     * An inverse transform is performed on the replaced I' component and the original H and S components to produce a high spatial resolution pansharpened object.
     * This image has a pixel size equal to the panchromatic raster object, along with the three color components. However, only three bands at a time can be sharpened at a time.
     * This method should be used only with RGB data/objects as it is defined for color primaries.
     */
    IHS (0),
    /**
     * It produces an object which is spectrally most similar to the input 3 or 4 red, green, blue (NIR)
     * bands and almost identical to the input red, green, blue panchromatic (RGBP) images
     */
    BROVEY (1),
    /**
	 * The local mean and variance matching method.
	 * This method is histogram based.
     * It closely resembles the characteristics of pan sharpening while preserving the spectral characteristics of the multispectral channels.
	 * Apart from the multispectral bands to be sharpened, you need the same geographical extent for the panchromatic band, which must have a higher resolution.
     */
    MEAN (2),
    /**
     * The edge-enhancement method.
     * Exactly three bands of the image are processed in this method. After the Fourier-to-frequency domain transformation, this method applies a kernel to the three multispectral bands and adds the result to the panchromatic object.
     */
    ESRI (3),
    /**
     * The Gram-Schmidt method. A general-purpose pan-sharpening method.
     * Apply Gram-Schmidt orthogonal transformation to remove the interband correlation. After Gram-Schmidt orthogonal transformation, the first band is produced by averaging all multispectral bands, as followed as any remaining number of Gram-Schmidt orthogonal bands. The first band is then replaced by the panchromatic image.
     * The Gram-Schmidt method generally yields a good blend of spectral richness and spatial appearance
     */
    GRAMSCHMIDT (4);

    /**
     * The integer exchanged with native code; each constant has its own value, so fromValue
     * matches at most one.
     */
    private final int mValue;

    private CorePansharpenType(int value)
    {
        mValue = value;
    }

    /**
     * A linear scan over six constants; an unknown integer throws rather than returning null, so
     * new native values need a matching constant here.
     */
    public static CorePansharpenType fromValue(int value)
    {
        CorePansharpenType result = null;
        for(CorePansharpenType e : CorePansharpenType.values())
        {
            if(value == e.mValue)
            {
                result = e;
                break;
            }
        }

        if(result == null)
        {
            throw new UnsupportedOperationException("Value " + value + " not found in CorePansharpenType.values()");
        }

        return result;
    }

    /**
     * The inverse of fromValue: for example, GRAMSCHMIDT gives 4 and fromValue(4) gives
     * GRAMSCHMIDT.
     */
    public final int getValue()
    {
        return mValue;
    }
}
