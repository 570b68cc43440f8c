package com.esri.arcgisruntime.tasks;

/**
 * The listener interface for receiving an event when a message has been added to a Job.
 * When a message is added, onJobMessageAdded is invoked and a JobMessageAddedEvent
 * is passed to it.
 */
public interface JobMessageAddedListener {

  /**
   * Called once for each message added to the job.
   */
  void onJobMessageAdded(JobMessageAddedEvent jobMessageAddedEvent);
}
