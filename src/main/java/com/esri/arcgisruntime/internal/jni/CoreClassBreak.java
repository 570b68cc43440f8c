/*
 * Wraps a native class-break object, a label, description, minimum and maximum value, symbol and
 * alternate symbols, behind a long handle that every accessor passes to a static native method.
 * Instances come from the constructors or adopt an existing handle through
 * createCoreClassBreakFromHandle, which clone and fromJSON also use. Strings come back as UTF-8
 * byte arrays that are decoded here, and object arguments travel as their handles, with 0 standing
 * for null. The wrapper owns its handle until dispose or the finalizer releases it, at most once,
 * after which the handle is 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreClassBreak implements CoreInstanceId, CoreJSONSerializable {
  /**
   * Adopts an existing native handle, and a zero handle yields null rather than an empty wrapper.
   * The returned object takes ownership, so that handle is destroyed when the object is disposed
   * or finalized.
   */
  public static CoreClassBreak createCoreClassBreakFromHandle(long nativeHandle) {
    CoreClassBreak obj = null;
    if (nativeHandle != 0) {
      obj = new CoreClassBreak();
      // The no-argument constructor has already created a fresh native object, which would leak
      // once mHandle is overwritten, so it is destroyed first.
      if (obj.mHandle != 0) {
        nativeDestroy(obj.mHandle);
      }
      obj.setHandle(nativeHandle);
    }
    return obj;
  }

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected static native void nativeDestroy(long nativePtr);

  /**
   * Native pointer owned by this wrapper; it is set to 0 once the wrapper is disposed.
   */
  protected long mHandle;

  protected void setHandle(long nativeHandle) {
    mHandle = nativeHandle;
  }

  public CoreClassBreak() {
    setHandle(nativeCreate());
  }

  public CoreClassBreak(String label, String description, double minValue, double maxValue, CoreSymbol symbol) {
    setHandle(nativeCreateWith(label, description, minValue, maxValue, symbol != null ? symbol.getHandle() : 0));
  }

  public CoreClassBreak(String label, String description, double minValue, double maxValue, CoreSymbol symbol, CoreArray alternateSymbols) {
    // Both the symbol and the alternate-symbol array follow the same rule: null is sent as handle
    // 0.
    setHandle(nativeCreateWithAlternateSymbols(label, description, minValue, maxValue, symbol != null ? symbol.getHandle() : 0, alternateSymbols != null ? alternateSymbols.getHandle() : 0));
  }

  private static native long nativeCreate();
  private static native long nativeCreateWith(String label, String description, double minValue, double maxValue, long symbol);
  private static native long nativeCreateWithAlternateSymbols(String label, String description, double minValue, double maxValue, long symbol, long alternateSymbols);

  public long getHandle() {
    return mHandle;
  }

  public CoreVector getAlternateSymbols() {
    return CoreVector.createCoreVectorFromHandle(nativeGetAlternateSymbols(getHandle()));
  }

  public void setAlternateSymbols(CoreVector value) {
    nativeSetAlternateSymbols(getHandle(), value != null ? value.getHandle() : 0);
  }

  private static native long nativeGetAlternateSymbols(long nativePtr);
  private static native void nativeSetAlternateSymbols(long nativePtr, long value);

  public String getDescription() {
    String returnValue = null;
    byte[] bytes;
    // A null byte array from native yields a null string, not an empty one.
    if ((bytes = nativeGetDescription(getHandle())) != null) {
      try {
        returnValue = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // UTF-8 is a charset every Java platform must support, so this branch only satisfies the
        // checked exception of the String constructor.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return returnValue;
  }

  public void setDescription(String value) {
    nativeSetDescription(getHandle(), value);
  }

  private static native byte[] nativeGetDescription(long nativePtr);
  private static native void nativeSetDescription(long nativePtr, String value);

  /**
   * Cached after the first lookup; volatile so other threads see the stored value. Two threads
   * racing on the first call may each query native, and the later write is kept.
   */
  private volatile Long mInstanceId;

  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }

  private static native long nativeGetInstanceId(long nativePtr);

  public String getLabel() {
    String returnValue = null;
    byte[] bytes;
    if ((bytes = nativeGetLabel(getHandle())) != null) {
      try {
        returnValue = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return returnValue;
  }

  public void setLabel(String value) {
    nativeSetLabel(getHandle(), value);
  }

  private static native byte[] nativeGetLabel(long nativePtr);
  private static native void nativeSetLabel(long nativePtr, String value);

  public double getMaxValue() {
    return nativeGetMaxValue(getHandle());
  }

  public void setMaxValue(double value) {
    nativeSetMaxValue(getHandle(), value);
  }

  private static native double nativeGetMaxValue(long nativePtr);
  private static native void nativeSetMaxValue(long nativePtr, double value);

  public double getMinValue() {
    return nativeGetMinValue(getHandle());
  }

  public void setMinValue(double value) {
    nativeSetMinValue(getHandle(), value);
  }

  private static native double nativeGetMinValue(long nativePtr);
  private static native void nativeSetMinValue(long nativePtr, double value);

  public CoreSymbol getSymbol() {
    return CoreSymbol.createFromHandle(nativeGetSymbol(getHandle()));
  }

  public void setSymbol(CoreSymbol value) {
    nativeSetSymbol(getHandle(), value != null ? value.getHandle() : 0);
  }

  private static native long nativeGetSymbol(long nativePtr);
  private static native void nativeSetSymbol(long nativePtr, long value);

  @Override
  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }

  private static native long nativeGetUnknownJSON(long nativePtr);

  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  private static native long nativeGetUnsupportedJSON(long nativePtr);

  @Override
  public CoreClassBreak clone() {
    // The returned handle is adopted by a new wrapper that owns and disposes it apart from this
    // one, and a 0 handle gives null.
    return createCoreClassBreakFromHandle(nativeClone(getHandle()));
  }

  private static native long nativeClone(long nativePtr);

  /**
   * Overloads rather than overrides Object.equals, so calls typed as Object and hash-based
   * collections do not reach this native comparison; a null argument is sent as handle 0.
   */
  public boolean equals(CoreClassBreak otherClassBreak) {
    return nativeEquals(getHandle(), otherClassBreak != null ? otherClassBreak.getHandle() : 0);
  }

  private static native boolean nativeEquals(long nativePtr, long otherClassBreak);

  /**
   * Returns null when the native call returns handle 0.
   */
  public static CoreClassBreak fromJSON(String jsonString) {
    return createCoreClassBreakFromHandle(nativeFromJSON(jsonString));
  }

  private static native long nativeFromJSON(String jsonString);

  public long getHash() {
    return nativeGetHash(getHandle());
  }

  private static native long nativeGetHash(long nativePtr);

  @Override
  public String toJSON() {
    String returnValue = null;
    byte[] bytes;
    if ((bytes = nativeToJSON(getHandle())) != null) {
      try {
        returnValue = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return returnValue;
  }

  private static native byte[] nativeToJSON(long nativePtr);

  @Override
  protected void finalize() throws Throwable {
    // Any exception from releasing the handle is printed rather than thrown, so super.finalize
    // still runs in the finally block.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreClassBreak.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Guards disposeInner so the native object is destroyed at most once, even when dispose and the
   * finalizer both run or dispose is called from several threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle marks the wrapper as released; later accessor calls then pass 0 to
      // native.
      setHandle(0);
    }
  }
}
