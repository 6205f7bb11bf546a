package com.intellij.ide.remote.proxy;

import com.intellij.ide.consent.ui.ClientChannel;
import com.intellij.ide.errorreport.ClientHandle;
import com.intellij.ide.remote.ClientInfo;
import com.intellij.ide.remote.SessionContext;

/** A survey's presenter: the shared model of the host, with the session, client and channel it serves. */
public abstract class BaseSurveyPresenter extends ModelProxy {
  protected BaseSurveyPresenter(SessionContext context, ClientInfo clientInfo, ClientSession clientSession, long key,
                                ClientChannel channel, ClientHandle host) {
    // Only host and key reach the superclass. The other arguments are not stored here.
    super(host, key);
  }
}
