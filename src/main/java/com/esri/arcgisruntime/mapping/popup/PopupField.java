package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CorePopupField;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Describes information about a field in a {@link Popup}.
 */
public final class PopupField {
    private final CorePopupField mCorePopupField;

    /**
     * Cached wrapper kept in step with the internal format by both the getter and the setter.
     */
    private PopupFieldFormat mPopupFieldFormat;

    /**
     * Creates a new PopupField.
     */
    public PopupField() {
        // A default field starts from a fresh internal object, so all properties hold the internal
        // defaults.
        this(new CorePopupField());
    }

    /**
     * Constructs a new PopupField with the provided internal object.
     *
     * @param corePopupField internal object to construct with
     */
    private PopupField(CorePopupField corePopupField) {
        mCorePopupField = corePopupField;
    }

    /**
     * Gets the name of the field described by this object.
     *
     * @return the field name
     */
    public String getFieldName() {
        return mCorePopupField.getFieldName();
    }

    /**
     * Sets the name of the field described by this object. PopupField name is used to match a field name from the
     * layer's fieldsForPopups.
     */
    public void setFieldName(String fieldName) {
        mCorePopupField.setFieldName(fieldName);
    }

    /**
     * Gets the label of the field. The label is used within the popup. If empty, no label is displayed.
     *
     * @return the field label
     */
    public String getLabel() {
        return mCorePopupField.getLabel();
    }

    /**
     * Sets the label of the field. The label is used within the popup. If empty, no label is displayed.
     */
    public void setLabel(String label) {
        mCorePopupField.setLabel(label);
    }

    /**
     * Indicates if the field is editable through the Popup.
     *
     * @return true if the field is editable, else false
     */
    public boolean isEditable() {
        return mCorePopupField.getIsEditable();
    }

    /**
     * Sets whether the field is editable through the Popup.
     */
    public void setEditable(boolean isEditable) {
        mCorePopupField.setIsEditable(isEditable);
    }

    /**
     * Indicates if the field can be seen in the {@link Popup}.
     *
     * @return true if visible, else false
     */
    public boolean isVisible() {
        return mCorePopupField.getIsVisible();
    }

    /**
     * Sets the visibility of the field in the popup.
     *
     * @param visible true if the field should be visible, else false
     */
    public void setVisible(boolean visible) {
        mCorePopupField.setIsVisible(visible);
    }

    /**
     * Gets the tooltip/hint of the field. If empty, no tooltip/hint displays.
     *
     * @return the field tooltip
     */
    public String getTooltip() {
        return mCorePopupField.getTooltip();
    }

    /**
     * Sets the tooltip/hint of the field. If empty, no tooltip/hint displays.
     */
    public void setTooltip(String tooltip) {
        mCorePopupField.setTooltip(tooltip);
    }

    /**
     * Gets the StringFieldOption for this field.
     *
     * @return the StringFieldOption for the field
     */
    public StringFieldOption getStringFieldOption() {
        return CoreTypeConverterUtil.convertToPublic(mCorePopupField.getStringFieldOption());
    }

    /**
     * Sets the StringFieldOption for the field.
     */
    public void setStringFieldOption(StringFieldOption stringFieldOption) {
        // Null is rejected here because the converter has no internal value to map it to.
        Check.throwIfNull(stringFieldOption, "stringFieldOption");
        mCorePopupField.setStringFieldOption(CoreTypeConverterUtil.convertToInternal(stringFieldOption));
    }

    /**
     * Gets the formatting that is applied to a field value.
     *
     * @return the field format
     */
    public PopupFieldFormat getFormat() {
        // Lazy initialisation
        if (mPopupFieldFormat == null) {
            // When the internal format is null, the factory returns null and nothing is cached, so
            // the next call asks again.
            mPopupFieldFormat = PopupFieldFormat.createFromInternal(mCorePopupField.getFormat());
        }
        return mPopupFieldFormat;
    }

    /**
     * Sets the formatting that should be applied to a field value.
     */
    public void setPopupFieldFormat(PopupFieldFormat popupFieldFormat) {
        // Null is rejected before any state changes, so a failed call leaves both the internal and
        // the cached format untouched.
        Check.throwIfNull(popupFieldFormat, "popupFieldFormat");
        // The internal object is updated before the cache, so a throw here leaves the old cached
        // wrapper in place.
        mCorePopupField.setFormat(popupFieldFormat.getInternal());
        mPopupFieldFormat = popupFieldFormat;
    }

    /**
     * Gets the internal {@link CorePopupField} object associated with this PopupField.
     *
     * @return the internal PopupField object
     */
    public CorePopupField getInternal() {
        return mCorePopupField;
    }

    /**
     * Creates and returns a new PopupField from the specified internal object.
     *
     * @param corePopupField internal popup object
     * @return PopupField object
     */
    public static PopupField createFromInternal(CorePopupField corePopupField) {
        // Unlike the other factories this one does not check for null, so a null input yields a
        // wrapper whose getters fail when called.
        return new PopupField(corePopupField);
    }

    /**
     * String field options indicating how to display a long string field value {@link Popup}.
     */
    public enum StringFieldOption {
        /**
         * The field will be displayed as a single-line text input box.
         */
        SINGLE_LINE,

        /**
         * The field will be displayed as a multi-line text area.
         */
        MULTI_LINE,

        /**
         * The field will be displayed as a multi-line text area with HTML/rich text features enabled.
         */
        RICH_TEXT,

        /**
         * Unknown StringField option.
         */
        UNKNOWN
    }
}
