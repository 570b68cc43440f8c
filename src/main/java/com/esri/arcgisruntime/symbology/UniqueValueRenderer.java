package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.internal.jni.CoreUniqueValueRenderer;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.ListenableListImpl;
import com.esri.arcgisruntime.mapping.view.Graphic;

import java.util.List;

import static com.esri.arcgisruntime.internal.util.Check.throwIfNull;
import static com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil.convertToPublic;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreUniqueValue;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.io.JsonSerializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import static com.esri.arcgisruntime.internal.util.Check.throwIfNullOrEmpty;
import static com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil.convertToInternal;
import static com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil.convertToInternalArray;

/**
 * A renderer that can render symbols differently based on common values in a feature attribute.
 */
public final class UniqueValueRenderer extends Renderer {

  /**
   * The renderer's state lives in this core object; the fields below are lazily built public views
   * over it.
   */
  private final CoreUniqueValueRenderer mCoreUniqueValueRenderer;
  private ListImpl<String> mFieldNames;
  private ListImpl<UniqueValue> mUniqueValues;
  /**
   * Cached wrapper for the default symbol; setDefaultSymbol replaces it so the getter returns the
   * same object that was set.
   */
  private Symbol mDefaultSymbol;

  /**
   * Creates a Unique Value Renderer with default values.
   */
  public UniqueValueRenderer() {
    this(new CoreUniqueValueRenderer());
  }

  /**
   * Creates an Unique Value Renderer.
   *
   * @param fieldNames A list of string names for the fields used for unique value comparison
   * @param uniqueValues A list of unique values to decide what symbol to use
   * @param defaultUniqueValue A string used to label the default graphic used for features with values different from
   * those in the uniqueValues list
   * @param defaultUniqueValueSymbol A symbol assigned to features whith values different from those in the uniqueValues
   * list
   */
  public UniqueValueRenderer(Iterable<String> fieldNames, Iterable<UniqueValue> uniqueValues,
      String defaultUniqueValue, Symbol defaultUniqueValueSymbol) {

    this(create(fieldNames, uniqueValues, defaultUniqueValue, defaultUniqueValueSymbol));
  }

  private UniqueValueRenderer(CoreUniqueValueRenderer coreUniqueValueRenderer) {
    super(coreUniqueValueRenderer);
    mCoreUniqueValueRenderer = coreUniqueValueRenderer;

  }

  /**
   * Builds and fills the core renderer before the wrapper exists; a null fieldNames or
   * uniqueValues leaves that list empty instead of failing.
   */
  private static CoreUniqueValueRenderer create(Iterable<String> fieldNames,
      Iterable<UniqueValue> uniqueValues, String defaultUniqueValue,
      Symbol defaultUniqueValueSymbol) {
    CoreUniqueValueRenderer coreUniqueValueRenderer = new CoreUniqueValueRenderer();

    // The list views write through to the core's own lists, so adding here fills the renderer
    // itself, with no separate copy to sync.
    final ListenableListImpl<String> internalFieldNames = new ListenableListImpl<>(
        null, coreUniqueValueRenderer.getFieldNames());
    if (fieldNames != null) {
      for (String item : fieldNames) {
        internalFieldNames.add(item);
      }
    }

    final ListenableListImpl<UniqueValue> internalUniqueValues = new ListenableListImpl<>(
        null, coreUniqueValueRenderer.getUniqueValues());
    if (uniqueValues != null) {
      for (UniqueValue item : uniqueValues) {
        internalUniqueValues.add(item);
      }
    }

    coreUniqueValueRenderer.setDefaultLabel(defaultUniqueValue);

    // A null symbol is passed through as null, clearing the default rather than throwing.
    coreUniqueValueRenderer
        .setDefaultSymbol(defaultUniqueValueSymbol == null ? null : defaultUniqueValueSymbol.getInternal());

    return coreUniqueValueRenderer;
  }

  /**
   * Creates a UniqueValueRenderer for the given internal instance.
   *
   * @param coreUniqueValueRenderer The internal instance of this renderer
   * @return A UniqueValueRenderer corresponding to the internal instance
   */
  public static UniqueValueRenderer createFromInternal(CoreUniqueValueRenderer coreUniqueValueRenderer) {
    if (coreUniqueValueRenderer != null) {
      return new UniqueValueRenderer(coreUniqueValueRenderer);
    }
    return null;
  }

  /**
   * The label used to represent the default symbol in the renderer. The default symbol is used when the value of a
   * feature does not match any of the unique values in the values list.
   *
   * @return The default label
   */
  public final String getDefaultLabel() {
    return mCoreUniqueValueRenderer.getDefaultLabel();
  }

  /**
   * Sets the label used to represent the default symbol in the renderer. The default symbol is used when the value of
   * a feature does not match any of the unique values in the values list.
   *
   * @param defaultLabel the default label
   */
  public final void setDefaultLabel(String defaultLabel) {
    mCoreUniqueValueRenderer.setDefaultLabel(defaultLabel);
  }

  /**
   * The default symbol used when the value of a feature does not match any of the unique values in the fieldValues
   * list.
   *
   * @return the default symbol
   */
  public final Symbol getDefaultSymbol() {
    // A null result is not cached, so while no default symbol exists the core is asked again on
    // every call.
    if (mDefaultSymbol == null) {
      mDefaultSymbol = convertToPublic(mCoreUniqueValueRenderer.getDefaultSymbol());
    }
    return mDefaultSymbol;
  }

  /**
   * Sets the default symbol used when the value of a feature does not match any of the unique values in the
   * fieldValues list.
   *
   * @param defaultSymbol the default symbol
   */
  public final void setDefaultSymbol(Symbol defaultSymbol) {
    // Core first, then cache, so a failure in the core call leaves the cached symbol unchanged.
    mCoreUniqueValueRenderer.setDefaultSymbol(defaultSymbol == null ? null : defaultSymbol.getInternal());
    this.mDefaultSymbol = defaultSymbol;
  }

  /**
   * The list of field names used to compare the values of the feature.
   *
   * @return the field names list
   */
  public final List<String> getFieldNames() {
    // Built once over the core list, so edits made through the returned list change the renderer's
    // field names.
    if (mFieldNames == null) {
      mFieldNames = new ListImpl<>(mCoreUniqueValueRenderer.getFieldNames());
    }
    return mFieldNames;
  }

  /**
   * The list of unique values to compare and render accordingly
   *
   * @return unique values list
   */
  public final List<UniqueValue> getUniqueValues() {
    if (mUniqueValues == null) {
      mUniqueValues = new ListImpl<>(mCoreUniqueValueRenderer.getUniqueValues());
    }
    return mUniqueValues;
  }

  /**
   * Returns a symbol for a Feature
   *
   * @param feature The feature used to retrieve a symbol
   * @return The symbol for the feature
   */
  @Override
  public final Symbol getSymbol(Feature feature) {
    // Null is rejected here, before getInternal would be called on it.
    throwIfNull(feature, "feature");
    return convertToPublic(mCoreUniqueValueRenderer.getSymbolForFeature(feature.getInternal()));
  }

  /**
   * Returns a symbol for a Graphic
   *
   * @param graphic The graphic used to retrieve a symbol
   * @return The symbol for the Graphic
   */
  @Override
  public final Symbol getSymbol(Graphic graphic) {
    throwIfNull(graphic, "graphic");
    return convertToPublic(mCoreUniqueValueRenderer.getSymbolForGraphic(graphic.getInternal()));
  }

  /**
   * A class that contains a unique value, its symbol and additional information used by the rendering. Each of these
   * represents one class of symbols that are used in the renderer to differentiate symbol assignation.
   */
  public static final class UniqueValue implements JsonSerializable {

    private final CoreUniqueValue mCoreUniqueValue;

    /**
     * Wrappers the cache creates pass false, so they do not register themselves again while already
     * being added.
     */
    private static final WeakRefWrapperCache.CreateWrapperCallback<CoreUniqueValue, UniqueValue>
        WRAPPER_CALLBACK = (CoreUniqueValue internal) -> new UniqueValue(internal, false);

    private static final WeakRefWrapperCache<CoreUniqueValue, UniqueValue> WRAPPER_CACHE =
        new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

    private ListImpl<Object> mValues;
    private Symbol mSymbol;

    private List<Symbol> mAlternateSymbols;

    private Map<String, Object> mUnknownJson;
    private Map<String, Object> mUnsupportedJson;

    /**
     * Only instances built from the public constructors register with the cache, which lets
     * createFromInternal hand back the same wrapper for their core object.
     */
    private UniqueValue(CoreUniqueValue internal, boolean addToCache) {
      mCoreUniqueValue = internal;
      if (addToCache) {
        // Only unwrapped instances of UniqueValue must be saved
        // to the cache.
        WRAPPER_CACHE.addWrapper(this, internal);
      }
    }

    /**
     * Creates a UniqueValue with default parameters.
     */
    public UniqueValue() {
      this(new CoreUniqueValue(), true);
    }

    /**
     * Creates a unique value by specifying the unique values, label and the symbol to use when rendering items that match
     * the unique values.
     *
     * @param description - the description of the value, typically used to describe the class of symbol
     * @param label - the value label
     * @param symbol - the symbol used to draw matching items
     * @param uniqueValues - the unique values corresponding to the symbols used in draw
     */
    public UniqueValue(String description, String label, Symbol symbol,
        Iterable<Object> uniqueValues) {
      // A null uniqueValues becomes an empty list, so the core always gets a values collection; the
      // symbol is cached so getSymbol returns this exact object.
      this(new CoreUniqueValue(label, description, symbol == null ? null : symbol.getInternal(), convertToInternal(
          uniqueValues == null ? new ArrayList<>(0) : uniqueValues, Object.class)), true);
      mSymbol = symbol;
    }

    /**
     * Creates a unique value by specifying the unique values, label and the symbol group(displayable in a legend) to use
     * when rendering items that match the unique values.
     *
     * @param description - the description of the value, typically used to describe the class of symbol
     * @param label - the value label
     * @param symbol - the symbol used to draw matching items
     * @param uniqueValues - the unique values corresponding to the symbols used in draw
     * @param alternateSymbols - a collection of symbols that appear in this class of symbols
     */
    public UniqueValue(String description, String label, Symbol symbol,
        Iterable<Object> uniqueValues, Iterable<Symbol> alternateSymbols) {
      this(createCore(description, label, symbol, uniqueValues, alternateSymbols), true);
      mSymbol = symbol;
    }

    private static CoreUniqueValue createCore(String description, String label, Symbol symbol,
        Iterable<Object> uniqueValues, Iterable<Symbol> alternateSymbols) {
      // Unlike the four-argument constructor, uniqueValues is passed on as given, null included;
      // null alternateSymbols stays null.
      return new CoreUniqueValue(label, description,
          symbol == null ? null : symbol.getInternal(),
          convertToInternal(uniqueValues, Object.class),
          alternateSymbols == null ? null : convertToInternalArray(alternateSymbols, Symbol.class));
    }

    /**
     * Creates a UniqueValue for the given internal instance
     *
     * @param coreInstance The internal instance of this unique value
     * @return A UniqueValue corresponding to the internal instance
     */
    public static UniqueValue createFromInternal(CoreUniqueValue coreInstance) {
      // Goes through the weak cache, so repeated calls for one core object return one wrapper while
      // it is still reachable.
      return coreInstance != null ? WRAPPER_CACHE.getWrapper(coreInstance) : null;
    }

    /**
     * A list of symbols that appear in this class of symbols. When the legend is constructed by this class, each one of
     * these symbols will appear as part of the same group.
     *
     * @return The alternate symbols for this class of symbols
     */
    public final List<Symbol> getAlternateSymbols() {
      // Wraps the core list once; later calls return the same view.
      if (mAlternateSymbols == null) {
        mAlternateSymbols = new ListImpl<>(mCoreUniqueValue.getAlternateSymbols());
      }
      return mAlternateSymbols;
    }

    /**
     * Creates a UniqueValue from the provided JSON.
     *
     * @param json the JSON from which to create the unique value
     * @return the unique value as represented by the JSON
     */
    public static UniqueValue fromJson(String json) {
      // Null or empty JSON is rejected before it reaches the core parser.
      throwIfNullOrEmpty(json, "json");
      return createFromInternal(CoreUniqueValue.fromJSON(json));
    }

    @Override
    public final String toJson() {
      return mCoreUniqueValue.toJSON();
    }

    /**
     * Returns a map of the objects within the JSON encoding that were unknown to the ArcGIS Runtime. See
     * {@link #getUnsupportedJson()} for content which is recognized by the ArcGIS Runtime, but is not supported.
     *
     * @return a Map of unknown JSON keys and objects
     */
    @Override
    public final Map<String, Object> getUnknownJson() {
      if (mUnknownJson == null) {
        // Copied once and made read-only; the map is not refreshed if the core value changes later.
        mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreUniqueValue.getUnknownJSON()));
      }
      return mUnknownJson;
    }

    /**
     * Returns a Map of objects within the JSON encoding that are recognized by the ArcGIS Runtime, but have not been
     * implemented or supported yet.
     *
     * @return a Map of the unsupported JSON
     */
    @Override
    public final Map<String, Object> getUnsupportedJson() {
      if (mUnsupportedJson == null) {
        mUnsupportedJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreUniqueValue.getUnsupportedJSON()));
      }
      return mUnsupportedJson;
    }

    /**
     * The description of the values represented by the renderer. Typically used to describe the class of symbol, for
     * example, sports cars
     *
     * @return the value's description
     */
    public final String getDescription() {
      return mCoreUniqueValue.getDescription();
    }

    /**
     * Sets the description of the values represented by the renderer. Typically used to describe the class of symbol, for
     * example, sports cars
     *
     * @param description the value's description
     */
    public final void setDescription(String description) {
      mCoreUniqueValue.setDescription(description);
    }

    /**
     * The label associated with the value
     *
     * @return the label for the value
     */
    public final String getLabel() {
      return mCoreUniqueValue.getLabel();
    }

    /**
     * Sets the label associated with the value
     *
     * @param label the label for the value
     */
    public final void setLabel(String label) {
      mCoreUniqueValue.setLabel(label);
    }

    /**
     * The symbol applied for features with the unique values specified in the values list
     *
     * @return the symbol for matching features
     */
    public final Symbol getSymbol() {
      // A null symbol is not cached, so the core is read again until a symbol exists.
      if (mSymbol == null) {
        mSymbol = convertToPublic(mCoreUniqueValue.getSymbol());
      }
      return mSymbol;
    }

    /**
     * Sets the symbol applied for features with the unique values specified in the values list
     *
     * @param symbol the symbol for matching features
     */
    public final void setSymbol(Symbol symbol) {
      // The core is updated before the cache so the two agree once the call returns.
      mCoreUniqueValue.setSymbol(symbol == null ? null : symbol.getInternal());
      this.mSymbol = symbol;
    }

    /**
     * The values that will be compared to the feature attributes
     *
     * @return The values that will be matches with the features
     */
    public final List<Object> getValues() {
      // The list writes through to the core values, so edits change what the renderer matches.
      if (mValues == null) {
        mValues = new ListImpl<>(mCoreUniqueValue.getValues());
      }
      return mValues;
    }

    /**
     * Retrieves a handle to internal instance
     *
     * @return UniqueValue's internal instance
     */
    public final CoreUniqueValue getInternal() {
      return mCoreUniqueValue;
    }

  }
}
