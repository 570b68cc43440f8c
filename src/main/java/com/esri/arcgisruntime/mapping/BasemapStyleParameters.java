/*
 * Holds the language options for basemap styles by wrapping a core parameters object, which stores
 * the values until a JavaFX property is first requested. Each property accessor builds its
 * property lazily. It seeds the property from the current core value and gives it a callback that
 * converts new values and writes them to the core object. From then on the getter and setter for
 * that value go through the property instead of the core object.
 */
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreBasemapStyleParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;
import com.esri.arcgisruntime.internal.util.NonNullableStringProperty;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.StringProperty;

public final class BasemapStyleParameters {
    
    /**
     * Wrapped without copying. It is the only store of each value until that value's property is
     * created.
     */
    private final CoreBasemapStyleParameters mCoreBasemapStyleParameters;
    
    
    /**
     * Both stay null until their property accessor is first called. The getters and setters test
     * this null to choose between the core path and the property path.
     */
    private ObjectProperty<BasemapStyleLanguageStrategy> mLanguageStrategyProperty;
    private StringProperty mSpecificLanguageProperty;
    
    
    /**
     * Used by both the public constructor and createFromInternal, so every instance is backed by
     * exactly one core object.
     */
    private  BasemapStyleParameters(CoreBasemapStyleParameters core) {
        mCoreBasemapStyleParameters = core;
    }
    
    
    public BasemapStyleParameters() {
        this(createCore());
    }
    
    private static CoreBasemapStyleParameters createCore() {
        
        return new CoreBasemapStyleParameters();
    }
    
    public final ObjectProperty<BasemapStyleLanguageStrategy> languageStrategyProperty() {
        // getLanguageStrategy runs before the assignment, while this field is still null, so the
        // new property starts with the core object's current value.
        if (mLanguageStrategyProperty == null) {
            // create the property item
            mLanguageStrategyProperty = new NonNullableObjectProperty<>(
                    getLanguageStrategy(),
                    "languageStrategy",
                    strategy -> mCoreBasemapStyleParameters.setLanguageStrategy(CoreTypeConverterUtil.convertToInternal(strategy))
            );
        }
        
        return mLanguageStrategyProperty;
    }
    
    
    public final BasemapStyleLanguageStrategy getLanguageStrategy() {
        if (mLanguageStrategyProperty == null) {
            return CoreTypeConverterUtil.convertToPublic(mCoreBasemapStyleParameters.getLanguageStrategy());
        }
        
        return mLanguageStrategyProperty.get();
    }
    
    
    public final void setLanguageStrategy(BasemapStyleLanguageStrategy languageStrategy) {
        Objects.requireNonNull(languageStrategy, Check.nullMessage("languageStrategy"));
        
        // Before the property exists, the value is converted and written straight to the core
        // object. Afterwards only the property is set, so the property's callback is what carries
        // the change to the core object.
        if (mLanguageStrategyProperty == null) {
            // we aren't using property yet
            mCoreBasemapStyleParameters.setLanguageStrategy(CoreTypeConverterUtil.convertToInternal(languageStrategy));
        } else {
            mLanguageStrategyProperty.set(languageStrategy);
        }
    }
    
    public final StringProperty specificLanguageProperty() {
        if (mSpecificLanguageProperty == null) {
            // create the property
            mSpecificLanguageProperty = new NonNullableStringProperty(getSpecificLanguage(),
                    "specificLanguage", mCoreBasemapStyleParameters::setSpecificLanguage);
        }
        
        return mSpecificLanguageProperty;
    }
    
    public final String getSpecificLanguage() {
        if (mSpecificLanguageProperty == null) {
            return mCoreBasemapStyleParameters.getSpecificLanguage();
        }
        
        return mSpecificLanguageProperty.get();
    }
    
    
    public final void setSpecificLanguage(String specificLanguage) {
        // Null is rejected before either path is taken, so neither the core object nor the
        // property is ever handed a null language.
        Objects.requireNonNull(specificLanguage, Check.nullMessage("specificLanguage"));
        
        if (mSpecificLanguageProperty == null) {
            // we aren't using property yet
            mCoreBasemapStyleParameters.setSpecificLanguage(specificLanguage);
        } else {
            mSpecificLanguageProperty.set(specificLanguage);
        }
    }
    
    public final CoreBasemapStyleParameters getInternal() {
        return mCoreBasemapStyleParameters;
    }
    
    /**
     * A null core object gives null back instead of a wrapper around null.
     */
    public static BasemapStyleParameters createFromInternal(CoreBasemapStyleParameters coreBasemapStyleParameters) {
        return coreBasemapStyleParameters == null ? null : new BasemapStyleParameters(coreBasemapStyleParameters);
    }
    
    
    
    
}
