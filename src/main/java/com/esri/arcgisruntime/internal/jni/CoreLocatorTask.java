/*
 * Wraps a native locator, held as the long handle mHandle, so Java code can load it, read and set
 * its API key, and read its URI, load status, load error and locator info. It also starts geocode,
 * reverse-geocode and suggest calls, each returning a CoreTask built from the handle the native
 * call gives back. Every method passes the handle to a static native function. Native code calls
 * back into onDoneLoading, onLoadStatusChanged and onRequestRequired, but only for callbacks that
 * were registered. Each callback forwards to a listener that is held only through a weak
 * reference. dispose, or failing that the finalizer, removes the callbacks first and then destroys
 * the native object, at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLocatorTask implements CoreAPIKeyResource, CoreLoadable, CoreRemoteResource {
   /**
    * Flipped to true by the first disposeInner call. compareAndSet makes any later dispose or
    * finalize call a no-op, even when the calls come from different threads.
    */
   private final AtomicBoolean mDisposed;
   /**
    * Native object pointer. 0 means there is no native object, either before setHandle runs or
    * after disposal.
    */
   protected long mHandle;
   /**
    * Nonzero only while a done-loading callback is registered natively. Removing the registration
    * needs this value.
    */
   private long mDoneLoadingCallbackHandle;
   /**
    * Weak, so registering a listener does not keep it reachable. Once it is collected,
    * onDoneLoading sees null and disposes the error itself.
    */
   private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
   /**
    * Nonzero only while a load-status callback is registered. It is passed back to the native side
    * to remove it.
    */
   private long mLoadStatusChangedCallbackHandle;
   private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
   /**
    * Nonzero only while a request-required callback is registered. It is cleared together with its
    * listener reference.
    */
   private long mRequestRequiredCallbackHandle;
   private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

   static {
      // Runs once, on first use of the class, so the runtime environment is initialized before any
      // native method here is called.
      ArcGISRuntimeEnvironment.initialize();
   }

   /**
    * Wraps an existing native handle instead of creating a new native object, and returns null for
    * handle 0, so callers must check the result. The protected constructor leaves mHandle at 0, so
    * the nativeDestroy branch is skipped and the given handle is simply stored.
    */
   public static CoreLocatorTask createCoreLocatorTaskFromHandle(long handle) {
      CoreLocatorTask newCoreLocatorTask = null;
      if (handle != 0L) {
         newCoreLocatorTask = new CoreLocatorTask();
         if (newCoreLocatorTask.mHandle != 0L) {
            nativeDestroy(newCoreLocatorTask.mHandle);
         }

         newCoreLocatorTask.setHandle(handle);
      }

      return newCoreLocatorTask;
   }

   /**
    * Makes a wrapper with no native object. createCoreLocatorTaskFromHandle supplies the handle
    * afterwards.
    */
   protected CoreLocatorTask() {
      this.mDisposed = new AtomicBoolean(false);
   }

   public CoreLocatorTask(String uRI) {
      this.mDisposed = new AtomicBoolean(false);
      // The handle returned by the native create call is stored as is, with no zero check.
      long handle = nativeCreateWithURI(uRI);
      this.setHandle(handle);
   }

   public long getHandle() {
      return this.mHandle;
   }

   /**
    * The native side returns the key as UTF-8 bytes. Null bytes give a null key, not an empty
    * string. UTF-8 is a charset every JVM must support, so the catch only wraps the checked
    * exception in an ArcGISRuntimeException with the user-defined failure code.
    */
   public String getAPIKey() {
      String apiKey = null;
      byte[] bytes;
      if ((bytes = nativeGetAPIKey(this.getHandle())) != null) {
         try {
            apiKey = new String(bytes, "UTF-8");
         } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, (String) null, (String) null, e);
         }
      }

      return apiKey;
   }

   public void setAPIKey(String aPIKey) {
      nativeSetAPIKey(this.getHandle(), aPIKey);
   }

   /**
    * Decodes the URI the same way getAPIKey decodes the key, returning null when the native side
    * returns no bytes.
    */
   public String getURI() {
      String uri = null;
      byte[] bytes;
      if ((bytes = nativeGetURI(this.getHandle())) != null) {
         try {
            uri = new String(bytes, "UTF-8");
         } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, (String) null, (String) null, e);
         }
      }

      return uri;
   }

   public CoreError getLoadError() {
      long errorHandle = nativeGetLoadError(this.getHandle());
      return CoreError.createCoreErrorFromHandle(errorHandle);
   }

   public CoreLoadStatus getLoadStatus() {
      int status = nativeGetLoadStatus(this.getHandle());
      return CoreLoadStatus.fromValue(status);
   }

   public CoreLocatorInfo getLocatorInfo() {
      long infoHandle = nativeGetLocatorInfo(this.getHandle());
      return CoreLocatorInfo.createCoreLocatorInfoFromHandle(infoHandle);
   }

   public void cancelLoad() {
      nativeCancelLoad(this.getHandle());
   }

   /**
    * The returned CoreTask is built from the handle the native geocode call returns. Its
    * conversion of that handle is left to CoreTask.createCoreTaskFromHandle.
    */
   public CoreTask geocode(String address) {
      long taskHandle = nativeGeocode(this.getHandle(), address);
      return CoreTask.createCoreTaskFromHandle(taskHandle);
   }

   public CoreTask geocodeWithParameters(String address, CoreGeocodeParameters parameters) {
      // A null parameters object is sent as handle 0. The geocode, reverse-geocode and suggest
      // methods below map every null object argument to 0 in the same way.
      long taskHandle = nativeGeocodeWithParameters(this.getHandle(), address, parameters != null ? parameters.getHandle() : 0L);
      return CoreTask.createCoreTaskFromHandle(taskHandle);
   }

   public CoreTask geocodeWithSearchValues(CoreDictionary searchValues) {
      long taskHandle = nativeGeocodeWithSearchValues(this.getHandle(), searchValues != null ? searchValues.getHandle() : 0L);
      return CoreTask.createCoreTaskFromHandle(taskHandle);
   }

   public CoreTask geocodeWithSearchValuesAndParameters(CoreDictionary searchValues, CoreGeocodeParameters parameters) {
      long taskHandle = nativeGeocodeWithSearchValuesAndParameters(this.getHandle(), searchValues != null ? searchValues.getHandle() : 0L, parameters != null ? parameters.getHandle() : 0L);
      return CoreTask.createCoreTaskFromHandle(taskHandle);
   }

   public CoreTask geocodeWithSuggestResult(CoreSuggestResult suggestResult) {
      long taskHandle = nativeGeocodeWithSuggestResult(this.getHandle(), suggestResult != null ? suggestResult.getHandle() : 0L);
      return CoreTask.createCoreTaskFromHandle(taskHandle);
   }

   public CoreTask geocodeWithSuggestResultAndParameters(CoreSuggestResult suggestResult, CoreGeocodeParameters parameters) {
      long taskHandle = nativeGeocodeWithSuggestResultAndParameters(this.getHandle(), suggestResult != null ? suggestResult.getHandle() : 0L, parameters != null ? parameters.getHandle() : 0L);
      return CoreTask.createCoreTaskFromHandle(taskHandle);
   }

   public void load() {
      nativeLoad(this.getHandle());
   }

   /**
    * Called by native code once a done-loading callback is registered. A live listener receives
    * the error object. With no listener, or a collected one, a non-null error is disposed here so
    * its native object is released.
    */
   protected void onDoneLoading(long nativeError) {
      CoreError error = CoreError.createCoreErrorFromHandle(nativeError);
      CoreDoneLoadingCallbackListener listener = this.mDoneLoadingCallbackListener != null ? this.mDoneLoadingCallbackListener.get() : null;
      if (listener != null) {
         listener.doneLoading(error);
      } else if (error != null) {
         error.dispose();
      }

   }

   /**
    * The status arrives as a raw int and is converted with CoreLoadStatus.fromValue before
    * forwarding. With no listener the event is dropped, since nothing needs releasing.
    */
   protected void onLoadStatusChanged(int nativeStatus) {
      CoreLoadStatusChangedCallbackListener listener = this.mLoadStatusChangedCallbackListener != null ? this.mLoadStatusChangedCallbackListener.get() : null;
      if (listener != null) {
         listener.loadStatusChanged(CoreLoadStatus.fromValue(nativeStatus));
      }

   }

   /**
    * Same hand-off as onDoneLoading: the listener gets the request, otherwise a non-null request
    * is disposed right away.
    */
   protected void onRequestRequired(long nativeRequest) {
      CoreRequest request = CoreRequest.createFromHandle(nativeRequest);
      CoreRequestRequiredCallbackListener listener = this.mRequestRequiredCallbackListener != null ? this.mRequestRequiredCallbackListener.get() : null;
      if (listener != null) {
         listener.requestRequired(request);
      } else if (request != null) {
         request.dispose();
      }

   }

   public void retryLoad() {
      nativeRetryLoad(this.getHandle());
   }

   public CoreTask reverseGeocode(CorePoint location) {
      long taskHandle = nativeReverseGeocode(this.getHandle(), location != null ? location.getHandle() : 0L);
      return CoreTask.createCoreTaskFromHandle(taskHandle);
   }

   public CoreTask reverseGeocodeWithParameters(CorePoint location, CoreReverseGeocodeParameters parameters) {
      long taskHandle = nativeReverseGeocodeWithParameters(this.getHandle(), location != null ? location.getHandle() : 0L, parameters != null ? parameters.getHandle() : 0L);
      return CoreTask.createCoreTaskFromHandle(taskHandle);
   }

   /**
    * Any earlier registration is removed first, so at most one done-loading callback is registered
    * natively. Passing null only unregisters. Registration passes mHandle, which is 0 after
    * dispose.
    */
   public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
      this.disposeDoneLoadingCallback();
      if (listener != null) {
         this.mDoneLoadingCallbackListener = new WeakReference<>(listener);
         this.mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(this.mHandle, this);
      }

   }

   /**
    * Same replace-then-register sequence as setDoneLoadingCallback, for load-status changes.
    */
   public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
      this.disposeLoadStatusChangedCallback();
      if (listener != null) {
         this.mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
         this.mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(this.mHandle, this);
      }

   }

   /**
    * Same replace-then-register sequence as setDoneLoadingCallback, for request-required events.
    */
   public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
      this.disposeRequestRequiredCallback();
      if (listener != null) {
         this.mRequestRequiredCallbackListener = new WeakReference<>(listener);
         this.mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(this.mHandle, this);
      }

   }

   public CoreTask suggest(String searchText) {
      long taskHandle = nativeSuggest(this.getHandle(), searchText);
      return CoreTask.createCoreTaskFromHandle(taskHandle);
   }

   public CoreTask suggestWithParameters(String searchText, CoreSuggestParameters parameters) {
      // A null parameters object is sent as handle 0.
      long taskHandle = nativeSuggestWithParameters(this.getHandle(), searchText, parameters != null ? parameters.getHandle() : 0L);
      return CoreTask.createCoreTaskFromHandle(taskHandle);
   }

   /**
    * Backs up dispose for wrappers that were never disposed explicitly. Exceptions are printed
    * rather than thrown, so super.finalize still runs.
    */
   protected void finalize() throws Throwable {
      try {
         this.disposeInner();
      } catch (Exception e) {
         System.err.println("Error - exception thrown in finalizer of CoreLocatorTask.\n" + e.getMessage());
         e.printStackTrace();
      } finally {
         super.finalize();
      }

   }

   protected void setHandle(long handle) {
      this.mHandle = handle;
   }

   public void dispose() {
      this.disposeInner();
   }

   /**
    * Callbacks are removed before nativeDestroy because each removal passes mHandle, which still
    * names the live object at that point. The handle is then zeroed, so later calls pass 0 instead
    * of a destroyed pointer.
    */
   private void disposeInner() {
      if (this.mDisposed.compareAndSet(false, true)) {
         this.disposeCallbacks();
         if (this.getHandle() != 0L) {
            nativeDestroy(this.getHandle());
         }

         this.setHandle(0L);
      }
   }

   private void disposeCallbacks() {
      this.disposeDoneLoadingCallback();
      this.disposeLoadStatusChangedCallback();
      this.disposeRequestRequiredCallback();
   }

   /**
    * The zero check means repeated calls, or calls with nothing registered, do nothing. Clearing
    * the listener reference stops onDoneLoading from forwarding any further events.
    */
   private void disposeDoneLoadingCallback() {
      if (this.mDoneLoadingCallbackHandle != 0L) {
         nativeDestroyLocatorTaskDoneLoadingCallback(this.mHandle, this.mDoneLoadingCallbackHandle);
         this.mDoneLoadingCallbackHandle = 0L;
         this.mDoneLoadingCallbackListener = null;
      }

   }

   private void disposeLoadStatusChangedCallback() {
      if (this.mLoadStatusChangedCallbackHandle != 0L) {
         nativeDestroyLocatorTaskLoadStatusChangedCallback(this.mHandle, this.mLoadStatusChangedCallbackHandle);
         this.mLoadStatusChangedCallbackHandle = 0L;
         this.mLoadStatusChangedCallbackListener = null;
      }

   }

   private void disposeRequestRequiredCallback() {
      if (this.mRequestRequiredCallbackHandle != 0L) {
         nativeDestroyLocatorTaskRequestRequiredCallback(this.mHandle, this.mRequestRequiredCallbackHandle);
         this.mRequestRequiredCallbackHandle = 0L;
         this.mRequestRequiredCallbackListener = null;
      }

   }

   /**
    * Static JNI entry points. Object arguments travel as native handles, with 0 for null. Results
    * come back as handles, ints, or UTF-8 byte arrays.
    */
   private static native void nativeCancelLoad(long handle);

   private static native long nativeCreateWithURI(String uri);

   protected static native void nativeDestroy(long handle);

   private static native long nativeGeocode(long handle, String address);

   private static native long nativeGeocodeWithParameters(long handle, String address, long parameters);

   private static native long nativeGeocodeWithSearchValues(long handle, long searchValues);

   private static native long nativeGeocodeWithSearchValuesAndParameters(long handle, long searchValues, long parameters);

   private static native long nativeGeocodeWithSuggestResult(long handle, long suggestResult);

   private static native long nativeGeocodeWithSuggestResultAndParameters(long handle, long suggestResult, long parameters);

   private static native byte[] nativeGetAPIKey(long handle);

   private static native long nativeGetLoadError(long handle);

   private static native int nativeGetLoadStatus(long handle);

   private static native long nativeGetLocatorInfo(long handle);

   private static native byte[] nativeGetURI(long handle);

   private static native void nativeLoad(long handle);

   private static native void nativeRetryLoad(long handle);

   private static native long nativeReverseGeocode(long handle, long location);

   private static native long nativeReverseGeocodeWithParameters(long handle, long location, long parameters);

   private static native void nativeSetAPIKey(long handle, String apiKey);

   /**
    * callbackTarget is this wrapper, whose on... methods receive the events. The returned handle
    * identifies the registration for the matching destroy call.
    */
   private static native long nativeSetDoneLoadingCallback(long handle, Object callbackTarget);

   private static native void nativeDestroyLocatorTaskDoneLoadingCallback(long handle, long callbackHandle);

   private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackTarget);

   private static native void nativeDestroyLocatorTaskLoadStatusChangedCallback(long handle, long callbackHandle);

   private static native long nativeSetRequestRequiredCallback(long handle, Object callbackTarget);

   private static native void nativeDestroyLocatorTaskRequestRequiredCallback(long handle, long callbackHandle);

   private static native long nativeSuggest(long handle, String searchText);

   private static native long nativeSuggestWithParameters(long handle, String searchText, long parameters);
}
