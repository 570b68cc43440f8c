package com.esri.arcgisruntime.internal.util;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javafx.beans.binding.BooleanBinding;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyBooleanWrapper;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.value.ObservableValue;

/**
 * Implementation to use in API objects to allow core to change values, that maintains a link back to the core object.
 *
 */
public final class BooleanPropertyThatCoreCanChangeImpl {

  /**
   * Reads the current value from the supplier; invalidate() makes bound properties recompute.
   */
  final BooleanBinding mBinding;
  private final BooleanProperty mProperty;
  private final ReadOnlyBooleanWrapper mPropertyWrapper;

  /**
   * Read/Write
   *
   * Use when the booleanSupplier should change the value of the BooleanProperty and also allow the user to change the
   * BooleanProperty.
   */
  public BooleanPropertyThatCoreCanChangeImpl(BooleanSupplier booleanSupplier,
      Consumer<Boolean> booleanConsumer) {

    // Exactly one of mProperty and mPropertyWrapper is non-null, which selects the read/write or
    // read-only mode.
    mPropertyWrapper = null;
    mBinding = new BooleanBinding() {
      @Override
      protected boolean computeValue() {
        return booleanSupplier.getAsBoolean();
      }
    };
    mProperty = new SimpleBooleanProperty() {
      // The constructor's own bind to mBinding sets this flag, so any later bind call from outside
      // throws.
      private boolean isBoundToBooleanBinding = false;

      @Override
      public void bind(ObservableValue<? extends Boolean> newObservable) {
        if (isBoundToBooleanBinding) {
          throw new UnsupportedOperationException(
              "Unidirectional binding is not supported because the API may change this value");
        } else {
          isBoundToBooleanBinding = true;
          super.bind(newObservable);
        }
      }

      // A write goes to the consumer and then refreshes the binding, so the shown value always
      // comes from the supplier, not from newValue directly.
      @Override
      public void set(boolean newValue) {
        booleanConsumer.accept(newValue);
        mBinding.invalidate();
      }
      
      // Change events are raised on the JavaFX application thread even when the core changes the
      // value from another thread.
      @Override
      protected void fireValueChangedEvent() {
        PlatformUtil.runOnFxApplicationThread(() -> super.fireValueChangedEvent());
      }
    };
    // Must be the first bind, since it uses the one bind allowed by the override above.
    mProperty.bind(mBinding);
  }

  /**
   * Read Only
   *
   * Use when the booleanSupplier should change the value of the BooleanProperty and the user should be prevented from
   * changing the exposed property.
   */
  public BooleanPropertyThatCoreCanChangeImpl(BooleanSupplier booleanSupplier) {

    mProperty = null;
    mBinding = new BooleanBinding() {
      @Override
      protected boolean computeValue() {
        return booleanSupplier.getAsBoolean();
      }
    };
    // Events are sent on the JavaFX application thread, as in the read/write mode.
    mPropertyWrapper = new ReadOnlyBooleanWrapper() {
      @Override
      protected void fireValueChangedEvent() {
        PlatformUtil.runOnFxApplicationThread(() -> super.fireValueChangedEvent());
      }
    };

    mPropertyWrapper.bind(mBinding);
  }

  /**
   * Throws for a read-only instance.
   */
  public final BooleanProperty getProperty() {
    if (mProperty == null) {
      throw new UnsupportedOperationException("The getProperty method is invalid for a read-only property");
    }
    return mProperty;
  }

  /**
   * Throws for a read/write instance.
   */
  public final ReadOnlyBooleanProperty getReadOnlyProperty() {
    if (mPropertyWrapper == null) {
      throw new UnsupportedOperationException("The getReadOnlyProperty method is invalid for a read/write property");
    }
    return mPropertyWrapper.getReadOnlyProperty();
  }

  /**
   * Call when the core value has changed so listeners see the new supplier value.
   */
  public final void invalidate() {
    mBinding.invalidate();
  }

}
