package com.esri.arcgisruntime.internal.jni;

/**
 * * A fence Geotrigger.
 * *
 * * This class represents a Geotrigger that can be used to watch for either entry
 * * into or exit from one or several Geofences.
 */
public class CoreFenceGeotrigger extends CoreGeotrigger {

/**
 * Wraps an existing native handle; zero gives null. Used when native code returns a geotrigger of
 * this concrete type.
 */
public static CoreFenceGeotrigger createCoreFenceGeotriggerFromHandle(long handle) {

    if (handle == 0L) {
        return null;
    }

    CoreFenceGeotrigger result = new CoreFenceGeotrigger();
    if (result.mHandle != 0L) {
        nativeDestroy(result.mHandle);
    }
    result.setHandle(handle);

    return result;
}

/**
 * Private so only the factory can build an instance without a handle; the handle is assigned right
 * after construction.
 */
private CoreFenceGeotrigger() {
    super();
}

/**
 * * Constructs a fence Geotrigger with the given feed, rule type, and set of geofence parameters 
 * *
 * * Constructs a fence Geotrigger with the given feed, rule type, and set of geofence parameters.
 */
public CoreFenceGeotrigger(CoreGeotriggerFeed feed, CoreFenceRuleType fenceRuleType, CoreFenceParameters geofenceParameters) {
    super();
    // Null feed or parameters are passed to native code as a zero handle. fenceRuleType must not
    // be null, since getValue() is called on it directly.
    setHandle(nativeCreateWithFeedAndRuleAndFence(
        feed != null ? feed.getHandle() : 0L,
        fenceRuleType.getValue(),
        geofenceParameters != null ? geofenceParameters.getHandle() : 0L
    ));
}

/**
 * * Constructs a fence Geotrigger with the given feed, rule type, fence, expression, and name.
 * *
 * * Constructs a fence Geotrigger with the given feed, rule type, fence, expression, and name.
 */
public CoreFenceGeotrigger(CoreGeotriggerFeed feed, CoreFenceRuleType fenceRuleType, CoreFenceParameters fenceParameters, CoreArcadeExpression messageExpression, String name) {
    super();
    // Message expression and fence parameters follow the same null-to-zero rule; the name string
    // is handed to native code as is, null included.
    setHandle(nativeCreateWithFeedRuleFenceMessageExpressionAndName(
        feed != null ? feed.getHandle() : 0L,
        fenceRuleType.getValue(),
        fenceParameters != null ? fenceParameters.getHandle() : 0L,
        messageExpression != null ? messageExpression.getHandle() : 0L,
        name
    ));
}

/**
 * * Defines the spatial relationship between geometries representing the feed and the fence,
 * * which determine the geofence enter or exit state when a notification is generated.
 * *
 * * Defines the spatial relationship between geometries representing the feed and the fence,
 * * which determine the geofence enter or exit state when a notification is generated.
 */
public CoreFenceEnterExitSpatialRelationship getEnterExitSpatialRelationship() {
    // Throws if native code reports a relationship code unknown to the Java enum.
    return CoreFenceEnterExitSpatialRelationship.fromValue(nativeGetEnterExitSpatialRelationship(getHandle()));
}

/**
 * * Represents the spatial relationship between the feed and the fence.
 * *
 * * Represents the spatial relationship between the feed and the fence.
 */
public void setEnterExitSpatialRelationship(CoreFenceEnterExitSpatialRelationship enterExitSpatialRelationship) {
// A null argument throws NullPointerException here, before any native call.
nativeSetEnterExitSpatialRelationship(getHandle(), 
    enterExitSpatialRelationship.getValue()
);
}

/**
 * * Returns how the feed to accuracy will be measured. 
 * *
 * * Returns how the feed to accuracy will be measured.
 */
public CoreFenceGeotriggerFeedAccuracyMode getFeedAccuracyMode() {
    return CoreFenceGeotriggerFeedAccuracyMode.fromValue(nativeGetFeedAccuracyMode(getHandle()));
}

/**
 * * Sets how the feed to accuracy will be measured.
 * *
 * * Sets how the feed to accuracy will be measured.
 */
public void setFeedAccuracyMode(CoreFenceGeotriggerFeedAccuracyMode feedAccuracyMode) {
nativeSetFeedAccuracyMode(getHandle(), 
    feedAccuracyMode.getValue()
);
}

/**
 * * Returns the fence parameters for the fence Geotrigger.
 * *
 * * Returns the fence parameters for the fence Geotrigger.
 */
public CoreFenceParameters getFenceParameters() {
    long hRet = nativeGetFenceParameters(getHandle());
    // Dispatches on the native object type, so the result is the matching subclass, or null for a
    // zero handle.
    return CoreFenceParameters.createFromHandle(hRet);
}


/**
 * * Returns the current rule type for the fence Geotrigger.
 * *
 * * Returns the current rule type for the fence Geotrigger.
 */
public CoreFenceRuleType getRuleType() {
    return CoreFenceRuleType.fromValue(nativeGetRuleType(getHandle()));
}

/**
 * * Sets the current rule type for the fence Geotrigger.
 * *
 * * Sets the current rule type for the fence Geotrigger.
 */
public void setRuleType(CoreFenceRuleType ruleType) {
// ruleType must not be null; the enum's int code is what native code stores.
nativeSetRuleType(getHandle(), 
    ruleType.getValue()
);
}

private native static long nativeCreateWithFeedAndRuleAndFence(long feed, int fenceRuleType, long geofenceParameters);

private native static long nativeCreateWithFeedRuleFenceMessageExpressionAndName(long feed, int fenceRuleType, long fenceParameters, long messageExpression, String name);

private native static int nativeGetEnterExitSpatialRelationship(long nativeHandle);

private native static int nativeGetFeedAccuracyMode(long nativeHandle);

private native static long nativeGetFenceParameters(long nativeHandle);

private native static int nativeGetRuleType(long nativeHandle);

private native static void nativeSetEnterExitSpatialRelationship(long nativeHandle, int enterExitSpatialRelationship);

private native static void nativeSetFeedAccuracyMode(long nativeHandle, int feedAccuracyMode);

private native static void nativeSetRuleType(long nativeHandle, int ruleType);
}
