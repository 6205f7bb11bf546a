/*
 * Its constructor takes a subscription title and text but stores neither of them.
 */
package com.intellij.ide.remote.proxy;

public class Checks {
  public Checks(String subscriptionTitle, String subscriptionText) {
  }
}
