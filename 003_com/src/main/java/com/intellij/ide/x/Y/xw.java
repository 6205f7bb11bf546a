package com.intellij.ide.x.Y;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.extensions.PluginId;
import com.intellij.openapi.util.Key;
import com.intellij.util.SmartList;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Future;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class xw extends com.intellij.ide.x.i {
  public static final Key<String> s;

  private com.intellij.ide.x.E V;
  private com.intellij.ide.x.U r;
  private com.intellij.ide.errorreport.U E;
  private final ConcurrentMap<String, x6> y;
  private static final String[] encryptedStrings;
  private static final String[] decryptedStrings;

  // Builds the encrypted string table and the key.
  static {
    long seed = 33881236097837L;
    String[] decoded = new String[16];
    int count = 0;
    String data = "";
    int dataLength = ""
        .length();
    char chunkLength = '\u0005';
    int offset = -1;
    nextChunk: while (true) {
      int salt = 97;
      offset++;
      String chunk = data.substring(offset, offset + chunkLength);
      int stage = -1;
      while (true) {
        int mode = stage;
        int modeCopy = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int position = 0;
        int limit = charCount;
        char[] buffer = chars;
        int mask = salt;
        int decoding;
        if (charCount <= 1) {
          decoding = 0;
        } else {
          decoding = 1;
        }
        while (true) {
          if (decoding != 0) {
            int limitCopy = limit;
            char[] bufferCopy = buffer;
            int maskCopy = mask;
            limit = limitCopy;
            if (limitCopy <= position) {
              String value = new String(buffer).intern();
              int limitAtEnd = limit;
              switch (mode) {
                case 0:
                  decoded[count++] = value;
                  if ((offset += chunkLength) < dataLength) {
                    chunkLength = data.charAt(offset);
                    break;
                  }
                  encryptedStrings = decoded;
                  decryptedStrings = new String[16];
                  s = Key.create(decrypt(-1760925450 - -7612, 1760925450 - 22538, (int) seed));
                  break nextChunk;
                default:
                  decoded[count++] = value;
                  if ((offset += chunkLength) < dataLength) {
                    chunkLength = data.charAt(offset);
                    continue nextChunk;
                  }
                  data = "";
                  dataLength = ""
                      .length();
                  chunkLength = '\u001c';
                  offset = -1;
                  break;
              }
              salt = 11;
              offset++;
              chunk = data.substring(offset, offset + chunkLength);
              stage = 0;
              break;
            }
            decoding = 0;
            continue;
          }
          int xorSalt = mask;
          char[] target = buffer;
          int cursor = position;
          while (true) {
            char[] dest = target;
            int destIndex = cursor;
            int destSalt = xorSalt;
            char original = target[cursor];
            int rotation;
            switch (position % 7) {
              case 0:
                rotation = 114;
                break;
              case 1:
                rotation = 76;
                break;
              case 2:
                rotation = 17;
                break;
              case 3:
                rotation = 34;
                break;
              case 4:
                rotation = 13;
                break;
              case 5:
                rotation = 74;
                break;
              default:
                rotation = 111;
                break;
            }
            dest[destIndex] = (char) (original ^ (destSalt ^ rotation));
            position++;
            if (mask != 0) {
              decoding = 1;
              break;
            }
            xorSalt = mask;
            target = buffer;
            cursor = mask;
          }
        }
      }
    }
  }

  public xw() {
    super();
    long seed = 51384280916946L;
    long nameKey = seed ^ 0x570df15113edL;
    long providerKey = seed ^ 0xf1bfc9f65f4L;
    long stateKey = seed ^ 0x28f124f097dbL;
    long readKey = seed ^ 0x5cda5156a43fL;
    long handlerKey = seed ^ 0x2f1a1ac4a45L;
    long packedKey = seed ^ 0x8e13d9813feL;
    int keyHigh = (int) (packedKey >>> 32);
    int keyMid = (int) (packedKey << 32 >>> 48);
    int keyLow = (int) (packedKey << 48 >>> 48);
    com.intellij.ide.x.i[] guard = x6.Y_19();
    try {
      com.intellij.ide.x.i[] guardCopy = guard;
      y = new ConcurrentHashMap<>();
      Yi sharedInstance = new Yi();
      com.jetbrains.codeWithMe.model.ArgPacker.c(-6740727484936659521L, seed).set(null, sharedInstance);
      Object[] nameArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(nameKey,
          ApplicationNamesInfo.getInstance().getLowercaseProductName());
      Method lookup = com.jetbrains.codeWithMe.model.ArgPacker.d(-6768953814595550007L, seed);
      com.intellij.ide.x.f info;
      try {
        info = (com.intellij.ide.x.f) lookup.invoke(null, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      resolve: {
        try {
          if (guardCopy != null) {
            return;
          }
          if (info != null) {
            break resolve;
          }
        } catch (IllegalStateException e) {
          throw passThrough(e);
        }
        info = (com.intellij.ide.x.f) com.jetbrains.codeWithMe.model.ArgPacker.c(-6769993009835801121L, seed).get(null);
      }
      r = new xV(providerKey, info);
      V = new com.intellij.ide.x.E(info, stateKey);
      com.intellij.ide.x.f source = info;
      Object[] readArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(readKey);
      Method reader = com.jetbrains.codeWithMe.model.ArgPacker.d(-6749164175040669120L, seed);
      String value;
      try {
        value = (String) reader.invoke(source, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      E = new com.intellij.ide.errorreport.U(new com.intellij.ide.x.V.Y(value, handlerKey), keyHigh, keyMid, (short) keyLow);
      com.jetbrains.codeWithMe.model.ArgPacker.c(-6752104485983761452L, seed).setBoolean(this, true);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  public static synchronized xw Y_5(long seed) {
    try {
      long checkKey = seed ^ 0x4e63c4ae02ecL;
      long existingKey = seed ^ 0x1cbfcbc151b3L;
      int existingHigh = (int) (existingKey >>> 32);
      int existingMid = (int) (existingKey << 32 >>> 48);
      int existingLow = (int) (existingKey << 48 >>> 48);
      long registerKey = seed ^ 0x6c3b75110e3cL;
      int registerHigh = (int) (registerKey >>> 32);
      int registerMid = (int) (registerKey << 32 >>> 48);
      int registerLow = (int) (registerKey << 48 >>> 48);
      com.intellij.ide.x.i[] guard = x6.Y_19();
      com.intellij.ide.x.i service;
      obtain: {
        try {
          Object[] checkArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(checkKey);
          Method check = com.jetbrains.codeWithMe.model.ArgPacker.d(1000849213428779096L, seed);
          boolean available;
          try {
            available = (Boolean) check.invoke(null, checkArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (available) {
            Object[] existingArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(existingHigh, existingMid, (short) existingLow);
            Method existing = com.jetbrains.codeWithMe.model.ArgPacker.d(957046751109643524L, seed);
            try {
              service = (com.intellij.ide.x.i) existing.invoke(null, existingArgs);
              break obtain;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        } catch (IllegalStateException e) {
          throw passThrough(e);
        }
        Object[] registerArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(registerHigh, registerMid, new xw(), (short) registerLow);
        Method register = com.jetbrains.codeWithMe.model.ArgPacker.d(1000745336862909537L, seed);
        try {
          service = (com.intellij.ide.x.i) register.invoke(null, registerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      com.intellij.ide.x.i current = service;
      com.intellij.ide.x.i result;
      verify: {
        IllegalStateException pending;
        try {
          result = current;
          if (guard != null) {
            break verify;
          }
          if (!(result instanceof xw)) {
            return null;
          }
        } catch (IllegalStateException caught) {
          try {
            throw passThrough(caught);
          } catch (IllegalStateException rethrown) {
            pending = rethrown;
            throw passThrough(pending);
          }
        }
        try {
          result = current;
          break verify;
        } catch (IllegalStateException caught) {
          pending = caught;
        }
        throw passThrough(pending);
      }
      return (xw) result;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  public x6 Y(String name, int keyHigh, int keyMid, Function function, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      Object entries = com.jetbrains.codeWithMe.model.ArgPacker.c(-8542723055476960768L, key).get(this);
      Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(name, function);
      Method compute = com.jetbrains.codeWithMe.model.ArgPacker.d(-8542983597374110228L, key);
      Object entry;
      try {
        entry = compute.invoke(entries, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (x6) entry;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  public x6 Y(String name, int keyHigh, int keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      Object entries = com.jetbrains.codeWithMe.model.ArgPacker.c(4087659756419752904L, key).get(this);
      Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(name);
      Method lookup = com.jetbrains.codeWithMe.model.ArgPacker.d(4087501885990442706L, key);
      Object entry;
      try {
        entry = lookup.invoke(entries, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (x6) entry;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  public x6 x(String name, int keyHigh, int keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long cleanupKey = key ^ 0x68281cdbaaf1L;
      com.intellij.ide.x.i[] guard = x6.Y_19();
      Object entries = com.jetbrains.codeWithMe.model.ArgPacker.c(-663667972664595016L, key).get(this);
      Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(name);
      Method remover = com.jetbrains.codeWithMe.model.ArgPacker.d(-663830412982351553L, key);
      Object removed;
      try {
        removed = remover.invoke(entries, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      x6 entry = (x6) removed;
      com.intellij.ide.x.i[] guardCopy = guard;
      x6 result;
      IllegalStateException pending;
      try {
        result = entry;
        if (guardCopy != null) {
          return result;
        }
        if (result == null) {
          result = entry;
          return result;
        }
      } catch (IllegalStateException caught) {
        try {
          throw passThrough(caught);
        } catch (IllegalStateException rethrown) {
          pending = rethrown;
          throw passThrough(pending);
        }
      }
      try {
        Object[] cleanupArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(cleanupKey);
        Method cleanup = com.jetbrains.codeWithMe.model.ArgPacker.d(-651256364675549246L, key);
        try {
          cleanup.invoke(entry, cleanupArgs);
          result = entry;
          return result;
        } catch (InvocationTargetException failure) {
          throw failure.getTargetException();
        }
      } catch (IllegalStateException caught) {
        pending = caught;
      }
      throw passThrough(pending);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  @NotNull
  public Iterable Y_3(int keyHigh, int keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      try {
        Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.d();
        Method listing = com.jetbrains.codeWithMe.model.ArgPacker.d(-2721934916810129667L, key);
        List list;
        try {
          list = (List) listing.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (keyLow <= 0 && list == null) {
          Object[] reportArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(0);
          Method report = com.jetbrains.codeWithMe.model.ArgPacker.d(-2718332173257814395L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return list;
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public boolean V(long seed) {
    try {
      com.intellij.ide.x.i[] guard = x6.Y_19();
      try {
        Object owner = com.jetbrains.codeWithMe.model.ArgPacker.c(7661222092672561440L, seed).get(this);
        Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.d();
        Method query = com.jetbrains.codeWithMe.model.ArgPacker.d(7669102459471941859L, seed);
        boolean result;
        try {
          result = (Boolean) query.invoke(owner, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (guard == null) {
          result = !result;
        }
        return result;
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public void Y(@Nullable int keyHigh, @Nullable int keyMid, @Nullable String name, @Nullable String value, short keyLow,
      com.intellij.ide.x.K context) {}

  @Override
  public void Y(@NotNull com.intellij.ide.x.d item, long seed) {
    try {
      try {
        if (seed >= 0L && item == null) {
          Object[] reportArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(1);
          Method report = com.jetbrains.codeWithMe.model.ArgPacker.d(8338904938323142522L, seed);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return;
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public com.intellij.ide.x.L Y_13(long seed) {
    try {
      Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(com.jetbrains.codeWithMe.model.ArgPacker.c(7177205693567435992L, seed)
          .get(this));
      Method factory = com.jetbrains.codeWithMe.model.ArgPacker.d(7177325181837047645L, seed);
      try {
        return (com.intellij.ide.x.L) factory.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private com.intellij.ide.x.L Y(com.intellij.ide.errorreport.U source) {
    return new YJ(this, source);
  }

  @Override
  @NotNull
  public com.intellij.ide.x.E Y_14(int keyHigh, int keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long stateKey = key ^ 0L;
      int stateHigh = (int) (stateKey >>> 32);
      int stateMid = (int) (stateKey << 32 >>> 48);
      int stateLow = (int) (stateKey << 48 >>> 48);
      com.intellij.ide.x.i[] guard = x6.Y_19();
      Object entries = com.jetbrains.codeWithMe.model.ArgPacker.c(6726819365286856232L, key).get(this);
      Object[] valuesArgs = com.jetbrains.codeWithMe.model.ArgPacker.d();
      Method values = com.jetbrains.codeWithMe.model.ArgPacker.d(6726953379207683327L, key);
      Object collection;
      try {
        collection = values.invoke(entries, valuesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] iteratorArgs = com.jetbrains.codeWithMe.model.ArgPacker.d();
      Method iteratorMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(6762638450772505054L, key);
      Iterator iterator;
      com.intellij.ide.x.i[] guardCopy;
      try {
        iterator = (Iterator) iteratorMethod.invoke(collection, iteratorArgs);
        guardCopy = guard;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object candidate;
      found: {
        fallback: {
          IllegalStateException pending;
          try {
            candidate = iterator;
            Object[] hasNextArgs = guardCopy;
            if (keyMid >= 0) {
              if (hasNextArgs != null) {
                break found;
              }
              hasNextArgs = com.jetbrains.codeWithMe.model.ArgPacker.d();
            }
            Method hasNext = com.jetbrains.codeWithMe.model.ArgPacker.d(6760993909805500910L, key);
            Object receiver = candidate;
            Object[] callArgs = hasNextArgs;
            boolean more;
            try {
              more = (Boolean) hasNext.invoke(receiver, callArgs);
            } catch (InvocationTargetException failure) {
              throw failure.getTargetException();
            }
            if (!more) {
              break fallback;
            }
          } catch (IllegalStateException caught) {
            try {
              throw passThrough(caught);
            } catch (IllegalStateException rethrown) {
              pending = rethrown;
              throw passThrough(pending);
            }
          }
          try {
            Object[] nextArgs = com.jetbrains.codeWithMe.model.ArgPacker.d();
            Method next = com.jetbrains.codeWithMe.model.ArgPacker.d(6759909261891184634L, key);
            try {
              candidate = (Object) next.invoke(iterator, nextArgs);
              break found;
            } catch (InvocationTargetException failure) {
              throw failure.getTargetException();
            }
          } catch (IllegalStateException caught) {
            pending = caught;
          }
          throw passThrough(pending);
        }
        try {
          com.intellij.ide.x.E state = (com.intellij.ide.x.E) com.jetbrains.codeWithMe.model.ArgPacker.c(6726974132621595868L,
              key).get(this);
          if (keyHigh >= 0 && state == null) {
            Object[] reportArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(3);
            Method report = com.jetbrains.codeWithMe.model.ArgPacker.d(6726898584069294489L, key);
            try {
              report.invoke(null, reportArgs);
            } catch (InvocationTargetException failure) {
              throw failure.getTargetException();
            }
          }
          return state;
        } catch (IllegalStateException e) {
          throw passThrough(e);
        }
      }
      x6 entry = (x6) candidate;
      try {
        Object[] stateArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(stateHigh, stateMid, (short) stateLow);
        Method stateOf = com.jetbrains.codeWithMe.model.ArgPacker.d(6703117094299506176L, key);
        com.intellij.ide.x.E state;
        try {
          state = (com.intellij.ide.x.E) stateOf.invoke(entry, stateArgs);
        } catch (InvocationTargetException failure) {
          throw failure.getTargetException();
        }
        if (keyMid > 0 && state == null) {
          Object[] reportArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(2);
          Method report = com.jetbrains.codeWithMe.model.ArgPacker.d(6726898584069294489L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException failure) {
            throw failure.getTargetException();
          }
        }
        return state;
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public String x(long seed) {
    try {
      long stateKey = seed ^ 0x5b4207778309L;
      long partKey = seed ^ 0x1c6580232cd3L;
      long nameKey = seed ^ 0x797670250274L;
      Object[] stateArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(stateKey);
      Method stateGetter = com.jetbrains.codeWithMe.model.ArgPacker.d(307937423984814203L, seed);
      Object state;
      try {
        state = stateGetter.invoke(this, stateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] partArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(partKey);
      Method partGetter = com.jetbrains.codeWithMe.model.ArgPacker.d(354736149887078283L, seed);
      Object part;
      try {
        part = partGetter.invoke(state, partArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] nameArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(nameKey);
      Method nameGetter = com.jetbrains.codeWithMe.model.ArgPacker.d(296396847882910731L, seed);
      String name;
      try {
        name = (String) nameGetter.invoke(part, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return name + decrypt(-189002940 - -15555, 189002940 - 7650, (int) seed);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  @NotNull
  public com.intellij.ide.x.U Y_15(long seed) {
    try {
      long providerKey = seed ^ 0L;
      com.intellij.ide.x.i[] guard = x6.Y_19();
      Object entries = com.jetbrains.codeWithMe.model.ArgPacker.c(-8697536222355022786L, seed).get(this);
      Object[] valuesArgs = com.jetbrains.codeWithMe.model.ArgPacker.d();
      Method values = com.jetbrains.codeWithMe.model.ArgPacker.d(-8697398639460202775L, seed);
      Object collection;
      try {
        collection = values.invoke(entries, valuesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] iteratorArgs = com.jetbrains.codeWithMe.model.ArgPacker.d();
      Method iteratorMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-8660451052988224568L, seed);
      Iterator iterator;
      com.intellij.ide.x.i[] guardCopy;
      try {
        iterator = (Iterator) iteratorMethod.invoke(collection, iteratorArgs);
        guardCopy = guard;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object candidate;
      found: {
        fallback: {
          IllegalStateException pending;
          try {
            candidate = iterator;
            Object[] hasNextArgs = guardCopy;
            if (seed >= 0L) {
              if (hasNextArgs != null) {
                break found;
              }
              hasNextArgs = com.jetbrains.codeWithMe.model.ArgPacker.d();
            }
            Method hasNext = com.jetbrains.codeWithMe.model.ArgPacker.d(-8663322240910978056L, seed);
            Object receiver = candidate;
            Object[] callArgs = hasNextArgs;
            boolean more;
            try {
              more = (Boolean) hasNext.invoke(receiver, callArgs);
            } catch (InvocationTargetException failure) {
              throw failure.getTargetException();
            }
            if (!more) {
              break fallback;
            }
          } catch (IllegalStateException caught) {
            try {
              throw passThrough(caught);
            } catch (IllegalStateException rethrown) {
              pending = rethrown;
              throw passThrough(pending);
            }
          }
          try {
            Object[] nextArgs = com.jetbrains.codeWithMe.model.ArgPacker.d();
            Method next = com.jetbrains.codeWithMe.model.ArgPacker.d(-8663140240297394708L, seed);
            try {
              candidate = (Object) next.invoke(iterator, nextArgs);
              break found;
            } catch (InvocationTargetException failure) {
              throw failure.getTargetException();
            }
          } catch (IllegalStateException caught) {
            pending = caught;
          }
          throw passThrough(pending);
        }
        try {
          com.intellij.ide.x.U provider = (com.intellij.ide.x.U) com.jetbrains.codeWithMe.model.ArgPacker.c(-8697257449074115354L,
              seed).get(this);
          if (seed >= 0L && provider == null) {
            Object[] reportArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(5);
            Method report = com.jetbrains.codeWithMe.model.ArgPacker.d(-8697316270547364977L, seed);
            try {
              report.invoke(null, reportArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          return provider;
        } catch (IllegalStateException e) {
          throw passThrough(e);
        }
      }
      x6 entry = (x6) candidate;
      try {
        Object[] providerArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(providerKey);
        Method providerOf = com.jetbrains.codeWithMe.model.ArgPacker.d(-8654595632813479083L, seed);
        com.intellij.ide.x.U provider;
        try {
          provider = (com.intellij.ide.x.U) providerOf.invoke(entry, providerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (seed > 0L && provider == null) {
          Object[] reportArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(4);
          Method report = com.jetbrains.codeWithMe.model.ArgPacker.d(-8697316270547364977L, seed);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return provider;
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  @NotNull
  public Deferred Y_16(int keyHigh, int keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long asyncKey = key ^ 0x4123fc243c29L;
      try {
        Object[] asyncArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(GlobalScope.INSTANCE, asyncKey, (Supplier<List>) () -> {
          try {
            long innerSeed = 56467442506634L;
            long loadKey = innerSeed ^ 0x234612cb5de7L;
            int loadHigh = (int) (loadKey >>> 32);
            int loadMid = (int) (loadKey << 32 >>> 48);
            int loadLow = (int) (loadKey << 48 >>> 48);
            long awaitKey = innerSeed ^ 0x65a5de7e984L;
            com.intellij.ide.x.i[] innerGuard = x6.Y_19();
            SmartList results = new SmartList();
            com.intellij.ide.x.i[] innerGuardCopy = innerGuard;
            Object entries = com.jetbrains.codeWithMe.model.ArgPacker.c(1897783378623463716L, innerSeed).get(this);
            Object[] valuesArgs = com.jetbrains.codeWithMe.model.ArgPacker.d();
            Method values = com.jetbrains.codeWithMe.model.ArgPacker.d(1897916541728709619L, innerSeed);
            Object collection;
            try {
              collection = values.invoke(entries, valuesArgs);
            } catch (InvocationTargetException failure) {
              throw failure.getTargetException();
            }
            Object[] iteratorArgs = com.jetbrains.codeWithMe.model.ArgPacker.d();
            Method iteratorMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(1933599672579602130L, innerSeed);
            Iterator iterator;
            try {
              iterator = (Iterator) iteratorMethod.invoke(collection, iteratorArgs);
            } catch (InvocationTargetException failure) {
              throw failure.getTargetException();
            }
            SmartList collected;
            while (true) {
              Object[] hasNextArgs = com.jetbrains.codeWithMe.model.ArgPacker.d();
              Method hasNext = com.jetbrains.codeWithMe.model.ArgPacker.d(1936496561581395682L, innerSeed);
              boolean more;
              try {
                more = (Boolean) hasNext.invoke(iterator, hasNextArgs);
              } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
              }
              if (!more) {
                break;
              }
              Object[] nextArgs = com.jetbrains.codeWithMe.model.ArgPacker.d();
              Method next = com.jetbrains.codeWithMe.model.ArgPacker.d(1935480039558602998L, innerSeed);
              Object element;
              try {
                element = next.invoke(iterator, nextArgs);
              } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
              }
              x6 entry = (x6) element;
              Object[] loadArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(loadHigh, loadMid, (short) loadLow);
              Method load = com.jetbrains.codeWithMe.model.ArgPacker.d(1883336720650784380L, innerSeed);
              Deferred pendingResult;
              try {
                pendingResult = (Deferred) load.invoke(entry, loadArgs);
              } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
              }
              try {
                Object[] awaitArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(awaitKey, pendingResult);
                Method await = com.jetbrains.codeWithMe.model.ArgPacker.d(1895683852177078429L, innerSeed);
                try {
                  await.invoke(null, awaitArgs);
                } catch (InvocationTargetException failure) {
                  throw failure.getTargetException();
                }
                collected = results;
                if (innerGuardCopy != null) {
                  return collected;
                }
                Object[] addArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(pendingResult.getCompleted());
                Method add = com.jetbrains.codeWithMe.model.ArgPacker.d(1884061490330461543L, innerSeed);
                SmartList receiver = collected;
                try {
                  add.invoke(receiver, addArgs);
                } catch (InvocationTargetException failure) {
                  throw failure.getTargetException();
                }
                if (innerGuardCopy == null) {
                  continue;
                }
              } catch (IllegalStateException caught) {
                throw passThrough(caught);
              }
              break;
            }
            collected = results;
            return collected;
          } catch (Throwable undeclared) {
            throw rethrow(undeclared);
          }
        });
        Method async = com.jetbrains.codeWithMe.model.ArgPacker.d(5166712836727086775L, key);
        Deferred deferred;
        try {
          deferred = (Deferred) async.invoke(null, asyncArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (keyHigh > 0 && deferred == null) {
          Object[] reportArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(6);
          Method report = com.jetbrains.codeWithMe.model.ArgPacker.d(5166100076838671218L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return deferred;
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  public static void Y(Future future, @NotNull com.intellij.ide.errorreport.N callback, long seed) {
    try {
      try {
        if (seed <= 0L) {
          return;
        }
        if (callback == null) {
          Object[] reportArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(7);
          Method report = com.jetbrains.codeWithMe.model.ArgPacker.d(3915286357641405078L, seed);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
      SwingUtilities.invokeLater(new Yo(future, callback));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @NotNull
  static Iterator Y(@NotNull int keyHigh, int keyMid, short keyLow, @NotNull Collection descriptors) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      com.intellij.ide.x.i[] guard = x6.Y_19();
      Object loaded;
      load: {
        check: {
          IllegalStateException pending;
          try {
            loaded = descriptors;
            if (guard != null) {
              break load;
            }
            if (loaded != null) {
              break check;
            }
          } catch (IllegalStateException caught) {
            try {
              throw passThrough(caught);
            } catch (IllegalStateException rethrown) {
              pending = rethrown;
              throw passThrough(pending);
            }
          }
          try {
            Object[] reportArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(8);
            Method report = com.jetbrains.codeWithMe.model.ArgPacker.d(706966204739165452L, key);
            try {
              report.invoke(null, reportArgs);
              break check;
            } catch (InvocationTargetException failure) {
              throw failure.getTargetException();
            }
          } catch (IllegalStateException caught) {
            pending = caught;
          }
          throw passThrough(pending);
        }
        CompletableFuture enabledPluginRawList = PluginManagerCore.INSTANCE.getEnabledPluginRawList();
        Object[] joinArgs = com.jetbrains.codeWithMe.model.ArgPacker.d();
        Method join = com.jetbrains.codeWithMe.model.ArgPacker.d(703683704526143986L, key);
        try {
          loaded = (Object) join.invoke(enabledPluginRawList, joinArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      List plugins = (List) loaded;
      Object[] streamArgs = com.jetbrains.codeWithMe.model.ArgPacker.d();
      Method stream = com.jetbrains.codeWithMe.model.ArgPacker.d(704139238434302634L, key);
      Object descriptorStream;
      try {
        descriptorStream = stream.invoke(descriptors, streamArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] mapArgs = com.jetbrains.codeWithMe.model.ArgPacker.a((Function<com.intellij.ide.x.V.o, PluginId>) item -> {
        try {
          long innerSeed = 20690098491021L;
          long idKey = innerSeed ^ 0x3fe2e64e2053L;
          Object[] idArgs = com.jetbrains.codeWithMe.model.ArgPacker.a((int) (idKey >>> 32), (int) (idKey << 32 >>> 48),
              (short) (int) (idKey << 48 >>> 48));
          Method pluginIdOf = com.jetbrains.codeWithMe.model.ArgPacker.d(-8120395727027401229L, innerSeed);
          try {
            return (PluginId) pluginIdOf.invoke(item, idArgs);
          } catch (InvocationTargetException failure) {
            throw failure.getTargetException();
          }
        } catch (Throwable undeclared) {
          throw rethrow(undeclared);
        }
      });
      Method map = com.jetbrains.codeWithMe.model.ArgPacker.d(708453994185047657L, key);
      Object mapped;
      try {
        mapped = map.invoke(descriptorStream, mapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] collectorArgs = com.jetbrains.codeWithMe.model.ArgPacker.d();
      Method toSet = com.jetbrains.codeWithMe.model.ArgPacker.d(706643904872992375L, key);
      Object collector;
      try {
        collector = toSet.invoke(null, collectorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] collectArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(collector);
      Method collect = com.jetbrains.codeWithMe.model.ArgPacker.d(710267173287790099L, key);
      Object collectedIds;
      try {
        collectedIds = collect.invoke(mapped, collectArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Set knownIds = (Set) collectedIds;
      ArrayList result = new ArrayList<>(descriptors);
      Object[] pluginIteratorArgs = com.jetbrains.codeWithMe.model.ArgPacker.d();
      Method iteratorMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(668134170842095379L, key);
      Iterator pluginIterator;
      try {
        pluginIterator = (Iterator) iteratorMethod.invoke(plugins, pluginIteratorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      while (true) {
        Object[] hasNextArgs = com.jetbrains.codeWithMe.model.ArgPacker.d();
        Method hasNext = com.jetbrains.codeWithMe.model.ArgPacker.d(668495066563681659L, key);
        boolean more;
        try {
          more = (Boolean) hasNext.invoke(pluginIterator, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Iterator current = null;
        int exhausted;
        if (more) {
          current = pluginIterator;
          exhausted = 0;
        } else {
          exhausted = 1;
        }
        while (true) {
          if (exhausted != 0) {
            Object[] resultIteratorArgs = com.jetbrains.codeWithMe.model.ArgPacker.d();
            Method resultIterator = com.jetbrains.codeWithMe.model.ArgPacker.d(668134170842095379L, key);
            try {
              current = (Iterator) resultIterator.invoke(result, resultIteratorArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (keyMid < 0) {
              exhausted = 0;
              continue;
            }
          } else if (keyLow >= 0 && guard == null) {
            Object[] nextArgs = com.jetbrains.codeWithMe.model.ArgPacker.d();
            Method next = com.jetbrains.codeWithMe.model.ArgPacker.d(667972225131737967L, key);
            Iterator source = current;
            Object element;
            try {
              element = next.invoke(source, nextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            IdeaPluginDescriptor descriptor = (IdeaPluginDescriptor) element;
            Object[] containsArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(descriptor.getPluginId());
            Method contains = com.jetbrains.codeWithMe.model.ArgPacker.d(707087270528925475L, key);
            boolean known;
            try {
              known = (Boolean) contains.invoke(knownIds, containsArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!known) {
              String productCode = descriptor.getProductCode();
              try {
                if (productCode != null) {
                  Object[] wrapArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(descriptor);
                  Method wrap = com.jetbrains.codeWithMe.model.ArgPacker.d(709802461846692900L, key);
                  Object wrapped;
                  try {
                    wrapped = wrap.invoke(null, wrapArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Object[] addArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(wrapped);
                  Method add = com.jetbrains.codeWithMe.model.ArgPacker.d(701627047303313150L, key);
                  try {
                    add.invoke(result, addArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                }
              } catch (IllegalStateException e) {
                throw passThrough(e);
              }
            }
            if (guard != null) {
              exhausted = 1;
              continue;
            }
            break;
          }
          try {
            if (keyHigh >= 0 && current == null) {
              Object[] reportArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(9);
              Method report = com.jetbrains.codeWithMe.model.ArgPacker.d(706966204739165452L, key);
              try {
                report.invoke(null, reportArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            return current;
          } catch (IllegalStateException e) {
            throw passThrough(e);
          }
        }
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Throws the error for a null value where a non-null one was required.
  private static void x(int index) {
    long seed = 140042281078156L;
    com.intellij.ide.x.i[] guard = x6.Y_19();
    String format;
    pickFormat: {
      try {
        switch (index) {
          case 1:
          case 7:
          case 8:
            break;
          default:
            format = decrypt(577363350 + (char) -23942, 577494420 - (char) -6471, (int) seed);
            break pickFormat;
        }
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
      format = decrypt(577363350 + (char) -23941, -577363350 + -(char) -13620, (int) seed);
    }
    int size;
    pickSize: {
      IllegalStateException fatal;
      try {
        size = index;
        if (guard != null) {
          break pickSize;
        }
        switch (size) {
          case 1:
          case 7:
          case 8:
            size = 3;
            break pickSize;
          default:
            break;
        }
      } catch (IllegalStateException caught) {
        try {
          throw passThrough(caught);
        } catch (IllegalStateException rethrown) {
          fatal = rethrown;
          throw passThrough(fatal);
        }
      }
      try {
        size = 2;
        break pickSize;
      } catch (IllegalStateException caught) {
        fatal = caught;
      }
      throw passThrough(fatal);
    }
    Object[] formatArgs;
    firstDone: {
      IllegalStateException fatal;
      firstEight: {
        IllegalStateException outer;
        firstFailed: {
          firstOneOrSeven: {
            IllegalStateException middle;
            firstSwitchFailed: {
              try {
                formatArgs = new Object[size];
                if (guard != null) {
                  break firstDone;
                }
                switch (index) {
                  case 1:
                  case 7:
                    break firstOneOrSeven;
                  case 8:
                    break firstEight;
                  default:
                    break;
                }
              } catch (IllegalStateException caught) {
                try {
                  throw passThrough(caught);
                } catch (IllegalStateException rethrown) {
                  middle = rethrown;
                  break firstSwitchFailed;
                }
              }
              try {
                try {
                  formatArgs[0] = decrypt(577363350 + (char) -23936, 577363350 + (char) -12862, (int) seed);
                  if (guard != null) {
                    break firstOneOrSeven;
                  }
                  break firstDone;
                } catch (IllegalStateException caught) {
                  middle = caught;
                }
              } catch (IllegalStateException caught) {
                outer = caught;
                break firstFailed;
              }
            }
            try {
              throw passThrough(middle);
            } catch (IllegalStateException caught) {
              outer = caught;
              break firstFailed;
            }
          }
          try {
            try {
              formatArgs[0] = decrypt(577363350 + (char) -23935, 577363350 + (char) -671, (int) seed);
              if (guard != null) {
                break firstEight;
              }
              break firstDone;
            } catch (IllegalStateException caught) {
              outer = caught;
            }
          } catch (IllegalStateException caught) {
            fatal = caught;
            throw passThrough(fatal);
          }
        }
        try {
          throw passThrough(outer);
        } catch (IllegalStateException caught) {
          fatal = caught;
          throw passThrough(fatal);
        }
      }
      try {
        formatArgs[0] = decrypt(577363350 + (char) -23938, 577494420 - (char) -1264, (int) seed);
        break firstDone;
      } catch (IllegalStateException caught) {
        fatal = caught;
      }
      throw passThrough(fatal);
    }
    secondDone: {
      IllegalStateException fatal;
      secondNine: {
        IllegalStateException outer;
        sixFailed: {
          secondSix: {
            IllegalStateException middle;
            fourOrFiveFailed: {
              secondFourOrFive: {
                IllegalStateException inner;
                twoOrThreeFailed: {
                  secondTwoOrThree: {
                    IllegalStateException innermost;
                    secondSwitchFailed: {
                      try {
                        switch (index) {
                          case 1:
                          case 7:
                          case 8:
                            break;
                          case 2:
                          case 3:
                            break secondTwoOrThree;
                          case 4:
                          case 5:
                            break secondFourOrFive;
                          case 6:
                            break secondSix;
                          case 9:
                            break secondNine;
                          default:
                            formatArgs[1] = decrypt(577363350 + (char) -23937,
                                -577363350 + -(char) -22231, (int) seed);
                            if (guard != null) {
                              break;
                            }
                            break secondDone;
                        }
                      } catch (IllegalStateException caught) {
                        try {
                          throw passThrough(caught);
                        } catch (IllegalStateException rethrown) {
                          innermost = rethrown;
                          break secondSwitchFailed;
                        }
                      }
                      try {
                        try {
                          formatArgs[1] = decrypt(577363350 + (char) -23932, -577494420 - -(char) -5862,
                              (int) seed);
                          if (guard != null) {
                            break secondTwoOrThree;
                          }
                          break secondDone;
                        } catch (IllegalStateException caught) {
                          innermost = caught;
                        }
                      } catch (IllegalStateException caught) {
                        inner = caught;
                        break twoOrThreeFailed;
                      }
                    }
                    try {
                      throw passThrough(innermost);
                    } catch (IllegalStateException caught) {
                      inner = caught;
                      break twoOrThreeFailed;
                    }
                  }
                  try {
                    try {
                      formatArgs[1] = decrypt(577363350 + (char) -23931, -577363350 + -(char) -15057, (int) seed);
                      if (guard != null) {
                        break secondFourOrFive;
                      }
                      break secondDone;
                    } catch (IllegalStateException caught) {
                      inner = caught;
                    }
                  } catch (IllegalStateException caught) {
                    middle = caught;
                    break fourOrFiveFailed;
                  }
                }
                try {
                  throw passThrough(inner);
                } catch (IllegalStateException caught) {
                  middle = caught;
                  break fourOrFiveFailed;
                }
              }
              try {
                try {
                  formatArgs[1] = decrypt(577363350 + (char) -23934, 577363350 + (char) -10682, (int) seed);
                  if (guard != null) {
                    break secondSix;
                  }
                  break secondDone;
                } catch (IllegalStateException caught) {
                  middle = caught;
                }
              } catch (IllegalStateException caught) {
                outer = caught;
                break sixFailed;
              }
            }
            try {
              throw passThrough(middle);
            } catch (IllegalStateException caught) {
              outer = caught;
              break sixFailed;
            }
          }
          try {
            try {
              formatArgs[1] = decrypt(577363350 + (char) -23933, -577494420 - -(char) -2131, (int) seed);
              if (guard != null) {
                break secondNine;
              }
              break secondDone;
            } catch (IllegalStateException caught) {
              outer = caught;
            }
          } catch (IllegalStateException caught) {
            fatal = caught;
            throw passThrough(fatal);
          }
        }
        try {
          throw passThrough(outer);
        } catch (IllegalStateException caught) {
          fatal = caught;
          throw passThrough(fatal);
        }
      }
      try {
        formatArgs[1] = decrypt(577363350 + (char) -23928, 577363350 + (char) -5630, (int) seed);
        break secondDone;
      } catch (IllegalStateException caught) {
        fatal = caught;
      }
      throw passThrough(fatal);
    }
    thirdDone: {
      IllegalStateException fatal;
      thirdEight: {
        IllegalStateException outer;
        thirdFailed: {
          thirdSeven: {
            IllegalStateException middle;
            thirdSwitchFailed: {
              try {
                switch (index) {
                  case 1:
                    break;
                  case 7:
                    break thirdSeven;
                  case 8:
                    break thirdEight;
                  default:
                    if (guard != null) {
                      break;
                    }
                    break thirdDone;
                }
              } catch (IllegalStateException caught) {
                try {
                  throw passThrough(caught);
                } catch (IllegalStateException rethrown) {
                  middle = rethrown;
                  break thirdSwitchFailed;
                }
              }
              try {
                try {
                  formatArgs[2] = decrypt(577363350 + (char) -23927, -577494420 - -(char) -2383, (int) seed);
                  if (guard != null) {
                    break thirdSeven;
                  }
                  break thirdDone;
                } catch (IllegalStateException caught) {
                  middle = caught;
                }
              } catch (IllegalStateException caught) {
                outer = caught;
                break thirdFailed;
              }
            }
            try {
              throw passThrough(middle);
            } catch (IllegalStateException caught) {
              outer = caught;
              break thirdFailed;
            }
          }
          try {
            try {
              formatArgs[2] = decrypt(577363350 + (char) -23930, 577363350 + (char) -8225, (int) seed);
              if (guard != null) {
                break thirdEight;
              }
              break thirdDone;
            } catch (IllegalStateException caught) {
              outer = caught;
            }
          } catch (IllegalStateException caught) {
            fatal = caught;
            throw passThrough(fatal);
          }
        }
        try {
          throw passThrough(outer);
        } catch (IllegalStateException caught) {
          fatal = caught;
          throw passThrough(fatal);
        }
      }
      try {
        formatArgs[2] = decrypt(577363350 + (char) -23929, -577363350 + -(char) -2331, (int) seed);
        break thirdDone;
      } catch (IllegalStateException caught) {
        fatal = caught;
      }
      throw passThrough(fatal);
    }
    RuntimeException error;
    build: {
      String message;
      try {
        message = String.format(format, formatArgs);
        switch (index) {
          case 1:
          case 7:
          case 8:
            break;
          default:
            error = new IllegalStateException(message);
            break build;
        }
      } catch (IllegalStateException caught) {
        throw passThrough(caught);
      }
      error = new IllegalArgumentException(message);
    }
    throw error;
  }

  private static IllegalStateException passThrough(IllegalStateException e) {
    return e;
  }

  // Decrypts an entry of the string table once and caches it.
  private static String decrypt(int id, int mix, int seed) {
    int index = (id ^ seed ^ 0x4d9e) & 0xffff;
    if (xw.decryptedStrings[index] == null) {
      char[] chars = encryptedStrings[index].toCharArray();
      int base;
      switch (chars[0] & 0xff) {
        case 0: base = 23; break;
        case 1: base = 252; break;
        case 2: base = 245; break;
        case 3: base = 248; break;
        case 4: base = 79; break;
        case 5: base = 46; break;
        case 6: base = 230; break;
        case 7: base = 150; break;
        case 8: base = 118; break;
        case 9: base = 136; break;
        case 10: base = 14; break;
        case 11: base = 111; break;
        case 12: base = 97; break;
        case 13: base = 107; break;
        case 14: base = 99; break;
        case 15: base = 121; break;
        case 16: base = 219; break;
        case 17: base = 22; break;
        case 18: base = 163; break;
        case 19: base = 45; break;
        case 20: base = 239; break;
        case 21: base = 43; break;
        case 22: base = 234; break;
        case 23: base = 240; break;
        case 24: base = 185; break;
        case 25: base = 178; break;
        case 26: base = 235; break;
        case 27: base = 29; break;
        case 28: base = 183; break;
        case 29: base = 94; break;
        case 30: base = 218; break;
        case 31: base = 134; break;
        case 32: base = 126; break;
        case 33: base = 76; break;
        case 34: base = 201; break;
        case 35: base = 145; break;
        case 36: base = 159; break;
        case 37: base = 187; break;
        case 38: base = 112; break;
        case 39: base = 167; break;
        case 40: base = 64; break;
        case 41: base = 114; break;
        case 42: base = 155; break;
        case 43: base = 209; break;
        case 44: base = 188; break;
        case 45: base = 48; break;
        case 46: base = 53; break;
        case 47: base = 69; break;
        case 48: base = 72; break;
        case 49: base = 199; break;
        case 50: base = 158; break;
        case 51: base = 41; break;
        case 52: base = 15; break;
        case 53: base = 31; break;
        case 54: base = 6; break;
        case 55: base = 186; break;
        case 56: base = 198; break;
        case 57: base = 42; break;
        case 58: base = 30; break;
        case 59: base = 113; break;
        case 60: base = 108; break;
        case 61: base = 196; break;
        case 62: base = 139; break;
        case 63: base = 190; break;
        case 64: base = 51; break;
        case 65: base = 203; break;
        case 66: base = 37; break;
        case 67: base = 168; break;
        case 68: base = 223; break;
        case 69: base = 128; break;
        case 70: base = 18; break;
        case 71: base = 224; break;
        case 72: base = 142; break;
        case 73: base = 63; break;
        case 74: base = 205; break;
        case 75: base = 13; break;
        case 76: base = 129; break;
        case 77: base = 153; break;
        case 78: base = 56; break;
        case 79: base = 147; break;
        case 80: base = 143; break;
        case 81: base = 195; break;
        case 82: base = 86; break;
        case 83: base = 39; break;
        case 84: base = 89; break;
        case 85: base = 78; break;
        case 86: base = 49; break;
        case 87: base = 141; break;
        case 88: base = 85; break;
        case 89: base = 152; break;
        case 90: base = 5; break;
        case 91: base = 103; break;
        case 92: base = 236; break;
        case 93: base = 83; break;
        case 94: base = 204; break;
        case 95: base = 3; break;
        case 96: base = 117; break;
        case 97: base = 164; break;
        case 98: base = 173; break;
        case 99: base = 157; break;
        case 100: base = 160; break;
        case 101: base = 214; break;
        case 102: base = 4; break;
        case 103: base = 90; break;
        case 104: base = 100; break;
        case 105: base = 200; break;
        case 106: base = 70; break;
        case 107: base = 105; break;
        case 108: base = 8; break;
        case 109: base = 194; break;
        case 110: base = 228; break;
        case 111: base = 131; break;
        case 112: base = 120; break;
        case 113: base = 71; break;
        case 114: base = 122; break;
        case 115: base = 61; break;
        case 116: base = 81; break;
        case 117: base = 221; break;
        case 118: base = 165; break;
        case 119: base = 115; break;
        case 120: base = 238; break;
        case 121: base = 21; break;
        case 122: base = 233; break;
        case 123: base = 174; break;
        case 124: base = 140; break;
        case 125: base = 135; break;
        case 126: base = 132; break;
        case 127: base = 243; break;
        case 128: base = 27; break;
        case 129: base = 52; break;
        case 130: base = 177; break;
        case 131: base = 232; break;
        case 132: base = 244; break;
        case 133: base = 255; break;
        case 134: base = 106; break;
        case 135: base = 180; break;
        case 136: base = 229; break;
        case 137: base = 33; break;
        case 138: base = 133; break;
        case 139: base = 247; break;
        case 140: base = 73; break;
        case 141: base = 156; break;
        case 142: base = 189; break;
        case 143: base = 66; break;
        case 144: base = 124; break;
        case 145: base = 20; break;
        case 146: base = 7; break;
        case 147: base = 130; break;
        case 148: base = 17; break;
        case 149: base = 91; break;
        case 150: base = 246; break;
        case 151: base = 36; break;
        case 152: base = 254; break;
        case 153: base = 104; break;
        case 154: base = 80; break;
        case 155: base = 193; break;
        case 156: base = 210; break;
        case 157: base = 54; break;
        case 158: base = 208; break;
        case 159: base = 77; break;
        case 160: base = 211; break;
        case 161: base = 138; break;
        case 162: base = 144; break;
        case 163: base = 212; break;
        case 164: base = 84; break;
        case 165: base = 169; break;
        case 166: base = 181; break;
        case 167: base = 32; break;
        case 168: base = 171; break;
        case 169: base = 215; break;
        case 170: base = 88; break;
        case 171: base = 191; break;
        case 172: base = 166; break;
        case 173: base = 225; break;
        case 174: base = 62; break;
        case 175: base = 26; break;
        case 176: base = 25; break;
        case 177: base = 93; break;
        case 178: base = 148; break;
        case 179: base = 19; break;
        case 180: base = 127; break;
        case 181: base = 57; break;
        case 182: base = 251; break;
        case 183: base = 96; break;
        case 184: base = 109; break;
        case 185: base = 55; break;
        case 186: base = 65; break;
        case 187: base = 213; break;
        case 188: base = 227; break;
        case 189: base = 34; break;
        case 190: base = 197; break;
        case 191: base = 242; break;
        case 192: base = 0; break;
        case 193: base = 237; break;
        case 194: base = 231; break;
        case 195: base = 241; break;
        case 196: base = 87; break;
        case 197: base = 151; break;
        case 198: base = 35; break;
        case 199: base = 98; break;
        case 200: base = 101; break;
        case 201: base = 9; break;
        case 202: base = 58; break;
        case 203: base = 116; break;
        case 204: base = 16; break;
        case 205: base = 38; break;
        case 206: base = 59; break;
        case 207: base = 125; break;
        case 208: base = 60; break;
        case 209: base = 206; break;
        case 210: base = 192; break;
        case 211: base = 222; break;
        case 212: base = 172; break;
        case 213: base = 68; break;
        case 214: base = 2; break;
        case 215: base = 44; break;
        case 216: base = 1; break;
        case 217: base = 202; break;
        case 218: base = 217; break;
        case 219: base = 137; break;
        case 220: base = 149; break;
        case 221: base = 216; break;
        case 222: base = 10; break;
        case 223: base = 250; break;
        case 224: base = 249; break;
        case 225: base = 24; break;
        case 226: base = 207; break;
        case 227: base = 170; break;
        case 228: base = 123; break;
        case 229: base = 75; break;
        case 230: base = 92; break;
        case 231: base = 50; break;
        case 232: base = 175; break;
        case 233: base = 12; break;
        case 234: base = 154; break;
        case 235: base = 182; break;
        case 236: base = 102; break;
        case 237: base = 179; break;
        case 238: base = 110; break;
        case 239: base = 184; break;
        case 240: base = 119; break;
        case 241: base = 40; break;
        case 242: base = 220; break;
        case 243: base = 11; break;
        case 244: base = 74; break;
        case 245: base = 146; break;
        case 246: base = 161; break;
        case 247: base = 162; break;
        case 248: base = 253; break;
        case 249: base = 47; break;
        case 250: base = 226; break;
        case 251: base = 95; break;
        case 252: base = 176; break;
        case 253: base = 82; break;
        case 254: base = 28; break;
        default: base = 67; break;
      }
      int shift = base;
      int combined;
      int even = ((combined = mix ^ seed) & 0xff) - shift;
      if (even < 0) {
        even += 256;
      }
      int odd = ((combined & 0xffff) >>> 8) - shift;
      if (odd < 0) {
        odd += 256;
      }
      for (int pos = 0; pos < chars.length; pos++) {
        int parity = pos % 2;
        int at = pos;
        char ch = chars[at];
        if (parity == 0) {
          chars[at] = (char) (ch ^ even);
          even = ((even >>> 3 | even << 5) ^ chars[pos]) & 0xff;
        } else {
          chars[at] = (char) (ch ^ odd);
          odd = ((odd >>> 3 | odd << 5) ^ chars[pos]) & 0xff;
        }
      }
      xw.decryptedStrings[index] = new String(chars).intern();
    }
    return xw.decryptedStrings[index];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
