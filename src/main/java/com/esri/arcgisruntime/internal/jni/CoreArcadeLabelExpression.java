/*
 * Wraps a native Arcade label expression, which can be created empty, from an existing Arcade
 * expression wrapper, or from expression text, and can also adopt an existing native handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreArcadeLabelExpression extends CoreLabelExpression {

  public CoreArcadeLabelExpression() {
    setHandle(nativeCreate());
  }

  /**
   * The no-arg constructor already allocates a native object, so that object is destroyed before
   * the wrapper takes over the given handle; a handle of 0 yields null rather than a wrapper.
   */
  public static CoreArcadeLabelExpression createCoreArcadeLabelExpressionFromHandle(long handle) {
    CoreArcadeLabelExpression o = null;

    if (handle != 0) {
      o = new CoreArcadeLabelExpression();
      if (o.mHandle != 0) {
        nativeDestroy(o.mHandle);
      }

      o.setHandle(handle);
    }

    return o;
  }

  /**
   * A null arcadeExpression is passed to native code as handle 0.
   */
  public CoreArcadeLabelExpression(CoreArcadeExpression arcadeExpression) {
    setHandle(nativeCreateWithArcadeExpression(arcadeExpression != null ? arcadeExpression.getHandle() : 0));
  }

  public CoreArcadeLabelExpression(String expression) {
    setHandle(nativeCreateWithExpression(expression));
  }

  // region private static native method(s)

  private static native long nativeCreate();
  private static native long nativeCreateWithArcadeExpression(long arcadeExpressionHandle);
  private static native long nativeCreateWithExpression(String expression);


  // endregion

}
