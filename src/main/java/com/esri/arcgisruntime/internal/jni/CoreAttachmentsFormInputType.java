/*
 * Maps native integer codes for attachments form input kinds to Java constants and back. fromValue
 * scans values() linearly and throws UnsupportedOperationException for an unknown code, so 0 gives
 * DEFAULTATTACHMENTSFORMINPUT and 1 throws.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Known values for CoreAttachmentsFormInput
 */
public enum CoreAttachmentsFormInputType {

    DEFAULTATTACHMENTSFORMINPUT(0);

    /**
     * Code that getValue hands to native calls and fromValue matches.
     */
    private final int mValue;

    private CoreAttachmentsFormInputType(int value) {
        this.mValue = value;
    }

    public static CoreAttachmentsFormInputType fromValue(int value) {
        CoreAttachmentsFormInputType result = null;

        for (CoreAttachmentsFormInputType t : CoreAttachmentsFormInputType.values()) {
            if (value == t.mValue) {
                result = t;

                break;
            }
        }

        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreAttachmentsFormInputType.values()");
        }

        return result;
    }

    public final int getValue() {
        return mValue;
    }
}
