// Stand-in for the host IDE platform's formatter of durations for people.
package com.intellij.openapi.util.text

import java.time.Duration

object Formats {
  fun formatDuration(duration: Duration): String =
    if (duration.toMillis() % 1000 == 0L) "${duration.seconds} s" else "${duration.toMillis()} ms"
}
