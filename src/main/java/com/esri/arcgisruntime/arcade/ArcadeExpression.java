package com.esri.arcgisruntime.arcade;

import com.esri.arcgisruntime.internal.jni.CoreArcadeExpression;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.Map;

/**
 * Describes an Arcade expression and its return type.
 */
public final class ArcadeExpression implements JsonSerializable {

	/**
	 * Creates a new instance of the ArcadeExpression class wrapping the specified core expression.
	 * 
	 * @param coreArcadeExpression the core expression to wrap. May not be null.
	 */
	private ArcadeExpression(
					 CoreArcadeExpression coreArcadeExpression
	) {
		// The expression's state lives only in the core object. Every getter reads through to it.
		mCoreArcadeExpression = coreArcadeExpression;
	}
	
    /**
     * Creates an ArcadeExpression instance for the specified arcade expression.
     * @param expression The expression. May not be null.
     */
	public ArcadeExpression(
			 // region Information that identifies the object to be created
			 String expression
			 // endregion Information that identifies the object to be created
	) {
		this(createCore(expression));
	}
	
	private static CoreArcadeExpression createCore(
			 // region Information that identifies the object to be created
			 String expression
			 // endregion Information that identifies the object to be created
	) {
		{
			// A null is rejected here. An empty string is passed to the core unchecked.
			Check.throwIfNull(expression, "expression");
		}
		
		return new CoreArcadeExpression(expression);
	}

/**
     * Creates an ArcadeExpression instance for the specified arcade expression.
     * @param expression The expression. May not be null.
     * @param title The expression title. May not be null.
     * @param name The expression name. May not be null.
     */
	public ArcadeExpression(
			 // region Information that identifies the object to be created
			 String expression,
			 String title,
			 String name
			 // endregion Information that identifies the object to be created
	) {
		this(createCore(expression, title, name));
	}
	
	private static CoreArcadeExpression createCore(
			 // region Information that identifies the object to be created
			 String expression,
			 String title,
			 String name
			 // endregion Information that identifies the object to be created
	) {
		{
			// All three strings are checked in order, and the first null found is the one
			// reported.
			Check.throwIfNull(expression, "expression");
		}
		
		{
			Check.throwIfNull(title, "title");
		}
		
		{
			Check.throwIfNull(name, "name");
		}
		
		return new CoreArcadeExpression(expression, name, title);
	}

/**
     * Creates an ArcadeExpression instance for the specified arcade expression.
     * @param expression The expression. May not be null.
     * @param title The expression title. May not be null.
     * @param name The expression name. May not be null.
     * @param returnType The expression return type. May not be null.
     */
	public ArcadeExpression(
			 // region Information that identifies the object to be created
			 String expression,
			 String title,
			 String name,
			 ArcadeExpressionReturnType returnType
			 // endregion Information that identifies the object to be created
	) {
		this(createCore(expression, title, name, returnType));
	}
	
	private static CoreArcadeExpression createCore(
			 // region Information that identifies the object to be created
			 String expression,
			 String title,
			 String name,
			 ArcadeExpressionReturnType returnType
			 // endregion Information that identifies the object to be created
	) {
		{
			Check.throwIfNull(expression, "expression");
		}
		
		{
			Check.throwIfNull(title, "title");
		}
		
		{
			Check.throwIfNull(name, "name");
		}
		
		{
			// The return type is converted to its internal form only after every argument has
			// passed its null check.
			Check.throwIfNull(returnType, "returnType");
		}
		
		return new CoreArcadeExpression(expression, name, title, CoreTypeConverterUtil.convertToInternal(returnType));
	}

	/**
     * The expression.
     * @return The expression. May not be null.
     */
				public final String getExpression() {
			return mCoreArcadeExpression.getExpression();
		}

	/**
     * Gets the expression name.
     * @return The expression name. May not be null.
     */
				public final String getName() {
			return mCoreArcadeExpression.getName();
		}

	/**
     * The expression return type.
     * @return The expression return type.
     */
				public final ArcadeExpressionReturnType getReturnType() {
			return CoreTypeConverterUtil.convertToPublic(mCoreArcadeExpression.getReturnType());
		}

	/**
     * Gets the expression title.
     * @return The expression title. May not be null.
     */
				public final String getTitle() {
			return mCoreArcadeExpression.getTitle();
		}

	
	private final CoreArcadeExpression mCoreArcadeExpression;
	/**
	 * Both JSON maps stay null until their getter first runs, then hold a read-only view built
	 * from the core map.
	 */
	private java.util.Map<String, Object> mUnknownJson;
private java.util.Map<String, Object> mUnsupportedJson;

	/**
	 * Determines whether two ArcadeExpression objects are equal.
	 */
	public final boolean equals(
			 ArcadeExpression otherEsriGeometry
	) {
		
		// This overloads equals and does not override Object.equals, so collections and calls
		// typed as Object will not use it. Equality is decided by the core objects, not by
		// reference.
		if (otherEsriGeometry != null) {
			return mCoreArcadeExpression.equals(otherEsriGeometry.mCoreArcadeExpression);
		} else {
			return false;
		}
	}
	
	/**
	 * Creates a public wrapper for the given internal ArcadeExpression.
	 * @param coreArcadeExpression The internal ArcadeExpression. May be null.
	 * @return A public wrapper for the internal ArcadeExpression object. May be null if
	 * the input object was null.
	 */
	public static ArcadeExpression createFromInternal(CoreArcadeExpression coreArcadeExpression) {
		// A null core object gives a null wrapper rather than an expression that wraps null.
		if (coreArcadeExpression == null) {
			return null;
		} else {
			return new ArcadeExpression(coreArcadeExpression);
		}
	}

	/**
     * Creates an ArcadeExpression instance from JSON.
     * @param json A JSON string representation of an ArcadeExpression. May not be null or empty.
     * @return An ArcadeExpression
     */
		public static ArcadeExpression fromJson(
			 String json
	) {
		{
			// Unlike the constructors, this also rejects an empty string before parsing.
			Check.throwIfNullOrEmpty(json, "json");
		}
		
		return ArcadeExpression.createFromInternal(CoreArcadeExpression.fromJSON(json));
	}

/**
     * Produces JSON for this expression.
     * @return JSON string representing this expression. This is never null.
     */
		@Override
		public final String toJson() {
		final String returnValue;
		
		
		// The JSON comes from the core each time and is not cached, so it reflects the core
		// object's current state.
		returnValue = mCoreArcadeExpression.toJSON();
		return returnValue;
	}

/**
     * Unknown (unrecognized) properties associated with this object. This property can be empty if there are no unknown JSON properties detected during deserialization.
     * @return Unknown (unrecognized) properties associated with this object.
     */
		@Override
		public final java.util.Map<String, Object> getUnknownJson() {
		final java.util.Map<String, Object> returnValue;
		
		
		if (mUnknownJson == null) {
			// The copy is taken once into a DictionaryImpl and wrapped read-only. Callers cannot
			// change it, and later calls return the same map.
			mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl<String, Object>(mCoreArcadeExpression.getUnknownJSON()));
		}
		returnValue = mUnknownJson;
		return returnValue;
	}

/**
     * Unsupported properties associated with this object. This property can be empty if there are no unsupported JSON properties detected during deserialization.
     * @return Unsupported properties associated with this object.
     */
		@Override
		public final java.util.Map<String, Object> getUnsupportedJson() {
		final java.util.Map<String, Object> returnValue;
		
		
		if (mUnsupportedJson == null) {
			mUnsupportedJson = Collections.unmodifiableMap(new DictionaryImpl<String, Object>(mCoreArcadeExpression.getUnsupportedJSON()));
		}
		returnValue = mUnsupportedJson;
		return returnValue;
	}

	
	/**
	 * Gets the internal core instance.
	 * @return the internal core instance.
*/
	public final CoreArcadeExpression getInternal() {
		return mCoreArcadeExpression;
	}

}
