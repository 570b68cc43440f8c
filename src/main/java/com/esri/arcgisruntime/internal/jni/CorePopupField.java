package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Describes how a field should be displayed in a popup. 
 */
public class CorePopupField {
  /**
   * Address of the native field description this wrapper owns; zero once disposed.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  
  /**
   * Adopts an existing native handle; zero yields null.
   */
  public static CorePopupField createCorePopupFieldFromHandle(long handle) {
    CorePopupField coreObject = null;
    if (handle != 0) {
      coreObject = new CorePopupField();
      if (coreObject.mHandle != 0) {
        CorePopupField.nativeDestroy(coreObject.mHandle);
      }
      coreObject.setHandle(handle);
    }
    return coreObject;
  }
  
  /**
   * Allocates a new native field description owned by this wrapper.
   */
  public CorePopupField() {
    setHandle(CorePopupField.nativeCreate());
  }
  
  public long getHandle() {
    return mHandle;
  }
  
  /**
   * The name of the field.
   * @return The name of the field.
   */
  public String getFieldName() {
    String value = null;
    // A null byte array from native code becomes a null name, not an empty one.
    byte[] retValBytes = CorePopupField.nativeGetFieldName(getHandle());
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
   * The name of the field.
   * @param fieldName The name of the field.
   */
  public void setFieldName(String fieldName) {
    CorePopupField.nativeSetFieldName(getHandle(), fieldName);
  }
  
  /**
   * Describes how values in this field are formatted when displayed in a popup.
   * @return Describes how values in this field are formatted when displayed in a popup.
   */
  public CorePopupFieldFormat getFormat() {
    // Builds a new wrapper each call; returns null when the native format handle is zero.
    return CorePopupFieldFormat.createCorePopupFieldFormatFromHandle(CorePopupField.nativeGetFormat(getHandle()));
  }
  
  /**
   * Describes how values in this field are formatted when displayed in a popup.
   * @param format Describes how values in this field are formatted when displayed in a popup.
   */
  public void setFormat(CorePopupFieldFormat format) {
    // A null format is sent as handle zero, which is how the format is cleared.
    CorePopupField.nativeSetFormat(getHandle(), (format != null ? format.getHandle() : 0));
  }
  
  /**
   * If true, the field is editable.
   * @return If true, the field is editable.
   */
  public boolean getIsEditable() {
    return CorePopupField.nativeGetIsEditable(getHandle());
  }
  
  /**
   * If true, the field is editable.
   * @param isEditable If true, the field is editable.
   */
  public void setIsEditable(boolean isEditable) {
    CorePopupField.nativeSetIsEditable(getHandle(), isEditable);
  }
  
  /**
   * If true, the field is visible.
   * @return If true, the field is visible.
   */
  public boolean getIsVisible() {
    return CorePopupField.nativeGetIsVisible(getHandle());
  }
  
  /**
   * If true, the field is visible.
   * @param isVisible If true, the field is visible.
   */
  public void setIsVisible(boolean isVisible) {
    CorePopupField.nativeSetIsVisible(getHandle(), isVisible);
  }
  
  /**
   * An end-user friendly field label.
   * @return An end-user friendly field label.
   */
  public String getLabel() {
    String value = null;
    byte[] retValBytes = CorePopupField.nativeGetLabel(getHandle());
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
   * An end-user friendly field label.
   * @param label An end-user friendly field label.
   */
  public void setLabel(String label) {
    CorePopupField.nativeSetLabel(getHandle(), label);
  }
  
  /**
   * Indicates whether the full string value of a field should be shown, or a link should be shown (for URLs and email addresses).
   * @return Indicates whether the full string value of a field should be shown, or a link should be shown (for URLs and email addresses).
   */
  public CorePopupStringFieldOption getStringFieldOption() {
    // Values with no matching enum constant make fromValue throw.
    return CorePopupStringFieldOption.fromValue(CorePopupField.nativeGetStringFieldOption(getHandle()));
  }
  
  /**
   * Indicates whether the full string value of a field should be shown, or a link should be shown (for URLs and email addresses).
   * @param stringFieldOption Indicates whether the full string value of a field should be shown, or a link should be shown (for URLs and email addresses).
   */
  public void setStringFieldOption(CorePopupStringFieldOption stringFieldOption) {
    // A null option throws NullPointerException here, before the native call.
    CorePopupField.nativeSetStringFieldOption(getHandle(), stringFieldOption.getValue());
  }
  
  /**
   * A short descriptive phrase that provides additional information about individual fields for users.
   * @return A short descriptive phrase that provides additional information about individual fields for users.
   */
  public String getTooltip() {
    String value = null;
    byte[] retValBytes = CorePopupField.nativeGetTooltip(getHandle());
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
   * A short descriptive phrase that provides additional information about individual fields for users.
   * @param tooltip A short descriptive phrase that provides additional information about individual fields for users.
   */
  public void setTooltip(String tooltip) {
    CorePopupField.nativeSetTooltip(getHandle(), tooltip);
  }
  
  /**
   * Releases the native object if dispose was never called, printing rather than throwing any
   * exception.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CorePopupField.\n" + e.getMessage());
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
   * Compare-and-set makes repeated or concurrent dispose calls destroy the native object only
   * once.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        CorePopupField.nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
  
  private static native long nativeCreate();
  protected static native void nativeDestroy(long handle);
  private static native boolean nativeGetIsEditable(long handle);
  private static native boolean nativeGetIsVisible(long handle);
  private static native int nativeGetStringFieldOption(long handle);
  private static native byte[] nativeGetFieldName(long handle);
  private static native void nativeSetFieldName(long handle, String fieldName);
  private static native long nativeGetFormat(long handle);
  private static native void nativeSetFormat(long handle, long format);
  private static native void nativeSetIsEditable(long handle, boolean isEditable);
  private static native void nativeSetIsVisible(long handle, boolean isVisible);
  private static native byte[] nativeGetLabel(long handle);
  private static native void nativeSetLabel(long handle, String label);
  private static native void nativeSetStringFieldOption(long handle, int stringFieldOption);
  private static native byte[] nativeGetTooltip(long handle);
  private static native void nativeSetTooltip(long handle, String tooltip);
}
