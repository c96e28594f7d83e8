/*
 * Response body that returns the media type, length and source given to its constructor, and
 * computes nothing itself. All three fields are final.
 */
package net.jalvovia;

import ul1.h_2;

public final class SizedResponse extends ResponseBody {
  public final MediaType contentType;
  public final long contentLength;
  public final h_2 source;

  public SizedResponse(MediaType mediaType, long length, h_2 bufferedSource) {
    this.contentType = mediaType;
    this.contentLength = length;
    this.source = bufferedSource;
  }

  @Override
  public final long contentLength() {
    return this.contentLength;
  }

  @Override
  public final MediaType contentType() {
    return this.contentType;
  }

  @Override
  public final h_2 source() {
    return this.source;
  }
}
