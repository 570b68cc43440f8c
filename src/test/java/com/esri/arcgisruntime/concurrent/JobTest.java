/*
 * Drives a Job through a CoreJob subclass that raises the core's callbacks on demand, recording
 * which listeners fire and in what order.
 */
package com.esri.arcgisruntime.concurrent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.jni.CoreJob;
import com.esri.arcgisruntime.internal.jni.CoreJobStatus;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Status, progress, message and done notifications of a job, as the core reports them.
 */
class JobTest {

  /**
   * Lets the test report what the native core reports through its callbacks.
   */
  static final class ReportingCoreJob extends CoreJob {
    /**
     * These wrappers let the test call CoreJob's callbacks as the native core would; the status is
     * passed as its integer value.
     */
    void reportStatus(CoreJobStatus status) {
      onStatusChanged(status.getValue());
    }

    void reportProgress() {
      onProgressChanged();
    }

    void reportMessage() {
      // the stand-in core gives fresh handles, so any non-zero value stands for a message
      onMessageAdded(1L);
    }

    void reportDone() {
      onJobDone();
    }
  }

  static final class TestJob extends Job {
    TestJob(CoreJob coreJob) {
      super(coreJob);
    }

    /**
     * No result is read in these tests, so null is enough.
     */
    @Override
    public Object getResult() {
      return null;
    }
  }

  @BeforeAll
  static void initialize() {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  @Test
  void listenersHearWhatTheCoreReports() {
    ReportingCoreJob core = new ReportingCoreJob();
    Job job = new TestJob(core);
    List<String> heard = new ArrayList<>();
    Runnable progressListener = () -> heard.add("progress");
    job.addStatusChangedListener(() -> heard.add("status"));
    job.addProgressChangedListener(progressListener);
    job.addJobMessageAddedListener(event -> {
      // The event names the Job, not the CoreJob, as its source.
      assertSame(job, event.getSource());
      heard.add("message");
    });
    job.addJobDoneListener(() -> heard.add("done"));

    core.reportStatus(CoreJobStatus.STARTED);
    core.reportProgress();
    // Removed after one report, so the second progress report below is not heard.
    job.removeProgressChangedListener(progressListener);
    core.reportProgress();
    core.reportMessage();
    core.reportDone();
    // Done is reported twice but heard once.
    core.reportDone();

    // Trace: status, progress, nothing for the second progress, message, then one done for two
    // reports.
    assertEquals(List.of("status", "progress", "message", "done"), heard);
  }
}
