package com.esri.arcgisruntime.mapping.popup;

/**
 * Implemented by a class which exposes the ability to view a {@link PopupDefinition} containing the content presented
 * in a {@link Popup}.
 */
public interface PopupSource {
    /**
     * Gets the PopupDefinition containing the content presented in a {@link Popup}.
     *
     * @return the popup definition
     */
    PopupDefinition getPopupDefinition();

    /**
     * Sets the PopupDefinition containing the content presented in a {@link Popup}.
     */
    void setPopupDefinition(PopupDefinition popupDefinition);

    /**
     * Returns true if tapping on features in the layer creates a {@link Popup}.
     */
    boolean isPopupEnabled();

    /**
     * Sets if tapping on features in the layer creates a Popup.
     */
    void setPopupEnabled(boolean popupEnabled);
}
