/*
 * Checks that an Arcade expression, its evaluator and the evaluator's async methods each reject
 * null arguments with NullPointerException, once the runtime is started from runtimecore.dir.
 */
package com.esri.arcgisruntime.arcade;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ArcadeEvaluatorTest {

  @BeforeAll
  static void startTheRuntime() {
    // The stand-in native core that the build puts in runtimecore.dir.
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  @Test
  void evaluationRejectsMissingExpressionProfileOrVariables() {
    // Built before the lambdas so the evaluator under test has a real expression.
    ArcadeExpression expression = new ArcadeExpression("1 + 1");

    // The String cast selects that constructor overload for the null literal.
    assertThrows(NullPointerException.class, () -> new ArcadeExpression((String) null));
    assertThrows(NullPointerException.class, () -> new ArcadeEvaluator(null, ArcadeProfile.RESTRICTED));
    assertThrows(NullPointerException.class, () -> new ArcadeEvaluator(expression, null));
    ArcadeEvaluator evaluator = new ArcadeEvaluator(expression, ArcadeProfile.RESTRICTED);
    assertThrows(NullPointerException.class, () -> evaluator.evaluateAsync(null));
    // The GeoElement cast picks one getAttributesAsync overload; both arguments are null.
    assertThrows(NullPointerException.class, () -> evaluator.getAttributesAsync(null, (com.esri.arcgisruntime.mapping.GeoElement) null));
  }
}
