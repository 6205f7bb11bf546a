// Stand-in for the graph library's preferred label placement: placement, side and angle flags,
// angle, distance and the frozen state (placement and side settable, the others at their defaults).
package x.labeling;

public class PreferredPlacementDescriptor {
  private byte placement;
  private byte side;
  private byte sideReference;
  private double angle;
  private byte angleReference;
  private byte angleRotationOnRightSide;
  private byte angleOffsetOnRightSide;
  private double distance;
  private boolean frozen;

  public byte getPlacement() { return placement; }
  public void setPlacement(byte placement) { this.placement = placement; }
  public byte getSide() { return side; }
  public void setSide(byte side) { this.side = side; }
  public byte getSideReference() { return sideReference; }
  public double getAngle() { return angle; }
  public byte getAngleReference() { return angleReference; }
  public byte getAngleRotationOnRightSide() { return angleRotationOnRightSide; }
  public byte getAngleOffsetOnRightSide() { return angleOffsetOnRightSide; }
  public double getDistance() { return distance; }
  public boolean isFrozen() { return frozen; }
}
