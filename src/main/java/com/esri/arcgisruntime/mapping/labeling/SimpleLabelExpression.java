package com.esri.arcgisruntime.mapping.labeling;

import com.esri.arcgisruntime.internal.jni.CoreSimpleLabelExpression;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * A label expression which contains a simple expression with text strings and attribute
 * fields that is enclosed with brackets "[ ]".
 */
public final class SimpleLabelExpression extends LabelExpression {

    private final CoreSimpleLabelExpression mCoreSimpleLabelExpression;

    /**
     * Constructs an empty instance of SimpleLabelExpression.
     */
    public SimpleLabelExpression() {
        // Wraps a fresh core object with no expression set.
        this(createCore());
    }

    private static CoreSimpleLabelExpression createCore(){
        return new CoreSimpleLabelExpression();
    }

    /**
     * Constructs a SimpleLabelExpression label expression containing the provided
     * {@code simpleExpression}.
     *
     * @param simpleExpression the expression as an String
     * @throws java.lang.NullPointerException the expression is {@code null}
     */
    public SimpleLabelExpression(String simpleExpression) {
        this(createCore(simpleExpression));
    }

    /**
     * The check runs in the static helper so it finishes before the delegating constructor call.
     */
    private static CoreSimpleLabelExpression createCore(String simpleExpression){
        Check.throwIfNull(simpleExpression, "simpleExpression");
        return new CoreSimpleLabelExpression(simpleExpression);
    }

    /**
     * The same core is kept by the base class and typed here, so both always refer to one
     * instance.
     */
    private SimpleLabelExpression(CoreSimpleLabelExpression coreLabelExpression){
        super(coreLabelExpression);
        mCoreSimpleLabelExpression = coreLabelExpression;
    }

    @Override
    public final CoreSimpleLabelExpression getInternal() {
        return mCoreSimpleLabelExpression;
    }

    /**
     * A null core gives null; each call wraps the given core in a new object.
     */
    public static SimpleLabelExpression createFromInternal(CoreSimpleLabelExpression coreSimpleLabelExpression) {
        if (coreSimpleLabelExpression == null) {
            return null;
        }
        return new SimpleLabelExpression(coreSimpleLabelExpression);
    }
}
