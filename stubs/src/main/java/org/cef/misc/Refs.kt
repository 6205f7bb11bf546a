// Stand-in for the host IDE's build of the browser engine (see org.cef.browser): values a handler gives back (no engine
// reads them here).
package org.cef.misc

class IntRef {
  /**
   * The value is dropped in this stub, unlike JCEF's IntRef, which keeps it for get.
   */
  fun set(value: Int) {
  }
}

class StringRef {
  fun set(value: String?) {
  }
}
