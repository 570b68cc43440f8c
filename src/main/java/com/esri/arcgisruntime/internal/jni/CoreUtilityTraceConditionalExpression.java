/*
 * Wraps a native trace condition handle as the expression subtype of CoreUtilityTraceCondition,
 * inheriting its handle storage, disposal and finalization.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreUtilityTraceConditionalExpression extends CoreUtilityTraceCondition
{
	
	/**
	 * A zero handle yields null; otherwise the new wrapper takes the handle and destroys it when
	 * disposed.
	 */
	public static CoreUtilityTraceConditionalExpression createCoreUtilityTraceConditionalExpressionFromHandle(long nativeHandle)
    {
        CoreUtilityTraceConditionalExpression instance = null;
        if (nativeHandle != 0)
        {
            instance = new CoreUtilityTraceConditionalExpression();

            if (instance.mHandle != 0) {
              nativeDestroy(instance.mHandle);
            }

            instance.setHandle(nativeHandle);
        }
        return instance;
    }
	
	protected CoreUtilityTraceConditionalExpression()
    {

    }
}
