package com.intellij.ide.remote;

public class BuildInfoWrapper {
  public BuildInfoWrapper(Object converted, long holderKey) {
  }
  public BuildInfoWrapper(String remoteInfo, long holderKey) {
  }
}
