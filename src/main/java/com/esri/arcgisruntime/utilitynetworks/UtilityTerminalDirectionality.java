package com.esri.arcgisruntime.utilitynetworks;

/**
 * Describes how paths may run through a utility terminal.
 */
public enum UtilityTerminalDirectionality {

  /**
   * Each of the paths for a utility terminal can either be from or to the terminal, but not both.
   */
  UNIDIRECTIONAL,

  /**
   * Each of the paths for a utility terminal can either be from or to or both to and from the terminal.
   */
  BIDIRECTIONAL
}
