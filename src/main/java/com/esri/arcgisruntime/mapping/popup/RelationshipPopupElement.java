package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.internal.jni.CoreRelationshipPopupElement;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.NonNullableStringProperty;

import java.util.List;
import java.util.Objects;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ReadOnlyLongProperty;
import javafx.beans.property.ReadOnlyLongWrapper;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.StringProperty;

/**
 * Provides a reference to an instance of PopupElement for relationships and related tables.
 */
public final class RelationshipPopupElement extends PopupElement
{
	/**
	 * The core object is the single store of every value; the property fields below stay null
	 * until first requested, and until then getters and setters go straight to the core.
	 */
	final CoreRelationshipPopupElement mCoreRelationshipPopupElement;
	private StringProperty mDescriptionProperty;
	private IntegerProperty mDisplayCountProperty;
	private List<QueryParameters.OrderBy> mOrderByFields;
	private ReadOnlyLongWrapper mRelationshipIdProperty;
	private StringProperty mTitleProperty;

	/**
	 * Shared by the public constructor and createFromInternal, so both paths wrap exactly one core
	 * instance.
	 */
	private RelationshipPopupElement(CoreRelationshipPopupElement coreInstance) {
		super(coreInstance);
		mCoreRelationshipPopupElement = coreInstance;
	}

	/**
	 * Constructs a RelationshipPopupElement.
	 *
	 * @param relationshipId the ID of the relationship
	 */
	public RelationshipPopupElement(long relationshipId) {
		this(createCore(relationshipId));
	}

	private static CoreRelationshipPopupElement createCore(long relationshipId) {
		return new CoreRelationshipPopupElement(relationshipId);
	}

	/**
	 * The description for a popup of this type.
	 *
	 * @return the description property
	 */
	public final StringProperty descriptionProperty() {
		// Created lazily and seeded from the core's current value; once it exists, getters and
		// setters route through it so bound listeners see every change.
		if (mDescriptionProperty == null) {
			// The property forwards each accepted value to the core, keeping the two in step, and
			// rejects null like setDescription.
			mDescriptionProperty = new NonNullableStringProperty(getDescription(), "description", mCoreRelationshipPopupElement::setDescription);
		}
		return mDescriptionProperty;
	}

	/**
	 * Gets the description for this relationship or related table.
	 *
	 * @return the description
	 */
	public final String getDescription() {
		if (mDescriptionProperty == null) {
			return mCoreRelationshipPopupElement.getDescription();
		}
		return mDescriptionProperty.get();
	}

	/**
	 * Set the description for a relationship or related table
	 *
	 * @param description the description
	 * @throws NullPointerException if description is {@code null}
	 */
	public final void setDescription(String description) {
		// Null is rejected before either branch, so the core never receives a null description
		// whether or not the property exists.
		Objects.requireNonNull(description, Check.nullMessage("description"));
		if (mDescriptionProperty == null) {
			mCoreRelationshipPopupElement.setDescription(description);
		} else {
			mDescriptionProperty.set(description);
		}
	}

	/**
	 * The maximum number of related features to show in the popup.
	 *
	 * @return the display count property
	 */
	public final IntegerProperty displayCountProperty() {
		if (mDisplayCountProperty == null) {
			// Seeded from the core value read before the field is assigned, so getDisplayCount
			// still reads the core here.
			mDisplayCountProperty = new SimpleIntegerProperty(getDisplayCount()) {
				@Override
				protected void invalidated() {
					super.invalidated();
					// Runs after each change to the value, pushing the new count to the core; no
					// range check is made, so zero or negative counts pass through unchanged.
					mCoreRelationshipPopupElement.setDisplayCount(get());
				}
			};
		}
		return mDisplayCountProperty;
	}

	/**
	 * Gets the display count for [PopupElement] of this type.
	 *
	 * @return the display count
	 */
	public final int getDisplayCount() {
		if (mDisplayCountProperty == null) {
			return mCoreRelationshipPopupElement.getDisplayCount();
		}
		return mDisplayCountProperty.get();
	}

	/**
	 * Set the number of related features to display in the relationship
	 *
	 * @param displayCount the maximum number of related features to display
	 */
	public final void setDisplayCount(int displayCount) {
		if (mDisplayCountProperty == null) {
			mCoreRelationshipPopupElement.setDisplayCount(displayCount);
		} else {
			mDisplayCountProperty.set(displayCount);
		}
	}

	/**
	 * Gets the list of fields for order by.
	 *
	 * @return the orderByFields
	 */
	public final List<QueryParameters.OrderBy> getOrderByFields() {
		if (mOrderByFields == null) {
			// Wrapped once and cached; the same list instance is returned on later calls.
			mOrderByFields = new ListImpl<>(mCoreRelationshipPopupElement.getOrderByFields());
		}
		return mOrderByFields;
	}

	/**
	 * The id of the relationship.
	 *
	 * @return the id property
	 */
	public final ReadOnlyLongProperty relationshipIdProperty() {
		if (mRelationshipIdProperty == null) {
			// The relationship id has no setter, so the wrapper only mirrors the core value fixed
			// at construction.
			mRelationshipIdProperty = new ReadOnlyLongWrapper(mCoreRelationshipPopupElement.getRelationshipId());
		}
		// Callers get the read-only view, so the id cannot be changed through the returned
		// property.
		return mRelationshipIdProperty.getReadOnlyProperty();
	}

	/**
	 * Gets id of the relationship info.
	 *
	 * @return the relationship id
	 */
	public final long getRelationshipId() {
		if (mRelationshipIdProperty == null) {
			return mCoreRelationshipPopupElement.getRelationshipId();
		}
		return mRelationshipIdProperty.get();
	}

	/**
	 * The title for a popup of this type.
	 *
	 * @return the title property
	 */
	public final StringProperty titleProperty() {
		if (mTitleProperty == null) {
			// Same lazy pattern as the description: seeded from the core and forwarding non-null
			// values back to it.
			mTitleProperty = new NonNullableStringProperty(getTitle(), "title", mCoreRelationshipPopupElement::setTitle);
		}
		return mTitleProperty;
	}

	/**
	 * Gets the title for this relationship or related table name.
	 *
	 * @return the title
	 */
	public final String getTitle() {
		if (mTitleProperty == null) {
			return mCoreRelationshipPopupElement.getTitle();
		}
		return mTitleProperty.get();
	}

	/**
	 * Set the title for this relationship or related table name.
	 *
	 * @param title title to be displayed in the popup.
	 * @throws NullPointerException if title is {@code null}
	 */
	public final void setTitle(String title) {
		Objects.requireNonNull(title, Check.nullMessage("title"));
		if (mTitleProperty == null) {
			mCoreRelationshipPopupElement.setTitle(title);
		} else {
			mTitleProperty.set(title);
		}
	}

	@Override
	public final CoreRelationshipPopupElement getInternal() {
		return mCoreRelationshipPopupElement;
	}

	public static RelationshipPopupElement createFromInternal(CoreRelationshipPopupElement pointer) {
		// A null core reference maps to null rather than to an element with no backing object.
		return pointer == null ? null : new RelationshipPopupElement(pointer);
	}
}
