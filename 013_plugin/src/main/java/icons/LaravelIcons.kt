package icons

import javax.swing.Icon
import javax.swing.ImageIcon

/** The plugin's icons; it ships one image, which each of them shows. */
object LaravelIcons {
    /**
     * Loaded from the classpath at /icons/laravel.png.
     */
    @JvmField
    val laravel: Icon = ImageIcon(LaravelIcons::class.java.getResource("/icons/laravel.png"))

    /**
     * This and the icons below are the same Icon object as laravel.
     */
    @JvmField
    val action: Icon = laravel

    @JvmField
    val request: Icon = laravel

    @JvmField
    val eloquent: Icon = laravel
}
