// Stand-in for the host IDE platform's intention with a priority among the others offered.
package com.intellij.codeInsight.intention;

public interface PriorityAction extends IntentionAction {
  enum Priority { TOP, HIGH, NORMAL, LOW, BOTTOM }

  Priority getPriority();
}
