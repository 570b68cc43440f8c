/*
 * A JavaFX object property that hands each new value to the supplied consumer whenever it is
 * invalidated, and throws a NullPointerException naming the property when that value is null.
 */
package com.esri.arcgisruntime.internal.util;

import java.util.Objects;
import java.util.function.Consumer;

import javafx.beans.property.SimpleObjectProperty;

public class NonNullableObjectProperty<T> extends SimpleObjectProperty<T> {
    private final String mPropertyName;
    private final Consumer<T> mSetCoreValue;

    public NonNullableObjectProperty(T value, String propertyName, Consumer<T> setCoreValue) {
        super(value);
        mPropertyName = propertyName;
        mSetCoreValue = setCoreValue;
    }

    @Override
    protected void invalidated() {

        mSetCoreValue.accept(Objects.requireNonNull(get(), mPropertyName + " cannot be set to null"));
    }
}
