package com.esri.arcgisruntime.internal.util;

import javafx.animation.FadeTransition;
import javafx.scene.Node;
import javafx.util.Duration;

public final class AnimationUtil {
  /**
   * Animates the appearance of the Node.
   *
   * @param node     the Node to be animated
   * @param duration the duration of the animation
   */
  public static void appear(Node node, Duration duration) {
    // Made visible before fading so the fade-in can be seen; the target opacity is capped at 1.0.
    node.setVisible(true);
    fade(node, duration, 0.0, Math.min(1.0, node.getOpacity()), true);
  }

  /**
   * Animates the disappearance of the Node.
   *
   * @param node     the Node to be animated
   * @param duration the duration of the animation
   */
  public static void disappear(Node node, Duration duration) {
    // Fades from the current opacity to 0 and hides the node when done.
    fade(node, duration, node.getOpacity(), 0, false);
  }


  /**
   * Animates the fading of the Node.
   *
   * @param node       the Node to be animated
   * @param duration   the duration of the animation
   * @param fromValue  the initial opacity of the Node
   * @param toValue    the final opacity of the Node
   * @param makeVisible whether the Node should be visible at the end of the animation
   */
  public static void fade(Node node, Duration duration, double fromValue, double toValue, boolean makeVisible) {
    // Saved so the node's opacity can be restored after the fade, leaving later appear or
    // disappear calls a normal starting value.
    final double initialNodeOpacity = node.getOpacity();

    // A zero or negative duration skips animation and only sets visibility.
    if (duration.lessThanOrEqualTo(Duration.seconds(0))) {
      node.setVisible(makeVisible);
    } else if (node.opacityProperty().isBound()) {
      node.setVisible(makeVisible);
      throw new RuntimeException("Callout animation was not applied because opacity property is bounded.");
    } else {
      FadeTransition animation = new FadeTransition(duration, node);
      // After the fade the node gets its final visibility and its opacity goes back to the saved
      // value.
      animation.setOnFinished(event -> {
        node.setVisible(makeVisible);
        node.setOpacity(initialNodeOpacity);
      });
      animation.setFromValue(fromValue);
      animation.setToValue(toValue);
      animation.play();
    }
  }
}
