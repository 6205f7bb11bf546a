package com.intellij.ide.remote.session;

public class ParticipantEntry {
}
