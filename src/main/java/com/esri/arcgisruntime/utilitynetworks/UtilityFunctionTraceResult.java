/*
 * Wraps a native function trace result and exposes the outputs of its trace functions as an
 * unmodifiable list. The static factory returns null for a null native result, so callers can
 * convert optional results without checking first. The private constructor shares the native
 * object with UtilityTraceResult and keeps a typed reference for this class's own getters.
 */
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityFunctionTraceResult;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * A trace result containing a list of the trace function outputs.
 */
public final class UtilityFunctionTraceResult extends UtilityTraceResult {

    private final CoreUtilityFunctionTraceResult mCoreUtilityFunctionTraceResult;
    /**
     * Built on first access to getFunctionOutputs and reused after that, so the wrapper list is
     * created at most once per instance.
     */
    private List<UtilityTraceFunctionOutput> mFunctionOutputs;

    public static UtilityFunctionTraceResult createFromInternal(CoreUtilityFunctionTraceResult coreFunctionTraceResult) {
        if (coreFunctionTraceResult == null) {
            return null;
        }
        return new UtilityFunctionTraceResult(coreFunctionTraceResult);
    }

    private UtilityFunctionTraceResult(CoreUtilityFunctionTraceResult coreTraceFunctionResult) {
        super(coreTraceFunctionResult);

        mCoreUtilityFunctionTraceResult = coreTraceFunctionResult;
    }

    /**
     * Returns a list of {@link UtilityTraceFunctionOutput}s.
     *
     * @return a list of {@link UtilityTraceFunctionOutput}s
     */
    public final List<UtilityTraceFunctionOutput> getFunctionOutputs() {
        // Only the first call converts the native list; later calls return the cached wrapper.
        if (mFunctionOutputs == null) {
            mFunctionOutputs = UnmodifiableListImpl.createFromInternal(mCoreUtilityFunctionTraceResult.getFunctionOutputs());
        }

        return mFunctionOutputs;
    }

    @Override
    public final CoreUtilityFunctionTraceResult getInternal() {
        return mCoreUtilityFunctionTraceResult;
    }
}
