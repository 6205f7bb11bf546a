// Stand-in for the host IDE platform's conversions between the account service's types and their
// protocol models.
package com.jetbrains.rd.platform.codeWithMe.jba

import com.intellij.ui.JBAccountInfoService.AgreementAcceptanceResult
import com.intellij.ui.JBAccountInfoService.JBAData
import com.intellij.ui.JBAccountInfoService.JbaServiceConfiguration
import com.intellij.ui.JBAccountInfoService.LicenseInfo
import com.intellij.ui.JBAccountInfoService.LicenseListResult
import com.intellij.ui.JBAccountInfoService.LoginMode
import com.intellij.ui.JBAccountInfoService.LoginResult
import com.jetbrains.rd.ide.model.AgreementAcceptanceResultModel
import com.jetbrains.rd.ide.model.JbaServiceConfigurationModel
import com.jetbrains.rd.ide.model.JbaUserModel
import com.jetbrains.rd.ide.model.LicenseListResultModel
import com.jetbrains.rd.ide.model.LoginModeModel
import com.jetbrains.rd.ide.model.LoginResultModel

fun JbaUserModel.fromModel(): JBAData = JBAData(id, loginName, email, presentableName)

fun JbaServiceConfigurationModel.fromModel(): JbaServiceConfiguration = JbaServiceConfiguration(accountServerUrl)

fun LoginMode.toModel(): LoginModeModel = when (this) {
  LoginMode.AUTO -> LoginModeModel.Auto
  LoginMode.BROWSER -> LoginModeModel.Browser
  LoginMode.MANUAL -> LoginModeModel.Manual
}

fun LoginResultModel.fromModel(): LoginResult =
  user?.let { LoginResult.LoginSuccessful(it.fromModel()) } ?: LoginResult.LoginFailed(errorMessage ?: "")

fun LicenseListResultModel.fromModel(): LicenseListResult =
  errorMessage?.let { LicenseListResult.RequestFailed(it) }
  ?: LicenseListResult.LicenseList(licenses.map { LicenseInfo(it.licenseId, it.productCode) })

fun AgreementAcceptanceResultModel.fromModel(): AgreementAcceptanceResult =
  errorMessage?.let { AgreementAcceptanceResult.Failure(it) } ?: AgreementAcceptanceResult.Success
