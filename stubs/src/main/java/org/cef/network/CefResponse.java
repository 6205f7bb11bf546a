// Stand-in for the host IDE's build of the browser engine (see org.cef.browser): the response to a page's resource
// request: its status and MIME type (no engine reads its status text, error or headers here).
package org.cef.network;

import java.util.Map;
import org.cef.handler.CefLoadHandler;

public class CefResponse {
  private int status;
  private String mimeType;

  public int getStatus() { return status; }
  public void setStatus(int status) { this.status = status; }
  public void setStatusText(String statusText) {}
  public String getMimeType() { return mimeType; }
  public void setMimeType(String mimeType) { this.mimeType = mimeType; }
  public void setError(CefLoadHandler.ErrorCode error) {}

  /**
   * Headers are dropped in this stub; JCEF's response stores them.
   */
  public void setHeaderByName(String name, String value, boolean overwrite) {}

  public void setHeaderMap(Map<String, String> headerMap) {}
}
