package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The format to be used for fields of type number or date.
 */
public class CorePopupFieldFormat {
  /**
   * Address of the native format object; zero after dispose.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  
  /**
   * Zero handle yields null; otherwise the wrapper owns the given handle.
   */
  public static CorePopupFieldFormat createCorePopupFieldFormatFromHandle(long handle) {
    CorePopupFieldFormat coreObject = null;
    if (handle != 0) {
      coreObject = new CorePopupFieldFormat();
      if (coreObject.mHandle != 0) {
        CorePopupFieldFormat.nativeDestroy(coreObject.mHandle);
      }
      coreObject.setHandle(handle);
    }
    return coreObject;
  }
  
  /**
   * Allocates a fresh native format owned by this wrapper.
   */
  public CorePopupFieldFormat() {
    setHandle(CorePopupFieldFormat.nativeCreate());
  }
  
  public long getHandle() {
    return mHandle;
  }
  
  /**
   * Display format for date/time.
   * @return Display format for date/time.
   */
  public CorePopupDateFormat getDateFormat() {
    // A date format code with no enum constant makes fromValue throw.
    return CorePopupDateFormat.fromValue(CorePopupFieldFormat.nativeGetDateFormat(getHandle()));
  }
  
  /**
   * Display format for date/time.
   * @param dateFormat Display format for date/time.
   */
  public void setDateFormat(CorePopupDateFormat dateFormat) {
    // A null dateFormat throws NullPointerException before reaching native code.
    CorePopupFieldFormat.nativeSetDateFormat(getHandle(), dateFormat.getValue());
  }
  
  /**
   * Number of decimal places to display for real number field types.
   * @return Number of decimal places to display for real number field types.
   */
  public long getDecimalPlaces() {
    // Java long carries the native count; no range check is made here, so negative values pass
    // through unchanged.
    return CorePopupFieldFormat.nativeGetDecimalPlaces(getHandle());
  }
  
  /**
   * Number of decimal places to display for real number field types.
   * @param decimalPlaces Number of decimal places to display for real number field types.
   */
  public void setDecimalPlaces(long decimalPlaces) {
    CorePopupFieldFormat.nativeSetDecimalPlaces(getHandle(), decimalPlaces);
  }
  
  /**
   * Indicates if a thousands separator should be displayed (if applicable).
   * @return Indicates if a thousands separator should be displayed (if applicable).
   */
  public boolean getUseThousandsSeparator() {
    return CorePopupFieldFormat.nativeGetUseThousandsSeparator(getHandle());
  }
  
  /**
   * Indicates if a thousands separator should be displayed (if applicable).
   * @param useThousandsSeparator Indicates if a thousands separator should be displayed (if applicable).
   */
  public void setUseThousandsSeparator(boolean useThousandsSeparator) {
    CorePopupFieldFormat.nativeSetUseThousandsSeparator(getHandle(), useThousandsSeparator);
  }
  
  /**
   * Releases the native format if dispose was never called; exceptions are logged so
   * super.finalize still runs.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CorePopupFieldFormat.\n" + e.getMessage());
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
   * One-shot release: destroy if a handle is held, then zero it so later calls pass zero.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        CorePopupFieldFormat.nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
  
  private static native long nativeCreate();
  protected static native void nativeDestroy(long handle);
  private static native boolean nativeGetUseThousandsSeparator(long handle);
  private static native int nativeGetDateFormat(long handle);
  private static native long nativeGetDecimalPlaces(long handle);
  private static native void nativeSetDateFormat(long handle, int dateFormat);
  private static native void nativeSetDecimalPlaces(long handle, long decimalPlaces);
  private static native void nativeSetUseThousandsSeparator(long handle, boolean useThousandsSeparator);
}
