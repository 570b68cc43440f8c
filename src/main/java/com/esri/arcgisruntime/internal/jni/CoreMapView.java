/*
 * Java side of a native map view. The constructor or factory binds a native handle, and most
 * members forward that handle to a matching static native method. Core object arguments are passed
 * as their handles, with null sent as 0. Native results come back as handles wrapped by each
 * type's factory, or as double arrays for screen points. Rotation and scale listeners are held
 * weakly: registering one passes this view to native code, and onRotationChanged and
 * onScaleChanged forward to the listener while it is still reachable. dispose unregisters both
 * callbacks once, then runs CoreGeoView's dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreMapView extends CoreGeoView
{
	/**
	 * A zero handle gives null; otherwise a fresh wrapper adopts the handle through the overridden
	 * setHandle.
	 */
	public static CoreMapView createCoreMapViewFromHandle(long handle)
	{
		CoreMapView object = null;
		if (handle != 0)
		{
			object = new CoreMapView();
			if (object.mHandle != 0)
				nativeDestroy(object.mHandle);
			object.setHandle(handle);
		}
	    return object;
	}

	/**
	 * Weak, so the view does not keep the listener alive; once the listener is collected,
	 * notifications are dropped.
	 */
	private WeakReference<CoreRotationChangedCallbackListener> mRotationChangedCallbackListener;
	/**
	 * Registration handle returned by native code; 0 means no rotation callback is registered,
	 * which the dispose helpers check.
	 */
	private long mRotationChangedCallbackHandle;
	private WeakReference<CoreScaleChangedCallbackListener> mScaleChangedCallbackListener;
	private long mScaleChangedCallbackHandle;

	/**
	 * Guards only this class's callback cleanup, so that cleanup runs at most once however often
	 * dispose is called.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	private CoreMapView()
	{
	}

	/**
	 * Creates the native view at the given initial size and DIP scale; pulseThread is sent as its
	 * integer code, so a null value throws NullPointerException here.
	 */
	public CoreMapView(int initialWidth, int initialHeight, float dipScale, CorePulseThread pulseThread)
	{
		setHandle(nativeCreate(initialWidth, initialHeight, dipScale, pulseThread.getValue()));
	}

	/**
	 *===========================================================
	 * PROPERTIES
	 *===========================================================
	 */
	public boolean getAllowMagnifierToPanMap()
	{
		return nativeGetAllowMagnifierToPanMap(getHandle());
	}

	public void setAllowMagnifierToPanMap(boolean allowMagnifierToPanMap)
	{
		nativeSetAllowMagnifierToPanMap(getHandle(), allowMagnifierToPanMap);
	}

	public CoreBackgroundGrid getBackgroundGrid()
	{
		return CoreBackgroundGrid.createCoreBackgroundGridFromHandle(nativeGetBackgroundGrid(getHandle()));
	}

	public void setBackgroundGrid(CoreBackgroundGrid backgroundGrid)
	{
		// A null grid is sent to native code as handle 0; every setter in this class that takes a
		// Core object follows the same convention.
		nativeSetBackgroundGrid(getHandle(), backgroundGrid != null ? backgroundGrid.getHandle() : 0);
	}

	public CoreGeometryEditor getGeometryEditor()
	{
		return CoreGeometryEditor.createCoreGeometryEditorFromHandle(nativeGetGeometryEditor(getHandle()));
	}

	public void setGeometryEditor(CoreGeometryEditor geometryEditor)
	{
		nativeSetGeometryEditor(getHandle(), geometryEditor != null ? geometryEditor.getHandle() : 0);
	}

	public CoreGrid getGrid()
	{
		return CoreGrid.createFromHandle(nativeGetGrid(getHandle()));
	}

	public void setGrid(CoreGrid grid)
	{
		nativeSetGrid(getHandle(), grid != null ? grid.getHandle() : 0);
	}

	public CoreLocationDisplay getLocationDisplay()
	{
		return CoreLocationDisplay.createCoreLocationDisplayFromHandle(nativeGetLocationDisplay(getHandle()));
	}

	public void setLocationDisplay(CoreLocationDisplay locationDisplay)
	{
		nativeSetLocationDisplay(getHandle(), locationDisplay != null ? locationDisplay.getHandle() : 0);
	}

	public boolean getMagnifierEnabled()
	{
		return nativeGetMagnifierEnabled(getHandle());
	}

	public void setMagnifierEnabled(boolean magnifierEnabled)
	{
		nativeSetMagnifierEnabled(getHandle(), magnifierEnabled);
	}

	public CoreMap getMap()
	{
		return CoreMap.createCoreMapFromHandle(nativeGetMap(getHandle()));
	}

	public void setMap(CoreMap map)
	{
		nativeSetMap(getHandle(), map != null ? map.getHandle() : 0);
	}

	public double getRotation()
	{
		// Read from native code on each call; nothing is cached on the Java side.
		return nativeGetRotation(getHandle());
	}

	public double getScale()
	{
		return nativeGetScale(getHandle());
	}

	public double getUnitsPerDIP()
	{
		return nativeGetUnitsPerDIP(getHandle());
	}

	public CoreInsets getViewInsets()
	{
		return CoreInsets.createCoreInsetsFromHandle(nativeGetViewInsets(getHandle()));
	}

	public void setViewInsets(CoreInsets viewInsets)
	{
		nativeSetViewInsets(getHandle(), viewInsets != null ? viewInsets.getHandle() : 0);
	}

	public CorePolygon getVisibleArea()
	{
		return CorePolygon.createCorePolygonFromHandle(nativeGetVisibleArea(getHandle()));
	}

	public CoreWrapAroundMode getWrapAroundMode()
	{
		// Native code returns the mode as an integer, which CoreWrapAroundMode.fromValue converts.
		return CoreWrapAroundMode.fromValue(nativeGetWrapAroundMode(getHandle()));
	}

	public void setWrapAroundMode(CoreWrapAroundMode mode)
	{
		// Calls mode.getValue(), so a null mode throws NullPointerException before anything
		// reaches native code.
		nativeSetWrapAroundMode(getHandle(), mode.getValue());
	}

	/**
	 *===========================================================
	 * METHODS
	 *===========================================================
	 */
	public boolean areInsetsValidAfterResize()
	{
		return nativeAreInsetsValidAfterResize(getHandle());
	}

	/** 
	 * Hide the currently visible magnifier
	 */
	public void hideMagnifier()
	{
		nativeHideMagnifier(getHandle());
	}

	/** 
	 Translate the map by the provided X/Y amount.

	    @param amountX The X amount to drag the map.
	    @param amountY The Y amount to drag the map.
	 */
	public void interactionDrag(double amountX, double amountY)
	{
		nativeInteractionDrag(getHandle(), amountX, amountY);
	}

	/** 
	 Fling animates the viewpoint in the given direction.

	    @param velocityX X component of the fling direction.
	    @param velocityY Y component of the fling direction.

	 */
	public void interactionFlingAnimated(double velocityX, double velocityY)
	{
		nativeInteractionFlingAnimated(getHandle(), velocityX, velocityY);
	}

	/** 
	 Rotate the map about an anchor point.

	    @param rotation Amount to rotation (in degrees).
	    @param anchor Screen anchor point

	 */
	public void interactionRotate(double rotation, double[] anchor)
	{
		// The anchor is passed to native code as a raw double array, without any conversion here.
		nativeInteractionRotate(getHandle(), rotation, anchor);
	}

	/** 
	 Indicates whether the map is currently navigating in pan & zoom mode and using the location display's anchor
	 as the center point.

	 */
	public boolean interactionUseLocationDisplayAnchor()
	{
		return nativeInteractionUseLocationDisplayAnchor(getHandle());
	}

	/** 
	 Zoom the map to a specific scale using an anchor point.

	    @param scale The scale to use.
	    @param anchor Screen anchor point

	 */
	public void interactionZoomToScale(double scale, double[] anchor)
	{
		nativeInteractionZoomToScale(getHandle(), scale, anchor);
	}

	/** 
	 Convert a location to screen coordinates.

	    @param location Input point

	 */
	public double[] locationToScreen(CorePoint location)
	{
		// A null location is sent as handle 0; the screen position comes back from native code as
		// a double array.
		return nativeLocationToScreen(getHandle(), location != null ? location.getHandle() : 0);
	}

	protected void onRotationChanged()
	{
		// Reads the weak reference once into a local, so the listener cannot be collected between
		// the null check and the call.
		final CoreRotationChangedCallbackListener listener = mRotationChangedCallbackListener != null ? mRotationChangedCallbackListener.get() : null;
		if (listener != null)
			listener.rotationChanged();
	}

	protected void onScaleChanged()
	{
		// Same pattern as onRotationChanged: with no registered listener, or one that has been
		// collected, nothing happens.
		final CoreScaleChangedCallbackListener listener = mScaleChangedCallbackListener != null ? mScaleChangedCallbackListener.get() : null;
		if (listener != null)
			listener.scaleChanged();
	}

	/** 
	 Convert a screen offset to the map location.

	    @param screenPoint Screen offset

	 */
	public CorePoint screenToLocation(double[] screenPoint)
	{
		// The screen point is passed as a double array, and the returned point handle is wrapped
		// by CorePoint's factory.
		return CorePoint.createCorePointFromHandle(nativeScreenToLocation(getHandle(), screenPoint));
	}

	/** 
	 Setup images to use for cursors drawn within the magnifier.

	    @param cursor Image to use for the center of the magnifier.
	    @param focus Image to use for the surrounding location
	 */
	public void setMagnifierImages(CoreImage cursor, CoreImage focus)
	{
		nativeSetMagnifierImages(getHandle(), cursor != null ? cursor.getHandle() : 0, focus != null ? focus.getHandle() : 0);
	}

	/** 
	 Setup images to use for cursors drawn within the magnifier, and specify the focus image size.

	    @param cursor Image to use for the center of the magnifier.
	    @param focus Image to use for the surrounding location
	    @param defaultFocusWidth The magnifier's focus image default width.
	    @param defaultFocusHeight The magnifier's focus image default height.

	 */
	public void setMagnifierImagesWithSize(CoreImage cursor, CoreImage focus, float defaultFocusWidth, float defaultFocusHeight)
	{
		// Like setMagnifierImages, but also sends the focus image's default width and height as
		// floats.
		nativeSetMagnifierImagesWithSize(getHandle(), cursor != null ? cursor.getHandle() : 0, focus != null ? focus.getHandle() : 0, defaultFocusWidth, defaultFocusHeight);
	}

	/**
	 *===========================================================
	 * CALLBACKS
	 *===========================================================
	 */
	public void setRotationChangedCallback(CoreRotationChangedCallbackListener listener)
	{
		// Releasing any earlier registration first keeps at most one native rotation callback per
		// view; passing null just unregisters.
		disposeRotationChangedCallback();

		if (listener != null)
		{
			mRotationChangedCallbackListener = new WeakReference<CoreRotationChangedCallbackListener>(listener);
			// Native code receives this view, not the listener, so the listener stays weakly held
			// and is read only in onRotationChanged.
			mRotationChangedCallbackHandle = nativeSetRotationChangedCallback(mHandle, this);
		}
	}

	public void setScaleChangedCallback(CoreScaleChangedCallbackListener listener)
	{
		// As with rotation, the old scale registration is released before a new one is made, so a
		// null listener leaves none.
		disposeScaleChangedCallback();

		if (listener != null)
		{
			mScaleChangedCallbackListener = new WeakReference<CoreScaleChangedCallbackListener>(listener);
			mScaleChangedCallbackHandle = nativeSetScaleChangedCallback(mHandle, this);
		}
	}

	/**
	 *===========================================================
	 * ASYNC METHODS
	 *===========================================================
	 */
	public CoreTask setViewpointCenterAsync(CorePoint center)
	{
		// Returns at once with a CoreTask wrapping the native task handle; a null center is sent
		// as handle 0.
		return CoreTask.createCoreTaskFromHandle(nativeSetViewpointCenterAsync(getHandle(), center != null ? center.getHandle() : 0));
	}

	public CoreTask setViewpointCenterWithScaleAsync(CorePoint center, double scale)
	{
		return CoreTask.createCoreTaskFromHandle(nativeSetViewpointCenterWithScaleAsync(getHandle(), center != null ? center.getHandle() : 0, scale));
	}

	public CoreTask setViewpointGeometryAsync(CoreGeometry geometry)
	{
		return CoreTask.createCoreTaskFromHandle(nativeSetViewpointGeometryAsync(getHandle(), geometry != null ? geometry.getHandle() : 0));
	}

	public CoreTask setViewpointGeometryWithPaddingAsync(CoreGeometry geometry, double padding)
	{
		return CoreTask.createCoreTaskFromHandle(nativeSetViewpointGeometryWithPaddingAsync(getHandle(), geometry != null ? geometry.getHandle() : 0, padding));
	}

	public CoreTask setViewpointRotationAsync(double rotation)
	{
		// The rotation is passed to native code unchanged; the returned CoreTask wraps the native
		// task handle.
		return CoreTask.createCoreTaskFromHandle(nativeSetViewpointRotationAsync(getHandle(), rotation));
	}

	public CoreTask setViewpointScaleAsync(double scale)
	{
		return CoreTask.createCoreTaskFromHandle(nativeSetViewpointScaleAsync(getHandle(), scale));
	}

	public CoreTask setViewpointWithDurationAndCurveAsync(CoreViewpoint viewpoint, float duration, CoreAnimationCurve curve)
	{
		// A null viewpoint is sent as handle 0, but a null curve throws NullPointerException at
		// curve.getValue().
		return CoreTask.createCoreTaskFromHandle(nativeSetViewpointWithDurationAndCurveAsync(getHandle(), viewpoint != null ? viewpoint.getHandle() : 0, duration, curve.getValue()));
	}

	/** 
	 Show the magnifier at a given location.

	    @param location The screen location to show the magnifier at
	 */
	public void showMagnifierAt(double[] location)
	{
		nativeShowMagnifierAt(getHandle(), location);
	}

	/** 
	 Show the magnifier at a given location with an offset.

	    @param location The screen location to show the magnifier at
	 */
	public void showMagnifierWithOffsetAt(double[] location)
	{
		nativeShowMagnifierWithOffsetAt(getHandle(), location);
	}

	public void stopAnimations()
	{
		nativeStopAnimations(getHandle());
	}

	public void stopPanAnimations()
	{
		nativeStopPanAnimations(getHandle());
	}

	@Override
	protected void setHandle(long handle)
	{
		// Overrides the inherited setter to write the handle field directly; the factory and the
		// public constructor store their handle through it.
		mHandle = handle;
	}

	@Override
	public void dispose()
	{
		try
		{
			// Callback cleanup runs first, so the destroy calls receive mHandle before the base
			// disposal runs; finally ensures super.dispose still runs if cleanup throws.
			disposeInner();
		}
		finally
		{
			super.dispose();
		}
	}

	private void disposeInner()
	{
		// Only the first dispose gets past this check; later calls skip straight to super.dispose.
		if (mDisposed.compareAndSet(false, true))
		{
			disposeCallbacks();
		}
	}

	private void disposeCallbacks()
	{
		// Releases both callbacks; each helper does nothing if its callback was never set.
		disposeRotationChangedCallback();
		disposeScaleChangedCallback();
	}

	private void disposeRotationChangedCallback()
	{
		// A zero handle means nothing is registered, so repeat calls do nothing; clearing the
		// handle and listener after destroying prevents a second native destroy.
		if (mRotationChangedCallbackHandle != 0)
		{
			// Takes the view handle along with the registration handle, so this must run while
			// mHandle still names the view.
			nativeDestroyMapViewRotationChangedCallback(mHandle, mRotationChangedCallbackHandle);
			mRotationChangedCallbackHandle = 0;
			mRotationChangedCallbackListener = null;
		}
	}

	private void disposeScaleChangedCallback()
	{
		if (mScaleChangedCallbackHandle != 0)
		{
			// Mirrors the rotation cleanup: the native registration is destroyed once, then its
			// handle and listener are cleared.
			nativeDestroyMapViewScaleChangedCallback(mHandle, mScaleChangedCallbackHandle);
			mScaleChangedCallbackHandle = 0;
			mScaleChangedCallbackListener = null;
		}
	}

	private final static native boolean nativeAreInsetsValidAfterResize(long handle);
	/**
	 * The pulse thread is passed as the integer code from CorePulseThread.getValue.
	 */
	private final static native long nativeCreate(int initialWidth, int initialHeight, float dipScale, int pulseThread);
	private final static native boolean nativeGetAllowMagnifierToPanMap(long handle);
	private final static native long nativeGetBackgroundGrid(long handle);
	private final static native long nativeGetGeometryEditor(long handle);
	private final static native long nativeGetGrid(long handle);
	private final static native long nativeGetLocationDisplay(long handle);
	private final static native boolean nativeGetMagnifierEnabled(long handle);
	private final static native long nativeGetMap(long handle);
	private final static native double nativeGetRotation(long handle);
	private final static native double nativeGetScale(long handle);
	private final static native double nativeGetUnitsPerDIP(long handle);
	private final static native long nativeGetViewInsets(long handle);
	private final static native long nativeGetVisibleArea(long handle);
	private final static native int nativeGetWrapAroundMode(long handle);
	private final static native void nativeHideMagnifier(long handle);
	private final static native void nativeInteractionDrag(long handle, double amountX, double amountY);
	private final static native void nativeInteractionFlingAnimated(long handle, double velocityX, double velocityY);
	private final static native void nativeInteractionRotate(long handle, double rotation, double[] anchor);
	private final static native boolean nativeInteractionUseLocationDisplayAnchor(long handle);
	private final static native void nativeInteractionZoomToScale(long handle, double scale, double[] anchor);
	private final static native double[] nativeLocationToScreen(long handle, long location);
	private final static native long nativeScreenToLocation(long handle, double[] screenPoint);
	private final static native void nativeSetAllowMagnifierToPanMap(long handle, boolean allowMagnifierToPanMap);
	private final static native void nativeSetBackgroundGrid(long handle, long backgroundGrid);
	private final static native void nativeSetGeometryEditor(long handle, long geometryEditor);
	private final static native void nativeSetGrid(long handle, long grid);
	private final static native void nativeSetLocationDisplay(long handle, long locationDisplay);
	private final static native void nativeSetMagnifierEnabled(long handle, boolean magnifierEnabled);
	private final static native void nativeSetMagnifierImages(long handle, long cursor, long focus);
	private final static native void nativeSetMagnifierImagesWithSize(long handle, long cursor, long focus, float defaultFocusWidth, float defaultFocusHeight);
	private final static native void nativeSetMap(long handle, long map);
	/**
	 * The Object parameter receives the CoreMapView itself; the returned long is the registration
	 * handle later passed to nativeDestroyMapViewRotationChangedCallback.
	 */
	private final static native long nativeSetRotationChangedCallback(long handle, Object mapViewHandle);
	private final static native void nativeDestroyMapViewRotationChangedCallback(long handle, long rotationChangedCallbackHandle);
	/**
	 * Scale counterpart of the rotation registration; its result is stored in
	 * mScaleChangedCallbackHandle.
	 */
	private final static native long nativeSetScaleChangedCallback(long handle, Object mapViewHandle);
	private final static native void nativeDestroyMapViewScaleChangedCallback(long handle, long scaleChangedCallbackHandle);
	private final static native void nativeSetViewInsets(long handle, long viewInsets);
	private final static native long nativeSetViewpointCenterAsync(long handle, long center);
	private final static native long nativeSetViewpointCenterWithScaleAsync(long handle, long center, double scale);
	private final static native long nativeSetViewpointGeometryAsync(long handle, long geometry);
	private final static native long nativeSetViewpointGeometryWithPaddingAsync(long handle, long geometry, double padding);
	private final static native long nativeSetViewpointRotationAsync(long handle, double rotation);
	private final static native long nativeSetViewpointScaleAsync(long handle, double scale);
	/**
	 * The duration is sent as a float and the curve as its CoreAnimationCurve integer code.
	 */
	private final static native long nativeSetViewpointWithDurationAndCurveAsync(long handle, long viewpoint, float duration, int curve);
	private final static native void nativeSetWrapAroundMode(long handle, int mode);
	private final static native void nativeShowMagnifierAt(long handle, double[] location);
	private final static native void nativeShowMagnifierWithOffsetAt(long handle, double[] location);
	private final static native void nativeStopAnimations(long handle);
	private final static native void nativeStopPanAnimations(long handle);
}
