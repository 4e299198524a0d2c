/*
 * Pairs this Record2, whose x, y and z form the base, with a second Record2 held in child, which
 * JAXB writes as a required element because field access is chosen. Constructors derive child from
 * a LicenseStore through perpendicular, or from Record2.UNIT_Y when none is given. The other
 * methods combine the base and child through Record2 operations, and appendTransform and scale3
 * change state rather than only returning values.
 */
package unnamed;

import com.twelvemonkeys.util.FilterIterator;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class ExtendedTransform extends Record2 {
   @XmlElement(required = true)
   public Record2 child;
   
   /**
    * Changes child in place and returns this, so calls can be chained.
    */
   public ExtendedTransform appendTransform(LicenseStore other) {
      child.set(other).normalize2();
      return this;
   }
   
   public LineSegment createFrame(float distance) {
      return new LineSegment(this, scale3(distance));
   }
   
   public Record2 getBase() {
      return this.child.abs();
   }
   
   public ExtendedTransform(float x, float y, float z, LicenseStore direction) {
      super(x, y, z);
      this.child = direction.perpendicular();
   }
   
   /**
    * Takes the offset from this object to point, shifts child by the offset's dot product with
    * child, and returns distanceSquared between the offset and that shifted vector.
    */
   public float computeDifference(Record2 point) {
      Record2 offset = point.minus(this);
      Record2 projection = this.child.shift(offset.dot(this.child));
      return offset.distanceSquared(projection);
   }
   
   public ExtendedTransform() {
      this.child = Record2.UNIT_Y.abs();
   }
   
   public Record2 scale3(float distance) {
      return setTo(this.child.shift(distance));
   }
   
   /**
    * Takes x, y and z from origin's minComponent, getW and getZ in that order.
    */
   public ExtendedTransform(LicenseStore origin, LicenseStore direction) {
      this(origin.minComponent(), origin.getW(), origin.getZ(), direction);
   }
   
   @Override
   public String toString() {
      return FilterIterator.H("") + super.toString() + StringDecoder.decode("") + this.child;
   }
}
