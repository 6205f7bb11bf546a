// Stand-in for the host IDE's own start: reads every META-INF/plugin.xml on the class path, registers
// what it declares (application starters, services, extension points and extensions, actions,
// listeners) and runs a starter by name or opens a folder as a project, as the host would.
package host

import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationStarter
import com.intellij.openapi.application.ModernApplicationStarter
import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity
import com.intellij.openapi.util.UserDataHolder
import com.intellij.openapi.util.UserDataHolderBase
import com.intellij.util.messages.MessageBus
import com.intellij.util.messages.Topic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.w3c.dom.Element
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import javax.xml.parsers.DocumentBuilderFactory
import kotlin.system.exitProcess

/** One `<extensions>` entry: its attributes (and its child elements' texts, e.g. an intention's `<className>`), made into an instance or a bean on first use. */
class Extension(val pointName: String, val attributes: Map<String, String>, private val loader: ClassLoader) {
  val instance: Any by lazy {
    val point = Host.extensionPoints[pointName]
    val beanClass = point?.beanClass
    if (beanClass != null) {
      val bean = Host.create(Class.forName(beanClass, true, loader), null)
      attributes.forEach { (name, value) -> setProperty(bean, name, value) }
      bean
    }
    else {
      val className = attributes["implementation"] ?: attributes["implementationClass"]
                      ?: attributes["class"] ?: attributes["className"] ?: error("extension of $pointName names no class")
      Host.create(Class.forName(className, true, loader), null)
    }
  }

  private fun setProperty(bean: Any, name: String, value: String) {
    var type: Class<*>? = bean.javaClass
    while (type != null) {
      val field = type.declaredFields.firstOrNull { it.name == name && it.type == String::class.java }
      if (field != null) {
        field.isAccessible = true
        field.set(bean, value)
        return
      }
      type = type.superclass
    }
  }
}

class ExtensionPoint(val beanClass: String?)

class ServiceDecl(val interfaceName: String, val implementationName: String, val loader: ClassLoader)

class ProjectImpl(val dir: File) : Project, UserDataHolder by UserDataHolderBase() {
  override val basePath: String get() = dir.path
  val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
  private val services = ConcurrentHashMap<Class<*>, Any>()
  private val messageBus = MessageBus()

  override fun <T> getService(serviceClass: Class<T>): T? =
    Host.service(services, Host.projectServices, serviceClass, this, coroutineScope)

  override fun getMessageBus(): MessageBus = messageBus
}

class ApplicationImpl : Application, UserDataHolder by UserDataHolderBase() {
  val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
  private val services = ConcurrentHashMap<Class<*>, Any>()

  override fun <T> getService(serviceClass: Class<T>): T? =
    Host.service(services, Host.applicationServices, serviceClass, null, coroutineScope)

  /**
   * Unlike the IntelliJ Platform, whose exit starts the IDE again when restart is true, this stub
   * never restarts. It only records the flag and passes exitHandler 1 for a forced exit, else 0,
   * and by default that handler ends the process at once.
   */
  override fun exit(force: Boolean, exitConfirmed: Boolean, restart: Boolean) {
    Host.restartRequested = restart
    Host.exitHandler(if (force) 1 else 0)
  }
}

object Host {
  val application = ApplicationImpl()
  val starters = LinkedHashMap<String, Pair<String, ClassLoader>>()
  val applicationServices = LinkedHashMap<String, ServiceDecl>()
  val projectServices = LinkedHashMap<String, ServiceDecl>()
  val extensionPoints = LinkedHashMap<String, ExtensionPoint>()
  val extensionEntries = LinkedHashMap<String, MutableList<Extension>>()
  val actions = LinkedHashMap<String, String>()
  /** The application listeners' topics and classes: the application's message bus delivers to them. */
  val listeners = ArrayList<Pair<String, String>>()
  /** The project listeners' topics and classes: each project opened subscribes them to its message bus. */
  private val projectListeners = ArrayList<Triple<String, String, ClassLoader>>()
  /** Per-client services: each client session (the local user's and each remote client's) has its own. */
  val clientAppServices = LinkedHashMap<String, ServiceDecl>()
  val clientProjectServices = LinkedHashMap<String, ServiceDecl>()

  /** What Application.exit does; the start ends the process, a test may record the code instead. */
  @JvmStatic
  var exitHandler: (Int) -> Unit = { exitProcess(it) }

  /** Whether the last Application.exit asked to start the application again (the stand-in never does). */
  @JvmStatic
  var restartRequested = false

  private var log: (String) -> Unit = {}

  init {
    load(Host::class.java.classLoader)
  }

  private fun load(loader: ClassLoader) {
    for (url in loader.getResources("META-INF/plugin.xml")) {
      val root = url.openStream().use { DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(it) }.documentElement
      for (section in children(root)) {
        when (section.tagName) {
          "extensionPoints" -> for (ep in children(section)) {
            val pluginId = children(root).firstOrNull { it.tagName == "id" }?.textContent?.trim() ?: "com.intellij"
            val qualified = ep.attr("qualifiedName") ?: "$pluginId.${ep.attr("name")}"
            extensionPoints[qualified] = ExtensionPoint(ep.attr("beanClass"))
          }
          "extensions" -> for (ext in children(section)) register(section.attr("defaultExtensionNs") ?: "com.intellij", ext, loader)
          "actions" -> registerActions(section)
          "applicationListeners" -> for (listener in children(section)) listeners += (listener.attr("topic") ?: "") to (listener.attr("class") ?: "")
          "projectListeners" -> for (listener in children(section)) projectListeners += Triple(listener.attr("topic") ?: "", listener.attr("class") ?: "", loader)
        }
      }
    }
  }

  private fun register(namespace: String, ext: Element, loader: ClassLoader) {
    val attributes = LinkedHashMap<String, String>()
    for (i in 0 until ext.attributes.length) attributes[ext.attributes.item(i).nodeName] = ext.attributes.item(i).nodeValue
    for (child in children(ext)) attributes.putIfAbsent(child.tagName, child.textContent.trim())
    when (ext.tagName) {
      "appStarter" -> starters[attributes.getValue("id")] = attributes.getValue("implementation") to loader
      "applicationService", "projectService" -> {
        val implementation = attributes.getValue("serviceImplementation")
        val decl = ServiceDecl(attributes["serviceInterface"] ?: implementation, implementation, loader)
        val perClient = attributes.containsKey("client")
        (if (ext.tagName == "applicationService") (if (perClient) clientAppServices else applicationServices)
         else if (perClient) clientProjectServices else projectServices)[decl.interfaceName] = decl
      }
      else -> extensionEntries.getOrPut("$namespace.${ext.tagName}") { ArrayList() } += Extension("$namespace.${ext.tagName}", attributes, loader)
    }
  }

  private fun registerActions(section: Element) {
    for (element in children(section)) {
      when (element.tagName) {
        "action", "group" -> element.attr("id")?.let { actions[it] = element.attr("class") ?: "" }
      }
      registerActions(element)
    }
  }

  @Suppress("UNCHECKED_CAST")
  fun <T : Any> extensions(pointName: String): List<T> =
    extensionEntries[pointName].orEmpty().map { it.instance as T }

  @Suppress("UNCHECKED_CAST")
  fun <T> service(cache: MutableMap<Class<*>, Any>, registry: Map<String, ServiceDecl>, serviceClass: Class<T>,
                  project: Project?, scope: CoroutineScope, owner: Any? = null): T? {
    cache[serviceClass]?.let { return it as T }
    val decl = registry[serviceClass.name] ?: return null
    synchronized(cache) {
      return cache.getOrPut(serviceClass) {
        create(Class.forName(decl.implementationName, true, decl.loader), project, scope, owner)
      } as T
    }
  }

  /** Makes an instance through the constructor the host would pick: (Project, CoroutineScope), (Project), (CoroutineScope) or ();
   *  a per-client service may also take its client session ([owner]). */
  fun create(type: Class<*>, project: Project?, scope: CoroutineScope = application.coroutineScope, owner: Any? = null): Any {
    val constructors = type.declaredConstructors.sortedByDescending { it.parameterCount }
    for (constructor in constructors) {
      val args = constructor.parameterTypes.map { param ->
        when {
          project != null && param.isAssignableFrom(ProjectImpl::class.java) -> project
          param == CoroutineScope::class.java -> scope
          owner != null && param.isInstance(owner) -> owner
          else -> return@map null
        }
      }
      if (args.any { it == null }) continue
      constructor.isAccessible = true
      return constructor.newInstance(*args.toTypedArray())
    }
    error("no constructor of ${type.name} that the host can call")
  }

  /** Opens a folder as a project and runs every registered project startup activity. */
  fun openProject(dir: File): Project {
    val project = ProjectImpl(dir.absoluteFile)
    log("opened project ${project.dir.name} at ${project.basePath}")
    for ((topic, className, loader) in projectListeners) {
      @Suppress("UNCHECKED_CAST")
      project.getMessageBus().subscribe(Topic(Class.forName(topic, true, loader) as Class<Any>), create(Class.forName(className, true, loader), project))
      log("subscribed project listener $className to $topic")
    }
    // Each ProjectActivity runs here to completion, one after another, before openProject returns.
    // In the IntelliJ Platform these post-startup activities run in the background after the
    // project has opened, without blocking the caller.
    for (activity in extensions<ProjectActivity>("com.intellij.postStartupActivity")) {
      runBlocking { activity.execute(project) }
      log("ran project activity ${activity.javaClass.name}")
    }
    return project
  }

  /** Runs a registered application starter as the host does: premain, then start or main, each given the whole command line (the starter's id first). */
  fun runStarter(id: String, args: List<String>) {
    val (className, loader) = starters[id] ?: error("no application starter registered as '$id'")
    val starter = try {
      create(Class.forName(className, true, loader), null) as ApplicationStarter
    }
    catch (e: LinkageError) {
      throw IllegalStateException("application starter '$id' ($className) failed at load: $e", e)
    }
    log("running application starter $id ($className)")
    try {
      starter.premain(args)
      if (starter is ModernApplicationStarter) runBlocking { starter.start(args) } else starter.main(args)
    }
    catch (e: LinkageError) {
      // A class that the starter uses failed at load: name it (its static initializer is in the cause's trace).
      val failed = generateSequence(e.cause) { it.cause }.flatMap { it.stackTrace.asSequence() }.firstOrNull { it.methodName == "<clinit>" }
      throw IllegalStateException("application starter '$id' ($className) failed: ${failed?.className ?: "a class it uses"} failed at load: $e", e)
    }
    log("application starter $id finished")
  }

  private fun report() {
    starters.forEach { (id, c) -> log("registered application starter $id -> ${c.first}") }
    applicationServices.values.forEach { log("registered application service ${it.interfaceName} -> ${it.implementationName}") }
    projectServices.values.forEach { log("registered project service ${it.interfaceName} -> ${it.implementationName}") }
    clientAppServices.values.forEach { log("registered per-client application service ${it.interfaceName} -> ${it.implementationName}") }
    clientProjectServices.values.forEach { log("registered per-client project service ${it.interfaceName} -> ${it.implementationName}") }
    extensionPoints.keys.forEach { log("registered extension point $it") }
    extensionEntries.forEach { (point, list) -> list.forEach { log("registered extension $point: ${it.attributes}") } }
    actions.forEach { (id, c) -> log("registered action $id -> $c") }
    listeners.forEach { (topic, c) -> log("registered listener $topic -> $c") }
  }

  @JvmStatic
  fun main(args: Array<String>) {
    log = ::println
    report()
    val first = args.firstOrNull()
    try {
      when {
        first == null -> println("usage: host <application starter id> [args...] | host <project folder>")
        starters.containsKey(first) -> runStarter(first, args.toList())
        File(first).isDirectory -> openProject(File(first))
        else -> error("'$first' is neither a registered application starter nor a folder")
      }
    }
    catch (e: Exception) {
      System.err.println("host: ${e.message}")
      exitProcess(2)
    }
    exitProcess(0)
  }

  private fun children(element: Element): List<Element> =
    (0 until element.childNodes.length).map { element.childNodes.item(it) }.filterIsInstance<Element>()

  private fun Element.attr(name: String): String? = getAttribute(name).takeIf { it.isNotEmpty() }
}
