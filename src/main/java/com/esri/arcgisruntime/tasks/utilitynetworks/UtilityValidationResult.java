package com.esri.arcgisruntime.tasks.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityValidationResult;

import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyBooleanWrapper;

/**
 * Represents the result of a {@link UtilityNetworkValidationJob}.
 */
public final class UtilityValidationResult {

  private final CoreUtilityValidationResult mCoreUtilityValidationResult;

  // Use createFromInternal on the public class instead.
  private UtilityValidationResult(CoreUtilityValidationResult internalObject) {
    mCoreUtilityValidationResult = internalObject;
  }

  // do not call directly, public only for internal use
  public static UtilityValidationResult createFromInternal(CoreUtilityValidationResult internalObject) {
    // Null in gives null out, so a missing core result reaches callers as null.
    if (internalObject != null) {
      return new UtilityValidationResult(internalObject);
    } else {
      return null;
    }
  }

  private ReadOnlyBooleanWrapper mHasDirtyAreasProperty;

  /**
   * Flag indicating whether the service contains any dirty areas where the validation process has not yet been
   * completed.
   */
  public final ReadOnlyBooleanProperty hasDirtyAreasProperty() {
    if (mHasDirtyAreasProperty == null) {
      // The wrapper takes the core value at the time of this first call. From then on
      // getHasDirtyAreas reads the wrapper, so both report that value.
      mHasDirtyAreasProperty = new ReadOnlyBooleanWrapper(getHasDirtyAreas());
    }
    return mHasDirtyAreasProperty.getReadOnlyProperty();
  }

  /**
   * Flag indicating whether the service contains any dirty areas where the validation process has not yet been
   * completed.
   */
  public final boolean getHasDirtyAreas() {
    // Before the property exists, every call reads the core afresh. Once it exists, the wrapper's
    // value is returned instead.
    if (mHasDirtyAreasProperty == null) {
      return mCoreUtilityValidationResult.getHasDirtyAreas();
    } else {
      return mHasDirtyAreasProperty.get();
    }
  }

  private ReadOnlyBooleanWrapper mHasErrorsProperty;

  /**
   * Flag indicating whether the service contains any topology validation errors.
   */
  public final ReadOnlyBooleanProperty hasErrorsProperty() {
    // This follows the same pattern as the dirty-areas flag. The value is captured from the core
    // when the property is first requested.
    if (mHasErrorsProperty == null) {
      mHasErrorsProperty = new ReadOnlyBooleanWrapper(getHasErrors());
    }
    return mHasErrorsProperty.getReadOnlyProperty();
  }

  /**
   * Flag indicating whether the service contains any topology validation errors.
   */
  public final boolean getHasErrors() {
    // Until hasErrorsProperty is called, this reads the core. After that it returns the wrapper's
    // value.
    if (mHasErrorsProperty == null) {
      return mCoreUtilityValidationResult.getHasErrors();
    } else {
      return mHasErrorsProperty.get();
    }
  }

  public final CoreUtilityValidationResult getInternal() {
    return mCoreUtilityValidationResult;
  }

}
