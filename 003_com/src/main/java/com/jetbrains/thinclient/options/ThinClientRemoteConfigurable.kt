/*
 * Brings a settings page whose UI lives on the remote side into the local settings dialog, driven
 * by a ConfigurableInfo and a RemoteSettingsSession. createComponent builds a loading panel and
 * registers a ConfigurableModel in the session; once the panel is shown, requestContent asks for
 * the content, which arrives once and replaces the spinner. The top component and its controller
 * follow the same request-once pattern, and the controller is bridged to the local
 * TopComponentController only after both sides exist. Every subscription hangs off one nested
 * lifetime that disposeUIResources terminates, and received components stay alive while the
 * direct-transfer cache holds them or their panel is visible.
 */
package com.jetbrains.thinclient.options

import com.intellij.ide.IdeBundle
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.SearchableConfigurable
import com.intellij.openapi.options.ex.HierarchicalConfigurable
import com.intellij.openapi.options.ex.Weighted
import com.intellij.openapi.options.newEditor.ConfigurableMarkerProvider
import com.intellij.openapi.options.newEditor.ConfigurableProjectProvider
import com.intellij.openapi.options.newEditor.ExternalUpdateRequest
import com.intellij.openapi.options.newEditor.SettingsEditor
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.rd.defineNestedLifetime
import com.intellij.openapi.util.NlsContexts
import com.intellij.ui.AncestorListenerAdapter
import com.intellij.ui.ComponentUtil
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.components.ActionLink
import com.intellij.ui.components.JBLoadingPanel
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.components.BorderLayoutPanel
import com.jetbrains.codeWithMe.model.BeControlConfigurableComponentContent
import com.jetbrains.codeWithMe.model.ConfigurableChild
import com.jetbrains.codeWithMe.model.ConfigurableComponent
import com.jetbrains.codeWithMe.model.ConfigurableInfo
import com.jetbrains.codeWithMe.model.ConfigurableModel
import com.jetbrains.codeWithMe.model.EmptyConfigurableComponentContent
import com.jetbrains.codeWithMe.model.RemoteSettingsSession
import com.jetbrains.codeWithMe.model.TopComponentControllerModel
import com.jetbrains.codeWithMe.model.TopComponentModel
import com.jetbrains.rd.platform.toProject
import com.jetbrains.rd.ui.bindable.getView
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.put
import com.jetbrains.rd.util.reactive.adviseOnce
import com.jetbrains.rd.util.reactive.fire
import com.jetbrains.rdclient.protocol.IPermittedModalities
import org.jetbrains.annotations.Contract
import java.awt.BorderLayout
import java.awt.Component
import java.awt.event.ActionListener
import javax.swing.Box
import javax.swing.BoxLayout
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.ScrollPaneConstants
import javax.swing.SwingConstants
import javax.swing.event.AncestorEvent

/**
 * Id and parent id come from configurableInfo unless overrideId or overrideParentId replaced them;
 * display name, weight, project and top-component availability are always read from
 * configurableInfo.
 */
class ThinClientRemoteConfigurable(
  private val settingsSession: RemoteSettingsSession,
  private val session: ClientAppSession,
  private val configurableInfo: ConfigurableInfo
) : HierarchicalConfigurable,
    Weighted,
    Configurable.TopComponentProvider,
    Configurable.VariableProjectAppLevel,
    ConfigurableProjectProvider,
    ConfigurableMarkerProvider,
    Configurable.NoScroll,
    Configurable.NoMargin,
    Configurable.ClassCastChecker,
    SearchableConfigurable,
    RemoteConfigurableMarker {

  companion object {
    /**
     * Seven-entry mask cycled by character position in unpackStrings and combined there with the
     * per-call key.
     */
    private val UNPACK_MASK = intArrayOf(29, 82, 71, 95, 50, 15, 2)

    /**
     * Indexed by the low byte of an entry's first char in decryptString; the value found is
     * subtracted from both key bytes.
     */
    private val DECRYPT_TABLE = intArrayOf(
      57, 193, 208, 90, 254, 131, 219, 122, 239, 61,
      38, 238, 40, 192, 63, 56, 39, 88, 91, 245,
      241, 135, 242, 216, 77, 22, 52, 206, 86, 163,
      97, 170, 226, 25, 125, 84, 176, 244, 45, 74,
      31, 196, 198, 55, 144, 42, 43, 10, 53, 41,
      222, 23, 12, 181, 26, 205, 20, 143, 115, 252,
      64, 83, 33, 130, 30, 154, 101, 212, 233, 173,
      166, 137, 34, 113, 183, 139, 236, 152, 132, 18,
      149, 190, 21, 73, 229, 191, 138, 209, 153, 89,
      58, 32, 6, 224, 189, 204, 19, 98, 237, 68,
      35, 96, 78, 123, 255, 81, 112, 119, 107, 157,
      230, 92, 246, 17, 159, 136, 128, 127, 50, 67,
      235, 172, 162, 165, 2, 161, 247, 133, 69, 3,
      29, 213, 71, 250, 13, 108, 49, 197, 109, 251,
      82, 141, 116, 5, 182, 103, 203, 79, 54, 1,
      184, 120, 150, 129, 27, 155, 46, 218, 240, 28,
      72, 94, 0, 168, 194, 221, 232, 126, 210, 65,
      187, 66, 85, 93, 156, 225, 202, 169, 117, 111,
      99, 178, 147, 14, 211, 62, 167, 249, 60, 195,
      188, 200, 171, 146, 37, 110, 142, 214, 106, 199,
      140, 7, 201, 36, 75, 48, 87, 148, 4, 164,
      24, 186, 59, 253, 16, 9, 100, 220, 121, 51,
      180, 102, 160, 227, 215, 105, 118, 80, 231, 47,
      158, 76, 11, 248, 95, 134, 217, 70, 228, 145,
      174, 15, 151, 243, 124, 207, 223, 175, 177, 104,
      114, 179, 234, 185, 8, 44
    )

    /**
     * Filled once when the companion is initialised; the second unpackStrings call starts at the
     * count the first returned, so both batches sit next to each other in the 27 slots.
     */
    private val encryptedStrings: Array<String?> = arrayOfNulls<String>(27).also { table ->
      val count = unpackStrings("", 15, 67, table, 0)
      unpackStrings("", 8, 34, table, count)
    }

    /**
     * Parallel to encryptedStrings: the same slot holds the decoded form once it has been
     * computed.
     */
    private val decryptedStrings = arrayOfNulls<String>(27)

    private val LOG: Logger = Logger.getInstance(ThinClientRemoteConfigurable::class.java)

    // Each packed chunk is followed by a char holding the length of the next one.
    private fun unpackStrings(packed: String, firstLength: Int, key: Int, table: Array<String?>, start: Int): Int {
      // Returns the next free slot after the last one written. Each char is xored with key xor
      // UNPACK_MASK[i % 7], and i restarts at 0 for every chunk; for example, key 67 at i 0 gives
      // 67 xor 29 = 94.
      var count = start
      var length = firstLength
      var position = 0
      while (true) {
        val chars = packed.substring(position, position + length).toCharArray()
        for (i in chars.indices) {
          chars[i] = (chars[i].code xor (key xor UNPACK_MASK[i % 7])).toChar()
        }
        table[count++] = String(chars).intern()
        position += length
        // At the end of the input the loop stops; otherwise the char at position is read as the
        // next chunk's length and skipped.
        if (position >= packed.length) {
          return count
        }
        length = packed[position].code
        position++
      }
    }

    // Strings are stored encrypted and decoded on first use.
    private fun decryptString(index: Int, key: Int, salt: Int): String {
      // The slot is index xor salt xor 0xf78, kept to 16 bits; each index and salt pair a caller
      // passes must land in 0..26, or the array access throws.
      val slot = (index xor salt xor 0xf78) and 0xffff
      decryptedStrings[slot]?.let { return it }
      // The !! throws if unpackStrings never filled this slot.
      val chars = encryptedStrings[slot]!!.toCharArray()
      val shift = DECRYPT_TABLE[chars[0].code and 0xff]
      val mixedKey = key xor salt
      // The low byte of key xor salt minus shift, wrapped into 0..255; for example, low byte 10
      // with shift 57 gives -47, then 209.
      var evenKey = (mixedKey and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      // Same derivation from the second byte of key xor salt.
      var oddKey = ((mixedKey and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions keep separate running keys. After each char is decoded, its key is
      // rotated right by 3 within a byte and xored with the decoded char, so each output depends
      // on earlier chars of the same parity; key 1 rotates to 32.
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      val decrypted = String(chars).intern()
      decryptedStrings[slot] = decrypted
      return decrypted
    }
  }

  /**
   * Nested in the settings manager's lifetime and terminated by disposeUIResources. The loading
   * panel's disposable and every advise in this class are scoped to it.
   */
  private val mySwingComponentLifetimeDefinition = ThinClientRemoteSettingsManager.getInstance(session).defineNestedLifetime()
  private val mySwingComponentLifetime: Lifetime get() = mySwingComponentLifetimeDefinition.lifetime

  private var myConfigurableModel: ConfigurableModel? = null

  // content
  private var myLoadingPanel: JBLoadingPanel? = null
  private var myLoadingPanelContent: JComponent? = null
  private var isLoadingPanelVisible: Boolean = false

  // top component
  private var myTopComponent: JComponent? = null
  /**
   * Lazy, and null unless configurableInfo marks a top-component provider. Callers that need the
   * panel throw when it is null.
   */
  private val myTopComponentPanel = lazy { if (isAvailable()) JPanel(BorderLayout()) else null }
  private var isTopComponentPanelVisible: Boolean = false
  private var localTopComponentController: Configurable.TopComponentController? = null
  private var remoteTopComponentControllerModel: TopComponentControllerModel? = null
  /**
   * Guards tryToLinkRemoteTopComponentController against subscribing twice; it is reset whenever
   * the top component is dropped or the lifetime ends.
   */
  private var isRemoteTopComponentControllerLinked: Boolean = false

  private var overriddenId: String? = null
  private var overriddenParentId: String? = null

  /**
   * Shared per project through the settings manager. While a component is in this cache, the
   * dispose methods leave it in place.
   */
  private val directTransferComponentsCache =
    ThinClientRemoteSettingsManager.getInstance(session).getDirectTransferComponentsCache(getProject())

  init {
    // On termination, both received components leave the cache and the link flag is cleared.
    mySwingComponentLifetime.onTermination {
      LOG.trace(decryptString(751197998, 751205010, 15857770451033L.toInt()) + getId())
      myLoadingPanelContent?.let { directTransferComponentsCache.remove(it) }
      myTopComponent?.let { directTransferComponentsCache.remove(it) }
      isRemoteTopComponentControllerLinked = false
    }
  }

  fun overrideId(newId: String) {
    overriddenId = newId
  }

  fun overrideParentId(newParentId: String) {
    overriddenParentId = newParentId
  }

  override fun getId(): String {
    return overriddenId ?: configurableInfo.id
  }

  override fun createComponent(): JComponent? {
    // Done before any remote request, so protocol messages can be processed under whatever
    // modality the settings dialog is running in.
    IPermittedModalities.getInstance().allowPumpProtocolUnderCurrentModality()
    val loadingPanel = JBLoadingPanel(BorderLayout(), mySwingComponentLifetime.createNestedDisposable()).also {
      it.name = decryptString(-1907803552, -1907801467, 114849812657437L.toInt())
    }
    myLoadingPanel = loadingPanel
    // The spinner stays until setLoadedContent stops it when remote content arrives.
    loadingPanel.startLoading()

    // The visibility flag is read by disposeContentComponentIfPossible. Every time the panel is
    // attached, requestContent runs, and it returns early if a request is already pending or
    // fulfilled.
    loadingPanel.addAncestorListener(object : AncestorListenerAdapter() {
      override fun ancestorAdded(event: AncestorEvent?) {
        isLoadingPanelVisible = true
        requestContent()
      }

      override fun ancestorRemoved(event: AncestorEvent?) {
        isLoadingPanelVisible = false
      }
    })
    if (isAvailable()) {
      myTopComponentPanel.value?.addAncestorListener(object : AncestorListenerAdapter() {
        override fun ancestorAdded(event: AncestorEvent?) {
          isTopComponentPanelVisible = true
        }

        override fun ancestorRemoved(event: AncestorEvent?) {
          isTopComponentPanelVisible = false
        }
      })
    }

    // Keyed by configurableInfo.id rather than getId(), so id overrides do not change the key the
    // remote side sees in configurablesModels.
    val model = ConfigurableModel(configurableInfo.id)
    // Each change of the remote modified flag asks the settings editor, over the message bus, to
    // query this configurable again.
    model.isModified.advise(mySwingComponentLifetime) {
      ApplicationManager.getApplication().messageBus.syncPublisher(ExternalUpdateRequest.TOPIC).requestUpdate(this)
    }

    myConfigurableModel = model
    settingsSession.configurablesModels.put(mySwingComponentLifetime, configurableInfo.id, model)
    return loadingPanel
  }

  internal fun requestContent() {
    // Precondition: createComponent has run; otherwise this throws.
    val model = myConfigurableModel ?: throw IllegalStateException()

    // A non-null value means content was already requested. disposeContentComponentIfPossible
    // resets it to null, so the next showing requests afresh.
    if (model.contentComponent.value != null) {
      return
    }

    val contentComponent = ConfigurableComponent()
    // Only the first content value is used. A remote control becomes its view, empty content
    // becomes the local link list, and any other type throws.
    contentComponent.content.adviseOnce(mySwingComponentLifetime) { contentModel ->
      val component = when (contentModel) {
        is BeControlConfigurableComponentContent -> contentModel.beControl.getView(mySwingComponentLifetime)
        is EmptyConfigurableComponentContent -> createDefaultContent()
        else -> throw IllegalStateException(
          decryptString(-975995455, 976020461, 14004912353963L.toInt()) + contentModel.javaClass)
      }
      LOG.trace(decryptString(-975995456, -976023682, 14004912353963L.toInt()) + getId())
      // The newest component goes to the front of the cache, with the callback that may drop it
      // once it is evicted.
      directTransferComponentsCache.putAsFirst(component, ::disposeContentComponentIfPossible)
      val loadingPanel = myLoadingPanel ?: throw IllegalStateException()
      loadingPanel.setLoadedContent(component)
    }

    // Published only after the subscription above is in place.
    model.contentComponent.set(contentComponent)
  }

  internal fun requestTopComponent() {
    // Same precondition and request-once guard as requestContent.
    val model = myConfigurableModel ?: throw IllegalStateException()

    if (model.topComponentModel.value != null) {
      return
    }

    val topComponentModel = TopComponentModel()
    topComponentModel.topComponent.adviseOnce(mySwingComponentLifetime) {
      val view = it.getView(mySwingComponentLifetime)
      myTopComponent = view
      LOG.trace(decryptString(1069259760, -1069273865, 44612894561437L.toInt()) + getId())
      directTransferComponentsCache.putAsFirst(view, ::disposeTopComponentIfPossible)
      // Throws when the configurable is not a top-component provider, because the lazy panel is
      // null then.
      val panel = myTopComponentPanel.value
        ?: throw IllegalStateException(decryptString(1069259763, -1069271220, 44612894561437L.toInt()))
      panel.add(view, decryptString(1069259756, -1069262846, 44612894561437L.toInt()))
      panel.revalidate()
    }

    // Linking needs both this controller model and the local controller from getCenterComponent;
    // whichever arrives second performs the link.
    topComponentModel.topComponentControllerModel.adviseOnce(mySwingComponentLifetime) { controllerModel ->
      remoteTopComponentControllerModel = controllerModel
      tryToLinkRemoteTopComponentController()
    }

    model.topComponentModel.set(topComponentModel)
  }

  private fun JBLoadingPanel.setLoadedContent(component: JComponent) {
    stopLoading()
    myLoadingPanelContent = component
    add(component, decryptString(-1670719139, 1670731496, 87877655123491L.toInt()))
    component.revalidate()
  }

  /**
   * The spinner restarts, so the same panel can be filled again by a later requestContent.
   */
  private fun JBLoadingPanel.removeLoadedContent() {
    myLoadingPanelContent?.let {
      myLoadingPanel?.contentPanel?.remove(it)
    }
    myLoadingPanelContent = null
    startLoading()
  }

  /**
   * Without children, the page is a centred message sized 800 by 600. With children, it is a
   * header, taken from the description or else the display name, above a vertical list of links
   * inside a scroll pane that never scrolls horizontally.
   */
  private fun createDefaultContent(): JComponent {
    val buttonPanel = BorderLayoutPanel().also {
      it.border = JBUI.Borders.empty(11, 16, 16, 16)
    }

    val children = configurableInfo.children
    if (children.isNullOrEmpty()) {
      val message = JLabel(IdeBundle.message(decryptString(-1380258447, 1380263523, 41299025256974L.toInt())), SwingConstants.CENTER)
      buttonPanel.add(decryptString(-1380258433, 1380265617, 41299025256974L.toInt()), message)
      buttonPanel.setPreferredSize(JBUI.size(800, 600))
      return buttonPanel
    }

    val text = configurableInfo.description ?: configurableInfo.displayName
    buttonPanel.addToTop(JLabel(text))

    val panel = JPanel()
    panel.layout = BoxLayout(panel, BoxLayout.Y_AXIS)
    panel.add(Box.createVerticalStrut(10))
    buttonPanel.add(panel, decryptString(-1380258433, 1380265617, 41299025256974L.toInt()))

    children.forEach { child ->
      val configurableChild = child as? ConfigurableChild ?: return@forEach
      val listener = ActionListener {
        // The target is looked up at click time; if it cannot be found, a warning is logged and
        // nothing happens. The editor is found by walking up from buttonPanel.
        val configurable = ThinClientRemoteSettingsConfigurationGroupsHelper.getInstance(session)
          .getConfigurableFromId(getProject(), configurableChild.id)
        if (configurable == null) {
          LOG.warn(decryptString(-33520272, 33513690, 13387379542544L.toInt()) + configurableChild.id +
                   decryptString(-33520271, 33516000, 13387379542544L.toInt()))
          return@ActionListener
        }
        val editor = ComponentUtil.getParentOfType(SettingsEditor::class.java, buttonPanel) ?: return@ActionListener
        editor.select(configurable)
      }
      val link = ActionLink(configurableChild.displayName, listener)
      link.border = JBUI.Borders.empty(1, 17, 3, 1)
      panel.add(link)
    }

    val scrollPane = ScrollPaneFactory.createScrollPane(buttonPanel, true)
    scrollPane.horizontalScrollBarPolicy = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER

    return scrollPane
  }

  override fun isModified(): Boolean {
    // Fires a check request, then returns the last known value; a later remote update triggers a
    // refresh through the listener set up in createComponent. Returns false before
    // createComponent.
    myConfigurableModel?.checkIsModified?.fire()
    return myConfigurableModel?.isModified?.value ?: false
  }

  override fun apply() {
    myConfigurableModel?.apply?.fire(Unit)
  }

  override fun reset() {
    val model = myConfigurableModel ?: return
    // Reset is sent only once content has arrived.
    model.contentComponent.value?.content?.valueOrNull ?: return
    model.reset.fire(Unit)
  }

  override fun disposeUIResources() {
    // Runs the termination handler in init and ends every subscription made here.
    mySwingComponentLifetimeDefinition.terminate()
  }

  @NlsContexts.ConfigurableName
  @Contract(pure = true)
  override fun getDisplayName(): String = configurableInfo.displayName

  override fun getParentId(): String? = overriddenParentId ?: configurableInfo.parentId

  override fun addChild(configurable: Configurable?): HierarchicalConfigurable {
    // A null child leaves this configurable as is; otherwise both are wrapped in one composite.
    if (configurable == null) {
      return this
    }
    return ThinClientCompositeConfigurableWrapper(this, configurable)
  }

  /**
   * This flag also decides whether the lazy top-component panel exists.
   */
  override fun isAvailable(): Boolean = configurableInfo.isTopComponentProvider

  //region TopComponentProvider impl

  override fun getCenterComponent(controller: Configurable.TopComponentController): Component {
    // Stores the controller before trying to link, so a controller model that arrived earlier is
    // bridged now.
    localTopComponentController = controller
    tryToLinkRemoteTopComponentController()
    return myTopComponentPanel.value ?: throw IllegalStateException()
  }

  //endregion

  private fun tryToLinkRemoteTopComponentController() {
    // Both ends are required, and the flag makes the three subscriptions happen at most once per
    // link. Each advised value is forwarded to the local controller, including null left
    // components.
    val localController = localTopComponentController ?: return
    val remoteController = remoteTopComponentControllerModel ?: return
    if (isRemoteTopComponentControllerLinked) {
      return
    }
    isRemoteTopComponentControllerLinked = true

    remoteController.topLeftComponent.advise(mySwingComponentLifetime) { topLeftComponentControl ->
      val component = topLeftComponentControl?.getView(mySwingComponentLifetime)
      localController.setLeftComponent(component)
    }

    remoteController.showProgress.advise(mySwingComponentLifetime) { showProgress ->
      localController.showProgress(showProgress)
    }

    remoteController.showProject.advise(mySwingComponentLifetime) { showProject ->
      localController.showProject(showProject)
    }
  }

  internal fun disposeContentComponentIfPossible() {
    // Nothing happens while the component is still cached or while the loading panel is shown.
    // Otherwise the content is removed, the spinner restarts, and the model's content is set to
    // null so requestContent asks again.
    val component = myLoadingPanelContent ?: return
    if (directTransferComponentsCache.contains(component)) {
      return
    }

    if (isLoadingPanelVisible) {
      return
    }
    LOG.trace(decryptString(-719213914, -719220571, 37550179853778L.toInt()) + getId())

    myLoadingPanel?.removeLoadedContent()
    myLoadingPanelContent = null

    val contentComponent = myConfigurableModel?.contentComponent ?: return
    contentComponent.set(null)
  }

  internal fun disposeTopComponentIfPossible() {
    // Same rules as for content. Clearing the link flag lets a new controller model be linked
    // after the next requestTopComponent.
    val component = myTopComponent ?: return
    if (directTransferComponentsCache.contains(component)) {
      return
    }
    if (isTopComponentPanelVisible) {
      return
    }

    LOG.trace(decryptString(-605267430, -605263935, 40939022996847L.toInt()) + getId())

    myTopComponentPanel.value?.remove(component)
    myTopComponent = null

    myConfigurableModel?.topComponentModel?.set(null)
    isRemoteTopComponentControllerLinked = false
  }

  override fun getWeight(): Int = configurableInfo.weight

  override fun isProjectLevel(): Boolean {
    // Project level exactly when configurableInfo carries a project id.
    return configurableInfo.projectId != null
  }

  override fun getProject(): Project? {
    return configurableInfo.projectId?.toProject()
  }

  private var markerText: String? = null
  override fun getMarkerText(): String? {
    return markerText
  }

  override fun setMarkerText(text: String?) {
    this.markerText = text
  }

  override fun <T> tryToCast(type: Class<T>): Boolean {
    // Exact class-name match, so a superclass or interface of the remote class does not match.
    return configurableInfo.className == type.name
  }
}
