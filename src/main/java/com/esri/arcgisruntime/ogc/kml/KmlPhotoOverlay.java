/*
 * Wraps a native photo-overlay node as a public KmlNode. createFromInternal hands the native
 * object to a weak-reference wrapper cache, which is built with a callback that creates the
 * wrapper when one is needed.
 */
package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreKMLPhotoOverlay;

/**
 * A KML node that represents the KML element <a href=
 * "https://developers.google.com/kml/documentation/kmlreference#photooverlay">
 * PhotoOverlay</a> type.
 */
public final class KmlPhotoOverlay extends KmlNode {

	private static final WeakRefWrapperCache.CreateWrapperCallback<CoreKMLPhotoOverlay, KmlPhotoOverlay> WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreKMLPhotoOverlay, KmlPhotoOverlay>(){
		@Override
		public KmlPhotoOverlay wrap(CoreKMLPhotoOverlay photoOverlay) {
			return new KmlPhotoOverlay(photoOverlay);
		}
	};

	private static final WeakRefWrapperCache<CoreKMLPhotoOverlay, KmlPhotoOverlay> WRAPPER_CACHE = new WeakRefWrapperCache<CoreKMLPhotoOverlay, KmlPhotoOverlay>(WRAPPER_CALLBACK);

	/**
	 * Package-private, so outside code gets instances through createFromInternal. The KmlNode
	 * constructor registers the icon and refresh-status callbacks on the native node.
	 */
	KmlPhotoOverlay(CoreKMLPhotoOverlay photoOverlay) {
		super(photoOverlay);
	}

	/**
	 * For internal use only.
	 */
	public static KmlPhotoOverlay createFromInternal(CoreKMLPhotoOverlay photoOverlay) {
		// A null native node returns null rather than reaching the cache.
		if (photoOverlay != null) {
			return WRAPPER_CACHE.getWrapper(photoOverlay);
		}
		return null;
	}

}
