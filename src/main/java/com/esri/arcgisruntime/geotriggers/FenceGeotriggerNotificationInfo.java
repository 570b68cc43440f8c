package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreFenceGeotriggerNotificationInfo;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.mapping.GeoElement;

/**
 * Provides FenceGeotrigger notification information, such as the fence GeoElement and its geometry.
 *
 */
public class FenceGeotriggerNotificationInfo extends GeotriggerNotificationInfo {

	private final CoreFenceGeotriggerNotificationInfo mCoreFenceGeotriggerNotificationInfo;
	
	private GeoElement mFenceGeoElement;
	
	private Geometry mFenceGeometry;

	private FenceGeotriggerNotificationInfo(CoreFenceGeotriggerNotificationInfo coreFenceGeotriggerNotificationInfo) {
		// The base class keeps the same core object, so base getters and these getters read a
		// single notification.
		super(coreFenceGeotriggerNotificationInfo); // core object
		
		mCoreFenceGeotriggerNotificationInfo = coreFenceGeotriggerNotificationInfo;
	}

	/**
	 * Gets the GeoElement of the fence that caused the fence geotrigger to show a new notification, either through
	 * entering or exiting the geofence.
	 *
	 * @return the fence geo element
	 */
	public GeoElement getFenceGeoElement() {
				
		// The GeoElement is converted once and cached; it goes through the collection converter
		// and is cast to GeoElement.
		if(mFenceGeoElement == null){
			mFenceGeoElement = (GeoElement) CoreCollectionTypeConverterUtil.convertToPublic(mCoreFenceGeotriggerNotificationInfo.getFenceGeoElement());
		}
		
		return mFenceGeoElement;
	}

	/**
	 * Gets the fence Geometry that caused the Geotrigger to show a new notification.
	 *
	 * @return the fence geometry
	 */
	public Geometry getFenceGeometry() {
		
		if(mFenceGeometry == null){
			// Cached after the first non-null conversion, so repeated calls return the same
			// Geometry instance.
			mFenceGeometry = CoreTypeConverterUtil.convertToPublic(mCoreFenceGeotriggerNotificationInfo.getFenceGeometry());
		}
		
		return mFenceGeometry;
	}

	/**
	 * Gets the Fence Id that caused the Geotrigger to show a new notification.
	 *
	 * @return the fence id
	 */
	public String getFenceId() {
		// Not cached; every call reads the id from the core.
		return mCoreFenceGeotriggerNotificationInfo.getFenceId();
	}

	/**
	 * Gets the type used to determine whether this notification is for an entering or exiting geofence.
	 *
	 * @return the fence notification type
	 */
	public FenceNotificationType getFenceNotificationType() {
		return CoreTypeConverterUtil.convertToPublic(mCoreFenceGeotriggerNotificationInfo.getFenceNotificationType());
	}

	@Override
	public CoreFenceGeotriggerNotificationInfo getInternal() {
		return mCoreFenceGeotriggerNotificationInfo;
	}

	public static FenceGeotriggerNotificationInfo createFromInternal(CoreFenceGeotriggerNotificationInfo core) {
		return (core == null) ? null : new FenceGeotriggerNotificationInfo(core);
	}
}
