/*
 * Wraps a native KML node behind a long handle and exposes its properties as Java getters and
 * setters, each passing that handle to a static native method. createFromHandle asks the native
 * side for the node type and hands the handle to the matching subclass factory, so callers receive
 * the concrete wrapper. Strings come back as UTF-8 byte arrays and go in as Java strings. Object
 * values cross as handles, with 0 meaning none. Two optional callbacks are registered natively
 * against this wrapper and are removed before the handle is destroyed, which happens at most once,
 * through dispose() or finalization.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base class of the KML node wrappers. It owns the native node handle, releases it once on
 * dispose() or finalization, and picks the wrapper class from the native node type.
 */
public class CoreKMLNode implements CoreInstanceId {

  /**
   * The handle of the native object; 0 once disposed.
   */
  protected long mHandle;

  /**
   * Set by the first disposeInner call; compareAndSet makes the release happen once even if
   * dispose() and the finalizer run at the same time.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Fetched once and cached; the native side gives the same id for one handle.
   */
  private volatile Long mInstanceId;

  /**
   * The listener is held weakly, so the caller must keep its own reference or icon updates stop
   * reaching it once it is collected. The paired long is the native registration id; 0 means no
   * callback is registered.
   */
  private WeakReference<CoreIconUpdatedCallbackCallbackListener> mIconUpdateCallbackListener;
  private long mIconUpdateCallbackHandle;

  /**
   * Same scheme as the icon callback: a weak listener plus a native registration id that is 0
   * while nothing is registered.
   */
  private WeakReference<CoreRefreshStatusChangedCallbackCallbackListener> mRefreshStatusChangedEventCallbackListener;
  private long mRefreshStatusChangedEventCallbackHandle;

  /**
   * Wraps the handle in the Java class of its native object type; a 0 handle gives null.
   */
  public static CoreKMLNode createFromHandle(long handle) {
    CoreKMLNode ret = null;
    if (handle != 0) {
      // Any type without a case below throws UnsupportedOperationException instead of falling back
      // to a plain CoreKMLNode wrapper.
      CoreKMLNodeType type = CoreKMLNodeType.fromValue(nativeGetObjectType(handle));
      switch (type) {
        case KMLDOCUMENT:
          ret = CoreKMLDocument.createCoreKMLDocumentFromHandle(handle);
          break;
        case KMLFOLDER:
          ret = CoreKMLFolder.createCoreKMLFolderFromHandle(handle);
          break;
        case KMLNETWORKLINK:
          ret = CoreKMLNetworkLink.createCoreKMLNetworkLinkFromHandle(handle);
          break;
        case KMLPLACEMARK:
          ret = CoreKMLPlacemark.createCoreKMLPlacemarkFromHandle(handle);
          break;
        case KMLPHOTOOVERLAY:
          ret = CoreKMLPhotoOverlay.createCoreKMLPhotoOverlayFromHandle(handle);
          break;
        case KMLGROUNDOVERLAY:
          ret = CoreKMLGroundOverlay.createCoreKMLGroundOverlayFromHandle(handle);
          break;
        case KMLSCREENOVERLAY:
          ret = CoreKMLScreenOverlay.createCoreKMLScreenOverlayFromHandle(handle);
          break;
        case KMLTOUR:
          ret = CoreKMLTour.createCoreKMLTourFromHandle(handle);
          break;
        default:
          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
      }
    }
    return ret;
  }

  /**
   * Creates an instance of {@code CoreKMLNode} from a handle to a native KMLNode object; a 0 handle
   * gives null.
   */
  public static CoreKMLNode createCoreKMLNodeFromHandle(long handle) {
    CoreKMLNode ret = null;
    if (handle != 0) {
      ret = new CoreKMLNode();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      // The new wrapper takes over the handle and releases it later in dispose() or its finalizer.
      // Unlike createFromHandle, this builds a plain CoreKMLNode whatever the native type is.
      ret.setHandle(handle);
    }
    return ret;
  }

  protected CoreKMLNode() {
  }

  public long getHandle() {
    return mHandle;
  }

  @Override
  public Long getInstanceId() {
    // This is not synchronized, so concurrent first calls may each reach the native side; the
    // volatile write makes the stored value visible to later callers.
    if (mInstanceId == null) {
      mInstanceId = Long.valueOf(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }

  public CoreKMLNodeType getObjectType() {
    return CoreKMLNodeType.fromValue(nativeGetObjectType(getHandle()));
  }

  public String getName() {
    String ret = null;
    // A null array means there is no value and yields null, not an empty string.
    byte[] bytes = nativeGetName(getHandle());
    if (bytes != null) {
      try {
        ret = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // Every Java platform must support UTF-8, so this branch is not expected to run; it still
        // turns the checked exception into an ArcGISRuntimeException.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return ret;
  }

  public void setName(String value) {
    nativeSetName(getHandle(), value);
  }

  public String getDescription() {
    String ret = null;
    // Decoded as in getName: null bytes give null.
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

  public String getBalloonContent() {
    String ret = null;
    byte[] bytes = nativeGetBalloonContent(getHandle());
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

  public CoreColor getBalloonBackgroundColor() {
    return CoreColor.createFromHandle(nativeGetBalloonBackgroundColor(getHandle()));
  }

  public boolean getIsVisible() {
    return nativeGetIsVisible(getHandle());
  }

  public void setIsVisible(boolean value) {
    nativeSetIsVisible(getHandle(), value);
  }

  public boolean getIsHighlighted() {
    return nativeGetIsHighlighted(getHandle());
  }

  public void setIsHighlighted(boolean value) {
    nativeSetIsHighlighted(getHandle(), value);
  }

  public CoreEnvelope getExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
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

  public int getSnippetMaxLines() {
    return nativeGetSnippetMaxLines(getHandle());
  }

  public void setSnippetMaxLines(int value) {
    nativeSetSnippetMaxLines(getHandle(), value);
  }

  public CoreKMLNode getParentNode() {
    // This goes through the type-dispatching factory, so the parent comes back as its concrete
    // subclass, and a 0 handle yields null.
    return CoreKMLNode.createFromHandle(nativeGetParentNode(getHandle()));
  }

  public CoreTimeExtent getTimeExtent() {
    return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetTimeExtent(getHandle()));
  }

  public void setTimeExtent(CoreTimeExtent value) {
    // A null time extent is sent to the native side as handle 0.
    nativeSetTimeExtent(getHandle(), value != null ? value.getHandle() : 0L);
  }

  public CoreKMLViewpoint getViewpoint() {
    return CoreKMLViewpoint.createCoreKMLViewpointFromHandle(nativeGetViewpoint(getHandle()));
  }

  public void setViewpoint(CoreKMLViewpoint value) {
    nativeSetViewpoint(getHandle(), value != null ? value.getHandle() : 0L);
  }

  public CoreImage getUXIcon() {
    return CoreImage.createCoreImageFromHandle(nativeGetUXIcon(getHandle()));
  }

  public CoreColor getUXIconColor() {
    return CoreColor.createFromHandle(nativeGetUXIconColor(getHandle()));
  }

  public int getUXIconId() {
    return nativeGetUXIconId(getHandle());
  }

  public String getId() {
    String ret = null;
    byte[] bytes = nativeGetId(getHandle());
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

  public void setId(String value) {
    nativeSetId(getHandle(), value);
  }

  public CoreKMLRefreshStatus getRefreshStatus() {
    return CoreKMLRefreshStatus.fromValue(nativeGetRefreshStatus(getHandle()));
  }

  public CoreError getRefreshError() {
    return CoreError.createCoreErrorFromHandle(nativeGetRefreshError(getHandle()));
  }

  public CoreTask saveAsAsync(String outputPath) {
    // The native call returns a task handle, which is wrapped here; outputPath is passed through
    // unchanged.
    return CoreTask.createCoreTaskFromHandle(nativeSaveAsAsync(getHandle(), outputPath));
  }

  public CoreKMLStyle getHighlightStyle() {
    return CoreKMLStyle.createCoreKMLStyleFromHandle(nativeGetHighlightStyle(getHandle()));
  }

  public void setHighlightStyle(CoreKMLStyle value) {
    nativeSetHighlightStyle(getHandle(), value != null ? value.getHandle() : 0L);
  }

  public CoreKMLStyle getStyle() {
    return CoreKMLStyle.createCoreKMLStyleFromHandle(nativeGetStyle(getHandle()));
  }

  public void setStyle(CoreKMLStyle value) {
    nativeSetStyle(getHandle(), value != null ? value.getHandle() : 0L);
  }

  public String getAddress() {
    String ret = null;
    byte[] bytes = nativeGetAddress(getHandle());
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

  public void setAddress(String value) {
    nativeSetAddress(getHandle(), value);
  }

  public void setIconUpdateCallback(CoreIconUpdatedCallbackCallbackListener listener) {
    // Any earlier registration is removed first, so each wrapper has at most one native icon
    // callback; passing null therefore only unregisters.
    disposeIconUpdateCallback();
    if (listener != null) {
      mIconUpdateCallbackListener = new WeakReference<CoreIconUpdatedCallbackCallbackListener>(listener);
      // The native registration receives this wrapper, not the listener. onIconUpdate resolves the
      // listener through the weak reference each time it runs.
      mIconUpdateCallbackHandle = nativeSetIconUpdateCallback(mHandle, this);
    }
  }

  protected void onIconUpdate() {
    CoreIconUpdatedCallbackCallbackListener listener = null;
    // A null reference means no listener is set. get() returns null once the listener has been
    // collected. In either case the event is dropped without error.
    if (mIconUpdateCallbackListener != null) {
      listener = mIconUpdateCallbackListener.get();
    }
    if (listener != null) {
      listener.iconUpdatedCallback();
    }
  }

  public void setRefreshStatusChangedEventCallback(CoreRefreshStatusChangedCallbackCallbackListener listener) {
    // Same replace-then-register order as setIconUpdateCallback, with the same null behaviour.
    disposeRefreshStatusChangedEventCallback();
    if (listener != null) {
      mRefreshStatusChangedEventCallbackListener = new WeakReference<CoreRefreshStatusChangedCallbackCallbackListener>(listener);
      mRefreshStatusChangedEventCallbackHandle = nativeSetRefreshStatusChangedEventCallback(mHandle, this);
    }
  }

  protected void onRefreshStatusChangedEvent() {
    CoreRefreshStatusChangedCallbackCallbackListener listener = null;
    if (mRefreshStatusChangedEventCallbackListener != null) {
      listener = mRefreshStatusChangedEventCallbackListener.get();
    }
    if (listener != null) {
      listener.refreshStatusChangedCallback();
    }
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // A failure during release is printed and swallowed so that super.finalize() in the finally
      // block still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreKMLNode.\n" + e.getMessage());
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
      // Callbacks are removed first because their native destroy calls take mHandle; after
      // setHandle(0) they would receive 0 instead of the node.
      disposeCallbacks();
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // After this, getHandle() returns 0, and any later getter passes 0 to the native side.
      setHandle(0);
    }
  }

  private void disposeCallbacks() {
    disposeIconUpdateCallback();
    disposeRefreshStatusChangedEventCallback();
  }

  private void disposeIconUpdateCallback() {
    // The check on the registration id makes repeated calls, and calls when nothing was
    // registered, do nothing.
    if (mIconUpdateCallbackHandle != 0) {
      nativeDestroyKMLNodeIconUpdateCallback(mHandle, mIconUpdateCallbackHandle);
      mIconUpdateCallbackHandle = 0;
      mIconUpdateCallbackListener = null;
    }
  }

  private void disposeRefreshStatusChangedEventCallback() {
    if (mRefreshStatusChangedEventCallbackHandle != 0) {
      nativeDestroyKMLNodeRefreshStatusChangedEventCallback(mHandle, mRefreshStatusChangedEventCallbackHandle);
      mRefreshStatusChangedEventCallbackHandle = 0;
      mRefreshStatusChangedEventCallbackListener = null;
    }
  }

  /**
   * Each native method takes the raw handle first. Object getters return handles (0 for none) for
   * the Java side to wrap, and string getters return UTF-8 bytes.
   */
  private static native int nativeGetObjectType(long handle);
  private static native byte[] nativeGetName(long handle);
  private static native void nativeSetName(long handle, String value);
  private static native byte[] nativeGetDescription(long handle);
  private static native void nativeSetDescription(long handle, String value);
  private static native byte[] nativeGetBalloonContent(long handle);
  private static native long nativeGetBalloonBackgroundColor(long handle);
  private static native boolean nativeGetIsVisible(long handle);
  private static native void nativeSetIsVisible(long handle, boolean value);
  private static native boolean nativeGetIsHighlighted(long handle);
  private static native void nativeSetIsHighlighted(long handle, boolean value);
  private static native long nativeGetExtent(long handle);
  private static native byte[] nativeGetSnippet(long handle);
  private static native void nativeSetSnippet(long handle, String value);
  private static native int nativeGetSnippetMaxLines(long handle);
  private static native void nativeSetSnippetMaxLines(long handle, int value);
  private static native long nativeGetParentNode(long handle);
  private static native long nativeGetTimeExtent(long handle);
  private static native void nativeSetTimeExtent(long handle, long value);
  private static native long nativeGetViewpoint(long handle);
  private static native void nativeSetViewpoint(long handle, long value);
  private static native long nativeGetUXIcon(long handle);
  private static native long nativeGetUXIconColor(long handle);
  private static native int nativeGetUXIconId(long handle);
  private static native byte[] nativeGetId(long handle);
  private static native void nativeSetId(long handle, String value);
  private static native int nativeGetRefreshStatus(long handle);
  private static native long nativeGetRefreshError(long handle);
  private static native long nativeSaveAsAsync(long handle, String outputPath);
  private static native long nativeGetHighlightStyle(long handle);
  private static native void nativeSetHighlightStyle(long handle, long value);
  private static native long nativeGetStyle(long handle);
  private static native void nativeSetStyle(long handle, long value);
  private static native byte[] nativeGetAddress(long handle);
  private static native void nativeSetAddress(long handle, String value);
  private static native long nativeGetInstanceId(long handle);
  /**
   * Registration returns an id, which must later be passed with the node handle to the matching
   * destroy method.
   */
  private static native long nativeSetIconUpdateCallback(long handle, Object listener);
  private static native void nativeDestroyKMLNodeIconUpdateCallback(long handle, long callbackHandle);
  private static native long nativeSetRefreshStatusChangedEventCallback(long handle, Object listener);
  private static native void nativeDestroyKMLNodeRefreshStatusChangedEventCallback(long handle, long callbackHandle);
  /**
   * Unlike the other native methods, this one is protected, so subclasses can release handles
   * through it.
   */
  protected static native void nativeDestroy(long handle);
}
