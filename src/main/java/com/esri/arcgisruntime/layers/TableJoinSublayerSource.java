package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreTableJoinSublayerSource;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Used to display tabular data from a join to default feature source layer.
 */
public final class TableJoinSublayerSource extends SublayerSource {
  /**
   * The two side sources are cached only after first use or when this object was built from public
   * sources.
   */
  private final CoreTableJoinSublayerSource mCoreTableJoinSublayerSource;
  private SublayerSource mLeftTableSublayerSource;
  private SublayerSource mRightTableSublayerSource;

  /**
   * Represents the type of join to be performed between two {@link SublayerSource} objects.
   */
  public enum JoinType {
    /**
     * Result only contains entries where a valid relation was established with the selected source layer and table or
     * feature class.
     */
    INNER_JOIN,

    /**
     * Result of the join will also contain features that do not have corresponding join keys with the
     * selected source layer and table or feature class.
     */
    LEFT_OUTER_JOIN,

    /**
     * Unknown join type.
     */
    UNKNOWN
  }

  /**
   * Creates a Join between two {@link SublayerSource} objects.
   *
   * @param leftTableKey the field name of the left source
   * @param leftTableSublayerSource the source object of the left table
   * @param rightTableKey the field name of the right source
   * @param rightTableSublayerSource the source object of the right table
   * @param joinType the {@link JoinType} object
   */
  public TableJoinSublayerSource(String leftTableKey, SublayerSource leftTableSublayerSource, String rightTableKey,
      SublayerSource rightTableSublayerSource, JoinType joinType) {
    // Keeping the caller's objects means the getters return the exact instances passed in, with no
    // conversion.
    this(create(leftTableKey, leftTableSublayerSource, rightTableKey, rightTableSublayerSource, joinType));
    mLeftTableSublayerSource = leftTableSublayerSource;
    mRightTableSublayerSource = rightTableSublayerSource;
  }


  /**
   * Returns the name of the field to merge on from the left side of the join.
   *
   * @return the left field
   */
  public final String getLeftFieldName() {
    return mCoreTableJoinSublayerSource.getLeftFieldName();
  }

  /**
   * Returns the name of the field to merge on from the right side of the join.
   *
   * @return the right field
   */
  public final String getRightFieldName() {
    return mCoreTableJoinSublayerSource.getRightFieldName();
  }

  /**
   * Returns the left source layer of the join.
   *
   * @return the left source object
   */
  public final SublayerSource getLeftTableSublayerSource() {
    // Null here means this object came from createFromInternal, so the core's source is converted
    // once and kept.
    if (mLeftTableSublayerSource == null) {
      mLeftTableSublayerSource = CoreTypeConverterUtil.convertToPublic(mCoreTableJoinSublayerSource.getLeftSublayerSource());
    }
    return mLeftTableSublayerSource;
  }

  /**
   * Returns the right source layer of the join.
   *
   * @return the right source object
   */
  public final SublayerSource getRightTableSublayerSource() {
    if (mRightTableSublayerSource == null) {
      mRightTableSublayerSource = CoreTypeConverterUtil.convertToPublic(mCoreTableJoinSublayerSource.getRightSublayerSource());
    }
    return mRightTableSublayerSource;
  }

  /**
   * Returns the type of join.
   *
   * @return the join type
   */
  public final JoinType getJoinType() {
    // Converted on each call, not cached.
    return CoreTypeConverterUtil.convertToPublic(mCoreTableJoinSublayerSource.getJoinType());
  }

  /**
   * Creates a new TableJoinSublayerSource from a core table join sublayer source.
   *
   * @param coreSource the core table join sublayer source to wrap
   */
  private TableJoinSublayerSource(CoreTableJoinSublayerSource coreSource) {
    super(coreSource);
    mCoreTableJoinSublayerSource = coreSource;
  }

  /**
   * Creates a core table join sublayer source.
   */
  private static CoreTableJoinSublayerSource create(String leftTableKey, SublayerSource leftTableSublayerSource,
      String rightTableKey, SublayerSource rightTableSublayerSource, JoinType joinType) {
    // Keys must be non-empty; sources and join type must be non-null, or this throws before the
    // core object is built.
    Check.throwIfNullOrEmpty(leftTableKey, "leftTableKey");
    Check.throwIfNull(leftTableSublayerSource, "leftTableSublayerSource");
    Check.throwIfNullOrEmpty(rightTableKey, "rightTableKey");
    Check.throwIfNull(rightTableSublayerSource, "rightTableSublayerSource");
    Check.throwIfNull(joinType, "joinType");

    return new CoreTableJoinSublayerSource(leftTableKey, leftTableSublayerSource.getInternal(), rightTableKey,
        rightTableSublayerSource.getInternal(), CoreTypeConverterUtil.convertToInternal(joinType));
  }

  /**
   * Creates a public TableJoinSublayerSource from a Core TableJoinSublayerSource.
   * @return the public TableJoinSublayerSource, or null if the core source is null
   */
  public static TableJoinSublayerSource createFromInternal(CoreTableJoinSublayerSource coreTableJoinSublayerSource) {
    if (coreTableJoinSublayerSource != null) {
      // Not cached: each call builds a new wrapper, so two calls on the same core source give
      // different objects.
      return new TableJoinSublayerSource(coreTableJoinSublayerSource);
    } else {
      return null;
    }
  }
}
