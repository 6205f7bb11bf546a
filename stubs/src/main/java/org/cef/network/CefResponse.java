// Stand-in for the host IDE's build of the browser engine (see org.cef.browser): the response to a page's resource
// request: its status, error, MIME type and headers.
package org.cef.network;

import java.util.LinkedHashMap;
import java.util.Map;
import org.cef.handler.CefLoadHandler;

public class CefResponse {
  private final Map<String, String> headers = new LinkedHashMap<>();
  private int status;
  private String statusText;
  private String mimeType;
  private CefLoadHandler.ErrorCode error = CefLoadHandler.ErrorCode.ERR_NONE;

  public int getStatus() { return status; }
  public void setStatus(int status) { this.status = status; }
  public void setStatusText(String statusText) { this.statusText = statusText; }
  public String getMimeType() { return mimeType; }
  public void setMimeType(String mimeType) { this.mimeType = mimeType; }
  public void setError(CefLoadHandler.ErrorCode error) { this.error = error; }

  public void setHeaderByName(String name, String value, boolean overwrite) {
    if (overwrite || !headers.containsKey(name)) headers.put(name, value);
  }

  public void setHeaderMap(Map<String, String> headerMap) {
    headers.clear();
    headers.putAll(headerMap);
  }
}
