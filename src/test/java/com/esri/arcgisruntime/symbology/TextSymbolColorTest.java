/*
 * Checks that a text symbol stores its four colors separately. Values set through setters before
 * any property exists are what the properties then return. Later changes made through a property
 * or a setter update only their own color and leave the others alone.
 */
package com.esri.arcgisruntime.symbology;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import javafx.scene.paint.Color;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TextSymbolColorTest {

  @BeforeAll
  static void startTheRuntime() {
    // The stand-in native core that the build puts in runtimecore.dir.
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  @Test
  void eachColorKeepsItsOwnValueBeforeAndAfterItsPropertyExists() {
    TextSymbol symbol = new TextSymbol();
    symbol.setColor(Color.RED);
    symbol.setBackgroundColor(Color.GREEN);
    symbol.setHaloColor(Color.BLUE);
    symbol.setOutlineColor(Color.YELLOW);

    assertEquals(Color.RED, symbol.colorProperty().get());
    assertEquals(Color.GREEN, symbol.backgroundColorProperty().get());
    assertEquals(Color.BLUE, symbol.haloColorProperty().get());
    assertEquals(Color.YELLOW, symbol.outlineColorProperty().get());

    // A value set through the property is read back by the getter, a value set through the setter
    // is seen by the property, and the text color is still red afterwards.
    symbol.haloColorProperty().set(Color.BLACK);
    symbol.setOutlineColor(Color.WHITE);
    assertEquals(Color.BLACK, symbol.getHaloColor());
    assertEquals(Color.WHITE, symbol.outlineColorProperty().get());
    assertEquals(Color.RED, symbol.getColor());
  }
}
