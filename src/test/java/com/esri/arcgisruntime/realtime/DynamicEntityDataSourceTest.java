/*
 * Drives a custom dynamic entity data source through its Java layer and checks what its listeners,
 * connection calls and purge options see. The core data source is subclassed so that the test can
 * invoke each native callback directly. JUnit builds a fresh test instance for each test, and the
 * field initializers wire a new core to a new data source, so listeners and connection state do
 * not carry across tests. The runtime is initialized once, before any core object is built. The
 * connect future stays pending, so a disconnect can arrive mid-connect.
 */
package com.esri.arcgisruntime.realtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.jni.CoreConnectionStatus;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityDataSource;
import com.esri.arcgisruntime.internal.jni.CoreError;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Event delivery, connection hand-off and purge options of a custom dynamic entity data source, with the core's
 * callbacks raised by the test.
 */
class DynamicEntityDataSourceTest {

  /**
   * A core data source whose native callbacks the test raises.
   */
  private static final class TestCoreDataSource extends CoreDynamicEntityDataSource {
    /**
     * Handle that getConnectionError wraps on each call. Tests set it before raising a status
     * change, so the error read afterwards belongs to that status.
     */
    long mConnectionErrorHandle;

    @Override
    public CoreError getConnectionError() {
      // The error is built from the test's handle field instead of a native query, so the test
      // controls the error the data source reads.
      return CoreError.createCoreErrorFromHandle(mConnectionErrorHandle);
    }

    /**
     * Passes the status's integer value into the inherited event callback, in the form the native
     * side uses.
     */
    void raiseConnectionStatusChanged(CoreConnectionStatus status) {
      onConnectionStatusChangedEvent(status.getValue());
    }

    /**
     * Each raise method hands a bare handle to the protected callback. The data source wraps it in
     * the matching info object, as the getInternal().getHandle() assertions show.
     */
    void raiseEntityReceived(long handle) {
      onDynamicEntityReceivedEvent(handle);
    }

    void raiseEntityPurged(long handle) {
      onDynamicEntityPurgedEvent(handle);
    }

    void raiseObservationReceived(long handle) {
      onDynamicEntityObservationReceivedEvent(handle);
    }

    void raiseObservationPurged(long handle) {
      onDynamicEntityObservationPurgedEvent(handle);
    }
  }

  /**
   * A custom data source whose connect stays pending until the test completes it.
   */
  private static final class TestDataSource extends DynamicEntityDataSource {
    /**
     * Nothing in this class completes it, so a connect stays in progress until a test completes or
     * cancels it.
     */
    final CompletableFuture<Void> mConnectFuture = new CompletableFuture<>();
    /**
     * Counts real disconnects, so the test can tell a cancelled connect apart from a disconnect.
     */
    int mDisconnectCalls;

    TestDataSource(CoreDynamicEntityDataSource core) {
      super(core);
    }

    @Override
    protected CompletableFuture<Void> onConnectAsync() {
      return mConnectFuture;
    }

    @Override
    protected CompletableFuture<Void> onDisconnectAsync() {
      mDisconnectCalls++;
      return CompletableFuture.completedFuture(null);
    }

    @Override
    protected CompletableFuture<DynamicEntityDataSourceInfo> onLoadAsync() {
      return null;
    }

    @Override
    public String getUri() {
      return null;
    }
  }

  @BeforeAll
  static void startRuntimeOnTheStandIn() {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * A new core per test instance. The data source below is built over it, so callbacks raised on
   * it reach that data source.
   */
  private final TestCoreDataSource mCore = new TestCoreDataSource();
  private final TestDataSource mDataSource = new TestDataSource(mCore);

  @Test
  void eachEventReachesItsOwnListenersWithItsInfo() {
    List<DynamicEntityDataSource.DynamicEntityReceivedEvent> received = new ArrayList<>();
    List<DynamicEntityDataSource.DynamicEntityPurgedEvent> purged = new ArrayList<>();
    List<DynamicEntityDataSource.DynamicEntityObservationReceivedEvent> observationsReceived = new ArrayList<>();
    List<DynamicEntityDataSource.DynamicEntityObservationPurgedEvent> observationsPurged = new ArrayList<>();
    mDataSource.addDynamicEntityReceivedListener(received::add);
    mDataSource.addDynamicEntityPurgedListener(purged::add);
    mDataSource.addDynamicEntityObservationReceivedListener(observationsReceived::add);
    mDataSource.addDynamicEntityObservationPurgedListener(observationsPurged::add);

    // Each raise carries a distinct handle, so the assertions prove that each event went only to
    // its own list, with its own info.
    mCore.raiseEntityReceived(11);
    mCore.raiseEntityPurged(12);
    mCore.raiseObservationReceived(13);
    mCore.raiseObservationPurged(14);

    assertEquals(1, received.size());
    assertSame(mDataSource, received.get(0).getSource());
    assertEquals(11, received.get(0).getDynamicEntityInfo().getInternal().getHandle());
    assertEquals(1, purged.size());
    assertEquals(12, purged.get(0).getDynamicEntityInfo().getInternal().getHandle());
    assertEquals(1, observationsReceived.size());
    assertEquals(13, observationsReceived.get(0).getDynamicEntityObservationInfo().getInternal().getHandle());
    assertEquals(1, observationsPurged.size());
    assertSame(mDataSource, observationsPurged.get(0).getSource());
    assertEquals(14, observationsPurged.get(0).getDynamicEntityObservationInfo().getInternal().getHandle());
  }

  @Test
  void removedListenerHearsNothing() {
    List<DynamicEntityDataSource.DynamicEntityReceivedEvent> received = new ArrayList<>();
    DynamicEntityDataSource.DynamicEntityReceivedListener listener = received::add;
    mDataSource.addDynamicEntityReceivedListener(listener);

    // The first remove returns true because the listener was registered. The raise between the
    // removes reaches no one, and the second remove returns false because the listener is already
    // gone.
    assertTrue(mDataSource.removeDynamicEntityReceivedListener(listener));
    mCore.raiseEntityReceived(21);

    assertTrue(received.isEmpty());
    assertFalse(mDataSource.removeDynamicEntityReceivedListener(listener));
  }

  @Test
  void nullArgumentsAreRejected() {
    // Each call must throw NullPointerException. The info and stream service constructors are
    // checked here alongside the data source methods.
    assertThrows(NullPointerException.class, () -> mDataSource.addDynamicEntityReceivedListener(null));
    assertThrows(NullPointerException.class, () -> mDataSource.addDynamicEntityObservationPurgedListener(null));
    assertThrows(NullPointerException.class, () -> mDataSource.deleteEntityAsync(null));
    assertThrows(NullPointerException.class, () -> mDataSource.setConnectionFailed(null, false));
    assertThrows(NullPointerException.class, () -> mDataSource.setConnectionStatusAndError(null, null, false));
    assertThrows(NullPointerException.class, () -> new DynamicEntityDataSourceInfo(null, List.of()));
    assertThrows(NullPointerException.class, () -> new ArcGISStreamService(null));
  }

  @Test
  void disconnectWhileConnectingCancelsTheConnectInstead() {
    // Starts a connect whose future stays pending, so the source is still connecting when the
    // disconnect request arrives.
    mDataSource.onConnectionRequested();

    mDataSource.onDisconnectionRequested();

    // The pending connect future ends exceptionally, and onDisconnectAsync is not called, so the
    // counter stays at zero.
    assertTrue(mDataSource.mConnectFuture.isCompletedExceptionally());
    assertEquals(0, mDataSource.mDisconnectCalls);

    // the cancelled connect is done with, so the next request disconnects
    mDataSource.onDisconnectionRequested();
    assertEquals(1, mDataSource.mDisconnectCalls);
  }

  @Test
  void aReconnectClearsTheErrorOfTheFailedConnection() {
    // A FAILED status makes the data source read the error from the core, so a non-null error is
    // exposed.
    mCore.mConnectionErrorHandle = 31;
    mCore.raiseConnectionStatusChanged(CoreConnectionStatus.FAILED);
    assertNotNull(mDataSource.getConnectionError());

    mCore.mConnectionErrorHandle = 0;
    // After CONNECTED, the error kept from the failed attempt is dropped, so getConnectionError
    // returns null.
    mCore.raiseConnectionStatusChanged(CoreConnectionStatus.CONNECTED);

    assertNull(mDataSource.getConnectionError());
  }

  @Test
  void purgeOptionsPropertyCarriesTheValuesSet() {
    DynamicEntityDataSourcePurgeOptions purgeOptions = mDataSource.getPurgeOptions();
    List<Number> changes = new ArrayList<>();
    // This listener watches only maximum observations. Its new value arrives as a Long, which is
    // why 500L is expected below.
    purgeOptions.maximumObservationsProperty().addListener((observable, oldValue, newValue) -> changes.add(newValue));
    // Creates the duration property before its setter runs, so the check below covers a value set
    // while the property already exists.
    purgeOptions.maximumDurationProperty();

    purgeOptions.setMaximumObservations(500);
    purgeOptions.setMaximumDuration(2.5);

    assertEquals(List.of(500L), changes);
    assertEquals(500, purgeOptions.getMaximumObservations());
    assertEquals(2.5, purgeOptions.getMaximumDuration());
    // The same options object comes back on each call, so listeners added to its properties stay
    // attached.
    assertSame(purgeOptions, mDataSource.getPurgeOptions());
  }
}
