package com.esri.arcgisruntime.tasks.geocode;

import com.esri.arcgisruntime.internal.jni.CoreSuggestResult;

/**
 * A class representing a single suggestion result for a search operation using {@link LocatorTask}.
 */
public final class SuggestResult {

  /**
   * Every getter and setter reads or writes this core object directly, so the wrapper keeps no
   * state of its own to drift out of step.
   */
  private final CoreSuggestResult mCoreSuggestResult;

  /**
   * Private so that instances come only from createFromInternal, which never wraps a null core
   * object.
   */
  private SuggestResult(CoreSuggestResult internalObject) {
    mCoreSuggestResult = internalObject;
  }

  /**
   * Gets the name of this result.
   *
   * @return the result name.
   */
  public final String getLabel() {
    return mCoreSuggestResult.getLabel();
  }

  /**
   * Returns whether or not the suggestion represents a collection of suggestions or a point address. When true, call
   * {@link LocatorTask#suggestAsync(String)} or {@link LocatorTask#suggestAsync(String, SuggestParameters)} to resolve
   * a list of suggestions for a collection; When false, use
   * {@link LocatorTask#geocodeAsync(SuggestResult)} or
   * {@link LocatorTask#geocodeAsync(SuggestResult, GeocodeParameters)} to get a
   * {@link GeocodeResult} for this suggestion.
   *
   * @return true for collections; false for point addresses.
   */
  public final boolean isCollection() {
    return mCoreSuggestResult.getIsCollection();
  }

  /**
   * Returns internal representation of the object.
   *
   * @return internal representation
   */
  public final CoreSuggestResult getInternal() {
    // The returned object is the same one this wrapper delegates to, so changes made through it
    // show up in getLabel and isCollection.
    return mCoreSuggestResult;
  }

  /**
   * Creates a new instance from an internal suggest result.
   *
   * @param coreSuggestResult internal result
   * @return new instance
   */
  public static SuggestResult createFromInternal(CoreSuggestResult coreSuggestResult) {
    // A null core result maps to a null wrapper rather than a wrapper whose getters would throw on
    // first use.
    return (coreSuggestResult != null) ? new SuggestResult(coreSuggestResult) : null;
  }
}
