/*
 * Checks that an ide.json in the project root feeds the dynamic config. A full file is parsed
 * section by section with malformed entries left out, while a broken file, or one with a null
 * where a list belongs, contributes nothing at all.
 */
package com.selvotec.plugin

import com.jetbrains.php.blade.injection.BladeInjectionInfo
import com.selvotec.plugin.common.classNames.Fqn
import com.selvotec.plugin.eloquent.database.models.DatabaseTableFieldType
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import com.selvotec.plugin.extension.settings.dynamic.DatabaseDynamicConfig.MultipleColumnMigrationMethod
import com.selvotec.plugin.extension.settings.dynamic.DatabaseDynamicConfig.SingleColumnMigrationMethod
import com.selvotec.plugin.extension.settings.dynamic.blade.BladeComponentRoot
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CustomConfigTest {
    @Test
    fun `the project's ide json fills the dynamic config`() {
        // Besides valid entries, the file holds an unknown section, an if directive whose name
        // contains a space, a column method with no name, and a mixin whose class is not a class
        // name. The assertions below expect each of these to be left out.
        val project = openProject(mapOf("ide.json" to """
            {
              "unknownSection": {"anything": 1},
              "auth": {"additionalGates": ["publish-post", "ban-user"]},
              "blade": {
                "directives": [{"name": "money", "prefix": "<?php echo money(", "suffix": "); ?>"}],
                "ifDirectives": [{"name": "admin", "prefix": "<?php if(", "suffix": "): ?>"}, {"name": "bad name", "prefix": "a", "suffix": "b"}],
                "components": {"viewPaths": [{"path": "resources/views/ui/", "namespace": "App\\Ui", "prefix": "ui"}]}
              },
              "database": {"columnMigrationMethods": [
                {"name": "addMoney", "type": "float", "nameParameterIndex": 0},
                {"name": "Address", "columns": [{"name": "street", "type": "string"}, {"name": "zip", "type": "integer"}]},
                {"name": "", "type": "string"}
              ]},
              "helperCode": {
                "eloquent": {"ignoreClasses": ["App/Models/Legacy"]},
                "classMixins": [{"classFqn": "\\App\\Post", "mixinFqn": "\\App\\Mixins\\Publishing"}, {"classFqn": "not a class", "mixinFqn": "\\B"}]
              }
            }
        """.trimIndent()))
        val config = LaravelIdeaSettings.getInstance(project).dynamicConfig

        assertEquals(listOf("publish-post", "ban-user"), config.additionalGates)
        val ifInjection = BladeInjectionInfo("<?php if(", "): ?>")
        // One if directive gives four keys: @admin, @elseadmin and @unlessadmin share its
        // injection, and @endadmin maps to null. A plain directive such as @money gives one key.
        assertEquals(mapOf("@money" to BladeInjectionInfo("<?php echo money(", "); ?>"), "@admin" to ifInjection, "@elseadmin" to ifInjection,
                           "@unlessadmin" to ifInjection, "@endadmin" to null), config.bladeDirectives)
        assertEquals(listOf("admin"), config.bladeIfDirectives)
        // The trailing slash of the view path is gone in the parsed root.
        assertEquals(listOf(BladeComponentRoot("resources/views/ui", "App\\Ui", "ui", "")), config.bladeComponentRoots)
        // Method names become lowercased keys, so addMoney becomes addmoney. An entry with a type
        // and a parameter index gives a single-column method, one with columns gives a
        // multi-column method, and "integer" maps to INT.
        assertEquals(mapOf("addmoney" to SingleColumnMigrationMethod(DatabaseTableFieldType.FLOAT, 0, null, null),
                           "address" to MultipleColumnMigrationMethod(listOf("street" to DatabaseTableFieldType.STRING, "zip" to DatabaseTableFieldType.INT))),
                     config.database.columnMigrationMethods)
        // The slash-separated ignore entry becomes a backslash-separated name with a leading
        // backslash.
        assertEquals(listOf(Fqn("\\App\\Models\\Legacy")), config.helperCode.ignoreClasses)
        assertEquals(mapOf(Fqn("\\App\\Post") to listOf(Fqn("\\App\\Mixins\\Publishing"))), config.helperCode.classMixins)
    }

    @Test
    fun `a config file that is no valid JSON, or holds a null where a list belongs, adds nothing`() {
        // The first text stops in the middle of an array. The second is valid JSON with a gate,
        // yet because codeGenerations is null, not even that gate may be kept.
        for (text in listOf("{\"auth\": {\"additionalGates\": [", "{\"auth\": {\"additionalGates\": [\"ban-user\"]}, \"codeGenerations\": null}")) {
            val config = LaravelIdeaSettings.getInstance(openProject(mapOf("ide.json" to text))).dynamicConfig
            assertTrue(config.additionalGates.isEmpty() && config.completion.parameterCompletions.isEmpty())
        }
    }
}
