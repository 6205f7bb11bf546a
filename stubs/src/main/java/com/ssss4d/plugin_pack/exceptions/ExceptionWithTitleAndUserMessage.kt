// Stand-in for the plugin helper library's failure that carries a title and a message for the user.
package com.ssss4d.plugin_pack.exceptions

open class ExceptionWithTitleAndUserMessage(val title: String, val userMessage: String) : RuntimeException(userMessage)
