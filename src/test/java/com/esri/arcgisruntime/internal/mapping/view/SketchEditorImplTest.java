/*
 * Builds a SketchEditorImpl around a fresh SketchEditor that is never attached to a map view, so
 * every test sees an editor that has not started. One test feeds recording commands into the
 * editor's history and checks the order of undo and redo through mLog. The others check which
 * calls throw, which return false or null, and that a refused opacity leaves the editor's value at
 * 1.0.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.util.CommandManager;
import com.esri.arcgisruntime.mapping.view.SketchCreationMode;
import com.esri.arcgisruntime.mapping.view.SketchEditor;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The sketch editor's undo and redo, and the rules its start and its edits follow.
 */
@SuppressWarnings("removal")
class SketchEditorImplTest {

  /**
   * Shared log that the commands write to. JUnit 5 makes a new test instance per test method by
   * default, so each test starts with an empty log.
   */
  private final List<String> mLog = new ArrayList<>();

  /**
   * The runtime is pointed at the directory given by the runtimecore.dir system property and
   * initialized once for the class, before any editor is built.
   */
  @BeforeAll
  static void initialize() {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns a command that only records its undo and redo under its name, so the log shows which
   * command ran and in what order.
   */
  private CommandManager.Command command(String name) {
    return new CommandManager.Command() {
      @Override
      public void undo() {
        mLog.add("undo " + name);
      }

      @Override
      public void redo() {
        mLog.add("redo " + name);
      }
    };
  }

  @Test
  void undoAndRedoGoThroughTheEditorsHistory() {
    SketchEditorImpl editor = new SketchEditorImpl(new SketchEditor());
    editor.addCommand(command("a"));
    editor.addCommand(command("b"));

    // Trace: after adding a and b, the first undo takes b off the undo side and the second takes
    // a. The redo puts a back, leaving a undoable and b redoable, so canUndo and canRedo are both
    // true.
    editor.undo();
    editor.undo();
    editor.redo();

    assertEquals(List.of("undo b", "undo a", "redo a"), mLog);
    assertTrue(editor.canUndo());
    assertTrue(editor.canRedo());

    // clearRedoUndo empties both sides of the history in one call.
    editor.clearRedoUndo();
    assertFalse(editor.canUndo());
    assertFalse(editor.canRedo());
  }

  @Test
  void startNeedsAMapViewWithALoadedMap() {
    SketchEditorImpl editor = new SketchEditorImpl(new SketchEditor());

    // With no map view holding a loaded map, both start overloads throw IllegalStateException and
    // leave the editor unstarted with no creation mode.
    assertThrows(IllegalStateException.class, () -> editor.start(SketchCreationMode.POLYLINE));
    assertThrows(IllegalStateException.class, () -> editor.start(new Point(1, 2)));
    assertFalse(editor.isStarted());
    assertNull(editor.getSketchCreationMode());
  }

  @Test
  void aGeometryMustFitTheCreationMode() {
    SketchEditorImpl editor = new SketchEditorImpl(new SketchEditor());
    Point point = new Point(1, 2);

    // a point fits neither a line nor a rectangle; the check comes before the map view's
    assertThrows(IllegalArgumentException.class, () -> editor.start(point, SketchCreationMode.POLYLINE));
    assertThrows(IllegalArgumentException.class, () -> editor.start(point, SketchCreationMode.RECTANGLE));
    // POINT fits the point, so this call gets past the geometry check and fails only on the
    // missing map view.
    assertThrows(IllegalStateException.class, () -> editor.start(point, SketchCreationMode.POINT));
  }

  @Test
  void editsBeforeTheStartAreRefusedOrIgnored() {
    SketchEditorImpl editor = new SketchEditorImpl(new SketchEditor());

    // Before a start, replacing the geometry throws, while the vertex edits just return false and
    // the sketch reads as invalid with no geometry.
    assertThrows(IllegalStateException.class, () -> editor.replaceGeometry(new Point(1, 2)));
    assertFalse(editor.insertVertexAfterSelectedVertex(new Point(1, 2)));
    assertFalse(editor.removeSelectedVertex());
    assertFalse(editor.isSketchValid());
    assertNull(editor.getGeometry());
    // 1.5 is outside the range 0 to 1 and is refused, and the stored opacity stays at 1.0.
    assertThrows(IllegalArgumentException.class, () -> editor.setOpacity(1.5f));
    assertEquals(1.0f, editor.getOpacity());
  }
}
