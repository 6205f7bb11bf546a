package com.intellij.ide.x.s;

import com.intellij.ide.x.i;
import com.intellij.internal.statistic.eventLog.events.EventField;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.internal.statistic.eventLog.events.VarargEventId;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class r {

  private static final AtomicInteger s;

  private final long x;
  private final int V;

  private volatile x o;

  private volatile f Y_2;

  r() {
    try {
      long key = 47862594973901L;
      Object[] timeArgs = ArgPacker.d();
      Method timeMethod = ArgPacker.d(-5674248174272488494L, key);
      long timestamp;
      try {
        timestamp = (Long) timeMethod.invoke(null, timeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      x = timestamp;
      Object holder = ArgPacker.c(-5609630926861307475L, key).get(null);
      Object[] sequenceArgs = ArgPacker.d();
      Method sequenceMethod = ArgPacker.d(-5609723748203481760L, key);
      int sequence;
      try {
        sequence = (Integer) sequenceMethod.invoke(holder, sequenceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      V = sequence;
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  private static void Y(long jump, VarargEventId eventId, List data) {
    try {
      Object[] args = ArgPacker.a((Runnable) () -> eventId.log(data), jump ^ 0x609d49cb0a4L);
      Method method = ArgPacker.d(-3325045402017677012L, jump);
      try {
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  // Creates a builder holding the sequence number and the time elapsed since construction.
  @NotNull
  private o Y(int jump, int seed, short mask) {
    try {
      long key = (long) jump << 32 | (long) seed << 48 >>> 32 | (long) mask << 48 >>> 48;
      long pairKey = key ^ 0x2df90fe904c2L;
      try {
        o builder = new o();
        Object[] sequenceArgs = ArgPacker.a(ArgPacker.c(225624007028415463L, key).get(null),
          Integer.valueOf(ArgPacker.c(226893418972744309L, key).getInt(this)), pairKey);
        Method addSequence = ArgPacker.d(226102103340881537L, key);
        Object withSequence;
        try {
          withSequence = addSequence.invoke(builder, sequenceArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        EventField elapsedField = (EventField) ArgPacker.c(226953605183876163L, key).get(null);
        Object[] timeArgs = ArgPacker.d();
        Method timeMethod = ArgPacker.d(19795765604903637L, key);
        long now;
        try {
          now = (Long) timeMethod.invoke(null, timeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] elapsedArgs = ArgPacker.a(elapsedField, Long.valueOf(now - ArgPacker.c(227082110893846604L, key).getLong(this)), pairKey);
        Method addElapsed = ArgPacker.d(226102103340881537L, key);
        o result;
        try {
          result = (o) addElapsed.invoke(withSequence, elapsedArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (seed > 0 && result == null) {
          Object[] errorArgs = ArgPacker.a(0);
          Method errorMethod = ArgPacker.d(227064405584973822L, key);
          try {
            errorMethod.invoke(null, errorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return result;
      } catch (IllegalStateException unwrapped) {
        throw a(unwrapped);
      }
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  public void o(long jump) {
    try {
      Object[] args = ArgPacker.a(jump ^ 0x61f08edbe48aL);
      Method method = ArgPacker.d(-1332684280823034782L, jump);
      try {
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  public void Y(boolean firstFlag, boolean secondFlag, long jump, boolean thirdFlag) {
    try {
      long createKey = jump ^ 0x1626fd314bf5L;
      int createHigh = (int) (createKey >>> 32);
      int createMid = (int) (createKey << 32 >>> 48);
      int createLow = (int) (createKey << 48 >>> 48);
      long pairKey = jump ^ 0x3bdff2d84f37L;
      long buildKey = jump ^ 0x3aa82fd9f81dL;
      int buildHigh = (int) (buildKey >>> 32);
      int buildMid = (int) (buildKey << 32 >>> 48);
      int buildLow = (int) (buildKey << 48 >>> 48);
      long logKey = jump ^ 0x4809bb4b99e6L;
      Object[] createArgs = ArgPacker.a(createHigh, createMid, (short) createLow);
      Method create = ArgPacker.d(5248419922876334866L, jump);
      Object builder;
      try {
        builder = create.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] firstArgs = ArgPacker.a(ArgPacker.c(5247380758713541402L, jump).get(null), Boolean.valueOf(firstFlag), pairKey);
      Method addFirst = ArgPacker.d(5248470981154659700L, jump);
      Object withFirst;
      try {
        withFirst = addFirst.invoke(builder, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondArgs = ArgPacker.a(ArgPacker.c(5247260293883757941L, jump).get(null), Boolean.valueOf(secondFlag), pairKey);
      Method addSecond = ArgPacker.d(5248470981154659700L, jump);
      Object withSecond;
      try {
        withSecond = addSecond.invoke(withFirst, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] thirdArgs = ArgPacker.a(ArgPacker.c(5247479833353463643L, jump).get(null), Boolean.valueOf(thirdFlag), pairKey);
      Method addThird = ArgPacker.d(5248470981154659700L, jump);
      Object withThird;
      try {
        withThird = addThird.invoke(withSecond, thirdArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = ArgPacker.a(buildHigh, buildMid, (short) buildLow);
      Method build = ArgPacker.d(5248622564721508434L, jump);
      List eventData;
      try {
        eventData = (List) build.invoke(withThird, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = ArgPacker.a(logKey, ArgPacker.c(5247434704141200294L, jump).get(null), eventData);
      Method log = ArgPacker.d(5248550787421001005L, jump);
      try {
        log.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  public void Y(long jump, boolean firstFlag, boolean secondFlag) {
    try {
      long createKey = jump ^ 0x435a587a5fd1L;
      int createHigh = (int) (createKey >>> 32);
      int createMid = (int) (createKey << 32 >>> 48);
      int createLow = (int) (createKey << 48 >>> 48);
      long pairKey = jump ^ 0x6ea357935b13L;
      long buildKey = jump ^ 0x6fd48a92ec39L;
      int buildHigh = (int) (buildKey >>> 32);
      int buildMid = (int) (buildKey << 32 >>> 48);
      int buildLow = (int) (buildKey << 48 >>> 48);
      long logKey = jump ^ 0x1d751e008dc2L;
      Object[] createArgs = ArgPacker.a(createHigh, createMid, (short) createLow);
      Method create = ArgPacker.d(6697546851839350582L, jump);
      Object builder;
      try {
        builder = create.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] firstArgs = ArgPacker.a(ArgPacker.c(6695570586256714871L, jump).get(null), Boolean.valueOf(firstFlag), pairKey);
      Method addFirst = ArgPacker.d(6697422124620990800L, jump);
      Object withFirst;
      try {
        withFirst = addFirst.invoke(builder, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondArgs = ArgPacker.a(ArgPacker.c(6695595714516077529L, jump).get(null), Boolean.valueOf(secondFlag), pairKey);
      Method addSecond = ArgPacker.d(6697422124620990800L, jump);
      Object withSecond;
      try {
        withSecond = addSecond.invoke(withFirst, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = ArgPacker.a(buildHigh, buildMid, (short) buildLow);
      Method build = ArgPacker.d(6697572923443008630L, jump);
      List eventData;
      try {
        eventData = (List) build.invoke(withSecond, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = ArgPacker.a(logKey, ArgPacker.c(6695721688846059150L, jump).get(null), eventData);
      Method log = ArgPacker.d(6697640302915109129L, jump);
      try {
        log.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  public void V(long jump) {
    try {
      long createKey = jump ^ 0x3e1b49b3868aL;
      int createHigh = (int) (createKey >>> 32);
      int createMid = (int) (createKey << 32 >>> 48);
      int createLow = (int) (createKey << 48 >>> 48);
      long buildKey = jump ^ 0x12959b5b3562L;
      int buildHigh = (int) (buildKey >>> 32);
      int buildMid = (int) (buildKey << 32 >>> 48);
      int buildLow = (int) (buildKey << 48 >>> 48);
      long logKey = jump ^ 0x60340fc95499L;
      Object eventId = ArgPacker.c(-8812348910218097057L, jump).get(null);
      Object[] createArgs = ArgPacker.a(createHigh, createMid, (short) createLow);
      Method create = ArgPacker.d(-8815503656676602259L, jump);
      Object builder;
      try {
        builder = create.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = ArgPacker.a(buildHigh, buildMid, (short) buildLow);
      Method build = ArgPacker.d(-8815248336923554515L, jump);
      Object eventData;
      try {
        eventData = build.invoke(builder, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = ArgPacker.a(logKey, eventId, eventData);
      Method log = ArgPacker.d(-8815320046192453550L, jump);
      try {
        log.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  public void y(long jump) {
    try {
      long createKey = jump ^ 0xc5d513c0b86L;
      int createHigh = (int) (createKey >>> 32);
      int createMid = (int) (createKey << 32 >>> 48);
      int createLow = (int) (createKey << 48 >>> 48);
      long buildKey = jump ^ 0x20d383d4b86eL;
      int buildHigh = (int) (buildKey >>> 32);
      int buildMid = (int) (buildKey << 32 >>> 48);
      int buildLow = (int) (buildKey << 48 >>> 48);
      long logKey = jump ^ 0x52721746d995L;
      Object eventId = ArgPacker.c(628528559205661432L, jump).get(null);
      Object[] createArgs = ArgPacker.a(createHigh, createMid, (short) createLow);
      Method create = ArgPacker.d(622966140157412193L, jump);
      Object builder;
      try {
        builder = create.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = ArgPacker.a(buildHigh, buildMid, (short) buildLow);
      Method build = ArgPacker.d(623115305498837025L, jump);
      Object eventData;
      try {
        eventData = build.invoke(builder, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = ArgPacker.a(logKey, eventId, eventData);
      Method log = ArgPacker.d(623048544854349150L, jump);
      try {
        log.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  public void E(long jump) {
    try {
      long createKey = jump ^ 0x647a2a6dd32bL;
      int createHigh = (int) (createKey >>> 32);
      int createMid = (int) (createKey << 32 >>> 48);
      int createLow = (int) (createKey << 48 >>> 48);
      long buildKey = jump ^ 0x48f4f88560c3L;
      int buildHigh = (int) (buildKey >>> 32);
      int buildMid = (int) (buildKey << 32 >>> 48);
      int buildLow = (int) (buildKey << 48 >>> 48);
      long logKey = jump ^ 0x3a556c170138L;
      Object eventId = ArgPacker.c(-3452593949160084715L, jump).get(null);
      Object[] createArgs = ArgPacker.a(createHigh, createMid, (short) createLow);
      Method create = ArgPacker.d(-3456424477787939892L, jump);
      Object builder;
      try {
        builder = create.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = ArgPacker.a(buildHigh, buildMid, (short) buildLow);
      Method build = ArgPacker.d(-3456327760416352116L, jump);
      Object eventData;
      try {
        eventData = build.invoke(builder, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = ArgPacker.a(logKey, eventId, eventData);
      Method log = ArgPacker.d(-3456253784344244749L, jump);
      try {
        log.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  public void s(int jump, int seed, short mask) {
    try {
      long key = (long) jump << 32 | (long) seed << 48 >>> 32 | (long) mask << 48 >>> 48;
      long createKey = key ^ 0x3e23c61f07d5L;
      int createHigh = (int) (createKey >>> 32);
      int createMid = (int) (createKey << 32 >>> 48);
      int createLow = (int) (createKey << 48 >>> 48);
      long buildKey = key ^ 0x12ad14f7b43dL;
      int buildHigh = (int) (buildKey >>> 32);
      int buildMid = (int) (buildKey << 32 >>> 48);
      int buildLow = (int) (buildKey << 48 >>> 48);
      long logKey = key ^ 0x600c8065d5c6L;
      Object eventId = ArgPacker.c(354190774448250035L, key).get(null);
      Object[] createArgs = ArgPacker.a(createHigh, createMid, (short) createLow);
      Method create = ArgPacker.d(357484327007604530L, key);
      Object builder;
      try {
        builder = create.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = ArgPacker.a(buildHigh, buildMid, (short) buildLow);
      Method build = ArgPacker.d(357739779808103538L, key);
      Object eventData;
      try {
        eventData = build.invoke(builder, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = ArgPacker.a(logKey, eventId, eventData);
      Method log = ArgPacker.d(357668002272712973L, key);
      try {
        log.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  public void x(boolean firstFlag, boolean secondFlag, long jump) {
    try {
      Object[] args = ArgPacker.a(firstFlag, secondFlag, jump ^ 0x709380061dfL, null);
      Method method = ArgPacker.d(1845833310266446522L, jump);
      try {
        method.invoke(this, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  public void Y(boolean firstFlag, boolean secondFlag, @Nullable long jump, @Nullable Set set) {
    try {
      long createKey = jump ^ 0x49c36f837b7eL;
      int createHigh = (int) (createKey >>> 32);
      int createMid = (int) (createKey << 32 >>> 48);
      int createLow = (int) (createKey << 48 >>> 48);
      long pairKey = jump ^ 0x643a606a7fbcL;
      long buildKey = jump ^ 0x654dbd6bc896L;
      int buildHigh = (int) (buildKey >>> 32);
      int buildMid = (int) (buildKey << 32 >>> 48);
      int buildLow = (int) (buildKey << 48 >>> 48);
      long logKey = jump ^ 0x17ec29f9a96dL;
      String[] guard = Y.Y();
      Object[] createArgs = ArgPacker.a(createHigh, createMid, (short) createLow);
      Method create = ArgPacker.d(8673226967355667353L, jump);
      Object builder;
      try {
        builder = create.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] firstArgs = ArgPacker.a(ArgPacker.c(8670473295556101822L, jump).get(null), Boolean.valueOf(firstFlag), pairKey);
      Method addFirst = ArgPacker.d(8673105401821621759L, jump);
      Object withFirst;
      try {
        withFirst = addFirst.invoke(builder, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondArgs = ArgPacker.a(ArgPacker.c(8670546688693904012L, jump).get(null), Boolean.valueOf(secondFlag), pairKey);
      Method addSecond = ArgPacker.d(8673105401821621759L, jump);
      o withSecond;
      try {
        withSecond = (o) addSecond.invoke(withFirst, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        if (guard != null) {
          return;
        }
        if (set != null) {
          // Adds one flag per tracked element, telling whether the set contains it.
          Object containsField1 = ArgPacker.c(8672829962848359941L, jump).get(null);
          Object[] containsArgs1 = ArgPacker.a(ArgPacker.c(8673423777103064244L, jump).get(null));
          Method contains1 = ArgPacker.d(8896647374067977604L, jump);
          boolean contained1;
          try {
            contained1 = (Boolean) contains1.invoke(set, containsArgs1);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] flagArgs1 = ArgPacker.a(containsField1, Boolean.valueOf(contained1), pairKey);
          Method addFlag1 = ArgPacker.d(8673105401821621759L, jump);
          try {
            addFlag1.invoke(withSecond, flagArgs1);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object containsField2 = ArgPacker.c(8672900697014147200L, jump).get(null);
          Object[] containsArgs2 = ArgPacker.a(ArgPacker.c(8673470016353184645L, jump).get(null));
          Method contains2 = ArgPacker.d(8896647374067977604L, jump);
          boolean contained2;
          try {
            contained2 = (Boolean) contains2.invoke(set, containsArgs2);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] flagArgs2 = ArgPacker.a(containsField2, Boolean.valueOf(contained2), pairKey);
          Method addFlag2 = ArgPacker.d(8673105401821621759L, jump);
          try {
            addFlag2.invoke(withSecond, flagArgs2);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object containsField3 = ArgPacker.c(8673005138551432782L, jump).get(null);
          Object[] containsArgs3 = ArgPacker.a(ArgPacker.c(8673558476158491961L, jump).get(null));
          Method contains3 = ArgPacker.d(8896647374067977604L, jump);
          boolean contained3;
          try {
            contained3 = (Boolean) contains3.invoke(set, containsArgs3);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] flagArgs3 = ArgPacker.a(containsField3, Boolean.valueOf(contained3), pairKey);
          Method addFlag3 = ArgPacker.d(8673105401821621759L, jump);
          try {
            addFlag3.invoke(withSecond, flagArgs3);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object containsField4 = ArgPacker.c(8673072883360934180L, jump).get(null);
          Object[] containsArgs4 = ArgPacker.a(ArgPacker.c(8673631370511757255L, jump).get(null));
          Method contains4 = ArgPacker.d(8896647374067977604L, jump);
          boolean contained4;
          try {
            contained4 = (Boolean) contains4.invoke(set, containsArgs4);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] flagArgs4 = ArgPacker.a(containsField4, Boolean.valueOf(contained4), pairKey);
          Method addFlag4 = ArgPacker.d(8673105401821621759L, jump);
          try {
            addFlag4.invoke(withSecond, flagArgs4);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalStateException unwrapped) {
        throw a(unwrapped);
      }
      Object eventId = ArgPacker.c(8673695548828260017L, jump).get(null);
      Object[] buildArgs = ArgPacker.a(buildHigh, buildMid, (short) buildLow);
      Method build = ArgPacker.d(8673235309177172185L, jump);
      Object eventData;
      try {
        eventData = build.invoke(withSecond, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = ArgPacker.a(logKey, eventId, eventData);
      Method log = ArgPacker.d(8673307017657542054L, jump);
      try {
        log.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  public void Y(long jump, boolean flag) {
    try {
      long createKey = jump ^ 0xfdcd1de300cL;
      int createHigh = (int) (createKey >>> 32);
      int createMid = (int) (createKey << 32 >>> 48);
      int createLow = (int) (createKey << 48 >>> 48);
      long pairKey = jump ^ 0x2225de3734ceL;
      long buildKey = jump ^ 0x2352033683e4L;
      int buildHigh = (int) (buildKey >>> 32);
      int buildMid = (int) (buildKey << 32 >>> 48);
      int buildLow = (int) (buildKey << 48 >>> 48);
      long logKey = jump ^ 0x51f397a4e21fL;
      Object[] createArgs = ArgPacker.a(createHigh, createMid, (short) createLow);
      Method create = ArgPacker.d(3688232482690300139L, jump);
      Object builder;
      try {
        builder = create.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] flagArgs = ArgPacker.a(ArgPacker.c(3687156192825071843L, jump).get(null), Boolean.valueOf(flag), pairKey);
      Method addFlag = ArgPacker.d(3688247393431856781L, jump);
      Object withFlag;
      try {
        withFlag = addFlag.invoke(builder, flagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = ArgPacker.a(buildHigh, buildMid, (short) buildLow);
      Method build = ArgPacker.d(3688381643732302763L, jump);
      List fields;
      try {
        fields = (List) build.invoke(withFlag, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = ArgPacker.a(logKey, ArgPacker.c(3686291885660345277L, jump).get(null), fields);
      Method log = ArgPacker.d(3688308286001262292L, jump);
      try {
        log.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  public void Y(@NotNull long jump, @NotNull @Nullable y source, @Nullable s payload) {
    try {
      long createKey = jump ^ 0x393d9cd0e488L;
      int createHigh = (int) (createKey >>> 32);
      int createMid = (int) (createKey << 32 >>> 48);
      int createLow = (int) (createKey << 48 >>> 48);
      long pairKey = jump ^ 0x14c49339e04aL;
      long buildKey = jump ^ 0x15b34e385760L;
      int buildHigh = (int) (buildKey >>> 32);
      int buildMid = (int) (buildKey << 32 >>> 48);
      int buildLow = (int) (buildKey << 48 >>> 48);
      long logKey = jump ^ 0x6712daaa369bL;
      try {
        if (source == null) {
          Object[] errorArgs = ArgPacker.a(1);
          Method errorMethod = ArgPacker.d(-1752312700071318666L, jump);
          try {
            errorMethod.invoke(null, errorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalStateException unwrapped) {
        throw a(unwrapped);
      }
      Object eventId = ArgPacker.c(-1750969693758543555L, jump).get(null);
      Object[] createArgs = ArgPacker.a(createHigh, createMid, (short) createLow);
      Method create = ArgPacker.d(-1753293303282848657L, jump);
      Object builder;
      try {
        builder = create.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sourceArgs = ArgPacker.a(ArgPacker.c(-1752989512938548664L, jump).get(null), source, pairKey);
      Method addSource = ArgPacker.d(-1753167339717987831L, jump);
      Object withSource;
      try {
        withSource = addSource.invoke(builder, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] payloadArgs = ArgPacker.a(ArgPacker.c(-1752550021733648299L, jump).get(null), payload, pairKey);
      Method addPayload = ArgPacker.d(-1753167339717987831L, jump);
      Object withPayload;
      try {
        withPayload = addPayload.invoke(withSource, payloadArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = ArgPacker.a(buildHigh, buildMid, (short) buildLow);
      Method build = ArgPacker.d(-1753037762443677905L, jump);
      Object eventData;
      try {
        eventData = build.invoke(withPayload, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = ArgPacker.a(logKey, eventId, eventData);
      Method log = ArgPacker.d(-1753107272051787184L, jump);
      try {
        log.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  public void Y(@NotNull y source, long jump) {
    try {
      long createKey = jump ^ 0x6c14ddd51f8eL;
      int createHigh = (int) (createKey >>> 32);
      int createMid = (int) (createKey << 32 >>> 48);
      int createLow = (int) (createKey << 48 >>> 48);
      long pairKey = jump ^ 0x41edd23c1b4cL;
      long buildKey = jump ^ 0x409a0f3dac66L;
      int buildHigh = (int) (buildKey >>> 32);
      int buildMid = (int) (buildKey << 32 >>> 48);
      int buildLow = (int) (buildKey << 48 >>> 48);
      long logKey = jump ^ 0x323b9bafcd9dL;
      try {
        if (source == null) {
          Object[] errorArgs = ArgPacker.a(2);
          Method errorMethod = ArgPacker.d(2065144294872846448L, jump);
          try {
            errorMethod.invoke(null, errorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalStateException unwrapped) {
        throw a(unwrapped);
      }
      Object eventId = ArgPacker.c(2068642402032705259L, jump).get(null);
      Object[] createArgs = ArgPacker.a(createHigh, createMid, (short) createLow);
      Method create = ArgPacker.d(2066404762647320425L, jump);
      Object builder;
      try {
        builder = create.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sourceArgs = ArgPacker.a(ArgPacker.c(2065591447030458702L, jump).get(null), source, pairKey);
      Method addSource = ArgPacker.d(2066354802204281103L, jump);
      Object withSource;
      try {
        withSource = addSource.invoke(builder, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = ArgPacker.a(buildHigh, buildMid, (short) buildLow);
      Method build = ArgPacker.d(2066484104567133225L, jump);
      Object eventData;
      try {
        eventData = build.invoke(withSource, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = ArgPacker.a(logKey, eventId, eventData);
      Method log = ArgPacker.d(2066557462784704854L, jump);
      try {
        log.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  public void x(@NotNull y source, @Nullable s payload, long jump) {
    try {
      long createKey = jump ^ 0x6fecb53f01fcL;
      int createHigh = (int) (createKey >>> 32);
      int createMid = (int) (createKey << 32 >>> 48);
      int createLow = (int) (createKey << 48 >>> 48);
      long pairKey = jump ^ 0x4215bad6053eL;
      long buildKey = jump ^ 0x436267d7b214L;
      int buildHigh = (int) (buildKey >>> 32);
      int buildMid = (int) (buildKey << 32 >>> 48);
      int buildLow = (int) (buildKey << 48 >>> 48);
      long logKey = jump ^ 0x31c3f345d3efL;
      try {
        if (source == null) {
          Object[] errorArgs = ArgPacker.a(3);
          Method errorMethod = ArgPacker.d(205721043643928066L, jump);
          try {
            errorMethod.invoke(null, errorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalStateException unwrapped) {
        throw a(unwrapped);
      }
      Object eventId = ArgPacker.c(200275961010553632L, jump).get(null);
      Object[] createArgs = ArgPacker.a(createHigh, createMid, (short) createLow);
      Method create = ArgPacker.d(206985084831451419L, jump);
      Object builder;
      try {
        builder = create.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sourceArgs = ArgPacker.a(ArgPacker.c(205045184545683260L, jump).get(null), source, pairKey);
      Method addSource = ArgPacker.d(206929492628019069L, jump);
      Object withSource;
      try {
        withSource = addSource.invoke(builder, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] payloadArgs = ArgPacker.a(ArgPacker.c(205450187124612385L, jump).get(null), payload, pairKey);
      Method addPayload = ArgPacker.d(206929492628019069L, jump);
      Object withPayload;
      try {
        withPayload = addPayload.invoke(withSource, payloadArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = ArgPacker.a(buildHigh, buildMid, (short) buildLow);
      Method build = ArgPacker.d(207064016585820763L, jump);
      Object eventData;
      try {
        eventData = build.invoke(withPayload, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = ArgPacker.a(logKey, eventId, eventData);
      Method log = ArgPacker.d(207131396494139172L, jump);
      try {
        log.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  public void Y(@Nullable FusInputEvent evt, @Nullable s payload, @NotNull long jump, @NotNull y source) {
    try {
      long createKey = jump ^ 0x7805bf2b5911L;
      int createHigh = (int) (createKey >>> 32);
      int createMid = (int) (createKey << 32 >>> 48);
      int createLow = (int) (createKey << 48 >>> 48);
      long pairKey = jump ^ 0x55fcb0c25dd3L;
      long buildKey = jump ^ 0x548b6dc3eaf9L;
      int buildHigh = (int) (buildKey >>> 32);
      int buildMid = (int) (buildKey << 32 >>> 48);
      int buildLow = (int) (buildKey << 48 >>> 48);
      long logKey = jump ^ 0x262af9518b02L;
      try {
        if (source == null) {
          Object[] errorArgs = ArgPacker.a(4);
          Method errorMethod = ArgPacker.d(6500886525460109039L, jump);
          try {
            errorMethod.invoke(null, errorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalStateException unwrapped) {
        throw a(unwrapped);
      }
      Object eventId = ArgPacker.c(6496786069760964058L, jump).get(null);
      Object[] createArgs = ArgPacker.a(createHigh, createMid, (short) createLow);
      Method create = ArgPacker.d(6499341048085123574L, jump);
      Object builder;
      try {
        builder = create.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] inputArgs = ArgPacker.a(ArgPacker.c(6497274852497748990L, jump).get(null), evt, pairKey);
      Method addInput = ArgPacker.d(6499326137879056272L, jump);
      Object withInput;
      try {
        withInput = addInput.invoke(builder, inputArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] payloadArgs = ArgPacker.a(ArgPacker.c(6500084260891641292L, jump).get(null), payload, pairKey);
      Method addPayload = ArgPacker.d(6499326137879056272L, jump);
      Object withPayload;
      try {
        withPayload = addPayload.invoke(withInput, payloadArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sourceArgs = ArgPacker.a(ArgPacker.c(6500207650958716881L, jump).get(null), source, pairKey);
      Method addSource = ArgPacker.d(6499326137879056272L, jump);
      Object withSource;
      try {
        withSource = addSource.invoke(withPayload, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = ArgPacker.a(buildHigh, buildMid, (short) buildLow);
      Method build = ArgPacker.d(6499455439087424182L, jump);
      Object eventData;
      try {
        eventData = build.invoke(withSource, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = ArgPacker.a(logKey, eventId, eventData);
      Method log = ArgPacker.d(6499528797388883913L, jump);
      try {
        log.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  public void Y(long jump) {
    try {
      long callKey = jump ^ 0x32a765962733L;
      int callHigh = (int) (callKey >>> 32);
      int callMid = (int) (callKey << 32 >>> 48);
      int callLow = (int) (callKey << 48 >>> 48);
      String[] guard = Y.Y();
      x current;
      try {
        current = (x) ArgPacker.c(-4029629128729722426L, jump).get(this);
        if (guard == null) {
          if (current == null) {
            return;
          }
          current = (x) ArgPacker.c(-4029629128729722426L, jump).get(this);
        }
      } catch (IllegalStateException unwrapped) {
        throw a(unwrapped);
      }
      Object[] args = ArgPacker.a(callHigh, callMid, (short) callLow);
      Method method = ArgPacker.d(-4028553313509959590L, jump);
      try {
        method.invoke(current, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  public void Y(@NotNull y source, @Nullable s payload, @Nullable int jump, @Nullable String body, int seed,
    @Nullable FusInputEvent evt, short mask) {
    try {
      long key = (long) jump << 32 | (long) seed << 48 >>> 32 | (long) mask << 48 >>> 48;
      long contextKey = key ^ 0x937f77bc902L;
      long createKey = key ^ 0x30375fc45ca5L;
      int createHigh = (int) (createKey >>> 32);
      int createMid = (int) (createKey << 32 >>> 48);
      int createLow = (int) (createKey << 48 >>> 48);
      long pairKey = key ^ 0x1dce502d5867L;
      long buildKey = key ^ 0x1cb98d2cef4dL;
      int buildHigh = (int) (buildKey >>> 32);
      int buildMid = (int) (buildKey << 32 >>> 48);
      int buildLow = (int) (buildKey << 48 >>> 48);
      long logKey = key ^ 0x6e1819be8eb6L;
      Y.Y();
      try {
        if (source == null) {
          Object[] errorArgs = ArgPacker.a(5);
          Method errorMethod = ArgPacker.d(6882487492940092251L, key);
          try {
            errorMethod.invoke(null, errorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalStateException unwrapped) {
        throw a(unwrapped);
      }
      x ctx = new x(this, source, payload, body, contextKey, evt);
      ArgPacker.c(6889878161354266184L, key).set(this, ctx);
      Object[] createArgs = ArgPacker.a(createHigh, createMid, (short) createLow);
      Method create = ArgPacker.d(6883193536206181442L, key);
      Object builder;
      try {
        builder = create.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] payloadArgs = ArgPacker.a(ArgPacker.c(6881702543519563896L, key).get(null), payload, pairKey);
      Method addPayload = ArgPacker.d(6883319497690597924L, key);
      Object withPayload;
      try {
        withPayload = addPayload.invoke(builder, payloadArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] bodyArgs = ArgPacker.a(ArgPacker.c(6889694486870781054L, key).get(null), body, pairKey);
      Method addBody = ArgPacker.d(6883319497690597924L, key);
      Object withBody;
      try {
        withBody = addBody.invoke(withPayload, bodyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] inputArgs = ArgPacker.a(ArgPacker.c(6890152558335882826L, key).get(null), evt, pairKey);
      Method addInput = ArgPacker.d(6883319497690597924L, key);
      Object withInput;
      try {
        withInput = addInput.invoke(withBody, inputArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sourceArgs = ArgPacker.a(ArgPacker.c(6881826071021660773L, key).get(null), source, pairKey);
      Method addSource = ArgPacker.d(6883319497690597924L, key);
      Object withSource;
      try {
        withSource = addSource.invoke(withInput, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = ArgPacker.a(buildHigh, buildMid, (short) buildLow);
      Method build = ArgPacker.d(6883466688523032322L, key);
      List fields;
      try {
        fields = (List) build.invoke(withSource, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        Object[] logArgs = ArgPacker.a(logKey, ArgPacker.c(6889855801614094312L, key).get(null), fields);
        Method log = ArgPacker.d(6883399309319357053L, key);
        try {
          log.invoke(null, logArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (seed > 0 && i.Y() != null) {
          Y.Y(new String[3]);
        }
        return;
      } catch (IllegalStateException unwrapped) {
        throw a(unwrapped);
      }
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  public void o(long jump, boolean flag) {
    try {
      long closeKey = jump ^ 0x4373b131f9beL;
      String[] guard = Y.Y();
      try {
        if (guard == null && (x) ArgPacker.c(6878305603948123809L, jump).get(this) != null) {
          Object current = ArgPacker.c(6878305603948123809L, jump).get(this);
          Object[] args = ArgPacker.a(flag, closeKey);
          Method method = ArgPacker.d(6877279515586710357L, jump);
          try {
            method.invoke(current, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalStateException unwrapped) {
        throw a(unwrapped);
      }
      ArgPacker.c(6878305603948123809L, jump).set(this, null);
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  public void r(long jump) {
    try {
      long callKey = jump ^ 0x1f7963633ac9L;
      String[] guard = Y.Y();
      f current;
      try {
        current = (f) ArgPacker.c(2169625233983058646L, jump).get(this);
        if (guard == null) {
          if (current == null) {
            return;
          }
          current = (f) ArgPacker.c(2169625233983058646L, jump).get(this);
        }
      } catch (IllegalStateException unwrapped) {
        throw a(unwrapped);
      }
      Object[] args = ArgPacker.a(callKey);
      Method method = ArgPacker.d(2169834153353917462L, jump);
      try {
        method.invoke(current, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  public void s(long jump, boolean flag) {
    try {
      long callKey = jump ^ 0xff6b8ad0458L;
      String[] guard = Y.Y();
      f current;
      try {
        current = (f) ArgPacker.c(-3772873429170100370L, jump).get(this);
        if (guard == null) {
          if (current == null) {
            return;
          }
          current = (f) ArgPacker.c(-3772873429170100370L, jump).get(this);
        }
      } catch (IllegalStateException unwrapped) {
        throw a(unwrapped);
      }
      Object[] args = ArgPacker.a(callKey, flag);
      Method method = ArgPacker.d(-3772719229377503047L, jump);
      try {
        method.invoke(current, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  public void F(long jump) {
    try {
      long callKey = jump ^ 0x630325a2f288L;
      String[] guard = Y.Y();
      f current;
      try {
        current = (f) ArgPacker.c(5630115206923346664L, jump).get(this);
        if (guard == null) {
          if (current == null) {
            return;
          }
          current = (f) ArgPacker.c(5630115206923346664L, jump).get(this);
        }
      } catch (IllegalStateException unwrapped) {
        throw a(unwrapped);
      }
      Object[] args = ArgPacker.a(callKey);
      Method method = ArgPacker.d(5633257098037501873L, jump);
      try {
        method.invoke(current, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  public void x(long jump) {
    try {
      f ctx = new f(jump ^ 0x5f661365748fL, this);
      ArgPacker.c(1538002109408393618L, jump).set(this, ctx);
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  public void x(boolean flag, long jump) {
    try {
      long closeKey = jump ^ 0x60f5a68ff5b5L;
      String[] guard = Y.Y();
      try {
        if (guard == null && (f) ArgPacker.c(895141684119969958L, jump).get(this) != null) {
          Object current = ArgPacker.c(895141684119969958L, jump).get(this);
          Object[] args = ArgPacker.a(closeKey, flag);
          Method method = ArgPacker.d(892561556940156420L, jump);
          try {
            method.invoke(current, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalStateException unwrapped) {
        throw a(unwrapped);
      }
      ArgPacker.c(895141684119969958L, jump).set(this, null);
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  public void Y(boolean flag, @NotNull y source, @NotNull d descriptor, @Nullable V value, long jump) {
    try {
      long createKey = jump ^ 0x4ec8a7d6258fL;
      int createHigh = (int) (createKey >>> 32);
      int createMid = (int) (createKey << 32 >>> 48);
      int createLow = (int) (createKey << 48 >>> 48);
      long pairKey = jump ^ 0x6331a83f214dL;
      long buildKey = jump ^ 0x6246753e9667L;
      int buildHigh = (int) (buildKey >>> 32);
      int buildMid = (int) (buildKey << 32 >>> 48);
      int buildLow = (int) (buildKey << 48 >>> 48);
      long logKey = jump ^ 0x10e7e1acf79cL;
      try {
        if (source == null) {
          Object[] errorArgs = ArgPacker.a(6);
          Method errorMethod = ArgPacker.d(2786038319087168113L, jump);
          try {
            errorMethod.invoke(null, errorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalStateException unwrapped) {
        throw a(unwrapped);
      }
      try {
        if (jump > 0L && descriptor == null) {
          Object[] errorArgs = ArgPacker.a(7);
          Method errorMethod = ArgPacker.d(2786038319087168113L, jump);
          try {
            errorMethod.invoke(null, errorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalStateException unwrapped) {
        throw a(unwrapped);
      }
      Object eventId = ArgPacker.c(2786106510314177532L, jump).get(null);
      Object[] createArgs = ArgPacker.a(createHigh, createMid, (short) createLow);
      Method create = ArgPacker.d(2786737451749076328L, jump);
      Object builder;
      try {
        builder = create.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] flagArgs = ArgPacker.a(ArgPacker.c(2785520426610085216L, jump).get(null), Boolean.valueOf(flag), pairKey);
      Method addFlag = ArgPacker.d(2786611490315842318L, jump);
      Object withFlag;
      try {
        withFlag = addFlag.invoke(builder, flagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sourceArgs = ArgPacker.a(ArgPacker.c(2786416066922206031L, jump).get(null), source, pairKey);
      Method addSource = ArgPacker.d(2786611490315842318L, jump);
      Object withSource;
      try {
        withSource = addSource.invoke(withFlag, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] descriptorArgs = ArgPacker.a(ArgPacker.c(2786497384780930340L, jump).get(null), descriptor, pairKey);
      Method addDescriptor = ArgPacker.d(2786611490315842318L, jump);
      Object withDescriptor;
      try {
        withDescriptor = addDescriptor.invoke(withSource, descriptorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] valueArgs = ArgPacker.a(ArgPacker.c(2786553187838814462L, jump).get(null), value, pairKey);
      Method addValue = ArgPacker.d(2786611490315842318L, jump);
      Object withValue;
      try {
        withValue = addValue.invoke(withDescriptor, valueArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = ArgPacker.a(buildHigh, buildMid, (short) buildLow);
      Method build = ArgPacker.d(2786745774236773928L, jump);
      Object eventData;
      try {
        eventData = build.invoke(withValue, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = ArgPacker.a(logKey, eventId, eventData);
      Method log = ArgPacker.d(2786815352681806679L, jump);
      try {
        log.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  public void Y(boolean flag, @NotNull long jump, @NotNull y source) {
    try {
      long createKey = jump ^ 0x71e3e0960592L;
      int createHigh = (int) (createKey >>> 32);
      int createMid = (int) (createKey << 32 >>> 48);
      int createLow = (int) (createKey << 48 >>> 48);
      long pairKey = jump ^ 0x5c1aef7f0150L;
      long buildKey = jump ^ 0x5d6d327eb67aL;
      int buildHigh = (int) (buildKey >>> 32);
      int buildMid = (int) (buildKey << 32 >>> 48);
      int buildLow = (int) (buildKey << 48 >>> 48);
      long logKey = jump ^ 0x2fcca6ecd781L;
      try {
        if (source == null) {
          Object[] errorArgs = ArgPacker.a(8);
          Method errorMethod = ArgPacker.d(483222425384847980L, jump);
          try {
            errorMethod.invoke(null, errorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalStateException unwrapped) {
        throw a(unwrapped);
      }
      Object eventId = ArgPacker.c(483980315461903107L, jump).get(null);
      Object[] createArgs = ArgPacker.a(createHigh, createMid, (short) createLow);
      Method create = ArgPacker.d(482243436947688821L, jump);
      Object builder;
      try {
        builder = create.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] flagArgs = ArgPacker.a(ArgPacker.c(483318075336191357L, jump).get(null), Boolean.valueOf(flag), pairKey);
      Method addFlag = ArgPacker.d(482227424462639891L, jump);
      Object withFlag;
      try {
        withFlag = addFlag.invoke(builder, flagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sourceArgs = ArgPacker.a(ArgPacker.c(483690064805032786L, jump).get(null), source, pairKey);
      Method addSource = ArgPacker.d(482227424462639891L, jump);
      Object withSource;
      try {
        withSource = addSource.invoke(withFlag, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = ArgPacker.a(buildHigh, buildMid, (short) buildLow);
      Method build = ArgPacker.d(482375194824150581L, jump);
      Object eventData;
      try {
        eventData = build.invoke(withSource, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = ArgPacker.a(logKey, eventId, eventData);
      Method log = ArgPacker.d(482446903338081098L, jump);
      try {
        log.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  public void Y(int jump, boolean flag, int seed, short mask, d descriptor) {
    try {
      long key = (long) jump << 32 | (long) seed << 48 >>> 32 | (long) mask << 48 >>> 48;
      long createKey = key ^ 0x2cfbd16bcca6L;
      int createHigh = (int) (createKey >>> 32);
      int createMid = (int) (createKey << 32 >>> 48);
      int createLow = (int) (createKey << 48 >>> 48);
      long pairKey = key ^ 0x102de82c864L;
      long buildKey = key ^ 0x7503837f4eL;
      int buildHigh = (int) (buildKey >>> 32);
      int buildMid = (int) (buildKey << 32 >>> 48);
      int buildLow = (int) (buildKey << 48 >>> 48);
      long logKey = key ^ 0x72d497111eb5L;
      Object[] createArgs = ArgPacker.a(createHigh, createMid, (short) createLow);
      Method create = ArgPacker.d(-3493358714931772351L, key);
      Object builder;
      try {
        builder = create.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] flagArgs = ArgPacker.a(ArgPacker.c(-3494430323288202167L, key).get(null), Boolean.valueOf(flag), pairKey);
      Method addFlag = ArgPacker.d(-3493269037382510041L, key);
      Object withFlag;
      try {
        withFlag = addFlag.invoke(builder, flagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] descriptorArgs = ArgPacker.a(ArgPacker.c(-3494016330488482803L, key).get(null), descriptor, pairKey);
      Method addDescriptor = ArgPacker.d(-3493269037382510041L, key);
      o withDescriptor;
      try {
        withDescriptor = (o) addDescriptor.invoke(withFlag, descriptorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      o completed = withDescriptor;
      Object eventId = ArgPacker.c(-3493686585247994445L, key).get(null);
      Object[] buildArgs = ArgPacker.a(buildHigh, buildMid, (short) buildLow);
      Method build = ArgPacker.d(-3493138858734139647L, key);
      Object eventData;
      try {
        eventData = build.invoke(completed, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = ArgPacker.a(logKey, eventId, eventData);
      Method log = ArgPacker.d(-3493205619378630018L, key);
      try {
        log.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  public void Y(boolean flag, d descriptor, @Nullable s payload, int jump, int seed, short mask) {
    try {
      long key = (long) jump << 32 | (long) seed << 48 >>> 32 | (long) mask << 48 >>> 48;
      long createKey = key ^ 0x65ff2cfb40b0L;
      int createHigh = (int) (createKey >>> 32);
      int createMid = (int) (createKey << 32 >>> 48);
      int createLow = (int) (createKey << 48 >>> 48);
      long pairKey = key ^ 0x480623124472L;
      long buildKey = key ^ 0x4971fe13f358L;
      int buildHigh = (int) (buildKey >>> 32);
      int buildMid = (int) (buildKey << 32 >>> 48);
      int buildLow = (int) (buildKey << 48 >>> 48);
      long logKey = key ^ 0x3bd06a8192a3L;
      Object[] createArgs = ArgPacker.a(createHigh, createMid, (short) createLow);
      Method create = ArgPacker.d(4869325529186732119L, key);
      Object builder;
      try {
        builder = create.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] flagArgs = ArgPacker.a(ArgPacker.c(4870364985338701919L, key).get(null), Boolean.valueOf(flag), pairKey);
      Method addFlag = ArgPacker.d(4869274471915148849L, key);
      Object withFlag;
      try {
        withFlag = addFlag.invoke(builder, flagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] descriptorArgs = ArgPacker.a(ArgPacker.c(4869670668620363803L, key).get(null), descriptor, pairKey);
      Method addDescriptor = ArgPacker.d(4869274471915148849L, key);
      Object withDescriptor;
      try {
        withDescriptor = addDescriptor.invoke(withFlag, descriptorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] payloadArgs = ArgPacker.a(ArgPacker.c(4870060018933554285L, key).get(null), payload, pairKey);
      Method addPayload = ArgPacker.d(4869274471915148849L, key);
      o withPayload;
      try {
        withPayload = (o) addPayload.invoke(withDescriptor, payloadArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      o completed = withPayload;
      Object eventId = ArgPacker.c(4866739992291396780L, key).get(null);
      Object[] buildArgs = ArgPacker.a(buildHigh, buildMid, (short) buildLow);
      Method build = ArgPacker.d(4869422212066134807L, key);
      Object eventData;
      try {
        eventData = build.invoke(completed, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = ArgPacker.a(logKey, eventId, eventData);
      Method log = ArgPacker.d(4869493989165325928L, key);
      try {
        log.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  public void S(long jump) {
    try {
      long createKey = jump ^ 0x1c9390fc40baL;
      int createHigh = (int) (createKey >>> 32);
      int createMid = (int) (createKey << 32 >>> 48);
      int createLow = (int) (createKey << 48 >>> 48);
      long buildKey = jump ^ 0x301d4214f352L;
      int buildHigh = (int) (buildKey >>> 32);
      int buildMid = (int) (buildKey << 32 >>> 48);
      int buildLow = (int) (buildKey << 48 >>> 48);
      long logKey = jump ^ 0x42bcd68692a9L;
      Object eventId = ArgPacker.c(4865350646307928777L, jump).get(null);
      Object[] createArgs = ArgPacker.a(createHigh, createMid, (short) createLow);
      Method create = ArgPacker.d(4870969181025962077L, jump);
      Object builder;
      try {
        builder = create.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = ArgPacker.a(buildHigh, buildMid, (short) buildLow);
      Method build = ArgPacker.d(4871154129912613661L, jump);
      Object eventData;
      try {
        eventData = build.invoke(builder, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = ArgPacker.a(logKey, eventId, eventData);
      Method log = ArgPacker.d(4871086750742503010L, jump);
      try {
        log.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  public void x(@Nullable int jump, int seed, @Nullable s payload, short mask) {
    try {
      long key = (long) jump << 32 | (long) seed << 48 >>> 32 | (long) mask << 48 >>> 48;
      long createKey = key ^ 0x77b30c55aa02L;
      int createHigh = (int) (createKey >>> 32);
      int createMid = (int) (createKey << 32 >>> 48);
      int createLow = (int) (createKey << 48 >>> 48);
      long pairKey = key ^ 0x5a4a03bcaec0L;
      long buildKey = key ^ 0x5b3ddebd19eaL;
      int buildHigh = (int) (buildKey >>> 32);
      int buildMid = (int) (buildKey << 32 >>> 48);
      int buildLow = (int) (buildKey << 48 >>> 48);
      long logKey = key ^ 0x299c4a2f7811L;
      Object eventId = ArgPacker.c(-6252393296628133019L, key).get(null);
      Object[] createArgs = ArgPacker.a(createHigh, createMid, (short) createLow);
      Method create = ArgPacker.d(-6259647750334029083L, key);
      Object builder;
      try {
        builder = create.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] payloadArgs = ArgPacker.a(ArgPacker.c(-6257752210647337249L, key).get(null), payload, pairKey);
      Method addPayload = ArgPacker.d(-6259668022335652733L, key);
      Object withPayload;
      try {
        withPayload = addPayload.invoke(builder, payloadArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = ArgPacker.a(buildHigh, buildMid, (short) buildLow);
      Method build = ArgPacker.d(-6259515298962497115L, key);
      Object eventData;
      try {
        eventData = build.invoke(withPayload, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = ArgPacker.a(logKey, eventId, eventData);
      Method log = ArgPacker.d(-6259448538368330534L, key);
      try {
        log.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  public void e(int jump, int seed, short mask) {
    try {
      long key = (long) jump << 32 | (long) seed << 48 >>> 32 | (long) mask << 48 >>> 48;
      long createKey = key ^ 0x3432bf07762dL;
      int createHigh = (int) (createKey >>> 32);
      int createMid = (int) (createKey << 32 >>> 48);
      int createLow = (int) (createKey << 48 >>> 48);
      long buildKey = key ^ 0x18bc6defc5c5L;
      int buildHigh = (int) (buildKey >>> 32);
      int buildMid = (int) (buildKey << 32 >>> 48);
      int buildLow = (int) (buildKey << 48 >>> 48);
      long logKey = key ^ 0x6a1df97da43eL;
      Object eventId = ArgPacker.c(8436042849455458023L, key).get(null);
      Object[] createArgs = ArgPacker.a(createHigh, createMid, (short) createLow);
      Method create = ArgPacker.d(8434679188838334154L, key);
      Object builder;
      try {
        builder = create.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = ArgPacker.a(buildHigh, buildMid, (short) buildLow);
      Method build = ArgPacker.d(8434952373375696266L, key);
      Object eventData;
      try {
        eventData = build.invoke(builder, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = ArgPacker.a(logKey, eventId, eventData);
      Method log = ArgPacker.d(8434884994188798197L, key);
      try {
        log.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  public void f(long jump) {
    try {
      long createKey = jump ^ 0x15882243c9beL;
      int createHigh = (int) (createKey >>> 32);
      int createMid = (int) (createKey << 32 >>> 48);
      int createLow = (int) (createKey << 48 >>> 48);
      long buildKey = jump ^ 0x3906f0ab7a56L;
      int buildHigh = (int) (buildKey >>> 32);
      int buildMid = (int) (buildKey << 32 >>> 48);
      int buildLow = (int) (buildKey << 48 >>> 48);
      long logKey = jump ^ 0x4ba764391badL;
      Object eventId = ArgPacker.c(-3854649550687128790L, jump).get(null);
      Object[] createArgs = ArgPacker.a(createHigh, createMid, (short) createLow);
      Method create = ArgPacker.d(-3846881458042830503L, jump);
      Object builder;
      try {
        builder = create.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = ArgPacker.a(buildHigh, buildMid, (short) buildLow);
      Method build = ArgPacker.d(-3846679067291958759L, jump);
      Object eventData;
      try {
        eventData = build.invoke(builder, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = ArgPacker.a(logKey, eventId, eventData);
      Method log = ArgPacker.d(-3846748577218832538L, jump);
      try {
        log.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  public void d(int jump, int seed, short mask) {
    try {
      long key = (long) jump << 32 | (long) seed << 48 >>> 32 | (long) mask << 48 >>> 48;
      long createKey = key ^ 0x37f8cb77ff0bL;
      int createHigh = (int) (createKey >>> 32);
      int createMid = (int) (createKey << 32 >>> 48);
      int createLow = (int) (createKey << 48 >>> 48);
      long buildKey = key ^ 0x1b76199f4ce3L;
      int buildHigh = (int) (buildKey >>> 32);
      int buildMid = (int) (buildKey << 32 >>> 48);
      int buildLow = (int) (buildKey << 48 >>> 48);
      long logKey = key ^ 0x69d78d0d2d18L;
      Object eventId = ArgPacker.c(-272639304319938817L, key).get(null);
      Object[] createArgs = ArgPacker.a(createHigh, createMid, (short) createLow);
      Method create = ArgPacker.d(-276967241140520980L, key);
      Object builder;
      try {
        builder = create.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = ArgPacker.a(buildHigh, buildMid, (short) buildLow);
      Method build = ArgPacker.d(-276694625562528596L, key);
      Object eventData;
      try {
        eventData = build.invoke(builder, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = ArgPacker.a(logKey, eventId, eventData);
      Method log = ArgPacker.d(-276767984014990893L, key);
      try {
        log.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  public void J(long jump) {
    try {
      long createKey = jump ^ 0x367f1037fe94L;
      int createHigh = (int) (createKey >>> 32);
      int createMid = (int) (createKey << 32 >>> 48);
      int createLow = (int) (createKey << 48 >>> 48);
      long buildKey = jump ^ 0x1af1c2df4d7cL;
      int buildHigh = (int) (buildKey >>> 32);
      int buildMid = (int) (buildKey << 32 >>> 48);
      int buildLow = (int) (buildKey << 48 >>> 48);
      long logKey = jump ^ 0x6850564d2c87L;
      Object eventId = ArgPacker.c(-168845913024436102L, jump).get(null);
      Object[] createArgs = ArgPacker.a(createHigh, createMid, (short) createLow);
      Method create = ArgPacker.d(-164660365426805133L, jump);
      Object builder;
      try {
        builder = create.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = ArgPacker.a(buildHigh, buildMid, (short) buildLow);
      Method build = ArgPacker.d(-164387760544287437L, jump);
      Object eventData;
      try {
        eventData = build.invoke(builder, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = ArgPacker.a(logKey, eventId, eventData);
      Method log = ArgPacker.d(-164458919268851636L, jump);
      try {
        log.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  public void Y(E metadata, long jump) {
    try {
      long createKey = jump ^ 0x4bb15b2f294dL;
      int createHigh = (int) (createKey >>> 32);
      int createMid = (int) (createKey << 32 >>> 48);
      int createLow = (int) (createKey << 48 >>> 48);
      long pairKey = jump ^ 0x664854c62d8fL;
      long buildKey = jump ^ 0x673f89c79aa5L;
      int buildHigh = (int) (buildKey >>> 32);
      int buildMid = (int) (buildKey << 32 >>> 48);
      int buildLow = (int) (buildKey << 48 >>> 48);
      long logKey = jump ^ 0x159e1d55fb5eL;
      Object[] createArgs = ArgPacker.a(createHigh, createMid, (short) createLow);
      Method create = ArgPacker.d(3057521433774055850L, jump);
      Object builder;
      try {
        builder = create.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] metadataArgs = ArgPacker.a(ArgPacker.c(3059236387597399799L, jump).get(null), metadata, pairKey);
      Method addMetadata = ArgPacker.d(3057395607111286732L, jump);
      Object withMetadata;
      try {
        withMetadata = addMetadata.invoke(builder, metadataArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = ArgPacker.a(buildHigh, buildMid, (short) buildLow);
      Method build = ArgPacker.d(3057530720618357482L, jump);
      List fields;
      try {
        fields = (List) build.invoke(withMetadata, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = ArgPacker.a(logKey, ArgPacker.c(3059321965051676376L, jump).get(null), fields);
      Method log = ArgPacker.d(3057597481715840917L, jump);
      try {
        log.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  public void Y(@Nullable long jump, @Nullable s payload) {
    try {
      long createKey = jump ^ 0x2e2db80d74abL;
      int createHigh = (int) (createKey >>> 32);
      int createMid = (int) (createKey << 32 >>> 48);
      int createLow = (int) (createKey << 48 >>> 48);
      long pairKey = jump ^ 0x3d4b7e47069L;
      long buildKey = jump ^ 0x2a36ae5c743L;
      int buildHigh = (int) (buildKey >>> 32);
      int buildMid = (int) (buildKey << 32 >>> 48);
      int buildLow = (int) (buildKey << 48 >>> 48);
      long logKey = jump ^ 0x7002fe77a6b8L;
      Object[] createArgs = ArgPacker.a(createHigh, createMid, (short) createLow);
      Method create = ArgPacker.d(8613162975749782604L, jump);
      Object builder;
      try {
        builder = create.invoke(this, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] payloadArgs = ArgPacker.a(ArgPacker.c(8615005768941037686L, jump).get(null), payload, pairKey);
      Method addPayload = ArgPacker.d(8613249220546617898L, jump);
      Object withPayload;
      try {
        withPayload = addPayload.invoke(builder, payloadArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = ArgPacker.a(buildHigh, buildMid, (short) buildLow);
      Method build = ArgPacker.d(8613383194918485772L, jump);
      List fields;
      try {
        fields = (List) build.invoke(withPayload, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = ArgPacker.a(logKey, ArgPacker.c(8615995536591443830L, jump).get(null), fields);
      Method log = ArgPacker.d(8613311486169672307L, jump);
      try {
        log.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable reflectiveError) {
      throw rethrow$(reflectiveError);
    }
  }

  // Builds and throws the error for the given failed check.
  private static void Y(int mode) {

    long key = 126732136296744L;
    String[] guard = Y.Y();
    String message;
    try {
      switch (mode) {
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
        case 8:
          message =
            a(
              -536338440 - -30113,
              536338440 - 27428,
              (int) key);
          break;
        default:
          message =
            a(
              -536338440 - -30112,
              -536338440 - -25134,
              (int) key);
      }
    } catch (IllegalStateException unwrapped) {
      throw a(unwrapped);
    }
    int slots;
    try {
      if (guard != null) {
        slots = mode;
      } else {
        switch (mode) {
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
          case 7:
          case 8:
            slots = 3;
            break;
          default:
            slots = 2;
        }
      }
    } catch (IllegalStateException unwrapped) {
      throw a(unwrapped);
    }
    Object[] args = new Object[slots];
    try {
      if (guard == null) {
        switch (mode) {
          case 1:
          case 4:
          case 5:
          case 6:
          case 8:
            args[0] =
              a(
                -536338440 - -30115,
                536338440 - (char) -15170,
                (int) key);
            break;
          case 2:
          case 3:
            args[0] =
              a(
                -536338440 - -30116,
                -536338440 - -(char) -27812,
                (int) key);
            break;
          case 7:
            args[0] =
              a(
                -536338440 - -30117,
                536338440 - 30922,
                (int) key);
            break;
          default:
            args[0] =
              a(
                -536338440 - -30114,
                536338440 - (char) -17801,
                (int) key);
        }
      }
    } catch (IllegalStateException unwrapped) {
      throw a(unwrapped);
    }

    try {
      switch (mode) {
        default:
          args[1] =
            a(
              -536338440 - -30118,
              536338440 - (char) -10308,
              (int) key);
          if (guard == null) {
            break;
          }
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
        case 8:
          args[1] =
            a(
              -536338440 - -30119,
              -536338440 - -(char) -25593,
              (int) key);
      }
    } catch (IllegalStateException unwrapped) {
      throw a(unwrapped);
    }
    // Without the guard each case sets its own value; with it the cases fall through in turn.
    try {
      switch (mode) {
        default:
          if (guard == null) {
            break;
          }
        case 1:
          args[2] =
            a(
              -536338440 - -30104,
              -536338440 - -31759,
              (int) key);
          if (guard == null) {
            break;
          }
        case 2:
          args[2] =
            a(
              -536338440 - -30105,
              -536338440 - -(char) -25985,
              (int) key);
          if (guard == null) {
            break;
          }
        case 3:
          args[2] =
            a(
              -536338440 - -30106,
              536338440 - 25440,
              (int) key);
          if (guard == null) {
            break;
          }
        case 4:
          args[2] =
            a(
              -536338440 - -30107,
              -536338440 - -(char) -15978,
              (int) key);
          if (guard == null) {
            break;
          }
        case 5:
          args[2] =
            a(
              -536338440 - -30108,
              536338440 - (char) -14307,
              (int) key);
          if (guard == null) {
            break;
          }
        case 6:
        case 7:
          args[2] =
            a(
              -536338440 - -30109,
              -536338440 - -28522,
              (int) key);
          if (guard == null) {
            break;
          }
        case 8:
          args[2] =
            a(
              -536338440 - -30110,
              536338440 - (char) -29433,
              (int) key);
      }
    } catch (IllegalStateException unwrapped) {
      throw a(unwrapped);
    }
    RuntimeException failure;
    try {
      message = String.format(message, args);
      switch (mode) {
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
        case 8:
          failure = new IllegalArgumentException(message);
          break;
        default:
          failure = new IllegalStateException(message);
      }
    } catch (IllegalStateException unwrapped) {
      throw a(unwrapped);
    }
    throw failure;
  }

  public static void Y(i[] handlers) {
    r = handlers;
  }

  public static i[] Y() {
    return r;
  }

  private static IllegalStateException a(IllegalStateException e) {
    return e;
  }

  private static final String[] a;
  private static final String[] b;
  private static i[] r;

  // Decodes the string table.
  static {
    String[] decoded = new String[15];
    i[] handlers = new i[1];
    int count = 0;
    Y(handlers);
    String data = "";
    int dataLength = ""
      .length();
    char chunkLength = '*';
    int offset = -1;
    outer:
    while (true) {
      int key = 41;
      offset++;
      String chunk = data.substring(offset, offset + chunkLength);
      int state = -1;
      while (true) {
        int currentState = state;
        int previousState = state;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int position = 0;
        int limit = charCount;
        char[] buffer = chars;
        int keyCopy = key;
        int pending;
        if (charCount <= 1) {
          pending = 0;
        } else {
          pending = 1;
        }
        while (true) {
          if (pending != 0) {
            int remaining = limit;
            char[] bufferRef = buffer;
            int keyRef = keyCopy;
            limit = remaining;
            if (remaining <= position) {
              String text = new String(buffer).intern();
              int limitCopy = limit;
              switch (currentState) {
                case 0:
                  decoded[count++] = text;
                  if ((offset += chunkLength) < dataLength) {
                    chunkLength = data.charAt(offset);
                    break;
                  }
                  a = decoded;
                  b = new String[15];
                  s = new AtomicInteger(0);
                  break outer;
                default:
                  decoded[count++] = text;
                  if ((offset += chunkLength) < dataLength) {
                    chunkLength = data.charAt(offset);
                    continue outer;
                  }
                  data = "";
                  dataLength = ""
                    .length();
                  chunkLength = '\u000f';
                  offset = -1;
                  break;
              }
              key = 106;
              offset++;
              chunk = data.substring(offset, offset + chunkLength);
              state = 0;
              break;
            }
            pending = 0;
            continue;
          }
          int xorKey = keyCopy;
          char[] target = buffer;
          int index = position;
          while (true) {
            char[] targetRef = target;
            int indexRef = index;
            int xorKeyRef = xorKey;
            char current = target[index];
            int mix;
            switch (position % 7) {
              case 0:
                mix = 5;
                break;
              case 1:
                mix = 78;
                break;
              case 2:
                mix = 91;
                break;
              case 3:
                mix = 114;
                break;
              case 4:
                mix = 47;
                break;
              case 5:
                mix = 25;
                break;
              default:
                mix = 20;
                break;
            }
            targetRef[indexRef] = (char) (current ^ (xorKeyRef ^ mix));
            position++;
            if (keyCopy != 0) {
              pending = 1;
              break;
            }
            xorKey = keyCopy;
            target = buffer;
            index = keyCopy;
          }
        }
      }
    }
  }

  // Decodes the string at the given index once and caches it.
  private static String a(int mode, int key, int jump) {

    int HASH_MASK = 0xFFFF;

    int k = (mode ^ jump ^ 0xffffa4b0) & 0xffff;
    String cached = b[k];
    if (cached == null) {
      char[] chars = a[k].toCharArray();
      int seedA = 0;
      switch (chars[0] & 0xff) {
        case 0: seedA = 248; break;
        case 1: seedA = 167; break;
        case 2: seedA = 48; break;
        case 3: seedA = 60; break;
        case 4: seedA = 23; break;
        case 5: seedA = 174; break;
        case 6: seedA = 53; break;
        case 7: seedA = 70; break;
        case 8: seedA = 28; break;
        case 9: seedA = 56; break;
        case 10: seedA = 247; break;
        case 11: seedA = 20; break;
        case 12: seedA = 225; break;
        case 13: seedA = 193; break;
        case 14: seedA = 13; break;
        case 15: seedA = 230; break;
        case 16: seedA = 9; break;
        case 17: seedA = 244; break;
        case 18: seedA = 10; break;
        case 19: seedA = 26; break;
        case 20: seedA = 211; break;
        case 21: seedA = 134; break;
        case 22: seedA = 65; break;
        case 23: seedA = 187; break;
        case 24: seedA = 157; break;
        case 25: seedA = 118; break;
        case 26: seedA = 99; break;
        case 27: seedA = 61; break;
        case 28: seedA = 64; break;
        case 29: seedA = 41; break;
        case 30: seedA = 22; break;
        case 31: seedA = 0; break;
        case 32: seedA = 66; break;
        case 33: seedA = 75; break;
        case 34: seedA = 83; break;
        case 35: seedA = 51; break;
        case 36: seedA = 105; break;
        case 37: seedA = 122; break;
        case 38: seedA = 146; break;
        case 39: seedA = 204; break;
        case 40: seedA = 30; break;
        case 41: seedA = 4; break;
        case 42: seedA = 121; break;
        case 43: seedA = 12; break;
        case 44: seedA = 130; break;
        case 45: seedA = 136; break;
        case 46: seedA = 242; break;
        case 47: seedA = 17; break;
        case 48: seedA = 97; break;
        case 49: seedA = 165; break;
        case 50: seedA = 151; break;
        case 51: seedA = 21; break;
        case 52: seedA = 137; break;
        case 53: seedA = 68; break;
        case 54: seedA = 96; break;
        case 55: seedA = 62; break;
        case 56: seedA = 232; break;
        case 57: seedA = 172; break;
        case 58: seedA = 84; break;
        case 59: seedA = 221; break;
        case 60: seedA = 149; break;
        case 61: seedA = 45; break;
        case 62: seedA = 77; break;
        case 63: seedA = 175; break;
        case 64: seedA = 46; break;
        case 65: seedA = 2; break;
        case 66: seedA = 55; break;
        case 67: seedA = 90; break;
        case 68: seedA = 188; break;
        case 69: seedA = 250; break;
        case 70: seedA = 40; break;
        case 71: seedA = 142; break;
        case 72: seedA = 173; break;
        case 73: seedA = 144; break;
        case 74: seedA = 32; break;
        case 75: seedA = 200; break;
        case 76: seedA = 80; break;
        case 77: seedA = 182; break;
        case 78: seedA = 184; break;
        case 79: seedA = 24; break;
        case 80: seedA = 43; break;
        case 81: seedA = 238; break;
        case 82: seedA = 199; break;
        case 83: seedA = 7; break;
        case 84: seedA = 240; break;
        case 85: seedA = 163; break;
        case 86: seedA = 224; break;
        case 87: seedA = 19; break;
        case 88: seedA = 234; break;
        case 89: seedA = 36; break;
        case 90: seedA = 228; break;
        case 91: seedA = 196; break;
        case 92: seedA = 8; break;
        case 93: seedA = 162; break;
        case 94: seedA = 47; break;
        case 95: seedA = 98; break;
        case 96: seedA = 155; break;
        case 97: seedA = 156; break;
        case 98: seedA = 18; break;
        case 99: seedA = 239; break;
        case 100: seedA = 214; break;
        case 101: seedA = 138; break;
        case 102: seedA = 252; break;
        case 103: seedA = 100; break;
        case 104: seedA = 106; break;
        case 105: seedA = 147; break;
        case 106: seedA = 39; break;
        case 107: seedA = 129; break;
        case 108: seedA = 185; break;
        case 109: seedA = 125; break;
        case 110: seedA = 148; break;
        case 111: seedA = 78; break;
        case 112: seedA = 233; break;
        case 113: seedA = 124; break;
        case 114: seedA = 116; break;
        case 115: seedA = 171; break;
        case 116: seedA = 206; break;
        case 117: seedA = 107; break;
        case 118: seedA = 194; break;
        case 119: seedA = 126; break;
        case 120: seedA = 203; break;
        case 121: seedA = 58; break;
        case 122: seedA = 198; break;
        case 123: seedA = 181; break;
        case 124: seedA = 5; break;
        case 125: seedA = 253; break;
        case 126: seedA = 207; break;
        case 127: seedA = 11; break;
        case 128: seedA = 63; break;
        case 129: seedA = 212; break;
        case 130: seedA = 3; break;
        case 131: seedA = 226; break;
        case 132: seedA = 220; break;
        case 133: seedA = 93; break;
        case 134: seedA = 139; break;
        case 135: seedA = 72; break;
        case 136: seedA = 180; break;
        case 137: seedA = 216; break;
        case 138: seedA = 249; break;
        case 139: seedA = 67; break;
        case 140: seedA = 57; break;
        case 141: seedA = 141; break;
        case 142: seedA = 127; break;
        case 143: seedA = 227; break;
        case 144: seedA = 223; break;
        case 145: seedA = 201; break;
        case 146: seedA = 243; break;
        case 147: seedA = 177; break;
        case 148: seedA = 169; break;
        case 149: seedA = 111; break;
        case 150: seedA = 132; break;
        case 151: seedA = 168; break;
        case 152: seedA = 34; break;
        case 153: seedA = 50; break;
        case 154: seedA = 133; break;
        case 155: seedA = 69; break;
        case 156: seedA = 31; break;
        case 157: seedA = 14; break;
        case 158: seedA = 135; break;
        case 159: seedA = 103; break;
        case 160: seedA = 79; break;
        case 161: seedA = 231; break;
        case 162: seedA = 143; break;
        case 163: seedA = 115; break;
        case 164: seedA = 25; break;
        case 165: seedA = 88; break;
        case 166: seedA = 197; break;
        case 167: seedA = 52; break;
        case 168: seedA = 190; break;
        case 169: seedA = 33; break;
        case 170: seedA = 152; break;
        case 171: seedA = 205; break;
        case 172: seedA = 128; break;
        case 173: seedA = 89; break;
        case 174: seedA = 245; break;
        case 175: seedA = 209; break;
        case 176: seedA = 210; break;
        case 177: seedA = 251; break;
        case 178: seedA = 217; break;
        case 179: seedA = 208; break;
        case 180: seedA = 219; break;
        case 181: seedA = 94; break;
        case 182: seedA = 159; break;
        case 183: seedA = 104; break;
        case 184: seedA = 176; break;
        case 185: seedA = 170; break;
        case 186: seedA = 150; break;
        case 187: seedA = 101; break;
        case 188: seedA = 192; break;
        case 189: seedA = 86; break;
        case 190: seedA = 42; break;
        case 191: seedA = 186; break;
        case 192: seedA = 108; break;
        case 193: seedA = 236; break;
        case 194: seedA = 44; break;
        case 195: seedA = 215; break;
        case 196: seedA = 229; break;
        case 197: seedA = 131; break;
        case 198: seedA = 123; break;
        case 199: seedA = 154; break;
        case 200: seedA = 189; break;
        case 201: seedA = 37; break;
        case 202: seedA = 82; break;
        case 203: seedA = 110; break;
        case 204: seedA = 1; break;
        case 205: seedA = 222; break;
        case 206: seedA = 38; break;
        case 207: seedA = 202; break;
        case 208: seedA = 112; break;
        case 209: seedA = 114; break;
        case 210: seedA = 95; break;
        case 211: seedA = 218; break;
        case 212: seedA = 195; break;
        case 213: seedA = 153; break;
        case 214: seedA = 120; break;
        case 215: seedA = 158; break;
        case 216: seedA = 54; break;
        case 217: seedA = 235; break;
        case 218: seedA = 160; break;
        case 219: seedA = 81; break;
        case 220: seedA = 102; break;
        case 221: seedA = 178; break;
        case 222: seedA = 246; break;
        case 223: seedA = 109; break;
        case 224: seedA = 91; break;
        case 225: seedA = 92; break;
        case 226: seedA = 161; break;
        case 227: seedA = 29; break;
        case 228: seedA = 179; break;
        case 229: seedA = 59; break;
        case 230: seedA = 49; break;
        case 231: seedA = 237; break;
        case 232: seedA = 113; break;
        case 233: seedA = 6; break;
        case 234: seedA = 85; break;
        case 235: seedA = 145; break;
        case 236: seedA = 87; break;
        case 237: seedA = 71; break;
        case 238: seedA = 27; break;
        case 239: seedA = 191; break;
        case 240: seedA = 164; break;
        case 241: seedA = 76; break;
        case 242: seedA = 117; break;
        case 243: seedA = 73; break;
        case 244: seedA = 254; break;
        case 245: seedA = 35; break;
        case 246: seedA = 213; break;
        case 247: seedA = 241; break;
        case 248: seedA = 140; break;
        case 249: seedA = 16; break;
        case 250: seedA = 166; break;
        case 251: seedA = 255; break;
        case 252: seedA = 183; break;
        case 253: seedA = 15; break;
        case 254: seedA = 119; break;
        default:seedA = 74;
      }
      int seedAHigh = seedA & 255;
      int mask = key ^ jump;
      int seedALow = (mask & 255) - seedAHigh;
      if (seedALow < 0) seedALow += 0x100;
      int seedBHigh = ((mask & HASH_MASK) >>> 8) - seedAHigh;
      if (seedBHigh < 0) seedBHigh += 0x100;
      for (int i = 0; i < chars.length; i++) {
        int swap = i & 1;
        if (swap == 0) {
          chars[i] ^= seedALow;
          seedALow = ((chars[i] ^ (seedALow << 5 | seedALow >>> 3)) & 255);
        } else {
          chars[i] ^= seedBHigh;
          seedBHigh = ((chars[i] ^ (seedBHigh << 5 | seedBHigh >>> 3)) & 255);
        }
      }
      b[k] = new String(chars).intern();
      return b[k];
    } else {
      return cached;
    }
  }

  private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
    throw (T) t;
  }
}
