package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingLong;

/**
 * Stores a long integer value.
 */
public class GeoprocessingLong extends GeoprocessingParameter {

	/**
	 * Holds the value as an int, so the Java API limits it to 32-bit range even though the class
	 * is named Long.
	 */
	private final CoreGeoprocessingLong mCoreGeoprocessingLong;

	/**
	 * Constructs a GeoprocessingLong with the default value.
	 */
	public GeoprocessingLong() {
		this(create());
	}

	/**
	 * Creates a new GeoprocessingLong with the given value.
	 *
	 * @param value Value of the Geoprocessing Long as an integer
	 */
	public GeoprocessingLong(int value) {
		// There is no null or range check because the argument is a primitive int.
		this(create(value));
	}

	private GeoprocessingLong(CoreGeoprocessingLong coreGeoprocessingLong) {
		super(coreGeoprocessingLong);
		mCoreGeoprocessingLong = coreGeoprocessingLong;
	}

	private static CoreGeoprocessingLong create() {
		return new CoreGeoprocessingLong();
	}

	private static CoreGeoprocessingLong create(int value) {
		return new CoreGeoprocessingLong(value);
	}

	/**
	 * Gets the Long value.
	 *
	 * @return value as an integer
	 */
	public int getValue() {
		return mCoreGeoprocessingLong.getValue();
	}

	/**
	 * Sets the Long value.
	 *
	 * @param value to set
	 */
	public void setValue(int value) {
		mCoreGeoprocessingLong.setValue(value);
	}

	/**
	 * Wraps the given core object as is; a null input gives null.
	 */
	public static GeoprocessingLong createFromInternal(CoreGeoprocessingLong coreGeoprocessingLong) {
		if (coreGeoprocessingLong != null) {
			return new GeoprocessingLong(coreGeoprocessingLong);
		}
		return null;
	}

}
