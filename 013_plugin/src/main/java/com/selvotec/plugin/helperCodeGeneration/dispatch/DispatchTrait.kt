package com.selvotec.plugin.helperCodeGeneration.dispatch

import com.selvotec.plugin.common.classNames.Fqn

/** Magic methods of the classes that extend [baseFqn], described for the generated helper code. */
data class DispatchTrait(val baseFqn: Fqn, val methods: List<DispatchMethod>)
