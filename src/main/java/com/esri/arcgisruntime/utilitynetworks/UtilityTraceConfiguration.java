package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityDomainNetwork;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkAttribute;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTier;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceCondition;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceConfiguration;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceFilter;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraversability;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;

/**
 * Represents a trace configuration (filter, etc.) for a trace on a utility network.
 * <p>
 * The option to include isolated features is exposed by
 * {@link UtilityTraceConfiguration#setIncludeIsolatedFeatures(boolean)}.
 * <p>
 * To further augment traces with additional filtering, supply the configuration with functions (see
 * {@link #getFunctions()}) or barriers (see {@link UtilityTraceFilter#getFunctionBarriers()} or
 * {@link UtilityTraceFilter#getBarriers()}).
 */
public final class UtilityTraceConfiguration {

  /**
   * Every getter and setter in this class reads or writes this core object, so each wrapper reads
   * and writes exactly one core configuration for its whole life.
   */
  final CoreUtilityTraceConfiguration mCoreUtilityTraceConfiguration;

  private List<UtilityTraceFunction> mFunctions;
  private List<UtilityPropagator> mUtilityPropagatorList;

  private List<UtilityAssetType> mOutputAssetTypes;
  private UtilityDomainNetwork mUtilityDomainNetwork;
  private UtilityNetworkAttribute mShortestPathNetworkAttribute;
  private UtilityTraceCondition mOutputCondition;
  private UtilityTraceFilter mUtilityTraceFilter;
  private UtilityTraversability mUtilityTraversability;
  private UtilityTier mTargetUtilityTier;
  private UtilityTier mSourceUtilityTier;

  private BooleanProperty mAllowIndeterminateFlowProperty;
  private BooleanProperty mIncludeUpToFirstSpatialContainerProperty;
  private BooleanProperty mValidateLocatabilityProperty;

  /**
   * Returns null for a null core object, so callers can pass an optional core value straight
   * through without checking it first.
   */
  public static UtilityTraceConfiguration createFromInternal(CoreUtilityTraceConfiguration coreUtilityTraceConfiguration) {
    if(coreUtilityTraceConfiguration != null){
      return new UtilityTraceConfiguration(coreUtilityTraceConfiguration);
    }
    return null;
  }

  /**
   * Wraps an existing core configuration without copying it, so changes made here are seen by
   * anything else that holds the same core object.
   */
  private UtilityTraceConfiguration(CoreUtilityTraceConfiguration coreUtilityTraceConfiguration) {
    mCoreUtilityTraceConfiguration = coreUtilityTraceConfiguration;
  }

  /**
   * Constructs a trace configuration.
   */
  public UtilityTraceConfiguration() {
    mCoreUtilityTraceConfiguration = new CoreUtilityTraceConfiguration();
  }

  /**
   * Gets the network domain for this trace configuration.
   * Use {@link UtilityTraceConfiguration#setDomainNetwork(UtilityDomainNetwork)} to set the network domain.
   *
   * @return the network domain, or null if one isn't set
   */
  public final UtilityDomainNetwork getDomainNetwork() {
    // The wrapper is made once and cached, so repeated calls return the same object until the
    // setter replaces it. A null result is not cached, so the core object is asked again on the
    // next call.
    if(mUtilityDomainNetwork == null){
      mUtilityDomainNetwork = UtilityDomainNetwork.createFromInternal(mCoreUtilityTraceConfiguration.getDomainNetwork());
    }
    return mUtilityDomainNetwork;
  }

  /**
   * Sets the network domain for this trace configuration.
   *
   * @param utilityDomainNetwork the desired network domain, or null for none
   */
  public final void setDomainNetwork(UtilityDomainNetwork utilityDomainNetwork) {
    // The cache is updated along with the core object, so a later get returns this exact instance
    // rather than a fresh wrapper.
    mUtilityDomainNetwork = utilityDomainNetwork;
    // A null domain network is passed to the core as null, which clears the setting.
    CoreUtilityDomainNetwork coreUtilityDomainNetwork = utilityDomainNetwork == null ? null : utilityDomainNetwork.getInternal();
    mCoreUtilityTraceConfiguration.setDomainNetwork(coreUtilityDomainNetwork);
  }

  /**
   * Gets the filter for a trace configuration.
   *
   * @return the filter for a trace configuration.
   */
  public final UtilityTraceFilter getFilter() {
    // The filter is cached after the first read, so changes made through the returned filter reach
    // the same core filter that this configuration holds.
    if(mUtilityTraceFilter == null){
      mUtilityTraceFilter = UtilityTraceFilter.createFromInternal(mCoreUtilityTraceConfiguration.getFilter());
    }
    return mUtilityTraceFilter;
  }

  /**
   * Sets the filter for a trace configuration.
   *
   * @param utilityTraceFilter the filter options for a trace configuration
   */
  public final void setFilter(UtilityTraceFilter utilityTraceFilter) {
    // Null clears the filter in the core; the next get then asks the core again, because a null
    // cache is not kept.
    mUtilityTraceFilter = utilityTraceFilter;
    CoreUtilityTraceFilter coreUtilityTraceFilter = utilityTraceFilter == null ? null : utilityTraceFilter.getInternal();
    mCoreUtilityTraceConfiguration.setFilter(coreUtilityTraceFilter);
  }

  /**
   * Gets the functions which are calculated over each traced feature.
   *
   * @return the functions which are calculated over each traced feature
   */
  public final List<UtilityTraceFunction> getFunctions() {
    // The list is a live view over the core function collection and is built once; adding to or
    // removing from it changes the trace configuration directly.
    if(mFunctions == null){
      mFunctions = new ListImpl<>(mCoreUtilityTraceConfiguration.getFunctions());
    }
    return mFunctions;
  }

  /**
   * Gets whether traversability barriers are ignored on starting points.
   *
   * @return true if traversability barriers are ignored on starting points; false otherwise
   */
  public final boolean isIgnoreBarriersAtStartingPoints() {
    return mCoreUtilityTraceConfiguration.getIgnoreBarriersAtStartingPoints();
  }

  /**
   * Sets whether to ignore traversability barriers on starting points.
   *
   * @param ignore true to ignore traversability barriers on starting points; false otherwise
   */
  public final void setIgnoreBarriersAtStartingPoints(boolean ignore) {
    mCoreUtilityTraceConfiguration.setIgnoreBarriersAtStartingPoints(ignore);
  }

  /**
   * Gets whether traces will report barriers in the results.
   *
   * @return true if barriers are included in output trace results; false otherwise
   */
  public final boolean isIncludeBarriers() {
    return mCoreUtilityTraceConfiguration.getIncludeBarriers();
  }

  /**
   * Sets whether to include barrier results from a trace.
   *
   * @param include true to include barrier features in results; false otherwise
   */
  public final void setIncludeBarriers(boolean include) {
    mCoreUtilityTraceConfiguration.setIncludeBarriers(include);
  }

  /**
   * Gets whether traces will include enclosing containers from the features traversed, when
   * supported by the domain network.
   *
   * @return true if external containment is included in output trace results; false otherwise
   */
  public final boolean isIncludeContainers() {
    return mCoreUtilityTraceConfiguration.getIncludeContainers();
  }

  /**
   * Sets whether a trace will include enclosing containers from the features traversed, when
   * supported by the domain network.
   *
   * @param include true to include container features in results; false otherwise
   */
  public final void setIncludeContainers(boolean include) {
    mCoreUtilityTraceConfiguration.setIncludeContainers(include);
  }

  /**
   * Gets whether traces will traverse features contained in containers, when supported by the domain
   * network.
   *
   * @return true if contents are included in output trace results; false otherwise
   */
  public final boolean isIncludeContent() {
    return mCoreUtilityTraceConfiguration.getIncludeContent();
  }

  /**
   * Sets whether a trace will traverse features in containers, when supported by the
   * domain network.
   *
   * @param include true to include contained features in results; false otherwise
   */
  public final void setIncludeContent(boolean include) {
    mCoreUtilityTraceConfiguration.setIncludeContent(include);
  }

  /**
   * Gets whether isolated features are included in a trace's results.
   *
   * @return true if isolated features are included in results; false otherwise
   */
  public final boolean isIncludeIsolatedFeatures() {
    return mCoreUtilityTraceConfiguration.getIncludeIsolatedFeatures();
  }

  /**
   * Sets whether to include isolated features in a trace's results.
   *
   * @param include true to include isolated features in results; false otherwise
   */
  public final void setIncludeIsolatedFeatures(boolean include) {
    mCoreUtilityTraceConfiguration.setIncludeIsolatedFeatures(include);
  }

  /**
   * Gets whether traces will traverse features attached to structures, when supported by the domain
   * network.
   *
   * @return true if structures are included in output trace results; false otherwise
   */
  public final boolean isIncludeStructures() {
    return mCoreUtilityTraceConfiguration.getIncludeStructures();
  }

  /**
   * Sets whether a trace will traverse features which are attached to structures, when supported by the
   * domain network.
   *
   * @param include true to include structure features in results; false otherwise
   */
  public final void setIncludeStructures(boolean include) {
    mCoreUtilityTraceConfiguration.setIncludeStructures(include);
  }

  /**
   * Gets whether a trace is performed on a consistent map
   *
   * @return true if the trace is performed on a consistent map, false otherwise
   */
  public final boolean isValidateConsistency() {
    return mCoreUtilityTraceConfiguration.getValidateConsistency();
  }

  /**
   * Sets whether the trace is performed on a consistent map
   *
   * @param validate true if the trace is to be performed on a consistent map, false otherwise
   */
  public final void setValidateConsistency(boolean validate) {
    mCoreUtilityTraceConfiguration.setValidateConsistency(validate);
  }

  /**
   * Gets the source tier for downstream traces.
   * <p>
   * Use {@link UtilityTraceConfiguration#setSourceTier(UtilityTier)} to set the source tier.
   *
   * @return source tier for downstream traces
   */
  public final UtilityTier getSourceTier() {
    // The tier is read from the core only while no tier is cached; after that, setSourceTier is
    // the only way the cached value changes.
    if(mSourceUtilityTier == null){
      mSourceUtilityTier = UtilityTier.createFromInternal(mCoreUtilityTraceConfiguration.getSourceTier());
    }
    return mSourceUtilityTier;
  }

  /**
   * Sets the source tier for downstream traces.
   *
   * @param utilityTier source tier for downstream traces
   */
  public final void setSourceTier(UtilityTier utilityTier) {
    mSourceUtilityTier = utilityTier;
    CoreUtilityTier coreUtilityTier = utilityTier == null ? null : utilityTier.getInternal();
    mCoreUtilityTraceConfiguration.setSourceTier(coreUtilityTier);
  }

  /**
   * Gets the target tier for downstream traces.
   * <p>
   * Use {@link UtilityTraceConfiguration#setTargetTier(UtilityTier)} to set the target tier.
   *
   * @return target tier for downstream traces
   */
  public final UtilityTier getTargetTier() {
    if(mTargetUtilityTier == null){
      mTargetUtilityTier = UtilityTier.createFromInternal(mCoreUtilityTraceConfiguration.getTargetTier());
    }
    return mTargetUtilityTier;
  }

  /**
   * Sets the target tier for downstream traces.
   *
   * @param utilityTier target tier for downstream traces
   */
  public final void setTargetTier(UtilityTier utilityTier) {
    // The cache and the core are updated together, so getTargetTier and the core always agree
    // after this call.
    mTargetUtilityTier = utilityTier;
    CoreUtilityTier internal = utilityTier == null ? null : utilityTier.getInternal();
    mCoreUtilityTraceConfiguration.setTargetTier(internal);
  }

  /**
   * Gets how traversability is determined from the results.
   * <p>
   * Use {@link UtilityTraceConfiguration#setTraversability(UtilityTraversability)} to set how traversability is
   * determined from the results.
   *
   * @return how traversability is determined from the results
   */
  public final UtilityTraversability getTraversability() {
    // The result is cached the same way as the tiers; null from the core leaves the cache empty,
    // so the core is asked again next time.
    if(mUtilityTraversability == null){
      mUtilityTraversability = UtilityTraversability.createFromInternal(mCoreUtilityTraceConfiguration.getTraversability());
    }
    return mUtilityTraversability;
  }

  /**
   * Sets how traversability is determined from the results.
   *
   * @param utilityTraversability how traversability is determined from the results
   */
  public final void setTraversability(UtilityTraversability utilityTraversability) {
    mUtilityTraversability = utilityTraversability;
    CoreUtilityTraversability internal = utilityTraversability == null ? null : utilityTraversability.getInternal();
    mCoreUtilityTraceConfiguration.setTraversability(internal);
  }

  /**
   * Gets the propagators to be traversed during the trace.
   *
   * @return propagators to be traversed during the trace
   */
  public final List<UtilityPropagator> getPropagators() {
    // The propagator list is a live view created once; edits go to the core collection.
    if(mUtilityPropagatorList == null){
      mUtilityPropagatorList = new ListImpl<>(mCoreUtilityTraceConfiguration.getPropagators());
    }
    return mUtilityPropagatorList;
  }

  /**
   * Gets the list of asset types that the resulting elements should be coerced into.
   *
   * @return list of asset types that the resulting elements should be coerced into.
   */
  public final List<UtilityAssetType> getOutputAssetTypes() {
    // The same live-view rule applies here: adding asset types through the returned list changes
    // the core configuration.
    if(mOutputAssetTypes == null){
      mOutputAssetTypes = new ListImpl<>(mCoreUtilityTraceConfiguration.getOutputAssetTypes());
    }
    return mOutputAssetTypes;
  }

  /**
   * Gets the output condition for the trace.
   * <p>
   * Use {@link UtilityTraceConfiguration#setOutputCondition(UtilityTraceCondition)} to set the condition
   *
   * @return condition for the trace
   */
  public final UtilityTraceCondition getOutputCondition() {
    if(mOutputCondition == null){
      // The core condition is converted to its public subtype by the converter and cached, so
      // later reads return the same instance.
      mOutputCondition = CoreTypeConverterUtil.convertToPublic(mCoreUtilityTraceConfiguration.getOutputCondition());
    }
    return mOutputCondition;
  }

  /**
   * Sets the output condition for the trace.
   *
   * @param utilityTraceCondition condition for the trace
   */
  public final void setOutputCondition(UtilityTraceCondition utilityTraceCondition) {
    // Here the core is updated before the cache. If converting the argument throws, the cached
    // value stays as it was.
    CoreUtilityTraceCondition coreUtilityTraceCondition = utilityTraceCondition == null ? null : utilityTraceCondition.getInternal();
    mCoreUtilityTraceConfiguration.setOutputCondition(coreUtilityTraceCondition);
    mOutputCondition = utilityTraceCondition;
  }

  /**
   * Gets the network attribute used when computing the shortest path from the source to the target tier.
   * <p>
   * Use {@link UtilityTraceConfiguration#setShortestPathNetworkAttribute(UtilityNetworkAttribute)}
   * to set the network attribute used when computing the shortest path from the source to the target tier.
   *
   * @return the network attribute used when computing the shortest path from the source to the target tier
   */
  public final UtilityNetworkAttribute getShortestPathNetworkAttribute() {
    if(mShortestPathNetworkAttribute == null){
      mShortestPathNetworkAttribute = UtilityNetworkAttribute.createFromInternal(mCoreUtilityTraceConfiguration.getShortestPathNetworkAttribute());
    }
    return mShortestPathNetworkAttribute;
  }

  /**
   * Sets the network attribute used when computing the shortest path from the source to the target tier.
   *
   * @param utilityNetworkAttribute the network attribute used when computing the shortest path from the source to the target tier
   */
  public final void setShortestPathNetworkAttribute(UtilityNetworkAttribute utilityNetworkAttribute) {
    // The core is written first; the cache is only replaced once the core call has returned.
    CoreUtilityNetworkAttribute coreUtilityNetworkAttribute = utilityNetworkAttribute == null ? null : utilityNetworkAttribute.getInternal();
    mCoreUtilityTraceConfiguration.setShortestPathNetworkAttribute(coreUtilityNetworkAttribute);
    mShortestPathNetworkAttribute = utilityNetworkAttribute;
  }

  /**
   * Gets if indeterminate flow should be allowed to continue when encountered in the trace.
   * <p>
   * Use {@link UtilityTraceConfiguration#setAllowIndeterminateFlow(boolean)} to set whether
   * indeterminate flow should be allowed to continue when encountered in the trace.
   *
   * @return {@code true} if indeterminate flow should be allowed to continue when encountered in the trace.
   */
  public final boolean isAllowIndeterminateFlow() {
    // Once the JavaFX property exists it holds the current value, and its invalidated hook keeps
    // the core in step with it. Before that, the core is the only source.
    if(mAllowIndeterminateFlowProperty == null){
      return mCoreUtilityTraceConfiguration.getAllowIndeterminateFlow();
    }else{
      return mAllowIndeterminateFlowProperty.get();
    }
  }

  /**
   * Sets if indeterminate flow should be allowed to continue when encountered in the trace.
   *
   * @param allow {@code true} if indeterminate flow is to be allowed to continue when encountered in the trace.
   */
  public final void setAllowIndeterminateFlow(boolean allow) {
    // After the property exists, setting goes through it so that listeners fire; its invalidated
    // hook then writes the value on to the core.
    if(mAllowIndeterminateFlowProperty == null){
      mCoreUtilityTraceConfiguration.setAllowIndeterminateFlow(allow);
    }else{
      mAllowIndeterminateFlowProperty.set(allow);
    }
  }

  /**
   * Returns the BooleanProperty for indicating if indeterminate flow should be allowed to continue when encountered
   * in the trace.
   *
   * @return the BooleanProperty for indicating if indeterminate flow should be allowed to continue when encountered in the trace.
   */
  public final BooleanProperty allowIndeterminateFlowProperty() {
    if(mAllowIndeterminateFlowProperty == null){
      // The property is seeded from the core value, and each invalidation pushes the new value
      // back. For example, set(true) triggers invalidated, which calls the core setter with true.
      // Setting the same value again does not invalidate, so the core is not written.
      mAllowIndeterminateFlowProperty = new SimpleBooleanProperty(mCoreUtilityTraceConfiguration.getAllowIndeterminateFlow()) {
        @Override
        protected void invalidated() {
          // The superclass call is kept so that the property's normal invalidation and change
          // listeners still run.
          super.invalidated();
          mCoreUtilityTraceConfiguration.setAllowIndeterminateFlow(get());
        }
      };
    }
    return mAllowIndeterminateFlowProperty;
  }

  /**
   * @return {@code true} to include traversed containers up to the first spatial container in the result; {@code false} otherwise
   */
  public final boolean isIncludeUpToFirstSpatialContainer() {
    // The same pattern as allowIndeterminateFlow: the property is the source once it has been
    // created.
    if(mIncludeUpToFirstSpatialContainerProperty == null){
      return mCoreUtilityTraceConfiguration.getIncludeUpToFirstSpatialContainer();
    }else{
      return mIncludeUpToFirstSpatialContainerProperty.get();
    }
  }

  /**
   * @param include {@code true} to include traversed containers up to and including the first spatial container in the result; otherwise {@code false}
   */
  public final void setIncludeUpToFirstSpatialContainer(boolean include) {
    // Writing through the property keeps bound UI and listeners consistent with the core value.
    if(mIncludeUpToFirstSpatialContainerProperty == null){
      mCoreUtilityTraceConfiguration.setIncludeUpToFirstSpatialContainer(include);
    }else{
      mIncludeUpToFirstSpatialContainerProperty.set(include);
    }
  }

  /**
   * Returns the BooleanProperty for indicating if the trace should include all elements up to and including the first
   * spatial container when a container feature is traversed.
   *
   * @return the BooleanProperty for indicating if a trace should include all elements up to and including the first spatial container when a container feature is traversed.
   */
  public final BooleanProperty includeUpToFirstSpatialContainerProperty() {
    if(mIncludeUpToFirstSpatialContainerProperty == null){
      // A lazily made property seeded from the core; invalidation writes it back so the core
      // always holds the latest value.
      mIncludeUpToFirstSpatialContainerProperty = new SimpleBooleanProperty(mCoreUtilityTraceConfiguration.getIncludeUpToFirstSpatialContainer()) {
        @Override
        protected void invalidated() {
          super.invalidated();
          mCoreUtilityTraceConfiguration.setIncludeUpToFirstSpatialContainer(get());
        }
      };
    }
    return mIncludeUpToFirstSpatialContainerProperty;
  }

  /**
   * Gets if the locatability of the output elements from the trace should be validated.
   *
   * @return {@code true} if the locatability of the output elements from the trace should be validated; {@code false} otherwise
   */
  public final boolean isValidateLocatability() {
    // The property, when present, holds the current value; without it the core is read directly.
    if(mValidateLocatabilityProperty == null){
      return mCoreUtilityTraceConfiguration.getValidateLocatability();
    }else{
      return mValidateLocatabilityProperty.get();
    }
  }

  /**
   * Sets if the locatability of the output elements from the trace should be validated.
   *
   * @param validate {@code true} if the locatability of the output elements from the trace should be validated; {@code false} otherwise
   */
  public final void setValidateLocatability(boolean validate) {
    // Routing through the existing property lets listeners see the change before the core is
    // updated by invalidated.
    if(mValidateLocatabilityProperty == null){
      mCoreUtilityTraceConfiguration.setValidateLocatability(validate);
    }else{
      mValidateLocatabilityProperty.set(validate);
    }
  }

  /**
   * Returns a BooleanProperty which indicates if locatability should be validated from the trace's output.
   *
   * @return the BooleanProperty which indicates if locatability should be validated from the trace's output.
   */
  public final BooleanProperty validateLocatabilityProperty() {
    if(mValidateLocatabilityProperty == null){
      // This is created only on first request, so configurations that never bind pay no property
      // cost.
      mValidateLocatabilityProperty = new SimpleBooleanProperty(mCoreUtilityTraceConfiguration.getValidateLocatability()) {
        @Override
        protected void invalidated() {
          super.invalidated();
          mCoreUtilityTraceConfiguration.setValidateLocatability(get());
        }
      };
    }
    return mValidateLocatabilityProperty;
  }


  public final CoreUtilityTraceConfiguration getInternal() {
    return mCoreUtilityTraceConfiguration;
  }
}
