/*
 * Checks BackgroundGrid's argument rules and its color properties. The constructor and the setters
 * reject a grid size of one or less and a negative line width, and a null color throws
 * NullPointerException. Colors set through the plain setters on a default grid must be what the
 * JavaFX properties report afterwards. A value set on a property must come back through the
 * getter.
 */
package com.esri.arcgisruntime.mapping.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import javafx.scene.paint.Color;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The rules of a map view's background grid: the sizes it takes, and the colors it keeps.
 */
class BackgroundGridTest {

  @BeforeAll
  static void initialize() {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  @Test
  void theGridSizeMustExceedOneAndTheLineWidthNotBeNegative() {
    // The arguments are color, line color, line width and grid size; a grid size of exactly 1 is
    // refused, so it must be strictly greater.
    assertThrows(IllegalArgumentException.class, () -> new BackgroundGrid(Color.WHITE, Color.GRAY, 1, 1));
    assertThrows(IllegalArgumentException.class, () -> new BackgroundGrid(Color.WHITE, Color.GRAY, -1, 10));
    // A null color fails with NullPointerException, not IllegalArgumentException.
    assertThrows(NullPointerException.class, () -> new BackgroundGrid(null, Color.GRAY, 1, 10));

    // A zero line width and a grid size of 1.5 are both inside the allowed ranges.
    BackgroundGrid grid = new BackgroundGrid(Color.WHITE, Color.GRAY, 0, 1.5f);
    // The setters enforce the same bounds as the constructor.
    assertThrows(IllegalArgumentException.class, () -> grid.setGridSize(0.5f));
    assertThrows(IllegalArgumentException.class, () -> grid.setGridLineWidth(-0.1f));
  }

  @Test
  void aColorSetBeforeThePropertyExistsSeedsTheProperty() {
    // The colors are set before either property is asked for, so the properties must start from
    // those values.
    BackgroundGrid grid = new BackgroundGrid();
    grid.setColor(Color.RED);
    grid.setGridLineColor(Color.BLUE);

    assertEquals(Color.RED, grid.colorProperty().get());
    assertEquals(Color.BLUE, grid.gridLineColorProperty().get());

    // A write through the property must also be visible to the plain getter.
    grid.colorProperty().set(Color.GREEN);
    assertEquals(Color.GREEN, grid.getColor());
  }
}
