package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreScaleDisplayFilterDefinition;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * A display filter definition holding a collection of {@link ScaleRangeDisplayFilter}s.
 * 
 * @see ScaleRangeDisplayFilter
 * @see DisplayFilterDefinition
 */
public class ScaleDisplayFilterDefinition extends DisplayFilterDefinition {
  private final CoreScaleDisplayFilterDefinition mCoreScaleDisplayFilterDefinition;
  private List<ScaleRangeDisplayFilter> mFilters;

  private ScaleDisplayFilterDefinition(CoreScaleDisplayFilterDefinition internal) {
    super(internal);
    mCoreScaleDisplayFilterDefinition = internal;
  }

  /**
   * Creates a new ScaleDisplayFilterDefinition with the given scale filter collection.
   * @param filters the scale filter collection to present
   */
  public ScaleDisplayFilterDefinition(Iterable<ScaleRangeDisplayFilter> filters) {
    // A null iterable throws before the core object exists. The elements are converted into a core
    // collection at construction.
    this(createCore(filters));
  }

  /**
   * This method calls the JNI to create the object on the internal side.
   */
  private static CoreScaleDisplayFilterDefinition createCore(Iterable<ScaleRangeDisplayFilter> filters) {
    Check.throwIfNull(filters, "filters");
    return new CoreScaleDisplayFilterDefinition(CoreCollectionTypeConverterUtil.convertToInternal(filters,
        ScaleRangeDisplayFilter.class));
  }

  /**
   * Gets the list of scale-dependent whereclause filters to use as a display filter.
   *
   * @return the list of {@link ScaleRangeDisplayFilter}s
   */
  public List<ScaleRangeDisplayFilter> getFilters() {
    // Built once and reused, so every call returns the same list instance over the core filter
    // collection.
    if (mFilters == null) {
      mFilters = new ListImpl<>(this.mCoreScaleDisplayFilterDefinition.getFilters());
    }
    return mFilters;
  }

  /**
   * Returns the internal implementation object.
   *
   * @return the object on the CoreLayer side
   */
  @Override
  public CoreScaleDisplayFilterDefinition getInternal() {
    return mCoreScaleDisplayFilterDefinition;
  }

  /**
   * Creates a new ScaleDisplayFilterDefinition from the corresponding core object.
   *
   * @param filterDefinition the internal {@link com.esri.arcgisruntime.internal.jni.CoreScaleDisplayFilterDefinition}
   * @return the corresponding DisplayFilterDefinition for the given core object
   */
  public static ScaleDisplayFilterDefinition createFromInternal(CoreScaleDisplayFilterDefinition filterDefinition) {
    // Not cached: each call builds a new wrapper, so two calls for one core object give distinct
    // instances. Null gives null.
    if (filterDefinition == null) {
      return null;
    }

    return new ScaleDisplayFilterDefinition(filterDefinition);
  }
}
