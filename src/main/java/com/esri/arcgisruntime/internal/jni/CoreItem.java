/*
 * Wraps a native item: createFromHandle reads the native object type and hands PORTALITEM and
 * LOCALITEM handles to the matching subclass factory, and each accessor then forwards to a static
 * native method keyed by mHandle. Text comes back from native code as UTF-8 bytes and is decoded
 * here, while dates, envelopes, vectors, images and tasks come back as handles wrapped by their
 * own factories. Setters pass a wrapped object's handle, or 0L for null. The handle is released
 * once, by the first of dispose() and the finalizer, and reads 0 afterwards.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base class of the item wrappers (portal and local items). It owns the native item handle and
 * releases it once on dispose() or finalization.
 */
public class CoreItem implements CoreInstanceId {

  /**
   * The handle of the native object; 0 once disposed.
   */
  protected long mHandle;

  /**
   * Guards the single release in disposeInner(); it stays true after the handle is cleared, so
   * later calls do nothing.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Fetched once and cached; the native side gives the same id for one handle.
   */
  private volatile Long mInstanceId;

  /**
   * Wraps the handle in the Java class of its native object type; a 0 handle gives null.
   */
  public static CoreItem createFromHandle(long handle) {
    CoreItem ret = null;
    if (handle != 0) {
      // The type is read from the raw handle before any wrapper exists, because it decides which
      // subclass takes ownership.
      CoreItemType type = CoreItemType.fromValue(nativeGetObjectType(handle));
      switch (type) {
        case PORTALITEM:
          ret = CorePortalItem.createCorePortalItemFromHandle(handle);
          break;
        case LOCALITEM:
          ret = CoreLocalItem.createCoreLocalItemFromHandle(handle);
          break;
        default:
          // Any type other than PORTALITEM or LOCALITEM ends here; this method neither adopts nor
          // destroys the handle in that case.
          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
      }
    }
    return ret;
  }

  /**
   * Creates an instance of {@code CoreItem} from a handle to a native Item object; a 0 handle
   * gives null.
   */
  public static CoreItem createCoreItemFromHandle(long handle) {
    CoreItem ret = null;
    if (handle != 0) {
      ret = new CoreItem();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      // From here on this wrapper owns the handle and releases it on dispose() or finalization.
      ret.setHandle(handle);
    }
    return ret;
  }

  /**
   * Protected and empty, so subclasses and the factories start with mHandle 0 and no native object
   * of their own.
   */
  protected CoreItem() {
  }

  public long getHandle() {
    return mHandle;
  }

  @Override
  public Long getInstanceId() {
    // Check-then-set without a lock: concurrent first calls may each call the native side, and the
    // last write wins.
    if (mInstanceId == null) {
      mInstanceId = Long.valueOf(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }

  public CoreItemType getObjectType() {
    // Unlike getInstanceId(), the type is asked of the native side on every call.
    return CoreItemType.fromValue(nativeGetObjectType(getHandle()));
  }

  public String getAccessInformation() {
    String ret = null;
    // A null array means no value and yields null, not an empty string; the other string getters
    // below follow the same decode steps.
    byte[] bytes = nativeGetAccessInformation(getHandle());
    if (bytes != null) {
      try {
        ret = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // UTF-8 is a charset every Java platform must support, so this branch is not expected to
        // run; it rethrows as ArcGISRuntimeException with the COMMONUSERDEFINEDFAILURE code and
        // the original cause.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return ret;
  }

  public void setAccessInformation(String value) {
    // The String goes to the native method unchanged, unlike the getters, which decode bytes here.
    nativeSetAccessInformation(getHandle(), value);
  }

  public CoreDateTime getCreated() {
    // Dates come back as handles and are wrapped by CoreDateTime's factory on every call rather
    // than cached.
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetCreated(getHandle()));
  }

  public String getDescription() {
    String ret = null;
    byte[] bytes = nativeGetDescription(getHandle());
    if (bytes != null) {
      try {
        ret = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return ret;
  }

  public void setDescription(String value) {
    nativeSetDescription(getHandle(), value);
  }

  public CoreEnvelope getExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
  }

  public void setExtent(CoreEnvelope value) {
    // A null envelope is sent as handle 0L.
    nativeSetExtent(getHandle(), value != null ? value.getHandle() : 0L);
  }

  public String getItemId() {
    String ret = null;
    byte[] bytes = nativeGetItemId(getHandle());
    if (bytes != null) {
      try {
        ret = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return ret;
  }

  public void setItemId(String value) {
    // The id is passed as a plain string; no format is checked here.
    nativeSetItemId(getHandle(), value);
  }

  public CoreDateTime getModified() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetModified(getHandle()));
  }

  public String getName() {
    String ret = null;
    byte[] bytes = nativeGetName(getHandle());
    if (bytes != null) {
      try {
        ret = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return ret;
  }

  public String getSnippet() {
    String ret = null;
    byte[] bytes = nativeGetSnippet(getHandle());
    if (bytes != null) {
      try {
        ret = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return ret;
  }

  public void setSnippet(String value) {
    nativeSetSnippet(getHandle(), value);
  }

  public String getSpatialReferenceName() {
    String ret = null;
    byte[] bytes = nativeGetSpatialReferenceName(getHandle());
    if (bytes != null) {
      try {
        ret = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return ret;
  }

  public CoreVector getTags() {
    // Tags and type keywords arrive as native vectors wrapped in CoreVector; setTags takes one
    // back by handle.
    return CoreVector.createCoreVectorFromHandle(nativeGetTags(getHandle()));
  }

  public String getTermsOfUse() {
    String ret = null;
    byte[] bytes = nativeGetTermsOfUse(getHandle());
    if (bytes != null) {
      try {
        ret = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return ret;
  }

  public void setTermsOfUse(String value) {
    nativeSetTermsOfUse(getHandle(), value);
  }

  public String getTitle() {
    String ret = null;
    byte[] bytes = nativeGetTitle(getHandle());
    if (bytes != null) {
      try {
        ret = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return ret;
  }

  public void setTitle(String value) {
    nativeSetTitle(getHandle(), value);
  }

  public CoreVector getTypeKeywords() {
    return CoreVector.createCoreVectorFromHandle(nativeGetTypeKeywords(getHandle()));
  }

  public void setTags(CoreVector value) {
    nativeSetTags(getHandle(), value != null ? value.getHandle() : 0L);
  }

  public CoreLoadableImage getThumbnail() {
    return CoreLoadableImage.createCoreLoadableImageFromHandle(nativeGetThumbnail(getHandle()));
  }

  public void setThumbnailWithImage(CoreImage image) {
    // A null image is sent as handle 0L.
    nativeSetThumbnailWithImage(getHandle(), image != null ? image.getHandle() : 0L);
  }

  public CoreTask updateItemPropertiesAsync() {
    // Returns the native task for the asynchronous property update, wrapped by CoreTask's factory;
    // nothing here waits for it.
    return CoreTask.createCoreTaskFromHandle(nativeUpdateItemPropertiesAsync(getHandle()));
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Exceptions are printed, not thrown, so super.finalize() always runs in the finally block.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreItem.\n" + e.getMessage());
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
    // Only the first of dispose() and the finalizer releases the native object.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        // A wrapper never given a handle keeps 0 and has nothing to destroy.
        nativeDestroy(getHandle());
      }
      // Clearing the handle makes later accessors pass 0 instead of the released handle.
      setHandle(0);
    }
  }

  /**
   * All native methods are static and take the handle explicitly, so the Java object carries no
   * native state beyond mHandle.
   */
  private static native int nativeGetObjectType(long handle);
  private static native byte[] nativeGetAccessInformation(long handle);
  private static native void nativeSetAccessInformation(long handle, String value);
  private static native long nativeGetCreated(long handle);
  private static native byte[] nativeGetDescription(long handle);
  private static native void nativeSetDescription(long handle, String value);
  private static native long nativeGetExtent(long handle);
  private static native void nativeSetExtent(long handle, long value);
  private static native byte[] nativeGetItemId(long handle);
  private static native void nativeSetItemId(long handle, String value);
  private static native long nativeGetModified(long handle);
  private static native byte[] nativeGetName(long handle);
  private static native byte[] nativeGetSnippet(long handle);
  private static native void nativeSetSnippet(long handle, String value);
  private static native byte[] nativeGetSpatialReferenceName(long handle);
  private static native long nativeGetTags(long handle);
  private static native byte[] nativeGetTermsOfUse(long handle);
  private static native void nativeSetTermsOfUse(long handle, String value);
  private static native byte[] nativeGetTitle(long handle);
  private static native void nativeSetTitle(long handle, String value);
  private static native long nativeGetTypeKeywords(long handle);
  private static native void nativeSetTags(long handle, long value);
  private static native long nativeGetThumbnail(long handle);
  private static native void nativeSetThumbnailWithImage(long handle, long image);
  private static native long nativeUpdateItemPropertiesAsync(long handle);
  private static native long nativeGetInstanceId(long handle);
  protected static native void nativeDestroy(long handle);
}
