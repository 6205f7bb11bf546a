package com.jetbrains.codeWithMe.session

/** The context of a collaboration session, which the TURN connect is handed and reads nothing of. */
class SessionContext
