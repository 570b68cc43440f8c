/*
 * Checks that the time-aware helper passes full time extent changes on to listeners and caches the
 * extent. A core implementation keeps the callback the helper registers and serves whatever extent
 * the test assigns. A dynamic proxy acts as the public source and answers null to every method;
 * only its identity matters, as the event source. Firing the callback is expected to reach only
 * listeners still added, and to drop the cached extent so the next read builds a new wrapper.
 */
package com.esri.arcgisruntime.internal.arcgisservices;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.arcgisservices.FullTimeExtentChangedEvent;
import com.esri.arcgisruntime.arcgisservices.FullTimeExtentChangedListener;
import com.esri.arcgisruntime.arcgisservices.TimeAware;
import com.esri.arcgisruntime.internal.jni.CoreFullTimeExtentChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreTimeAware;
import com.esri.arcgisruntime.internal.jni.CoreTimeExtent;
import com.esri.arcgisruntime.internal.jni.CoreTimeValue;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class TimeAwareImplTest {

  /** A core time-aware object that keeps the callback the wrapper registers, so a test can fire it. */
  private static final class CallbackKeepingCoreTimeAware implements CoreTimeAware {
    /**
     * Null until the helper registers its callback; firing it earlier would throw
     * NullPointerException.
     */
    CoreFullTimeExtentChangedCallbackListener mCallback;
    /**
     * Returned by getFullTimeExtent; the second test swaps it between reads to see whether the
     * helper asks the core again.
     */
    CoreTimeExtent mFullTimeExtent;

    @Override public CoreTimeExtent getFullTimeExtent() { return mFullTimeExtent; }
    /**
     * The remaining members return fixed values or do nothing, because these tests touch only the
     * full time extent and its callback.
     */
    @Override public CoreTimeValue getTimeInterval() { return null; }
    @Override public CoreTimeValue getTimeOffset() { return null; }
    @Override public boolean getIsTimeFilteringEnabled() { return false; }
    @Override public boolean getSupportsTimeFiltering() { return false; }
    @Override public void setIsTimeFilteringEnabled(boolean isTimeFilteringEnabled) { }
    @Override public void setTimeOffset(CoreTimeValue timeOffset) { }
    @Override public void setFullTimeExtentChangedCallback(CoreFullTimeExtentChangedCallbackListener callback) {
      mCallback = callback;
    }
  }

  @Test
  void fullTimeExtentChangesReachOnlyTheListenersStillAdded() {
    // The handler returns null for every call, so calling hashCode on the proxy would throw
    // NullPointerException when the null is unboxed; the test uses it only by reference.
    TimeAware source = (TimeAware) Proxy.newProxyInstance(TimeAware.class.getClassLoader(),
        new Class<?>[] {TimeAware.class}, (proxy, method, args) -> null);
    CallbackKeepingCoreTimeAware core = new CallbackKeepingCoreTimeAware();
    TimeAwareImpl timeAware = new TimeAwareImpl(source, core);
    List<FullTimeExtentChangedEvent> heard = new ArrayList<>();
    FullTimeExtentChangedListener listener = heard::add;

    timeAware.addFullTimeExtentChangedListener(listener);
    core.mCallback.fullTimeExtentChanged();
    assertEquals(1, heard.size());
    assertSame(source, heard.get(0).getSource());

    assertTrue(timeAware.removeFullTimeExtentChangedListener(listener));
    // Removal reports whether the listener was present, so the second call is expected to return
    // false.
    assertFalse(timeAware.removeFullTimeExtentChangedListener(listener));
    core.mCallback.fullTimeExtentChanged();
    assertEquals(1, heard.size());

    // The null listener is expected to be rejected by the add call itself, not later when an event
    // fires.
    assertThrows(NullPointerException.class, () -> timeAware.addFullTimeExtentChangedListener(null));
  }

  @Test
  void aFullTimeExtentChangeDropsTheCachedExtent() {
    // This test starts the runtime itself, because the class has no @BeforeAll; the first test
    // runs without it.
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
    CallbackKeepingCoreTimeAware core = new CallbackKeepingCoreTimeAware();
    TimeAwareImpl timeAware = new TimeAwareImpl((TimeAware) Proxy.newProxyInstance(TimeAware.class.getClassLoader(),
        new Class<?>[] {TimeAware.class}, (proxy, method, args) -> null), core);
    core.mFullTimeExtent = CoreTimeExtent.createCoreTimeExtentFromHandle(1);
    var before = timeAware.getFullTimeExtent();
    // Two reads with no change between them are expected to return the same wrapper, which shows
    // the extent is cached.
    assertSame(before, timeAware.getFullTimeExtent());

    core.mFullTimeExtent = CoreTimeExtent.createCoreTimeExtentFromHandle(2);
    // The callback fires after the core's extent has changed, and the next read is expected to
    // return a different wrapper, so the cached one was dropped.
    core.mCallback.fullTimeExtentChanged();

    assertNotSame(before, timeAware.getFullTimeExtent());
  }
}
