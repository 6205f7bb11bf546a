// Stand-in for the rd framework's generated kinds of a drop on a project view: copy or move, before, after or into the
// target, and what a target accepts.
package com.jetbrains.rd.ide.model

enum class RdDndActionType { Copy, Move }

enum class RdDndOrderType { None, Before, After }

enum class RdDndTargetType { Default }
