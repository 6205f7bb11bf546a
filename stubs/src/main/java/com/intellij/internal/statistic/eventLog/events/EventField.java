// Stand-in for the host IDE platform's usage-statistics event field (statistics collect nothing here).
package com.intellij.internal.statistic.eventLog.events;

public abstract class EventField<T> {
}
