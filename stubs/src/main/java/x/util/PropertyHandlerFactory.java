// Stand-in for the graph library's property handler factory: the default handler writes a value's
// text and reads it back through the type's valueOf(String) or String constructor.
package x.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class PropertyHandlerFactory {
  private static final PropertyHandler DEFAULT = new PropertyHandler() {
    public String toText(Object value) {
      return String.valueOf(value);
    }

    public Object fromText(Class type, String text) {
      if (type == String.class) {
        return text;
      }
      try {
        try {
          Method valueOf = type.getMethod("valueOf", String.class);
          if (Modifier.isStatic(valueOf.getModifiers())) {
            return valueOf.invoke(null, text);
          }
        } catch (NoSuchMethodException ignored) {
        }
        return type.getConstructor(String.class).newInstance(text);
      } catch (InvocationTargetException e) {
        throw new IllegalArgumentException("Cannot read \"" + text + "\" as " + type.getName(), e.getCause());
      } catch (ReflectiveOperationException e) {
        throw new IllegalArgumentException("Cannot read values of " + type.getName(), e);
      }
    }
  };

  private PropertyHandlerFactory() {
  }

  public static PropertyHandler getDefault() {
    return DEFAULT;
  }
}
