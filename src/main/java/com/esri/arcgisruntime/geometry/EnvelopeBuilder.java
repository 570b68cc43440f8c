package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreEnvelope;
import com.esri.arcgisruntime.internal.jni.CoreEnvelopeBuilder;

/**
 * The EnvelopeBuilder is used to construct and modify Envelope objects. It is the mutable form of Envelope; one is
 * made from an existing envelope with {@link GeometryBuilder#create(Geometry)}.
 */
public final class EnvelopeBuilder extends GeometryBuilder {

  /**
   * This is the same object passed to super. It is kept typed so calls need no cast.
   */
  private final CoreEnvelopeBuilder mCoreEnvelopeBuilder;

  /**
   * Creates an EnvelopeBuilder from an internal {@link CoreEnvelopeBuilder}.
   *
   * @param coreEnvelopeBuilder the internal builder
   * @return a new EnvelopeBuilder, or null if {@code coreEnvelopeBuilder} is null
   */
  public static EnvelopeBuilder createFromInternal(CoreEnvelopeBuilder coreEnvelopeBuilder) {
    return coreEnvelopeBuilder != null ? new EnvelopeBuilder(coreEnvelopeBuilder) : null;
  }

  /**
   * Private. Only createFromInternal calls it, and never with null.
   */
  private EnvelopeBuilder(CoreEnvelopeBuilder coreEnvelopeBuilder) {
    super(coreEnvelopeBuilder);
    mCoreEnvelopeBuilder = coreEnvelopeBuilder;
  }

  /**
   * The cast assumes the core builder always yields a CoreEnvelope.
   */
  @Override
  public Envelope toGeometry() {
    // A null native result gives a null Envelope.
    return Envelope.createFromInternal((CoreEnvelope) mCoreEnvelopeBuilder.toGeometry());
  }

  @Override
  protected CoreEnvelopeBuilder getInternal() {
    return mCoreEnvelopeBuilder;
  }
}
