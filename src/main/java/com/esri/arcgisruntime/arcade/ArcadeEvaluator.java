package com.esri.arcgisruntime.arcade;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreArcadeEvaluator;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.GeoElement;

import java.util.List;
import java.util.Map;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * An evaluator class that takes an Arcade expression and its profile and can evaluate the expression from a set of profile variables.
 */
public class ArcadeEvaluator implements Loadable {

	/**
	 * Creates a new instance of the ArcadeEvaluator class wrapping the specified core evaluator.
	 * 
	 * @param coreEvaluator the core evaluator to wrap. May not be null.
	 */
	private ArcadeEvaluator(
					 CoreArcadeEvaluator coreEvaluator
	) {
		// Every instance wraps exactly one core evaluator for its whole life, and the load state
		// below is tied to that same core object.
		mCoreArcadeEvaluator = coreEvaluator;
		// The loadable helper forwards any network request the core evaluator raises to
		// onRequestRequired, so loading can fetch remote resources through this wrapper's request
		// handler.
		mLoadableInner = new LoadableImpl(this, mCoreArcadeEvaluator, this::onRequestRequired);
	}
	
    /**
     * Creates an ArcadeEvaluator instance for the specified expression and profile.
     * @param expression The expression to be evaluated. May not be null.
     * @param profile The profile of the expression. This determines the expression's program context. May not be null.
     */
	public ArcadeEvaluator(
			 // region Information that identifies the object to be created
			 ArcadeExpression expression,
			 ArcadeProfile profile
			 // endregion Information that identifies the object to be created
	) {
		// The core must be built before the delegating constructor runs, so null checks happen in
		// the static createCore and not after this call.
		this(createCore(expression, profile));
		// Caching the caller's expression lets getExpression return that same object instead of a
		// new wrapper around the core copy.
		mExpression = expression;
	}
	
	private static CoreArcadeEvaluator createCore(
			 // region Information that identifies the object to be created
			 ArcadeExpression expression,
			 ArcadeProfile profile
			 // endregion Information that identifies the object to be created
	) {
		{
			// Both arguments are checked before any core object exists, so a null never reaches
			// the native constructor.
			Check.throwIfNull(expression, "expression");
		}
		
		{
			Check.throwIfNull(profile, "profile");
		}
		
		return new CoreArcadeEvaluator(expression.getInternal(), CoreTypeConverterUtil.convertToInternal(profile));
	}

	/**
     * The expression to be evaluated.
     * @return The expression to be evaluated. May not be null.
     */
	public ArcadeExpression getExpression() {
		// This is only null when the instance came from createFromInternal. The wrapper is then
		// built once and reused on later calls.
		if (mExpression == null) {
			mExpression = ArcadeExpression.createFromInternal(mCoreArcadeEvaluator.getExpression());
		}
		return mExpression;
	}

	/**
     * A list of predefined profile variable names used within the expression.
     * @return A list of predefined profile variable names used within the expression. May not be null, but may be empty.
     */
	public List<String> getProfileVariablesUsed() {
		// The list is built lazily on first access and cached, so later calls return the same
		// unmodifiable list.
		if (mProfileVariablesUsed == null) {
			mProfileVariablesUsed = UnmodifiableListImpl.createFromInternal(mCoreArcadeEvaluator.getProfileVariablesUsed());
		}
		return mProfileVariablesUsed;
	}

	/**
     * Whether the evaluator is stable.
     * @return Whether the evaluator is stable.
     */
	public boolean isStable() {
		// This is read from the core on every call and not cached, so it can change between calls.
		return mCoreArcadeEvaluator.getIsStable();
	}

	/**
     * The profile of the expression. This determines the expression's program context.
     * @return The profile of the expression. This determines the expression's program context.
     */
	public ArcadeProfile getProfile() {
		// This is converted on every call, unlike the expression and variable list, which are
		// cached.
		return CoreTypeConverterUtil.convertToPublic(mCoreArcadeEvaluator.getProfile());
	}
	
	/**
     * Gets the internal core instance.
     * @return the internal core instance.
*/
	public CoreArcadeEvaluator getInternal() {
		return mCoreArcadeEvaluator;
	}

/**
     * Asynchronously evaluate the expression using the specified profile variables.
     * @param profileVariables The predefined variables required by the expression's profile. May not be null.
     * @return A task that, when complete, provides an evaluation result containing the result type along with the result value. May not be null.
     */
	public ListenableFuture<ArcadeEvaluationResult> evaluateAsync(
			 java.util.Map<String, Object> profileVariables
	) {
		{
			// A null map is rejected here. An empty map is passed through, and the core decides
			// whether the variables are enough.
			Check.throwIfNull(profileVariables, "profileVariables");
		}
		
		// The profile variables are converted to the internal form when the call is made, so
		// changes to the map after this call do not reach the evaluation.
		return new CoreTaskListenableFuture<ArcadeEvaluationResult>(mCoreArcadeEvaluator.evaluateAsync(CoreCollectionTypeConverterUtil.convertToInternal(profileVariables, String.class, Object.class))) {
			@Override
			protected ArcadeEvaluationResult convertElement(CoreElement element) {
				// This runs when the core task finishes, turning its raw element into the public
				// result type.
				return ArcadeEvaluationResult.createFromInternal(element.getValueAsArcadeEvaluationResult());
			}
		};
	}

/**
     * Asynchronously gets a list of attributes needed to evaluate this expression.
     * @param variableName Variable name of objects participating in this expression. May not be null.
     * @param attributeNameSource Feature table the returned attribute names come from. May not be null.
     * @return A task that, when complete, provides a list of attributes needed to evaluate this expression. May not be null.
     */
	public ListenableFuture<java.util.List<String>> getAttributesAsync(
			 String variableName,
			 FeatureTable attributeNameSource
	) {
		{
			Check.throwIfNull(variableName, "variableName");
		}
		
		{
			Check.throwIfNull(attributeNameSource, "attributeNameSource");
		}
		
		// Only the table's internal handle is passed. Its attribute names are what the returned
		// names refer to.
		return new CoreTaskListenableFuture<List<String>>(mCoreArcadeEvaluator.getAttributesUsingFeatureTableAsync(variableName, attributeNameSource.getInternal())) {
			@Override
			protected List<String> convertElement(CoreElement element) {
				// Each completion builds a new unmodifiable list from the core array.
				return UnmodifiableListImpl.createFromInternal(element.getValueAsArray());
			}
		};
	}

/**
     * Asynchronously gets a list of attributes needed to evaluate this expression.
     * @param variableName Variable name of objects participating in this expression. May not be null.
     * @param attributeNameSource GeoElement the returned attribute names come from. May not be null.
     * @return A task that, when complete, provides a list of attributes needed to evaluate this expression. May not be null.
     */
	public ListenableFuture<java.util.List<String>> getAttributesAsync(
			 String variableName,
			 GeoElement attributeNameSource
	) {
		{
			Check.throwIfNull(variableName, "variableName");
		}
		
		{
			Check.throwIfNull(attributeNameSource, "attributeNameSource");
		}
		
		// The GeoElement goes through the collection converter, unlike the FeatureTable overload,
		// which passes getInternal directly.
		return new CoreTaskListenableFuture<List<String>>(mCoreArcadeEvaluator.getAttributesUsingGeoElementAsync(variableName, CoreCollectionTypeConverterUtil.convertToInternal(attributeNameSource))) {
			@Override
			protected List<String> convertElement(CoreElement element) {
				return UnmodifiableListImpl.createFromInternal(element.getValueAsArray());
			}
		};
	}

	
	/**
	 * This is set exactly once in the private constructor, and every method relies on it being
	 * non-null.
	 */
	private final CoreArcadeEvaluator mCoreArcadeEvaluator;
	/**
	 * This is null until it is set by the public constructor or filled lazily by getExpression.
	 */
	private ArcadeExpression mExpression;
	private java.util.List<String> mProfileVariablesUsed;
	private final LoadableImpl mLoadableInner;
	private final RequestHandler mRequestHandler = new RequestHandler();

	/**
	 * Creates a public wrapper for the given internal ArcadeEvaluator.
	 * @param coreArcadeEvaluator The internal ArcadeEvaluator. May be null.
	 * @return A public wrapper for the internal ArcadeEvaluator object. May be null if
	 * the input object was null.
	 */
	public static ArcadeEvaluator createFromInternal(CoreArcadeEvaluator coreArcadeEvaluator) {
		// Null maps to null, so callers holding an absent core object get no wrapper and no
		// exception.
		if (coreArcadeEvaluator == null) {
			return null;
		} else {
			// A wrapper made here leaves mExpression unset, so getExpression creates it on demand.
			return new ArcadeEvaluator(coreArcadeEvaluator);
		}
	}
	
	/**
	 * All Loadable members delegate to the single LoadableImpl, so load state and listeners stay
	 * in one place.
	 */
	@Override
	public ArcGISRuntimeException getLoadError() {
		return mLoadableInner.getLoadError();
	}

	@Override
	public LoadStatus getLoadStatus() {
		return mLoadableInner.getLoadStatus();
	}

	@Override
	public void cancelLoad() {
		mLoadableInner.cancelLoad();
	}

	@Override
	public void loadAsync() {
		mLoadableInner.loadAsync();
	}

	@Override
	public void retryLoadAsync() {
		mLoadableInner.retryLoadAsync();
	}

	@Override
	public void addDoneLoadingListener(Runnable onDone) {
		mLoadableInner.addDoneLoadingListener(onDone);
	}

	@Override
	public boolean removeDoneLoadingListener(Runnable onDone) {
		return mLoadableInner.removeDoneLoadingListener(onDone);
	}

	@Override
	public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
		mLoadableInner.addLoadStatusChangedListener(listener);
	}

	@Override
	public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
		return mLoadableInner.removeLoadStatusChangedListener(listener);
	}

	@Override
	public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
		return mLoadableInner.loadStatusProperty();
	}

	@Override
	public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
		return mLoadableInner.loadErrorProperty();
	}
	
	private void onRequestRequired(CoreRequest request) {
		// Each request is run against a resource built only from the request's URI, with both
		// extra arguments passed as null.
		mRequestHandler.executeRequestAsync(request, new UnknownRemoteResource(request.getURI(), null, null));
	}
}
