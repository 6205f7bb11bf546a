// Stand-in for the host IDE platform's notification kind.
package com.intellij.notification;

public enum NotificationType { ERROR, WARNING, INFORMATION }
