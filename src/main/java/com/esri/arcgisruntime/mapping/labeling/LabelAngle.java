package com.esri.arcgisruntime.mapping.labeling;

import com.esri.arcgisruntime.arcade.ArcadeExpression;
import com.esri.arcgisruntime.internal.jni.CoreLabelAngle;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.Map;

/**
 * Angle describes how the rotation angle of the text should be calculated; using either an ArcadeExpression, or a geographic or arithmetic angle.
 */
public final class LabelAngle implements JsonSerializable {

    private final CoreLabelAngle mCoreLabelAngle;
    private Map<String, Object> mUnknownJson;
    private Map<String, Object> mUnsupportedJson;
    
    /**
     * The ArcadeExpression used for dynamic rotation angle. Required when the rotationType is [Automatic | Arithmetic | Geographic].
     */
    private ArcadeExpression mAngleExpression;

    /**
     * Initializes a new instance of the Angle class with the specified values.
     *
     * @param ae An ArcadeExpression
     * @throws java.lang.NullPointerException The expression is null
     */
    public LabelAngle(ArcadeExpression ae){
        // The caller's expression is cached only after the core is built, so a null argument
        // throws before any field is set.
        this(createCore(ae));
        mAngleExpression = ae;
    }

    private static CoreLabelAngle createCore(ArcadeExpression ae){
        Check.throwIfNull(ae, "arcadeExpression");
        // The null branch is never taken, since the preceding check has already thrown.
        return new CoreLabelAngle(ae == null ? null : ae.getInternal());
    }

    /**
     * Initializes a new instance of the Angle class with the specified values.
     *
     * @param expression An ArcadeExpression
     * @param type       An AngleType
     * @throws java.lang.NullPointerException The expression or rotation type is null
     */
    public LabelAngle(ArcadeExpression expression, LabelAngleRotationType type){
        this(createCore(expression, type));
        mAngleExpression = expression;
    }

    /**
     * Both arguments are checked before conversion, so a null type never reaches the converter.
     */
    private static CoreLabelAngle createCore(ArcadeExpression expression, LabelAngleRotationType type){
        Check.throwIfNull(expression, "arcadeExpression");
        Check.throwIfNull(type, "rotationType");
        return new CoreLabelAngle(expression.getInternal(), CoreTypeConverterUtil.convertToInternal(type));
    }

    /**
     * Instances made here start with no cached expression; the getter fills it lazily from the
     * core.
     */
    private LabelAngle(CoreLabelAngle coreLabelAngle) {
        mCoreLabelAngle = coreLabelAngle;
    }

    /**
     * The ArcadeExpression used for dynamic rotation angle.
     * Required when the rotationType is [Automatic | Arithmetic | Geographic].
     */
    public final ArcadeExpression getAngleExpression() {
        // The expression wrapper is built once and reused; if the core holds none, this stays null
        // and the core is asked again on the next call.
        if (mAngleExpression == null) {
            mAngleExpression = ArcadeExpression.createFromInternal(mCoreLabelAngle.getAngleExpression());
        }
        
        return mAngleExpression;
    }

    /**
     * The cache is updated before the core, and both always hold the same expression after a
     * successful call.
     */
    public final void setAngleExpression(ArcadeExpression angleExpression) {
        Check.throwIfNull(angleExpression, "angleExpression");
        mAngleExpression = angleExpression;
        
        mCoreLabelAngle.setAngleExpression(angleExpression.getInternal());
    }

    /**
     * Rotation type
     */
    public final LabelAngleRotationType getRotationType() {
        return CoreTypeConverterUtil.convertToPublic(mCoreLabelAngle.getRotationType());
    }

    public final void setRotationType(LabelAngleRotationType type) {
        Check.throwIfNull(type, "rotationType");
        mCoreLabelAngle.setRotationType(CoreTypeConverterUtil.convertToInternal(type));
    }

    public final CoreLabelAngle getInternal() {

        return mCoreLabelAngle;
    }

    /**
     * A null core gives null, not an empty angle.
     */
    public static LabelAngle createFromInternal(CoreLabelAngle coreLabelAngle) {
        if (coreLabelAngle == null) {
            return null;
        }
        return new LabelAngle(coreLabelAngle);
    }

    // JSon serializers

    public static LabelAngle fromJson(String json) {
        // A null or empty string is rejected before it reaches the core parser; if the parser
        // returns null, null is returned.
        Check.throwIfNullOrEmpty(json, "json");
        final CoreLabelAngle coreLabelAngle = CoreLabelAngle.fromJSON(json);
        return createFromInternal(coreLabelAngle);
    }

    @Override public final String toJson() {
        return mCoreLabelAngle.toJSON();
    }

    /**
     * The map is built on first use and then reused, so later changes in the core are not seen;
     * callers cannot modify it.
     */
    @Override public final Map<String, Object> getUnknownJson(){
        if(mUnknownJson == null){
            mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreLabelAngle.getUnknownJSON()));
        }
        return mUnknownJson;
    }

    @Override public final Map<String, Object> getUnsupportedJson(){
        if(mUnsupportedJson == null){
            mUnsupportedJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreLabelAngle.getUnsupportedJSON()));
        }
        return mUnsupportedJson;
    }
}
