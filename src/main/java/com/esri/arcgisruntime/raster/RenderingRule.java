package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.arcgisservices.RenderingRuleInfo;
import com.esri.arcgisruntime.internal.jni.CoreRenderingRule;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * Represents a Rendering Rule in a raster. Includes the properties of rendering rule in a raster.
 */
public final class RenderingRule {

    private final CoreRenderingRule mCoreRenderingRule;

    /**
     * Set by the info constructor, otherwise filled lazily from the core object.
     */
    private RenderingRuleInfo mRenderingRuleInfo;

    /**
     * Creates a rendering rule object based on the rendering rule information object.
     *
     * @param renderingRuleInfo the rendering rule information
     */
    public RenderingRule(RenderingRuleInfo renderingRuleInfo) {
        // The info is validated and converted first; keeping the caller's object avoids rebuilding
        // it in getRenderingRuleInfo.
        this(create(renderingRuleInfo));

        mRenderingRuleInfo = renderingRuleInfo;
    }

    /**
     * Creates a rendering rule based on the rendering rule object represented in Json format.
     *
     * @param renderingRuleJson information about the rendering ruler represented as Json
     */
    public RenderingRule(String renderingRuleJson) {
        // Only this path leaves the info cache empty, so it is fetched from the core when first
        // asked for.
        this(create(renderingRuleJson));
    }

    /**
     * Constructs a {@link RenderingRule} with the given core object
     *
     * @param coreRenderingRule CoreRenderingRule object to use
     */
    private RenderingRule(CoreRenderingRule coreRenderingRule) {
        mCoreRenderingRule = coreRenderingRule;
    }

    /**
     * Creates a core runtime rendering rule object from given rendering rule information
     *
     * @param renderingInfo the given rendering rule info
     * @return the newly created CoreRenderingRule
     */
    private static CoreRenderingRule create(RenderingRuleInfo renderingInfo) {
        // The name in the message is the public parameter name, not this method's parameter name.
        Check.throwIfNull(renderingInfo, "renderingRuleInfo");

        return new CoreRenderingRule(renderingInfo.getInternal());
    }

    /**
     * Creates a core runtime rendering rule object from given rendering rule in Json format
     *
     * @param renderingRuleJson the given rendering rule in Json format
     * @return the newly created CoreRenderingRule
     */
    private static CoreRenderingRule create(String renderingRuleJson) {
        // Null or empty JSON is rejected; parsing the text is left to the core.
        Check.throwIfNullOrEmpty(renderingRuleJson, "renderingRuleJson");

        return new CoreRenderingRule(renderingRuleJson);
    }

    /**
     * Returns the rendering rule information object for the given rendering rule object
     *
     * @return the rendering rule information object
     */
    public final RenderingRuleInfo getRenderingRuleInfo() {
        // Stays null and is re-queried if the core returns no info.
        if (mRenderingRuleInfo == null) {
            mRenderingRuleInfo = RenderingRuleInfo.createFromInternal(mCoreRenderingRule.getRenderingRuleInfo());
        }

        return mRenderingRuleInfo;
    }

    /**
     * Returns the rendering rule object in Json format
     *
     * @return the rendering rule object in Json format
     */
    public final String getRenderingRuleJson() {
        // Not cached: the JSON is read from the core on every call.
        return mCoreRenderingRule.getRenderingRuleJSON();
    }

    /**
     * Returns the CoreRenderingRule internal to this Rendering Rule.
     *
     * @return the CoreRenderingRule internal to this Rendering Rule
     */
    public final CoreRenderingRule getInternal() {
        return mCoreRenderingRule;
    }

    /**
     * Creates an instance from a CoreRenderingRule.
     *
     * @param coreRenderingRule the CoreRenderingRule to use
     * @return A instance using the CoreRenderingRule passed; null if the CoreRenderingRule is null
     */
    public static RenderingRule createFromInternal(CoreRenderingRule coreRenderingRule) {
        // Null in gives null out instead of throwing.
        if (coreRenderingRule != null) {
            return new RenderingRule(coreRenderingRule);
        }

        return null;
    }
}
