/*
 * Wraps a core time-aware object on behalf of a public TimeAware owner, caching the time values
 * read from the core and relaying the core's full-time-extent change callback to registered
 * listeners. The constructor registers the callback. Each callback clears the cached full extent
 * and sends a single event, naming the owner, to every runner in turn. Listeners are kept in a
 * copy-on-write list, so they can be added or removed while a notification is iterating over it.
 */
package com.esri.arcgisruntime.internal.arcgisservices;

import com.esri.arcgisruntime.arcgisservices.FullTimeExtentChangedEvent;
import com.esri.arcgisruntime.arcgisservices.FullTimeExtentChangedListener;
import com.esri.arcgisruntime.arcgisservices.TimeAware;
import com.esri.arcgisruntime.internal.jni.CoreFullTimeExtentChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreTimeAware;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.TimeValue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TimeAwareImpl implements TimeAware {

  final TimeAware mTimeAware;
  private final CoreTimeAware mCoreTimeAware;
  private TimeExtent mFullTimeExtent;
  private TimeValue mTimeInterval;
  private TimeValue mTimeOffset;

  /**
   * Each runner wraps one listener; adding the same listener twice creates two runners, and it is
   * then notified twice per change.
   */
  final List<FullTimeExtentChangedListenerRunner> mFullTimeExtentChangedRunners = new CopyOnWriteArrayList<>();

  public TimeAwareImpl(TimeAware timeAware, CoreTimeAware coreTimeAware) {
    Check.throwIfNull(timeAware, "timeAware");
    Check.throwIfNull(coreTimeAware, "coreTimeAware");
    mCoreTimeAware = coreTimeAware;
    mTimeAware = timeAware;
    // The callback object is a field initializer, so it already exists when it is passed to the
    // core here.
    mCoreTimeAware.setFullTimeExtentChangedCallback(mCoreTimeExtentChangedCallBackListener);
  }

  private final CoreFullTimeExtentChangedCallbackListener mCoreTimeExtentChangedCallBackListener
      = new CoreFullTimeExtentChangedCallbackListener() {
    @Override
    public void fullTimeExtentChanged() {
      // the cached extent is stale: the next read takes the new one from the core
      mFullTimeExtent = null;
      // The event object is only built when at least one runner is registered, and that one
      // instance is shared by all runners.
      if (!mFullTimeExtentChangedRunners.isEmpty()) {
        final FullTimeExtentChangedEvent fullTimeExtentChangedEvent = new FullTimeExtentChangedEvent(mTimeAware);
        for (final FullTimeExtentChangedListenerRunner runner : mFullTimeExtentChangedRunners) {
          runner.run(fullTimeExtentChangedEvent);
        }
      }
    }
  };

  @Override
  public final TimeExtent getFullTimeExtent() {
    // Each time value is read from the core once and then cached; the full extent until the core
    // reports a change.
    if (mFullTimeExtent == null) {
      mFullTimeExtent = TimeExtent
          .createFromInternal(mCoreTimeAware.getFullTimeExtent());
    }
    return mFullTimeExtent;
  }

  @Override
  public final TimeValue getTimeInterval() {
    // Interval and offset are never cleared by the callback; only setTimeOffset replaces the
    // cached offset, and the interval stays as first read.
    if (mTimeInterval == null) {
      mTimeInterval = TimeValue
          .createFromInternal(mCoreTimeAware.getTimeInterval());
    }
    return mTimeInterval;
  }

  @Override
  public final TimeValue getTimeOffset() {
    if (mTimeOffset == null) {
      mTimeOffset = TimeValue
          .createFromInternal(mCoreTimeAware.getTimeOffset());
    }
    return mTimeOffset;
  }

  @Override
  public final boolean isTimeFilteringEnabled() {
    return mCoreTimeAware.getIsTimeFilteringEnabled();
  }

  @Override
  public final void setIsTimeFilteringEnabled(boolean timeFilteringEnabled) {
    mCoreTimeAware.setIsTimeFilteringEnabled(timeFilteringEnabled);
  }

  @Override
  public final boolean isTimeFilteringSupported() {
    return mCoreTimeAware.getSupportsTimeFiltering();
  }

  /**
   * Passing null clears the offset on the core and caches null, so the next getTimeOffset reads
   * the value back from the core.
   */
  @Override
  public final void setTimeOffset(TimeValue timeOffset) {
    // Update the value on the core object.
    mCoreTimeAware.setTimeOffset(timeOffset != null ? timeOffset.getInternal() : null);

    // Cache the assigned value.
    this.mTimeOffset = timeOffset;
  }

  @Override
  public final void addFullTimeExtentChangedListener(FullTimeExtentChangedListener fullTimeExtentChangedListener) {
    Check.throwIfNull(fullTimeExtentChangedListener, "listener");
    this.mFullTimeExtentChangedRunners.add(new FullTimeExtentChangedListenerRunnerImpl(fullTimeExtentChangedListener));
  }

  @Override
  public final boolean removeFullTimeExtentChangedListener(FullTimeExtentChangedListener fullTimeExtentChangedListener) {

    // No match for a null listener.
    if (fullTimeExtentChangedListener == null) {
      return false;
    }

    // Look for a match and remove it.
    for (FullTimeExtentChangedListenerRunner runner : mFullTimeExtentChangedRunners) {
      // Matches by identity rather than equals and removes only the first matching runner, so a
      // listener added twice stays registered once.
      if (runner.getFullTimeExtentChangedListener() == fullTimeExtentChangedListener) {
        return this.mFullTimeExtentChangedRunners.remove(runner);
      }
    }

    // No match.
    return false;
  }

}
