package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreEditorTrackingInfo;

/**
 * Contains the information about editor tracking of feature layer.
 */

public final class EditorTrackingInfo {

	// Internal object, not API visible
	private final CoreEditorTrackingInfo mCoreEditorTrackingInfo;

	/**
	 * Creates a public instance of this EditorTrackingInfo from an internal instance.
	 * 
	 * @param coreEditorTrackingInfo - internal EditorTrackingInfo instance.
	 * @return a new public EditorTrackingInfo instance.
	 */
	public static EditorTrackingInfo createFromInternal(CoreEditorTrackingInfo coreEditorTrackingInfo) {
		// A null core gives a null result instead of a wrapper. This keeps the core field non-null
		// for every getter.
		if (coreEditorTrackingInfo != null) {
			return new EditorTrackingInfo(coreEditorTrackingInfo);
		}
		return null;
	}

	private EditorTrackingInfo(CoreEditorTrackingInfo coreEditorTrackingInfo) {
		// Reachable only through createFromInternal, so this value has already been checked for
		// null.
		mCoreEditorTrackingInfo = coreEditorTrackingInfo;
	}

	/**
	 * Gets a value indicating whether editor tracking is enabled for a service.
	 * 
	 * @return true if editor tracking is enabled for a service otherwise; false
	 */

	public final boolean isEditorTrackingEnabled() {
		// Each flag is read from the core on every call. Nothing is cached here.
		return mCoreEditorTrackingInfo.getEditorTrackingEnabled();
	}

	/**
	 * Indicates if the data stored in a geodatabase has ownership-based access control.
	 * 
	 * @return true if the data stored in a geodatabase has ownership-based access control otherwise; false.
	 */

	public final boolean isOwnershipBasedAccessControlEnabled() {
		return mCoreEditorTrackingInfo.getOwnershipBasedAccessControlEnabled();
	}

	/**
	 * Indicates if a user can update records that are not owned by the user. True, if update operations across users are
	 * allowed. Only applicable if ownershipBasedAccessControlForFeatures is enabled.
	 * 
	 * @return true, if update operations across users are allowed otherwise; false.
	 */

	public final boolean isAllowOthersToUpdate() {
		// This is only meaningful when isOwnershipBasedAccessControlEnabled is true. This getter
		// does not check that flag and returns the core value as is.
		return mCoreEditorTrackingInfo.getAllowOthersToUpdate();
	}

	/**
	 * Indicates if a user can delete records that are not owned by the user. True, if delete operations across users are
	 * allowed. Only applicable if ownershipBasedAccessControlForFeatures is enabled.
	 * 
	 * @return true if delete operations across users are allowed otherwise; false.
	 */

	public final boolean isAllowOthersToDelete() {
		// The same dependency on ownership-based access control applies here. The flag is returned
		// without checking it.
		return mCoreEditorTrackingInfo.getAllowOthersToDelete();
	}

	/**
	 * Gets a value indicating whether anonymous users can update records that are not owned by the user. True, if update
	 * operations by anonymous user are allowed. Only applicable if ownershipBasedAccessControlForFeatures is enabled.
	 * 
	 * @return true, if update operations by anonymous user are allowed otherwise; false.
	 */

	public final boolean isAllowAnonymousToUpdate() {
		// The anonymous-user flags also depend on ownership-based access control, and they are not
		// gated by it here either.
		return mCoreEditorTrackingInfo.getAllowAnonymousToUpdate();
	}

	/**
	 * Gets a value indicating whether anonymous users can delete records that are not owned by the user. True, if delete
	 * operations by anonymous user are allowed. Only applicable if ownershipBasedAccessControlForFeatures is enabled.
	 * 
	 * @return true, if delete operations by anonymous user are allowed otherwise; false.
	 */

	public final boolean isAllowAnonymousToDelete() {
		return mCoreEditorTrackingInfo.getAllowAnonymousToDelete();
	}

	/**
	 * Gets the internal core EditorTrackingInfo.
	 * 
	 * @return EditorTrackingInfo core instance.
	 */
	public final CoreEditorTrackingInfo getInternal() {
		// Returns the held core reference itself, not a copy.
		return mCoreEditorTrackingInfo;
	}
}
