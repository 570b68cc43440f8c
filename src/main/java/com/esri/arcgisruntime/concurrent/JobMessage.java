package com.esri.arcgisruntime.concurrent;

import com.esri.arcgisruntime.internal.jni.CoreJobMessage;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.Calendar;

/**
 * A message returned by the job.
 *
 * @see Job#getMessages()
 * @deprecated since 200.1.0 Use {@link Job.Message} instead.
 */
@Deprecated(since = "200.1.0", forRemoval = true)
public class JobMessage {

  /**
   * Cached on first read so later calls return the same Calendar instance.
   */
  private Calendar mTimestamp;
  private final CoreJobMessage mCoreJobMessage;

  /**
   * Creates a message with passed-in core instance.
   *
   * @param coreInstance core message
   */
  private JobMessage(CoreJobMessage coreInstance) {
    mCoreJobMessage = coreInstance;
  }

  /**
   * Returns the text content of the message.
   *
   * @return the message
   */
  public String getMessage() {
    return mCoreJobMessage.getMessage();
  }


  /**
   * Returns the severity of the message.
   *
   * @return the severity
   */
  public Job.MessageSeverity getSeverity() {
    return CoreTypeConverterUtil.convertToPublic(mCoreJobMessage.getSeverity());
  }


  /**
   * Returns the source of the message.
   *
   * @return the source
   */
  public Job.MessageSource getSource() {
    return CoreTypeConverterUtil.convertToPublic(mCoreJobMessage.getSource());
  }

  /**
   * Returns the timestamp of the message.
   *
   * @return the timestamp
   */
  public Calendar getTimestamp() {
    // The converted Calendar is cached and returned as is, so any change a caller makes to it is
    // seen by later callers.
    if (mTimestamp == null) {
      mTimestamp = CoreTypeConverterUtil.convertToPublic(mCoreJobMessage.getTimestamp());
    }
    return mTimestamp;
  }

  /**
   * Returns the native definition of this class.
   *
   * @return the native definition of this class
   */
  public CoreJobMessage getInternal() {
    return mCoreJobMessage;
  }

  /**
   * Creates a public JobMessage instance from the native definition of this class.
   *
   * @param coreJobMessage the native definition of this class
   * @return jobMessage instance of this class
   */
  public static JobMessage createFromInternal(CoreJobMessage coreJobMessage) {
    // A null core message gives null rather than an empty wrapper.
    if (coreJobMessage == null) {
      return null;
    }
    return new JobMessage(coreJobMessage);
  }
}
