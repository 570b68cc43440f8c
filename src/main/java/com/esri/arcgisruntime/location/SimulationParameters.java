package com.esri.arcgisruntime.location;

import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreSimulationParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.Calendar;

/**
 * Parameters for a <code>SimulatedLocationDataSource</code> which does not use the velocity values contained in
 * a <code>Polyline</code>.
 *
 * @see SimulatedLocationDataSource
 */
public final class SimulationParameters {

  private final CoreSimulationParameters mCoreSimulationParameters;

  /**
   * Keeps the caller's Calendar so getStartTime returns that same object. It stays null when built
   * from a core object until it is first read.
   */
  private Calendar mStartTime;

  /**
   * Initializes a new instance of SimulationParameters.
   */
  public SimulationParameters() {
    mCoreSimulationParameters = new CoreSimulationParameters();
  }

  /**
   * Initializes a new instance of SimulationParameters.
   * The simulation will start at {@code startTime} with the specified velocity and accuracy.
   *
   * @param startTime the start time of the simulation
   * @param velocity the velocity to travel along the polyline
   * @param horizontalAccuracy the horizontal accuracy of the simulated locations
   * @param verticalAccuracy the vertical accuracy of the simulated locations
   */
  public SimulationParameters(Calendar startTime, double velocity, double horizontalAccuracy, double verticalAccuracy) {
    // Velocity must be strictly positive; zero accuracies are accepted.
    Check.throwIfZeroOrNegative(velocity, "velocity");
    Check.throwIfNegative(horizontalAccuracy, "horizontalAccuracy");
    Check.throwIfNegative(verticalAccuracy, "verticalAccuracy");

    mStartTime = startTime;

    CoreDateTime startDateTime;

    // A null start time is sent to the core as Unix epoch 0 milliseconds rather than as null.
    if (mStartTime != null) {
      startDateTime = CoreTypeConverterUtil.convertToInternal(mStartTime);
    } else {
      // Epoch 0 is what the core receives in place of an absent time.
      startDateTime = CoreDateTime.fromUnixMilliseconds(0L);
    }

    // Validation runs before the core object is built, so invalid input never creates one.
    mCoreSimulationParameters = new CoreSimulationParameters(startDateTime, velocity, horizontalAccuracy, verticalAccuracy);
  }

  private SimulationParameters(CoreSimulationParameters coreSimulationParameters) {
    mCoreSimulationParameters = coreSimulationParameters;
  }

  /**
   * The start time for the simulation.
   *
   * @return startTime the time the simulation begins.
   */
  public Calendar getStartTime() {
    // After a null start time was set, this reads the core value converted back from epoch 0, so
    // it may no longer be null.
    if (mStartTime == null) {
      mStartTime = CoreTypeConverterUtil.convertToPublic(mCoreSimulationParameters.getStartTime());
    }

    return mStartTime;
  }

  /**
   * Set the start time of the simulation.
   *
   * @param startTime the start time of the simulation
   */
  public void setStartTime(Calendar startTime) {
    // Cached first, then mirrored to the core, so the getter and the core stay in step.
    mStartTime = startTime;

    CoreDateTime startDateTime;

    if (mStartTime != null) {
      startDateTime = CoreTypeConverterUtil.convertToInternal(mStartTime);
    } else {
      // Matches the constructor: null is stored in the core as epoch 0.
      startDateTime = CoreDateTime.fromUnixMilliseconds(0L);
    }

    mCoreSimulationParameters.setStartTime(startDateTime);
  }

  /**
   * Set the velocity (in meters per second) to travel along the polyline.
   *
   * @param velocity the velocity in meters per second to travel along the polyline
   */
  public void setVelocity(double velocity) {
    // The same rule as the constructor: zero or negative velocity throws.
    Check.throwIfZeroOrNegative(velocity, "velocity");
    mCoreSimulationParameters.setVelocity(velocity);
  }

  /**
   * Velocity in meters per second to travel along the polyline.
   *
   * @return velocity in meters per second.
   */
  public double getVelocity() {
    return mCoreSimulationParameters.getVelocity();
  }

  /**
   * Set the horizontal accuracy (in meters) of the simulated locations.
   *
   * @param horizontalAccuracy the horizontal accuracy in meters of the simulated locations
   */
  public void setHorizontalAccuracy(double horizontalAccuracy) {
    Check.throwIfNegative(horizontalAccuracy, "horizontalAccuracy");
    mCoreSimulationParameters.setHorizontalAccuracy(horizontalAccuracy);
  }

  /**
   * Get the horizontal accuracy (in meters) of the simulated locations.
   *
   * @return the horizontal accuracy in meters of the simulated locations
   */
  public double getHorizontalAccuracy() {
    return mCoreSimulationParameters.getHorizontalAccuracy();
  }

  /**
   * Set the vertical accuracy (in meters) of the simulated locations.
   *
   * @param verticalAccuracy the vertical accuracy in meters of the simulated locations
   */
  public void setVerticalAccuracy(double verticalAccuracy) {
    Check.throwIfNegative(verticalAccuracy, "verticalAccuracy");
    mCoreSimulationParameters.setVerticalAccuracy(verticalAccuracy);
  }

  /**
   * Vertical accuracy in meters of the simulated locations.
   *
   * @return vertical accuracy in meters of the simulated locations.
   */
  public double getVerticalAccuracy() {
    return mCoreSimulationParameters.getVerticalAccuracy();
  }

  public CoreSimulationParameters getInternal() {
    return mCoreSimulationParameters;
  }

  /**
   * A null core object maps to null.
   */
  public static SimulationParameters createFromInternal(CoreSimulationParameters internal) {
    if (internal == null) {
      return null;
    }

    return new SimulationParameters(internal);
  }
}
