package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.internal.jni.CoreGenerateLayerOption;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * The layer ID and query to be used to generate a geodatabase.
 */
public final class GenerateLayerOption {

  /**
   * All option state lives in the core object, and this wrapper caches nothing, so every getter
   * reflects the latest set call.
   */
  private final CoreGenerateLayerOption mCoreGenerateLayerOption;

  /**
   * Private. Wrapping is done only through createFromInternal, which turns a null core option into
   * a null wrapper.
   */
  private GenerateLayerOption(CoreGenerateLayerOption coreGenerateLayerOption) {
    mCoreGenerateLayerOption = coreGenerateLayerOption;
  }

  /**
   * Creates a new GenerateLayerOption.
   */
  public GenerateLayerOption() {
    mCoreGenerateLayerOption = new CoreGenerateLayerOption();
  }

  /**
   * Creates a new GenerateLayerOption.
   *
   * @param layerId layer ID
   */
  public GenerateLayerOption(long layerId) {
    // The overloads pass their arguments to the matching core constructor, so any fields not given
    // keep the core object's defaults.
    mCoreGenerateLayerOption = new CoreGenerateLayerOption(layerId);
  }

  /**
   * Creates a new GenerateLayerOption.
   *
   * @param layerId layer ID
   * @param includeRelated indicates whether to include related records when the layer is generated.
   */
  public GenerateLayerOption(long layerId, boolean includeRelated) {
    mCoreGenerateLayerOption = new CoreGenerateLayerOption(layerId, includeRelated);
  }

  /**
   * Creates a new GenerateLayerOption.
   *
   * @param layerId layer ID
   * @param whereClause the SQL WHERE clause for filtering features in a layer.
   */
  public GenerateLayerOption(long layerId, String whereClause) {
    // The where clause is handed over as given, with no null check, unlike setQueryOption.
    mCoreGenerateLayerOption = new CoreGenerateLayerOption(layerId, whereClause);
  }

  /**
   * Indicates whether to include related records when the layer is generated.
   *
   * @return include related
   */
  public final boolean isIncludeRelated() {
    return mCoreGenerateLayerOption.getIncludeRelated();
  }

  /**
   * Sets whether to include related features in the generated geodatabase.
   *
   * @param includeRelated true if including related features
   */
  public final void setIncludeRelated(boolean includeRelated) {
    mCoreGenerateLayerOption.setIncludeRelated(includeRelated);
  }

  /**
   * The ID of a valid feature layer.
   *
   * @return the layer ID
   */
  public final long getLayerId() {
    return mCoreGenerateLayerOption.getLayerId();
  }

  /**
   * Sets the layer ID of the generate geodatabase layer options.
   *
   * @param layerId layer ID
   */
  public final void setLayerId(long layerId) {
    mCoreGenerateLayerOption.setLayerId(layerId);
  }

  /**
   * Indicates whether the geometry is used to filter the features of the layer.
   *
   * @return true if using geometry.
   */
  public final boolean isUseGeometry() {
    return mCoreGenerateLayerOption.getUseGeometry();
  }

  /**
   * Sets whether the geometry is used to filter the features of the layer.
   *
   * @param useGeometry true to use geometry
   */
  public final void setUseGeometry(boolean useGeometry) {
    mCoreGenerateLayerOption.setUseGeometry(useGeometry);
  }

  /**
   * An SQL WHERE clause for filtering features in a layer.
   *
   * @return the where clause if specified
   */
  public final String getWhereClause() {
    return mCoreGenerateLayerOption.getWhereClause();
  }

  /**
   * Sets the WHERE clause to the generate geodatabase layer option.
   *
   * @param whereClause WHERE clause
   */
  public final void setWhereClause(String whereClause) {
    mCoreGenerateLayerOption.setWhereClause(whereClause);
  }

  /**
   * Specifies options for querying on a layer.
   *
   * @return query option
   */
  public final QueryOption getQueryOption() {
    return CoreTypeConverterUtil
        .convertToPublic(mCoreGenerateLayerOption.getQueryOption());
  }

  /**
   * Specifies options for querying on a layer.
   *
   * @param queryOption query option
   * @throws NullPointerException if query option is null.
   */
  public final void setQueryOption(QueryOption queryOption) {
    // Rejects null because the query option has to convert to a core enum value. The where clause
    // and layer ID have no such check.
    Check.throwIfNull(queryOption, "queryOption");
    mCoreGenerateLayerOption.setQueryOption(CoreTypeConverterUtil.convertToInternal(queryOption));
  }

  /**
   * Returns internal representation of the object.
   *
   * @return internal representation
   */
  public final CoreGenerateLayerOption getInternal() {
    return mCoreGenerateLayerOption;
  }

  /**
   * Creates a new instance from an internal generate layer option.
   *
   * @param coreGenerateLayerOption internal result
   * @return new instance
   */
  public static GenerateLayerOption createFromInternal(CoreGenerateLayerOption coreGenerateLayerOption) {
    // A null core option maps to null, so options read back from a parameters list may need a null
    // check.
    return (coreGenerateLayerOption != null) ? new GenerateLayerOption(coreGenerateLayerOption) : null;
  }

  /**
   * An enum that specifies the options for querying on a layer.
   */
  public enum QueryOption {
    /**
     * Fetches all the features in a layer.
     */
    ALL,

    /**
     * Don't fetch any features in a layer.
     */
    NONE,

    /**
     * Fetch the features based on the layer's filter.
     */
    USE_FILTER
  }
}
