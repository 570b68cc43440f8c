/*
 * Checks CommandManager's history directly. Each added command can be undone, undone commands are
 * redone in reverse order, and adding a command after an undo throws away the redo side. The
 * commands only log their names in mLog, so the log shows which of them ran.
 */
package com.esri.arcgisruntime.internal.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The undo and redo history of the sketch editor.
 */
class CommandManagerTest {

  private final List<String> mLog = new ArrayList<>();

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
  void undoAndRedoRunInReverseOrder() {
    CommandManager manager = new CommandManager();
    manager.addCommand(command("a"));
    manager.addCommand(command("b"));
    manager.undo();
    manager.undo();
    manager.redo();
    assertEquals(List.of("undo b", "undo a", "redo a"), mLog);
    assertTrue(manager.canUndo());
    assertTrue(manager.canRedo());
  }

  @Test
  void newCommandDropsTheRedoHistory() {
    CommandManager manager = new CommandManager();
    manager.addCommand(command("a"));
    manager.undo();
    // Adding b after undoing a drops a from the redo side. canRedo is then false and the later
    // redo does nothing, leaving only "undo a" in the log.
    manager.addCommand(command("b"));
    assertFalse(manager.canRedo());
    manager.redo();
    assertEquals(List.of("undo a"), mLog);
  }
}
