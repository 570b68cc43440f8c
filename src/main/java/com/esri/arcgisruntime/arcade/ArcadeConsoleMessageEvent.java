package com.esri.arcgisruntime.arcade;

/**
 * Event carrying a console message produced while processing an Arcade expression.
 */
public final class ArcadeConsoleMessageEvent {

    /**
     * The class does not implement Serializable, so this field has no effect on serialization.
     */
    private static final long serialVersionUID = 1L;

    private ArcadeConsoleMessageContext mContext;
    private String mMessage;
    
    /**
     * Initializes a new instance of the ArcadeConsoleMessageEvent class.
     *
     * @param context the context
     * @param message the message
     */
    public ArcadeConsoleMessageEvent(ArcadeConsoleMessageContext context, String message) {
        // Both values are stored as given, and null is accepted for either one.
        mContext = context;
        mMessage = message;
    }

    /**
     * Gets the Arcade console message context.
     *
     * @return the ArcadeConsoleMessageContext object which defines the code step.
     */
    public final ArcadeConsoleMessageContext getContext() {
        return mContext;
    }

    /**
     * Value of the message set in Arcade.
     *
     * @return value of the message set in Arcade.
     */
    public final String getMessage() {
        return mMessage;
    }
}
