package com.esri.arcgisruntime.location;

import com.esri.arcgisruntime.geometry.DatumTransformation;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreNMEALocationDataSource;
import com.esri.arcgisruntime.internal.jni.CoreSatellitesChangedCallbackListener;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreNMEALocation;
import java.util.EventObject;

/**
 * A location data source that processes NMEA strings. Clients can send NMEA strings through the
 * {@link #pushData(byte[])} method.
 */
public final class NmeaLocationDataSource extends LocationDataSource {

  private final CoreNMEALocationDataSource mCoreNmeaLocationDataSource;
  private final CoreSatellitesChangedCallbackListener mCoreSatellitesChangedCallbackListener;
  private final List<ListenerRunner<NmeaLocationDataSource.SatellitesChangedListener,
          NmeaLocationDataSource.SatellitesChangedEvent>> mSatellitesChangedRunners = new CopyOnWriteArrayList<>();

  private DatumTransformation mOutputDatumTransformation;
  private SpatialReference mOutputSpatialReference;
  private SpatialReference mReceiverSpatialReference;

  private NmeaLocationDataSource(CoreNMEALocationDataSource coreNmeaLocationDataSource) {
    super(coreNmeaLocationDataSource);
    mCoreNmeaLocationDataSource = coreNmeaLocationDataSource;
      // Created once per instance and kept in a final field so the callback stays reachable for as
      // long as the core object may call it.
      mCoreSatellitesChangedCallbackListener = new CoreSatellitesChangedCallbackListener() {
          @Override
          public void satellitesChanged(CoreArray satellites) {
              // Each callback wraps the core array in a fresh unmodifiable list, and one event
              // carries it to every listener.
              List<NmeaSatelliteInfo> satellitesList = UnmodifiableListImpl.<NmeaSatelliteInfo>createFromInternal(satellites);
              notifySatellitesChangedListeners(satellitesList);
          }
      };
      // Registered last, after both final fields are set, so a callback cannot reach a partly
      // built instance.
      mCoreNmeaLocationDataSource.setSatellitesChangedCallback(mCoreSatellitesChangedCallbackListener);
  }

  /**
   * Initializes a new instance of {@code NmeaLocationDataSource}.
   */
  public NmeaLocationDataSource() {
    // The no-argument core object has no receiver reference, so the getters fill their caches
    // lazily from the core.
    this(create());
  }

  /**
   * Initializes a new instance of {@code NmeaLocationDataSource}.
   *
   * @param receiverSpatialReference The spatial reference of the coordinates of the NMEA string received from the receiver.
   * @param outputSpatailReference  The output spatial reference.
   * @param datumTransformation the NMEA data source output datum transformation.
   */
  public NmeaLocationDataSource(SpatialReference receiverSpatialReference, SpatialReference outputSpatailReference, DatumTransformation datumTransformation) {
    // Fields are set after construction so the getters return the caller's own objects and skip
    // the core lookup.
    this(create(receiverSpatialReference, outputSpatailReference, datumTransformation));
    // The output reference and transformation may be null; in that case the getter later falls
    // back to the core value.
    mReceiverSpatialReference = receiverSpatialReference;
    mOutputSpatialReference = outputSpatailReference;
    mOutputDatumTransformation = datumTransformation;
  }

  /**
   * Initializes a new instance of {@code NmeaLocationDataSource}.
   *
   * @param receiverSpatialReference The spatial reference of the coordinates of the NMEA string received from the receiver.
   * @param outputSpatailReference  The output spatial reference.
   */
  public NmeaLocationDataSource(SpatialReference receiverSpatialReference, SpatialReference outputSpatailReference) {
    this(create(receiverSpatialReference, outputSpatailReference));
    mReceiverSpatialReference = receiverSpatialReference;
    mOutputSpatialReference = outputSpatailReference;
  }

  /**
   * Initializes a new instance of {@code NmeaLocationDataSource}.
   *
   * @param receiverSpatialReference The spatial reference of the coordinates of the NMEA string received from the receiver.
   */
  public NmeaLocationDataSource(SpatialReference receiverSpatialReference) {
    this(create(receiverSpatialReference));
    mReceiverSpatialReference = receiverSpatialReference;
  }

  /**
   * Gets the NMEA data source output datum transformation.
   *
   * @return the NMEA data source output datum transformation.
   */
  public DatumTransformation getOutputDatumTransformation() {
    // Lazy cache: the first call converts the core value and later calls reuse it. If the core
    // value converts to null, every call queries the core again.
    if (mOutputDatumTransformation == null) {
      mOutputDatumTransformation = CoreTypeConverterUtil.convertToPublic(mCoreNmeaLocationDataSource.getOutputDatumTransformation());
    }
    return mOutputDatumTransformation;
  }

  /**
   * Gets The output spatial reference.
   *
   * @return The output spatial reference.
   */
  public SpatialReference getOutputSpatialReference() {
    if(mOutputSpatialReference == null) {
      mOutputSpatialReference = CoreTypeConverterUtil.convertToPublic(mCoreNmeaLocationDataSource.getOutputSpatialReference());
    }
    return mOutputSpatialReference;
  }

  /**
   * Gets the spatial reference of the coordinates of the NMEA string received from the receiver.
   *
   * @return the spatial reference of the coordinates of the NMEA string received from the receiver.
   */
  public SpatialReference getReceiverSpatialReference() {
    if(mReceiverSpatialReference == null) {
      mReceiverSpatialReference = CoreTypeConverterUtil.convertToPublic(mCoreNmeaLocationDataSource.getReceiverSpatialReference());
    }
    return mReceiverSpatialReference;
  }

  /**
   * Adds a listener that will be notified when a locator satellites changed event
   * is triggered.
   *
   * @param listener the listener to add
   * @see #removeSatellitesChangedListener(NmeaLocationDataSource.SatellitesChangedListener)
   */
  public void addSatellitesChangedListener(NmeaLocationDataSource.SatellitesChangedListener listener) {
    Check.throwIfNull(listener, "listener");
    // Each add wraps the listener in a new runner, so adding the same listener twice makes it fire
    // twice per event.
    mSatellitesChangedRunners.add(new SatellitesChangedListenerRunner(listener));
  }

  /**
   * Removes a listener from this NMEA location data source if it exists.
   *
   * @param listener the listener to remove
   * @return true if the listener is removed
   * @see #addSatellitesChangedListener(NmeaLocationDataSource.SatellitesChangedListener)
   */
  public boolean removeSatellitesChangedListener(NmeaLocationDataSource.SatellitesChangedListener listener) {
    // Removal matches on the wrapped listener, not on the runner instance that was added.
    return ListenerRunner.removeListener(mSatellitesChangedRunners, listener);
  }

  /**
   * Process a NMEA string byte array.
   *
   * @param bytes the byte array of the NMEA string
   */
  public void pushData(byte[] bytes) {
    // Location and satellite updates come back through the core's callbacks, not through this
    // method's return value.
    mCoreNmeaLocationDataSource.pushData(bytes);
  }

  @Override
  protected void onStart() {
    // Start finishes at once with no error, since data only arrives through pushData.
    onStartCompleted(null);
  }

  @Override
  protected void onStop() {
  }

  private void notifySatellitesChangedListeners(List<NmeaSatelliteInfo> satellites) {
    // Skips building the event when no one is listening.
    if (!mSatellitesChangedRunners.isEmpty()) {
      NmeaLocationDataSource.SatellitesChangedEvent event = new NmeaLocationDataSource.SatellitesChangedEvent(this, satellites);
      // CopyOnWriteArrayList lets listeners add or remove runners during dispatch without a
      // ConcurrentModificationException; each pass iterates a snapshot.
      for (ListenerRunner<NmeaLocationDataSource.SatellitesChangedListener, NmeaLocationDataSource.SatellitesChangedEvent> runner : mSatellitesChangedRunners) {
        runner.run(event);
      }
    }
  }

  private static CoreNMEALocationDataSource create(SpatialReference receiverSpatialReference, SpatialReference outputSpatailReference, DatumTransformation datumTransformation) {
    // Only the receiver reference is required; a null output reference or transformation is passed
    // to the core as null.
    Check.throwIfNull(receiverSpatialReference, "receiverSpatialReference");

    return new CoreNMEALocationDataSource(receiverSpatialReference.getInternal(),
        outputSpatailReference != null ? outputSpatailReference.getInternal() : null,
        datumTransformation != null ? datumTransformation.getInternal() : null);
  }

  private static CoreNMEALocationDataSource create(SpatialReference receiverSpatialReference, SpatialReference outputSpatailReference) {
    Check.throwIfNull(receiverSpatialReference, "receiverSpatialReference");

    return new CoreNMEALocationDataSource(receiverSpatialReference.getInternal(),
        outputSpatailReference != null ? outputSpatailReference.getInternal() : null);
  }

  private static CoreNMEALocationDataSource create(SpatialReference receiverSpatialReference) {
    Check.throwIfNull(receiverSpatialReference, "receiverSpatialReference");

    return new CoreNMEALocationDataSource(receiverSpatialReference.getInternal());
  }

  private static CoreNMEALocationDataSource create() {
    return new CoreNMEALocationDataSource();
  }

  /**
   * A null core object maps to null rather than to a wrapper around nothing.
   */
  public static NmeaLocationDataSource createFromInternal(CoreNMEALocationDataSource internal) {
    if (internal == null) {
      return null;
    }

    return new NmeaLocationDataSource(internal);
  }

  /**
   * NMEA (National Marine Electronics Association) location data from the receiver.
   */
  public static final class NmeaLocation extends LocationDataSource.Location {

    private final CoreNMEALocation mCoreNmeaLocation;

    /**
     * Built on first request and then reused, so callers get the same list instance every time.
     */
    private List<NmeaSatelliteInfo> mSatellites;

    private NmeaLocation(CoreNMEALocation coreNmeaLocation) {
      super(coreNmeaLocation);
      mCoreNmeaLocation = coreNmeaLocation;
    }

    /**
     * Gets the location type which provides accuracy information for this NMEA location.
     *
     * @return NmeaAccuracyType the location type which provides accuracy information for this NMEA location
     */
    public NmeaAccuracyType getAccuracyType() {
      // Each call converts the core value again; only the satellite list is cached.
      return CoreTypeConverterUtil.convertToPublic(mCoreNmeaLocation.getAccuracyType());
    }

    /**
     * Gets the age of the DGPS corrections in the locator sentence.
     *
     * @return Double the age of the DGPS corrections
     */
    public double getDgpsAge() {
      return mCoreNmeaLocation.getDGPSAge();
    }

    /**
     * Gets the GPS fix type for this NMEA location.
     *
     * @return NmeaFixType the GPS fix type
     */
    public NmeaFixType getFixType() {
      return CoreTypeConverterUtil.convertToPublic(mCoreNmeaLocation.getFixType());
    }

    /**
     * Gets the difference between the earth ellipsoid and mean-sea-level.
     *
     * @return Double the difference between the earth ellipsoid and mean-sea-level
     */
    public double getGeoidalSeparation() {
      return mCoreNmeaLocation.getGeoidalSeparation();
    }

    /**
     * Gets the horizontal dilution of precision.
     *
     * @return Double the horizontal dilution of precision
     */
    public double getHdop() {
      return mCoreNmeaLocation.getHDOP();
    }

    /**
     * Gets the height above the geoid.
     *
     * @return Double the height above the geoid
     */
    public double getHeightAboveGeoid() {
      return mCoreNmeaLocation.getHeightAboveGeoid();
    }

    /**
     * Gets the position dilution of precision.
     *
     * @return Double the position dilution of precision
     */
    public double getPdop() {
      return mCoreNmeaLocation.getPDOP();
    }

    /**
     * Gets the location received from the receiver.
     *
     * @return the location received from the receiver
     */
    public Point getReceivedPosition() {
      // Each call builds a new Point wrapper from the core value.
      return Point.createFromInternal(mCoreNmeaLocation.getReceivedPosition());
    }

    /**
     * Gets the differential reference station identifier.
     *
     * @return int the differential reference station identifier
     */
    public int getReferenceStationId() {
      return mCoreNmeaLocation.getReferenceStationId();
    }

    /**
     * Gets the list of characteristics of the satellites of this NMEA location.
     *
     * @return the list of NmeaSatelliteInfo of this NMEA location
     */
    public List<NmeaSatelliteInfo> getSatellites() {
      if (mSatellites == null) {
        mSatellites = UnmodifiableListImpl.<NmeaSatelliteInfo>createFromInternal(mCoreNmeaLocation.getSatellites());
      }
      return mSatellites;
    }

    /**
     * Gets the vertical dilution of precision.
     *
     * @return Double the vertical dilution of precision
     */
    public double getVdop() {
      return mCoreNmeaLocation.getVDOP();
    }

    /**
     * Narrows the base return type so internal callers get the NMEA-specific core object.
     */
    @Override
    public CoreNMEALocation getInternal() {
      return mCoreNmeaLocation;
    }

    /**
     * A null core location yields null instead of an empty wrapper.
     */
    public static NmeaLocation createFromInternal(CoreNMEALocation internal) {
      if (internal == null) {
        return null;
      }
      return new NmeaLocation(internal);
    }
  }

  /**
   * Emitted by a NMEA location data source when a set of satellites is detected via NMEA data source.
   */
  public static class SatellitesChangedEvent extends EventObject {

    /**
     * Fixed so that the serialized form stays stable while the fields are unchanged.
     */
    private static final long serialVersionUID = 1L;

    private final NmeaLocationDataSource mSource;
    private final List<NmeaSatelliteInfo> mSatelliteInfos;

    /**
     * Constructor. Creates a new SatellitesChangedEvent.
     *
     * @param source the location data source
     * @param satelliteInfos the satellite information
     */
    SatellitesChangedEvent(NmeaLocationDataSource source, List<NmeaSatelliteInfo> satelliteInfos) {
      super(source);
      mSource = source;
      // The list is stored as given; the data source passes an unmodifiable list.
      mSatelliteInfos = satelliteInfos;
    }

    /**
     * Gets the location data source that triggered this event.
     *
     * @return the location data source that triggered this event
     */
    @Override
    public NmeaLocationDataSource getSource() {
      return mSource;
    }

    /**
     * Gets the observed satellite information.
     *
     * @return the observed satellite information
     */
    public List<NmeaSatelliteInfo> getSatelliteInfos() {
      return mSatelliteInfos;
    }
  }

  /**
   * A listener for NMEA locator satellite events.
   */
  public interface SatellitesChangedListener {

    /**
     * Triggered after a set of satellites is detected by the locator.
     *
     * @param satellitesChangedEvent the source locator satellite event
     */
    public void satellitesChanged(NmeaLocationDataSource.SatellitesChangedEvent satellitesChangedEvent);
  }
}
