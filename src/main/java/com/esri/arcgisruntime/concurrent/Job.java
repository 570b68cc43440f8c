package com.esri.arcgisruntime.concurrent;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.RunnableExecutionList;
import com.esri.arcgisruntime.internal.concurrent.RunnableRunner;
import com.esri.arcgisruntime.internal.concurrent.RunnableRunnerImpl;
import com.esri.arcgisruntime.internal.concurrent.StrongRefWrapperCache;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.io.handler.request.RequestUtil;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreJob;
import com.esri.arcgisruntime.internal.jni.CoreJobDoneCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreJobMessage;
import com.esri.arcgisruntime.internal.jni.CoreJobStatus;
import com.esri.arcgisruntime.internal.jni.CoreJobStatusChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreMessageAddedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreProgressChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.tasks.JobMessageAddedEvent;
import com.esri.arcgisruntime.tasks.JobMessageAddedListener;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A job that delegates the processing of a request to a service.
 */
public abstract class Job implements JsonSerializable, RemoteResource {
  private final RequestHandler mRequestHandler = new RequestHandler();
  final CoreJob mCoreJob;
  private String mUri;
  private ArcGISRuntimeException mError;
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;
  public Credential mCredential;
  public RequestConfiguration mRequestConfiguration;
  /**
   * Job done listeners are kept in an execution list, unlike the other listener kinds, which are
   * kept as runner wrappers in copy-on-write lists.
   */
  final RunnableExecutionList mJobDoneRunners = new RunnableExecutionList();
  /**
   * Copy-on-write lists let the core callbacks iterate while listeners are added or removed from
   * other threads, without a ConcurrentModificationException.
   */
  final List<RunnableRunner> mProgressChangedRunners = new CopyOnWriteArrayList<>();
  final List<RunnableRunner> mStatusChangedRunners = new CopyOnWriteArrayList<>();

  private final List<ListenerRunner<JobMessageAddedListener, JobMessageAddedEvent>> mMessageAddedRunners = new CopyOnWriteArrayList<>();
  /**
   * Holds each started job strongly by its core instance id so the wrapper and its listeners stay
   * reachable while the core job runs; start adds the entry and the job done callback removes it.
   */
  final static StrongRefWrapperCache<Long, Job> WRAPPER_CACHE = new StrongRefWrapperCache<>();

  /**
   * Creates a job from the core job instance.
   *
   * @param coreInstance core job
   */
  protected Job(CoreJob coreInstance) {
    mCoreJob = coreInstance;
    // All five core callbacks are registered here, so the listener fields must already be set;
    // Java runs field initializers before the constructor body, even those declared further down.
    mCoreJob.setRequestRequiredCallback(mCoreRequestRequiredCallbackListener);
    mCoreJob.setJobDoneCallback(mCoreJobDoneCallbackListener);
    mCoreJob.setProgressChangedCallback(mCoreProgressChangedCallbackListener);
    mCoreJob.setStatusChangedCallback(mCoreJobStatusChangedCallbackListener);
    mCoreJob.setMessageAddedCallback(mCoreMessageAddedCallbackListener);
  }

  /**
   * Sets the credential used by this job.
   */
  @Override
  public void setCredential(Credential credential) {
    mCredential = credential;
  }

  /**
   * Returns the credential used by this job.
   */
  @Override
  public Credential getCredential() {
    return mCredential;
  }

  /**
   * Sets the request configuration used by this job.
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  /**
   * Returns the request configuration used by this job.
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Sets the uri of this resource.
   */
  public void setUri(String uri) {
    mUri = uri;
  }

  /**
   * Returns the uri of this resource.
   */
  @Override
  public String getUri() {
    return mUri;
  }

  /**
   * Creates an instance of this class from its JSON representation.
   *
   * <p><strong>Tip:</strong> Use {@link #toJson()} to generate a JSON representation of this class.</p>
   *
   * @param jsonString JSON representation of this class
   * @return instance of this class
   */
  public static Job fromJson(String jsonString) {
    Check.throwIfNullOrEmpty(jsonString, "json");
    return CoreTypeConverterUtil.convertToPublic(CoreJob.fromJSON(jsonString));
  }

  /**
   * Returns the JSON representation of this instance.
   *
   * @return JSON representation of this instance
   */
  @Override
  public String toJson() {
    return mCoreJob.toJSON();
  }

  /**
   * Returns the unknown JSON of this instance, which is always empty.
   *
   * @return an unmodifiable empty map
   */
  @Override
  public Map<String, Object> getUnknownJson() {
    // Created lazily and then reused, so every call returns the same empty unmodifiable map.
    if (mUnknownJson == null)
      mUnknownJson = Collections.unmodifiableMap(new HashMap<>(0));
    return mUnknownJson;
  }

  /**
   * Returns the unsupported JSON of this instance, which is always empty.
   *
   * @return an unmodifiable empty map
   */
  @Override
  public Map<String, Object> getUnsupportedJson() {

    if (mUnsupportedJson == null) {
      mUnsupportedJson = Collections.unmodifiableMap(new HashMap<>(0));
    }
    return mUnsupportedJson;
  }

  /**
   * Returns the exception if the job was processed with errors.
   *
   * @return exception or null if there are no errors
   */
  public ArcGISRuntimeException getError() {
    // The converted error is cached on first use. If the core error is still absent then, a null
    // result is not cached, so later calls convert again.
    if (mError == null) {
      mError = ArcGISRuntimeException.createFromInternal(mCoreJob.getError());
    }
    return mError;
  }

  /**
   * Returns a list of messages reported by this job.
   *
   * @return messages
   */
  public List<Message> getMessages() {
    return UnmodifiableListImpl.createFromInternal(mCoreJob.getMessages());
  }

  /**
   * Returns the completion percent of the job.
   *
   * @return the progress of the job
   */
  public int getProgress() {
    return mCoreJob.getProgress();
  }

  /**
   * Returns the result of the job.
   *
   * @return the result of the job
   */
  abstract public Object getResult();

  /**
   * Returns the current status of the job.
   *
   * @return a {@link com.esri.arcgisruntime.concurrent.Job.Status}
   */
  public Status getStatus() {
    return CoreTypeConverterUtil.convertToPublic(mCoreJob.getStatus());
  }

  /**
   * Returns the ID of the executing process.
   *
   * @return a string indicating the job ID
   */
  public String getServerJobId() {
    return mCoreJob.getServerJobId();
  }

  /**
   * Cancels the job.
   *
   * @return a future indicating whether the job was cancelled
   */
  public ListenableFuture<Boolean> cancelAsync() {
    return new CoreTaskListenableFuture<Boolean>(mCoreJob.cancelAsync()) {
      @Override
      protected Boolean convertElement(CoreElement response) {
        return response.getValueAsBool();
      }
    };
  }

  /**
   * Pauses the job.
   *
   * @return true if the job is successfully paused
   */
  public boolean pause() {
    return mCoreJob.pause();
  }

  /**
   * Starts the job.
   *
   * @return true if the job successfully started.
   */
  public boolean start() {
    // Locking on the cache makes the status check and the cache add one atomic step against other
    // start calls. Only a job that has not started is added, so restarting after a pause does not
    // add it again.
    synchronized (WRAPPER_CACHE) {
      if (mCoreJob.getStatus() == CoreJobStatus.NOTSTARTED) {
        WRAPPER_CACHE.add(mCoreJob.getInstanceId(), this);
      }
      // The job is cached before the core start, so a done callback that fires right away still
      // finds and removes the entry.
      return mCoreJob.start();
    }
  }


  /**
   * Adds a {@link Runnable} listener that gets invoked when the job has been completed.
   *
   * @param listener the listener to be notified when the job is complete
   */
  public void addJobDoneListener(Runnable listener) {
    Check.throwIfNull(listener, "listener");
    mJobDoneRunners.add(listener);
  }

  /**
   * This method will unregister a previously added {@link Runnable} job done listener.
   *
   * @return true if the listener was removed
   * @see #addJobDoneListener
   */
  public boolean removeJobDoneListener(Runnable listener) {
    return mJobDoneRunners.remove(listener);
  }

  /**
   * Adds a {@link Runnable} listener that gets invoked when the progress on the job has changed.
   *
   * @param listener the listener to be notified when job progress changes
   */
  public void addProgressChangedListener(Runnable listener) {
    Check.throwIfNull(listener, "listener");
    mProgressChangedRunners.add(new RunnableRunnerImpl(listener));
  }

  /**
   * Removes the provided listener.
   *
   * @return true if the listener was removed
   * @see #addProgressChangedListener
   */
  public boolean removeProgressChangedListener(Runnable listener) {
    // Runners wrap the listener, so removal matches the listener by identity and removes only the
    // first match. If the same listener was added twice, one registration stays.
    for (RunnableRunner runner : mProgressChangedRunners) {
      if (runner.getListener() == listener) {
        return mProgressChangedRunners.remove(runner);
      }
    }
    return false;
  }

  /**
   * Adds a {@link Runnable} listener that gets invoked when the status on the job changes.
   *
   * @param listener the listener to be notified when job status changes
   */
  public void addStatusChangedListener(Runnable listener) {
    Check.throwIfNull(listener, "listener");
    mStatusChangedRunners.add(new RunnableRunnerImpl(listener));
  }

  /**
   * Removes the provided listener.
   *
   * @return true if the listener was removed
   * @see #addStatusChangedListener
   */
  public boolean removeStatusChangedListener(Runnable listener) {
    // Matches by identity and removes only the first runner for this listener, as in
    // removeProgressChangedListener.
    for (RunnableRunner runner : mStatusChangedRunners) {
      if (runner.getListener() == listener) {
        return mStatusChangedRunners.remove(runner);
      }
    }
    return false;
  }

  /**
   * Adds a {@link JobMessageAddedListener} listener that will be notified when the job has produced a
   * {@link JobMessageAddedEvent} event.
   *
   * @param listener {@link JobMessageAddedListener} listener to be notified when a message is added
   */
  public void addJobMessageAddedListener(JobMessageAddedListener listener) {
    Check.throwIfNull(listener, "listener");
    mMessageAddedRunners.add(new ListenerRunner<JobMessageAddedListener, JobMessageAddedEvent>(listener) {
      @Override
      protected void onRun(JobMessageAddedEvent event) {
        listener.onJobMessageAdded(event);
      }
    });
  }

  /**
   * This method will unregister a previously added {@link JobMessageAddedListener} instance.
   *
   * @return true if the listener was removed
   * @see #addJobMessageAddedListener
   */
  public boolean removeJobMessageAddedListener(JobMessageAddedListener listener) {
    return ListenerRunner.removeListener(mMessageAddedRunners, listener);
  }

  /**
   * Registered with the core job to be called back when a request is required.
   */
  private final CoreRequestRequiredCallbackListener mCoreRequestRequiredCallbackListener = new CoreRequestRequiredCallbackListener() {

    @Override
    public void requestRequired(CoreRequest request) {
      onRequestRequired(request);
    }
  };

  private final CoreJobDoneCallbackListener mCoreJobDoneCallbackListener = new CoreJobDoneCallbackListener() {
    @Override
    public void jobDone() {
      // The cache entry is removed in finally, so a listener that throws cannot keep the job held
      // in the cache.
      try {
        mJobDoneRunners.execute();
      } finally {
        Job.WRAPPER_CACHE.remove(mCoreJob.getInstanceId());
      }
    }
  };


  private final CoreProgressChangedCallbackListener mCoreProgressChangedCallbackListener = new CoreProgressChangedCallbackListener() {
    @Override
    public void progressChanged() {
      // Every progress listener runs for each change; the listeners get no progress value and must
      // call getProgress.
      for (RunnableRunner runner : mProgressChangedRunners) {
        runner.run();
      }
    }
  };

  private final CoreJobStatusChangedCallbackListener mCoreJobStatusChangedCallbackListener = new CoreJobStatusChangedCallbackListener() {
    @Override
    public void statusChanged(CoreJobStatus coreJobStatus) {
      // The new status is not passed on; listeners must call getStatus.
      for (RunnableRunner runner : mStatusChangedRunners) {
        runner.run();
      }
    }
  };


  private final CoreMessageAddedCallbackListener mCoreMessageAddedCallbackListener = this::onJobMessageAdded;

  /**
   * Takes ownership of the core message: it is either wrapped for the listeners or disposed.
   */
  private void onJobMessageAdded(final CoreJobMessage message) {

    // With no listeners the core message is disposed right away instead of being wrapped.
    if (!mMessageAddedRunners.isEmpty()) {
      Message publicMessage = Message.createFromInternal(message);
      JobMessageAddedEvent event = new JobMessageAddedEvent(this, publicMessage);
      for (ListenerRunner<JobMessageAddedListener, JobMessageAddedEvent> runner : mMessageAddedRunners) {
        runner.run(event);
      }
    } else {
      message.dispose();
    }
  }

  /**
   * Get the underlying native implementation class
   * {@link com.esri.arcgisruntime.internal.jni.CoreJob}
   *
   * @return the native implementation of this class
   */
  public CoreJob getInternal() {
    return mCoreJob;
  }

  /**
   * Called for each request the core job needs; the first request uri becomes the job uri when
   * none has been set, and later credential checks compare against it.
   */
  protected void onRequestRequired(CoreRequest coreRequest) {

    // use the uri of the first request when none is set yet
    if (StringUtil.isNullOrEmpty(getUri())) {
      setUri(coreRequest.getURI());
    }

    RemoteResource resource = this;

    // if the credential should not be shared with the requested uri, send a resource without a credential instead
    if (getCredential() != null && !RequestUtil.canShareCredential(getUri(), coreRequest.getURI())) {
      resource = new UnknownRemoteResource(coreRequest.getURI(), null, getRequestConfiguration());
    }
    mRequestHandler.executeRequestAsync(coreRequest, resource);
  }

  /**
   * Represents the current status of the job.
   */
  public enum Status {
    NOT_STARTED,
    STARTED,
    PAUSED,
    SUCCEEDED,
    FAILED,
    CANCELING
  }

  /**
   * Represents the severity of the message produced by the running job.
   */
  public enum MessageSeverity {
    INFO,
    WARNING,
    ERROR,

    /**
     * Kept only for compatibility and marked for removal; new code should not rely on it.
     */
    @Deprecated(since = "200.1.0", forRemoval = true)
    UNKNOWN
  }

  /**
   * Represents the source from which the message produced by the running job originated.
   */
  public enum MessageSource {
    CLIENT,
    SERVICE
  }

  /**
   * Represents a message returned from the job.
   */
  public static final class Message {
    private final CoreJobMessage mCoreJobMessage;

    private Message(CoreJobMessage coreJobMessage) {
      mCoreJobMessage = coreJobMessage;
    }

    /**
     * Returns the text content of the message.
     *
     * @return the message
     */
    public final String getMessage() {
      return mCoreJobMessage.getMessage();
    }


    /**
     * Returns the severity of the message.
     *
     * @return the severity
     */
    public final MessageSeverity getSeverity() {
      return CoreTypeConverterUtil.convertToPublic(mCoreJobMessage.getSeverity());
    }


    /**
     * Returns the source of the message.
     *
     * @return the source
     */
    public final MessageSource getSource() {
      return CoreTypeConverterUtil.convertToPublic(mCoreJobMessage.getSource());
    }

    /**
     * Returns the timestamp of the message.
     *
     * @return the timestamp
     */
    public final Calendar getTimestamp() {
      return CoreTypeConverterUtil.convertToPublic(mCoreJobMessage.getTimestamp());
    }

    @Override
    public final String toString() {
      // Fields are separated by single spaces in the order timestamp as an instant, then source,
      // then severity, then text.
      return getTimestamp().toInstant() + " " + getSource() + " " + getSeverity() + " " + getMessage();
    }

    public final CoreJobMessage getInternal() {
      return mCoreJobMessage;
    }

    /**
     * Returns null for a null core message, so callers can pass through an absent message.
     */
    public static Message createFromInternal(CoreJobMessage internalMessage) {
      if (internalMessage != null) {
        return new Message(internalMessage);
      }
      return null;
    }
  }
}
