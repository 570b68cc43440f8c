/*
 * Wraps a native job: createFromHandle and fromJSON read the native object type and pass the
 * handle to one of ten subclass factories. Status, progress, error, messages and the server job id
 * are read from native code on each call, and start(), pause() and cancelAsync() forward control.
 * Five callback kinds can each be registered once at a time: the setter stores the listener weakly
 * and registers this object natively, and the protected on* methods look up the listener and
 * forward the event. disposeInner() removes every callback before destroying the job, then clears
 * the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base class of the job wrappers. It owns the native job handle, releases it once on dispose() or
 * finalization, and reports status, progress and messages through weakly held listeners.
 */
public class CoreJob implements CoreInstanceId, CoreRequestable {

  /**
   * The handle of the native object; 0 once disposed.
   */
  protected long mHandle;

  /**
   * Set on the first release attempt so dispose() and the finalizer release callbacks and handle
   * once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Fetched once and cached; the native side gives the same id for one handle.
   */
  private volatile Long mInstanceId;

  /**
   * Each callback kind keeps a weak listener and a native registration handle; a nonzero handle
   * marks a live registration, and the dispose methods below test only that handle.
   */
  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
  private long mRequestRequiredCallbackHandle;

  private WeakReference<CoreJobDoneCallbackListener> mJobDoneCallbackListener;
  private long mJobDoneCallbackHandle;

  private WeakReference<CoreProgressChangedCallbackListener> mProgressChangedCallbackListener;
  private long mProgressChangedCallbackHandle;

  private WeakReference<CoreJobStatusChangedCallbackListener> mStatusChangedCallbackListener;
  private long mStatusChangedCallbackHandle;

  private WeakReference<CoreMessageAddedCallbackListener> mMessageAddedCallbackListener;
  private long mMessageAddedCallbackHandle;

  /**
   * Wraps the handle in the Java class of its native object type; a 0 handle gives null.
   */
  public static CoreJob createFromHandle(long handle) {
    CoreJob ret = null;
    if (handle != 0) {
      // The type comes from the raw handle before any wrapper exists, since it picks the subclass
      // that takes ownership.
      CoreJobType type = CoreJobType.fromValue(nativeGetObjectType(handle));
      switch (type) {
        case GENERATEGEODATABASEJOB:
          ret = CoreGenerateGeodatabaseJob.createCoreGenerateGeodatabaseJobFromHandle(handle);
          break;
        case SYNCGEODATABASEJOB:
          ret = CoreSyncGeodatabaseJob.createCoreSyncGeodatabaseJobFromHandle(handle);
          break;
        case EXPORTTILECACHEJOB:
          ret = CoreExportTileCacheJob.createCoreExportTileCacheJobFromHandle(handle);
          break;
        case ESTIMATETILECACHESIZEJOB:
          ret = CoreEstimateTileCacheSizeJob.createCoreEstimateTileCacheSizeJobFromHandle(handle);
          break;
        case GEOPROCESSINGJOB:
          ret = CoreGeoprocessingJob.createCoreGeoprocessingJobFromHandle(handle);
          break;
        case GENERATEOFFLINEMAPJOB:
          ret = CoreGenerateOfflineMapJob.createCoreGenerateOfflineMapJobFromHandle(handle);
          break;
        case EXPORTVECTORTILESJOB:
          ret = CoreExportVectorTilesJob.createCoreExportVectorTilesJobFromHandle(handle);
          break;
        case OFFLINEMAPSYNCJOB:
          ret = CoreOfflineMapSyncJob.createCoreOfflineMapSyncJobFromHandle(handle);
          break;
        case DOWNLOADPREPLANNEDOFFLINEMAPJOB:
          ret = CoreDownloadPreplannedOfflineMapJob.createCoreDownloadPreplannedOfflineMapJobFromHandle(handle);
          break;
        case UTILITYNETWORKVALIDATIONJOB:
          ret = CoreUtilityNetworkValidationJob.createCoreUtilityNetworkValidationJobFromHandle(handle);
          break;
        default:
          // Any other job type ends here without adopting the handle.
          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
      }
    }
    return ret;
  }

  /**
   * Creates an instance of {@code CoreJob} from a handle to a native Job object; a 0 handle
   * gives null.
   */
  public static CoreJob createCoreJobFromHandle(long handle) {
    CoreJob ret = null;
    if (handle != 0) {
      ret = new CoreJob();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      // The plain CoreJob wrapper now owns the handle; createFromHandle is the route that yields
      // the typed subclass.
      ret.setHandle(handle);
    }
    return ret;
  }

  protected CoreJob() {
  }

  public long getHandle() {
    return mHandle;
  }

  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      // Check-then-set without a lock: concurrent first calls may each fetch from native code, and
      // the last write wins.
      mInstanceId = Long.valueOf(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }

  public CoreJobType getObjectType() {
    // The type is asked of native code on each call, unlike the cached instance id.
    return CoreJobType.fromValue(nativeGetObjectType(getHandle()));
  }

  public CoreError getError() {
    return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
  }

  public CoreArray getMessages() {
    // Messages come back as a native array wrapped in CoreArray on each call, while onMessageAdded
    // delivers single messages.
    return CoreArray.createCoreArrayFromHandle(nativeGetMessages(getHandle()));
  }

  public int getProgress() {
    // Progress is the raw int from native code; no range is enforced here.
    return nativeGetProgress(getHandle());
  }

  public CoreJobStatus getStatus() {
    // The status code is mapped through CoreJobStatus.fromValue on each call; nothing is cached.
    return CoreJobStatus.fromValue(nativeGetStatus(getHandle()));
  }

  public String getServerJobId() {
    String ret = null;
    // Null bytes mean no server id and give null; otherwise the bytes are decoded as UTF-8, and
    // the encoding exception, which a Java platform does not raise for UTF-8, would become an
    // ArcGISRuntimeException.
    byte[] bytes = nativeGetServerJobId(getHandle());
    if (bytes != null) {
      try {
        ret = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return ret;
  }

  public CoreTask cancelAsync() {
    // Cancellation is asynchronous; only the native task handle is returned, wrapped by CoreTask's
    // factory.
    return CoreTask.createCoreTaskFromHandle(nativeCancelAsync(getHandle()));
  }

  public boolean pause() {
    // Both pause() and start() return the native boolean result unchanged.
    return nativePause(getHandle());
  }

  public boolean start() {
    return nativeStart(getHandle());
  }

  public String toJSON() {
    String ret = null;
    byte[] bytes = nativeToJSON(getHandle());
    if (bytes != null) {
      try {
        ret = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return ret;
  }

  /**
   * Creates a job from its JSON form; the native object type decides the wrapper class.
   */
  public static CoreJob fromJSON(String json) {
    // A 0 handle from the native parse gives null rather than an exception.
    return createFromHandle(nativeFromJSON(json));
  }

  @Override
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
    // Any earlier registration of this kind is removed first, so there is at most one per kind;
    // passing null only unregisters.
    disposeRequestRequiredCallback();
    if (listener != null) {
      // Held weakly, so the job does not keep the listener alive; if the caller drops it, events
      // are silently ignored.
      mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(listener);
      // This object, not the listener, is handed to the native side, and the returned handle is
      // kept for removal.
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
    }
  }

  /**
   * Entry point for the callback registered in setRequestRequiredCallback; the argument is a raw
   * native request handle.
   */
  protected void onRequestRequired(long request) {
    // The request is wrapped before the listener is looked up; with no live listener the wrapper
    // is disposed at once, otherwise the listener receives it.
    CoreRequest requestValue = CoreRequest.createFromHandle(request);
    CoreRequestRequiredCallbackListener listener = null;
    if (mRequestRequiredCallbackListener != null) {
      listener = mRequestRequiredCallbackListener.get();
    }
    if (listener != null) {
      listener.requestRequired(requestValue);
    } else {
      if (requestValue != null) {
        requestValue.dispose();
      }
    }
  }

  public void setJobDoneCallback(CoreJobDoneCallbackListener listener) {
    disposeJobDoneCallback();
    if (listener != null) {
      mJobDoneCallbackListener = new WeakReference<CoreJobDoneCallbackListener>(listener);
      mJobDoneCallbackHandle = nativeSetJobDoneCallback(mHandle, this);
    }
  }

  /**
   * Job done carries no payload; a cleared weak reference just drops the event.
   */
  protected void onJobDone() {
    CoreJobDoneCallbackListener listener = null;
    if (mJobDoneCallbackListener != null) {
      listener = mJobDoneCallbackListener.get();
    }
    if (listener != null) {
      listener.jobDone();
    }
  }

  public void setProgressChangedCallback(CoreProgressChangedCallbackListener listener) {
    disposeProgressChangedCallback();
    if (listener != null) {
      mProgressChangedCallbackListener = new WeakReference<CoreProgressChangedCallbackListener>(listener);
      mProgressChangedCallbackHandle = nativeSetProgressChangedCallback(mHandle, this);
    }
  }

  protected void onProgressChanged() {
    CoreProgressChangedCallbackListener listener = null;
    if (mProgressChangedCallbackListener != null) {
      listener = mProgressChangedCallbackListener.get();
    }
    if (listener != null) {
      listener.progressChanged();
    }
  }

  public void setStatusChangedCallback(CoreJobStatusChangedCallbackListener listener) {
    disposeStatusChangedCallback();
    if (listener != null) {
      mStatusChangedCallbackListener = new WeakReference<CoreJobStatusChangedCallbackListener>(listener);
      mStatusChangedCallbackHandle = nativeSetStatusChangedCallback(mHandle, this);
    }
  }

  /**
   * The raw status code is converted with CoreJobStatus.fromValue only when a listener is still
   * alive.
   */
  protected void onStatusChanged(int status) {
    CoreJobStatusChangedCallbackListener listener = null;
    if (mStatusChangedCallbackListener != null) {
      listener = mStatusChangedCallbackListener.get();
    }
    if (listener != null) {
      listener.statusChanged(CoreJobStatus.fromValue(status));
    }
  }

  public void setMessageAddedCallback(CoreMessageAddedCallbackListener listener) {
    disposeMessageAddedCallback();
    if (listener != null) {
      mMessageAddedCallbackListener = new WeakReference<CoreMessageAddedCallbackListener>(listener);
      mMessageAddedCallbackHandle = nativeSetMessageAddedCallback(mHandle, this);
    }
  }

  protected void onMessageAdded(long message) {
    // Same rule as onRequestRequired: the message is wrapped first and disposed here when no
    // listener remains to take it.
    CoreJobMessage messageValue = CoreJobMessage.createCoreJobMessageFromHandle(message);
    CoreMessageAddedCallbackListener listener = null;
    if (mMessageAddedCallbackListener != null) {
      listener = mMessageAddedCallbackListener.get();
    }
    if (listener != null) {
      listener.messageAdded(messageValue);
    } else {
      if (messageValue != null) {
        messageValue.dispose();
      }
    }
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Exceptions are printed, not thrown, so super.finalize() still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreJob.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  public void dispose() {
    // After this, getHandle() returns 0 and every callback is unregistered.
    disposeInner();
  }

  private void disposeInner() {
    // Only the first of dispose() and the finalizer releases the native object.
    if (mDisposed.compareAndSet(false, true)) {
      // Callbacks are removed while mHandle still holds the job, since each removal passes it to
      // native code; after setHandle(0) they would get 0.
      disposeCallbacks();
      if (getHandle() != 0) {
        // A wrapper never given a handle has nothing to destroy.
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  private void disposeCallbacks() {
    // Each removal is skipped when its kind was never registered, so all five can be called
    // unconditionally.
    disposeRequestRequiredCallback();
    disposeJobDoneCallback();
    disposeProgressChangedCallback();
    disposeStatusChangedCallback();
    disposeMessageAddedCallback();
  }

  private void disposeRequestRequiredCallback() {
    // Zeroing the handle and listener makes a second call a no-op, which lets the setters and
    // disposeInner() both call this.
    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyJobRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  private void disposeJobDoneCallback() {
    // Same pattern as the other dispose methods: the native removal uses mHandle, then both fields
    // are cleared.
    if (mJobDoneCallbackHandle != 0) {
      nativeDestroyJobJobDoneCallback(mHandle, mJobDoneCallbackHandle);
      mJobDoneCallbackHandle = 0;
      mJobDoneCallbackListener = null;
    }
  }

  private void disposeProgressChangedCallback() {
    if (mProgressChangedCallbackHandle != 0) {
      nativeDestroyJobProgressChangedCallback(mHandle, mProgressChangedCallbackHandle);
      mProgressChangedCallbackHandle = 0;
      mProgressChangedCallbackListener = null;
    }
  }

  private void disposeStatusChangedCallback() {
    if (mStatusChangedCallbackHandle != 0) {
      nativeDestroyJobStatusChangedCallback(mHandle, mStatusChangedCallbackHandle);
      mStatusChangedCallbackHandle = 0;
      mStatusChangedCallbackListener = null;
    }
  }

  private void disposeMessageAddedCallback() {
    if (mMessageAddedCallbackHandle != 0) {
      nativeDestroyJobMessageAddedCallback(mHandle, mMessageAddedCallbackHandle);
      mMessageAddedCallbackHandle = 0;
      mMessageAddedCallbackListener = null;
    }
  }

  private static native int nativeGetObjectType(long handle);
  private static native long nativeGetError(long handle);
  private static native long nativeGetMessages(long handle);
  private static native int nativeGetProgress(long handle);
  private static native int nativeGetStatus(long handle);
  private static native byte[] nativeGetServerJobId(long handle);
  private static native long nativeCancelAsync(long handle);
  private static native boolean nativePause(long handle);
  private static native boolean nativeStart(long handle);
  private static native byte[] nativeToJSON(long handle);
  private static native long nativeFromJSON(String json);
  private static native long nativeGetInstanceId(long handle);
  /**
   * Each registration takes this object and returns a handle that the code passes back, with the
   * job handle, to the matching destroy method.
   */
  private static native long nativeSetRequestRequiredCallback(long handle, Object listener);
  private static native void nativeDestroyJobRequestRequiredCallback(long handle, long callbackHandle);
  private static native long nativeSetJobDoneCallback(long handle, Object listener);
  private static native void nativeDestroyJobJobDoneCallback(long handle, long callbackHandle);
  private static native long nativeSetProgressChangedCallback(long handle, Object listener);
  private static native void nativeDestroyJobProgressChangedCallback(long handle, long callbackHandle);
  private static native long nativeSetStatusChangedCallback(long handle, Object listener);
  private static native void nativeDestroyJobStatusChangedCallback(long handle, long callbackHandle);
  private static native long nativeSetMessageAddedCallback(long handle, Object listener);
  private static native void nativeDestroyJobMessageAddedCallback(long handle, long callbackHandle);
  protected static native void nativeDestroy(long handle);
}
