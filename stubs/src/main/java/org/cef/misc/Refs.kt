// Stand-in for the host IDE's build of the browser engine (see org.cef.browser): values a handler gives back.
package org.cef.misc

class IntRef(private var value: Int = 0) {
  fun set(value: Int) {
    this.value = value
  }
}

class StringRef(private var value: String? = null) {
  fun set(value: String?) {
    this.value = value
  }
}
