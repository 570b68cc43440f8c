package com.esri.arcgisruntime.arcade;

import com.esri.arcgisruntime.internal.jni.CoreArcadeEvaluationResult;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Contains the result of an Arcade evaluation with optional information on the source of the evaluation such as the
 * particular feature that was used for the evaluation.
 */
public class ArcadeEvaluationResult {

    // Internal core Java object used in JNI
    private final CoreArcadeEvaluationResult mCoreArcadeEvaluationResult;

    // Lazy loaded public form of the evaluation result
    private Object mResult;

    /**
     * Constructor.
     *
     * @param coreArcadeEvaluationResult Arcade evaluation result
     */
    private ArcadeEvaluationResult(CoreArcadeEvaluationResult coreArcadeEvaluationResult) {
        mCoreArcadeEvaluationResult = coreArcadeEvaluationResult;
    }

    /**
     * Gets the result of the Arcade evaluation.
     *
     * @return the result of the Arcade evaluation
     */
    public Object getResult() {
        // A null converted result is not cached, so an Arcade null result is converted again on
        // every call.
        if (mResult == null) {
            mResult = CoreCollectionTypeConverterUtil.convertToPublic(mCoreArcadeEvaluationResult.getResult());
        }
        return mResult;
    }

    /**
     * @hide public implementation of the internal getter
     */
    public CoreArcadeEvaluationResult getInternal() {
        return mCoreArcadeEvaluationResult;
    }

    /**
     * Converts the ArcadeEvaluationResult to a specific type. If conversion is not possible then null will be
     * returned.
     * <p>
     * For example, if the result is currently a string type and the user attempts to convert to a
     * number type, the method fails.
     * </p>
     *
     * @param toType type to convert to
     * @return the converted type
     */
    public Object castTo(ArcadeExpressionReturnType toType) {
        // Only a null target type throws. An impossible conversion returns null instead of
        // throwing.
        Check.throwIfNull(toType, "toType");
        return CoreCollectionTypeConverterUtil
                .convertToPublic(mCoreArcadeEvaluationResult.castTo(CoreTypeConverterUtil.convertToInternal(toType)));
    }

    /**
     * Determines whether this result equals another ArcadeEvaluationResult.
     */
    public boolean equals(ArcadeEvaluationResult other) {
        // This overloads rather than overrides Object.equals, so collections and equals(Object)
        // still use identity. Equality is delegated to the core results.
        if (other != null) {
            return mCoreArcadeEvaluationResult.equals(other.mCoreArcadeEvaluationResult);
        }
        return false;
    }

    /**
     * Creates the public version of CoreArcadeEvaluationResult object.
     * <p>
     * Returns null if input is null.
     * </p>
     *
     * @param coreArcadeEvaluationResult the internal instance
     * @return a new ArcadeEvaluationResult object
     */
    public static ArcadeEvaluationResult createFromInternal(CoreArcadeEvaluationResult coreArcadeEvaluationResult) {
        // A null input yields null, so evaluation callers must handle a missing result.
        if (coreArcadeEvaluationResult == null) {
            return null;
        }
        return new ArcadeEvaluationResult(coreArcadeEvaluationResult);
    }

}
