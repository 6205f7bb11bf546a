package com.intellij.ide.remote.proxy;

public abstract class BaseSurveyPresenter {
  public BaseSurveyPresenter(com.intellij.ide.remote.SessionContext sessionContext_, com.intellij.ide.remote.ClientInfo clientInfo_, com.intellij.ide.remote.proxy.ClientSession clientSession_, long key, com.intellij.ide.consent.ui.ClientChannel clientChannel_, com.intellij.ide.errorreport.ClientHandle clientHandle_) {
  }
}
