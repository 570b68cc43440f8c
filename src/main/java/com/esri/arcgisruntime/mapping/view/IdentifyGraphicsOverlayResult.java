package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreIdentifyGraphicsOverlayResult;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.popup.Popup;

import java.util.List;

import javafx.collections.ObservableList;

/** The result from a GraphicsOverlay identify method. Results contain Graphic objects. */
public class IdentifyGraphicsOverlayResult {

	private final CoreIdentifyGraphicsOverlayResult mCoreIdentifyGraphicsOverlayResult;
	private List<Graphic> mGraphics;
	private GraphicsOverlay mGraphicOverlay;
	private List<Popup> mPopups;
	private ObservableList<GeoElement> mGeoElements;

	private IdentifyGraphicsOverlayResult(CoreIdentifyGraphicsOverlayResult coreIdentifyGraphicsOverlayResult) {
		mCoreIdentifyGraphicsOverlayResult = coreIdentifyGraphicsOverlayResult;
	}

	/**
	 * Creates an IdentifyGraphicsOverlayResult from an internal instance.
	 * 
	 * @param coreIdentifyGraphicsOverlayResult
	 * @return
	 */
	public static IdentifyGraphicsOverlayResult createFromInternal(
			CoreIdentifyGraphicsOverlayResult coreIdentifyGraphicsOverlayResult) {
		// A null internal result maps to a null wrapper rather than an exception, so callers must
		// check for null.
		if (coreIdentifyGraphicsOverlayResult != null) {
			return new IdentifyGraphicsOverlayResult(coreIdentifyGraphicsOverlayResult);
		} else {
			return null;
		}
	}

	/**
	 * Gets the list of Graphics identified.
	 * 
	 * @return
	 */
	public List<Graphic> getGraphics() {
		// The list is built once on first call and cached; later calls return the same instance
		// even if the internal result changes.
		if (mGraphics == null) {
			mGraphics = UnmodifiableListImpl.createFromInternal(mCoreIdentifyGraphicsOverlayResult.getGraphics());
		}

		return mGraphics;
	}

	/**
	 * Gets the GraphicsOverlay in which the query occurred.
	 * 
	 * @return
	 */
	public GraphicsOverlay getGraphicsOverlay() {
		// Cached after the first lookup; if the internal overlay is null, createFromInternal is
		// asked again on every call.
		if (mGraphicOverlay == null) {
			mGraphicOverlay = GraphicsOverlay
					.createFromInternal(mCoreIdentifyGraphicsOverlayResult.getGraphicsOverlay());
		}

		return mGraphicOverlay;
	}

	/**
	 * Gets the list of Popups featured. A Popup will be created for each identified Graphic.
	 * 
	 * @return
	 */
	public List<Popup> getPopups() {
		if (mPopups == null) {
			mPopups = UnmodifiableListImpl.createFromInternal(mCoreIdentifyGraphicsOverlayResult.getPopups());
		}

		return mPopups;
	}

	/**
	 * Gets a reference to the error object, if an error occurred.
	 * 
	 * @return the error. null if this result was successful.
	 */
	public ArcGISRuntimeException getError() {
		// Not cached: each call converts the internal error anew, so two calls may return distinct
		// exception objects.
		return ArcGISRuntimeException.createFromInternal(mCoreIdentifyGraphicsOverlayResult.getError());
	}

	/**
	 * Returns the ObservableList&lt;GeoElement&gt;. Contents of the ObservableList ordered from top to bottom.
	 * 
	 * @return the GeoElements
	 */
	public ObservableList<GeoElement> getGeoElements() {
		// Same lazy caching as the other lists; the first caller fixes the content for the life of
		// this result.
		if (mGeoElements == null) {
			mGeoElements = UnmodifiableListImpl.createFromInternal(mCoreIdentifyGraphicsOverlayResult.getGeoElements());
		}

		return mGeoElements;
	}

	public CoreIdentifyGraphicsOverlayResult getInternal() {
		return mCoreIdentifyGraphicsOverlayResult;
	}

}
