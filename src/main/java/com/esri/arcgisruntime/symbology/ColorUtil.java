package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.util.Check;

import javafx.scene.paint.Color;

/**
 * Provides convenience methods that convert a JavaFX {@link Color} object to and from an ARGB integer value.
 *
 * @see javafx.scene.paint.Color
 */
public final class ColorUtil {

  /**
   * Converts a JavaFX {@link Color} object to an ARGB integer value.
   *
   * @param color the {@link Color} object to be converted to its integer representation.
   * @return a packed integer containing {@code A}, {@code R}, {@code G}, and {@code B} components.
   */
  public static int colorToArgb(Color color) {
    Check.throwIfNull(color, "color");
    // Each channel is scaled to 0–255 and truncated, not rounded: opacity 0.5 gives 127 (0x7F).
    // Opacity 1.0 sets the top bit, so a fully opaque color is a negative int.
    return ((int) (color.getOpacity() * 255)) << 24 |
        ((int) (color.getRed() * 255)) << 16 |
        ((int) (color.getGreen() * 255)) << 8 |
        ((int) (color.getBlue() * 255));
  }

  /**
   * Converts an ARGB integer value into a {@link Color} object.
   *
   * @param argb the ARGB integer to be converted to its JavaFX {@link Color} representation.
   * @return a {@link Color} object where {@code A}, {@code R}, {@code G} and {@code B} component values are mapped to [0, 1].
   */
  public static Color argbToColor(int argb) {
    // Alpha uses >>> with no mask, so the sign bit is not extended. 0xFF000000 gives alpha 255/255
    // = 1.0.
    return new Color(((argb >> 16) & 0xFF) / 255.0, ((argb >> 8) & 0xFF) / 255.0, (argb & 0xFF) / 255.0, ((argb >>> 24)) / 255.0);
  }
}
