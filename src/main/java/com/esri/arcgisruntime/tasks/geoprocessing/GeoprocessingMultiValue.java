package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingMultiValue;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * Container class used for storing multiple values that are all of the same type.
 */
public final class GeoprocessingMultiValue extends GeoprocessingParameter {

	/**
	 * The same core object is also passed to the superclass constructor, so both refer to one
	 * native value.
	 */
	private final CoreGeoprocessingMultiValue mCoreGeoprocesingMultiValue;
	/**
	 * Filled lazily and kept, so every call returns the same list view over the core values.
	 */
	private List<GeoprocessingParameter> mValues;

	/**
	 * Constructs a new GeoprocessingMultiValue object with the specified type describing its values.
	 *
	 * @param valueParameterType Type describing the values held by the GeoprocessingMultiValue (see {@link
	 * GeoprocessingParameter.Type})
	 */
	public GeoprocessingMultiValue(GeoprocessingParameter.Type valueParameterType) {
		this(create(valueParameterType));
	}

	private GeoprocessingMultiValue(CoreGeoprocessingMultiValue CoreGeoprocessingMultiValue) {
		super(CoreGeoprocessingMultiValue);
		mCoreGeoprocesingMultiValue = CoreGeoprocessingMultiValue;
	}

	private static CoreGeoprocessingMultiValue create(GeoprocessingParameter.Type valueParameterType) {
		// The name in the message differs from the parameter name; a null type fails here before
		// any core object is made.
		Check.throwIfNull(valueParameterType, "geoprocessingParameterType");

		return new CoreGeoprocessingMultiValue(CoreTypeConverterUtil.convertToInternal(valueParameterType));
	}

	/**
	 * Gets the type of all values in the multi value.
	 *
	 * @return The type of all values in the multi value.
	 */
	public final GeoprocessingParameter.Type getValueParameterType() {
		return CoreTypeConverterUtil.convertToPublic(mCoreGeoprocesingMultiValue.getValueParameterType());
	}

	/**
	 * Gets the list of values.
	 *
	 * @return The list of values as GeoprocessingParameter objects.
	 */
	public final List<GeoprocessingParameter> getValues() {
		if (mValues == null) {
			// ListImpl wraps the core list, so items added through this list are expected to reach
			// the core object and must match getValueParameterType().
			mValues = new ListImpl<>(mCoreGeoprocesingMultiValue.getValues());
		}
		return mValues;
	}

	public static GeoprocessingMultiValue createFromInternal(
			CoreGeoprocessingMultiValue coreGeoprocessingMultiValue) {
		// Returns null when there is no core object, so callers must check the result.
		if (coreGeoprocessingMultiValue != null) {
			return new GeoprocessingMultiValue(coreGeoprocessingMultiValue);
		}
		return null;
	}
}
