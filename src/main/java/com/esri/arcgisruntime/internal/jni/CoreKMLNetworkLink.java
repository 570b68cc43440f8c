/*
 * Wraps a native KML network link as a CoreKMLNode subclass that holds a long handle, and turns
 * each getter or setter into one static native call on that handle. An instance either comes from
 * the public constructor, which asks native code to create a link for a URI, or from
 * createCoreKMLNetworkLinkFromHandle, which adopts a handle native code has already returned. Enum
 * properties cross the boundary as ints and are mapped back through each enum's fromValue. The URI
 * comes back as a byte array that is decoded here. Every property method and refresh() pass
 * getHandle(), so they only reach a native object while the wrapper still holds its handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreKMLNetworkLink extends CoreKMLNode {

    private static native long nativeCreateWithURI(String uri);

    private static native byte[] nativeGetURI(long handle);

    private static native void nativeSetURI(long handle, String uri);

    private static native boolean nativeGetCanFlyToNode(long handle);

    private static native void nativeSetCanFlyToNode(long handle, boolean canFlyToNode);

    private static native long nativeGetChildNodes(long handle);

    private static native boolean nativeGetHasRefreshVisibility(long handle);

    private static native void nativeSetHasRefreshVisibility(long handle, boolean refreshVisibility);

    private static native boolean nativeGetIsOpen(long handle);

    private static native void nativeSetIsOpen(long handle, boolean isOpen);

    private static native boolean nativeGetIsPartiallyVisible(long handle);

    private static native int nativeGetListItemType(long handle);

    private static native void nativeSetListItemType(long handle, int listItemType);

    private static native long nativeGetRefreshInterval(long handle);

    private static native void nativeSetRefreshInterval(long handle, long refreshInterval);

    private static native int nativeGetRefreshMode(long handle);

    private static native void nativeSetRefreshMode(long handle, int refreshMode);

    private static native int nativeGetViewRefreshMode(long handle);

    private static native void nativeSetViewRefreshMode(long handle, int viewRefreshMode);

    private static native long nativeGetViewRefreshTime(long handle);

    private static native void nativeSetViewRefreshTime(long handle, long viewRefreshTime);

    private static native void nativeRefresh(long handle);

    /**
     * A zero handle gives null, so callers must check for it. Otherwise the method builds an empty
     * wrapper, destroys any native object that wrapper already holds, and stores the given handle,
     * so the result owns only that handle.
     */
    public static CoreKMLNetworkLink createCoreKMLNetworkLinkFromHandle(long handle) {
        CoreKMLNetworkLink coreKMLNetworkLink = null;
        if (handle != 0) {
            coreKMLNetworkLink = new CoreKMLNetworkLink();
            if (coreKMLNetworkLink.mHandle != 0) {
                nativeDestroy(
                        coreKMLNetworkLink.mHandle
                );
            }
            coreKMLNetworkLink.setHandle(handle);
        }
        return coreKMLNetworkLink;
    }

    /**
     * Private, so outside code gets an instance only through the URI constructor or the factory
     * above.
     */
    private CoreKMLNetworkLink() {
    }

    /// kmlnetworklink uri
    public CoreKMLNetworkLink(String uri) {
        // The handle returned by native creation is stored as is, with no check here that it is
        // nonzero.
        setHandle(nativeCreateWithURI(uri));
    }

    // uri property

    public String getURI()  {
        // Stays null when native code returns no byte array; it is not turned into an empty
        // string.
        String string = null;
        byte[] bytes;
        if ((bytes = nativeGetURI(getHandle())) != null) {
            try {
                // The String constructor that takes a charset name declares
                // UnsupportedEncodingException, which is why the catch below exists.
                string = new String(bytes, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                // rethrow as ArcGISRuntimeException so it is runtime exception instead of checked exception
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return string;
    }

    public void setURI(String uri) {
        nativeSetURI(getHandle(), uri);
    }

    // can_fly_to_node property

    public boolean getCanFlyToNode() {
        return nativeGetCanFlyToNode(getHandle());
    }

    public void setCanFlyToNode(boolean canFlyToNode) {
        nativeSetCanFlyToNode(getHandle(), canFlyToNode);
    }

    // child_nodes property - never set

    public CoreArray getChildNodes() {
        // Each call asks native code again and wraps the returned handle; nothing is cached in
        // this object.
        return CoreArray.createFromHandle(nativeGetChildNodes(getHandle()));
    }

    // has_refresh_visibility property

    public boolean getHasRefreshVisibility() {
        return nativeGetHasRefreshVisibility(getHandle());
    }

    public void setHasRefreshVisibility(boolean refreshVisibility) {
        nativeSetHasRefreshVisibility(getHandle(), refreshVisibility);
    }

    // is_open property

    public boolean getIsOpen() {
        return nativeGetIsOpen(getHandle());
    }

    public void setIsOpen(boolean isOpen) {
        nativeSetIsOpen(getHandle(), isOpen);
    }

    // is_partially_visible property - readonly

    public boolean getIsPartiallyVisible() {
        return nativeGetIsPartiallyVisible(getHandle());
    }

    // list_item_type property

    public CoreKMLListItemType getListItemType() {
        return CoreKMLListItemType.fromValue(nativeGetListItemType(getHandle()));
    }

    public void setListItemType(CoreKMLListItemType listItemType) {
        // listItemType must not be null, because getValue() is called on it before the native
        // call, unlike the object setters elsewhere that send null as 0.
        nativeSetListItemType(getHandle(), listItemType.getValue());
    }

    // refresh_interval property

    public long getRefreshInterval() {
        // Passed through as a raw long, with no unit conversion or range check on the Java side.
        return nativeGetRefreshInterval(getHandle());
    }

    public void setRefreshInterval(long refreshInterval) {
        nativeSetRefreshInterval(getHandle(), refreshInterval);
    }

    // refresh_mode property

    public CoreKMLRefreshMode getRefreshMode() {
        // CoreKMLRefreshMode.fromValue throws UnsupportedOperationException if native code returns
        // anything other than 0, 1 or 2.
        return CoreKMLRefreshMode.fromValue(nativeGetRefreshMode(getHandle()));
    }

    public void setRefreshMode(CoreKMLRefreshMode refreshMode) {
        // The enum is reduced to its int before the call, so ONEXPIRE sends 2. A null argument
        // fails on getValue().
        nativeSetRefreshMode(getHandle(), refreshMode.getValue());
    }

    // view_refresh_mode property

    public CoreKMLViewRefreshMode getViewRefreshMode() {
        return CoreKMLViewRefreshMode.fromValue(nativeGetViewRefreshMode(getHandle()));
    }

    public void setViewRefreshMode(CoreKMLViewRefreshMode viewRefreshMode) {
        // As with the other enum setters, a null viewRefreshMode fails on getValue() before native
        // code is reached.
        nativeSetViewRefreshMode(getHandle(), viewRefreshMode.getValue());
    }

    // view_refresh_time property

    public long getViewRefreshTime() {
        return nativeGetViewRefreshTime(getHandle());
    }

    public void setViewRefreshTime(long viewRefreshTime) {
        // Raw long, passed through unchecked, the same as setRefreshInterval.
        nativeSetViewRefreshTime(getHandle(), viewRefreshTime);
    }

    // refresh()

    public void refresh() {
        // All refresh work happens in native code, and this method returns nothing, so it does not
        // report any outcome to the caller.
        nativeRefresh(getHandle());
    }

}
