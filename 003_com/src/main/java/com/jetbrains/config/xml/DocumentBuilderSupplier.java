/*
 * Makes a new factory and builder on each get call, so callers never share one. Parsing with the
 * builder rejects any document that has a DOCTYPE.
 */
package com.jetbrains.config.xml;

import java.util.function.Supplier;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/** Makes XML document builders that resolve no external entities. */
public class DocumentBuilderSupplier implements Supplier<DocumentBuilder> {
  @Override
  public DocumentBuilder get() {
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setExpandEntityReferences(false);
      // A parser that lacks this feature makes setFeature throw ParserConfigurationException,
      // which get rethrows as an unchecked IllegalStateException.
      factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      return factory.newDocumentBuilder();
    }
    catch (ParserConfigurationException e) {
      throw new IllegalStateException(e);
    }
  }
}
