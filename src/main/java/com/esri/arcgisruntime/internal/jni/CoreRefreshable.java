package com.esri.arcgisruntime.internal.jni;

public interface CoreRefreshable {

  /**
   * Gets the refresh interval in milliseconds.
   * \return Either positive refresh interval in milliseconds or 0 if the
   * automatic refresh has not been enabled for this object.
   */
  public abstract long getRefreshInterval();

  /**
   * Sets the refresh interval.
   * \param value
   * The interval is measured in milliseconds.
   */
  public abstract void setRefreshInterval(long value);
}
