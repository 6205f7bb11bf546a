// Stand-in for the rd UI DSL's result of validating a text box's value.
package com.jetbrains.rd.ui.bedsl.dsl.util

import com.jetbrains.ide.model.uiautomation.ValidationStates

class ValidationCheckResult(
  val message: String?,
  val details: String? = null,
  val state: ValidationStates = ValidationStates.validationError,
)
