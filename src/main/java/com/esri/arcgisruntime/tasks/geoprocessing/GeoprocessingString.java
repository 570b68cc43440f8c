package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingString;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * Represents a string object.
 */
public final class GeoprocessingString extends GeoprocessingParameter {

	private final CoreGeoprocessingString mCoreGeoprocessingString;

	/**
	 * Constructs a GeoprocessingString object with an empty string value.
	 */
	public GeoprocessingString() {
		// The no-argument form delegates with "" so that it goes through the same null check as an
		// explicit value.
		this("");
	}

	/**
	 * Constructs a GeoprocessingString object with the specified string value.
	 *
	 * @param value string value
	 *
	 * @throws NullPointerException if the <code>value</code> is <code>null</code>
	 */
	public GeoprocessingString(String value) {
		this(create(value));
	}

	private GeoprocessingString(CoreGeoprocessingString coreGeoprocessingString) {
		super(coreGeoprocessingString);
		mCoreGeoprocessingString = coreGeoprocessingString;
	}

	private static CoreGeoprocessingString create(String value) {
		// Null is rejected both at construction and in setValue, so a null value never reaches the
		// core object from this class.
		Check.throwIfNull(value, "value");

		return new CoreGeoprocessingString(value);
	}

	/**
	 * Gets the string value of the GeoprocessingString.
	 *
	 * @return the string value
	 */
	public final String getValue() {
		return mCoreGeoprocessingString.getValue();
	}

	/**
	 * Sets the string value of the GeoprocessingString.
	 *
	 * @param value to set
	 *
	 * @throws NullPointerException if the <code>value</code> is <code>null</code>
	 */
	public final void setValue(String value) {
		// Same rule as the constructor.
		Check.throwIfNull(value, "value");

		mCoreGeoprocessingString.setValue(value);
	}

	/**
	 * Wraps without copying; a null input gives null.
	 */
	public static GeoprocessingString createFromInternal(CoreGeoprocessingString coreGeoprocessingString) {
		if (coreGeoprocessingString != null) {
			return new GeoprocessingString(coreGeoprocessingString);
		}
		return null;
	}
}
