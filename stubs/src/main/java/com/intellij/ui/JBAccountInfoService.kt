// Stand-in for the host IDE platform's account service types: the signed-in user, the service
// configuration, login, licence listing and agreement results, the account's licence records and the
// listener of sign-in changes (no account service runs here).
package com.intellij.ui

/**
 * Only types and a null id token here; the platform's service also gives the signed-in user and
 * starts logins.
 */
interface JBAccountInfoService {
  data class JBAData(val id: String, val loginName: String?, val email: String?, val presentableName: String?)

  data class JbaServiceConfiguration(val clientId: String?, val accountServerUrl: String?, val clientSecret: String?,
                                     val oauthProviders: List<JbaOAuthProvider>) {
    constructor(accountServerUrl: String?) : this(null, accountServerUrl, null, emptyList())
  }

  data class JbaOAuthProvider(val id: String?, val name: String?, val url: String?, val iconUrl: String?)

  enum class LoginMode { AUTO, BROWSER, MANUAL }

  enum class LicenseKind { TRIAL, FREE, STANDARD }

  enum class LicenseeType { COMPANY, INDIVIDUAL, STUDENT, CLASSROOM, UNKNOWN }

  enum class LicensePack { ALL_PRODUCTS_PACK, DOTULTIMATE, STUDENT, NONE }

  data class JbaLicense(val productName: String?, val publicKey: String?, val kind: LicenseKind?,
                        val licenseeType: LicenseeType?, val pack: LicensePack?, val productCode: String?,
                        val expiresOn: java.time.Instant?)

  interface AuthStateListener {
    fun authStateChanged(data: JBAData?)

    companion object {
      @JvmField
      val TOPIC = com.intellij.util.messages.Topic(AuthStateListener::class.java)
    }
  }

  sealed class LoginResult {
    data class LoginSuccessful(val jbaUser: JBAData) : LoginResult()
    data class LoginFailed(val errorMessage: String) : LoginResult()
  }

  data class LicenseInfo(val licenseId: String, val productCode: String)

  sealed class LicenseListResult {
    /** The licences: records of the service (LicenseInfo) or of the account (JbaLicense). */
    data class LicenseList(val licenses: List<Any>) : LicenseListResult()
    data class RequestFailed(val errorMessage: String) : LicenseListResult()
  }

  sealed class AgreementAcceptanceResult {
    data object Success : AgreementAcceptanceResult()
    data class Failure(val errorMessage: String) : AgreementAcceptanceResult()
  }

  /** The signed-in user's id token (none: no account service runs here). */
  val idToken: String?
    get() = null
}
