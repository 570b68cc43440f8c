package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingTaskInfo;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Geoprocessing task information.
 */
public final class GeoprocessingTaskInfo
{
	private final CoreGeoprocessingTaskInfo mCoreGeoprocessingTaskInfo;
	/**
	 * This is filled lazily by getParameterInfos and then reused, so each call returns the same
	 * unmodifiable list instance.
	 */
	private List<GeoprocessingParameterInfo> mParameterInfos;

	/**
	 * Only createFromInternal calls this, so an instance always wraps a non-null core object.
	 */
	private GeoprocessingTaskInfo(CoreGeoprocessingTaskInfo mCoreGeoprocessingTaskInfo)
	{
		this.mCoreGeoprocessingTaskInfo = mCoreGeoprocessingTaskInfo;
	}

	/**
	 * Gets the name of the service category to which the task belongs.
	 *
	 * @return The name of the service category.
	 */
	public final String getCategory()
	{
		return mCoreGeoprocessingTaskInfo.getCategory();
	}

	/**
	 * Gets the description of the task.
	 *
	 * @return The description of the task.
	 */
	public final String getDescription()
	{
		return mCoreGeoprocessingTaskInfo.getDescription();
	}

	/**
	 * Gets the display name of the task.
	 *
	 * @return The display name of the task.
	 */
	public final String getDisplayName()
	{
		return mCoreGeoprocessingTaskInfo.getDisplayName();
	}

	/**
	 * Gets the execution type of the task.
	 *
	 * @return The execution type of the task.
	 */
	public final GeoprocessingParameters.ExecutionType getExecutionType()
	{
		// The core execution type is converted to the public enum on each call and is not cached.
		return CoreTypeConverterUtil.convertToPublic(mCoreGeoprocessingTaskInfo.getExecutionType());
	}

	/**
	 * Gets the uniform resource locator of the help resource associated with the task.
	 *
	 * @return The uniform resource locator of the help resource associated with the task.
	 */
	public final String getHelpUrl()
	{
		return mCoreGeoprocessingTaskInfo.getHelpURL();
	}

	/**
	 * Gets the name of the task.
	 *
	 * @return The name of the task.
	 */
	public final String getName()
	{
		return mCoreGeoprocessingTaskInfo.getName();
	}

	/**
	 * Gets an unmodifiable collection of parameter information for the task.
	 *
	 * @return An unmodifiable collection of parameter information for the task.
	 */
	public final List<GeoprocessingParameterInfo> getParameterInfos()
	{
		// Only the first call builds the list wrapper, and later calls reuse it.
		if (mParameterInfos == null)
		{
			mParameterInfos = UnmodifiableListImpl.createFromInternal(mCoreGeoprocessingTaskInfo.getParameterInfos());
		}
		return mParameterInfos;
	}

	/**
	 * Gets the uniform resource locator of the task site.
	 *
	 * @return The uniform resource locator of the task site.
	 */
	public final String getUrl()
	{
		return mCoreGeoprocessingTaskInfo.getURL();
	}

	/**
	 * Creates a public instance of GeoprocessingTaskInfo. This method is used
	 * internally by the SDK to transition objects from the internal API to
	 * the public API.
	 * <p>
	 * This method should not be called by those using the API.
	 * <p>
	 * @param coreObject An object from the internal API
	 * @return A complementary instance of the public type.
	 */
	public static GeoprocessingTaskInfo createFromInternal(CoreGeoprocessingTaskInfo coreObject)
	{
		// Null in gives null out. GeoprocessingTask.getGeoprocessingTaskInfo depends on this to
		// leave its cache empty.
		if (coreObject != null)
		{
			return new GeoprocessingTaskInfo(coreObject);
		}
		else
		{
			return null;
		}
	}
}
