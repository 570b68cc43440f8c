package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper owning one native popup; mHandle is 0 when there is none or after dispose.
 */
public class CorePopup {
  /**
   * Returns null for handle 0; otherwise the wrapper owns the handle.
   */
  public static CorePopup createCorePopupFromHandle(
     long handle) {
    CorePopup centity = null;

    if (handle != 0) {
      centity = new CorePopup();

      // Free automatically created member data
      if (centity.mHandle != 0) {
        // Frees any peer the protected constructor might have allocated before taking the given
        // handle.
        nativeDestroy(centity.mHandle);
      }

      // Associate C++ peer with this abject
      centity.setHandle(handle);
    }

    return centity;
  }

  protected CorePopup() {}

  /**
   * Constructs a CorePopup from a CoreElement and CorePopupDefinition.
   */
  public CorePopup(
     CoreElement geoElement, 
     CorePopupDefinition popupDefinition) {

      // Either argument may be null and is then sent as handle 0.
      setHandle(nativeCreateWithGeoElement(
      (geoElement != null) ? geoElement.getHandle() : 0,
      (popupDefinition != null) ? popupDefinition.getHandle() : 0));
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Gets the evaluated popup elements corresponding to the popup definition.
   */
  //CoreArray getEvaluatedElements ()
  public CoreArray getEvaluatedElements() {
    // Returns a new wrapper each call; the native side decides whether it reflects later
    // evaluation.
    return CoreArray.createFromHandle(
       nativeGetEvaluatedElements(getHandle()));
  }

  /**
   * Gets the GeoElement.
   */
  //CoreElement getGeoElement ()
  public CoreElement getGeoElement() {
    return CoreElement.createCoreElementFromHandle(
       nativeGetGeoElement(getHandle()));
  }

  /**
   * Gets the popup definition.
   */
  //CorePopupDefinition getPopupDefinition ()
  public CorePopupDefinition getPopupDefinition() {
    return CorePopupDefinition.createCorePopupDefinitionFromHandle(
       nativeGetPopupDefinition(getHandle()));
  }

  /**
   * Gets the Requestables.
   */
  //CoreArrayObservable getRequestables ()
  public CoreArrayObservable getRequestables() {
    return CoreArrayObservable.createCoreArrayObservableFromHandle(
       nativeGetRequestables(getHandle()));
  }

  /**
   * Gets the Symbol.
   */
  //CoreSymbol getSymbol ()
  public CoreSymbol getSymbol() {
    return CoreSymbol.createFromHandle(
       nativeGetSymbol(getHandle()));
  }

  /**
   * Gets the title.
   */
  //String getTitle ()
  public String getTitle() {
    String retVal = null;

    byte[] temp;

    if (null != (temp = nativeGetTitle(getHandle()))) {
      try {
        retVal = new String(temp,"UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
        CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,null,null,e);
      }
    }

    return retVal;
  }

  /**
   * Asynchronously evaluate the popup's expressions.
   */
  //CoreTask evaluateExpressionsAsync ()
  public CoreTask evaluateExpressionsAsync() {
    // Returns a task wrapper, or null if the native side returns handle 0.
    return CoreTask.createCoreTaskFromHandle(
       nativeEvaluateExpressionsAsync(getHandle()));
  }

  /**
   * Creates a Popup instance from a CoreElement.
   */
  //static CorePopup fromGeoElement (CoreElement geoElement)
  public static CorePopup fromGeoElement(
     CoreElement geoElement) {
    // Static factory; a null element is sent as 0, and a 0 result becomes null.
    return createCorePopupFromHandle(
       nativeFromGeoElement(
      (geoElement != null) ? geoElement.getHandle() : 0));
  }

  /**
   * Gets the Field value.
   */
  //CoreElement getFieldValue (CorePopupField field)
  public CoreElement getFieldValue(
     CorePopupField field) {
    // A null field is sent as handle 0; a 0 result becomes null.
    return CoreElement.createCoreElementFromHandle(
       nativeGetFieldValue(getHandle(),
      (field != null) ? field.getHandle() : 0));
  }

  /**
   * Gets the value of a named field element from an expanded field popup element.
   */
  //CoreElement getFieldValueFromStringAndPopupElement (String field, CorePopupElement expandedField)
  public CoreElement getFieldValueFromStringAndPopupElement(
     String field, 
     CorePopupElement expandedField) {
    return CoreElement.createCoreElementFromHandle(
       nativeGetFieldValueFromStringAndPopupElement(getHandle(), field,
      (expandedField != null) ? expandedField.getHandle() : 0));
  }

  /**
   * Gets the Formatted value.
   */
  //String getFormattedValue (CorePopupField field)
  public String getFormattedValue(
     CorePopupField field) {
    String retVal = null;

    byte[] temp;

    // The field handle is 0 for null; a null byte array gives a null result.
    if (null != (temp = nativeGetFormattedValue(getHandle(),
      (field != null) ? field.getHandle() : 0))) {
      try {
        retVal = new String(temp,"UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
        CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,null,null,e);
      }
    }

    return retVal;
  }

  /**
   * Replaces all field placeholders (for example, {FIELD}) with runtime values.
   */
  //String substitute (String text)
  public String substitute(
     String text) {
    String retVal = null;

    byte[] temp;

    // Native null maps to a null result, not an empty string.
    if (null != (temp = nativeSubstitute(getHandle(), text))) {
      try {
        retVal = new String(temp,"UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        // UTF-8 support is required on every Java platform, so this is not expected to throw.
        throw new ArcGISRuntimeException(
        CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,null,null,e);
      }
    }

    return retVal;
  }

  /**
   * Gets the DateTimeFormat corresponding to the Popup date format.
   */
  //static CoreDateTimeFormat toDateTimeFormat (CorePopupDateFormat dateFormat)
  public static CoreDateTimeFormat toDateTimeFormat(
     CorePopupDateFormat dateFormat) {
    // Maps one enum to the other by integer value; a null dateFormat throws NullPointerException.
    return CoreDateTimeFormat.fromValue(
       nativeToDateTimeFormat(dateFormat.getValue()));
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Frees the peer if dispose was never called; after dispose this does nothing.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of " +
      "CorePopup.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(
     long handle) {
    mHandle = handle;
  }
  
  public void dispose() {
    disposeInner();
  }
  
  private void disposeInner() {
    // compareAndSet ensures only one caller destroys the peer, even across threads.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      // Later calls then pass 0, not a freed handle.
      setHandle(0);
    }
  }
  
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected long mHandle;

  // JNI functions
  
  static {
    // Initialises the runtime before any native method of this class can run.
    ArcGISRuntimeEnvironment.initialize();
  }
  
  //
  // static native
  //

  private static native long nativeCreateWithGeoElement(
     long geoElement, 
     long popupDefinition);
  protected static native void nativeDestroy(
     long handle);
  private static native long nativeEvaluateExpressionsAsync(
     long handle);
  private static native long nativeFromGeoElement(
     long geoElement);
  private static native long nativeGetEvaluatedElements(
     long handle);
  private static native long nativeGetFieldValue(
     long handle, 
     long field);
  private static native long nativeGetFieldValueFromStringAndPopupElement(
     long handle, 
     String field, 
     long expandedField);
  private static native byte[] nativeGetFormattedValue(
     long handle, 
     long field);
  private static native long nativeGetGeoElement(
     long handle);
  private static native long nativeGetPopupDefinition(
     long handle);
  private static native long nativeGetRequestables(
     long handle);
  private static native long nativeGetSymbol(
     long handle);
  private static native byte[] nativeGetTitle(
     long handle);
  private static native byte[] nativeSubstitute(
     long handle, 
     String text);
  private static native int nativeToDateTimeFormat(
     int dateFormat);
}
