// Stand-in for the host IDE platform's updater that refills a popup's list in the background.
package com.intellij.openapi.ui

interface GenericListComponentUpdater<T>
