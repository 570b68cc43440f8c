package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityCategoryComparison;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.Objects;

/**
 * Identifies all structures, devices, and line features that have any or no content as defined by a given category.
 * You can specify a comparison of one category using one operator.
 */
public final class UtilityCategoryComparison extends UtilityTraceConditionalExpression {

  /**
   * Creates a category comparison proxy object from an existing internal core object.
   * For internal use only.
   *
   * @param coreUtilityCategoryComparison internal core category comparison object
   * @return utility category comparison
   */
  public static UtilityCategoryComparison createFromInternal(
      CoreUtilityCategoryComparison coreUtilityCategoryComparison) {
    // No cache is used here. Each non-null core gets its own new wrapper.
    return coreUtilityCategoryComparison != null ?
        new UtilityCategoryComparison(coreUtilityCategoryComparison) : null;
  }

  private final CoreUtilityCategoryComparison mCoreUtilityCategoryComparison;
  /**
   * When built from a UtilityCategory, this holds the caller's instance. When built from a name,
   * it stays null until getCategory reads it from the core.
   */
  private UtilityCategory mUtilityCategory;
  /**
   * The public constructors set this directly. A wrapper made by createFromInternal fills it
   * lazily from the core.
   */
  private UtilityCategoryComparisonOperator mUtilityCategoryComparisonOperator;

  /**
   * Creates a comparison from a category name.
   *
   * @param categoryName the category name
   * @param categoryOperator the comparison operator
   */
  public UtilityCategoryComparison(String categoryName, UtilityCategoryComparisonOperator categoryOperator) {
    // The null checks in createCore run before the super constructor, so invalid arguments throw
    // before any wrapper exists.
    this(createCore(categoryName, categoryOperator));
    mUtilityCategoryComparisonOperator = categoryOperator;
  }

  /**
   * Creates a comparison based on retrieved category from the utility network.
   *
   * @param category the current category
   * @param categoryOperator the comparison operator
   */
  public UtilityCategoryComparison(UtilityCategory category, UtilityCategoryComparisonOperator categoryOperator) {
    // getCategory later returns this same category object rather than a new wrapper.
    this(createCore(category, categoryOperator));
    mUtilityCategory = category;
    mUtilityCategoryComparisonOperator = categoryOperator;
  }

  private static CoreUtilityCategoryComparison createCore(UtilityCategory category,
      UtilityCategoryComparisonOperator categoryOperator) {
    // Both arguments are checked before category.getInternal() is reached, so a null category
    // fails with a named-argument error.
    Check.throwIfNull(category, "category");
    Check.throwIfNull(categoryOperator, "categoryOperator");

    return new CoreUtilityCategoryComparison(category.getInternal(),
        CoreTypeConverterUtil.convertToInternal(categoryOperator));
  }

  private static CoreUtilityCategoryComparison createCore(String categoryName,
      UtilityCategoryComparisonOperator categoryOperatorName) {

    // Only null is rejected here. An empty category name is passed through to the core.
    Objects.requireNonNull(categoryName, Check.nullMessage("categoryName"));
    Objects.requireNonNull(categoryOperatorName, Check.nullMessage("comparisonOperator"));

    return new CoreUtilityCategoryComparison(categoryName,
        CoreTypeConverterUtil.convertToInternal(categoryOperatorName));
  }

  private UtilityCategoryComparison(CoreUtilityCategoryComparison coreUtilityCategoryComparison) {
    super(coreUtilityCategoryComparison);
    mCoreUtilityCategoryComparison = coreUtilityCategoryComparison;
  }

  /**
   * Represents the category against which to compare the content of features.
   *
   * @return The category against which to compare the content of features.
   */
  public final UtilityCategory getCategory() {
    // A null result from the core is not cached, so the core is queried again on each call until
    // it returns a category.
    if (mUtilityCategory == null) {
      mUtilityCategory = UtilityCategory.createFromInternal(mCoreUtilityCategoryComparison.getCategory());
    }
    return mUtilityCategory;
  }

  /**
   * The operator to evaluate the comparison.
   *
   * @return The operator to evaluate the comparison.
   */
  public final UtilityCategoryComparisonOperator getComparisonOperator() {
    if(mUtilityCategoryComparisonOperator == null) {
      mUtilityCategoryComparisonOperator = CoreTypeConverterUtil
          .convertToPublic(mCoreUtilityCategoryComparison.getComparisonOperator());
    }
    return mUtilityCategoryComparisonOperator;
  }

  @Override public final CoreUtilityCategoryComparison getInternal() { return mCoreUtilityCategoryComparison; }
}
