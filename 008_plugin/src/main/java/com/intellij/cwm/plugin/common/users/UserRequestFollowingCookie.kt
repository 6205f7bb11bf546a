package com.intellij.cwm.plugin.common.users

/**
 * Marks the follow requests that the current client sends itself: a side that also hears its own requests on the model
 * lets those pass ([isLocalChange]).
 */
object UserRequestFollowingCookie {
  /**
   * Per thread, so a request sent on another thread never counts as local.
   */
  private val local = ThreadLocal.withInitial { false }

  fun isLocalChange(): Boolean = local.get()

  fun using(action: () -> Unit) {
    // Restores the outer value afterwards, so nesting keeps it and an exception cannot leave it
    // set.
    val outer = local.get()
    local.set(true)
    try {
      action()
    }
    finally {
      local.set(outer)
    }
  }
}
