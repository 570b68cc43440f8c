/*
 * Specializes CorePopupElement for an element tied to a relationship id. It exposes description,
 * display count and title as settable values, and order-by fields and relationship id as read-only
 * values, all through static native methods keyed by the inherited handle. Instances are built
 * either from a relationship id or by adopting an existing handle through the factory.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;

public class CoreRelationshipPopupElement extends CorePopupElement {

    /**
     * A handle of 0 yields null. Otherwise a new instance takes the handle through the inherited
     * setHandle.
     */
    public static CoreRelationshipPopupElement createCoreRelationshipPopupElementFromHandle(long handle) {

        CoreRelationshipPopupElement coreRelationshipPopupElement = null;

        if (handle != 0L) {
            coreRelationshipPopupElement = new CoreRelationshipPopupElement();

            // if the new instance already holds a native handle, destroy it
            if (coreRelationshipPopupElement.mHandle != 0L) {
                nativeDestroy(coreRelationshipPopupElement.mHandle);
            }
            coreRelationshipPopupElement.setHandle(handle);
        }

        return coreRelationshipPopupElement;
    }

    /**
     * Private, so the factory is the only way to get an instance without creating a native object.
     */
    private CoreRelationshipPopupElement() {
        super();
    }

    /**
     * Calls the superclass constructor first, then stores the handle of a native element created
     * for the given relationship id.
     */
    public CoreRelationshipPopupElement(long jRelationshipId) {
        super();
        // set the handle
        setHandle(nativeCreateWithRelationshipId(jRelationshipId));
    }

    private static native long nativeCreateWithRelationshipId(long jRelationshipId);

    private static native byte[] nativeGetDescription(long jHandle);

    private static native int nativeGetDisplayCount(long jHandle);

    private static native long nativeGetOrderByFields(long jHandle);

    private static native long nativeGetRelationshipId(long jHandle);

    private static native byte[] nativeGetTitle(long jHandle);

    private static native void nativeSetDescription(long jHandle, String jDescription);

    private static native void nativeSetDisplayCount(long jHandle, int jDisplayCount);

    private static native void nativeSetTitle(long jHandle, String jTitle);

    /**
     * Null bytes from native code give null. Otherwise the bytes are decoded as UTF-8, a charset
     * Java always supports, so the catch only converts the checked exception.
     */
    public String getDescription() {
        String jDescription = null;

        byte[] jBytes = nativeGetDescription(getHandle());
        if (jBytes != null) {
            try {
                jDescription = new String(jBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ErrorDomain.ARCGIS_RUNTIME,
                        null,
                        null,
                        e);
            }
        }

        return jDescription;
    }

    public void setDescription(String jDescription) {
        nativeSetDescription(getHandle(), jDescription);
    }

    public int getDisplayCount() {
        return nativeGetDisplayCount(getHandle());
    }

    public void setDisplayCount(int jDisplayCount) {
        nativeSetDisplayCount(getHandle(), jDisplayCount);
    }

    /**
     * Wraps the native list handle through CoreVector's factory. This class declares no setter for
     * the order-by fields.
     */
    public CoreVector getOrderByFields() {
        return CoreVector.createCoreVectorFromHandle(nativeGetOrderByFields(getHandle()));
    }

    public long getRelationshipId() {
        return nativeGetRelationshipId(getHandle());
    }

    public String getTitle() {
        String jTitle = null;

        byte[] jBytes = nativeGetTitle(getHandle());
        if (jBytes != null) {
            try {
                jTitle = new String(jBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ErrorDomain.ARCGIS_RUNTIME,
                        null,
                        null,
                        e);
            }
        }

        return jTitle;
    }

    /**
     * The title is passed as a Java String, while getTitle decodes UTF-8 bytes.
     */
    public void setTitle(String jTitle) {
        nativeSetTitle(getHandle(), jTitle);
    }
}
