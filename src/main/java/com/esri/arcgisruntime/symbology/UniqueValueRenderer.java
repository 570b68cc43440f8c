package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.internal.jni.CoreUniqueValueRenderer;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.ListenableListImpl;
import com.esri.arcgisruntime.mapping.view.Graphic;

import java.util.List;

import static com.esri.arcgisruntime.internal.util.Check.throwIfNull;
import static com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil.convertToPublic;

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
  private ListImpl<UniqueValueRenderer$UniqueValue> mUniqueValues;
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
  public UniqueValueRenderer(Iterable<String> fieldNames, Iterable<UniqueValueRenderer$UniqueValue> uniqueValues,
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
      Iterable<UniqueValueRenderer$UniqueValue> uniqueValues, String defaultUniqueValue,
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

    final ListenableListImpl<UniqueValueRenderer$UniqueValue> internalUniqueValues = new ListenableListImpl<>(
        null, coreUniqueValueRenderer.getUniqueValues());
    if (uniqueValues != null) {
      for (UniqueValueRenderer$UniqueValue item : uniqueValues) {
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
  public final List<UniqueValueRenderer$UniqueValue> getUniqueValues() {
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

}
