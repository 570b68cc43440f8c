package com.esri.arcgisruntime.tasks.utilitynetworks;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkValidationJob;

import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;

/**
 * A job that validates the network topology of a utility network.
 */
public final class UtilityNetworkValidationJob extends Job{

  private final CoreUtilityNetworkValidationJob mCoreUtilityNetworkValidationJob;

  // do not call directly, public for internal use
  public static UtilityNetworkValidationJob createFromInternal(CoreUtilityNetworkValidationJob value) {
    if (value != null) {
      return new UtilityNetworkValidationJob(value);
    } else {
      return null;
    }
  }

  // private, use createFromInternal on the public class instead
  private UtilityNetworkValidationJob(CoreUtilityNetworkValidationJob derivedPeer) {
    // The base Job holds the same peer. The typed field lets getResult and getInternal reach it
    // without a cast.
    super(derivedPeer);
    mCoreUtilityNetworkValidationJob = derivedPeer;
  }

  private ReadOnlyObjectWrapper<UtilityValidationResult> mResultProperty;
  private UtilityValidationResult mResult;
  
  public final ReadOnlyObjectProperty<UtilityValidationResult> resultProperty() {
    if (mResultProperty == null) {
      // The wrapper is seeded from getResult on first call and set again when the job is done.
      mResultProperty = new ReadOnlyObjectWrapper<>(getResult());
      addJobDoneListener(() -> mResultProperty.set(getResult()));
    }
    return mResultProperty.getReadOnlyProperty();
  }
  
  @Override
  public final UtilityValidationResult getResult() {
    // A null result is not cached, so the core is asked again on each call until it yields one.
    if (mResult == null) {
      mResult = UtilityValidationResult.createFromInternal(mCoreUtilityNetworkValidationJob.getResult());
    }
    return mResult;
  }

  @Override
  public final CoreUtilityNetworkValidationJob getInternal() {
    return mCoreUtilityNetworkValidationJob;
  }

}
