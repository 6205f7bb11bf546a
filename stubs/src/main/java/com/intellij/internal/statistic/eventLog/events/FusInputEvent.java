// Stand-in for the host IDE platform's usage-statistics input event: the input event and its place.
package com.intellij.internal.statistic.eventLog.events;

import java.awt.AWTEvent;

public record FusInputEvent(AWTEvent inputEvent, String place) {
  public static FusInputEvent from(AWTEvent event) {
    return event == null ? null : new FusInputEvent(event, null);
  }
}
