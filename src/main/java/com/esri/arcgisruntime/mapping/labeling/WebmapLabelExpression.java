package com.esri.arcgisruntime.mapping.labeling;

import com.esri.arcgisruntime.internal.jni.CoreWebmapLabelExpression;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * A label expression which contains a web mapping expression with text strings and attribute
 * fields that is enclosed with brackets "{ }".
 */
public final class WebmapLabelExpression extends LabelExpression {

    private final CoreWebmapLabelExpression mCoreWebmapLabelExpression;

    /**
     * Constructs an empty instance of WebmapLabelExpression.
     */
    public WebmapLabelExpression() {
        // Wraps a fresh core object with no expression set.
        this(createCore());
    }

    private static CoreWebmapLabelExpression createCore(){
        return new CoreWebmapLabelExpression();
    }

    /**
     * Constructs a WebmapLabelExpression label expression containing the provided
     * {@code webmapExpression}.
     *
     * @param webmapExpression the expression as a string
     * @throws java.lang.NullPointerException the expression is {@code null}
     */
    public WebmapLabelExpression(String webmapExpression) {
        this(createCore(webmapExpression));
    }

    /**
     * The check runs in the static helper so it finishes before the delegating constructor call.
     */
    private static CoreWebmapLabelExpression createCore(String webmapExpression){
        Check.throwIfNull(webmapExpression, "webmapExpression");
        return new CoreWebmapLabelExpression(webmapExpression);
    }

    /**
     * The same core is kept by the base class and typed here, so both always refer to one
     * instance.
     */
    private WebmapLabelExpression(CoreWebmapLabelExpression coreLabelExpression){
        super(coreLabelExpression);
        mCoreWebmapLabelExpression = coreLabelExpression;
    }

    @Override
    public final CoreWebmapLabelExpression getInternal() {
        return mCoreWebmapLabelExpression;
    }

    /**
     * A null core gives null; each call wraps the given core in a new object.
     */
    public static WebmapLabelExpression createFromInternal(CoreWebmapLabelExpression coreWebmapLabelExpression) {
        if (coreWebmapLabelExpression == null) {
            return null;
        }
        return new WebmapLabelExpression(coreWebmapLabelExpression);
    }
}
