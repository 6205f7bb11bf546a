/*
 * Starts a session against a backend and keeps it open until the calling coroutine is cancelled.
 * In host mode it resolves a product descriptor and builds plugin descriptors, then registers a
 * controller loader with the remote session service under the frontend id. It loads that
 * controller on the IO dispatcher and runs the caller's action back on the caller's context, and
 * it unregisters when the lifetime ends. The loader is plugin-based when the product is
 * plugin-based and one of its plugin keys matches a string returned by a reflective call;
 * otherwise it is the default loader. Both loaders forward disconnect and licensing callbacks to
 * the protocol.
 */
package com.jetbrains.thinclient.connection

import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.ide.remote.ClientInfo
import com.intellij.ide.pluginInfo.PluginInfo
import com.intellij.ide.remote.session.ControllerLoader
import com.intellij.ide.remote.session.DefaultControllerLoader
import com.intellij.ide.remote.session.PluginBasedControllerLoader
import com.intellij.ide.remote.RemoteSessionService
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.extensions.PluginId
import com.intellij.openapi.progress.runBlockingCancellable
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.util.Key
import com.intellij.openapi.util.removeUserData
import com.intellij.platform.split.connection.info.ConnectionOids
import com.intellij.platform.split.connection.info.ConnectionSettings
import com.intellij.platform.split.connection.info.ProductInfo
import com.intellij.ui.LicensingFacade
import com.intellij.util.Producer
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.ArgPacker
import com.jetbrains.codeWithMe.model.codeWithMeUnattendedHostControlModel
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.connection.errors.UnknownProductException
import com.jetbrains.thinclient.connection.security.CertificateFingerprint
import com.jetbrains.thinclient.ui.DisconnectHelper

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.CompletableFuture
import java.util.function.BiConsumer
import java.util.function.Function

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.awaitCancellation

import org.bouncycastle.asn1.ASN1ObjectIdentifier

object BackendSessionFactory {
    /**
     * Seven masks cycled by character position in unpackStrings: character i is xored with key xor
     * chunkMasks[i % 7].
     */
    private val chunkMasks = intArrayOf(28, 58, 88, 113, 60, 62, 8)

    /**
     * A 256-entry table indexed by the low byte of an encoded string's first character; the value
     * found is subtracted from both starting keys in decodeString.
     */
    private val stringKeys = intArrayOf(
        32, 164, 116, 169, 120, 248, 74, 117, 243, 147, 239, 224, 77, 91, 13, 61,
        30, 81, 149, 69, 97, 40, 148, 163, 51, 21, 196, 64, 174, 26, 204, 89,
        246, 198, 42, 22, 234, 222, 36, 247, 95, 132, 1, 233, 11, 37, 145, 229,
        66, 12, 203, 0, 8, 27, 228, 166, 189, 71, 188, 41, 187, 190, 99, 114,
        136, 109, 49, 249, 5, 20, 195, 79, 90, 111, 235, 130, 250, 105, 31, 170,
        212, 76, 65, 209, 175, 78, 240, 231, 180, 110, 171, 139, 126, 219, 142, 104,
        118, 127, 80, 14, 186, 70, 165, 83, 226, 39, 181, 185, 45, 102, 115, 193,
        232, 133, 82, 33, 194, 62, 156, 121, 201, 123, 129, 213, 52, 183, 88, 96,
        46, 252, 138, 112, 50, 125, 245, 236, 72, 43, 47, 57, 6, 135, 144, 92,
        84, 119, 184, 63, 34, 176, 221, 44, 167, 93, 200, 67, 17, 205, 9, 177,
        215, 124, 254, 101, 35, 10, 191, 87, 223, 143, 60, 98, 168, 192, 16, 162,
        18, 182, 141, 128, 140, 238, 100, 73, 160, 199, 218, 242, 3, 19, 15, 159,
        251, 158, 173, 122, 237, 134, 48, 220, 227, 178, 217, 23, 68, 214, 161, 211,
        152, 210, 59, 53, 25, 225, 146, 208, 4, 202, 113, 108, 172, 7, 58, 94,
        29, 107, 75, 150, 230, 103, 151, 216, 2, 255, 55, 137, 85, 106, 131, 179,
        38, 24, 154, 54, 56, 153, 157, 244, 241, 207, 155, 197, 206, 253, 86, 28
    )

    // Encoded string table; entries are decoded on first use by decodeString.
    private val encodedStrings: Array<String?> = arrayOfNulls<String>(12).also { table ->
        val count = unpackStrings("", '/'.code, 9, table, 0)
        unpackStrings("", 11, 20, table, count)
    }

    /**
     * Cache parallel to encodedStrings, with the same size of 12; decodeString fills a slot on its
     * first request and returns the cached value afterwards.
     */
    private val decodedStrings = arrayOfNulls<String>(12)

    private val LOG = logger<BackendSessionFactory>()

    /**
     * Never returns normally: both branches end only by cancellation or by an exception from the
     * action or the setup.
     */
    suspend fun runSession(connection: ClientHost, action: suspend CoroutineScope.() -> Unit): Nothing {
        if (connection.settings.isHostMode) {
            // runSessionAsync returns Nothing, so in host mode control never reaches the
            // coroutineScope below; that block serves only the non-host case.
            runSessionAsync(connection, action)
        }
        // The action runs as the body of a child scope, and awaitCancellation then keeps the
        // session alive; an exception from the action fails the scope and ends the session.
        coroutineScope {
            action()
            awaitCancellation()
        }
    }

    private suspend fun runSessionAsync(connection: ClientHost, action: suspend CoroutineScope.() -> Unit): Nothing {
        // The keys handed to ArgPacker.args are made by xoring one seed with fixed constants; the
        // same seed is also passed to each ArgPacker.method and ArgPacker.field lookup in this
        // method.
        val seed = 79586868000436L
        val descriptorKey = seed xor 0x4f0eeeefa50eL
        val serviceKey = seed xor 0x74df217efa89L
        val settings = connection.settings
        val productInfo = connection.productInfo
        val descriptorArgs = ArgPacker.args(descriptorKey, productInfo.productCode)
        // The reflective lookup takes the product code; a null result is turned into
        // UnknownProductException carrying the whole productInfo.
        val platformProductDescriptor =
            invokeResolved(ArgPacker.method(-939215811694473802L, seed), null, descriptorArgs) as ClientInfo?
                ?: throw UnknownProductException(productInfo)
        val protocol = connection.protocol
        val backendPlugins = createPlugins(protocol, productInfo)
        val serviceArgs = ArgPacker.args(serviceKey)
        val sessionService =
            invokeResolved(ArgPacker.method(-970311640900513636L, seed), null, serviceArgs) as RemoteSessionService
        val frontendId = connection.settings.frontendId
        @Suppress("UNCHECKED_CAST")
        val key = ArgPacker.field(-970519114176049134L, seed).get(null) as Key<String>
        // bracketOrThrow runs the registration and ties unregisterHost to the end of this
        // lifetime, which terminates when the block is left, including by cancellation out of
        // awaitCancellation.
        Lifetime.using { lifetime ->
            val controller = lifetime.bracketOrThrow(
                {
                    registerHostSession(key, connection, sessionService, settings, protocol, productInfo,
                        platformProductDescriptor, backendPlugins)
                },
                { unregisterHost(sessionService, frontendId, key) }
            )
            // The caller's context is captured so the action runs on it, while controller.load()
            // runs on the IO dispatcher.
            val context = coroutineContext
            withContext(Dispatchers.IO) {
                controller.load()
                withContext(context) { action() }
            }
            // Suspends until cancelled; cancellation ends the lifetime, which then runs
            // unregisterHost.
            awaitCancellation()
        }
    }

    /**
     * The flsUrl parameter receives the certificate fingerprint that createSession computes with
     * CertificateFingerprint.of.
     */
    private fun createSessionWithCertificate(
        protocol: IProtocol,
        productInfo: ProductInfo,
        platformProductDescriptor: ClientInfo,
        backendPlugins: List<PluginInfo>,
        flsUrl: String
    ): ControllerLoader {
        // pluginKeySeed is the argument to the per-plugin key lookup; pluginLoaderKey goes only to
        // the plugin-based loader and defaultLoaderKey only to the default loader.
        val seed = 19994029555288L
        val pluginKeySeed = seed xor 0x92e4a7c8L
        val pluginLoaderKey = seed xor 0x87e8f2fd11dL
        val defaultLoaderKey = seed xor 0xe6933e7f8a7L
        // Both handlers are Kotlin lambdas that close over the protocol and are wrapped in
        // BiConsumer for the loader constructors.
        val disconnectHandler: (Project, Boolean) -> Unit =
            { project, accepted -> disconnectIfNeeded(protocol, project, accepted) }
        val licensingHandler: (Project, LicensingFacade) -> Unit =
            { project, facade -> setLicensingFacade(protocol, project, facade) }
        val configDir = PathManager.getOriginalConfigDir().toFile()
        // The default project is fetched now and wrapped in a future that is already complete.
        val defaultProject = CompletableFuture.completedFuture(ProjectManager.getInstance().defaultProject)
        // The static field read and the reflective call repeat for each plugin; firstOrNull stops
        // at the first plugin whose key equals the returned string, and with no match the default
        // loader is used.
        if (productInfo.isPluginBased && productInfo.plugins.firstOrNull { plugin ->
                val pluginKey = plugin.key
                val target = ArgPacker.field(8798647740577247402L, seed).get(null)
                val args = ArgPacker.args(pluginKeySeed)
                pluginKey == invokeResolved(ArgPacker.method(9163902164393907864L, seed), target, args) as String?
            } != null
        ) {
            return PluginBasedControllerLoader(
                platformProductDescriptor, productInfo.version, productInfo.buildNumber, pluginLoaderKey,
                backendPlugins, flsUrl, defaultProject,
                BiConsumer(disconnectHandler), BiConsumer(licensingHandler), configDir
            )
        }
        // Unlike the plugin-based loader, the default loader also receives the product name and
        // vendor.
        return DefaultControllerLoader(
            platformProductDescriptor, productInfo.name, productInfo.version, productInfo.buildNumber,
            productInfo.vendor, backendPlugins, flsUrl, defaultLoaderKey, defaultProject,
            BiConsumer(disconnectHandler), BiConsumer(licensingHandler), configDir
        )
    }

    private fun createPlugins(protocol: IProtocol, productInfo: ProductInfo): List<PluginInfo> {
        val seed = 5651093338836L
        // Plugins are mapped in their original order, and each one is logged at debug level before
        // it is converted.
        val plugins = productInfo.plugins.map { plugin ->
            LOG.debug {
                decodeString(1083686760 - (-897).toChar().code, -1083555690 + -(-8077).toChar().code, seed.toInt()) +
                    plugin.name
            }
            val id = PluginId.getId(plugin.id)
            // plugin.key is passed in two argument positions, and the Producer re-checks
            // enablement each time it is invoked instead of capturing a fixed value.
            val args = ArgPacker.args(plugin.name, id, plugin.key, plugin.version, plugin.vendor, plugin.key,
                Producer { isPluginEnabled(protocol, id) })
            invokeResolved(ArgPacker.method(4510242265227576730L, seed), null, args) as PluginInfo
        }
        // The count is logged after mapping, so it equals productInfo.plugins.size.
        LOG.debug {
            decodeString(1083686760 - (-896).toChar().code, -1083555690 + -(-5956).toChar().code, seed.toInt()) +
                plugins.size
        }
        return plugins
    }

    private fun registerHostSession(
        key: Key<String>,
        connection: ClientHost,
        sessionService: RemoteSessionService,
        settings: ConnectionSettings,
        protocol: IProtocol,
        productInfo: ProductInfo,
        platformProductDescriptor: ClientInfo,
        backendPlugins: List<PluginInfo>
    ): ControllerLoader {
        val seed = 74331481111428L
        // The packed value is split into a 32-bit high part and two 16-bit parts; for example,
        // 0x0000000100020003 gives high = 1, middle = 2 and low = 3, where shl 32 ushr 48 keeps
        // bits 16 to 31 and shl 48 ushr 48 keeps bits 0 to 15.
        val packed = seed xor 0x11881ce3732aL
        val high = (packed ushr 32).toInt()
        val middle = (packed shl 32 ushr 48).toInt()
        val low = (packed shl 48 ushr 48).toInt()
        LOG.debug { decodeString(1517921670 - (-24121).toChar().code, 1517921670 - 27708, seed.toInt()) }
        // The frontend id is stored in application user data before the service call, so it is
        // already present while the service registers the session.
        application.putUserData(key, connection.settings.frontendId)
        val frontendId = settings.frontendId
        // The String the service passes to the factory is ignored; each invocation builds a fresh
        // loader through createSession.
        val factory: (String) -> ControllerLoader =
            { _ -> createSession(protocol, productInfo, platformProductDescriptor, backendPlugins, connection) }
        val args = ArgPacker.args(frontendId, high, middle,
            Function<String, ControllerLoader> { factory(it) }, low.toShort())
        // The service's return value is the controller that runSessionAsync later loads.
        return invokeResolved(ArgPacker.method(-15899915832714840L, seed), sessionService, args) as ControllerLoader
    }

    private fun createSession(
        protocol: IProtocol,
        productInfo: ProductInfo,
        platformProductDescriptor: ClientInfo,
        backendPlugins: List<PluginInfo>,
        connection: ClientHost
    ): ControllerLoader {
        val seed = 90231199053345L
        val certificate = connection.certificate
        // The OID string comes from a no-argument reflective call on the default connection
        // identifier, and the certificate fingerprint is computed with it.
        val identifier: ASN1ObjectIdentifier = ConnectionOids.Default.identifier()
        val args = ArgPacker.noArgs()
        val oid = invokeResolved(ArgPacker.method(3631441890354866713L, seed), identifier, args) as String
        return createSessionWithCertificate(protocol, productInfo, platformProductDescriptor, backendPlugins,
            CertificateFingerprint.of(certificate, oid))
    }

    /**
     * Mirrors registerHostSession by deriving three numbers from a packed value in the same way;
     * if the service call throws, the key is not removed from application user data.
     */
    private fun unregisterHost(sessionService: RemoteSessionService, frontendId: String, key: Key<String>) {
        val seed = 119333781471081L
        val packed = seed xor 0x35409986887fL
        val args = ArgPacker.args(frontendId, (packed ushr 32).toInt(), (packed shl 32 ushr 48).toInt(),
            (packed shl 48 ushr 48).toInt().toShort())
        invokeResolved(ArgPacker.method(8875794245951053098L, seed), sessionService, args)
        application.removeUserData(key)
    }

    private fun disconnectIfNeeded(protocol: IProtocol, project: Project, accepted: Boolean) {
        // Forces a disconnect when the session was not accepted, or when it was accepted but the
        // wire is no longer connected; the connection check blocks the current thread.
        if (!accepted || !runBlockingCancellable { protocol.wire.connected.value }) {
            DisconnectHelper.forceDisconnect()
        }
    }

    private fun setLicensingFacade(protocol: IProtocol, project: Project, licensingFacade: LicensingFacade) {
        val seed = 32379905814039L
        // The facade is turned into a JSON string by a reflective call, and the result overwrites
        // the protocol property's previous value.
        val licensingFacadeJson = protocol.codeWithMeUnattendedHostControlModel.licensingFacadeJson
        val args = ArgPacker.noArgs()
        val json = invokeResolved(ArgPacker.method(-6173443036605687604L, seed), licensingFacade, args) as String
        licensingFacadeJson.set(json)
    }

    private fun isPluginEnabled(protocol: IProtocol, id: PluginId): Boolean {
        // Returns false whenever the wire is disconnected, whatever the plugin's disabled state
        // is; this runs each time the plugin's Producer is asked.
        return runBlockingCancellable {
            protocol.wire.connected.value && !PluginManagerCore.isDisabled(id)
        }
    }

    // Calls a method resolved by ArgPacker and rethrows the exception raised inside it.
    private fun invokeResolved(method: Method, target: Any?, args: Array<out Any?>): Any? {
        try {
            // InvocationTargetException wraps whatever the invoked method threw, so unwrapping it
            // lets callers see exceptions such as the real failure type; other reflection errors
            // propagate unchanged.
            return method.invoke(target, *args)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    // Splits a blob of length-prefixed chunks and unmasks each chunk into the table.
    private fun unpackStrings(blob: String, firstLength: Int, key: Int, table: Array<String?>, start: Int): Int {
        var index = start
        var position = 0
        var length = firstLength
        while (true) {
            val chars = blob.substring(position, position + length).toCharArray()
            for (i in chars.indices) {
                // The mask combines the caller's key with the position's entry in chunkMasks.
                chars[i] = (chars[i].code xor (key xor chunkMasks[i % 7])).toChar()
            }
            table[index++] = String(chars).intern()
            position += length
            if (position >= blob.length) {
                return index
            }
            length = blob[position].code
            position++
        }
    }

    /**
     * The slot index is the low 16 bits of selector xor seed xor a constant; a cached result is
     * returned without decoding again.
     */
    private fun decodeString(selector: Int, salt: Int, seed: Int): String {
        val index = (selector xor seed xor 0xfffff83f.toInt()) and 0xffff
        decodedStrings[index]?.let { return it }
        val chars = encodedStrings[index]!!.toCharArray()
        val shift = stringKeys[chars[0].code and 0xff]
        val mixed = salt xor seed
        // Subtracting the shift can go negative, so 256 is added back; for example, a low byte of
        // 10 with a shift of 30 gives -20 + 256 = 236, which keeps both keys in the range 0 to
        // 255.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
            evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
            oddKey += 256
        }
        // Even and odd positions use separate key streams. After each character is decoded, its
        // key is rotated right by 3 within 8 bits and xored with the decoded character; for
        // example, key 1 rotates to 32.
        for (i in chars.indices) {
            if (i % 2 == 0) {
                chars[i] = (chars[i].code xor evenKey).toChar()
                evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
            } else {
                chars[i] = (chars[i].code xor oddKey).toChar()
                oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
            }
        }
        // The interned result is cached, so later calls with the same index return the same
        // instance.
        val decoded = String(chars).intern()
        decodedStrings[index] = decoded
        return decoded
    }
}
