/*
 * Wraps a native popup-element object, held as a long handle, in a Java object. createFromHandle
 * reads the native type code and hands the handle to the factory of the matching subclass. Each
 * getter passes the handle to a static native method and converts what comes back into a Java
 * enum, string or dictionary wrapper. The native object is freed at most once, by whichever of
 * dispose or the finalizer runs first.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An element of a popup.
 */
public class CorePopupElement implements CoreJSONSerializable {
  protected long mHandle;
  /**
   * Set by the first disposeInner call, so nativeDestroy cannot run twice even if dispose and
   * finalize race on different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  static {
    // Runs before any native method of this class can be called, so the runtime is initialized
    // first.
    ArcGISRuntimeEnvironment.initialize();
  }
  
  public static CorePopupElement createFromHandle(long handle) {
    CorePopupElement coreObject = null;
    // A zero handle yields null rather than a wrapper.
    if (handle != 0) {
      // fromValue throws UnsupportedOperationException for a code outside the enum, for example 7.
      // A code of -1 maps to UNKNOWN, which has no case below and so reaches the default throw.
      CorePopupElementType objectType = CorePopupElementType.fromValue(CorePopupElement.nativeGetObjectType(handle));
      switch(objectType) {
        
        case ATTACHMENTSPOPUPELEMENT:
          coreObject = CoreAttachmentsPopupElement.createCoreAttachmentsPopupElementFromHandle(handle);
          break;
        case EXPRESSIONPOPUPELEMENT:
          coreObject = CoreExpressionPopupElement.createCoreExpressionPopupElementFromHandle(handle);
          break;
        case FIELDSPOPUPELEMENT:
          coreObject = CoreFieldsPopupElement.createCoreFieldsPopupElementFromHandle(handle);
          break;
        case MEDIAPOPUPELEMENT:
          coreObject = CoreMediaPopupElement.createCoreMediaPopupElementFromHandle(handle);
          break;
        case RELATIONSHIPPOPUPELEMENT:
          coreObject = CoreRelationshipPopupElement.createCoreRelationshipPopupElementFromHandle(handle);
          break;
        case TEXTPOPUPELEMENT:
          coreObject = CoreTextPopupElement.createCoreTextPopupElementFromHandle(handle);
          break;
        case UNSUPPORTEDPOPUPELEMENT:
          coreObject = CoreUnsupportedPopupElement.createCoreUnsupportedPopupElementFromHandle(handle);
          break;
        default:
          throw new UnsupportedOperationException(
              "Unable to create Java wrapper for handle of type: " + objectType.toString());
      }
    }
    return coreObject;  
  }
  /**
   * Builds a base-class wrapper without checking the native type, and the wrapper takes ownership
   * of the handle, so its dispose or finalizer will destroy it.
   */
  public static CorePopupElement createCorePopupElementFromHandle(long handle) {
    CorePopupElement coreObject = null;
    if (handle != 0) {
      coreObject = new CorePopupElement();
      if (coreObject.mHandle != 0) {
        CorePopupElement.nativeDestroy(coreObject.mHandle);
      }
      coreObject.setHandle(handle);
    }
    return coreObject;
  }
  protected CorePopupElement() {
  }
  
  public long getHandle() {
    return mHandle;
  }
  
  /**
   * The element.is evaluated.
   * @return The element.is evaluated.
   */
  public boolean getIsEvaluated() {
    return CorePopupElement.nativeGetIsEvaluated(getHandle());
  }
  
  /**
   * The element.object Type.
   * @return The element.object Type.
   */
  public CorePopupElementType getObjectType() {
    return CorePopupElementType.fromValue(CorePopupElement.nativeGetObjectType(getHandle()));
  }
  
  /**
   * The json for unknown properties in this object.
   * @return The json for unknown properties in this object.
   */
  @Override
  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(CorePopupElement.nativeGetUnknownJSON(getHandle()));
  }
  
  /**
   * The json for unsupported properties in this object.
   * @return The json for unsupported properties in this object.
   */
  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(CorePopupElement.nativeGetUnsupportedJSON(getHandle()));
  }
  
  /**
   * A zero handle from the native parser comes back as null through createFromHandle.
   */
  public static CorePopupElement fromJSON(String jsonString) {
    long retValPtr = CorePopupElement.nativeFromJSON(jsonString);
    return CorePopupElement.createFromHandle(retValPtr);
  }
  @Override
  public String toJSON() {
    String value = null;
    byte[] retValBytes = CorePopupElement.nativeToJSON(getHandle());
    // A null byte array gives a null string; otherwise the bytes are decoded as UTF-8.
    if (retValBytes != null) {
      try {
        value = new String(retValBytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // The checked encoding exception is rethrown as an ArcGISRuntimeException carrying
        // COMMONUSERDEFINEDFAILURE.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return value;
  }
  
  @Override
  protected void finalize() throws Throwable {
    try {
      // Exceptions are printed rather than propagated, and super.finalize still runs in the
      // finally block.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CorePopupElement.\n" + e.getMessage());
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
    // Only the first caller wins the flag. The handle is then set to 0, so later getter calls pass
    // 0 to the native methods.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        CorePopupElement.nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
  
  private static native long nativeFromJSON(String jsonString);
  
  private static native int nativeGetObjectType(long handle);
  protected static native void nativeDestroy(long handle);
  private static native boolean nativeGetIsEvaluated(long handle);
  private static native long nativeGetUnknownJSON(long handle);
  private static native long nativeGetUnsupportedJSON(long handle);
  private static native byte[] nativeToJSON(long handle);
}
