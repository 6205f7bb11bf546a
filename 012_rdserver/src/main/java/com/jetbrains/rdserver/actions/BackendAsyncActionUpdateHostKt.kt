/*
 * Turns the caches of a suspending action update session into client models: presentations keyed
 * by action id, the children of each group, and inline actions attached to presentations.
 * dumpUpdateSessionCaches walks the caches once and fills the result lists, plus a set and a map
 * used afterwards. It then computes presentations for groups that had only children cached, and
 * finally checks the result against a requested target group. String constants come from
 * decodeString, which fills decodedStrings on demand from the table that loadEncodedStrings builds
 * once.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.EmptyAction
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.Separator
import com.intellij.openapi.actionSystem.ex.ActionUtil
import com.intellij.openapi.actionSystem.impl.SuspendingUpdateSession
import com.intellij.openapi.actionSystem.impl.SuspendingUpdateSessionInternal
import com.intellij.openapi.actionSystem.remoting.ActionRemoteBehavior
import com.intellij.openapi.actionSystem.remoting.ActionRemoteBehaviorSpecification
import com.intellij.openapi.actionSystem.remoting.ActionWithMergeId
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.ComponentManagerEx
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.util.Key
import com.jetbrains.rd.actions.DynamicActionsIdHolder
import com.jetbrains.rd.actions.toModel
import com.jetbrains.rd.ide.model.ActionIdAndPresentationModel
import com.jetbrains.rd.ide.model.GroupIdAndChildrenModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Top-level properties initialize in declaration order, so this table and decodedStrings must stay
 * above CompositeIdWrapperGroupKey, whose initializer already calls decodeString.
 */
private val encodedStrings: Array<String?> = loadEncodedStrings()

/**
 * Cache with the same 17 slots as encodedStrings; a slot stays null until decodeString first asks
 * for it.
 */
private val decodedStrings = arrayOfNulls<String>(17)

internal val LOG: Logger = Logger.getInstance(BackendAsyncActionHost::class.java)

/**
 * Key whose name is produced by decodeString, so it relies on both arrays above being initialized
 * first.
 */
internal val CompositeIdWrapperGroupKey: Key<List<AnAction>> =
  Key.create(decodeString(1033618020 - 51615, -1033486950 - 60641, 102315744487523L.toInt()))

/**
 * Returns presentations, group children and inline actions, in that order. It suspends for the
 * service lookup and for computing missing group presentations. The casts of session and
 * updateSession throw ClassCastException if the arguments are not of the expected implementation
 * types.
 */
suspend fun dumpUpdateSessionCaches(
  updateSession: SuspendingUpdateSession,
  session: ClientAppSession,
  converter: BackendActionConverter,
  options: BackendActionConverter.Options,
  targetGroup: ActionGroup?
): Triple<List<ActionIdAndPresentationModel>, List<GroupIdAndChildrenModel>, List<GroupIdAndChildrenModel>> {
  // The holder is only the last fallback for an action's id, but it is fetched up front because
  // the cache visitor is not a suspending context.
  val dynamicIdsHolder = (session as ComponentManagerEx).getServiceAsync(DynamicActionsIdHolder::class.java)
  // Ids that received a cached presentation; groups missing from this set get one computed after
  // the visit.
  val presentationSet = HashSet<String>()
  // Maps a group's id back to its action so later steps can work from a model id; a second group
  // with the same id replaces the first.
  val childrenMap = HashMap<String, AnAction>()
  val presentationResult = ArrayList<ActionIdAndPresentationModel>()
  val childrenResult = ArrayList<GroupIdAndChildrenModel>()
  val inlineActions = ArrayList<GroupIdAndChildrenModel>()
  (updateSession as SuspendingUpdateSessionInternal).visitCaches { action, key, value ->
    if (action is Separator || action is EmptyAction || action is CompositeIdWrapperGroup) {
      return@visitCaches
    }
    // Frontend-only actions are left out entirely, with neither a presentation nor children.
    if ((action as? ActionRemoteBehaviorSpecification)?.behavior == ActionRemoteBehavior.FrontendOnly) {
      return@visitCaches
    }
    // Id order: the provider's id first, then a merge id, then a dynamic id created on demand.
    // Actions that share a merge id therefore land under the same id.
    val id = BackendActionIdProvider.getId(action, session)
             ?: (action as? ActionWithMergeId)?.mergeId
             ?: dynamicIdsHolder.getOrCreateId(action)
    // This cache key marks presentation entries, so the value is cast to Presentation.
    if (key == decodeString(-2022410100 - 37978, -2022410100 - 53754, 72316636886160L.toInt())) {
      val presentation = value as Presentation
      presentationResult.add(ActionIdAndPresentationModel(id, presentation.toModel(action)))
      presentationSet.add(id)
      // Inline actions stored on the presentation become their own entry under the action's id;
      // any inline action the converter maps to null is dropped.
      val inlineActionList = presentation.getClientProperty(ActionUtil.INLINE_ACTIONS)
      if (inlineActionList != null) {
        inlineActions.add(GroupIdAndChildrenModel(id, inlineActionList.mapNotNull { inlineAction ->
          converter.createModel(inlineAction, options)
        }))
      }
    }
    else if (key == decodeString(-2022410100 - 37975, -2022410100 - 42743, 72316636886160L.toInt())) {
      // The other key marks a group's children list; the cast is unchecked, so a wrong element
      // type would only fail when a child is used.
      @Suppress("UNCHECKED_CAST")
      val children = value as List<AnAction>
      // Frontend-only children are filtered here as well, not only at the top level.
      childrenResult.add(GroupIdAndChildrenModel(id, children.mapNotNull { child ->
        if ((child as? ActionRemoteBehaviorSpecification)?.behavior == ActionRemoteBehavior.FrontendOnly) null
        else converter.createModel(child, options)
      }))
      // Kept so that the missing-presentation pass and the target-group check can recover the
      // action from its id.
      childrenMap[id] = action
    }
  }
  // groups whose own presentation was not cached still need one on the client
  coroutineScope {
    // Each group absent from presentationSet has its presentation computed concurrently; awaitAll
    // keeps the order of childrenResult, and the results are appended after the cached
    // presentations.
    childrenResult
      .filter { !presentationSet.contains(it.id) }
      .map { model ->
        async {
          // Every id in childrenResult was also put into childrenMap in the children branch above,
          // so getValue finds an entry.
          val groupAction = childrenMap.getValue(model.id)
          ActionIdAndPresentationModel(model.id, updateSession.presentation(groupAction).toModel(groupAction))
        }
      }
      .awaitAll()
      .toCollection(presentationResult)
  }
  // The check only logs errors and never changes the returned lists.
  if (targetGroup != null) {
    checkResultForTargetGroup(targetGroup, session, presentationResult, childrenResult, childrenMap)
  }
  return Triple(presentationResult, childrenResult, inlineActions)
}

// Entries are stored length-prefixed in two blocks, each xor-ed with its own key.
private fun loadEncodedStrings(): Array<String?> {
  val strings = arrayOfNulls<String>(17)
  var count = 0
  var data = ""
  // The first chunk's length is set directly; every later length is read from the character just
  // before its chunk.
  var chunkLength = 'W'.code
  // Starting at -1 lets the increment at the top of the loop land on 0 for the first chunk and
  // step past the length character for later ones.
  var position = -1
  var xorKey = 30
  var lastBlock = false
  while (true) {
    position++
    val chars = data.substring(position, position + chunkLength).toCharArray()
    var index = 0
    do {
      // The per-character mix cycles through seven values by index and is combined with the
      // block's key.
      val mix = when (index % 7) {
        0 -> 126
        1 -> 80
        2 -> 57
        3 -> 34
        4 -> 99
        5 -> 89
        else -> 29
      }
      chars[index] = (chars[index].code xor (xorKey xor mix)).toChar()
      index++
    } while (index < chars.size)
    // Nothing checks count against the array size, so the two blocks together must hold at most 17
    // entries.
    strings[count++] = String(chars).intern()
    position += chunkLength
    // More data remains in this block, so the character here gives the next chunk's length.
    if (position < data.length) {
      chunkLength = data[position].code
      continue
    }
    // Leaving after the second block ensures the loop ends once both blocks are read.
    if (lastBlock) {
      break
    }
    // Switches to the second block by resetting the data, the first length, the position and the
    // key.
    data = ""
    chunkLength = 26
    position = -1
    xorKey = 43
    lastBlock = true
  }
  return strings
}

private fun decodeString(id: Int, mask: Int, seed: Int): String {
  // The slot depends only on id, seed and a constant, truncated to 16 bits; mask does not affect
  // the slot and only feeds the keys.
  val slot = (id xor seed xor 4265) and 0xffff
  // Each slot is decoded on its first request and served from decodedStrings afterwards.
  if (decodedStrings[slot] == null) {
    val chars = encodedStrings[slot]!!.toCharArray()
    // The low byte of the first encoded character selects an offset from a fixed table; that
    // character is then decoded like all the others.
    val offset = when (chars[0].code and 0xff) {
        0 -> 45
        1 -> 152
        2 -> 129
        3 -> 2
        4 -> 143
        5 -> 66
        6 -> 93
        7 -> 76
        8 -> 87
        9 -> 162
        10 -> 200
        11 -> 125
        12 -> 57
        13 -> 201
        14 -> 26
        15 -> 65
        16 -> 255
        17 -> 37
        18 -> 226
        19 -> 215
        20 -> 123
        21 -> 15
        22 -> 27
        23 -> 100
        24 -> 28
        25 -> 41
        26 -> 21
        27 -> 130
        28 -> 184
        29 -> 180
        30 -> 146
        31 -> 157
        32 -> 54
        33 -> 173
        34 -> 135
        35 -> 63
        36 -> 31
        37 -> 112
        38 -> 132
        39 -> 16
        40 -> 22
        41 -> 251
        42 -> 103
        43 -> 11
        44 -> 105
        45 -> 99
        46 -> 164
        47 -> 141
        48 -> 169
        49 -> 97
        50 -> 113
        51 -> 245
        52 -> 194
        53 -> 190
        54 -> 183
        55 -> 115
        56 -> 40
        57 -> 238
        58 -> 59
        59 -> 242
        60 -> 106
        61 -> 144
        62 -> 46
        63 -> 155
        64 -> 12
        65 -> 67
        66 -> 195
        67 -> 149
        68 -> 156
        69 -> 229
        70 -> 32
        71 -> 166
        72 -> 89
        73 -> 140
        74 -> 117
        75 -> 83
        76 -> 9
        77 -> 222
        78 -> 239
        79 -> 159
        80 -> 172
        81 -> 142
        82 -> 8
        83 -> 6
        84 -> 167
        85 -> 193
        86 -> 53
        87 -> 196
        88 -> 102
        89 -> 14
        90 -> 84
        91 -> 88
        92 -> 10
        93 -> 206
        94 -> 248
        95 -> 138
        96 -> 199
        97 -> 246
        98 -> 24
        99 -> 77
        100 -> 48
        101 -> 126
        102 -> 139
        103 -> 161
        104 -> 205
        105 -> 111
        106 -> 210
        107 -> 228
        108 -> 94
        109 -> 25
        110 -> 168
        111 -> 158
        112 -> 178
        113 -> 92
        114 -> 131
        115 -> 119
        116 -> 163
        117 -> 191
        118 -> 221
        119 -> 85
        120 -> 148
        121 -> 101
        122 -> 122
        123 -> 68
        124 -> 241
        125 -> 214
        126 -> 23
        127 -> 154
        128 -> 80
        129 -> 203
        130 -> 223
        131 -> 227
        132 -> 78
        133 -> 43
        134 -> 104
        135 -> 224
        136 -> 61
        137 -> 4
        138 -> 47
        139 -> 0
        140 -> 3
        141 -> 75
        142 -> 233
        143 -> 235
        144 -> 128
        145 -> 170
        146 -> 20
        147 -> 38
        148 -> 237
        149 -> 187
        150 -> 73
        151 -> 185
        152 -> 96
        153 -> 124
        154 -> 19
        155 -> 5
        156 -> 207
        157 -> 110
        158 -> 236
        159 -> 29
        160 -> 62
        161 -> 114
        162 -> 213
        163 -> 208
        164 -> 171
        165 -> 55
        166 -> 108
        167 -> 133
        168 -> 95
        169 -> 186
        170 -> 252
        171 -> 51
        172 -> 174
        173 -> 91
        174 -> 217
        175 -> 243
        176 -> 90
        177 -> 39
        178 -> 254
        179 -> 50
        180 -> 225
        181 -> 69
        182 -> 188
        183 -> 250
        184 -> 121
        185 -> 44
        186 -> 202
        187 -> 107
        188 -> 74
        189 -> 145
        190 -> 176
        191 -> 71
        192 -> 198
        193 -> 160
        194 -> 7
        195 -> 13
        196 -> 211
        197 -> 30
        198 -> 230
        199 -> 181
        200 -> 35
        201 -> 249
        202 -> 234
        203 -> 137
        204 -> 151
        205 -> 109
        206 -> 219
        207 -> 134
        208 -> 218
        209 -> 34
        210 -> 64
        211 -> 81
        212 -> 86
        213 -> 18
        214 -> 118
        215 -> 136
        216 -> 98
        217 -> 177
        218 -> 127
        219 -> 220
        220 -> 204
        221 -> 247
        222 -> 70
        223 -> 56
        224 -> 58
        225 -> 209
        226 -> 212
        227 -> 240
        228 -> 33
        229 -> 17
        230 -> 175
        231 -> 244
        232 -> 36
        233 -> 72
        234 -> 232
        235 -> 79
        236 -> 120
        237 -> 1
        238 -> 116
        239 -> 231
        240 -> 192
        241 -> 82
        242 -> 197
        243 -> 179
        244 -> 216
        245 -> 49
        246 -> 60
        247 -> 189
        248 -> 153
        249 -> 42
        250 -> 52
        251 -> 182
        252 -> 150
        253 -> 147
        254 -> 253
        else -> 165
    }
    // Infix and binds looser than minus, so each key is the byte minus offset, wrapped into
    // 0..255. For example, a low byte of 16 with an offset of 32 gives -16 and 0xff, which is 240.
    val mixed = mask xor seed
    var evenKey = 0xff and (mixed and 0xff) - offset
    var oddKey = 0xff and ((mixed and 0xffff) ushr 8) - offset
    // Even and odd positions use separate running keys. After each use, a key is rotated right by
    // 3 within a byte and xored with the decoded character; for example, a key of 1 rotates to 32.
    // Every character therefore depends on the earlier decoded characters of the same parity.
    for (index in chars.indices) {
        val ch = chars[index]
        if (index % 2 == 0) {
          chars[index] = (evenKey xor ch.code).toChar()
          evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[index].code) and 0xff
        } else {
          chars[index] = (oddKey xor ch.code).toChar()
          oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[index].code) and 0xff
        }
    }
    decodedStrings[slot] = String(chars).intern()
  }
  return decodedStrings[slot]!!
}

/**
 * Reports inconsistencies through LOG.error and leaves the lists unchanged.
 */
private fun checkResultForTargetGroup(targetGroup: ActionGroup, session: ClientAppSession, presentationResult: List<ActionIdAndPresentationModel>, childrenResult: List<GroupIdAndChildrenModel>, childrenMap: HashMap<String, AnAction>) {
  // When nothing at all was collected, it logs the group's class name and id once and skips the
  // finer check.
  if (presentationResult.isEmpty() && childrenResult.isEmpty()) {
    // A composite wrapper reports its own id; any other group reports the provider's id.
    val id = (targetGroup as? CompositeIdWrapperGroup)?.id ?: BackendActionIdProvider.getId(targetGroup, session)
    LOG.error(decodeString(-1096924830 + 36547, -1096924830 + 41530, 100385173717135L.toInt()) + targetGroup.javaClass.name + decodeString(-1096924830 + 36544, -1096924830 + 23886, 100385173717135L.toInt()) + id)
    return
  }
  // A composite wrapper is checked through the actions it wraps, while a plain group is checked on
  // its own.
  val compositeIdWrapperGroupActions = (targetGroup as? CompositeIdWrapperGroup)?.actions ?: listOf(targetGroup)
  // Only members that are groups are checked; a group whose id has no children entry is collected,
  // and the ids are joined with a decoded separator.
  val missingIds = compositeIdWrapperGroupActions.asSequence().filterIsInstance<ActionGroup>().mapNotNull {
    val id = BackendActionIdProvider.getId(it, session)
    if (childrenMap[id] == null) id else null
  }.joinToString(decodeString(-1096924830 + 36542, 1096924830 - 21994, 100385173717135L.toInt()))
  // Logs only when at least one expected group produced no children entry.
  if (missingIds.isNotEmpty()) {
    LOG.error(decodeString(-1096924830 + 36543, -1096924830 + 44703, 100385173717135L.toInt()) + missingIds)
  }
}
