/*
 * Merges the plugin's module and extension-point data from the backend, fetched over RPC, with the
 * same data collected locally on the frontend, and returns one combined ModulesInfo. Modules and
 * missing mandatory extensions are each joined by name across the two sides. A module is
 * classified by which sides report it, and each extension's runsOnThisSide flag is recomputed for
 * that classification. A private string table is unpacked when the object initializes and decoded
 * lazily on demand.
 */
package com.jetbrains.thinclient.lang

import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ExtensionInfo
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModuleInfo
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModuleType
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModulesInfo
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.WhereItRuns
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitRpc

object RdLanguageSplitFrontendHelper {
  suspend fun collectAllModulesInfo(frontendPluginDescriptor: IdeaPluginDescriptor, backendPluginId: String): ModulesInfo {
    // The backend data is awaited over RPC before the frontend data is collected locally, so this
    // must be called from a coroutine.
    val backendInfo = RdLanguageSplitRpc.getInstance().getModulesInfo(backendPluginId)
    val frontendInfo = RdLanguageSplitHelper(ModuleType.FE).collectModulesInfo(frontendPluginDescriptor)

    val modules: MutableList<ModuleInfo> = mutableListOf()
    // associateBy keeps the last entry when two modules share a name, so duplicates on one side
    // collapse to a single entry.
    val backendModules = backendInfo.modules.associateBy { it.moduleName }
    val frontendModules = frontendInfo.modules.associateBy { it.moduleName }

    // The key union lists backend names first, then names seen only on the frontend, and that
    // order carries into the result.
    for (moduleName in backendModules.keys + frontendModules.keys) {
      // For example, a name reported by both sides becomes COMMON, and one reported only by the
      // frontend becomes FE; the else branch cannot be reached because every name comes from one
      // of the two maps.
      val moduleType: ModuleType = when {
        moduleName in backendModules && moduleName in frontendModules -> ModuleType.COMMON
        moduleName in backendModules -> ModuleType.BE
        moduleName in frontendModules -> ModuleType.FE
        else -> error(decryptString(-1434544923, 1434526667, 1434527322) + moduleName + decryptString(-1434544924, -1434550128, 1434527322))
      }

      // For COMMON modules the backend entry wins, so its extension list is the one kept; the
      // non-null assertion holds because the name came from one of the maps.
      val moduleInfo = backendModules[moduleName] ?: frontendModules[moduleName]!!
      // Every other extension field is copied unchanged; for example, an extension whose
      // allowedTypes excludes COMMON gets runsOnThisSide false once its module is merged as
      // COMMON, even if one side reported true.
      val epInfoMerged = moduleInfo.extensions.map {
        ExtensionInfo(
          epName = it.epName,
          whereItRuns = it.whereItRuns,
          runsOnThisSide = moduleType in it.whereItRuns.allowedTypes,  // recalculate for new module type
          severity = it.severity,
          implementationList = it.implementationList
        )
      }
      // The merged module carries the side classification computed above rather than the type
      // either side reported.
      modules += ModuleInfo(moduleName, moduleType, epInfoMerged)
    }

    val missingExtensions: MutableList<ExtensionInfo> = mutableListOf()
    // Missing mandatory extensions are keyed by epName the same way, so duplicates within one side
    // also collapse.
    val backendMissingEps = backendInfo.missingMandatoryExtensions.associateBy { it.epName }
    val frontendMissingEps = frontendInfo.missingMandatoryExtensions.associateBy { it.epName }
    for (epName in backendMissingEps.keys + frontendMissingEps.keys) {
      // When both sides report the extension point, the backend entry is kept.
      val ep = backendMissingEps[epName] ?: frontendMissingEps[epName]!!

      // For example, a COMMON extension point missing only on the backend is skipped, but a
      // backend-only or frontend-only one missing on either side is kept.
      if ((ep.whereItRuns == WhereItRuns.COMMON) && !(epName in backendMissingEps && epName in frontendMissingEps)) {
        continue  // a common EP counts as missing only when both sides miss it
      }

      missingExtensions += ep
    }

    return ModulesInfo(modules, missingExtensions)
  }
  // region String Encryption
  private val strings = arrayOfNulls<String>(3)
  /**
   * Decoded results, filled lazily on the first request for each index.
   */
  private val stringCache = arrayOfNulls<String>(3)

  // Splits the packed table into length-prefixed chunks and unmasks each one
  init {
    val key = ""
    val length = key.length
    var h = 8
    var i = 0
    var k = -1
    // The first chunk is 8 characters long; after each chunk, the character that follows gives the
    // length of the next one, and the loop stops once the position reaches the end of the key.
    while (true) {
      k++
      val character = key.substring(k, k + h).toCharArray()
      for (index in character.indices) {
        val keyBytes = when (index % 7) {
          0 -> 32
          1 -> 15
          2 -> 87
          3 -> 25
          4 -> 54
          5 -> 117
          else -> 45
        }
        // Each character is XORed with 46 XORed with a value that repeats every seven positions
        // within the chunk.
        character[index] = character[index].code.xor(46.xor(keyBytes)).toChar()
      }
      strings[i++] = String(character).intern()
      k += h
      if (k >= length) break
      h = key[k].code
    }
  }

  /**
   * Derives a table index from orFlag and xorFlag, keeping the low 16 bits, then decodes and
   * caches that entry on first use. The low byte of the entry's first character picks a seed from
   * the lookup table. Two running keys are built from andFlag XOR xorFlag, one from its low byte
   * and one from its second byte, each reduced by the seed.
   */
  private fun decryptString(orFlag: Int, andFlag: Int, xorFlag: Int): String {
    val flag = (orFlag.xor(xorFlag.xor(0xffffb2bf.toInt()))).and(0xFFFF)
    if (stringCache[flag] == null) {
      val data = strings[flag]!!.toCharArray()
      val value = when (data[0].code.and(0xff)) {
        0 -> 0x72
        1 -> 0xE6
        2 -> 0x79
        3 -> 0x74
        4 -> 0x13
        5 -> 0x54
        6 -> 0x28
        7 -> 0xB0
        8 -> 0xF0
        9 -> 0x7
        10 -> 0x29
        11 -> 0x45
        12 -> 0x89
        13 -> 0xAF
        14 -> 0x8F
        15 -> 0x5B
        16 -> 0x2A
        17 -> 0x12
        18 -> 0x40
        19 -> 0xEF
        20 -> 0xBF
        21 -> 0xF1
        22 -> 0xB3
        23 -> 0x36
        24 -> 0xC4
        25 -> 0x39
        26 -> 0x92
        27 -> 0xC9
        28 -> 0xA4
        29 -> 0xAD
        30 -> 0x8D
        31 -> 0x76
        32 -> 0xE9
        33 -> 0x6F
        34 -> 0x8A
        35 -> 0xA3
        36 -> 0x2E
        37 -> 0xB6
        38 -> 0x41
        39 -> 0x2C
        40 -> 0x46
        41 -> 0x3D
        42 -> 0x98
        43 -> 0x5A
        44 -> 0xB8
        45 -> 0xE2
        46 -> 0xF5
        47 -> 0x0B
        48 -> 0xFB
        49 -> 0xE4
        50 -> 0xF8
        51 -> 0xB1
        52 -> 0xD8
        53 -> 0x6B
        54 -> 0x48
        55 -> 0x68
        56 -> 0x1F
        57 -> 0xBA
        58 -> 0x1D
        59 -> 0xF9
        60 -> 0xB5
        61 -> 0x84
        62 -> 0xC3
        63 -> 0x56
        64 -> 0x69
        65 -> 0x6C
        66 -> 0x9D
        67 -> 0x21
        68 -> 0xC2
        69 -> 0x7D
        70 -> 0x1C
        71 -> 0xFA
        72 -> 0x43
        73 -> 0x65
        74 -> 0xEE
        75 -> 0x81
        76 -> 0xE5
        77 -> 0x85
        78 -> 0xF4
        79 -> 0x94
        80 -> 0x49
        81 -> 0x04
        82 -> 0x77
        83 -> 0xC5
        84 -> 0x15
        85 -> 0xD3
        86 -> 0xC0
        87 -> 0xCF
        88 -> 0x1E
        89 -> 0xDD
        90 -> 0x80
        91 -> 0xD7
        92 -> 0x7B
        93 -> 0x90
        94 -> 0x61
        95 -> 0x88
        96 -> 0x2B
        97 -> 0x5D
        98 -> 0x02
        99 -> 0xBC
        100 -> 0x0A
        101 -> 0x86
        102 -> 0x57
        103 -> 0xFD
        104 -> 0x03
        105 -> 0x34
        106 -> 0x9C
        107 -> 0x01
        108 -> 0xA8
        109 -> 0x83
        110 -> 0xA5
        111 -> 0x3B
        112 -> 0x9B
        113 -> 0xA0
        114 -> 0xE3
        115 -> 0x95
        116 -> 0xDC
        117 -> 0xA1
        118 -> 0xD2
        119 -> 0xCD
        120 -> 0x60
        121 -> 0xEB
        122 -> 0x4E
        123 -> 0x06
        124 -> 0xC1
        125 -> 0xCC
        126 -> 0xD6
        127 -> 0x5F
        128 -> 0xDB
        129 -> 0xD0
        130 -> 0x10
        131 -> 0x24
        132 -> 0xDA
        133 -> 0x53
        134 -> 0x30
        135 -> 0x5E
        136 -> 0xF7
        137 -> 0x42
        138 -> 0x0F
        139 -> 0x51
        140 -> 0x0C
        141 -> 0x97
        142 -> 0x55
        143 -> 0x11
        144 -> 0x4D
        145 -> 0x23
        146 -> 0x7C
        147 -> 0x4F
        148 -> 0x18
        149 -> 0x1A
        150 -> 0xE1
        151 -> 0x19
        152 -> 0x1B
        153 -> 0x59
        154 -> 0xCB
        155 -> 0x66
        156 -> 0xE8
        157 -> 0xB2
        158 -> 0xE7
        159 -> 0xBB
        160 -> 0xAA
        161 -> 0x27
        162 -> 0xA6
        163 -> 0xF2
        164 -> 0xE0
        165 -> 0x99
        166 -> 0xCE
        167 -> 0x33
        168 -> 0xA9
        169 -> 0xC7
        170 -> 0x82
        171 -> 0xB4
        172 -> 0xAB
        173 -> 0x05
        174 -> 0xD1
        175 -> 0x64
        176 -> 0x08
        177 -> 0xC8
        178 -> 0x25
        179 -> 0x20
        180 -> 0x8E
        181 -> 0xA2
        182 -> 0xFE
        183 -> 0x50
        184 -> 0xF3
        185 -> 0xDE
        186 -> 0x63
        187 -> 0xD5
        188 -> 0xD9
        189 -> 0x14
        190 -> 0xAC
        191 -> 0xC6
        192 -> 0x70
        193 -> 0x91
        194 -> 0x7F
        195 -> 0xBD
        196 -> 0x0E
        197 -> 0xB7
        198 -> 0x6D
        199 -> 0x37
        200 -> 0xEC
        201 -> 0x9F
        202 -> 0x16
        203 -> 0x00
        204 -> 0x75
        205 -> 0xA7
        206 -> 0xB9
        207 -> 0x32
        208 -> 0x67
        209 -> 0x2F
        210 -> 0x35
        211 -> 0x09
        212 -> 0x44
        213 -> 0xBE
        214 -> 0x31
        215 -> 0xDF
        216 -> 0x87
        217 -> 0x6A
        218 -> 0x47
        219 -> 0x58
        220 -> 0xFC
        221 -> 0xFF
        222 -> 0x8B
        223 -> 0x5C
        224 -> 0xD4
        225 -> 0x4A
        226 -> 0x52
        227 -> 0xCA
        228 -> 0xAE
        229 -> 0x17
        230 -> 0x78
        231 -> 0xED
        232 -> 0x8C
        233 -> 0x7A
        234 -> 0x62
        235 -> 0x3E
        236 -> 0xEA
        237 -> 0x6E
        238 -> 0x93
        239 -> 0x26
        240 -> 0x4C
        241 -> 0x22
        242 -> 0x9A
        243 -> 0x7E
        244 -> 0x96
        245 -> 0x4B
        246 -> 0x2D
        247 -> 0x71
        248 -> 0x0D
        249 -> 0x38
        250 -> 0x73
        251 -> 0x3F
        252 -> 0x3C
        253 -> 0xF6
        254 -> 0x9E
        else -> 0x3A
      }
      val offset = andFlag.xor(xorFlag)
      var b1 = (offset.and(0xff)) - value
      // The subtraction is wrapped back into 0..255; for example, a byte of 0x10 with a seed of
      // 0x20 gives -16, which becomes 240.
      if (b1 < 0) b1 += 256
      var b2 = (offset.and(0xffff).ushr(8)) - value
      if (b2 < 0) b2 += 256
      // Even positions use the first key and odd positions the second, so the two streams advance
      // independently.
      for (i in data.indices) {
        val c0 = data[i]
        if (i % 2 == 0) {
          data[i] = (c0.code.xor(b1)).toChar()
          // After each character the key is rotated right by three bits within a byte and XORed
          // with the decoded character, so every output depends on all earlier characters at the
          // same parity.
          b1 = ((b1.ushr(3)) or (b1.shl(5))).xor(data[i].code).and(0xff)
        } else {
          data[i] = (c0.code.xor(b2)).toChar()
          b2 = ((b2.ushr(3)) or (b2.shl(5))).xor(data[i].code).and(0xff)
        }
      }
      // Interning and caching mean later calls with the same index return the stored string
      // without decoding it again.
      stringCache[flag] = String(data).intern()
    }
    return stringCache[flag]!!
  }
  // endregion
}
