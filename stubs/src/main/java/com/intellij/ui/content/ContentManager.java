// Stand-in for the host IDE platform's content of a tool window (only whether it exists is asked).
package com.intellij.ui.content;

public interface ContentManager {
}
