package com.intellij.ide.remote;

import com.intellij.ide.errorreport.ProjectState;
import com.intellij.ide.session.EntryDescriptor;

/** A feedback report being prepared: who submits it, for which plugin, client and project, and its text. */
public class SessionBase {
  protected final FeedbackSubmitter submitter;
  protected final String pluginId;
  protected final ClientInfo client;
  protected final ProjectState project;
  protected final SessionContext context;
  protected final EntryDescriptor descriptor;
  protected final String redactedText;

  public SessionBase(FeedbackSubmitter submitter, String pluginId, ClientInfo client, ProjectState project,
                     SessionContext context, EntryDescriptor descriptor, long key, String redactedText) {
    this.submitter = submitter;
    this.pluginId = pluginId;
    this.client = client;
    this.project = project;
    this.context = context;
    this.descriptor = descriptor;
    this.redactedText = redactedText;
  }

  /** The report is done; the base has nothing more to do. */
  public void completeStartup(int yearInclusive, boolean withCancel, int monthInclusive, short dayInclusive) {
  }
}
