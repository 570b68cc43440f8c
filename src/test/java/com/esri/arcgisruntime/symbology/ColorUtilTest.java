/*
 * Checks ColorUtil's conversion between JavaFX colors and packed ARGB integers in both directions,
 * and its refusal of null.
 */
package com.esri.arcgisruntime.symbology;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import javafx.scene.paint.Color;
import org.junit.jupiter.api.Test;

class ColorUtilTest {

  @Test
  void colorToArgbPacksAlphaRedGreenBlue() {
    // An opaque color puts 0xFF in the top byte, followed by red 0x33, green 0x66 and blue 0x99.
    assertEquals(0xFF336699, ColorUtil.colorToArgb(Color.rgb(0x33, 0x66, 0x99)));
  }

  @Test
  void argbToColorReadsAlphaFromTheTopByte() {
    // The top byte 0x80 is an alpha of 128, followed by red 0xFF and zero green and blue.
    Color color = ColorUtil.argbToColor(0x80FF0000);

    assertEquals(1.0, color.getRed());
    assertEquals(0.0, color.getBlue());
    // JavaFX keeps the channels as floats.
    assertEquals(128 / 255.0, color.getOpacity(), 1e-6);
  }

  @Test
  void colorToArgbRejectsNull() {
    assertThrows(NullPointerException.class, () -> ColorUtil.colorToArgb(null));
  }
}
