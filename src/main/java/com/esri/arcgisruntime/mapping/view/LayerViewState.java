package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreLayerViewState;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.EnumSet;

/** Represents the view state of a layer. */
public final class LayerViewState {

	private final CoreLayerViewState mCoreLayerViewState;

	private LayerViewState(CoreLayerViewState coreLayerViewState) {
		mCoreLayerViewState = coreLayerViewState;
	}

	/**
	 * Gets an ArcGISRuntimeException that captures the error encountered on the view.
	 * 
	 * @return the error. null if no error
	 */
	public final ArcGISRuntimeException getError() {
		// Converted anew on each call; null when there is no error.
		return ArcGISRuntimeException.createFromInternal(mCoreLayerViewState.getError());
	}

	/**
	 * Represents the 'view status' of the Layer: Active, NotVisible, OutOfScale, Loading, Error, Warning
	 * 
	 * @return the layer view status flags
	 */
	public final EnumSet<LayerViewStatus> getStatus() {
		// The returned set is produced by conversion on each call, so changing it does not affect
		// this state.
		return CoreTypeConverterUtil.convertToPublic(mCoreLayerViewState.getStatus());
	}

	public final CoreLayerViewState getInternal() {
		return mCoreLayerViewState;
	}

	/**
	 * Creates a LayerViewState from an internal instance.
	 * 
	 * @param coreLayerViewState
	 */
	public static LayerViewState createFromInternal(CoreLayerViewState coreLayerViewState) {
		// Null input gives null.
		if (coreLayerViewState == null) {
			return null;
		} else {
			return new LayerViewState(coreLayerViewState);
		}
	}

}
