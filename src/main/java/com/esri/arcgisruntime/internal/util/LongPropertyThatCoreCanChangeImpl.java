/*
 * Exposes a long value that is read through a supplier as a JavaFX property, recomputed by a
 * LongBinding whenever the binding is invalidated. The two-argument constructor builds a writable
 * property bound to that binding, passing writes to the consumer and then invalidating so the
 * value is read back. The one-argument constructor builds a read-only wrapper bound the same way.
 * Each instance fills just one of the two properties, so only the matching getter succeeds. Change
 * events are sent through PlatformUtil.runOnFxApplicationThread.
 */
package com.esri.arcgisruntime.internal.util;

import java.util.function.LongConsumer;
import java.util.function.LongSupplier;

import javafx.beans.binding.LongBinding;
import javafx.beans.property.LongProperty;
import javafx.beans.property.ReadOnlyLongProperty;
import javafx.beans.property.ReadOnlyLongWrapper;
import javafx.beans.property.SimpleLongProperty;
import javafx.beans.value.ObservableValue;

public final class LongPropertyThatCoreCanChangeImpl {

  private final LongProperty mProperty;
  final LongBinding mBinding;

  private final ReadOnlyLongWrapper mPropertyWrapper;

  public LongPropertyThatCoreCanChangeImpl(LongSupplier getValue, LongConsumer setValue) {
    mPropertyWrapper = null;
    mBinding = new LongBinding() {
      @Override
      protected long computeValue() {
        return getValue.getAsLong();
      }
    };

    mProperty = new SimpleLongProperty() {
      private boolean isBoundToLongBinding = false;

      @Override
      public void bind(ObservableValue<? extends Number> observable) {
        // The constructor's own bind to mBinding sets this flag, so any later bind call by a user
        // throws.
        if (isBoundToLongBinding) {
          throw new UnsupportedOperationException(
              "Unidirectional binding is not supported because the API may change this value");
        }
        isBoundToLongBinding = true;
        super.bind(observable);
      }

      @Override
      public void set(long newValue) {
        // The value is not stored here; the property stays bound, and its new value comes from the
        // supplier once the binding is invalidated.
        setValue.accept(newValue);
        mBinding.invalidate();
      }

      @Override
      protected void fireValueChangedEvent() {
        PlatformUtil.runOnFxApplicationThread(() -> super.fireValueChangedEvent());
      }
    };
    mProperty.bind(mBinding);
  }

  public LongPropertyThatCoreCanChangeImpl(LongSupplier getValue) {
    mProperty = null;
    mBinding = new LongBinding() {
      @Override
      protected long computeValue() {
        return getValue.getAsLong();
      }
    };

    mPropertyWrapper = new ReadOnlyLongWrapper() {
      @Override
      protected void fireValueChangedEvent() {
        PlatformUtil.runOnFxApplicationThread(() -> super.fireValueChangedEvent());
      }
    };
    mPropertyWrapper.bind(mBinding);
  }

  public final LongProperty getProperty() {
    if (mProperty == null) {
      throw new UnsupportedOperationException("The getProperty method is invalid for a read-only property");
    }
    return mProperty;
  }

  public final ReadOnlyLongProperty getReadOnlyProperty() {
    if (mPropertyWrapper == null) {
      throw new UnsupportedOperationException("The getReadOnlyProperty method is invalid for a read/write property");
    }
    return mPropertyWrapper.getReadOnlyProperty();
  }

  /**
   * Call this when the underlying value changes without going through set, so listeners are
   * notified.
   */
  public final void invalidate() {
    mBinding.invalidate();
  }
}
