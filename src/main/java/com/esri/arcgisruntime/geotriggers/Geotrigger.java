package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.arcade.ArcadeExpression;
import com.esri.arcgisruntime.internal.jni.CoreGeotrigger;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * A geotrigger pairs a GeotriggerFeed with a descriptive name, an optional message expression and a list of
 * requested actions.
 *
 */
public class Geotrigger {

	private final CoreGeotrigger mCoreGeotrigger;
	
	/**
	 * Protected so subclass constructors can store the caller's feed, and getFeed then returns
	 * that instance.
	 */
	protected GeotriggerFeed mFeed;

	protected ArcadeExpression mMessageExpression;

	private List<String> mRequestedActions;

	protected Geotrigger(CoreGeotrigger coreGeotrigger) {
		mCoreGeotrigger = coreGeotrigger;
	}

	/**
	 * Gets the data source for a geotrigger. 
	 *
	 * @return the feed
	 */
	public GeotriggerFeed getFeed() {
		
		if (mFeed == null) {
			mFeed = CoreTypeConverterUtil.convertToPublic(mCoreGeotrigger.getFeed());
		}
		
		return mFeed;
	}

	/**
	 * Gets the geotrigger Id. 
	 *
	 * @return the geotrigger id
	 */
	public String getGeotriggerId() {
		return mCoreGeotrigger.getGeotriggerId();
	}

	/**
	 * Gets an ArcadeExpression defining a generated notification. 
	 *
	 * @return the message expression
	 */
	public ArcadeExpression getMessageExpression() {
				
		if (mMessageExpression == null) {
			// A null core expression yields a null result, which is not cached, so later calls ask
			// the core again.
			mMessageExpression = ArcadeExpression.createFromInternal(mCoreGeotrigger.getMessageExpression());
		}
		
		return mMessageExpression;
	}

	/**
	 * Sets an ArcadeExpression defining a generated notification. 
	 *
	 * @param messageExpression the message expression
	 */
	public void setMessageExpression(ArcadeExpression messageExpression) {
		mMessageExpression = messageExpression;
		// The field and the core stay in step; null clears both.
		mCoreGeotrigger.setMessageExpression((messageExpression == null) ? null : messageExpression.getInternal());
	}

	/**
	 * Gets a descriptive name for the geotrigger.
	 *
	 * @return the name
	 */
	public String getName() {
		return mCoreGeotrigger.getName();
	}

	/**
	 * Sets a descriptive name for the geotrigger.
	 *
	 * @param name the name
	 */
	public void setName(String name) {
		Check.throwIfNull(name, "name");
		mCoreGeotrigger.setName(name);
	}

	/**
	 * Gets a list of requested actions.
	 *
	 * @return the requested actions
	 */
	public List<String> getRequestedActions() {
		
		if(mRequestedActions == null) {
			// Wraps the core's list once, and later calls return the same wrapper over that list.
			mRequestedActions = new ListImpl<String>(mCoreGeotrigger.getRequestedActions());			
		}
		
		return mRequestedActions;
	}

	public CoreGeotrigger getInternal() {
		return mCoreGeotrigger;
	}

	public static Geotrigger createFromInternal(CoreGeotrigger coreGeotrigger) {
		// Creates a base Geotrigger even when the core is a subtype; subclasses provide their own
		// createFromInternal.
		return (coreGeotrigger == null) ? null : new Geotrigger(coreGeotrigger);
	}
}
