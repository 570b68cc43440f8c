package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreMosaicRule;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.mapping.Viewpoint;

import java.util.List;

/**
 * This class defines how the images in a mosaic dataset or image service are sorted and combined.
 */
public final class MosaicRule {

  /**
   * Only the scalar settings are read straight from the core; the rule, id lists and viewpoint are
   * wrapped once and cached.
   */
  private final CoreMosaicRule mCoreMosaicRule;

  private RenderingRule mItemRenderingRule;
  private List<Long> mLockRasterIds;
  private List<Long> mRasterIds;
  private Viewpoint mViewpoint;

  /**
   * Constructor with the core implementation.
   *
   * @param coreMosaicRule core mosaic rule implementation
   */
  private MosaicRule(CoreMosaicRule coreMosaicRule) {
    mCoreMosaicRule = coreMosaicRule;
  }

  /**
   * Constructs a new MosaicRule.
   */
  public MosaicRule(){
    // The public constructor starts from a fresh core rule with its default settings.
    this(createCore());
  }

  /**
   * Creates a core mosaic rule.
   *
   * @return the core implementation
   */
  private static CoreMosaicRule createCore() {
    return new CoreMosaicRule();
  }

  /**
   * Reports whether the values of the field specified by the sortField property should be sorted in ascending order.
   *
   * @return true if ascending, false if not
   */
  public final boolean isAscending() {
    return mCoreMosaicRule.getIsAscending();
  }

  /**
   * Sets true if the values of the field specified by the sortField property should be sorted in ascending order, or
   * false for descending order.
   *
   * @param ascending true if ascending, false if not
   */
  public final void setAscending(boolean ascending) {
    mCoreMosaicRule.setIsAscending(ascending);
  }

  /**
   * Gets the rendering rule applied to each item prior to the Mosaic operation.
   *
   * @return item rendering rule
   */
  public final RenderingRule getItemRenderingRule() {
    if (mItemRenderingRule == null) {
      mItemRenderingRule = RenderingRule.createFromInternal(mCoreMosaicRule.getItemRenderingRule());
    }
    return mItemRenderingRule;
  }

  /**
   * Sets the rendering rule applied to each item prior to the Mosaic operation.
   *
   * @param renderingRule rule
   */
  public final void setItemRenderingRule(RenderingRule renderingRule) {
    // The cache is set first and the core second; a null rule clears it in both places.
    mItemRenderingRule = renderingRule;
    mCoreMosaicRule.setItemRenderingRule(mItemRenderingRule == null ? null : mItemRenderingRule.getInternal());
  }

  /**
   * Gets the list of an item's object IDs used with {@link MosaicMethod#LOCK_RASTER} to locate items in the image service.
   *
   * @return lock raster ids
   */
  public final List<Long> getLockRasterIds() {
    if (mLockRasterIds == null) {
      // This is a modifiable view, unlike the read-only lists elsewhere, so edits go to the core's
      // lock raster ids.
      mLockRasterIds = new ListImpl<>(mCoreMosaicRule.getLockRasterIds());
    }
    return mLockRasterIds;
  }

  /**
   * Gets the mosaic method for the request.
   *
   * @return mosaic method
   */
  public final MosaicMethod getMosaicMethod() {
    return CoreTypeConverterUtil.convertToPublic(mCoreMosaicRule.getMosaicMethod());
  }

  /**
   * Sets the mosaic method for the request.
   *
   * @param method mosaic method
   */
  public final void setMosaicMethod(MosaicMethod method) {
    // A null method is rejected before it can be converted to the core enum.
    Check.throwIfNull(method, "mosaicMethod");

    mCoreMosaicRule.setMosaicMethod(CoreTypeConverterUtil.convertToInternal(method));
  }

  /**
   * Gets the operation for the request.
   *
   * @return the mosaic operation
   */
  public final MosaicOperation getMosaicOperation() {
    return CoreTypeConverterUtil.convertToPublic(mCoreMosaicRule.getMosaicOperation());
  }

  /**
   * Sets the operation for the request.
   *
   * @param operation to apply
   */
  public final void setMosaicOperation(MosaicOperation operation) {
    Check.throwIfNull(operation, "mosaicOperation");

    mCoreMosaicRule.setMosaicOperation(CoreTypeConverterUtil.convertToInternal(operation));
  }

  /**
   * Gets the list of IDs to be used in {@link MosaicMethod#LOCK_RASTER}.
   *
   * @return a list of object ids that will participate in the result only when using LockRaster
   */
  public final List<Long> getRasterIds() {
    if (mRasterIds == null) {
      // This is a modifiable list backed by the core, and it is cached on first use.
      mRasterIds = new ListImpl<>(mCoreMosaicRule.getRasterIds());
    }
    return mRasterIds;
  }

  /**
   * Gets the field name used to sort the image collection during a mosaic when using attribute method.
   *
   * @return sort field
   */
  public final String getSortField() {
    return mCoreMosaicRule.getSortField();
  }

  /**
   * Sets the field name used to sort the image collection during a mosaic when using attribute method.
   *
   * @param sortField field name
   */
  public final void setSortField(String sortField) {
    // Null is rejected, but an empty field name is passed through as it is.
    Check.throwIfNull(sortField, "sortField");

    mCoreMosaicRule.setSortField(sortField);
  }

  /**
   * Gets the value the request centers values around when the mosaic method is specified to require a sort value.
   *
   * @return sort value
   */
  public final String getSortValue() {
    return mCoreMosaicRule.getSortValue();
  }

  /**
   * Sets the value the request centers values around when the mosaic method is specified to require a sort value.
   *
   * @param sortValue value
   */
  public final void setSortValue(String sortValue) {
    Check.throwIfNull(sortValue, "sortValue");

    mCoreMosaicRule.setSortValue(sortValue);
  }

  /**
   * Gets the point specified when the method is {@link MosaicMethod#VIEWPOINT}.
   *
   * @return a point to center the request mosaic on
   */
  public final Viewpoint getViewpoint() {
    if (mViewpoint == null) {
      // Once read, the viewpoint stays cached until setViewpoint replaces it.
      mViewpoint = Viewpoint.createFromInternal(mCoreMosaicRule.getViewpoint());
    }
    return mViewpoint;
  }

  /**
   * Sets the point specified when the method is {@link MosaicMethod#VIEWPOINT}.
   *
   * @param viewpoint a point to center the request mosaic on
   */
  public final void setViewpoint(Viewpoint viewpoint) {
    mViewpoint = viewpoint;
    // A null viewpoint clears the core setting as well as the cache.
    mCoreMosaicRule.setViewpoint(viewpoint == null ? null : viewpoint.getInternal());
  }

  /**
   * Gets the current where clause. If the raster layer is an image service, then all clauses must use the `OBJECTID`
   * field.
   *
   * @return A string representing the where clause to apply to the request.
   * @see MosaicRule#setWhereClause(String)
   */
  public final String getWhereClause() {
    return mCoreMosaicRule.getWhereClause();
  }

  /**
   * Sets a where clause for the data to display on the Raster. If the raster layer is an image service, then all
   * clauses must use the `OBJECTID` field.
   *
   * @param whereClause A string representing the where clause to apply to the request.
   */
  public final void setWhereClause(String whereClause) {
    // Null is rejected; an empty string is passed to the core unchanged.
    Check.throwIfNull(whereClause, "whereClause");

    mCoreMosaicRule.setWhereClause(whereClause);
  }

  /**
   * Returns the actual internal core object.
   *
   * @return the internal core mosaic rule object
   */
  public final CoreMosaicRule getInternal() {
    return mCoreMosaicRule;
  }

  /**
   * Creates an MosaicRule wrapping the corresponding core object. A null {@code coreMosaicRule} returns a null
   * MosaicRule.
   *
   * @param coreMosaicRule corresponding native object
   * @return new MosaicRule wrapping {@code coreMosaicRule}
   */
  public static MosaicRule createFromInternal(CoreMosaicRule coreMosaicRule) {
    if (coreMosaicRule == null) {
      return null;
    }

    return new MosaicRule(coreMosaicRule);
  }
}
