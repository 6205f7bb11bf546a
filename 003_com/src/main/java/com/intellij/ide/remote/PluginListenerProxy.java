/*
 * Receives dynamic plugin load and unload events and passes each plugin id through a chain of
 * members that ArgPacker looks up at run time from a numeric id and a per-call long key.
 * pluginLoaded and pluginUnloaded each check the descriptor, turn its plugin id into a value
 * through a static lookup, and hand that value with a derived key to an instance method of
 * matching shape, handlePluginChange. That method and notifyPluginChange update shared state and
 * give a static lookup a Runnable bound to snapshotAndSync. snapshotAndSync copies and clears a
 * shared set under its monitor, then passes the copy onward. reloadPlugins gates a reload through
 * a guard object and may schedule a retry. Every reflective Method.invoke here unwraps
 * InvocationTargetException, so the target's own exception propagates, and passThrough2 lets
 * checked exceptions leave undeclared.
 */
package com.intellij.ide.remote;

import com.intellij.ide.plugins.DynamicPluginListener;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.remote.SessionContext;
import com.intellij.openapi.extensions.PluginId;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import com.jetbrains.codeWithMe.model.ArgPacker;
import org.jetbrains.annotations.NotNull;

/** @noinspection unchecked*/
public class PluginListenerProxy implements DynamicPluginListener {
  /**
   * Final, so it is assigned once in the constructor; it is package-private, so same-package code
   * can read it directly as well as through the field lookups used below.
   */
  final ControllerLoader controllerLoader;
  /**
   * Holds whatever the constructor's static lookup returns when given a fresh HashSet; the code
   * uses it only as a raw Set.
   */
  private final Set<PluginId> pluginIds;
  /**
   * Both guards start false; later code reaches guard objects only through field lookups and
   * passes true or false to looked-up methods on them.
   */
  private final AtomicBoolean loadGuard;
  private final AtomicBoolean unloadGuard;

  // Members are reached through ArgPacker, which resolves them from encoded ids.
  protected PluginListenerProxy(long key, ControllerLoader controllerLoader1) {
    // Any Throwable raised in this block, including the unwrapped target of the reflective call,
    // leaves through passThrough2 unchanged, so the constructor can throw checked exceptions it
    // does not declare.
    try {
      this.controllerLoader = controllerLoader1;
      this.loadGuard = new AtomicBoolean(false);
      this.unloadGuard = new AtomicBoolean(false);
      // The fresh HashSet is the only argument; the result is stored without a null check, so
      // whatever the looked-up method returns becomes pluginIds.
      Object[] args = ArgPacker.arguments(new HashSet());
      Method method = ArgPacker.method(-7497807673896916071L, key);
      Set set;
      try {
        // A null receiver means the looked-up method is called as a static method; Method.invoke
        // rejects a null receiver for an instance method.
        set = (Set) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        // Rethrowing the target exception keeps the caller from seeing the reflection wrapper, so
        // the real failure type and stack trace reach the catch below.
        throw e.getTargetException();
      }
      // pluginIds is assigned last, after the only call that can fail, so a failed lookup ends
      // construction before the final field is set.
      this.pluginIds = set;
    } catch (Throwable undeclared) {
      throw passThrough2(undeclared);
    }
  }

  public void pluginLoaded(@NotNull IdeaPluginDescriptor pluginDescriptor) {
    try {
      // The same key is passed to every ArgPacker lookup in this method; changeKey is derived by
      // XOR and travels as the second argument of the handler call, so the callee derives its own
      // lookup keys from it.
      long key = 93852742958497L;
      long changeKey = key ^ 0x5f46ec6a7d91L;
      try {
        // The @NotNull annotation is not checked at run time, so a null descriptor still reaches
        // this branch; the argument 0 here and 1 in pluginUnloaded line up with the two branches
        // of the int test in throwInvalidArgument.
        if (pluginDescriptor == null) {
          Object[] args = ArgPacker.arguments(0);
          Method method = ArgPacker.method(-4654222272576661592L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
      // The plugin id goes to a static looked-up method; its result is handed on as the first
      // handler argument without being inspected here.
      Object[] args = ArgPacker.arguments(pluginDescriptor.getPluginId());
      Method method = ArgPacker.method(-4637804787414675291L, key);
      Object changed;
      try {
        changed = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] changeArgs = ArgPacker.arguments(changed, changeKey);
      Method handle = ArgPacker.method(-4654849816017899411L, key);
      try {
        // The handler is called on this with (value, long); handlePluginChange has that shape, and
        // the value must be acceptable as its Set parameter or Method.invoke throws
        // IllegalArgumentException.
        handle.invoke(this, changeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw passThrough2(undeclared);
    }
  }

  /**
   * Same sequence as pluginLoaded, using its own key constant, lookup ids and null-descriptor
   * argument.
   */
  public void pluginUnloaded(@NotNull IdeaPluginDescriptor pluginDescriptor, boolean isUpdate) {
    try {
      long key = 261053152389L;
      long changeKey = key ^ 0xa21e0f73cb5L;
      try {
        if (pluginDescriptor == null) {
          // The argument 1 is the counterpart of the 0 passed by pluginLoaded.
          Object[] args = ArgPacker.arguments(1);
          Method method = ArgPacker.method(-122524182968396148L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
      Object[] args = ArgPacker.arguments(pluginDescriptor.getPluginId());
      Method method = ArgPacker.method(-106009992471539327L, key);
      Object changed;
      try {
        changed = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // changeKey is the XOR-derived key for the handler, as in pluginLoaded.
      Object[] changeArgs = ArgPacker.arguments(changed, changeKey);
      Method handle = ArgPacker.method(-125269944418389687L, key);
      try {
        handle.invoke(this, changeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw passThrough2(undeclared);
    }
  }

  void handlePluginChange(Set set, long key) {
    try {
      // The derived key is split into three pieces: the top 32 bits, bits 16 to 31, and the low 16
      // bits. For derived 0x0000000100020003, keyHigh is 1, keyMiddle is 2 and keyLow is 3.
      long derived = key ^ 0x4c5a39ba64fdL;
      int keyHigh = (int) (derived >>> 32);
      int keyMiddle = (int) (derived << 32 >>> 48);
      int keyLow = (int) (derived << 48 >>> 48);
      // A field of this object is read and a looked-up method is called on it with the set; its
      // boxed Long result is unboxed, so a null result would throw NullPointerException.
      Object ids = ArgPacker.field(-4397734372968615981L, key).get(this);
      Object[] args = ArgPacker.arguments(set);
      Method method = ArgPacker.method(-4397257113277720116L, key);
      long token;
      try {
        token = (Long) method.invoke(ids, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Arguments are interleaved with the key pieces to match notifyPluginChange(int, Set, int,
      // long, short); casting keyLow to short turns values 0x8000 to 0xFFFF into negative numbers.
      Object[] notifyArgs = ArgPacker.arguments(keyHigh, set, keyMiddle, token, (short) keyLow);
      Method notify = ArgPacker.method(-4453347475637894282L, key);
      try {
        notify.invoke(this, notifyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw passThrough2(undeclared);
    }
  }

  /**
   * Receives the key in three parts plus the plugin set and token, decides from a state flag and
   * the session array whether to go on, and if so hands a Runnable for snapshotAndSync to a static
   * looked-up method.
   */
  void notifyPluginChange(int keyHigh, Set pluginIds, int keyMiddle, long token, short keyLow) {
    try {
      // The key is packed into three parameters and reassembled here.
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      // A second key is derived and split the same way, and its parts are forwarded to the final
      // static call.
      long derived = key ^ 0x300d4bb5f6cfL;
      int partHigh = (int) (derived >>> 32);
      int partMiddle = (int) (derived << 32 >>> 48);
      int partLow = (int) (derived << 48 >>> 48);
      // Whether this array is null chooses between the branches below; it is read once, so both
      // tests in this method see the same value.
      final SessionContext[] sessions = ControllerLoader.sessionContexts();
      int state;
      try {
        Object ids = ArgPacker.field(-6481922501949331565L, key).get(this);
        Object[] args = ArgPacker.arguments(pluginIds);
        Method method = ArgPacker.method(-6482239251057690470L, key);
        try {
          // The Boolean result is turned into an int state of 1 or 0 for the tests below.
          state = ((Boolean) method.invoke(ids, args)).booleanValue() ? 1 : 0;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // With no session array, a zero state returns at once; otherwise state is replaced by the
        // Boolean result of a looked-up call on a second field with argument true.
        if (sessions == null) {
          if (state == 0) {
            return;
          }
          Object guard = ArgPacker.field(-6482350096469992000L, key).get(this);
          Object[] guardArgs = ArgPacker.arguments(true);
          Method guardMethod = ArgPacker.method(-6510029985691526578L, key);
          try {
            state = ((Boolean) guardMethod.invoke(guard, guardArgs)).booleanValue() ? 1 : 0;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
      try {
        // keyLow is a short, so this branch covers zero and every value whose 16-bit form has the
        // top bit set. There a nonzero state returns early and a zero state is replaced by
        // partHigh; other keyLow values pass state through unchanged.
        if (keyLow <= 0) {
          if (state != 0) {
            return;
          }
          state = partHigh;
        }
        // The Runnable is a method reference to snapshotAndSync, and this is the only place that
        // reference is created; the static target decides when, if ever, it runs.
        Object[] args = ArgPacker.arguments(state, partMiddle, (short) partLow, token, (Runnable) this::snapshotAndSync);
        Method method = ArgPacker.method(-6419815836176748591L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    } catch (Throwable undeclared) {
      throw passThrough2(undeclared);
    }
  }

  /**
   * Tries to reload the given plugin set through the ControllerLoader. It gates the attempt
   * through a guard object and a readiness check, and calls a retry method with retryKey when the
   * attempt is blocked or skipped and key is positive.
   */
  private void reloadPlugins(Set set, long key) {
    try {
      // The three derived keys serve the readiness check, the reload argument and the retry call.
      long checkKey = key ^ 0x5ea0210983c4L;
      long reloadKey = key ^ 0x714b6fbeb98L;
      long retryKey = key ^ 0x1c202647269aL;
      final SessionContext[] sessions = ControllerLoader.sessionContexts();
      boolean empty;
      try {
        Object[] args = ArgPacker.noArguments();
        Method method = ArgPacker.method(-1741643681464856916L, key);
        try {
          // A no-argument looked-up method is called on the set itself and its Boolean result is
          // kept as empty.
          empty = (Boolean) method.invoke(set, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // With no session array, a true result returns before the guard is touched, and a false
        // one is cleared. With a session array, the result is kept and seeds retry.
        if (sessions == null) {
          if (empty) {
            return;
          }
          empty = false;
        }
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
      boolean retry = empty;
      try {
        boolean busy;
        Object guard = ArgPacker.field(-1989931235078808887L, key).get(this);
        Object[] guardArgs = ArgPacker.arguments(true);
        Method getAndSet = ArgPacker.method(-1747139085588604887L, key);
        try {
          // The guard call with argument true is made before the session and busy test, so it runs
          // on every path that gets this far.
          busy = (Boolean) getAndSet.invoke(guard, guardArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // A present session array or a true result from the guard call skips the reload; retry
        // then equals that result, so only a true result asks for a retry.
        if (sessions != null || busy) {
          retry = busy;
        } else {
          // The guard is reset to false after the attempt unless a completed reload with a
          // negative key clears this flag.
          boolean resetGuard = true;
          try {
            boolean ready;
            Object[] checkArgs = ArgPacker.arguments(checkKey);
            Method check = ArgPacker.method(-1986772454341000625L, key);
            try {
              ready = (Boolean) check.invoke(null, checkArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // A false readiness result skips the reload and asks for a retry.
            if (!ready) {
              retry = true;
            } else {
              ControllerLoader loader = (ControllerLoader) ArgPacker.field(-1990019549282891447L, key).get(this);
              Object[] reloadArgs = null;
              boolean proceed = true;
              // For a non-negative key, a value read from the loader is compared by reference with
              // a static PluginState field; a mismatch skips the reload and asks for a retry.
              if (key >= 0L) {
                Object stateHolder = ArgPacker.field(-1773917731584539831L, key).get(loader);
                Object[] noArgs = ArgPacker.noArguments();
                Method getValue = ArgPacker.method(-1745699835130751510L, key);
                Object current;
                try {
                  current = getValue.invoke(stateHolder, noArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (current != (PluginState) ArgPacker.field(-1773945313643737011L, key).get(null)) {
                  retry = true;
                  proceed = false;
                } else {
                  // The loader is read again and the reload arguments are built only after the
                  // state check has passed.
                  loader = (ControllerLoader) ArgPacker.field(-1990019549282891447L, key).get(this);
                  reloadArgs = ArgPacker.arguments(reloadKey, set);
                }
              }
              if (proceed) {
                // For a negative key reloadArgs stays null, which Method.invoke treats as an empty
                // argument list.
                Method reload = ArgPacker.method(-1989874461696682414L, key);
                try {
                  reload.invoke(loader, reloadArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                // With a negative key, a completed reload leaves the guard in the state set by the
                // earlier call with true.
                if (key < 0L) {
                  resetGuard = false;
                }
              }
            }
          } catch (Throwable e) {
            // On any failure inside the attempt, the guard is reset with false before the
            // exception is rethrown, so a failed reload does not leave it set.
            Object resetTarget = ArgPacker.field(-1989931235078808887L, key).get(this);
            Object[] resetArgs = ArgPacker.arguments(false);
            Method reset = ArgPacker.method(-1789995975408814281L, key);
            try {
              reset.invoke(resetTarget, resetArgs);
            } catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
            throw e;
          }
          if (resetGuard) {
            Object resetTarget = ArgPacker.field(-1989931235078808887L, key).get(this);
            Object[] resetArgs = ArgPacker.arguments(false);
            Method reset = ArgPacker.method(-1789995975408814281L, key);
            try {
              reset.invoke(resetTarget, resetArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
      } catch (Throwable e) {
        // The retry call is made even while an exception is leaving, and then the exception is
        // rethrown; a key of zero or less never retries.
        if (key > 0L && retry) {
          Object[] args = ArgPacker.arguments(set, retryKey);
          Method method = ArgPacker.method(-1986679351095547034L, key);
          try {
            method.invoke(this, args);
          } catch (InvocationTargetException e1) {
            throw e1.getTargetException();
          }
        }
        throw e;
      }
      // Same retry step on the normal path, with the same set and retryKey.
      if (key > 0L && retry) {
        Object[] args = ArgPacker.arguments(set, retryKey);
        Method method = ArgPacker.method(-1986679351095547034L, key);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable undeclared) {
      throw passThrough2(undeclared);
    }
  }

  /**
   * Runs from the Runnable built in notifyPluginChange: it calls the guard with false, moves the
   * shared set's contents into a snapshot, and passes the snapshot with a derived key to an
   * instance method.
   */
  private void snapshotAndSync() {
    try {
      long key = 113374831400383L;
      long reloadKey = key ^ 0x712023c7b315L;
      // The guard call with false comes before the snapshot, so ids recorded after this point are
      // picked up by the copy below or by a later run.
      Object guard = ArgPacker.field(6302842330253962418L, key).get(this);
      Object[] guardArgs = ArgPacker.arguments(false);
      Method guardMethod = ArgPacker.method(6070246487385130018L, key);
      try {
        guardMethod.invoke(guard, guardArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      HashSet snapshot;
      // Copy and clear happen under one monitor, so code that also locks this set cannot add an id
      // between them. The field is looked up three times, and each lookup must yield the same
      // object for the lock to cover both steps.
      synchronized ((Set) ArgPacker.field(6303267658238793441L, key).get(this)) {
        snapshot = new HashSet<>((Set) ArgPacker.field(6303267658238793441L, key).get(this));
        Object ids = ArgPacker.field(6303267658238793441L, key).get(this);
        Object[] clearArgs = ArgPacker.noArguments();
        Method clear = ArgPacker.method(6302651502173288546L, key);
        try {
          clear.invoke(ids, clearArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The follow-up call runs outside the synchronized block, so the set's monitor is not held
      // while the snapshot is processed.
      Object[] reloadArgs = ArgPacker.arguments(snapshot, reloadKey);
      Method reload = ArgPacker.method(6302315944430702434L, key);
      try {
        reload.invoke(this, reloadArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw passThrough2(undeclared);
    }
  }

  /**
   * Builds a message with String.format from strings returned by decodeString and throws it as
   * IllegalArgumentException. With no session array, key 1 and every other key pick different
   * third arguments; with one, args[2] stays null.
   */
  private static void throwInvalidArgument(int key) {
    long k = 118832890064059L;
    final SessionContext[] sessions = ControllerLoader.sessionContexts();
    String format;
    Object[] args;
    try {
      // The long k is truncated to its low 32 bits by the int cast before it is passed as key2.
      format = decodeString(-265023540 + -(char) -28603, 265023540 + (char) -24359, (int) k);
      args = new Object[3];
      args[0] = decodeString(-265023540 + -(char) -28602, 265023540 + (char) -8073, (int) k);
      args[1] = decodeString(-265023540 + -(char) -28601, -265023540 + -(char) -26500, (int) k);
      if (sessions == null) {
        if (key == 1) {
          args[2] = decodeString(-265023540 + -(char) -28599, -265023540 + -(char) -13985, (int) k);
        } else {
          args[2] = decodeString(-265023540 + -(char) -28600, -265023540 + -(char) -6972, (int) k);
        }
      }
    } catch (IllegalArgumentException e) {
      throw passThrough(e);
    }
    String message = String.format(format, args);
    throw new IllegalArgumentException(message);
  }

  /**
   * Returns its argument unchanged so call sites can write throw passThrough(e), which the
   * compiler sees as a throw.
   */
  private static IllegalArgumentException passThrough(IllegalArgumentException td) {
    return td;
  }

  /**
   * Decodes one entry of encodedStrings on first use and caches the interned result in the slot
   * with the same index.
   */
  private static String decodeString(int seed, int key1, int key2) {
    // The slot index keeps only the low 16 bits of the XOR, but only five slots exist, so any
    // index of five or more throws ArrayIndexOutOfBoundsException.
    int localKey = (seed ^ key2 ^ 21308) & 65535;
    if (decodedCache[localKey] == null) {
      char[] data = encodedStrings[localKey].toCharArray();
      int bitCount = 0;
      // Every one of the 256 values of the first char's low byte has a case, so bitCount is
      // assigned on every path. An empty entry would fail here on data[0].
      switch (data[0] & 0xFF) {
        case 0:
          bitCount = 207; break;
        case 1:
          bitCount = 162; break;
        case 2:
          bitCount = 137; break;
        case 3:
          bitCount = 20; break;
        case 4:
          bitCount = 113; break;
        case 5:
          bitCount = 34; break;
        case 6:
          bitCount = 142; break;
        case 7:
          bitCount = 148; break;
        case 8:
          bitCount = 42; break;
        case 9:
          bitCount = 225; break;
        case 10:
          bitCount = 12; break;
        case 11:
          bitCount = 149; break;
        case 12:
          bitCount = 4; break;
        case 13:
          bitCount = 171; break;
        case 14:
          bitCount = 244; break;
        case 15:
          bitCount = 246; break;
        case 16:
          bitCount = 249; break;
        case 17:
          bitCount = 72; break;
        case 18:
          bitCount = 55; break;
        case 19:
          bitCount = 17; break;
        case 20:
          bitCount = 178; break;
        case 21:
          bitCount = 144; break;
        case 22:
          bitCount = 15; break;
        case 23:
          bitCount = 35; break;
        case 24:
          bitCount = 161; break;
        case 25:
          bitCount = 83; break;
        case 26:
          bitCount = 227; break;
        case 27:
          bitCount = 210; break;
        case 28:
          bitCount = 131; break;
        case 29:
          bitCount = 51; break;
        case 30:
          bitCount = 135; break;
        case 31:
          bitCount = 186; break;
        case 32:
          bitCount = 200; break;
        case 33:
          bitCount = 118; break;
        case 34:
          bitCount = 77; break;
        case 35:
          bitCount = 150; break;
        case 36:
          bitCount = 53; break;
        case 37:
          bitCount = 63; break;
        case 38:
          bitCount = 88; break;
        case 39:
          bitCount = 132; break;
        case 40:
          bitCount = 254; break;
        case 41:
          bitCount = 67; break;
        case 42:
          bitCount = 110; break;
        case 43:
          bitCount = 96; break;
        case 44:
          bitCount = 216; break;
        case 45:
          bitCount = 85; break;
        case 46:
          bitCount = 13; break;
        case 47:
          bitCount = 37; break;
        case 48:
          bitCount = 166; break;
        case 49:
          bitCount = 188; break;
        case 50:
          bitCount = 16; break;
        case 51:
          bitCount = 24; break;
        case 52:
          bitCount = 10; break;
        case 53:
          bitCount = 98; break;
        case 54:
          bitCount = 121; break;
        case 55:
          bitCount = 151; break;
        case 56:
          bitCount = 1; break;
        case 57:
          bitCount = 228; break;
        case 58:
          bitCount = 180; break;
        case 59:
          bitCount = 57; break;
        case 60:
          bitCount = 130; break;
        case 61:
          bitCount = 102; break;
        case 62:
          bitCount = 108; break;
        case 63:
          bitCount = 78; break;
        case 64:
          bitCount = 145; break;
        case 65:
          bitCount = 61; break;
        case 66:
          bitCount = 157; break;
        case 67:
          bitCount = 58; break;
        case 68:
          bitCount = 93; break;
        case 69:
          bitCount = 158; break;
        case 70:
          bitCount = 29; break;
        case 71:
          bitCount = 211; break;
        case 72:
          bitCount = 199; break;
        case 73:
          bitCount = 243; break;
        case 74:
          bitCount = 28; break;
        case 75:
          bitCount = 50; break;
        case 76:
          bitCount = 106; break;
        case 77:
          bitCount = 140; break;
        case 78:
          bitCount = 81; break;
        case 79:
          bitCount = 92; break;
        case 80:
          bitCount = 52; break;
        case 81:
          bitCount = 174; break;
        case 82:
          bitCount = 112; break;
        case 83:
          bitCount = 94; break;
        case 84:
          bitCount = 111; break;
        case 85:
          bitCount = 123; break;
        case 86:
          bitCount = 7; break;
        case 87:
          bitCount = 154; break;
        case 88:
          bitCount = 231; break;
        case 89:
          bitCount = 230; break;
        case 90:
          bitCount = 184; break;
        case 91:
          bitCount = 139; break;
        case 92:
          bitCount = 209; break;
        case 93:
          bitCount = 122; break;
        case 94:
          bitCount = 114; break;
        case 95:
          bitCount = 5; break;
        case 96:
          bitCount = 169; break;
        case 97:
          bitCount = 143; break;
        case 98:
          bitCount = 221; break;
        case 99:
          bitCount = 95; break;
        case 100:
          bitCount = 185; break;
        case 101:
          bitCount = 152; break;
        case 102:
          bitCount = 103; break;
        case 103:
          bitCount = 44; break;
        case 104:
          bitCount = 26; break;
        case 105:
          bitCount = 251; break;
        case 106:
          bitCount = 156; break;
        case 107:
          bitCount = 218; break;
        case 108:
          bitCount = 48; break;
        case 109:
          bitCount = 14; break;
        case 110:
          bitCount = 164; break;
        case 111:
          bitCount = 233; break;
        case 112:
          bitCount = 205; break;
        case 113:
          bitCount = 163; break;
        case 114:
          bitCount = 235; break;
        case 115:
          bitCount = 70; break;
        case 116:
          bitCount = 223; break;
        case 117:
          bitCount = 75; break;
        case 118:
          bitCount = 66; break;
        case 119:
          bitCount = 215; break;
        case 120:
          bitCount = 168; break;
        case 121:
          bitCount = 126; break;
        case 122:
          bitCount = 153; break;
        case 123:
          bitCount = 155; break;
        case 124:
          bitCount = 237; break;
        case 125:
          bitCount = 87; break;
        case 126:
          bitCount = 133; break;
        case 127:
          bitCount = 128; break;
        case 128:
          bitCount = 107; break;
        case 129:
          bitCount = 241; break;
        case 130:
          bitCount = 36; break;
        case 131:
          bitCount = 204; break;
        case 132:
          bitCount = 89; break;
        case 133:
          bitCount = 232; break;
        case 134:
          bitCount = 127; break;
        case 135:
          bitCount = 68; break;
        case 136:
          bitCount = 125; break;
        case 137:
          bitCount = 226; break;
        case 138:
          bitCount = 30; break;
        case 139:
          bitCount = 147; break;
        case 140:
          bitCount = 176; break;
        case 141:
          bitCount = 117; break;
        case 142:
          bitCount = 100; break;
        case 143:
          bitCount = 181; break;
        case 144:
          bitCount = 6; break;
        case 145:
          bitCount = 197; break;
        case 146:
          bitCount = 234; break;
        case 147:
          bitCount = 129; break;
        case 148:
          bitCount = 45; break;
        case 149:
          bitCount = 195; break;
        case 150:
          bitCount = 165; break;
        case 151:
          bitCount = 23; break;
        case 152:
          bitCount = 238; break;
        case 153:
          bitCount = 84; break;
        case 154:
          bitCount = 198; break;
        case 155:
          bitCount = 80; break;
        case 156:
          bitCount = 119; break;
        case 157:
          bitCount = 196; break;
        case 158:
          bitCount = 191; break;
        case 159:
          bitCount = 193; break;
        case 160:
          bitCount = 190; break;
        case 161:
          bitCount = 32; break;
        case 162:
          bitCount = 38; break;
        case 163:
          bitCount = 40; break;
        case 164:
          bitCount = 220; break;
        case 165:
          bitCount = 56; break;
        case 166:
          bitCount = 182; break;
        case 167:
          bitCount = 76; break;
        case 168:
          bitCount = 86; break;
        case 169:
          bitCount = 41; break;
        case 170:
          bitCount = 47; break;
        case 171:
          bitCount = 214; break;
        case 172:
          bitCount = 194; break;
        case 173:
          bitCount = 212; break;
        case 174:
          bitCount = 43; break;
        case 175:
          bitCount = 141; break;
        case 176:
          bitCount = 172; break;
        case 177:
          bitCount = 136; break;
        case 178:
          bitCount = 250; break;
        case 179:
          bitCount = 74; break;
        case 180:
          bitCount = 64; break;
        case 181:
          bitCount = 101; break;
        case 182:
          bitCount = 65; break;
        case 183:
          bitCount = 62; break;
        case 184:
          bitCount = 255; break;
        case 185:
          bitCount = 115; break;
        case 186:
          bitCount = 19; break;
        case 187:
          bitCount = 224; break;
        case 188:
          bitCount = 22; break;
        case 189:
          bitCount = 229; break;
        case 190:
          bitCount = 219; break;
        case 191:
          bitCount = 138; break;
        case 192:
          bitCount = 189; break;
        case 193:
          bitCount = 208; break;
        case 194:
          bitCount = 59; break;
        case 195:
          bitCount = 179; break;
        case 196:
          bitCount = 192; break;
        case 197:
          bitCount = 73; break;
        case 198:
          bitCount = 90; break;
        case 199:
          bitCount = 213; break;
        case 200:
          bitCount = 253; break;
        case 201:
          bitCount = 25; break;
        case 202:
          bitCount = 252; break;
        case 203:
          bitCount = 71; break;
        case 204:
          bitCount = 202; break;
        case 205:
          bitCount = 222; break;
        case 206:
          bitCount = 247; break;
        case 207:
          bitCount = 217; break;
        case 208:
          bitCount = 170; break;
        case 209:
          bitCount = 82; break;
        case 210:
          bitCount = 2; break;
        case 211:
          bitCount = 146; break;
        case 212:
          bitCount = 240; break;
        case 213:
          bitCount = 120; break;
        case 214:
          bitCount = 8; break;
        case 215:
          bitCount = 183; break;
        case 216:
          bitCount = 159; break;
        case 217:
          bitCount = 97; break;
        case 218:
          bitCount = 18; break;
        case 219:
          bitCount = 173; break;
        case 220:
          bitCount = 79; break;
        case 221:
          bitCount = 11; break;
        case 222:
          bitCount = 99; break;
        case 223:
          bitCount = 248; break;
        case 224:
          bitCount = 54; break;
        case 225:
          bitCount = 160; break;
        case 226:
          bitCount = 104; break;
        case 227:
          bitCount = 203; break;
        case 228:
          bitCount = 187; break;
        case 229:
          bitCount = 177; break;
        case 230:
          bitCount = 27; break;
        case 231:
          bitCount = 124; break;
        case 232:
          bitCount = 39; break;
        case 233:
          bitCount = 91; break;
        case 234:
          bitCount = 239; break;
        case 235:
          bitCount = 109; break;
        case 236:
          bitCount = 31; break;
        case 237:
          bitCount = 3; break;
        case 238:
          bitCount = 9; break;
        case 239:
          bitCount = 236; break;
        case 240:
          bitCount = 201; break;
        case 241:
          bitCount = 46; break;
        case 242:
          bitCount = 167; break;
        case 243:
          bitCount = 49; break;
        case 244:
          bitCount = 134; break;
        case 245:
          bitCount = 116; break;
        case 246:
          bitCount = 242; break;
        case 247:
          bitCount = 69; break;
        case 248:
          bitCount = 206; break;
        case 249:
          bitCount = 60; break;
        case 250:
          bitCount = 245; break;
        case 251:
          bitCount = 33; break;
        case 252:
          bitCount = 105; break;
        case 253:
          bitCount = 175; break;
        case 254:
          bitCount = 21; break;
        case 255:
          bitCount = 0;
      }
      // The two key bytes are taken from key1 ^ key2 and lowered by bitCount modulo 256. For a low
      // byte of 16 and a bitCount of 20, 16 - 20 is -4, which becomes 252.
      int mask = key1 ^ key2;
      int evenKey = (mask & 0xff) - bitCount;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mask & 0xffff) >>> 8) - bitCount;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate running keys, and the first char is transformed too,
      // after it has chosen bitCount.
      for (int i = 0; i < data.length; ++i) {
        if (i % 2 == 0) {
          data[i] = (char) (data[i] ^ evenKey);
          // After each char the key is rotated right by three within 8 bits and mixed with the
          // newly decoded char, so every later char depends on all earlier ones at the same
          // parity.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ data[i]) & 0xff;
        } else {
          data[i] = (char) (data[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ data[i]) & 0xff;
        }
      }
      // Interning makes equal decoded strings share one instance; the slot is filled only after
      // the whole array is decoded.
      decodedCache[localKey] = new String(data).intern();
    }
    return decodedCache[localKey];
  }

  /**
   * Filled once by the static initializer; decodeString indexes it and decodedCache with the same
   * slot number.
   */
  private static final String[] encodedStrings;
  private static final String[] decodedCache;

  static {
    // Unpacks chunks from a packed source into five strings. The char at each offset gives the
    // next chunk length, and chars are transformed with a seed of 101 in the first stage and 33 in
    // the second. The second stage stores the results and creates an empty cache of five slots.
    String[] strings = new String[5];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '>';
    int offset = -1;
    outer:
    while (true) {
      int seed = 101;
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      int stage = -1;
      while (true) {
        int currentStage = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int mixKey = seed;
        // For chunks longer than one char the end test runs first; otherwise it is skipped on the
        // first pass, so a one-char chunk still has its char transformed before the end is
        // checked.
        boolean checkEnd = charCount > 1;
        while (true) {
          if (checkEnd) {
            if (charCount <= index) {
              String value = new String(chars).intern();
              // Stage 0 is the final stage; default stores its string and either continues with
              // the next chunk or switches to the second source with seed 33.
              switch (currentStage) {
                case 0:
                  strings[count++] = value;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    break;
                  }
                  encodedStrings = strings;
                  decodedCache = new String[5];
                  break outer;
                default:
                  strings[count++] = value;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    continue outer;
                  }
                  packed = "";
                  packedLength = "".length();
                  chunkLength = '\f';
                  offset = -1;
                  break;
              }
              seed = 33;
              offset++;
              chunk = packed.substring(offset, offset + chunkLength);
              stage = 0;
              break;
            }
            checkEnd = false;
            continue;
          }
          int xorKey = mixKey;
          int position = index;
          // Because mixKey is a nonzero seed here, this loop transforms one char and breaks back
          // to the end test.
          while (true) {
            char original = chars[position];
            int salt;
            // The salt cycles with period seven over the char index. With seed 101 at index 8,
            // index % 7 is 1, the salt is 111, and the char is XORed with 101 ^ 111, which is 10.
            switch (index % 7) {
              case 0:
                salt = 20; break;
              case 1:
                salt = 111; break;
              case 2:
                salt = 15; break;
              case 3:
                salt = 35; break;
              case 4:
                salt = 26; break;
              case 5:
                salt = 123; break;
              default:
                salt = 92; break;
            }
            chars[position] = (char) (original ^ (xorKey ^ salt));
            index++;
            if (mixKey != 0) {
              checkEnd = true;
              break;
            }
            xorKey = mixKey;
            position = mixKey;
          }
        }
      }
    }
  }

  /**
   * The unchecked cast to T is erased, so any Throwable, checked or not, is thrown as is. T is
   * inferred as an unchecked type at call sites, so nothing needs declaring, and the
   * RuntimeException return type lets callers write throw passThrough2(x) though it never returns.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private static <T extends Throwable> RuntimeException passThrough2(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
