// Stand-in for the host IDE platform's consent options: the consents the user is asked for (the
// stand-in host defines none) and whether any of them still needs a confirmation.
package com.intellij.ide.gdpr;

import com.intellij.openapi.util.Pair;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

public class ConsentOptions {
  private static final ConsentOptions instance = new ConsentOptions();

  private final List<Consent> consents = new CopyOnWriteArrayList<>();

  public static ConsentOptions getInstance() {
    return instance;
  }

  public static Predicate<Consent> condEAPFeedbackConsent() {
    return consent -> "eap".equals(consent.id());
  }

  public Pair<List<Consent>, Boolean> getConsents(Predicate<Consent> filter) {
    List<Consent> matching = consents.stream().filter(filter).toList();
    return new Pair<>(matching, !matching.isEmpty());
  }
}
