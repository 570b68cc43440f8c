package com.esri.arcgisruntime.internal.util;

import java.util.function.Consumer;
import java.util.function.Supplier;

import javafx.beans.binding.ObjectBinding;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;

/**
 * Helper class that exposes a value held by the Core as a JavaFX property. The value is recomputed from the Core when
 * invalidated, and change events are fired on the FX application thread.
 */
public final class ObjectPropertyThatCoreCanChangeImpl<T> {

  private final ObjectProperty<T> mProperty;
  final ObjectBinding<T> mBinding;

  private final ReadOnlyObjectWrapper<T> mPropertyWrapper;

  /**
   * Creates an instance
   *
   * @param getValue the getter for the wrapped member
   * @param setValue the setter for the wrapped member
   */
  public ObjectPropertyThatCoreCanChangeImpl(Supplier<T> getValue, Consumer<T> setValue) {
    mPropertyWrapper = null;
    mBinding = new ObjectBinding<T>() {
      @Override
      protected T computeValue() {
        return getValue.get();
      }
    };

    // Wrap the supplied member into a property
    mProperty = new SimpleObjectProperty<T>() {
      // The constructor binds to mBinding first; any later bind is rejected because Core may
      // change the value, which would conflict with an outside binding.
      private boolean isBoundToObjectBinding = false;

      /**
       * Binds this property to an observable value. Only the first binding, made to the computed Core value, is
       * allowed.
       *
       * @param observable the observable value that this property will follow
       * @throws UnsupportedOperationException if a unidirectional binding has been made before.
       */
      @Override
      public void bind(final ObservableValue<? extends T> observable) {
        if (isBoundToObjectBinding) {
          throw new UnsupportedOperationException(
              "Unidirectional binding is not supported because the API may change this value");
        }
        isBoundToObjectBinding = true;
        super.bind(observable);
      }

      /**
       * Sets the value of this property
       */
      @Override
      public void set(T newValue) {
        // Core is written first, and the value shown is whatever Core reports back, which may
        // differ from newValue.
        setValue.accept(newValue);

        // Invalidate the computed value so that it is read back from the Core.
        mBinding.invalidate();
      }

      /**
       * Fires change events on the FX application thread.
       */
      @Override
      protected void fireValueChangedEvent() {
        // Listeners are always notified on the FX application thread, whatever thread triggered
        // the change.
        PlatformUtil.runOnFxApplicationThread(() -> super.fireValueChangedEvent());
      }
    };

    // Bind the property to the computed value
    mProperty.bind(mBinding);
  }

  /**
   * Read-only variant: only getReadOnlyProperty works, and Core changes reach it through
   * invalidate().
   */
  public ObjectPropertyThatCoreCanChangeImpl(Supplier<T> getValue) {
    mProperty = null;
    // Wrap the supplied member into a property
    mBinding = new ObjectBinding<T>() {
      @Override
      protected T computeValue() {
        return getValue.get();
      }
    };

    mPropertyWrapper = new ReadOnlyObjectWrapper<T>() {
      @Override
      protected void fireValueChangedEvent() {
        PlatformUtil.runOnFxApplicationThread(() -> super.fireValueChangedEvent());
      }
    };

    // Bind the property to the computed value
    mPropertyWrapper.bind(mBinding);
  }

  /**
   * Gets the editable property instance
   * @return the property
   */
  public final ObjectProperty<T> getProperty() {
    if (mProperty == null) {
      throw new UnsupportedOperationException("The getProperty method is invalid for a read-only property");
    }
    return mProperty;
  }

  /**
   * Gets the read-only property instance
   * @return the property
   */
  public final ReadOnlyObjectProperty<T> getReadOnlyProperty() {
    if (mPropertyWrapper == null) {
      throw new UnsupportedOperationException("The getReadOnlyProperty method is invalid for a read/write property");
    }
    return mPropertyWrapper.getReadOnlyProperty();
  }

  /**
   * Invalidates the computed value. Should be called when the Core has a different value than the Java property.
   */
  public final void invalidate() {
    mBinding.invalidate();
  }
}
