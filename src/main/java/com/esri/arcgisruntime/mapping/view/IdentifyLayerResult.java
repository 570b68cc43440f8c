package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreIdentifyLayerResult;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.layers.LayerContent;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.popup.Popup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents the results of an identify operation on a single layer of a map.
 * 
 * <p>
 * {@link #getElements() Elements} and {@link #getPopups() popups} contain the most specific elements and their popups
 * for the selected layer.
 * </p>
 * 
 * <p>
 * To preserve the layer identify hierarchy, each IdentifyLayerResult may have a non-empty List of
 * {@link #getSublayerResults() sublayerResults}.
 * </p>
 * 
 */
public final class IdentifyLayerResult {

	/**
	 * Creates an IdentifyLayerResult from an internal instance.
	 * 
	 * @param coreIdentifyLayerResult
	 * @return
	 */
	public static IdentifyLayerResult createFromInternal(CoreIdentifyLayerResult coreIdentifyLayerResult) {
		// Null input yields null, not an empty result.
		if (coreIdentifyLayerResult == null) {
			return null;
		} else {
			return new IdentifyLayerResult(coreIdentifyLayerResult);
		}
	}

	private final CoreIdentifyLayerResult mCoreIdentifyLayerResult;

	private LayerContent mLayerContent;

	private List<GeoElement> mGeoElements;

	private List<Popup> mPopups;

	private List<IdentifyLayerResult> mSublayerIdentifyResults;

	private IdentifyLayerResult(CoreIdentifyLayerResult coreIdentifyLayerResult) {
		mCoreIdentifyLayerResult = coreIdentifyLayerResult;
	}

	/**
	 * Gets the LayerContent that the identify operation was performed against.
	 * 
	 * @return the layer content
	 */
	public final LayerContent getLayerContent() {
		// Only a non-null conversion is cached, so a result with no layer content re-queries the
		// internal object on each call.
		if (mLayerContent == null) {

			CoreElement coreLayerContent = mCoreIdentifyLayerResult.getLayerContent();
			if (coreLayerContent != null) {
				mLayerContent = (LayerContent) CoreCollectionTypeConverterUtil.convertToPublic(coreLayerContent);
				// The element is disposed right after conversion; the public LayerContent must not
				// rely on it afterwards.
				coreLayerContent.dispose();
			}
		}

		return mLayerContent;
	}

	/**
	 * The list of GeoElements returned by the identify operation.
	 * 
	 * @return the list of elements
	 */
	public final List<GeoElement> getElements() {
		if (mGeoElements == null) {
			mGeoElements = UnmodifiableListImpl.createFromInternal(mCoreIdentifyLayerResult.getGeoElements());
		}

		return mGeoElements;
	}

	/**
	 * The list of Popups returned by the identify operation.
	 * 
	 * @return the list of popups
	 */
	public final List<Popup> getPopups() {
		if (mPopups == null) {
			mPopups = UnmodifiableListImpl.createFromInternal(mCoreIdentifyLayerResult.getPopups());
		}

		return mPopups;
	}

	/**
	 * The sublayer identify results for this identify layer result.
	 * 
	 * @return the list of sublayer results
	 */
	public final List<IdentifyLayerResult> getSublayerResults() {
		// Built once and wrapped unmodifiable, so callers cannot add or remove sublayer results.
		if (mSublayerIdentifyResults == null) {

			List<IdentifyLayerResult> sublayerResults = new ArrayList<>();

			CoreArray coreArrayResults = mCoreIdentifyLayerResult.getSublayerResults();
			if (coreArrayResults != null) {
				for (int i = 0; i < coreArrayResults.getSize(); ++i) {
					CoreElement coreElement = coreArrayResults.at(i);

					CoreIdentifyLayerResult coreIdentifyLayerResult = null;
					// A null array element still adds an entry: createFromInternal turns it into
					// null, keeping positions aligned with the internal array.
					if (coreElement != null) {
						coreIdentifyLayerResult = coreElement.getValueAsIdentifyLayerResult();
						coreElement.dispose();
					}

					sublayerResults.add(IdentifyLayerResult.createFromInternal(coreIdentifyLayerResult));
				}
				// The array is disposed only after every element has been read and converted.
				coreArrayResults.dispose();
			}

			mSublayerIdentifyResults = Collections.unmodifiableList(sublayerResults);
		}

		return mSublayerIdentifyResults;
	}

	/**
	 * A value indicating if the result was limited by the transfer limit.
	 * 
	 * @return <code>true</code> if the transfer limit was exceeded. <code>false</code> otherwise
	 */
	public final boolean isTransferLimitExceeded() {
		return mCoreIdentifyLayerResult.getIsTransferLimitExceeded();
	}

	/**
	 * Gets a reference to the error object, if an error occurred.
	 * 
	 * @return the error. null if this result was successful.
	 */
	public final ArcGISRuntimeException getError() {
		// Converted on every call; null means no error.
		return ArcGISRuntimeException.createFromInternal(mCoreIdentifyLayerResult.getError());
	}

	public final CoreIdentifyLayerResult getInternal() {
		return mCoreIdentifyLayerResult;
	}

}
