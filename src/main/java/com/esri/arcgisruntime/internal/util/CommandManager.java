package com.esri.arcgisruntime.internal.util;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Keeps the undo and redo history of executed commands.
 */
public final class CommandManager {

  /**
   * A command that has been executed and can be undone and redone.
   */
  public interface Command {

    /**
     * Reverses the command.
     */
    void undo();

    /**
     * Executes the command again after it was undone.
     */
    void redo();
  }

  /**
   * Both stacks push and pop at the head, so the latest command is undone first. ArrayDeque
   * rejects null, so a null command throws.
   */
  private final Deque<Command> mUndoStack = new ArrayDeque<>();
  private final Deque<Command> mRedoStack = new ArrayDeque<>();

  /**
   * Adds a command that has just been executed. Commands undone before it can no longer be redone.
   *
   * @param command the command
   */
  public void addCommand(Command command) {
    mUndoStack.push(command);
    // Redo only replays commands undone from the current state; any new command discards them.
    mRedoStack.clear();
  }

  /**
   * Undoes the last executed command, if any.
   */
  public void undo() {
    if (!mUndoStack.isEmpty()) {
      // The command leaves the undo stack before undo runs. If undo throws, it is on neither
      // stack.
      Command command = mUndoStack.pop();
      command.undo();
      mRedoStack.push(command);
    }
  }

  /**
   * Redoes the last undone command, if any.
   */
  public void redo() {
    if (!mRedoStack.isEmpty()) {
      // The command leaves the redo stack before redo runs. If redo throws, it is on neither
      // stack.
      Command command = mRedoStack.pop();
      command.redo();
      mUndoStack.push(command);
    }
  }

  /**
   * Whether there is a command to undo.
   *
   * @return true if undo is possible
   */
  public boolean canUndo() {
    return !mUndoStack.isEmpty();
  }

  /**
   * Whether there is a command to redo.
   *
   * @return true if redo is possible
   */
  public boolean canRedo() {
    return !mRedoStack.isEmpty();
  }

  /**
   * Clears the undo and redo history.
   */
  public void clear() {
    mUndoStack.clear();
    mRedoStack.clear();
  }
}
