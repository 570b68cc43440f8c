/*
 * Wraps a native label-angle object holding an Arcade expression and a rotation type, letting Java
 * code read and change both and move the object to and from JSON. fromJSON and clone go through
 * createCoreLabelAngleFromHandle, so they give null for a zero handle, while the public
 * constructors store whatever handle native code returns. Accessors wrap returned handles in new
 * Java objects and map ints to CoreLabelAngleRotationType through fromValue. Release follows a
 * once-only dispose-or-finalize pattern that leaves mHandle at 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLabelAngle implements CoreJSONSerializable {

  /**
   * Native pointer this wrapper owns; 0 after dispose.
   */
  protected long mHandle;

  /**
   * Makes disposeInner destroy the handle at most once across dispose and finalize.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Adopts handle, which this wrapper later destroys; 0 yields null.
   */
  public static CoreLabelAngle createCoreLabelAngleFromHandle(long handle) {

    CoreLabelAngle labelAngle;
    if (0 != handle) {
      labelAngle = new CoreLabelAngle();

      if (0 != labelAngle.mHandle) {
        nativeDestroy(labelAngle.mHandle);
      }

      labelAngle.setHandle(handle);

    } else {
      labelAngle = null;
    }

    return labelAngle;
    
  }


  protected CoreLabelAngle() {
    
  }


  /**
   * A null expression is passed to native code as handle 0.
   */
  public CoreLabelAngle(CoreArcadeExpression arcadeExpression) {
    long arcadeExpressionHandle;

    if (arcadeExpression != null) {
      arcadeExpressionHandle = arcadeExpression.getHandle();
    } else {
      arcadeExpressionHandle = 0;
    }

    setHandle(nativeCreateWithArcadeExpression(arcadeExpressionHandle));

    
  }

  /**
   * rotationType must be non-null because getValue is called on it before native code is reached.
   */
  public CoreLabelAngle(CoreArcadeExpression arcadeExpression, CoreLabelAngleRotationType rotationType) {
    long arcadeExpressionHandle;
    int rotationTypeEnumValue;

    if (arcadeExpression != null) {
      arcadeExpressionHandle = arcadeExpression.getHandle();
    } else {
      arcadeExpressionHandle = 0;
    }

    rotationTypeEnumValue = rotationType.getValue();

    setHandle(nativeCreateWithArcadeExpressionAndRotationType(arcadeExpressionHandle, rotationTypeEnumValue));

    
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Returns a new CoreArcadeExpression wrapper around the native result, or null for handle 0.
   */
  public CoreArcadeExpression getAngleExpression() {
    long nativeResult;
    CoreArcadeExpression result;

    nativeResult = nativeGetAngleExpression(getHandle());

    result = CoreArcadeExpression.createCoreArcadeExpressionFromHandle(nativeResult);

    return result;
    
  }

  /**
   * A null argument is sent to native code as handle 0.
   */
  public void setAngleExpression(CoreArcadeExpression coreArcadeExpression) {
    long arcadeExpressionHandle;

    if (coreArcadeExpression != null) {
      arcadeExpressionHandle = coreArcadeExpression.getHandle();
    } else {
      arcadeExpressionHandle = 0;
    }

    nativeSetAngleExpression(getHandle(), arcadeExpressionHandle);

    
  }

  public CoreLabelAngleRotationType getRotationType() {
    int enumValue;

    enumValue = nativeGetRotationType(getHandle());

    return CoreLabelAngleRotationType.fromValue(enumValue);
    
  }

  /**
   * A null argument throws NullPointerException at getValue before native code is reached.
   */
  public void setRotationType(CoreLabelAngleRotationType coreLabelAngleRotationType) {
    int rotationTypeEnumValue;

    rotationTypeEnumValue = coreLabelAngleRotationType.getValue();

    nativeSetRotationType(getHandle(), rotationTypeEnumValue);

    
  }

  /**
   * Both JSON dictionary getters wrap the native handle in a new CoreDictionary, giving null for
   * handle 0.
   */
  @Override
  public CoreDictionary getUnknownJSON() {
    long nativeResult;
    CoreDictionary result;

    nativeResult = nativeGetUnknownJSON(getHandle());

    result = CoreDictionary.createCoreDictionaryFromHandle(nativeResult);

    return result;
    
  }

  @Override
  public CoreDictionary getUnsupportedJSON() {
    long nativeResult;
    CoreDictionary result;

    nativeResult = nativeGetUnsupportedJSON(getHandle());

    result = CoreDictionary.createCoreDictionaryFromHandle(nativeResult);

    return result;
    
  }

  @Override
  public CoreLabelAngle clone() {
    long nativeResult;
    CoreLabelAngle result;

    nativeResult = nativeClone(getHandle());

    result = CoreLabelAngle.createCoreLabelAngleFromHandle(nativeResult);

    return result;
    
  }

  /**
   * Returns null when native parsing yields handle 0.
   */
  public static CoreLabelAngle fromJSON(String inputJSON) {

    long handle;
    handle = nativeFromJSON(
        inputJSON);

    CoreLabelAngle coreLabelAngle;
    coreLabelAngle = createCoreLabelAngleFromHandle(handle);

    return coreLabelAngle;
    
    
  }

  @Override
  public String toJSON() {

    String result;
    byte[] nativeResult;
    // Native code hands back UTF-8 bytes; null bytes give a null string rather than an exception.
    nativeResult = nativeToJSON(getHandle());

    if (null != nativeResult) {
      try {
        result = new String(nativeResult, "UTF-8");
      } catch (UnsupportedEncodingException e) {

        // Every JVM must support UTF-8, so this branch is not expected to run; it rethrows as an
        // ArcGISRuntimeException carrying the cause.
        throw new ArcGISRuntimeException(
            CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ErrorDomain.ARCGIS_RUNTIME,
            null,
            null,
            e);

      }
    } else {
      result = null;
    }

    return result;
    
    
  }

  static {
    // Runs when the class loads, so the runtime is set up before any native method here is called.
    ArcGISRuntimeEnvironment.initialize();
    
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Exceptions are printed rather than thrown so super.finalize still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLabelAngle.\n"
          + e.getMessage());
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

  private void disposeInner() {
    // Only the first caller wins the compareAndSet, so the native object is destroyed once and the
    // handle zeroed.
    if (mDisposed.compareAndSet(false, true)) {
      if (0 != getHandle()) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }

    
  }
  protected static native void nativeDestroy(long handle);

  private static native long nativeClone(long handle);

  private static native long nativeCreateWithArcadeExpression(long arcadeExpressionHandle);

  private static native long nativeCreateWithArcadeExpressionAndRotationType(long arcadeExpressionHandle,
      int rotationType);

  private static native long nativeGetAngleExpression(long handle);

  private static native long nativeGetUnknownJSON(long handle);

  private static native long nativeGetUnsupportedJSON(long handle);

  private static native long nativeFromJSON(String json);
  private static native byte[] nativeToJSON(long handle);

  private static native int nativeGetRotationType(long handle);

  private static native void nativeSetAngleExpression(long handle, long arcadeExpressionHandle);

  private static native void nativeSetRotationType(long handle, int rotationType);
}
