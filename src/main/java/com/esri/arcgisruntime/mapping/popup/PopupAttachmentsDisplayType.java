package com.esri.arcgisruntime.mapping.popup;

/**
 * The display type of PopupAttachmentsElement.
 */
public enum PopupAttachmentsDisplayType {

    /**
     * The attachments are displayed as a list. Each attachment is displayed as an entry in the list.
     */
    LIST,

    /**
     * The attachments are displayed in a preview mode (also known as a grid).
     */
    PREVIEW,

    /**
     * The attachments are displayed using either lists and previews based on the information provided for each
     * attachment. E.g.: If all the attachments are images, the attachments will be displayed by using preview,
     * Otherwise, the attachments are displayed using list.
     */
    AUTO
}
