// Stand-in for the host IDE platform's account service types: the signed-in user, the service
// configuration, login, licence listing and agreement results.
package com.intellij.ui

interface JBAccountInfoService {
  data class JBAData(val id: String, val loginName: String?, val email: String?, val presentableName: String?)

  data class JbaServiceConfiguration(val accountServerUrl: String?)

  enum class LoginMode { AUTO, BROWSER }

  sealed class LoginResult {
    data class LoginSuccessful(val jbaUser: JBAData) : LoginResult()
    data class LoginFailed(val errorMessage: String) : LoginResult()
  }

  data class LicenseInfo(val licenseId: String, val productCode: String)

  sealed class LicenseListResult {
    data class LicenseList(val licenses: List<LicenseInfo>) : LicenseListResult()
    data class RequestFailed(val errorMessage: String) : LicenseListResult()
  }

  sealed class AgreementAcceptanceResult {
    data object Success : AgreementAcceptanceResult()
    data class Failure(val errorMessage: String) : AgreementAcceptanceResult()
  }
}
