/*
 * Provides quick documentation on the frontend by asking the host for a session for one editor and
 * offset through the protocol model. It then renders the session's element info as highlighted
 * HTML. The session is started lazily, on first need, and reused afterwards. Its info also
 * supplies the presentation's location text and icon. Following a link fetches new info through
 * the same session and wraps it in a new target that shares this target's lifetime, session and
 * info. The target acts as its own pointer.
 */
package com.jetbrains.thinclient.quickDoc

import com.intellij.model.Pointer
import com.intellij.openapi.editor.markup.TextAttributes
import com.intellij.platform.backend.documentation.DocumentationResult
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.intellij.platform.backend.documentation.LinkResolveResult
import com.intellij.platform.backend.presentation.TargetPresentation
import com.jetbrains.rd.ide.model.QuickDocElementInfo
import com.jetbrains.rd.ide.model.QuickDocSession
import com.jetbrains.rd.ide.model.SessionRequest
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.quickDocHostModel
import com.jetbrains.rd.ui.icons.fromModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rdclient.client.frontendProjectSession
import com.jetbrains.rdclient.client.protocolModel
import com.jetbrains.rdclient.ui.RichTextHtmlUtils
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import java.awt.Color
import javax.swing.Icon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * This documentation target is used for a quick documentation on frontend.
 */
internal class ThinClientDocumentationTarget(
  private val provider: ThinClientEditorDocumentationTargetProvider,
  private val editorId: TextControlId,
  private val offset: Int,

  // The lifetime of the original target if re-created because of resolveLink
  private val initialLifetime: Lifetime? = null,
  private val initialSession: QuickDocSession? = null,
  private val initialElementInfo: QuickDocElementInfo? = null,
) : DocumentationTarget, Pointer<ThinClientDocumentationTarget> {

  /**
   * Evaluated only through the lifetime getter and only when no initialLifetime was passed, so
   * link-created targets never take a new lifetime from the provider.
   */
  private val newLifetime by lazy {
    provider.getNextLifetime()
  }

  private val scope = CoroutineScope(Dispatchers.IO)
  /**
   * LAZY start means no request is sent until the first await; later awaits reuse the same result.
   */
  private val quickDocSessionAsync = scope.async(
    start = CoroutineStart.LAZY
  ) {
    val request = SessionRequest(editorId, offset)
    val quickDocHostModel = provider.project.frontendProjectSession.protocolModel.quickDocHostModel
    // The request is bound to this target's lifetime, and the host may answer with no session
    // (null).
    val session = quickDocHostModel.startQuickDocSession.startSuspending(lifetime, request)
    // Cached so that the non-suspending presentation can read it; until the session completes,
    // location text and icon stay null.
    computedQuickDocInfo = session?.initialInfo
    session
  }

  // Set once the quick doc session has been started; used by the presentation
  private var computedQuickDocInfo: QuickDocElementInfo? = null

  /**
   * Returning itself means dereference always yields this same instance, together with its already
   * started session.
   */
  override fun createPointer(): Pointer<out DocumentationTarget> = this
  override fun dereference(): ThinClientDocumentationTarget = this

  val lifetime: Lifetime
    get() = initialLifetime ?: newLifetime

  private suspend fun tryGetOrCreateQuickDocSession(): QuickDocSession? {
    // Once the lifetime has ended, returns null even when an initialSession exists, and never
    // starts the request.
    if (lifetime.isNotAlive) return null

    // Targets created by resolveLink carry their session, so they skip the host request.
    return initialSession ?: quickDocSessionAsync.await()
  }

  private suspend fun tryGetOrCreateQuickDocElementInfo(): QuickDocElementInfo? {
    return if (initialElementInfo != null) {
      initialElementInfo
    } else {
      val session = tryGetOrCreateQuickDocSession()
      session?.initialInfo
    }
  }

  override fun computePresentation(): TargetPresentation {
    return object : TargetPresentation {
      override val backgroundColor: Color? get() = null

      override val icon: Icon? get() = null

      override val presentableText: String get() = PlatformFrontendSplitBundle.message("")

      override val presentableTextAttributes: TextAttributes? get() = null

      override val containerText: String? get() = null

      override val containerTextAttributes: TextAttributes? get() = null

      /**
       * Info from a followed link wins over the info computed from the session.
       */
      override val locationText: String? get() = (initialElementInfo ?: computedQuickDocInfo)?.locationText

      override val locationIcon: Icon? get() = (initialElementInfo ?: computedQuickDocInfo)?.locationIcon?.fromModel()
    }
  }

  /**
   * Yields a null result when there is no element info or it has no descriptionHtml.
   */
  override fun computeDocumentation(): DocumentationResult = DocumentationResult.asyncDocumentation {
    val documentation = tryGetOrCreateQuickDocElementInfo()?.let { quickDocElementInfo ->
      quickDocElementInfo.descriptionHtml?.let { RichTextHtmlUtils.highlightAttributedParts(it) }
    } ?: return@asyncDocumentation null

    DocumentationResult.documentation(documentation)
  }

  suspend fun resolveLink(url: String): LinkResolveResult? {
    val session = tryGetOrCreateQuickDocSession() ?: return null
    // If this returns null, the new target falls back to the shared session's initialInfo, because
    // its session lookup returns initialSession.
    val elementInfo = session.fetchInfoByLink.startSuspending(lifetime, url)

    return LinkResolveResult.resolvedTarget(
      ThinClientDocumentationTarget(
        provider = provider,
        editorId = editorId,
        offset = offset,
        initialLifetime = lifetime,
        initialSession = session,
        initialElementInfo = elementInfo
      )
    )
  }
}
