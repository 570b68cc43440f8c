package com.esri.arcgisruntime.internal.loadable;

import com.esri.arcgisruntime.ArcGISRuntimeException;

/**
 * Utility class for getting the cause of a load error.
 */
public final class LoadableUtil {

  /**
   * Gets the cause of the load error. If there is no load cause, then the argument exception is
   * returned instead.
   *
   * @param loadError top-level load error
   * @return cause of the load error
   */
  public static Throwable getCauseOfLoadError(ArcGISRuntimeException loadError) {
    // Must not be given null; a null loadError throws NullPointerException.
    Throwable cause = loadError.getCause();
    if (cause == null) {
      return loadError;
    } else {
      return cause;
    }
  }
}
