/*
 * Dispatches IDE requests to up to four elements that the constructor picks out of a collection
 * returned by the target object, and hands each result back as a CompletableFuture. Most public
 * methods follow one outline. They check that the element they need was found, and if it was not
 * they log an error and return a failed future. Otherwise they wrap their work in a
 * ThrowableComputable that private Y(int, int, short, ThrowableComputable) runs on the application
 * executor. Calls go through Method objects fetched by long keys and are invoked reflectively, and
 * each InvocationTargetException is unwrapped so the real cause propagates. Secondary keys are
 * derived from each call's key by XOR and split into 32-, 16- and 16-bit parts, and text is
 * decoded on demand by a(int, int, int) from tables that the static initializer fills.
 */
package com.intellij.ide.x.x;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.x.Y.Ym;
import com.intellij.ide.x.Y.xi;
import com.intellij.ide.x.Y.xp;
import com.intellij.ide.x.Y.xz;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.ThrowableComputable;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Instances hold only final fields set in the constructor, so the element references never change
 * after construction, and a method whose element is absent fails fast instead of queuing work.
 */
public class b {
  /**
   * Assigned at the very end of the static initializer, after both string tables exist.
   */
  private static final Logger y;

  /**
   * Set to the application-wide pool from AppExecutorUtil; this class neither creates nor shuts
   * that pool down.
   */
  @NotNull private final ExecutorService Y;
  @NotNull private final com.intellij.ide.x.r.z s;
  @NotNull private final B r;
  @NotNull private final com.intellij.ide.x.f o;

  /**
   * Each of the four nullable fields holds the first element of its type in the collection fetched
   * in the constructor, or null if no element of that type was present; methods that depend on one
   * check it for null before queuing any work.
   */
  @Nullable private final com.intellij.ide.x.Y.YL x;
  @Nullable private final com.intellij.ide.x.Y.Y2 V;
  @Nullable private final Ym E;
  @Nullable private final com.intellij.ide.x.Y.Yu F;

  /**
   * Packed entries filled by the static initializer, indexed by the slot computed in a(int, int,
   * int).
   */
  private static final String[] a;
  /**
   * Lazily filled cache with the same 18 slots as a; a null slot means that entry has not been
   * decoded yet.
   */
  private static final String[] b;

  // Unpacks the masked string table; entries are decoded lazily by a(int, int, int).
  static {
    // Entries are appended in order, so the packed data must yield at most 18 chunks or the array
    // store throws.
    String[] table = new String[18];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    // The first chunk length is the character value of '0', which is 48; every later chunk length
    // is the character stored right after the previous chunk.
    int chunkLength = '0';
    int position = -1;
    int mask = 23;
    boolean lastPass = false;
    while (true) {
      // position starts at -1 so this increment lands on the first chunk; on later rounds it steps
      // past the length character read at the end of the previous chunk.
      position++;
      char[] chunk = packed.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int salt;
        // Each character is XORed with mask ^ salt, where salt cycles through seven values by the
        // character's index; for mask 23 and index 0 the XOR value is 23 ^ 21 = 2, and index 7
        // reuses that value.
        switch (index % 7) {
          case 0:
            salt = 21;
            break;
          case 1:
            salt = 10;
            break;
          case 2:
            salt = 122;
            break;
          case 3:
            salt = 108;
            break;
          case 4:
            salt = 19;
            break;
          case 5:
            salt = 100;
            break;
          default:
            salt = 73;
            break;
        }
        chunk[index] = (char) (chunk[index] ^ (mask ^ salt));
        index++;
      } while (index < chunk.length);
      // Interned so repeated lookups of the same entry share one instance.
      table[count++] = new String(chunk).intern();
      // After skipping over the chunk, if packed text remains, the next character gives the next
      // chunk's length and the loop continues with the next chunk.
      if ((position += chunkLength) < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      // Two passes are made: the first with mask 23 and starting length 48, the second over
      // another packed string with mask 40 and starting length 16; lastPass ends the loop once the
      // second pass runs out of text.
      if (lastPass) {
        break;
      }
      lastPass = true;
      packed = "";
      packedLength = "".length();
      chunkLength = '\u0010';
      position = -1;
      mask = 40;
    }
    // Cache b starts empty; a(int, int, int) fills each slot the first time its entry is
    // requested.
    a = table;
    b = new String[18];
    y = Logger.getInstance(b.class);
  }

  /**
   * Builds a 64-bit key from three parts, checks the three required arguments, then asks the
   * target for its element collection and keeps the first element of each of four types.
   */
  public b(@NotNull com.intellij.ide.x.r.z session, @NotNull B target, @NotNull int keyHigh,
      @NotNull com.intellij.ide.x.f factory, int keyMid, short keyLow) {
    try {
      // Packs keyHigh into bits 32–63, the low 16 bits of keyMid into bits 16–31 and the low 16
      // bits of keyLow into bits 0–15; for parts 1, 2 and 3 the key is 0x0000000100020003. The
      // methods below split derived keys back the same way.
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      // The key used for the collection request is the packed key XORed with its own constant, so
      // it differs from the key that selects the Method.
      long channelsKey = key ^ 0x67e0e4bf6512L;
      // A null argument makes Y(int) throw IllegalArgumentException with index 0, 1 or 2; the
      // outer catch rethrows it unchanged, so construction stops before any field is assigned.
      if (session == null) {
        Y(0);
      }
      if (target == null) {
        Y(1);
      }
      if (factory == null) {
        Y(2);
      }

      // Assigned before the element lookup so that every final field is set even if later steps do
      // not throw.
      Y = AppExecutorUtil.getAppExecutorService();
      s = session;
      r = target;
      o = factory;

      // The collection comes from a reflective call on target given the derived key and the
      // factory, so target must accept those arguments.
      Object[] channelsArgs = ArgPacker.a(channelsKey, factory);
      Method channelsMethod = ArgPacker.d(-1906732747407294741L, key);
      Collection<com.intellij.ide.x.P> channels;
      try {
        channels = (Collection<com.intellij.ide.x.P>) channelsMethod.invoke(target, channelsArgs);
      } catch (InvocationTargetException e) {
        // Unwrapping here makes a failure inside the call surface as its own exception rather than
        // as InvocationTargetException.
        throw e.getTargetException();
      }

      // ContainerUtil.find returns the first match or null, so if the collection holds two
      // elements of one type only the earlier is kept, and a missing type leaves its field null.
      V = (com.intellij.ide.x.Y.Y2) ContainerUtil.find(channels, channel -> channel instanceof com.intellij.ide.x.Y.Y2);
      x = (com.intellij.ide.x.Y.YL) ContainerUtil.find(channels, channel -> channel instanceof com.intellij.ide.x.Y.YL);
      E = (Ym) ContainerUtil.find(channels, channel -> channel instanceof Ym);
      F = (com.intellij.ide.x.Y.Yu) ContainerUtil.find(channels, channel -> channel instanceof com.intellij.ide.x.Y.Yu);
    } catch (Throwable t) {
      // rethrow lets checked exceptions leave a constructor that declares none; the throw keyword
      // only satisfies the compiler, since rethrow never returns.
      throw rethrow(t);
    }
  }

  /**
   * Sends list in a request after three gates: the YL element must exist, a Boolean test on list
   * must pass, and the session status must be one static constant. A missing element ends in a
   * future built from a new C, a failed test or wrong status in a future built from an
   * IllegalStateException with a decoded message. When Yn.Y() returns non-null no gate runs and
   * the C-based failure is returned.
   */
  public CompletableFuture x(long key, List list) {
    try {
      // Each derived key is the input XORed with its own constant, so one caller key yields a
      // distinct key per step.
      long messageKey = key ^ 0x471e11f6d1dL;
      long stateKey = key ^ 0xba0d1c82806L;
      long versionKey = key ^ 0x1d940be0953dL;
      long requestKey = key ^ 0x5391fa5ba557L;
      long runKey = key ^ 0x5e3a22ba5ccaL;
      // The split is the inverse of the constructor's packing: bits 32–63, 16–31 and 0–15; runKey
      // 0x0000000100020003 gives the parts 1, 2 and 3.
      int runKeyHigh = (int) (runKey >>> 32);
      int runKeyMid = (int) (runKey << 32 >>> 48);
      int runKeyLow = (int) (runKey << 48 >>> 48);
      String[] flags = Yn.Y();
      if (flags == null) {
        // Reads a value cast to YL, the type held by field x, so this tests whether that element
        // was found.
        Object result = (com.intellij.ide.x.Y.YL) ArgPacker.c(-3383729634190923235L, key).get(this);
        // A missing YL element with a positive key is logged as an error, then control falls
        // through to the failed future at the end of the method.
        if (key > 0L && result == null) {
          ((Logger) ArgPacker.c(-3382954165187735735L, key).get(null))
              .error(new IllegalStateException(a(-1727895810 - -25042, 1727895810 - 16920, (int) key)));
        } else {
          if (key > 0L) {
            // The test is made on the caller's list with one decoded string, and its Boolean
            // result decides whether the request may proceed.
            Object[] containsArgs = ArgPacker.a(a(-1727895810 - -25043, -1727895810 - -16357, (int) key));
            Method containsMethod = ArgPacker.d(-3336152030626623619L, key);
            try {
              result = containsMethod.invoke(list, containsArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }

          if (!(Boolean) result) {
            // The failure text comes from a static call given the message key, a decoded string
            // and an empty argument array; it is then wrapped in an IllegalStateException that the
            // static failure call turns into the returned future.
            Object[] messageArgs = ArgPacker.a(messageKey, a(-1727895810 - -25044, 1727895810 - 23985, (int) key), new Object[0]);
            Method messageMethod = ArgPacker.d(-3252409149314404754L, key);
            String message;
            try {
              message = (String) messageMethod.invoke(null, messageArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] failArgs = ArgPacker.a(new IllegalStateException(message));
            Method failMethod = ArgPacker.d(-3374798158165948376L, key);
            try {
              return (CompletableFuture) failMethod.invoke(null, failArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }

          // The status is read from a value of this object with a derived state key.
          Object session = ArgPacker.c(-3383572136044147151L, key).get(this);
          Object[] statusArgs = ArgPacker.a(stateKey);
          Method statusMethod = ArgPacker.d(-3317314833429504696L, key);
          com.intellij.ide.x.r.y status;
          try {
            status = (com.intellij.ide.x.r.y) statusMethod.invoke(session, statusArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Identity comparison: the status must be the very constant object, not merely an equal
          // one.
          if (status != (com.intellij.ide.x.r.y) ArgPacker.c(-3315672248321118431L, key).get(null)) {
            Object[] messageArgs = ArgPacker.a(messageKey, a(-1727895810 - -25045, 1727895810 - 28840, (int) key), new Object[0]);
            Method messageMethod = ArgPacker.d(-3252409149314404754L, key);
            String message;
            try {
              message = (String) messageMethod.invoke(null, messageArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] failArgs = ArgPacker.a(new IllegalStateException(message));
            Method failMethod = ArgPacker.d(-3374798158165948376L, key);
            try {
              return (CompletableFuture) failMethod.invoke(null, failArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }

          // The version is read from the value under the same key as the status source.
          Object versionSource = ArgPacker.c(-3383572136044147151L, key).get(this);
          Object[] versionArgs = ArgPacker.a(versionKey);
          Method versionMethod = ArgPacker.d(-3344314024854814656L, key);
          M version;
          try {
            version = (M) versionMethod.invoke(versionSource, versionArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          // The request carries the derived request key, the session version, a static xp constant
          // and the caller's list as passed in.
          xi request = new xi(requestKey, version, (xp) ArgPacker.c(-3317389943731670154L, key).get(null), list);
          // Runs later on the executor: sends the request through a value read from this object,
          // then reads the result with a call whose (element, key) arguments fit private Y(P,
          // long).
          Object[] runArgs = ArgPacker.a(runKeyHigh, runKeyMid, (short) runKeyLow, (ThrowableComputable) () -> {
            long lambdaKey = 104143017572998L;
            long sendKey = lambdaKey ^ 0x116ec0af7f04L;
            long resultKey = lambdaKey ^ 0x60f6f898d42L;
            Object channel = ArgPacker.c(8662034501742215970L, lambdaKey).get(this);
            Object[] sendArgs = ArgPacker.a(sendKey, request);
            Method sendMethod = ArgPacker.d(8869598780920888864L, lambdaKey);
            try {
              sendMethod.invoke(channel, sendArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] resultArgs = ArgPacker.a(ArgPacker.c(8662034501742215970L, lambdaKey).get(this), resultKey);
            Method resultMethod = ArgPacker.d(8661874808778679366L, lambdaKey);
            try {
              return (com.intellij.Y.s.s) resultMethod.invoke(this, resultArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          });
          Method runMethod = ArgPacker.d(-3383461146964968741L, key);
          try {
            // The argument layout of three key parts plus a ThrowableComputable fits private
            // Y(int, int, short, ThrowableComputable), which returns the future at once while the
            // work runs in the background.
            return (CompletableFuture) runMethod.invoke(this, runArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }

      // Reached when Yn.Y() returned non-null or the YL element was missing; this future is built
      // from a new C rather than from a message.
      Object[] failArgs = ArgPacker.a(new C());
      Method failMethod = ArgPacker.d(-3374798158165948376L, key);
      try {
        return (CompletableFuture) failMethod.invoke(null, failArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      // Every checked or unchecked failure leaves the method unchanged through rethrow.
      throw rethrow(t);
    }
  }

  /**
   * Queues a connect, open, read and close sequence against the Y2 element and returns its future;
   * if that element is missing, an error is logged and a failed future built from a new C is
   * returned.
   */
  public CompletableFuture o(long key) {
    try {
      long runKey = key ^ 0x13a67e2ec344L;
      int runKeyHigh = (int) (runKey >>> 32);
      int runKeyMid = (int) (runKey << 32 >>> 48);
      int runKeyLow = (int) (runKey << 48 >>> 48);
      String[] flags = Yn.Y();
      // When Yn.Y() returns non-null the null check is skipped and the work is queued regardless.
      if (flags == null && (com.intellij.ide.x.Y.Y2) ArgPacker.c(5657701375675152851L, key).get(this) == null) {
        ((Logger) ArgPacker.c(5657392495346716871L, key).get(null))
            .error(new IllegalStateException(a(-980010390 - -7408, -980010390 - -13325, (int) key)));
        Object[] failArgs = ArgPacker.a(new C());
        Method failMethod = ArgPacker.d(5666657980602701734L, key);
        try {
          return (CompletableFuture) failMethod.invoke(null, failArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object[] runArgs = ArgPacker.a(runKeyHigh, runKeyMid, (short) runKeyLow, (ThrowableComputable) () -> {
        long lambdaKey = 57175794990470L;
        long connectKey = lambdaKey ^ 0x458a7f9b3630L;
        int connectKeyHigh = (int) (connectKey >>> 32);
        int connectKeyMid = (int) (connectKey << 32 >>> 48);
        int connectKeyLow = (int) (connectKey << 48 >>> 48);
        long openKey = lambdaKey ^ 0x10aedb7242e5L;
        long resultKey = lambdaKey ^ 0x6cb886ebca42L;
        long closeKey = lambdaKey ^ 0x6d1b951210f7L;
        // service and connectionSource are two reads with the same key, taken inside the lambda
        // when it runs on the executor.
        Object service = ArgPacker.c(4554616865518667874L, lambdaKey).get(this);
        Object connectionSource = ArgPacker.c(4554616865518667874L, lambdaKey).get(this);
        // The connect call gets the three parts of connectKey, split the same way as the outer run
        // key.
        Object[] connectArgs = ArgPacker.a(connectKeyHigh, connectKeyMid, (short) connectKeyLow);
        Method connectMethod = ArgPacker.d(4326513515778443294L, lambdaKey);
        Object connection;
        try {
          // The connection is obtained first and passed to the open call, so open only runs once
          // the connect call has returned.
          connection = connectMethod.invoke(connectionSource, connectArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] openArgs = ArgPacker.a(openKey, connection);
        Method openMethod = ArgPacker.d(4326617605114320959L, lambdaKey);
        try {
          openMethod.invoke(service, openArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The result is read through the (element, key) call that fits private Y(P, long).
        Object[] resultArgs = ArgPacker.a(ArgPacker.c(4554616865518667874L, lambdaKey).get(this), resultKey);
        Method resultMethod = ArgPacker.d(4554620854168331078L, lambdaKey);
        com.intellij.Y.s.s result;
        try {
          result = (com.intellij.Y.s.s) resultMethod.invoke(this, resultArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The close step runs after the result is read and only if that read returned normally;
        // the result is returned after close completes.
        Object[] closeArgs = ArgPacker.a(ArgPacker.c(4554616865518667874L, lambdaKey).get(this), closeKey);
        Method closeMethod = ArgPacker.d(4553949197552692873L, lambdaKey);
        try {
          closeMethod.invoke(this, closeArgs);
          return result;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      });
      Method runMethod = ArgPacker.d(5658145793606264149L, key);
      try {
        // Failures inside the lambda do not reach this caller; they complete the returned future
        // exceptionally.
        return (CompletableFuture) runMethod.invoke(this, runArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Applies three steps in order to the wrapped element: map it to its state, keep it only if the
   * state is a YP whose setting value is TRUE, then build a URL from the element and open it in
   * the browser. Wrapping, mapping, filtering and the final action are each a reflective call
   * chosen by key.
   */
  private void Y(com.intellij.ide.x.Y.Y2 channel, long key) {
    try {
      Object[] wrapArgs = ArgPacker.a(channel);
      Method wrapMethod = ArgPacker.d(3397420118348370504L, key);
      Object wrapped;
      try {
        // The wrapping call is static and takes the element as its only argument.
        wrapped = wrapMethod.invoke(null, wrapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The mapping function reads a state object from each item with a no-argument reflective
      // call.
      Object[] mapArgs = ArgPacker.a((Function<com.intellij.ide.x.Y.Y2, com.intellij.Y.s.s>) item -> {
        try {
          long lambdaKey = 70673589179520L;
          Object[] stateArgs = ArgPacker.d();
          Method stateMethod = ArgPacker.d(-7706566014207667531L, lambdaKey);
          try {
            return (com.intellij.Y.s.s) stateMethod.invoke(item, stateArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      Method mapMethod = ArgPacker.d(3397655428982256367L, key);
      Object mapped;
      try {
        mapped = mapMethod.invoke(wrapped, mapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] filterArgs = ArgPacker.a((Predicate<com.intellij.Y.s.s>) state -> {
        try {
          long lambdaKey = 70006470935534L;
          long settingsKey = lambdaKey ^ 0x267e9e03c52aL;
          long valueKey = lambdaKey ^ 0x5bd76fb70206L;
          String[] flags = Yn.Y();
          // A state that is not a YP is rejected before the cast below when Yn.Y() returns null.
          if (flags == null && !(state instanceof com.intellij.ide.x.Y.YP)) {
            return false;
          }
          com.intellij.ide.x.Y.YP holder = (com.intellij.ide.x.Y.YP) state;
          // expected.equals(value) is false for null or any non-Boolean value, so an unset setting
          // filters the element out.
          Boolean expected = Boolean.TRUE;
          Object[] settingsArgs = ArgPacker.a(settingsKey);
          Method settingsMethod = ArgPacker.d(185881103923569012L, lambdaKey);
          Object settings;
          try {
            settings = settingsMethod.invoke(holder, settingsArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The value lookup receives the settings key and a fresh Y.s instance as its second
          // argument.
          Object[] valueArgs = ArgPacker.a(valueKey, new com.intellij.ide.x.Y.s());
          Method valueMethod = ArgPacker.d(185951923562351597L, lambdaKey);
          Object value;
          try {
            value = valueMethod.invoke(settings, valueArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return expected.equals(value);
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      Method filterMethod = ArgPacker.d(3398347242406982076L, key);
      Object filtered;
      try {
        filtered = filterMethod.invoke(mapped, filterArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] actionArgs = ArgPacker.a((Consumer<com.intellij.Y.s.s>) state -> {
        try {
          long lambdaKey = 15894395231269L;
          long infoKey = lambdaKey ^ 0x82afcfe76c5L;
          long versionKey = lambdaKey ^ 0x13c85f2ad257L;
          long idKey = lambdaKey ^ 0x1c5b182bc5b5L;
          long appKey = lambdaKey ^ 0x2e761b8941abL;
          int appKeyHigh = (int) (appKey >>> 32);
          int appKeyMid = (int) (appKey << 32 >>> 48);
          int appKeyLow = (int) (appKey << 48 >>> 48);
          long productKey = lambdaKey ^ 0x2b506a7b7e5fL;
          long linksKey = lambdaKey ^ 0x2789c8c8319eL;
          long urlKey = lambdaKey ^ 0x55c51310bfaeL;
          int urlKeyHigh = (int) (urlKey >>> 32);
          int urlKeyMid = (int) (urlKey << 32 >>> 48);
          int urlKeyLow = (int) (urlKey << 48 >>> 48);
          String[] flags = Yn.Y();

          Object[] infoArgs = ArgPacker.a(infoKey);
          Method infoMethod = ArgPacker.d(2194856602525145142L, lambdaKey);
          Object info;
          try {
            // Info is read from the captured channel parameter, not from the filtered state, so
            // the state only decides whether the action runs at all.
            info = infoMethod.invoke(channel, infoArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] versionArgs = ArgPacker.a(versionKey);
          Method versionMethod = ArgPacker.d(2126214267297873299L, lambdaKey);
          int version;
          try {
            version = (Integer) versionMethod.invoke(info, versionArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The integer version is rendered in decimal, so 42 becomes "42".
          String versionText = Integer.toString(version);

          // The id is read from a value of this object, not from the element.
          Object idSource = ArgPacker.c(2202717528727435168L, lambdaKey).get(this);
          Object[] idArgs = ArgPacker.a(idKey);
          Method idMethod = ArgPacker.d(2112650212788843749L, lambdaKey);
          String id;
          try {
            id = (String) idMethod.invoke(idSource, idArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          // app comes from a static call taking the three parts of appKey; product and links are
          // then read from it in that order, each call depending on the previous result.
          Object[] appArgs = ArgPacker.a(appKeyHigh, appKeyMid, (short) appKeyLow);
          Method appMethod = ArgPacker.d(2112239055119641884L, lambdaKey);
          Object app;
          try {
            app = appMethod.invoke(null, appArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] productArgs = ArgPacker.a(productKey);
          Method productMethod = ArgPacker.d(2135119566113579935L, lambdaKey);
          Object product;
          try {
            product = productMethod.invoke(app, productArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] linksArgs = ArgPacker.a(linksKey);
          Method linksMethod = ArgPacker.d(2170631526871671101L, lambdaKey);
          Object links;
          try {
            links = linksMethod.invoke(product, linksArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The URL call receives the id, the version text, the key parts interleaved around them
          // and a null in the fourth slot.
          Object[] urlArgs = ArgPacker.a(id, versionText, urlKeyHigh, null, urlKeyMid, (short) urlKeyLow);
          Method urlMethod = ArgPacker.d(2194904615404716107L, lambdaKey);
          String url;
          try {
            url = (String) urlMethod.invoke(links, urlArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          // A null URL ends the action quietly when Yn.Y() returns null; otherwise
          // BrowserUtil.browse opens the URL in the system browser.
          if (flags == null && url == null) {
            return;
          }
          BrowserUtil.browse(url);
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      Method actionMethod = ArgPacker.d(3397606108428410803L, key);
      try {
        // The action is applied to whatever the filter step passed on, so a rejected element opens
        // nothing.
        actionMethod.invoke(filtered, actionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Like x(long, List) without the Boolean test and the status gate: packs the key, checks the YL
   * element, builds the request from the session version and list, and queues send-and-read work.
   */
  public CompletableFuture Y(int keyHigh, int keyMid, List list, short keyLow) {
    try {
      // Same packing as the constructor; parts 1, 2 and 3 give 0x0000000100020003.
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long versionKey = key ^ 0x35127fe50ef7L;
      long requestKey = key ^ 0x7b178e5e3e9dL;
      long runKey = key ^ 0x76bc56bfc700L;
      int runKeyHigh = (int) (runKey >>> 32);
      int runKeyMid = (int) (runKey << 32 >>> 48);
      int runKeyLow = (int) (runKey << 48 >>> 48);
      String[] flags = Yn.Y();
      if (flags == null) {
        // A missing YL element is logged and control falls through to the failed future below.
        if ((com.intellij.ide.x.Y.YL) ArgPacker.c(5386511128720568791L, key).get(this) == null) {
          ((Logger) ArgPacker.c(5388413580364944515L, key).get(null))
              .error(new IllegalStateException(a(-318237960 + -(char) -16422,
                  -318237960 + -(char) -22331, (int) key)));
        } else {
          Object session = ArgPacker.c(5386599375753991675L, key).get(this);
          Object[] versionArgs = ArgPacker.a(versionKey);
          Method versionMethod = ArgPacker.d(5358356236476193674L, key);
          M version;
          try {
            version = (M) versionMethod.invoke(session, versionArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The request holds the derived key, the version just read, a static xp constant and the
          // caller's list.
          xi request = new xi(requestKey, version, (xp) ArgPacker.c(5324248894647926973L, key).get(null), list);
          // The lambda sends the request through a value read from this object and then reads the
          // result back with the (element, key) call.
          Object[] runArgs = ArgPacker.a(runKeyHigh, runKeyMid, (short) runKeyLow, (ThrowableComputable) () -> {
            long lambdaKey = 2596919666872L;
            long sendKey = lambdaKey ^ 0x4d85cb476d3aL;
            long resultKey = lambdaKey ^ 0x5ae464619f7cL;
            Object channel = ArgPacker.c(7641454730848096540L, lambdaKey).get(this);
            Object[] sendArgs = ArgPacker.a(sendKey, request);
            Method sendMethod = ArgPacker.d(7577721928701373470L, lambdaKey);
            try {
              sendMethod.invoke(channel, sendArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] resultArgs = ArgPacker.a(ArgPacker.c(7641454730848096540L, lambdaKey).get(this), resultKey);
            Method resultMethod = ArgPacker.d(7641330754508584568L, lambdaKey);
            try {
              return (com.intellij.Y.s.s) resultMethod.invoke(this, resultArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          });
          Method runMethod = ArgPacker.d(5386763123138273553L, key);
          try {
            return (CompletableFuture) runMethod.invoke(this, runArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }

      // Reached when Yn.Y() returned non-null or the YL element was missing; the future is built
      // from a new C.
      Object[] failArgs = ArgPacker.a(new C());
      Method failMethod = ArgPacker.d(5395424996990768098L, key);
      try {
        return (CompletableFuture) failMethod.invoke(null, failArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Queues submission of request and returns a future of the H read back afterwards; a null
   * request is reported with index 3, and when key is non-negative the YL element must exist.
   */
  public CompletableFuture Y(@NotNull long key, @NotNull com.intellij.ide.x.Y.H request) {
    try {
      long runKey = key ^ 0x6c8ffa75c39aL;
      int runKeyHigh = (int) (runKey >>> 32);
      int runKeyMid = (int) (runKey << 32 >>> 48);
      int runKeyLow = (int) (runKey << 48 >>> 48);
      String[] flags = Yn.Y();
      // Index 3 continues the numbering 0 to 2 of the constructor's null checks.
      if (request == null) {
        Object[] nullArgs = ArgPacker.a(3);
        Method nullMethod = ArgPacker.d(5646419523962301443L, key);
        try {
          nullMethod.invoke(null, nullArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object[] runArgs = flags;
      if (key >= 0L) {
        // A missing YL element is logged and answered with a failed future built from a new C,
        // without queuing anything.
        if (flags == null && (com.intellij.ide.x.Y.YL) ArgPacker.c(5646002544650614093L, key).get(this) == null) {
          ((Logger) ArgPacker.c(5646783485961113625L, key).get(null))
              .error(new IllegalStateException(a(1104002610 - 26286, 1104002610 - 20361, (int) key)));
          Object[] failArgs = ArgPacker.a(new C());
          Method failMethod = ArgPacker.d(5654968902764975992L, key);
          try {
            return (CompletableFuture) failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // The lambda submits the request to a value read from this object, then reads the result
        // with the (element, key) call.
        runArgs = ArgPacker.a(runKeyHigh, runKeyMid, (short) runKeyLow, (ThrowableComputable) () -> {
          long lambdaKey = 105491138335236L;
          long submitKey = lambdaKey ^ 0x1f1e5b5b626aL;
          long resultKey = lambdaKey ^ 0x74951cb25c0L;
          Object service = ArgPacker.c(-3407048733776974944L, lambdaKey).get(this);
          Object[] submitArgs = ArgPacker.a(submitKey, request);
          Method submitMethod = ArgPacker.d(-3185423778003292284L, lambdaKey);
          try {
            submitMethod.invoke(service, submitArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] resultArgs = ArgPacker.a(ArgPacker.c(-3407048733776974944L, lambdaKey).get(this), resultKey);
          Method resultMethod = ArgPacker.d(-3407210093925970748L, lambdaKey);
          Object result;
          try {
            result = resultMethod.invoke(this, resultArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The cast happens inside the computable, so a value of another type fails the future
          // with ClassCastException instead of reaching the caller.
          return (com.intellij.ide.x.Y.H) result;
        });
      }

      Method runMethod = ArgPacker.d(5646311850952795531L, key);
      try {
        return (CompletableFuture) runMethod.invoke(this, runArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Sends the trimmed command to the Y2 element, then waits up to 5000 ms for a readiness signal
   * unless the current state already reports a TRUE setting, and finally reads the result or
   * throws the g error collected while waiting.
   */
  public CompletableFuture Y(@NotNull long key, @NotNull String command) {
    try {
      long runKey = key ^ 0x63f740cbd11L;
      int runKeyHigh = (int) (runKey >>> 32);
      int runKeyMid = (int) (runKey << 32 >>> 48);
      int runKeyLow = (int) (runKey << 48 >>> 48);
      String[] flags = Yn.Y();
      // Index 4 is the next number after the request check's 3.
      if (command == null) {
        Object[] nullArgs = ArgPacker.a(4);
        Method nullMethod = ArgPacker.d(3519411464582664840L, key);
        try {
          nullMethod.invoke(null, nullArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object[] runArgs = flags;
      if (key >= 0L) {
        // A missing Y2 element is logged and answered with a failed future built from a new C.
        if (flags == null && (com.intellij.ide.x.Y.Y2) ArgPacker.c(3517633422606026630L, key).get(this) == null) {
          ((Logger) ArgPacker.c(3519014560167653010L, key).get(null))
              .error(new IllegalStateException(a(-810274740 - 1853, -810274740 - 8234, (int) key)));
          Object[] failArgs = ArgPacker.a(new C());
          Method failMethod = ArgPacker.d(3526625211700390387L, key);
          try {
            return (CompletableFuture) failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        runArgs = ArgPacker.a(runKeyHigh, runKeyMid, (short) runKeyLow, (ThrowableComputable) () -> {
          long lambdaKey = 116134441364232L;
          long commandKey = lambdaKey ^ 0x4d31359ed46bL;
          long settingsKey = lambdaKey ^ 0x704a90c96dccL;
          long valueKey = lambdaKey ^ 0xde3617daae0L;
          long waitKey = lambdaKey ^ 0x40bd13a7247bL;
          int waitKeyHigh = (int) (waitKey >>> 32);
          int waitKeyMid = (int) (waitKey << 32 >>> 48);
          int waitKeyLow = (int) (waitKey << 48 >>> 48);
          long resultKey = lambdaKey ^ 0x312768075cccL;

          Object service = ArgPacker.c(-6216266595068354836L, lambdaKey).get(this);
          // command.trim() drops leading and trailing whitespace, so "  run " is sent as "run".
          Object[] commandArgs = ArgPacker.a(commandKey, command.trim());
          Method commandMethod = ArgPacker.d(-6159404394847220047L, lambdaKey);
          try {
            commandMethod.invoke(service, commandArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          String[] innerFlags = Yn.Y();
          com.intellij.ide.x.g failure = null;
          // Any failure while checking or waiting for the process is ignored here.
          try {
            Object stateSource = ArgPacker.c(-6216266595068354836L, lambdaKey).get(this);
            Object[] stateArgs = ArgPacker.d();
            Method stateMethod = ArgPacker.d(-6159535796584977091L, lambdaKey);
            com.intellij.Y.s.s state;
            try {
              state = (com.intellij.Y.s.s) stateMethod.invoke(stateSource, stateArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            // outcome starts as the state and is replaced only by the wait result; ready stays
            // false unless the setting check below finds TRUE.
            Object outcome = state;
            boolean ready = false;
            if (innerFlags == null) {
              if (state instanceof com.intellij.ide.x.Y.YP) {
                com.intellij.ide.x.Y.YP holder = (com.intellij.ide.x.Y.YP) state;
                Object[] settingsArgs = ArgPacker.a(settingsKey);
                Method settingsMethod = ArgPacker.d(-6164803551427507822L, lambdaKey);
                Object settings;
                try {
                  settings = settingsMethod.invoke(holder, settingsArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] valueArgs = ArgPacker.a(valueKey, new com.intellij.ide.x.Y.s());
                Method valueMethod = ArgPacker.d(-6164596117847235829L, lambdaKey);
                Object value;
                try {
                  value = valueMethod.invoke(settings, valueArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                // Same test as the filter in private Y(Y2, long): only a Boolean TRUE setting
                // counts as ready, so the wait is skipped.
                ready = Boolean.TRUE.equals(value);
              }
              if (!ready) {
                // The nested computable awaits on a value read from this object and returns either
                // null or the g error it caught, so an error comes back as a value instead of
                // failing the nested future.
                Object[] waitArgs = ArgPacker.a(waitKeyHigh, waitKeyMid, (short) waitKeyLow, (ThrowableComputable) () -> {
                  long waitLambdaKey = 53600770393123L;
                  long awaitKey = waitLambdaKey ^ 0x8c6e9e1f842L;
                  try {
                    Object awaitTarget = ArgPacker.c(472943209030119879L, waitLambdaKey).get(this);
                    Object[] awaitArgs = ArgPacker.a(awaitKey);
                    Method awaitMethod = ArgPacker.d(474815101894602010L, waitLambdaKey);
                    try {
                      awaitMethod.invoke(awaitTarget, awaitArgs);
                      return null;
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  } catch (com.intellij.ide.x.g error) {
                    return error;
                  }
                });
                // The wait is queued through the same private run method, so it runs on another
                // executor task while this one blocks on the result.
                Method waitMethod = ArgPacker.d(-6216490840092818838L, lambdaKey);
                Object future;
                try {
                  future = waitMethod.invoke(this, waitArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                // Waits at most 5000 ms; a timeout or any other failure is swallowed by the catch
                // below, leaving failure null so the result is still read.
                Object[] getArgs = ArgPacker.a(5000L, TimeUnit.MILLISECONDS);
                Method getMethod = ArgPacker.d(-6216402156563389824L, lambdaKey);
                try {
                  outcome = getMethod.invoke(future, getArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
            }
            // Only the not-ready path adopts the outcome; a null outcome means the wait finished
            // without error.
            if (!ready) {
              failure = (com.intellij.ide.x.g) outcome;
            }
          } catch (Throwable ignored) {
          }

          // With no failure the result is read through the (element, key) call and returned;
          // otherwise the collected g error fails the future.
          if (innerFlags == null && failure == null) {
            Object[] resultArgs = ArgPacker.a(ArgPacker.c(-6216266595068354836L, lambdaKey).get(this), resultKey);
            Method resultMethod = ArgPacker.d(-6216341776561162808L, lambdaKey);
            try {
              return (com.intellij.Y.s.s) resultMethod.invoke(this, resultArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          throw failure;
        });
      }

      Method runMethod = ArgPacker.d(3517540033322539776L, key);
      try {
        return (CompletableFuture) runMethod.invoke(this, runArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Queues a locked exchange with the YL element: obtains an H, sends a request built from the
   * session version and returns the list read back. A z error instead yields the list from a
   * static no-argument call, and the H is released in every case.
   */
  public CompletableFuture x(int keyHigh, int keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long runKey = key ^ 0x6df4ef7dd4c3L;
      int runKeyHigh = (int) (runKey >>> 32);
      int runKeyMid = (int) (runKey << 32 >>> 48);
      int runKeyLow = (int) (runKey << 48 >>> 48);
      String[] flags = Yn.Y();
      // A missing YL element is logged and answered with a failed future built from a new C.
      if (flags == null && (com.intellij.ide.x.Y.YL) ArgPacker.c(6414146343401546260L, key).get(this) == null) {
        ((Logger) ArgPacker.c(6414364823714858816L, key).get(null))
            .error(new IllegalStateException(a(1422240570 - 27229, 1422240570 - 12618, (int) key)));
        Object[] failArgs = ArgPacker.a(new C());
        Method failMethod = ArgPacker.d(6423115183436578849L, key);
        try {
          return (CompletableFuture) failMethod.invoke(null, failArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object[] runArgs = ArgPacker.a(runKeyHigh, runKeyMid, (short) runKeyLow, (ThrowableComputable) () -> {
        long lambdaKey = 19964394965101L;
        long lockKey = lambdaKey ^ 0x491fbeb558e3L;
        int lockKeyHigh = (int) (lockKey >>> 32);
        int lockKeyMid = (int) (lockKey << 32 >>> 48);
        int lockKeyLow = (int) (lockKey << 48 >>> 48);
        long versionKey = lambdaKey ^ 0x78a4c049cee9L;
        long requestKey = lambdaKey ^ 0x7551f5f60cb4L;
        long sendKey = lambdaKey ^ 0x5df13d958defL;
        long listKey = lambdaKey ^ 0x4ecbe774e82eL;
        long releaseKey = lambdaKey ^ 0x52c798233803L;

        Object lockSource = ArgPacker.c(-8440037194248277559L, lambdaKey).get(this);
        Object[] lockArgs = ArgPacker.a(lockKeyHigh, lockKeyMid, (short) lockKeyLow);
        Method lockMethod = ArgPacker.d(-8503730624065511558L, lambdaKey);
        com.intellij.ide.x.Y.H lock;
        try {
          // The H is obtained before the try, so a failure here skips the release in the finally
          // block below.
          lock = (com.intellij.ide.x.Y.H) lockMethod.invoke(lockSource, lockArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        try {
          Object service = ArgPacker.c(-8440037194248277559L, lambdaKey).get(this);
          // service and session are read with different keys; the version comes from the session.
          Object session = ArgPacker.c(-8439950067032091163L, lambdaKey).get(this);
          Object[] versionArgs = ArgPacker.a(versionKey);
          Method versionMethod = ArgPacker.d(-8483944772979565676L, lambdaKey);
          M version;
          try {
            version = (M) versionMethod.invoke(session, versionArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // This request holds only the derived key and the version, unlike the list-carrying
          // requests elsewhere.
          Object[] sendArgs = ArgPacker.a(sendKey, new xi(requestKey, version));
          Method sendMethod = ArgPacker.d(-8503805968373773109L, lambdaKey);
          try {
            sendMethod.invoke(service, sendArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object listSource = ArgPacker.c(-8440037194248277559L, lambdaKey).get(this);
          Object[] listArgs = ArgPacker.a(listKey);
          Method listMethod = ArgPacker.d(-8482602592537677871L, lambdaKey);
          try {
            return (List) listMethod.invoke(listSource, listArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (com.intellij.ide.x.z error) {
          Object[] emptyArgs = ArgPacker.d();
          Method emptyMethod = ArgPacker.d(-8516699128127558390L, lambdaKey);
          try {
            return (List) emptyMethod.invoke(null, emptyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } finally {
          // The release runs on success and failure alike and receives the same H obtained before
          // the try, so acquire and release stay paired.
          Object releaseTarget = ArgPacker.c(-8440037194248277559L, lambdaKey).get(this);
          Object[] releaseArgs = ArgPacker.a(releaseKey, lock);
          Method releaseMethod = ArgPacker.d(-8529162201859115539L, lambdaKey);
          try {
            releaseMethod.invoke(releaseTarget, releaseArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      });
      Method runMethod = ArgPacker.d(6413895310922658514L, key);
      try {
        return (CompletableFuture) runMethod.invoke(this, runArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Starts an operation on the Ym element, sends a Y.C carrying name and a reply callback, and
   * returns the Y.j read back; on failure it may run a finishing call before rethrowing.
   */
  public CompletableFuture Y(@NotNull String name, @Nullable Runnable callback, long key) {
    try {
      long runKey = key ^ 0x951d7e1bd19L;
      int runKeyHigh = (int) (runKey >>> 32);
      int runKeyMid = (int) (runKey << 32 >>> 48);
      int runKeyLow = (int) (runKey << 48 >>> 48);
      String[] flags = Yn.Y();
      // Index 5 follows the command check's 4.
      if (name == null) {
        Object[] nullArgs = ArgPacker.a(5);
        Method nullMethod = ArgPacker.d(3521666999443657344L, key);
        try {
          nullMethod.invoke(null, nullArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object[] runArgs = flags;
      if (key >= 0L) {
        // A missing Ym element is logged and answered with a failed future built from a new C.
        if (flags == null && (Ym) ArgPacker.c(3521543644638573107L, key).get(this) == null) {
          ((Logger) ArgPacker.c(3521254671758225050L, key).get(null))
              .error(new IllegalStateException(a(1817809830 - 27295, 1817809830 - (char) -31876, (int) key)));
          Object[] failArgs = ArgPacker.a(new C());
          Method failMethod = ArgPacker.d(3528879955133573627L, key);
          try {
            return (CompletableFuture) failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        runArgs = ArgPacker.a(runKeyHigh, runKeyMid, (short) runKeyLow, (ThrowableComputable) () -> {
          long lambdaKey = 25782381280920L;
          long startKey = lambdaKey ^ 0x1beb4df1e584L;
          long requestKey = lambdaKey ^ 0x330be20fa96L;
          int requestKeyHigh = (int) (requestKey >>> 32);
          int requestKeyMid = (int) (requestKey << 32 >>> 48);
          int requestKeyLow = (int) (requestKey << 48 >>> 48);
          long sendKey = lambdaKey ^ 0x785fd06a4a08L;
          int sendKeyHigh = (int) (sendKey >>> 32);
          int sendKeyMid = (int) (sendKey << 32 >>> 48);
          int sendKeyLow = (int) (sendKey << 48 >>> 48);
          long resultKey = lambdaKey ^ 0x4fca2db5895cL;
          long checkKey = lambdaKey ^ 0x710605b197c1L;
          long detailKey = lambdaKey ^ 0x1562f5839be1L;
          long finishKey = lambdaKey ^ 0x6bbb7a480629L;
          String[] innerFlags = Yn.Y();
          try {
            Object service = ArgPacker.c(8947876517610995393L, lambdaKey).get(this);
            Object[] startArgs = ArgPacker.a(startKey);
            Method startMethod = ArgPacker.d(9169616344325543587L, lambdaKey);
            try {
              // The start call must succeed before anything is sent; if it throws, the generic
              // handler below runs the finishing call.
              startMethod.invoke(service, startArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            Object sendTarget = ArgPacker.c(8947876517610995393L, lambdaKey).get(this);
            Object[] sendArgs = ArgPacker.a(sendKeyHigh, sendKeyMid,
                new com.intellij.ide.x.Y.C(requestKeyHigh, requestKeyMid, (short) requestKeyLow, name, (Consumer<xz>) reply -> {
                  try {
                    String[] replyFlags = Yn.Y();
                    if (reply == null) {
                      return;
                    }
                    if (replyFlags == null && callback == null) {
                      return;
                    }
                    callback.run();
                  } catch (Throwable t) {
                    throw rethrow(t);
                  }
                }), (short) sendKeyLow);
            Method sendMethod = ArgPacker.d(9179163852366254475L, lambdaKey);
            try {
              sendMethod.invoke(sendTarget, sendArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            Object[] resultArgs = ArgPacker.a(ArgPacker.c(8947876517610995393L, lambdaKey).get(this), resultKey);
            Method resultMethod = ArgPacker.d(8947351718943023192L, lambdaKey);
            Object result;
            try {
              result = resultMethod.invoke(this, resultArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // Cast inside the computable, so a value of another type fails the future.
            return (com.intellij.ide.x.Y.j) result;
          } catch (com.intellij.ide.x.O error) {
            if (innerFlags == null) {
              Object[] checkArgs = ArgPacker.a(checkKey);
              Method checkMethod = ArgPacker.d(8995038325942283699L, lambdaKey);
              boolean finish;
              try {
                finish = (Boolean) checkMethod.invoke(error, checkArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (!finish) {
                Object[] detailArgs = ArgPacker.a(detailKey);
                Method detailMethod = ArgPacker.d(8995101507261686151L, lambdaKey);
                String detail;
                try {
                  detail = (String) detailMethod.invoke(error, detailArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                finish = detail == null;
              }
              if (finish) {
                Object finishTarget = ArgPacker.c(8947876517610995393L, lambdaKey).get(this);
                Object[] finishArgs = ArgPacker.a(finishKey);
                Method finishMethod = ArgPacker.d(8995214571428398645L, lambdaKey);
                try {
                  finishMethod.invoke(finishTarget, finishArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
            }
            throw error;
          } catch (Throwable failure) {
            Object finishTarget = ArgPacker.c(8947876517610995393L, lambdaKey).get(this);
            Object[] finishArgs = ArgPacker.a(finishKey);
            Method finishMethod = ArgPacker.d(8995214571428398645L, lambdaKey);
            try {
              finishMethod.invoke(finishTarget, finishArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            throw failure;
          }
        });
      }

      Method runMethod = ArgPacker.d(3519808749420862216L, key);
      try {
        return (CompletableFuture) runMethod.invoke(this, runArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Queues a read of the Yu element's state through the (element, key) call; a missing Yu element
   * is logged and yields a failed future built from a new C.
   */
  public CompletableFuture Y(long key) {
    try {
      long runKey = key ^ 0x5686f72652d2L;
      int runKeyHigh = (int) (runKey >>> 32);
      int runKeyMid = (int) (runKey << 32 >>> 48);
      int runKeyLow = (int) (runKey << 48 >>> 48);
      String[] flags = Yn.Y();
      if (flags == null && (com.intellij.ide.x.Y.Yu) ArgPacker.c(-2372024385727600242L, key).get(this) == null) {
        ((Logger) ArgPacker.c(-2371886684530638511L, key).get(null))
            .error(new IllegalStateException(a(1285534560 - (char) -4973,
                -1285403490 + -(char) -9338, (int) key)));
        Object[] failArgs = ArgPacker.a(new C());
        Method failMethod = ArgPacker.d(-2363749577410197968L, key);
        try {
          return (CompletableFuture) failMethod.invoke(null, failArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object[] runArgs = ArgPacker.a(runKeyHigh, runKeyMid, (short) runKeyLow, (ThrowableComputable) () -> {
        long lambdaKey = 27053333894960L;
        // The key argument is derived inline from the lambda's fixed key rather than from the
        // caller's key.
        Object[] resultArgs = ArgPacker.a(ArgPacker.c(6162480499012002591L, lambdaKey).get(this), lambdaKey ^ 0x40221843a0f4L);
        Method resultMethod = ArgPacker.d(6161890844948449776L, lambdaKey);
        try {
          return (com.intellij.Y.s.s) resultMethod.invoke(this, resultArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      });
      Method runMethod = ArgPacker.d(-2372411018546694973L, key);
      try {
        return (CompletableFuture) runMethod.invoke(this, runArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Registers channel in a registry read from this object under a second value read from this
   * object, looks the entry back up and returns its state. Returns null when the lookup finds
   * nothing, key is positive and Yn.Y() returns null.
   */
  @Nullable
  private com.intellij.Y.s.s Y(com.intellij.ide.x.P channel, long key) throws Exception {
    try {
      long registerKey = key ^ 0x3c3e9e7e6b6aL;
      long lookupKey = key ^ 0x50830b4d4c7cL;
      long stateKey = key ^ 0x2a0a5ccbb0afL;

      // Registration must come before the lookup, since both use the same registry and the same
      // second value.
      Object registry = ArgPacker.c(-761043458261028675L, key).get(this);
      Object[] registerArgs = ArgPacker.a(ArgPacker.c(-760887195811455935L, key).get(this), registerKey, channel);
      Method registerMethod = ArgPacker.d(-717734615787883880L, key);
      try {
        registerMethod.invoke(registry, registerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      String[] flags = Yn.Y();
      Object lookupSource = ArgPacker.c(-761043458261028675L, key).get(this);
      Object[] lookupArgs = ArgPacker.a(ArgPacker.c(-760887195811455935L, key).get(this), lookupKey);
      Method lookupMethod = ArgPacker.d(-730117138667615023L, key);
      com.intellij.ide.x.E entry;
      try {
        entry = (com.intellij.ide.x.E) lookupMethod.invoke(lookupSource, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] stateArgs = flags;
      if (key > 0L) {
        // A missing entry is answered with null here instead of a call on null.
        if (flags == null && entry == null) {
          return null;
        }
        stateArgs = ArgPacker.a(stateKey);
      }
      Method stateMethod = ArgPacker.d(-666981317272428882L, key);
      try {
        // The state call is made on the entry just looked up, with the derived state key.
        return (com.intellij.Y.s.s) stateMethod.invoke(entry, stateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // Runs the computation on the executor and completes the returned future with its result or failure.
  private CompletableFuture Y(int keyHigh, int keyMid, short keyLow, ThrowableComputable computable) {
    try {
      // Same packing as the constructor: the three parts rebuild the run key derived by the
      // caller.
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      // The future is created here and returned right after submission, before the computation has
      // run; the Runnable completes it later.
      CompletableFuture future = new CompletableFuture<>();
      Object executor = ArgPacker.c(-8232401622456312613L, key).get(this);
      Object[] executeArgs = ArgPacker.a((Runnable) () -> {
        try {
          long lambdaKey = 122662673532318L;
          long reportKey = lambdaKey ^ 0x5f1bdb5b345aL;
          int reportKeyHigh = (int) (reportKey >>> 32);
          int reportKeyMid = (int) (reportKey << 32 >>> 48);
          int reportKeyLow = (int) (reportKey << 48 >>> 48);
          try {
            // compute runs on the executor thread, and its value, null included, completes the
            // future normally.
            Object[] completeArgs = ArgPacker.a(computable.compute());
            Method completeMethod = ArgPacker.d(4956276085089244795L, lambdaKey);
            try {
              completeMethod.invoke(future, completeArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (com.intellij.ide.x.j error) {
            Object reporter = ArgPacker.c(5128539524782774294L, lambdaKey).get(this);
            Object[] reportArgs = ArgPacker.a(reportKeyHigh, reportKeyMid, (short) reportKeyLow);
            Method reportMethod = ArgPacker.d(5173752336590365511L, lambdaKey);
            try {
              reportMethod.invoke(reporter, reportArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] failArgs = ArgPacker.a(error);
            Method failMethod = ArgPacker.d(5129350775050009705L, lambdaKey);
            try {
              failMethod.invoke(future, failArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable error) {
            Object[] failArgs = ArgPacker.a(error);
            Method failMethod = ArgPacker.d(5129350775050009705L, lambdaKey);
            try {
              failMethod.invoke(future, failArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      Method executeMethod = ArgPacker.d(-8163253278522127177L, key);
      try {
        // If submission itself throws, no Runnable runs and the exception escapes to the caller
        // instead of failing a future.
        executeMethod.invoke(executor, executeArgs);
        return future;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // Reports a null argument for the parameter with the given index.
  private static void Y(int i) {
    // Fixed key for these messages; the message is a format string filled with three decoded parts
    // chosen by the parameter index i.
    long key = 38391556194043L;
    String[] flags = Yn.Y();
    String message = a(-1156430610 + -(char) -24742, 1156430610 + (char) -28021, (int) key);
    Object[] args = new Object[3];
    // When Yn.Y() returns non-null, args[0] and args[2] stay null.
    if (flags == null) {
      // For args[0], indices 1 to 5 each have their own text, and 0 or any other index takes the
      // default; index 3, for example, selects its own entry.
      switch (i) {
        case 1:
          args[0] = a(-1156430610 + -(char) -24748, -1156430610 + -(char) -21787, (int) key);
          break;
        case 2:
          args[0] = a(-1156430610 + -(char) -24749, 1156430610 + 25988, (int) key);
          break;
        case 3:
          args[0] = a(-1156430610 + -(char) -24746, 1156430610 + 22367, (int) key);
          break;
        case 4:
          args[0] = a(-1156430610 + -(char) -24747, 1156430610 + (char) -26199, (int) key);
          break;
        case 5:
          args[0] = a(-1156430610 + -(char) -24752, -1156430610 + -(char) -20103, (int) key);
          break;
        default:
          args[0] = a(-1156430610 + -(char) -24743, -1156430610 + -(char) -24847, (int) key);
          break;
      }
    }
    // args[1] is the same decoded text for every index.
    args[1] = a(-1156430610 + -(char) -24753, -1156430610 + -(char) -17052, (int) key);
    if (flags == null) {
      // For args[2], only indices 3, 4 and 5 have their own text; 0, 1 and 2 share the default.
      switch (i) {
        case 3:
          args[2] = a(-1156430610 + -(char) -24751, -1156430610 + -(char) -24197, (int) key);
          break;
        case 4:
          args[2] = a(-1156430610 + -(char) -24724, 1156430610 + (char) -20483, (int) key);
          break;
        case 5:
          args[2] = a(-1156430610 + -(char) -24725, 1156430610 + 18521, (int) key);
          break;
        default:
          args[2] = a(-1156430610 + -(char) -24750, 1156430610 + (char) -19761, (int) key);
          break;
      }
    }

    // Always throws, so callers such as the constructor never continue past a null argument.
    throw new IllegalArgumentException(String.format(message, args));
  }

  /**
   * Returns its argument unchanged.
   */
  private static Throwable a(Throwable e) {
    return e;
  }

  /**
   * Decodes and caches one table entry. The slot is (index ^ key ^ 0x1b69) & 65535 and must fall
   * in 0..17 for the 18-entry tables, while salt combined with key seeds two byte-sized running
   * keys.
   */
  private static String a(int index, int salt, int key) {
    int mask = (index ^ key ^ 0x1b69) & 65535;
    // Decoding happens once per slot; later calls return the cached interned string.
    if (b[mask] == null) {
      char[] data = a[mask].toCharArray();
      int rand = 0;
      // The first character's low byte selects a start value from a fixed 256-entry lookup table.
      switch (data[0] & 255) {
        case 0:
          rand = 79;
          break;
        case 1:
          rand = 220;
          break;
        case 2:
          rand = 161;
          break;
        case 3:
          rand = 4;
          break;
        case 4:
          rand = 116;
          break;
        case 5:
          rand = 197;
          break;
        case 6:
          rand = 127;
          break;
        case 7:
          rand = 80;
          break;
        case 8:
          rand = 43;
          break;
        case 9:
          rand = 184;
          break;
        case 10:
          rand = 241;
          break;
        case 11:
          rand = 227;
          break;
        case 12:
          rand = 223;
          break;
        case 13:
          rand = 178;
          break;
        case 14:
          rand = 208;
          break;
        case 15:
          rand = 221;
          break;
        case 16:
          rand = 89;
          break;
        case 17:
          rand = 87;
          break;
        case 18:
          rand = 71;
          break;
        case 19:
          rand = 58;
          break;
        case 20:
          rand = 117;
          break;
        case 21:
          rand = 185;
          break;
        case 22:
          rand = 138;
          break;
        case 23:
          rand = 9;
          break;
        case 24:
          rand = 107;
          break;
        case 25:
          rand = 250;
          break;
        case 26:
          rand = 100;
          break;
        case 27:
          rand = 39;
          break;
        case 28:
          rand = 230;
          break;
        case 29:
          rand = 88;
          break;
        case 30:
          rand = 120;
          break;
        case 31:
          rand = 45;
          break;
        case 32:
          rand = 187;
          break;
        case 33:
          rand = 134;
          break;
        case 34:
          rand = 255;
          break;
        case 35:
          rand = 17;
          break;
        case 36:
          rand = 177;
          break;
        case 37:
          rand = 252;
          break;
        case 38:
          rand = 108;
          break;
        case 39:
          rand = 101;
          break;
        case 40:
          rand = 244;
          break;
        case 41:
          rand = 156;
          break;
        case 42:
          rand = 254;
          break;
        case 43:
          rand = 163;
          break;
        case 44:
          rand = 62;
          break;
        case 45:
          rand = 171;
          break;
        case 46:
          rand = 168;
          break;
        case 47:
          rand = 213;
          break;
        case 48:
          rand = 196;
          break;
        case 49:
          rand = 22;
          break;
        case 50:
          rand = 109;
          break;
        case 51:
          rand = 182;
          break;
        case 52:
          rand = 64;
          break;
        case 53:
          rand = 31;
          break;
        case 54:
          rand = 7;
          break;
        case 55:
          rand = 40;
          break;
        case 56:
          rand = 99;
          break;
        case 57:
          rand = 247;
          break;
        case 58:
          rand = 146;
          break;
        case 59:
          rand = 251;
          break;
        case 60:
          rand = 123;
          break;
        case 61:
          rand = 68;
          break;
        case 62:
          rand = 212;
          break;
        case 63:
          rand = 193;
          break;
        case 64:
          rand = 200;
          break;
        case 65:
          rand = 8;
          break;
        case 66:
          rand = 236;
          break;
        case 67:
          rand = 24;
          break;
        case 68:
          rand = 0;
          break;
        case 69:
          rand = 105;
          break;
        case 70:
          rand = 142;
          break;
        case 71:
          rand = 243;
          break;
        case 72:
          rand = 19;
          break;
        case 73:
          rand = 132;
          break;
        case 74:
          rand = 83;
          break;
        case 75:
          rand = 237;
          break;
        case 76:
          rand = 60;
          break;
        case 77:
          rand = 169;
          break;
        case 78:
          rand = 69;
          break;
        case 79:
          rand = 110;
          break;
        case 80:
          rand = 164;
          break;
        case 81:
          rand = 46;
          break;
        case 82:
          rand = 27;
          break;
        case 83:
          rand = 245;
          break;
        case 84:
          rand = 94;
          break;
        case 85:
          rand = 239;
          break;
        case 86:
          rand = 189;
          break;
        case 87:
          rand = 191;
          break;
        case 88:
          rand = 192;
          break;
        case 89:
          rand = 166;
          break;
        case 90:
          rand = 218;
          break;
        case 91:
          rand = 59;
          break;
        case 92:
          rand = 12;
          break;
        case 93:
          rand = 204;
          break;
        case 94:
          rand = 133;
          break;
        case 95:
          rand = 33;
          break;
        case 96:
          rand = 20;
          break;
        case 97:
          rand = 38;
          break;
        case 98:
          rand = 28;
          break;
        case 99:
          rand = 179;
          break;
        case 100:
          rand = 249;
          break;
        case 101:
          rand = 44;
          break;
        case 102:
          rand = 76;
          break;
        case 103:
          rand = 203;
          break;
        case 104:
          rand = 11;
          break;
        case 105:
          rand = 93;
          break;
        case 106:
          rand = 198;
          break;
        case 107:
          rand = 73;
          break;
        case 108:
          rand = 78;
          break;
        case 109:
          rand = 98;
          break;
        case 110:
          rand = 228;
          break;
        case 111:
          rand = 122;
          break;
        case 112:
          rand = 141;
          break;
        case 113:
          rand = 47;
          break;
        case 114:
          rand = 77;
          break;
        case 115:
          rand = 186;
          break;
        case 116:
          rand = 159;
          break;
        case 117:
          rand = 154;
          break;
        case 118:
          rand = 92;
          break;
        case 119:
          rand = 115;
          break;
        case 120:
          rand = 1;
          break;
        case 121:
          rand = 52;
          break;
        case 122:
          rand = 128;
          break;
        case 123:
          rand = 180;
          break;
        case 124:
          rand = 112;
          break;
        case 125:
          rand = 37;
          break;
        case 126:
          rand = 190;
          break;
        case 127:
          rand = 199;
          break;
        case 128:
          rand = 152;
          break;
        case 129:
          rand = 102;
          break;
        case 130:
          rand = 84;
          break;
        case 131:
          rand = 74;
          break;
        case 132:
          rand = 49;
          break;
        case 133:
          rand = 210;
          break;
        case 134:
          rand = 139;
          break;
        case 135:
          rand = 41;
          break;
        case 136:
          rand = 91;
          break;
        case 137:
          rand = 34;
          break;
        case 138:
          rand = 32;
          break;
        case 139:
          rand = 240;
          break;
        case 140:
          rand = 18;
          break;
        case 141:
          rand = 103;
          break;
        case 142:
          rand = 114;
          break;
        case 143:
          rand = 175;
          break;
        case 144:
          rand = 2;
          break;
        case 145:
          rand = 246;
          break;
        case 146:
          rand = 202;
          break;
        case 147:
          rand = 215;
          break;
        case 148:
          rand = 81;
          break;
        case 149:
          rand = 183;
          break;
        case 150:
          rand = 82;
          break;
        case 151:
          rand = 143;
          break;
        case 152:
          rand = 26;
          break;
        case 153:
          rand = 194;
          break;
        case 154:
          rand = 151;
          break;
        case 155:
          rand = 126;
          break;
        case 156:
          rand = 231;
          break;
        case 157:
          rand = 50;
          break;
        case 158:
          rand = 224;
          break;
        case 159:
          rand = 10;
          break;
        case 160:
          rand = 181;
          break;
        case 161:
          rand = 147;
          break;
        case 162:
          rand = 157;
          break;
        case 163:
          rand = 70;
          break;
        case 164:
          rand = 35;
          break;
        case 165:
          rand = 54;
          break;
        case 166:
          rand = 207;
          break;
        case 167:
          rand = 242;
          break;
        case 168:
          rand = 140;
          break;
        case 169:
          rand = 23;
          break;
        case 170:
          rand = 137;
          break;
        case 171:
          rand = 16;
          break;
        case 172:
          rand = 162;
          break;
        case 173:
          rand = 6;
          break;
        case 174:
          rand = 29;
          break;
        case 175:
          rand = 63;
          break;
        case 176:
          rand = 219;
          break;
        case 177:
          rand = 125;
          break;
        case 178:
          rand = 95;
          break;
        case 179:
          rand = 51;
          break;
        case 180:
          rand = 48;
          break;
        case 181:
          rand = 217;
          break;
        case 182:
          rand = 232;
          break;
        case 183:
          rand = 85;
          break;
        case 184:
          rand = 158;
          break;
        case 185:
          rand = 57;
          break;
        case 186:
          rand = 72;
          break;
        case 187:
          rand = 165;
          break;
        case 188:
          rand = 129;
          break;
        case 189:
          rand = 148;
          break;
        case 190:
          rand = 145;
          break;
        case 191:
          rand = 13;
          break;
        case 192:
          rand = 144;
          break;
        case 193:
          rand = 160;
          break;
        case 194:
          rand = 216;
          break;
        case 195:
          rand = 14;
          break;
        case 196:
          rand = 225;
          break;
        case 197:
          rand = 119;
          break;
        case 198:
          rand = 36;
          break;
        case 199:
          rand = 222;
          break;
        case 200:
          rand = 149;
          break;
        case 201:
          rand = 130;
          break;
        case 202:
          rand = 176;
          break;
        case 203:
          rand = 121;
          break;
        case 204:
          rand = 211;
          break;
        case 205:
          rand = 67;
          break;
        case 206:
          rand = 209;
          break;
        case 207:
          rand = 53;
          break;
        case 208:
          rand = 66;
          break;
        case 209:
          rand = 238;
          break;
        case 210:
          rand = 155;
          break;
        case 211:
          rand = 167;
          break;
        case 212:
          rand = 172;
          break;
        case 213:
          rand = 153;
          break;
        case 214:
          rand = 195;
          break;
        case 215:
          rand = 136;
          break;
        case 216:
          rand = 61;
          break;
        case 217:
          rand = 113;
          break;
        case 218:
          rand = 135;
          break;
        case 219:
          rand = 229;
          break;
        case 220:
          rand = 174;
          break;
        case 221:
          rand = 124;
          break;
        case 222:
          rand = 235;
          break;
        case 223:
          rand = 118;
          break;
        case 224:
          rand = 25;
          break;
        case 225:
          rand = 5;
          break;
        case 226:
          rand = 248;
          break;
        case 227:
          rand = 90;
          break;
        case 228:
          rand = 106;
          break;
        case 229:
          rand = 86;
          break;
        case 230:
          rand = 214;
          break;
        case 231:
          rand = 97;
          break;
        case 232:
          rand = 131;
          break;
        case 233:
          rand = 3;
          break;
        case 234:
          rand = 75;
          break;
        case 235:
          rand = 188;
          break;
        case 236:
          rand = 205;
          break;
        case 237:
          rand = 55;
          break;
        case 238:
          rand = 173;
          break;
        case 239:
          rand = 15;
          break;
        case 240:
          rand = 234;
          break;
        case 241:
          rand = 111;
          break;
        case 242:
          rand = 253;
          break;
        case 243:
          rand = 206;
          break;
        case 244:
          rand = 226;
          break;
        case 245:
          rand = 150;
          break;
        case 246:
          rand = 201;
          break;
        case 247:
          rand = 30;
          break;
        case 248:
          rand = 104;
          break;
        case 249:
          rand = 56;
          break;
        case 250:
          rand = 21;
          break;
        case 251:
          rand = 96;
          break;
        case 252:
          rand = 42;
          break;
        case 253:
          rand = 233;
          break;
        case 254:
          rand = 65;
          break;
        default:
          rand = 170;
          break;
      }
      // k1 is the low byte of salt ^ key minus rand, wrapped into 0..255; for salt ^ key = 0x1234
      // and rand 0x10 it is 0x34 - 0x10 = 0x24, and for a low byte 0x05 it is 5 - 16 + 256 = 245.
      int k0 = salt ^ key;
      int k1 = (k0 & 255) - rand;
      if (k1 < 0)
        k1 += 256;
      // k0 takes bits 8–15 of salt ^ key instead; with 0x1234 and rand 0x10 it is 0x12 - 0x10 =
      // 0x02.
      k0 = ((k0 & 65535) >>> 8) - rand;
      if (k0 < 0)
        k0 += 256;
      // Even positions use k1 and odd positions k0. After each character its key is rotated right
      // by 3 within 8 bits (0x01 becomes 0x20) and XORed with the decoded character, so each
      // output depends on all earlier ones in its lane.
      for (int i = 0; i < data.length; ++i) {
        if (i % 2 == 0) {
          data[i] = (char) (data[i] ^ k1);
          k1 = ((k1 >>> 3 | k1 << 5) ^ data[i]) & 255;
        } else {
          data[i] = (char) (data[i] ^ k0);
          k0 = ((k0 >>> 3 | k0 << 5) ^ data[i]) & 255;
        }
      }
      // Stored interned so later calls with the same slot skip decoding.
      b[mask] = new String(data).intern();
    }
    return b[mask];
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable is thrown as it is and no
    // throws clause is needed; the RuntimeException return type only lets call sites write throw.
    throw (T) thrown;
  }
}
