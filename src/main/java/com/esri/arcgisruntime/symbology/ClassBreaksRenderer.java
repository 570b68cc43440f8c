package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.internal.jni.CoreClassBreaksRenderer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.mapping.view.Graphic;

import java.util.List;

/**
 * A renderer that classifies features according to defined class breaks.
 * <p>
 *   Applications should construct the renderer using one of the overloaded constructors, then
 *   specify the desired symbology through the various {@link ClassBreaksRenderer$ClassBreak} objects passed to the
 *   constructor.  Alternatively, one can default create the renderer and then modify its properties
 *   to customize the renderer.
 * </p>
 */
public final class ClassBreaksRenderer extends Renderer {

    /**
     * Wraps an existing core renderer. A null core gives null, and each call builds a new wrapper,
     * so two calls with the same core object return different Java instances.
     */
    public static ClassBreaksRenderer createFromInternal(CoreClassBreaksRenderer renderer) {
        if (renderer != null) {
            return new ClassBreaksRenderer(renderer);
        } else {
            return null;
        }
    }

    /**
     * The core renderer holds the real state. The other fields only cache public wrappers, built
     * on first read or kept from the last setter call.
     */
    private final CoreClassBreaksRenderer mCoreClassBreaksRenderer;
    private Symbol mBackgroundFillSymbol;
    private ListImpl<ClassBreaksRenderer$ClassBreak> mClassBreaks;
    private Symbol mDefaultSymbol;

    /**
     * Creates an instance of the class breaks renderer.
     * <p>
     *   This class breaks renderer constructor does not take any class
     *   breaks.  To create a class breaks renderer with defined class breaks, the
     *   {@link #ClassBreaksRenderer(String, Iterable)} constructor must be used.
     * </p>
     */
    public ClassBreaksRenderer() {
        // Starts from an empty core renderer. Class breaks can still be added later through the
        // list returned by getClassBreaks.
        this(new CoreClassBreaksRenderer());
    }

    /**
     * Creates an instance of the class breaks renderer.
     *
     * @param fieldName the field name used for the class breaks renderer
     * @param classBreaks a list of defined class breaks
     * @throws IllegalArgumentException when classBreaks is {@code null}
     */
    public ClassBreaksRenderer(String fieldName, Iterable<ClassBreaksRenderer$ClassBreak> classBreaks) {
        // this(...) must run first so mCoreClassBreaksRenderer is assigned before setClassBreaks
        // reaches getClassBreaks. If classBreaks is null, the exception comes after the core
        // renderer and field name already exist.
        this(new CoreClassBreaksRenderer());
        setFieldName(fieldName);
        setClassBreaks(classBreaks);
    }

    private ClassBreaksRenderer(CoreClassBreaksRenderer coreClassBreaksRenderer) {
        super(coreClassBreaksRenderer);
        mCoreClassBreaksRenderer = coreClassBreaksRenderer;
    }

    /**
     * Gets the fill symbol used to draw the background of the polygon,
     * if the background does not have a specific class break.
     *
     * @return the background fill symbol
     */
    public final Symbol getBackgroundFillSymbol() {
        // Lazy cache. If the conversion yields null, the field stays null and the core object is
        // asked again on the next call.
        if (mBackgroundFillSymbol == null) {
            mBackgroundFillSymbol = CoreTypeConverterUtil.convertToPublic(mCoreClassBreaksRenderer.getBackgroundFillSymbol());
        }

        return mBackgroundFillSymbol;
    }

    /**
     * Sets the symbol used to draw the polygon's background when the background
     * does not match a defined class.
     *
     * @param backgroundFillSymbol the symbol used on features that do not fall
     *                               within any of the defined class breaks.
     * @throws IllegalArgumentException when backgroundFillSymbol is {@code null}
     *
     */
    public final void setBackgroundFillSymbol(Symbol backgroundFillSymbol) {
        // Null is rejected before anything changes, so a failed call leaves both the core renderer
        // and the cached symbol as they were.
        Check.throwIfNull(backgroundFillSymbol, "backgroundFillSymbol");
        // The core is updated before the cache, so the cache only changes if the core call
        // returned normally.
        mCoreClassBreaksRenderer.setBackgroundFillSymbol(backgroundFillSymbol.getInternal());
        mBackgroundFillSymbol = backgroundFillSymbol;
    }

    /**
     * Gets the symbol for the provided {@code feature} based on this renderer's class breaks.
     *
     * @param feature the feature to symbolize
     * @return the feature's symbol
     * @throws IllegalArgumentException when feature is {@code null}
     *
     */
    @Override
    public final Symbol getSymbol(Feature feature) {
        // Checked here so a null feature raises IllegalArgumentException instead of failing on
        // feature.getInternal().
        Check.throwIfNull(feature, "feature");

        return CoreTypeConverterUtil.convertToPublic(mCoreClassBreaksRenderer.getSymbolForFeature(feature.getInternal()));
    }

    /**
     * Gets the symbol for the provided {@code graphic} based on this renderer's class breaks.
     *
     * @param graphic the graphic to symbolize
     * @return the graphic's symbol
     * @throws IllegalArgumentException when graphic is {@code null}
     *
     */
    @Override
    public final Symbol getSymbol(Graphic graphic) {
        Check.throwIfNull(graphic, "graphic");

        return CoreTypeConverterUtil.convertToPublic(mCoreClassBreaksRenderer.getSymbolForGraphic(graphic.getInternal()));
    }

    /**
     * The class breaks used by the renderer.
     *
     * @return a readable and writable list of class breaks
     *
     */
    public final List<ClassBreaksRenderer$ClassBreak> getClassBreaks() {
        // Built once. Every call returns the same list instance, so all reads and edits share one
        // wrapper.
        if (mClassBreaks == null) {
            mClassBreaks = new ListImpl<>(mCoreClassBreaksRenderer.getClassBreaks());
        }

        return mClassBreaks;
    }

    /**
     * Appends and never replaces: breaks already in the list stay. Only the iterable itself is
     * null-checked, not its elements.
     */
    private void setClassBreaks(Iterable<ClassBreaksRenderer$ClassBreak> classBreaks) {
        if (classBreaks == null) {
            throw new IllegalArgumentException(String.format("Parameter %s must not be null", "classBreaks"));
        }

        // Goes through getClassBreaks so the cached list is created and every add uses that same
        // wrapper.
        List<ClassBreaksRenderer$ClassBreak> list = getClassBreaks();
        for (ClassBreaksRenderer$ClassBreak classBreak : classBreaks) {
            list.add(classBreak);
        }
    }

    /**
     * Gets the default label that describes all of the features not already described by the defined class breaks.
     *
     * @return the default label
     */
    public final String getDefaultLabel() {
        return mCoreClassBreaksRenderer.getDefaultLabel();
    }

    /**
     * Sets the default label that describes all of the features not already described by the defined class breaks.
     *
     * @param defaultLabel the default label to set on the renderer
     */
    public final void setDefaultLabel(String defaultLabel) {
        // No null check. The value is passed to the core renderer as is.
        mCoreClassBreaksRenderer.setDefaultLabel(defaultLabel);
    }

    /**
     * Gets the default symbol. This symbol will be used for any feature not already
     * described by a defined class break.
     *
     * @return the default symbol object
     */
    public final Symbol getDefaultSymbol() {
        // setDefaultSymbol(null) also clears this cache, so the next read re-reads the core value.
        if (mDefaultSymbol == null) {
            mDefaultSymbol = CoreTypeConverterUtil.convertToPublic(mCoreClassBreaksRenderer.getDefaultSymbol());
        }

        return mDefaultSymbol;
    }

    /**
     * Sets the default symbol. This symbol will be used for any feature not already
     * described by a defined class break.
     *
     * @param defaultSymbol the default symbol to use for any unclassified features
     *                      (null is allowed to remove the default symbol).
     */
    public final void setDefaultSymbol(Symbol defaultSymbol) {
        // Unlike the background fill symbol, null is accepted here and removes the default symbol.
        mDefaultSymbol = defaultSymbol;
        mCoreClassBreaksRenderer.setDefaultSymbol(defaultSymbol == null ? null : defaultSymbol.getInternal());
    }

    /**
     * Gets the field or arcade expression used to create class breaks.
     *
     * @return the field name
     *
     */
    public final String getFieldName() {
        return mCoreClassBreaksRenderer.getFieldName();
    }

    /**
     * Sets the field or arcade expression used to create class breaks.
     * @param fieldName the field name
     *
     */
    public final void setFieldName(String fieldName) {
        mCoreClassBreaksRenderer.setFieldName(fieldName);
    }

    /**
     * Minimum value used in conjunction with the classification method.
     *
     * @return the minimum value
     *
     */
    public final double getMinValue() {
        return mCoreClassBreaksRenderer.getMinValue();
    }

    /**
     * Set the minimum value used in conjunction with the classification method.
     * @param minValue the minimum value
     *
     */
    public final void setMinValue(double minValue) {
        mCoreClassBreaksRenderer.setMinValue(minValue);
    }

    /**
     * Gets the field name used to normalize attribute values before classifying features.
     *
     * @return the name of the field to be normalized
     */
    public final String getNormalizationField() {
        return mCoreClassBreaksRenderer.getNormalizationField();
    }

    /**
     * Sets the field name used to normalize attribute values before classifying features.
     *
     * @param normalizationField the name of the field (from the layer that will be rendered) that will be used
     *                           to normalize the attribute values.
     */
    public final void setNormalizationField(String normalizationField) {
        mCoreClassBreaksRenderer.setNormalizationField(normalizationField);
    }

    /**
     * Gets the total value to normalize attribute values before classifying features.
     *
     * @return the total value for the normalization when normalizationType is
     * {@link ClassBreaksRenderer$NormalizationType#BY_PERCENT_OF_TOTAL}.
     */
    public final double getNormalizationTotal() {
        return mCoreClassBreaksRenderer.getNormalizationTotal();
    }

    /**
     * Sets the total value used to normalize attribute values before classifying features.
     *
     * @param normalizationTotal the total value to normalize the attribute values. This is applicable
     *                           if normalizationType is {@link ClassBreaksRenderer$NormalizationType#BY_PERCENT_OF_TOTAL}.
     */
    public final void setNormalizationTotal(double normalizationTotal) {
        mCoreClassBreaksRenderer.setNormalizationTotal(normalizationTotal);
    }

    /**
     * Gets the method by which attribute values should be normalized before classifying the features.
     *
     * @return the normalization type defined in {@link ClassBreaksRenderer$NormalizationType}.
     */
    public final ClassBreaksRenderer$NormalizationType getNormalizationType() {
        // Converted on every call with no caching, so this always reflects the current core value.
        return CoreTypeConverterUtil.convertToPublic(mCoreClassBreaksRenderer.getNormalizationType());
    }


    /**
     * Sets the method by which attribute values should be normalized before classifying the features.
     *
     * @param type the normalization type
     */
    public final void setNormalizationType(ClassBreaksRenderer$NormalizationType type) {
        mCoreClassBreaksRenderer.setNormalizationType(CoreTypeConverterUtil.convertToInternal(type));
    }

    /**
     * Gets the classification method used by the renderer.
     *
     * @return the defined classification method
     */
    public final ClassBreaksRenderer$RendererClassificationMethod getRendererClassificationMethod() {
        return CoreTypeConverterUtil.convertToPublic(mCoreClassBreaksRenderer.getClassificationMethod());
    }

    // A convenience method for internal use
    @Override
    public final CoreClassBreaksRenderer getInternal() {
        // Returns the live core object. Changes made through it bypass the cached wrapper fields,
        // which can then differ from the core state.
        return mCoreClassBreaksRenderer;
    }
}
