package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreDrawingInfo;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.symbology.Renderer;

import java.util.List;

/**
 * Contains information that describes how to draw the layer or table using the ArcGIS Server REST API.
 * 
 * <p>
 * If the drawing information is unavailable, null is returned. This could occur if the data feeding the layer or table
 * is unavailable, has no geometry, or is part of a geodatabase composite relationship.
 * 
 * <p>
 * Defines the cartographic properties for a MapServer layer or sublayer.
 * 
 * @see ArcGISMapServiceSublayerInfo
 */
public final class DrawingInfo {

	// Internal object, not API visible
	private final CoreDrawingInfo mCoreDrawingInfo;

	// Lazily loaded values
	private List<LabelingInfo> mLabelingInfo;
	/**
	 * Both fields stay null until first read. A null renderer is never remembered, so it is
	 * re-fetched from the core each time.
	 */
	private Renderer mRenderer;

	/**
	 * Creates a public instance of this DrawingInfo from an internal instance.
	 * 
	 * @param coreDrawingInfo - internal DrawingInfo instance
	 * @return a new public DrawingInfo instance.
	 */
	public static DrawingInfo createFromInternal(CoreDrawingInfo coreDrawingInfo) {
		// Returning null for a null core is what lets callers see the null drawing info the class
		// description promises.
		if (coreDrawingInfo != null) {
			return new DrawingInfo(coreDrawingInfo);
		}
		return null;
	}

	private DrawingInfo(CoreDrawingInfo coreDrawingInfo) {
		// Stored as given, with no copy. createFromInternal guarantees it is non-null.
		mCoreDrawingInfo = coreDrawingInfo;
	}

	/**
	 * Returns a list of properties used for labeling a feature layer in a map service.
	 * 
	 * @return a list of labeling
	 */
	public final List<LabelingInfo> getLabelingInfo() {
		if (mLabelingInfo == null) {
			// Built once. Later calls return the same unmodifiable list.
			mLabelingInfo = UnmodifiableListImpl.createFromInternal(mCoreDrawingInfo.getLabelingInfo());
		}

		return mLabelingInfo;
	}

	/**
	 * Returns a renderer used to symbolize the layer's geometry. The renderer consists of a renderer type and renderer
	 * properties.
	 * 
	 * @return the renderer, else null
	 */
	public final Renderer getRenderer() {
		if (mRenderer == null) {
			// A non-null renderer is cached and reused. A null one leaves the field empty, and the
			// next call asks the core again.
			mRenderer = CoreTypeConverterUtil.convertToPublic(mCoreDrawingInfo.getRenderer());
		}

		return mRenderer;
	}

	/**
	 * Indicates whether the symbol size will scale based on the map's scale. Set to false to override the default
	 * behavior of symbols changing size relative to the map scale. In this case, symbols of this layer will always be
	 * drawn with constant size regardless of the map scale.
	 * 
	 * @return true if scaling symbols else, false
	 */
	public final boolean isScaleSymbols() {
		return mCoreDrawingInfo.getScaleSymbols();
	}

	/**
	 * Indicates whether or not only labels are drawn for the layer in this service. If set to true, then only labels are
	 * shown. The symbols are not drawn.
	 * 
	 * @return true if symbology is not drawn else, false
	 */
	public final boolean isShowLabels() {
		return mCoreDrawingInfo.getShowLabels();
	}

	/**
	 * Returns the transparency to use when drawing the features. A value of 0 represents a fully opaque feature, whereas
	 * a value of 100 is a completely transparent (invisible) feature.
	 * 
	 * @return the transparency (between 0 and 100)
	 */
	public final double getTransparency() {
		// The value runs from 0, fully opaque, to 100, invisible. For example, 25 draws features
		// at 75% opacity.
		return mCoreDrawingInfo.getTransparency();
	}

	/**
	 * Gets the internal core DrawingInfo.
	 *
	 * @return core DrawingInfo instance.
	 */
	public final CoreDrawingInfo getInternal() {
		return mCoreDrawingInfo;
	}

}
