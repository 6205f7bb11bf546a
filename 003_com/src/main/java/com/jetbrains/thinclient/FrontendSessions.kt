package com.jetbrains.thinclient

import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.rdclient.client.FrontendAppSession
import com.jetbrains.rdclient.client.getFrontendSessionOrNull

/** The frontend's session with the backend, or null while it has none. */
fun getFrontendAppSessionOrNull(): FrontendAppSession? = getFrontendSessionOrNull(ApplicationManager.getApplication())
