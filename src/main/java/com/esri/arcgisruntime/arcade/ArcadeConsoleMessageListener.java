package com.esri.arcgisruntime.arcade;

/**
 * Listens for Arcade console message events.
 */
public interface ArcadeConsoleMessageListener {

    /**
     * Invoked when a message is fired when processing an Arcade expression.
     *
     * @param e the console message.
     */
    void onArcadeConsoleMessage(ArcadeConsoleMessageEvent e);
}
