package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

// Resolves classes, fields and methods from '\b'-separated descriptors (class keys in base 36),
// caches the results per slot, and packs call arguments into Object arrays.
public class ArgPacker {
	/**
	 * Each slot starts as a String placeholder and is replaced by the resolved Class, Field or
	 * Method on first use. Writes are not synchronized, so two threads may resolve the same slot
	 * and the last write wins.
	 */
	private static final Object[] cache;
	private static final String[] descriptors;
	private static final String[] encodedStrings;
	private static final String[] decodedStrings;

	/**
	 * Returns the cached Class for the slot, loading it by name from the descriptor on first use.
	 * A cached entry that is neither a String nor a Class fails with ClassCastException.
	 */
	private static Class resolveClass(long key, long seed) {
		int index = slotIndex(key, seed);
		Object entry = cache[index];
		Class type;
		try {
			// A String entry means the slot has not been resolved yet. Once it holds a Class,
			// later calls skip Class.forName.
			if (entry instanceof String) {
				type = Class.forName(descriptors[index]);
				cache[index] = type;
				return type;
			}
		} catch (Exception e) {
			// Only the exception's text is kept, so the original cause and stack trace are not
			// carried into the RuntimeException.
			throw new RuntimeException(e.toString());
		}
		type = (Class) entry;
		return type;
	}

	/**
	 * The type must match by identity, so a field declared with a subtype or supertype of the
	 * wanted type does not match. Returns null when nothing matches.
	 */
	private static Field findDeclaredField(Class owner, String name, Class type) {
		for (Field field : owner.getDeclaredFields()) {
			if (field.getName().equals(name) && field.getType() == type) {
				return field;
			}
		}
		return null;
	}

	// Looks in the class itself, then recursively in its interfaces.
	private static Field findFieldWithInterfaces(Class owner, String name, Class type) {
		Field field = findDeclaredField(owner, name, type);
		if (field != null) {
			return field;
		}
		Class[] interfaces = owner.getInterfaces();
		if (interfaces != null) {
			for (int i = 0; i < interfaces.length; i++) {
				Field found = findFieldWithInterfaces(interfaces[i], name, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	// Descriptor layout: ownerKey '\b' fieldName '\b' typeKey
	public static Field resolveField(long key, long seed) {
		int index = slotIndex(key, seed);
		Object entry = cache[index];
		if (entry instanceof String) {
			String descriptor = descriptors[index];
			// Separator 8 is the '\b' character. A descriptor without it makes indexOf return -1,
			// and substring then throws.
			int separator = descriptor.indexOf(8);
			// Class keys are base-36 longs, so "z" parses to 35 and "10" parses to 36. Nested
			// lookups always pass seed 0.
			Class owner = resolveClass(Long.parseLong(descriptor.substring(0, separator), 36), 0L);
			separator++;
			int nameEnd = descriptor.indexOf(8, separator);
			String name = descriptor.substring(separator, nameEnd);
			nameEnd++;
			// The type key runs to the end of the descriptor, so no separator may follow it.
			Class type = resolveClass(Long.parseLong(descriptor.substring(nameEnd), 36), 0L);
			Class current = owner;
			while (true) {
				Field field = findDeclaredField(current, name, type);
				if (field != null) {
					cache[index] = field;
					return field;
				}
				Class[] interfaces = current.getInterfaces();
				if (interfaces != null) {
					for (int i = 0; i < interfaces.length; i++) {
						Field found = findFieldWithInterfaces(interfaces[i], name, type);
						if (found != null) {
							cache[index] = found;
							return found;
						}
					}
				}
				// The Object check comes after Object's own fields are searched, so Object is
				// checked once before giving up.
				if (current.getName().equals("java.lang.Object")) {
					StringBuffer buffer = new StringBuffer();
					buffer.append("NoSuchFieldException in ").append(owner.getName()).append(' ').append(type.getName())
							.append(' ').append(name);
					throw new RuntimeException(buffer.toString());
				}
				current = current.getSuperclass();
				// A class with no superclass, such as an interface, continues its search in the
				// class stored under this fixed key instead of ending.
				if (current == null) {
					current = resolveClass(79203296589928L, 0L);
				}
			}
		}
		return (Field) entry;
	}

	/**
	 * Name, return type and every parameter type must match by identity. The first mismatching
	 * parameter moves on to the next method.
	 */
	private static Method findDeclaredMethod(Class owner, String name, Class returnType, int paramCount,
			Class[] paramTypes) {
		for (Method method : owner.getDeclaredMethods()) {
			if (method.getName().equals(name) && method.getReturnType() == returnType) {
				Class[] parameterTypes = method.getParameterTypes();
				if (parameterTypes.length == paramCount) {
					int p = 0;
					while (true) {
						if (p >= paramCount) {
							return method;
						}
						if (parameterTypes[p] != paramTypes[p]) {
							break;
						}
						p++;
					}
				}
			}
		}
		return null;
	}

	// Looks in the class itself, then recursively in its interfaces.
	private static Method findMethodWithInterfaces(Class owner, String name, Class returnType, int paramCount,
			Class[] paramTypes) {
		Method method = findDeclaredMethod(owner, name, returnType, paramCount, paramTypes);
		if (method != null) {
			return method;
		}
		Class[] interfaces = owner.getInterfaces();
		if (interfaces != null) {
			for (int i = 0; i < interfaces.length; i++) {
				Method found = findMethodWithInterfaces(interfaces[i], name, returnType, paramCount, paramTypes);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	// Descriptor layout: ownerKey '\b' methodName '\b' paramKey '\b' ... returnKey '\b'
	public static Method resolveMethod(long key, long seed) {
		int index = slotIndex(key, seed);
		Object entry = cache[index];
		if (entry instanceof String) {
			String descriptor = descriptors[index];
			int separator = descriptor.indexOf(8);
			Class owner = resolveClass(Long.parseLong(descriptor.substring(0, separator), 36), 0L);
			separator++;
			int nameEnd = descriptor.indexOf(8, separator);
			String name = descriptor.substring(separator, nameEnd);
			int typeCount = -1;
			int position = nameEnd;
			// This counts the '\b' characters after the name. A missing trailing separator drops
			// the return type from the count.
			do {
				typeCount++;
				position++;
			} while ((position = descriptor.indexOf(8, position)) > -1);
			int paramCount;
			Class[] paramTypes = new Class[paramCount = typeCount - 1];
			Class returnType = null;
			int start = nameEnd + 1;
			for (int t = 0; t < typeCount; t++) {
				int end = descriptor.indexOf(8, start);
				// Every key passes through returnType, so after the loop it holds the last key,
				// which is the return type.
				returnType = resolveClass(Long.parseLong(descriptor.substring(start, end), 36), 0L);
				if (t < paramCount) {
					paramTypes[t] = returnType;
				}
				start = end + 1;
			}
			Class current = owner;
			// First pass: methods declared on the owner and its superclasses only. Interfaces are
			// searched only after this pass fails, so a class method beats an interface method
			// with the same signature.
			while (true) {
				Method method = findDeclaredMethod(current, name, returnType, paramCount, paramTypes);
				if (method != null) {
					cache[index] = method;
					return method;
				}
				if (current.getName().equals("java.lang.Object")) {
					break;
				}
				if ((current = current.getSuperclass()) == null) {
					// The result is discarded here. The call only makes sure the fallback slot is
					// resolved before the interface pass uses it.
					resolveClass(79203296589928L, 0L);
					break;
				}
			}
			// Second pass: the interface trees of each class in the chain, from the owner upward.
			Class searched = owner;
			while (true) {
				Class[] interfaces;
				if ((interfaces = searched.getInterfaces()) != null) {
					for (int i = 0; i < interfaces.length; i++) {
						Method method = findMethodWithInterfaces(interfaces[i], name, returnType, paramCount,
								paramTypes);
						if (method != null) {
							cache[index] = method;
							return method;
						}
					}
				}
				if (searched.getName().equals("java.lang.Object")) {
					break;
				}
				if ((searched = searched.getSuperclass()) == null) {
					// As in the field search, a class with no superclass continues in the class
					// stored under the fixed key, so the loop still ends at java.lang.Object.
					searched = resolveClass(79203296589928L, 0L);
				}
			}
			// The message lists the owner, return type, name and parameter types, for example
			// "NoSuchMethodException in a.B int m(long, java.lang.String)".
			StringBuffer buffer = new StringBuffer();
			buffer.append("NoSuchMethodException in ").append(owner.getName()).append(' ').append(returnType.getName())
					.append(' ').append(name).append('(');
			int p = 0;
			while (p < paramCount) {
				buffer.append(paramTypes[p].getName());
				if (++p < paramCount) {
					buffer.append(", ");
				}
			}
			buffer.append(')');
			throw new RuntimeException(buffer.toString());
		}
		return (Method) entry;
	}

	/**
	 * The pack overloads box each primitive into its own wrapper (int to Integer, short to Short,
	 * long to Long, boolean to Boolean). They keep argument order, so index i in the array is
	 * argument i. Each array is newly allocated, and pack() with no arguments returns an empty
	 * array rather than null.
	 */
	public static Object[] pack(Object arg0) {
		return new Object[]{arg0};
	}

	public static Object[] pack(int arg0, int arg1, short arg2, Object arg3) {
		return new Object[]{arg0, arg1, arg2, arg3};
	}

	public static Object[] pack(Object arg0, long arg1) {
		return new Object[]{arg0, arg1};
	}

	public static Object[] pack(long arg0) {
		return new Object[]{arg0};
	}

	public static Object[] pack() {
		return new Object[0];
	}

	public static Object[] pack(Object arg0, Object arg1) {
		return new Object[]{arg0, arg1};
	}

	public static Object[] pack(int arg0) {
		return new Object[]{arg0};
	}

	public static Object[] pack(boolean arg0) {
		return new Object[]{arg0};
	}

	public static Object[] pack(long arg0, Object arg1) {
		return new Object[]{arg0, arg1};
	}

	public static Object[] pack(int arg0, int arg1, Object arg2, Object arg3, short arg4, Object arg5, Object arg6,
			Object arg7) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7};
	}

	public static Object[] pack(long arg0, Object arg1, Object arg2, Object arg3) {
		return new Object[]{arg0, arg1, arg2, arg3};
	}

	public static Object[] pack(int arg0, int arg1, short arg2) {
		return new Object[]{arg0, arg1, arg2};
	}

	public static Object[] pack(Object arg0, long arg1, Object arg2) {
		return new Object[]{arg0, arg1, arg2};
	}

	public static Object[] pack(long arg0, long arg1) {
		return new Object[]{arg0, arg1};
	}

	public static Object[] pack(long arg0, Object arg1, Object arg2) {
		return new Object[]{arg0, arg1, arg2};
	}

	public static Object[] pack(Object arg0, int arg1, int arg2, short arg3, Object arg4, Object arg5) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
	}

	public static Object[] pack(Object arg0, int arg1, int arg2, short arg3, Object arg4) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4};
	}

	public static Object[] pack(Object arg0, int arg1, int arg2, short arg3) {
		return new Object[]{arg0, arg1, arg2, arg3};
	}

	public static Object[] pack(int arg0, int arg1, short arg2, Object arg3, Object arg4) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4};
	}

	public static Object[] pack(int arg0, int arg1, Object arg2, short arg3) {
		return new Object[]{arg0, arg1, arg2, arg3};
	}

	public static Object[] pack(boolean arg0, long arg1) {
		return new Object[]{arg0, arg1};
	}

	public static Object[] pack(Object arg0, boolean arg1) {
		return new Object[]{arg0, arg1};
	}

	public static Object[] pack(Object arg0, long arg1, Object arg2, Object arg3) {
		return new Object[]{arg0, arg1, arg2, arg3};
	}

	public static Object[] pack(Object arg0, int arg1, Object arg2) {
		return new Object[]{arg0, arg1, arg2};
	}

	public static Object[] pack(int arg0, Object arg1, int arg2, short arg3) {
		return new Object[]{arg0, arg1, arg2, arg3};
	}

	public static Object[] pack(Object arg0, Object arg1, long arg2) {
		return new Object[]{arg0, arg1, arg2};
	}

	public static Object[] pack(int arg0, int arg1, Object arg2, short arg3, Object arg4) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4};
	}

	public static Object[] pack(Object arg0, long arg1, Object arg2, Object arg3, Object arg4) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4};
	}

	public static Object[] pack(Object arg0, Object arg1, long arg2, Object arg3) {
		return new Object[]{arg0, arg1, arg2, arg3};
	}

	public static Object[] pack(long arg0, Object arg1, long arg2) {
		return new Object[]{arg0, arg1, arg2};
	}

	public static Object[] pack(int arg0, int arg1, Object arg2, Object arg3, short arg4) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4};
	}

	public static Object[] pack(int arg0, boolean arg1, int arg2, short arg3) {
		return new Object[]{arg0, arg1, arg2, arg3};
	}

	public static Object[] pack(int arg0, int arg1, short arg2, Object arg3, boolean arg4, boolean arg5) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
	}

	public static Object[] pack(Object arg0, Object arg1, Object arg2, int arg3, Object arg4, int arg5, short arg6) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};
	}

	public static Object[] pack(long arg0, Object arg1, boolean arg2) {
		return new Object[]{arg0, arg1, arg2};
	}

	public static Object[] pack(Object arg0, long arg1, boolean arg2, boolean arg3) {
		return new Object[]{arg0, arg1, arg2, arg3};
	}

	public static Object[] pack(long arg0, boolean arg1) {
		return new Object[]{arg0, arg1};
	}

	public static Object[] pack(Object arg0, long arg1, boolean arg2) {
		return new Object[]{arg0, arg1, arg2};
	}

	public static Object[] pack(Object arg0, int arg1, int arg2, short arg3, Object arg4, Object arg5, Object arg6,
			Object arg7) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7};
	}

	public static Object[] pack(Object arg0, int arg1, Object arg2, int arg3, short arg4) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4};
	}

	public static Object[] pack(boolean arg0, Object arg1, long arg2) {
		return new Object[]{arg0, arg1, arg2};
	}

	public static Object[] pack(int arg0, Object arg1, int arg2, short arg3, Object arg4) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4};
	}

	public static Object[] pack(Object arg0, boolean arg1, long arg2) {
		return new Object[]{arg0, arg1, arg2};
	}

	public static Object[] pack(Object arg0, int arg1, int arg2, short arg3, boolean arg4, boolean arg5) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
	}

	public static Object[] pack(Object arg0, int arg1, boolean arg2, int arg3, short arg4) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4};
	}

	public static Object[] pack(Object arg0, Object arg1, Object arg2, long arg3) {
		return new Object[]{arg0, arg1, arg2, arg3};
	}

	public static Object[] pack(long arg0, Object arg1, int arg2, Object arg3, long arg4) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4};
	}

	public static Object[] pack(Object arg0, Object arg1, long arg2, Object arg3, Object arg4, Object arg5, Object arg6,
			long arg7, boolean arg8) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8};
	}

	public static Object[] pack(Object arg0, Object arg1, int arg2, Object arg3, long arg4, long arg5, Object arg6) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};
	}

	public static Object[] pack(int arg0, int arg1, Object arg2, Object arg3, int arg4, short arg5, Object arg6,
			long arg7, Object arg8, Object arg9) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9};
	}

	public static Object[] pack(Object arg0, long arg1, Object arg2, Object arg3, int arg4) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4};
	}

	public static Object[] pack(int arg0, Object arg1, Object arg2, int arg3, boolean arg4, Object arg5, short arg6) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};
	}

	public static Object[] pack(long arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5,
			Object arg6) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};
	}

	public static Object[] pack(Object arg0, long arg1, Object arg2, int arg3) {
		return new Object[]{arg0, arg1, arg2, arg3};
	}

	public static Object[] pack(Object arg0, Object arg1, long arg2, Object arg3, Object arg4, int arg5) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
	}

	public static Object[] pack(Object arg0, int arg1, Object arg2, int arg3, Object arg4, short arg5) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
	}

	public static Object[] pack(int arg0, Object arg1, int arg2, short arg3, int arg4) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4};
	}

	public static Object[] pack(Object arg0, Object arg1, Object arg2, Object arg3, long arg4) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4};
	}

	public static Object[] pack(Object arg0, int arg1, Object arg2, int arg3, Object arg4, long arg5, int arg6,
			short arg7, int arg8) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8};
	}

	public static Object[] pack(Object arg0, Object arg1, int arg2, long arg3, Object arg4, long arg5, Object arg6) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};
	}

	public static Object[] pack(int arg0, int arg1) {
		return new Object[]{arg0, arg1};
	}

	public static Object[] pack(Object arg0, Object arg1, int arg2, int arg3, short arg4) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4};
	}

	public static Object[] pack(Object arg0, Object arg1, long arg2, Object arg3, Object arg4, Object arg5) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
	}

	public static Object[] pack(Object arg0, long arg1, Object arg2, Object arg3, Object arg4, Object arg5,
			Object arg6) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};
	}

	public static Object[] pack(Object arg0, int arg1, Object arg2, int arg3, short arg4, Object arg5) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
	}

	public static Object[] pack(boolean arg0, boolean arg1, boolean arg2, int arg3) {
		return new Object[]{arg0, arg1, arg2, arg3};
	}

	public static Object[] pack(Object arg0, Object arg1, Object arg2, Object arg3) {
		return new Object[]{arg0, arg1, arg2, arg3};
	}

	public static Object[] pack(int arg0, int arg1, short arg2, Object arg3, boolean arg4) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4};
	}

	public static Object[] pack(Object arg0, Object arg1, Object arg2, int arg3, int arg4, short arg5) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
	}

	public static Object[] pack(Object arg0, Object arg1, long arg2, long arg3, Object arg4, Object arg5) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
	}

	public static Object[] pack(Object arg0, Object arg1, long arg2, long arg3, long arg4, Object arg5, Object arg6,
			Object arg7) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7};
	}

	public static Object[] pack(Object arg0, long arg1, Object arg2, Object arg3, int arg4, Object arg5, Object arg6,
			Object arg7, long arg8) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8};
	}

	public static Object[] pack(Object arg0, int arg1) {
		return new Object[]{arg0, arg1};
	}

	public static Object[] pack(Object arg0, long arg1, long arg2, Object arg3) {
		return new Object[]{arg0, arg1, arg2, arg3};
	}

	public static Object[] pack(int arg0, int arg1, short arg2, boolean arg3) {
		return new Object[]{arg0, arg1, arg2, arg3};
	}

	public static Object[] pack(int arg0, Object arg1, int arg2, long arg3, short arg4) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4};
	}

	public static Object[] pack(int arg0, int arg1, Object arg2, Object arg3, short arg4, Object arg5) {
		return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
	}
}
