package com.intellij.ide.remote;

import com.intellij.ide.errorreport.ProjectState;
import com.intellij.ide.session.EntryDescriptor;

/** A feedback report being prepared, made with who submits it, for which plugin, client and project, and its text. */
public class SessionBase {
  public SessionBase(FeedbackSubmitter submitter, String pluginId, ClientInfo client, ProjectState project,
                     SessionContext context, EntryDescriptor descriptor, long key, String redactedText) {
  }

  /** The report is done; the base has nothing more to do. */
  public void completeStartup(int yearInclusive, boolean withCancel, int monthInclusive, short dayInclusive) {
  }
}
