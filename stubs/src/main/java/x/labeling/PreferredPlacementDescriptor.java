// Stand-in for the graph library's preferred label placement: placement, side and angle flags,
// angle, distance and the frozen state.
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
  public void setSideReference(byte sideReference) { this.sideReference = sideReference; }
  public double getAngle() { return angle; }
  public void setAngle(double angle) { this.angle = angle; }
  public byte getAngleReference() { return angleReference; }
  public void setAngleReference(byte angleReference) { this.angleReference = angleReference; }
  public byte getAngleRotationOnRightSide() { return angleRotationOnRightSide; }
  public void setAngleRotationOnRightSide(byte rotation) { this.angleRotationOnRightSide = rotation; }
  public byte getAngleOffsetOnRightSide() { return angleOffsetOnRightSide; }
  public void setAngleOffsetOnRightSide(byte offset) { this.angleOffsetOnRightSide = offset; }
  public double getDistance() { return distance; }
  public void setDistance(double distance) { this.distance = distance; }
  public boolean isFrozen() { return frozen; }
  public void setFrozen(boolean frozen) { this.frozen = frozen; }
}
