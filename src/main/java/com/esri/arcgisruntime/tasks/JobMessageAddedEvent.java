/*
 * Pairs a Job with one Job.Message as an EventObject, keeping the job in its own typed field so
 * callers get a Job back without casting.
 */
package com.esri.arcgisruntime.tasks;

import com.esri.arcgisruntime.concurrent.Job;

import java.util.EventObject;

public final class JobMessageAddedEvent extends EventObject {

  private static final long serialVersionUID = 2L;
  private final Job mSource;
  private final Job.Message mMessage;

  public JobMessageAddedEvent(Job source, Job.Message message) {
    super(source);
    mSource = source;
    mMessage = message;
  }

  /**
   * Narrows EventObject's Object return type to Job, reading mSource rather than the inherited
   * source.
   */
  @Override
  public final Job getSource() {
    return mSource;
  }

  public final Job.Message getMessage() {
    return mMessage;
  }
}
