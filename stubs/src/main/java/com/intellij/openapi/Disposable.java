// Stand-in for the host IDE platform's disposable.
package com.intellij.openapi;

public interface Disposable {
  void dispose();
}
