package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterInfo;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Provides detailed metadata about an input or output Geoprocessing parameter.
 */
public final class GeoprocessingParameterInfo {

	private final CoreGeoprocessingParameterInfo mCoreGeoprocessingParameterInfo;
	/**
	 * Both cached fields are filled on first use and never refreshed, so later changes in the core
	 * object are not seen.
	 */
	private List<String> mChoiceList;
	private GeoprocessingParameter mDefaultParameter;

	/**
	 * Defines the direction describing the data flow for a parameter.
	 */
	public enum Direction {
		INPUT, OUTPUT
	}

	/**
	 * Private, so instances come only from createFromInternal.
	 */
	private GeoprocessingParameterInfo(CoreGeoprocessingParameterInfo CoreGeoprocessingParameterInfo) {
		mCoreGeoprocessingParameterInfo = CoreGeoprocessingParameterInfo;
	}

	/**
	 * Gets a string indicating category or grouping information that is meant to be displayed to the end user.
	 *
	 * @return A string indicating the category or grouping information that defines the Geoprocessing parameter
	 */
	public final String getCategory() {
		return mCoreGeoprocessingParameterInfo.getCategory();
	}

	/**
	 * Gets the helpful information about the parameter for display to the end user.
	 *
	 * @return The helpful information about the parameter for display to the end user
	 */
	public final String getDescription() {
		return mCoreGeoprocessingParameterInfo.getDescription();
	}

	/**
	 * Gets the name for the parameter that is meant to be displayed to the end user.
	 *
	 * @return A string containing the name for the parameter that is meant to be displayed to the end user
	 */
	public final String getDisplayName() {
		return mCoreGeoprocessingParameterInfo.getDisplayName();
	}

	/**
	 * Gets the parameter name.
	 *
	 * @return A string containing the parameter name
	 */
	public final String getName() {
		return mCoreGeoprocessingParameterInfo.getName();
	}

	/**
	 * Gets a value indicating whether the parameter is a required or optional input or output from a geoprocessing
	 * task.
	 *
	 * @return True or false, depending on whether the parameter is required
	 */
	public final boolean isRequired() {
		// The core accessor is named getIsRequired; the public name follows the Java isX style.
		return mCoreGeoprocessingParameterInfo.getIsRequired();
	}

	/**
	 * Gets a value that indicates whether the parameter is an input or an output.
	 *
	 * @return The direction of the parameter. Possible values: INPUT, OUTPUT
	 */
	public final Direction getDirection() {
		return CoreTypeConverterUtil.convertToPublic(mCoreGeoprocessingParameterInfo.getDirection());
	}

	/**
	 * A value that indicates the kind of data that the parameter references.
	 *
	 * @return The type of parameter
	 */
	public final GeoprocessingParameter.Type getDataType() {
		return CoreTypeConverterUtil.convertToPublic(mCoreGeoprocessingParameterInfo.getDataType());
	}

	/**
	 * If the parameter is a list of multi-valued values, the datatype indicates the intrinsic data types of the values
	 * in the list.
	 *
	 * @return The type of parameter of the elements in the list.
	 * @see Type
	 */
	public final GeoprocessingParameter.Type getMultiValueDataType() {
		// Meaningful when getDataType() is GEOPROCESSING_MULTI_VALUE; the converted result is
		// returned for every parameter type.
		return CoreTypeConverterUtil.convertToPublic(mCoreGeoprocessingParameterInfo.getMultiValueDataType());
	}

	/**
	 * Gets the list of choices from which a user selects values for the parameter.
	 *
	 * @return The list of choices from which a user selects values for the parameter.
	 */
	public final List<String> getChoiceList() {
		if (mChoiceList == null) {
			// An unmodifiable view, so callers cannot change the choices through this list.
			mChoiceList = UnmodifiableListImpl.createFromInternal(mCoreGeoprocessingParameterInfo.getChoiceList());
		}

		return mChoiceList;
	}

	/**
	 * Gets the default parameter that is assigned to the parameter. This parameter is expressed as a
	 * GeoprocessingParameter and therefore retains the inputs structure and parameter type.
	 *
	 * @return The default parameter that is assigned to the parameter, expressed as a GeoprocessingParameter
	 */
	public final GeoprocessingParameter getDefaultValue() {
		// A null default is converted again on each call because null is also the "not cached"
		// marker.
		if (mDefaultParameter == null) {
			// The converter chooses the public subclass from the core parameter, so callers may
			// need to cast the result.
			mDefaultParameter = CoreTypeConverterUtil.convertToPublic(mCoreGeoprocessingParameterInfo.getDefaultParameter());
		}

		return mDefaultParameter;
	}

	/**
	 * A value that indicates whether the feature parameter must have geometry associated with it.
	 *
	 * @return Value indicating whether the feature parameter must have geometry associated with it.
	 */
	public final boolean isFeaturesRequireGeometry() {
		return mCoreGeoprocessingParameterInfo.getFeaturesRequireGeometry();
	}

	/**
	 * Returns null for a null core object instead of throwing.
	 */
	public static GeoprocessingParameterInfo createFromInternal(CoreGeoprocessingParameterInfo coreGeoprocessingParameterInfo) {
		if (coreGeoprocessingParameterInfo != null) {
			return new GeoprocessingParameterInfo(coreGeoprocessingParameterInfo);
		}
		return null;
	}

	public final CoreGeoprocessingParameterInfo getInternal() {
		return mCoreGeoprocessingParameterInfo;
	}

}
