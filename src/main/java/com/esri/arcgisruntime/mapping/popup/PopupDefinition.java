package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CorePopupDefinition;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.mapping.GeoElement;

import java.util.List;

/**
 * The PopupDefinition holds all the information needed to display a popup for a feature.
 *
 * @see PopupField
 * @see PopupMedia
 * @see PopupExpression
 */
public final class PopupDefinition {

    private final CorePopupDefinition mCorePopupDefinition;
    /**
     * These lists and the related features definition are created from the core object on first
     * access and then reused, so each call returns the same instance.
     */
    private List<PopupField> mPopupFields;
    private List<PopupMedia> mPopupMedia;
    private List<PopupExpression> mPopupExpressions;
    private PopupRelatedFeaturesDefinition mPopupRelatedFeaturesDefinition;
    private List<PopupElement> mElements;

    /**
     * Creates a new PopupDefinition object.
     */
    public PopupDefinition() {
        this(new CorePopupDefinition());
    }

    /**
     * Creates a new PopupDefinition object from a {@link GeoElement} object.
     *
     * @throws IllegalArgumentException if {@code geoElement} is {@code null}
     * @param geoElement the GeoElement to be used as a source for the PopupDefinition.
     */
    public PopupDefinition(GeoElement geoElement) {
        // The null check runs in the static helper, because nothing can run before this() in a
        // constructor.
        this(createPopupFromGeoElement(geoElement));
    }

    /**
     * Creates a new PopupDefinition object from a {@link PopupSource} object.
     *
     * @param popupSource the PopupSource.
     * @throws IllegalArgumentException if {@code popupSource} is {@code null}
     */
    public PopupDefinition(PopupSource popupSource) {
        this(createPopupFromSource(popupSource));
    }

    /**
     * Creates a new CorePopupDefinition object from a {@link PopupSource}.
     */
    private static CorePopupDefinition createPopupFromSource(PopupSource popupSource) {
        // Checked here so a null popupSource fails with IllegalArgumentException before it reaches
        // the converter or the core.
        Check.throwIfNull(popupSource, "popupSource");
        return CorePopupDefinition
                .fromPopupSource(CoreCollectionTypeConverterUtil.convertToInternal(popupSource));
    }

    /**
     * Creates a new CorePopupDefinition object from a {@link GeoElement} object.
     */
    private static CorePopupDefinition createPopupFromGeoElement(GeoElement geoElement) {
        // Checked here so a null geoElement fails with IllegalArgumentException before it reaches
        // the converter or the core.
        Check.throwIfNull(geoElement, "geoElement");
        return CorePopupDefinition
                .fromGeoElement(CoreCollectionTypeConverterUtil.convertToInternal(geoElement));
    }

    /**
     * Creates a new PopupDefinition object from a Core PopupDefinition object.
     *
     * @param corePopupDefinition the Core PopupDefinition object.
     */
    private PopupDefinition(CorePopupDefinition corePopupDefinition) {
        mCorePopupDefinition = corePopupDefinition;
    }

    /**
     * Gets the description of the PopupDefinition.
     *
     * @return the description of the PopupDefinition.
     */
    public final String getDescription() {
        return mCorePopupDefinition.getDescription();
    }

    /**
     * Sets the description of the PopupDefinition.
     *
     * @param description the description (body) of the PopupDefinition.
     */
    public final void setDescription(String description) {
        mCorePopupDefinition.setDescription(description);
    }

    /**
     * Returns the title of the PopupDefinition.
     *
     * @return the title of the PopupDefinition.
     */
    public final String getTitle() {
        return mCorePopupDefinition.getTitle();
    }

    /**
     * Sets the title for the PopupDefinition.
     *
     * @param title the title of the PopupDefinition.
     */
    public final void setTitle(String title) {
        mCorePopupDefinition.setTitle(title);
    }

    /**
     * Indicates whether the attachments are shown in the popup.
     *
     * @return {@code true} if the attachments are shown in the popup.
     */
    public final boolean isShowAttachments() {
        return mCorePopupDefinition.getShowAttachments();
    }

    /**
     * Sets whether the attachments are shown in the popup.
     *
     * @param show true if the attachments are to be displayed
     */
    public final void setShowAttachments(boolean show) {
        mCorePopupDefinition.setShowAttachments(show);
    }

    /**
     * Indicates whether edit summary is shown in the popup.
     *
     * @return {@code true} if edit summary is shown in the popup.
     */
    public final boolean isShowEditSummary() {
        return mCorePopupDefinition.getShowEditSummary();
    }

    /**
     * Sets whether edit summary is shown in the popup.
     *
     * @param show {@code true} if edit summary is to be displayed
     */
    public final void setShowEditSummary(boolean show) {
        mCorePopupDefinition.setShowEditSummary(show);
    }

    /**
     * Gets a list of PopupField objects if fields are found. A PopupField describes the field-related information to
     * display columns in the table.
     *
     * @return List of PopupField.
     */
    public final List<PopupField> getFields() {
        if (mPopupFields == null) {
            // The list wraps the core collection rather than copying it. Callers share this one
            // instance for the lifetime of the definition.
            mPopupFields = new ListImpl<>(mCorePopupDefinition.getFields());
        }

        return mPopupFields;
    }

    /**
     * Gets the a list of PopupMedia objects if media are found. PopupMedia is the base class for PopupMedia types to
     * display i.e PopupImage, PopupPieChart, PopupBarChart, etc.
     *
     * @return List of PopupMedia.
     */
    public final List<PopupMedia> getMedia() {
        if (mPopupMedia == null) {
            mPopupMedia = new ListImpl<>(mCorePopupDefinition.getMedia());
        }

        return mPopupMedia;
    }

    /**
     * Gets the list of PopupExpression objects if expressions are found.
     *
     * @return the List of PopupExpression objects
     */
    public final List<PopupExpression> getExpressions() {
        if (mPopupExpressions == null) {
            mPopupExpressions = new ListImpl<>(mCorePopupDefinition.getExpressions());
        }

        return mPopupExpressions;
    }

    /**
     * Indicates whether edit tools can be displayed in the popup.
     *
     * @return {@code  true} if allow edit is {@code true}
     */
    public final boolean isAllowEdit() {
        return mCorePopupDefinition.getAllowEdit();
    }

    /**
     * Sets whether edit tools can be displayed in the popup.
     *
     * @param allowEdit {@code true} if edit tools can be displayed
     */
    public final void setAllowEdit(boolean allowEdit) {
        mCorePopupDefinition.setAllowEdit(allowEdit);
    }

    /**
     * Indicates whether geometry edit tools can be displayed in the popup.
     *
     * @return {@code true} if allow edit geometry is {@code true}
     */
    public final boolean isAllowEditGeometry() {
        return mCorePopupDefinition.getAllowEditGeometry();
    }

    /**
     * Sets whether geometry edit tools can be displayed in the popup.
     *
     * @param allowEditGeometry {@code true} if geometry edit tools can be displayed
     */
    public final void setAllowEditGeometry(boolean allowEditGeometry) {
        mCorePopupDefinition.setAllowEditGeometry(allowEditGeometry);
    }

    /**
     * Indicates whether delete tools can displayed in the popup.
     *
     * @return {@code true} if allow delete is {@code true}
     */
    public final boolean isAllowDelete() {
        return mCorePopupDefinition.getAllowDelete();
    }

    /**
     * Sets on whether delete tools can displayed in the popup.
     *
     * @param allowDelete {@code true} if delete tools can displayed
     */
    public final void setAllowDelete(boolean allowDelete) {
        mCorePopupDefinition.setAllowDelete(allowDelete);
    }

    /**
     * Gets the related features of the {@link PopupDefinition}.
     *
     * @return {@link PopupRelatedFeaturesDefinition}
     */
    public final PopupRelatedFeaturesDefinition getRelatedFeaturesDefinition() {
        if(mPopupRelatedFeaturesDefinition == null){
            // Cached after the first read. If the core returns null this stays null, so every
            // later call asks the core again.
            mPopupRelatedFeaturesDefinition = PopupRelatedFeaturesDefinition.createFromInternal(mCorePopupDefinition.getRelatedFeaturesDefinition());
        }
        return mPopupRelatedFeaturesDefinition;
    }

    /**
     * Sets the related features of the {@link PopupDefinition}.
     *
     * @param popupRelatedFeaturesDefinition {@link PopupRelatedFeaturesDefinition}
     */
    public final void setRelatedFeaturesDefinition(PopupRelatedFeaturesDefinition popupRelatedFeaturesDefinition) {
        // The cached wrapper and the core value are updated together so the getter returns exactly
        // what was set. Passing null clears both.
        mPopupRelatedFeaturesDefinition = popupRelatedFeaturesDefinition;
        mCorePopupDefinition.setRelatedFeaturesDefinition(mPopupRelatedFeaturesDefinition != null ? mPopupRelatedFeaturesDefinition.getInternal() : null);
    }

    /**
     * Returns a PopupDefinition from a CorePopupDefinition.
     *
     * @param corePopupDefinition The CorePopupDefinition to be wrapped.
     * @return The wrapped PopupDefinition.
     * @hide
     */
    public static PopupDefinition createFromInternal(CorePopupDefinition corePopupDefinition) {
        if (corePopupDefinition == null) {
            return null;
        }

        // Unlike the wrapper-cached classes, every call creates a new wrapper, so two results for
        // the same core object are distinct instances.
        return new PopupDefinition(corePopupDefinition);
    }

    /**
     * Returns the associated Core object
     *
     * @return the associated Core object
     */
    public final CorePopupDefinition getInternal() {
        return mCorePopupDefinition;
    }

    /**
     * Returns the popup's elements as a list that wraps the core collection; it is created on
     * first call and reused after that.
     */
    public final List<PopupElement> getElements() {
        if (mElements == null) {
            mElements = new ListImpl<>(mCorePopupDefinition.getElements());
        }
        return mElements;
    }
}
