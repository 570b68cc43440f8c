package com.esri.arcgisruntime.mapping.labeling;

import com.esri.arcgisruntime.arcade.ArcadeExpression;
import com.esri.arcgisruntime.internal.jni.CoreArcadeLabelExpression;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * A label expression which contains an Arcade expression.
 */
public final class ArcadeLabelExpression extends LabelExpression {

    private final CoreArcadeLabelExpression mCoreArcadeLabelExpression;

    /**
     * Constructs an empty instance of ArcadeLabelExpression.
     */
    public ArcadeLabelExpression() {
        // The no-argument constructor wraps a fresh core object with no expression set.
        this(createCore());
    }

    private static CoreArcadeLabelExpression createCore(){
        return new CoreArcadeLabelExpression();
    }

    /**
     * Constructs an ArcadeLabelExpression label expression containing the provided
     * {@code arcadeExpression}.
     *
     * @param arcadeExpression the Arcade expression
     * @throws java.lang.NullPointerException if {@code arcadeExpression} is {@code null}
     */
    public ArcadeLabelExpression(com.esri.arcgisruntime.arcade.ArcadeExpression arcadeExpression) {
        this(createCore(arcadeExpression));
    }

    private static CoreArcadeLabelExpression createCore(com.esri.arcgisruntime.arcade.ArcadeExpression expression){
        // The null check runs in the static helper because it must finish before the delegating
        // this(...) call, so no core object is built for a null argument.
        Check.throwIfNull(expression, "arcadeExpression");
        return new CoreArcadeLabelExpression(expression.getInternal());
    }

    /**
     * Constructs an ArcadeLabelExpression label expression containing the provided
     * {@code arcadeString}.
     *
     * @param arcadeString the Arcade expression string
     * @throws java.lang.NullPointerException if {@code arcadeString} is {@code null}
     */
    public ArcadeLabelExpression(String arcadeString) {
        this(createCore(arcadeString));
    }

    private static CoreArcadeLabelExpression createCore(String simpleExpression){
        Check.throwIfNull(simpleExpression, "arcadeString");
        return new CoreArcadeLabelExpression(simpleExpression);
    }

    /**
     * The same core object is handed to the base class and kept here typed, so both views always
     * refer to one native instance.
     */
    private ArcadeLabelExpression(CoreArcadeLabelExpression coreLabelExpression){
        super(coreLabelExpression);
        mCoreArcadeLabelExpression = coreLabelExpression;
    }

    @Override
    public final CoreArcadeLabelExpression getInternal() {
        return mCoreArcadeLabelExpression;
    }

    /**
     * A null core gives null rather than a wrapper, so callers must handle a null result; each
     * call builds a new wrapper around the same core.
     */
    public static ArcadeLabelExpression createFromInternal(CoreArcadeLabelExpression coreArcadeLabelExpression) {
        if (coreArcadeLabelExpression == null) {
            return null;
        }
        return new ArcadeLabelExpression(coreArcadeLabelExpression);
    }
}
