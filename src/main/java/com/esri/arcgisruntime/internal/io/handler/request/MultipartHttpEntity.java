/*
 * Builds a multipart/form-data request body from name-value parameters plus file parts added with
 * addFilePart. writeTo emits every parameter section first and then every file section, each
 * opened by the fixed boundary line, and ends with the closing boundary, so file parts must be
 * added before writeTo runs. The body can only be written to a stream: getContent throws, and the
 * length is reported as unknown.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.hc.core5.function.Supplier;
import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.Header;
import org.apache.hc.core5.http.HttpEntity;

public final class MultipartHttpEntity implements HttpEntity {
  private static final String BOUNDARY = "boundary_AaB03x";
  private static final byte[] DASHDASH = "--".getBytes();
  private static final byte[] CRLF = "\r\n".getBytes();

  private static final String PARAM_HDR_LINE = "Content-Disposition: form-data; name=\"%s\"\r\n";
  private static final String FILE_HDR_LINE = "Content-Disposition: form-data; "
      + "name=\"%s\"; filename=\"%s\"\r\n";
  private static final String CONTENT_TYPE_LINE = "Content-Type: %s\r\n";

  private final List<NameValuePair> mParams;
  private final List<FilePart> mFileParts = new ArrayList<>();

  public MultipartHttpEntity(List<NameValuePair> params) {
    mParams = params;
  }

  /**
   * Repeatable because the parameters and file bytes stay in memory, so writeTo can produce the
   * same body again.
   */
  public boolean isRepeatable() {
    return true;
  }

  public boolean isChunked() {
    return true;
  }

  public Set<String> getTrailerNames() {
    return null;
  }

  /**
   * In HttpCore, -1 means the length is unknown, which matches isChunked returning true; the size
   * is never computed before writing.
   */
  public long getContentLength() {
    return -1;
  }

  public String getContentType() {
    return "multipart/form-data; boundary=" + BOUNDARY;
  }

  public String getContentEncoding() {
    return null;
  }

  public InputStream getContent() {
    throw new UnsupportedOperationException("This entity cannot be represented as an InputStream");
  }

  /**
   * Each parameter is written as a boundary line, a Content-Disposition header, a blank line, the
   * value and a CRLF, so f=json becomes "--boundary_AaB03x", then "Content-Disposition: form-data;
   * name="f"", then an empty line, then "json". The stream is closed at the end, so nothing more
   * can be appended to it.
   */
  public void writeTo(OutputStream out) {
    try {
      for (NameValuePair parameter : mParams) {
        writeBoundary(out);
        out.write(String.format(PARAM_HDR_LINE, parameter.getName()).getBytes());
        out.write(CRLF);
        out.write(parameter.getValue().getBytes());
        out.write(CRLF);
      }

      for (FilePart part : mFileParts) {
        writeBoundary(out);
        out.write(String.format(FILE_HDR_LINE, part.getName(), part.getFilename()).getBytes());
        // A null content type omits the Content-Type line, leaving only the disposition header
        // before the blank line.
        if (part.getContentType() != null) {
          out.write(String.format(CONTENT_TYPE_LINE, part.getContentType()).getBytes());
        }
        out.write(CRLF);
        out.write(part.getData());
        out.write(CRLF);
      }
      writeFinalBoundary(out);
      out.flush();
      out.close();
    } catch (IOException ex) {
      // The throw keyword lets the compiler see that this branch ends, and the IOException reaches
      // the caller unchanged even though writeTo declares no checked exception.
      throw sneakyThrow(ex);
    }
  }

  private void writeBoundary(OutputStream out) throws IOException {
    // We write out "--boundarystring".
    out.write(DASHDASH);
    out.write(BOUNDARY.getBytes());
    out.write(CRLF);
  }

  private void writeFinalBoundary(OutputStream out) throws IOException {
    // This is just a boundary with -- appended at the end.
    out.write(DASHDASH);
    out.write(BOUNDARY.getBytes());
    out.write(DASHDASH);
    out.write(CRLF);
  }

  public boolean isStreaming() {
    return false;
  }

  public Supplier<List<? extends Header>> getTrailers() {
    return null;
  }

  public void close() {
    // no implementation required
  }

  public void addFilePart(String name, String contentType, String filename, byte[] data) {
    mFileParts.add(new FilePart(name, contentType, filename, data));
  }

  // rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
