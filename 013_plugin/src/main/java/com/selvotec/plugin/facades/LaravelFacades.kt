/*
 * Finds the classes and interfaces that could be injected in place of a facade.
 * collectImplementedOrExtended looks the facade up in the PHP index and reads what its
 * getFacadeAccessor returns. It resolves that value to classes, walks each class's parents and
 * interfaces, and filters the result. A string accessor is resolved only through the fixed table
 * of container keys below, so a key missing there yields nothing. The alias map is fixed as well
 * and does not read the project.
 */
package com.selvotec.plugin.facades

import com.intellij.psi.util.PsiTreeUtil
import com.jetbrains.php.lang.psi.elements.ClassConstantReference
import com.jetbrains.php.lang.psi.elements.ClassReference
import com.jetbrains.php.lang.psi.elements.PhpClass
import com.jetbrains.php.lang.psi.elements.PhpReturn
import com.jetbrains.php.lang.psi.elements.StringLiteralExpression
import com.selvotec.plugin.common.classNames.Fqn
import com.selvotec.plugin.common.classNames.toFqn
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings

/** The framework's facades: the aliases that name them in the root namespace, and the classes behind them. */
class LaravelFacades(private val settings: LaravelIdeaSettings) {
    /** The framework's aliases, e.g. "\Cache" for "\Illuminate\Support\Facades\Cache". */
    val aliases: Map<String, String> = DEFAULT_ALIASES

    /**
     * The class behind the facade [facadeFqn] (the class its getFacadeAccessor() returns, or the classes the
     * framework's container binds to the key it returns), the classes that one extends and the interfaces it
     * implements: those that [filter] accepts.
     */
    fun collectImplementedOrExtended(facadeFqn: String, filter: (PhpClass) -> Boolean): Collection<Fqn> =
        facadeRoots(facadeFqn).flatMap(::typesOf).filter(filter).map { it.fqn.toFqn() }.distinct()

    private fun facadeRoots(facadeFqn: String): List<PhpClass> {
        // Only the first getFacadeAccessor found is used, even when the index returns several
        // classes for the facade's name.
        val accessor = settings.phpIndex.getAnyByFQN(facadeFqn).flatMap { it.methods }.firstOrNull { it.name == "getFacadeAccessor" }
        // Only the first return statement collected counts. For example, `return 'cache';` gives
        // the two classes listed under cache, and `return Foo::class;` gives Foo. A variable, a
        // constant of another name, or any other expression gives nothing.
        val names = when (val returned = PsiTreeUtil.collectElementsOfType(accessor, PhpReturn::class.java).firstOrNull()?.argument) {
            is ClassReference -> listOf(returned.fqn)
            is ClassConstantReference ->
                if (returned.name == "class") listOfNotNull((returned.classReference as? ClassReference)?.fqn) else emptyList()
            is StringLiteralExpression -> CONTAINER_BINDINGS[returned.contents].orEmpty()
            else -> emptyList()
        }
        // One name may match several index entries, and all of them are kept; a name the index
        // lacks adds nothing.
        return names.flatMap { settings.phpIndex.getAnyByFQN(it) }
    }

    /**
     * Depth-first: the class itself, then its parent chain, then each interface with its own
     * parents. A type reached along two paths appears twice; the caller's distinct() removes the
     * repeated fqns.
     */
    private fun typesOf(phpClass: PhpClass): List<PhpClass> =
        listOf(phpClass) + (listOfNotNull(phpClass.superClass) + phpClass.implementedInterfaces).flatMap(::typesOf)

    private companion object {
        // Each word of the string maps "\Name" to the facade of the same name under
        // Illuminate\Support\Facades. The five extra entries point at classes outside that
        // namespace. Keys and values both carry a leading backslash.
        val DEFAULT_ALIASES: Map<String, String> =
            ("App Artisan Auth Blade Broadcast Bus Cache Config Cookie Crypt Date DB Event File Gate Hash Http Lang Log Mail " +
             "Notification Password Process Queue RateLimiter Redirect Request Response Route Schedule Schema Session Storage URL " +
             "Validator View Vite").split(' ').associate { "\\$it" to "\\Illuminate\\Support\\Facades\\$it" } +
            mapOf("\\Arr" to "\\Illuminate\\Support\\Arr", "\\Eloquent" to "\\Illuminate\\Database\\Eloquent\\Model",
                  "\\Js" to "\\Illuminate\\Support\\Js", "\\Number" to "\\Illuminate\\Support\\Number", "\\Str" to "\\Illuminate\\Support\\Str")

        /** The framework container's keys that facades return, and the classes bound to them. */
        val CONTAINER_BINDINGS: Map<String, List<String>> = """
            app: Illuminate\Foundation\Application, Illuminate\Contracts\Foundation\Application
            auth: Illuminate\Auth\AuthManager, Illuminate\Contracts\Auth\Factory
            blade.compiler: Illuminate\View\Compilers\BladeCompiler
            cache: Illuminate\Cache\CacheManager, Illuminate\Contracts\Cache\Factory
            config: Illuminate\Config\Repository, Illuminate\Contracts\Config\Repository
            cookie: Illuminate\Cookie\CookieJar, Illuminate\Contracts\Cookie\QueueingFactory
            db: Illuminate\Database\DatabaseManager, Illuminate\Database\ConnectionResolverInterface
            db.schema: Illuminate\Database\Schema\Builder
            encrypter: Illuminate\Encryption\Encrypter, Illuminate\Contracts\Encryption\Encrypter
            events: Illuminate\Events\Dispatcher, Illuminate\Contracts\Events\Dispatcher
            files: Illuminate\Filesystem\Filesystem
            filesystem: Illuminate\Filesystem\FilesystemManager, Illuminate\Contracts\Filesystem\Factory
            hash: Illuminate\Hashing\HashManager, Illuminate\Contracts\Hashing\Hasher
            log: Illuminate\Log\LogManager, Psr\Log\LoggerInterface
            mail.manager: Illuminate\Mail\MailManager, Illuminate\Contracts\Mail\Factory
            auth.password: Illuminate\Auth\Passwords\PasswordBrokerManager, Illuminate\Contracts\Auth\PasswordBrokerFactory
            queue: Illuminate\Queue\QueueManager, Illuminate\Contracts\Queue\Factory
            redirect: Illuminate\Routing\Redirector
            redis: Illuminate\Redis\RedisManager, Illuminate\Contracts\Redis\Factory
            request: Illuminate\Http\Request
            router: Illuminate\Routing\Router, Illuminate\Contracts\Routing\Registrar
            session: Illuminate\Session\SessionManager
            translator: Illuminate\Translation\Translator, Illuminate\Contracts\Translation\Translator
            url: Illuminate\Routing\UrlGenerator, Illuminate\Contracts\Routing\UrlGenerator
            validator: Illuminate\Validation\Factory, Illuminate\Contracts\Validation\Factory
            view: Illuminate\View\Factory, Illuminate\Contracts\View\Factory
        """.trimIndent().lines().associate { line ->
            line.substringBefore(':') to line.substringAfter(':').split(',').map { "\\" + it.trim() }
        }
    }
}
