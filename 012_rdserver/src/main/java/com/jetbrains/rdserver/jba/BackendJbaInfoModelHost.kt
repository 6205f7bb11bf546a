/*
 * Backend-side access, for one client session, to account data and operations carried by the
 * session protocol's JbaInfoModel. Two read-only views derive the signed-in user and ID token from
 * the model's auth data property. Each suspend method converts its arguments into model parameter
 * types, starts the matching remote call, suspends until the reply arrives, and converts the
 * result back with fromModel.
 */
package com.jetbrains.rdserver.jba

import com.intellij.ide.gdpr.Version
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.intellij.ui.JBAccountInfoService.AgreementAcceptanceResult
import com.intellij.ui.JBAccountInfoService.JBAData
import com.intellij.ui.JBAccountInfoService.JbaServiceConfiguration
import com.intellij.ui.JBAccountInfoService.LicenseListResult
import com.intellij.ui.JBAccountInfoService.LoginMode
import com.intellij.ui.JBAccountInfoService.LoginResult
import com.jetbrains.rd.ide.model.GetLicensesParams
import com.jetbrains.rd.ide.model.IssueTrialLicenseParams
import com.jetbrains.rd.ide.model.JbaInfoModel
import com.jetbrains.rd.ide.model.LoginParams
import com.jetbrains.rd.ide.model.RecordAgreementAcceptanceParams
import com.jetbrains.rd.ide.model.jbaInfoModel
import com.jetbrains.rd.platform.codeWithMe.jba.fromModel
import com.jetbrains.rd.platform.codeWithMe.jba.toModel
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.map
import com.jetbrains.rdserver.core.protocol

class BackendJbaInfoModelHost(private val session: ClientAppSession)  {

  companion object {
    /**
     * One instance per session, taken from the session's services.
     */
    fun getInstance(session: ClientAppSession): BackendJbaInfoModelHost {
      return session.service<BackendJbaInfoModelHost>()
    }
  }

  /**
   * Mapped view that follows jbaAuthData; it is null whenever the auth data is null.
   */
  val userData: IPropertyView<JBAData?> = getJbaInfoModel().jbaAuthData.map {
    it?.jbaUser?.fromModel()
  }

  /**
   * Follows the same auth data property as userData, so both views change together.
   */
  val idToken: IPropertyView<String?> = getJbaInfoModel().jbaAuthData.map {
    it?.idToken
  }

  suspend fun getServiceConfiguration(): JbaServiceConfiguration {
    // Unit is passed because this call takes no parameters.
    return getJbaInfoModel().getServiceConfiguration.startSuspending(Unit).fromModel()
  }

  suspend fun performLogin(loginMode: LoginMode, authProviderId: String?): LoginResult {
    return getJbaInfoModel().performLogin
      .startSuspending(LoginParams(loginMode.toModel(), authProviderId)).fromModel()
  }

  suspend fun getAvailableLicenses(productCode: String): LicenseListResult {
    return getJbaInfoModel().getAvailableLicenses
      .startSuspending(GetLicensesParams(productCode)).fromModel()
  }

  suspend fun issueTrialLicense(productCode: String, consentOptions: List<String>): LicenseListResult {
    return getJbaInfoModel().issueTrialLicense
      .startSuspending(IssueTrialLicenseParams(consentOptions, productCode)).fromModel()
  }

  suspend fun dryRunIssueTrialLicense(productCode: String): LicenseListResult {
    return getJbaInfoModel().issueTrialLicenseDryRun
      .startSuspending(GetLicensesParams(productCode)).fromModel()
  }

  suspend fun recordAgreementAcceptance(
    productCode: String, documentName: String, acceptedVersion: Version,
  ): AgreementAcceptanceResult {
    return getJbaInfoModel().recordAgreementAcceptance
      .startSuspending(RecordAgreementAcceptanceParams(productCode, documentName, acceptedVersion.toString()))
      .fromModel()
  }

  private fun getJbaInfoModel(): JbaInfoModel {
    // Looked up on every call; the two views call it once, when the host is created.
    return session.protocol.jbaInfoModel
  }
}
