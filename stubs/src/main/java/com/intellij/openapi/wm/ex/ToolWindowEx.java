// Stand-in for the host IDE platform's tool window with its frame (the decorator around its content).
package com.intellij.openapi.wm.ex;

import com.intellij.openapi.wm.ToolWindow;
import com.intellij.toolWindow.InternalDecoratorImpl;

public interface ToolWindowEx extends ToolWindow {
  InternalDecoratorImpl getDecorator();
}
