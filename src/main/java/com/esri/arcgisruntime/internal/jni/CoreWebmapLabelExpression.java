/*
 * Native-backed label expression that is created either empty or from an expression string, with
 * the handle stored through setHandle inherited from CoreLabelExpression.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreWebmapLabelExpression extends CoreLabelExpression
{

  /**
   * A handle of 0 returns null; any other handle is adopted by a new wrapper.
   */
  public static CoreWebmapLabelExpression createCoreWebmapLabelExpressionFromHandle(long handle) 
  {
    CoreWebmapLabelExpression cPtr = null; 
    if (handle != 0) 
    {
      cPtr = new CoreWebmapLabelExpression();
      if (cPtr.mHandle != 0) {
        cPtr.nativeDestroy(cPtr.mHandle);
      }
      cPtr.setHandle(handle); 
    } 
    return cPtr; 
  }

  public CoreWebmapLabelExpression()
  {
    super();
    this.setHandle( nativeCreate());
  }

  public CoreWebmapLabelExpression(String expression)
  {
    super();
    this.setHandle( nativeCreateWithExpression(expression));
  }

  private static native long nativeCreate();
  private static native long nativeCreateWithExpression(String expression);
}
