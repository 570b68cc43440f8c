package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A wrapper class for an Arcade expression used in a popup, together with the type of data its evaluation returns.
 */
public class CorePopupExpression implements CoreInstanceId {
  /**
   * Address of the native expression this wrapper owns; zero after dispose.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  
  /**
   * Takes ownership of an existing native handle; zero yields null, so getters that return an
   * expression may return null.
   */
  public static CorePopupExpression createCorePopupExpressionFromHandle(long handle) {
    CorePopupExpression coreObject = null;
    if (handle != 0) {
      coreObject = new CorePopupExpression();
      if (coreObject.mHandle != 0) {
        CorePopupExpression.nativeDestroy(coreObject.mHandle);
      }
      coreObject.setHandle(handle);
    }
    return coreObject;
  }
  
  /**
   * Unlike handle-based creation, this allocates a new native expression that this wrapper owns.
   */
  public CorePopupExpression() {
    setHandle(CorePopupExpression.nativeCreate());
  }
  
  public long getHandle() {
    return mHandle;
  }
  
  /**
   * An Arcade expression that can be evaluated with optional geometry information.
   * @return An Arcade expression that can be evaluated with optional geometry information.
   */
  public String getExpression() {
    String value = null;
    byte[] retValBytes = CorePopupExpression.nativeGetExpression(getHandle());
    if (retValBytes != null) {
      try {
        value = new String(retValBytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return value;
  }
  
  /**
   * An Arcade expression that can be evaluated with optional geometry information.
   * @param expression An Arcade expression that can be evaluated with optional geometry information.
   */
  public void setExpression(String expression) {
    CorePopupExpression.nativeSetExpression(getHandle(), expression);
  }
  
  /**
   * Cached after the first read; volatile so a value written by one thread is seen by others. Two
   * threads may both fetch it, which yields the same id.
   */
  private volatile Long mInstanceId;
  /**
   * Returns the instance id used for object comparison and hashing.
   * @return An instance id used for object comparison and hashing.
   */
  @Override
  public Long getInstanceId() {
    // Reads the id once from the native object; it is not re-read after dispose, so a cached id
    // outlives the handle.
    if (mInstanceId == null ) {
      mInstanceId = new Long(CorePopupExpression.nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }
  
  /**
   * Descriptive name for this expression. This expression will be referred to by this name in the various visualization elements.
   * @return Descriptive name for this expression.
   */
  public String getName() {
    String value = null;
    byte[] retValBytes = CorePopupExpression.nativeGetName(getHandle());
    if (retValBytes != null) {
      try {
        value = new String(retValBytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return value;
  }
  
  /**
   * Descriptive name for this expression.
   * @param name Descriptive name for this expression.
   */
  public void setName(String name) {
    CorePopupExpression.nativeSetName(getHandle(), name);
  }
  
  /**
   * Indicates the kind of data that is returned from arcade expression evaluation.
   * @return Indicates the kind of data that is returned from arcade expression evaluation.
   */
  public CorePopupExpressionReturnType getReturnType() {
    return CorePopupExpressionReturnType.fromValue(CorePopupExpression.nativeGetReturnType(getHandle()));
  }
  
  /**
   * Indicates the kind of data that is returned from arcade expression evaluation.
   * @param returnType Indicates the kind of data that is returned from arcade expression evaluation.
   */
  public void setReturnType(CorePopupExpressionReturnType returnType) {
    // Passes the enum's integer code; a null returnType throws NullPointerException before
    // reaching native code.
    CorePopupExpression.nativeSetReturnType(getHandle(), returnType.getValue());
  }
  
  /**
   * Descriptive title for this expression.
   * @return Descriptive title for this expression.
   */
  public String getTitle() {
    String value = null;
    byte[] retValBytes = CorePopupExpression.nativeGetTitle(getHandle());
    if (retValBytes != null) {
      try {
        value = new String(retValBytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return value;
  }
  
  /**
   * Descriptive title for this expression.
   * @param title Descriptive title for this expression.
   */
  public void setTitle(String title) {
    CorePopupExpression.nativeSetTitle(getHandle(), title);
  }
  
  /**
   * Overloads rather than overrides Object.equals, so collections using equals(Object) ignore it.
   * A null other is sent as handle zero.
   */
  public boolean equals(CorePopupExpression other) {
    return CorePopupExpression.nativeEquals(getHandle(), (other != null ? other.getHandle() : 0));
  }
  
  /**
   * Not hashCode; the native hash is only used by callers that call this method directly.
   */
  public long hash() {
    return CorePopupExpression.nativeHash(getHandle());
  }
  
  /**
   * Safety net for undisposed wrappers; errors are printed so the superclass finalizer still runs.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CorePopupExpression.\n" + e.getMessage());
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
   * Disposal is one-shot: the flag flips once, the native object is destroyed if present, and the
   * handle is zeroed so later calls see no object.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        CorePopupExpression.nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
  
  private static native long nativeCreate();
  protected static native void nativeDestroy(long handle);
  private static native long nativeGetInstanceId(long handle);
  private static native boolean nativeEquals(long handle, long otherHandle);
  private static native long nativeHash(long handle);
  private static native byte[] nativeGetExpression(long handle);
  private static native void nativeSetExpression(long handle, String expression);
  private static native byte[] nativeGetName(long handle);
  private static native void nativeSetName(long handle, String name);
  private static native int nativeGetReturnType(long handle);
  private static native void nativeSetReturnType(long handle, int returnType);
  private static native byte[] nativeGetTitle(long handle);
  private static native void nativeSetTitle(long handle, String title);
}
