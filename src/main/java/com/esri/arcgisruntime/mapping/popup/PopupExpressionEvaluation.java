package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CorePopupExpressionEvaluation;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;

/**
 * Represents the result of {@link PopupExpression} evaluation on the {@link Popup}.
 */
public final class PopupExpressionEvaluation {
    /**
     * Every accessor reads through this wrapped object, so it is the single source of the
     * evaluation state.
     */
    private final CorePopupExpressionEvaluation mCorePopupExpressionEvaluation;

    private PopupExpression mPopupExpression;
    private Object mResult;
    private ArcGISRuntimeException mError;

    /**
     * Creates a new PopupExpressionEvaluation with the specified internal expression object.
     *
     * @param corePopupExpressionEvaluation internal expression evaluation object
     */
    private PopupExpressionEvaluation(CorePopupExpressionEvaluation corePopupExpressionEvaluation) {
        mCorePopupExpressionEvaluation = corePopupExpressionEvaluation;
    }

    /**
     * Returns the {@link PopupExpression} object used to evaluate this result.
     *
     * @return an {@link PopupExpression} object
     */
    public final PopupExpression getPopupExpression() {
        // The wrapper is built once and reused, so repeated calls return the same instance.
        if (mPopupExpression == null) {
            mPopupExpression = PopupExpression.createFromInternal(mCorePopupExpressionEvaluation.getPopupExpression());
        }
        return mPopupExpression;
    }

    /**
     * Returns the evaluation value, if it can be determined, else null.
     *
     * @return a java object
     */
    public final Object getResult() {
        // A null result is never cached, so when the evaluation has no value every call converts
        // again.
        if (mResult == null) {
            mResult = CoreCollectionTypeConverterUtil.convertToPublic(mCorePopupExpressionEvaluation.getResult());
        }
        return mResult;
    }

    /**
     * Returns the evaluation error, if it cannot be determined.
     *
     * @return {@link ArcGISRuntimeException} object
     */
    public final ArcGISRuntimeException getError() {
        // A null error is not cached either, so each call re-reads the internal error until one is
        // present.
        if (mError == null) {
            mError = ArcGISRuntimeException.createFromInternal(mCorePopupExpressionEvaluation.getError());
        }
        return mError;
    }

    /**
     * Creates and returns a new PopupExpressionEvaluation object from the specified internal object. Returns null if
     * the internal object is null.
     *
     * @param corePopupExpressionEvaluation internal popup eval object
     * @return PopupExpressionEvaluation object
     */
    public static PopupExpressionEvaluation createFromInternal(CorePopupExpressionEvaluation corePopupExpressionEvaluation) {
        // Null input maps to a null wrapper rather than an object with no backing state.
        if (corePopupExpressionEvaluation == null) {
            return null;
        }

        return new PopupExpressionEvaluation(corePopupExpressionEvaluation);
    }

    /**
     * Gets the internal {@link CorePopupExpressionEvaluation} object associated with this PopupExpressionEvaluation.
     *
     * @return internal PopupExpressionEvaluation object
     */
    public final CorePopupExpressionEvaluation getInternal() {
        return mCorePopupExpressionEvaluation;
    }
}
