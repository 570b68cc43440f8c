package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreLatitudeLongitudeGrid;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * A LatitudeLongitudeGrid for a MapView is used to display latitude/longitude lines in a coordinate system in which
 * lines of latitude and longitude cross to form a graticule.
 */
public final class LatitudeLongitudeGrid extends Grid {

	private final CoreLatitudeLongitudeGrid mCoreLatitudeLongitudeGrid;

	public LatitudeLongitudeGrid() {
		this(new CoreLatitudeLongitudeGrid());
	}

	private LatitudeLongitudeGrid(CoreLatitudeLongitudeGrid coreLatitudeLongitudeGrid) {
		// The same internal object backs both the base Grid and this class's typed field.
		super(coreLatitudeLongitudeGrid);
		mCoreLatitudeLongitudeGrid = coreLatitudeLongitudeGrid;
	}

	/**
	 * Sets the label format for the latitude/longitude labels.
	 * 
	 * @param value
	 */
	public final void setLabelFormat(LatitudeLongitudeGrid.LabelFormat value) {
		// Null is rejected because it cannot be converted to an internal format.
		Check.throwIfNull(value, "labelFormat");

		mCoreLatitudeLongitudeGrid.setLabelFormat(CoreTypeConverterUtil.convertToInternal(value));
	}

	/**
	 * Gets the label format for the latitude/longitude labels.
	 * 
	 * @return
	 */
	public final LatitudeLongitudeGrid.LabelFormat getLabelFormat() {
		return CoreTypeConverterUtil.convertToPublic(mCoreLatitudeLongitudeGrid.getLabelFormat());
	}

	/**
	 * Creates an LatitudeLongitudeGrid from an internal instance.
	 * 
	 * @param coreLatitudeLongitudeGrid
	 * @return
	 */
	public static LatitudeLongitudeGrid createFromInternal(CoreLatitudeLongitudeGrid coreLatitudeLongitudeGrid) {
		// Null input yields null.
		if (coreLatitudeLongitudeGrid != null) {
			return new LatitudeLongitudeGrid(coreLatitudeLongitudeGrid);
		} else {
			return null;
		}
	}

  /**
   * Public label formats, converted to internal values by CoreTypeConverterUtil.
   */
  public enum LabelFormat {

  	DECIMAL_DEGREES,
  	DEGREES_MINUTES_SECONDS
  }
}
