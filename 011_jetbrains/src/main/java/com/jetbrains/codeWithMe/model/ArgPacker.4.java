package com.jetbrains.codeWithMe.model;

// Boxes fixed argument lists into Object arrays, one overload per parameter shape.
public class ArgPacker {
  /**
   * Shared zero-length array for the no-argument case; being empty it cannot be changed, so every
   * caller may safely get the same instance.
   */
  private static final Object[] emptyArgs = new Object[0];

  /**
   * Each overload copies its parameters into a new array in declaration order, so index i always
   * holds parameter i; a caller that unpacks by position depends on that order never changing.
   */
  public static Object[] packArguments(Object a, long b, Object c, Object d, Object e, Object f) {
    return new Object[]{a, b, c, d, e, f};
  }

  public static Object[] packArguments(long a, Object b, Object c, boolean d, Object e, Object f, Object g) {
    return new Object[]{a, b, c, d, e, f, g};
  }

  /**
   * A short argument is stored as a Short, not promoted to Integer, because the parameter is
   * declared short; passing an int literal here needs an explicit cast or a different overload is
   * chosen.
   */
  public static Object[] packArguments(boolean a, int b, int c, Object d, short e) {
    return new Object[]{a, b, c, d, e};
  }

  public static Object[] packArguments(Object a, boolean b, Object c, int d, int e, short f, Object g) {
    return new Object[]{a, b, c, d, e, f, g};
  }

  public static Object[] packArguments(int a, int b, short c, int d) {
    return new Object[]{a, b, c, d};
  }

  public static Object[] packArguments(Object a, Object b, int c, boolean d, boolean e, long f) {
    return new Object[]{a, b, c, d, e, f};
  }

  public static Object[] packArguments(int a, int b, short c, long d, Object e) {
    return new Object[]{a, b, c, d, e};
  }

  /**
   * Overloads differ only in parameter types, so the Java compiler picks one by the static types
   * at the call site; adding a new shape that widens to an existing one can silently change which
   * method a call binds to.
   */
  public static Object[] packArguments(int a, Object b) {
    return new Object[]{a, b};
  }

  public static Object[] packArguments(int a, Object b, Object c, int d, short e, boolean f) {
    return new Object[]{a, b, c, d, e, f};
  }

  /**
   * Two booleans give an array of two Boolean objects; Boolean.valueOf is used by autoboxing, so
   * the elements are the shared TRUE and FALSE instances.
   */
  public static Object[] packArguments(boolean a, boolean b) {
    return new Object[]{a, b};
  }

  public static Object[] packArguments(Object a, Object b, Object c, long d, boolean e, long f) {
    return new Object[]{a, b, c, d, e, f};
  }

  public static Object[] packArguments(Object a, Object b, int c, Object d, int e, short f) {
    return new Object[]{a, b, c, d, e, f};
  }

  public static Object[] packArguments(Object a, Object b, int c, Object d, int e, Object f, short g) {
    return new Object[]{a, b, c, d, e, f, g};
  }

  public static Object[] packArguments(boolean a, boolean b, long c) {
    return new Object[]{a, b, c};
  }

  public static Object[] packArguments(long a, boolean b, boolean c) {
    return new Object[]{a, b, c};
  }

  public static Object[] packArguments(int a, Object b, boolean c, Object d, int e, short f) {
    return new Object[]{a, b, c, d, e, f};
  }

  /**
   * With a long first and an int second, a call with two int arguments would bind to
   * packArguments(int, long) by widening the second instead, so argument order in the caller
   * decides the overload.
   */
  public static Object[] packArguments(long a, int b) {
    return new Object[]{a, b};
  }

  public static Object[] packArguments(int a, Object b, Object c, int d, short e) {
    return new Object[]{a, b, c, d, e};
  }

  public static Object[] packArguments(long a, Object b, Object c, Object d, boolean e) {
    return new Object[]{a, b, c, d, e};
  }

  /**
   * With three Object parameters this overload also accepts boxed primitives, but only when no
   * more specific primitive shape matches the call's static types.
   */
  public static Object[] packArguments(Object a, Object b, Object c) {
    return new Object[]{a, b, c};
  }

  public static Object[] packArguments(Object a, Object b, long c, Object d, Object e) {
    return new Object[]{a, b, c, d, e};
  }

  public static Object[] packArguments(int a, Object b, int c, short d, Object e, Object f) {
    return new Object[]{a, b, c, d, e, f};
  }

  public static Object[] packArguments(long a, Object b, Object c, Object d, Object e) {
    return new Object[]{a, b, c, d, e};
  }

  public static Object[] packArguments(Object a, Object b, Object c, boolean d, Object e, boolean f, Object g, long h, boolean i) {
    return new Object[]{a, b, c, d, e, f, g, h, i};
  }

  public static Object[] packArguments(int a, int b, boolean c, short d) {
    return new Object[]{a, b, c, d};
  }

  public static Object[] packArguments(long a, long b, long c) {
    return new Object[]{a, b, c};
  }

  public static Object[] packArguments(Object a, Object b, Object c, Object d, Object e, int f, int g, short h, Object i) {
    return new Object[]{a, b, c, d, e, f, g, h, i};
  }

  public static Object[] packArguments(Object a, Object b, Object c, Object d, int e, Object f, long g, long h) {
    return new Object[]{a, b, c, d, e, f, g, h};
  }

  public static Object[] packArguments(Object a, boolean b, long c, boolean d) {
    return new Object[]{a, b, c, d};
  }

  public static Object[] packArguments(Object a, Object b, boolean c) {
    return new Object[]{a, b, c};
  }

  public static Object[] packArguments(Object a, long b, Object c, boolean d, Object e) {
    return new Object[]{a, b, c, d, e};
  }

  public static Object[] packArguments(int a, Object b, Object c, boolean d, int e, short f, Object g) {
    return new Object[]{a, b, c, d, e, f, g};
  }

  public static Object[] packArguments(Object a, Object b, boolean c, Object d, long e, Object f) {
    return new Object[]{a, b, c, d, e, f};
  }

  public static Object[] packArguments(Object a, boolean b, Object c, boolean d, Object e, long f) {
    return new Object[]{a, b, c, d, e, f};
  }

  public static Object[] packArguments(Object a, boolean b, Object c, long d) {
    return new Object[]{a, b, c, d};
  }

  public static Object[] packArguments(Object a, boolean b, Object c, Object d, boolean e, Object f, long g) {
    return new Object[]{a, b, c, d, e, f, g};
  }

  public static Object[] packArguments(boolean a, boolean b, long c, Object d) {
    return new Object[]{a, b, c, d};
  }

  public static Object[] packArguments(boolean a, boolean b, long c, boolean d) {
    return new Object[]{a, b, c, d};
  }

  public static Object[] packArguments(int a, boolean b, int c, short d, Object e) {
    return new Object[]{a, b, c, d, e};
  }

  public static Object[] packArguments(boolean a, Object b, Object c, Object d, long e) {
    return new Object[]{a, b, c, d, e};
  }

  public static Object[] packArguments(boolean a, long b, Object c) {
    return new Object[]{a, b, c};
  }

  public static Object[] packArguments(int a, Object b, int c, Object d, Object e, short f, Object g, boolean h) {
    return new Object[]{a, b, c, d, e, f, g, h};
  }

  public static Object[] packArguments(int a, Object b, int c, Object d, short e, Object f, int g, Object h, long i) {
    return new Object[]{a, b, c, d, e, f, g, h, i};
  }

  public static Object[] packArguments(int a, Object b, int c, Object d, short e) {
    return new Object[]{a, b, c, d, e};
  }

  public static Object[] packArguments(int a, Object b, Object c, int d, Object e, short f) {
    return new Object[]{a, b, c, d, e, f};
  }

  public static Object[] packArguments(Object a, boolean b, Object c) {
    return new Object[]{a, b, c};
  }

  /**
   * The longest shape packs eleven values; the array length always equals the parameter count, so
   * a reader can check arity from the length alone.
   */
  public static Object[] packArguments(Object a, Object b, Object c, Object d, boolean e, Object f, Object g, Object h, Object i, long j, Object k) {
    return new Object[]{a, b, c, d, e, f, g, h, i, j, k};
  }

  public static Object[] packArguments(Object a, int b, int c, Object d, boolean e, short f) {
    return new Object[]{a, b, c, d, e, f};
  }

  public static Object[] packArguments(int a, Object b, int c, Object d, short e, Object f) {
    return new Object[]{a, b, c, d, e, f};
  }

  public static Object[] packArguments(int a, int b, Object c, short d, Object e, boolean f) {
    return new Object[]{a, b, c, d, e, f};
  }

  public static Object[] packArguments(int a, int b, Object c, short d, Object e, Object f) {
    return new Object[]{a, b, c, d, e, f};
  }

  public static Object[] packArguments(long a, Object b, int c) {
    return new Object[]{a, b, c};
  }

  public static Object[] packArguments(Object a, int b, int c) {
    return new Object[]{a, b, c};
  }

  public static Object[] packArguments(Object a, Object b, Object c, boolean d) {
    return new Object[]{a, b, c, d};
  }

  public static Object[] packArguments(Object a, int b, int c, short d, boolean e) {
    return new Object[]{a, b, c, d, e};
  }

  public static Object[] packArguments(Object a, Object b, Object c, Object d, Object e, Object f) {
    return new Object[]{a, b, c, d, e, f};
  }

  public static Object[] packArguments(boolean a, Object b, Object c, int d, int e, short f) {
    return new Object[]{a, b, c, d, e, f};
  }

  public static Object[] packArguments(Object a, Object b, boolean c, Object d, long e) {
    return new Object[]{a, b, c, d, e};
  }

  public static Object[] packArguments(long a, Object b, Object c, boolean d) {
    return new Object[]{a, b, c, d};
  }

  public static Object[] packArguments(Object a, int b, int c, Object d, Object e, short f, Object g, Object h, Object i, boolean j) {
    return new Object[]{a, b, c, d, e, f, g, h, i, j};
  }

  public static Object[] packArguments(Object a, Object b, Object c, long d, Object e) {
    return new Object[]{a, b, c, d, e};
  }

  public static Object[] packArguments(Object a, Object b, Object c, Object d, long e, Object f) {
    return new Object[]{a, b, c, d, e, f};
  }

  public static Object[] packArguments(Object a, Object b, Object c, Object d, Object e, long f) {
    return new Object[]{a, b, c, d, e, f};
  }

  public static Object[] packArguments(Object a, Object b, Object c, long d, Object e, boolean f) {
    return new Object[]{a, b, c, d, e, f};
  }

  public static Object[] packArguments(int a, Object b, int c, Object d, Object e, short f) {
    return new Object[]{a, b, c, d, e, f};
  }

  public static Object[] packArguments(Object a, Object b, int c, int d, boolean e, long f, Object g) {
    return new Object[]{a, b, c, d, e, f, g};
  }

  public static Object[] packArguments(int a, Object b, Object c, Object d, int e, short f, Object g) {
    return new Object[]{a, b, c, d, e, f, g};
  }

  public static Object[] packArguments(Object a, Object b, Object c, Object d, int e, boolean f, Object g) {
    return new Object[]{a, b, c, d, e, f, g};
  }

  public static Object[] packArguments(Object a, int b, int c, Object d, short e) {
    return new Object[]{a, b, c, d, e};
  }

  /**
   * A char is boxed to Character, keeping it distinct from a numeric code when the array is later
   * inspected with instanceof.
   */
  public static Object[] packArguments(long a, Object b, char c) {
    return new Object[]{a, b, c};
  }

  public static Object[] packArguments(Object a, Object b, Object c, Object d, int e, int f, short g, Object h) {
    return new Object[]{a, b, c, d, e, f, g, h};
  }

  public static Object[] packArguments(Object a, int b, long c, int d) {
    return new Object[]{a, b, c, d};
  }

  public static Object[] packArguments(Object a, long b, int c) {
    return new Object[]{a, b, c};
  }

  public static Object[] packArguments(Object a, int b, int c, long d) {
    return new Object[]{a, b, c, d};
  }

  /**
   * The char comes first here and second after the long in the overload above, so the two are not
   * interchangeable at the call site.
   */
  public static Object[] packArguments(char a, long b) {
    return new Object[]{a, b};
  }

  public static Object[] packArguments(Object a, Object b, int c, int d, int e, int f) {
    return new Object[]{a, b, c, d, e, f};
  }

  public static Object[] packArguments(Object a, int b, Object c, int d, int e) {
    return new Object[]{a, b, c, d, e};
  }

  public static Object[] packArguments(Object a, int b, long c) {
    return new Object[]{a, b, c};
  }

  /**
   * A byte is boxed to Byte; like short, it is kept at its declared width rather than widened to
   * Integer.
   */
  public static Object[] packArguments(Object a, byte b) {
    return new Object[]{a, b};
  }

  public static Object[] packArguments(Object a, int b, int c, byte d) {
    return new Object[]{a, b, c, d};
  }

  public static Object[] packArguments(Object a, long b, int c, int d) {
    return new Object[]{a, b, c, d};
  }

  public static Object[] packArguments(long a, Object b, int c, int d) {
    return new Object[]{a, b, c, d};
  }

  public static Object[] packArguments(int a, long b, Object c) {
    return new Object[]{a, b, c};
  }

  public static Object[] packArguments(int a, int b, short c, int d, Object e) {
    return new Object[]{a, b, c, d, e};
  }

  public static Object[] packArguments(int a, int b, int c, Object d, short e) {
    return new Object[]{a, b, c, d, e};
  }

  public static Object[] packArguments(int a, Object b, int c, int d, short e) {
    return new Object[]{a, b, c, d, e};
  }

  public static Object[] packArguments(int a, int b, short c, Object d, int e) {
    return new Object[]{a, b, c, d, e};
  }

  public static Object[] packArguments(int a, Object b, Object c) {
    return new Object[]{a, b, c};
  }

  /**
   * Null may be passed for any Object parameter and is stored as a null element; primitive
   * parameters can never yield a null element.
   */
  public static Object[] packArguments(int a, long b) {
    return new Object[]{a, b};
  }

  public static Object[] packArguments(Object a, Object b, boolean c, long d) {
    return new Object[]{a, b, c, d};
  }

  public static Object[] packArguments(int a, int b, int c, short d) {
    return new Object[]{a, b, c, d};
  }

  public static Object[] packArguments(boolean a, int b, int c, boolean d, short e) {
    return new Object[]{a, b, c, d, e};
  }

  public static Object[] packArguments(int a, Object b, Object c, long d) {
    return new Object[]{a, b, c, d};
  }

  public static Object[] packArguments(int a, int b, long c, int d, Object e) {
    return new Object[]{a, b, c, d, e};
  }

  public static Object[] packArguments(int a, Object b, Object c, Object d, int e, long f, Object g) {
    return new Object[]{a, b, c, d, e, f, g};
  }

  public static Object[] packArguments(long a, int b, Object c, Object d, Object e) {
    return new Object[]{a, b, c, d, e};
  }

  public static Object[] packArguments(long a, int b, int c, Object d) {
    return new Object[]{a, b, c, d};
  }

  public static Object[] packArguments(int a, int b, Object c, long d, Object e) {
    return new Object[]{a, b, c, d, e};
  }

  public static Object[] packArguments(long a, int b, Object c, Object d) {
    return new Object[]{a, b, c, d};
  }

  public static Object[] packArguments(int a, Object b, int c, int d, int e, short f) {
    return new Object[]{a, b, c, d, e, f};
  }

  public static Object[] packArguments(int a, Object b, long c) {
    return new Object[]{a, b, c};
  }

  public static Object[] packArguments(int a, int b, int c, Object d, short e, int f) {
    return new Object[]{a, b, c, d, e, f};
  }

  public static Object[] packArguments(int a, long b, int c, int d, Object e) {
    return new Object[]{a, b, c, d, e};
  }

  public static Object[] packArguments(int a, Object b, long c, Object d) {
    return new Object[]{a, b, c, d};
  }

  public static Object[] packArguments(int a, int b, int c, long d) {
    return new Object[]{a, b, c, d};
  }

  public static Object[] packArguments(int a, int b, int c, Object d) {
    return new Object[]{a, b, c, d};
  }

  public static Object[] packArguments(Object a, long b, long c) {
    return new Object[]{a, b, c};
  }

  public static Object[] packArguments(boolean a, long b, int c) {
    return new Object[]{a, b, c};
  }

  public static Object[] packArguments(boolean a, int b, Object c, long d) {
    return new Object[]{a, b, c, d};
  }

  public static Object[] packArguments(boolean a, int b, int c, short d, Object e) {
    return new Object[]{a, b, c, d, e};
  }

  public static Object[] packArguments(long a, int b, int c) {
    return new Object[]{a, b, c};
  }

  public static Object[] packArguments(int a, Object b, int c) {
    return new Object[]{a, b, c};
  }

  public static Object[] packArguments(Object a, Object b, int c, long d) {
    return new Object[]{a, b, c, d};
  }

  public static Object[] packArguments(Object a, int b, int c, int d, short e) {
    return new Object[]{a, b, c, d, e};
  }

  public static Object[] packArguments(Object a, Object b, long c, int d) {
    return new Object[]{a, b, c, d};
  }

  public static Object[] packArguments(long a, int b, Object c) {
    return new Object[]{a, b, c};
  }

  /**
   * Values are stored as given, with no copying or checks, so a mutable object passed in is shared
   * with whoever later reads the array.
   */
  public static Object[] packArguments(Object a, long b, byte c) {
    return new Object[]{a, b, c};
  }

  public static Object[] packArguments(int a, Object b, int c, int d, short e, int f) {
    return new Object[]{a, b, c, d, e, f};
  }
}
