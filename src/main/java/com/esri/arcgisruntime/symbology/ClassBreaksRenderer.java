package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.internal.jni.CoreClassBreaksRenderer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.mapping.view.Graphic;

import java.util.List;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreClassBreak;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.io.JsonSerializable;
import java.util.Collections;
import java.util.Map;

/**
 * A renderer that classifies features according to defined class breaks.
 * <p>
 *   Applications should construct the renderer using one of the overloaded constructors, then
 *   specify the desired symbology through the various {@link ClassBreak} objects passed to the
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
    private ListImpl<ClassBreak> mClassBreaks;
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
    public ClassBreaksRenderer(String fieldName, Iterable<ClassBreak> classBreaks) {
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
    public final List<ClassBreak> getClassBreaks() {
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
    private void setClassBreaks(Iterable<ClassBreak> classBreaks) {
        if (classBreaks == null) {
            throw new IllegalArgumentException(String.format("Parameter %s must not be null", "classBreaks"));
        }

        // Goes through getClassBreaks so the cached list is created and every add uses that same
        // wrapper.
        List<ClassBreak> list = getClassBreaks();
        for (ClassBreak classBreak : classBreaks) {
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
     * {@link NormalizationType#BY_PERCENT_OF_TOTAL}.
     */
    public final double getNormalizationTotal() {
        return mCoreClassBreaksRenderer.getNormalizationTotal();
    }

    /**
     * Sets the total value used to normalize attribute values before classifying features.
     *
     * @param normalizationTotal the total value to normalize the attribute values. This is applicable
     *                           if normalizationType is {@link NormalizationType#BY_PERCENT_OF_TOTAL}.
     */
    public final void setNormalizationTotal(double normalizationTotal) {
        mCoreClassBreaksRenderer.setNormalizationTotal(normalizationTotal);
    }

    /**
     * Gets the method by which attribute values should be normalized before classifying the features.
     *
     * @return the normalization type defined in {@link NormalizationType}.
     */
    public final NormalizationType getNormalizationType() {
        // Converted on every call with no caching, so this always reflects the current core value.
        return CoreTypeConverterUtil.convertToPublic(mCoreClassBreaksRenderer.getNormalizationType());
    }


    /**
     * Sets the method by which attribute values should be normalized before classifying the features.
     *
     * @param type the normalization type
     */
    public final void setNormalizationType(NormalizationType type) {
        mCoreClassBreaksRenderer.setNormalizationType(CoreTypeConverterUtil.convertToInternal(type));
    }

    /**
     * Gets the classification method used by the renderer.
     *
     * @return the defined classification method
     */
    public final RendererClassificationMethod getRendererClassificationMethod() {
        return CoreTypeConverterUtil.convertToPublic(mCoreClassBreaksRenderer.getClassificationMethod());
    }

    // A convenience method for internal use
    @Override
    public final CoreClassBreaksRenderer getInternal() {
        // Returns the live core object. Changes made through it bypass the cached wrapper fields,
        // which can then differ from the core state.
        return mCoreClassBreaksRenderer;
    }

    /**
     *
     * A class that defines a range for drawing graphics.
     * <p>
     *   This class allows one to define a range of values
     *   that will be associated with a {@link Symbol}.
     * </p>
     *
     */
    public static final class ClassBreak implements JsonSerializable {

        /**
         * Wrappers built by the cache callback pass false, because the cache itself stores them and
         * registering again is not needed.
         */
        private static final WeakRefWrapperCache.CreateWrapperCallback<CoreClassBreak, ClassBreak> WRAPPER_CALLBACK =
                coreClassBreak -> new ClassBreak(coreClassBreak, false);

        /**
         * Keyed by core class break. Public constructors register their new wrapper here so that a
         * later createFromInternal for the same core object can return it.
         */
        private static final WeakRefWrapperCache<CoreClassBreak, ClassBreak> WRAPPER_CACHE =
                new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

        /**
         * Create a ClassBreak from a Core implementation.
         *
         * @param coreClassBreak core implementation of ClassBreak object
         */
        public static ClassBreak createFromInternal(CoreClassBreak coreClassBreak) {
            // A null core gives null. Otherwise the cache supplies the registered wrapper or builds
            // one through WRAPPER_CALLBACK.
            if (coreClassBreak != null) {
                return WRAPPER_CACHE.getWrapper(coreClassBreak);
            } else {
                return null;
            }
        }
        private final CoreClassBreak mCoreClassBreak;

        private List<Symbol> mAlternateSymbols;

        private Map<String, Object> mUnknownJson;


        private Map<String, Object> mUnsupportedJson;

        private Symbol mSymbol;

        /**
         * Creates an instance of {@code ClassBreak}.
         *
         */
        public ClassBreak() {
            // Passes true so this new wrapper is registered with the cache.
            this(new CoreClassBreak(), true);
        }

        /**
         * Creates an instance of {@code ClassBreak}.
         *
         * @param label       the label (description) for the class (used in the legend)
         * @param description the description
         * @param minValue    the lowest value for the class break
         * @param maxValue    the highest value for the class break
         * @param symbol      the symbol for the class break
         *
         */
        public ClassBreak(String label, String description, double minValue,
                          double maxValue, Symbol symbol) {
            // A null symbol is passed to the core as null. mSymbol is set after this(...) so getSymbol
            // returns the caller's instance without conversion.
            this(new CoreClassBreak(label, description, minValue, maxValue, symbol != null ? symbol.getInternal() : null), true);
            mSymbol = symbol;
        }

        /**
         * registerWithCache is true only for objects built by the public constructors, and false for
         * ones built by the cache callback.
         */
        private ClassBreak(CoreClassBreak coreClassBreak, boolean registerWithCache) {
            mCoreClassBreak = coreClassBreak;
            if (registerWithCache) {
                WRAPPER_CACHE.addWrapper(this, coreClassBreak);
            }
        }

        /**
         * Creates an instance of {@code ClassBreak}.
         *
         * @param label            the label (description) for the class (used in the legend)
         * @param description      the description
         * @param minValue         the lowest value for the class break
         * @param maxValue         the highest value for the class break
         * @param symbol           the symbol for the class break
         * @param alternateSymbols additional symbols for the class break (in addition to the primary symbol)
         *
         */
        public ClassBreak(String label, String description, double minValue,
                          double maxValue, Symbol symbol, Iterable<Symbol> alternateSymbols) {
            // The core object is built in a static helper because the arguments must be converted
            // before this(...), which has to be the first statement.
            this(createCore(label, description, minValue, maxValue, symbol, alternateSymbols), true);
            mSymbol = symbol;
        }

        private static CoreClassBreak createCore(String label, String description, double minValue,
                                                 double maxValue, Symbol symbol, Iterable<Symbol> alternateSymbols) {
            // A null alternateSymbols reaches the core as null, not as an empty array.
            return new CoreClassBreak(label, description, minValue, maxValue,
                    symbol == null ? null : symbol.getInternal(),
                    alternateSymbols == null ? null : CoreCollectionTypeConverterUtil.convertToInternalArray(alternateSymbols, Symbol.class));
        }

        /**
         * Converts the input JSON string to a {@link ClassBreak}.
         *
         * @param jsonString the JSON string representing the class break
         * @return class break
         */
        public static ClassBreak fromJson(String jsonString) {
            // Null or empty JSON is rejected before parsing. If the core parse gives null,
            // createFromInternal returns null.
            Check.throwIfNullOrEmpty(jsonString, "json");
            return ClassBreak.createFromInternal(CoreClassBreak.fromJSON(jsonString));
        }

        /**
         * The optional list of alternate symbols used to symbolize this class.
         *
         * @return the alternate symbols object
         */
        public final List<Symbol> getAlternateSymbols() {
            if (mAlternateSymbols == null) {
                // Wrapped once. Later calls return the same list instance.
                mAlternateSymbols = new ListImpl<>(mCoreClassBreak.getAlternateSymbols());
            }

            return mAlternateSymbols;
        }

        /**
         * Returns a JSON representation of the {@link ClassBreak}.
         *
         * @return the JSON representation of the class break
         */
        @Override
        public final String toJson() {
            return mCoreClassBreak.toJSON();
        }

        /**
         * Gets the properties from the JSON that are unknown.
         *
         * @return an unmodifiable map of the unknown JSON properties
         */

        @Override
        public final Map<String, Object> getUnknownJson() {
            if (mUnknownJson == null) {
                // Wrapped read-only and cached on first call, so callers cannot edit these properties
                // through this map.
                mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreClassBreak.getUnknownJSON()));
            }

            return mUnknownJson;
        }

        /**
         * Gets the properties from the JSON that are not supported.
         *
         * @return an unmodifiable map of the unsupported JSON properties
         */
        @Override
        public final Map<String, Object> getUnsupportedJson() {
            if (mUnsupportedJson == null) {
                mUnsupportedJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreClassBreak.getUnsupportedJSON()));
            }

            return mUnsupportedJson;
        }

        /**
         * Gets the lowest value for the class break.
         * @return  the lowest value for the class break
         */
        public final double getMinValue() {
            return mCoreClassBreak.getMinValue();
        }

        /**
         * Sets the lowest value for the class break.
         * @param minValue the lowest value for the class break
         */
        public final void setMinValue(double minValue) {
            // No check against the max value here. A min larger than the max is passed to the core as
            // given.
            mCoreClassBreak.setMinValue(minValue);
        }

        /**
         * Gets the highest value for the class break.
         * @return the highest value for the class break
         */
        public final double getMaxValue() {
            return mCoreClassBreak.getMaxValue();
        }

        /**
         * Sets the highest value for the class break.
         * @param maxValue the highest value for the class break
         */
        public final void setMaxValue(double maxValue) {
            mCoreClassBreak.setMaxValue(maxValue);
        }

        /**
         * Describes the class break.
         * @return a short description
         */
        public final String getDescription() {
            return mCoreClassBreak.getDescription();
        }

        /**
         * Sets a short description that describes the class break.
         * @param description the description of the class break
         */
        public final void setDescription(String description) {
            mCoreClassBreak.setDescription(description);
        }

        /**
         * Labels the class breaks.
         * @return the label (description) for the class, used in the legend
         */
        public final String getLabel() {
            return mCoreClassBreak.getLabel();
        }

        /**
         * Sets a label that describes the legend item.
         * @param label the label (description) for the class
         */
        public final void setLabel(String label) {
            mCoreClassBreak.setLabel(label);
        }

        /**
         * Represents the symbol that will be drawn on features that match this class break.
         *
         * @return the symbol object for the class
         */
        public final Symbol getSymbol() {
            if (mSymbol == null) {
                // Constructors and setSymbol fill mSymbol directly, so conversion only happens for
                // wrappers built from an existing core object.
                mSymbol = CoreTypeConverterUtil.convertToPublic(mCoreClassBreak.getSymbol());
            }
            return mSymbol;
        }

        /**
         * Sets a new {@link Symbol} on the class break.
         *
         * @param symbol the symbol for the class break
         */
        public final void setSymbol(Symbol symbol) {
            // Null clears the symbol on the core and in the cache.
            mCoreClassBreak.setSymbol(symbol != null ? symbol.getInternal() : null);
            mSymbol = symbol;
        }

        // A convenience method for internal use
        public final CoreClassBreak getInternal() {
            // Edits made through the core object bypass mSymbol and the other cached wrappers.
            return mCoreClassBreak;
        }
    }

    /**
     * Different normalization methods available to pre-process the data
     *
     */
    public enum NormalizationType {
      /**
       * The renderer will use an input field to normalize the attribute values before classification.
       */
      BY_FIELD,
      /**
       * The natural logarithm of the attribute value will be used before classification.
       */
      BY_LOG,
      /**
       * The renderer will determine the percentage of the total attribute value that the particular attribute value
       * represents.
       */
      BY_PERCENT_OF_TOTAL,
      /**
       * The feature's attribute value will be used directly without any pre-processing.
       */
      NONE
    }

    /**
     * Different methods for symbolizing class breaks.
     *
     */
    public enum RendererClassificationMethod {

        /**
         * Automatically calculates the break values.
         * The range(s) per break is configured based on user input.
         */
        DEFINED_INTERVAL,

        /**
         * Automatically calculates the break values.
         * The range of each break is equal.
         */
        EQUAL_INTERVAL,

        /**
         * Automatically calculates the break values.
         * Each break range has a constant multiplier
         * between the class sizes.
         */
        GEOMETRICAL_INTERVAL,

        /**
         * Automatically calculates the break values.
         * Class breaks are calculated through an algorithm
         * that determines groups of similar values, and
         * maximizes the differences between classes.
         */
        NATURAL_BREAKS,

        /**
         * Automatically calculates the break values.
         * Splits features by the range of attribute
         * values using equal break fractions.
         */
        QUANTILE,

        /**
         * Automatically calculates the break values.
         * The number of standard deviations per interval
         * is configured based on user input.
         */
        STANDARD_DEVIATION,

        /**
         * Class breaks are determined manually and modified on the layer.
         */
        MANUAL
    }
}
