/*
 * Fetches the bytes behind a native request on a background thread and hands the outcome back to
 * that request. execute picks the byte source, while executeAsync runs it on the default thread
 * pool, reports the bytes or the failure through RequestableUtil.handleResponse, and lets the
 * native side cancel the task.
 */
package com.esri.arcgisruntime.internal.symbology;

import com.esri.arcgisruntime.internal.concurrent.ConcurrentUtil;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.requestable.RequestableUtil;
import com.esri.arcgisruntime.internal.util.IOUtil;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class PictureLoadRequest {

  CoreRequest mCoreRequest;
  private ImageToRawByteConverter mImageToRawByteConverter;

  public PictureLoadRequest(CoreRequest coreRequest, ImageToRawByteConverter imageToByteConverter) {
    mCoreRequest = coreRequest;
    mImageToRawByteConverter = imageToByteConverter;
  }

  public final byte[] execute() throws IOException {

    byte[] imageRawBytes;
    // A URI such as "raw" followed by digits uses the converter only when one was given; with a
    // null converter the same URI falls through to IOUtil.getBytes.
    if (mImageToRawByteConverter != null && mCoreRequest.getURI().startsWith("raw")) {
      imageRawBytes = mImageToRawByteConverter.convert();
    } else {
      imageRawBytes = IOUtil.getBytes(mCoreRequest.getURI());
    }
    return imageRawBytes;
  }

  public final void executeAsync() {
    ListenableFutureTask<byte[]> task = new ListenableFutureTask<>(
        new Callable<byte[]>() {
          @Override
          public byte[] call() {
            byte[] responseBytes = null;
            Throwable failureCause = null;
            try {
              responseBytes = execute();
            } catch (Exception failureThrowable) {
              // On failure responseBytes stays null and the unwrapped cause is reported instead,
              // so the native request is answered on both success and failure.
              failureCause = ConcurrentUtil.unwrapIfExecutionException(failureThrowable);
            }

            RequestableUtil.handleResponse(mCoreRequest, responseBytes, failureCause);
            return responseBytes;
          }
        });

    ThreadPools.getDefaultExecutorService().execute(task);
    // Cancelling from the native side calls cancel(true), which can interrupt the worker thread if
    // the task is running.
    mCoreRequest.setCancelRequestCallback(() -> task.cancel(true));
  }
}
