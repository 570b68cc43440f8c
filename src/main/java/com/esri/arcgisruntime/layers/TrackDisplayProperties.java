package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreTrackDisplayProperties;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.symbology.Renderer;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;

/**
 * Defines how observations in the track data are displayed on the map.
 */
public final class TrackDisplayProperties {

	/**
	 * Every getter, setter and property below reads and writes this core object, so it is the
	 * single source of truth until a JavaFX property is created for a field.
	 */
	final CoreTrackDisplayProperties mCoreTrackDisplayProperties;

	private ObjectProperty<Renderer> mPreviousObservationRendererProperty;

	private Renderer mPreviousObservationRenderer;

	private BooleanProperty mShowPreviousObservationsProperty;

	private BooleanProperty mShowTrackLineProperty;

	private ObjectProperty<Renderer> mTrackLineRendererProperty;

	private Renderer mTrackLineRenderer;

	private IntegerProperty mMaximumObservationsProperty;

	private DoubleProperty mMaximumDurationProperty;

	/**
	 * Private so that instances come only from createFromInternal, which returns null for a null
	 * core object instead of wrapping it.
	 */
	private TrackDisplayProperties(CoreTrackDisplayProperties coreTrackDisplayProperties) {
		mCoreTrackDisplayProperties = coreTrackDisplayProperties;
	}

	/**
	 * Property holding the duration of time (in seconds) in which to show previous observations.
	 *
	 * @return the property holding the maximum duration in seconds
	 */
	public final DoubleProperty maximumDurationProperty() {
		// The property is created lazily and seeded from the current core value. From then on the
		// getter and setter go through it, so bindings and listeners see every change.
		if (mMaximumDurationProperty == null) {
			mMaximumDurationProperty = new SimpleDoubleProperty(getMaximumDuration()) {

				@Override
				protected void invalidated() {
					// Pushing the new value to the core object here keeps the core in step whether
					// the change came from set, a binding or setMaximumDuration.
					super.invalidated();
					double newValue = get();
					mCoreTrackDisplayProperties.setMaximumDuration(newValue);
				}
			};
		}
		return mMaximumDurationProperty;
	}

	/**
	 * Gets the duration of time (in seconds) in which to show previous observations.
	 *
	 * @return the maximum duration (in seconds) in which to show previous observations
	 * @see #maximumDurationProperty()
	 */
	public final double getMaximumDuration() {
		// Before the property exists, the core object is read directly, so a value set earlier
		// through setMaximumDuration is still returned.
		return mMaximumDurationProperty == null ?
				mCoreTrackDisplayProperties.getMaximumDuration() :
				mMaximumDurationProperty.get();
	}

	/**
	 * Sets the duration of time (in seconds) in which to show previous observations.
	 *
	 * @param seconds the maximum duration (in seconds)
	 * @see #maximumDurationProperty()
	 */
	public final void setMaximumDuration(final double seconds) {
		// Without a property, the value is written straight to the core object. Once the property
		// exists, setting it fires invalidated, which writes the core value, so nothing is written
		// twice.
		if (mMaximumDurationProperty == null) {
			mCoreTrackDisplayProperties.setMaximumDuration(seconds);
		} else {
			mMaximumDurationProperty.set(seconds);
		}
	}

	/**
	 * Property holding the maximum number of observations to show.
	 *
	 * @return the property holding the maximum number of observations
	 */
	public final IntegerProperty maximumObservationsProperty() {
		if (mMaximumObservationsProperty == null) {
			// This follows the same lazy pattern as maximumDurationProperty. The initial value
			// comes from the core object, so creating the property changes nothing visible.
			mMaximumObservationsProperty = new SimpleIntegerProperty(getMaximumObservations()) {

				@Override
				protected void invalidated() {
					super.invalidated();
					int newValue = get();
					mCoreTrackDisplayProperties.setMaximumObservations(newValue);
				}
			};
		}
		return mMaximumObservationsProperty;
	}

	/**
	 * Gets the maximum number of observations to show.
	 *
	 * @return the maximum number of observations
	 * @see #maximumObservationsProperty()
	 */
	public final int getMaximumObservations() {
		return mMaximumObservationsProperty == null ?
				mCoreTrackDisplayProperties.getMaximumObservations() :
				mMaximumObservationsProperty.get();
	}

	/**
	 * Sets the maximum number of observations to show.
	 *
	 * @param maximumObservations the maximum number of observations
	 * @see #maximumObservationsProperty()
	 */
	public final void setMaximumObservations(final int maximumObservations) {
		if (mMaximumObservationsProperty == null) {
			mCoreTrackDisplayProperties.setMaximumObservations(maximumObservations);
		} else {
			mMaximumObservationsProperty.set(maximumObservations);
		}
	}

	/**
	 * Property holding the renderer to apply to the previous observations.
	 *
	 * @return the property holding the renderer applied to the previous observations
	 */
	public final ObjectProperty<Renderer> previousObservationRendererProperty() {
		if (mPreviousObservationRendererProperty == null) {
			// The initial value comes from getPreviousObservationRenderer, so the Java wrapper
			// cached in mPreviousObservationRenderer becomes the property's value and keeps the
			// same instance.
			mPreviousObservationRendererProperty = new SimpleObjectProperty<Renderer>(getPreviousObservationRenderer()) {

				@Override
				protected void invalidated() {
					super.invalidated();
					Renderer newValue = get();
					// A null renderer is passed to the core as null rather than calling
					// getInternal on it.
					mCoreTrackDisplayProperties
							.setPreviousObservationRenderer(newValue != null ? newValue.getInternal() : null);
				}
			};
		}
		return mPreviousObservationRendererProperty;
	}

	/**
	 * Gets the renderer to apply to the previous observations.
	 *
	 * @return the renderer applied to the previous observations
	 * @see #previousObservationRendererProperty()
	 */
	public final Renderer getPreviousObservationRenderer() {
		// Until the property exists, the converted renderer is cached in a field. This lets
		// repeated calls return the same instance instead of converting the core renderer each
		// time.
		if (mPreviousObservationRendererProperty == null) {
			// A null cache is converted again on each call, so a core renderer that is still null
			// is looked up again later.
			if (mPreviousObservationRenderer == null) {
				mPreviousObservationRenderer = CoreTypeConverterUtil
						.convertToPublic(mCoreTrackDisplayProperties.getPreviousObservationRenderer());
			}
			return mPreviousObservationRenderer;
		} else {
			return mPreviousObservationRendererProperty.get();
		}
	}

	/**
	 * Sets the renderer to apply to the previous observations.
	 *
	 * @param previousObservationRenderer the renderer to apply to the previous observations
	 * @see #previousObservationRendererProperty()
	 */
	public final void setPreviousObservationRenderer(final Renderer previousObservationRenderer) {
		if (mPreviousObservationRendererProperty == null) {
			// The cache is updated together with the core value, so the getter returns this exact
			// instance and not a fresh conversion.
			mPreviousObservationRenderer = previousObservationRenderer;
			mCoreTrackDisplayProperties.setPreviousObservationRenderer(
					previousObservationRenderer != null ? previousObservationRenderer.getInternal() : null);
		} else {
			mPreviousObservationRendererProperty.set(previousObservationRenderer);
		}
	}

	/**
	 * Property indicating whether to additionally show previous observations, if available.
	 *
	 * @return the property determining whether or not previous observations should be displayed
	 */
	public final BooleanProperty showPreviousObservationsProperty() {
		if (mShowPreviousObservationsProperty == null) {
			// This follows the same lazy pattern. Once created, the property becomes the value
			// that isShowPreviousObservations reports.
			mShowPreviousObservationsProperty = new SimpleBooleanProperty(isShowPreviousObservations()) {

				@Override
				protected void invalidated() {
					super.invalidated();
					boolean newValue = get();
					mCoreTrackDisplayProperties.setShowPreviousObservations(newValue);
				}
			};
		}
		return mShowPreviousObservationsProperty;
	}

	/**
	 * Gets whether to additionally show previous observations, if available.
	 *
	 * @return whether or not to display previous observations
	 * @see #showPreviousObservationsProperty()
	 */
	public final boolean isShowPreviousObservations() {
		return mShowPreviousObservationsProperty == null ?
				mCoreTrackDisplayProperties.getShowPreviousObservations() :
				mShowPreviousObservationsProperty.get();
	}

	/**
	 * Sets whether to additionally show previous observations, if available.
	 *
	 * @param showPreviousObservations whether or not previous observations should be displayed
	 * @see #showPreviousObservationsProperty()
	 */
	public final void setShowPreviousObservations(final boolean showPreviousObservations) {
		if (mShowPreviousObservationsProperty == null) {
			mCoreTrackDisplayProperties.setShowPreviousObservations(showPreviousObservations);
		} else {
			mShowPreviousObservationsProperty.set(showPreviousObservations);
		}
	}

	/**
	 * Property determining whether a track line should be displayed.
	 *
	 * @return the property determining whether a track line should be displayed
	 */
	public final BooleanProperty showTrackLineProperty() {
		if (mShowTrackLineProperty == null) {
			// This follows the same lazy pattern. Changes to the property are forwarded to the
			// core object through invalidated.
			mShowTrackLineProperty = new SimpleBooleanProperty(isShowTrackLine()) {

				@Override
				protected void invalidated() {
					super.invalidated();
					boolean newValue = get();
					mCoreTrackDisplayProperties.setShowTrackLine(newValue);
				}
			};
		}
		return mShowTrackLineProperty;
	}

	/**
	 * Gets whether a track line should be displayed.
	 *
	 * @return true if showing a track line, false otherwise
	 * @see #showTrackLineProperty()
	 */
	public final boolean isShowTrackLine() {
		return mShowTrackLineProperty == null ?
				mCoreTrackDisplayProperties.getShowTrackLine() :
				mShowTrackLineProperty.get();
	}

	/**
	 * Sets whether a track line should be displayed.
	 *
	 * @param showTrackLine true if showing a track line, false otherwise
	 * @see #showTrackLineProperty()
	 */
	public final void setShowTrackLine(final boolean showTrackLine) {
		if (mShowTrackLineProperty == null) {
			mCoreTrackDisplayProperties.setShowTrackLine(showTrackLine);
		} else {
			mShowTrackLineProperty.set(showTrackLine);
		}
	}

	/**
	 * Property holding the renderer used for the track line.
	 *
	 * @return the property holding the renderer used for the track line
	 */
	public final ObjectProperty<Renderer> trackLineRendererProperty() {
		if (mTrackLineRendererProperty == null) {
			// The renderer instance is seeded from getTrackLineRenderer so the cached wrapper and
			// the property agree.
			mTrackLineRendererProperty = new SimpleObjectProperty<Renderer>(getTrackLineRenderer()) {

				@Override
				protected void invalidated() {
					super.invalidated();
					Renderer newValue = get();
					mCoreTrackDisplayProperties.setTrackLineRenderer(newValue != null ? newValue.getInternal() : null);
				}
			};
		}
		return mTrackLineRendererProperty;
	}

	/**
	 * Gets the renderer used for the track line.
	 *
	 * @return the renderer used for the track line
	 * @see #trackLineRendererProperty()
	 */
	public final Renderer getTrackLineRenderer() {
		if (mTrackLineRendererProperty == null) {
			// The core renderer is converted only once and reused while no property exists. A null
			// result is converted again on the next call.
			if (mTrackLineRenderer == null) {
				mTrackLineRenderer =
						CoreTypeConverterUtil.convertToPublic(mCoreTrackDisplayProperties.getTrackLineRenderer());
			}
			return mTrackLineRenderer;
		} else {
			return mTrackLineRendererProperty.get();
		}
	}

	/**
	 * Sets the renderer used for the track line.
	 *
	 * @param trackLineRenderer the renderer used for the track line
	 * @see #trackLineRendererProperty()
	 */
	public final void setTrackLineRenderer(final Renderer trackLineRenderer) {
		if (mTrackLineRendererProperty == null) {
			// The cache field and the core value are both updated so that later gets stay
			// consistent.
			mTrackLineRenderer = trackLineRenderer;
			mCoreTrackDisplayProperties
					.setTrackLineRenderer(trackLineRenderer != null ? trackLineRenderer.getInternal() : null);
		} else {
			mTrackLineRendererProperty.set(trackLineRenderer);
		}
	}

	public final CoreTrackDisplayProperties getInternal() {
		return mCoreTrackDisplayProperties;
	}

	public static TrackDisplayProperties createFromInternal(CoreTrackDisplayProperties coreTrackDisplayProperties) {
		// A null core object yields null. Each call otherwise creates a new wrapper, with no
		// cache.
		return coreTrackDisplayProperties != null ? new TrackDisplayProperties(coreTrackDisplayProperties) : null;
	}
}
