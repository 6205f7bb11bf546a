// Stand-in for the host IDE platform's kind of the place an action is shown in.
package com.intellij.openapi.actionSystem;

public enum ActionUiKind { NONE, TOOLBAR }
