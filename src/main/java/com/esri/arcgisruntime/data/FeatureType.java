package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreFeatureType;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A feature type is a subset of a set of features, defined by attributes with user-specified domains and defaults.
 */
public final class FeatureType {

  private final CoreFeatureType mCoreFeatureType;

  private List<FeatureTemplate> mTemplates;
  private Map<String, Domain> mDomains;

  /**
   * @exclude
   */
  public static FeatureType createFromInternal(CoreFeatureType coreFeatureType) {
    return coreFeatureType != null ? new FeatureType(coreFeatureType) : null;
  }

  private FeatureType(CoreFeatureType coreFeatureType) {
    mCoreFeatureType = coreFeatureType;
  }

  /**
   * Gets the domains for this {@code FeatureType}.
   * <p>
   * Note: a domain is the set of all possible valid values for a field.
   *
   * @return the dictionary of domains per field name
   */
  public final Map<String, Domain> getDomains() {
    if (mDomains == null) {
      // A read-only map keyed by field name, built once and then cached.
      mDomains = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreFeatureType.getDomains()));
    }
    return mDomains;
  }

  /**
   * Gets the identifier for this {@code FeatureType}.
   *
   * @return the identifier
   */
  public final Object getId() {
    // The id's type depends on the source data, which is why it is returned as Object.
    return CoreCollectionTypeConverterUtil.convertToPublic(mCoreFeatureType.getId());
  }

  /**
   * Gets the name for this {@code FeatureType}.
   *
   * @return the name
   */
  public final String getName() {
    return mCoreFeatureType.getName();
  }

  /**
   * Gets the collection of templates of {@link FeatureTemplate} for this {@code FeatureType}.
   *
   * @return the list of templates
   */
  public final List<FeatureTemplate> getTemplates() {
    if (mTemplates == null) {
      // Converted to a read-only list on first call and reused after that.
      mTemplates = UnmodifiableListImpl.createFromInternal(mCoreFeatureType.getTemplates());
    }
    return mTemplates;
  }

  /**
   * @exclude
   */
  public final CoreFeatureType getInternal() {
    return mCoreFeatureType;
  }
}
