/*
 * Wraps a core terminal path and exposes its from and to terminals as UtilityTerminal objects.
 * Each terminal is wrapped on first request and kept in a field, and getInternal hands back the
 * wrapped core object.
 */
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTerminalPath;

public final class UtilityTerminalPath {

  public static UtilityTerminalPath createFromInternal(CoreUtilityTerminalPath coreUtilityTerminalPath) {
    if (coreUtilityTerminalPath != null) {
      return new UtilityTerminalPath(coreUtilityTerminalPath);
    }
    return null;
  }

  private CoreUtilityTerminalPath mCoreUtilityTerminalPath;
  private UtilityTerminal mFromTerminal;
  private UtilityTerminal mToTerminal;

  private UtilityTerminalPath(CoreUtilityTerminalPath coreUtilityTerminalPath) {
    mCoreUtilityTerminalPath = coreUtilityTerminalPath;
  }

  /**
   * Gets the path's from terminal.
   */
  public UtilityTerminal getFromTerminal() {
    // If UtilityTerminal.createFromInternal returns null, the field stays null, so a later call
    // asks the core again.
    if (mFromTerminal == null) {
      mFromTerminal = UtilityTerminal.createFromInternal(mCoreUtilityTerminalPath.getFromTerminal());
    }
    return mFromTerminal;
  }

  /**
   * Gets the path's to terminal.
   */
  public UtilityTerminal getToTerminal() {
    if (mToTerminal == null) {
      mToTerminal = UtilityTerminal.createFromInternal(mCoreUtilityTerminalPath.getToTerminal());
    }
    return mToTerminal;
  }

  public CoreUtilityTerminalPath getInternal() {
    return mCoreUtilityTerminalPath;
  }
}
