/*
 * Wraps a native label expression pointer. createFromHandle chooses the Java subclass by asking
 * the native object for its type, while createCoreLabelExpressionFromHandle wraps any pointer as
 * the base class. The wrapper owns its pointer: dispose or the finalizer destroys it once, guarded
 * by mDisposed, and then sets the handle to 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLabelExpression {

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  // static initializer to set up the runtime environment
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  public static CoreLabelExpression createFromHandle(long pointer) {
    CoreLabelExpression ret = null;
    if (pointer != 0) {
      // The native object reports its type before it is wrapped, so a type int of 2 selects
      // CoreSimpleLabelExpression.
      CoreLabelExpressionType type = CoreLabelExpressionType.fromValue(
          nativeGetObjectType(pointer)
      );
      switch(type) {
        case ARCADELABELEXPRESSION: {
          ret = CoreArcadeLabelExpression.createCoreArcadeLabelExpressionFromHandle(pointer);
          break;
        }
        case SIMPLELABELEXPRESSION: {
          ret = CoreSimpleLabelExpression.createCoreSimpleLabelExpressionFromHandle(pointer);
          break;
        }
        case WEBMAPLABELEXPRESSION: {
          ret = CoreWebmapLabelExpression.createCoreWebmapLabelExpressionFromHandle(pointer);
          break;
        }
        default: {
          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
        }
      }
    }
    return ret;
  }

  /**
   * The result is always a plain CoreLabelExpression whatever the native type, unlike
   * createFromHandle. A pointer of 0 gives null.
   */
  public static CoreLabelExpression createCoreLabelExpressionFromHandle(long pointer) {
    CoreLabelExpression ret = null;
    if (pointer != 0) {
      ret = new CoreLabelExpression();
      if (ret.getHandle() != 0) {
        nativeDestroy(ret.getHandle());
      }
      ret.setHandle(pointer);
    }
    return ret;
  }

  // default constructor
  protected CoreLabelExpression() {

  }

  public long getHandle() {
    return mHandle;
  }

  public String getExpression() {
    String ret = null;
    // The expression text arrives as UTF-8 bytes, and a null array stays null.
    byte[] retArray = nativeGetExpression(getHandle());
    if (retArray != null) {
      try {
        ret = new String(retArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return ret;
  }

  public void setExpression(String str) {
    nativeSetExpression(getHandle(), str);
  }

  public CoreLabelExpressionType getObjectType() {
    return CoreLabelExpressionType.fromValue(nativeGetObjectType(getHandle()));
  }

  @Override
  public CoreLabelExpression clone() {
    return createFromHandle(
      nativeClone(getHandle())
    );
  }

  // releases the native handle if it was not already disposed
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    }
    catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLabelExpression.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally {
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
    // Only the first of dispose and finalize gets through compareAndSet, so the pointer is
    // destroyed at most once.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  private static native long nativeClone(long labelExpressionId);

  protected static native void nativeDestroy(long labelExpressionId);

  private static native byte[] nativeGetExpression(long labelExpressionId);

  private static native int nativeGetObjectType(long labelExpressionId);

  private static native void nativeSetExpression(long labelExpressionId, String expression);
}
