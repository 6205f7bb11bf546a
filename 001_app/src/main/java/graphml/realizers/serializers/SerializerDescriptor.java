/*
 * Describes how one value is serialized: its element and type names, its handler and a default
 * value.
 */
package graphml.realizers.serializers;

import x.r.Y.output.SerializationHandler;

public interface SerializerDescriptor {

  String getElementName();

  String getTypeName();

  SerializationHandler getSerializer();

  Object getDefaultValue();

}
