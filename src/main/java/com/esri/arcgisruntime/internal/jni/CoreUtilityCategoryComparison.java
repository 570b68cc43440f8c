/*
 * Builds a category comparison condition on the native side, either from a category object or from
 * a category name, together with an EXISTS or DOESNOTEXIST operator, and reads both back.
 * getHandle, setHandle, mHandle and nativeDestroy come from CoreUtilityTraceConditionalExpression,
 * not this class.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreUtilityCategoryComparison extends CoreUtilityTraceConditionalExpression {
    
  /**
   * Returns null for handle 0; otherwise wraps the given handle without creating a new native
   * object.
   */
  public static CoreUtilityCategoryComparison createCoreUtilityCategoryComparisonFromHandle(long handle) {
  	CoreUtilityCategoryComparison result = null;
  	if (handle != 0) {
  		result = new CoreUtilityCategoryComparison();
  		if (result.getHandle() != 0) {
  			nativeDestroy(result.getHandle());
  		}
  		result.setHandle(handle);
  	}
  	return result;
  }

  private static native long nativeCreateWithCategory(long category, int operator);
  private static native long nativeCreateWithCategoryName(String category, int operator);
  
	/**
   * Do not call this constructor directly, unless you know what you are doing.
   */    
  private CoreUtilityCategoryComparison() {
    mHandle = 0;
  }

  public CoreUtilityCategoryComparison(CoreUtilityCategory category, 	CoreUtilityCategoryComparisonOperator cmpOperator) {
    // A null category is sent as handle 0; cmpOperator must not be null, since getValue is called
    // on it.
    setHandle(nativeCreateWithCategory(category != null ? category.getHandle() : 0, cmpOperator.getValue()));
	}
  
	public CoreUtilityCategoryComparison(String categoryName, CoreUtilityCategoryComparisonOperator cmpOperator) {
    setHandle(nativeCreateWithCategoryName(categoryName, cmpOperator.getValue()));
	}
	
  private static native long nativeGetCategory(long handle);
  
  public CoreUtilityCategory getCategory() {
  	// Wraps the handle native returns through the category factory, which yields null when that
  	// handle is 0.
  	return CoreUtilityCategory.createCoreUtilityCategoryFromHandle(nativeGetCategory(getHandle()));
  }
  
  private static native int nativeGetComparisonOperator(long handle);
  
  public CoreUtilityCategoryComparisonOperator getComparisonOperator() {
  	return CoreUtilityCategoryComparisonOperator.fromValue(nativeGetComparisonOperator(getHandle()));
  }
}
