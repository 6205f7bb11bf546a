package com.intellij.ide.settings.panels;

public class LicenseList extends javax.swing.JList<com.intellij.ide.remote.ClientInfo> {
  public LicenseList(javax.swing.DefaultListModel defaultListModel, com.intellij.ide.remote.proxy.ClientSession session, long listKey) {
  }
  public static Object setExpandableItemsEnabled(boolean flag) { return null; }

  public LicenseList(javax.swing.DefaultListModel defaultListModel, com.intellij.ide.errorreport.ClientSession session, long listKey) {
  }
}
