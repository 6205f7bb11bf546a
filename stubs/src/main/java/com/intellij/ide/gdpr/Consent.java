// Stand-in for the host IDE platform's consent: a consent the user is asked for, by id.
package com.intellij.ide.gdpr;

public record Consent(String id) {
}
