// Stand-in for the host IDE platform's usage statistics of the application's lifecycle. The stand-in
// host collects no usage statistics.
package com.intellij.featureStatistics.fusCollectors

object LifecycleUsageTriggerCollector {
  @JvmStatic
  fun onIdeStart() {}
}
