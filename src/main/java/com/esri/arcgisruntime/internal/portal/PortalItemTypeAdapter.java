package com.esri.arcgisruntime.internal.portal;

import com.a.a.v;
import com.a.a.w;
import com.a.a.x;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.lang.reflect.Type;

/**
 * Adapter to deserialize a PortalItem from JSON, associating it with the given portal.
 */
public final class PortalItemTypeAdapter implements w<PortalItem> {
	/**
	 * The portal given to every item this adapter builds; may be null.
	 */
	private final Portal mPortal;
	public PortalItemTypeAdapter(Portal portal) {
		mPortal = portal;
	}

	@Override
	public final PortalItem deserialize(x json, Type typeOfT, v context) {
		// The item is built from the element's JSON text and bound to mPortal.
		return PortalItem.fromJson(json.toString(), mPortal);
	}
}
