/*
 * Wraps a core terminal configuration path and exposes its name, description and terminal paths.
 * Name and description are read from the core object on every call. The list of terminal paths is
 * built on the first request and kept for later calls.
 */
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTerminalConfigurationPath;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

public final class UtilityTerminalConfigurationPath {

  /**
   * Returns null for a null core object. Otherwise it builds a new wrapper on each call with no
   * cache, so two calls on the same core object give two distinct instances.
   */
  public static UtilityTerminalConfigurationPath createFromInternal(
      CoreUtilityTerminalConfigurationPath coreUtilityTerminalConfigurationPath) {
    if (coreUtilityTerminalConfigurationPath != null) {
      return new UtilityTerminalConfigurationPath(coreUtilityTerminalConfigurationPath);
    }
    return null;
  }

  private final CoreUtilityTerminalConfigurationPath mCoreUtilityTerminalConfigurationPath;
  private List<UtilityTerminalPath> mTerminalPaths;

  private UtilityTerminalConfigurationPath(CoreUtilityTerminalConfigurationPath coreUtilityTerminalConfigurationPath) {

    mCoreUtilityTerminalConfigurationPath = coreUtilityTerminalConfigurationPath;
  }

  /**
   * Gets terminal configuration path's description.
   */
  public String getDescription() {
    return mCoreUtilityTerminalConfigurationPath.getDescription();
  }

  /**
   * Gets terminal configuration path's name.
   */
  public String getName() {
    return mCoreUtilityTerminalConfigurationPath.getName();
  }

  /**
   * Gets collection of terminal paths containing the "From" and "To" objects.
   */
  public List<UtilityTerminalPath> getTerminalPaths() {
    if (mTerminalPaths == null) {
      mTerminalPaths = UnmodifiableListImpl
          .createFromInternal(mCoreUtilityTerminalConfigurationPath.getTerminalPaths());
    }
    return mTerminalPaths;
  }

}
