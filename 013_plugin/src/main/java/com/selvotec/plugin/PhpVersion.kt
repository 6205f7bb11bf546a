package com.selvotec.plugin

/** A PHP language level as major * 100 + minor, e.g. 804 for PHP 8.4; it tells which syntax may be generated. */
class PhpVersion(private val version: Int) {
    /**
     * Thresholds use the major * 100 + minor scale: 701 is PHP 7.1, 802 is PHP 8.2.
     */
    fun returnTypesAllowed() = version >= 700
    fun primitiveParameterTypesAllowed() = version >= 700
    fun voidReturnTypeAllowed() = version >= 701
    fun classPropertyTypesAllowed() = version >= 704
    fun shortLambdas() = version >= 704
    fun mixedType() = version >= 800
    fun constructorPropertyPromotion() = version >= 800
    fun unionTypes() = version >= 800
    fun namedParameters() = version >= 800
    fun readOnlyProperties() = version >= 801
    fun readOnlyClasses() = version >= 802
}
