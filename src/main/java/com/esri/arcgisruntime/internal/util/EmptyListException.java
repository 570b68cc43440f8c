package com.esri.arcgisruntime.internal.util;

/**
 * Thrown when a list or iterable argument that must hold elements is empty.
 */
public class EmptyListException extends IllegalArgumentException {

  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with the given message.
   *
   * @param message the message naming the parameter
   */
  public EmptyListException(String message) {
    // Extends IllegalArgumentException, so catching that also catches this.
    super(message);
  }
}
