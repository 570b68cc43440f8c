/*
 * Sends an attachment upload for a core request and returns the response body as bytes. The
 * constructor stores the parameter map and the attachment, and generateRequest later turns both
 * into a request through the inherited createAttachmentRequest helper. buildUrl uses the base URL
 * unchanged, and execute returns the result of the inherited byte fetch.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestAttachment;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.io.RemoteResource;

import java.util.Map;

public final class AddAttachmentRequest extends BaseRequest<byte[]> {

    private final Map<String, String> mParams;
    private final CoreRequestAttachment mCoreRequestAttachment;

    public AddAttachmentRequest(CoreRequest coreRequest, RemoteResource remoteResource, String url,
            Map<String, String> params, CoreRequestAttachment coreRequestAttachment) {
        super(coreRequest, remoteResource, url);
        // The attachment is required, so construction fails here rather than later inside
        // generateRequest; the params map is not checked.
        Check.throwIfNull(coreRequestAttachment, "coreRequestAttachment");
        mCoreRequestAttachment = coreRequestAttachment;
        mParams = params;
    }

    @Override
    public final byte[] execute() {
        return fetchByteResponseWithRetries();
    }

    @Override
    protected final Request generateRequest() {
        return createAttachmentRequest(createParams(mParams), mCoreRequestAttachment);
    }

    @Override
    protected final String buildUrl() {
        return mBaseUrl;
    }
}
