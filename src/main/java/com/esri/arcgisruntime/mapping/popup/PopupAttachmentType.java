package com.esri.arcgisruntime.mapping.popup;

/**
 * The type of the attachment.
 */
public enum PopupAttachmentType {

    /**
     * Indicates that the popup attachment is an image.
     */
    IMAGE,

    /**
     * Indicates that the popup attachment is a video.
     */
    VIDEO,

    /**
     * Indicates that the popup attachment is a document.
     */
    DOCUMENT,

    /**
     * Indicates that the popup attachment is of an unknown type.
     */
    OTHER
}
