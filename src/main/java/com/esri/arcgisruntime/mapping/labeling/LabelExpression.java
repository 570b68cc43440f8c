package com.esri.arcgisruntime.mapping.labeling;

import com.esri.arcgisruntime.internal.jni.CoreLabelExpression;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * A label expression contains an expression per SAL (but with no "&amp;" characters),
 * Arcade or Webmap syntax.
 */
public abstract class LabelExpression {

    private final CoreLabelExpression mCoreLabelExpression;

    /**
     * The subclass passes its own typed core object, which this class uses for getExpression and
     * setExpression.
     */
    protected LabelExpression(CoreLabelExpression coreLabelExpression) {
        mCoreLabelExpression = coreLabelExpression;
    }

    /**
     * Returns the label expression in string format.
     *
     * @return the expression
     */
    public String getExpression() {
        return mCoreLabelExpression.getExpression();
    }

    /**
     * A null expression is rejected here; an empty string is passed through to the core.
     */
    public void setExpression(String expression) {
        Check.throwIfNull(expression, "expression");
        mCoreLabelExpression.setExpression(expression);
    }

    public CoreLabelExpression getInternal() {

        return mCoreLabelExpression;
    }

    /**
     * The concrete subclass returned is whatever the converter maps this core type to.
     */
    public static LabelExpression createFromInternal(CoreLabelExpression coreLabelExpression) {
        return CoreTypeConverterUtil.convertToPublic(coreLabelExpression);
    }
}
