package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The Encapsulates the result of an evulated PopupExpression.
 */
public class CorePopupExpressionEvaluation {
  /**
   * Address of the native evaluation result; this type is only created from an existing handle.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  
  /**
   * Zero handle yields null; otherwise the wrapper takes ownership of the handle.
   */
  public static CorePopupExpressionEvaluation createCorePopupExpressionEvaluationFromHandle(long handle) {
    CorePopupExpressionEvaluation coreObject = null;
    if (handle != 0) {
      coreObject = new CorePopupExpressionEvaluation();
      if (coreObject.mHandle != 0) {
        CorePopupExpressionEvaluation.nativeDestroy(coreObject.mHandle);
      }
      coreObject.setHandle(handle);
    }
    return coreObject;
  }
  /**
   * Protected so instances come only from native handles via the factory.
   */
  protected CorePopupExpressionEvaluation() {
  }
  
  public long getHandle() {
    return mHandle;
  }
  
  /**
   * The Error of the result of an Evaluation.
   * @return The Error of the result of an Evaluation.
   */
  public CoreError getError() {
    // Each call builds a new wrapper over the handle returned by native code; a zero handle gives
    // null.
    return CoreError.createCoreErrorFromHandle(CorePopupExpressionEvaluation.nativeGetError(getHandle()));
  }
  
  /**
   * A wrapper for the Arcade expression that was evaluated and the return type of the data it generates.
   * @return A wrapper for the Arcade expression that was evaluated and the return type of the data it generates.
   */
  public CorePopupExpression getPopupExpression() {
    // Returns a separate wrapper each call; disposing it destroys only the handle it was given.
    return CorePopupExpression.createCorePopupExpressionFromHandle(CorePopupExpressionEvaluation.nativeGetPopupExpression(getHandle()));
  }
  
  /**
   * The result of an evulation of an ExpressionInfo including some metadata empacsulated in a Elemwent.
   * @return The result of an evulation of an ExpressionInfo including some metadata empacsulated in a Elemwent.
   */
  public CoreElement getResult() {
    return CoreElement.createCoreElementFromHandle(CorePopupExpressionEvaluation.nativeGetResult(getHandle()));
  }
  
  /**
   * Destroys the native result if dispose was never called; exceptions are logged so
   * super.finalize still runs.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CorePopupExpressionEvaluation.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
  protected void setHandle(long handle) {
    mHandle = handle;
  }
  
  public void dispose() {
    disposeInner();
  }
  
  /**
   * Runs once; the handle is zeroed so later getters pass zero instead of a freed address.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        CorePopupExpressionEvaluation.nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
  
  protected static native void nativeDestroy(long handle);
  private static native long nativeGetError(long handle);
  private static native long nativeGetPopupExpression(long handle);
  private static native long nativeGetResult(long handle);
}
