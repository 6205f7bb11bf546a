package com.jetbrains.codeWithMe.identity

/** Who a client that signed in on the web is: the user's name and, where the sign-in gave one, the user's subject id. */
class WebConnectionIdentity(val userName: String, private val userSubject: String?) {
  /**
   * Null when the sign-in gave no subject.
   */
  fun getUserSubject(): String? = userSubject
}
