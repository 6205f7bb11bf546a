// Stand-in for the host IDE platform's modes in which a tool window reaches a remote client.
package com.intellij.ui.viewModel.extraction;

public enum ToolWindowExtractorMode {
  MIRROR, PER_CLIENT, PROJECTOR_INSTANCING, PROJECTOR_STEALING, FALLBACK, DISABLE, UNSUPPORTED;

  public boolean isUnsupported() {
    return this == UNSUPPORTED;
  }
}
