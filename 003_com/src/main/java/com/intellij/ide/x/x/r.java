package com.intellij.ide.x.x;

import com.intellij.ide.gdpr.localConsents.LocalConsentOptions;
import com.intellij.ide.gdpr.trace.TraceConsentManager;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.platform.ide.bootstrap.StartupUtil;
import com.intellij.util.containers.ContainerUtil;

import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.Unmodifiable;

public final class r {
  @NotNull
  public static final com.intellij.ide.x.f Y;
  private static final String[] a;
  private static final String[] b;

  // Decodes the string table and resolves the shared instance.
  static {
    try {
      long key = 71849879250847L;
      long instanceKey = key ^ 0x414c53651a94L;
      String[] table = new String[26];
      int count = 0;
      String data = "";
      int dataLength = data.length();
      char partLength = '\u0004';
      int position = -1;
      int salt = 90;
      boolean lastSegment = false;
      // Each part is followed by the length of the next one; the second segment uses another salt.
      while (true) {
        position++;
        char[] chars = data.substring(position, position + partLength).toCharArray();
        int index = 0;
        do {
          int mask;
          switch (index % 7) {
            case 0:
              mask = 2;
              break;
            case 1:
              mask = 120;
              break;
            case 2:
              mask = 107;
              break;
            case 3:
              mask = 21;
              break;
            case 4:
              mask = 13;
              break;
            case 5:
              mask = 66;
              break;
            default:
              mask = 110;
              break;
          }
          chars[index] = (char) (chars[index] ^ (salt ^ mask));
          index++;
        } while (index < chars.length);
        table[count++] = new String(chars).intern();
        position += partLength;
        if (position < dataLength) {
          partLength = data.charAt(position);
          continue;
        }
        if (lastSegment) {
          break;
        }
        lastSegment = true;
        data = "";
        dataLength = data.length();
        partLength = '\u0018';
        position = -1;
        salt = 101;
      }
      a = table;
      b = new String[26];
      Object[] arguments = com.jetbrains.codeWithMe.model.ArgPacker.a(a(628611720 + 14212, -628611720 - 26819, (int) key),
                                                              instanceKey,
                                                              a(628611720 + 14203, -628611720 + -(char) -29507, (int) key));
      Method method = com.jetbrains.codeWithMe.model.ArgPacker.d(-6537155118521045246L, key);
      com.intellij.ide.x.f instance;
      try {
        instance = (com.intellij.ide.x.f) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Y = instance;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static void Y(B owner, long key) {
    try {
      long scopeKey = key ^ 0x139b0e81b270L;
      int scopeHigh = (int) (scopeKey >>> 32);
      int scopeMiddle = (int) (scopeKey << 32 >>> 48);
      int scopeLow = (int) (scopeKey << 48 >>> 48);
      long handlerKey = key ^ 0x7ed3b9c536bdL;
      long releaseKey = key ^ 0x2b3636cfbcfeL;
      Object[] scopeArguments = com.jetbrains.codeWithMe.model.ArgPacker.a(scopeHigh, scopeMiddle, (short) scopeLow);
      Method scopeMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(5921542517750488337L, key);
      try {
        scopeMethod.invoke(null, scopeArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        String expected = a(982369650 - (char) -8365, 982238580 + (char) -10405, (int) key);
        Object[] propertyArguments = com.jetbrains.codeWithMe.model.ArgPacker.a(a(982369650 - (char) -8364, 982369650 - (char) -5694,
                                                                          (int) key));
        Method propertyMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(5927307362250776026L, key);
        String actual;
        try {
          actual = (String) propertyMethod.invoke(null, propertyArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object handler = expected.equalsIgnoreCase(actual) ? new H() : new Y5();
        Object[] handlerArguments = com.jetbrains.codeWithMe.model.ArgPacker.a(owner, handlerKey);
        Method handlerMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(5863252954369956055L, key);
        try {
          handlerMethod.invoke(handler, handlerArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } finally {
        Object[] instanceArguments = com.jetbrains.codeWithMe.model.ArgPacker.a(scopeHigh, scopeMiddle, (short) scopeLow);
        Method instanceMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(5921542517750488337L, key);
        Object scope;
        try {
          scope = instanceMethod.invoke(null, instanceArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] releaseArguments = com.jetbrains.codeWithMe.model.ArgPacker.a(releaseKey);
        Method releaseMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(5921343680026441351L, key);
        try {
          releaseMethod.invoke(scope, releaseArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static boolean x(long key) {
    String[] guard = Yn.Y();
    Window[] windows = Window.getWindows();
    for (int index = 0; index < windows.length; ) {
      Window window = windows[index];
      if (guard != null) {
        break;
      }
      if (key <= 0L) {
        continue;
      }
      if (window instanceof Frame && window.isVisible()) {
        return true;
      }
      index++;
    }
    return false;
  }

  public static boolean o(long key) {
    String[] guard = Yn.Y();
    CompletableDeferred isInitialStart = StartupUtil.isInitialStart;
    if (key >= 0L && guard == null && isInitialStart == null) {
      return false;
    }
    boolean completed = isInitialStart.isCompleted();
    if (guard != null) {
      return completed;
    }
    return !completed;
  }

  public static boolean Y(@NotNull int keyHigh, @NotNull com.intellij.ide.x.f info, int keyMiddle, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      return info == (com.intellij.ide.x.f) com.jetbrains.codeWithMe.model.ArgPacker.c(3198322217251585885L, key).get(null);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static boolean Y(@NotNull com.intellij.ide.x.f info, @NotNull long key, @NotNull B owner) {
    try {
      long checkKey = key ^ 0x523d26197052L;
      String[] guard = Yn.Y();
      String expected = a(-1630117590 - 24938, 1630117590 + 26259, (int) key);
      Object[] propertyArguments = com.jetbrains.codeWithMe.model.ArgPacker.a(a(-1630117590 - 24937,
                                                                        -1630117590 + -(char) -25341, (int) key));
      Method propertyMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(5449188298492396551L, key);
      String actual;
      try {
        actual = (String) propertyMethod.invoke(null, propertyArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      boolean matches = expected.equalsIgnoreCase(actual);
      if (guard != null) {
        return matches;
      }
      if (matches) {
        return true;
      }
      Object[] checkArguments = com.jetbrains.codeWithMe.model.ArgPacker.a(info, owner, checkKey);
      Method checkMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(5190269701912830168L, key);
      try {
        return (Boolean) checkMethod.invoke(null, checkArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static boolean x(@NotNull com.intellij.ide.x.f info, @NotNull B owner, long key) {
    try {
      long currentKey = key ^ 0x7958a068cb49L;
      long acceptsKey = key ^ 0x84c23c0b76aL;
      String[] guard = Yn.Y();
      Object[] currentArguments = com.jetbrains.codeWithMe.model.ArgPacker.a(currentKey);
      Method currentMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(4043485704146005414L, key);
      com.intellij.ide.x.f current;
      try {
        current = (com.intellij.ide.x.f) currentMethod.invoke(owner, currentArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      boolean same = info.equals(current);
      if (key >= 0L && guard == null) {
        if (same) {
          return false;
        }
        Object[] acceptsArguments = com.jetbrains.codeWithMe.model.ArgPacker.a(info, acceptsKey);
        Method acceptsMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(4097390707411686129L, key);
        try {
          same = (Boolean) acceptsMethod.invoke(owner, acceptsArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (guard != null) {
        return same;
      }
      return !same;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static boolean o(@NotNull int keyHigh, @NotNull int keyMiddle, @NotNull com.intellij.ide.x.f info, @NotNull B owner,
                          short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long recordKey = key ^ 0x636cca456e57L;
      long checkKey = key ^ 0x7d447aa7bc51L;
      int checkHigh = (int) (checkKey >>> 32);
      int checkMiddle = (int) (checkKey << 32 >>> 48);
      int checkLow = (int) (checkKey << 48 >>> 48);
      String[] guard = Yn.Y();
      Object[] recordArguments = guard;
      if (keyLow <= 0) {
        recordArguments = com.jetbrains.codeWithMe.model.ArgPacker.a(info, recordKey);
      }
      Method recordMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-2885354101376094470L, key);
      com.intellij.ide.x.E record;
      try {
        record = (com.intellij.ide.x.E) recordMethod.invoke(owner, recordArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] checkArguments = guard;
      if (keyLow < 0) {
        if (guard == null && record == null) {
          return false;
        }
        checkArguments = com.jetbrains.codeWithMe.model.ArgPacker.a(checkHigh, checkMiddle, (short) checkLow);
      }
      Method checkMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-3139773650075460259L, key);
      try {
        return (Boolean) checkMethod.invoke(record, checkArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  static com.intellij.ide.x.s.d Y_3(@NotNull B owner, long key) {
    try {
      long infoKey = key ^ 0x1ba85f3b13daL;
      long recordKey = key ^ 0x372b7335592fL;
      long approvedKey = key ^ 0x2bb030a449d5L;
      long sessionKey = key ^ 0x4da224b3a5fcL;
      long firstCheckKey = key ^ 0x6669254bed8fL;
      long secondCheckKey = key ^ 0x28fc31725d3bL;
      long thirdCheckKey = key ^ 0x543cd68420c9L;
      long fourthCheckKey = key ^ 0x675935eae357L;
      long fifthCheckKey = key ^ 0x2eefe3f5ac7aL;
      String[] guard = Yn.Y();
      Object[] infoArguments = com.jetbrains.codeWithMe.model.ArgPacker.a(infoKey);
      Method infoMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-2265809636652354251L, key);
      com.intellij.ide.x.f info;
      try {
        info = (com.intellij.ide.x.f) infoMethod.invoke(owner, infoArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object value = info;
      if (key >= 0L) {
        if (info == null) {
          return (com.intellij.ide.x.s.d) com.jetbrains.codeWithMe.model.ArgPacker.c(-2286988680302163462L, key).get(null);
        }
        Object[] recordArguments = com.jetbrains.codeWithMe.model.ArgPacker.a(info, recordKey);
        Method recordMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-2266016512702490238L, key);
        try {
          value = recordMethod.invoke(owner, recordArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      com.intellij.ide.x.E record = (com.intellij.ide.x.E) value;
      Object[] sessionArguments = guard;
      if (key >= 0L) {
        if (guard == null) {
          if (record == null) {
            return (com.intellij.ide.x.s.d) com.jetbrains.codeWithMe.model.ArgPacker.c(-2286988680302163462L, key).get(null);
          }
          Object[] approvedArguments = com.jetbrains.codeWithMe.model.ArgPacker.a(approvedKey);
          Method approvedMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-2084549025769055679L, key);
          boolean approved;
          try {
            approved = (Boolean) approvedMethod.invoke(record, approvedArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (approved) {
            return (com.intellij.ide.x.s.d) com.jetbrains.codeWithMe.model.ArgPacker.c(-2287507007877491021L, key).get(null);
          }
        }
        sessionArguments = com.jetbrains.codeWithMe.model.ArgPacker.a(sessionKey);
      }
      Method sessionMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-2022943413856400387L, key);
      com.intellij.Y.s.s session;
      try {
        session = (com.intellij.Y.s.s) sessionMethod.invoke(record, sessionArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] firstCheckArguments = guard;
      if (key > 0L) {
        if (guard == null && session == null) {
          return (com.intellij.ide.x.s.d) com.jetbrains.codeWithMe.model.ArgPacker.c(-2286988680302163462L, key).get(null);
        }
        firstCheckArguments = com.jetbrains.codeWithMe.model.ArgPacker.a(firstCheckKey);
      }
      Method firstCheckMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-2268563060968179455L, key);
      boolean matched;
      try {
        matched = (Boolean) firstCheckMethod.invoke(session, firstCheckArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (key > 0L && guard == null) {
        if (matched) {
          return (com.intellij.ide.x.s.d) com.jetbrains.codeWithMe.model.ArgPacker.c(-2287453296408099864L, key).get(null);
        }
        Object[] secondCheckArguments = com.jetbrains.codeWithMe.model.ArgPacker.a(secondCheckKey);
        Method secondCheckMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-2268147137711332852L, key);
        try {
          matched = (Boolean) secondCheckMethod.invoke(session, secondCheckArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (key >= 0L && guard == null) {
        if (matched) {
          return (com.intellij.ide.x.s.d) com.jetbrains.codeWithMe.model.ArgPacker.c(-2287801286863750118L, key).get(null);
        }
        Object[] thirdCheckArguments = com.jetbrains.codeWithMe.model.ArgPacker.a(thirdCheckKey);
        Method thirdCheckMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-2268623831810561425L, key);
        try {
          matched = (Boolean) thirdCheckMethod.invoke(session, thirdCheckArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (key > 0L && guard == null) {
        if (matched) {
          return (com.intellij.ide.x.s.d) com.jetbrains.codeWithMe.model.ArgPacker.c(-2287282701487732614L, key).get(null);
        }
        Object[] fourthCheckArguments = com.jetbrains.codeWithMe.model.ArgPacker.a(fourthCheckKey);
        Method fourthCheckMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-2268116461253522498L, key);
        try {
          matched = (Boolean) fourthCheckMethod.invoke(session, fourthCheckArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (guard == null) {
        if (matched) {
          return (com.intellij.ide.x.s.d) com.jetbrains.codeWithMe.model.ArgPacker.c(-2287733079145621438L, key).get(null);
        }
        Object[] fifthCheckArguments = com.jetbrains.codeWithMe.model.ArgPacker.a(fifthCheckKey);
        Method fifthCheckMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-2268492344266046245L, key);
        try {
          matched = (Boolean) fifthCheckMethod.invoke(session, fifthCheckArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (matched) {
        return (com.intellij.ide.x.s.d) com.jetbrains.codeWithMe.model.ArgPacker.c(-2287626990973754395L, key).get(null);
      }
      return (com.intellij.ide.x.s.d) com.jetbrains.codeWithMe.model.ArgPacker.c(-2287355209076300141L, key).get(null);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static boolean Y(int keyHigh, int keyMiddle, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long countKey = key ^ 0x1f0730b53512L;
      String[] guard = Yn.Y();
      Application application = ApplicationManager.getApplication();
      Object[] stateArguments = com.jetbrains.codeWithMe.model.ArgPacker.d();
      Method stateMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-9084342514575502010L, key);
      boolean state;
      try {
        state = (Boolean) stateMethod.invoke(application, stateArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (guard != null) {
        return state;
      }
      if (!state) {
        return true;
      }
      Object[] countArguments = com.jetbrains.codeWithMe.model.ArgPacker.a(countKey);
      Method countMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-9032186139984617769L, key);
      int count;
      try {
        count = (Integer) countMethod.invoke(null, countArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return count != 0;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static boolean x(@NotNull int keyHigh, @NotNull com.intellij.ide.x.f info, int keyMiddle, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long sourceKey = key ^ 0x3c484d6b1b0aL;
      int sourceHigh = (int) (sourceKey >>> 32);
      int sourceMiddle = (int) (sourceKey << 32 >>> 48);
      int sourceLow = (int) (sourceKey << 48 >>> 48);
      long checkKey = key ^ 0x51d128959c28L;
      Object[] sourceArguments = com.jetbrains.codeWithMe.model.ArgPacker.a(sourceHigh, sourceMiddle, (short) sourceLow);
      Method sourceMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(5183990636507740093L, key);
      Object source;
      try {
        source = sourceMethod.invoke(null, sourceArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] checkArguments = com.jetbrains.codeWithMe.model.ArgPacker.a(source, checkKey, info);
      Method checkMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(4902379505899777914L, key);
      try {
        return (Boolean) checkMethod.invoke(null, checkArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static boolean Y(@Nullable com.intellij.ide.x.i context, @NotNull long key, @NotNull com.intellij.ide.x.f info) {
    try {
      long availableKey = key ^ 0x57302fd1d83cL;
      long restrictedKey = key ^ 0x5e55e020231cL;
      int restrictedHigh = (int) (restrictedKey >>> 32);
      int restrictedMiddle = (int) (restrictedKey << 32 >>> 48);
      int restrictedLow = (int) (restrictedKey << 48 >>> 48);
      String[] guard = Yn.Y();
      Object[] availableArguments = com.jetbrains.codeWithMe.model.ArgPacker.a(availableKey);
      Method availableMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-2849600977255708762L, key);
      boolean available;
      try {
        available = (Boolean) availableMethod.invoke(info, availableArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (guard != null) {
        return available;
      }
      if (!available) {
        return false;
      }
      Object[] restrictedArguments = guard;
      if (key >= 0L) {
        if (context == null) {
          return false;
        }
        restrictedArguments = com.jetbrains.codeWithMe.model.ArgPacker.a(restrictedHigh, restrictedMiddle, (short) restrictedLow);
      }
      Method restrictedMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-2655494713149103465L, key);
      boolean restricted;
      try {
        restricted = (Boolean) restrictedMethod.invoke(context, restrictedArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return !restricted;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Nls
  @NotNull
  static String Y_4(@NotNull B owner, long key) {
    try {
      long infoKey = key ^ 0xdf76f171024L;
      long messageKey = key ^ 0x5a26f0515fcdL;
      String[] guard = Yn.Y();
      Object value = owner;
      if (guard == null) {
        Object[] infoArguments = com.jetbrains.codeWithMe.model.ArgPacker.a(infoKey);
        Method infoMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-2058096115021908277L, key);
        Object info;
        try {
          info = infoMethod.invoke(owner, infoArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] wrapArguments = com.jetbrains.codeWithMe.model.ArgPacker.a(info);
        Method wrapMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-2072078261419614640L, key);
        Object wrapped;
        try {
          wrapped = wrapMethod.invoke(null, wrapArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] mapArguments = com.jetbrains.codeWithMe.model.ArgPacker.a((Function<com.intellij.ide.x.f, String>) item -> {
          try {
            long nameKey = 65828164953671L;
            Object[] nameArguments = com.jetbrains.codeWithMe.model.ArgPacker.a(item);
            Method nameMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(7238808648324690292L, nameKey);
            try {
              return (String) nameMethod.invoke(owner, nameArguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        });
        Method mapMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-2072054091612684553L, key);
        Object mapped;
        try {
          mapped = mapMethod.invoke(wrapped, mapArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] fallbackArguments = com.jetbrains.codeWithMe.model.ArgPacker.a((Supplier<String>) () -> ApplicationInfoImpl.getShadowInstance()
          .getVersionName());
        Method fallbackMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-2036600382548490000L, key);
        try {
          value = fallbackMethod.invoke(mapped, fallbackArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String label = (String) value;
      int length;
      if (guard == null) {
        if (StringUtil.isEmptyOrSpaces(label)) {
          String message = a(2008254540 - 13139, -2008254540 - -23309, (int) key);
          if (key <= 0L) {
            return message;
          }
          Object[] messageArguments = com.jetbrains.codeWithMe.model.ArgPacker.a(messageKey, message, new Object[0]);
          Method messageMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-2302112042935624514L, key);
          try {
            return (String) messageMethod.invoke(null, messageArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        if (key < 0L) {
          return label;
        }
        length = label.length();
      } else {
        length = StringUtil.isEmptyOrSpaces(label) ? 1 : 0;
      }
      String text;
      if (key >= 0L) {
        // Long labels are cut to 24 characters plus a suffix.
        if (length > 25) {
          label = label.substring(0, 24) + a(2008254540 - 13140, 2008254540 - 20413, (int) key);
        }
        text = a(2008254540 - 13137, 2008254540 - 22289, (int) key);
      } else {
        text = a(length, 25, (int) key);
      }
      if (key > 0L && guard == null) {
        Object[] messageArguments = com.jetbrains.codeWithMe.model.ArgPacker.a(messageKey, text, new Object[]{label});
        Method messageMethod = com.jetbrains.codeWithMe.model.ArgPacker.d(-2302112042935624514L, key);
        try {
          text = (String) messageMethod.invoke(null, messageArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return text;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  public static @Unmodifiable List Y(long key) {
    return ContainerUtil.filter(PluginManager.getPlugins(), (IdeaPluginDescriptor descriptor) -> {
      String[] guard = Yn.Y();
      if (guard == null && descriptor.isEnabled()) {
        return false;
      }
      return descriptor.getProductCode() != null;
    });
  }

  public static void Y_5(long key) {
    String[] guard = Yn.Y();
    TraceConsentManager manager = TraceConsentManager.getInstance();
    if (key > 0L && guard == null && manager == null) {
      return;
    }
    if (manager.canCollectTraceConsent()) {
      LocalConsentOptions.INSTANCE.setTraceDataCollectionNonComPermission(true);
    }
  }

  // Decodes an entry of the string table once and caches it.
  private static String a(int code, int salt, int key) {
    int index = (code ^ key ^ 0xffffb594) & 0xffff;
    if (b[index] == null) {
      char[] chars = a[index].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0:
          shift = 58;
          break;
        case 1:
          shift = 142;
          break;
        case 2:
          shift = 114;
          break;
        case 3:
          shift = 141;
          break;
        case 4:
          shift = 102;
          break;
        case 5:
          shift = 210;
          break;
        case 6:
          shift = 234;
          break;
        case 7:
          shift = 162;
          break;
        case 8:
          shift = 176;
          break;
        case 9:
          shift = 61;
          break;
        case 10:
          shift = 159;
          break;
        case 11:
          shift = 251;
          break;
        case 12:
          shift = 50;
          break;
        case 13:
          shift = 109;
          break;
        case 14:
          shift = 1;
          break;
        case 15:
          shift = 66;
          break;
        case 16:
          shift = 100;
          break;
        case 17:
          shift = 143;
          break;
        case 18:
          shift = 95;
          break;
        case 19:
          shift = 254;
          break;
        case 20:
          shift = 127;
          break;
        case 21:
          shift = 195;
          break;
        case 22:
          shift = 107;
          break;
        case 23:
          shift = 138;
          break;
        case 24:
          shift = 104;
          break;
        case 25:
          shift = 140;
          break;
        case 26:
          shift = 194;
          break;
        case 27:
          shift = 229;
          break;
        case 28:
          shift = 37;
          break;
        case 29:
          shift = 33;
          break;
        case 30:
          shift = 53;
          break;
        case 31:
          shift = 207;
          break;
        case 32:
          shift = 40;
          break;
        case 33:
          shift = 173;
          break;
        case 34:
          shift = 110;
          break;
        case 35:
          shift = 152;
          break;
        case 36:
          shift = 231;
          break;
        case 37:
          shift = 22;
          break;
        case 38:
          shift = 83;
          break;
        case 39:
          shift = 239;
          break;
        case 40:
          shift = 0;
          break;
        case 41:
          shift = 25;
          break;
        case 42:
          shift = 252;
          break;
        case 43:
          shift = 183;
          break;
        case 44:
          shift = 153;
          break;
        case 45:
          shift = 241;
          break;
        case 46:
          shift = 123;
          break;
        case 47:
          shift = 217;
          break;
        case 48:
          shift = 120;
          break;
        case 49:
          shift = 170;
          break;
        case 50:
          shift = 39;
          break;
        case 51:
          shift = 112;
          break;
        case 52:
          shift = 212;
          break;
        case 53:
          shift = 97;
          break;
        case 54:
          shift = 99;
          break;
        case 55:
          shift = 87;
          break;
        case 56:
          shift = 247;
          break;
        case 57:
          shift = 106;
          break;
        case 58:
          shift = 18;
          break;
        case 59:
          shift = 7;
          break;
        case 60:
          shift = 91;
          break;
        case 61:
          shift = 223;
          break;
        case 62:
          shift = 82;
          break;
        case 63:
          shift = 203;
          break;
        case 64:
          shift = 35;
          break;
        case 65:
          shift = 248;
          break;
        case 66:
          shift = 189;
          break;
        case 67:
          shift = 92;
          break;
        case 68:
          shift = 213;
          break;
        case 69:
          shift = 8;
          break;
        case 70:
          shift = 228;
          break;
        case 71:
          shift = 156;
          break;
        case 72:
          shift = 64;
          break;
        case 73:
          shift = 200;
          break;
        case 74:
          shift = 6;
          break;
        case 75:
          shift = 164;
          break;
        case 76:
          shift = 17;
          break;
        case 77:
          shift = 236;
          break;
        case 78:
          shift = 41;
          break;
        case 79:
          shift = 187;
          break;
        case 80:
          shift = 11;
          break;
        case 81:
          shift = 188;
          break;
        case 82:
          shift = 185;
          break;
        case 83:
          shift = 249;
          break;
        case 84:
          shift = 202;
          break;
        case 85:
          shift = 192;
          break;
        case 86:
          shift = 84;
          break;
        case 87:
          shift = 144;
          break;
        case 88:
          shift = 76;
          break;
        case 89:
          shift = 5;
          break;
        case 90:
          shift = 73;
          break;
        case 91:
          shift = 45;
          break;
        case 92:
          shift = 246;
          break;
        case 93:
          shift = 230;
          break;
        case 94:
          shift = 75;
          break;
        case 95:
          shift = 129;
          break;
        case 96:
          shift = 98;
          break;
        case 97:
          shift = 119;
          break;
        case 98:
          shift = 118;
          break;
        case 99:
          shift = 158;
          break;
        case 100:
          shift = 43;
          break;
        case 101:
          shift = 232;
          break;
        case 102:
          shift = 166;
          break;
        case 103:
          shift = 115;
          break;
        case 104:
          shift = 26;
          break;
        case 105:
          shift = 197;
          break;
        case 106:
          shift = 240;
          break;
        case 107:
          shift = 181;
          break;
        case 108:
          shift = 169;
          break;
        case 109:
          shift = 65;
          break;
        case 110:
          shift = 62;
          break;
        case 111:
          shift = 244;
          break;
        case 112:
          shift = 163;
          break;
        case 113:
          shift = 161;
          break;
        case 114:
          shift = 63;
          break;
        case 115:
          shift = 3;
          break;
        case 116:
          shift = 174;
          break;
        case 117:
          shift = 250;
          break;
        case 118:
          shift = 216;
          break;
        case 119:
          shift = 124;
          break;
        case 120:
          shift = 206;
          break;
        case 121:
          shift = 128;
          break;
        case 122:
          shift = 101;
          break;
        case 123:
          shift = 215;
          break;
        case 124:
          shift = 47;
          break;
        case 125:
          shift = 34;
          break;
        case 126:
          shift = 96;
          break;
        case 127:
          shift = 243;
          break;
        case 128:
          shift = 193;
          break;
        case 129:
          shift = 93;
          break;
        case 130:
          shift = 190;
          break;
        case 131:
          shift = 168;
          break;
        case 132:
          shift = 42;
          break;
        case 133:
          shift = 178;
          break;
        case 134:
          shift = 154;
          break;
        case 135:
          shift = 137;
          break;
        case 136:
          shift = 182;
          break;
        case 137:
          shift = 90;
          break;
        case 138:
          shift = 36;
          break;
        case 139:
          shift = 31;
          break;
        case 140:
          shift = 44;
          break;
        case 141:
          shift = 134;
          break;
        case 142:
          shift = 23;
          break;
        case 143:
          shift = 80;
          break;
        case 144:
          shift = 28;
          break;
        case 145:
          shift = 20;
          break;
        case 146:
          shift = 89;
          break;
        case 147:
          shift = 19;
          break;
        case 148:
          shift = 130;
          break;
        case 149:
          shift = 132;
          break;
        case 150:
          shift = 125;
          break;
        case 151:
          shift = 145;
          break;
        case 152:
          shift = 135;
          break;
        case 153:
          shift = 15;
          break;
        case 154:
          shift = 14;
          break;
        case 155:
          shift = 136;
          break;
        case 156:
          shift = 13;
          break;
        case 157:
          shift = 126;
          break;
        case 158:
          shift = 179;
          break;
        case 159:
          shift = 237;
          break;
        case 160:
          shift = 146;
          break;
        case 161:
          shift = 148;
          break;
        case 162:
          shift = 4;
          break;
        case 163:
          shift = 71;
          break;
        case 164:
          shift = 226;
          break;
        case 165:
          shift = 60;
          break;
        case 166:
          shift = 68;
          break;
        case 167:
          shift = 150;
          break;
        case 168:
          shift = 116;
          break;
        case 169:
          shift = 81;
          break;
        case 170:
          shift = 133;
          break;
        case 171:
          shift = 111;
          break;
        case 172:
          shift = 59;
          break;
        case 173:
          shift = 86;
          break;
        case 174:
          shift = 242;
          break;
        case 175:
          shift = 222;
          break;
        case 176:
          shift = 157;
          break;
        case 177:
          shift = 21;
          break;
        case 178:
          shift = 221;
          break;
        case 179:
          shift = 51;
          break;
        case 180:
          shift = 219;
          break;
        case 181:
          shift = 79;
          break;
        case 182:
          shift = 184;
          break;
        case 183:
          shift = 204;
          break;
        case 184:
          shift = 2;
          break;
        case 185:
          shift = 167;
          break;
        case 186:
          shift = 208;
          break;
        case 187:
          shift = 177;
          break;
        case 188:
          shift = 224;
          break;
        case 189:
          shift = 155;
          break;
        case 190:
          shift = 196;
          break;
        case 191:
          shift = 227;
          break;
        case 192:
          shift = 113;
          break;
        case 193:
          shift = 198;
          break;
        case 194:
          shift = 122;
          break;
        case 195:
          shift = 103;
          break;
        case 196:
          shift = 9;
          break;
        case 197:
          shift = 69;
          break;
        case 198:
          shift = 131;
          break;
        case 199:
          shift = 147;
          break;
        case 200:
          shift = 49;
          break;
        case 201:
          shift = 160;
          break;
        case 202:
          shift = 225;
          break;
        case 203:
          shift = 12;
          break;
        case 204:
          shift = 238;
          break;
        case 205:
          shift = 77;
          break;
        case 206:
          shift = 205;
          break;
        case 207:
          shift = 27;
          break;
        case 208:
          shift = 88;
          break;
        case 209:
          shift = 24;
          break;
        case 210:
          shift = 55;
          break;
        case 211:
          shift = 233;
          break;
        case 212:
          shift = 255;
          break;
        case 213:
          shift = 171;
          break;
        case 214:
          shift = 199;
          break;
        case 215:
          shift = 220;
          break;
        case 216:
          shift = 10;
          break;
        case 217:
          shift = 105;
          break;
        case 218:
          shift = 214;
          break;
        case 219:
          shift = 149;
          break;
        case 220:
          shift = 57;
          break;
        case 221:
          shift = 30;
          break;
        case 222:
          shift = 180;
          break;
        case 223:
          shift = 56;
          break;
        case 224:
          shift = 245;
          break;
        case 225:
          shift = 29;
          break;
        case 226:
          shift = 67;
          break;
        case 227:
          shift = 209;
          break;
        case 228:
          shift = 235;
          break;
        case 229:
          shift = 32;
          break;
        case 230:
          shift = 74;
          break;
        case 231:
          shift = 165;
          break;
        case 232:
          shift = 52;
          break;
        case 233:
          shift = 139;
          break;
        case 234:
          shift = 186;
          break;
        case 235:
          shift = 46;
          break;
        case 236:
          shift = 121;
          break;
        case 237:
          shift = 54;
          break;
        case 238:
          shift = 85;
          break;
        case 239:
          shift = 108;
          break;
        case 240:
          shift = 218;
          break;
        case 241:
          shift = 151;
          break;
        case 242:
          shift = 38;
          break;
        case 243:
          shift = 94;
          break;
        case 244:
          shift = 253;
          break;
        case 245:
          shift = 117;
          break;
        case 246:
          shift = 72;
          break;
        case 247:
          shift = 48;
          break;
        case 248:
          shift = 16;
          break;
        case 249:
          shift = 70;
          break;
        case 250:
          shift = 201;
          break;
        case 251:
          shift = 191;
          break;
        case 252:
          shift = 172;
          break;
        case 253:
          shift = 211;
          break;
        case 254:
          shift = 175;
          break;
        default:
          shift = 78;
          break;
      }
      int mixed = salt ^ key;
      int even = (mixed & 0xff) - shift;
      if (even < 0) {
        even += 256;
      }
      int odd = ((mixed & 0xffff) >>> 8) - shift;
      if (odd < 0) {
        odd += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ even);
          even = ((even >>> 3 | even << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ odd);
          odd = ((odd >>> 3 | odd << 5) ^ chars[i]) & 0xff;
        }
      }
      b[index] = new String(chars).intern();
    }
    return b[index];
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
