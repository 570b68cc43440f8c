package com.esri.arcgisruntime.internal.io.util;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.io.handler.request.FileDownloadRequest;
import com.esri.arcgisruntime.internal.io.handler.request.RangeRequest;
import com.esri.arcgisruntime.internal.io.handler.request.RangeRequestResponse;
import com.esri.arcgisruntime.internal.io.handler.request.RequestUtil;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.IOUtil;
import com.esri.arcgisruntime.io.RemoteResource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Helps with the process of downloading files and saves them to disk.
 */
public final class FileDownloadHelper{

  public interface ProgressListener {
    void reportProgress(long bytesRead, long contentLength);
  }

  private static final int DEFAULT_BUFFER_SIZE = 4096;
  private static final int EOF = -1;

  /**
   * Volatile because it is written on the download thread and read when progress is reported; it
   * holds the server's total size, not the bytes received.
   */
  private volatile long mDownloadSize;

  private final CoreRequest mCoreRequest;
  private RemoteResource mRemoteResource;
  private Map<String, String> mRequestParameters;
  private ProgressListener mProgressListener;
  private String mRequestUrl;
  private String mFilePath;
  private String mFileName;

  /**
   * Constructor
   *
   * @param coreRequest - Request options
   * @param requestUrl  - URL to download
   * @param filePath    - File path of the destination file.
   */
  public FileDownloadHelper(CoreRequest coreRequest,
                            RemoteResource remoteResource,
                            String requestUrl,
                            Map<String, String> requestPosts,
                            String filePath) {
    this.mCoreRequest = coreRequest;
    this.mRequestUrl = requestUrl;
    this.mRequestParameters = requestPosts;
    this.mFilePath = filePath;
    this.mRemoteResource = remoteResource;
  }

  /**
   * Starts the file download in a background thread.
   * The caller is responsible to wait for the future and handle any exceptions thrown.
   *
   * @return Future to block for the file download.
   */
  public final ListenableFuture<?> downloadFileAsync() {
    final ListenableFutureTask task = new ListenableFutureTask<Void>(new Callable<Void>() {
      @Override
      public Void call() throws IOException, InterruptedException {
        downloadFile();
        return null;
      }
    });

    ThreadPools.getDefaultExecutorService().execute(task);

    return task;
  }

  /**
   * Starts the file download synchronously and writes to given file.
   *
   * @return Size of the downloaded file.
   * @throws IOException if an exception occurs during download.
   */
  final Long downloadFile() throws IOException, InterruptedException {
    final File destination = new File(this.mFilePath);
    mFileName = destination.getName();

    File tempFile = null;

    try {
      // The temp file takes the destination's name as prefix and lives in the environment temp
      // dir, so a partial download never appears at the destination path.
      tempFile = File.createTempFile(this.mFileName, null, new File(IOUtil.getEnvironmentTempDir()));

      // A negative result means range requests failed or were refused; the temp file is then
      // reopened by the stream download, which starts from byte zero.
      long fileSize = tryRangeDownload(tempFile);
      if (fileSize < 0) {
        // download failed or range requests are not supported, use full download
        fileSize = downloadAsStream(tempFile);
      }
      // Rename is tried first; if it fails the content is copied, and either way the finally block
      // removes whatever temp file is left.
      if (!tempFile.renameTo(destination)) {
        // renameTo may fail for unknown reasons and temp file will be deleted in finally block
        IOUtil.copyFile(tempFile, destination);
      }
      return fileSize;
    }
    finally {
      // The temp file is deleted on every path, including failures and interruption, so a failed
      // download leaves nothing behind.
      if (tempFile != null) {
        tempFile.delete();
      }
    }
  }

  public final void setProgressListener(final ProgressListener listener) {
    this.mProgressListener = listener;
  }

  public final String getFileName() {
    return mFileName;
  }

  /**
   * Tries to download the file in chunks using range requests.
   *
   * @param destination file to write to.
   * @return total number of bytes downloaded or -1 if range requests are not supported or if some download error occurred.
   */
  private long tryRangeDownload(File destination) throws InterruptedException {
    long total = 0;
    boolean rangeRequestSupported = true;
    long startByte = 0;

    try(FileOutputStream out = IOUtil.openOutputStream(destination)) {
      while (rangeRequestSupported) {
        Check.throwIfThreadIsInterrupted(Thread.currentThread(), "Thread has been interrupted during file download.");

        // Each chunk is a new request starting at the byte the previous response named as next, so
        // chunks are appended in order.
        final RangeRequestResponse response = new RangeRequest(this.mCoreRequest, mRemoteResource, this.mRequestUrl, this.mRequestParameters, false, startByte).execute();

        // The loop runs while the response says more data follows; the last chunk clears this flag
        // and ends the loop after it is written.
        rangeRequestSupported = response.hasNext();
        startByte = response.getNextStartByte();
        if (response.isSuccess()) {
          mDownloadSize = response.getTotalBytes();
          total += response.getContentLength();
          final byte[] bytes = response.getContentData();
          out.write(bytes);
          reportProgress(total);
        }
        else {
          // Any unsuccessful chunk abandons the range attempt; bytes already written are discarded
          // when the caller falls back to a full download.
          return -1;
        }
      }
    }
    catch (IOException e) {
      return -1;
    }

    return total;
  }

  /**
   * Downloads the file directly from resource as stream.
   *
   * @param destination file to write to.
   * @return total number of bytes downloaded.
   * @throws IOException if stream cannot be read or if writing to stream fails.
   */
  private long downloadAsStream(File destination) throws IOException, InterruptedException {
    long totalsize = 0;
    // The callback records the content length from the response so progress can report a total;
    // that value comes from the response and can be unknown.
    final FileDownloadRequest request = new FileDownloadRequest(this.mCoreRequest, mRemoteResource, this.mRequestUrl, this.mRequestParameters, false, response -> mDownloadSize = RequestUtil.getContentLength(response));

    try (FileOutputStream out = IOUtil.openOutputStream(destination); InputStream in = request.execute();) {
      Check.throwIfThreadIsInterrupted(Thread.currentThread(), "Thread has been interrupted during file download.");

      byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];

      int n = 0;

      // Only the n bytes actually read are written, since a read can fill less than the whole
      // 4096-byte buffer.
      while (EOF != (n = in.read(buffer))) {
        Check.throwIfThreadIsInterrupted(Thread.currentThread(), "Thread has been interrupted during file download.");
        out.write(buffer, 0, n);
        totalsize += n;
        reportProgress(totalsize);
      }
    }

    return totalsize;
  }

  /**
   * Progress is reported only when a listener has been set; the total passed is the last size
   * recorded by either download path.
   */
  private void reportProgress(final long current) {
    if (this.mProgressListener != null) {
      mProgressListener.reportProgress(current, this.mDownloadSize);
    }
  }
}
