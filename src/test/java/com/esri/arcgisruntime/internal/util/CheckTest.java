/*
 * Checks the Check guards: each takes a value and a parameter name, throws when the value breaks
 * its rule, and builds its message from the name. The exception type depends on the guard:
 * NullPointerException for null, EmptyListException for an empty iterable,
 * IndexOutOfBoundsException for an index and InterruptedException for an interrupted thread. The
 * other guards shown throw IllegalArgumentException.
 */
package com.esri.arcgisruntime.internal.util;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The argument guards the API's jobs rest on.
 */
class CheckTest {

  @Test
  void nullArgumentIsReportedByName() {
    NullPointerException e = assertThrows(NullPointerException.class, () -> Check.throwIfNull(null, "listener"));
    assertEquals("Parameter listener must not be null", e.getMessage());
  }

  @Test
  void nullOrEmptyStringIsRejected() {
    assertThrows(IllegalArgumentException.class, () -> Check.throwIfNullOrEmpty((String) null, "json"));
    assertThrows(IllegalArgumentException.class, () -> Check.throwIfNullOrEmpty("", "json"));
  }

  @Test
  void emptyIterableThrowsEmptyListException() {
    // For an empty Iterable the null-or-empty guard throws EmptyListException, not the
    // IllegalArgumentException it throws for an empty String.
    EmptyListException e = assertThrows(EmptyListException.class,
        () -> Check.throwIfNullOrEmpty(Collections.<Double>emptyList(), "distances"));
    assertEquals("Parameter distances must not be empty", e.getMessage());
    assertDoesNotThrow(() -> Check.throwIfNullOrEmpty(List.of(1.0), "distances"));
  }

  @Test
  void rangeBoundsAreInclusive() {
    // Both ends of the range count as inside: 0.0 and 1.0 pass for 0 to 1, while 1.01 does not.
    assertDoesNotThrow(() -> Check.throwIfNotInRange(0.0, "opacity", 0.0, 1.0));
    assertDoesNotThrow(() -> Check.throwIfNotInRange(1.0, "opacity", 0.0, 1.0));
    assertThrows(IllegalArgumentException.class, () -> Check.throwIfNotInRange(1.01, "opacity", 0.0, 1.0));
  }

  @Test
  void indexPastTheEndIsOutOfBounds() {
    assertThrows(IndexOutOfBoundsException.class, () -> Check.throwIfIndexOutOfBounds(3, "index", 0.0, 2));
  }

  @Test
  void zeroIsNegativeOnlyForTheStrictCheck() {
    assertDoesNotThrow(() -> Check.throwIfNegative(0, "minScale"));
    assertThrows(IllegalArgumentException.class, () -> Check.throwIfZeroOrNegative(0, "scale"));
  }

  @Test
  void zoomFactorMustBeANumberOfAtLeastOne() {
    assertThrows(IllegalArgumentException.class, () -> Check.throwIfIsNaN(Double.NaN, "zoomFactor"));
    assertThrows(IllegalArgumentException.class, () -> Check.throwIfSmaller(0.5, "zoomFactor", 1.0));
  }

  @Test
  void fileExtensionIsRequired() {
    assertThrows(IllegalArgumentException.class,
        () -> Check.throwIfMissingFileExtension("/tmp/tiles.zip", ".vtpk", "vectorTileCachePath"));
    assertDoesNotThrow(() -> Check.throwIfMissingFileExtension("/tmp/tiles.vtpk", ".vtpk", "vectorTileCachePath"));
  }

  @Test
  void interruptedThreadStopsTheJob() {
    // The interrupt flag is set on this thread so the guard sees it. Thread.interrupted in the
    // finally block clears the flag so that it does not carry over into later tests on the same
    // thread.
    Thread.currentThread().interrupt();
    try {
      assertThrows(InterruptedException.class,
          () -> Check.throwIfThreadIsInterrupted(Thread.currentThread(), "interrupted"));
    } finally {
      Thread.interrupted();
    }
  }

  @Test
  void utilityNetworkValueMustBeNumberOrBoolean() {
    // A Long and a Boolean are accepted, but a numeric String such as "3" is not.
    assertDoesNotThrow(() -> Check.throwIfNotValidUtilityNetworkAttributeDataType(3L, "value"));
    assertDoesNotThrow(() -> Check.throwIfNotValidUtilityNetworkAttributeDataType(true, "value"));
    assertThrows(IllegalArgumentException.class,
        () -> Check.throwIfNotValidUtilityNetworkAttributeDataType("3", "value"));
  }
}
