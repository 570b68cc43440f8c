/*
 * Reads a native document's descriptive metadata through the long handle mHandle: author, title,
 * subject, category, comments, keywords, and the graphic and text antialiasing modes. Text fields
 * arrive as UTF-8 byte arrays and are decoded to strings, mode codes are converted by the enums'
 * fromValue, and keywords come back as a CoreArray that the caller owns. Instances are built by
 * the factory from a nonzero handle, and dispose or the finalizer destroys the native object once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreServiceDocumentInfo {
  static {
    // Runs on class initialization, before any static native method here can be called.
    ArcGISRuntimeEnvironment.initialize();
  }
  
  /**
   * Zero means no native object, either not yet assigned or already released.
   */
  protected long mHandle;

  /**
   * Ensures disposeInner destroys the native object at most once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  /**
   * A zero handle yields null, so callers must check the result.
   */
  public static CoreServiceDocumentInfo createCoreServiceDocumentInfoFromHandle(long handle) {
    CoreServiceDocumentInfo result = null;
    if (handle != 0) {
      result = new CoreServiceDocumentInfo();
      if(result.mHandle != 0)
        nativeDestroy(result.mHandle);
      result.setHandle(handle);
    }
    return result;
  }
  
  /**
   * Protected, so instances come from the factory or subclasses, which set the handle afterwards.
   */
  protected CoreServiceDocumentInfo() {
  }

  public long getHandle() {
    return mHandle;
  }
  
  /**
   * --- Gets the antialiasing mode for the document ---
   * --- value type ---
   */
  public CoreAntialiasingMode getAntialiasingMode() {
    return CoreAntialiasingMode.fromValue(nativeGetAntialiasingMode(getHandle()));
  }
  
  /**
   * --- Gets the author of the document ---
   */
  public String getAuthor() {
    // A null buffer gives null; otherwise the bytes are decoded as UTF-8, and the checked encoding
    // exception becomes an unchecked ArcGISRuntimeException.
    String result = null;
    byte[] buffer = nativeGetAuthor(getHandle());
    if (buffer != null) {
      try {
        result = new String(buffer, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return result;
  }
  
  /**
   * --- Gets the category of the document ---
   */
  public String getCategory() {
    String result = null;
    // Decodes the same way as getAuthor, as do getComments, getSubject and getTitle.
    byte[] buffer = nativeGetCategory(getHandle());
    if (buffer != null) {
      try {
        result = new String(buffer, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return result;
  }
  
  /**
   * --- Gets the comments of the document ---
   */
  public String getComments() {
    String result = null;
    byte[] buffer = nativeGetComments(getHandle());
    if (buffer != null) {
      try {
        result = new String(buffer, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return result;
  }

  /**
   * --- Gets the keywords of the document ---
   * 
   * --- Returned model is owned and should be explicitly disposed by the
   * consumer ---
   */
  public CoreArray getKeywords() {
    // The caller owns the returned array and must dispose it.
    return CoreArray.createFromHandle(nativeGetKeywords(getHandle()));
  }
  
  /**
   * --- Gets the subject of the document ---
   */
  public String getSubject() {
    String result = null;
    byte[] buffer = nativeGetSubject(getHandle());
    if (buffer != null) {
      try {
        result = new String(buffer, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return result;
  }
  
  /**
   * --- Gets the text antialiasing mode for the document ---
   * --- value type ---
   */
  public CoreTextAntialiasingMode getTextAntialiasingMode() {
    // Converts the native integer code with CoreTextAntialiasingMode.fromValue.
    return CoreTextAntialiasingMode.fromValue(nativeGetTextAntialiasingMode(getHandle()));
  }
  
  /**
   * --- Gets the title of the document ---
   */
  public String getTitle() {
    String result = null;
    byte[] buffer = nativeGetTitle(getHandle());
    if (buffer != null) {
      try {
        result = new String(buffer, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return result;
  }
  
  @Override
  protected void finalize() throws Throwable {
    // A fallback for undisposed instances; errors are printed rather than thrown, and
    // super.finalize always runs.
    try {
      disposeInner();
      
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreServiceDocumentInfo.\n" + e.getMessage());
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
    // Only the first caller passes, so repeated dispose calls do nothing.
    if(mDisposed.compareAndSet(false, true)) {
      if(getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle makes later getHandle calls return 0.
      setHandle(0);
    }
  }
  
  private static native int nativeGetAntialiasingMode(long handle);
  private static native byte[] nativeGetAuthor(long handle);
  private static native byte[] nativeGetCategory(long handle);
  private static native byte[] nativeGetComments(long handle);
  private static native long nativeGetKeywords(long handle);
  private static native byte[] nativeGetSubject(long handle);
  private static native int nativeGetTextAntialiasingMode(long handle);
  private static native byte[] nativeGetTitle(long handle);
  /**
   * Protected so subclasses can reach it; the factory here uses it too.
   */
  protected static native void nativeDestroy(long handle);
}
