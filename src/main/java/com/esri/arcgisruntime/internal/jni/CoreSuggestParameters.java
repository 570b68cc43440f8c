/*
 * Wraps a native suggest-parameters object behind a long handle and forwards each property getter
 * and setter to a static native method that takes that handle. Instances come either from the
 * public constructor, which allocates a fresh native object, or from
 * createCoreSuggestParametersFromHandle, which adopts an existing handle. Object-valued properties
 * cross as handles, with null sent as 0, and strings come back as UTF-8 bytes. dispose or
 * finalization releases the native object once and zeroes the handle, so later calls pass handle
 * 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSuggestParameters {
  protected long mHandle;
  /**
   * Guards disposeInner so that nativeDestroy runs at most once, even when dispose and the
   * finalizer race.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for handle 0; otherwise the returned wrapper takes over the given handle, which
   * its dispose or finalizer will later destroy.
   */
  public static CoreSuggestParameters createCoreSuggestParametersFromHandle(long handle) {
    if (handle == 0) {
      return null;
    }
    // The no-argument constructor allocates its own native object, so that handle is destroyed
    // here before it is replaced, which keeps it from leaking.
    CoreSuggestParameters result = new CoreSuggestParameters();
    //only destroy the create handle
    if(result.mHandle != 0) {
      CoreSuggestParameters.nativeDestroy(result.mHandle);
    }

    result.setHandle(handle);
    return result;
  }

  public CoreSuggestParameters() {
    setHandle(nativeCreate());
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreVector getCategories() {
    long result = nativeGetCategories(getHandle());
    return CoreVector.createCoreVectorFromHandle(result);
  }

  public void setCategories(CoreVector value) {
    // A null vector is sent as handle 0.
    long valueHandle = value != null ? value.getHandle() : 0;
    nativeSetCategories(getHandle(), valueHandle);
  }

  public String getCountryCode() {
    // The native side returns UTF-8 bytes, and a null array yields a null string rather than an
    // empty one.
    byte[] result = nativeGetCountryCode(getHandle());
    String str = null;
    if (result != null) {
      try {
        str = new String(result, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        // Every Java platform must support UTF-8, so this path is not expected to run in practice.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
    }
    return str;
  }

  public void setCountryCode(String value) {
    nativeSetCountryCode(getHandle(), value);
  }

  public int getMaxResults() {
    return nativeGetMaxResults(getHandle());
  }

  public void setMaxResults(int value) {
    nativeSetMaxResults(getHandle(), value);
  }

  public CorePoint getPreferredSearchLocation() {
    long result = nativeGetPreferredSearchLocation(getHandle());
    return CorePoint.createCorePointFromHandle(result);
  }

  public void setPreferredSearchLocation(CorePoint value) {
    long valueHandle = value != null ? value.getHandle() : 0;
    nativeSetPreferredSearchLocation(getHandle(), valueHandle);
  }

  public CoreGeometry getSearchArea() {
    long result = nativeGetSearchArea(getHandle());
    return CoreGeometry.createFromHandle(result);
  }

  public void setSearchArea(CoreGeometry value) {
    long valueHandle = value != null ? value.getHandle() : 0;
    nativeSetSearchArea(getHandle(), valueHandle);
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSuggestParameters.\n" + e.getMessage());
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
    // compareAndSet lets only the first caller through, so later calls, including the finalizer
    // after an explicit dispose, do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        CoreSuggestParameters.nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  private static native long nativeCreate();
  protected static native void nativeDestroy(long coreGetHandle);
  private static native long nativeGetCategories(long coreGetHandle);
  private static native byte[] nativeGetCountryCode(long coreGetHandle);
  private static native int nativeGetMaxResults(long coreGetHandle);
  private static native long nativeGetPreferredSearchLocation(long coreGetHandle);
  private static native long nativeGetSearchArea(long coreGetHandle);
  private static native void nativeSetCategories(long coreGetHandle, long value);
  private static native void nativeSetCountryCode(long coreGetHandle, String value);
  private static native void nativeSetMaxResults(long coreGetHandle, int value);
  private static native void nativeSetPreferredSearchLocation(long coreGetHandle, long value);
  private static native void nativeSetSearchArea(long coreGetHandle, long value);
}
