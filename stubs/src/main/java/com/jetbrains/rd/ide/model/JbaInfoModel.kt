// Stand-in for the rd framework's generated model of the account service: the client holds the account
// and answers the backend's requests (configuration, login, licence listing, trial, agreement).
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.Property

data class JbaUserModel(val id: String, val loginName: String?, val email: String?, val presentableName: String?)

data class JbaAuthDataModel(val jbaUser: JbaUserModel?, val idToken: String?)

data class JbaServiceConfigurationModel(val accountServerUrl: String?)

enum class LoginModeModel { Auto, Browser, Manual }

data class LoginParams(val loginMode: LoginModeModel, val authProviderId: String?)

data class LoginResultModel(val user: JbaUserModel?, val errorMessage: String?)

data class GetLicensesParams(val productCode: String)

data class IssueTrialLicenseParams(val consentOptions: List<String>, val productCode: String)

data class LicenseModel(val licenseId: String, val productCode: String)

/** Either [licenses] or, when the request failed, [errorMessage]. */
data class LicenseListResultModel(val licenses: List<LicenseModel>, val errorMessage: String?)

data class RecordAgreementAcceptanceParams(val productCode: String, val documentName: String, val acceptedVersion: String)

data class AgreementAcceptanceResultModel(val errorMessage: String?)

class JbaInfoModel {
  val jbaAuthData = Property<JbaAuthDataModel?>(null)
  /**
   * Answered only by a handler set on this same object in this process, unlike the generated
   * model, whose calls travel over the protocol to the client's handler.
   */
  val getServiceConfiguration = RdCall<Unit, JbaServiceConfigurationModel>("getServiceConfiguration")
  val performLogin = RdCall<LoginParams, LoginResultModel>("performLogin")
  val getAvailableLicenses = RdCall<GetLicensesParams, LicenseListResultModel>("getAvailableLicenses")
  val issueTrialLicense = RdCall<IssueTrialLicenseParams, LicenseListResultModel>("issueTrialLicense")
  val issueTrialLicenseDryRun = RdCall<GetLicensesParams, LicenseListResultModel>("issueTrialLicenseDryRun")
  val recordAgreementAcceptance = RdCall<RecordAgreementAcceptanceParams, AgreementAcceptanceResultModel>("recordAgreementAcceptance")
}

val IProtocol.jbaInfoModel: JbaInfoModel
  get() = getOrCreateExtension(JbaInfoModel::class) { JbaInfoModel() }
