package com.esri.arcgisruntime.location;

import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.internal.jni.CoreSimulatedLocationDataSource;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.Collections;
import java.util.List;

/**
 * A simulated location data source which uses a predefined set of locations. You can specify the list of locations
 * using {@link #setLocations(Iterable)} and the rate at which the
 * simulated location data source will process the locations using {@link #setIterationRate(double)}.
 */
public final class SimulatedLocationDataSource extends LocationDataSource {

  private final CoreSimulatedLocationDataSource mCoreSimulatedLocationDataSource;

  /**
   * A cache of the core's list. Each setLocations call clears it, so the next getLocations
   * rebuilds it.
   */
  private List<LocationDataSource.Location> mLocationList;

  /**
   * Creates a new instance of {@link SimulatedLocationDataSource}.
   *
   */
  public SimulatedLocationDataSource() {
    this(new CoreSimulatedLocationDataSource());
  }

  /**
   * Creates a new instance of {@link SimulatedLocationDataSource}.
   *
   */
  private SimulatedLocationDataSource(CoreSimulatedLocationDataSource coreSimulatedLocationDataSource) {
    super(coreSimulatedLocationDataSource);
    mCoreSimulatedLocationDataSource = coreSimulatedLocationDataSource;
  }

  /**
   * Sets the locations for the simulated location data source. Setting a new list of locations
   * clears the data source of the existing location list.
   *
   * @param locations the locations to use for the simulated location data source
   */
  public void setLocations(Iterable<LocationDataSource.Location> locations) {
    // A null or empty iterable is rejected before the cache is cleared, so a failed call leaves
    // the state unchanged.
    Check.throwIfNullOrEmpty(locations, "locations");

    // Cleared before the core update, so the cached list can never outlive the locations it came
    // from.
    mLocationList = null;

    mCoreSimulatedLocationDataSource.setLocations(CoreCollectionTypeConverterUtil.convertToInternal(locations, LocationDataSource.Location.class));
  }

  /**
   * Gets the locations of the simulated location data source.
   *
   * @return an unmodifiable list of the locations
   */
  public List<LocationDataSource.Location> getLocations() {
    if (mLocationList == null) {
      // Wrapped twice: ListImpl adapts the core list, and unmodifiableList blocks any change
      // through the returned view.
      mLocationList = Collections.unmodifiableList(new ListImpl<LocationDataSource.Location>(mCoreSimulatedLocationDataSource.getLocations()));
    }
    return mLocationList;
  }

  /**
   * Gets the index of the current simulated location.
   *
   * @return int the index of the current simulated location
   */
  public int getCurrentLocationIndex() {
    return mCoreSimulatedLocationDataSource.getCurrentLocationIndex();
  }

  /**
   * Sets the index of the current simulated location.
   *
   * @param currentLocationIndex the index of the current simulated location
   */
  public void setCurrentLocationIndex(int currentLocationIndex) {
    // Only negative values are rejected here; an index past the end is left for the core to
    // handle.
    Check.throwIfNegative(currentLocationIndex, "index");
    mCoreSimulatedLocationDataSource.setCurrentLocationIndex(currentLocationIndex);
  }

  /**
   * Gets the iteration rate (number of iterations per second).
   *
   * @return Double the the iteration rate (number of iterations per second)
   */
  public double getIterationRate() {
    return mCoreSimulatedLocationDataSource.getIterationRate();
  }

  /**
   * Sets the iteration rate (number of iterations per second).
   *
   * @param iterationRate the iteration rate (number of iterations per second)
   */
  public void setIterationRate(double iterationRate) {
    // The rate must be positive: zero would never advance, and a negative rate has no meaning.
    Check.throwIfZeroOrNegative(iterationRate, "iterationRate");
    mCoreSimulatedLocationDataSource.setIterationRate(iterationRate);
  }

  /**
   * Generates a list of locations based on properties from the {@code polyline} and using a simulation
   * with default values, see {@link SimulationParameters} for more details.
   *
   * @param polyline the source polyline
   * @see SimulationParameters
   */
  public void setLocations(Polyline polyline) {
    // A null parameter selects the core overload that takes no parameters, so the simulation uses
    // default values.
    setLocations(polyline, null);
  }

  /**
   * Generates a list of locations based on {@code polyline} and an optional list of parameters
   *
   * @param polyline the source polyline
   * @param simulationParameters optional simulation parameters
   */
  public void setLocations(Polyline polyline, SimulationParameters simulationParameters) {
    // An empty polyline has no path to generate locations from.
    Check.throwIfNullOrEmpty(polyline, "polyline");

    mLocationList = null;

    if (simulationParameters == null) {
      mCoreSimulatedLocationDataSource.setLocationsWithPolyline(polyline.getInternal());
    } else {
      mCoreSimulatedLocationDataSource.setLocationsWithPolylineAndParameters(polyline.getInternal(), simulationParameters.getInternal());
    }
  }

  @Override
  protected void onStart() {
    // Completes at once, since the locations are already held by the core.
    onStartCompleted(null);
  }

  @Override
  protected void onStop() {
  }

  public static SimulatedLocationDataSource createFromInternal(CoreSimulatedLocationDataSource internal) {
    if (internal != null) {
      return new SimulatedLocationDataSource(internal);
    }

    return null;
  }
}
