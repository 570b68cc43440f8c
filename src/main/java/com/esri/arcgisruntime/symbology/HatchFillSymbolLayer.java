package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreHatchFillSymbolLayer;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * A symbol layer that draws parallel lines based on a specific angle.
 *
 * @see FillSymbolLayer
 * @see SymbolLayer
 */
public final class HatchFillSymbolLayer extends FillSymbolLayer {

	// native CoreHatchFillSymbolLayer object wrapped by this HatchFillSymbolLayer.
	private final CoreHatchFillSymbolLayer mCoreHatchFillSymbolLayer;
	private MultilayerPolylineSymbol mMultilayerPolylineSymbol;

	private HatchFillSymbolLayer(CoreHatchFillSymbolLayer coreHatchFillSymbolLayer) {
		super(coreHatchFillSymbolLayer);
		mCoreHatchFillSymbolLayer = coreHatchFillSymbolLayer;
	}

	public static HatchFillSymbolLayer createFromInternal(CoreHatchFillSymbolLayer coreHatchFillSymbolLayer) {
		return coreHatchFillSymbolLayer != null ? new HatchFillSymbolLayer(coreHatchFillSymbolLayer) : null;
	}

	/**
	 * Constructs a HatchFillSymbolLayer with default values.
	 */
	public HatchFillSymbolLayer() {
		// The default constructor relies on the core defaults for the angle, separation and
		// polyline.
		this(new CoreHatchFillSymbolLayer());
	}
	
	/**
	 * Creates a HatchFillSymbolLayer using polyline symbol and angle.
	 * 
	 * @param polylineSymbol the symbol used to render the hatch line
	 * @param angle the angle of the hatch line
	 * @throws NullPointerException if polylineSymbol is null
	 */
	public HatchFillSymbolLayer(MultilayerPolylineSymbol polylineSymbol, double angle) {
		this(createHatchFillSymbolLayerWithPolylineSymbolAndAngle(polylineSymbol, angle));
		// The given symbol is cached so getPolyline returns this same instance instead of a new
		// wrapper.
		mMultilayerPolylineSymbol = polylineSymbol;
	}
	
	private static CoreHatchFillSymbolLayer createHatchFillSymbolLayerWithPolylineSymbolAndAngle(
			MultilayerPolylineSymbol polylineSymbol, double angle) {
		// The null check runs in a static helper because it must happen before the this call
		// creates the core layer.
		Check.throwIfNull(polylineSymbol, "polylineSymbol");
		return new CoreHatchFillSymbolLayer(polylineSymbol.getInternal(), angle);
	}

	/**
	 * Gets the line angle.
	 * 
	 * @return angle of the hatch line
	 */
	public final double getAngle() {
		return mCoreHatchFillSymbolLayer.getAngle();
	}

	/**
	 * Sets the line angle.
	 * 
	 * @param angle of the hatch line
	 */
	public final void setAngle(double angle) {
		mCoreHatchFillSymbolLayer.setAngle(angle);
	}

	/**
	 * Gets the line symbol.
	 * 
	 * @return the multilayer line symbol used to render hatch line
	 */
	public final MultilayerPolylineSymbol getPolyline() {
		if (mMultilayerPolylineSymbol == null) {
			// Wraps the core polyline once and caches it, so later calls return the same object.
			mMultilayerPolylineSymbol = MultilayerPolylineSymbol.createFromInternal(mCoreHatchFillSymbolLayer.getPolyline());
		}
		return mMultilayerPolylineSymbol;
	}

	/**
	 * Sets the line symbol used to render the hatch line.
	 * 
	 * @param polylineSymbol the multilayer line symbol used to render hatch line
	 * @throws NullPointerException if polylineSymbol is null
	 */
	public final void setPolyline(MultilayerPolylineSymbol polylineSymbol) {
		Check.throwIfNull(polylineSymbol, "polylineSymbol");
		// The cache is set before the core so getPolyline returns the caller's instance without
		// rewrapping.
		mMultilayerPolylineSymbol = polylineSymbol;
		mCoreHatchFillSymbolLayer.setPolyline(polylineSymbol.getInternal());
	}

	/**
	 * Returns the distance between lines.
	 * 
	 * @return separation distance between lines
	 */
	public final double getSeparation() {
		return mCoreHatchFillSymbolLayer.getSeparation();
	}

	/**
	 * Sets the distance between lines.
	 * 
	 * @param separation distance between lines
	 */
	public final void setSeparation(double separation) {
		mCoreHatchFillSymbolLayer.setSeparation(separation);
	}
}
