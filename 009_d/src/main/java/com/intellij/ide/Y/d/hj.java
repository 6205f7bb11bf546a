/*
 * Keeps a registry of nodes, each holding a 64-bit state whose bits are scrambled by a shift table
 * captured when the node is made, and hands nodes out either by a position derived from a value or
 * as fresh, unregistered instances. The static block first builds the single-bit masks, then lets
 * a0 install the shift table e and register the built-in nodes. It then records in i how many
 * entries are addressable by position and sorts the registry by each node's top eight scrambled
 * bits. c(long) turns the top twelve scrambled bits of a value into a position: it returns the
 * stored node there or appends a new one. a(ho) later makes appended nodes addressable and
 * re-sorts, while b(ho) re-sorts and installs a fresh shift table for nodes made afterwards. Each
 * node's a(long) reports a 48-bit slice of its state, then XORs the input and its mask d into the
 * state and passes the same input down a singly linked chain built by a(h0).
 */
package com.intellij.ide.Y.d;

import java.util.Vector;

/**
 * Instances are both registry entries and chain links; the static members own the shared registry,
 * the current shift table and the mask table, and every constructor call reads the static e and k,
 * so those must be set before any node is built.
 */
public class hj implements h0 {

  /**
   * Shared object created once in the static block and handed out by g(); no other member of this
   * class reads it.
   */
  private static Object o;
  /**
   * Registry of nodes. c() sorts it by each node's bits 56..63, and only the first i entries can
   * be returned by position from c(long); entries added later sit after that prefix until a(ho)
   * raises i.
   */
  private static Vector f;
  /**
   * Collects the non-null attach arguments passed to the static a(long, long, Object); nothing is
   * ever removed, so each call with a non-null value grows it by one.
   */
  private static Vector m;
  /**
   * Count of registry entries that c(long) may return by position; it is set to f.size() once a0
   * has run and again in a(ho), so nodes appended in between are not reachable by position.
   */
  private static int i;
  /**
   * Lowest scrambled bit used as the registry position in c(long); with 63 as the top bit the
   * position has 12 bits, so it is in 0..4095.
   */
  private static int h = 52;
  /**
   * Registry-size multiple at which c(long) gives the shift table a fresh array before making a
   * node, e.g. at sizes 256 and 384.
   */
  private static int l = 128;

  /**
   * Current node state: the constructor key at first, then XORed with each input and d in a(long);
   * hashCode, equals and b(h0) all read its current value, so they change after every update.
   */
  private long a;
  /**
   * Extra mask XORed into the state together with every input of a(long); it stays 0 until b(long)
   * sets it.
   */
  private long d;
  /**
   * Shift table captured from the static e at construction; later reassignments of e do not affect
   * this node, but the array object itself may be shared with other nodes made before the next
   * copy.
   */
  private int[] b;
  /**
   * Mask table captured at construction; the constructor always sets it to the shared static k
   * array.
   */
  private long[] j;

  /**
   * Next node in the chain built by a(h0); null for a chain of one. Every a(long) call is
   * forwarded along it.
   */
  private h0 c;

  /**
   * Current shift table: for each bit index, how far that bit moves, positive meaning towards bit
   * 0 and negative towards bit 63. New nodes capture it, and c(long) uses it to compute positions;
   * it has 64 entries everywhere it is assigned here.
   */
  static int[] e;

  /**
   * Single-bit masks, k[x] equal to 1L << x for x in 0..63. The static a always tests bits with
   * this array, so it must be filled before the first node is scrambled.
   */
  private static long[] k = new long[64];
  /**
   * Recursion depth limit of the merge sort; ranges are split only while the incremented depth
   * stays below 17.
   */
  private static int n = 17;

  static {
    // The mask loop has to run before a0, since every constructor captures k and the scrambling
    // method reads it; k[63] ends up as the sign bit, Long.MIN_VALUE.
    long mask = 1;
    for (int i = 0; i < 64; i++) {
      k[i] = mask;
      // Shifting by one each pass walks the single set bit up one place, giving exactly one
      // distinct power of two per entry.
      mask <<= 1;
    }
    // o, m and f are created before a0 because a0 adds its nodes straight to f.
    o = new Object();
    m = new Vector();
    f = new Vector();
    // Fills e and appends the built-in nodes in listed order; the order changes once the sort
    // below runs.
    a0();
    // Taken before sorting, which does not change the size, so every built-in node becomes
    // addressable by position.
    i = f.size();
    // Sorts the registry so that the node at each position is ordered by its top eight scrambled
    // bits, using each node's own captured table.
    c();
  }

  /**
   * Returns the shared object created in the static block; it is the same instance on every call.
   */
  public static Object g() {
    return o;
  }

  /**
   * Passes the outcome of base > 0 to ho.a first, so what a non-positive base leads to is decided
   * there. It then builds two unregistered nodes from base and seed with the current e and returns
   * whatever ho.a makes of them. A non-null attach is kept in m; a null one is skipped.
   */
  public static h0 a(long base, long seed, Object attach) {
    ho.a(base > 0);
    // d is used instead of c(long), so neither node is added to the registry and neither can be
    // returned later by position.
    h0 ks = ho.a(d(base), d(seed));
    if (attach != null) m.addElement(attach);
    return ks;
  }

  /**
   * Scrambles hashBase with the current e and keeps bits 52..63 as a position; positions below i
   * return the stored node, so repeated calls with the same value return the same instance while
   * neither e nor the order changes. Otherwise it appends and returns a new node keyed by
   * hashBase. Example: a position of 5 with i greater than 5 returns the sixth sorted entry, and
   * no node is made.
   */
  static h0 c(long hashBase) {
    // With startBit 52 and endBit 63 the extraction skips the left shift and shifts right by 52,
    // leaving the top twelve scrambled bits as a value in 0..4095.
    long index = a(hashBase, h, 63, e, k);
    // index is never negative, and the comparison is made in long, so the int cast below cannot
    // truncate once the test has passed.
    if (index < i) {
      int position = (int)index;
      return (h0)f.elementAt(position);
    }
    // every l new nodes get their own copy of the shift table
    if (f.size() % l == 0) {
      e = (int[])e.clone();
    }
    // The new node captures whichever array e holds after the possible copy, and it is appended at
    // position f.size(), at or beyond i.
    hj node = new hj(hashBase);
    // Appended nodes are not reachable through the position branch above until a(ho) moves i past
    // them, so a second call with the same value creates a second node.
    f.addElement(node);
    return node;
  }

  /**
   * Builds a node with the current e and k without registering it, so it never affects i, sorting
   * or positions.
   */
  private static h0 d(long hashBase) {
    return new hj(hashBase);
  }

  /**
   * Makes every node registered so far addressable by position, re-sorts the whole registry, then
   * calls cr.d().
   */
  static void a(ho cr) {
    // Raising i first lets positions up to the new size resolve to stored nodes instead of
    // creating duplicates.
    i = f.size();
    // The re-sort can move built-in nodes too, since appended nodes are placed among them by their
    // top bits. A position that resolved to one node before this call may resolve to another
    // afterwards.
    c();
    cr.d();
  }

  /**
   * Re-sorts the registry, then installs a new shift table, then calls cr.c(). Existing nodes keep
   * the tables they captured, while c(long) computes positions with the new table from here on.
   * The same hashBase can therefore land on a different position, and every node made afterwards
   * scrambles its key differently.
   */
  static void b(ho cr) {
    // Sorting happens before the swap, but the order does not depend on e at all, because each
    // node is compared through its own captured table.
    c();
    // A new array rather than writes into the old one, so nodes that captured the previous table
    // are not changed.
    e = new int[64];
    e[0] = -54;
    e[1] = -47;
    e[2] = -22;
    e[3] = -42;
    e[4] = -10;
    e[5] = -47;
    e[6] = -55;
    e[7] = -23;
    e[8] = -8;
    e[9] = -42;
    e[10] = -28;
    e[11] = -6;
    e[12] = -48;
    e[13] = -22;
    e[14] = 10;
    e[15] = -17;
    e[16] = 8;
    e[17] = 6;
    e[18] = -4;
    e[19] = -43;
    e[20] = -16;
    e[21] = -2;
    e[22] = 4;
    e[23] = 2;
    e[24] = 22;
    e[25] = -12;
    e[26] = -27;
    e[27] = -16;
    e[28] = -16;
    e[29] = -30;
    e[30] = 23;
    e[31] = -32;
    e[32] = 17;
    e[33] = -22;
    e[34] = -7;
    e[35] = 22;
    e[36] = 16;
    e[37] = 12;
    e[38] = 28;
    e[39] = -1;
    e[40] = 1;
    e[41] = 7;
    e[42] = -16;
    e[43] = 16;
    e[44] = 16;
    e[45] = 42;
    e[46] = -10;
    e[47] = -3;
    e[48] = 47;
    e[49] = -8;
    e[50] = 3;
    e[51] = 42;
    e[52] = 47;
    e[53] = 27;
    e[54] = 54;
    e[55] = 22;
    e[56] = 10;
    e[57] = 8;
    e[58] = 16;
    e[59] = 30;
    e[60] = 48;
    e[61] = 55;
    e[62] = 43;
    e[63] = 32;
    // cr.c() runs only after all 64 entries are in place, so anything it triggers sees the
    // complete new table.
    cr.c();
  }

  /**
   * Stores the key as the initial state and captures the current e and k; d starts at 0 and the
   * chain link c starts null.
   */
  private hj(long key) {
    this.a = key;
    b = e;
    j = k;
  }

  /**
   * Returns bits 8..55 of the state as it was before this call, scrambled through this node's
   * table, so the value is in 0..2^48 - 1 and never negative. It then XORs hash and d into the
   * state and forwards the same hash to the next node. Calling it twice with the same hash and an
   * unchanged d returns the state to where it started, because the two XORs cancel.
   */
  public long a(long hash) {
    // The slice is taken before the state update, so the first call reports a value derived from
    // the constructor key alone.
    long entry = a(a, 8, 55, b, j);
    // d is mixed in on every call, so a node whose mask was set by b(long) drifts away from an
    // otherwise identical node that was fed the same inputs.
    a ^= hash ^ d;
    // Only the raw hash is forwarded; each chained node XORs in its own d, and the values those
    // nodes compute are dropped, so the caller gets this node's slice alone.
    if (c != null) c.a(hash);
    return entry;
  }

  /**
   * Only this node's later updates are affected; chained nodes keep their own masks, and the state
   * is not touched until the next a(long).
   */
  public void b(long mask) {
    this.d = mask;
  }

  /**
   * Walks the chain and links ks after its last node. The walk stops early when it reaches ks
   * itself, so passing the head, or a node already further down the chain, changes nothing. If ks
   * already has a tail, that tail comes along.
   */
  public void a(h0 ks) {
    if (this == ks) return;
    // An empty link means this is the tail, so ks is attached here.
    if (c == null) {
      c = ks;
      return;
    }
    // Hands the request on through c's own a(h0).
    c.a(ks);
  }

  /**
   * Uses scrambled bits 0..7 of the current state, so the result is in 0..255. Because the state
   * changes with every a(long), the code of a node moves after updates.
   */
  public int hashCode() {
    return (int)a(a, 0, 7, b, j);
  }

  /**
   * Two nodes are equal when scrambled bits 0..55 of their current states match, each scrambled
   * with its own table. Those bits include the 0..7 that hashCode uses, so equal nodes give equal
   * hash codes. Null and non-hj objects give false through the instanceof test.
   */
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj instanceof hj) {
      long hash = a(a, 0, 55, b, j);
      hj node = (hj)obj;
      // The other node is scrambled with its own b and j. Two nodes built from the same key under
      // different tables can therefore compare unequal, and nodes with different keys can compare
      // equal.
      if (hash != a(node.a, 0, 55, node.b, node.j)) return false;
      return true;
    }
    return false;
  }

  /**
   * Ordering test for the merge sort: true when this node's scrambled bits 56..63 are not larger
   * than those of ks, meaning this node may go first. Example: 10 against 200 gives -190, so true;
   * 200 against 10 gives 190, so false; equal values give 0, so true.
   */
  public boolean b(h0 ks) {
    if (this == ks) return true;
    if (ks instanceof hj) {
      long hash = a(a, 56, 63, b, j);
      hj node = (hj)ks;
      // Both operands are in 0..255, so the difference lies in -255..255 and the subtraction
      // cannot overflow.
      if (hash - a(node.a, 56, 63, node.b, node.j) > 0) return false;
      return true;
    }
    // Any other h0 implementation is treated as not smaller, so this node is taken first.
    return true;
  }

  /**
   * Returns the captured table array itself, not a copy. All nodes made between two copies of e
   * share this one array, so a write through it would reach each of them.
   */
  public int[] b() {
    return b;
  }

  /**
   * Scrambled bits 0..endBit-1 of the state; endBit 8 yields the same value hashCode computes.
   */
  private long a(int endBit) {
    return a(a, 0, endBit - 1, b, j);
  }

  /**
   * Both bounds are inclusive here, unlike the one-argument form above.
   */
  private long a(int startBit, int endBit) {
    return a(a, startBit, endBit, b, j);
  }

  // Moves each set bit of value by its entry in shifts, then keeps only bits startBit..endBit.
  private static long a(long value, int startBit, int endBit, int[] shifts, long[] masks) {
    // Collects the scrambled bits; it starts at zero, so any bit not set by the loop stays clear.
    long i = 0;
    // The loop length comes from the shift table, so a table longer than 64 entries would index
    // past the end of k; every table assigned in this class has 64.
    int count = shifts.length;
    for (int j = 0; j < count; j++) {
      // Source bits are always tested with the static k masks, one bit per pass.
      long unit = value & k[j];
      int shift = shifts[j];
      // Clear source bits contribute nothing, so only the shifts of set bits matter and a zero
      // value always scrambles to zero.
      if (unit != 0) {
        if (shift > 0) {
          // A positive entry moves the bit towards bit 0, e.g. 5 moves bit 9 to bit 4. An entry
          // larger than the bit index pushes the bit out, and it is lost. Java uses only the low
          // six bits of the shift amount.
          unit >>>= shift;
        }
        else if (shift < 0) {
          // ~shift + 1 is two's-complement negation, so an entry of -5 moves the bit five places
          // up, e.g. bit 3 to bit 8. A bit pushed past bit 63 is lost.
          unit <<= ~shift + 1;
        }
        // Bits are combined with OR, so if two source bits land on the same position the result
        // has fewer set bits than the input. An entry of 0 leaves the bit where it is.
        i |= unit;
      }
    }
    // Shifting left by 63 - endBit discards every bit above endBit, e.g. 8 places for endBit 55
    // and none for endBit 63.
    int endShift = 63 - endBit;
    if (endShift > 0) i <<= endShift;
    // startShift equals startBit plus the left shift just applied, so the unsigned right shift
    // puts startBit at bit 0 and fills with zeros. Example: 8..55 shifts left 8 and right 16,
    // giving 48 bits; 0..7 shifts left 56 and right 56, giving 8 bits.
    int startShift = startBit + 63 - endBit;
    if (startShift > 0) i >>>= startShift;
    // The result is never negative whenever startShift is positive; only the full 0..63 range
    // skips both shifts and can return a negative value.
    return i;
  }

  /**
   * Sorts the registry in place by the nodes' bits 56..63, using a scratch vector of the same
   * size.
   */
  private static void c() {
    int i = f.size();
    // The scratch vector is filled to full size first because Vector.setElementAt only accepts
    // indices below the current size, and the merge writes into it by index.
    Vector nodeClone = new Vector(i);
    for (int j = 0; j < i; j++) {
      nodeClone.addElement(f.elementAt(j));
    }
    // An empty registry gives end -1, so the sort does nothing.
    a(0, f.size() - 1, f, nodeClone, 0);
  }

  // Merge sort; below depth n the halves are only merged, not sorted further.
  private static void a(int start, int end, Vector nodes, Vector nodeClone, int depth) {
    // Ranges of one element, or empty ones, are already sorted and are left untouched.
    if (start < end) {
      // start + (end - start) / 2 is the midpoint without the overflow that (start + end) / 2
      // could hit; the left half gets the extra element when the length is odd.
      int center = start + (end - start) / 2;
      depth++;
      // Each level halves the range, so a registry of up to 65536 entries is split down to single
      // elements before depth 17 is reached, and the sort is complete. Past that size, the deepest
      // ranges would be merged from unsorted halves.
      if (depth < n) {
        a(start, center, nodes, nodeClone, depth);
        a(center + 1, end, nodes, nodeClone, depth);
      }
      // The merge runs even when the depth limit stopped the recursion, so it always combines the
      // two halves as they currently stand.
      a(start, center, end, nodes, nodeClone);
    }
  }

  /**
   * Merges the sorted runs start..center and center+1..end of nodes back into nodes. It copies the
   * range to the scratch vector first and then reads from that copy. start is reused as the write
   * position.
   */
  private static void a(int start, int center, int end, Vector nodes, Vector nodeClone) {
    int i = start;
    int j = center + 1;
    for (int k = start; k <= end; k++) {
      // Only this range is copied, so the scratch vector holds stale entries elsewhere, which this
      // merge never reads.
      nodeClone.setElementAt(nodes.elementAt(k), k);
    }
    while (i <= center && j <= end) {
      Object obj;
      // Ties go to the left run because b(h0) is true for equal keys, which keeps the sort stable.
      // Example: left keys 3 and 5 with right key 4 are written as 3, 4 and then 5.
      if (((h0)nodeClone.elementAt(i)).b((h0)nodeClone.elementAt(j))) {
        obj = nodeClone.elementAt(i++);
      }
      else {
        obj = nodeClone.elementAt(j++);
      }
      nodes.setElementAt(obj, start++);
    }
    // Leftover left entries are copied back. Leftover right entries are already in their final
    // slots, because the write position never passes j.
    while (i <= center) {
      nodes.setElementAt(nodeClone.elementAt(i++), start++);
    }
  }

  /**
   * Installs the initial shift table and registers the built-in nodes in listed order, copying the
   * table array at fixed points along the way. The sort in the static block reorders them
   * afterwards.
   */
  private static void a0() {
    // The table must be in place before the first node is built, because each constructor captures
    // the current e.
    hj.e = new int[64];
    hj.e[0] = -51;
    hj.e[1] = -44;
    hj.e[2] = -30;
    hj.e[3] = -28;
    hj.e[4] = -54;
    hj.e[5] = -3;
    hj.e[6] = -48;
    hj.e[7] = -55;
    hj.e[8] = 3;
    hj.e[9] = -9;
    hj.e[10] = -27;
    hj.e[11] = -48;
    hj.e[12] = -44;
    hj.e[13] = -42;
    hj.e[14] = -24;
    hj.e[15] = -4;
    hj.e[16] = -44;
    hj.e[17] = -5;
    hj.e[18] = 9;
    hj.e[19] = 4;
    hj.e[20] = -16;
    hj.e[21] = -32;
    hj.e[22] = 5;
    hj.e[23] = -20;
    hj.e[24] = -26;
    hj.e[25] = -3;
    hj.e[26] = -8;
    hj.e[27] = -12;
    hj.e[28] = 3;
    hj.e[29] = -1;
    hj.e[30] = 1;
    hj.e[31] = 28;
    hj.e[32] = 30;
    hj.e[33] = -8;
    hj.e[34] = 8;
    hj.e[35] = -17;
    hj.e[36] = 16;
    hj.e[37] = 27;
    hj.e[38] = 24;
    hj.e[39] = 12;
    hj.e[40] = -7;
    hj.e[41] = 8;
    hj.e[42] = -4;
    hj.e[43] = 20;
    hj.e[44] = -5;
    hj.e[45] = 44;
    hj.e[46] = 4;
    hj.e[47] = 7;
    hj.e[48] = -9;
    hj.e[49] = 5;
    hj.e[50] = 26;
    hj.e[51] = 51;
    hj.e[52] = 17;
    hj.e[53] = 32;
    hj.e[54] = 48;
    hj.e[55] = 42;
    hj.e[56] = 44;
    hj.e[57] = 9;
    hj.e[58] = 54;
    hj.e[59] = 48;
    hj.e[60] = 44;
    hj.e[61] = -2;
    hj.e[62] = 55;
    hj.e[63] = 2;

    // From here on each node captures the table filled above, and it is scrambled with that table
    // whenever it is sorted, compared or updated.
    f.addElement(new hj(7407891152795209357L));
    f.addElement(new hj(-5566737346729190949L));
    f.addElement(new hj(-4189964941150204829L));
    f.addElement(new hj(6660353146690176791L));
    f.addElement(new hj(-187671741584402481L));
    f.addElement(new hj(-7921959059771522548L));
    f.addElement(new hj(5899515310250973491L));
    f.addElement(new hj(-7287040174155068434L));
    f.addElement(new hj(1567868173648167871L));
    f.addElement(new hj(7928018927768690328L));
    f.addElement(new hj(-8896002161435800180L));
    f.addElement(new hj(1014746743332065971L));
    f.addElement(new hj(-5377983978483496543L));
    f.addElement(new hj(-3231296055461802023L));
    f.addElement(new hj(-6327770922390256164L));
    f.addElement(new hj(1577283405293081921L));
    f.addElement(new hj(1698171628654927855L));
    f.addElement(new hj(5116834820209185161L));
    f.addElement(new hj(7516973967430638738L));
    f.addElement(new hj(7016537114433051013L));
    f.addElement(new hj(-2430902508527533609L));
    f.addElement(new hj(-3440904620249114871L));
    f.addElement(new hj(3797020267825727564L));
    f.addElement(new hj(3205904578694075875L));
    f.addElement(new hj(-4192024672000961903L));
    f.addElement(new hj(5210853964638029999L));
    f.addElement(new hj(2120804968846167532L));
    f.addElement(new hj(-6106975327603386983L));
    f.addElement(new hj(-488657286893822508L));
    f.addElement(new hj(2834246150997055385L));
    f.addElement(new hj(-960759551712388833L));
    f.addElement(new hj(9006290650914603141L));
    f.addElement(new hj(-6778038485239702839L));
    f.addElement(new hj(7677539224147661964L));
    f.addElement(new hj(-287187178437157150L));
    f.addElement(new hj(2435832662748432857L));
    f.addElement(new hj(3168048921820530012L));
    f.addElement(new hj(-6659735837695163881L));
    f.addElement(new hj(-3625250978287173573L));
    f.addElement(new hj(-747257601199204542L));
    f.addElement(new hj(8258078247531007341L));
    f.addElement(new hj(1893142051929545507L));
    f.addElement(new hj(-4724899211431066998L));
    f.addElement(new hj(-158594075798649629L));
    f.addElement(new hj(-633860492955414345L));
    f.addElement(new hj(-4812573036143850294L));
    f.addElement(new hj(7092314812641709656L));
    f.addElement(new hj(-4768870708048098037L));
    f.addElement(new hj(2643098265754751275L));
    f.addElement(new hj(5297579072444223572L));
    f.addElement(new hj(-5120320166948781180L));
    f.addElement(new hj(4656401790853387861L));
    f.addElement(new hj(-3134173244537434531L));
    f.addElement(new hj(5838771369415082214L));
    f.addElement(new hj(-1283206005646061201L));
    f.addElement(new hj(4201571468733095741L));
    f.addElement(new hj(-8559576570096100121L));
    f.addElement(new hj(-1275159911111287515L));
    f.addElement(new hj(-9140373203466812339L));
    f.addElement(new hj(6088475403355330130L));
    f.addElement(new hj(3694036390193302362L));
    f.addElement(new hj(2217212983024780147L));
    f.addElement(new hj(-3474742614420386937L));
    f.addElement(new hj(2859434469740335656L));
    f.addElement(new hj(5199710999110451611L));
    f.addElement(new hj(-7853877642788109978L));
    f.addElement(new hj(-1129437752745915065L));
    f.addElement(new hj(2213026111725404639L));
    f.addElement(new hj(-4267902559744080947L));
    f.addElement(new hj(-6831750764153976445L));
    f.addElement(new hj(-2260845761810985387L));
    f.addElement(new hj(4274394912677058864L));
    f.addElement(new hj(-1457517116394299594L));
    f.addElement(new hj(-3334785411691292774L));
    f.addElement(new hj(2863992876294734029L));
    f.addElement(new hj(-7107275628525838971L));
    f.addElement(new hj(-4817386437583495663L));
    f.addElement(new hj(5495140096658561035L));
    f.addElement(new hj(2228825792069360723L));
    f.addElement(new hj(-2376458122503955918L));
    f.addElement(new hj(-6543283081142711713L));
    f.addElement(new hj(-1563884302397646726L));
    f.addElement(new hj(-2688941831976461768L));
    f.addElement(new hj(-6999420448776365522L));
    f.addElement(new hj(229836990302363040L));
    f.addElement(new hj(-2399713329915033412L));
    f.addElement(new hj(-6793494150509111714L));
    f.addElement(new hj(-3897371701570250545L));
    f.addElement(new hj(-3899963523919507136L));
    f.addElement(new hj(1434559176288720236L));
    f.addElement(new hj(-3853333567987704295L));
    f.addElement(new hj(-5453011615274988431L));
    f.addElement(new hj(-3883653615491572468L));
    f.addElement(new hj(3857692653396476154L));
    f.addElement(new hj(2456474427052267256L));
    f.addElement(new hj(-6137917297022921553L));
    f.addElement(new hj(-7163821970617201065L));
    f.addElement(new hj(4780659999327280525L));
    f.addElement(new hj(-8149262571462161691L));
    f.addElement(new hj(870329176015984797L));
    f.addElement(new hj(7164971775829052647L));
    f.addElement(new hj(-5858946981041186301L));
    f.addElement(new hj(2942770250118564588L));
    f.addElement(new hj(-3162215154130662419L));
    f.addElement(new hj(-1244472057387311210L));
    f.addElement(new hj(-7039933253716556709L));
    f.addElement(new hj(-5576256405914236381L));
    f.addElement(new hj(-5488971015972730846L));
    f.addElement(new hj(4386596931759494479L));
    f.addElement(new hj(3164992995437626832L));
    f.addElement(new hj(-2890833150300940492L));
    f.addElement(new hj(-7731569198808022009L));
    f.addElement(new hj(5734899837702146212L));
    f.addElement(new hj(-4902306303732820571L));
    f.addElement(new hj(-8685606692861699649L));
    f.addElement(new hj(-1145925698440471694L));
    f.addElement(new hj(-4521387232567076019L));
    f.addElement(new hj(-8354929056004088938L));
    f.addElement(new hj(-1600738062930274071L));
    f.addElement(new hj(-4860910677409674014L));
    f.addElement(new hj(-9093736735987462484L));
    f.addElement(new hj(-7160583291031989771L));
    f.addElement(new hj(7853360314562617188L));
    f.addElement(new hj(-2605157236579696016L));
    f.addElement(new hj(-6946963757097476521L));
    f.addElement(new hj(-268807303339275005L));
    f.addElement(new hj(8160750747109482431L));
    f.addElement(new hj(-2352343746424351094L));
    f.addElement(new hj(1453714347390238842L));
    f.addElement(new hj(7337827845056334319L));
    f.addElement(new hj(7436784261762815559L));
    f.addElement(new hj(3384546115812134772L));
    f.addElement(new hj(7861961330561750480L));
    f.addElement(new hj(-6444754895921815888L));
    f.addElement(new hj(1358764232111787731L));
    f.addElement(new hj(-1627073830565407407L));
    f.addElement(new hj(2516216035692119393L));
    f.addElement(new hj(8005473335199423259L));
    f.addElement(new hj(-2459822552354467256L));
    f.addElement(new hj(-7665375891086670594L));
    f.addElement(new hj(-6800837289149999081L));
    f.addElement(new hj(-4646550232559039573L));
    f.addElement(new hj(5343398867011802323L));
    f.addElement(new hj(-7285064193041820811L));
    f.addElement(new hj(365375898958237468L));
    f.addElement(new hj(7326779011780365935L));
    f.addElement(new hj(-2017009236938221151L));
    f.addElement(new hj(-4746889695411698477L));
    f.addElement(new hj(2641399030165902064L));
    f.addElement(new hj(8843221530548422030L));
    f.addElement(new hj(3303385663553262104L));
    f.addElement(new hj(8764807345455991483L));
    f.addElement(new hj(8218209613476223877L));
    f.addElement(new hj(4291830547451463890L));
    f.addElement(new hj(2805535956927449409L));
    f.addElement(new hj(3135421888031691356L));
    f.addElement(new hj(7780018758054681225L));
    f.addElement(new hj(-8875626572168557533L));
    f.addElement(new hj(-6928433593184019602L));
    f.addElement(new hj(-3204695769316191579L));
    f.addElement(new hj(-5285906093990719945L));
    f.addElement(new hj(-5546983918565620891L));
    f.addElement(new hj(-6534603155155968361L));
    f.addElement(new hj(2185075521875533677L));
    f.addElement(new hj(4642300395299898478L));
    f.addElement(new hj(-7638351574161369264L));
    f.addElement(new hj(340392165657643196L));
    f.addElement(new hj(-219088703709050545L));
    f.addElement(new hj(-7939456294956727345L));
    f.addElement(new hj(-3073423449927397245L));
    f.addElement(new hj(7618060655649888199L));
    f.addElement(new hj(-2317715220616145793L));
    f.addElement(new hj(2544645273242455594L));
    f.addElement(new hj(389970272502339372L));
    f.addElement(new hj(5019153571615068876L));
    f.addElement(new hj(-4902865898327729008L));
    f.addElement(new hj(-2449794341919926303L));
    f.addElement(new hj(-3279898995347565882L));
    f.addElement(new hj(-1086295996153118179L));
    f.addElement(new hj(2295254338143816621L));
    f.addElement(new hj(2243500383690950334L));
    f.addElement(new hj(4288999824906259343L));
    f.addElement(new hj(-1347834474258153359L));
    f.addElement(new hj(7401453853107953271L));
    f.addElement(new hj(-4114053270553213388L));
    f.addElement(new hj(-7607900864969072944L));
    f.addElement(new hj(-735624908191362495L));
    f.addElement(new hj(5830697062622757499L));
    f.addElement(new hj(-4059593370320070650L));
    f.addElement(new hj(996769866378091467L));
    f.addElement(new hj(-6771922131368556761L));
    f.addElement(new hj(653378386795862072L));
    f.addElement(new hj(-7624225301521773138L));
    f.addElement(new hj(-1512855784130751238L));
    f.addElement(new hj(-7732476253219385252L));
    f.addElement(new hj(3887478758085418793L));
    f.addElement(new hj(6566165856694279921L));
    f.addElement(new hj(-9148923770309699266L));
    f.addElement(new hj(3318559760930921710L));
    f.addElement(new hj(8175918890182565015L));
    f.addElement(new hj(-5810435169273081740L));
    f.addElement(new hj(-1850381324592636483L));
    f.addElement(new hj(-1861580705738341117L));
    f.addElement(new hj(415869564094305553L));
    f.addElement(new hj(-8518614750989428379L));
    f.addElement(new hj(-2702422621781469348L));
    f.addElement(new hj(2806700318099822316L));
    f.addElement(new hj(-6824632104177625903L));
    f.addElement(new hj(-4359973840402869573L));
    f.addElement(new hj(-8236484961993047281L));
    f.addElement(new hj(-963590893841331747L));
    f.addElement(new hj(-7968969289870191208L));
    f.addElement(new hj(-8914721804533398856L));
    f.addElement(new hj(-3877744543576303820L));
    f.addElement(new hj(-2956368933226738171L));
    f.addElement(new hj(-6601592245570861611L));
    f.addElement(new hj(-4100052713673044595L));
    f.addElement(new hj(6623522198526657570L));
    f.addElement(new hj(7463484224846748449L));
    f.addElement(new hj(-6062849519021125284L));

    // Gives the nodes that follow a new array with the same contents, so their scrambling matches
    // the earlier nodes while b() returns a different array object.
    hj.e = (int[])e.clone();

    f.addElement(new hj(7616206038266404729L));
    f.addElement(new hj(-8707461471369208688L));
    f.addElement(new hj(7488640563896129307L));
    f.addElement(new hj(-5037100453891223266L));
    f.addElement(new hj(-283968431458691929L));
    f.addElement(new hj(332766524590428026L));
    f.addElement(new hj(2829867553187269757L));
    f.addElement(new hj(9204689732220837365L));
    f.addElement(new hj(-6815515372774074305L));
    f.addElement(new hj(7126580461894731111L));
    f.addElement(new hj(-4365298432307080001L));
    f.addElement(new hj(4533001577596093008L));
    f.addElement(new hj(-7033181406725103938L));
    f.addElement(new hj(6664457538842352268L));
    f.addElement(new hj(2166816355309509272L));
    f.addElement(new hj(-6196540861883709144L));
    f.addElement(new hj(-6683208222397708692L));
    f.addElement(new hj(5161149462427571788L));
    f.addElement(new hj(5892052269688692097L));
    f.addElement(new hj(-6047911423178240715L));
    f.addElement(new hj(5752247076943299980L));
    f.addElement(new hj(4270609245401370592L));
    f.addElement(new hj(-5314531068123849937L));
    f.addElement(new hj(-8887046166400892077L));
    f.addElement(new hj(4293118545895345399L));
    f.addElement(new hj(6074842104909074296L));
    f.addElement(new hj(-724294134366006342L));
    f.addElement(new hj(-5605463639373704418L));
    f.addElement(new hj(-4231886649942319750L));
    f.addElement(new hj(-9093669510678519885L));
    f.addElement(new hj(6911929349624532698L));
    f.addElement(new hj(5834351893466550086L));
    f.addElement(new hj(-7078668801230764822L));
    f.addElement(new hj(4746929500492302571L));
    f.addElement(new hj(2785566182501893858L));
    f.addElement(new hj(5482341911891500809L));
    f.addElement(new hj(5704174483861411335L));
    f.addElement(new hj(2388371975824113883L));
    f.addElement(new hj(9075704255194958200L));
    f.addElement(new hj(4817087955923797225L));
    f.addElement(new hj(-598995570322514585L));
    f.addElement(new hj(-3942355692296796830L));
    f.addElement(new hj(3959650960924299502L));
    f.addElement(new hj(8219572473252272942L));
    f.addElement(new hj(-5229134803188197813L));
    f.addElement(new hj(-2684543428732839502L));
    f.addElement(new hj(-4397732881042567299L));
    f.addElement(new hj(4669196202756593611L));
    f.addElement(new hj(-941403321182154878L));
    f.addElement(new hj(-2286608657049952609L));
    f.addElement(new hj(2194936057466001637L));
    f.addElement(new hj(-1542236677236520772L));
    f.addElement(new hj(-3773521926604861391L));
    f.addElement(new hj(5551451232105271931L));
    f.addElement(new hj(-2402637869061027549L));
    f.addElement(new hj(-127043029319958448L));
    f.addElement(new hj(8432458286263517638L));
    f.addElement(new hj(-5787333220693240012L));
    f.addElement(new hj(-6711546472985880460L));
    f.addElement(new hj(-1811993390744402550L));
    f.addElement(new hj(9168753803170402261L));
    f.addElement(new hj(8834010370769559477L));
    f.addElement(new hj(7126476514442284176L));
    f.addElement(new hj(8951859935189762957L));
    f.addElement(new hj(-4095410155308741451L));
    f.addElement(new hj(7369789244679837165L));
    f.addElement(new hj(6870272299456453874L));
    f.addElement(new hj(-1591010760022761844L));
    f.addElement(new hj(2040876206256737976L));
    f.addElement(new hj(2781651516893957867L));
    f.addElement(new hj(2334506802625152908L));

    // Another copy with unchanged contents; the nodes before this line share the previous array,
    // and those after it share this one until the next copy.
    hj.e = (int[])e.clone();

    f.addElement(new hj(-7205645093084543639L));
    f.addElement(new hj(-7110674569354849525L));
    f.addElement(new hj(-6148947974834765640L));
    f.addElement(new hj(-2974035149992091738L));
    f.addElement(new hj(-4071758812695536130L));
    f.addElement(new hj(2670716794917455011L));
    f.addElement(new hj(-5395454671695773457L));
    f.addElement(new hj(-8754092575446574757L));
    f.addElement(new hj(5269183635966859750L));
    f.addElement(new hj(5237927326051997873L));
    f.addElement(new hj(2344401855379523383L));
    f.addElement(new hj(-270956759951941669L));
    f.addElement(new hj(-5954997997215574002L));
    f.addElement(new hj(-9215458717246414934L));
    f.addElement(new hj(-7816841237476436499L));
    f.addElement(new hj(8354166461208888477L));
    f.addElement(new hj(1817382655957720869L));
    f.addElement(new hj(-6494887781212513210L));
    f.addElement(new hj(3030765739300083282L));
    f.addElement(new hj(-7108513864589566712L));
    f.addElement(new hj(-5170614005396602852L));
    f.addElement(new hj(746682920426133428L));
    f.addElement(new hj(6526107099493618970L));
    f.addElement(new hj(4891471622635244769L));
    f.addElement(new hj(-7964925104342840055L));
    f.addElement(new hj(7834621006405539286L));
    f.addElement(new hj(-3449011515035303300L));
    f.addElement(new hj(1998943639660252206L));
    f.addElement(new hj(3632861370989955358L));
    f.addElement(new hj(4234306575595029357L));
    f.addElement(new hj(1446187238685460581L));
    f.addElement(new hj(2084617559540620656L));
    f.addElement(new hj(8544137067274458124L));
    f.addElement(new hj(505288806627120152L));
    f.addElement(new hj(-6238697282287042305L));
    f.addElement(new hj(-2903266711240589048L));
    f.addElement(new hj(4048219994684904766L));
    f.addElement(new hj(-5486791658020612928L));
    f.addElement(new hj(1563284250508809471L));
    f.addElement(new hj(7458830300093242347L));
    f.addElement(new hj(3082399465413755221L));
    f.addElement(new hj(-2645998894149826485L));
    f.addElement(new hj(-3658718979451187444L));
    f.addElement(new hj(-1871025205162276548L));
    f.addElement(new hj(-4932439741279007972L));
    f.addElement(new hj(-1979705921618030927L));
    f.addElement(new hj(2883281626952327081L));
    f.addElement(new hj(-7967331380692344984L));
    f.addElement(new hj(5162293726461973176L));
    f.addElement(new hj(8664279345061779064L));
    f.addElement(new hj(-3711337144493570312L));
    f.addElement(new hj(451946235650643410L));
    f.addElement(new hj(2237811243136763479L));
    f.addElement(new hj(-7327940667767955980L));
    f.addElement(new hj(-6994551085874968479L));
    f.addElement(new hj(3485325448023791152L));
    f.addElement(new hj(5070221620237508183L));
    f.addElement(new hj(-5968942556528916683L));
    f.addElement(new hj(-2284976195559079346L));
    f.addElement(new hj(1162620245297468401L));
    f.addElement(new hj(-4097050575466179418L));
    f.addElement(new hj(-7763524181116723645L));
    f.addElement(new hj(-7844631046172144609L));
    f.addElement(new hj(6574565908591529674L));
    f.addElement(new hj(-5438936196725128858L));
    f.addElement(new hj(7957183630654033227L));
    f.addElement(new hj(7494352318430104623L));
    f.addElement(new hj(-4503319327193524786L));
    f.addElement(new hj(6601517978413206386L));
    f.addElement(new hj(4896210561268307330L));
    f.addElement(new hj(3235676010286961111L));

    // Contents are still those filled in at the top of a0, so the position a node gets in the
    // sorted registry does not depend on which copy it holds.
    hj.e = (int[])e.clone();

    f.addElement(new hj(-8819440005495499875L));
    f.addElement(new hj(-6781845105645266983L));
    f.addElement(new hj(-1445143759617533331L));
    f.addElement(new hj(-429637071364060550L));
    f.addElement(new hj(-8064047688190633895L));
    f.addElement(new hj(-5042402554318284823L));
    f.addElement(new hj(-7260499640658749570L));
    f.addElement(new hj(-6755921678445357963L));
    f.addElement(new hj(5012601482443202307L));
    f.addElement(new hj(4535177939410558950L));
    f.addElement(new hj(-7669923532428882509L));
    f.addElement(new hj(1768965131116119286L));
    f.addElement(new hj(-5509462269334500428L));
    f.addElement(new hj(4685902681126279753L));
    f.addElement(new hj(-2056652907394035780L));
    f.addElement(new hj(2973766506511244595L));
    f.addElement(new hj(-8306139864524878557L));
    f.addElement(new hj(5720266107271301760L));
    f.addElement(new hj(-4130846244252217833L));
    f.addElement(new hj(-8233217733751762116L));
    f.addElement(new hj(-3951802964970272823L));
    f.addElement(new hj(166390339584869358L));
    f.addElement(new hj(187710492839251531L));
    f.addElement(new hj(-4256424585065752491L));
    f.addElement(new hj(8664279345061777144L));
    f.addElement(new hj(-2756152388443334527L));
    f.addElement(new hj(-7830290562832857098L));
    f.addElement(new hj(8109599886033606743L));
    f.addElement(new hj(-4216555291764473020L));
    f.addElement(new hj(-6357241006720361614L));
    f.addElement(new hj(2509474514193176302L));
    f.addElement(new hj(-4357794296097762113L));
    f.addElement(new hj(1364417955710406050L));
    f.addElement(new hj(1216574736435945335L));
    f.addElement(new hj(5238537781654946384L));
    f.addElement(new hj(-1549749094865398484L));
    f.addElement(new hj(3046125818755913083L));
    f.addElement(new hj(-198706088124774249L));
    f.addElement(new hj(-3286644161473297351L));
    f.addElement(new hj(8652103384641396162L));
    f.addElement(new hj(-4622921654850401645L));
    f.addElement(new hj(-4268230469214221536L));
    f.addElement(new hj(-3037939575125287928L));
    f.addElement(new hj(5778987843768685818L));
    f.addElement(new hj(2462228655029144282L));
    f.addElement(new hj(-1513578858869486164L));
    f.addElement(new hj(6230489514244785340L));
    f.addElement(new hj(7714250404764977135L));
    f.addElement(new hj(524042596802959312L));
    f.addElement(new hj(8926569708072503652L));
    f.addElement(new hj(-2098330535798220245L));
    f.addElement(new hj(-7205668018925338236L));
    f.addElement(new hj(-1424245385509025946L));
    f.addElement(new hj(5747331352224419895L));
    f.addElement(new hj(-8777854615936053341L));
    f.addElement(new hj(-1862275631150952723L));
    f.addElement(new hj(2625876595385188541L));
    f.addElement(new hj(1579893294242487875L));
    f.addElement(new hj(-1155116915538212505L));
    f.addElement(new hj(3826087219222741786L));
    f.addElement(new hj(6797193928556778920L));
    f.addElement(new hj(1289260138664418741L));
    f.addElement(new hj(-4935395906941725730L));
    f.addElement(new hj(-3026454334474281017L));
    f.addElement(new hj(-7595711089540726707L));
    f.addElement(new hj(7729736733087780879L));
    f.addElement(new hj(7126476514442218496L));
    f.addElement(new hj(-6187338837805427108L));
    f.addElement(new hj(-5303659457510125844L));
    f.addElement(new hj(6579118011146586355L));
    f.addElement(new hj(4789170466528103729L));
    f.addElement(new hj(-2868145154188308447L));
    f.addElement(new hj(6493417589917761632L));
    f.addElement(new hj(7124993524516805431L));
    f.addElement(new hj(8733857925602006795L));
    f.addElement(new hj(-2804379003868230750L));
    f.addElement(new hj(-5755301099426358178L));
    f.addElement(new hj(-145639138565879760L));
    f.addElement(new hj(409525757156589576L));
    f.addElement(new hj(1077781403191725521L));
    f.addElement(new hj(-2330024345680164159L));
    f.addElement(new hj(1289220073858357289L));
    f.addElement(new hj(401541673189820896L));
    f.addElement(new hj(-529859666147911507L));
    f.addElement(new hj(6876718182984240934L));
    f.addElement(new hj(5836701305221450283L));
    f.addElement(new hj(-3352806250983257853L));
    f.addElement(new hj(-8210042708098858511L));
    f.addElement(new hj(1052497268425578344L));
    f.addElement(new hj(6527120491288925346L));
    f.addElement(new hj(6917281499328414968L));
    f.addElement(new hj(77353947496634152L));
    f.addElement(new hj(4723368057277160161L));
    f.addElement(new hj(-6160362011537959378L));
    f.addElement(new hj(-4259943662257677386L));
    f.addElement(new hj(-1973041007565602402L));
    f.addElement(new hj(-4321153854878708734L));
    f.addElement(new hj(-8278937388445921677L));
    f.addElement(new hj(1946934227456346746L));
    f.addElement(new hj(347824208238217199L));
    f.addElement(new hj(1462364316498204761L));
    f.addElement(new hj(-5568342325613262022L));
    f.addElement(new hj(-1765085575660843868L));
    f.addElement(new hj(5541181981043149877L));
    f.addElement(new hj(8966443671409891411L));
    f.addElement(new hj(-6135451974430060450L));
    f.addElement(new hj(8084163064388275332L));
    f.addElement(new hj(7271830699362128644L));
    f.addElement(new hj(-7298710129833927862L));
    f.addElement(new hj(1763072943307753264L));
    f.addElement(new hj(6496423269297345651L));
    f.addElement(new hj(4303430562981711308L));
    f.addElement(new hj(-3604852341146460248L));
    f.addElement(new hj(-2395509708045680286L));
    f.addElement(new hj(4758077723287929811L));
    f.addElement(new hj(-2899932607227355533L));

    // A further copy; equals and b(h0) read each node's own array, so nodes from different groups
    // still compare through identical tables.
    hj.e = (int[])e.clone();

    f.addElement(new hj(7358088178724556237L));
    f.addElement(new hj(9592944417967271L));
    f.addElement(new hj(-7059059229565102929L));
    f.addElement(new hj(2739148890889312841L));
    f.addElement(new hj(-5009464285831996921L));
    f.addElement(new hj(5914770079304222460L));
    f.addElement(new hj(5252048398623951618L));
    f.addElement(new hj(-2012023400518329761L));
    f.addElement(new hj(5377534988253578808L));
    f.addElement(new hj(-7333843276378810892L));
    f.addElement(new hj(7490876677747003150L));
    f.addElement(new hj(-6235003208751396756L));
    f.addElement(new hj(-8780232274520012984L));
    f.addElement(new hj(-4918265391383296344L));
    f.addElement(new hj(-7253154863251188421L));
    f.addElement(new hj(-6495508835194584899L));
    f.addElement(new hj(4288076188555921219L));
    f.addElement(new hj(614687226617074233L));
    f.addElement(new hj(8124606883692727551L));
    f.addElement(new hj(212336379487443519L));
    f.addElement(new hj(-5962255252997482093L));
    f.addElement(new hj(-8278459082237441103L));
    f.addElement(new hj(-39335972805342358L));
    f.addElement(new hj(6075142632335251033L));
    f.addElement(new hj(-3399607419082653680L));
    f.addElement(new hj(8349767951398634364L));
    f.addElement(new hj(2061016895811296734L));
    f.addElement(new hj(2825299729890745682L));
    f.addElement(new hj(2934355403103132081L));
    f.addElement(new hj(2222664732073579356L));
    f.addElement(new hj(-7023020674200792151L));
    f.addElement(new hj(4880046673372287801L));
    f.addElement(new hj(-4312071356333653214L));
    f.addElement(new hj(-4436717146749955432L));
    f.addElement(new hj(-4682378917407059952L));
    f.addElement(new hj(2131190518308226669L));
    f.addElement(new hj(-4759141948098932430L));
    f.addElement(new hj(-2970585806598012613L));
    f.addElement(new hj(4057804751314034606L));
    f.addElement(new hj(-4217393528081167444L));
    f.addElement(new hj(-1489897546044517828L));
    f.addElement(new hj(1355011055283751969L));
    f.addElement(new hj(5514529438757065082L));
    f.addElement(new hj(-4598261771600473415L));
    f.addElement(new hj(-2028845554304852471L));
    f.addElement(new hj(7926900296866595768L));
    f.addElement(new hj(4857507661494804431L));
    f.addElement(new hj(1915956428445256725L));
    f.addElement(new hj(1034044918323940994L));
    f.addElement(new hj(-6424484532103242789L));
    f.addElement(new hj(5732486624145430693L));
    f.addElement(new hj(-2139525847623115151L));
    f.addElement(new hj(6714783482127716745L));
    f.addElement(new hj(-6494813426823015977L));
    f.addElement(new hj(-6996467895806063286L));
    f.addElement(new hj(-6124930455010032202L));
    f.addElement(new hj(659661601301856728L));
    f.addElement(new hj(-9178747096764034786L));
    f.addElement(new hj(4901541502113530908L));
    f.addElement(new hj(151715072657724460L));
    f.addElement(new hj(-7016725927191213028L));
    f.addElement(new hj(8553496553587839756L));
    f.addElement(new hj(3295788828062547994L));
    f.addElement(new hj(-243028636836361974L));
    f.addElement(new hj(-7897831922055488301L));
    f.addElement(new hj(-993981531787604619L));
    f.addElement(new hj(320650548708934506L));
    f.addElement(new hj(-1920096545993227114L));
    f.addElement(new hj(3476845659253183761L));
    f.addElement(new hj(3916854273723506257L));
    f.addElement(new hj(6065363887661994468L));
    f.addElement(new hj(-1981037029666792174L));
    f.addElement(new hj(8483938440606634751L));
    f.addElement(new hj(2762976026388842247L));
    f.addElement(new hj(4905128138284323847L));
    f.addElement(new hj(8616150735618514929L));
    f.addElement(new hj(-9020441404175871365L));
    f.addElement(new hj(2104087973704799315L));
    f.addElement(new hj(5446375027519428060L));
    f.addElement(new hj(-8124208640913913242L));
    f.addElement(new hj(-6244557663091488616L));
    f.addElement(new hj(2742732876550312832L));
    f.addElement(new hj(3925913810071896804L));
    f.addElement(new hj(7042852446927602202L));
    f.addElement(new hj(7978486971549977544L));
    f.addElement(new hj(1293925303655128493L));
    f.addElement(new hj(-8381030030837557548L));
    f.addElement(new hj(-4047770713021709255L));
    f.addElement(new hj(9078008412086180528L));
    f.addElement(new hj(4431864596640128953L));
    f.addElement(new hj(-5771813029674395193L));
    f.addElement(new hj(7642346088748748508L));
    f.addElement(new hj(-4710684807452440646L));
    f.addElement(new hj(-6305778247981250885L));
    f.addElement(new hj(521526442255751544L));
    f.addElement(new hj(2026893381185851877L));
    f.addElement(new hj(3959218787896187923L));
    f.addElement(new hj(-3312736253662454764L));
    f.addElement(new hj(-7927268226339791120L));
    f.addElement(new hj(2533426957301301979L));
    f.addElement(new hj(3464844053876015483L));
    f.addElement(new hj(4060176084767148681L));
    f.addElement(new hj(8308585932596053682L));
    f.addElement(new hj(-1222225121245458323L));
    f.addElement(new hj(-8894190798423746459L));
    f.addElement(new hj(156244244751207302L));
    f.addElement(new hj(7614985017606737827L));
    f.addElement(new hj(-4493484929678360062L));
    f.addElement(new hj(-1521663687750395384L));
    f.addElement(new hj(5657186880937526851L));
    f.addElement(new hj(1208912450359233620L));
    f.addElement(new hj(-2710659275554175658L));

    // The array is copied again; no entry is changed, so every node added up to the final
    // assignment of e is scrambled the same way.
    hj.e = (int[])e.clone();

    f.addElement(new hj(-5444434580872950959L));
    f.addElement(new hj(4482699671398468729L));
    f.addElement(new hj(8791883837036894049L));
    f.addElement(new hj(1941768693422626545L));
    f.addElement(new hj(8720910091683905894L));
    f.addElement(new hj(1346336189159473789L));
    f.addElement(new hj(-1178025184283556347L));
    f.addElement(new hj(-4255459159675122917L));
    f.addElement(new hj(3872500511019982483L));
    f.addElement(new hj(-827659505560105836L));
    f.addElement(new hj(-8260109431808024938L));
    f.addElement(new hj(-1914323657352885793L));
    f.addElement(new hj(6165371405770787306L));
    f.addElement(new hj(8215571953370858551L));
    f.addElement(new hj(839319630313227528L));
    f.addElement(new hj(7459322194661836457L));
    f.addElement(new hj(8846603970498397387L));
    f.addElement(new hj(-6539153829302412537L));
    f.addElement(new hj(2809342252646044584L));
    f.addElement(new hj(1553939040159829455L));
    f.addElement(new hj(-5789076030894483618L));
    f.addElement(new hj(-6696296987550315735L));
    f.addElement(new hj(-827959902455244750L));
    f.addElement(new hj(-3050427344485345074L));
    f.addElement(new hj(-9113137069757883393L));
    f.addElement(new hj(-9158263045623935198L));
    f.addElement(new hj(512080286580791523L));
    f.addElement(new hj(-946101717463327102L));
    f.addElement(new hj(4086177515279434321L));
    f.addElement(new hj(-1698925395084884533L));
    f.addElement(new hj(-8112965605019511106L));
    f.addElement(new hj(-7867723293079877000L));
    f.addElement(new hj(-9027612173886273985L));
    f.addElement(new hj(-7613560572419584080L));
    f.addElement(new hj(7901975440602634090L));
    f.addElement(new hj(6550707199829284552L));
    f.addElement(new hj(-769345447525628310L));
    f.addElement(new hj(8075410970867719151L));
    f.addElement(new hj(-4420653509388955625L));
    f.addElement(new hj(6244369067472130734L));
    f.addElement(new hj(-8194120636229690594L));
    f.addElement(new hj(-1977987936263733154L));
    f.addElement(new hj(-2504437333709402527L));
    f.addElement(new hj(-692215874819831590L));
    f.addElement(new hj(6571076030691204227L));
    f.addElement(new hj(7993552256938710462L));
    f.addElement(new hj(658922956255631199L));
    f.addElement(new hj(7495745046927532005L));
    f.addElement(new hj(407460528869447635L));
    f.addElement(new hj(551333030613735190L));
    f.addElement(new hj(6844987984123625488L));
    f.addElement(new hj(-150861749932795170L));
    f.addElement(new hj(-228599946216549276L));
    f.addElement(new hj(1252724002011028380L));
    f.addElement(new hj(1828992666347101094L));
    f.addElement(new hj(5310441311644392934L));
    f.addElement(new hj(5143656407084698526L));
    f.addElement(new hj(839038155336457480L));
    f.addElement(new hj(5929859352958195273L));
    f.addElement(new hj(-4704934568516216697L));
    f.addElement(new hj(5248850658564640418L));
    f.addElement(new hj(5845585350026200134L));
    f.addElement(new hj(-8511073550961713762L));
    f.addElement(new hj(4362638063413189044L));
    f.addElement(new hj(-2959416930192599119L));
    f.addElement(new hj(5797393299166764465L));
    f.addElement(new hj(-5483524307018448177L));
    f.addElement(new hj(3890264068611556628L));
    f.addElement(new hj(-1818868381959370539L));
    f.addElement(new hj(-5142657805204680229L));
    f.addElement(new hj(748178028452975184L));
    f.addElement(new hj(-1788264408140463365L));
    f.addElement(new hj(-6086140398738203664L));
    f.addElement(new hj(-3191576136361278490L));
    f.addElement(new hj(2030657077761772017L));
    f.addElement(new hj(3759562803257475596L));
    f.addElement(new hj(2199936474851085663L));
    f.addElement(new hj(-4356960854242845164L));
    f.addElement(new hj(7193233536152718511L));
    f.addElement(new hj(-6508003270484492152L));
    f.addElement(new hj(4263253658297208638L));
    f.addElement(new hj(-2682892550546717477L));
    f.addElement(new hj(-4856435863590365675L));
    f.addElement(new hj(-3671920804749505925L));
    f.addElement(new hj(-6003412812283945049L));
    f.addElement(new hj(8055810999306929442L));
    f.addElement(new hj(8531561636921595767L));
    f.addElement(new hj(1216705901865796602L));
    f.addElement(new hj(-6084358454651187674L));
    f.addElement(new hj(6932590249839369012L));
    f.addElement(new hj(-7483255831006986025L));
    f.addElement(new hj(-8833401764352372948L));
    f.addElement(new hj(-5337226234305657342L));
    f.addElement(new hj(-5925696690421972273L));
    f.addElement(new hj(-5120746283586511838L));
    f.addElement(new hj(-3766224861338628636L));
    f.addElement(new hj(9139291009724059764L));
    f.addElement(new hj(-7390546978354964418L));
    f.addElement(new hj(-3586631734303619099L));
    f.addElement(new hj(3343925049241290132L));
    f.addElement(new hj(-336322957693205129L));
    f.addElement(new hj(-4702412329187061434L));
    f.addElement(new hj(-4481283577438010251L));
    f.addElement(new hj(-1384897879936101524L));
    f.addElement(new hj(4179049988265170279L));
    f.addElement(new hj(-6550565363850753884L));
    f.addElement(new hj(5844188824475894811L));
    f.addElement(new hj(534293695569207089L));
    f.addElement(new hj(-664334060481733083L));
    f.addElement(new hj(6540997390996619933L));
    f.addElement(new hj(-8229164895951073867L));
    f.addElement(new hj(1171002650039485841L));
    f.addElement(new hj(7875585844845855499L));
    f.addElement(new hj(-3572312890391210677L));
    f.addElement(new hj(-4805100317796955424L));
    f.addElement(new hj(8489285392842693100L));
    f.addElement(new hj(-7301056533771714010L));
    f.addElement(new hj(-6614945604867520379L));
    f.addElement(new hj(-6505407813359515690L));
    f.addElement(new hj(324803836125238004L));
    f.addElement(new hj(-7575750082622124930L));
    f.addElement(new hj(7542914140195963987L));
    f.addElement(new hj(-1130897983322300828L));
    f.addElement(new hj(-2923052319779897298L));
    f.addElement(new hj(8062041752188804876L));
    f.addElement(new hj(176450248202799050L));
    f.addElement(new hj(1514515098325353554L));
    f.addElement(new hj(7800951043837822199L));
    f.addElement(new hj(-6673911247871567452L));
    f.addElement(new hj(4607602865072099514L));
    f.addElement(new hj(-5770408145498845675L));
    f.addElement(new hj(-430707185254677580L));
    f.addElement(new hj(-2926905975270401425L));
    f.addElement(new hj(8542131146542927682L));
    f.addElement(new hj(-6975311668539075965L));
    f.addElement(new hj(9218470544379594768L));
    f.addElement(new hj(539277244528926420L));
    f.addElement(new hj(-4463811694068135987L));
    f.addElement(new hj(2928733517853658738L));
    f.addElement(new hj(7295567374473415918L));
    f.addElement(new hj(2499465902040470411L));
    f.addElement(new hj(5159011808367711320L));
    f.addElement(new hj(-2633075173198476098L));
    f.addElement(new hj(-5150815601380765100L));
    f.addElement(new hj(1154126604501156149L));
    f.addElement(new hj(-1804272889338751876L));
    f.addElement(new hj(-1255116545855283338L));
    f.addElement(new hj(-5209518138829895739L));
    f.addElement(new hj(-5373013822819824081L));
    f.addElement(new hj(7610694014731191513L));
    f.addElement(new hj(-5820957964237108944L));
    f.addElement(new hj(-1374262174626639838L));
    f.addElement(new hj(-8294518420459306632L));
    f.addElement(new hj(298416100962129347L));
    f.addElement(new hj(-4531355103883699047L));
    f.addElement(new hj(-299595295060422340L));
    f.addElement(new hj(-1866777457504760949L));
    f.addElement(new hj(-3649568596263135618L));
    f.addElement(new hj(-6995205676175277245L));
    f.addElement(new hj(3383161746121348802L));
    f.addElement(new hj(4401352740207378570L));
    f.addElement(new hj(7737506822140280911L));
    f.addElement(new hj(7141830855225871030L));
    f.addElement(new hj(-8632392657299979299L));
    f.addElement(new hj(3166334796745268417L));
    f.addElement(new hj(6160808288014015258L));
    f.addElement(new hj(-7730482830263263720L));
    f.addElement(new hj(52041064296501945L));
    f.addElement(new hj(-4921285572272565950L));
    f.addElement(new hj(951020209138108629L));
    f.addElement(new hj(6166409534134210362L));
    f.addElement(new hj(6435776066221940128L));
    f.addElement(new hj(1025169737719255862L));
    f.addElement(new hj(-8758732018198848662L));
    f.addElement(new hj(8086926105457154714L));
    f.addElement(new hj(-4780192509220726048L));
    f.addElement(new hj(-3878055489034255299L));
    f.addElement(new hj(-1882851661014720888L));
    f.addElement(new hj(-7251513778286243986L));
    f.addElement(new hj(7001529108718130957L));
    f.addElement(new hj(-1128581385120135816L));
    f.addElement(new hj(2182898965739966085L));
    f.addElement(new hj(-8421798629619640764L));
    f.addElement(new hj(-7177777909825207313L));
    f.addElement(new hj(-6245134862497244672L));
    f.addElement(new hj(-1343775974718893297L));
    f.addElement(new hj(-3993192213445226361L));
    f.addElement(new hj(-1431662311720545961L));
    f.addElement(new hj(-2513088898533438681L));
    f.addElement(new hj(-2782422472488714226L));
    f.addElement(new hj(3361913997327176937L));
    f.addElement(new hj(-2606287659661634882L));
    f.addElement(new hj(-5931543777959060018L));
    f.addElement(new hj(7126760128048598550L));
    f.addElement(new hj(-3854526730315065874L));
    f.addElement(new hj(-722826049831778005L));
    f.addElement(new hj(-8755237242845242790L));
    f.addElement(new hj(3399470945131240148L));
    f.addElement(new hj(5570234588041202654L));
    f.addElement(new hj(-2050411092100561549L));
    f.addElement(new hj(-3291332872086780540L));
    f.addElement(new hj(-237925756232235093L));
    f.addElement(new hj(-1751645481245389810L));
    f.addElement(new hj(8481687165812675400L));
    f.addElement(new hj(-3565674899123106940L));
    f.addElement(new hj(2192736261406738348L));
    f.addElement(new hj(1482529767154177373L));
    f.addElement(new hj(-2839608855416447151L));
    f.addElement(new hj(6005111512268724828L));
    f.addElement(new hj(3678772636585640239L));
    f.addElement(new hj(-8712961070248846044L));
    f.addElement(new hj(-6327005835276166418L));
    f.addElement(new hj(-5627221934402910900L));
    f.addElement(new hj(-6083150564700875388L));
    f.addElement(new hj(6006409894046974194L));
    f.addElement(new hj(-3614478840038617004L));
    f.addElement(new hj(-4272892769063608731L));
    f.addElement(new hj(-962134151742831486L));
    f.addElement(new hj(-1815593403149122753L));
    f.addElement(new hj(-4169835255041261245L));
    f.addElement(new hj(154673241274012328L));
    f.addElement(new hj(-2993349487467226719L));
    f.addElement(new hj(2381709725208643419L));
    f.addElement(new hj(5459467085385760979L));
    f.addElement(new hj(5457454526670413337L));
    f.addElement(new hj(-2716756995572087881L));
    f.addElement(new hj(-5795068359271165913L));
    f.addElement(new hj(-828678560404990330L));
    f.addElement(new hj(8791027806147664535L));
    f.addElement(new hj(2026730302355560294L));
    f.addElement(new hj(8568174234996638951L));
    f.addElement(new hj(8545851978992914833L));
    f.addElement(new hj(2199472630744899273L));
    f.addElement(new hj(-2705187330182607073L));
    f.addElement(new hj(-2877255966147509322L));
    f.addElement(new hj(1324611539506614125L));
    f.addElement(new hj(-2782558253893990556L));
    f.addElement(new hj(-2558515104431006934L));
    f.addElement(new hj(-3857477813766733572L));

    // The copy keeps the group of nodes added below separate from the preceding group in array
    // identity only.
    hj.e = (int[])e.clone();

    f.addElement(new hj(-3785524744952946800L));
    f.addElement(new hj(-4596676172176751694L));
    f.addElement(new hj(-7223848646762063327L));
    f.addElement(new hj(-7078409424957532604L));
    f.addElement(new hj(2379268985425035933L));
    f.addElement(new hj(5129698249756101439L));
    f.addElement(new hj(-1326464027192735186L));
    f.addElement(new hj(-3259584899096870197L));
    f.addElement(new hj(-8937112427694110190L));
    f.addElement(new hj(2238568574677747736L));
    f.addElement(new hj(-4725457627310877283L));
    f.addElement(new hj(-3888813161952178631L));
    f.addElement(new hj(-7289696783140515151L));
    f.addElement(new hj(-6984889924946965517L));
    f.addElement(new hj(-6466611861503655116L));
    f.addElement(new hj(-4753820113690522635L));
    f.addElement(new hj(-8758722245818726437L));
    f.addElement(new hj(-5187022472930271917L));
    f.addElement(new hj(-7410692758239997065L));
    f.addElement(new hj(4671704212952604198L));
    f.addElement(new hj(-7828513696756474847L));
    f.addElement(new hj(-1904673824772666930L));
    f.addElement(new hj(168196501370265354L));
    f.addElement(new hj(8137355652878064823L));
    f.addElement(new hj(6452445550189697490L));
    f.addElement(new hj(7531424451517567363L));
    f.addElement(new hj(-6446634885637563154L));
    f.addElement(new hj(-8911978472668590921L));
    f.addElement(new hj(-3360498762567279993L));
    f.addElement(new hj(8137094773269971876L));
    f.addElement(new hj(6553835149828658803L));
    f.addElement(new hj(-8243009365711300254L));
    f.addElement(new hj(-456175107057448545L));
    f.addElement(new hj(-1622625669828132354L));
    f.addElement(new hj(3273478386679961840L));
    f.addElement(new hj(4500497591702978661L));
    f.addElement(new hj(2860721879961080715L));
    f.addElement(new hj(-208388822685903909L));
    f.addElement(new hj(-7384025449672800683L));
    f.addElement(new hj(-5102739222696274738L));
    f.addElement(new hj(4390989334649162064L));
    f.addElement(new hj(6756713776580353745L));
    f.addElement(new hj(6665016045151673101L));
    f.addElement(new hj(2716115354077416779L));
    f.addElement(new hj(5767709734294920542L));
    f.addElement(new hj(-4271750444259930381L));
    f.addElement(new hj(-5088373837502835862L));
    f.addElement(new hj(-5115313365199467352L));
    f.addElement(new hj(-100947001316646957L));
    f.addElement(new hj(2237862175504080409L));
    f.addElement(new hj(4136209159711869875L));
    f.addElement(new hj(7377650367643140267L));
    f.addElement(new hj(-8371473775492625502L));
    f.addElement(new hj(-2363984433798722691L));
    f.addElement(new hj(6355774349489638551L));
    f.addElement(new hj(-6345676908464630065L));
    f.addElement(new hj(-1488301768195981214L));
    f.addElement(new hj(6270782296378638353L));
    f.addElement(new hj(3297686586810225055L));
    f.addElement(new hj(-8021277085593725204L));
    f.addElement(new hj(9026910074775524446L));
    f.addElement(new hj(-1729572306263981875L));
    f.addElement(new hj(6014899428389192869L));
    f.addElement(new hj(8834872657670888539L));
    f.addElement(new hj(7885465904231514185L));
    f.addElement(new hj(93343349866617009L));
    f.addElement(new hj(-7853277207421448066L));
    f.addElement(new hj(5416775857005284087L));
    f.addElement(new hj(6860864841868140080L));
    f.addElement(new hj(1312986975360812848L));
    f.addElement(new hj(-6704599995549137945L));

    // Another copy; array identity is the only thing that varies between groups.
    hj.e = (int[])e.clone();

    f.addElement(new hj(420647895596337383L));
    f.addElement(new hj(-966090324674723403L));
    f.addElement(new hj(-3824101939207810164L));
    f.addElement(new hj(-4185736748199584496L));
    f.addElement(new hj(4729814947324057700L));
    f.addElement(new hj(6122198013672348267L));
    f.addElement(new hj(8219850366041589096L));
    f.addElement(new hj(-3198504872275456012L));
    f.addElement(new hj(4465184310102737178L));
    f.addElement(new hj(1319786528363370623L));
    f.addElement(new hj(3993127463641927740L));
    f.addElement(new hj(5681998827017129900L));
    f.addElement(new hj(-5673518763787222443L));
    f.addElement(new hj(-4327318654792449874L));
    f.addElement(new hj(-5464316403691136710L));
    f.addElement(new hj(-3825735997942300485L));
    f.addElement(new hj(-5655374208127198864L));
    f.addElement(new hj(2701883096326835208L));
    f.addElement(new hj(-6938328776998955240L));
    f.addElement(new hj(6772775097492931026L));
    f.addElement(new hj(-1475465968961911097L));
    f.addElement(new hj(-2282151217035376060L));
    f.addElement(new hj(-6418680238209884986L));
    f.addElement(new hj(-8740765253443695935L));
    f.addElement(new hj(1082495725999739940L));
    f.addElement(new hj(2586296881606852917L));
    f.addElement(new hj(136891109445868633L));
    f.addElement(new hj(1083933530408880590L));
    f.addElement(new hj(-7156440835128441557L));
    f.addElement(new hj(-1455271607509855421L));
    f.addElement(new hj(1640081277988045727L));
    f.addElement(new hj(1994547139950157679L));
    f.addElement(new hj(-7351015532111852902L));
    f.addElement(new hj(-1403794993877187346L));
    f.addElement(new hj(-6002922190054717960L));
    f.addElement(new hj(-3237508148554376188L));
    f.addElement(new hj(-2969439803024306037L));
    f.addElement(new hj(1434457007581087425L));
    f.addElement(new hj(7828495038996566274L));
    f.addElement(new hj(4133140373992325126L));
    f.addElement(new hj(8518726890407583581L));
    f.addElement(new hj(259847279560757084L));
    f.addElement(new hj(5690039207115280563L));
    f.addElement(new hj(1856782380393910037L));
    f.addElement(new hj(-2277750869115777477L));
    f.addElement(new hj(-2669198069017672024L));
    f.addElement(new hj(5457117953647056341L));
    f.addElement(new hj(6622056866078180078L));
    f.addElement(new hj(-5858461151812450459L));
    f.addElement(new hj(-6023321218007005753L));
    f.addElement(new hj(-913756580634895644L));
    f.addElement(new hj(7732233674945660521L));
    f.addElement(new hj(1509229451278113909L));
    f.addElement(new hj(-3707131381996269938L));
    f.addElement(new hj(399347032188998645L));
    f.addElement(new hj(-6437279368819992345L));
    f.addElement(new hj(9108566356461477121L));
    f.addElement(new hj(3363806327903014969L));
    f.addElement(new hj(4558784188661292860L));
    f.addElement(new hj(-8959625752770325026L));
    f.addElement(new hj(-9010668417174826237L));
    f.addElement(new hj(4519307431639602363L));
    f.addElement(new hj(-7419900378692220015L));
    f.addElement(new hj(3245551654825418693L));
    f.addElement(new hj(943510087938056088L));
    f.addElement(new hj(-7192585226428628030L));
    f.addElement(new hj(4121735345675256466L));
    f.addElement(new hj(-2605451840480833445L));
    f.addElement(new hj(1958787821680055409L));
    f.addElement(new hj(8283886090680702205L));
    f.addElement(new hj(5473550676268485286L));
    f.addElement(new hj(-1400149773547299120L));
    f.addElement(new hj(55833427345791791L));
    f.addElement(new hj(-7512983012516782340L));
    f.addElement(new hj(172769634148011839L));
    f.addElement(new hj(9019483772391186219L));
    f.addElement(new hj(-8025692830249460078L));
    f.addElement(new hj(6435347579342263438L));
    f.addElement(new hj(6591722558579052661L));
    f.addElement(new hj(5235785789808165139L));
    f.addElement(new hj(-1815440841950936878L));
    f.addElement(new hj(-4755286434688594159L));
    f.addElement(new hj(-2601119478934861031L));
    f.addElement(new hj(3002580130512556709L));
    f.addElement(new hj(4249312011131558947L));
    f.addElement(new hj(-7830486176415006542L));
    f.addElement(new hj(-1765668413688834581L));
    f.addElement(new hj(7283821429716228829L));
    f.addElement(new hj(-5562671407379098813L));
    f.addElement(new hj(-7357011279618353218L));
    f.addElement(new hj(-6609876380269346458L));
    f.addElement(new hj(-2802717083052254301L));
    f.addElement(new hj(6672595472006600265L));
    f.addElement(new hj(-6867863522718988003L));
    f.addElement(new hj(-58785325729544574L));
    f.addElement(new hj(-610472357762478103L));
    f.addElement(new hj(4592388137252460296L));
    f.addElement(new hj(8327540370246058162L));
    f.addElement(new hj(3107165113567381078L));
    f.addElement(new hj(6848024379183204053L));
    f.addElement(new hj(4507619389322713109L));
    f.addElement(new hj(-4176689821366709619L));
    f.addElement(new hj(-4101054770960147595L));
    f.addElement(new hj(-1002252196412894605L));
    f.addElement(new hj(4233405872437645722L));
    f.addElement(new hj(-7383727440721374173L));
    f.addElement(new hj(-2085066701815899598L));
    f.addElement(new hj(-8357221828804685535L));
    f.addElement(new hj(-8526064170922239265L));
    f.addElement(new hj(-158781095107426679L));
    f.addElement(new hj(-1204231747414468457L));
    f.addElement(new hj(4642863966816720145L));
    f.addElement(new hj(5973207261409713735L));
    f.addElement(new hj(8052334036887671699L));
    f.addElement(new hj(6541551741812463821L));
    f.addElement(new hj(-4177987892843260003L));
    f.addElement(new hj(1872908687092701482L));
    f.addElement(new hj(1671787627146448877L));
    f.addElement(new hj(-7900358659865485926L));
    f.addElement(new hj(-6447290493736576139L));
    f.addElement(new hj(-5845515280112742750L));
    f.addElement(new hj(-6520053898998595139L));
    f.addElement(new hj(-6677158410084479859L));
    f.addElement(new hj(6203735924692474912L));
    f.addElement(new hj(-654258997747560367L));
    f.addElement(new hj(7390627103541403244L));
    f.addElement(new hj(2379128162433228680L));
    f.addElement(new hj(-3323921551823305521L));
    f.addElement(new hj(-4580863479263148607L));
    f.addElement(new hj(1328607053880382665L));
    f.addElement(new hj(6148919801772101668L));
    f.addElement(new hj(-8374024229548994307L));
    f.addElement(new hj(-8654764735972748546L));
    f.addElement(new hj(4445291684899930552L));
    f.addElement(new hj(-1084033981194513860L));
    f.addElement(new hj(8744534444650957047L));
    f.addElement(new hj(-4981651532231587778L));
    f.addElement(new hj(-2307328645737527223L));
    f.addElement(new hj(-7292274631710010430L));
    f.addElement(new hj(-2256085767228848308L));
    f.addElement(new hj(-7942304990003408950L));
    f.addElement(new hj(-406244981038839760L));
    f.addElement(new hj(4089184711940710051L));
    f.addElement(new hj(-8290924856228192581L));
    f.addElement(new hj(-8632431537184105472L));
    f.addElement(new hj(5872762989979780997L));
    f.addElement(new hj(-2101468986671491853L));
    f.addElement(new hj(-4079530451739340563L));
    f.addElement(new hj(1696013198273709541L));
    f.addElement(new hj(-290683532219886188L));
    f.addElement(new hj(725752550649846848L));
    f.addElement(new hj(8073445064076481273L));
    f.addElement(new hj(7394233416436111891L));
    f.addElement(new hj(-4908579192048281236L));
    f.addElement(new hj(1325120565874005621L));
    f.addElement(new hj(5739226975871375683L));
    f.addElement(new hj(1960532160808832964L));
    f.addElement(new hj(597418611293274761L));
    f.addElement(new hj(5349218251616719915L));
    f.addElement(new hj(6299247400822952882L));
    f.addElement(new hj(5832738489608707487L));
    f.addElement(new hj(-5328176000686450145L));
    f.addElement(new hj(-4297000244751071819L));
    f.addElement(new hj(6617106410124103917L));
    f.addElement(new hj(-1353091061028760377L));
    f.addElement(new hj(6965127257980803544L));
    f.addElement(new hj(5182243696455192631L));
    f.addElement(new hj(-8870841923411965742L));
    f.addElement(new hj(-7283978371466524224L));
    f.addElement(new hj(-2784345704187899660L));
    f.addElement(new hj(2158601128078955958L));
    f.addElement(new hj(8069965636360624309L));
    f.addElement(new hj(3160235766967703037L));
    f.addElement(new hj(6170027975978244879L));
    f.addElement(new hj(4553483411302613265L));
    f.addElement(new hj(-3452240110553986990L));
    f.addElement(new hj(8874276631287400881L));
    f.addElement(new hj(-2741393417461710631L));
    f.addElement(new hj(-6889114987537719999L));
    f.addElement(new hj(-9006253788607102417L));
    f.addElement(new hj(-4712735510565494841L));
    f.addElement(new hj(9126858651984152995L));
    f.addElement(new hj(5848641811093340740L));

    // Copying here leaves every node already added unaffected, since each of them holds a
    // reference to an earlier array.
    hj.e = (int[])e.clone();

    f.addElement(new hj(936567655178585103L));
    f.addElement(new hj(5294356600261707392L));
    f.addElement(new hj(-8946402342305198620L));
    f.addElement(new hj(-8626080715250220608L));
    f.addElement(new hj(-2856236110340666439L));
    f.addElement(new hj(-3641615088534053872L));
    f.addElement(new hj(5121018148052552428L));
    f.addElement(new hj(5638748795042011903L));
    f.addElement(new hj(1941467037210959375L));
    f.addElement(new hj(-7240233039692789127L));
    f.addElement(new hj(-2293804167298334616L));
    f.addElement(new hj(-6466905198562980033L));
    f.addElement(new hj(-5915422418638420526L));
    f.addElement(new hj(737440291139881604L));
    f.addElement(new hj(1430695199877437505L));
    f.addElement(new hj(6988499116393601151L));
    f.addElement(new hj(328108544974199481L));
    f.addElement(new hj(6905129799833634676L));
    f.addElement(new hj(3063568430235109537L));
    f.addElement(new hj(3401543841799969730L));
    f.addElement(new hj(6607726111934629235L));
    f.addElement(new hj(7179312961458605644L));
    f.addElement(new hj(-8121761676619806056L));
    f.addElement(new hj(6222890770927521841L));
    f.addElement(new hj(3798934907418776524L));
    f.addElement(new hj(-747298286988279302L));
    f.addElement(new hj(1054474576271657922L));
    f.addElement(new hj(-3627967293005758205L));
    f.addElement(new hj(1553806762659093426L));
    f.addElement(new hj(5126917435153224102L));
    f.addElement(new hj(-7940421699466607400L));
    f.addElement(new hj(8634767147711879642L));
    f.addElement(new hj(3454184689197798500L));
    f.addElement(new hj(4267328991142019993L));
    f.addElement(new hj(-1514204892415409095L));
    f.addElement(new hj(-7150461244739090396L));
    f.addElement(new hj(9024544852735692231L));
    f.addElement(new hj(4490258855650018921L));
    f.addElement(new hj(7171965106152801542L));
    f.addElement(new hj(436780789710850652L));
    f.addElement(new hj(-1316897560550845564L));
    f.addElement(new hj(-2160346929385270656L));
    f.addElement(new hj(3313540416492295403L));
    f.addElement(new hj(7808673152532497152L));
    f.addElement(new hj(7545151143912325419L));
    f.addElement(new hj(6821459714326908767L));
    f.addElement(new hj(-6776033005857203384L));
    f.addElement(new hj(-3572461206213361011L));
    f.addElement(new hj(-6871279872983687901L));
    f.addElement(new hj(3908052186406684331L));
    f.addElement(new hj(5998499202986837564L));
    f.addElement(new hj(8135366870767863046L));
    f.addElement(new hj(90643310601244958L));
    f.addElement(new hj(-6453357273346030382L));
    f.addElement(new hj(6779134792495223855L));
    f.addElement(new hj(6880863630491371968L));
    f.addElement(new hj(-5432407619115541605L));
    f.addElement(new hj(7448601902161712576L));
    f.addElement(new hj(2032479430355108128L));
    f.addElement(new hj(-1824723835268393285L));
    f.addElement(new hj(6204778570289824215L));
    f.addElement(new hj(6535390238123970822L));
    f.addElement(new hj(-3498059312713202785L));
    f.addElement(new hj(-5721315587930222706L));
    f.addElement(new hj(-2150101740865809342L));
    f.addElement(new hj(216152154012680817L));
    f.addElement(new hj(6399016728673505479L));
    f.addElement(new hj(-5223933116311548134L));
    f.addElement(new hj(7227260265048015583L));
    f.addElement(new hj(-4772596147920893248L));
    f.addElement(new hj(-1477428959547843994L));
    f.addElement(new hj(-8471595560816715046L));
    f.addElement(new hj(-5764828013715484656L));
    f.addElement(new hj(3884674414690194417L));
    f.addElement(new hj(-422733173841749786L));
    f.addElement(new hj(-1244172359606906104L));
    f.addElement(new hj(-4669116378982132186L));
    f.addElement(new hj(5701243776186670061L));
    f.addElement(new hj(2175134485183142443L));
    f.addElement(new hj(8243834826084734653L));
    f.addElement(new hj(-3194660905975571659L));
    f.addElement(new hj(-4891126103931759393L));
    f.addElement(new hj(9145430857699329011L));
    f.addElement(new hj(-8805341931050626426L));
    f.addElement(new hj(-4560198783839088832L));
    f.addElement(new hj(-4865954794256202136L));
    f.addElement(new hj(8210026110408185409L));
    f.addElement(new hj(-1215035702097436698L));
    f.addElement(new hj(7316886522653561393L));
    f.addElement(new hj(-3609053825808838033L));
    f.addElement(new hj(2272836127669162211L));
    f.addElement(new hj(1404234623136612662L));
    f.addElement(new hj(8998197904357315934L));
    f.addElement(new hj(8262379733029410525L));
    f.addElement(new hj(3711635656667258693L));
    f.addElement(new hj(4855415022210565917L));
    f.addElement(new hj(-4292634096890851636L));
    f.addElement(new hj(4668366730071530238L));
    f.addElement(new hj(8913961213171518243L));
    f.addElement(new hj(-6478406115474948074L));
    f.addElement(new hj(8314598709291778993L));
    f.addElement(new hj(1438311723048733368L));
    f.addElement(new hj(-1595724898012230860L));
    f.addElement(new hj(7452532796036107917L));
    f.addElement(new hj(-8517283283268084977L));
    f.addElement(new hj(2741642590001696015L));
    f.addElement(new hj(-4471054779210395737L));
    f.addElement(new hj(-1515483468628065372L));
    f.addElement(new hj(-838921421766879852L));
    f.addElement(new hj(-7189199677919620439L));
    f.addElement(new hj(4259266910604379625L));
    f.addElement(new hj(6268707541334842622L));
    f.addElement(new hj(-2052625931178798404L));
    f.addElement(new hj(6101995653294952921L));
    f.addElement(new hj(5951806592964249617L));
    f.addElement(new hj(4115118226416536129L));
    f.addElement(new hj(-2545810768876203341L));
    f.addElement(new hj(-6261049740261996745L));
    f.addElement(new hj(808613596724889329L));
    f.addElement(new hj(-6944917202748484830L));
    f.addElement(new hj(-7887349643203636285L));
    f.addElement(new hj(3185092326546627917L));
    f.addElement(new hj(-424786954397514195L));
    f.addElement(new hj(1950773782246918632L));
    f.addElement(new hj(-5148033956615009200L));
    f.addElement(new hj(3234332630399404502L));
    f.addElement(new hj(7038231376008237257L));
    f.addElement(new hj(2365281722655989469L));
    f.addElement(new hj(-7182764928287615661L));
    f.addElement(new hj(-1135001008677478508L));
    f.addElement(new hj(-7394509177976255204L));
    f.addElement(new hj(253322673135734730L));
    f.addElement(new hj(-1099543430516663121L));
    f.addElement(new hj(-3355135778904947222L));
    f.addElement(new hj(6939638607677327591L));
    f.addElement(new hj(5147185313774682763L));
    f.addElement(new hj(1387762467763901127L));
    f.addElement(new hj(-290704839618900328L));
    f.addElement(new hj(-8145744613584779355L));
    f.addElement(new hj(-7971660131593612193L));
    f.addElement(new hj(4821491351172289689L));
    f.addElement(new hj(-8352026308425149347L));
    f.addElement(new hj(5260782161264368721L));
    f.addElement(new hj(-3747621506730622937L));
    f.addElement(new hj(-1984098480599375999L));
    f.addElement(new hj(8508525784078016377L));
    f.addElement(new hj(-3993801006696013827L));
    f.addElement(new hj(-6187338058233209892L));
    f.addElement(new hj(2225618878605428627L));
    f.addElement(new hj(8080792472887530631L));
    f.addElement(new hj(-1075060967499227500L));
    f.addElement(new hj(3955014010291967336L));
    f.addElement(new hj(-7334749358005106003L));
    f.addElement(new hj(-264391918552967204L));
    f.addElement(new hj(7384610332798099152L));
    f.addElement(new hj(3823007891432296204L));
    f.addElement(new hj(-6271022558408439061L));
    f.addElement(new hj(-3558280418374743584L));
    f.addElement(new hj(-5704879009577394199L));
    f.addElement(new hj(-5408846200030329670L));
    f.addElement(new hj(8904184034356072280L));
    f.addElement(new hj(-4681932410386360751L));
    f.addElement(new hj(-4987251248964805515L));
    f.addElement(new hj(6318054806158394199L));
    f.addElement(new hj(6266008342127297606L));
    f.addElement(new hj(-8928518248858494657L));
    f.addElement(new hj(-705029265559924080L));
    f.addElement(new hj(-1013635036155833049L));
    f.addElement(new hj(5563015582261190461L));
    f.addElement(new hj(-8837864171638046703L));
    f.addElement(new hj(-1458302649041731061L));
    f.addElement(new hj(4217612914882184064L));
    f.addElement(new hj(-959843606973265817L));
    f.addElement(new hj(2443096141979553472L));
    f.addElement(new hj(140052744434865755L));
    f.addElement(new hj(-4016990690816407461L));
    f.addElement(new hj(1762131630450835678L));
    f.addElement(new hj(8784985207478539547L));
    f.addElement(new hj(-1588536369166264051L));
    f.addElement(new hj(-8020259409945312775L));
    f.addElement(new hj(3304525220371533740L));
    f.addElement(new hj(5150274847993759067L));
    f.addElement(new hj(-4090108006036486074L));
    f.addElement(new hj(1047002423215166034L));
    f.addElement(new hj(-2247695427364648555L));
    f.addElement(new hj(148629868488957316L));
    f.addElement(new hj(-243198570978288403L));
    f.addElement(new hj(-2503849835846625007L));
    f.addElement(new hj(3611037556327206806L));
    f.addElement(new hj(6001392124682602955L));
    f.addElement(new hj(6822475872775803790L));
    f.addElement(new hj(5234534464914591647L));
    f.addElement(new hj(3283981790363425774L));
    f.addElement(new hj(3223302960072122210L));
    f.addElement(new hj(-7648883361382689491L));
    f.addElement(new hj(-7134316512167066326L));
    f.addElement(new hj(6654012801975291221L));
    f.addElement(new hj(-1954025459120598156L));
    f.addElement(new hj(5818555081312160165L));
    f.addElement(new hj(-71185409965569199L));
    f.addElement(new hj(995876986548195609L));
    f.addElement(new hj(978035721196881035L));
    f.addElement(new hj(-7854943924231568384L));
    f.addElement(new hj(4242388323030633750L));
    f.addElement(new hj(-8969963824545050812L));
    f.addElement(new hj(8165289503297161530L));
    f.addElement(new hj(-64632936881579626L));
    f.addElement(new hj(362612625362601732L));
    f.addElement(new hj(-8537154226357233152L));
    f.addElement(new hj(7772953395140774478L));

    // The nodes added after this copy share a single array object with one another.
    hj.e = (int[])e.clone();

    f.addElement(new hj(4449436834243075288L));
    f.addElement(new hj(-5615228780115731739L));
    f.addElement(new hj(-1146041156585976584L));
    f.addElement(new hj(-1996256869777536788L));
    f.addElement(new hj(8310954521482414812L));
    f.addElement(new hj(8771327864802647347L));
    f.addElement(new hj(-8365005194540252753L));
    f.addElement(new hj(2913957231471381790L));
    f.addElement(new hj(-5208031729826429235L));
    f.addElement(new hj(7237347296870502520L));
    f.addElement(new hj(-5911910076763421504L));
    f.addElement(new hj(8136241517473635137L));
    f.addElement(new hj(-4641382190508174556L));
    f.addElement(new hj(6673554875926090910L));
    f.addElement(new hj(-3533183555592300566L));
    f.addElement(new hj(5465414666591879595L));
    f.addElement(new hj(1986223997679802935L));
    f.addElement(new hj(-707659868777294669L));
    f.addElement(new hj(-7592650513270664582L));
    f.addElement(new hj(-6455196670471990116L));
    f.addElement(new hj(5127171786340864718L));
    f.addElement(new hj(-3080400686163901455L));
    f.addElement(new hj(261029411555939260L));
    f.addElement(new hj(6200395440162376956L));
    f.addElement(new hj(2299683497319271354L));
    f.addElement(new hj(-8611977479291383420L));
    f.addElement(new hj(4294041411647901678L));
    f.addElement(new hj(-6975925588474326265L));
    f.addElement(new hj(1947603606548858898L));
    f.addElement(new hj(-1045130761617482920L));
    f.addElement(new hj(-7632683633650791568L));
    f.addElement(new hj(-5545498460732482096L));
    f.addElement(new hj(-7562654816681999049L));
    f.addElement(new hj(4970414588889383080L));
    f.addElement(new hj(-5321734994538245112L));
    f.addElement(new hj(1762935684993521004L));
    f.addElement(new hj(6240867991665150276L));
    f.addElement(new hj(5525858381039212196L));
    f.addElement(new hj(6559890673499641073L));
    f.addElement(new hj(-1561488777687889242L));
    f.addElement(new hj(904283570040866565L));
    f.addElement(new hj(3809238618896123159L));
    f.addElement(new hj(-4567613944192217166L));
    f.addElement(new hj(-3425366958710503417L));
    f.addElement(new hj(-30437718207766771L));
    f.addElement(new hj(5382238567465328027L));
    f.addElement(new hj(1038110806008105370L));
    f.addElement(new hj(4560461815936556582L));
    f.addElement(new hj(-1315105506886183066L));
    f.addElement(new hj(-6697010815970585729L));
    f.addElement(new hj(1263691884149655837L));
    f.addElement(new hj(2761540098503283298L));
    f.addElement(new hj(-7329942688292433100L));
    f.addElement(new hj(-8221631662591635577L));
    f.addElement(new hj(-6890154286522954603L));
    f.addElement(new hj(-2944332523999526014L));
    f.addElement(new hj(8580124899594225641L));
    f.addElement(new hj(6588303613755393238L));
    f.addElement(new hj(-5119894687389874833L));
    f.addElement(new hj(8570873107930891154L));
    f.addElement(new hj(-4522201499409052543L));
    f.addElement(new hj(8600107454504128454L));
    f.addElement(new hj(-7397446248868474958L));
    f.addElement(new hj(-6636448912140613310L));
    f.addElement(new hj(6391396496394706650L));
    f.addElement(new hj(5428470063247886675L));
    f.addElement(new hj(7579134105138071635L));
    f.addElement(new hj(-7806641423109223804L));
    f.addElement(new hj(-6986872550482371955L));
    f.addElement(new hj(7266918298670043278L));
    f.addElement(new hj(4133155494824909687L));
    f.addElement(new hj(936567655178656911L));
    f.addElement(new hj(-9159993531901980725L));
    f.addElement(new hj(6353383307127801196L));
    f.addElement(new hj(-5893368217245197586L));
    f.addElement(new hj(-416920872368747764L));
    f.addElement(new hj(-5268982881071705822L));
    f.addElement(new hj(6252346046770201624L));
    f.addElement(new hj(-1163756243920397184L));
    f.addElement(new hj(-1453483914371871187L));
    f.addElement(new hj(97315931873150650L));
    f.addElement(new hj(8060844272761080790L));
    f.addElement(new hj(6282581938840651812L));
    f.addElement(new hj(1415621068858708415L));
    f.addElement(new hj(-3692719293929141440L));
    f.addElement(new hj(-2268031912116596183L));
    f.addElement(new hj(-2856909205195662020L));
    f.addElement(new hj(-7272624776029971511L));
    f.addElement(new hj(1943469001917861027L));
    f.addElement(new hj(6450054074787698288L));
    f.addElement(new hj(3400890220076749832L));
    f.addElement(new hj(-2823243468685769544L));
    f.addElement(new hj(-4619665910953042153L));
    f.addElement(new hj(-6164335252748461927L));
    f.addElement(new hj(-2669919706549168269L));
    f.addElement(new hj(8936963819624826011L));
    f.addElement(new hj(835649239107883448L));
    f.addElement(new hj(-4898067174591642407L));
    f.addElement(new hj(-3233546682103082492L));
    f.addElement(new hj(-643475300678628630L));
    f.addElement(new hj(3424727516039831170L));
    f.addElement(new hj(3111823487886594785L));
    f.addElement(new hj(-8164947915944427463L));
    f.addElement(new hj(6087096240047773381L));
    f.addElement(new hj(-8609382155700134598L));
    f.addElement(new hj(-3778092636552691223L));
    f.addElement(new hj(-8944538727831500164L));
    f.addElement(new hj(-5399186706184926741L));
    f.addElement(new hj(3267835763012933086L));
    f.addElement(new hj(-1277567986257935833L));
    f.addElement(new hj(-5243403625147379804L));
    f.addElement(new hj(7300110468267330146L));
    f.addElement(new hj(3661514548953816906L));
    f.addElement(new hj(9053493224062308371L));
    f.addElement(new hj(7829676749848348476L));
    f.addElement(new hj(-2919644881100321307L));
    f.addElement(new hj(-646352128752461742L));
    f.addElement(new hj(-1824747225147113022L));
    f.addElement(new hj(-3042068668132127716L));
    f.addElement(new hj(-8719087881479204463L));
    f.addElement(new hj(-411270123237859984L));
    f.addElement(new hj(1912135431079002240L));
    f.addElement(new hj(-8092745809400144233L));
    f.addElement(new hj(1716069672173048173L));
    f.addElement(new hj(2068089335023812965L));
    f.addElement(new hj(-6895037466366048696L));
    f.addElement(new hj(-788397366035495616L));
    f.addElement(new hj(-4033188524164227227L));
    f.addElement(new hj(-6160179548106481876L));
    f.addElement(new hj(-7116714908867080744L));
    f.addElement(new hj(3791899759955414885L));
    f.addElement(new hj(2691891665803775835L));
    f.addElement(new hj(-2609601619447901568L));
    f.addElement(new hj(-2640891635475167249L));

    // Another copy with the same contents; sharing is again limited to the nodes between this copy
    // and the next one.
    hj.e = (int[])e.clone();

    f.addElement(new hj(-7076608365032171803L));
    f.addElement(new hj(8835366617909626958L));
    f.addElement(new hj(-2242795965441269788L));
    f.addElement(new hj(4447102946317094426L));
    f.addElement(new hj(-4893306207851820340L));
    f.addElement(new hj(-6790926607817537878L));
    f.addElement(new hj(5167953503708269955L));
    f.addElement(new hj(-4944661990570504169L));
    f.addElement(new hj(-6317102406646984900L));
    f.addElement(new hj(3157741270575842226L));
    f.addElement(new hj(-7511771353781561881L));
    f.addElement(new hj(-8212987290308145643L));
    f.addElement(new hj(3797047808911805278L));
    f.addElement(new hj(-4888854942659913250L));
    f.addElement(new hj(-2526269817100346063L));
    f.addElement(new hj(-4607784946699185901L));
    f.addElement(new hj(-7725847831987760227L));
    f.addElement(new hj(1630371319847928395L));
    f.addElement(new hj(-4767964423679392481L));
    f.addElement(new hj(8701588080954678066L));
    f.addElement(new hj(-4886894302247218554L));
    f.addElement(new hj(619115610249222350L));
    f.addElement(new hj(7287899646488811896L));
    f.addElement(new hj(1953801509752702422L));
    f.addElement(new hj(2474436515827832177L));
    f.addElement(new hj(2378353643839491572L));
    f.addElement(new hj(-6818137946235990388L));
    f.addElement(new hj(3421881302488633336L));
    f.addElement(new hj(7335378431709778170L));
    f.addElement(new hj(5193458929187655119L));
    f.addElement(new hj(6106379352650975959L));
    f.addElement(new hj(3025234834137842267L));
    f.addElement(new hj(4146319269263016597L));
    f.addElement(new hj(3078443910890245920L));
    f.addElement(new hj(-5981569047645450565L));
    f.addElement(new hj(-4600050255536401207L));
    f.addElement(new hj(3966504862663607099L));
    f.addElement(new hj(4456678351993933237L));
    f.addElement(new hj(-505039095998557237L));
    f.addElement(new hj(-2027008356017988236L));
    f.addElement(new hj(5583786549370831282L));
    f.addElement(new hj(167103857174512273L));
    f.addElement(new hj(4953267034642219686L));
    f.addElement(new hj(7795612843470636105L));
    f.addElement(new hj(8160706129827610863L));
    f.addElement(new hj(-4238627782650997240L));
    f.addElement(new hj(2129260433654828383L));
    f.addElement(new hj(116309294235339025L));
    f.addElement(new hj(8962859827989010394L));
    f.addElement(new hj(-5284848633823224436L));
    f.addElement(new hj(-7823024678348062007L));
    f.addElement(new hj(8357441649407148178L));
    f.addElement(new hj(9050471835125321728L));
    f.addElement(new hj(774484095396419907L));
    f.addElement(new hj(-136813988145852707L));
    f.addElement(new hj(4526070426154835402L));
    f.addElement(new hj(1446187238685464821L));
    f.addElement(new hj(-4474455309769436176L));
    f.addElement(new hj(8756779061466235369L));
    f.addElement(new hj(1626865478489916331L));
    f.addElement(new hj(-1618869955985629680L));
    f.addElement(new hj(-4815847489293119672L));
    f.addElement(new hj(3610939908173273947L));
    f.addElement(new hj(7708175357290086876L));
    f.addElement(new hj(-5504981010622524418L));
    f.addElement(new hj(-8287085856652895073L));
    f.addElement(new hj(7540293959655754509L));
    f.addElement(new hj(1775474820371611677L));
    f.addElement(new hj(-7700516749457455467L));
    f.addElement(new hj(-1646935789616478601L));
    f.addElement(new hj(-4542428251639410396L));
    f.addElement(new hj(-4329254386768721594L));
    f.addElement(new hj(4307029886326017708L));
    f.addElement(new hj(2117789618450665783L));
    f.addElement(new hj(8868874131558305312L));
    f.addElement(new hj(2909401293586930212L));
    f.addElement(new hj(-8872548789695020864L));
    f.addElement(new hj(1007004963905460978L));
    f.addElement(new hj(3484776332388729778L));
    f.addElement(new hj(963839536740123408L));
    f.addElement(new hj(-3961347590849407477L));
    f.addElement(new hj(2464677845193703497L));
    f.addElement(new hj(6927318215765860218L));
    f.addElement(new hj(2226351100526298861L));
    f.addElement(new hj(2448039393644386431L));
    f.addElement(new hj(1682804797765148046L));
    f.addElement(new hj(-2046210493138329857L));
    f.addElement(new hj(6485046536702253034L));
    f.addElement(new hj(546683939957182182L));
    f.addElement(new hj(4680681896609437097L));
    f.addElement(new hj(7051002195833558886L));
    f.addElement(new hj(6145815585217026828L));
    f.addElement(new hj(6040963625708376155L));
    f.addElement(new hj(2633599776768252705L));
    f.addElement(new hj(-5774520640288847400L));
    f.addElement(new hj(125023573901658008L));
    f.addElement(new hj(-4333751083420508401L));
    f.addElement(new hj(-5923207884992181616L));
    f.addElement(new hj(-346551915144143122L));
    f.addElement(new hj(-8900930488148555888L));
    f.addElement(new hj(-2763836532651926400L));
    f.addElement(new hj(-5793300037520980254L));
    f.addElement(new hj(4144006984590297898L));
    f.addElement(new hj(-9151024228141116991L));
    f.addElement(new hj(4749009814567083814L));
    f.addElement(new hj(2198957572023819613L));
    f.addElement(new hj(-6990154519057264406L));
    f.addElement(new hj(8638600850397349158L));
    f.addElement(new hj(-4503908559190927542L));
    f.addElement(new hj(-4942621121415702694L));
    f.addElement(new hj(1409743876248160084L));
    f.addElement(new hj(-7123434018128261147L));
    f.addElement(new hj(6349529040494351602L));
    f.addElement(new hj(-6470002455880920928L));
    f.addElement(new hj(7790883704590915479L));
    f.addElement(new hj(8768828343744110319L));
    f.addElement(new hj(-2182416108823638409L));
    f.addElement(new hj(6582730468236526291L));
    f.addElement(new hj(-6886755918296906334L));
    f.addElement(new hj(5795051409506012953L));
    f.addElement(new hj(-7847360194427796638L));
    f.addElement(new hj(-1331718310787229794L));
    f.addElement(new hj(-1707330052070387188L));
    f.addElement(new hj(3299568959067654184L));
    f.addElement(new hj(5286002332920384449L));
    f.addElement(new hj(6694407094239726785L));
    f.addElement(new hj(7761609133963596481L));
    f.addElement(new hj(3202830733844599368L));
    f.addElement(new hj(69382068970898601L));
    f.addElement(new hj(4161710801194175590L));
    f.addElement(new hj(917203695951778985L));
    f.addElement(new hj(-891925207776525249L));
    f.addElement(new hj(-8877853743994073924L));
    f.addElement(new hj(-2192770845633718444L));
    f.addElement(new hj(8091814346791901943L));
    f.addElement(new hj(-9020441404175869333L));
    f.addElement(new hj(-7116833614267934185L));
    f.addElement(new hj(8064949759240458530L));
    f.addElement(new hj(-2484713667929154971L));
    f.addElement(new hj(2793342503963744042L));
    f.addElement(new hj(2702877264136330553L));
    f.addElement(new hj(8477551527530922599L));
    f.addElement(new hj(1275102056634538063L));
    f.addElement(new hj(4703445212086165063L));
    f.addElement(new hj(-4714839816904959649L));
    f.addElement(new hj(9168778132208665401L));
    f.addElement(new hj(-4808502858479347027L));
    f.addElement(new hj(1371127040729024792L));
    f.addElement(new hj(-8751735579776870833L));
    f.addElement(new hj(8800687571793512696L));
    f.addElement(new hj(-188730222562867310L));
    f.addElement(new hj(-8570118927314788950L));
    f.addElement(new hj(2004305419194569469L));
    f.addElement(new hj(4119370552218879338L));
    f.addElement(new hj(3840716497825532234L));
    f.addElement(new hj(2502864330742939960L));
    f.addElement(new hj(-3856481465570703953L));
    f.addElement(new hj(-1278902817612365752L));
    f.addElement(new hj(-6344683630039968574L));
    f.addElement(new hj(-6107948423616114109L));
    f.addElement(new hj(-6764670865224772646L));
    f.addElement(new hj(-8606193122093773866L));
    f.addElement(new hj(-1573743462094961724L));
    f.addElement(new hj(5543050171632861790L));
    f.addElement(new hj(-7094752383992000328L));
    f.addElement(new hj(-4465971088721869258L));
    f.addElement(new hj(7835827940508358093L));
    f.addElement(new hj(-7030628443094302074L));
    f.addElement(new hj(5654778797050779145L));
    f.addElement(new hj(9070372274780246498L));
    f.addElement(new hj(-3257822892607205057L));
    f.addElement(new hj(5517962428087374887L));
    f.addElement(new hj(-2951146558417203894L));
    f.addElement(new hj(3096592118801220125L));
    f.addElement(new hj(1688441079781754272L));
    f.addElement(new hj(2923675569601839290L));
    f.addElement(new hj(-7681751923126513018L));
    f.addElement(new hj(8545376965203001963L));
    f.addElement(new hj(7333973704914617598L));
    f.addElement(new hj(1205925142100772346L));
    f.addElement(new hj(-6108602755210781113L));
    f.addElement(new hj(8849582535628644293L));
    f.addElement(new hj(-6531171692117290426L));
    f.addElement(new hj(-4769475332079724042L));
    f.addElement(new hj(7695859434550516522L));
    f.addElement(new hj(-5265330109199659062L));
    f.addElement(new hj(-7125436690766178636L));
    f.addElement(new hj(3380026487422852970L));
    f.addElement(new hj(6516193108796001316L));
    f.addElement(new hj(-3751582787921603806L));
    f.addElement(new hj(262753985480180558L));
    f.addElement(new hj(7361288625359474551L));
    f.addElement(new hj(-6306912401280990267L));
    f.addElement(new hj(5379681806946077649L));

    // Nodes added below capture this copy; the registry is still in insertion order until the
    // static block sorts it.
    hj.e = (int[])e.clone();

    f.addElement(new hj(-7152307927958338437L));
    f.addElement(new hj(-3799019301305547784L));
    f.addElement(new hj(-6341681064532930927L));
    f.addElement(new hj(4988817796502921165L));
    f.addElement(new hj(-6281172173743978513L));
    f.addElement(new hj(2559721601840140494L));
    f.addElement(new hj(7252039930672405274L));
    f.addElement(new hj(2295890532557248554L));
    f.addElement(new hj(-4578371753597467034L));
    f.addElement(new hj(-9117964021876078487L));
    f.addElement(new hj(-1803652486872769795L));
    f.addElement(new hj(-5925070243275729830L));
    f.addElement(new hj(-2666126802398585435L));
    f.addElement(new hj(2470955001447450248L));
    f.addElement(new hj(871094060458595274L));
    f.addElement(new hj(4156963484948274302L));
    f.addElement(new hj(6498537551294173375L));
    f.addElement(new hj(-4894037915596045288L));
    f.addElement(new hj(-4710317012458454308L));
    f.addElement(new hj(4297096887187726283L));
    f.addElement(new hj(-1156343145790517891L));
    f.addElement(new hj(-8890605512264349718L));
    f.addElement(new hj(7057466442694216998L));
    f.addElement(new hj(4637044958266525347L));
    f.addElement(new hj(-6713196704781794993L));
    f.addElement(new hj(-3347062794257934293L));
    f.addElement(new hj(-4435043897873589925L));
    f.addElement(new hj(7382428600415606654L));
    f.addElement(new hj(-1453340616603772908L));
    f.addElement(new hj(4573225842614747648L));
    f.addElement(new hj(-3579717845487500995L));
    f.addElement(new hj(4601436221637659200L));
    f.addElement(new hj(-2789752803472895123L));
    f.addElement(new hj(5929688140687969321L));
    f.addElement(new hj(-1310930392671501904L));
    f.addElement(new hj(123110130941023060L));
    f.addElement(new hj(6551713885582412357L));
    f.addElement(new hj(-3587339299044089939L));
    f.addElement(new hj(1492641647002536806L));
    f.addElement(new hj(-2883762134844259431L));
    f.addElement(new hj(-4787312198485717725L));
    f.addElement(new hj(7533412032183244299L));
    f.addElement(new hj(3757823224849011688L));
    f.addElement(new hj(-5767155664521653411L));
    f.addElement(new hj(-6461665159528299640L));
    f.addElement(new hj(-2305778510464475505L));
    f.addElement(new hj(4239891823482634673L));
    f.addElement(new hj(1337147593530179635L));
    f.addElement(new hj(-7971159688559507787L));
    f.addElement(new hj(8462095298125943254L));
    f.addElement(new hj(-4897139030534564644L));
    f.addElement(new hj(-4921279417449708474L));
    f.addElement(new hj(-823973636104075300L));
    f.addElement(new hj(6129636300317105353L));
    f.addElement(new hj(1236090627363294087L));
    f.addElement(new hj(257374120773225873L));
    f.addElement(new hj(-4226024051011498222L));
    f.addElement(new hj(8488851082219362868L));
    f.addElement(new hj(6588455281461018791L));
    f.addElement(new hj(-4172934664833938458L));
    f.addElement(new hj(-6550042600666004179L));
    f.addElement(new hj(-7110418518424150213L));
    f.addElement(new hj(-4619005629325883388L));
    f.addElement(new hj(7807470049444189670L));
    f.addElement(new hj(-8311391807079933269L));
    f.addElement(new hj(2804718067258776919L));
    f.addElement(new hj(430335571606766434L));
    f.addElement(new hj(-7380929657984543950L));
    f.addElement(new hj(-293730255496996792L));
    f.addElement(new hj(8666094514192340188L));
    f.addElement(new hj(8785637575448070337L));
    f.addElement(new hj(-3198665784112128254L));
    f.addElement(new hj(-1134523569724013321L));
    f.addElement(new hj(-3563528623491135057L));
    f.addElement(new hj(-7211511299992494158L));
    f.addElement(new hj(919625013249318409L));
    f.addElement(new hj(3279126575406734968L));
    f.addElement(new hj(-7417243635901049226L));
    f.addElement(new hj(-156015266565204360L));
    f.addElement(new hj(3003878194747772029L));
    f.addElement(new hj(-2084024460379251499L));
    f.addElement(new hj(2998144144816755088L));
    f.addElement(new hj(-724765623076109350L));
    f.addElement(new hj(-4796462882319872089L));
    f.addElement(new hj(6795005175782606374L));
    f.addElement(new hj(-7739221564736531145L));
    f.addElement(new hj(-7913595805324255654L));
    f.addElement(new hj(-5722143457182199987L));
    f.addElement(new hj(2437230742576716904L));
    f.addElement(new hj(643345170978440699L));
    f.addElement(new hj(-8931662565677457984L));
    f.addElement(new hj(4563626768668907242L));
    f.addElement(new hj(-6273903031583154368L));
    f.addElement(new hj(3898437014411662533L));
    f.addElement(new hj(7571688556369580386L));
    f.addElement(new hj(-533678144549759640L));
    f.addElement(new hj(2755478611823837544L));
    f.addElement(new hj(8892364298706337896L));
    f.addElement(new hj(2147912136337020896L));
    f.addElement(new hj(-2268221806401253467L));
    f.addElement(new hj(-7834975391106475874L));
    f.addElement(new hj(575348574424616372L));
    f.addElement(new hj(-9054193183639073682L));
    f.addElement(new hj(-7019550205705382908L));
    f.addElement(new hj(-6765094651940764577L));

    // Last copy of the initial table; the nodes added below are the final built-in entries and
    // capture it.
    hj.e = (int[])e.clone();

    f.addElement(new hj(-4509828643715573296L));
    f.addElement(new hj(-227135750389262381L));
    f.addElement(new hj(6634088348394408966L));
    f.addElement(new hj(4487476766112780265L));
    f.addElement(new hj(2321936370915204475L));
    f.addElement(new hj(1318763977731263884L));
    f.addElement(new hj(-1887235274864534219L));
    f.addElement(new hj(1334697303985051220L));
    f.addElement(new hj(-5509570376359081230L));
    f.addElement(new hj(467057235663702375L));
    f.addElement(new hj(-4641018949591331305L));
    f.addElement(new hj(-8059341580144768507L));
    f.addElement(new hj(575274707352146111L));
    f.addElement(new hj(3554817858539917418L));
    f.addElement(new hj(7132731010954417331L));
    f.addElement(new hj(7139166431739287547L));
    f.addElement(new hj(-5489895158383621548L));
    f.addElement(new hj(7543331496903493826L));
    f.addElement(new hj(2933601518617088039L));
    f.addElement(new hj(-2715306176268788257L));
    f.addElement(new hj(5266003102253176330L));
    f.addElement(new hj(-4190244900013260710L));
    f.addElement(new hj(-5067856261866634373L));
    f.addElement(new hj(-7389846441063688176L));
    f.addElement(new hj(4322387011760800825L));
    f.addElement(new hj(6089534857694977744L));
    f.addElement(new hj(9081946968090599195L));
    f.addElement(new hj(-5188068531547089520L));
    f.addElement(new hj(2729815023331171143L));
    f.addElement(new hj(7661405317325478950L));
    f.addElement(new hj(-3465771230194623061L));
    f.addElement(new hj(-2378384496330682294L));
    f.addElement(new hj(8670185081333194084L));
    f.addElement(new hj(-8575083188371094399L));
    f.addElement(new hj(-6729379053036598350L));
    f.addElement(new hj(4090392824445933429L));
    f.addElement(new hj(-1534958327061771457L));
    f.addElement(new hj(7109037130895578131L));
    f.addElement(new hj(-7254011958506501353L));
    f.addElement(new hj(-5218419379484717163L));
    f.addElement(new hj(2217212983024782307L));
    f.addElement(new hj(-1883210940886859328L));
    f.addElement(new hj(-7141065232002752844L));
    f.addElement(new hj(-3027744136491363514L));
    f.addElement(new hj(8903799981453033949L));
    f.addElement(new hj(4250176793827855419L));
    f.addElement(new hj(-6957231512619247849L));
    f.addElement(new hj(5055251997107625454L));
    f.addElement(new hj(-7534758691961107975L));
    f.addElement(new hj(6574323289180849076L));
    f.addElement(new hj(-564328149166892597L));
    f.addElement(new hj(3928558117349349358L));
    f.addElement(new hj(787186248370802564L));
    f.addElement(new hj(-6312258211970573642L));
    f.addElement(new hj(393870629758196950L));
    f.addElement(new hj(-4780847034793508332L));
    f.addElement(new hj(1464763714021313760L));
    f.addElement(new hj(-6503811993135066079L));
    f.addElement(new hj(3128103860043500418L));
    f.addElement(new hj(854852832860084792L));
    f.addElement(new hj(4992666669990680672L));
    f.addElement(new hj(4198849605951445147L));
    f.addElement(new hj(-1524736899469599661L));
    f.addElement(new hj(-6228397051669406264L));
    f.addElement(new hj(8517958221529406720L));
    f.addElement(new hj(-4547729468992733106L));
    f.addElement(new hj(-1426652704414150305L));
    f.addElement(new hj(5114373884948600607L));
    f.addElement(new hj(8376657652023319545L));
    f.addElement(new hj(-7145262948945280024L));
    f.addElement(new hj(-7118802732800109422L));
    f.addElement(new hj(5492217930653139378L));
    f.addElement(new hj(4257539647267393931L));
    f.addElement(new hj(-8185671212849658348L));
    f.addElement(new hj(-669931470845668857L));
    f.addElement(new hj(-2417383384177877367L));
    f.addElement(new hj(8415296423761927826L));
    f.addElement(new hj(-4051932273701369063L));
    f.addElement(new hj(-4990256640506379392L));
    f.addElement(new hj(-7170881830614740289L));
    f.addElement(new hj(-5739054437023146341L));
    f.addElement(new hj(2870869046630371135L));
    f.addElement(new hj(-4181410771709639109L));
    f.addElement(new hj(1513847745205049021L));
    f.addElement(new hj(6701474473444857280L));
    f.addElement(new hj(-9194635212941061399L));

    // Installed after the last built-in node, so no registered node captures it, but c(long)
    // computes positions with it and nodes made later capture it until b(ho) replaces it. A
    // built-in node therefore scrambles its own key with a different table from the one that maps
    // values to positions.
    hj.e = new int[]{-34, -4, -53, -59, -23, 4, -35, -2, -38, 2, -44, -5, -3, -8, -22, 3, 5, -41, -35, -18, -43, 8, -35, -9, -20, -1, 1, 23, -3, -9, -9, 3, 9, -23, 34, -5, 22, 18, 9, 9, 5, 35, -17, -8, 20, -2, 38, 2, -2, -3, 2, 8, 3, 35, 44, 53, 23, 35, 41, 17, -1, 1, 59, 43};
  }

}
