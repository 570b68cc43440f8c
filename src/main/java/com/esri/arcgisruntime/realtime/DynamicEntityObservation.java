package com.esri.arcgisruntime.realtime;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityObservation;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.view.MapView;

import java.util.Collections;
import java.util.Map;

import javafx.beans.property.ReadOnlyLongProperty;
import javafx.beans.property.ReadOnlyLongWrapper;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;

/**
 * An observation of a dynamic entity.
 */
public final class DynamicEntityObservation implements GeoElement {

	private final CoreDynamicEntityObservation mCoreDynamicEntityObservation;
	/**
	 * This is created lazily. Until then, the observation identifier is read straight from the
	 * core object on each call.
	 */
	private ReadOnlyLongWrapper					  mObservationIdProperty;

	private Map<String, Object>						  mAttributes;
	private Geometry                                     mGeometry;

	private ReadOnlyObjectWrapper<Geometry>              mGeometryProperty;
	private DynamicEntity								  mDynamicEntity;
	private ReadOnlyObjectWrapper<DynamicEntity>         mDynamicEntityProperty;

	private DynamicEntityObservation(CoreDynamicEntityObservation coreDynamicEntityObservation) {
		mCoreDynamicEntityObservation = coreDynamicEntityObservation;
	}

	/**
	 * The observation identifier of the dynamic entity observation.
	 * @return the observation identifier of the dynamic entity observation.
	 */
	public final ReadOnlyLongProperty observationIdProperty() {

		if (mObservationIdProperty == null) {
			mObservationIdProperty = new ReadOnlyLongWrapper(mCoreDynamicEntityObservation.getObservationId());

		}

		return mObservationIdProperty.getReadOnlyProperty();
	}

	/**
	 * Gets the observation identifier of the dynamic entity observation.
	 * @return the observation identifier of the dynamic entity observation.
	 */
	public final long getObservationId() {

		if (mObservationIdProperty != null) {
			return mObservationIdProperty.get();
		} else {
			return mCoreDynamicEntityObservation.getObservationId();
		}
	}

	// runtimecore methods

	public final CoreDynamicEntityObservation getInternal() {
		return mCoreDynamicEntityObservation;
	}

	public static DynamicEntityObservation createFromInternal(
			CoreDynamicEntityObservation coreDynamicEntityObservation) {
		if (coreDynamicEntityObservation == null) {
			return null;
		}

		return new DynamicEntityObservation(
				coreDynamicEntityObservation);
	}

	/**
	 * Gets the dynamic entity that contains this dynamic entity observation.
	 * @return the dynamic entity that contains this dynamic entity observation
	 */
	public final DynamicEntity dynamicEntity() {
		// Unlike the info wrappers, this is not cached: every call creates a new DynamicEntity
		// wrapper, or null if the core returns none.
		return DynamicEntity.createFromInternal(mCoreDynamicEntityObservation.getDynamicEntity());
	}

	/**
	 * Gets the custom attributes of this dynamic entity observation.
	 * @return the custom attributes of this dynamic entity observation.
	 */
	@Override
	public final Map<String, Object> getAttributes() {

		if (mAttributes == null) {
			// The attributes are built once and then reused. Callers get a read-only view, so put
			// or remove throws UnsupportedOperationException.
			mAttributes = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreDynamicEntityObservation.getAttributes()));
		}

		return mAttributes;
	}

	public final ReadOnlyObjectProperty<Geometry> geometryProperty() {

		if (mGeometryProperty == null) {
			// The property is seeded from the converted geometry. It is returned as the wrapper
			// itself, not its read-only view, unlike the other properties in these classes.
			mGeometryProperty = new ReadOnlyObjectWrapper<>(getGeometry());

		}

		return mGeometryProperty;
	}

	@Override
	public final Geometry getGeometry() {

		// The geometry is converted from the core object once and cached, and the property's value
		// takes over once the property exists.
		if (mGeometryProperty == null) {
			if (mGeometry == null) {
				mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreDynamicEntityObservation.getGeometry());
			}

			return mGeometry;

		} else {
			return mGeometryProperty.get();
		}
	}

	/**
	 * Changing the geometry of a dynamic entity observation is not supported;
	 * this always throws {@link UnsupportedOperationException}.
	 */
	@Override
	public final void setGeometry(Geometry value) {
		// Observations are read-only, so this always throws, whatever the argument.
		throw new UnsupportedOperationException(
				"Changing the geometry of a dynamic entity observation is not supported");
	}

	/**
	 * Calculates the Point at which the callout should be displayed based on
	 * the input default location.
	 *
	 * @param defaultLocation The default Point for the center of the callout
	 *   prior to adding the anchor
	 * @param mapView The MapView in which the callout will be displayed
	 * @return Point at which the Callout should be displayed
	 */
	@Override
	public final Point computeCalloutLocation(Point defaultLocation, MapView mapView) {
		// Null arguments are passed to the core object as null, not dereferenced, so either may be
		// omitted without a NullPointerException here.
		return CoreTypeConverterUtil.convertToPublic(
				mCoreDynamicEntityObservation.computeCalloutLocation(defaultLocation == null ? null : defaultLocation.getInternal(), mapView == null ? null : mapView.getInternal()));
	}

}
