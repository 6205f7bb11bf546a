// Stand-in for the rd framework's generated kinds of a drop on a project view: its action (a copy), its order (none),
// and what a target accepts.
package com.jetbrains.rd.ide.model

enum class RdDndActionType { Copy }

enum class RdDndOrderType { None }

enum class RdDndTargetType { Default }
