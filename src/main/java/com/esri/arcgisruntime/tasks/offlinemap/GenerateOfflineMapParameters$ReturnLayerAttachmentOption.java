package com.esri.arcgisruntime.tasks.offlinemap;

/**
 * Set the layer attachment option.
 */
public enum GenerateOfflineMapParameters$ReturnLayerAttachmentOption {

    /**
     * Requests all layer attachments to be returned.
     */
    ALL_LAYERS,

    /**
     * Requests attachments from only those layers that should be used in a
     * read-only context on the device.
     */
    READ_ONLY_LAYERS,

    /**
     * Requests attachments only to be returned from layers or tables which can be
     * edited in the offline map.
     */
    EDITABLE_LAYERS,

    /**
     * No attachments.
     */
    NONE
}
