package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceFunctionBarrier;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Defines a barrier evaluated during a trace based on the accumulated value of a trace function for the trace path.
 * <p>
 * When a {@code UtilityTraceFunctionBarrier} is specified with a trace function {@code F}, comparison operator {@code C}
 * and value {@code V}, any path for which the accumulated value {@code AV} for {@code F} is such that {@code AV} {@code C} {@code V}
 * is true is removed from the valid results of the trace.
 * </p>
 * <p>
 * Examples:
 * </p>
 * <ul>
 * <li>End-to-End overall service length greater than 1000 meters. {@code F} = TraceFunction with <i>Length</i> field.
 * {@code C} = UtilityAttributeComparisonOperator.GREATER_THAN {@code V} = 1000 Trace
 * with this barrier and the resulting trace will not include any paths which include devices that are connected
 * downstream from a device with a length greater than 1000</li>
 * <li>Customer Count on Phase B > 30. {@code F} = TraceFunction with <i>CustomerCount</i> field and <i>Phase B</i> fault
 * phase value {@code C} = UtilityAttributeComparisonOperator#GREATER_THAN {@code V} = 30 Trace with this barrier and
 * the resulting trace will not include devices connected downstream from a device where the accumulated customer count
 * for phase B is greater than 30</li>
 * </ul>
 * <p>
 * This class is immutable.
 * </p>
 */
public final class UtilityTraceFunctionBarrier {

  // information for a barrier that is based on the value of a trace function compared to a specified value
  private final CoreUtilityTraceFunctionBarrier mCoreUtilityTraceFunctionBarrier;

  //Cached public properties
  private UtilityTraceFunction mUtilityTraceFunction;
  /**
   * Stays null when the instance wraps an existing internal object; getValue() then fills it on
   * first call.
   */
  private Object mValue;

  /**
   * Returns a new instance wrapping the given internal instance.
   *
   * @param coreUtilityTraceFunctionBarrier the internal instance
   * @return a new instance, or null if the internal instance is null
   */
  public static UtilityTraceFunctionBarrier createFromInternal(
      CoreUtilityTraceFunctionBarrier coreUtilityTraceFunctionBarrier) {
    // Null in gives null out, so callers can pass an absent internal barrier straight through.
    return coreUtilityTraceFunctionBarrier != null ? new UtilityTraceFunctionBarrier(
        coreUtilityTraceFunctionBarrier) : null;
  }

  /**
   * Wraps an existing internal instance.
   */
  private UtilityTraceFunctionBarrier(CoreUtilityTraceFunctionBarrier coreUtilityTraceFunctionBarrier) {
    mCoreUtilityTraceFunctionBarrier = coreUtilityTraceFunctionBarrier;
  }

  /**
   * Constructs an instance of {@code UtilityTraceFunctionBarrier} given a {@code UtilityTraceFunction}, a {@code
   * UtilityAttributeComparisonOperator} and a value {@code Object}. The {@code value} must be an instance of one of the
   * following {@link UtilityNetworkAttributeDataType}: Byte, Double, Float, Integer, Long, Short, String.
   *
   * @param traceFunction      a UtilityTraceFunction for a field whose value type should match the type of {@code value}
   * @param comparisonOperator a UtilityAttributeComparisonOperator, which must be applicable to the data type defined
   *                           by the {@code traceFunction}
   * @param value              the value that is used in the check for {@code traceFunction#getResult()} and {@code
   *                           comparisonOperator}, which must be valid for the data type defined by {@code
   *                           traceFunction}
   * @throws IllegalArgumentException if {@code traceFunction}, {@code comparisonOperator} or {@code value} are null
   * @throws IllegalArgumentException if {@code value} is not of one of the valid {@code UtilityNetworkAttributeDataType}s
   */
  public UtilityTraceFunctionBarrier(UtilityTraceFunction traceFunction,
      UtilityAttributeComparisonOperator comparisonOperator, Object value) {
    Check.throwIfNull(traceFunction, "traceFunction");
    Check.throwIfNull(comparisonOperator, "comparisonOperator");
    Check.throwIfNull(value, "value");
    // Runs after the null checks, so a null value is reported as null rather than as an
    // unsupported type.
    Check.throwIfNotValidUtilityNetworkAttributeDataType(value, "value");

    //now create the internal object
    mCoreUtilityTraceFunctionBarrier = new CoreUtilityTraceFunctionBarrier(traceFunction.getInternal(),
        CoreTypeConverterUtil.convertToInternal(comparisonOperator), CoreCollectionTypeConverterUtil.convertToInternal(value));

    //caching public properties
    mUtilityTraceFunction = traceFunction;
    // Both caches are set here so the getters return the caller's own objects and never query the
    // internal object for a barrier built through this constructor.
    mValue = value;
  }

  /**
   * Gets a {@link UtilityTraceFunction} for the field whose value will be used in the check defined by {@code
   * traceFunction} and {@code value}.
   *
   * @return {@code traceFunction}
   */
  public final UtilityTraceFunction getTraceFunction() {
    // A barrier built by createFromInternal starts with no cached function; the first call wraps
    // the internal one and later calls return that same wrapper.
    if (mUtilityTraceFunction == null) {
      mUtilityTraceFunction = UtilityTraceFunction
          .createFromInternal(mCoreUtilityTraceFunctionBarrier.getTraceFunction());
    }
    return mUtilityTraceFunction;
  }

  /**
   * Gets a {@link UtilityAttributeComparisonOperator} that is applicable to the data type defined by {@code
   * traceFunction}
   *
   * @return {@code comparisonOperator}
   */
  public final UtilityAttributeComparisonOperator getComparisonOperator() {
    // Not cached: converted from the internal object on every call, because the operator lives
    // only there.
    return CoreTypeConverterUtil.convertToPublic(mCoreUtilityTraceFunctionBarrier.getComparisonOperator());
  }

  /**
   * Gets a {@code value} that is used in the comparison check defined by {@code traceFunction#getResult()} and {@code
   * comparisonOperator}. {@code value} must be valid for the data type defined by {@code traceFunction}.
   *
   * @return {@code value}
   */
  public final Object getValue() {
    // if no cached instance exists, get it from the internal object and convert to a public object
    if (mValue == null) {
      // The internal element is only needed for the conversion and is disposed right after; the
      // converted public value is what gets kept.
      CoreElement internalValue = mCoreUtilityTraceFunctionBarrier.getValue();
      if (internalValue != null) {
        // If the internal value is null nothing is cached, so each later call asks the internal
        // object again and returns null.
        mValue = CoreCollectionTypeConverterUtil.convertToPublic(internalValue);
        internalValue.dispose();
      }
    }

    return mValue;
  }

  /**
   * Returns the internal representation of UtilityTraceFunctionBarrier.
   *
   * @return the core utility trace function barrier
   */
  public final CoreUtilityTraceFunctionBarrier getInternal() {
    return mCoreUtilityTraceFunctionBarrier;
  }
}
