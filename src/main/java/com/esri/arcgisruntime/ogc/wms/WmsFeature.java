/*
 * Wraps an internal WMS feature as a public GeoElement. Attributes and geometry are converted from
 * the internal feature on first request and cached; setGeometry writes through to the internal
 * feature and replaces the cached geometry so the two stay in step.
 */
package com.esri.arcgisruntime.ogc.wms;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreWMSFeature;
import com.esri.arcgisruntime.internal.util.AttributeMap;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.view.MapView;

import java.util.Map;

/**
 * A feature returned from a WMS. It implements GeoElement, giving access to its attributes, its geometry and a
 * callout location.
 */
public final class WmsFeature implements GeoElement {
	private final CoreWMSFeature mCoreWmsFeature;
	private AttributeMap mAttributeMap;
	private Geometry mGeometry;

	/**
	 * Each call wraps the internal feature in a new object, and a null internal feature gives
	 * null.
	 */
	public static WmsFeature createFromInternal(CoreWMSFeature internal) {
		return internal != null ? new WmsFeature(internal) : null;
	}

	private WmsFeature(CoreWMSFeature coreWmsFeature) {
		mCoreWmsFeature = coreWmsFeature;
	}

	@Override
	public final Map<String, Object> getAttributes() {
		if (mAttributeMap == null) {
			mAttributeMap = new AttributeMap(mCoreWmsFeature.getAttributes());
		}
		return mAttributeMap;
	}

	@Override
	public final Geometry getGeometry() {
		if (mGeometry == null) {
			mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreWmsFeature.getGeometry());
		}
		return mGeometry;
	}

	@Override
	public final void setGeometry(Geometry geometry) {
		// Setting null stores null internally and clears the cache, so the next getGeometry
		// converts again from the internal feature.
		mCoreWmsFeature.setGeometry(geometry == null ? null : geometry.getInternal());
		mGeometry = geometry;
	}

	@Override
	public final Point computeCalloutLocation(Point clickPoint, MapView mapView) {
		// A null click point or map view is passed on as null rather than rejected here.
		return CoreTypeConverterUtil.convertToPublic(mCoreWmsFeature.computeCalloutLocation(
				clickPoint == null ? null : clickPoint.getInternal(),
				mapView == null ? null : mapView.getInternal()));
	}

	public final CoreWMSFeature getInternal() {
		return mCoreWmsFeature;
	}
}
