package com.selvotec.plugin.extension.intentions

/** Validation rules to be moved use variables of the code around them, which the new place lacks. */
class ExternalVariablesFoundException(message: String) : RuntimeException(message)
