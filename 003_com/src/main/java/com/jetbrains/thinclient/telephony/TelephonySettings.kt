package com.jetbrains.thinclient.telephony

/** The frontend's telephony settings: the conference server's URL, when the user has set one. */
class TelephonySettings {
  class State(private val jitsiUrl: String? = null) {
    fun getJitsiUrl(): String? = jitsiUrl
  }

  /**
   * Volatile and replaced whole, and State doesn't change, so a reader sees the old or the new
   * state, never a mix.
   */
  @Volatile
  private var state = State()

  fun getState(): State = state

  /** Takes the settings as the host read them from the user's configuration. */
  fun loadState(state: State) {
    this.state = state
  }

  companion object {
    @JvmField
    val INSTANCE = TelephonySettings()
  }
}
