/*
 * Wraps a native route tracker handle. Each getter, setter and operation forwards that handle to a
 * static native function, and asynchronous operations return task wrappers built from the handle
 * that comes back. Five kinds of native event are bridged by registering this object, not the
 * listener, with native code. Each listener is held only through a weak reference, so events
 * re-enter through the on-prefixed methods, which hand freshly wrapped payloads to the listener or
 * dispose them when no listener is reachable. Disposal, explicit or from the finalizer,
 * unregisters every callback before destroying the native tracker, and runs at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This javadoc mirrors the native API for CoreRouteTracker
 */
public class CoreRouteTracker implements CoreResourceable {

        static {

                // Runs when the class is loaded, so the runtime environment is initialized before
                // any native method of this class can be called.
                ArcGISRuntimeEnvironment.initialize();

    }
    /**
     * Adopts an existing native handle instead of creating a new tracker. A zero handle returns
     * null. A non-zero handle is stored as is, so the returned wrapper's dispose or finalizer will
     * destroy that native object.
     */
    public static CoreRouteTracker createCoreRouteTrackerFromHandle(long handle) {

        CoreRouteTracker obj = null;

        if (handle != 0) {

            obj = new CoreRouteTracker();

            if (obj.mHandle != 0)
                nativeDestroy(obj.mHandle);

            obj.setHandle(handle);
        }
        return obj;
    }



	/* JNI Native function declarations */
    protected static native void nativeDestroy(long routeTracker);

    /**
     * Every native function below takes the raw tracker handle first; object arguments are sent as
     * their handles, and the call sites pass 0 for a null object.
     */
    private static native long nativeCreateWithRouteResultSkipCoincidentStops(long result, int routeIndex, boolean skipCoincidentStops);
    private static native boolean nativeGetIsReroutingEnabled(long routeTracker);
    private static native boolean nativeGetSkipCoincidentStops(long routeTracker);
    private static native long nativeGetTrackingStatus(long routeTracker);
    private static native int nativeGetVoiceGuidanceUnitSystem(long routeTracker);
    private static native void nativeSetResourceProvider(long handle, long resourceProvider);
    private static native void nativeSetVoiceGuidanceUnitSystem(long routeTracker, int unitSystem);
    private static native void nativeCancelRerouting(long routeTracker);
    private static native void nativeDisableRerouting(long routeTracker);
    private static native long nativeEnableReroutingAsync(long routeTracker, long reroutingParameters);
    private static native long nativeGenerateVoiceGuidance(long routeTracker);
    private static native long nativeSwitchToNextDestinationAsync(long routeTracker);
    private static native long nativeTrackLocationAsync(long routeTracker, long location);
    private static native long nativeUpdateRouteResultAsync(long routeTracker, long result, int routeIndex);

    /**
     * Each registration function receives this tracker rather than the listener and returns a
     * callback handle. The matching destroy function needs that callback handle, together with the
     * tracker handle, to unregister it.
     */
    private static native long nativeSetNewVoiceGuidanceCallback(long handle, Object listener);

    private static native void nativeDestroyRouteTrackerNewVoiceGuidanceCallback(long handle, long callbackHandle);

    private static native long nativeSetRerouteCompletedCallback(long handle, Object listener);

    private static native void nativeDestroyRouteTrackerRerouteCompletedCallback(long handle, long callbackHandle);

    private static native long nativeSetRerouteStartedCallback(long handle, Object listener);

    private static native void nativeDestroyRouteTrackerRerouteStartedCallback(long handle, long callbackHandle);

    private static native long nativeSetSpeechEngineReadyCallback(long handle, Object listener);

    private static native void nativeDestroyRouteTrackerSpeechEngineReadyCallback(long handle, long callbackHandle);

    private static native long nativeSetTrackingStatusChangedCallback(long handle, Object listener);

    private static native void nativeDestroyRouteTrackerTrackingStatusChangedCallback(long handle, long callbackHandle);



	/* Basic Methods, variables and constructor*/

    protected long mHandle;
    /**
     * Guards disposal so the native tracker is destroyed at most once, even if dispose and the
     * finalizer run concurrently.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Leaves mHandle at 0; the handle factory uses this and then stores the adopted handle.
     */
    protected CoreRouteTracker() {
    }

    /**
     * Creates a new native tracker for the route at routeIndex in the given result. A null result
     * is passed as handle 0, and skipCoincidentStops is fixed here at creation, since this class
     * has a getter for it but no setter.
     */
    public CoreRouteTracker(CoreRouteResult routeTracker, int routeIndex, boolean skipCoincidentStops) {
        long handle = nativeCreateWithRouteResultSkipCoincidentStops((routeTracker != null) ? routeTracker.getHandle() : 0, routeIndex, skipCoincidentStops);
        this.setHandle(handle);
    }

    public long getHandle() {
        return mHandle;
    }

	/* Property getters and setters*/

    public boolean getIsReroutingEnabled() {
        return nativeGetIsReroutingEnabled(getHandle());
    }

    public boolean getSkipCoincidentStops() {
        return nativeGetSkipCoincidentStops(getHandle());
    }

    /**
     * Builds a new status wrapper on every call from the handle native code returns, so two calls
     * give two separate Java objects.
     */
    public CoreTrackingStatus getTrackingStatus() {
        long handle = nativeGetTrackingStatus(getHandle());
        return CoreTrackingStatus.createCoreTrackingStatusFromHandle(handle);
    }

    public CoreUnitSystem getVoiceGuidanceUnitSystem() {
        int result = nativeGetVoiceGuidanceUnitSystem(getHandle());
        return CoreUnitSystem.fromValue(result);
    }

    public void setVoiceGuidanceUnitSystem(CoreUnitSystem unitSystem) {
        // A null unit system throws NullPointerException here, before native code is reached,
        // because its numeric value is read first.
        nativeSetVoiceGuidanceUnitSystem(getHandle(), unitSystem.getValue());
    }

	/* Methods */

    public void cancelRerouting() {
        nativeCancelRerouting(getHandle());
    }

    public void disableRerouting() {
        nativeDisableRerouting(getHandle());
    }

    /**
     * Sends the rerouting parameters by handle, or 0 when null, and returns a task wrapper for the
     * native asynchronous operation instead of waiting for it.
     */
    public CoreTask enableReroutingAsync(CoreReroutingParameters reroutingParameters) {
        long result = nativeEnableReroutingAsync(getHandle(), (reroutingParameters != null) ? reroutingParameters.getHandle() : 0);
        return CoreTask.createCoreTaskFromHandle(result);
    }

    /**
     * Wraps the native result in a new voice guidance object on each call.
     */
    public CoreVoiceGuidance generateVoiceGuidance() {
        long handle = nativeGenerateVoiceGuidance(getHandle());
        return CoreVoiceGuidance.createCoreVoiceGuidanceFromHandle(handle);
    }

	/* callback listener functions */

	protected void onNewVoiceGuidance(long handle) {

        //CoreVoiceGuidance must be disposed when we're done with it.
        CoreVoiceGuidance voiceGuidance = CoreVoiceGuidance.createCoreVoiceGuidanceFromHandle(handle);

        // Called from native code with a guidance handle, which is wrapped before the listener
        // lookup. The lookup fails when no listener was set or when the weakly held listener has
        // been collected, and the wrapper is then disposed here. When a listener is reached it
        // receives the wrapper, and this method does not dispose it.
        CoreNewVoiceGuidanceCallbackListener listenerObj = (mNewVoiceGuidanceCallbackListener != null) ? mNewVoiceGuidanceCallbackListener.get() : null;
        if (listenerObj != null)
            listenerObj.newVoiceGuidance(voiceGuidance);
        else {
            if (voiceGuidance != null) {
                voiceGuidance.dispose();
            }
        }
    }

    /**
     * Receives two native handles for a finished reroute, a status and an error. Both are wrapped
     * before the listener lookup. If no listener is reachable, each non-null wrapper is disposed
     * here so neither is left undisposed; otherwise both go to the listener.
     */
    protected void onRerouteCompleted(long trackingStatusHandle, long errorHandle) {

        //CoreTrackingStatus and CoreError must be disposed when we're done with them.
        CoreTrackingStatus trackingStatus = CoreTrackingStatus.createCoreTrackingStatusFromHandle(trackingStatusHandle);
        CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);

        CoreRerouteCompletedCallbackListener listenerObj = (mRerouteCompletedCallbackListener != null) ? mRerouteCompletedCallbackListener.get() : null;
        if (listenerObj != null)
            listenerObj.rerouteCompleted(trackingStatus, error);
        else {
            if (trackingStatus != null) {
                trackingStatus.dispose();
            }
            if (error != null) {
                error.dispose();
            }
        }
    }

    /**
     * Carries no payload, so when no listener is reachable there is nothing to release and the
     * event is simply dropped.
     */
    protected void onRerouteStarted() {

        CoreRerouteStartedCallbackListener listenerObj = (mRerouteStartedCallbackListener != null) ? mRerouteStartedCallbackListener.get() : null;
        if (listenerObj != null)
            listenerObj.rerouteStarted();
    }

    /**
     * The native argument is wrapped as an element reference, not as voice guidance. It is then
     * handed to the listener, or disposed when none is reachable, as in the other callbacks.
     */
    protected void onSpeechEngineReady(long voiceGuidance) {

        //CoreElementReference must be disposed when we're done with it.
        CoreElementReference resourceReference = CoreElementReference.createCoreElementReferenceFromHandle(voiceGuidance);

        CoreSpeechEngineReadyCallbackListener listenerObj = (mSpeechEngineReadyCallbackListener != null) ? mSpeechEngineReadyCallbackListener.get() : null;
        if (listenerObj != null)
            listenerObj.speechEngineReady(resourceReference);
        else {
            if (resourceReference != null) {
                resourceReference.dispose();
            }
        }
    }

    /**
     * Same pattern as the other payload callbacks: the status wrapper goes to the listener, or is
     * disposed when the weak reference is unset or cleared.
     */
    protected void onTrackingStatusChanged(long trackingStatus) {

        //CoreTrackingStatus must be disposed when we're done with it.
        CoreTrackingStatus status = CoreTrackingStatus.createCoreTrackingStatusFromHandle(trackingStatus);

        CoreTrackingStatusChangedCallbackListener listenerObj = (mTrackingStatusChangedCallbackListener != null) ? mTrackingStatusChangedCallbackListener.get() : null;
        if (listenerObj != null)
            listenerObj.trackingStatusChanged(status);
        else {
            if (status != null) {
                status.dispose();
            }
        }
    }

    /**
     * Held weakly, so registering does not keep the listener alive. Once the caller drops its own
     * reference the listener can be collected, and later events are discarded. The paired callback
     * handle is 0 whenever nothing is registered for this event.
     */
    private WeakReference<CoreNewVoiceGuidanceCallbackListener> mNewVoiceGuidanceCallbackListener;
    private long mNewVoiceGuidanceCallbackHandle;

    /**
     * Unregisters any earlier listener first, so each event has at most one native registration;
     * passing null leaves the event unregistered. Registration passes mHandle directly, so after
     * disposal it sends 0.
     */
    public void setNewVoiceGuidanceCallback(CoreNewVoiceGuidanceCallbackListener listener) {

        disposeNewVoiceGuidanceCallback();

        if(listener != null) {
            mNewVoiceGuidanceCallbackListener = new WeakReference<>(listener);
            mNewVoiceGuidanceCallbackHandle = nativeSetNewVoiceGuidanceCallback(mHandle, this);
        }
    }

    private WeakReference<CoreRerouteCompletedCallbackListener> mRerouteCompletedCallbackListener;
    private long mRerouteCompletedCallbackHandle;

    /**
     * Same replace-then-register sequence as setNewVoiceGuidanceCallback, for reroute completion.
     */
    public void setRerouteCompletedCallback(CoreRerouteCompletedCallbackListener listener) {

        disposeRerouteCompletedCallback();

        if(listener != null) {
            mRerouteCompletedCallbackListener = new WeakReference<>(listener);
            mRerouteCompletedCallbackHandle = nativeSetRerouteCompletedCallback(mHandle, this);
        }
    }

    private WeakReference<CoreRerouteStartedCallbackListener> mRerouteStartedCallbackListener;
    private long mRerouteStartedCallbackHandle;

    /**
     * Same replace-then-register sequence, for the payload-free reroute start event.
     */
    public void setRerouteStartedCallback(CoreRerouteStartedCallbackListener listener) {

        disposeRerouteStartedCallback();

        if(listener != null) {
            mRerouteStartedCallbackListener = new WeakReference<>(listener);
            mRerouteStartedCallbackHandle = nativeSetRerouteStartedCallback(mHandle, this);
        }
    }

    /**
     * Unlike the callback setters, this forwards only the provider handle, or 0 when null, and
     * keeps no Java-side reference to the provider.
     */
    @Override
    public void setResourceProvider(CoreResourceProvider resourceProvider) {
        nativeSetResourceProvider(getHandle(), (resourceProvider != null) ? resourceProvider.getHandle() : 0);
    }

    private WeakReference<CoreSpeechEngineReadyCallbackListener> mSpeechEngineReadyCallbackListener;
    private long mSpeechEngineReadyCallbackHandle;

    /**
     * Same replace-then-register sequence, for the speech engine readiness event.
     */
    public void setSpeechEngineReadyCallback(CoreSpeechEngineReadyCallbackListener listener) {

        disposeSpeechEngineReadyCallback();

        if(listener != null) {
            mSpeechEngineReadyCallbackListener = new WeakReference<>(listener);
            mSpeechEngineReadyCallbackHandle = nativeSetSpeechEngineReadyCallback(mHandle, this);
        }
    }

    private WeakReference<CoreTrackingStatusChangedCallbackListener> mTrackingStatusChangedCallbackListener;
    private long mTrackingStatusChangedCallbackHandle;

    /**
     * Same replace-then-register sequence, for tracking status changes.
     */
    public void setTrackingStatusChangedCallback(CoreTrackingStatusChangedCallbackListener listener) {

        disposeTrackingStatusChangedCallback();

        if(listener != null) {
            mTrackingStatusChangedCallbackListener = new WeakReference<>(listener);
            mTrackingStatusChangedCallbackHandle = nativeSetTrackingStatusChangedCallback(mHandle, this);
        }
    }

	/* Other Native functions and helpers */

    public CoreTask switchToNextDestinationAsync() {
        // Returns a task wrapper for the native asynchronous operation, without any argument
        // beyond the tracker handle.
        long result = nativeSwitchToNextDestinationAsync(getHandle());
        return CoreTask.createCoreTaskFromHandle(result);
    }

    /**
     * Submits one location, by handle or 0 when null, and returns a task wrapper for the native
     * asynchronous operation.
     */
    public CoreTask trackLocationAsync(CoreLocation location) {
        long result = nativeTrackLocationAsync(getHandle(), (location != null) ? location.getHandle(): 0);
        return CoreTask.createCoreTaskFromHandle(result);
    }

    /**
     * Passes a route result, by handle or 0 when null, and the route index to the tracker as an
     * asynchronous native task.
     */
    public CoreTask updateRouteResultAsync(CoreRouteResult routeResult, int routeIndex) {
        long result = nativeUpdateRouteResultAsync(getHandle(), (routeResult != null) ? routeResult.getHandle(): 0, routeIndex);
        return CoreTask.createCoreTaskFromHandle(result);
    }

	/* default Finalizer, Setter and dispose functions*/
	@Override
	protected void finalize() throws Throwable {
		// Releases native resources if dispose was never called. Exceptions are printed rather
		// than propagated, and the superclass finalizer still runs.
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreRouteTracker.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

    /**
     * Only stores the value; it neither destroys a previous handle nor checks for 0.
     */
    protected void setHandle(long handle) {
        mHandle = handle;
    }

    public void dispose() {
        disposeInner();
    }

    /**
     * Shared by dispose and finalize. The compare-and-set lets only the first caller proceed, so
     * any later call does nothing.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {

            // Callbacks are unregistered first because their destroy functions take mHandle, which
            // still refers to the live tracker at this point.
            disposeCallbacks();

            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Later calls on this object then pass handle 0 to native code.
            setHandle(0);
        }
    }

    /**
     * Runs the five per-event disposers; each one skips native code when its callback handle is 0.
     */
    private void disposeCallbacks() {
        disposeNewVoiceGuidanceCallback();
        disposeRerouteCompletedCallback();
        disposeRerouteStartedCallback();
        disposeSpeechEngineReadyCallback();
        disposeTrackingStatusChangedCallback();
    }

    private void disposeNewVoiceGuidanceCallback() {

        // A callback handle of 0 means nothing is registered, so repeat calls, and setters called
        // before any registration, skip native code. Resetting the handle and the weak reference
        // afterwards marks the event unregistered again.
        if (mNewVoiceGuidanceCallbackHandle != 0) {
            nativeDestroyRouteTrackerNewVoiceGuidanceCallback(mHandle, mNewVoiceGuidanceCallbackHandle);
            mNewVoiceGuidanceCallbackHandle = 0;
            mNewVoiceGuidanceCallbackListener = null;
        }
    }

    private void disposeRerouteCompletedCallback() {

        // Same guard and reset as disposeNewVoiceGuidanceCallback.
        if (mRerouteCompletedCallbackHandle != 0) {
            nativeDestroyRouteTrackerRerouteCompletedCallback(mHandle, mRerouteCompletedCallbackHandle);
            mRerouteCompletedCallbackHandle = 0;
            mRerouteCompletedCallbackListener = null;
        }
    }

    private void disposeRerouteStartedCallback() {

        if (mRerouteStartedCallbackHandle != 0) {
            nativeDestroyRouteTrackerRerouteStartedCallback(mHandle, mRerouteStartedCallbackHandle);
            mRerouteStartedCallbackHandle = 0;
            mRerouteStartedCallbackListener = null;
        }
    }

    private void disposeSpeechEngineReadyCallback() {

        if (mSpeechEngineReadyCallbackHandle != 0) {
            nativeDestroyRouteTrackerSpeechEngineReadyCallback(mHandle, mSpeechEngineReadyCallbackHandle);
            mSpeechEngineReadyCallbackHandle = 0;
            mSpeechEngineReadyCallbackListener = null;
        }
    }

    private void disposeTrackingStatusChangedCallback() {

        if (mTrackingStatusChangedCallbackHandle != 0) {
            nativeDestroyRouteTrackerTrackingStatusChangedCallback(mHandle, mTrackingStatusChangedCallbackHandle);
            mTrackingStatusChangedCallbackHandle = 0;
            mTrackingStatusChangedCallbackListener = null;
        }
    }

}
