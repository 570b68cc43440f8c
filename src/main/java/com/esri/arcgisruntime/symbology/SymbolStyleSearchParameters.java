package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSymbolStyleSearchParameters;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * Parameters used for SymbolStyle.getDefaultSearchParametersAsync and SymbolStyle.searchSymbolsAsync. Multiple
 * parameters may be specified at once.
 * {@link com.esri.arcgisruntime.internal.jni.CoreSymbolStyleSearchParameters}
 */
public final class SymbolStyleSearchParameters {

  /**
   * Single source of truth for the strict-match flags and the empty state; the list fields below
   * are lazily created views over its collections.
   */
  private final CoreSymbolStyleSearchParameters mCoreSymbolStyleSearchParameters;

  /**
   * Each list is built on first access and reused, so edits through a returned list reach the core
   * parameters used by searches.
   */
  private List<String> mNames;
  private List<String> mTags;
  private List<String> mSymbolClasses;
  private List<String> mKeys;
  private List<String> mCategories;

  /**
   * Converts internal CoreSymbolStyleSearchParameters to external format.
   *
   * {@link com.esri.arcgisruntime.internal.jni.CoreSymbolStyleSearchParameters}
   */
  public static SymbolStyleSearchParameters createFromInternal(
      CoreSymbolStyleSearchParameters coreSymbolDictionarySearchParameters) {
    // A null core object maps to null, never to an empty wrapper.
    if (coreSymbolDictionarySearchParameters != null) {
      return new SymbolStyleSearchParameters(coreSymbolDictionarySearchParameters);
    }
    return null;
  }

  public SymbolStyleSearchParameters() {
    this(new CoreSymbolStyleSearchParameters());
  }

  private SymbolStyleSearchParameters(CoreSymbolStyleSearchParameters coreSymbolDictionarySearchParameters) {
    mCoreSymbolStyleSearchParameters = coreSymbolDictionarySearchParameters;
  }

  /**
   * Gets the names to search for. If names strictly match is false this works as an OR condition.
   *
   * @return the names.
   */
  public final List<String> getNames() {
    // Caches the wrapper so repeated calls return the same list instance over one core collection.
    if (mNames == null) {
      mNames = new ListImpl<>(mCoreSymbolStyleSearchParameters.getNames());
    }
    return mNames;
  }

  /**
   * Getter for is names strictly match property. If is names strictly match property is equal to false this works as an
   * OR condition for names search list.
   *
   * @return True if names strictly match, false otherwise.
   */
  public final boolean isNamesStrictlyMatch() {
    // When false, the names list is an OR condition; the same rule applies to each other
    // strict-match flag.
    return mCoreSymbolStyleSearchParameters.getNamesStrictlyMatch();
  }

  /**
   * Setter for whether a search by names should be strictly matched. If false considered as OR condition.
   *
   * @param namesStrictlyMatch true if names strictly match, otherwise false.
   */
  public final void setNamesStrictlyMatch(boolean namesStrictlyMatch) {
    mCoreSymbolStyleSearchParameters.setNamesStrictlyMatch(namesStrictlyMatch);
  }

  /**
   * Getter for matching Tags. If is tags strictly match property is false considered as OR condition.
   *
   * @return tags
   */
  public final List<String> getTags() {
    // Same lazy caching as getNames: one shared, editable view over the core tags.
    if (mTags == null) {
      mTags = new ListImpl<>(mCoreSymbolStyleSearchParameters.getTags());
    }
    return mTags;
  }

  /**
   * Getter for is tags strictly match property.
   *
   * @return True if tags strictly match, false otherwise.
   */
  public final boolean isTagsStrictlyMatch() {
    return mCoreSymbolStyleSearchParameters.getTagsStrictlyMatch();
  }

  /**
   * Setter for whether a search by tags should be strictly matched. If false considered as OR condition.
   *
   * @param tagsStrictlyMatch true if tags strictly match, otherwise false.
   */
  public final void setTagsStrictlyMatch(boolean tagsStrictlyMatch) {
    mCoreSymbolStyleSearchParameters.setTagsStrictlyMatch(tagsStrictlyMatch);
  }

  /**
   * Getter for matching Symbol classes. If is symbol classes strictly match property is false considered as OR
   * condition.
   *
   * @return Symbol class list.
   */
  public final List<String> getSymbolClasses() {
    // Lazy, cached, editable view; changes go straight to the core symbol classes.
    if (mSymbolClasses == null) {
      mSymbolClasses = new ListImpl<>(mCoreSymbolStyleSearchParameters.getSymbolClasses());
    }
    return mSymbolClasses;
  }

  /**
   * Getter for is symbol classes strictly match property.
   *
   * @return True if Symbol classes strictly match, false otherwise.
   */
  public final boolean isSymbolClassesStrictlyMatch() {
    return mCoreSymbolStyleSearchParameters.getSymbolClassesStrictlyMatch();
  }

  /**
   * Setter for Symbol classes strictly match.
   *
   * @param SymbolClassesStrictlyMatch True if Symbol classes strictly match, false otherwise.
   */
  public final void setSymbolClassesStrictlyMatch(boolean SymbolClassesStrictlyMatch) {
    mCoreSymbolStyleSearchParameters.setSymbolClassesStrictlyMatch(SymbolClassesStrictlyMatch);
  }

  /**
   * Getter for matching keys. If is keys strictly match property is false considered as OR condition.
   *
   * @return Keys list.
   */
  public final List<String> getKeys() {
    // Lazy, cached, editable view; changes go straight to the core keys.
    if (mKeys == null) {
      mKeys = new ListImpl<>(mCoreSymbolStyleSearchParameters.getKeys());
    }
    return mKeys;
  }

  /**
   * Getter for is keys strictly match property.
   *
   * @return True if keys strictly match, false otherwise.
   */
  public final boolean isKeysStrictlyMatch() {
    return mCoreSymbolStyleSearchParameters.getKeysStrictlyMatch();
  }

  /**
   * Setter for keys strictly match.
   *
   * @param keysStrictlyMatch True if keys strictly match, false otherwise.
   */
  public final void setKeysStrictlyMatch(boolean keysStrictlyMatch) {
    mCoreSymbolStyleSearchParameters.setKeysStrictlyMatch(keysStrictlyMatch);
  }

  /**
   * Getter for matching categories. If is categories strictly match property is false considered as OR condition
   *
   * @return Categories list.
   */
  public final List<String> getCategories() {
    // Lazy, cached, editable view; changes go straight to the core categories.
    if (mCategories == null) {
      mCategories = new ListImpl<>(mCoreSymbolStyleSearchParameters.getCategories());
    }
    return mCategories;
  }

  /**
   * Getter for is categories strictly match property.
   *
   * @return True if categories strictly match, false otherwise.
   */
  public final boolean isCategoriesStrictlyMatch() {
    return mCoreSymbolStyleSearchParameters.getCategoriesStrictlyMatch();
  }

  /**
   * Setter for categories strictly match.
   *
   * @param categoriesStrictlyMatch True if categories strictly match, false otherwise.
   */
  public final void setCategoriesStrictlyMatch(boolean categoriesStrictlyMatch) {
    mCoreSymbolStyleSearchParameters.setCategoriesStrictlyMatch(categoriesStrictlyMatch);
  }

  /**
   * Getter for is symbol style search parameters object empty.
   *
   * @return True if object empty, false otherwise.
   */
  public final boolean isEmpty() {
    // Reads emptiness from the core object, so it reflects edits made through the cached lists.
    return mCoreSymbolStyleSearchParameters.getIsEmpty();
  }

  /**
   * Gets the internal SymbolStyleSearchParameters.
   *
   * @return internal style search parameters.
   */
  public final CoreSymbolStyleSearchParameters getInternal() {
    return mCoreSymbolStyleSearchParameters;
  }

}
