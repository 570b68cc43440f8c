package com.esri.arcgisruntime.internal.util;

import java.util.function.DoubleConsumer;
import java.util.function.DoubleSupplier;

import javafx.beans.binding.DoubleBinding;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.ReadOnlyDoubleProperty;
import javafx.beans.property.ReadOnlyDoubleWrapper;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.value.ObservableValue;

/**
 * <p>This represents a JavaFX {@link javafx.beans.property.DoubleProperty} that can be changed from core.
 * In order to achieve that, the user is responsible to invoke the {@link #invalidate()} method when
 * the corresponding core backed property is changed.
 *
 *
 * </p>
 */
public final class DoublePropertyThatCoreCanChangeImpl {

    private final ReadOnlyDoubleWrapper mPropertyWrapper;
    final DoubleBinding mBinding;
    private final DoubleProperty mProperty;

    /**
     * Create a double property that is read only.
     *
     * @param getter from the core implementation
     */

    public DoublePropertyThatCoreCanChangeImpl(DoubleSupplier getter) {
        mProperty = null;

        // Recomputes from core lazily; a fresh value is read only after invalidate marks the
        // binding dirty.
        mBinding = new DoubleBinding() {
            @Override
                protected double computeValue() {
                    return getter.getAsDouble();
                }
            };
        mPropertyWrapper = new ReadOnlyDoubleWrapper() {
                @Override
                protected void fireValueChangedEvent() {
                    // Listeners are always notified on the JavaFX application thread, whatever
                    // thread invalidated the value.
                    PlatformUtil.runOnFxApplicationThread(() -> super.fireValueChangedEvent());
                }
            };
        // Binding makes the wrapper read-only from outside while following core changes through
        // mBinding.
        mPropertyWrapper.bind(mBinding);
    }

    /**
     * Create a double property that can be read, written and bind to another property.
     *
     * @param getter from the core implementation
     * @param setter from the core implementation
     */
    public DoublePropertyThatCoreCanChangeImpl(DoubleSupplier getter, DoubleConsumer setter) {
        mPropertyWrapper = null;

        mBinding = new DoubleBinding() {
                @Override
                protected double computeValue() {
                    return getter.getAsDouble();
                }
            };

        // The property stays bound to mBinding, so its value always comes from the core getter,
        // not from stored state.
        mProperty = new SimpleDoubleProperty() {

            private boolean isBoundToDoubleBinding = false;

            @Override
            public void bind(ObservableValue<? extends Number> observable) {
                // The first bind call is the internal one to mBinding; any later user bind is
                // refused, because core could change the value behind it.
                if (isBoundToDoubleBinding) {
                    throw new UnsupportedOperationException(
                        "Unidirectional binding is not supported because the API may change this value");
                }
                isBoundToDoubleBinding = true;
                super.bind(observable);
            }

            @Override
                public void set(double newValue) {
                    // Writes go to core and then invalidate the binding, so the bound property
                    // rereads the value through the getter rather than storing newValue.
                    setter.accept(newValue);
                    mBinding.invalidate();
                }

                @Override
                protected void fireValueChangedEvent() {
                    PlatformUtil.runOnFxApplicationThread(() -> super.fireValueChangedEvent());
                }
            };
        mProperty.bind(mBinding);
    }

    /**
     * Returns the property object.
     *
     * Cannot be called if the property is a read-only property.
     *
     * @return the double property
     */
    public final DoubleProperty getProperty() {
        // Exactly one of mProperty or mPropertyWrapper is non-null, depending on which constructor
        // was used.
        if (mProperty == null) {
            throw new UnsupportedOperationException("The getProperty method is invalid for a read-only property");
        }
        return mProperty;
    }

    /**
     * Returns a read-only view of the property object.
     *
     * Cannot be called if the property is a read/write property.
     *
     * @return a read-only view of the double property
     */
    public final ReadOnlyDoubleProperty getReadOnlyProperty() {
        if (mPropertyWrapper == null) {
            throw new UnsupportedOperationException("The getReadOnlyProperty method is invalid for a read/write property");
        }
        return mPropertyWrapper.getReadOnlyProperty();
    }

    /**
     * Invalidate the property such that any change listener can be informed.
     */
    public final void invalidate() {
        // Must be called whenever core changes the value, otherwise listeners are never told.
        mBinding.invalidate();
    }
}
