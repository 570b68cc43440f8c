/*
 * Wraps a native geo view object, reached through the long handle in mHandle, as a Java object
 * whose methods each forward that handle to a matching static native method. Object results come
 * back as handles and are wrapped by the target type's factory, and Java objects passed in are
 * sent as their handles, with 0 standing for null. createFromHandle asks the native side for the
 * object type and builds a CoreMapView or CoreSceneView wrapper. Native code reports events by
 * calling the protected on* methods, which pass each event to a weakly held listener. dispose
 * removes every native callback registration first and then destroys the native object, at most
 * once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base wrapper for both view kinds; the subclasses are built from a handle by createFromHandle,
 * and every instance starts with a zero handle until setHandle stores one.
 */
public class CoreGeoView
{
    // Prevent multiple calls to dispose() from trying to free memory multiple times.
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Address of the native view as a long; 0 means no native object is attached, either before
     * setHandle runs or after dispose has cleared it.
     */
    protected long mHandle;

    static
    {
        // Ensure the runtime environment is fully initialized before calling any native methods.
        ArcGISRuntimeEnvironment.initialize();
    }

    // Polymorphic object creation from handle
    public static CoreGeoView createFromHandle(long handle)
    {
        // Stays null when handle is 0, so a zero handle yields null rather than an exception or an
        // empty wrapper.
        CoreGeoView h = null;

        if (handle != 0)
        {
            // The native side reports the concrete kind of view as an int, and
            // CoreGeoViewType.fromValue turns it into the enum that picks the subclass wrapper
            // below.
            CoreGeoViewType coreGeoViewType = CoreGeoViewType.fromValue(CoreGeoView.nativeGetObjectType(handle));

            // For example, a handle whose native type maps to SCENEVIEW is wrapped by
            // CoreSceneView.createCoreSceneViewFromHandle, so callers get a CoreSceneView typed as
            // CoreGeoView.
            switch (coreGeoViewType)
            {
                case MAPVIEW:
                    h = CoreMapView.createCoreMapViewFromHandle(handle);
                    break;
                case SCENEVIEW:
                    h = CoreSceneView.createCoreSceneViewFromHandle(handle);
                    break;
                // Any type other than the two view kinds has no Java wrapper here, so the call
                // fails with UnsupportedOperationException naming the type instead of returning an
                // object of the wrong class.
                default:
                    // Can't create a class from handle of this kind.
                    throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " +
                            coreGeoViewType.toString());
            }
        }

        return h;
    }

    /**
     * Wraps the handle in a plain CoreGeoView without asking for its native type, unlike
     * createFromHandle; a zero handle again gives null.
     */
    public static CoreGeoView createCoreGeoViewFromHandle(long handle)
    {
        CoreGeoView h = null;

        if (handle != 0)
        {
            h = new CoreGeoView();
            if (h.mHandle != 0)
                nativeDestroy(h.mHandle);
            // The new wrapper now refers to the given native object, and a later dispose on it
            // will destroy that object.
            h.setHandle(handle);
        }

        return h;
    }

    /**
     * Protected so that instances come only from the static factories or from subclasses; mHandle
     * stays 0 here.
     */
    protected CoreGeoView()
    {

    }

    /**
     * Each event kind keeps two fields: a native registration id, which is non-zero only while a
     * native callback is registered, and the listener that receives the event. The matching
     * dispose method checks the id before removing the registration.
     */
    private long mDrawRequestedCallbackHandle;
    /**
     * The listener is held weakly, so registering it does not keep it alive; once it has been
     * garbage collected, the matching on* method finds null and drops the event.
     */
    private WeakReference<CoreDrawRequestedCallbackListener> mDrawRequestedCallbackListener;

    private long mNavigationChangedCallbackHandle;
    private WeakReference<CoreNavigationChangedCallbackListener> mNavigationChangedCallbackListener;

    private long mSpatialReferenceChangedCallbackHandle;
    private WeakReference<CoreSpatialReferenceChangedCallbackListener> mSpatialReferenceChangedCallbackListener;

    private long mViewpointChangedCallbackHandle;
    private WeakReference<CoreViewpointChangedCallbackListener> mViewpointChangedCallbackListener;

    private long mDrawStatusChangedCallbackHandle;
    private WeakReference<CoreDrawStatusChangedCallbackListener> mDrawStatusChangedCallbackListener;

    private long mLayerViewStateChangedCallbackHandle;
    private WeakReference<CoreLayerViewStateChangedCallbackListener> mLayerViewStateChangedCallbackListener;

    private long mTimeExtentChangedCallbackHandle;
    private WeakReference<CoreTimeExtentChangedCallbackListener> mTimeExtentChangedCallbackListener;

    private long mAttributionChangedCallbackHandle;
    private WeakReference<CoreAttributionChangedCallbackListener> mAttributionChangedCallbackListener;

    // Gets the handle to the native object that implements this interface.
    public long getHandle()
    {
        return mHandle;
    }

    // Gets the current credits display text
    public String getAttributionText()
    {
        String str = null;
        // The native side returns the text as UTF-8 bytes; a null array means there is no text,
        // and the method then returns null rather than an empty string.
        byte[] stringBytes = nativeGetAttributionText(getHandle());

        if (stringBytes != null)
        {
            try
            {
                // UTF-8 is a charset that every Java platform must support, so decoding by this
                // name succeeds in practice and the catch below exists only because the String
                // constructor declares the checked exception.
                str = new String(stringBytes, "UTF-8");
            }
            catch (UnsupportedEncodingException ex)
            {
                // Turns the checked exception into the runtime's own unchecked exception with the
                // common user-defined failure code and the original exception as cause, so callers
                // of this method need no try block.
                throw new ArcGISRuntimeException(
                        CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, ex);
            }
        }

        return str;
    }
    private static native byte[] nativeGetAttributionText(long handle);

    // Gets the current draw status
    public CoreDrawStatus getDrawStatus()
    {
        // The native int is mapped to the CoreDrawStatus enum; the mapping and what happens for an
        // unknown value both depend on CoreDrawStatus.fromValue.
        return CoreDrawStatus.fromValue(nativeGetDrawStatus(getHandle()));
    }
    private static native int nativeGetDrawStatus(long handle);

    // Gets the current graphics overlays
    public CoreVector getGraphicsOverlays()
    {
        // Each call wraps the handle the native side returns in a CoreVector; a zero handle gives
        // whatever that factory returns for zero.
        return CoreVector.createCoreVectorFromHandle(CoreGeoView.nativeGetGraphicsOverlays(getHandle()));
    }
    private static native long nativeGetGraphicsOverlays(long handle);

    // Sets the graphics overlays
    public void setGraphicsOverlays(CoreVector representing)
    {
        // A null vector is sent as handle 0, which the native side receives as the absence of a
        // value; the same null-to-0 rule holds for every object argument in this class.
        CoreGeoView.nativeSetGraphicsOverlays(getHandle(), (representing != null) ? representing.getHandle() : 0);
    }
    private static native void nativeSetGraphicsOverlays(long handle, long representing);

    // Gets the height of the view in pixels
    public int getHeight()
    {
        // Height and width come from the native view at each call, so they reflect the last resize
        // rather than a cached value.
        return nativeGetHeight(getHandle());
    }
    private static native int nativeGetHeight(long handle);

    // Gets visibility of attribution text
    public boolean getIsAttributionTextVisible()
    {
        return nativeGetIsAttributionTextVisible(getHandle());
    }
    private static native boolean nativeGetIsAttributionTextVisible(long handle);

    // Sets visibility of attribution text
    public void setIsAttributionTextVisible(boolean representing)
    {
        nativeSetIsAttributionTextVisible(getHandle(), representing);
    }
    private static native void nativeSetIsAttributionTextVisible(long handle, boolean representing);

    // Gets the most recently set user interaction mode
    public boolean getIsInteracting()
    {
        return nativeGetIsInteracting(getHandle());
    }
    private static native boolean nativeGetIsInteracting(long handle);

    // Sets the user interaction mode
    public void setIsInteracting(boolean representing)
    {
        nativeSetIsInteracting(getHandle(), representing);
    }
    private static native void nativeSetIsInteracting(long handle, boolean representing);

    // Gets whether the view is navigating
    public boolean getIsNavigating()
    {
        return nativeGetIsNavigating(getHandle());
    }
    private static native boolean nativeGetIsNavigating(long handle);
    // Gets whether the view displays a wrappable space or not
    public boolean getIsWrapAroundEnabled()
    {
        return nativeGetIsWrapAroundEnabled(getHandle());
    }
    private static native boolean nativeGetIsWrapAroundEnabled(long handle);

    // Gets the labeling properties
    public CoreViewLabelProperties getLabeling()
    {
        // Labeling properties are read back as a new wrapper around the native handle, so changes
        // made to that wrapper work on the native object it refers to.
        return CoreViewLabelProperties.createCoreViewLabelPropertiesFromHandle(CoreGeoView.nativeGetLabeling(getHandle()));
    }
    private static native long nativeGetLabeling(long handle);

    // Sets labeling options
    public void setLabeling(CoreViewLabelProperties options)
    {
        CoreGeoView.nativeSetLabeling(getHandle(), (options != null) ? options.getHandle() : 0);
    }
    private static native void nativeSetLabeling(long handle, long options);

    // Gets a value representing the specific type of the GeoView
    public CoreGeoViewType getObjectType()
    {
        // Uses the same native type query as createFromHandle, but against this object's own
        // handle.
        return CoreGeoViewType.fromValue(nativeGetObjectType(getHandle()));
    }

    private static native int nativeGetObjectType(long handle);

    // Gets the current selection properties
    public CoreSelectionProperties getSelectionProperties()
    {
        // Returns a wrapper built from the native selection properties handle;
        // setSelectionProperties below passes a wrapper's handle back the other way.
        return CoreSelectionProperties.createCoreSelectionPropertiesFromHandle(CoreGeoView.nativeGetSelectionProperties(getHandle()));
    }
    private static native long nativeGetSelectionProperties(long handle);

    // Sets the selection properties
    public void setSelectionProperties(CoreSelectionProperties representing)
    {
        CoreGeoView.nativeSetSelectionProperties(getHandle(), (representing != null) ? representing.getHandle() : 0);
    }
    private static native void nativeSetSelectionProperties(long handle, long representing);

    // Gets the current sketch overlay
    public CoreGraphicsOverlay getSketchOverlay()
    {
        // The sketch overlay is a graphics overlay, so it is wrapped with the CoreGraphicsOverlay
        // factory.
        return CoreGraphicsOverlay.createCoreGraphicsOverlayFromHandle(CoreGeoView.nativeGetSketchOverlay(getHandle()));
    }
    private static native long nativeGetSketchOverlay(long handle);

    // Sets the current sketch overlay
    public void setSketchOverlay(CoreGraphicsOverlay runtimeObject)
    {
        CoreGeoView.nativeSetSketchOverlay(getHandle(), (runtimeObject != null) ? runtimeObject.getHandle() : 0);
    }
    private static native void nativeSetSketchOverlay(long handle, long runtimeObject);

    // Gets the SpatialReference of the current view
    public CoreSpatialReference getSpatialReference()
    {
        // The spatial reference is read back as a handle and wrapped with the CoreSpatialReference
        // factory, the same way as the other object getters.
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
    }

    private static native long nativeGetSpatialReference(long handle);

    // Gets the current time extent for the view.
    public CoreTimeExtent getTimeExtent()
    {
        return CoreTimeExtent.createCoreTimeExtentFromHandle(CoreGeoView.nativeGetTimeExtent(getHandle()));
    }
    private static native long nativeGetTimeExtent(long handle);

    // Sets the time extent of the view.
    public void setTimeExtent(CoreTimeExtent value)
    {
        CoreGeoView.nativeSetTimeExtent(getHandle(), (value != null) ? value.getHandle() : 0);
    }
    private static native void nativeSetTimeExtent(long handle, long value);

    // Gets the width of the view in pixels
    public int getWidth()
    {
        return nativeGetWidth(getHandle());
    }
    private static native int nativeGetWidth(long handle);

    // Request that a draw event be initiated.
    public void draw(CoreDevice cgDevice)
    {
        // The device argument is optional at this layer: a null device is sent as handle 0.
        nativeDraw(getHandle(), (cgDevice != null) ? cgDevice.getHandle() : 0);
    }
    private static native void nativeDraw(long handle, long cgDevice);

    // Exports an image of the content of the view
    public CoreTask exportImageAsync()
    {
        // Starts the export natively and returns at once with a CoreTask wrapping the native task
        // handle; the image is obtained through that task, not from this call.
        return CoreTask.createCoreTaskFromHandle(nativeExportImageAsync(getHandle()));
    }
    private static native long nativeExportImageAsync(long handle);

    // Cancels any geometry interaction that occurred using geometryEditorInteraction methods
    public void geometryEditorInteractionCancel()
    {
        nativeGeometryEditorInteractionCancel(getHandle());
    }
    private static native void nativeGeometryEditorInteractionCancel(long handle);

    // Ends geometry edit
    public void geometryEditorInteractionDragEnd(double[] screenPoint)
    {
        // The screen point arrays in the geometry editor methods go to native code as they are,
        // with no length check on the Java side.
        nativeGeometryEditorInteractionDragEnd(getHandle(), screenPoint);
    }
    private static native void nativeGeometryEditorInteractionDragEnd(long handle, double[] screenPoint);

    // Moves to next point of geometry edit
    public void geometryEditorInteractionDragMove(double[] screenPoint)
    {
        nativeGeometryEditorInteractionDragMove(getHandle(), screenPoint);
    }
    private static native void nativeGeometryEditorInteractionDragMove(long handle, double[] screenPoint);

    // Starts geometry edit
    public boolean geometryEditorInteractionDragStart(double[] screenPoint, CoreInteractionDeviceType device)
    {
        // The device type is read with getValue before the native call, so a null device throws
        // NullPointerException in Java; the same holds for every enum argument in this class.
        return nativeGeometryEditorInteractionDragStart(getHandle(), screenPoint, device.getValue());
    }
    private static native boolean nativeGeometryEditorInteractionDragStart(long handle, double[] screenPoint, int device);

    // LongPress at screen point
    public boolean geometryEditorInteractionLongPress(double[] screenPoint, CoreInteractionDeviceType device)
    {
        return nativeGeometryEditorInteractionLongPress(getHandle(), screenPoint, device.getValue());
    }
    private static native boolean nativeGeometryEditorInteractionLongPress(long handle, double[] screenPoint, int device);

    // Handles mouse exiting the screen
    public void geometryEditorInteractionMouseExit()
    {
        nativeGeometryEditorInteractionMouseExit(getHandle());
    }
    private static native void nativeGeometryEditorInteractionMouseExit(long handle);

    // Mouse hover at screen point
    public void geometryEditorInteractionMouseMove(double[] screenPoint, CoreInteractionDeviceType device)
    {
        nativeGeometryEditorInteractionMouseMove(getHandle(), screenPoint, device.getValue());
    }
    private static native void nativeGeometryEditorInteractionMouseMove(long handle, double[] screenPoint, int device);

    // Tap (click) at screen point
    public boolean geometryEditorInteractionTap(double[] screenPoint, CoreInteractionDeviceType device)
    {
        // Like drag start and long press, tap returns the native boolean result to the caller.
        return nativeGeometryEditorInteractionTap(getHandle(), screenPoint, device.getValue());
    }
    private static native boolean nativeGeometryEditorInteractionTap(long handle, double[] screenPoint, int device);

    // Gets the current viewpoint
    public CoreViewpoint getCurrentViewpoint(CoreViewpointType type)
    {
        // The requested viewpoint type selects which kind of viewpoint the native side builds; the
        // result is wrapped as a new CoreViewpoint.
        return CoreViewpoint.createCoreViewpointFromHandle(CoreGeoView.nativeGetCurrentViewpoint(getHandle(), type.getValue()));
    }
    private static native long nativeGetCurrentViewpoint(long handle, int type);

    // Gets the layer view state for the layer
    public CoreLayerViewState getLayerViewState(CoreLayer layer)
    {
        // Looks up the view state of one layer in this view; a null layer is sent as handle 0.
        return CoreLayerViewState.createCoreLayerViewStateFromHandle(CoreGeoView.nativeGetLayerViewState(getHandle(), (layer != null) ? layer.getHandle() : 0));
    }
    private static native long nativeGetLayerViewState(long handle, long layer);

    // Checks whether the view has a valid size
    public void hasValidSize()
    {
        // Forwards to the native check; this method returns nothing to the caller.
        nativeHasValidSize(getHandle());
    }
    private static native void nativeHasValidSize(long handle);

    // Identify graphics asynchronous call
    public CoreTask identifyGraphicsOverlay(CoreGraphicsOverlay graphicsOverlay, double[] screen, double tolerance, boolean returnPopupsOnly)
    {
        // The identify methods do not wait for results: each one returns a CoreTask that wraps the
        // native task handle, built from the screen position, tolerance and popup flag.
        return CoreTask.createCoreTaskFromHandle(CoreGeoView.nativeIdentifyGraphicsOverlay(getHandle(), (graphicsOverlay != null) ? graphicsOverlay.getHandle() : 0, screen, tolerance, returnPopupsOnly));
    }
    private static native long nativeIdentifyGraphicsOverlay(long handle, long graphicsOverlay, double[] screen, double tolerance, boolean returnPopupsOnly);

    // Identify graphics asynchronous call
    public CoreTask identifyGraphicsOverlayWithMaxResults(CoreGraphicsOverlay graphicsOverlay, double[] screen, double tolerance, boolean returnPopupsOnly, int maximumResults)
    {
        // Same as identifyGraphicsOverlay, with maximumResults passed unchanged to the native side
        // as an extra limit.
        return CoreTask.createCoreTaskFromHandle(CoreGeoView.nativeIdentifyGraphicsOverlayWithMaxResults(getHandle(), (graphicsOverlay != null) ? graphicsOverlay.getHandle() : 0, screen, tolerance, returnPopupsOnly, maximumResults));
    }
    private static native long nativeIdentifyGraphicsOverlayWithMaxResults(long handle, long graphicsOverlay, double[] screen, double tolerance, boolean returnPopupsOnly, int maximumResults);

    // Identify graphics asynchronous call
    public CoreTask identifyGraphicsOverlays(double[] screen, double tolerance, boolean returnPopupsOnly)
    {
        // Covers all graphics overlays of the view instead of one, so no overlay handle is passed.
        return CoreTask.createCoreTaskFromHandle(CoreGeoView.nativeIdentifyGraphicsOverlays(getHandle(), screen, tolerance, returnPopupsOnly));
    }
    private static native long nativeIdentifyGraphicsOverlays(long handle, double[] screen, double tolerance, boolean returnPopupsOnly);

    // Identify graphics asynchronous call
    public CoreTask identifyGraphicsOverlaysWithMaxResults(double[] screen, double tolerance, boolean returnPopupsOnly, int maximumResults)
    {
        return CoreTask.createCoreTaskFromHandle(CoreGeoView.nativeIdentifyGraphicsOverlaysWithMaxResults(getHandle(), screen, tolerance, returnPopupsOnly, maximumResults));
    }
    private static native long nativeIdentifyGraphicsOverlaysWithMaxResults(long handle, double[] screen, double tolerance, boolean returnPopupsOnly, int maximumResults);

    // Identify Layer asynchronous call
    public CoreTask identifyLayer(CoreLayer layer, double[] screen, double tolerance, boolean returnPopupsOnly)
    {
        // Identifies features of one layer; the variants without a layer argument cover all
        // layers.
        return CoreTask.createCoreTaskFromHandle(CoreGeoView.nativeIdentifyLayer(getHandle(), (layer != null) ? layer.getHandle() : 0, screen, tolerance, returnPopupsOnly));
    }
    private static native long nativeIdentifyLayer(long handle, long layer, double[] screen, double tolerance, boolean returnPopupsOnly);

    // Identify Layer asynchronous call
    public CoreTask identifyLayerWithMaxResults(CoreLayer layer, double[] screen, double tolerance, boolean returnPopupsOnly, int maximumResults)
    {
        return CoreTask.createCoreTaskFromHandle(CoreGeoView.nativeIdentifyLayerWithMaxResults(getHandle(), (layer != null) ? layer.getHandle() : 0, screen, tolerance, returnPopupsOnly, maximumResults));
    }
    private static native long nativeIdentifyLayerWithMaxResults(long handle, long layer, double[] screen, double tolerance, boolean returnPopupsOnly, int maximumResults);

    // Identify Layers asynchronous call
    public CoreTask identifyLayers(double[] screen, double tolerance, boolean returnPopupsOnly)
    {
        return CoreTask.createCoreTaskFromHandle(CoreGeoView.nativeIdentifyLayers(getHandle(), screen, tolerance, returnPopupsOnly));
    }
    private static native long nativeIdentifyLayers(long handle, double[] screen, double tolerance, boolean returnPopupsOnly);

    // Identify Layers asynchronous call
    public CoreTask identifyLayersWithMaxResults(double[] screen, double tolerance, boolean returnPopupsOnly, int maximumResults)
    {
        return CoreTask.createCoreTaskFromHandle(CoreGeoView.nativeIdentifyLayersWithMaxResults(getHandle(), screen, tolerance, returnPopupsOnly, maximumResults));
    }
    private static native long nativeIdentifyLayersWithMaxResults(long handle, double[] screen, double tolerance, boolean returnPopupsOnly, int maximumResults);

    // Zooms the view in around the screen point with animation
    public void interactionZoomInAnimated(double[] screenPoint, double timeMilliseconds)
    {
        // The screen point is the zoom center and the time value the animation length, both passed
        // to native code as they are.
        nativeInteractionZoomInAnimated(getHandle(), screenPoint, timeMilliseconds);
    }
    private static native void nativeInteractionZoomInAnimated(long handle, double[] screenPoint, double timeMilliseconds);

    // Zooms the view out around the screen point with animation
    public void interactionZoomOutAnimated(double[] screenPoint, double timeMilliseconds)
    {
        nativeInteractionZoomOutAnimated(getHandle(), screenPoint, timeMilliseconds);
    }
    private static native void nativeInteractionZoomOutAnimated(long handle, double[] screenPoint, double timeMilliseconds);

    // Returns true if the View is paused
    public boolean isPaused()
    {
        // Reports the native pause state set by pause and resume.
        return nativeIsPaused(getHandle());
    }
    private static native boolean nativeIsPaused(long handle);

    // Invoked by native code after an attribution changed event occurs.
    protected void onAttributionChanged()
    {
        // The listener is null if no callback was set, if it was cleared, or if the weak reference
        // has been collected; in each case the event is dropped.
        CoreAttributionChangedCallbackListener l = mAttributionChangedCallbackListener != null ? mAttributionChangedCallbackListener.get() : null;

        if (l != null)
            l.attributionChanged();
    }

    // Invoked by native code after a draw requested event occurs.
    protected void onDrawRequested()
    {
        CoreDrawRequestedCallbackListener l = mDrawRequestedCallbackListener != null ? mDrawRequestedCallbackListener.get() : null;

        if (l != null)
            l.drawRequested();
    }

    // Invoked by native code after a draw status changed event occurs.
    protected void onDrawStatusChanged(int status)
    {
        CoreDrawStatusChangedCallbackListener l = mDrawStatusChangedCallbackListener != null ? mDrawStatusChangedCallbackListener.get() : null;

        // Native code sends the status as an int, and this turns it into the enum before the
        // listener sees it.
        if (l != null)
            l.drawStatusChanged(CoreDrawStatus.fromValue(status));
    }

    // Invoked by native code after a layer viewstate changed event occurs.
    protected void onLayerViewStateChanged(long layerHandle, long viewHandle)
    {
        // Both wrappers are built before the listener check because the native side hands over the
        // two handles with the call, and someone must take charge of them either way.
        CoreLayer layer = CoreLayer.createFromHandle(layerHandle);
        CoreLayerViewState viewstate = CoreLayerViewState.createCoreLayerViewStateFromHandle(viewHandle);
        CoreLayerViewStateChangedCallbackListener l = mLayerViewStateChangedCallbackListener != null ? mLayerViewStateChangedCallbackListener.get() : null;

        // When a listener exists, the layer and view state wrappers pass to it, and releasing them
        // is left to the listener.
        if (l != null)
            l.layerViewStateChanged(layer, viewstate);
        else
        {
            // With no listener, the wrappers are disposed here so the native objects they hold are
            // released and not left with no Java owner.
            if (layer != null)
                layer.dispose();

            if (viewstate != null)
                viewstate.dispose();
        }
    }

    // Invoked by native code after a navigation changed event occurs.
    protected void onNavigationChanged(boolean isNavigating)
    {
        CoreNavigationChangedCallbackListener l = mNavigationChangedCallbackListener != null ? mNavigationChangedCallbackListener.get() : null;

        if (l != null)
            l.navigationChanged(isNavigating);
    }

    // Invoked by native code after a spatial reference changed event occurs.
    protected void onSpatialReferenceChanged()
    {
        CoreSpatialReferenceChangedCallbackListener l = mSpatialReferenceChangedCallbackListener != null ? mSpatialReferenceChangedCallbackListener.get() : null;

        if (l != null)
            l.spatialReferenceChanged();
    }

    // Invoked by native code after a time extent changed event occurs.
    protected void onTimeExtentChanged()
    {
        CoreTimeExtentChangedCallbackListener l = mTimeExtentChangedCallbackListener != null ? mTimeExtentChangedCallbackListener.get() : null;

        if (l != null)
            l.timeExtentChanged();
    }

    // Invoked by native code after a view point changed event occurs.
    protected void onViewpointChanged()
    {
        CoreViewpointChangedCallbackListener l = mViewpointChangedCallbackListener != null ? mViewpointChangedCallbackListener.get() : null;

        if (l != null)
            l.viewpointChanged();
    }
    // Pauses the View
    public void pause(CoreDevice cgDevice, CoreGraphicsHardwareResources resources)
    {
        // A null device is sent as 0, but the resources enum is read directly, so a null value
        // there throws NullPointerException.
        CoreGeoView.nativePause(getHandle(), (cgDevice != null) ? cgDevice.getHandle() : 0, resources.getValue());
    }
    private static native void nativePause(long handle, long cgDevice, int resources);

    // Pulse the View
    public void pulse()
    {
        // One pulse call is forwarded per invocation; setPulseRate sets the rate the native side
        // wants between pulses.
        nativePulse(getHandle());
    }
    private static native void nativePulse(long handle);

    // Resize the screen canvas
    public void resize(int width, int height)
    {
        // Width and height are passed as they are; getWidth and getHeight report the native view
        // size afterward.
        nativeResize(getHandle(), width, height);
    }
    private static native void nativeResize(long handle, int width, int height);
    // Resumes the View
    public void resume(CoreDevice cgDevice)
    {
        // Pairs with pause; the device handle, or 0 for null, goes to the native resume.
        CoreGeoView.nativeResume(getHandle(), (cgDevice != null) ? cgDevice.getHandle() : 0);
    }
    private static native void nativeResume(long handle, long cgDevice);

    // Sets the callback function to be called when geo view's attribution changes
    public void setAttributionChangedCallback(CoreAttributionChangedCallbackListener listener)
    {
        // Any earlier registration is removed first, so at most one native callback of this kind
        // exists, and passing null just clears it.
        disposeAttributionChangedCallback();

        if (listener != null)
        {
            // The listener is stored before native registration, so that onAttributionChanged can
            // find it as soon as native code starts calling back.
            mAttributionChangedCallbackListener = new WeakReference<CoreAttributionChangedCallbackListener>(listener);
            // The native side receives this object, whose on* method it calls for each event, and
            // returns a registration id that is kept for later removal.
            mAttributionChangedCallbackHandle = nativeSetAttributionChangedCallback(mHandle, this);
        }
    }
    private static native long nativeSetAttributionChangedCallback(long handle, Object javaObj);

    // Nullify proxy callback handler
    private static native void nativeDestroyGeoViewAttributionChangedCallback(long handle, long nativeCallbackID);

    // Tries to set a bookmark async call
    public CoreTask setBookmarkAsync(CoreBookmark bookmark)
    {
        // A null bookmark is sent as handle 0; the result of applying it comes through the
        // returned task.
        return CoreTask.createCoreTaskFromHandle(CoreGeoView.nativeSetBookmarkAsync(getHandle(), (bookmark != null) ? bookmark.getHandle() : 0));
    }
    private static native long nativeSetBookmarkAsync(long handle, long bookmark);

    // Sets the callback function to be called when geo view draw requests change
    public void setDrawRequestedCallback(CoreDrawRequestedCallbackListener listener)
    {
        // Same replace pattern as the attribution callback: remove the old registration, then
        // register the new listener only if it is non-null.
        disposeDrawRequestedCallback();

        if (listener != null)
        {
            mDrawRequestedCallbackListener = new WeakReference<CoreDrawRequestedCallbackListener>(listener);
            // Native draw requests will then reach onDrawRequested on this object.
            mDrawRequestedCallbackHandle = nativeSetDrawRequestedCallback(mHandle, this);
        }
    }
    private static native long nativeSetDrawRequestedCallback(long handle, Object javaObj);

    // Nullify proxy callback handler
    private static native void nativeDestroyGeoViewDrawRequestedCallback(long handle, long nativeCallbackID);

    // Sets the callback function to be called when geo view draw status changes
    public void setDrawStatusChangedCallback(CoreDrawStatusChangedCallbackListener listener)
    {
        disposeDrawStatusChangedCallback();

        if (listener != null)
        {
            mDrawStatusChangedCallbackListener = new WeakReference<CoreDrawStatusChangedCallbackListener>(listener);
            // The stored id lets disposeDrawStatusChangedCallback remove exactly this registration
            // later.
            mDrawStatusChangedCallbackHandle = nativeSetDrawStatusChangedCallback(mHandle, this);
        }
    }
    private static native long nativeSetDrawStatusChangedCallback(long handle, Object javaObj);

    // Nullify proxy callback handler
    private static native void nativeDestroyGeoViewDrawStatusChangedCallback(long handle, long nativeCallbackID);

    // Set callback that layer viewstate has changed
    public void setLayerViewStateChangedCallback(CoreLayerViewStateChangedCallbackListener listener)
    {
        disposeLayerViewStateChangedCallback();

        if (listener != null)
        {
            mLayerViewStateChangedCallbackListener = new WeakReference<CoreLayerViewStateChangedCallbackListener>(listener);
            // After this, native code calls onLayerViewStateChanged, which takes charge of the
            // layer and view state handles it is given.
            mLayerViewStateChangedCallbackHandle = nativeSetLayerViewStateChangedCallback(mHandle, this);
        }
    }
    private static native long nativeSetLayerViewStateChangedCallback(long handle, Object javaObj);

    // Nullify proxy callback handler
    private static native void nativeDestroyGeoViewLayerViewStateChangedCallback(long handle, long nativeCallbackID);

    // Sets the callback function to be called when geo view's navigation flag changes
    public void setNavigationChangedCallback(CoreNavigationChangedCallbackListener listener)
    {
        disposeNavigationChangedCallback();

        if (listener != null)
        {
            mNavigationChangedCallbackListener = new WeakReference<CoreNavigationChangedCallbackListener>(listener);
            // Events will arrive at onNavigationChanged with the native navigating flag.
            mNavigationChangedCallbackHandle = nativeSetNavigationChangedCallback(mHandle, this);
        }
    }
    private static native long nativeSetNavigationChangedCallback(long handle, Object javaObj);

    // Nullify proxy callback handler
    private static native void nativeDestroyGeoViewNavigationChangedCallback(long handle, long nativeCallbackID);

    // Set the desired Pulse rate
    public void setPulseRate(long uPadMsDesiredPulseRate)
    {
        // The desired rate is passed unchanged as a long to the native side.
        nativeSetPulseRate(getHandle(), uPadMsDesiredPulseRate);
    }
    private static native void nativeSetPulseRate(long handle, long uPadMsDesiredPulseRate);

    // Set Device Screen Scale
    public void setScreenScale(float screenScale)
    {
        // The scale factor is passed to the native side as a float, with no range check here.
        nativeSetScreenScale(getHandle(), screenScale);
    }
    private static native void nativeSetScreenScale(long handle, float screenScale);

    // Sets the callback function to be called when geo view's spatial reference changes
    public void setSpatialReferenceChangedCallback(CoreSpatialReferenceChangedCallbackListener listener)
    {
        disposeSpatialReferenceChangedCallback();

        if (listener != null)
        {
            mSpatialReferenceChangedCallbackListener = new WeakReference<CoreSpatialReferenceChangedCallbackListener>(listener);
            // Spatial reference changes will then call onSpatialReferenceChanged on this object.
            mSpatialReferenceChangedCallbackHandle = nativeSetSpatialReferenceChangedCallback(mHandle, this);
        }
    }
    private static native long nativeSetSpatialReferenceChangedCallback(long handle, Object javaObj);

    // Nullify proxy callback handler
    private static native void nativeDestroyGeoViewSpatialReferenceChangedCallback(long handle, long nativeCallbackID);

    // Sets the callback function to be called when geo view's time extent changes
    public void setTimeExtentChangedCallback(CoreTimeExtentChangedCallbackListener listener)
    {
        disposeTimeExtentChangedCallback();

        if (listener != null)
        {
            mTimeExtentChangedCallbackListener = new WeakReference<CoreTimeExtentChangedCallbackListener>(listener);
            // Time extent events then reach onTimeExtentChanged, which tells the listener without
            // passing the new extent; the listener can read it with getTimeExtent.
            mTimeExtentChangedCallbackHandle = nativeSetTimeExtentChangedCallback(mHandle, this);
        }
    }
    private static native long nativeSetTimeExtentChangedCallback(long handle, Object javaObj);

    // Nullify proxy callback handler
    private static native void nativeDestroyGeoViewTimeExtentChangedCallback(long handle, long nativeCallbackID);

    // Tries to set the view point
    public void setViewpoint(CoreViewpoint viewpoint)
    {
        // Sets the viewpoint with no task to track; setViewpointAsync and
        // setViewpointWithDurationAsync below return a CoreTask instead.
        CoreGeoView.nativeSetViewpoint(getHandle(), (viewpoint != null) ? viewpoint.getHandle() : 0);
    }
    private static native void nativeSetViewpoint(long handle, long viewpoint);

    // Tries to set a view point async call
    public CoreTask setViewpointAsync(CoreViewpoint viewpoint)
    {
        return CoreTask.createCoreTaskFromHandle(CoreGeoView.nativeSetViewpointAsync(getHandle(), (viewpoint != null) ? viewpoint.getHandle() : 0));
    }
    private static native long nativeSetViewpointAsync(long handle, long viewpoint);

    // Sets the callback function to be called when geo view's view point changes
    public void setViewpointChangedCallback(CoreViewpointChangedCallbackListener listener)
    {
        disposeViewpointChangedCallback();

        if (listener != null)
        {
            mViewpointChangedCallbackListener = new WeakReference<CoreViewpointChangedCallbackListener>(listener);
            // Viewpoint events carry no data; the listener can read the new state with
            // getCurrentViewpoint.
            mViewpointChangedCallbackHandle = nativeSetViewpointChangedCallback(mHandle, this);
        }
    }
    private static native long nativeSetViewpointChangedCallback(long handle, Object javaObj);

    // Nullify proxy callback handler
    private static native void nativeDestroyGeoViewViewpointChangedCallback(long handle, long nativeCallbackID);

    // Tries to set a view point async call
    public CoreTask setViewpointWithDurationAsync(CoreViewpoint viewpoint, float duration)
    {
        // The duration is passed as a float together with the viewpoint handle, and completion is
        // reported through the returned task.
        return CoreTask.createCoreTaskFromHandle(CoreGeoView.nativeSetViewpointWithDurationAsync(getHandle(), (viewpoint != null) ? viewpoint.getHandle() : 0, duration));
    }
    private static native long nativeSetViewpointWithDurationAsync(long handle, long viewpoint, float duration);

    /**
     * Only stores the value: a handle held before is neither destroyed nor checked here.
     */
    protected void setHandle(long handle)
    {
        mHandle = handle;
    }

    /**
     * Releases the callbacks and the native object used by this {@link CoreGeoView}.
     */
    public void dispose()
    {
        // Public entry point, while disposeInner holds the logic that runs only once.
        disposeInner();
    }

    /**
     * Disposes the callbacks and the native object, only on the first call.
     */
    private void disposeInner()
    {
        // compareAndSet lets exactly one caller, even across threads, switch the flag from false
        // to true, so later calls do nothing and the native object is not destroyed twice.
        if (mDisposed.compareAndSet(false, true))
        {
            // Callbacks are removed before the native object is destroyed because each removal
            // passes mHandle, which must still refer to the live view.
            disposeCallbacks();

            // A zero handle means no native object is attached, so there is nothing to destroy.
            if (getHandle() != 0)
                nativeDestroy(getHandle());

            // Clearing the handle leaves getHandle returning 0 after dispose, so no later call
            // uses the destroyed address.
            setHandle(0);
        }
    }

    /**
     * Calls the removal for each of the eight event kinds; each removal skips kinds that are not
     * registered.
     */
    private void disposeCallbacks()
    {
        disposeAttributionChangedCallback();
        disposeDrawRequestedCallback();
        disposeDrawStatusChangedCallback();
        disposeLayerViewStateChangedCallback();
        disposeNavigationChangedCallback();
        disposeSpatialReferenceChangedCallback();
        disposeTimeExtentChangedCallback();
        disposeViewpointChangedCallback();
    }

    private void disposeAttributionChangedCallback()
    {
        // A zero id means no native registration of this kind exists, so calling this twice or
        // before any set is harmless.
        if (mAttributionChangedCallbackHandle != 0)
        {
            // The view handle and the registration id together name the native callback to remove.
            nativeDestroyGeoViewAttributionChangedCallback(mHandle, mAttributionChangedCallbackHandle);
            // Resetting the id and dropping the listener keep the guard accurate, so neither a
            // later set call nor dispose will try to remove this registration again.
            mAttributionChangedCallbackHandle = 0;
            mAttributionChangedCallbackListener = null;
        }
    }

    private void disposeDrawRequestedCallback()
    {
        if (mDrawRequestedCallbackHandle != 0)
        {
            // Same removal pattern as for attribution, applied to the draw requested registration.
            nativeDestroyGeoViewDrawRequestedCallback(mHandle, mDrawRequestedCallbackHandle);
            mDrawRequestedCallbackHandle = 0;
            mDrawRequestedCallbackListener = null;
        }
    }

    private void disposeDrawStatusChangedCallback()
    {
        if (mDrawStatusChangedCallbackHandle != 0)
        {
            nativeDestroyGeoViewDrawStatusChangedCallback(mHandle, mDrawStatusChangedCallbackHandle);
            mDrawStatusChangedCallbackHandle = 0;
            mDrawStatusChangedCallbackListener = null;
        }
    }

    private void disposeLayerViewStateChangedCallback()
    {
        if (mLayerViewStateChangedCallbackHandle != 0)
        {
            // Removing this registration stops native calls to onLayerViewStateChanged, so no more
            // layer and view state handles arrive for this object.
            nativeDestroyGeoViewLayerViewStateChangedCallback(mHandle, mLayerViewStateChangedCallbackHandle);
            mLayerViewStateChangedCallbackHandle = 0;
            mLayerViewStateChangedCallbackListener = null;
        }
    }

    private void disposeNavigationChangedCallback()
    {
        if (mNavigationChangedCallbackHandle != 0)
        {
            nativeDestroyGeoViewNavigationChangedCallback(mHandle, mNavigationChangedCallbackHandle);
            mNavigationChangedCallbackHandle = 0;
            mNavigationChangedCallbackListener = null;
        }
    }

    private void disposeSpatialReferenceChangedCallback()
    {
        if (mSpatialReferenceChangedCallbackHandle != 0)
        {
            nativeDestroyGeoViewSpatialReferenceChangedCallback(mHandle, mSpatialReferenceChangedCallbackHandle);
            mSpatialReferenceChangedCallbackHandle = 0;
            mSpatialReferenceChangedCallbackListener = null;
        }
    }

    private void disposeTimeExtentChangedCallback()
    {
        if (mTimeExtentChangedCallbackHandle != 0)
        {
            nativeDestroyGeoViewTimeExtentChangedCallback(mHandle, mTimeExtentChangedCallbackHandle);
            mTimeExtentChangedCallbackHandle = 0;
            mTimeExtentChangedCallbackListener = null;
        }
    }

    private void disposeViewpointChangedCallback()
    {
        if (mViewpointChangedCallbackHandle != 0)
        {
            // Viewpoint is the last kind removed by disposeCallbacks, which runs before the native
            // view is destroyed.
            nativeDestroyGeoViewViewpointChangedCallback(mHandle, mViewpointChangedCallbackHandle);
            mViewpointChangedCallbackHandle = 0;
            mViewpointChangedCallbackListener = null;
        }
    }

    /**
     * Frees a native view by its handle; disposeInner calls it at most once per object, and
     * createCoreGeoViewFromHandle calls it for a wrapper that already holds a handle.
     */
    protected static native void nativeDestroy(long handle);
}
