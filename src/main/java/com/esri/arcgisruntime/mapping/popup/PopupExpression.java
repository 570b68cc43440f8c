package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CorePopupExpression;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * The PopupExpression class provides an expression used for displaying or formatting the popup element text.
 */
public final class PopupExpression {

    private final CorePopupExpression mCorePopupExpression;

    /**
     * The callback for when we need to wrap a new {@code CorePopupExpression} produced by a call to the core.
     */
    private static final WeakRefWrapperCache.CreateWrapperCallback<CorePopupExpression, PopupExpression>
            WRAPPER_CALLBACK = corePopupExpression -> new PopupExpression(corePopupExpression, false);

    /**
     * Cache to hold PopupExpressions that have already been created.
     */
    private static final WeakRefWrapperCache<CorePopupExpression, PopupExpression> WRAPPER_CACHE = new WeakRefWrapperCache<>(
            WRAPPER_CALLBACK);

    /**
     * Wraps the given core expression; when {@code updateCache} is true the new wrapper is added to the cache.
     */
    private PopupExpression(CorePopupExpression corePopupExpression, boolean updateCache) {
        mCorePopupExpression = corePopupExpression;

        // Only the public constructor registers, so an expression created in Java code maps back
        // to this same instance when the core later returns it.
        if (updateCache) {
            WRAPPER_CACHE.addWrapper(this, corePopupExpression);
        }
    }

    /**
     * Creates a new PopupExpression.
     */
    public PopupExpression() {
        // Registering with the cache means a later createFromInternal call on this core object
        // returns this instance rather than a new wrapper.
        this(createCore(), true);
    }

    private static CorePopupExpression createCore() {
        return new CorePopupExpression();
    }

    /**
     * Returns the expression of this PopupExpression, written in Arcade.
     *
     * @return the expression in Arcade
     */
    public final String getExpression() {
        return mCorePopupExpression.getExpression();
    }

    /**
     * Sets the expression of this PopupExpression.
     *
     * @param value the expression in Arcade
     */
    public final void setExpression(String value) {
        mCorePopupExpression.setExpression(value);
    }

    /**
     * Returns the name of the expression. This name is used as an alias for the expression.
     *
     * @return the expression alias
     */
    public final String getName() {
        return mCorePopupExpression.getName();
    }

    /**
     * Sets the name of the expression. This name is used as an alias for the expression.
     *
     * @param value the expression alias
     */
    public final void setName(String value) {
        mCorePopupExpression.setName(value);
    }

    /**
     * Returns the title for the expression. The title is the text to be displayed in the popup element when using the
     * expression.
     *
     * @return the expression title
     */
    public final String getTitle() {
        return mCorePopupExpression.getTitle();
    }

    /**
     * Sets the title for the expression. The title is the text to be displayed in the popup element when using the
     * expression.
     *
     * @param title the expression title
     */
    public final void setTitle(String title) {
        mCorePopupExpression.setTitle(title);
    }

    /**
     * The data type (e.g. String, Number, or Dictionary) of the expression result.
     *
     * @return The {@link PopupExpression.ReturnType} of the expression result.
     */
    public final ReturnType getReturnType() {
        return CoreTypeConverterUtil.convertToPublic(mCorePopupExpression.getReturnType());
    }

    /**
     * The data type (e.g. String, Number, or Dictionary) of the expression result.
     *
     * @param value The type of the result.
     * @throws IllegalArgumentException if value is {@code null}.
     */
    public final void setReturnType(ReturnType value) {
        // A null value is rejected here because the converter has nothing to map it to in the core
        // enum.
        Check.throwIfNull(value, "returnType");
        mCorePopupExpression.setReturnType(CoreTypeConverterUtil.convertToInternal(value));
    }

    /**
     * Returns the associated Core object
     *
     * @return the associated Core object
     */
    public final CorePopupExpression getInternal() {
        return mCorePopupExpression;
    }

    /**
     * Creates or looks up public representation of PopupExpression from {@link CorePopupExpression}.
     *
     * @param corePopupExpression the Core PopupExpression to wrap
     * @return the wrapped Core PopupExpression
     * @hide
     */
    public static PopupExpression createFromInternal(CorePopupExpression corePopupExpression) {
        // A null core object maps to null rather than to a wrapper, so callers can pass optional
        // core values straight through.
        if (corePopupExpression == null) {
            return null;
        }

        // Returns the registered wrapper for this core object if it is still reachable; otherwise
        // the callback creates one without registering it again.
        return WRAPPER_CACHE.getWrapper(corePopupExpression);
    }

    /**
     * Indicates the types of data an expression can have.
     */
    public enum ReturnType {
        /**
         * A String, or character value.
         */
        STRING,
        /**
         * A Number represented by Integers, Longs, Short, Bytes, etc.
         */
        NUMBER,
        /**
         * An object representing data.
         */
        DICTIONARY
    }
}
