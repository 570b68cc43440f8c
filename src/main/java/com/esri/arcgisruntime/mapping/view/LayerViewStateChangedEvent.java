package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.layers.Layer;

import java.util.EnumSet;
import java.util.EventObject;

/**
 * Represents a change in a {@link Layer}'s view state. In this scenario, the view state is evaluated during map changes
 * (such as panning or zooming).
 * 
 * <p>
 * This exposes the {@link Layer} object and also the {@link LayerViewStatus layer view status} of that layer. The view
 * status is represented as a {@link java.util.EnumSet set} of any combination of the following values:
 * </p>
 * 
 * <ul>
 * <li>{@link LayerViewStatus#ACTIVE Active}</li>
 * <li>{@link LayerViewStatus#NOT_VISIBLE Not Visible}</li>
 * <li>{@link LayerViewStatus#OUT_OF_SCALE Out Of Scale}</li>
 * <li>{@link LayerViewStatus#LOADING Loading}</li>
 * <li>{@link LayerViewStatus#ERROR Error}</li>
 * <li>{@link LayerViewStatus#WARNING Warning}</li>
 * </ul>
 * 
 * <p>
 * If any errors are encountered in creating the {@link LayerViewStateChangedEvent}, these will be returned by the
 * {@link #getError()} function. The error object will capture any errors during request and retrieval of data. This
 * should not be confused with the {@link LayerViewStatus#ERROR} value of the {@link LayerViewState}, which happens when
 * a {@link Layer} is "in an error state".
 * </p>
 * 
 */
public final class LayerViewStateChangedEvent extends EventObject {

	private static final long serialVersionUID = 1L;
	private final GeoView mGeoView;
	private final Layer mLayer;
	private final EnumSet<LayerViewStatus> mLayerViewStatus;
	private final ArcGISRuntimeException mError;

	/**
	 * Creates a LayerViewStateChangedEvent.
	 * 
	 * @param geoView
	 *            the GeoView object source
	 * @param layer
	 *            the Layer object
	 * @param layerViewStatus
	 *            the layer view status flags
	 * @param runtimeException
	 *            the ArcGISRuntimeException
	 */
	public LayerViewStateChangedEvent(GeoView geoView, Layer layer, EnumSet<LayerViewStatus> layerViewStatus,
			ArcGISRuntimeException runtimeException) {
		// EventObject throws on a null source, so geoView must not be null.
		super(geoView);

		mGeoView = geoView;
		mLayer = layer;
		// The set is stored as given, not copied; changes by the creator or receiver are visible
		// through getLayerViewStatus.
		mLayerViewStatus = layerViewStatus;
		// May be null when the change was not caused by an error.
		mError = runtimeException;
	}

	/**
	 * Narrows the return type; it returns the same object passed to EventObject.
	 */
	@Override
	public final GeoView getSource() {
		return mGeoView;
	}

	/**
	 * Gets the layer to which the layer view state applies.
	 * 
	 * @return
	 */
	public final Layer getLayer() {
		return mLayer;
	}

	/**
	 * Gets an enum EnumSet of LayerViewStatus values that describe the layer view status.
	 * 
	 * @return
	 */
	public final EnumSet<LayerViewStatus> getLayerViewStatus() {
		return mLayerViewStatus;
	}

	/**
	 * Gets the ArcGISRuntimeException if the state change event occurred due to an error.
	 * 
	 * @return
	 */
	public final ArcGISRuntimeException getError() {
		return mError;
	}

}
