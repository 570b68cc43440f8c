package com.esri.arcgisruntime.arcade;

import com.esri.arcgisruntime.internal.jni.CoreArcadeConsoleMessageContext;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;

import java.util.Collections;
import java.util.Map;

/**
 * Provides a summary of the entire context for an Arcade console message.
 */
public final class ArcadeConsoleMessageContext {
    private final CoreArcadeConsoleMessageContext mCoreArcadeConsoleMessageContext;
    private Map<String, String> mInformation;

    /**
     * @param coreArcadeConsoleMessageContext internal class
     */
    private ArcadeConsoleMessageContext(CoreArcadeConsoleMessageContext coreArcadeConsoleMessageContext) {
        mCoreArcadeConsoleMessageContext = coreArcadeConsoleMessageContext;
    }

    /**
     * The common information describes where the message was invoked.
     *
     * @return returns the information.
     */
    public final Map<String, String> getInformation() {
        // The information map is built once on first access and reused after that. The lazy
        // initialisation is not synchronized.
        if (mInformation == null) {
            // The map is read-only, and callers need to copy it before making any changes.
            mInformation = Collections
                    .unmodifiableMap(new DictionaryImpl<>(mCoreArcadeConsoleMessageContext.getInformation()));
        }
        return mInformation;
    }

    /**
     * The profile of the Arcade expression that produced the message.
     *
     * @return the Arcade profile
     */
    public final ArcadeProfile getProfile() {
        return CoreTypeConverterUtil.convertToPublic(mCoreArcadeConsoleMessageContext.getProfile());
    }

    /**
     * Gets the internal Java object used in the JNI layer.
     * <p>
     * Note this method is public so that it is can be accessed other internal classes
     * </p>
     *
     * @return the underlying CoreArcadeConsoleMessageContext used in the JNI layer
     * @exclude
     */
    public final CoreArcadeConsoleMessageContext getInternal() {
        return mCoreArcadeConsoleMessageContext;
    }

    /**
     * Creates the public object from the internal object. If null is passed, null is returned.
     *
     * @param coreArcadeConsoleMessageContext internal object
     * @return new ArcadeConsoleMessageContext object
     */
    public static ArcadeConsoleMessageContext createFromInternal(
            CoreArcadeConsoleMessageContext coreArcadeConsoleMessageContext) {
        // A null core context yields null, so the public wrapper never holds a null core
        // reference.
        if (coreArcadeConsoleMessageContext == null) {
            return null;
        }
        return new ArcadeConsoleMessageContext(coreArcadeConsoleMessageContext);
    }

}
