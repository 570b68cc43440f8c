package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;

/**
 * * Notification information for a fence Geotrigger.
 * *
 * * Notification information for a fence Geotrigger.
 * *
 * * When an active Geotrigger receives a notification, it includes an instance of this class
 * * containing the fence ID and type, geometry, and the originating feature as an element if available.
 * * 
 * * Use getFenceId() to determine what Geofence was triggered or use
 * * getFenceGeoElement() to retrieve the origin feature.
 * * 
 * * Use getFenceNotificationType() to determine if this notification is representative of having entered
 * * or exited the Geofence.
 * * 
 * * Use getFenceGeometry() to determine the geometry of this Geofence.
 */
public class CoreFenceGeotriggerNotificationInfo extends CoreGeotriggerNotificationInfo {

/**
 * Wraps a native notification-info handle and takes ownership of it; zero gives null.
 */
public static CoreFenceGeotriggerNotificationInfo createCoreFenceGeotriggerNotificationInfoFromHandle(long handle) {

    if (handle == 0L) {
        return null;
    }

    CoreFenceGeotriggerNotificationInfo result = new CoreFenceGeotriggerNotificationInfo();
    if (result.mHandle != 0L) {
        nativeDestroy(result.mHandle);
    }
    result.setHandle(handle);

    return result;
}

/**
 * Private: instances come only from native handles through the factory.
 */
private CoreFenceGeotriggerNotificationInfo() {
    super();
}

/**
 * * The element of the fence for the fence Geotrigger notification.
 */
public CoreElement getFenceGeoElement() {
    long hRet = nativeGetFenceGeoElement(getHandle());
    // May return null when the notification has no originating element, because a zero handle maps
    // to null.
    return CoreElement.createCoreElementFromHandle(hRet);
}


/**
 * * The geometry of the fence for the fence Geotrigger notification.
 */
public CoreGeometry getFenceGeometry() {
    long hRet = nativeGetFenceGeometry(getHandle());
    // Returns the subclass chosen by CoreGeometry.createFromHandle, or null for a zero handle.
    return CoreGeometry.createFromHandle(hRet);
}


/**
 * * Returns the fence ID for this fence Geotrigger notification. Depending on the geofence parameters, a geofence ID might not exist.
 */
public String getFenceId() {
    byte[] bRet = nativeGetFenceId(getHandle());
    try {
        // Null when native code returns no ID, which can happen depending on the fence parameters.
        return bRet == null ? null : new String(bRet, "UTF-8");
    } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
    }
}


/**
 * * The type of fence notification.
 */
public CoreFenceNotificationType getFenceNotificationType() {
    return CoreFenceNotificationType.fromValue(nativeGetFenceNotificationType(getHandle()));
}

private native static long nativeGetFenceGeoElement(long nativeHandle);

private native static long nativeGetFenceGeometry(long nativeHandle);

private native static byte[] nativeGetFenceId(long nativeHandle);

private native static int nativeGetFenceNotificationType(long nativeHandle);
}
