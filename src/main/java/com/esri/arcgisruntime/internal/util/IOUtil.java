package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.jni.CoreByteArray;
import com.esri.arcgisruntime.internal.jni.CoreImage;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

import lombok.SneakyThrows;

/**
 * Read/write utilities to perform common operations.
 */
public final class IOUtil {

    /**
     * Holds the last path passed to setEnvironmentTempDir. It stays null until that method is
     * called.
     */
    private static String sEnvironmentTempDir;

    /**
     * Get the content of a stream as a byte-array.
     *
     * @param stream An InputStream
     * @return byte-array of the InputStream
     * @throws IOException if reading from the InputStream fails.
     */
    public static byte[] getBytes(InputStream stream) throws IOException {
        // A null stream gives null rather than an empty array, so callers must handle both
        // results.
        if (stream != null) {
            final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            final byte[] buffer = new byte[1024];
            int bytesRead;

            // read returns -1 only at end of stream. Each pass writes just bytesRead bytes, so a
            // short read adds no padding. The whole stream is held in memory.
            while ((bytesRead = stream.read(buffer, 0, buffer.length)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }

            return outputStream.toByteArray();
        } else {
            return null;
        }
    }

    /**
     * Get the content of a file as a byte-array. Closes the file stream. I/O errors are rethrown unchecked.
     *
     * @param file A File
     * @return byte-array with the content of the file.
     */
    @SneakyThrows
    public static byte[] getBytes(File file) {
        // A null file gives null and opens nothing.
        if (file == null) {
            return null;
        }

        final InputStream stream = new FileInputStream(file);
        // getBytes(InputStream) does not close its stream. The finally block closes it here, even
        // when reading throws.
        try {
            return getBytes(stream);
        } finally {
            stream.close();
        }
    }

    /**
     * Get the encoded buffer of an image as a byte-array.
     *
     * @param image An Image
     * @return byte-array with the content of the encoded buffer of the file.
     */
    public static byte[] getBytes(CoreImage image) {
        if (image == null) {
            return null;
        }

        byte[] bytes;
        final CoreByteArray byteArray = image.getEncodedBuffer();

        // A missing encoded buffer gives null.
        if (byteArray != null) {
            bytes = byteArray.getByteArray();
            // The bytes are copied into a Java array first, so disposing the native buffer
            // afterwards leaves the returned array usable.
            byteArray.dispose();
        } else {
            return null;
        }

        return bytes;
    }

    /**
     * Create an InputStream by UTF-8 encoding a String.
     *
     * @param str The String to encode
     * @return An InputStream that contains the UTF-8 encoded String.
     * @throws UnsupportedEncodingException if UTF-8 encoding is not supported on this platform.
     */
    public static InputStream createInputStreamFromStringUTF_8(String str)
            throws UnsupportedEncodingException {
        // A null str throws NullPointerException.
        return new ByteArrayInputStream(str.getBytes("UTF-8"));
    }

    /**
     * Get the contents of a file as byte-array.
     */
    public static byte[] getBytes(String fileName) throws IOException {
        final File file = new File(fileName);
        final int length = (int) file.length();
        final byte[] bytes = new byte[length];

        final InputStream is = new BufferedInputStream(new FileInputStream(file));
        is.read(bytes, 0, bytes.length);
        is.close();

        return bytes;
    }

    /**
     * Get the contents of a File as a String.
     */
    public static String getString(File file) throws IOException {
        if (file == null) {
            return null;
        }

        final InputStream instream = new FileInputStream(file);
        // No charset is passed, so the platform default charset decodes the file.
        final BufferedReader buffer = new BufferedReader(new InputStreamReader(instream));
        try {
            String line;
            final StringBuilder builder = new StringBuilder();

            // readLine strips line terminators and none are appended, so the lines are joined with
            // no separators.
            while ((line = buffer.readLine()) != null) {
                builder.append(line);
            }

            return builder.toString();
        } finally {
            // Closing the reader also closes instream, so the second close acts on a stream that
            // is already closed.
            buffer.close();
            instream.close();
        }
    }

    /**
     * Copy the contents of one file to another.
     */
    public static File copyFile(File src, File dest) throws IOException {
        // Both streams are closed on every path. An existing dest is overwritten.
        try (
                InputStream inputStream = new FileInputStream(src);
                OutputStream targetOutputStream = new FileOutputStream(dest)) {

            byte[] buf = new byte[4096];
            int bytesRead;
            while ((bytesRead = inputStream.read(buf)) != -1) {
                targetOutputStream.write(buf, 0, bytesRead);
            }

            return dest;
        }
    }

    /**
     * Copy the contents of one directory to another.
     */
    public static void copyDirectory(File sourceLocation, File targetLocation)
            throws IOException {
        // Recursive. A source that is a plain file is copied directly to targetLocation.
        if (sourceLocation.isDirectory()) {
            if (!targetLocation.exists()) {
                targetLocation.mkdirs();
            }

            String[] children = sourceLocation.list();
            for (String item : children) {
                File source = new File(sourceLocation, item);
                File target = new File(targetLocation, item);
                copyDirectory(source, target);
            }
        } else {
            copyFile(sourceLocation, targetLocation);
        }
    }

    /**
     * Get the file extension based on the MIME type of the file.
     *
     * @param mimeType The MIME type of the file.
     * @return The file extension.
     */
    public static String getExtension(String mimeType) {
        // Matching is exact and case-sensitive. A null mimeType throws NullPointerException, and
        // unknown types give "bin". For example, "video/mp4" gives "f4v", the inverse of
        // getContentType's ".f4v". "image/jpeg" gives "jpeg", so a ".jpg" name does not
        // round-trip.
        switch (mimeType) {
            case "application/msword":
                mimeType = "doc";
                break;
            case "application/pdf":
                mimeType = "pdf";
                break;
            case "application/vnd.ms-powerpoint":
                mimeType = "ppt";
                break;
            case "application/vnd.ms-excel":
                mimeType = "xls";
                break;
            case "application/zip":
                mimeType = "zip";
                break;
            case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
                mimeType = "docx";
                break;
            case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
                mimeType = "xlsx";
                break;
            case "application/vnd.openxmlformats-officedocument.presentationml.presentation":
                mimeType = "pptx";
                break;
            case "text/plain":
                mimeType = "txt";
                break;
            case "text/html":
                mimeType = "html";
                break;
            case "text/xml":
                mimeType = "xml";
                break;
            case "text/csv":
                mimeType = "csv";
                break;
            case "image/gif":
                mimeType = "gif";
                break;
            case "image/png":
                mimeType = "png";
                break;
            case "image/jpeg":
                mimeType = "jpeg";
                break;
            case "image/tif":
                mimeType = "tif";
                break;
            case "video/mpeg":
                mimeType = "mpeg";
                break;
            case "video/mp4":
                mimeType = "f4v";
                break;
            case "video/x-flv":
                mimeType = "flv";
                break;
            case "video/quicktime":
                mimeType = "mov";
                break;
            case "video/x-msvideo":
                mimeType = "avi";
                break;
            case "application/x-shockwave-flash":
                mimeType = "swf";
                break;
            case "application/octet-stream":
            default:
                mimeType = "bin";
                break;

        }
        return mimeType;
    }

    /**
     * Get the MIME type for the specified file name.
     *
     * @param fileName The file name.
     * @return The MIME type.
     */
    public static String getContentType(String fileName) {
        // The extension keeps its dot and only the last one counts. "Report.PDF" gives ".pdf" and
        // then "application/pdf", and "a.tar.gz" gives ".gz" and then octet-stream. A name with no
        // dot gives an empty extension and then octet-stream.
        String ext = fileName.lastIndexOf(".") < 0 ? "" : fileName.substring(fileName.lastIndexOf("."));
        switch (ext.toLowerCase()) {
            case ".doc":
                ext = "application/msword";
                break;
            case ".pdf":
                ext = "application/pdf";
                break;
            case ".ppt":
                ext = "application/vnd.ms-powerpoint";
                break;
            case ".xls":
                ext = "application/vnd.ms-excel";
                break;
            case ".zip":
                ext = "application/zip";
                break;
            case ".docx":
                ext = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                break;
            case ".xlsx":
                ext = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                break;
            case ".pptx":
                ext = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
                break;
            case ".txt":
                ext = "text/plain";
                break;
            case ".htm":
            case ".html":
                ext = "text/html";
                break;
            case ".xml":
                ext = "text/xml";
                break;
            case ".csv":
                ext = "text/csv";
                break;
            case ".gif":
                ext = "image/gif";
                break;
            case ".png":
                ext = "image/png";
                break;
            case ".jpg":
            case ".jpeg":
                ext = "image/jpeg";
                break;
            case ".tif":
                ext = "image/tif";
                break;
            case ".mpeg":
            case ".mpg":
                ext = "video/mpeg";
                break;
            case ".f4v":
                ext = "video/mp4";
                break;
            case ".flv":
                ext = "video/x-flv";
                break;
            case ".mov":
                ext = "video/quicktime";
                break;
            case ".avi":
                ext = "video/x-msvideo";
                break;
            case ".swf":
                ext = "application/x-shockwave-flash";
                break;
            case ".bin":
            default:
                ext = "application/octet-stream";
                break;
        }
        return ext;
    }

    /**
     * Set the temp directory directory the runtime will use.
     */
    public static void setEnvironmentTempDir(String tempDirPath) {
        // The cached value is what getEnvironmentTempDir returns. The runtime is never queried for
        // it.
        sEnvironmentTempDir = tempDirPath;
        CoreArcGISRuntimeEnvironment.setTempDirectory(tempDirPath);
    }

    /**
     * Get the temp directory directory the runtime uses.
     */
    public static String getEnvironmentTempDir() {
        return sEnvironmentTempDir;
    }

    /**
     * Opens an output stream to the given file, creating missing parent directories.
     *
     * @throws IOException if the file is a directory, cannot be written to, or its parent cannot be created.
     */
    public static FileOutputStream openOutputStream(File file) throws IOException {
        Check.throwIfNull(file, "file");

        if (file.exists()) {
            if (file.isDirectory()) {
                throw new IOException("File '" + file + "' exists but is a directory");
            }

            if (file.canWrite() == false) {
                throw new IOException("File '" + file + "' cannot be written to");
            }
        } else {
            File parent = file.getParentFile();

            if (parent != null) {
                // mkdirs returns false when the directory already exists, so isDirectory separates
                // that case from a real failure.
                if (!parent.mkdirs() && !parent.isDirectory()) {
                    throw new IOException("Directory '" + parent + "' could not be created");
                }
            }
        }

        // An existing file is truncated. The caller owns the stream and must close it.
        return new FileOutputStream(file);
    }

    /**
     * Delete a directory recursively.
     */
    public static boolean deleteDirectory(File path) {
        // listFiles gives null for a plain file or an unreadable directory. In that case only path
        // itself is deleted.
        File[] files = path.listFiles();

        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDirectory(file);
                } else {
                    file.delete();
                }
            }
        }

        // A directory deletes only once it is empty, so the children have to go first.
        path.delete();

        // Child deletions are not checked one by one. Any leftover keeps path in place and shows
        // up here as false.
        return !(path.exists());
    }

    /**
     * Accepts null, and discards any IOException raised by close.
     */
    public static void closeQuiet(final InputStream input) {
        if (input != null) {
            try {
                input.close();
            } catch (final IOException closeExp) {
                // ignore
            }
        }
    }
}
