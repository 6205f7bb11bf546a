package com.jetbrains.rdserver.daemon

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.colors.EditorColorsManager
import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.HighlighterPropertiesModel
import com.jetbrains.rd.ide.model.TextAttributesKeyModel
import java.awt.Font
import java.util.concurrent.ConcurrentHashMap

object BackendHighlighterRegistrationsHost {
  /** The look of [key] in the global scheme, for a client that does not know the key. */
  fun createDefaultProperties(key: TextAttributesKey): HighlighterPropertiesModel {
    // getAttributes may give null for a key the scheme lacks; then both colours are null and the
    // font style is plain.
    val attributes = EditorColorsManager.getInstance().globalScheme.getAttributes(key)
    return HighlighterPropertiesModel(attributes?.foregroundColor?.rgb, attributes?.backgroundColor?.rgb, attributes?.fontType ?: Font.PLAIN)
  }
}

/**
 * Keys travel by external name, so the client must know the key under that same name.
 */
fun TextAttributesKey.toModel(): TextAttributesKeyModel = TextAttributesKeyModel(externalName)

/** What keeps a document's or editor's markup in step with a client. */
interface MarkupContributor {
  /** Sends the client the whole markup again. */
  fun recoverMarkupState()
}

/** The markup contributors of a client's documents (per project) and editors. */
class BackendMarkupHost(private val session: ClientAppSession) {
  /**
   * Keyed by document and project together: one document open in two projects has a contributor
   * for each.
   */
  private val documentContributors = ConcurrentHashMap<Pair<Document, Project>, MarkupContributor>()
  private val editorContributors = ConcurrentHashMap<Editor, MarkupContributor>()

  fun getContributor(document: Document, project: Project): MarkupContributor? = documentContributors[document to project]

  fun getContributor(editor: Editor): MarkupContributor? = editorContributors[editor]

  companion object {
    /**
     * One instance per client app session, so contributors of different clients never mix.
     */
    fun getInstance(session: ClientAppSession): BackendMarkupHost = session.service()
  }
}
