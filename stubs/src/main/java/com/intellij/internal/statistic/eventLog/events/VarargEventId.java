// Stand-in for the host IDE platform's usage-statistics event id: logging records nothing here.
package com.intellij.internal.statistic.eventLog.events;

import java.util.List;

public class VarargEventId {
  public void log(List<?> data) {
  }
}
