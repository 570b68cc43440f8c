package com.esri.arcgisruntime;

import com.esri.arcgisruntime.arcade.ArcadeConsoleMessageEvent;
import com.esri.arcgisruntime.arcade.ArcadeConsoleMessageListener;

import javafx.application.Platform;

/**
 * Used to wrap a {@link ArcadeConsoleMessageListener#onArcadeConsoleMessage(ArcadeConsoleMessageEvent)}
 * inside the Java FX Application thread when the listener was added from that thread.
 */
final class ArcadeConsoleMessageListenerRunner {

	private final boolean mInvokeOnJavaFxApplicationThread;

	private final ArcadeConsoleMessageListener mListener;

	/**
	 * Platform here is javafx.application.Platform. The single-type import shadows the package
	 * enum of the same name.
	 */
	ArcadeConsoleMessageListenerRunner(ArcadeConsoleMessageListener listener) {
		// Check if the target of the listener is the JavaFX Application thread
		mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();
		mListener = listener;
	}

	/**
	 * Runs the listeners' {@link ArcadeConsoleMessageListener#onArcadeConsoleMessage(ArcadeConsoleMessageEvent)}
	 * method using the provided {@link ArcadeConsoleMessageEvent}. If the current thread is not the JavaFX
	 * Application Thread and {@link ArcadeConsoleMessageListener#onArcadeConsoleMessage(ArcadeConsoleMessageEvent)}
	 * has been set to notify listeners on the JavaFX Application Thread, the
	 * listeners would be notified on the JavaFX Application Thread. Otherwise,
	 * the listener would be notified using the current thread.
	 *
	 * @param event the event to be run.
	 */
	public final void run(ArcadeConsoleMessageEvent event) {
		// Listeners added on the JavaFX thread are always notified on it: off-thread events are
		// queued with runLater. All other listeners run on the calling thread.
		if (mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
			// Add the listener call to the JavaFX Application Thread queue, and let the JavaFX Application Thread process the call.
			Platform.runLater(() -> mListener.onArcadeConsoleMessage(event));
		} else {
			// Call the listener using the current thread
			mListener.onArcadeConsoleMessage(event);
		}
	}

	public final ArcadeConsoleMessageListener getListener() {
		return mListener;
	}

}
