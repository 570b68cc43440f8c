package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingRaster;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * Represents a Raster.
 */
public final class GeoprocessingRaster extends com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingDataFile {

	/**
	 * Kept in its typed form to reach the format accessors; the superclass holds the same object
	 * as a data file.
	 */
	private final CoreGeoprocessingRaster mCoreGeoprocessingRaster;

	/**
	 * Constructs a GeoprocessingRaster object for a Geoprocessing task with no input files.
	 */
	public GeoprocessingRaster() {
		// An empty raster with neither URL nor format.
		this(create());
	}

	/**
	 * Constructs a GeoprocessingRaster object with a file to be used as input for the Geoprocessing task.
	 *
	 * @param url String representing path or URL to the input raster
	 * @param format Format of the input raster
	 *
	 * @throws NullPointerException if the <code>url</code> or <code>format</code> is <code>null</code>
	 */
	public GeoprocessingRaster(String url, String format) {
		this(create(url, format));
	}

	private GeoprocessingRaster(CoreGeoprocessingRaster coreGeoprocessingRaster) {
		super(coreGeoprocessingRaster);
		mCoreGeoprocessingRaster = coreGeoprocessingRaster;
	}

	private static CoreGeoprocessingRaster create() {
		return new CoreGeoprocessingRaster();
	}

	private static CoreGeoprocessingRaster create(String url, String format) {
		// The message says "inputUrl" while the parameter is named url.
		Check.throwIfNull(url, "inputUrl");
		// Both arguments are checked before the core object is built, so a half-made raster is
		// never produced.
		Check.throwIfNull(format, "format");

		return new CoreGeoprocessingRaster(url, format);
	}

	/**
	 * Gets the format of the raster that is passed into or returned from the Geoprocessing service.
	 *
	 * @return String representing the raster format
	 */
	public final String getFormat() {
		return mCoreGeoprocessingRaster.getFormat();
	}

	/**
	 * Sets the format of the raster that is passed into or returned from the Geoprocessing service. The format cannot be
	 * {@code null}.
	 *
	 * @param format to set
	 */
	public final void setFormat(String format) {
		// Null is rejected here as well, keeping the same rule as the constructor.
		Check.throwIfNull(format, "format");

		mCoreGeoprocessingRaster.setFormat(format);
	}

	/**
	 * Null core gives null.
	 */
	public static GeoprocessingRaster createFromInternal(CoreGeoprocessingRaster coreGeoprocessingRaster) {
		if (coreGeoprocessingRaster != null) {
			return new GeoprocessingRaster(coreGeoprocessingRaster);
		}
		return null;
	}
}
