// Stand-in for the host IDE platform's intention that runs an inspection over a scope. The stand-in host has no
// scope to run it over and makes none: the project only tells it apart from other intentions.
package com.intellij.codeInspection.actions

import com.intellij.codeInsight.intention.IntentionAction

abstract class RunInspectionIntention : IntentionAction
