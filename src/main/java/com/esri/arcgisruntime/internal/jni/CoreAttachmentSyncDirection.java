package com.esri.arcgisruntime.internal.jni;

/**
 * An enum representing the various attachment sync direction for geodatabase data synchronization.
 * This affects which operation executes an add or update attachment operation as well as which
 * end edits to attachments get preferred in the case of a conflict during synchronization.
 */
public enum CoreAttachmentSyncDirection {

    /**
     * Do not synchronize any edits made to attachments between replicas.
     *
     */
    NONE(0),

    /**
     * Only upload and synchronize edits made to attachments from the client to the server.
     *
     */
    UPLOAD(1),

    /**
     * Synchronize edits made to attachments in both directions between the client and server.
     *
     */
    BIDIRECTIONAL(2);

    /**
     * Each constant's integer is the code shared with native code. fromValue matches on this
     * number, not on the declaration order, so the numbers must stay as they are.
     */
    private final int mValue;

    private CoreAttachmentSyncDirection(int value) {
        this.mValue = value;
    }

    /**
     * This is a linear scan over values(). For example, 2 gives BIDIRECTIONAL, and any code with
     * no matching constant throws UnsupportedOperationException instead of returning null.
     */
    public static CoreAttachmentSyncDirection fromValue(int value) {
        CoreAttachmentSyncDirection result = null;

        for (CoreAttachmentSyncDirection t : CoreAttachmentSyncDirection.values()) {
            if (value == t.mValue) {
                result = t;

                break;
            }
        }

        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreAttachmentSyncDirection.values()");
        }

        return result;
    }

    public final int getValue() {
        return mValue;
    }
}
