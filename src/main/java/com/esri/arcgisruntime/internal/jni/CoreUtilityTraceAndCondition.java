package com.esri.arcgisruntime.internal.jni;

/**
 * Compound trace condition combining a left and a right conditional expression
 * with a logical AND.
 */
public class CoreUtilityTraceAndCondition extends CoreUtilityTraceConditionalExpression
{

	/**
	 * Creates a java object wrapping a CoreUtilityTraceAndCondition handle.
	 * @param nativeHandle The handle to be wrapped.
	 * @return A CoreUtilityTraceAndCondition object wrapping the provided handle.
	 */
    public static CoreUtilityTraceAndCondition createCoreUtilityTraceAndConditionFromHandle(long nativeHandle)
    {
        CoreUtilityTraceAndCondition instance = null;
        if (nativeHandle != 0)
        {
            instance = new CoreUtilityTraceAndCondition();

            if (instance.mHandle != 0) {
              nativeDestroy(instance.mHandle);
            }

            instance.setHandle(nativeHandle);
        }
        return instance;
    }

	/**
	 * Default constructor for the CoreUtilityTraceAndCondition class.
	 */
    private CoreUtilityTraceAndCondition()
    {
    }

    /**
     * Creates an AND condition from the two given expressions.
     *
     * @param left  The left trace condition.
     * @param right The right trace condition.
     */
    public CoreUtilityTraceAndCondition(CoreUtilityTraceConditionalExpression left, CoreUtilityTraceConditionalExpression right)
    {
        // A null side is passed as a zero handle; the native side decides how an empty operand is
        // treated.
        long nativeHandle = nativeCreateWithTraceConditions(left != null ? left.getHandle() : 0, right != null ? right.getHandle() : 0);
        setHandle(nativeHandle);
    }

    private static native long nativeCreateWithTraceConditions(long nativeHandleLeft, long nativeHandleRight);

    /**
     * Returns the left expression of the compound condition.
     *
     * @return The left trace condition.
     */
    public CoreUtilityTraceConditionalExpression getLeftExpression()
    {
        long nativeHandle = nativeGetLeftExpression(getHandle());
        // The generic factory picks the concrete subclass from the native object type, so the
        // result may be an AND, OR or comparison wrapper.
        return (CoreUtilityTraceConditionalExpression) CoreUtilityTraceConditionalExpression.createFromHandle(nativeHandle);
    }

    private static native long nativeGetLeftExpression(long nativeHandle);

    /**
     * Returns the right expression of the compound condition.
     *
     * @return The right trace condition.
     */
    public CoreUtilityTraceConditionalExpression getRightExpression()
    {
        long nativeHandle = nativeGetRightExpression(getHandle());
        return (CoreUtilityTraceConditionalExpression) CoreUtilityTraceConditionalExpression.createFromHandle(nativeHandle);
    }

    private static native long nativeGetRightExpression(long nativeHandle);
}
