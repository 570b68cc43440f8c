package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.internal.jni.CoreDirectionMessage;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RoutingCoreTypeConverterUtil;

/**
 * Describes a message associated with a maneuver.
 */
public final class DirectionMessage {

  /**
   * Text and type are read through this object on every call; nothing is cached here.
   */
  private final CoreDirectionMessage mCoreDirectionMessage;

  /**
   * Null input gives null rather than a wrapper around nothing.
   */
  public static DirectionMessage createFromInternal(CoreDirectionMessage coreDirectionMessage) {
    if (coreDirectionMessage != null) {
      return new DirectionMessage(coreDirectionMessage);
    }
    return null;
  }

  private DirectionMessage(CoreDirectionMessage directionMessage) {
    mCoreDirectionMessage = directionMessage;
  }

  /**
   * Gets the content of the message
   *
   * @return the content of the message.
   */
  public final String getText() {
    return mCoreDirectionMessage.getText();
  }

  /**
   * Gets the message type.
   *
   * @return the message type.
   */
  public final DirectionMessageType getType() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreDirectionMessage.getType());
  }

  public final CoreDirectionMessage getInternal() {
    return mCoreDirectionMessage;
  }
}
