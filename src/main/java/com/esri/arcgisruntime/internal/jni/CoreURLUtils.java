package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;

/**
* Utility class to normalize URLs and to compute service root URLs.
*/
public class CoreURLUtils {
	
	static {
		// Runs before any native method of this class can be called, so the native library is
		// loaded and initialized first.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Converts a non https url to the corresponding https url if possible. If the url is already an https url, it is returned as is.
	 * 
	 * @param uri the url to convert
	 *
	 * @return The https version of the url.
	 */
	public static String convertToHTTPS(String uri) {
		String _retVal = null;
		byte[] _retValBytes;
		// A null array from native code yields null rather than an empty string; only a non-null
		// result is decoded.
		if ((_retValBytes = nativeConvertToHTTPS(uri)) != null) {
			try {
				// Native code returns UTF-8 bytes rather than a Java string, so decoding here
				// keeps non-ASCII characters intact.
				_retVal = new String(_retValBytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				// UTF-8 is required of every Java platform, so this branch is not expected to run;
				// it is wrapped in a runtime exception so callers need no checked exception.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return _retVal;
	}

	/**
	 * Returns the URL path up to, but excluding the service name.
	 * Example: http://HOST/arcgis/rest/services/Bodensee/MapServer/0
	 * returns http://HOST/arcgis/rest/services
	 *
	 * @param url the URL to parse
	 *
	 * @return The server context portion of the url.
	 */
	public static String getServerContext(String url) {
		String _retVal = null;
		byte[] _retValBytes;
		// Null from native code passes through as null, so callers must check the result before
		// using it.
		if ((_retValBytes = nativeGetServerContext(url)) != null) {
			try {
				_retVal = new String(_retValBytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return _retVal;
	}

	/**
	 * Returns the ?f=json URL from the URL. Strips off query parameters and appends ?f=json.
	 * Example: http://HOST/arcgis/rest/services/Bodensee/MapServer/0
	 * returns http://HOST/arcgis/rest/services/Bodensee/MapServer?f=json
	 *
	 * @param url the URL to parse
	 *
	 * @return The extracted informational url.
	 */
	public static String getServerInfoURL(String url) {
		String _retVal = null;
		byte[] _retValBytes;
		// Same decoding rule as the other string-returning methods: null stays null, bytes are
		// read as UTF-8.
		if ((_retValBytes = nativeGetServerInfoURL(url)) != null) {
			try {
				_retVal = new String(_retValBytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return _retVal;
	}

	/**
	 * Tests whether a url is an http url
	 * 
	 * This does not test for an https url.
	 * 
	 * e.g. for "http://www.esri.com", this method will return <code>true</code>.
	 *      for "https://www.esri.com", this method will return <code>false</code>.
	 *
	 * @param uri the url to test
	 *
	 * @return <code>true</code> if <code>uri</code> represents an normalized http URL.
	 */
	public static boolean isHTTP(String uri) {
		// The result comes straight from native code with no Java-side handling of a null
		// argument.
		return nativeIsHTTP(uri);
	}

	/**
	 * Tests whether a url is an https url
	 * 
	 * This does not test for an http url.
	 * The test is performed without modifying the input <code>uri</code>
	 * 
	 * e.g. for "https://www.esri.com", this method will return <code>true</code>.
	 *      for "http://www.esri.com", this method will return <code>false</code>.
	 *
	 * @param uri the url to test
	 *
	 * @return <code>true</code> if <code>uri</code> represents an normalized https URL.
	 */
	public static boolean isHTTPS(String uri) {
		return nativeIsHTTPS(uri);
	}

	/**
	 * Normalize a URL.
	 *
	 * 1. URL path should start with /
	 * 2. URL path should no contain multiple / chars
	 * 3. URL path should not end with /
	 * 4. http://www.test.com:80 should be appended with /
	 * 5. http://www.test.com:80/ will remove the :80
	 *
	 * e.g.
	 * "http://www.esri.com" -&gt; "http://www.esri.com/"
	 * "http://www.esri.com/test/test2" -&gt; "http://www.esri.com/test/test2"
	 * "http://www.esri.com/test///test2" -&gt; "http://www.esri.com/test/test2"
	 * "http://www.esri.com:80" -&gt; "http://www.esri.com/"
	 * "http://www.esri.com/test?test=test/test" -&gt; "http://www.esri.com/test"
	 *
	 * @param uri the url to normalize
	 *
	 * @return The normalized version of the url.
	 */
	public static String normalize(String uri) {
		String _retVal = null;
		byte[] _retValBytes;
		// Null from native code is returned as null; an empty array decodes to an empty string,
		// which is a different result.
		if ((_retValBytes = nativeNormalize(uri)) != null) {
			try {
				_retVal = new String(_retValBytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return _retVal;
	}

	//
	//Native methods
	//
	private static native byte[] nativeConvertToHTTPS(String uri);
	private static native byte[] nativeGetServerContext(String url);
	private static native byte[] nativeGetServerInfoURL(String url);
	private static native boolean nativeIsHTTP(String uri);
	private static native boolean nativeIsHTTPS(String uri);
	private static native byte[] nativeNormalize(String uri);
}
