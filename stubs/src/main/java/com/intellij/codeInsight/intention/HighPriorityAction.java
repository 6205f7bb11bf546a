// Stand-in for the host IDE platform's intention offered before those of normal priority.
package com.intellij.codeInsight.intention;

public interface HighPriorityAction extends PriorityAction {
  @Override
  default Priority getPriority() {
    return Priority.HIGH;
  }
}
