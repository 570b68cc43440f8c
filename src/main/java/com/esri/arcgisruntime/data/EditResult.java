package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreEditResult;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Describes the result of a feature editing operation.
 */
public class EditResult {

  private final CoreEditResult mCoreEditResult;
  private ArcGISRuntimeException mEditError;

  /**
   * Returns null when there is no core result, so callers must check for null.
   */
  public static EditResult createFromInternal(CoreEditResult internalInstance) {
    EditResult editResult = null;

    if(internalInstance != null) {
      editResult = new EditResult(internalInstance);
    }

    return editResult;
  }

  // hidden constructor for converting internal to public
  protected EditResult(CoreEditResult coreEditResult) {
    mCoreEditResult = coreEditResult;
  }

  /**
   * Gets whether editing was completed with errors.
   *
   * @return whether the operation completed with errors
   */
  public boolean hasCompletedWithErrors() {
    // True means the operation ran but reported errors; details come from getError().
    return mCoreEditResult.getCompletedWithErrors();
  }

  /**
   * Gets the object ID of the edited feature.
   *
   * @return object ID of the edited feature
   */
  public long getObjectId() {
    return mCoreEditResult.getObjectId();
  }

  /**
   * Gets the global ID of the edited feature.
   *
   * @return global ID of the edited feature
   */
  public String getGlobalId() {
    return mCoreEditResult.getGlobalId();
  }

  /**
   * Gets an error to describe any errors that occurred during this operation.
   *
   * @return an error to describe any errors that occurred during this operation
   */
  public ArcGISRuntimeException getError() {
    // The error is converted once and cached; if the core result has no error, the conversion is
    // repeated on each call because the cached value stays null.
    if(mEditError == null) {
      mEditError = ArcGISRuntimeException.createFromInternal(mCoreEditResult.getError());
    }

    return mEditError;
  }

  /**
   * Gets the editing operation the result was created of.
   *
   * @return the editing operation
   */
  public EditOperation getEditOperation() {
    return CoreTypeConverterUtil.convertToPublic(mCoreEditResult.getEditOperation());
  }

  /**
   * Returns the Internal Runtime Core EditResult Object
   * @return The Internal Runtime Core EditResult Object
   */
  public CoreEditResult getInternal() {
    return mCoreEditResult;
  }

  /**
   * Identifies an edit operation on a feature.
   */
  public enum EditOperation {

    /**
     * A new feature was added.
     */
    ADD,

    /**
     * An existing feature was updated.
     */
    UPDATE,

    /**
     * An existing feature was deleted.
     */
    DELETE,

    /**
     * The edit operation is unknown.
     */
    UNKNOWN
  }
}
