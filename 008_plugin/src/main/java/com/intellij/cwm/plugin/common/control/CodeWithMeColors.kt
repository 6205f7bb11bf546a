package com.intellij.cwm.plugin.common.control

/** The session users' colours: each user gets a bucket, an index into the palette that every side paints with. */
object CodeWithMeColors {
  private const val COLOR_BUCKETS = 8

  /** The bucket that [userName] hashes to, or the first free one after it; when all are taken, the one it hashes to. */
  fun calculateColorBucketForUser(userName: String, occupiedBuckets: List<Int>): Int {
    // floorMod keeps negative hash codes in 0..7, where % would give negatives.
    val preferred = Math.floorMod(userName.hashCode(), COLOR_BUCKETS)
    // Example: preferred 6 with 6 and 7 taken gives 0. With all eight taken it stays 6.
    return (0 until COLOR_BUCKETS).map { (preferred + it) % COLOR_BUCKETS }.firstOrNull { it !in occupiedBuckets } ?: preferred
  }
}
