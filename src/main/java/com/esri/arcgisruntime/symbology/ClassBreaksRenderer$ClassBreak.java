package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache.CreateWrapperCallback;
import com.esri.arcgisruntime.internal.jni.CoreClassBreak;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 *
 * A class that defines a range for drawing graphics.
 * <p>
 *   This class allows one to define a range of values
 *   that will be associated with a {@link Symbol}.
 * </p>
 *
 */
public final class ClassBreaksRenderer$ClassBreak implements JsonSerializable {

    /**
     * Wrappers built by the cache callback pass false, because the cache itself stores them and
     * registering again is not needed.
     */
    private static final WeakRefWrapperCache.CreateWrapperCallback<CoreClassBreak, ClassBreaksRenderer$ClassBreak> WRAPPER_CALLBACK =
            coreClassBreak -> new ClassBreaksRenderer$ClassBreak(coreClassBreak, false);

    /**
     * Keyed by core class break. Public constructors register their new wrapper here so that a
     * later createFromInternal for the same core object can return it.
     */
    private static final WeakRefWrapperCache<CoreClassBreak, ClassBreaksRenderer$ClassBreak> WRAPPER_CACHE =
            new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

    /**
     * Create a ClassBreak from a Core implementation.
     *
     * @param coreClassBreak core implementation of ClassBreak object
     */
    public static ClassBreaksRenderer$ClassBreak createFromInternal(CoreClassBreak coreClassBreak) {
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
    public ClassBreaksRenderer$ClassBreak() {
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
    public ClassBreaksRenderer$ClassBreak(String label, String description, double minValue,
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
    private ClassBreaksRenderer$ClassBreak(CoreClassBreak coreClassBreak, boolean registerWithCache) {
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
    public ClassBreaksRenderer$ClassBreak(String label, String description, double minValue,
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
     * Converts the input JSON string to a {@link ClassBreaksRenderer$ClassBreak}.
     *
     * @param jsonString the JSON string representing the class break
     * @return class break
     */
    public static ClassBreaksRenderer$ClassBreak fromJson(String jsonString) {
        // Null or empty JSON is rejected before parsing. If the core parse gives null,
        // createFromInternal returns null.
        Check.throwIfNullOrEmpty(jsonString, "json");
        return ClassBreaksRenderer$ClassBreak.createFromInternal(CoreClassBreak.fromJSON(jsonString));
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
     * Returns a JSON representation of the {@link ClassBreaksRenderer$ClassBreak}.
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
