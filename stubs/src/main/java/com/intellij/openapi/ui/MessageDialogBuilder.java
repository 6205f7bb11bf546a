// Stand-in for the host IDE platform's message dialog builder: a yes/no question, asked through the
// message dialogs (a dialog closed answers no).
package com.intellij.openapi.ui;

import com.intellij.openapi.ui.messages.MessagesService;
import java.awt.Component;

public class MessageDialogBuilder {
  public static YesNo yesNo(String title, String message) {
    return new YesNo(title, message);
  }

  public static final class YesNo {
    private final String title;
    private final String message;
    private String yesText = "Yes";
    private String noText = "No";

    private YesNo(String title, String message) {
      this.title = title;
      this.message = message;
    }

    public YesNo yesText(String yesText) {
      this.yesText = yesText;
      return this;
    }

    public YesNo noText(String noText) {
      this.noText = noText;
      return this;
    }

    public boolean ask(Component parent) {
      // The parent is ignored here; the platform shows the dialog over it.
      return MessagesService.getInstance().showMessageDialog(null, message, title, new String[]{yesText, noText}, null, null) == 0;
    }
  }
}
