// Stand-in for the host IDE platform's product information: the stand-in host is a release build (not an
// early-access one) of 1 January 2025, with no subscription form and no subscription tips.
package com.intellij.openapi.application.impl;

import com.intellij.openapi.application.ex.ApplicationInfoEx;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class ApplicationInfoImpl extends ApplicationInfoEx {
  private static final ApplicationInfoImpl instance = new ApplicationInfoImpl();

  public static ApplicationInfoEx getShadowInstance() {
    return instance;
  }

  @Override
  public String getVersionName() {
    return "Developer Tools Host";
  }

  @Override
  public Calendar getMajorReleaseBuildDate() {
    return new GregorianCalendar(2025, Calendar.JANUARY, 1);
  }

  @Override
  public boolean isEAP() {
    return false;
  }

  @Override
  public String getSubscriptionFormId() {
    return null;
  }

  @Override
  public boolean areSubscriptionTipsAvailable() {
    return false;
  }
}
