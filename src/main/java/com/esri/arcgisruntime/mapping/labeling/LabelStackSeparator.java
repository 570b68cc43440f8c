package com.esri.arcgisruntime.mapping.labeling;

import com.esri.arcgisruntime.internal.jni.CoreLabelStackSeparator;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.Map;

/**
 * Describes how labels will be split over multiple lines.
 */
public final class LabelStackSeparator implements JsonSerializable {

    private final CoreLabelStackSeparator mCoreLabelStackSeparator;
    private Map<String, Object> mUnknownJson;
    private Map<String, Object> mUnsupportedJson;

    /**
     * Constructs an empty instance of LabelStackSeparator.
     */
    public LabelStackSeparator() {
        this(createCore());
    }

    private static CoreLabelStackSeparator createCore() {
        return new CoreLabelStackSeparator();
    }

    /**
     * Every instance shares its core object with getInternal, so changes made through either are
     * seen by both.
     */
    private LabelStackSeparator(CoreLabelStackSeparator coreLabelStackSeparator) {
        mCoreLabelStackSeparator = coreLabelStackSeparator;
    }

    /**
     * The position where symbol labels will be split into separate lines.
     */
    public final LabelStackSeparatorBreakPosition getBreakPosition() {
        return CoreTypeConverterUtil.convertToPublic(mCoreLabelStackSeparator.getBreakPosition());
    }

    /**
     * A null break position is rejected before conversion to the core type.
     */
    public final void setBreakPosition(LabelStackSeparatorBreakPosition breakPosition) {
        Check.throwIfNull(breakPosition, "breakPosition");
        mCoreLabelStackSeparator.setBreakPosition(CoreTypeConverterUtil.convertToInternal(breakPosition));
    }

    /**
     * If {@code true}, a new line will be forced to occur when the break position is reached.
     */
    public final boolean isForced() {
        return mCoreLabelStackSeparator.getForced();
    }

    public final void setForced(boolean forced) {
        mCoreLabelStackSeparator.setForced(forced);
    }

    /**
     * When the dynamic mode is activated it will attempt to find a satisfactory break position in this text priority order. When the static mode is activated, the separator text must be present in the string.
     */
    public final String getSeparator() {
        return mCoreLabelStackSeparator.getSeparator();
    }

    /**
     * A null separator is rejected; an empty string is passed through to the core.
     */
    public final void setSeparator(String separator) {
        Check.throwIfNull(separator, "separator");
        mCoreLabelStackSeparator.setSeparator(separator);
    }

    /**
     * If {@code false}, the separator is not included in the final text.
     */
    public final boolean isVisible() {
        return mCoreLabelStackSeparator.getVisible();
    }

    public final void setVisible(boolean visible) {
        mCoreLabelStackSeparator.setVisible(visible);
    }

    /**
     * A null or empty string is rejected before parsing; a null core from the parser gives a null
     * result.
     */
    public static LabelStackSeparator fromJson(String json) {
        Check.throwIfNullOrEmpty(json, "json");
        final CoreLabelStackSeparator coreLabelStackSeparator = CoreLabelStackSeparator.fromJSON(json);
        return createFromInternal(coreLabelStackSeparator);
    }

    @Override public final String toJson() {
        return mCoreLabelStackSeparator.toJSON();
    }

    /**
     * Built on first call and cached, so it reflects the core's unknown JSON at that moment and is
     * read-only to callers.
     */
    @Override public final Map<String, Object> getUnknownJson(){
        if(mUnknownJson == null){
            mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreLabelStackSeparator.getUnknownJSON()));
        }
        return mUnknownJson;
    }

    /**
     * Cached the same way as the unknown JSON map; later core changes are not reflected.
     */
    @Override public final Map<String, Object> getUnsupportedJson(){
        if(mUnsupportedJson == null){
            mUnsupportedJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreLabelStackSeparator.getUnsupportedJSON()));
        }
        return mUnsupportedJson;
    }

    public final CoreLabelStackSeparator getInternal() {
        return mCoreLabelStackSeparator;
    }

    /**
     * A null core gives null, and each call makes a new wrapper around the same core.
     */
    public static LabelStackSeparator createFromInternal(CoreLabelStackSeparator coreLabelStackSeparator) {
        if (coreLabelStackSeparator == null) {
            return null;
        }
        return new LabelStackSeparator(coreLabelStackSeparator);
    }
}
