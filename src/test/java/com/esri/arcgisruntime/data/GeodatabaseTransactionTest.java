/*
 * Checks that a geodatabase wrapper passes the core's transaction status callback on to its public
 * listeners. A core subclass keeps the callback that the wrapper registers, so the test can fire
 * it directly as the native side would. Each expected event carries the wrapper as its source and
 * the in-transaction flag that was reported. Events are expected to stop arriving once the
 * listener is removed.
 */
package com.esri.arcgisruntime.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.jni.CoreGeodatabase;
import com.esri.arcgisruntime.internal.jni.CoreTransactionStatusChangedCallbackListener;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GeodatabaseTransactionTest {

  /** A core geodatabase that keeps the transaction callback the wrapper registers. */
  private static final class CallbackKeepingCoreGeodatabase extends CoreGeodatabase {
    /**
     * Null until the wrapper registers its callback; firing it before then would throw
     * NullPointerException.
     */
    CoreTransactionStatusChangedCallbackListener mCallback;

    @Override
    public void setTransactionStatusChangedCallback(CoreTransactionStatusChangedCallbackListener listener) {
      mCallback = listener;
    }
  }

  @BeforeAll
  static void startTheRuntime() {
    // The stand-in native core that the build puts in runtimecore.dir.
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  @Test
  void transactionChangesReachOnlyTheListenersStillAdded() {
    CallbackKeepingCoreGeodatabase core = new CallbackKeepingCoreGeodatabase();
    Geodatabase geodatabase = new Geodatabase(core, false);
    List<Geodatabase.TransactionStatusChangedEvent> heard = new ArrayList<>();
    Geodatabase.TransactionStatusChangedListener listener = heard::add;

    geodatabase.addTransactionStatusChangedListener(listener);
    // Fires the callback as the native side would; the list is checked on the next line, so the
    // event is expected to be delivered synchronously.
    core.mCallback.transactionStatusChanged(true);
    assertEquals(1, heard.size());
    assertSame(geodatabase, heard.get(0).getSource());
    assertTrue(heard.get(0).isInTransaction());

    assertTrue(geodatabase.removeTransactionStatusChangedListener(listener));
    // Removal reports whether the listener was present, so removing the same listener a second
    // time is expected to return false.
    assertFalse(geodatabase.removeTransactionStatusChangedListener(listener));
    core.mCallback.transactionStatusChanged(false);
    // Still one event: the false status fired after removal must not reach the list.
    assertEquals(1, heard.size());
  }
}
