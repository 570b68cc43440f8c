package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * A Popup element that displays a list of attachment.
 */
public class CoreAttachmentsPopupElement extends CorePopupElement {

    /**
     * A zero handle gives null. Otherwise the given handle is adopted as this type without
     * checking its native type.
     */
    public static CoreAttachmentsPopupElement createCoreAttachmentsPopupElementFromHandle(long handle) {
        CoreAttachmentsPopupElement result = null;

        if (0 != handle) {
            result = new CoreAttachmentsPopupElement();

            // release any handle the constructor created before taking over the given one
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }

        return result;
    }

    /**
     * This is used only by the factory, which sets the handle right after construction.
     */
    private CoreAttachmentsPopupElement() {
    }

    public CoreAttachmentsPopupElement(CorePopupAttachmentsDisplayType displayType) {
        // displayType must not be null, because getValue is called on it directly.
        setHandle(nativeCreateWithDisplayType(displayType.getValue()));
    }

    private static native long nativeCreateWithDisplayType(int displayType);

    /**
     * List of PopupAttachment objects describing attachment associated with this element
     *
     */
    public CoreArray getAttachments() {
        return CoreArray.createFromHandle(nativeGetAttachments(getHandle()));
    }

    private static native long nativeGetAttachments(long handle);

    /**
     * Gets text describing these attachments completely replacing the default description.
     *
     */
    public String getDescription() {
        String result = null;
        // Native code returns UTF-8 bytes. Null bytes give a null result.
        byte[] resultBytes = nativeGetDescription(getHandle());

        if (null != resultBytes) {
            try {
                result = new String(resultBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this branch is not expected to run.
                // It is wrapped in the runtime's own exception type.
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return result;
    }

    private static native byte[] nativeGetDescription(long handle);

    /**
     * Sets text describing these attachments completely replacing the default description.
     *
     */
    public void setDescription(String description) {
        // The setter passes the Java String straight to native code, while the getter decodes
        // bytes, so a round trip crosses two different conversions.
        nativeSetDescription(getHandle(), description);
    }

    private static native void nativeSetDescription(long handle, String description);

    /**
     * Gets the display format for this attachment element.
     *
     */
    public CorePopupAttachmentsDisplayType getDisplayType() {
        return CorePopupAttachmentsDisplayType.fromValue(nativeGetDisplayType(getHandle()));
    }

    private static native int nativeGetDisplayType(long handle);

    /**
     * Sets the display format for this attachment element.
     *
     */
    public void setDisplayType(CorePopupAttachmentsDisplayType displayType) {
        // A null displayType throws NullPointerException before native code is reached.
        nativeSetDisplayType(getHandle(), displayType.getValue());
    }

    private static native void nativeSetDisplayType(long handle, int displayType);

    /**
     * Gets the title for this element.
     *
     */
    public String getTitle() {
        String result = null;
        byte[] resultBytes = nativeGetTitle(getHandle());

        if (null != resultBytes) {
            try {
                result = new String(resultBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return result;
    }

    private static native byte[] nativeGetTitle(long handle);

    /**
     * Sets the title for this element.
     *
     */
    public void setTitle(String title) {
        nativeSetTitle(getHandle(), title);
    }

    private static native void nativeSetTitle(long handle, String title);

    /**
     * Fetches attachments associated with this element, and populates the Attachments collection
     *
     */
    public CoreTask fetchAttachmentsAsync() {
        // This returns a task wrapper for the native fetch. The Attachments collection is filled
        // in by that operation, not by this call.
        return CoreTask.createCoreTaskFromHandle(nativeFetchAttachmentsAsync(getHandle()));
    }

    private static native long nativeFetchAttachmentsAsync(long handle);

}
