// Stand-in for the PHP support's reference: code that names a class, function, method, field or variable.
package com.jetbrains.php.lang.psi.elements

interface PhpReference
