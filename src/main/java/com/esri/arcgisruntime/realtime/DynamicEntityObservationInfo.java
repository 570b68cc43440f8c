package com.esri.arcgisruntime.realtime;

import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityObservationInfo;

import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;

/**
 * Contains the dynamic entity observation and associated metadata.
 */
public final class DynamicEntityObservationInfo {

	private final CoreDynamicEntityObservationInfo mCoreDynamicEntityObservationInfo;
	/**
	 * This caches the converted observation until the property is created, so repeated calls
	 * return the same wrapper.
	 */
	private DynamicEntityObservation			         mObservation;
	private ReadOnlyObjectWrapper<DynamicEntityObservation> mObservationProperty;

	private DynamicEntityObservationInfo(
			CoreDynamicEntityObservationInfo coreDynamicEntityObservationInfo) {
		mCoreDynamicEntityObservationInfo = coreDynamicEntityObservationInfo;
	}

	/**
	 * Gets the observation that this info represents.
	 * @return the observation that this info represents.
	 */
	public final ReadOnlyObjectProperty<DynamicEntityObservation> observationProperty() {

		if (mObservationProperty == null) {
			// The property captures the observation once, and later reads return that same
			// instance.
			mObservationProperty = new ReadOnlyObjectWrapper<>(getObservation());

		}

		return mObservationProperty.getReadOnlyProperty();
	}

	/**
	 * Gets the observation that this info represents.
	 * @return the observation that this info represents.
	 */
	public final DynamicEntityObservation getObservation() {

		if (mObservationProperty == null) {
			if (mObservation == null) {
				// The core observation is converted at most once per info wrapper. A null core
				// observation gives null, and because null is what the cache check tests for, the
				// conversion is attempted again on the next call.
				mObservation = DynamicEntityObservation.createFromInternal(mCoreDynamicEntityObservationInfo.getObservation());
			}

			return mObservation;

		} else {
			return mObservationProperty.get();
		}
	}

	// runtimecore methods

	public final CoreDynamicEntityObservationInfo getInternal() {
		return mCoreDynamicEntityObservationInfo;
	}

	public static DynamicEntityObservationInfo createFromInternal(
			CoreDynamicEntityObservationInfo coreDynamicEntityObservationInfo) {
		// A null core object gives null rather than a wrapper around nothing.
		if (coreDynamicEntityObservationInfo == null) {
			return null;
		}

		return new DynamicEntityObservationInfo(
				coreDynamicEntityObservationInfo);
	}

}
