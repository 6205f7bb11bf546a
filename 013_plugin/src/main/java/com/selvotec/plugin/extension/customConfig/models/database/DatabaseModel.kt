/*
 * Groups database settings; registering passes the whole column migration method list, with the
 * same context, to a list-level register extension.
 */
package com.selvotec.plugin.extension.customConfig.models.database

import com.selvotec.plugin.extension.customConfig.models.DynamicConfigRegistrar
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext

class DatabaseModel : DynamicConfigRegistrar {
    var columnMigrationMethods: List<ColumnMigrationMethodsModel> = listOf()

    override fun register(context: RegistrarContext) = columnMigrationMethods.register(context)
}
