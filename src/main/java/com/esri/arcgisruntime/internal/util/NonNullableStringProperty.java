package com.esri.arcgisruntime.internal.util;

import java.util.Objects;
import java.util.function.Consumer;

import javafx.beans.property.SimpleStringProperty;

/**
 * A String property that passes each new value to the Core and rejects {@code null} values.
 */
public final class NonNullableStringProperty extends SimpleStringProperty {

    private final String mPropertyName;
    private final Consumer<String> mSetCoreValue;

    /**
     * Creates an instance of {@link NonNullableStringProperty}
     *
     * <p>
     * Note, setting the property to a {@code null} value causes a {@link NullPointerException}
     *
     * @param initialValue  the value assigned to the property on instantiation
     * @param propertyName  the name of the property, needed for {@link NullPointerException}
     * @param setCoreValue  the backward binding method to the core to set the property
     */
    public NonNullableStringProperty(String initialValue, String propertyName, Consumer<String> setCoreValue) {
        // The initial value is set without invalidated() running, so it is not pushed to Core and
        // may be null.
        super(initialValue);
        mPropertyName = propertyName;
        mSetCoreValue = setCoreValue;
    }

    @Override
    protected final void invalidated() {
        // Runs on each change: a null throws NullPointerException with the property name and Core
        // keeps its old value.
        mSetCoreValue.accept(Objects.requireNonNull(get(), mPropertyName + " cannot be set to null"));
    }
}
