package com.esri.arcgisruntime.internal.util;

import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.codec.binary.Base64;

/**
 * Utility class with convenience methods for working with Strings
 * 
 */
public class StringUtil
{

  public static final String NOT_IMPLEMENTED = "Not implemented";

  // Exception message strings

  public static final String NULL_LISTENER_EXCEPTION_MSG = "listener must not be null";
  /**
   * The %s placeholders in these messages take the parameter name, as in
   * String.format(PARAMETER_NULL_EXCEPTION_MSG, "str").
   */
  public static final String PARAMETER_NULL_EXCEPTION_MSG = "Parameter %s must not be null";
  public static final String PARAMETER_EMPTY_EXCEPTION_MSG = "Parameter %s must not be empty";
  public static final String PARAMETER_NULL_OR_EMPTY_EXCEPTION_MSG = "Parameter %s must not be null or empty";
  public static final String PARAMETER_OUT_OF_BOUNDS_MSG = "Parameter %s is out of bounds";
  public static final String PARAMETER_OUT_OF_RANGE_EXCEPTION_MSG = "Parameter %s is out of range";
  public static final String PARAMETER_NEGATIVE_MSG = "Parameter %s must be 0 or greater";
  public static final String PARAMETER_ZERO_OR_NEGATIVE_MSG = "Parameter %s must be greater than 0";
  /**
   * Positional %1$s and %2$s take the parameter name first and the limit second, so ("scale", 0)
   * gives "Parameter scale must not be less than 0".
   */
  public static final String PARAMETER_LESS_THAN_MIN_MSG = "Parameter %1$s must not be less than %2$s";
  public static final String PARAMETER_GREATER_THAN_MAX_MSG = "Parameter %1$s must not be greater than %2$s";
  public static final String PARAMETER_ARRAY_LENGTH_INVALID = "Parameter %1$s length must equal %2$s";
  public static final String PARAMETER_NOT_A_NUMBER_MSG = "Parameter %s must be a valid number";
  public static final String PARAMETER_NOT_COMPATIBLE_WITH_UTILITY_NETWORK_ATTRIBUTE_TYPE =
      "Parameter %1$s must be a valid network attribute data type";
  public static final String UNIDIRECTIONAL_BINDING_NOT_SUPPORTED_MSG =
      "Unidirectional binding is not supported because the API may change this value";

  public static final String READ_ONLY_ITERATOR = "Read only iterator";

  public static final String READ_ONLY_LIST = "Read only List";

  public static final String OPERATION_CANCELLED = "The operation was cancelled";
  public static final String OPERATION_TIMED_OUT = "The operation timed out";

  public static final String USER_CANCELLED_AUTH_CHALLENGE = "User cancelled authentication challenge";


  // Generic messages
  public static final String PARAMETER_NOT_INSTANCEOF_CLASS =
      "The given object %s is not an instance of the class %s";

  public static final String NUMBER_FORMAT_DIGIT = "%d";
  public static final String NUMBER_FORMAT_FLOAT = "%f";
  /**
   * Six digits after the point, in exponent form: 1234.5678 formats as 1.234568E+03.
   */
  public static final String NUMBER_FORMAT_DOUBLE_SCIENTIFIC_NOTATION = "%.6E";

  public static final String STANDARD_CHARSET_UTF_8 = "UTF-8";

  public static final String ARCGISRUNTIME_LOGGER_TAG = "ArcGISRuntime";

  public final static String ERROR_MESSAGE_CHECK_CAUSE = "Check getCause() for further error information.";

  public final static String ERROR_MESSAGE_USER_CANCELED = "User canceled.";

  public static final String NULL_AUTHENTICATION_HANDLER_MESSAGE =
      "A network authentication error occurred when accessing '%s'. A credential may be required. For more information see 'https://developers.arcgis.com/java/security-and-authentication'.";

  /**
   * check if string is null or empty
   * 
   * @param str
   *          string
   * @return true if the string is null or empty; false otherwise
   */
  public static boolean isNullOrEmpty(final String str)
  {
    // Only null and length 0 count as empty; a string of spaces is not empty.
    return str == null ? true : str.isEmpty();
  }

  public static boolean isNotNullOrEmpty(final String str)
  {
    return !isNullOrEmpty(str);
  }

  /**
   * Remove the trailing slash "/" if the given string ends with one
   * 
   * @param str
   * @return input string without trailing '/'
   * @throws java.lang.NullPointerException
   */
  public static String removeTrailingSlash(String str)
  {
    Check.throwIfNull(str, "str");
    // Removes one slash only, so "a//" becomes "a/".
    return str.endsWith("/") ? str.substring(0, str.length() - 1) : str;
  }

  /**
   * Remove the trailing slash "/" if the given string ends with one and no token information can be found after it.  
   * 
   * @param str
   * @return input string without trailing '/'
   * @throws java.lang.NullPointerException
   */

  public static String removeTrailingSlashIfNoToken(String str)
  {
    Check.throwIfNull(str, "str");
    
    // A URL ending in a /token/<value>/ segment keeps its final slash; any other trailing slash is
    // removed.
    return isUrlEndWithToken(str) ? str : removeTrailingSlash(str);

  }

  private static boolean isUrlEndWithToken(String str)
  {
    // Matches "/token/" in any letter case, then one or more letters, digits, '-', '_', '.' or
    // '+', then a '/' that must be the last character.
    String pattern = "/(?i)token(?-i)/[a-zA-Z0-9-_.+]+/$";  
    return Pattern.compile(pattern).matcher(str).find();
  }

  /**
   * Joins a collection of strings using a specified delimiter, similar to Python's "".join() method.
   *
   * @param strList
   *          The collection of input Strings to be joined
   * @param delimiter
   *          The delimiter to insert between the Strings
   * @return A String containing the input list joined together with the given delimiter inserted between
   *         each element.
   */
  public static String join(List<String> strList, String delimiter)
  {
    // The delimiter is checked first, so a null delimiter throws even for a null or empty list.
    Check.throwIfNull(delimiter, "delimiter");
    if (strList == null || strList.size() == 0)
    {
      return "";
    }
    if (strList.size() == 1)
    {
      // A single element is returned as it is, with no delimiter added.
      return strList.get(0);
    }

    StringBuilder sb = new StringBuilder();
    sb.append(strList.get(0));
    for (int i = 1; i < strList.size(); i++)
    {
      sb.append(delimiter).append(strList.get(i));
    }
    return sb.toString();
  }

  public static boolean isStartsWithHttp(String uri)
  {
    Check.throwIfNull(uri, "uri");

    String lowerUri = uri.toLowerCase();
    return lowerUri.startsWith("http");
  }

  /**
   * Compares two version strings made of dot separated integers, such as "10.2.1". Missing parts are
   * treated as 0.
   * 
   * @param versionString1 the first version
   * @param versionString2 the second version
   * @return A negative integer, zero, or a positive integer as the first version is less than, equal to, or
   *         greater than the second version
   * @throws NumberFormatException if a part of a version is not an integer
   */

  public static int compareVersions(String versionString1, String versionString2)
  {

    Check.throwIfNullOrEmpty(versionString1, "version1");
    Check.throwIfNullOrEmpty(versionString2, "version2");

    // split drops trailing empty parts, so "10.2." reads as "10.2"; an empty inner part, as in
    // "10..2", throws NumberFormatException.
    String[] revisionArray1 = versionString1.split("\\.");
    String[] revisionArray2 = versionString2.split("\\.");

    int limit = Math.max(revisionArray1.length, revisionArray2.length);
    for (int i = 0; i < limit; i++)
    {
      // A part missing from the shorter version counts as 0, so "10.2" equals "10.2.0". Parts
      // compare as numbers, so "10.10" is greater than "10.9".
      int value1 = i < revisionArray1.length ? Integer.parseInt(revisionArray1[i]) : 0;
      int value2 = i < revisionArray2.length ? Integer.parseInt(revisionArray2[i]) : 0;
      int result = Integer.valueOf(value1).compareTo(value2);
      if (result != 0)
      {
        return result;
      }
    }

    return 0;
  }

  public static String repeat(String str, int times)
  {
    Check.throwIfNull(str, "str");
    StringBuilder strBuilder = null;
    // A zero or negative count gives an empty string.
    if (times > 0)
    {
      strBuilder = new StringBuilder(str.length() * times);

      for (int time = 0; time < times; time++)
      {
        strBuilder.append(str);
      }
      return strBuilder.toString();
    }
    else
    {
      return "";
    }
  }

  /**
   * Obfuscate API key for display in the log.
   *
   * @param apiKey The API key to be obfuscated
   * @return The last 5 chars of obfuscated API key
   */
  public static String truncateApiKey(String apiKey) {

    final StringBuilder log = new StringBuilder();

    // Keys longer than five characters after trimming keep only their last five, after one '*': "
    // abcdefgh " gives "*defgh".
    if (apiKey != null && apiKey.trim().length() > 5)
    {
      log.append("*").append(apiKey.trim().substring(apiKey.trim().length() - 5, apiKey.trim().length()));
    }
    else
    {
      // key too short to obfuscate, so it is returned trimmed as it is
      log.append(apiKey != null ? apiKey.trim() : "null");
    }

    return log.toString();
  }

  /**
   * Removes leading given characters from a string
   * @param s the string used to trim
   * @param startChar the characters used to trim
   * @return a trimmed string
     */
  public static String trimStart(String s, String startChar) {
    // Each match drops one character, so a one-character prefix is removed however often it
    // repeats: "==ab" gives "ab". A null s throws NullPointerException.
    while(s.startsWith(startChar)){
      s = s.substring(1);
    }
    return s;
  }

  /**
   * Removes trailing given characters from a string
   * @param s the string used to trim
   * @param endChar the characters used to trim
   * @return a trimmed string
     */
  public static String trimEnd(String s, String endChar) {
    while(s.endsWith(endChar)){
      s = s.substring(0,s.length()-1);
    }
    return s;
  }

  /**
   * Converts a byte array to a URL safe Base 64 encoded string without padding
   * @param bytes the byte array to convert to base 64
   * @return Base 64 encoded string
     */
  public static String convertToSafeURLBase64EncodedString(byte[] bytes) {
    //encode to base 64
    String base64Str = Base64.encodeBase64URLSafeString(bytes);
    //trim leading padding
    base64Str = trimStart(base64Str, "=");
    //trim trailing padding
    base64Str = trimEnd(base64Str, "=");
    return base64Str;
  }

}
