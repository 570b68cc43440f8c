/*
 * Native OR of two conditional expressions, built from their handles or adopted from a handle,
 * with handle storage and destruction inherited from the base class.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreUtilityTraceOrCondition extends CoreUtilityTraceConditionalExpression
{
	public static CoreUtilityTraceOrCondition createCoreUtilityTraceOrConditionFromHandle(long handle)
	{
		CoreUtilityTraceOrCondition ret = null;
		if (handle != 0)
		{
			ret = new CoreUtilityTraceOrCondition();
			// Destroys any handle the base constructor may have allocated before adopting the
			// given one.
			if (ret.mHandle != 0)
				nativeDestroy(ret.mHandle);
			ret.setHandle(handle);
		}
		return ret;
	}

	/**
	 * Private, so within this class only the factory builds an instance this way.
	 */
	private CoreUtilityTraceOrCondition()
	{
	}

	public CoreUtilityTraceOrCondition(CoreUtilityTraceConditionalExpression leftExpression,
			CoreUtilityTraceConditionalExpression rightExpression)
	{
		long leftExpressionhandle = leftExpression != null ? leftExpression.getHandle() : 0;
		// A null side is sent as handle 0.
		long rightExpressionhandle = rightExpression != null ? rightExpression.getHandle() : 0;
		long handle = nativeCreateWithTraceConditions(leftExpressionhandle, rightExpressionhandle);
		setHandle(handle);
	}


	public CoreUtilityTraceConditionalExpression getLeftExpression()
	{
		// The cast throws ClassCastException if createFromHandle returns some other condition
		// type.
		return (CoreUtilityTraceConditionalExpression) CoreUtilityTraceConditionalExpression.createFromHandle(nativeGetLeftExpression(getHandle()));
	}

	public CoreUtilityTraceConditionalExpression getRightExpression()
	{
		return (CoreUtilityTraceConditionalExpression) CoreUtilityTraceConditionalExpression.createFromHandle(nativeGetRightExpression(getHandle()));
	}

	private static native long nativeCreateWithTraceConditions(long leftExpression, long rightExpression);
	
	private static native long nativeGetLeftExpression(long handle);

	private static native long nativeGetRightExpression(long handle);
}
