package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * The media popup element is used to display access to images and other media associated with the features in the
 * web map.
 * 
 */
public class CoreMediaPopupElement extends CorePopupElement {

  /**
   * Handle 0 gives null. Otherwise any handle attached by the private constructor is destroyed
   * before the given one is adopted.
   */
  public static CoreMediaPopupElement createCoreMediaPopupElementFromHandle(long handle) {
    CoreMediaPopupElement result = null;
    if (handle != 0) {
      result = new CoreMediaPopupElement();

      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }

      result.setHandle(handle);
    }

    return result;
  }

  private CoreMediaPopupElement() {
  }
  
  /**
   * Constructor for a CoreMediaPopupElement.
   * This method constructs a new image element in a popup from an array of popup media.
   */
  public CoreMediaPopupElement(CoreArray newPopupMedia) {
    // A null media array is passed as handle 0 to the native constructor.
    setHandle(nativeCreateWithPopupMedia(newPopupMedia != null ? newPopupMedia.getHandle() : 0 ));
  }

  /**
   * The text to display below the media item's title.
   */
  public String getDescription() {
    String ret = null;
    byte[] cret = nativeGetDescription(getHandle());
    if (cret != null){
      try {
        // Text arrives from native code as UTF-8 bytes. A null array means there is no
        // description, and null is returned.
        ret = new String(cret, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        // Every Java platform must support UTF-8, so this branch is not expected to run.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
    }
    return ret;
  }
  
  /**
   * The text to display below the media item's title.
   */
  public void setDescription(String description) {
    
    // The setter passes the Java String directly, while the getter receives bytes and decodes
    // them.
    nativeSetDescription(getHandle(), description);
  }
  
  /**
   * The array of PopupMedia instances.
   */
  public CoreVector getMedia() {
    // Media is set only through the constructor. This method only reads it.
    return CoreVector.createCoreVectorFromHandle(nativeGetMedia(getHandle()));
  }

  /**
   * The title of the image item.
   */
  public String getTitle() {
    String ret = null;
    byte[] cret = nativeGetTitle(getHandle());
    if (cret != null){
      try {
        ret = new String(cret, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
    }
    return ret;
  }
  
  /**
   * The title of the image item.
   */
  public void setTitle(String title) {
    
    nativeSetTitle(getHandle(), title);
  }

  private static native long nativeCreateWithPopupMedia(long newPopupMedia);

  private static native byte[] nativeGetDescription(long handle);

  private static native void nativeSetDescription(long othis, String description);

  private static native long nativeGetMedia(long handle);

  private static native byte[] nativeGetTitle(long handle);

  private static native void nativeSetTitle(long othis, String title);
}
