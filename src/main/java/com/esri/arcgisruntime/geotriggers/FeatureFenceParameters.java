package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreFeatureFenceParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Specifies how features from a feature table are used to evaluate fence Geotriggers.
 */
public class FeatureFenceParameters extends FenceParameters {

	private FeatureTable mFeatureTable;

	private final CoreFeatureFenceParameters mCoreFeatureFenceParameters;

	private Geometry mAreaOfInterest;

	private FeatureFenceParameters(CoreFeatureFenceParameters coreFeatureFenceParameters) {
		super(coreFeatureFenceParameters);
		mCoreFeatureFenceParameters = coreFeatureFenceParameters;
		
		// Resolves the public table wrapper from the core right away, so a wrapper built by
		// createFromInternal answers getFeatureTable from its cached field afterwards.
		getFeatureTable();
	}

	/**
	 * Creates a FeatureFenceParameters object with a given FeatureTable.
	 *
	 * @see #FeatureFenceParameters(FeatureTable, double)
	 * @param featureTable the feature table
	 */
	public FeatureFenceParameters(FeatureTable featureTable) {
		this(createCore(featureTable));
		// Overwrites the wrapper resolved during construction with the caller's own table, so
		// getFeatureTable returns the same instance that was passed in.
		mFeatureTable = featureTable;
	}

	private static CoreFeatureFenceParameters createCore(FeatureTable featureTable) {
		// Checked here because this runs before this() and the superclass constructor, ahead of
		// any use of featureTable.getInternal().
		Check.throwIfNull(featureTable, "featureTable");
		return new CoreFeatureFenceParameters(featureTable.getInternal());
	}

	/**
	 * Creates a FeatureFenceParameters object with a given FeatureTable and buffer distance,
	 * which is a value for extending or shrinking the geometry of each feature in the resultant feature table.
	 *
	 * @see #FeatureFenceParameters(FeatureTable)
	 * @param featureTable the feature table
	 * @param bufferDistance the buffer distance
	 */
	public FeatureFenceParameters(FeatureTable featureTable, double bufferDistance) {
		this(createCore(featureTable, bufferDistance));
		mFeatureTable = featureTable;
	}

	private static CoreFeatureFenceParameters createCore(FeatureTable featureTable, double bufferDistance) {
		Check.throwIfNull(featureTable, "featureTable");
		return new CoreFeatureFenceParameters(featureTable.getInternal(), bufferDistance);
	}

	/**
	 * Gets an area of interest for restricting fence evaluation.
	 *
	 * @return the area of interest
	 */
	public Geometry getAreaOfInterest() {
		// Cached after the first read; a null result from the core is not cached, so that case
		// asks the core again on the next call.
		if (mAreaOfInterest == null) {
			mAreaOfInterest = CoreTypeConverterUtil.convertToPublic(mCoreFeatureFenceParameters.getAreaOfInterest());
		}
		return mAreaOfInterest;
	}

	/**
	 * Sets an area of interest for restricting fence evaluation.
	 *
	 * @param areaOfInterest the area of interest
	 */
	public void setAreaOfInterest(Geometry areaOfInterest) {
		// The cache and the core are updated together so the getter returns the caller's instance;
		// null clears both.
		mAreaOfInterest = areaOfInterest;
		mCoreFeatureFenceParameters.setAreaOfInterest((areaOfInterest == null) ? null : areaOfInterest.getInternal());
	}

	/**
	 * Gets the feature table that is used to select features for generating the fence geometries.
	 *
	 * @return the feature table
	 */
	public FeatureTable getFeatureTable() {
		if (mFeatureTable != null) {
			return mFeatureTable;
		} else {
			mFeatureTable = CoreTypeConverterUtil.convertToPublic((mCoreFeatureFenceParameters.getFeatureTable()));
			return mFeatureTable;
		}
	}

	/**
	 * Gets a string with a predicate for filtering the features. For example, "OBJECTID = 1".
	 *
	 * @return the where clause
	 */
	public String getWhereClause() {
		return mCoreFeatureFenceParameters.getWhereClause();
	}

	/**
	 * Sets a string with a predicate for filtering the features. For example, "OBJECTID = 1".
	 *
	 * @param whereClause the where clause
	 */
	public void setWhereClause(String whereClause) {
		// Null is rejected rather than passed on to the core.
		Check.throwIfNull(whereClause, "whereClause");
		mCoreFeatureFenceParameters.setWhereClause(whereClause);
	}

	@Override
	public CoreFeatureFenceParameters getInternal() {
		return mCoreFeatureFenceParameters;
	}

	public static FeatureFenceParameters createFromInternal(CoreFeatureFenceParameters coreFeatureFenceParameters) {
		// A null core maps to a null wrapper instead of an object with no backing core.
		return (coreFeatureFenceParameters == null) ? null : new FeatureFenceParameters(coreFeatureFenceParameters);
	}
}
