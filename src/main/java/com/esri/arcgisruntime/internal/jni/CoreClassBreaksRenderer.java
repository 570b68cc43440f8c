/*
 * Wraps a native class-breaks renderer holding a field name, a vector of class breaks, default and
 * background symbols, a default label, a minimum value and normalization settings, behind a handle
 * kept by the CoreRenderer base. Each getter and setter passes that handle to a static native
 * method. String properties return UTF-8 bytes that are decoded here, symbol and vector properties
 * travel as handles with 0 for null, and the classification method and normalization type cross as
 * ints mapped through fromValue and getValue.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;

public class CoreClassBreaksRenderer extends CoreRenderer {
  /**
   * Adopts an existing handle and returns null for 0; the placeholder native object made by the
   * no-argument constructor is destroyed before its handle is replaced, so it does not leak.
   */
  public static CoreClassBreaksRenderer createCoreClassBreaksRendererFromHandle(long nativeHandle) {
    CoreClassBreaksRenderer obj = null;
    if (nativeHandle != 0) {
      // This constructor calls nativeCreate, which is why the handle check below is needed.
      obj = new CoreClassBreaksRenderer();
      if (obj.mHandle != 0) {
        nativeDestroy(obj.mHandle);
      }
      obj.setHandle(nativeHandle);
    }
    return obj;
  }

  public CoreClassBreaksRenderer() {
    setHandle(nativeCreate());
  }

  /**
   * A null class-break vector is sent as handle 0.
   */
  public CoreClassBreaksRenderer(String fieldName, CoreVector classBreaks) {
    setHandle(nativeCreateWith(fieldName, classBreaks != null ? classBreaks.getHandle() : 0));
  }

  private static native long nativeCreate();
  private static native long nativeCreateWith(String fieldName, long classBreaks);

  public CoreSymbol getBackgroundFillSymbol() {
    return CoreSymbol.createFromHandle(nativeGetBackgroundFillSymbol(getHandle()));
  }

  public void setBackgroundFillSymbol(CoreSymbol value) {
    // Passing null clears the background symbol by sending handle 0.
    nativeSetBackgroundFillSymbol(getHandle(), value != null ? value.getHandle() : 0);
  }

  private static native long nativeGetBackgroundFillSymbol(long nativePtr);
  private static native void nativeSetBackgroundFillSymbol(long nativePtr, long value);

  public CoreVector getClassBreaks() {
    return CoreVector.createCoreVectorFromHandle(nativeGetClassBreaks(getHandle()));
  }

  /**
   * Passing null sends handle 0 to native.
   */
  public void setClassBreaks(CoreVector value) {
    nativeSetClassBreaks(getHandle(), value != null ? value.getHandle() : 0);
  }

  private static native long nativeGetClassBreaks(long nativePtr);
  private static native void nativeSetClassBreaks(long nativePtr, long value);

  /**
   * The native int is mapped back to the Java enum; there is no setter, so this property is
   * read-only through this class.
   */
  public CoreRendererClassificationMethod getClassificationMethod() {
    return CoreRendererClassificationMethod.fromValue(nativeGetClassificationMethod(getHandle()));
  }

  private static native int nativeGetClassificationMethod(long nativePtr);

  public String getDefaultLabel() {
    String returnValue = null;
    byte[] bytes;
    // Null bytes from native give a null label rather than an empty string.
    if ((bytes = nativeGetDefaultLabel(getHandle())) != null) {
      try {
        returnValue = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // Every Java platform must support UTF-8, so this exception path only satisfies the
        // checked signature.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return returnValue;
  }

  public void setDefaultLabel(String value) {
    nativeSetDefaultLabel(getHandle(), value);
  }

  private static native byte[] nativeGetDefaultLabel(long nativePtr);
  private static native void nativeSetDefaultLabel(long nativePtr, String value);

  public CoreSymbol getDefaultSymbol() {
    return CoreSymbol.createFromHandle(nativeGetDefaultSymbol(getHandle()));
  }

  public void setDefaultSymbol(CoreSymbol value) {
    // A null default symbol is sent as handle 0.
    nativeSetDefaultSymbol(getHandle(), value != null ? value.getHandle() : 0);
  }

  private static native long nativeGetDefaultSymbol(long nativePtr);
  private static native void nativeSetDefaultSymbol(long nativePtr, long value);

  public String getFieldName() {
    String returnValue = null;
    byte[] bytes;
    if ((bytes = nativeGetFieldName(getHandle())) != null) {
      // Decoded like the other string getters: UTF-8 bytes, and null stays null.
      try {
        returnValue = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return returnValue;
  }

  public void setFieldName(String value) {
    nativeSetFieldName(getHandle(), value);
  }

  private static native byte[] nativeGetFieldName(long nativePtr);
  private static native void nativeSetFieldName(long nativePtr, String value);

  public double getMinValue() {
    return nativeGetMinValue(getHandle());
  }

  public void setMinValue(double value) {
    nativeSetMinValue(getHandle(), value);
  }

  private static native double nativeGetMinValue(long nativePtr);
  private static native void nativeSetMinValue(long nativePtr, double value);

  public String getNormalizationField() {
    String returnValue = null;
    byte[] bytes;
    if ((bytes = nativeGetNormalizationField(getHandle())) != null) {
      try {
        returnValue = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return returnValue;
  }

  public void setNormalizationField(String value) {
    nativeSetNormalizationField(getHandle(), value);
  }

  private static native byte[] nativeGetNormalizationField(long nativePtr);
  private static native void nativeSetNormalizationField(long nativePtr, String value);

  public double getNormalizationTotal() {
    return nativeGetNormalizationTotal(getHandle());
  }

  public void setNormalizationTotal(double value) {
    nativeSetNormalizationTotal(getHandle(), value);
  }

  private static native double nativeGetNormalizationTotal(long nativePtr);
  private static native void nativeSetNormalizationTotal(long nativePtr, double value);

  public CoreRendererNormalizationType getNormalizationType() {
    return CoreRendererNormalizationType.fromValue(nativeGetNormalizationType(getHandle()));
  }

  public void setNormalizationType(CoreRendererNormalizationType value) {
    // Unlike the object setters, nothing here maps null to 0: value must be non-null because its
    // int code is read before the native call.
    nativeSetNormalizationType(getHandle(), value.getValue());
  }

  private static native int nativeGetNormalizationType(long nativePtr);
  private static native void nativeSetNormalizationType(long nativePtr, int value);
}
