package com.esri.arcgisruntime.internal.util;

import java.util.function.Consumer;
import java.util.function.Supplier;

import javafx.beans.binding.StringBinding;
import javafx.beans.property.ReadOnlyStringProperty;
import javafx.beans.property.ReadOnlyStringWrapper;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ObservableValue;

/**
 * Private utility class for supporting String properties that the Core may change. Any property of this type will be
 * a wrapper over a StringBinding; see {@link #StringPropertyThatCoreCanChangeImpl} for details. <p> A property is not
 * exported by this class; rather, instances of this class must be fields by {@code PropertyImpl} classes, which will
 * provide the property by calling either {@link #getProperty()} or {@link #getReadOnlyProperty()}.
 */
public final class StringPropertyThatCoreCanChangeImpl {

    final StringBinding mBinding;
    private final StringProperty mProperty;
    private final ReadOnlyStringWrapper mPropertyWrapper;

    /**
     * Creates a read/write property that the Core might be changing. <p> The {@code supplier} provides the current
     * value of the mProperty, which should generally be obtained from the underlying Core implementation object. The
     * {@code consumer} will be called to propagate a new value for the mProperty into the underlying Core
     * implementation object. When it is called, the underlying value might be changed. Therefore, once the consumer has
     * completed, we will immediately retrieve the current value of the property from the underlying Core
     * implementation objects (by invoking the supplier) and notify whenever the value has changed.
     * <p>
     * Note: Bindings must not be created on this property. Unlike a normal simple property, that would not have its
     * value synchronized with the underlying Core implementation object.
     *
     * @param supplier supplies the current value of this property, generally by calling a function on the underlying
     * implementation object
     * @param consumer transfers a new value for this property to the underlying implementation object
     */
    public StringPropertyThatCoreCanChangeImpl(Supplier<String> supplier, Consumer<String> consumer) {

        mPropertyWrapper = null;

        mBinding = new StringBinding() {
            @Override
            protected String computeValue() {
                return supplier.get();
            }
        };

        mProperty = new SimpleStringProperty() {
            // Set only when the constructor binds to mBinding, so any later bind call throws;
            // JavaFX bindings would bypass the consumer.
            private boolean isBoundToStringBinding = false;

            @Override
            public void bind(ObservableValue<? extends String> observableValue) {
                if (isBoundToStringBinding) {
                    throw new UnsupportedOperationException(
                            "Unidirectional binding is not supported because the API may change this value");
                }
                isBoundToStringBinding = true;
                super.bind(observableValue);
            }

            @Override
            public void set(String value) {
                // The new value is written to Core first, then the binding is invalidated so the
                // next read gets Core's value, which may have been adjusted.
                consumer.accept(value);
                mBinding.invalidate();
            }

            @Override
            protected void fireValueChangedEvent() {
                // Listeners are notified on the FX application thread whichever thread caused the
                // change.
                PlatformUtil.runOnFxApplicationThread(() -> super.fireValueChangedEvent());
            }
        };

        // Binding the property makes it read its value from Core through the supplier instead of
        // storing its own copy.
        mProperty.bind(mBinding);
    }

    /**
     * Creates a read-only property whose value might change if the underlying Core object changes. <p> The {@code
     * supplier} provides the current value of the mProperty, which should be obtained from the underlying Core
     * implementation objects. Once this property is instantiated, its value will be synchronized to the Core
     * implementation object and updates will be triggered when it changes.
     * <p>
     * Note: The property will not hold a reference to the Core implementation object. Trying to use the property after
     * this reference has been disposed will result in undefined behavior.
     *
     * @param supplier supplies the current value of this property, generally by calling a function on the underlying
     * implementation object
     */
    public StringPropertyThatCoreCanChangeImpl(Supplier<String> supplier) {
        // Exactly one of mProperty and mPropertyWrapper is non-null, and that decides which getter
        // works.
        mProperty = null;

        mBinding = new StringBinding() {
            @Override
            protected String computeValue() {
                return supplier.get();
            }
        };

        mPropertyWrapper = new ReadOnlyStringWrapper() {
            @Override
            protected void fireValueChangedEvent() {
                // As with the read/write form, change events are sent on the FX application
                // thread.
                PlatformUtil.runOnFxApplicationThread(() -> super.fireValueChangedEvent());
            }
        };

        mPropertyWrapper.bind(mBinding);
    }

    /**
     * Returns the read/write mProperty. The caller should return this from a getter method in the {@code PropertyImpl}
     * class.
     *
     * @return this property
     */
    public final StringProperty getProperty() {
        if (mProperty == null) {
            throw new UnsupportedOperationException("The getProperty method is invalid for a read-only property");
        }
        return mProperty;
    }

    /**
     * Returns the read-only mProperty. The caller should return this from a getter method in the {@code PropertyImpl}
     * class.
     *
     * @return this property
     */
    public final ReadOnlyStringProperty getReadOnlyProperty() {
        if (mPropertyWrapper == null) {
            throw new UnsupportedOperationException("The getReadOnlyProperty method is invalid for a read/write property");
        }
        return mPropertyWrapper.getReadOnlyProperty();
    }

    /**
     * Marks the property as invalid, meaning that it must be recomputed from the underlying objects the next time it is
     * queried. Note that {@link #getProperty} or {@link #getReadOnlyProperty} potentialy returns an an object that
     * retrieves the value from an underlying object when it is read, so invalidating this property may not be
     * necessary.
     */
    public final void invalidate() {
        // Invalidation makes the next read call the supplier again, so call this whenever Core
        // changes the value.
        mBinding.invalidate();
    }
}
