package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CorePopupElement;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.Map;

import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyBooleanWrapper;

/**
 * A PopupElement holds the information describing content within a popup.
 */
public abstract class PopupElement implements JsonSerializable {

    private final CorePopupElement mCorePopupElement;
    private Map<String, Object> mUnknownJson;
    private Map<String, Object> mUnsupportedJson;
    private ReadOnlyBooleanWrapper mIsEvaluatedProperty;

    /**
     * Returns a property indicating whether the PopupElement has been evaluated.
     * @return whether the PopupElement has been evaluated.
     */
    public ReadOnlyBooleanProperty evaluatedProperty() {
        // The wrapper takes its value from the core, and is refreshed from the core on each call
        // here and on each call to isEvaluated().
        if(mIsEvaluatedProperty == null){
            mIsEvaluatedProperty = new ReadOnlyBooleanWrapper(mCorePopupElement.getIsEvaluated());
        }
        isEvaluated();
        return mIsEvaluatedProperty.getReadOnlyProperty();
    }

    public boolean isEvaluated() {
        // Reads the core directly, and keeps the wrapper in step once evaluatedProperty() has been
        // called.
        boolean evaluated = mCorePopupElement.getIsEvaluated();
        if (mIsEvaluatedProperty != null) {
            mIsEvaluatedProperty.set(evaluated);
        }
        return evaluated;
    }

    /**
     * Creates a new PopupElement from a Core PopupElement.
     * @param corePopupElement the core PopupElement
     */
    protected PopupElement(CorePopupElement corePopupElement) {
        mCorePopupElement = corePopupElement;
    }

    /**
     * Returns a the internal Core PopupElement.
     * @return Core PopupElement
     */
    public CorePopupElement getInternal() {
        return mCorePopupElement;
    }

    /**
     * Returns a public popup element from a core popup element.
     * @param corePopupElement the core popup element
     * @return public popup element
     */
    public static PopupElement createFromInternal(CorePopupElement corePopupElement) {
        // The converter picks the concrete PopupElement subclass that matches the core element.
        return CoreTypeConverterUtil.convertToPublic(corePopupElement);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, Object> getUnknownJson() {
        if (mUnknownJson == null) {
            // Wrapped as unmodifiable on first access and cached, so callers cannot change the map
            // through this view.
            mUnknownJson = Collections.unmodifiableMap(
                    new DictionaryImpl<>(mCorePopupElement.getUnknownJSON()));
        }

        return mUnknownJson;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, Object> getUnsupportedJson() {
        if (mUnsupportedJson == null) {
            mUnsupportedJson = Collections.unmodifiableMap(
                    new DictionaryImpl<>(mCorePopupElement.getUnsupportedJSON())
            );
        }

        return mUnsupportedJson;
    }

    /**
     * Creates a Popup Element object from its string JSON representation.
     * @param json the JSON representing the PopupElement
     * @return the created PopupElement
     * @throws IllegalArgumentException if json parameter is {@code null}
     * @throws IllegalArgumentException if json parameter is empty
     */
    public static PopupElement fromJson(String json){
        // Both null and empty input fail here with IllegalArgumentException before the core parser
        // runs.
        Check.throwIfNullOrEmpty(json, "json");

        return CoreTypeConverterUtil.convertToPublic(CorePopupElement.fromJSON(json));
    }

    /**
     * Returns the JSON representation of this PopupElement.
     * @return the JSON string representing the PopupElement.
     */
    @Override
    public String toJson(){
        return mCorePopupElement.toJSON();
    }
}
