package icons

import javax.swing.Icon
import javax.swing.ImageIcon

object LaravelIcons {
    @JvmField
    val laravel: Icon = ImageIcon(LaravelIcons::class.java.getResource("/icons/laravel.png"))
}
