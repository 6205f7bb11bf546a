package com.intellij.ide.remote.session;

/** A participant of a shared session. */
public record ParticipantEntry(String displayName) {
}
