package com.esri.arcgisruntime.internal.portal;

import com.a.a.v;
import com.a.a.w;
import com.a.a.x;
import com.esri.arcgisruntime.geometry.Geometry;

import java.lang.reflect.Type;

/**
 * Adapter to deserialize the "defaultExtent" JSON Element into a valid Geometry object.
 */
public final class PortalInfoGeometryTypeAdapter implements w<Geometry> {

	/**
	 * The element is written back to JSON text and parsed by Geometry.fromJson.
	 */
	@Override
	public final Geometry deserialize(x json, Type typeOfT, v context) {
		return Geometry.fromJson(json.toString());
	}
}
