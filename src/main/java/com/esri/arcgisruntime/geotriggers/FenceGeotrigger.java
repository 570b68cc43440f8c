package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.arcade.ArcadeExpression;
import com.esri.arcgisruntime.internal.jni.CoreFenceGeotrigger;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Determines when features are entered and/or exited in a geofence.
 *
 */
public class FenceGeotrigger extends Geotrigger {
	
	private final CoreFenceGeotrigger mCoreFenceGeotrigger;

	private FenceParameters mFenceParameters;

	private FenceGeotrigger(CoreFenceGeotrigger coreFenceGeotrigger) {
		super(coreFenceGeotrigger);

		mCoreFenceGeotrigger = coreFenceGeotrigger;

		// Builds the fence parameters wrapper from the core during construction, so instances from
		// createFromInternal have it cached.
		getFenceParameters();
	}

	/**
	 * Creates a FenceGeotrigger with the specified GeotriggerFeed, rule type, and fence parameters.
	 *
	 * @see #FenceGeotrigger(GeotriggerFeed, FenceRuleType, FenceParameters, ArcadeExpression, String)
	 * @param feed the geotrigger feed
	 * @param ruleType the rule type
	 * @param fenceParameters the fence parameters
	 */
	public FenceGeotrigger(GeotriggerFeed feed, FenceRuleType ruleType, FenceParameters fenceParameters) {
		// Arguments are validated in createCore before the core object exists, because this() must
		// be the first statement.
		this(createCore(feed, ruleType, fenceParameters));
		
		// Keep the caller's objects rather than wrappers created from the core
			mFeed = feed;
			// Replaces the wrapper built during construction, so getFenceParameters returns the
			// caller's instance and its cached state.
			mFenceParameters = fenceParameters;
		
	}

	private static CoreFenceGeotrigger createCore(GeotriggerFeed feed, FenceRuleType ruleType, FenceParameters fenceParameters) {
		Check.throwIfNull(feed, "feed");
		Check.throwIfNull(ruleType, "ruleType");
		Check.throwIfNull(fenceParameters, "fenceParameters");
		return new CoreFenceGeotrigger(feed.getInternal(), CoreTypeConverterUtil.convertToInternal(ruleType), fenceParameters.getInternal());
	}

	/**
	 * Creates a FenceGeotrigger with a specified GeotriggerFeed, rule type, fence parameters, message expression,
	 * and a descriptive name for the geotrigger.
	 *
	 * @see #FenceGeotrigger(GeotriggerFeed, FenceRuleType, FenceParameters)
	 * @param feed the geotrigger feed
	 * @param ruleType the rule type
	 * @param fenceParameters the fence parameters
	 * @param messageExpression the message expression
	 * @param name the name
	 */
	public FenceGeotrigger(GeotriggerFeed feed, FenceRuleType ruleType, FenceParameters fenceParameters,
			ArcadeExpression messageExpression, String name) {
		// Unlike the shorter constructor, this one requires a non-null name but allows a null
		// message expression.
		this(createCore(feed, ruleType, fenceParameters, messageExpression, name));
		// Keep the caller's objects rather than wrappers created from the core
			mFeed = feed;
			mFenceParameters = fenceParameters;

			// Cached so getMessageExpression returns the caller's instance; when null, the getter
			// reads from the core instead.
			mMessageExpression = messageExpression;

			// mFenceParameters was just assigned, so this call returns the cached value without
			// touching the core.
			this.getFenceParameters();
	}

	private static CoreFenceGeotrigger createCore(GeotriggerFeed feed, FenceRuleType ruleType, FenceParameters fenceParameters,
			ArcadeExpression messageExpression, String name) {
		Check.throwIfNull(feed, "feed");
		Check.throwIfNull(ruleType, "ruleType");
		Check.throwIfNull(fenceParameters, "fenceParameters");
		// The name is required, but the message expression may be null and is passed to the core
		// as null.
		Check.throwIfNull(name, "name");
		return new CoreFenceGeotrigger(feed.getInternal(), CoreTypeConverterUtil.convertToInternal(ruleType), fenceParameters.getInternal(),
				(messageExpression == null) ? null : messageExpression.getInternal(), name);
	}


	/**
	 * Gets the spatial relation used to determine when a location has entered or exited a geofence.
	 *
	 * @return the enter exit spatial relationship
	 */
	public FenceEnterExitSpatialRelationship getEnterExitSpatialRelationship() {
		// Not cached; each call converts the core's current value, so it always reflects the
		// latest setter call.
		return CoreTypeConverterUtil.convertToPublic(mCoreFenceGeotrigger.getEnterExitSpatialRelationship());
	}

	/**
	 * Sets the spatial relation used to determine when a location has entered or exited a geofence.
	 *
	 * @param enterExitSpatialRelationship the enter exit spatial relationship
	 */
	public void setEnterExitSpatialRelationship(FenceEnterExitSpatialRelationship enterExitSpatialRelationship) {
		Check.throwIfNull(enterExitSpatialRelationship, "enterExitSpatialRelationship");
		mCoreFenceGeotrigger.setEnterExitSpatialRelationship(CoreTypeConverterUtil.convertToInternal(enterExitSpatialRelationship));
	}

	/**
	 * Gets the accuracy mode for geometry and geometry's accuracy, that is used to determine if the shape is inside the
	 * geofence.
	 *
	 * @return the feed accuracy mode
	 */
	public FenceGeotriggerFeedAccuracyMode getFeedAccuracyMode() {
		return CoreTypeConverterUtil.convertToPublic(mCoreFenceGeotrigger.getFeedAccuracyMode());
	}

	/**
	 * Sets the accuracy mode for geometry and geometry's accuracy, that is used to determine if the shape is inside the
	 * geofence.
	 *
	 * @param feedAccuracyMode the feed accuracy mode
	 */
	public void setFeedAccuracyMode(FenceGeotriggerFeedAccuracyMode feedAccuracyMode) {
		Check.throwIfNull(feedAccuracyMode, "feedAccuracyMode");
		mCoreFenceGeotrigger.setFeedAccuracyMode(CoreTypeConverterUtil.convertToInternal(feedAccuracyMode));
	}

	/**
	 * Gets the parameters that describe the geofence and determines features for each geofence.
	 *
	 * @return the fence parameters
	 */
	public FenceParameters getFenceParameters() {
		// Only the first call, or a call after a null result from the core, converts the core
		// value; later calls return the same wrapper.
		if (mFenceParameters != null) {
			return mFenceParameters;
		} else {
			mFenceParameters = CoreTypeConverterUtil.convertToPublic(
					mCoreFenceGeotrigger.getFenceParameters());
			return mFenceParameters;
		}
	}

	/**
	 * Gets the rule type used to determine when notifications should be sent in relation to geofence evaluation. 
	 *
	 * @return the rule type
	 */
	public FenceRuleType getRuleType() {
		return CoreTypeConverterUtil.convertToPublic(mCoreFenceGeotrigger.getRuleType());
	}

	/**
	 * Sets the rule type used to determine when notifications should be sent in relation to geofence evaluation. 
	 *
	 * @param ruleType the rule type
	 */
	public void setRuleType(FenceRuleType ruleType) {
		Check.throwIfNull(ruleType, "ruleType");
		mCoreFenceGeotrigger.setRuleType(CoreTypeConverterUtil.convertToInternal(ruleType));
	}

	@Override
	public CoreFenceGeotrigger getInternal() {
		return mCoreFenceGeotrigger;
	}

	public static FenceGeotrigger createFromInternal(CoreFenceGeotrigger core) {
		// A null core yields null, so callers never receive a wrapper without a core.
		return (core == null) ? null : new FenceGeotrigger(core);
	}
}
