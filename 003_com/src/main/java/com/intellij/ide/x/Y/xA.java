package com.intellij.ide.x.Y;

import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.project.Project;
import com.intellij.ui.LicensingFacade;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.Function;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;

public class xA extends x6 {
   private final com.intellij.ide.x.E U;
   private final com.intellij.ide.x.U H;
   private final com.intellij.ide.x.L a;
   private final BiConsumer<? super Project, Boolean> O;
   private final BiConsumer<? super Project, ? super LicensingFacade> L;
   private final Future<? extends Project> j;
   private final com.intellij.ide.x.f T;
   private final String S;
   private final File z;
   private final Collection<com.intellij.ide.x.V.o> K;
   private final String g;
   private volatile boolean v;
   private static final String[] c;
   private static final String[] i;

   // Fills the encrypted string table c; its entries are decoded on demand by c(int, int, int).
   static {
      String[] strings = new String[13];
      int count = 0;
      String data = "";
      int length = ""
            .length();
      char chunkLength = '\u0015';
      int offset = -1;
      outer: while (true) {
         int seed = 77;
         offset++;
         String chunk = data.substring(offset, offset + chunkLength);
         int stage = -1;
         while (true) {
            int currentStage = stage;
            int previousStage = stage;
            char[] chars = chunk.toCharArray();
            int charCount = chars.length;
            int position = 0;
            int limit = charCount;
            char[] buffer = chars;
            int key = seed;
            int pending;
            if (charCount <= 1) {
               pending = 0;
            } else {
               pending = 1;
            }
            while (true) {
               if (pending != 0) {
                  int limitCopy = limit;
                  char[] bufferCopy = buffer;
                  int keyCopy = key;
                  limit = limitCopy;
                  if (limitCopy <= position) {
                     String decoded = new String(buffer).intern();
                     int limitSnapshot = limit;
                     switch (currentStage) {
                        case 0:
                           strings[count++] = decoded;
                           if ((offset += chunkLength) < length) {
                              chunkLength = data.charAt(offset);
                              break;
                           }
                           c = strings;
                           i = new String[13];
                           break outer;
                        default:
                           strings[count++] = decoded;
                           if ((offset += chunkLength) < length) {
                              chunkLength = data.charAt(offset);
                              continue outer;
                           }
                           data = "";
                           length = "".length();
                           chunkLength = '\u0006';
                           offset = -1;
                           break;
                     }
                     seed = 115;
                     offset++;
                     chunk = data.substring(offset, offset + chunkLength);
                     stage = 0;
                     break;
                  }
                  pending = 0;
                  continue;
               }
               int keyValue = key;
               char[] target = buffer;
               int targetIndex = position;
               while (true) {
                  char[] out = target;
                  int outIndex = targetIndex;
                  int mask = keyValue;
                  char current = target[targetIndex];
                  int salt;
                  switch (position % 7) {
                     case 0:
                        salt = 109;
                        break;
                     case 1:
                        salt = 116;
                        break;
                     case 2:
                        salt = 3;
                        break;
                     case 3:
                        salt = 100;
                        break;
                     case 4:
                        salt = 93;
                        break;
                     case 5:
                        salt = 46;
                        break;
                     default:
                        salt = 64;
                        break;
                  }
                  out[outIndex] = (char) (current ^ (mask ^ salt));
                  position++;
                  if (key != 0) {
                     pending = 1;
                     break;
                  }
                  keyValue = key;
                  target = buffer;
                  targetIndex = key;
               }
            }
         }
      }
   }

   public xA(com.intellij.ide.x.f clientInfo, int controllerPort, String identityName, long key,
         Collection enabledPlugins, String clientId, Future readerInfo, BiConsumer onActivate,
         @NotNull BiConsumer onDeactivate, @NotNull File projectDir) {
      super(key ^ 0x35b9ef0e79ebL, new YK(() -> null));
      long channelKey = key ^ 0xad956c10799L;
      long scopeKey = key ^ 0x1c1b47179b4cL;
      long nameKey = key ^ 0x683032b1a8a8L;
      long flagsKey = key ^ 0x361bc24b46d2L;
      long configKey = key ^ 0x3c0b5e7f1f69L;
      int configHigh = (int) (configKey >>> 32);
      int configMiddle = (int) (configKey << 32 >>> 48);
      int configLow = (int) (configKey << 48 >>> 48);
      try {
         com.jetbrains.codeWithMe.model.ArgPacker.c(-5913358308333923492L, key).setBoolean(this, true);
         T = clientInfo;
         this.g = clientId;
         Object[] pluginArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(enabledPlugins);
         Method copyMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-5842980034090356716L, key);
         Collection plugins;
         try {
            plugins = (Collection) copyMethod.invoke(null, pluginArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         K = plugins;
         this.j = readerInfo;
         S = identityName;
         this.z = projectDir;
         H = new xV(clientInfo, identityName, controllerPort, channelKey);
         U = new com.intellij.ide.x.E(clientInfo, scopeKey);
         Object[] nameArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(nameKey);
         Method nameMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-5854378135108217129L, key);
         String name;
         try {
            name = (String) nameMethod.invoke(clientInfo, nameArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         a = new com.intellij.ide.errorreport.U(new com.intellij.ide.x.V.Y(name, flagsKey), configHigh, configMiddle,
               (short) configLow);
         O = onActivate;
         L = onDeactivate;
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   @Override
   protected boolean E(long key) {
      try {
         return com.jetbrains.codeWithMe.model.ArgPacker.c(-559636886711728504L, key).getBoolean(this);
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   @Override
   public com.intellij.ide.x.L Y_13(long key) {
      try {
         return (com.intellij.ide.x.L) com.jetbrains.codeWithMe.model.ArgPacker.c(6976455069479824854L, key).get(this);
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   @Override
   @NotNull
   public com.intellij.ide.x.E Y_14(int keyHigh, int keyMiddle, short keyLow) {
      try {
         long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
         try {
            com.intellij.ide.x.E scope = (com.intellij.ide.x.E) com.jetbrains.codeWithMe.model.ArgPacker.c(
                  6786229271202664440L, key).get(this);
            if (scope == null) {
               Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(1);
               Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(6786898302394818640L, key);
               try {
                  method.invoke(null, args);
               } catch (InvocationTargetException e1) {
                  throw e1.getTargetException();
               }
            }
            return scope;
         } catch (IllegalArgumentException e) {
            throw b(e);
         }
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   @Override
   public String x(long key) {
      try {
         Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(key ^ 0x787e8ca1bb3dL,
               c(189002940 - 28811, -189002940 - -5668, (int) key),
               new Object[]{});
         Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(359552479510968398L, key);
         try {
            return (String) method.invoke(null, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   @Override
   @NotNull
   public com.intellij.ide.x.U Y_15(long key) {
      try {
         try {
            com.intellij.ide.x.U channel = (com.intellij.ide.x.U) com.jetbrains.codeWithMe.model.ArgPacker.c(
                  -8918349499356390435L, key).get(this);
            if (key >= 0L && channel == null) {
               Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(2);
               Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(-8918892538350650810L, key);
               try {
                  method.invoke(null, args);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
            return channel;
         } catch (IllegalArgumentException e) {
            throw b(e);
         }
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   @Override
   protected final boolean f(long key) {
      return false;
   }

   @Override
   public void Y(@NotNull com.intellij.ide.x.d descriptor, long key) {
      try {
         long entriesKey = key ^ 0x197eedf88ff7L;
         int entriesHigh = (int) (entriesKey >>> 32);
         int entriesMiddle = (int) (entriesKey << 32 >>> 48);
         int entriesLow = (int) (entriesKey << 48 >>> 48);
         long collectKey = key ^ 0x7b6b41ff0f79L;
         long emptyKey = key ^ 0x156db84c21b3L;
         long intervalKey = key ^ 0x7e5973bd2bb2L;
         long scheduleKey = key ^ 0x723c7105d247L;
         long resolveKey = key ^ 0x76ef2a72cc5eL;
         int resolveHigh = (int) (resolveKey >>> 32);
         int resolveMiddle = (int) (resolveKey << 32 >>> 48);
         int resolveLow = (int) (resolveKey << 48 >>> 48);
         long listenKey = key ^ 0x59ee95a645ecL;
         com.intellij.ide.x.i[] contexts = x6.Y_19();
         Throwable e;
         failed: {
            com.intellij.ide.x.d target;
            checked: {
               validated: {
                  IllegalArgumentException e1;
                  try {
                     target = descriptor;
                     if (contexts != null) {
                        break checked;
                     }
                     try {
                        if (target == null) {
                           Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(3);
                           Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(8128130152568114867L, key);
                           try {
                              method.invoke(null, args);
                           } catch (InvocationTargetException e2) {
                              throw e2.getTargetException();
                           }
                        }
                        break validated;
                     } catch (IllegalArgumentException e2) {
                        e1 = e2;
                     }
                  } catch (IllegalArgumentException e2) {
                     try {
                        throw b(e2);
                     } catch (IllegalArgumentException e3) {
                        e1 = e3;
                     }
                  }
                  throw b(e1);
               }
               try {
                  target = descriptor;
               } catch (Throwable e1) {
                  e = e1;
                  break failed;
               }
            }
            try {
               Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.d();
               Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(8357797605790581837L, key);
               com.intellij.ide.x.d receiver = target;
               try {
                  method.invoke(receiver, args);
               } catch (InvocationTargetException e1) {
                  throw e1.getTargetException();
               }
            } catch (Throwable e1) {
               e = e1;
               break failed;
            }
            Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(entriesHigh, entriesMiddle, (short) entriesLow,
                  (Iterable<Object>) () -> {
               try {
                  long lambdaKey = 14383623942096L;
                  long pluginsKey = lambdaKey ^ 0x17abd663a7c3L;
                  Object[] pluginArgs = com.jetbrains.codeWithMe.model.ArgPacker.a((int) (pluginsKey >>> 32),
                        (int) (pluginsKey << 32 >>> 48),
                        (short) (int) (pluginsKey << 48 >>> 48),
                        com.jetbrains.codeWithMe.model.ArgPacker.c(-5945738193024074842L, lambdaKey).get(this));
                  Method pluginsMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-5892636780464462328L, lambdaKey);
                  Object plugins;
                  try {
                     plugins = pluginsMethod.invoke(null, pluginArgs);
                  } catch (InvocationTargetException e6) {
                     throw e6.getTargetException();
                  }
                  Object[] mapArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(plugins,
                        (Function<com.intellij.ide.x.V.o, F>) plugin -> {
                     try {
                        long entryKey = 32025419855304L;
                        return new F(entryKey ^ 0x2353d68af046L, this, plugin,
                              new com.intellij.ide.x.V.E(entryKey ^ 0x52cd799e82c9L, plugin,
                              (String) com.jetbrains.codeWithMe.model.ArgPacker.c(3991483974579928941L, entryKey).get(this),
                              (File) com.jetbrains.codeWithMe.model.ArgPacker.c(3991530716183720157L, entryKey).get(this)));
                     } catch (Throwable thrown) {
                        throw rethrow$(thrown);
                     }
                  });
                  Method mapMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-5876022213170901121L, lambdaKey);
                  try {
                     return (Iterator) mapMethod.invoke(null, mapArgs);
                  } catch (InvocationTargetException e6) {
                     throw e6.getTargetException();
                  }
               } catch (Throwable thrown) {
                  throw rethrow$(thrown);
               }
            });
            Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(8335529074178643102L, key);
            try {
               method.invoke(this, args);
            } catch (InvocationTargetException e1) {
               throw e1.getTargetException();
            }
            Object[] collectArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(true, null, collectKey);
            Method collectMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(8358421944767369842L, key);
            Collection collection;
            try {
               collection = (Collection) collectMethod.invoke(this, collectArgs);
            } catch (InvocationTargetException e1) {
               throw e1.getTargetException();
            }
            Object value;
            InvocationTargetException e1;
            resolved: {
               resolve: {
                  IllegalArgumentException e2;
                  rejected: {
                     schedule: {
                        IllegalArgumentException e3;
                        try {
                           com.jetbrains.codeWithMe.model.ArgPacker.c(8357725854353398371L, key).setBoolean(this, true);
                           value = collection;
                           if (key < 0L) {
                              break resolved;
                           }
                           if (contexts != null) {
                              break resolve;
                           }
                           try {
                              Object[] emptyArgs = com.jetbrains.codeWithMe.model.ArgPacker.d();
                              Method emptyMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(8353178231879705813L, key);
                              Object receiver = value;
                              boolean empty;
                              try {
                                 empty = (Boolean) emptyMethod.invoke(receiver, emptyArgs);
                              } catch (InvocationTargetException e4) {
                                 throw e4.getTargetException();
                              }
                              if (empty) {
                                 try {
                                    Object[] notifyArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(emptyKey,
                                          com.jetbrains.codeWithMe.model.ArgPacker.c(8354598645119406971L, key)
                                          .get(null));
                                    Method notifyMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(8335550872290379125L,
                                          key);
                                    try {
                                       notifyMethod.invoke(this, notifyArgs);
                                    } catch (InvocationTargetException e4) {
                                       throw e4.getTargetException();
                                    }
                                    if (contexts == null) {
                                       return;
                                    }
                                 } catch (IllegalArgumentException e4) {
                                    e2 = e4;
                                    break rejected;
                                 }
                              }
                              break schedule;
                           } catch (IllegalArgumentException e4) {
                              e3 = e4;
                           }
                        } catch (IllegalArgumentException e4) {
                           try {
                              throw b(e4);
                           } catch (IllegalArgumentException e5) {
                              e3 = e5;
                           }
                        }
                        try {
                           throw b(e3);
                        } catch (IllegalArgumentException e4) {
                           e2 = e4;
                           break rejected;
                        }
                     }
                     try {
                        Object scheduler = com.jetbrains.codeWithMe.model.ArgPacker.c(8358501484208146517L, key).get(this);
                        Object[] intervalArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(intervalKey);
                        Method intervalMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(8358549213510027894L, key);
                        long interval;
                        try {
                           interval = (Long) intervalMethod.invoke(null, intervalArgs);
                        } catch (InvocationTargetException e3) {
                           throw e3.getTargetException();
                        }
                        Object[] scheduleArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(Math.min(Math.max(5000L, interval),
                              900000L), this, scheduleKey);
                        Method scheduleMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(8351265149769847497L, key);
                        try {
                           scheduleMethod.invoke(scheduler, scheduleArgs);
                        } catch (InvocationTargetException e3) {
                           throw e3.getTargetException();
                        }
                        Object[] iteratorArgs = com.jetbrains.codeWithMe.model.ArgPacker.d();
                        Method iteratorMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(8303147412868194109L, key);
                        Object iterator;
                        try {
                           iterator = iteratorMethod.invoke(collection, iteratorArgs);
                        } catch (InvocationTargetException e3) {
                           throw e3.getTargetException();
                        }
                        Object[] nextArgs = com.jetbrains.codeWithMe.model.ArgPacker.d();
                        Method nextMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(8300986145834174745L, key);
                        try {
                           value = (Object) nextMethod.invoke(iterator, nextArgs);
                           break resolve;
                        } catch (InvocationTargetException e3) {
                           throw e3.getTargetException();
                        }
                     } catch (IllegalArgumentException e3) {
                        e2 = e3;
                     }
                  }
                  throw b(e2);
               }
               F entry = (F) value;
               Object[] resolveArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(resolveHigh, resolveMiddle, (short) resolveLow);
               Method resolveMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(8354651766151048276L, key);
               try {
                  value = resolveMethod.invoke(entry, resolveArgs);
               } catch (InvocationTargetException e2) {
                  e1 = e2;
                  throw e1.getTargetException();
               }
            }
            com.intellij.ide.x.f info;
            try {
               if (false) {
                  throw (InvocationTargetException) null;
               }
               info = (com.intellij.ide.x.f) value;
            } catch (InvocationTargetException e2) {
               e1 = e2;
               throw e1.getTargetException();
            }
            Object[] listenArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(com.jetbrains.codeWithMe.model.ArgPacker.c(
                  8128750711561413973L, key).get(this), (com.intellij.ide.errorreport.N) application -> {
               try {
                  long lambdaKey = 37196225838609L;
                  long applyKey = lambdaKey ^ 0x2a72c8341752L;
                  Object[] applyArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(application, (int) (applyKey >>> 32), info,
                        (int) (applyKey << 32 >>> 48), (short) (int) (applyKey << 48 >>> 48), null);
                  Method applyMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-17910896706678507L, lambdaKey);
                  try {
                     applyMethod.invoke(this, applyArgs);
                     return;
                  } catch (InvocationTargetException e6) {
                     throw e6.getTargetException();
                  }
               } catch (Throwable thrown) {
                  throw rethrow$(thrown);
               }
            }, listenKey);
            Method listenMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(8322706563005728122L, key);
            try {
               listenMethod.invoke(null, listenArgs);
               return;
            } catch (InvocationTargetException e2) {
               throw e2.getTargetException();
            }
         }
         Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(entriesHigh, entriesMiddle, (short) entriesLow,
               (Iterable<Object>) () -> {
            try {
               long lambdaKey = 14383623942096L;
               long pluginsKey = lambdaKey ^ 0x17abd663a7c3L;
               Object[] pluginArgs = com.jetbrains.codeWithMe.model.ArgPacker.a((int) (pluginsKey >>> 32),
                     (int) (pluginsKey << 32 >>> 48),
                     (short) (int) (pluginsKey << 48 >>> 48),
                     com.jetbrains.codeWithMe.model.ArgPacker.c(-5945738193024074842L, lambdaKey).get(this));
               Method pluginsMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-5892636780464462328L, lambdaKey);
               Object plugins;
               try {
                  plugins = pluginsMethod.invoke(null, pluginArgs);
               } catch (InvocationTargetException e6) {
                  throw e6.getTargetException();
               }
               Object[] mapArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(plugins,
                     (Function<com.intellij.ide.x.V.o, F>) plugin -> {
                  try {
                     long entryKey = 32025419855304L;
                     return new F(entryKey ^ 0x2353d68af046L, this, plugin,
                           new com.intellij.ide.x.V.E(entryKey ^ 0x52cd799e82c9L, plugin,
                           (String) com.jetbrains.codeWithMe.model.ArgPacker.c(3991483974579928941L, entryKey).get(this),
                           (File) com.jetbrains.codeWithMe.model.ArgPacker.c(3991530716183720157L, entryKey).get(this)));
                  } catch (Throwable thrown) {
                     throw rethrow$(thrown);
                  }
               });
               Method mapMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-5876022213170901121L, lambdaKey);
               try {
                  return (Iterator) mapMethod.invoke(null, mapArgs);
               } catch (InvocationTargetException e6) {
                  throw e6.getTargetException();
               }
            } catch (Throwable thrown) {
               throw rethrow$(thrown);
            }
         });
         Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(8335529074178643102L, key);
         try {
            method.invoke(this, args);
         } catch (InvocationTargetException e1) {
            throw e1.getTargetException();
         }
         Object[] collectArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(true, null, collectKey);
         Method collectMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(8358421944767369842L, key);
         Collection collection;
         try {
            collection = (Collection) collectMethod.invoke(this, collectArgs);
         } catch (InvocationTargetException e1) {
            throw e1.getTargetException();
         }
         notified: {
            Object value;
            InvocationTargetException e1;
            resolved: {
               resolve: {
                  IllegalArgumentException e2;
                  schedule: {
                     IllegalArgumentException e3;
                     rejected: {
                        try {
                           com.jetbrains.codeWithMe.model.ArgPacker.c(8357725854353398371L, key).setBoolean(this, true);
                           value = collection;
                           if (key <= 0L) {
                              break resolved;
                           }
                           if (contexts != null) {
                              break resolve;
                           }
                           Object[] emptyArgs = com.jetbrains.codeWithMe.model.ArgPacker.d();
                           Method emptyMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(8353178231879705813L, key);
                           Object receiver = value;
                           boolean empty;
                           try {
                              empty = (Boolean) emptyMethod.invoke(receiver, emptyArgs);
                           } catch (InvocationTargetException e4) {
                              throw e4.getTargetException();
                           }
                           if (!empty) {
                              break schedule;
                           }
                        } catch (IllegalArgumentException e4) {
                           try {
                              throw b(e4);
                           } catch (IllegalArgumentException e5) {
                              e3 = e5;
                              break rejected;
                           }
                        }
                        try {
                           try {
                              Object[] notifyArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(emptyKey,
                                    com.jetbrains.codeWithMe.model.ArgPacker.c(8354598645119406971L, key).get(null));
                              Method notifyMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(8335550872290379125L, key);
                              try {
                                 notifyMethod.invoke(this, notifyArgs);
                              } catch (InvocationTargetException e4) {
                                 throw e4.getTargetException();
                              }
                              if (contexts != null) {
                                 break schedule;
                              }
                              break notified;
                           } catch (IllegalArgumentException e4) {
                              e3 = e4;
                           }
                        } catch (IllegalArgumentException e4) {
                           e2 = e4;
                           throw b(e2);
                        }
                     }
                     try {
                        throw b(e3);
                     } catch (IllegalArgumentException e4) {
                        e2 = e4;
                        throw b(e2);
                     }
                  }
                  try {
                     Object scheduler = com.jetbrains.codeWithMe.model.ArgPacker.c(8358501484208146517L, key).get(this);
                     Object[] intervalArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(intervalKey);
                     Method intervalMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(8358549213510027894L, key);
                     long interval;
                     try {
                        interval = (Long) intervalMethod.invoke(null, intervalArgs);
                     } catch (InvocationTargetException e3) {
                        throw e3.getTargetException();
                     }
                     Object[] scheduleArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(Math.min(Math.max(5000L, interval),
                           900000L), this, scheduleKey);
                     Method scheduleMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(8351265149769847497L, key);
                     try {
                        scheduleMethod.invoke(scheduler, scheduleArgs);
                     } catch (InvocationTargetException e3) {
                        throw e3.getTargetException();
                     }
                     Object[] iteratorArgs = com.jetbrains.codeWithMe.model.ArgPacker.d();
                     Method iteratorMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(8303147412868194109L, key);
                     Object iterator;
                     try {
                        iterator = iteratorMethod.invoke(collection, iteratorArgs);
                     } catch (InvocationTargetException e3) {
                        throw e3.getTargetException();
                     }
                     Object[] nextArgs = com.jetbrains.codeWithMe.model.ArgPacker.d();
                     Method nextMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(8300986145834174745L, key);
                     try {
                        value = (Object) nextMethod.invoke(iterator, nextArgs);
                        break resolve;
                     } catch (InvocationTargetException e3) {
                        throw e3.getTargetException();
                     }
                  } catch (IllegalArgumentException e3) {
                     e2 = e3;
                  }
                  throw b(e2);
               }
               F entry = (F) value;
               Object[] resolveArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(resolveHigh, resolveMiddle, (short) resolveLow);
               Method resolveMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(8354651766151048276L, key);
               try {
                  value = resolveMethod.invoke(entry, resolveArgs);
               } catch (InvocationTargetException e2) {
                  e1 = e2;
                  throw e1.getTargetException();
               }
            }
            com.intellij.ide.x.f info;
            try {
               if (false) {
                  throw (InvocationTargetException) null;
               }
               info = (com.intellij.ide.x.f) value;
            } catch (InvocationTargetException e2) {
               e1 = e2;
               throw e1.getTargetException();
            }
            Object[] listenArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(com.jetbrains.codeWithMe.model.ArgPacker.c(
                  8128750711561413973L, key).get(this), (com.intellij.ide.errorreport.N) application -> {
               try {
                  long lambdaKey = 37196225838609L;
                  long applyKey = lambdaKey ^ 0x2a72c8341752L;
                  Object[] applyArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(application, (int) (applyKey >>> 32), info,
                        (int) (applyKey << 32 >>> 48), (short) (int) (applyKey << 48 >>> 48), null);
                  Method applyMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-17910896706678507L, lambdaKey);
                  try {
                     applyMethod.invoke(this, applyArgs);
                     return;
                  } catch (InvocationTargetException e6) {
                     throw e6.getTargetException();
                  }
               } catch (Throwable thrown) {
                  throw rethrow$(thrown);
               }
            }, listenKey);
            Method listenMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(8322706563005728122L, key);
            try {
               listenMethod.invoke(null, listenArgs);
            } catch (InvocationTargetException e2) {
               throw e2.getTargetException();
            }
         }
         throw e;
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   @Override
   protected final void r_3(long key) {
      try {
         Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(false, key ^ 0x1df51ef1f2L);
         Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(5635770680833691982L, key);
         try {
            method.invoke(this, args);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   @Override
   protected final void s_3(long key) {
      try {
         Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(true, key ^ 0x2ce15bb33410L);
         Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(-8370947679868775252L, key);
         try {
            method.invoke(this, args);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   private void Y(boolean enabled, long key) {
      com.intellij.ide.x.i[] contexts = x6.Y_19();
      try {
         Object pending = com.jetbrains.codeWithMe.model.ArgPacker.c(-4629041682962666920L, key).get(this);
         Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(10L, TimeUnit.MILLISECONDS);
         Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(-4860086199072521034L, key);
         Object result;
         try {
            result = method.invoke(pending, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Project project = (Project) result;
         Project current;
         try {
            current = project;
            if (contexts == null) {
               if (current == null) {
                  return;
               }
               current = project;
            }
         } catch (Throwable e) {
            throw b(e);
         }
         if (!current.isDisposed()) {
            Application application = ApplicationManager.getApplication();
            Application target;
            Object[] invokeArgs;
            dispatch: {
               try {
                  target = application;
                  invokeArgs = contexts;
                  if (key <= 0L) {
                     break dispatch;
                  }
                  if (invokeArgs == null) {
                     if (target == null) {
                        return;
                     }
                     target = application;
                  }
               } catch (Throwable e) {
                  throw b(e);
               }
               invokeArgs = com.jetbrains.codeWithMe.model.ArgPacker.a((Runnable) () -> {
                  try {
                     long lambdaKey = 44970631460256L;
                     try {
                        if (!project.isDisposed()) {
                           Object callback = com.jetbrains.codeWithMe.model.ArgPacker.c(8578000998541505350L, lambdaKey)
                                 .get(this);
                           Object[] callbackArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(project, Boolean.valueOf(enabled));
                           Method callbackMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(8414515882660785925L, lambdaKey);
                           try {
                              callbackMethod.invoke(callback, callbackArgs);
                           } catch (InvocationTargetException e1) {
                              throw e1.getTargetException();
                           }
                        }
                        return;
                     } catch (IllegalArgumentException e1) {
                        throw b(e1);
                     }
                  } catch (Throwable thrown) {
                     throw rethrow$(thrown);
                  }
               }, ModalityState.nonModal());
            }
            Method invokeMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-4831017387166116646L, key);
            Application receiver = target;
            Object[] receiverArgs = invokeArgs;
            try {
               invokeMethod.invoke(receiver, receiverArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
      } catch (Throwable e) {}
   }

   @Override
   @NotNull
   public Deferred Y_16(int keyHigh, int keyMiddle, short keyLow) {
      try {
         long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
         long superKey = key ^ 0L;
         int superHigh = (int) (superKey >>> 32);
         int superMiddle = (int) (superKey << 32 >>> 48);
         int superLow = (int) (superKey << 48 >>> 48);
         long thenKey = key ^ 0x3ee6da5c5a1eL;
         int thenHigh = (int) (thenKey >>> 32);
         int thenMiddle = (int) (thenKey << 32 >>> 48);
         int thenLow = (int) (thenKey << 48 >>> 48);
         com.intellij.ide.x.i[] contexts = x6.Y_19();
         Deferred deferred = super.Y_16(superHigh, superMiddle, (short) superLow);
         com.intellij.ide.x.i[] contextsCopy = contexts;
         IllegalArgumentException e;
         IllegalArgumentException e1;
         failed: {
            unchanged: {
               boolean enabled;
               decided: {
                  IllegalArgumentException e2;
                  try {
                     Object state = com.jetbrains.codeWithMe.model.ArgPacker.c(4955946194963812701L, key).get(this);
                     Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.d();
                     Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(5116449567867852866L, key);
                     try {
                        enabled = (Boolean) method.invoke(state, args);
                     } catch (InvocationTargetException e3) {
                        throw e3.getTargetException();
                     }
                     if (contextsCopy != null) {
                        break decided;
                     }
                     if (!enabled) {
                        break unchanged;
                     }
                  } catch (IllegalArgumentException e3) {
                     try {
                        throw b(e3);
                     } catch (IllegalArgumentException e4) {
                        e2 = e4;
                        throw b(e2);
                     }
                  }
                  try {
                     Object state = com.jetbrains.codeWithMe.model.ArgPacker.c(4955946194963812701L, key).get(this);
                     Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.d();
                     Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(5153691538391392419L, key);
                     try {
                        enabled = (Boolean) method.invoke(state, args);
                        break decided;
                     } catch (InvocationTargetException e3) {
                        throw e3.getTargetException();
                     }
                  } catch (IllegalArgumentException e3) {
                     e2 = e3;
                  }
                  throw b(e2);
               }
               try {
                  if (enabled) {
                     break unchanged;
                  }
               } catch (IllegalArgumentException e2) {
                  e = e2;
                  break failed;
               }
               try {
                  Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(GlobalScope.INSTANCE, deferred,
                        (Function<Object, Object>) result -> {
                     try {
                        long lambdaKey = 109265927334625L;
                        com.intellij.ide.x.i[] lambdaContexts = x6.Y_19();
                        Object value;
                        licensed: {
                           try {
                              value = result;
                              if (lambdaContexts != null) {
                                 return value;
                              }
                              if (!(value instanceof LicensingFacade)) {
                                 break licensed;
                              }
                           } catch (Throwable e5) {
                              throw b(e5);
                           }
                           try {
                              Object pending = com.jetbrains.codeWithMe.model.ArgPacker.c(-1708133424778314287L, lambdaKey)
                                    .get(this);
                              Object[] projectArgs = com.jetbrains.codeWithMe.model.ArgPacker.d();
                              Method projectMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-1511162407648859737L,
                                    lambdaKey);
                              Object projectValue;
                              try {
                                 projectValue = projectMethod.invoke(pending, projectArgs);
                              } catch (InvocationTargetException e5) {
                                 throw e5.getTargetException();
                              }
                              Project project = (Project) projectValue;
                              Application application = ApplicationManager.getApplication();
                              Object[] invokeArgs = com.jetbrains.codeWithMe.model.ArgPacker.a((Runnable) () -> {
                                 try {
                                    long innerKey = 132866396501137L;
                                    Object consumer = com.jetbrains.codeWithMe.model.ArgPacker.c(-5315448184145824082L,
                                          innerKey).get(this);
                                    Object[] consumerArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(project,
                                          (LicensingFacade) result);
                                    Method consumerMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-5334780196207841740L,
                                          innerKey);
                                    try {
                                       consumerMethod.invoke(consumer, consumerArgs);
                                       return;
                                    } catch (InvocationTargetException e6) {
                                       throw e6.getTargetException();
                                    }
                                 } catch (Throwable thrown) {
                                    throw rethrow$(thrown);
                                 }
                              }, ModalityState.any());
                              Method invokeMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-1477763530446929069L,
                                    lambdaKey);
                              try {
                                 invokeMethod.invoke(application, invokeArgs);
                              } catch (InvocationTargetException e5) {
                                 throw e5.getTargetException();
                              }
                           } catch (Throwable e5) {}
                        }
                        value = result;
                        return value;
                     } catch (Throwable thrown) {
                        throw rethrow$(thrown);
                     }
                  }, thenHigh, thenMiddle, (short) thenLow);
                  Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(5153772759822711303L, key);
                  Deferred chained;
                  try {
                     chained = (Deferred) method.invoke(null, args);
                  } catch (InvocationTargetException e2) {
                     throw e2.getTargetException();
                  }
                  if (keyLow > 0 && chained == null) {
                     Object[] reportArgs = com.jetbrains.codeWithMe.model.ArgPacker.a(5);
                     Method reportMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(4955360596181711547L, key);
                     try {
                        reportMethod.invoke(null, reportArgs);
                     } catch (InvocationTargetException e2) {
                        throw e2.getTargetException();
                     }
                  }
                  return chained;
               } catch (IllegalArgumentException e2) {
                  throw b(e2);
               }
            }
            try {
               try {
                  if (deferred != null) {
                     return deferred;
                  }
               } catch (IllegalArgumentException e2) {
                  e = e2;
                  break failed;
               }
               Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(4);
               Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(4955360596181711547L, key);
               try {
                  method.invoke(null, args);
                  return deferred;
               } catch (InvocationTargetException e2) {
                  throw e2.getTargetException();
               }
            } catch (IllegalArgumentException e2) {
               e1 = e2;
               throw b(e1);
            }
         }
         try {
            throw b(e);
         } catch (IllegalArgumentException e2) {
            e1 = e2;
         }
         throw b(e1);
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   @Override
   protected void Y_17(long key) {
      try {
         long stopKey = key ^ 0x464c36287e0dL;
         int stopHigh = (int) (stopKey >>> 32);
         int stopMiddle = (int) (stopKey << 32 >>> 48);
         int stopLow = (int) (stopKey << 48 >>> 48);
         long superKey = key ^ 0L;
         try {
            com.jetbrains.codeWithMe.model.ArgPacker.c(6867334412031500798L, key).setBoolean(this, false);
            Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.a(stopHigh,
                  com.jetbrains.codeWithMe.model.ArgPacker.c(6664831040875835774L, key).get(this), stopMiddle, (short) stopLow);
            Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(6639524899880091362L, key);
            try {
               method.invoke(null, args);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         } finally {
            super.Y_17(superKey);
         }
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   // Throws the exception for a failed null check; the message is formatted from the given check index.
   private static void o(int index) {
      try {
         long key = 97106378305820L;
         com.intellij.ide.x.i[] contexts = x6.Y_19();
         String format;
         pattern: {
            try {
               switch (index) {
                  case 1:
                  case 2:
                  case 4:
                  case 5:
                     break;
                  default:
                     format = c(-1462741200 - -22918, -1462741200 - -15802, (int) key);
                     break pattern;
               }
            } catch (IllegalArgumentException e) {
               throw b(e);
            }
            format = c(-1462741200 - -22919, -1462741200 - -20840, (int) key);
         }
         int argCount;
         sized: {
            IllegalArgumentException e;
            try {
               argCount = index;
               if (contexts != null) {
                  break sized;
               }
               switch (argCount) {
                  case 1:
                  case 2:
                  case 4:
                  case 5:
                     argCount = 2;
                     break sized;
                  default:
                     break;
               }
            } catch (IllegalArgumentException e1) {
               try {
                  throw b(e1);
               } catch (IllegalArgumentException e2) {
                  e = e2;
                  throw b(e);
               }
            }
            try {
               argCount = 3;
               break sized;
            } catch (IllegalArgumentException e1) {
               e = e1;
            }
            throw b(e);
         }
         Object[] args;
         firstSet: {
            IllegalArgumentException e;
            firstCaseThree: {
               IllegalArgumentException e1;
               firstFailed: {
                  firstGrouped: {
                     IllegalArgumentException e2;
                     firstRejected: {
                        try {
                           args = new Object[argCount];
                           if (contexts != null) {
                              break firstSet;
                           }
                           switch (index) {
                              case 1:
                              case 2:
                              case 4:
                              case 5:
                                 break firstGrouped;
                              case 3:
                                 break firstCaseThree;
                              default:
                                 break;
                           }
                        } catch (IllegalArgumentException e3) {
                           try {
                              throw b(e3);
                           } catch (IllegalArgumentException e4) {
                              e2 = e4;
                              break firstRejected;
                           }
                        }
                        try {
                           try {
                              args[0] = c(-1462741200 - -22912, 1462741200 - 27825, (int) key);
                              if (contexts != null) {
                                 break firstGrouped;
                              }
                              break firstSet;
                           } catch (IllegalArgumentException e3) {
                              e2 = e3;
                           }
                        } catch (IllegalArgumentException e3) {
                           e1 = e3;
                           break firstFailed;
                        }
                     }
                     try {
                        throw b(e2);
                     } catch (IllegalArgumentException e3) {
                        e1 = e3;
                        break firstFailed;
                     }
                  }
                  try {
                     try {
                        args[0] = c(-1462741200 - -22913, -1462741200 - -29992, (int) key);
                        if (contexts != null) {
                           break firstCaseThree;
                        }
                        break firstSet;
                     } catch (IllegalArgumentException e2) {
                        e1 = e2;
                     }
                  } catch (IllegalArgumentException e2) {
                     e = e2;
                     throw b(e);
                  }
               }
               try {
                  throw b(e1);
               } catch (IllegalArgumentException e2) {
                  e = e2;
                  throw b(e);
               }
            }
            try {
               args[0] = c(-1462741200 - -22914, 1462741200 - 24306, (int) key);
               break firstSet;
            } catch (IllegalArgumentException e1) {
               e = e1;
            }
            throw b(e);
         }
         secondSet: {
            IllegalArgumentException e;
            secondCaseFourFive: {
               IllegalArgumentException e1;
               secondFailed: {
                  secondCaseTwo: {
                     IllegalArgumentException e2;
                     secondRejected: {
                        try {
                           switch (index) {
                              case 1:
                                 break;
                              case 2:
                                 break secondCaseTwo;
                              case 4:
                              case 5:
                                 break secondCaseFourFive;
                              default:
                                 args[1] = c(-1462741200 - -22915, 1462741200 - 16406, (int) key);
                                 if (contexts != null) {
                                    break;
                                 }
                                 break secondSet;
                           }
                        } catch (IllegalArgumentException e3) {
                           try {
                              throw b(e3);
                           } catch (IllegalArgumentException e4) {
                              e2 = e4;
                              break secondRejected;
                           }
                        }
                        try {
                           try {
                              args[1] = c(-1462741200 - -22924, -1462741200 - -(char) -25620, (int) key);
                              if (contexts != null) {
                                 break secondCaseTwo;
                              }
                              break secondSet;
                           } catch (IllegalArgumentException e3) {
                              e2 = e3;
                           }
                        } catch (IllegalArgumentException e3) {
                           e1 = e3;
                           break secondFailed;
                        }
                     }
                     try {
                        throw b(e2);
                     } catch (IllegalArgumentException e3) {
                        e1 = e3;
                        break secondFailed;
                     }
                  }
                  try {
                     try {
                        args[1] = c(-1462741200 - -22925, -1462741200 - -28901, (int) key);
                        if (contexts != null) {
                           break secondCaseFourFive;
                        }
                        break secondSet;
                     } catch (IllegalArgumentException e2) {
                        e1 = e2;
                     }
                  } catch (IllegalArgumentException e2) {
                     e = e2;
                     throw b(e);
                  }
               }
               try {
                  throw b(e1);
               } catch (IllegalArgumentException e2) {
                  e = e2;
                  throw b(e);
               }
            }
            try {
               args[1] = c(-1462741200 - -22926, 1462741200 - 19654, (int) key);
               break secondSet;
            } catch (IllegalArgumentException e1) {
               e = e1;
            }
            throw b(e);
         }
         thirdSet: {
            IllegalArgumentException e;
            thirdCaseThree: {
               IllegalArgumentException e1;
               thirdFailed: {
                  try {
                     switch (index) {
                        case 1:
                        case 2:
                        case 4:
                        case 5:
                           break;
                        case 3:
                           break thirdCaseThree;
                        default:
                           args[2] = c(-1462741200 - -22927, 1462741200 - (char) -28890, (int) key);
                           if (contexts != null) {
                              break;
                           }
                           break thirdSet;
                     }
                  } catch (IllegalArgumentException e2) {
                     try {
                        throw b(e2);
                     } catch (IllegalArgumentException e3) {
                        e1 = e3;
                        break thirdFailed;
                     }
                  }
                  try {
                     try {
                        if (contexts != null) {
                           break thirdCaseThree;
                        }
                        break thirdSet;
                     } catch (IllegalArgumentException e2) {
                        e1 = e2;
                     }
                  } catch (IllegalArgumentException e2) {
                     e = e2;
                     throw b(e);
                  }
               }
               try {
                  throw b(e1);
               } catch (IllegalArgumentException e2) {
                  e = e2;
                  throw b(e);
               }
            }
            try {
               args[2] = c(-1462741200 - -22920, -1462741200 - -(char) -25661, (int) key);
               break thirdSet;
            } catch (IllegalArgumentException e1) {
               e = e1;
            }
            throw b(e);
         }
         RuntimeException error;
         created: {
            String message;
            try {
               message = String.format(format, args);
               switch (index) {
                  case 1:
                  case 2:
                  case 4:
                  case 5:
                     break;
                  default:
                     error = new IllegalArgumentException(message);
                     break created;
               }
            } catch (IllegalArgumentException e1) {
               throw b(e1);
            }
            error = new IllegalStateException(message);
         }
         throw error;
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   private static Throwable b(Throwable e) {
      return e;
   }

   // Decodes one entry of the string table c and caches it in i.
   private static String c(int id, int mask, int key) {
      int slot = (id ^ key ^ 0xffff81a8) & 0xffff;
      if (i[slot] == null) {
         char[] chars = xA.c[slot].toCharArray();
         int salt;
         switch (chars[0] & 0xff) {
            case 0:
               salt = 113;
               break;
            case 1:
               salt = 233;
               break;
            case 2:
               salt = 57;
               break;
            case 3:
               salt = 226;
               break;
            case 4:
               salt = 126;
               break;
            case 5:
               salt = 52;
               break;
            case 6:
               salt = 92;
               break;
            case 7:
               salt = 139;
               break;
            case 8:
               salt = 44;
               break;
            case 9:
               salt = 210;
               break;
            case 10:
               salt = 39;
               break;
            case 11:
               salt = 204;
               break;
            case 12:
               salt = 63;
               break;
            case 13:
               salt = 19;
               break;
            case 14:
               salt = 228;
               break;
            case 15:
               salt = 43;
               break;
            case 16:
               salt = 56;
               break;
            case 17:
               salt = 181;
               break;
            case 18:
               salt = 103;
               break;
            case 19:
               salt = 28;
               break;
            case 20:
               salt = 89;
               break;
            case 21:
               salt = 78;
               break;
            case 22:
               salt = 98;
               break;
            case 23:
               salt = 81;
               break;
            case 24:
               salt = 222;
               break;
            case 25:
               salt = 224;
               break;
            case 26:
               salt = 155;
               break;
            case 27:
               salt = 91;
               break;
            case 28:
               salt = 128;
               break;
            case 29:
               salt = 237;
               break;
            case 30:
               salt = 127;
               break;
            case 31:
               salt = 84;
               break;
            case 32:
               salt = 3;
               break;
            case 33:
               salt = 230;
               break;
            case 34:
               salt = 159;
               break;
            case 35:
               salt = 199;
               break;
            case 36:
               salt = 142;
               break;
            case 37:
               salt = 54;
               break;
            case 38:
               salt = 175;
               break;
            case 39:
               salt = 200;
               break;
            case 40:
               salt = 239;
               break;
            case 41:
               salt = 240;
               break;
            case 42:
               salt = 13;
               break;
            case 43:
               salt = 138;
               break;
            case 44:
               salt = 107;
               break;
            case 45:
               salt = 20;
               break;
            case 46:
               salt = 23;
               break;
            case 47:
               salt = 149;
               break;
            case 48:
               salt = 217;
               break;
            case 49:
               salt = 61;
               break;
            case 50:
               salt = 182;
               break;
            case 51:
               salt = 27;
               break;
            case 52:
               salt = 246;
               break;
            case 53:
               salt = 130;
               break;
            case 54:
               salt = 131;
               break;
            case 55:
               salt = 141;
               break;
            case 56:
               salt = 165;
               break;
            case 57:
               salt = 167;
               break;
            case 58:
               salt = 255;
               break;
            case 59:
               salt = 71;
               break;
            case 60:
               salt = 193;
               break;
            case 61:
               salt = 253;
               break;
            case 62:
               salt = 198;
               break;
            case 63:
               salt = 164;
               break;
            case 64:
               salt = 83;
               break;
            case 65:
               salt = 206;
               break;
            case 66:
               salt = 37;
               break;
            case 67:
               salt = 214;
               break;
            case 68:
               salt = 196;
               break;
            case 69:
               salt = 218;
               break;
            case 70:
               salt = 129;
               break;
            case 71:
               salt = 184;
               break;
            case 72:
               salt = 40;
               break;
            case 73:
               salt = 34;
               break;
            case 74:
               salt = 172;
               break;
            case 75:
               salt = 185;
               break;
            case 76:
               salt = 86;
               break;
            case 77:
               salt = 144;
               break;
            case 78:
               salt = 163;
               break;
            case 79:
               salt = 221;
               break;
            case 80:
               salt = 236;
               break;
            case 81:
               salt = 36;
               break;
            case 82:
               salt = 191;
               break;
            case 83:
               salt = 76;
               break;
            case 84:
               salt = 60;
               break;
            case 85:
               salt = 53;
               break;
            case 86:
               salt = 140;
               break;
            case 87:
               salt = 93;
               break;
            case 88:
               salt = 135;
               break;
            case 89:
               salt = 203;
               break;
            case 90:
               salt = 7;
               break;
            case 91:
               salt = 42;
               break;
            case 92:
               salt = 12;
               break;
            case 93:
               salt = 118;
               break;
            case 94:
               salt = 179;
               break;
            case 95:
               salt = 247;
               break;
            case 96:
               salt = 50;
               break;
            case 97:
               salt = 35;
               break;
            case 98:
               salt = 14;
               break;
            case 99:
               salt = 120;
               break;
            case 100:
               salt = 245;
               break;
            case 101:
               salt = 79;
               break;
            case 102:
               salt = 174;
               break;
            case 103:
               salt = 202;
               break;
            case 104:
               salt = 70;
               break;
            case 105:
               salt = 186;
               break;
            case 106:
               salt = 249;
               break;
            case 107:
               salt = 8;
               break;
            case 108:
               salt = 41;
               break;
            case 109:
               salt = 234;
               break;
            case 110:
               salt = 136;
               break;
            case 111:
               salt = 244;
               break;
            case 112:
               salt = 51;
               break;
            case 113:
               salt = 9;
               break;
            case 114:
               salt = 11;
               break;
            case 115:
               salt = 88;
               break;
            case 116:
               salt = 102;
               break;
            case 117:
               salt = 5;
               break;
            case 118:
               salt = 85;
               break;
            case 119:
               salt = 132;
               break;
            case 120:
               salt = 38;
               break;
            case 121:
               salt = 58;
               break;
            case 122:
               salt = 122;
               break;
            case 123:
               salt = 162;
               break;
            case 124:
               salt = 147;
               break;
            case 125:
               salt = 223;
               break;
            case 126:
               salt = 173;
               break;
            case 127:
               salt = 30;
               break;
            case 128:
               salt = 220;
               break;
            case 129:
               salt = 55;
               break;
            case 130:
               salt = 194;
               break;
            case 131:
               salt = 96;
               break;
            case 132:
               salt = 49;
               break;
            case 133:
               salt = 150;
               break;
            case 134:
               salt = 114;
               break;
            case 135:
               salt = 16;
               break;
            case 136:
               salt = 106;
               break;
            case 137:
               salt = 190;
               break;
            case 138:
               salt = 227;
               break;
            case 139:
               salt = 31;
               break;
            case 140:
               salt = 17;
               break;
            case 141:
               salt = 77;
               break;
            case 142:
               salt = 212;
               break;
            case 143:
               salt = 112;
               break;
            case 144:
               salt = 66;
               break;
            case 145:
               salt = 115;
               break;
            case 146:
               salt = 119;
               break;
            case 147:
               salt = 192;
               break;
            case 148:
               salt = 166;
               break;
            case 149:
               salt = 170;
               break;
            case 150:
               salt = 121;
               break;
            case 151:
               salt = 201;
               break;
            case 152:
               salt = 117;
               break;
            case 153:
               salt = 32;
               break;
            case 154:
               salt = 46;
               break;
            case 155:
               salt = 238;
               break;
            case 156:
               salt = 143;
               break;
            case 157:
               salt = 151;
               break;
            case 158:
               salt = 72;
               break;
            case 159:
               salt = 211;
               break;
            case 160:
               salt = 205;
               break;
            case 161:
               salt = 68;
               break;
            case 162:
               salt = 133;
               break;
            case 163:
               salt = 90;
               break;
            case 164:
               salt = 250;
               break;
            case 165:
               salt = 158;
               break;
            case 166:
               salt = 18;
               break;
            case 167:
               salt = 252;
               break;
            case 168:
               salt = 171;
               break;
            case 169:
               salt = 248;
               break;
            case 170:
               salt = 87;
               break;
            case 171:
               salt = 176;
               break;
            case 172:
               salt = 125;
               break;
            case 173:
               salt = 161;
               break;
            case 174:
               salt = 232;
               break;
            case 175:
               salt = 0;
               break;
            case 176:
               salt = 82;
               break;
            case 177:
               salt = 123;
               break;
            case 178:
               salt = 215;
               break;
            case 179:
               salt = 104;
               break;
            case 180:
               salt = 109;
               break;
            case 181:
               salt = 33;
               break;
            case 182:
               salt = 207;
               break;
            case 183:
               salt = 183;
               break;
            case 184:
               salt = 4;
               break;
            case 185:
               salt = 29;
               break;
            case 186:
               salt = 80;
               break;
            case 187:
               salt = 26;
               break;
            case 188:
               salt = 241;
               break;
            case 189:
               salt = 231;
               break;
            case 190:
               salt = 187;
               break;
            case 191:
               salt = 235;
               break;
            case 192:
               salt = 59;
               break;
            case 193:
               salt = 105;
               break;
            case 194:
               salt = 197;
               break;
            case 195:
               salt = 74;
               break;
            case 196:
               salt = 6;
               break;
            case 197:
               salt = 195;
               break;
            case 198:
               salt = 148;
               break;
            case 199:
               salt = 21;
               break;
            case 200:
               salt = 177;
               break;
            case 201:
               salt = 154;
               break;
            case 202:
               salt = 101;
               break;
            case 203:
               salt = 73;
               break;
            case 204:
               salt = 153;
               break;
            case 205:
               salt = 168;
               break;
            case 206:
               salt = 15;
               break;
            case 207:
               salt = 69;
               break;
            case 208:
               salt = 229;
               break;
            case 209:
               salt = 62;
               break;
            case 210:
               salt = 160;
               break;
            case 211:
               salt = 169;
               break;
            case 212:
               salt = 156;
               break;
            case 213:
               salt = 242;
               break;
            case 214:
               salt = 1;
               break;
            case 215:
               salt = 137;
               break;
            case 216:
               salt = 189;
               break;
            case 217:
               salt = 111;
               break;
            case 218:
               salt = 152;
               break;
            case 219:
               salt = 219;
               break;
            case 220:
               salt = 243;
               break;
            case 221:
               salt = 146;
               break;
            case 222:
               salt = 216;
               break;
            case 223:
               salt = 100;
               break;
            case 224:
               salt = 145;
               break;
            case 225:
               salt = 95;
               break;
            case 226:
               salt = 209;
               break;
            case 227:
               salt = 99;
               break;
            case 228:
               salt = 2;
               break;
            case 229:
               salt = 180;
               break;
            case 230:
               salt = 64;
               break;
            case 231:
               salt = 47;
               break;
            case 232:
               salt = 25;
               break;
            case 233:
               salt = 65;
               break;
            case 234:
               salt = 45;
               break;
            case 235:
               salt = 75;
               break;
            case 236:
               salt = 213;
               break;
            case 237:
               salt = 157;
               break;
            case 238:
               salt = 67;
               break;
            case 239:
               salt = 124;
               break;
            case 240:
               salt = 188;
               break;
            case 241:
               salt = 94;
               break;
            case 242:
               salt = 208;
               break;
            case 243:
               salt = 108;
               break;
            case 244:
               salt = 178;
               break;
            case 245:
               salt = 116;
               break;
            case 246:
               salt = 24;
               break;
            case 247:
               salt = 254;
               break;
            case 248:
               salt = 110;
               break;
            case 249:
               salt = 225;
               break;
            case 250:
               salt = 134;
               break;
            case 251:
               salt = 22;
               break;
            case 252:
               salt = 97;
               break;
            case 253:
               salt = 10;
               break;
            case 254:
               salt = 251;
               break;
            default:
               salt = 48;
               break;
         }
         int base = salt;
         int combined;
         int evenKey = ((combined = mask ^ key) & 0xff) - base;
         if (evenKey < 0) {
            evenKey += 256;
         }
         int oddKey = ((combined & 0xffff) >>> 8) - base;
         if (oddKey < 0) {
            oddKey += 256;
         }
         for (int position = 0; position < chars.length; position++) {
            int parity = position % 2;
            int charIndex = position;
            char ch = chars[charIndex];
            if (parity == 0) {
               chars[charIndex] = (char) (ch ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
            } else {
               chars[charIndex] = (char) (ch ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
            }
         }
         i[slot] = new String(chars).intern();
      }
      return i[slot];
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
