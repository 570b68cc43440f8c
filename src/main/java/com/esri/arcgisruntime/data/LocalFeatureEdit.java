/*
 * Wraps a core local edit record and exposes its edit time, feature and operation as public types.
 * The time and the feature are converted once, on first request, and then kept. The operation is
 * converted anew on every call.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreLocalFeatureEdit;
import com.esri.arcgisruntime.internal.util.CalendarUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.Calendar;

public final class LocalFeatureEdit {

	private Calendar mEditDateTime;
	private Feature mFeature;

	private final CoreLocalFeatureEdit mCoreLocalFeatureEdit;

	private LocalFeatureEdit(CoreLocalFeatureEdit coreLocalFeatureEdit) {
		mCoreLocalFeatureEdit = coreLocalFeatureEdit;
	}

	public Calendar getEditDateTime() {
		// The first Calendar converted is kept and returned on later calls, so any change a caller
		// makes to it shows up in later results.
		if (mEditDateTime == null) {
			mEditDateTime = CalendarUtil
					.createCalendarFromTimeInMillis(mCoreLocalFeatureEdit.getEditDateTime().toUnixMilliseconds());
		}
		return mEditDateTime;
	}

	public Feature getFeature() {
		if (mFeature == null) {			
			mFeature = CoreTypeConverterUtil.convertToPublic(mCoreLocalFeatureEdit.getFeature());
		}
		return mFeature;
	}

	public EditResult.EditOperation getOperation() {
		return CoreTypeConverterUtil.convertToPublic(mCoreLocalFeatureEdit.getOperation());
	}

	public CoreLocalFeatureEdit getInternal() {
		return mCoreLocalFeatureEdit;
	}

	public static LocalFeatureEdit createFromInternal(CoreLocalFeatureEdit coreLocalFeatureEdit) {
		return coreLocalFeatureEdit == null ? null : new LocalFeatureEdit(coreLocalFeatureEdit);
	}
}
