// Stand-in for the host IDE platform's remote behaviour of actions: where an action runs, and the id
// under which a backend action merges with a frontend one.
package com.intellij.openapi.actionSystem.remoting

/**
 * The platform's enum has more values; this stub has only FrontendOnly.
 */
enum class ActionRemoteBehavior { FrontendOnly }

interface ActionRemoteBehaviorSpecification {
  val behavior: ActionRemoteBehavior?
}

interface ActionWithMergeId {
  val mergeId: String
}
