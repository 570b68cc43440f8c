package com.esri.arcgisruntime.internal.realtime;

import com.esri.arcgisruntime.internal.jni.CoreCancelCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreDisconnectCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreWebSocketConnection;

import java.io.ByteArrayOutputStream;
import java.lang.ref.Cleaner;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.atomic.AtomicBoolean;

import javafx.beans.property.ReadOnlyStringProperty;
import javafx.beans.property.ReadOnlyStringWrapper;
import javafx.beans.property.StringPropertyBase;

import org.apache.commons.codec.net.PercentCodec;

/**
 * Java class that encapsulates a {@link CoreWebSocketConnection} object.
 */
@SuppressWarnings("NullableProblems")
public final class WebSocketConnection
{
    /**
     * Created lazily on the first uriProperty() call; until then getUri() reads the URI straight
     * from the internal connection.
     */
    private ReadOnlyStringWrapper mUriProperty;
    private final WebSocketResource mWebSocketResource;

    private final static Cleaner sCleaner = Cleaner.create();

    private final Cleaner.Cleanable mCleanable;

    /**
     * Constructs a WebSocketConnection object from the specified Internal's WebSocketConnection object.
     *
     * @param connection internal WebSocketConnection object
     */
    private WebSocketConnection(final CoreWebSocketConnection connection)
    {
        mWebSocketResource = new WebSocketResource(connection);
        // The cleanup action is the resource, not this wrapper, so it must hold no reference back
        // to this object; otherwise the wrapper could never become unreachable and the socket
        // would never be aborted.
        mCleanable = sCleaner.register(this, mWebSocketResource);
    }

    /**
     * Gets the URI property.
     *
     * @return The URI property.
     */
    public final ReadOnlyStringProperty uriProperty()
    {
        if (mUriProperty == null)
        {
            mUriProperty = new ReadOnlyStringWrapper(getUri());
        }
        return mUriProperty.getReadOnlyProperty();
    }

    /**
     * Gets the URI.
     *
     * @return The URI or null if not set.
     */
    public String getUri()
    {
        // Once the property exists it holds the URI captured at creation, so later changes on the
        // internal connection are not seen here.
        return mUriProperty == null ? mWebSocketResource.getInternal().getURI() : ((StringPropertyBase) mUriProperty).get();
    }

    /**
     * Gets the internal {@link CoreWebSocketConnection}.
     *
     * @return The internal.
     */
    public CoreWebSocketConnection getInternal()
    {
        return mWebSocketResource.getInternal();
    }

    /**
     * Pushes binary data to the internal CoreWebSocketConnection.
     *
     * @param data The binary data.
     */
    public void pushData(final byte[] data)
    {
        mWebSocketResource.pushData(data);
    }

    /**
     * Pushes string data to the internal CoreWebSocketConnection.
     *
     * @param data The string data.
     */
    public void pushString(final String data)
    {
        mWebSocketResource.pushString(data);
    }

    /**
     * Reports a connection failure to the internal CoreWebSocketConnection.
     *
     * @param code The WebSocket connection code.
     * @param error The error (cause).
     */
    public void reportConnectionFailure(final long code, final Throwable error)
    {
        mWebSocketResource.getInternal().reportConnectionFailure(code, error);
    }

    /**
     * Sets the connect-completed state on the internal CoreWebSocketConnection.
     *
     * @param code The connection-completed code.
     * @param error The error (cause).
     */
    public void setConnectCompleted(final long code, final Throwable error)
    {
        mWebSocketResource.getInternal().setConnectCompleted(code, error);
    }

    /**
     * Sets the disconnect-completed state on the internal CoreWebSocketConnection.
     *
     * @param error The error (cause).
     */
    public void disconnectCompleted(final Throwable error)
    {
        mWebSocketResource.getInternal().setDisconnectCompleted(error);
    }

    /**
     * Gets a WebSocketConnection object from the specified Internal's WebSocketConnection object.
     *
     * @param connection The internal connection, may be null.
     * @return a WebSocketConnection object, or null if connection is null
     */
    public static WebSocketConnection createFromInternal(final CoreWebSocketConnection connection)
    {
        // A null internal connection gives a null wrapper rather than an exception.
        return (connection != null) ? new WebSocketConnection(connection) : null;
    }

    /**
     * Starts a connection.
     */
    public void makeConnection()
    {
        mWebSocketResource.makeConnection();
    }

    // Wrapper around the internal WebSocketConnection
    static class WebSocketResource implements Runnable
    {
        /**
         * 1005 is the WebSocket close code for "no status received"; it is reported when the
         * handshake succeeds, as a connect-completed code.
         */
        private static final int NO_STATUS_RECEIVED = 1005;
        /**
         * 1006 is the WebSocket close code for an abnormal closure; it is used for every local
         * failure, since no close frame was received.
         */
        private static final int ABNORMAL_CLOSURE = 1006;

        private final CoreCancelCallbackListener mCancelConnectCallbackListener;
        private final CoreDisconnectCallbackListener mDisconnectCallbackListener;
        final AtomicBoolean mClosed;
        private final AtomicBoolean mCancelRequested;
        final CoreWebSocketConnection mCoreWebSocketConnection;
        private WebSocket mWebSocket;

        WebSocketResource(final CoreWebSocketConnection coreWebSocketConnection)
        {
            // The listeners are kept in fields so they stay reachable as long as this resource,
            // while the internal connection still holds the callbacks.
            mCancelConnectCallbackListener = this::onCancelConnect;
            mDisconnectCallbackListener = this::onDisconnect;
            mClosed = new AtomicBoolean(false);
            mCancelRequested = new AtomicBoolean(false);
            mCoreWebSocketConnection = coreWebSocketConnection;
            mCoreWebSocketConnection.setCancelConnectCallback(mCancelConnectCallbackListener);
            mCoreWebSocketConnection.setDisconnectCallback(mDisconnectCallbackListener);
        }

        /**
         * Gets the underlying internal WebSocketConnection.
         *
         * @return The internal WebSocketConnection.
         */
        public CoreWebSocketConnection getInternal()
        {
            return mCoreWebSocketConnection;
        }

        /**
         * Makes a connection to the server.
         */
        void makeConnection()
        {
            // A cancel that arrives before the connection starts means no socket is ever opened.
            if (mCancelRequested.get())
            {
                return;
            }
            try
            {
                // Encode the part of the URI before the query string; the query string is kept as is.
                final PercentCodec codec = new PercentCodec(" ".getBytes(StandardCharsets.UTF_8), false);
                // Splitting on '?' with a third part, as in "a?b?c", keeps only "b" as the query;
                // anything after a second '?' is dropped.
                final String[] uriParameters = mCoreWebSocketConnection.getURI().split("\\?");
                String correctedUri = new String(codec.encode(uriParameters[0].getBytes(StandardCharsets.UTF_8)));
                if (uriParameters.length > 1)
                {
                    correctedUri = String.join("?", correctedUri, uriParameters[1]);
                }
                final HttpClient client = HttpClient
                        .newBuilder()
                        .version(HttpClient.Version.HTTP_2)
                        .followRedirects(HttpClient.Redirect.NORMAL)
                        .build();
                final WebSocket.Listener listener = new WebSocket.Listener()
                {
                    // A message may arrive in parts; the core takes each message whole.
                    private final StringBuilder mText = new StringBuilder();
                    private final ByteArrayOutputStream mData = new ByteArrayOutputStream();

                    @Override
                    public CompletionStage<?> onText(final WebSocket webSocket, final CharSequence data,
                            final boolean last)
                    {
                        mText.append(data);
                        if (last)
                        {
                            mCoreWebSocketConnection.pushString(mText.toString());
                            mText.setLength(0);
                        }
                        // The default listener behaviour requests the next message; skipping it
                        // would stop delivery after the first message.
                        return WebSocket.Listener.super.onText(webSocket, data, last);
                    }

                    @Override
                    public CompletionStage<?> onBinary(final WebSocket webSocket, final ByteBuffer data,
                            final boolean last)
                    {
                        // Copy only the bytes of this part, not the whole backing array
                        final byte[] bytes = new byte[data.remaining()];
                        data.get(bytes);
                        mData.write(bytes, 0, bytes.length);
                        if (last)
                        {
                            mCoreWebSocketConnection.pushData(mData.toByteArray());
                            mData.reset();
                        }
                        return WebSocket.Listener.super.onBinary(webSocket, data, last);
                    }

                    @Override
                    public CompletionStage<?> onClose(final WebSocket webSocket, final int statusCode,
                            final String reason)
                    {
                        // Only a normal close (1000) counts as a disconnect; any other code is
                        // reported as the result of the connect with that code.
                        if (statusCode == WebSocket.NORMAL_CLOSURE)
                        {
                            mCoreWebSocketConnection.setDisconnectCompleted(new RuntimeException(reason));
                        }
                        else
                        {
                            mCoreWebSocketConnection.setConnectCompleted(statusCode, new RuntimeException(reason));
                        }
                        // Set after reporting so the connect completion below does not report a
                        // second result for a socket that has already closed.
                        mClosed.set(true);
                        return WebSocket.Listener.super.onClose(webSocket, statusCode, reason);
                    }

                    @Override
                    public void onError(final WebSocket webSocket, final Throwable error)
                    {
                        mCoreWebSocketConnection.reportConnectionFailure(ABNORMAL_CLOSURE, error);
                        WebSocket.Listener.super.onError(webSocket, error);
                    }
                };
                final WebSocket.Builder builder = client.newWebSocketBuilder();
                final URI uri = new URI(correctedUri);
                final CompletableFuture<WebSocket> future = builder.buildAsync(uri, listener);
                // Runs when the handshake finishes, which may be after a cancel; in that case the
                // new socket is closed at once and reported as disconnected instead of connected.
                future.whenComplete((value, throwable) ->
                {
                    if (mCancelRequested.get())
                    {
                        final int code = WebSocket.NORMAL_CLOSURE;
                        final String reason = "cancel";
                        // If the handshake failed, value is null here, so there is no socket to
                        // close and the disconnect is reported directly.
                        if (value != null)
                        {
                            value.sendClose(code, reason).whenComplete((result2, error2) ->
                                    mCoreWebSocketConnection.setDisconnectCompleted(null));
                        }
                        else
                        {
                            mCoreWebSocketConnection.setDisconnectCompleted(null);
                        }
                    }
                    else
                    {
                        // Stored even on failure, where value is null, so run(), cancel and
                        // disconnect see no socket.
                        mWebSocket = value;
                        if (!mClosed.get())
                        {
                            if (throwable != null)
                            {
                                mCoreWebSocketConnection.setConnectCompleted(ABNORMAL_CLOSURE, throwable);
                            }
                            else
                            {
                                mCoreWebSocketConnection.setConnectCompleted(NO_STATUS_RECEIVED, null);
                            }
                        }
                    }
                });
            }
            catch (Exception ex)
            {
                // Exceptions thrown while building the URI or client, such as a malformed URI, are
                // reported as an abnormal closure; failures after buildAsync go through the future
                // instead.
                mCoreWebSocketConnection.reportConnectionFailure(ABNORMAL_CLOSURE, ex);
            }
        }

        /**
         * Clean-up method called when closure proxy is garbage collected in order to free resources when the object goes out of scope.
         * <p>
         * This is an override of the {@link Runnable#run()} method.
         * </p>
         */
        @Override
        public void run()
        {
            // Called by the Cleaner once the wrapper is unreachable, or not at all if that never
            // happens; it aborts without a close handshake, which is all that can be done at that
            // point.
            if (mWebSocket != null)
            {
                mWebSocket.abort();
            }
        }

        /**
         * Cancels the connection to the server.
         */
        private void onCancelConnect()
        {
            // Set before checking the socket so a handshake still in progress sees the cancel and
            // closes the socket when it completes.
            mCancelRequested.set(true);
            if (mWebSocket != null)
            {
                final int code = WebSocket.NORMAL_CLOSURE;
                final String reason = "cancel";
                CompletableFuture<WebSocket> future = mWebSocket.sendClose(code, reason);
                future.whenComplete((value, throwable) ->
                {
                    mCoreWebSocketConnection.setDisconnectCompleted(null);
                    // Cleared only after the close finishes, so a cleanup running in between still
                    // aborts the socket.
                    mWebSocket = null;
                });
            }
        }

        /**
         * Disconnects the connection to the server.
         */
        private void onDisconnect()
        {
            // With no socket yet, or one already closed, nothing is sent and no disconnect
            // completion is reported.
            if (mWebSocket != null)
            {
                final int code = WebSocket.NORMAL_CLOSURE;
                final String reason = "disconnect";
                CompletableFuture<WebSocket> future = mWebSocket.sendClose(code, reason);
                future.whenComplete((value, throwable) ->
                {
                    mCoreWebSocketConnection.setDisconnectCompleted(null);
                    mWebSocket = null;
                });
            }
        }

        /**
         * Pushes binary data to the internal CoreWebSocketConnection.
         *
         * @param data The binary data.
         */
        public void pushData(final byte[] data)
        {
            mCoreWebSocketConnection.pushData(data);
        }

        /**
         * Pushes string data to the internal CoreWebSocketConnection.
         *
         * @param data The string data.
         */
        public void pushString(final String data)
        {
            mCoreWebSocketConnection.pushString(data);
        }
    }
}
