package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreStretchRenderer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;

import java.util.List;

/**
 * Represents a renderer that performs a stretch on raster data, optionally using a color ramp.
 */
public final class StretchRenderer extends BaseStretchRenderer {

    private final CoreStretchRenderer mCoreStretchRenderer;

    /**
     * Kept as passed in, which may be null, so the getter returns the caller's instance without a
     * native call.
     */
    private final ColorRamp mColorRamp;

    /**
     * Creates a StretchRenderer.
     *
     * @param stretchParameters A {@link StretchParameters} that specifies the type of stretch and corresponding
     *                          parameters.
     * @param gammas            A list of gamma values used to specify gamma correction.
     * @param useGammaStretch   whether the gamma values are used to adjust the output
     * @param colorRamp         the color ramp to use; may be null
     */
    public StretchRenderer(StretchParameters stretchParameters, List<Double> gammas, boolean useGammaStretch,
            ColorRamp colorRamp) {
        // The core renderer is built and checked before the superclass is set up, because super
        // must be the first call.
        this(createCore(stretchParameters, gammas, useGammaStretch, colorRamp), stretchParameters, colorRamp);
    }

    /**
     * Constructs a StretchRenderer with the given core object
     *
     * @param coreStretchRenderer core object to use
     * @param stretchParameters   A {@link StretchParameters} that specifies the type of stretch and corresponding
     *                            parameters.
     * @param colorRamp           the color ramp of this renderer
     */
    private StretchRenderer(CoreStretchRenderer coreStretchRenderer, StretchParameters stretchParameters,
            ColorRamp colorRamp) {
        // The superclass keeps the stretch parameters; this class keeps only the core renderer and
        // color ramp.
        super(coreStretchRenderer, stretchParameters);

        mCoreStretchRenderer = coreStretchRenderer;

        mColorRamp = colorRamp;
    }

    /**
     * Creates the core StretchRenderer.
     *
     * @param stretchParameters A {@link StretchParameters} that specifies the type of stretch and corresponding
     *                          parameters.
     * @param gammas            A list of gamma values used to specify gamma correction.
     * @param useGammaStretch   whether the gamma values are used to adjust the output
     * @param colorRamp         the color ramp to use; may be null
     * @return the newly created CoreStretchRenderer
     */
    private static CoreStretchRenderer createCore(
            StretchParameters stretchParameters, List<Double> gammas, boolean useGammaStretch,
            ColorRamp colorRamp) {

        // Only the stretch parameters are required; the gammas list is converted as given, and a
        // null ramp becomes a null core ramp.
        Check.throwIfNull(stretchParameters, "stretchParameters");

        return new CoreStretchRenderer(
                stretchParameters.getInternal(),
                CoreCollectionTypeConverterUtil.convertToInternal(gammas, Double.class), useGammaStretch,
                (colorRamp == null) ? null : colorRamp.getInternal());
    }

    /**
     * Returns the color ramp of this renderer.
     *
     * @return the color ramp of this renderer; may be null
     */
    public final ColorRamp getColorRamp() {
        return mColorRamp;
    }

    /**
     * Returns the CoreStretchRenderer internal to this StretchRenderer.
     *
     * @return the CoreStretchRenderer internal to this StretchRenderer
     */
    @Override
    public final CoreStretchRenderer getInternal() {
        return mCoreStretchRenderer;
    }
}
