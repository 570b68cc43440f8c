package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreEditFieldsInfo;

/**
 * Contains the information about the editing field of the data table.
 */

public final class EditFieldsInfo {

	// Internal object, not API visible
	private final CoreEditFieldsInfo mCoreEditFieldsInfo;

	/**
	 * Creates a public instance of this EditFieldsInfo from an internal instance.
	 * 
	 * @param coreEditFieldsInfo - internal EditFieldsInfo instance
	 * @return a new public EditFieldsInfo instance.
	 */
	public static EditFieldsInfo createFromInternal(CoreEditFieldsInfo coreEditFieldsInfo) {
		// A null core gives a null result, so every constructed instance holds a non-null core.
		if (coreEditFieldsInfo != null) {
			return new EditFieldsInfo(coreEditFieldsInfo);
		}
		return null;
	}

	private EditFieldsInfo(CoreEditFieldsInfo coreEditFieldsInfo) {
		// Reachable only through createFromInternal, which has already rejected null.
		mCoreEditFieldsInfo = coreEditFieldsInfo;
	}

	/**
	 * Gets the creation date field name of the data table.
	 * 
	 * @return the creation date field name.
	 */

	public final String getCreationDateField() {
		// Every getter reads the core directly. This class caches nothing, so each call returns
		// the core's current value.
		return mCoreEditFieldsInfo.getCreationDateField();
	}

	/**
	 * Gets the creator field name of the data table.
	 * 
	 * @return the creator field name.
	 */

	public final String getCreatorField() {
		return mCoreEditFieldsInfo.getCreatorField();
	}

	/**
	 * Gets the edit date field name of the data table.
	 * 
	 * @return the edit date field name.
	 */

	public final String getEditDateField() {
		return mCoreEditFieldsInfo.getEditDateField();
	}

	/**
	 * Gets the editor field name of the data table.
	 * 
	 * @return the editor field name.
	 */

	public final String getEditorField() {
		return mCoreEditFieldsInfo.getEditorField();
	}

	/**
	 * Gets the field name identified as the realm, used when ensuring that one edited feature has no conflict with
	 * another feature.
	 * 
	 * @return the realm field name.
	 */

	public final String getRealm() {
		return mCoreEditFieldsInfo.getRealm();
	}

	/**
	 * Gets the internal core EditFieldsInfo.
	 * 
	 * @return EditFieldsInfo core instance.
	 */
	public final CoreEditFieldsInfo getInternal() {
		// Returns the held core reference itself, not a copy.
		return mCoreEditFieldsInfo;
	}
}
