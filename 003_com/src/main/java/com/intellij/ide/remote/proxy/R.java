package com.intellij.ide.remote.proxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class R extends Z {

  @NotNull
  protected final com.intellij.ide.x.i V;
  protected final com.intellij.ide.errorreport.B r;

  // Written through reflection by the merge callback registered in the constructor.
  private boolean y;

  // Encoded string table and the cache of its decoded entries.
  private static final String[] k;
  private static final String[] l;

  static {
    String[] decoded = new String[14];
    int count = 0;
    String packed = "";
    int packedLength = ""
        .length();
    char chunkLength = '>';
    int offset = -1;
    decode:
    while (true) {
      int baseSeed = 114;
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      int stage = -1;
      while (true) {
        int mode = stage;
        char[] chars = chunk.toCharArray();
        int end = chars.length;
        int pos = 0;
        int seed = baseSeed;
        int pending;
        if (end <= 1) {
          pending = 0;
        } else {
          pending = 1;
        }
        while (true) {
          if (pending != 0) {
            if (end <= pos) {
              String text = new String(chars).intern();
              switch (mode) {
                case 0:
                  decoded[count++] = text;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    break;
                  }
                  k = decoded;
                  l = new String[14];
                  break decode;
                default:
                  decoded[count++] = text;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    continue decode;
                  }
                  packed = "";
                  packedLength = ""
                      .length();
                  chunkLength = '\u0007';
                  offset = -1;
                  break;
              }
              baseSeed = 52;
              offset++;
              chunk = packed.substring(offset, offset + chunkLength);
              stage = 0;
              break;
            }
            pending = 0;
            continue;
          }
          int salt = seed;
          int position = pos;
          while (true) {
            char current = chars[position];
            int mask;
            switch (pos % 7) {
              case 0:
                mask = 20;
                break;
              case 1:
                mask = 65;
                break;
              case 2:
                mask = 1;
                break;
              case 3:
                mask = 47;
                break;
              case 4:
                mask = 75;
                break;
              case 5:
                mask = 87;
                break;
              default:
                mask = 14;
                break;
            }
            chars[position] = (char) (current ^ (salt ^ mask));
            pos++;
            if (seed != 0) {
              pending = 1;
              break;
            }
            salt = seed;
            position = seed;
          }
        }
      }
    }
  }

  protected R(
      @NotNull com.intellij.ide.x.i context,
      @NotNull com.intellij.ide.x.f initial,
      @NotNull com.intellij.ide.errorreport.B registry,
      @NotNull com.intellij.ide.errorreport.I parent,
      long key) {
    long superKey = key ^ 0x7d97a6696d1aL;
    long packedKey = key ^ 0x51e8cec07ca4L;
    int keyHigh = (int) (packedKey >>> 32);
    int keyMid = (int) (packedKey << 32 >>> 48);
    int keyLow = (int) (packedKey << 48 >>> 48);
    long bindKey = key ^ 0x701e9d53a323L;
    long combineKey = key ^ 0x151af0d1a7c9L;
    long listenKey = key ^ 0x1894d741390eL;
    long mapKey = key ^ 0x311b986d8203L;
    if (context == null) {
      V(0);
    }
    if (initial == null) {
      V(1);
    }
    if (registry == null) {
      V(2);
    }
    if (parent == null) {
      V(3);
    }
    super(parent, superKey);
    try {
      V = context;
      this.r = registry;
      {
        Object[] args =
            com.jetbrains.codeWithMe.model.ArgPacker.a(
                keyHigh,
                com.jetbrains.codeWithMe.model.ArgPacker.c(893492922467185660L, key).get(null),
                null,
                keyMid,
                (short) keyLow);
        Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(894653871775616455L, key);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      {
        Object[] args =
            com.jetbrains.codeWithMe.model.ArgPacker.a(
                keyHigh,
                com.jetbrains.codeWithMe.model.ArgPacker.c(909010493493471540L, key).get(null),
                null,
                keyMid,
                (short) keyLow);
        Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(894653871775616455L, key);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      {
        Object[] args =
            com.jetbrains.codeWithMe.model.ArgPacker.a(
                bindKey,
                com.jetbrains.codeWithMe.model.ArgPacker.c(892258037663766253L, key).get(null),
                null);
        Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(874236067228778476L, key);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      {
        Object[] args =
            com.jetbrains.codeWithMe.model.ArgPacker.a(
                combineKey,
                com.jetbrains.codeWithMe.model.ArgPacker.c(895823920586086140L, key).get(null),
                com.jetbrains.codeWithMe.model.ArgPacker.c(909010493493471540L, key).get(null),
                com.jetbrains.codeWithMe.model.ArgPacker.c(893492922467185660L, key).get(null),
                (BiFunction<z, z, z>)
                    (fallback, candidate) -> {
                      try {
                        long lambdaKey = 25769476921524L;
                        String flag = Y9.Y();
                        z result;
                        candidateMissing:
                        {
                          IllegalArgumentException error;
                          try {
                            result = candidate;
                            if (flag != null) {
                              return result;
                            }
                            if (result == null) {
                              break candidateMissing;
                            }
                          } catch (IllegalArgumentException caught) {
                            try {
                              throw a(caught);
                            } catch (IllegalArgumentException rethrown) {
                              error = rethrown;
                              throw a(error);
                            }
                          }
                          try {
                            com.jetbrains.codeWithMe.model.ArgPacker.c(-7169178754059472588L, lambdaKey)
                                .setBoolean(this, true);
                            return candidate;
                          } catch (IllegalArgumentException caught) {
                            error = caught;
                          }
                          throw a(error);
                        }
                        com.jetbrains.codeWithMe.model.ArgPacker.c(-7169178754059472588L, lambdaKey)
                            .setBoolean(this, false);
                        result = fallback;
                        return result;
                      } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                      }
                    });
        Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(901987101683507930L, key);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      {
        Object[] args =
            com.jetbrains.codeWithMe.model.ArgPacker.a(
                com.jetbrains.codeWithMe.model.ArgPacker.c(895823920586086140L, key).get(null),
                listenKey,
                (Consumer<z>)
                    value -> {
                      try {
                        long lambdaKey = 63266776516617L;
                        long lambdaPacked = lambdaKey ^ 0x12996a76fabcL;
                        int lambdaHigh = (int) (lambdaPacked >>> 32);
                        int lambdaMid = (int) (lambdaPacked << 32 >>> 48);
                        int lambdaLow = (int) (lambdaPacked << 48 >>> 48);
                        Y9 mode;
                        chosen:
                        {
                          unflagged:
                          {
                            IllegalArgumentException error;
                            try {
                              if (value != null) {
                                return;
                              }
                              if (!com.jetbrains.codeWithMe.model.ArgPacker.c(-8341551558160752247L, lambdaKey)
                                  .getBoolean(this)) {
                                break unflagged;
                              }
                            } catch (IllegalArgumentException caught) {
                              try {
                                throw a(caught);
                              } catch (IllegalArgumentException rethrown) {
                                error = rethrown;
                                throw a(error);
                              }
                            }
                            try {
                              mode =
                                  (Y9)
                                      com.jetbrains.codeWithMe.model.ArgPacker.c(-8467312220876966428L, lambdaKey)
                                          .get(null);
                              break chosen;
                            } catch (IllegalArgumentException caught) {
                              error = caught;
                            }
                            throw a(error);
                          }
                          mode =
                              (Y9)
                                  com.jetbrains.codeWithMe.model.ArgPacker.c(-8465299125327270100L, lambdaKey)
                                      .get(null);
                        }
                        Object absent = null;
                        Object[] innerArgs =
                            com.jetbrains.codeWithMe.model.ArgPacker.a(
                                lambdaHigh, mode, absent, lambdaMid, (short) lambdaLow);
                        Method innerMethod =
                            com.jetbrains.codeWithMe.model.ArgPacker.d(-8470653499872670753L, lambdaKey);
                        try {
                          innerMethod.invoke(this, innerArgs);
                          return;
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                      } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                      }
                    });
        Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(889905091736293600L, key);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      {
        Object[] args =
            com.jetbrains.codeWithMe.model.ArgPacker.a(
                com.jetbrains.codeWithMe.model.ArgPacker.c(900338528938511236L, key).get(null),
                mapKey,
                com.jetbrains.codeWithMe.model.ArgPacker.c(894930764441121002L, key).get(null),
                (Function<com.intellij.ide.x.f, Yp>) this::Y);
        Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(901453823713663176L, key);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      {
        Object[] args =
            com.jetbrains.codeWithMe.model.ArgPacker.a(
                bindKey,
                com.jetbrains.codeWithMe.model.ArgPacker.c(894820759376163824L, key).get(null),
                null);
        Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(874236067228778476L, key);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      {
        Object[] args =
            com.jetbrains.codeWithMe.model.ArgPacker.a(
                com.jetbrains.codeWithMe.model.ArgPacker.c(900338528938511236L, key).get(null),
                listenKey,
                (Consumer<Yp>)
                    handle -> {
                      try {
                        long lambdaKey = 84082271477350L;
                        long checkKey = lambdaKey ^ 0x51086b7a708dL;
                        long readKey = lambdaKey ^ 0xf34fb555270L;
                        long resetKey = lambdaKey ^ 0x469da5b4f354L;
                        String flag = Y9.Y();
                        Object current;
                        resolved:
                        {
                          IllegalArgumentException error;
                          try {
                            current = handle;
                            if (flag != null) {
                              break resolved;
                            }
                            Object[] innerArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(checkKey);
                            Method innerMethod =
                                com.jetbrains.codeWithMe.model.ArgPacker.d(6635958874921267796L, lambdaKey);
                            boolean done;
                            try {
                              done = (Boolean) innerMethod.invoke(current, innerArgs);
                            } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                            }
                            if (done) {
                              return;
                            }
                          } catch (IllegalArgumentException caught) {
                            try {
                              throw a(caught);
                            } catch (IllegalArgumentException rethrown) {
                              error = rethrown;
                              throw a(error);
                            }
                          }
                          try {
                            Object[] innerArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(readKey);
                            Method innerMethod =
                                com.jetbrains.codeWithMe.model.ArgPacker.d(6635591337269851977L, lambdaKey);
                            try {
                              current = innerMethod.invoke(handle, innerArgs);
                              break resolved;
                            } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                            }
                          } catch (IllegalArgumentException caught) {
                            error = caught;
                          }
                          throw a(error);
                        }
                        try {
                          if (current != null) {
                            Object[] innerArgs =
                                com.jetbrains.codeWithMe.model.ArgPacker.a(
                                    resetKey,
                                    com.jetbrains.codeWithMe.model.ArgPacker.c(6637246189511484295L, lambdaKey)
                                        .get(null),
                                    null);
                            Method innerMethod =
                                com.jetbrains.codeWithMe.model.ArgPacker.d(6653751313448710043L, lambdaKey);
                            try {
                              innerMethod.invoke(this, innerArgs);
                            } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                            }
                          }
                          return;
                        } catch (IllegalArgumentException caught) {
                          throw a(caught);
                        }
                      } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                      }
                    });
        Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(889905091736293600L, key);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      {
        Object[] args =
            com.jetbrains.codeWithMe.model.ArgPacker.a(
                com.jetbrains.codeWithMe.model.ArgPacker.c(1001779994897305884L, key).get(null),
                mapKey,
                com.jetbrains.codeWithMe.model.ArgPacker.c(894820759376163824L, key).get(null),
                (Function<com.intellij.Y.s.s, Runnable>)
                    selected -> {
                      long lambdaKey = 138858738838520L;
                      try {
                        return selected != null
                            ? (() -> {
                              try {
                                long runKey = 108896132667137L;
                                Object[] innerArgs =
                                    com.jetbrains.codeWithMe.model.ArgPacker.a(runKey ^ 0xd398561bd76L);
                                Method innerMethod =
                                    com.jetbrains.codeWithMe.model.ArgPacker.d(1384643718810944797L, runKey);
                                try {
                                  innerMethod.invoke(this, innerArgs);
                                  return;
                                } catch (InvocationTargetException e) {
                                  throw e.getTargetException();
                                }
                              } catch (Throwable thrown) {
                                throw sneakyThrow(thrown);
                              }
                            })
                            : null;
                      } catch (IllegalArgumentException caught) {
                        throw a(caught);
                      }
                    });
        Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(901453823713663176L, key);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      {
        Object[] args =
            com.jetbrains.codeWithMe.model.ArgPacker.a(
                bindKey,
                com.jetbrains.codeWithMe.model.ArgPacker.c(894930764441121002L, key).get(null),
                initial);
        Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(874236067228778476L, key);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      {
        Object[] args =
            com.jetbrains.codeWithMe.model.ArgPacker.a(
                com.jetbrains.codeWithMe.model.ArgPacker.c(903143782610638257L, key).get(null),
                mapKey,
                com.jetbrains.codeWithMe.model.ArgPacker.c(894930764441121002L, key).get(null),
                (Function<com.intellij.ide.x.f, String>)
                    item -> {
                      try {
                        long lambdaKey = 116323830460841L;
                        Object[] innerArgs =
                            com.jetbrains.codeWithMe.model.ArgPacker.a(
                                item, registry, lambdaKey ^ 0x64daad02c3f4L);
                        Method innerMethod =
                            com.jetbrains.codeWithMe.model.ArgPacker.d(-747755385547799170L, lambdaKey);
                        try {
                          return (String) innerMethod.invoke(null, innerArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                      } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                      }
                    });
        Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(901453823713663176L, key);
        try {
          method.invoke(this, args);
          return;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected final Yp<com.intellij.Y.s.s> Y(@NotNull com.intellij.ide.x.f item) {
    try {
      long key = 34441392860856L;
      long packedKey = key ^ 0xc3f1f05e793L;
      int keyHigh = (int) (packedKey >>> 32);
      int keyMid = (int) (packedKey << 32 >>> 48);
      int keyLow = (int) (packedKey << 48 >>> 48);
      String flag = Y9.Y();
      com.intellij.ide.x.f checked;
      resolved:
      {
        present:
        {
          IllegalArgumentException error;
          try {
            checked = item;
            if (flag != null) {
              break resolved;
            }
            if (checked != null) {
              break present;
            }
          } catch (IllegalArgumentException caught) {
            try {
              throw a(caught);
            } catch (IllegalArgumentException rethrown) {
              error = rethrown;
              throw a(error);
            }
          }
          try {
            Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(4);
            Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(-6157106102360849419L, key);
            try {
              method.invoke(null, args);
              break present;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalArgumentException caught) {
            error = caught;
          }
          throw a(error);
        }
        checked = item;
      }
      Object[] args =
          com.jetbrains.codeWithMe.model.ArgPacker.a(
              checked,
              keyHigh,
              keyMid,
              (short) keyLow,
              com.jetbrains.codeWithMe.model.ArgPacker.c(-5996269037548850472L, key).get(this));
      Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(-5946927842810741966L, key);
      Object found;
      try {
        found = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] wrapArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(found);
      Method wrapMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-5996232694807404571L, key);
      try {
        return (Yp) wrapMethod.invoke(null, wrapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Nullable
  public static com.intellij.Y.s.s Y(
      @NotNull com.intellij.ide.x.f item,
      @NotNull int keyHigh,
      int keyMid,
      short keyLow,
      @NotNull com.intellij.ide.errorreport.B registry) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long lookupKey = key ^ 0x1b57d6acf293L;
      String flag = Y9.Y();
      try {
        if (item == null) {
          Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(5);
          Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(5557051202226725990L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException caught) {
        throw a(caught);
      }
      Object result;
      resolved:
      {
        present:
        {
          IllegalArgumentException error;
          try {
            result = registry;
            if (flag != null) {
              break resolved;
            }
            if (result != null) {
              break present;
            }
          } catch (IllegalArgumentException caught) {
            try {
              throw a(caught);
            } catch (IllegalArgumentException rethrown) {
              error = rethrown;
              throw a(error);
            }
          }
          try {
            Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(6);
            Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(5557051202226725990L, key);
            try {
              method.invoke(null, args);
              break present;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalArgumentException caught) {
            error = caught;
          }
          throw a(error);
        }
        Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(item, lookupKey);
        Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(5418201438858474046L, key);
        Object found;
        try {
          found = method.invoke(registry, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] wrapArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(found);
        Method wrapMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(5439299343376184850L, key);
        Object wrapped;
        try {
          wrapped = wrapMethod.invoke(null, wrapArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] mapArgs =
            com.jetbrains.codeWithMe.model.ArgPacker.a(
                (Function<com.intellij.ide.x.E, com.intellij.Y.s.s>)
                    entry -> {
                      try {
                        long entryKey = 67133297625566L;
                        Object[] entryArgs =
                            com.jetbrains.codeWithMe.model.ArgPacker.a(entryKey ^ 0x4fbc2c88ceb5L);
                        Method entryMethod =
                            com.jetbrains.codeWithMe.model.ArgPacker.d(-8600734334906474316L, entryKey);
                        try {
                          return (com.intellij.Y.s.s) entryMethod.invoke(entry, entryArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                      } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                      }
                    });
        Method mapMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(5439415877025027765L, key);
        Object mapped;
        try {
          mapped = mapMethod.invoke(wrapped, mapArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] finishArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(null);
        Method finishMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(5350030888909161764L, key);
        try {
          result = finishMethod.invoke(mapped, finishArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return (com.intellij.Y.s.s) result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected static String Y(
      com.intellij.ide.x.f item, @NotNull com.intellij.ide.errorreport.B registry, long key) {
    try {
      String flag = Y9.Y();
      Object result;
      InvocationTargetException failure;
      resolved:
      {
        checked:
        {
          present:
          {
            IllegalArgumentException error;
            try {
              result = registry;
              if (key < 0L) {
                break resolved;
              }
              if (flag != null) {
                break checked;
              }
              if (result != null) {
                break present;
              }
            } catch (IllegalArgumentException caught) {
              try {
                throw a(caught);
              } catch (IllegalArgumentException rethrown) {
                error = rethrown;
                throw a(error);
              }
            }
            try {
              Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(7);
              Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(3920527362584600336L, key);
              try {
                method.invoke(null, args);
                break present;
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (IllegalArgumentException caught) {
              error = caught;
            }
            throw a(error);
          }
          result = registry;
        }
        Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(item);
        Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(3490110299113874798L, key);
        try {
          result = method.invoke(result, args);
        } catch (InvocationTargetException caught) {
          failure = caught;
          throw failure.getTargetException();
        }
      }
      try {
        if (false) {
          throw (InvocationTargetException) null;
        }
        return (String) result;
      } catch (InvocationTargetException caught) {
        failure = caught;
      }
      throw failure.getTargetException();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void j(long key) {
    try {
      long readKey = key ^ 0x7239d8328a8dL;
      long bindKey = key ^ 0x64d696770745L;
      Object destination = com.jetbrains.codeWithMe.model.ArgPacker.c(-6334117337949605918L, key).get(null);
      Object[] readArgs =
          com.jetbrains.codeWithMe.model.ArgPacker.a(
              readKey, com.jetbrains.codeWithMe.model.ArgPacker.c(-6337375611314088042L, key).get(null));
      Method readMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-6325263357567932040L, key);
      Object current;
      try {
        current = readMethod.invoke(this, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] convertArgs = com.jetbrains.codeWithMe.model.ArgPacker.a((com.intellij.Y.s.s) current);
      Method convertMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-6339261490109293782L, key);
      Object converted;
      try {
        converted = convertMethod.invoke(null, convertArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] bindArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(bindKey, destination, converted);
      Method bindMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-6320804438338053238L, key);
      try {
        bindMethod.invoke(this, bindArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] clearArgs =
          com.jetbrains.codeWithMe.model.ArgPacker.a(
              bindKey, com.jetbrains.codeWithMe.model.ArgPacker.c(-6337375611314088042L, key).get(null), null);
      Method clearMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-6320804438338053238L, key);
      try {
        clearMethod.invoke(this, clearArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  boolean o(int keyHigh, int keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long readKey = key ^ 0x54737f89653aL;
      long currentKey = key ^ 0x6cc19ecfb48dL;
      Object[] readArgs =
          com.jetbrains.codeWithMe.model.ArgPacker.a(
              readKey, com.jetbrains.codeWithMe.model.ArgPacker.c(5168545000720153403L, key).get(null));
      Method readMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(5156340336916006607L, key);
      Object value;
      try {
        value = readMethod.invoke(this, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      com.intellij.ide.x.f stored = (com.intellij.ide.x.f) value;
      Object source = com.jetbrains.codeWithMe.model.ArgPacker.c(5165820354111920544L, key).get(this);
      Object[] currentArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(currentKey);
      Method currentMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(5177254227522179682L, key);
      com.intellij.ide.x.f active;
      try {
        active = (com.intellij.ide.x.f) currentMethod.invoke(source, currentArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return stored.equals(active);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public boolean x(long key) {
    try {
      long packedKey = key ^ 0x249ddc474f2cL;
      int keyHigh = (int) (packedKey >>> 32);
      int keyMid = (int) (packedKey << 32 >>> 48);
      int keyLow = (int) (packedKey << 48 >>> 48);
      String flag = Y9.Y();
      boolean result;
      String flagCopy;
      IllegalArgumentException failure;
      evaluated:
      {
        sourceChecked:
        {
          IllegalArgumentException error;
          try {
            Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(keyHigh, keyMid, (short) keyLow);
            Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(620654728323427744L, key);
            try {
              result = (Boolean) method.invoke(this, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            flagCopy = flag;
            if (key <= 0L) {
              break evaluated;
            }
            if (flagCopy != null) {
              break sourceChecked;
            }
            if (!result) {
              result = false;
              return result;
            }
          } catch (IllegalArgumentException caught) {
            try {
              throw a(caught);
            } catch (IllegalArgumentException rethrown) {
              error = rethrown;
              throw a(error);
            }
          }
          try {
            Object target = com.jetbrains.codeWithMe.model.ArgPacker.c(620912178548436872L, key).get(this);
            Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.d();
            Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(616471537160412016L, key);
            try {
              result = (Boolean) method.invoke(target, args);
              break sourceChecked;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalArgumentException caught) {
            error = caught;
          }
          throw a(error);
        }
        try {
          flagCopy = flag;
        } catch (IllegalArgumentException caught) {
          failure = caught;
          throw a(failure);
        }
      }
      try {
        if (flagCopy != null) {
          return result;
        }
        if (!result) {
          result = false;
          return result;
        }
        return true;
      } catch (IllegalArgumentException caught) {
        failure = caught;
      }
      throw a(failure);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  void Y(@NotNull com.intellij.ide.eventlog.V value, long key) {
    try {
      long packedKey = key ^ 0xe2abcf310efL;
      int keyHigh = (int) (packedKey >>> 32);
      int keyMid = (int) (packedKey << 32 >>> 48);
      int keyLow = (int) (packedKey << 48 >>> 48);
      long bindKey = key ^ 0x4cb68d3ff81dL;
      String flag = Y9.Y();
      try {
        if (value == null) {
          Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(8);
          Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(5844205155028809826L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException caught) {
        throw a(caught);
      }
      R self;
      proceed:
      {
        IllegalArgumentException error;
        try {
          self = this;
          if (key <= 0L) {
            return;
          }
          if (flag != null) {
            break proceed;
          }
          Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(keyHigh, keyMid, (short) keyLow);
          Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(6295513964580581987L, key);
          boolean same;
          try {
            same = (Boolean) method.invoke(self, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (!same) {
            return;
          }
        } catch (IllegalArgumentException caught) {
          try {
            throw a(caught);
          } catch (IllegalArgumentException rethrown) {
            error = rethrown;
            throw a(error);
          }
        }
        try {
          self = this;
          break proceed;
        } catch (IllegalArgumentException caught) {
          error = caught;
        }
        throw a(error);
      }
      Object[] args =
          com.jetbrains.codeWithMe.model.ArgPacker.a(
              bindKey, com.jetbrains.codeWithMe.model.ArgPacker.c(6290105096551126597L, key).get(null), value);
      Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(6277971401180521682L, key);
      try {
        method.invoke(self, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Throws for a null argument; the index picks the parts of the message.
  private static void V(int index) {
    long key = 17816973812158L;
    String flag = Y9.Y();
    String format;
    Object[] parts;
    firstPartSet:
    {
      IllegalArgumentException case8Error;
      case8:
      {
        IllegalArgumentException case6Error;
        case6Failed:
        {
          case6:
          {
            IllegalArgumentException case4Error;
            case4Failed:
            {
              case4:
              {
                IllegalArgumentException case3Error;
                case3Failed:
                {
                  case3:
                  {
                    IllegalArgumentException case2Error;
                    case2Failed:
                    {
                      case2:
                      {
                        IllegalArgumentException case1Error;
                        case1Failed:
                        {
                          case1:
                          {
                            IllegalArgumentException defaultError;
                            defaultFailed:
                            {
                              try {
                                format = d(-1449503130 - -16539, -1449503130 - -26197, (int) key);
                                parts = new Object[3];
                                if (flag != null) {
                                  break firstPartSet;
                                }
                                switch (index) {
                                  case 1:
                                    break case1;
                                  case 2:
                                    break case2;
                                  case 3:
                                    break case3;
                                  case 4:
                                  case 5:
                                    break case4;
                                  case 6:
                                  case 7:
                                    break case6;
                                  case 8:
                                    break case8;
                                  default:
                                    break;
                                }
                              } catch (IllegalArgumentException caught) {
                                try {
                                  throw a(caught);
                                } catch (IllegalArgumentException rethrown) {
                                  defaultError = rethrown;
                                  break defaultFailed;
                                }
                              }
                              try {
                                try {
                                  parts[0] =
                                      d(-1449503130 - -16538, -1449503130 - -23238, (int) key);
                                  if (flag != null) {
                                    break case1;
                                  }
                                  break firstPartSet;
                                } catch (IllegalArgumentException caught) {
                                  defaultError = caught;
                                }
                              } catch (IllegalArgumentException caught) {
                                case1Error = caught;
                                break case1Failed;
                              }
                            }
                            try {
                              throw a(defaultError);
                            } catch (IllegalArgumentException caught) {
                              case1Error = caught;
                              break case1Failed;
                            }
                          }
                          try {
                            try {
                              parts[0] = d(-1449503130 - -16541, 1449503130 - 16166, (int) key);
                              if (flag != null) {
                                break case2;
                              }
                              break firstPartSet;
                            } catch (IllegalArgumentException caught) {
                              case1Error = caught;
                            }
                          } catch (IllegalArgumentException caught) {
                            case2Error = caught;
                            break case2Failed;
                          }
                        }
                        try {
                          throw a(case1Error);
                        } catch (IllegalArgumentException caught) {
                          case2Error = caught;
                          break case2Failed;
                        }
                      }
                      try {
                        try {
                          parts[0] =
                              d(-1449503130 - -16540, 1449503130 - (char) -26759, (int) key);
                          if (flag != null) {
                            break case3;
                          }
                          break firstPartSet;
                        } catch (IllegalArgumentException caught) {
                          case2Error = caught;
                        }
                      } catch (IllegalArgumentException caught) {
                        case3Error = caught;
                        break case3Failed;
                      }
                    }
                    try {
                      throw a(case2Error);
                    } catch (IllegalArgumentException caught) {
                      case3Error = caught;
                      break case3Failed;
                    }
                  }
                  try {
                    try {
                      parts[0] = d(-1449503130 - -16543, -1449503130 - -23173, (int) key);
                      if (flag != null) {
                        break case4;
                      }
                      break firstPartSet;
                    } catch (IllegalArgumentException caught) {
                      case3Error = caught;
                    }
                  } catch (IllegalArgumentException caught) {
                    case4Error = caught;
                    break case4Failed;
                  }
                }
                try {
                  throw a(case3Error);
                } catch (IllegalArgumentException caught) {
                  case4Error = caught;
                  break case4Failed;
                }
              }
              try {
                try {
                  parts[0] = d(-1449503130 - -16542, 1449503130 - (char) -29430, (int) key);
                  if (flag != null) {
                    break case6;
                  }
                  break firstPartSet;
                } catch (IllegalArgumentException caught) {
                  case4Error = caught;
                }
              } catch (IllegalArgumentException caught) {
                case6Error = caught;
                break case6Failed;
              }
            }
            try {
              throw a(case4Error);
            } catch (IllegalArgumentException caught) {
              case6Error = caught;
              break case6Failed;
            }
          }
          try {
            try {
              parts[0] = d(-1449503130 - -16545, -1449503130 - -(char) -29454, (int) key);
              if (flag != null) {
                break case8;
              }
              break firstPartSet;
            } catch (IllegalArgumentException caught) {
              case6Error = caught;
            }
          } catch (IllegalArgumentException caught) {
            case8Error = caught;
            throw a(case8Error);
          }
        }
        try {
          throw a(case6Error);
        } catch (IllegalArgumentException caught) {
          case8Error = caught;
          throw a(case8Error);
        }
      }
      try {
        parts[0] = d(-1449503130 - -16544, -1449503130 - -15734, (int) key);
        break firstPartSet;
      } catch (IllegalArgumentException caught) {
        case8Error = caught;
      }
      throw a(case8Error);
    }
    lastPartSet:
    {
      IllegalArgumentException lastCase8Error;
      lastCase8:
      {
        IllegalArgumentException lastCase7Error;
        lastCase7Failed:
        {
          lastCase7:
          {
            IllegalArgumentException lastCase5Error;
            lastCase5Failed:
            {
              lastCase5:
              {
                IllegalArgumentException lastCase4Error;
                lastCase4Failed:
                {
                  lastCase4:
                  {
                    IllegalArgumentException lastDefaultError;
                    lastDefaultFailed:
                    {
                      try {
                        parts[1] = d(-1449503130 - -16547, -1449503130 - -28296, (int) key);
                        if (flag != null) {
                          break lastPartSet;
                        }
                        switch (index) {
                          case 4:
                            break lastCase4;
                          case 5:
                          case 6:
                            break lastCase5;
                          case 7:
                            break lastCase7;
                          case 8:
                            break lastCase8;
                          default:
                            break;
                        }
                      } catch (IllegalArgumentException caught) {
                        try {
                          throw a(caught);
                        } catch (IllegalArgumentException rethrown) {
                          lastDefaultError = rethrown;
                          break lastDefaultFailed;
                        }
                      }
                      try {
                        try {
                          parts[2] =
                              d(-1449503130 - -16546, 1449503130 - (char) -24892, (int) key);
                          if (flag != null) {
                            break lastCase4;
                          }
                          break lastPartSet;
                        } catch (IllegalArgumentException caught) {
                          lastDefaultError = caught;
                        }
                      } catch (IllegalArgumentException caught) {
                        lastCase4Error = caught;
                        break lastCase4Failed;
                      }
                    }
                    try {
                      throw a(lastDefaultError);
                    } catch (IllegalArgumentException caught) {
                      lastCase4Error = caught;
                      break lastCase4Failed;
                    }
                  }
                  try {
                    try {
                      parts[2] = d(-1449503130 - -16549, 1449503130 - 30735, (int) key);
                      if (flag != null) {
                        break lastCase5;
                      }
                      break lastPartSet;
                    } catch (IllegalArgumentException caught) {
                      lastCase4Error = caught;
                    }
                  } catch (IllegalArgumentException caught) {
                    lastCase5Error = caught;
                    break lastCase5Failed;
                  }
                }
                try {
                  throw a(lastCase4Error);
                } catch (IllegalArgumentException caught) {
                  lastCase5Error = caught;
                  break lastCase5Failed;
                }
              }
              try {
                try {
                  parts[2] = d(-1449503130 - -16548, -1449503130 - -14964, (int) key);
                  if (flag != null) {
                    break lastCase7;
                  }
                  break lastPartSet;
                } catch (IllegalArgumentException caught) {
                  lastCase5Error = caught;
                }
              } catch (IllegalArgumentException caught) {
                lastCase7Error = caught;
                break lastCase7Failed;
              }
            }
            try {
              throw a(lastCase5Error);
            } catch (IllegalArgumentException caught) {
              lastCase7Error = caught;
              break lastCase7Failed;
            }
          }
          try {
            try {
              parts[2] = d(-1449503130 - -16551, 1449503130 - 30110, (int) key);
              if (flag != null) {
                break lastCase8;
              }
              break lastPartSet;
            } catch (IllegalArgumentException caught) {
              lastCase7Error = caught;
            }
          } catch (IllegalArgumentException caught) {
            lastCase8Error = caught;
            throw a(lastCase8Error);
          }
        }
        try {
          throw a(lastCase7Error);
        } catch (IllegalArgumentException caught) {
          lastCase8Error = caught;
          throw a(lastCase8Error);
        }
      }
      try {
        parts[2] = d(-1449503130 - -16550, 1449503130 - 20673, (int) key);
        break lastPartSet;
      } catch (IllegalArgumentException caught) {
        lastCase8Error = caught;
      }
      throw a(lastCase8Error);
    }
    String message = String.format(format, parts);
    throw new IllegalArgumentException(message);
  }

  private static IllegalArgumentException a(IllegalArgumentException e) {
    return e;
  }

  // Decodes an entry of the string table once and caches it.
  private static String d(int index, int seed, int key) {
    int slot = (index ^ key ^ 0xffffb6bf) & 0xffff;
    if (l[slot] == null) {
      char[] chars = k[slot].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0:
          shift = 181;
          break;
        case 1:
          shift = 135;
          break;
        case 2:
          shift = 0;
          break;
        case 3:
          shift = 10;
          break;
        case 4:
          shift = 19;
          break;
        case 5:
          shift = 45;
          break;
        case 6:
          shift = 191;
          break;
        case 7:
          shift = 84;
          break;
        case 8:
          shift = 231;
          break;
        case 9:
          shift = 151;
          break;
        case 10:
          shift = 174;
          break;
        case 11:
          shift = 65;
          break;
        case 12:
          shift = 32;
          break;
        case 13:
          shift = 118;
          break;
        case 14:
          shift = 128;
          break;
        case 15:
          shift = 237;
          break;
        case 16:
          shift = 126;
          break;
        case 17:
          shift = 173;
          break;
        case 18:
          shift = 176;
          break;
        case 19:
          shift = 9;
          break;
        case 20:
          shift = 131;
          break;
        case 21:
          shift = 122;
          break;
        case 22:
          shift = 16;
          break;
        case 23:
          shift = 232;
          break;
        case 24:
          shift = 71;
          break;
        case 25:
          shift = 215;
          break;
        case 26:
          shift = 74;
          break;
        case 27:
          shift = 239;
          break;
        case 28:
          shift = 18;
          break;
        case 29:
          shift = 249;
          break;
        case 30:
          shift = 5;
          break;
        case 31:
          shift = 78;
          break;
        case 32:
          shift = 35;
          break;
        case 33:
          shift = 66;
          break;
        case 34:
          shift = 46;
          break;
        case 35:
          shift = 93;
          break;
        case 36:
          shift = 72;
          break;
        case 37:
          shift = 225;
          break;
        case 38:
          shift = 1;
          break;
        case 39:
          shift = 120;
          break;
        case 40:
          shift = 159;
          break;
        case 41:
          shift = 77;
          break;
        case 42:
          shift = 14;
          break;
        case 43:
          shift = 133;
          break;
        case 44:
          shift = 188;
          break;
        case 45:
          shift = 205;
          break;
        case 46:
          shift = 130;
          break;
        case 47:
          shift = 42;
          break;
        case 48:
          shift = 50;
          break;
        case 49:
          shift = 247;
          break;
        case 50:
          shift = 95;
          break;
        case 51:
          shift = 41;
          break;
        case 52:
          shift = 26;
          break;
        case 53:
          shift = 246;
          break;
        case 54:
          shift = 117;
          break;
        case 55:
          shift = 119;
          break;
        case 56:
          shift = 82;
          break;
        case 57:
          shift = 49;
          break;
        case 58:
          shift = 137;
          break;
        case 59:
          shift = 210;
          break;
        case 60:
          shift = 107;
          break;
        case 61:
          shift = 125;
          break;
        case 62:
          shift = 229;
          break;
        case 63:
          shift = 12;
          break;
        case 64:
          shift = 156;
          break;
        case 65:
          shift = 24;
          break;
        case 66:
          shift = 189;
          break;
        case 67:
          shift = 123;
          break;
        case 68:
          shift = 121;
          break;
        case 69:
          shift = 60;
          break;
        case 70:
          shift = 55;
          break;
        case 71:
          shift = 251;
          break;
        case 72:
          shift = 44;
          break;
        case 73:
          shift = 54;
          break;
        case 74:
          shift = 149;
          break;
        case 75:
          shift = 140;
          break;
        case 76:
          shift = 127;
          break;
        case 77:
          shift = 202;
          break;
        case 78:
          shift = 62;
          break;
        case 79:
          shift = 2;
          break;
        case 80:
          shift = 100;
          break;
        case 81:
          shift = 86;
          break;
        case 82:
          shift = 89;
          break;
        case 83:
          shift = 221;
          break;
        case 84:
          shift = 163;
          break;
        case 85:
          shift = 227;
          break;
        case 86:
          shift = 132;
          break;
        case 87:
          shift = 27;
          break;
        case 88:
          shift = 241;
          break;
        case 89:
          shift = 57;
          break;
        case 90:
          shift = 75;
          break;
        case 91:
          shift = 39;
          break;
        case 92:
          shift = 214;
          break;
        case 93:
          shift = 92;
          break;
        case 94:
          shift = 105;
          break;
        case 95:
          shift = 7;
          break;
        case 96:
          shift = 79;
          break;
        case 97:
          shift = 97;
          break;
        case 98:
          shift = 255;
          break;
        case 99:
          shift = 53;
          break;
        case 100:
          shift = 170;
          break;
        case 101:
          shift = 101;
          break;
        case 102:
          shift = 171;
          break;
        case 103:
          shift = 6;
          break;
        case 104:
          shift = 199;
          break;
        case 105:
          shift = 172;
          break;
        case 106:
          shift = 25;
          break;
        case 107:
          shift = 38;
          break;
        case 108:
          shift = 204;
          break;
        case 109:
          shift = 90;
          break;
        case 110:
          shift = 160;
          break;
        case 111:
          shift = 158;
          break;
        case 112:
          shift = 147;
          break;
        case 113:
          shift = 182;
          break;
        case 114:
          shift = 34;
          break;
        case 115:
          shift = 219;
          break;
        case 116:
          shift = 220;
          break;
        case 117:
          shift = 212;
          break;
        case 118:
          shift = 186;
          break;
        case 119:
          shift = 37;
          break;
        case 120:
          shift = 40;
          break;
        case 121:
          shift = 4;
          break;
        case 122:
          shift = 103;
          break;
        case 123:
          shift = 11;
          break;
        case 124:
          shift = 68;
          break;
        case 125:
          shift = 106;
          break;
        case 126:
          shift = 198;
          break;
        case 127:
          shift = 52;
          break;
        case 128:
          shift = 244;
          break;
        case 129:
          shift = 63;
          break;
        case 130:
          shift = 253;
          break;
        case 131:
          shift = 81;
          break;
        case 132:
          shift = 216;
          break;
        case 133:
          shift = 104;
          break;
        case 134:
          shift = 76;
          break;
        case 135:
          shift = 193;
          break;
        case 136:
          shift = 29;
          break;
        case 137:
          shift = 175;
          break;
        case 138:
          shift = 134;
          break;
        case 139:
          shift = 183;
          break;
        case 140:
          shift = 148;
          break;
        case 141:
          shift = 23;
          break;
        case 142:
          shift = 114;
          break;
        case 143:
          shift = 180;
          break;
        case 144:
          shift = 113;
          break;
        case 145:
          shift = 83;
          break;
        case 146:
          shift = 230;
          break;
        case 147:
          shift = 169;
          break;
        case 148:
          shift = 185;
          break;
        case 149:
          shift = 243;
          break;
        case 150:
          shift = 124;
          break;
        case 151:
          shift = 168;
          break;
        case 152:
          shift = 161;
          break;
        case 153:
          shift = 58;
          break;
        case 154:
          shift = 36;
          break;
        case 155:
          shift = 70;
          break;
        case 156:
          shift = 8;
          break;
        case 157:
          shift = 218;
          break;
        case 158:
          shift = 226;
          break;
        case 159:
          shift = 194;
          break;
        case 160:
          shift = 157;
          break;
        case 161:
          shift = 108;
          break;
        case 162:
          shift = 234;
          break;
        case 163:
          shift = 213;
          break;
        case 164:
          shift = 109;
          break;
        case 165:
          shift = 154;
          break;
        case 166:
          shift = 177;
          break;
        case 167:
          shift = 138;
          break;
        case 168:
          shift = 47;
          break;
        case 169:
          shift = 43;
          break;
        case 170:
          shift = 99;
          break;
        case 171:
          shift = 116;
          break;
        case 172:
          shift = 51;
          break;
        case 173:
          shift = 80;
          break;
        case 174:
          shift = 143;
          break;
        case 175:
          shift = 236;
          break;
        case 176:
          shift = 30;
          break;
        case 177:
          shift = 195;
          break;
        case 178:
          shift = 184;
          break;
        case 179:
          shift = 155;
          break;
        case 180:
          shift = 206;
          break;
        case 181:
          shift = 223;
          break;
        case 182:
          shift = 254;
          break;
        case 183:
          shift = 150;
          break;
        case 184:
          shift = 187;
          break;
        case 185:
          shift = 85;
          break;
        case 186:
          shift = 73;
          break;
        case 187:
          shift = 222;
          break;
        case 188:
          shift = 102;
          break;
        case 189:
          shift = 67;
          break;
        case 190:
          shift = 178;
          break;
        case 191:
          shift = 129;
          break;
        case 192:
          shift = 224;
          break;
        case 193:
          shift = 240;
          break;
        case 194:
          shift = 20;
          break;
        case 195:
          shift = 87;
          break;
        case 196:
          shift = 145;
          break;
        case 197:
          shift = 139;
          break;
        case 198:
          shift = 190;
          break;
        case 199:
          shift = 146;
          break;
        case 200:
          shift = 248;
          break;
        case 201:
          shift = 167;
          break;
        case 202:
          shift = 28;
          break;
        case 203:
          shift = 17;
          break;
        case 204:
          shift = 242;
          break;
        case 205:
          shift = 162;
          break;
        case 206:
          shift = 22;
          break;
        case 207:
          shift = 48;
          break;
        case 208:
          shift = 211;
          break;
        case 209:
          shift = 153;
          break;
        case 210:
          shift = 31;
          break;
        case 211:
          shift = 15;
          break;
        case 212:
          shift = 196;
          break;
        case 213:
          shift = 61;
          break;
        case 214:
          shift = 207;
          break;
        case 215:
          shift = 69;
          break;
        case 216:
          shift = 200;
          break;
        case 217:
          shift = 233;
          break;
        case 218:
          shift = 192;
          break;
        case 219:
          shift = 152;
          break;
        case 220:
          shift = 98;
          break;
        case 221:
          shift = 59;
          break;
        case 222:
          shift = 203;
          break;
        case 223:
          shift = 110;
          break;
        case 224:
          shift = 64;
          break;
        case 225:
          shift = 141;
          break;
        case 226:
          shift = 88;
          break;
        case 227:
          shift = 209;
          break;
        case 228:
          shift = 238;
          break;
        case 229:
          shift = 94;
          break;
        case 230:
          shift = 165;
          break;
        case 231:
          shift = 235;
          break;
        case 232:
          shift = 112;
          break;
        case 233:
          shift = 166;
          break;
        case 234:
          shift = 245;
          break;
        case 235:
          shift = 96;
          break;
        case 236:
          shift = 197;
          break;
        case 237:
          shift = 56;
          break;
        case 238:
          shift = 228;
          break;
        case 239:
          shift = 115;
          break;
        case 240:
          shift = 136;
          break;
        case 241:
          shift = 3;
          break;
        case 242:
          shift = 217;
          break;
        case 243:
          shift = 208;
          break;
        case 244:
          shift = 91;
          break;
        case 245:
          shift = 21;
          break;
        case 246:
          shift = 164;
          break;
        case 247:
          shift = 33;
          break;
        case 248:
          shift = 13;
          break;
        case 249:
          shift = 201;
          break;
        case 250:
          shift = 144;
          break;
        case 251:
          shift = 252;
          break;
        case 252:
          shift = 142;
          break;
        case 253:
          shift = 111;
          break;
        case 254:
          shift = 250;
          break;
        default:
          shift = 179;
          break;
      }
      int mixed = seed ^ key;
      int evenMask = (mixed & 0xff) - shift;
      if (evenMask < 0) {
        evenMask += 256;
      }
      int oddMask = ((mixed & 0xffff) >>> 8) - shift;
      if (oddMask < 0) {
        oddMask += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        char c = chars[i];
        if (i % 2 == 0) {
          chars[i] = (char) (c ^ evenMask);
          evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (c ^ oddMask);
          oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[i]) & 0xff;
        }
      }
      l[slot] = new String(chars).intern();
    }
    return l[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
