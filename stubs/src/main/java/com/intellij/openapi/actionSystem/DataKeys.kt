// Stand-in for the host IDE platform's common data keys.
package com.intellij.openapi.actionSystem

import com.intellij.ide.CopyProvider
import com.intellij.ide.CutProvider
import com.intellij.ide.DeleteProvider
import com.intellij.ide.IdeView
import com.intellij.ide.PasteProvider
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.module.Module
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.openapi.wm.StatusBar
import com.intellij.pom.Navigatable
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile

/**
 * DataKey.create in this stub makes a new key on each call, unlike the platform, which hands back
 * one key per name; DataMap looks keys up by identity, so a snapshot finds data only under the
 * very instance it was set with, while getData by name matches any key of that name.
 */
object CommonDataKeys {
  @JvmField val PROJECT = DataKey.create<Project>("project")
  @JvmField val NAVIGATABLE_ARRAY = DataKey.create<Array<Navigatable>>("Navigatable.Array")
  @JvmField val VIRTUAL_FILE = DataKey.create<VirtualFile>("virtualFile")
  @JvmField val EDITOR = DataKey.create<Editor>("editor")
  @JvmField val PSI_FILE = DataKey.create<PsiFile>("psi.File")
  @JvmField val PSI_ELEMENT = DataKey.create<PsiElement>("psi.Element")
  @JvmField val VIRTUAL_FILE_ARRAY = DataKey.create<Array<out VirtualFile>>("virtualFileArray")
}

object PlatformCoreDataKeys {
  @JvmField val SELECTED_ITEM = DataKey.create<Any>("selectedItem")
  @JvmField val SELECTED_ITEMS = DataKey.create<Array<out Any>>("selectedItems")
  @JvmField val MODULE = DataKey.create<Module>("module")
}

object PlatformDataKeys {
  @JvmField val STATUS_BAR = DataKey.create<StatusBar>("STATUS_BAR")
  @JvmField val COPY_PROVIDER = DataKey.create<CopyProvider>("copyProvider")
  @JvmField val CUT_PROVIDER = DataKey.create<CutProvider>("cutProvider")
  @JvmField val PASTE_PROVIDER = DataKey.create<PasteProvider>("pasteProvider")
  @JvmField val DELETE_ELEMENT_PROVIDER = DataKey.create<DeleteProvider>("deleteElementProvider")
  @JvmField val VIRTUAL_FILE_ARRAY = CommonDataKeys.VIRTUAL_FILE_ARRAY
}

object LangDataKeys {
  @JvmField val IDE_VIEW = DataKey.create<IdeView>("IDEView")
  @JvmField val PSI_ELEMENT = CommonDataKeys.PSI_ELEMENT
  @JvmField val PSI_ELEMENT_ARRAY = DataKey.create<Array<PsiElement>>("psi.Element.array")
  @JvmField val PASTE_TARGET_PSI_ELEMENT = DataKey.create<PsiElement>("psi.pasteTargetElement")
  @JvmField val MODULE_CONTEXT = DataKey.create<Module>("module.context")
  @JvmField val MODULE_CONTEXT_ARRAY = DataKey.create<Array<Module>>("module.context.array")
}
