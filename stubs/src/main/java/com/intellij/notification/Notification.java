// Stand-in for the host IDE platform's notification: its title, content and kind.
package com.intellij.notification;

public class Notification {
  private final String title;
  private final NotificationType type;

  public Notification(String title, NotificationType type) {
    this.title = title;
    this.type = type;
  }

  public String getTitle() {
    return title;
  }

  public NotificationType getType() {
    return type;
  }

  private String content = "";

  /**
   * This stub drops groupId, unlike the platform's Notification, which keeps it for getGroupId.
   */
  public Notification(String groupId, String title, String content, NotificationType type) {
    this(title, type);
    this.content = content;
  }

  public String getContent() {
    return content;
  }
}
