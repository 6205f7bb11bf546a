// Stand-in for the host IDE platform's find model: what to search for.
package com.intellij.find

class FindModel(val stringToFind: String = "", val isCaseSensitive: Boolean = false)
