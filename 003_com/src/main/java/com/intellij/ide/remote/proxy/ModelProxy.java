/*
 * Keeps one ValueCell per ClientIdentity key and a list of Consumer listeners per key, and offers
 * subscribe, set, get and derived-value operations over them. Every field read and method call on
 * these maps, lists, cells and listeners goes through a Field or Method that ArgPacker returns for
 * a pair of long numbers. After each reflective call, any InvocationTargetException is unwrapped
 * so the real exception reaches the caller. setValue replaces a key's cell and pushes the new
 * value to that key's listeners, and addListener can replay the current value to a new listener.
 * linkListeners, mapValue and combineValues build on these by making reflected calls on this same
 * object. A static string table, decoded on demand and cached, supplies the messages built by
 * failWithMessage.
 */
package com.intellij.ide.remote.proxy;

import com.intellij.ide.errorreport.ClientHandle;
import com.intellij.openapi.util.Pair;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;

// Fields and methods are reached through ArgPacker by numeric keys instead of direct access.
public class ModelProxy implements BridgeEntry {
  /**
   * Handle given at construction; it is never reassigned and is declared non-null.
   */
  @NotNull private final ClientHandle handle;
  /**
   * Maps each key to the Consumers registered for it.
   */
  private final Map<ClientIdentity<?>, List<Consumer<?>>> listeners = new HashMap<>();
  /**
   * Maps each key to the ValueCell that holds its current value.
   */
  private final Map<ClientIdentity<?>, ValueCell<?>> cells = new HashMap<>();

  /**
   * Static flag shared by all instances; the static block sets it to 0 and getFlag reads it.
   */
  private static int state;
  /**
   * Raw table entries filled by the static block, one per slot; decodeString turns an entry into
   * text the first time it is asked for.
   */
  private static final String[] encodedStrings;
  /**
   * Cache of decoded entries, index-aligned with encodedStrings; a null slot means that entry has
   * not been decoded yet.
   */
  private static final String[] decodedStrings;

  // Builds the table of encoded strings that decodeString reads lazily.
  static {
    // The table has room for 7 entries, and count is the next free slot.
    String[] strings = new String[7];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    // Resets the shared flag to 0 before the table is built, so getFlag returns 52 from class load
    // until setState is called with another value.
    setState(0);
    // chunkLength is the length of the next chunk to read; after each chunk, the character that
    // follows it in data supplies the next length.
    char chunkLength = '>';
    int pos = -1;
    // key is mixed with a mask that depends on position, so the same input character gives
    // different output at different positions.
    int key = 95;
    // lastPart marks that the second data run is being read; once its chunks are used up, the loop
    // ends.
    boolean lastPart = false;
    while (true) {
      pos++;
      // pos is advanced before reading, so each chunk starts one character past the length
      // character read before it.
      char[] chars = data.substring(pos, pos + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask cycles with period 7 over positions within a chunk; for example, position 8
        // uses the same mask as position 1, because 8 % 7 = 1.
        switch (index % 7) {
          case 0:
            mask = 7;
            break;
          case 1:
            mask = 127;
            break;
          case 2:
            mask = 4;
            break;
          case 3:
            mask = 117;
            break;
          case 4:
            mask = 97;
            break;
          case 5:
            mask = 5;
            break;
          default:
            mask = 25;
            break;
        }
        // Each character is XORed with key ^ mask; because XOR is its own inverse, applying the
        // same step twice gives back the input.
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      } while (index < chars.length);
      // Entries are stored in the order their chunks appear; at most 7 fit, and an eighth would
      // throw ArrayIndexOutOfBoundsException.
      strings[count++] = new String(chars).intern();
      // pos moves past the chunk; if data remains, the character there becomes the next chunk
      // length, and the next pos++ skips over it.
      if ((pos += chunkLength) < dataLength) {
        chunkLength = data.charAt(pos);
        continue;
      }
      if (lastPart) {
        break;
      }
      // Switches to the second run with its own key and first chunk length, then goes through the
      // same per-character step once more.
      data = "";
      dataLength = "".length();
      chunkLength = '\t';
      pos = -1;
      key = 30;
      lastPart = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[7];
  }

  /**
   * Only the handle is assigned here; both maps are already created by their field initialisers.
   */
  public ModelProxy(@NotNull ClientHandle handle, long sessionId) {
    this.handle = handle;
  }

  /**
   * Packs the three ids into one long and returns the value of a reflected field of this object
   * chosen with that packed number.
   */
  @Override
  @NotNull
  public ClientHandle getSharedModel(int sharedModelId, int id, short typeId) {
    try {
      // sharedModelId fills the upper 32 bits, the low 16 bits of id the next 16, and the low 16
      // bits of typeId the lowest 16. For example, (1, 2, 3) gives 0x0000000100020003. For typeId
      // -1, the shift-left-then-unsigned-right pair drops the sign extension, so it contributes
      // only 0xFFFF.
      long modelId = (long) sharedModelId << 32 | (long) id << 48 >>> 32 | (long) typeId << 48 >>> 48;
      try {
        // The packed modelId is passed to ArgPacker.field together with the constant, and the
        // value read from this object is the candidate result.
        ClientHandle model = (ClientHandle) ArgPacker.field(588269317364360586L, modelId).get(this);
        // A null field value leads to a static reflected call with the single argument 1; if that
        // call returns normally, null is still returned.
        if (model == null) {
          Object[] reportParams = ArgPacker.args(1);
          Method reportMethod = ArgPacker.method(588199730944145152L, modelId);
          try {
            reportMethod.invoke(null, reportParams);
          } catch (InvocationTargetException e) {
            // Unwrapping lets the exception raised inside the reflected call surface as itself
            // rather than wrapped, and the same pattern follows every reflective invoke in this
            // class.
            throw e.getTargetException();
          }
        }
        return model;
      } catch (IllegalArgumentException e) {
        // unwrap returns the same object, so this rethrows the exception unchanged into the outer
        // catch.
        throw unwrap(e);
      }
    } catch (Throwable t) {
      // The outer catch sends every failure, checked or not, through rethrow, so the method needs
      // no throws clause.
      throw rethrow(t);
    }
  }

  /**
   * Registers listener for key in four steps: fetch or create the key's list, append the listener,
   * optionally replay the current value, and return a Subscription that removes it again.
   */
  @Override
  public Subscription addListener(ClientIdentity key, long sharedModelId, Consumer listener) {
    try {
      Object listenerMap = ArgPacker.field(3750815053780386068L, sharedModelId).get(this);
      // The factory passed with the key builds a new CopyOnWriteArrayList; iteration over such a
      // list works on a snapshot, so removing an element while it is being iterated does not
      // disturb that iteration.
      Object[] listParams = ArgPacker.args(key, (Function<ClientIdentity, List>) absentKey -> new CopyOnWriteArrayList<>());
      Method listMethod = ArgPacker.method(3750535988551209625L, sharedModelId);
      Object listResult;
      try {
        listResult = listMethod.invoke(listenerMap, listParams);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The reflected call's result is used as this key's list, and the Subscription below holds a
      // reference to this exact list object.
      List list = (List) listResult;
      Object[] addParams = ArgPacker.args(listener);
      Method addMethod = ArgPacker.method(3940885816111516146L, sharedModelId);
      try {
        addMethod.invoke(list, addParams);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The cell lookup runs after the listener has been added; a null cell means the key has no
      // stored value, and nothing is replayed.
      Object cellMap = ArgPacker.field(3750453864804707134L, sharedModelId).get(this);
      Object[] cellParams = ArgPacker.args(key);
      Method cellMethod = ArgPacker.method(3926015135373749849L, sharedModelId);
      Object cellResult;
      try {
        cellResult = cellMethod.invoke(cellMap, cellParams);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ValueCell cell = (ValueCell) cellResult;
      try {
        // A listener added to a key that already holds a value gets that value right away
        if (sharedModelId > 0L && cell != null) {
          // The current value is read from the cell by a reflected field access and passed as the
          // listener's single argument.
          Object[] currentParams = ArgPacker.args(ArgPacker.field(3750413191760987904L, sharedModelId).get(cell));
          Method acceptMethod = ArgPacker.method(3921241070866429409L, sharedModelId);
          try {
            acceptMethod.invoke(listener, currentParams);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
      // Closing removes listener from the list captured at subscription time, not from whatever
      // list the map holds for the key when the Subscription is closed.
      return () -> {
        try {
          long closeKey = 51447994229320L;
          Object[] removeParams = ArgPacker.args(listener);
          Method removeMethod = ArgPacker.method(-6898651906300711143L, closeKey);
          try {
            removeMethod.invoke(list, removeParams);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      };
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Subscribes to two keys; whenever either changes, listener receives a Pair whose left element
   * belongs to first and right element to second, with the partner's value read at that moment
   * through a reflected call on this object.
   */
  @Override
  public Subscription linkListeners(ClientIdentity first, ClientIdentity second, long sharedModelId, Consumer listener) {
    try {
      // subscribeKey is derived from sharedModelId and used as the long argument of both
      // subscriptions, so the two share it.
      long subscribeKey = sharedModelId ^ 0x3ba481be999eL;
      Consumer onFirst = value -> {
        try {
          long lambdaKey = 32117020690292L;
          // The arguments (number, second) follow the order of getValue's parameters, so the
          // reflected call fetches the other key's current value.
          Object[] getParams = ArgPacker.args(lambdaKey ^ 0x13fd581278eL, second);
          Method getMethod = ArgPacker.method(376988981137359995L, lambdaKey);
          Object other;
          try {
            other = getMethod.invoke(this, getParams);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The new first value goes on the left and the freshly read second value on the right.
          Object[] acceptParams = ArgPacker.args(new Pair(value, other));
          Method acceptMethod = ArgPacker.method(432473797497210250L, lambdaKey);
          try {
            acceptMethod.invoke(listener, acceptParams);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      };
      Consumer onSecond = value -> {
        try {
          long lambdaKey = 19092650188241L;
          Object[] getParams = ArgPacker.args(lambdaKey ^ 0xd575cbcfd2bL, first);
          Method getMethod = ArgPacker.method(-2333329615943098658L, lambdaKey);
          Object other;
          try {
            other = getMethod.invoke(this, getParams);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The order is swapped relative to onFirst, so the Pair still reads (first value, second
          // value); for example, if first holds 1 and second changes to 2, listener gets Pair(1,
          // 2).
          Object[] acceptParams = ArgPacker.args(new Pair(other, value));
          Method acceptMethod = ArgPacker.method(-2547497213093634257L, lambdaKey);
          try {
            acceptMethod.invoke(listener, acceptParams);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      };
      // The arguments follow addListener's parameter order (key, long, Consumer), and first is
      // subscribed before second.
      Object[] firstParams = ArgPacker.args(first, subscribeKey, onFirst);
      Method firstMethod = ArgPacker.method(-5996067059681759120L, sharedModelId);
      Subscription firstSubscription;
      try {
        firstSubscription = (Subscription) firstMethod.invoke(this, firstParams);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondParams = ArgPacker.args(second, subscribeKey, onSecond);
      Method secondMethod = ArgPacker.method(-5996067059681759120L, sharedModelId);
      Subscription secondSubscription;
      try {
        // If this second subscription throws after the first succeeded, the first is not closed
        // here, and the exception propagates.
        secondSubscription = (Subscription) secondMethod.invoke(this, secondParams);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Closing the combined Subscription closes the first, then the second; if closing the first
      // throws, the second stays open.
      return () -> {
        try {
          long closeKey = 80942847394955L;
          Object[] firstCloseParams = ArgPacker.noArgs();
          Method firstCloseMethod = ArgPacker.method(-8674385269280554615L, closeKey);
          try {
            firstCloseMethod.invoke(firstSubscription, firstCloseParams);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] secondCloseParams = ArgPacker.noArgs();
          Method secondCloseMethod = ArgPacker.method(-8674385269280554615L, closeKey);
          try {
            secondCloseMethod.invoke(secondSubscription, secondCloseParams);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      };
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Stores a new ValueCell for key and, unless the old and new values are reported unchanged,
   * hands value to every listener of the key.
   */
  @Override
  public void setValue(long sharedModelId, ClientIdentity key, Object value) {
    try {
      // The marker is read once up front; the labelled block below takes its early exits only when
      // the marker is non-null, so the comparison and listener lookup run only when it is null.
      String marker = ClientIdentity.getMarker();
      Object cellMap = ArgPacker.field(-5899397335909240557L, sharedModelId).get(this);
      // The new cell is stored before any comparison, so even an unchanged value replaces the
      // previous cell object.
      Object[] putParams = ArgPacker.args(key, new ValueCell(value));
      Method putMethod = ArgPacker.method(-6024412563887309056L, sharedModelId);
      Object putResult;
      try {
        putResult = putMethod.invoke(cellMap, putParams);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // previous is the reflected call's result; when it is null there was no earlier cell, no
      // comparison is made, and the listener lookup follows directly.
      ValueCell previous = (ValueCell) putResult;
      Object target;
      resolved: {
        try {
          target = previous;
          if (marker != null) {
            break resolved;
          }
          // Example: previous holds 5 and value is 5; if the static comparison reports them
          // unchanged, the method returns without notifying, while a value of 6 goes on to
          // notification.
          if (target != null) {
            target = ArgPacker.field(-5899350030845158099L, sharedModelId).get(previous);
            if (marker != null) {
              break resolved;
            }
            Object[] sameParams = ArgPacker.args(target, value);
            Method sameMethod = ArgPacker.method(-6014853154057462276L, sharedModelId);
            boolean unchanged;
            try {
              // The comparison is a static reflected call taking (old, new); its Boolean result is
              // unboxed, so a null result would throw NullPointerException.
              unchanged = (Boolean) sameMethod.invoke(null, sameParams);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // The stored value did not change, so nobody is notified
            if (unchanged) {
              return;
            }
          }
          Object listenerMap = ArgPacker.field(-5899439665553466567L, sharedModelId).get(this);
          Object[] fallbackParams = ArgPacker.noArgs();
          // The no-argument static call supplies the default passed along with the key to the
          // lookup on the listener map.
          Method fallbackMethod = ArgPacker.method(-6011879402392991659L, sharedModelId);
          Object fallback;
          try {
            fallback = fallbackMethod.invoke(null, fallbackParams);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] lookupParams = ArgPacker.args(key, fallback);
          Method lookupMethod = ArgPacker.method(-5899231205486531994L, sharedModelId);
          try {
            target = lookupMethod.invoke(listenerMap, lookupParams);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (IllegalArgumentException e) {
          throw unwrap(e);
        }
      }
      ((List) target).forEach((Consumer<Consumer>) listener -> {
        // Listeners run in iteration order on the calling thread; an exception from one is
        // rethrown out of forEach, and the listeners after it are not called.
        try {
          long notifyKey = 74192303175189L;
          Object[] acceptParams = ArgPacker.args(value);
          Method acceptMethod = ArgPacker.method(3990517952087618795L, notifyKey);
          try {
            acceptMethod.invoke(listener, acceptParams);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Looks up the key's cell and turns it into the stored value through three chained reflected
   * calls: a static call on the cell, a mapping with ValueCell::getValue, and a final call on the
   * mapped result.
   */
  @Override
  public Object getValue(long sharedModelId, ClientIdentity key) {
    try {
      Object cellMap = ArgPacker.field(2587660545309801691L, sharedModelId).get(this);
      Object[] getParams = ArgPacker.args(key);
      Method getMethod = ArgPacker.method(2421106548095154620L, sharedModelId);
      Object cell;
      try {
        // cell is null when the map holds nothing for the key; it is passed on to the static call
        // without a check here.
        cell = getMethod.invoke(cellMap, getParams);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] wrapParams = ArgPacker.args((ValueCell) cell);
      Method wrapMethod = ArgPacker.method(2498735321589981123L, sharedModelId);
      Object wrapped;
      try {
        wrapped = wrapMethod.invoke(null, wrapParams);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The mapping function extracts the stored value from a ValueCell.
      Object[] mapParams = ArgPacker.args((Function<ValueCell<Object>, Object>) ValueCell::getValue);
      Method mapMethod = ArgPacker.method(2498829898468441956L, sharedModelId);
      Object mapped;
      try {
        mapped = mapMethod.invoke(wrapped, mapParams);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] orElseParams = ArgPacker.args(null);
      Method orElseMethod = ArgPacker.method(2589059446804589813L, sharedModelId);
      try {
        return orElseMethod.invoke(mapped, orElseParams);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Subscribes to source and, for each value it reports, writes transform(value) into target by a
   * reflected call on this object; the returned Subscription is the one produced by the
   * subscribing call.
   */
  @Override
  public Subscription mapValue(ClientIdentity target, long topic, ClientIdentity source, Function transform) {
    try {
      // The arguments follow addListener's parameter order (key, long, Consumer), and the long is
      // derived from topic.
      Object[] params = ArgPacker.args(source, topic ^ 0x298f4f2cbb0dL, (Consumer<Object>) input -> {
        try {
          long transformKey = 74632175260329L;
          long setKey = transformKey ^ 0x4905e0133f9bL;
          Object[] applyParams = ArgPacker.args(input);
          Method applyMethod = ArgPacker.method(-7846721582725759656L, transformKey);
          Object mapped;
          try {
            mapped = applyMethod.invoke(transform, applyParams);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The write uses setValue's parameter order (long, key, value), with the long derived
          // inside the lambda.
          Object[] setParams = ArgPacker.args(setKey, target, mapped);
          Method setMethod = ArgPacker.method(-8027156122659855532L, transformKey);
          try {
            setMethod.invoke(this, setParams);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      // Unlike linkListeners and combineValues, this makes a single subscription, so closing the
      // result ends the mapping directly.
      Method method = ArgPacker.method(-8189053834355715357L, topic);
      try {
        return (Subscription) method.invoke(this, params);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public Subscription combineValues(long sharedModelId, ClientIdentity target, ClientIdentity first, ClientIdentity second, BiFunction combine) {
    try {
      // One derived number is shared by both subscriptions, as in linkListeners.
      long subscribeKey = sharedModelId ^ 0xd8e27909ec7L;
      Consumer onFirst = value -> {
        try {
          long lambdaKey = 3532666104140L;
          long getKey = lambdaKey ^ 0x1f3c8553c9b6L;
          long setKey = lambdaKey ^ 0x9d3cb16447eL;
          Object[] getParams = ArgPacker.args(getKey, second);
          Method getMethod = ArgPacker.method(-1512282069215008189L, lambdaKey);
          Object other;
          try {
            other = getMethod.invoke(this, getParams);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // combine receives (new first value, current second value).
          Object[] combineParams = ArgPacker.args(value, other);
          Method combineMethod = ArgPacker.method(-1560405486532772935L, lambdaKey);
          Object combined;
          try {
            combined = combineMethod.invoke(combine, combineParams);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] setParams = ArgPacker.args(setKey, target, combined);
          Method setMethod = ArgPacker.method(-1478147288432600911L, lambdaKey);
          try {
            setMethod.invoke(this, setParams);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      };
      Consumer onSecond = value -> {
        try {
          long lambdaKey = 102428290379563L;
          long getKey = lambdaKey ^ 0x412277c1cfd1L;
          long setKey = lambdaKey ^ 0x57cd39844219L;
          Object[] getParams = ArgPacker.args(getKey, first);
          Method getMethod = ArgPacker.method(-1340923259026330588L, lambdaKey);
          Object other;
          try {
            other = getMethod.invoke(this, getParams);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Here the arguments are (current first value, new second value), so combine's parameter
          // order stays fixed; for example, if first holds 3 and second changes to 4, combine(3,
          // 4) is written to target.
          Object[] combineParams = ArgPacker.args(other, value);
          Method combineMethod = ArgPacker.method(-1423404230735643170L, lambdaKey);
          Object combined;
          try {
            combined = combineMethod.invoke(combine, combineParams);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] setParams = ArgPacker.args(setKey, target, combined);
          Method setMethod = ArgPacker.method(-1361267131444453674L, lambdaKey);
          try {
            setMethod.invoke(this, setParams);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      };
      // first is subscribed before second; if the second subscription throws, the first stays
      // registered.
      Object[] firstParams = ArgPacker.args(first, subscribeKey, onFirst);
      Method firstMethod = ArgPacker.method(-6084214740956907735L, sharedModelId);
      Subscription firstSubscription;
      try {
        firstSubscription = (Subscription) firstMethod.invoke(this, firstParams);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondParams = ArgPacker.args(second, subscribeKey, onSecond);
      Method secondMethod = ArgPacker.method(-6084214740956907735L, sharedModelId);
      Subscription secondSubscription;
      try {
        secondSubscription = (Subscription) secondMethod.invoke(this, secondParams);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Closes first, then second; a failure closing the first leaves the second subscribed.
      return () -> {
        try {
          long closeKey = 84474723861580L;
          Object[] firstCloseParams = ArgPacker.noArgs();
          Method firstCloseMethod = ArgPacker.method(-8693810094981988018L, closeKey);
          try {
            firstCloseMethod.invoke(firstSubscription, firstCloseParams);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] secondCloseParams = ArgPacker.noArgs();
          Method secondCloseMethod = ArgPacker.method(-8693810094981988018L, closeKey);
          try {
            secondCloseMethod.invoke(secondSubscription, secondCloseParams);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      };
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

    // Builds the message for errorKind from the string table and throws it.
    private static void failWithMessage(int errorKind) {
        // seed is narrowed to int for every decodeString call, so only its low 32 bits take part.
        long seed = 95908756233688L;
        String marker = ClientIdentity.getMarker();
        String template;
        try {
            // Kind 1 selects one template entry, and every other kind shares the other.
            switch (errorKind) {
            case 1:
                template = decodeString(2136572070 - (char) -23339, 2136572070 - (char) -30894, (int) seed);
                break;
            default:
                template = decodeString(2136572070 - (char) -23338, -2136572070 - -(char) -30076, (int) seed);
                break;
            }
        } catch (IllegalArgumentException e) {
            throw unwrap(e);
        }

        int argCount;
        try {
            // Example: with a null marker, kind 1 gives 2 slots and kind 2 gives 3; with a
            // non-null marker, the slot count is errorKind itself.
            argCount = errorKind;
            if (marker == null) {
                argCount = errorKind == 1 ? 2 : 3;
            }
        } catch (IllegalArgumentException e) {
            throw unwrap(e);
        }

        Object[] params;
        try {
            params = new Object[argCount];
            // Slot 0 is filled only when the marker is null; otherwise it stays null in the array
            // handed to format.
            if (marker == null) {
                if (errorKind == 1) {
                    params[0] = decodeString(2136572070 - (char) -23341, 2136572070 - (char) -27527, (int) seed);
                } else {
                    params[0] = decodeString(2136572070 - (char) -23340, 2136572070 - (char) -2617, (int) seed);
                }
            }
        } catch (IllegalArgumentException e) {
            throw unwrap(e);
        }

        try {
            if (errorKind == 1) {
                params[1] = decodeString(2136572070 - (char) -23343, 2136572070 - (char) -9851, (int) seed);
            } else {
                params[1] = decodeString(2136572070 - (char) -23342, 2136572070 - (char) -24956, (int) seed);
                // With a marker present, a non-1 kind gets the same slot-1 entry that kind 1 uses.
                if (marker != null) {
                    params[1] = decodeString(2136572070 - (char) -23343, 2136572070 - (char) -9851, (int) seed);
                }
            }
        } catch (IllegalArgumentException e) {
            throw unwrap(e);
        }

        try {
            // Only non-1 kinds fill a third slot.
            if (errorKind != 1) {
                params[2] = decodeString(2136572070 - (char) -23344, 2136572070 - (char) -32452, (int) seed);
            }
        } catch (IllegalArgumentException e) {
            throw unwrap(e);
        }

        RuntimeException error;
        try {
            // String.format fills the template from params; kind 1 becomes an
            // IllegalStateException and any other kind an IllegalArgumentException.
            String formatted = String.format(template, params);
            error = errorKind == 1
                  ? new IllegalStateException(formatted)
                  : new IllegalArgumentException(formatted);
        } catch (IllegalArgumentException e) {
            throw unwrap(e);
        }
        // The exception is built inside the try but thrown after it, so it never passes through
        // that try's IllegalArgumentException catch.
        throw error;
    }


    /**
     * Overwrites the static flag shared by every instance.
     */
    public static void setState(int flag) {
        state = flag;
    }

    public static int getState() {
        return state;
    }

    /**
     * Maps the flag to 52 while it is 0 and to 0 for any other value; for example, after
     * setState(3) this returns 0.
     */
    public static int getFlag() {
        int s = getState();
        try {
            if (s == 0) {
                return 52;
            } else {
                return 0;
            }
        } catch (IllegalArgumentException e) {
            throw unwrap(e);
        }
    }

    /**
     * Returns its argument unchanged, so each catch that calls it rethrows the same
     * IllegalArgumentException.
     */
    private static IllegalArgumentException unwrap(IllegalArgumentException ise) {
        return ise;
    }


    // Decodes one entry of the string table on first use and caches it.
    private static String decodeString(int hash, int proxy, int seed) {
        // Only the low 16 bits of hash ^ seed ^ 0x4608 form the slot, and the slot must be below
        // 7, the table size, or the array access throws.
        int index = (hash ^ seed ^ 0x4608) & 0xFFFF;
        // Each slot is decoded once; later calls return the cached, interned string.
        if (decodedStrings[index] == null) {
            char[] data = encodedStrings[index].toCharArray();
            int shifter;
            // The low byte of the entry's first character picks a shift amount from a fixed
            // 256-way table, so the entry must have at least one character.
            switch (data[0] & 0x00FF) {
                case 0:   shifter = 0x17; break;
                case 1:   shifter = 0x89; break;
                case 2:   shifter = 0xa5; break;
                case 3:   shifter = 0x01; break;
                case 4:   shifter = 0xa0; break;
                case 5:   shifter = 0x9e; break;
                case 6:   shifter = 0xce; break;
                case 7:   shifter = 0x3d; break;
                case 8:   shifter = 0x85; break;
                case 9:   shifter = 0x2a; break;
                case 10:  shifter = 0x7c; break;
                case 11:  shifter = 0x82; break;
                case 12:  shifter = 0x4f; break;
                case 13:  shifter = 0x52; break;
                case 14:  shifter = 0x50; break;
                case 15:  shifter = 0x0f; break;
                case 16:  shifter = 0xc8; break;
                case 17:  shifter = 0xf0; break;
                case 18:  shifter = 0x5b; break;
                case 19:  shifter = 0x4a; break;
                case 20:  shifter = 0x7f; break;
                case 21:  shifter = 0x75; break;
                case 22:  shifter = 0x2c; break;
                case 23:  shifter = 0xdb; break;
                case 24:  shifter = 0xc1; break;
                case 25:  shifter = 0x77; break;
                case 26:  shifter = 0xc5; break;
                case 27:  shifter = 0x58; break;
                case 28:  shifter = 0x98; break;
                case 29:  shifter = 0x65; break;
                case 30:  shifter = 0x80; break;
                case 31:  shifter = 0x1f; break;
                case 32:  shifter = 0x2f; break;
                case 33:  shifter = 0xf2; break;
                case 34:  shifter = 0x6c; break;
                case 35:  shifter = 0xb0; break;
                case 36:  shifter = 0xf9; break;
                case 37:  shifter = 0xdc; break;
                case 38:  shifter = 0x08; break;
                case 39:  shifter = 0x4c; break;
                case 40:  shifter = 0xa3; break;
                case 41:  shifter = 0xa7; break;
                case 42:  shifter = 0xac; break;
                case 43:  shifter = 0x47; break;
                case 44:  shifter = 0xe5; break;
                case 45:  shifter = 0x83; break;
                case 46:  shifter = 0xbd; break;
                case 47:  shifter = 0xb9; break;
                case 48:  shifter = 0x1b; break;
                case 49:  shifter = 0x42; break;
                case 50:  shifter = 0xf7; break;
                case 51:  shifter = 0xd9; break;
                case 52:  shifter = 0x90; break;
                case 53:  shifter = 0xa4; break;
                case 54:  shifter = 0x64; break;
                case 55:  shifter = 0x87; break;
                case 56:  shifter = 0xe2; break;
                case 57:  shifter = 0x96; break;
                case 58:  shifter = 0xd5; break;
                case 59:  shifter = 0x86; break;
                case 60:  shifter = 0xb5; break;
                case 61:  shifter = 0xb7; break;
                case 62:  shifter = 0x24; break;
                case 63:  shifter = 0x44; break;
                case 64:  shifter = 0x3c; break;
                case 65:  shifter = 0xf8; break;
                case 66:  shifter = 0x97; break;
                case 67:  shifter = 0x19; break;
                case 68:  shifter = 0xe6; break;
                case 69:  shifter = 0x0a; break;
                case 70:  shifter = 0x4e; break;
                case 71:  shifter = 0xd2; break;
                case 72:  shifter = 0x35; break;
                case 73:  shifter = 0x02; break;
                case 74:  shifter = 0x51; break;
                case 75:  shifter = 0x74; break;
                case 76:  shifter = 0x07; break;
                case 77:  shifter = 0x11; break;
                case 78:  shifter = 0xbc; break;
                case 79:  shifter = 0x7b; break;
                case 80:  shifter = 0xda; break;
                case 81:  shifter = 0xde; break;
                case 82:  shifter = 0xaa; break;
                case 83:  shifter = 0x3b; break;
                case 84:  shifter = 0xfd; break;
                case 85:  shifter = 0x3a; break;
                case 86:  shifter = 0x03; break;
                case 87:  shifter = 0x22; break;
                case 88:  shifter = 0xae; break;
                case 89:  shifter = 0x72; break;
                case 90:  shifter = 0xc7; break;
                case 91:  shifter = 0x6d; break;
                case 92:  shifter = 0x00; break;
                case 93:  shifter = 0x45; break;
                case 94:  shifter = 0x23; break;
                case 95:  shifter = 0xe8; break;
                case 96:  shifter = 0x31; break;
                case 97:  shifter = 0x4d; break;
                case 98:  shifter = 0x39; break;
                case 99:  shifter = 0xe4; break;
                case 100: shifter = 0x68; break;
                case 101: shifter = 0xf3; break;
                case 102: shifter = 0x15; break;
                case 103: shifter = 0x9a; break;
                case 104: shifter = 0x9d; break;
                case 105: shifter = 0xb4; break;
                case 106: shifter = 0x1e; break;
                case 107: shifter = 0x48; break;
                case 108: shifter = 0xab; break;
                case 109: shifter = 0xfc; break;
                case 110: shifter = 0xf4; break;
                case 111: shifter = 0x0e; break;
                case 112: shifter = 0x6e; break;
                case 113: shifter = 0xa1; break;
                case 114: shifter = 0xed; break;
                case 115: shifter = 0x63; break;
                case 116: shifter = 0x70; break;
                case 117: shifter = 0xb2; break;
                case 118: shifter = 0xb1; break;
                case 119: shifter = 0x73; break;
                case 120: shifter = 0x8d; break;
                case 121: shifter = 0x8c; break;
                case 122: shifter = 0x9c; break;
                case 123: shifter = 0xe7; break;
                case 124: shifter = 0x53; break;
                case 125: shifter = 0x18; break;
                case 126: shifter = 0x46; break;
                case 127: shifter = 0xcf; break;
                case 128: shifter = 0xff; break;
                case 129: shifter = 0x55; break;
                case 130: shifter = 0x25; break;
                case 131: shifter = 0x0c; break;
                case 132: shifter = 0xdd; break;
                case 133: shifter = 0x9f; break;
                case 134: shifter = 0x34; break;
                case 135: shifter = 0x12; break;
                case 136: shifter = 0xf1; break;
                case 137: shifter = 0x95; break;
                case 138: shifter = 0x69; break;
                case 139: shifter = 0xfb; break;
                case 140: shifter = 0x54; break;
                case 141: shifter = 0x3e; break;
                case 142: shifter = 0x88; break;
                case 143: shifter = 0x9b; break;
                case 144: shifter = 0x71; break;
                case 145: shifter = 0x5d; break;
                case 146: shifter = 0xdf; break;
                case 147: shifter = 0x05; break;
                case 148: shifter = 0x5c; break;
                case 149: shifter = 0x13; break;
                case 150: shifter = 0x1c; break;
                case 151: shifter = 0xb3; break;
                case 152: shifter = 0xa9; break;
                case 153: shifter = 0xd4; break;
                case 154: shifter = 0x56; break;
                case 155: shifter = 0xd3; break;
                case 156: shifter = 0xe9; break;
                case 157: shifter = 0xc3; break;
                case 158: shifter = 0x30; break;
                case 159: shifter = 0x37; break;
                case 160: shifter = 0xea; break;
                case 161: shifter = 0x7d; break;
                case 162: shifter = 0xd1; break;
                case 163: shifter = 0x0d; break;
                case 164: shifter = 0x8e; break;
                case 165: shifter = 0xef; break;
                case 166: shifter = 0xa2; break;
                case 167: shifter = 0xc2; break;
                case 168: shifter = 0x79; break;
                case 169: shifter = 0x4b; break;
                case 170: shifter = 0x0b; break;
                case 171: shifter = 0x66; break;
                case 172: shifter = 0x92; break;
                case 173: shifter = 0x06; break;
                case 174: shifter = 0x2d; break;
                case 175: shifter = 0xe3; break;
                case 176: shifter = 0xaf; break;
                case 177: shifter = 0xc9; break;
                case 178: shifter = 0x2b; break;
                case 179: shifter = 0xca; break;
                case 180: shifter = 0x41; break;
                case 181: shifter = 0xc6; break;
                case 182: shifter = 0x7e; break;
                case 183: shifter = 0x49; break;
                case 184: shifter = 0x29; break;
                case 185: shifter = 0x16; break;
                case 186: shifter = 0x61; break;
                case 187: shifter = 0x91; break;
                case 188: shifter = 0x21; break;
                case 189: shifter = 0xd8; break;
                case 190: shifter = 0xeb; break;
                case 191: shifter = 0xfa; break;
                case 192: shifter = 0xcb; break;
                case 193: shifter = 0xf6; break;
                case 194: shifter = 0xbb; break;
                case 195: shifter = 0xf5; break;
                case 196: shifter = 0x62; break;
                case 197: shifter = 0x20; break;
                case 198: shifter = 0x6f; break;
                case 199: shifter = 0x38; break;
                case 200: shifter = 0x81; break;
                case 201: shifter = 0x59; break;
                case 202: shifter = 0xb8; break;
                case 203: shifter = 0xbe; break;
                case 204: shifter = 0xd7; break;
                case 205: shifter = 0x27; break;
                case 206: shifter = 0x43; break;
                case 207: shifter = 0x57; break;
                case 208: shifter = 0xad; break;
                case 209: shifter = 0xec; break;
                case 210: shifter = 0x60; break;
                case 211: shifter = 0xee; break;
                case 212: shifter = 0x6a; break;
                case 213: shifter = 0x93; break;
                case 214: shifter = 0x8a; break;
                case 215: shifter = 0x26; break;
                case 216: shifter = 0x32; break;
                case 217: shifter = 0x1d; break;
                case 218: shifter = 0x6b; break;
                case 219: shifter = 0x10; break;
                case 220: shifter = 0x5e; break;
                case 221: shifter = 0x2e; break;
                case 222: shifter = 0x8b; break;
                case 223: shifter = 0xb6; break;
                case 224: shifter = 0xe0; break;
                case 225: shifter = 0x14; break;
                case 226: shifter = 0x36; break;
                case 227: shifter = 0x8f; break;
                case 228: shifter = 0xcd; break;
                case 229: shifter = 0xd0; break;
                case 230: shifter = 0x5f; break;
                case 231: shifter = 0xba; break;
                case 232: shifter = 0xc4; break;
                case 233: shifter = 0x84; break;
                case 234: shifter = 0x40; break;
                case 235: shifter = 0xfe; break;
                case 236: shifter = 0xd6; break;
                case 237: shifter = 0x78; break;
                case 238: shifter = 0x76; break;
                case 239: shifter = 0x1a; break;
                case 240: shifter = 0x5a; break;
                case 241: shifter = 0x3f; break;
                case 242: shifter = 0x99; break;
                case 243: shifter = 0xe1; break;
                case 244: shifter = 0x09; break;
                case 245: shifter = 0xa6; break;
                case 246: shifter = 0x33; break;
                case 247: shifter = 0x04; break;
                case 248: shifter = 0xa8; break;
                case 249: shifter = 0x67; break;
                case 250: shifter = 0x28; break;
                case 251: shifter = 0xcc; break;
                case 252: shifter = 0xc0; break;
                case 253: shifter = 0xbf; break;
                case 254: shifter = 0x94; break;
                default:  shifter = 0x7a; break;
            }
            // The two starting keys come from the low byte and the second byte of proxy ^ seed;
            // each is reduced by shifter and wrapped into 0 to 255.
            int keysHash = proxy ^ seed;
            int firstKey = (keysHash & 0x00FF) - shifter;
            // Example: a low byte of 0x10 with shifter 0x20 gives 16 - 32 = -16, which wraps to
            // 240.
            if (firstKey < 0) firstKey = firstKey + 256;
            int secondKey = ((keysHash & 0xFFFF) >>> 8) - shifter;
            if (secondKey < 0) secondKey = secondKey + 256;

            // Even positions use firstKey and odd positions use secondKey, so the two key streams
            // advance independently.
            for (int i = 0; i < data.length; i++) {
                if (i % 2 == 0) {
                    data[i] = (char) ((int) data[i] ^ firstKey);
                    // The key is rotated right by 3 within 8 bits and XORed with the character
                    // just produced, so each later character depends on the ones before it. For
                    // example, key 0x01 rotates to 0x20, and XORed with 0x41 it becomes 0x61.
                    firstKey = (((firstKey >>> 3) | (firstKey << 5)) ^ (int) data[i]) & 0x00FF;
                } else {
                    data[i] = (char) ((int) data[i] ^ secondKey);
                    secondKey = (((secondKey >>> 3) | (secondKey << 5)) ^ (int) data[i]) & 0x00FF;
                }
            }
            // Interning lets equal results share one instance; two threads decoding the same slot
            // at once compute and store the same content.
            decodedStrings[index] = new String(data).intern();
        }
        return decodedStrings[index];
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow(t), so the compiler
        // sees that path end.
        throw (T) t;
    }
}
