/*
 * Implements PluginCategory by holding one State and reaching it, and a boolean method, only
 * through reflection. Most calls pack their method, class and robust ids into one long key.
 * ArgPacker then resolves the matching Field or Method from a fixed constant and that key, and it
 * is read, written or invoked on this instance. Every Throwable goes through rethrow, so checked
 * reflective exceptions reach the caller without wrapping.
 */
package com.intellij.ide.pluginInfo;

import com.intellij.account.state.State;
import com.intellij.ide.remote.BuildInfo;
import com.intellij.ide.remote.PluginCategory;
import com.intellij.ide.remote.StateException;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.Nullable;

/**
 * Each access resolves its member through ArgPacker by a constant plus a key, and any
 * failure is rethrown unchanged.
 */
public class ReflectiveStateProxy implements PluginCategory {

  /**
   * Never named directly in this class; it is read and written only through fields that ArgPacker
   * resolves.
   */
  @SuppressWarnings("unused")
  private State state;

  public ReflectiveStateProxy() {
    this(0x2b239576b9f9L ^ 0x11a3fd7e590eL, null);
  }

  /**
   * The key selects which field receives the state; the no-argument constructor passes a fixed key
   * and a null state.
   */
  public ReflectiveStateProxy(@Nullable final long key, @Nullable final State state) {
    try {
      final Field field = ArgPacker.getField(-1968475510450717189L, key);
      field.set(this, state);
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  @Override
  public boolean hasState(final int methodId, final int classId, final short robustId) {
    try {
      // methodId fills the high 32 bits, the low 16 bits of classId the next 16, and the low 16
      // bits of robustId the bottom 16; for example 1, 2, 3 packs to 0x0000000100020003. Higher
      // bits of classId are dropped.
      final long fkey = ((long)methodId << 32) | ((long)classId << 48 >>> 32) | ((long)robustId << 48 >>> 48);
      return ArgPacker.getField(3212922471133394371L, fkey).get(this) != null;
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  @Override
  public boolean invokeAndClear(final int methodId, final int classId, final short robustId) {
    try {
      final long fkey = ((long)methodId << 32) | ((long)classId << 48 >>> 32) | ((long)robustId << 48 >>> 48);
      // The argument key is the packed key XORed with a fixed mask, then split back into the same
      // int, int, short layout used for packing.
      final long tkey = fkey ^ 0x32b40f94d1acL;
      final Object[] args = ArgPacker.getArguments((int)(tkey >>> 32), (int)(tkey << 32 >>> 48), (short)(tkey << 48 >>> 48));
      final Method m = ArgPacker.getMethod(-199599182286026805L, fkey);
      final boolean res;
      try {
        res = (boolean)m.invoke(this, args);
      } catch (InvocationTargetException x) {
        // Unwrapping lets the invoked method's own exception reach the caller instead of the
        // reflective wrapper.
        throw x.getTargetException();
      }
      // The field is cleared only after the invocation returns normally; if it throws, the field
      // keeps its value.
      ArgPacker.getField(-199665526395214737L, fkey).set(this, null);
      return res;
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  @Override
  public void setState(final State state, final long key) throws StateException {
    try {
      final Field field = ArgPacker.getField(-1242228615388629097L, key);
      field.set(this, state);
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  @Override
  @Nullable
  public State getState(final int methodId, final int classId, final short robustId) {
    try {
      final long fkey = ((long)methodId << 32) | ((long)classId << 48 >>> 32) | ((long)robustId << 48 >>> 48);
      final Field field = ArgPacker.getField(1465590027950984451L, fkey);
      return (State)field.get(this);
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  @Override
  @Nullable
  public BuildInfo getExtendedState(final long key) {
    try {
      final boolean flag = FeatureFlags.isEnabled();
      final Field field = ArgPacker.getField(3012609155821121691L, key);
      final State state = (State)field.get(this);
      // With the feature flag off, a state that is not a BuildInfo, null included, yields null.
      if (flag || state instanceof BuildInfo) {
        return (BuildInfo)state;
      }
      return null;
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Rethrows any throwable unchanged without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    // The cast is erased, so nothing is checked at run time; the RuntimeException return type lets
    // callers write throw rethrow(th), ending the catch branch for the compiler.
    throw (T)thrown;
  }
}
