/*
 * Writes a PreferredPlacementDescriptor as a single element whose attributes spell out its byte
 * flag fields as names joined by "|". handle claims only descriptor items and marks them handled,
 * leaving other items to other handlers. Each format method pairs one field with its own flag
 * table and passes both to formatFlags.
 */
package graphml.realizers.serializers;

import x.labeling.PreferredPlacementDescriptor;
import x.r.Y.output.SerializationEvent;
import x.r.Y.output.SerializationHandler;
import x.r.Y.output.WriteContext;
import x.r.Y.output.WriteException;
import x.r.Y.output.XmlWriter;

public class PreferredPlacementSerializer implements SerializationHandler {

  private static final String separator = "|";

  public void handle(SerializationEvent context)
      throws WriteException {
    Object item = context.getItem();
    if (item instanceof PreferredPlacementDescriptor) {
      writePlacement((PreferredPlacementDescriptor)item, context.getWriter(), context.getContext());
      // Marking the event handled happens only after writing succeeds.
      context.setHandled(true);
    }
  }

  protected void writePlacement(PreferredPlacementDescriptor placer, XmlWriter handler,
                                WriteContext context) {
    handler.writeStartElement("PreferredPlacementDescriptor",
        "http://www.yworks.com/xml/graphml");
    handler.writeAttribute("placement", formatPlacement(placer.getPlacement()));
    handler.writeAttribute("side", formatSide(placer.getSide()));
    handler.writeAttribute("sideReference", formatSideReference(placer.getSideReference()));
    handler.writeAttribute("angle", placer.getAngle());
    handler.writeAttribute("angleReference", formatAngleReference(placer.getAngleReference()));
    handler.writeAttribute("angleRotationOnRightSide", formatAngleRotation(placer.getAngleRotationOnRightSide()));
    handler.writeAttribute("angleOffsetOnRightSide", formatAngleOffset(placer.getAngleOffsetOnRightSide()));
    handler.writeAttribute("distance", placer.getDistance());
    // The "frozen" attribute appears only when true, so its absence means not frozen.
    if (placer.isFrozen()) {
      handler.writeAttribute("frozen", true);
    }
    handler.writeEndElement();
  }

  private static String formatPlacement(final byte placement) {
    // Zero is given the explicit name "anywhere" because formatFlags would otherwise return an
    // empty string.
    if (placement == 0) {
      return "anywhere";
    }
    return formatFlags(placement,
        new byte[]{1, 2, 4, 8, 16},
        new String[]{"source", "target", "center", "source_port", "target_port"});
  }

  private static String formatSide(final byte side) {
    if (side == 0) {
      return "anywhere";
    }
    // The byte argument is sign-extended, so flag -128 matches exactly when the top bit of side is
    // set.
    return formatFlags(side,
        new byte[]{32, 64, -128},
        new String[]{"on_edge", "left", "right"});
  }

  private static String formatSideReference(final byte sideReference) {
    // Unlike placement and side, a zero value here formats as the empty string.
    return formatFlags(sideReference,
        new byte[]{1, 2, 4},
        new String[]{"relative_to_edge_flow", "absolute_left_in_north", "absolute_right_in_north"});
  }

  private static String formatAngleReference(final byte reference) {
    return formatFlags(reference,
        new byte[]{1, 2},
        new String[]{"absolute", "relative_to_edge_flow"});
  }

  private static String formatAngleRotation(final byte rotation) {
    return formatFlags(rotation,
        new byte[]{1, 2},
        new String[]{"co", "counter"});
  }

  private static String formatAngleOffset(final byte offset) {
    return formatFlags(offset,
        new byte[]{1, 2},
        new String[]{"0", "180"});
  }

  // joins the names of all set flags with the separator
  private static String formatFlags(byte x, byte[] flags, String[] names) {
    String sep = "";
    StringBuffer buff = new StringBuffer();
    for (int i = 0, n = flags.length; i < n; i++) {
      // Every bit of the flag must be present, and bits missing from the table are ignored, so
      // placement 5 (1 and 4) gives "source|center".
      if ((x & flags[i]) == flags[i]) {
        buff.append(sep).append(names[i]);
        sep = separator;
      }
    }
    return buff.toString();
  }


}
