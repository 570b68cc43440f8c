package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.internal.jni.CoreAttributeParameterValue;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;

/**
 * A mapping of network attributes for which constraints need to be applied when solving network analysis problems,
 * along with the constraint parameters.
 */
public final class AttributeParameterValue
{
	private final CoreAttributeParameterValue mCoreAttributeParameterValue;

	/**
	 * This caches the public form of the value. The setter fills it, and the getter fills it
	 * lazily from the core.
	 */
	private Object mParameterValue;

	/**
	 * Creates a new AttributeParameterValue object.
	 */
	public AttributeParameterValue()
	{
		// A new instance starts with a fresh core object, so names and value hold whatever
		// defaults that core object has.
		this.mCoreAttributeParameterValue = new CoreAttributeParameterValue();
	}

	/**
	 * Creates a public instance of AttributeParameterValue. This method is used
	 * internally by the SDK to transition objects from the internal API to
	 * the public API.
	 * <p>
	 * This method should not be called by those using the API.
	 * <p>
	 * @param coreObject An object from the internal API
	 * @return A complementary instance of the public type.
	 */
	public static AttributeParameterValue createFromInternal(CoreAttributeParameterValue coreObject)
	{
		if (coreObject != null)
		{
			return new AttributeParameterValue(coreObject);
		}
		else
		{
			return null;
		}
	}

	private AttributeParameterValue(CoreAttributeParameterValue coreAttributeParameterValue)
	{
		this.mCoreAttributeParameterValue = coreAttributeParameterValue;
	}

	/**
	 * Name of the network attribute for which parameter values are specified.
	 *
	 * @return The attribute name.
	 */
	public final String getAttributeName()
	{
		return mCoreAttributeParameterValue.getAttributeName();
	}

	/**
	 * Sets the name of the network attribute for which parameter values are specified.
	 *
	 * @param attributeName The attribute name.
	 */
	public final void setAttributeName(String attributeName)
	{
		// Null and empty names are both rejected before they reach the core object.
		Check.throwIfNullOrEmpty(attributeName, "attributeName");
		mCoreAttributeParameterValue.setAttributeName(attributeName);
	}

	/**
	 * Name of the parameter for which values are specified.
	 *
	 * @return The parameter name.
	 */
	public final String getParameterName()
	{
		return mCoreAttributeParameterValue.getParameterName();
	}

	/**
	 * Sets the name of the parameter for which values are specified.
	 *
	 * @param parameterName The parameter name.
	 */
	public final void setParameterName(String parameterName)
	{
		Check.throwIfNullOrEmpty(parameterName, "parameterName");
		mCoreAttributeParameterValue.setParameterName(parameterName);
	}

	/**
	 * Values that need to be applied to the parameter. See {@link #setParameterValue} for details about
	 * the values that can be used.
	 *
	 * @return An object representing the parameter value.
	 */
	public final Object getParameterValue()
	{
		// If the converted core value is null, nothing is cached and each call converts again.
		if (mParameterValue == null)
		{
			mParameterValue = CoreCollectionTypeConverterUtil.convertToPublic(mCoreAttributeParameterValue.getParameterValue());
		}
		return mParameterValue;
	}

	/**
	 * Set value that needs to be applied to the parameter.
	 *
	 * @param parameterValue The parameter value.
	 */
	public final void setParameterValue(Object parameterValue)
	{
		Check.throwIfNull(parameterValue, "parameterValue");
		// The core object gets the converted form, while the cache keeps the caller's own object,
		// so the getter returns that same reference.
		mCoreAttributeParameterValue.setParameterValue(CoreCollectionTypeConverterUtil.convertToInternal(parameterValue));
		mParameterValue = parameterValue;
	}

	/**
	 * Gets the internal Core Type of this class. This method is used internally by the SDK
	 * and should not be called by those using the API.
	 * <p>
	 * This method should not be called by those using the API.
	 * <p>
	 * @return The internal Core Type.
	 */
	public final CoreAttributeParameterValue getInternal()
	{
		return mCoreAttributeParameterValue;
	}
}
