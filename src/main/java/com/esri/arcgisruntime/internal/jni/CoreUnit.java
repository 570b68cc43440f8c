/*
 * Wraps a native unit object held by a long handle and reads its well-known ID, type and UTF-8
 * names through static native calls keyed on that handle. Instances come only from the static
 * factories. createFromHandle reads the native object type and hands the handle to the angular,
 * area or linear subclass factory, while createCoreUnitFromHandle builds a plain wrapper. dispose
 * or the finalizer releases the handle once, and getters after that pass zero to native code.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUnit {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Native pointer owned by this wrapper. Zero means there is no native object or it has already
   * been released. Subclass factories set it through setHandle.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Returns null for handle zero. Otherwise it dispatches on the native type code. UNKNOWN reaches
   * the default branch and throws UnsupportedOperationException. A code with no matching constant
   * throws earlier, inside CoreUnitType.fromValue.
   */
  public static CoreUnit createFromHandle(long nativeHandle) {
    CoreUnit result = null;
    if (nativeHandle != 0) {
      CoreUnitType nativeObjectType = CoreUnitType.fromValue(nativeGetObjectType(nativeHandle));
      switch (nativeObjectType) {
        case ANGULARUNIT:
          result = CoreAngularUnit.createCoreAngularUnitFromHandle(nativeHandle);
          break;
        case AREAUNIT:
          result = CoreAreaUnit.createCoreAreaUnitFromHandle(nativeHandle);
          break;
        case LINEARUNIT:
          result = CoreLinearUnit.createCoreLinearUnitFromHandle(nativeHandle);
          break;
        default:
          throw new UnsupportedOperationException(
              "Unable to create Java wrapper for handle of type: " + nativeObjectType.toString());
      }
    }
    return result;
  }

  public static CoreUnit createCoreUnitFromHandle(long nativeHandle) {
    CoreUnit result = null;
    if (nativeHandle != 0) {
      result = new CoreUnit();
      // A freshly constructed wrapper still has mHandle zero, so this destroy is skipped here and
      // the new wrapper takes ownership of nativeHandle.
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(nativeHandle);
    }
    return result;
  }

  protected CoreUnit() {
  }

  public long getHandle() {
    return mHandle;
  }

  public int getWKID() {
    return nativeGetWKID(getHandle());
  }

  public String getAbbreviation() {
    String result = null;
    // Native strings arrive as UTF-8 bytes. A null array yields a null result, not an empty
    // string.
    byte[] nativeResult = nativeGetAbbreviation(getHandle());
    if (nativeResult != null) {
      try {
        result = new String(nativeResult, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // The checked encoding exception is rethrown as an unchecked runtime error. Every Java
        // platform must support UTF-8, so this branch should not run in practice.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return result;
  }

  public String getDisplayName() {
    String result = null;
    byte[] nativeResult = nativeGetDisplayName(getHandle());
    if (nativeResult != null) {
      try {
        result = new String(nativeResult, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return result;
  }

  public String getName() {
    String result = null;
    byte[] nativeResult = nativeGetName(getHandle());
    if (nativeResult != null) {
      try {
        result = new String(nativeResult, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return result;
  }

  public CoreUnitType getObjectType() {
    return CoreUnitType.fromValue(nativeGetObjectType(getHandle()));
  }

  public String getPluralDisplayName() {
    String result = null;
    byte[] nativeResult = nativeGetPluralDisplayName(getHandle());
    if (nativeResult != null) {
      try {
        result = new String(nativeResult, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return result;
  }

  /**
   * The ID is looked up natively and the handle goes through createFromHandle. The result is
   * therefore the matching unit subclass, or null when the lookup returns handle zero.
   */
  public static CoreUnit fromWKID(int static_wkid) {
    return  createFromHandle(nativeFromWKID(static_wkid));
  }

  /**
   * Cleanup the native resources.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      // The finalizer reuses the same once-only release as dispose, so an object that was already
      // disposed is not destroyed again. Exceptions are printed rather than allowed to escape
      // finalization.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreUnit.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  /**
   * Dispose the native resources.
   */
  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets only the first caller, either dispose or the finalizer, reach
    // nativeDestroy. Repeated or concurrent calls therefore never free the handle twice.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // The handle is zeroed even if it was already zero, so later getters pass 0 to native code
      // instead of a freed pointer.
      setHandle(0);
    }
  }

  private static native long nativeFromWKID(int wkid);

  private static native byte[] nativeGetAbbreviation(long nativeHandle);

  private static native byte[] nativeGetDisplayName(long nativeHandle);

  private static native byte[] nativeGetName(long nativeHandle);

  private static native int nativeGetObjectType(long nativeHandle);

  private static native byte[] nativeGetPluralDisplayName(long nativeHandle);

  private static native int nativeGetWKID(long nativeHandle);

  /**
   * This is protected, unlike the other native methods, so subclass factories can call it on a
   * handle they replace.
   */
  protected static native void nativeDestroy(long mHandle);
}
