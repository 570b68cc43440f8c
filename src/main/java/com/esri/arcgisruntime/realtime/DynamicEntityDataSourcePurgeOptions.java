package com.esri.arcgisruntime.realtime;

import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityDataSourcePurgeOptions;

import javafx.beans.property.DoubleProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.LongProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleLongProperty;

/**
 * Configures purging of dynamic entities and their observations from a dynamic
 * entity data source.
 */
public final class DynamicEntityDataSourcePurgeOptions {

	/**
	 * Every getter and setter falls through to this core object until the matching property is
	 * created, so it holds the current values while no property exists.
	 */
	final CoreDynamicEntityDataSourcePurgeOptions mCoreDynamicEntityDataSourcePurgeOptions;

	private DoubleProperty mMaximumDurationProperty;
	private LongProperty mMaximumObservationsProperty;
	private IntegerProperty mMaximumObservationsPerTrackProperty;

	private DynamicEntityDataSourcePurgeOptions(
			CoreDynamicEntityDataSourcePurgeOptions coreDynamicEntityDataSourcePurgeOptions) {
		mCoreDynamicEntityDataSourcePurgeOptions = coreDynamicEntityDataSourcePurgeOptions;
	}

	/**
	 * The maximum duration of dynamic entities and their observations.
	 *
	 * @return the maximum duration of dynamic entities and their observations
	 */
	public final DoubleProperty maximumDurationProperty() {

		if (mMaximumDurationProperty == null) {
			// The property starts from the core value and writes each change back to the core, so
			// the core and the property stay in step after creation.
			mMaximumDurationProperty = new SimpleDoubleProperty(getMaximumDuration()) {
				@Override
				protected void invalidated() {
					// The base invalidation runs first so that listeners are notified before the
					// value is written to the core object.
					super.invalidated();

					final double value = get();

					mCoreDynamicEntityDataSourcePurgeOptions.setMaximumDuration(value);

				}
			};

		}

		return mMaximumDurationProperty;
	}

	/**
	 * Gets the maximum duration of dynamic entities and their observations.
	 *
	 * @return the maximum duration of dynamic entities and their observations
	 */
	public final double getMaximumDuration() {

		// Once the property exists it is the source of truth, and reads go through it so bound
		// values are seen.
		if (mMaximumDurationProperty == null) {
			return mCoreDynamicEntityDataSourcePurgeOptions.getMaximumDuration();
		} else {
			return mMaximumDurationProperty.get();
		}
	}

	/**
	 * Sets the maximum duration of dynamic entities and their observations.
	 *
	 * @param value the maximum duration of dynamic entities and their observations
	 */
	public final void setMaximumDuration(double value) {

		// Setting through the property when it exists keeps listeners informed, and its
		// invalidated hook still updates the core object.
		if (mMaximumDurationProperty == null) {
			mCoreDynamicEntityDataSourcePurgeOptions.setMaximumDuration(value);
		} else {
			mMaximumDurationProperty.set(value);
		}
	}

	/**
	 * The maximum number of observations the data source may have.
	 *
	 * @return the maximum number of observations that the data source may contain
	 */
	public final LongProperty maximumObservationsProperty() {

		if (mMaximumObservationsProperty == null) {
			// Same pattern as the duration property: the initial value comes from the core, and
			// invalidation pushes each new long back to it.
			mMaximumObservationsProperty = new SimpleLongProperty(getMaximumObservations()) {
				@Override
				protected void invalidated() {
					super.invalidated();

					final long value = get();

					mCoreDynamicEntityDataSourcePurgeOptions.setMaximumObservations(value);

				}
			};

		}

		return mMaximumObservationsProperty;
	}

	/**
	 * Gets the maximum number of observations the data source may have.
	 *
	 * @return the maximum number of observations that the data source may contain
	 */
	public final long getMaximumObservations() {

		if (mMaximumObservationsProperty == null) {
			return mCoreDynamicEntityDataSourcePurgeOptions.getMaximumObservations();
		} else {
			return mMaximumObservationsProperty.get();
		}
	}

	/**
	 * Sets the maximum number of observations the data source may have.
	 *
	 * @param value the maximum number of observations that the data source may contain
	 */
	public final void setMaximumObservations(long value) {

		// Without a property the value goes straight to the core, and no change event is raised.
		if (mMaximumObservationsProperty == null) {
			mCoreDynamicEntityDataSourcePurgeOptions.setMaximumObservations(value);
		} else {
			mMaximumObservationsProperty.set(value);
		}
	}

	/**
	 * The maximum number of observations per dynamic entity the data source may
	 * have.
	 *
	 * @return the maximum number of observations per dynamic entity the data
	 * source may contain
	 */
	public final IntegerProperty maximumObservationsPerTrackProperty() {

		if (mMaximumObservationsPerTrackProperty == null) {
			// Same pattern again, for the per-entity observation limit held as an int.
			mMaximumObservationsPerTrackProperty = new SimpleIntegerProperty(getMaximumObservationsPerTrack()) {
				@Override
				protected void invalidated() {
					super.invalidated();

					final int value = get();

					mCoreDynamicEntityDataSourcePurgeOptions.setMaximumObservationsPerTrack(value);

				}
			};

		}

		return mMaximumObservationsPerTrackProperty;
	}

	/**
	 * Gets the maximum number of observations per dynamic entity the data
	 * source may have.
	 *
	 * @return the maximum number of observations per dynamic entity the data
	 * source may contain
	 */
	public final int getMaximumObservationsPerTrack() {

		if (mMaximumObservationsPerTrackProperty == null) {
			return mCoreDynamicEntityDataSourcePurgeOptions.getMaximumObservationsPerTrack();
		} else {
			return mMaximumObservationsPerTrackProperty.get();
		}
	}

	/**
	 * Sets the maximum number of observations per dynamic entity the data
	 * source may have.
	 *
	 * @param value the maximum number of observations per dynamic entity the data
	 * source may contain
	 */
	public final void setMaximumObservationsPerTrack(int value) {

		// Routing through the property when it exists means the core object is updated by the
		// invalidated hook, not directly.
		if (mMaximumObservationsPerTrackProperty == null) {
			mCoreDynamicEntityDataSourcePurgeOptions.setMaximumObservationsPerTrack(value);
		} else {
			mMaximumObservationsPerTrackProperty.set(value);
		}
	}

	// runtimecore methods

	public final CoreDynamicEntityDataSourcePurgeOptions getInternal() {
		return mCoreDynamicEntityDataSourcePurgeOptions;
	}

	/**
	 * A null core object gives null, not a wrapper. Each call builds a new wrapper, so two
	 * wrappers of the same core object keep separate property state.
	 */
	public static DynamicEntityDataSourcePurgeOptions createFromInternal(
			CoreDynamicEntityDataSourcePurgeOptions coreDynamicEntityDataSourcePurgeOptions) {
		if (coreDynamicEntityDataSourcePurgeOptions == null) {
			return null;
		}

		return new DynamicEntityDataSourcePurgeOptions(
				coreDynamicEntityDataSourcePurgeOptions);
	}

}
