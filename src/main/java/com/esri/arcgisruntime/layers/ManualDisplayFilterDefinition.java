package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreManualDisplayFilterDefinition;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * A manual display filter definition lists available {@link DisplayFilter}s
 * and the one that is active.
 */
public final class ManualDisplayFilterDefinition extends DisplayFilterDefinition {
  private final CoreManualDisplayFilterDefinition mCoreManualDisplayFilterDefinition;
  private List<DisplayFilter> mAvailableFilters;

  private ManualDisplayFilterDefinition(CoreManualDisplayFilterDefinition coreManualDisplayFilterDefinition) {
    super(coreManualDisplayFilterDefinition);
    mCoreManualDisplayFilterDefinition = coreManualDisplayFilterDefinition;
  }

  /**
   * Creates a new instance.
   *
   * @param defaultFilter the display filter to apply by default
   * @param availableFilters the filters which are selectable at runtime
   */
  public ManualDisplayFilterDefinition(DisplayFilter defaultFilter, Iterable<DisplayFilter> availableFilters) {
    // Validation and core creation happen in createCore because the call to this() must come first
    // in the constructor.
    this(createCore(defaultFilter, availableFilters));
  }

  private static CoreManualDisplayFilterDefinition createCore(DisplayFilter defaultFilter,
      Iterable<DisplayFilter> availableFilters) {

    // A null defaultFilter is allowed and passed on as null, but availableFilters must be present.
    Check.throwIfNull(availableFilters, "availableFilters");
    // Each available filter is converted to its core form before the core definition is built.
    return new CoreManualDisplayFilterDefinition(defaultFilter == null ? null : defaultFilter.getInternal(),
        CoreCollectionTypeConverterUtil.convertToInternal(availableFilters, DisplayFilter.class));
  }

  /**
   * Gets the active filter. Can be {@code null}.
   */
  public final DisplayFilter getActiveFilter() {
    // Wrapped again on every call, so repeated calls may return different wrapper objects for the
    // same filter.
    return CoreTypeConverterUtil.convertToPublic(mCoreManualDisplayFilterDefinition.getActiveFilter());
  }

  /**
   * Sets the active filter.
   *
   * @param activeFilter the new active filter.
   */
  public final void setActiveFilter(DisplayFilter activeFilter) {
    mCoreManualDisplayFilterDefinition
        .setActiveFilter(activeFilter == null ? null : activeFilter.getInternal());
  }

  /**
   * The list of filters that can be set by the user.
   */
  public final List<DisplayFilter> getAvailableFilters() {
    // The wrapper list is built once and works on the core collection rather than on a snapshot.
    if(mAvailableFilters == null){
      // Create the wrapped list.
      mAvailableFilters = new ListImpl<>(mCoreManualDisplayFilterDefinition.getAvailableFilters());
    }
    return mAvailableFilters;
  }

  @Override
  public final CoreManualDisplayFilterDefinition getInternal() {
    return mCoreManualDisplayFilterDefinition;
  }

  /**
   * Returns null for a null core object instead of throwing.
   */
  public static ManualDisplayFilterDefinition createFromInternal(CoreManualDisplayFilterDefinition coreObj) {
    if (coreObj == null) {
      return null;
    }
    return new ManualDisplayFilterDefinition(coreObj);
  }

}
