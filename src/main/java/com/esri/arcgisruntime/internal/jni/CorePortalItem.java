/*
 * Wraps a native portal item held as a long handle. The constructors and the static factory get
 * that handle from native code, and every getter and setter passes it to a static native method.
 * Int codes become enums through fromValue, and UTF-8 byte arrays become Strings. Native code
 * reports loading progress by calling onDoneLoading, onLoadStatusChanged and onRequestRequired on
 * this object, and those methods forward to listeners held only by weak references. Each listener
 * has a native callback handle, which is released when the listener is replaced and during dispose
 * or finalization; an AtomicBoolean makes that final teardown run at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePortalItem extends CoreItem implements CoreJSONSerializable, CoreLoadable {
    /**
     * Moves from false to true only once, inside disposeInner, so whichever of dispose or finalize
     * runs first releases the callbacks and the other skips that work.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Native registration for the done-loading callback; 0 means none is registered, and any
     * nonzero value must be released through nativeDestroyPortalItemDoneLoadingCallback.
     */
    private long mDoneLoadingCallbackHandle;
    /**
     * Weak so that this item does not keep the listener alive; if the listener has been collected,
     * onDoneLoading finds null and disposes the error itself.
     */
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    /**
     * Same protocol as the done-loading handle: 0 means no load-status callback is registered with
     * native code.
     */
    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    /**
     * Same protocol again, for the request-required callback; 0 means none is registered.
     */
    private long mRequestRequiredCallbackHandle;
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

    /**
     * Adopts a handle that native code already owns. A handle of 0 yields null, not an empty
     * wrapper. The private constructor sets no handle itself, so the check below only destroys a
     * handle if the base class created one, and then the given handle takes its place.
     */
    public static CorePortalItem createCorePortalItemFromHandle(long handle) {
        CorePortalItem obj = null;
        if (handle != 0) {
            obj = new CorePortalItem();
            if (obj.getHandle() != 0) {
               CorePortalItem.nativeDestroy(obj.getHandle());
            }
            obj.setHandle(handle);
        }
        return obj;
    }

    private CorePortalItem() {
    }

    /**
     * A null portal is passed to native code as handle 0, not rejected; the other portal
     * constructors below do the same.
     */
    public CorePortalItem(String json, CorePortal portal) {
        setHandle(nativeCreateWithJSON(json, (portal != null)? portal.getHandle(): 0));
    }

  	public CorePortalItem(CorePortal portal) {
    setHandle(nativeCreateWithPortal((portal != null)? portal.getHandle(): 0));
    }

  	public CorePortalItem(CorePortal portal, String itemId) {
    setHandle(nativeCreateWithPortalAndItemId((portal != null)? portal.getHandle(): 0, itemId));
    }

  	/**
  	 * type must not be null, because its getValue is called before any native work.
  	 */
  	public CorePortalItem(CorePortal portal, CorePortalItemType type) {
    setHandle(nativeCreateWithPortalAndType((portal != null)? portal.getHandle(): 0, type.getValue()));
    }

  	public CorePortalItem(String url) {
    setHandle(nativeCreateWithURL(url));
    }

    /**
     * Native code returns the GUID as UTF-8 bytes or as null. Null maps to a null String, and an
     * UnsupportedEncodingException is rethrown as an ArcGISRuntimeException with the
     * COMMONUSERDEFINEDFAILURE code. Every String getter below follows this pattern.
     */
    public String getGUID() {
        String guid = null;
        byte[] _guid;
        if ((_guid = nativeGetGUID(getHandle())) != null) {
           try { guid = new String(_guid, "UTF-8"); } catch (java.io.UnsupportedEncodingException e) { throw new ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e); }
        }
        return guid;
    }

    public String getURL() {
        String url = null;
        byte[] _url;
        if ((_url = nativeGetURL(getHandle())) != null) {
           try { url = new String(_url, "UTF-8"); } catch (java.io.UnsupportedEncodingException e) { throw new ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e); }
        }
        return url;
    }

    public CorePortalAccess getAccess() {
        // The native int is mapped back to the enum through CorePortalAccess.fromValue.
        return CorePortalAccess.fromValue(nativeGetAccess(getHandle()));
    }

    /**
     * access must not be null; only its int value crosses into native code.
     */
    public void setAccess(CorePortalAccess access) {
        nativeSetAccess(getHandle(), access.getValue());
    }

    public String getAccessAndUseConstraintsHTML() {
        String accessAndUseConstraintsHTML = null;
        byte[] _accessAndUseConstraintsHTML;
        if ((_accessAndUseConstraintsHTML = nativeGetAccessAndUseConstraintsHTML(getHandle())) != null) {
           try { accessAndUseConstraintsHTML = new String(_accessAndUseConstraintsHTML, "UTF-8"); } catch (java.io.UnsupportedEncodingException e) { throw new ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e); }
        }
        return accessAndUseConstraintsHTML;
    }

    public void setAccessAndUseConstraintsHTML(String accessAndUseConstraintsHTML) {
        nativeSetAccessAndUseConstraintsHTML(getHandle(), accessAndUseConstraintsHTML);
    }

    public float getAverageRating() {
        return nativeGetAverageRating(getHandle());
    }

    public void setAverageRating(float averageRating) {
        nativeSetAverageRating(getHandle(), averageRating);
    }

    public int getCommentCount() {
        return nativeGetCommentCount(getHandle());
    }

    public void setCommentCount(int commentCount) {
        nativeSetCommentCount(getHandle(), commentCount);
    }

    /**
     * There is no matching setter, so this flag can only be read through this class.
     */
    public boolean getCommentsEnabled() {
        return nativeGetCommentsEnabled(getHandle());
    }

    public String getCulture() {
        String culture = null;
        byte[] _culture;
        if ((_culture = nativeGetCulture(getHandle())) != null) {
           try { culture = new String(_culture, "UTF-8"); } catch (java.io.UnsupportedEncodingException e) { throw new ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e); }
        }
        return culture;
    }

    public String getFolderId() {
        String folderId = null;
        byte[] _folderId;
        if ((_folderId = nativeGetFolderId(getHandle())) != null) {
           try { folderId = new String(_folderId, "UTF-8"); } catch (java.io.UnsupportedEncodingException e) { throw new ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e); }
        }
        return folderId;
    }

    public void setFolderId(String folderId) {
        nativeSetFolderId(getHandle(), folderId);
    }

    public CoreError getLoadError() {
        // The native error handle is wrapped through CoreError's own factory, not kept by this
        // item.
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }

    public CoreLoadStatus getLoadStatus() {
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    public String getOwner() {
        String owner = null;
        byte[] _owner;
        if ((_owner = nativeGetOwner(getHandle())) != null) {
           try { owner = new String(_owner, "UTF-8"); } catch (java.io.UnsupportedEncodingException e) { throw new ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e); }
        }
        return owner;
    }

    public void setOwner(String owner) {
        nativeSetOwner(getHandle(), owner);
    }

    public CorePortal getPortal() {
        // Each call wraps the returned portal handle through CorePortal's factory rather than
        // returning a cached Java object.
        return CorePortal.createCorePortalFromHandle(nativeGetPortal(getHandle()));
    }

    public int getRatingCount() {
        return nativeGetRatingCount(getHandle());
    }

    public void setRatingCount(int ratingCount) {
        nativeSetRatingCount(getHandle(), ratingCount);
    }

    public String getServiceURL() {
        String serviceURL = null;
        byte[] _serviceURL;
        if ((_serviceURL = nativeGetServiceURL(getHandle())) != null) {
           try { serviceURL = new String(_serviceURL, "UTF-8"); } catch (java.io.UnsupportedEncodingException e) { throw new ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e); }
        }
        return serviceURL;
    }

    /**
     * Returned as a long, so large byte counts do not overflow an int.
     */
    public long getSize() {
        return nativeGetSize(getHandle());
    }

    public CorePortalItemType getType() {
        return CorePortalItemType.fromValue(nativeGetType(getHandle()));
    }

    public void setType(CorePortalItemType type) {
        nativeSetType(getHandle(), type.getValue());
    }

    public String getTypeName() {
        String typeName = null;
        byte[] _typeName;
        if ((_typeName = nativeGetTypeName(getHandle())) != null) {
           try { typeName = new String(_typeName, "UTF-8"); } catch (java.io.UnsupportedEncodingException e) { throw new ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e); }
        }
        return typeName;
    }

    public CoreDictionary getUnknownJSON() {
        // Exposed as a CoreDictionary wrapper built from the native dictionary handle.
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }

    public CoreDictionary getUnsupportedJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    public int getViewCount() {
        return nativeGetViewCount(getHandle());
    }

    /**
     * Acts on the native load that load or retryLoad started; outcomes reach Java only through the
     * registered callbacks.
     */
    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

    /**
     * Unlike the JSON constructor, no portal is attached. Because it goes through the factory, a 0
     * handle from native code gives null instead of an object.
     */
    public static CorePortalItem fromJSON(String json) {
        return CorePortalItem.createCorePortalItemFromHandle(nativeFromJSON(json));
    }

    /**
     * Returns nothing; results surface through onDoneLoading and onLoadStatusChanged, and through
     * getLoadStatus and getLoadError.
     */
    public void load() {
        nativeLoad(getHandle());
    }

    /**
     * Called from native code, since the setter hands it this object. If a listener exists, it
     * receives the error and takes ownership of it. Otherwise the error is disposed here so its
     * native object is not left behind. On success the error is null, and nothing is done.
     */
    protected void onDoneLoading(long errorHandle) {
        CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);
        CoreDoneLoadingCallbackListener listener = null;
        if (mDoneLoadingCallbackListener != null) {
            listener = mDoneLoadingCallbackListener.get();
        }
        if (listener != null) {
            listener.doneLoading(error);
        } else if (error != null) {
            error.dispose();
        }
    }

    /**
     * Only an int arrives, so nothing needs releasing when no listener is present or the weak
     * reference has been cleared.
     */
    protected void onLoadStatusChanged(int newLoadStatus) {
        CoreLoadStatusChangedCallbackListener listener = null;
        if (mLoadStatusChangedCallbackListener != null) {
            listener = mLoadStatusChangedCallbackListener.get();
        }
        if (listener != null) {
            listener.loadStatusChanged(CoreLoadStatus.fromValue(newLoadStatus));
        }
    }

    /**
     * Same ownership rule as onDoneLoading: the request goes to a live listener, or is disposed
     * here if none is left.
     */
    protected void onRequestRequired(long requestHandle) {
        CoreRequest request = CoreRequest.createFromHandle(requestHandle);
        CoreRequestRequiredCallbackListener listener = null;
        if (mRequestRequiredCallbackListener != null) {
            listener = mRequestRequiredCallbackListener.get();
        }
        if (listener != null) {
            listener.requestRequired(request);
        } else if (request != null) {
            request.dispose();
        }
    }

    /**
     * Static helpers convert between the access enum and its string form without an item handle.
     */
    public static CorePortalAccess portalAccessFromString(String access) {
        return CorePortalAccess.fromValue(nativePortalAccessFromString(access));
    }

    /**
     * access must not be null. A null byte array from native code yields null, not an empty
     * String.
     */
    public static String portalAccessToString(CorePortalAccess access) {
        String portalAccessToString = null;
        byte[] _portalAccessToString;
        if ((_portalAccessToString = nativePortalAccessToString(access.getValue())) != null) {
           try { portalAccessToString = new String(_portalAccessToString, "UTF-8"); } catch (java.io.UnsupportedEncodingException e) { throw new ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e); }
        }
        return portalAccessToString;
    }

    /**
     * The item-type enum and its string form convert the same way as access.
     */
    public static CorePortalItemType portalItemTypeFromString(String itemType) {
        return CorePortalItemType.fromValue(nativePortalItemTypeFromString(itemType));
    }

    public static String portalItemTypeToString(CorePortalItemType type) {
        String portalItemTypeToString = null;
        byte[] _portalItemTypeToString;
        if ((_portalItemTypeToString = nativePortalItemTypeToString(type.getValue())) != null) {
           try { portalItemTypeToString = new String(_portalItemTypeToString, "UTF-8"); } catch (java.io.UnsupportedEncodingException e) { throw new ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e); }
        }
        return portalItemTypeToString;
    }

    /**
     * Restarts loading on the same handle, and results arrive through the same callbacks as load.
     */
    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }

    /**
     * Releases any earlier registration first, so at most one native done-loading callback exists
     * at a time; passing null just clears it. Native code receives this item rather than the
     * listener, and onDoneLoading then resolves the weak reference. mHandle is read directly here.
     */
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
        disposeDoneLoadingCallback();
        if (doneLoadingCallbackListener != null) {
            mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(doneLoadingCallbackListener);
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
        }
    }

    /**
     * Same replace-then-register sequence as setDoneLoadingCallback, for load-status changes.
     */
    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
        disposeLoadStatusChangedCallback();
        if (loadStatusChangedCallbackListener != null) {
            mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(loadStatusChangedCallbackListener);
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
        }
    }

    /**
     * Same sequence again, for request-required callbacks.
     */
    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
        disposeRequestRequiredCallback();
        if (requestRequiredCallbackListener != null) {
            mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(requestRequiredCallbackListener);
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
        }
    }

    /**
     * Serializes the native item to JSON text, decoded from UTF-8; a null result from native code
     * gives null.
     */
    public String toJSON() {
        String json = null;
        byte[] _json;
        if ((_json = nativeToJSON(getHandle())) != null) {
           try { json = new String(_json, "UTF-8"); } catch (java.io.UnsupportedEncodingException e) { throw new ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e); }
        }
        return json;
    }

    /**
     * Acts as a fallback when dispose was never called. Exceptions are printed instead of thrown,
     * so super.finalize in the finally block still runs. mDisposed makes this a no-op after an
     * explicit dispose.
     */
    @Override
    protected void finalize() throws Throwable {
         try{
             disposeInner();
         } catch (Exception e) {
             System.err.println("Error - exception thrown in finalizer of CorePortalItem.\n" + e.getMessage());
             e.printStackTrace();
         } finally {
             super.finalize();
         }
    }

    /**
     * Only assigns the field; releasing any earlier handle is left to the caller, as the factory
     * does.
     */
    @Override
    protected void setHandle(long newHandle) {
        mHandle = newHandle;
    }

    /**
     * Callbacks are released before the base class dispose runs, because their native destroy
     * calls need mHandle. The finally block makes sure base cleanup happens even if a callback
     * release throws.
     */
    public void dispose() {
        try {
            disposeInner();
        } finally {
            super.dispose();
        }
    }

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            disposeCallbacks();
        }
    }

    /**
     * The three releases do not depend on each other; each one checks its own handle.
     */
    private void disposeCallbacks() {
        disposeDoneLoadingCallback();
        disposeLoadStatusChangedCallback();
        disposeRequestRequiredCallback();
    }

    /**
     * The zero check makes this safe to call again. Resetting the handle to 0 stops a later setter
     * call or dispose from destroying the same native callback twice.
     */
    private void disposeDoneLoadingCallback() {
        if (mDoneLoadingCallbackHandle != 0) {
            nativeDestroyPortalItemDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }

    private void disposeLoadStatusChangedCallback() {
        if (mLoadStatusChangedCallbackHandle != 0) {
            nativeDestroyPortalItemLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0;
            mLoadStatusChangedCallbackListener = null;
        }
    }

    private void disposeRequestRequiredCallback() {
        if (mRequestRequiredCallbackHandle != 0) {
            nativeDestroyPortalItemRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }

    /**
     * All native methods are static and take the item handle explicitly. Those that return byte[]
     * produce UTF-8 that the getters decode, and those that return long produce handles that are
     * wrapped through factories.
     */
    private static native void nativeCancelLoad(long thisHandle);

    private static native long nativeCreateWithJSON(String json, long portal);

    private static native long nativeCreateWithPortal(long portal);

    private static native long nativeCreateWithPortalAndItemId(long portal, String itemId);

    private static native long nativeCreateWithPortalAndType(long portal, int type);

    private static native long nativeCreateWithURL(String url);

    private static native long nativeFromJSON(String json);

    private static native int nativeGetAccess(long thisHandle);

    private static native byte[] nativeGetAccessAndUseConstraintsHTML(long thisHandle);

    private static native float nativeGetAverageRating(long thisHandle);

    private static native int nativeGetCommentCount(long thisHandle);

    private static native boolean nativeGetCommentsEnabled(long thisHandle);

    private static native byte[] nativeGetCulture(long thisHandle);

    private static native byte[] nativeGetFolderId(long thisHandle);

    private static native byte[] nativeGetGUID(long thisHandle);

    private static native long nativeGetLoadError(long thisHandle);

    private static native int nativeGetLoadStatus(long thisHandle);

    private static native byte[] nativeGetOwner(long thisHandle);

    private static native long nativeGetPortal(long thisHandle);

    private static native int nativeGetRatingCount(long thisHandle);

    private static native byte[] nativeGetServiceURL(long thisHandle);

    private static native long nativeGetSize(long thisHandle);

    private static native int nativeGetType(long thisHandle);

    private static native byte[] nativeGetTypeName(long thisHandle);

    private static native byte[] nativeGetURL(long thisHandle);

    private static native long nativeGetUnknownJSON(long thisHandle);

    private static native long nativeGetUnsupportedJSON(long thisHandle);

    private static native int nativeGetViewCount(long thisHandle);

    private static native void nativeLoad(long thisHandle);

    private static native int nativePortalAccessFromString(String access);

    private static native byte[] nativePortalAccessToString(int access);

    private static native int nativePortalItemTypeFromString(String itemType);

    private static native byte[] nativePortalItemTypeToString(int type);

    private static native void nativeRetryLoad(long thisHandle);

    private static native void nativeSetAccess(long thisHandle, int access);

    private static native void nativeSetAccessAndUseConstraintsHTML(long thisHandle, String accessAndUseConstraintsHTML);

    private static native void nativeSetAverageRating(long thisHandle, float averageRating);

    private static native void nativeSetCommentCount(long thisHandle, int commentCount);

    /**
     * Returns the callback handle that is stored in the field and later passed to the matching
     * destroy method. The Object argument is this item, not the listener.
     */
    private static native long nativeSetDoneLoadingCallback(long thisHandle, Object doneLoadingCallbackListener);

    private static native void nativeDestroyPortalItemDoneLoadingCallback(long thisHandle, long doneLoadingCallbackHandle);

    private static native void nativeSetFolderId(long thisHandle, String folderId);

    private static native long nativeSetLoadStatusChangedCallback(long thisHandle, Object loadStatusChangedCallbackListener);

    private static native void nativeDestroyPortalItemLoadStatusChangedCallback(long thisHandle, long loadStatusChangedCallbackHandle);

    private static native void nativeSetOwner(long thisHandle, String owner);

    private static native void nativeSetRatingCount(long thisHandle, int ratingCount);

    private static native long nativeSetRequestRequiredCallback(long thisHandle, Object requestRequiredCallbackListener);

    private static native void nativeDestroyPortalItemRequestRequiredCallback(long thisHandle, long requestRequiredCallbackHandle);

    private static native void nativeSetType(long thisHandle, int type);

    private static native byte[] nativeToJSON(long thisHandle);
}
