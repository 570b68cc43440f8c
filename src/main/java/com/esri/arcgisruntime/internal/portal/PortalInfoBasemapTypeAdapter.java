package com.esri.arcgisruntime.internal.portal;

import com.a.a.v;
import com.a.a.w;
import com.a.a.x;
import com.esri.arcgisruntime.mapping.Basemap;

import java.lang.reflect.Type;

/**
 * Adapter to deserialize a basemap JSON Element into a valid Basemap object.
 */
public final class PortalInfoBasemapTypeAdapter implements w<Basemap> {

	/**
	 * Passes the element's JSON text to Basemap.fromJson rather than mapping fields.
	 */
	@Override
	public final Basemap deserialize(x json, Type typeOfT, v context) {
		return Basemap.fromJson(json.toString());
	}
}
