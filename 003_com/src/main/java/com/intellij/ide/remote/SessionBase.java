package com.intellij.ide.remote;

public class SessionBase {
  public SessionBase(com.intellij.ide.remote.FeedbackSubmitter feedbackSubmitter, String text, com.intellij.ide.remote.ClientInfo clientInfo, com.intellij.ide.errorreport.ProjectState projectState, com.intellij.ide.remote.SessionContext sessionContext, com.intellij.ide.session.EntryDescriptor entryDescriptor, long key, Object value) {
  }
}
