/*
 * Pairs a parsed response body with its headers; BaseRequestHandler.onResponse forwards only the
 * data.
 */
package app.network;

import java.util.Map;

public final class ResponseWrapper<TResponseDto> {
  public final TResponseDto data;
  public final Map<String, String> headers;

  public ResponseWrapper(TResponseDto data, Map<String, String> headers) {
    this.data = data;
    this.headers = headers;
  }
}
