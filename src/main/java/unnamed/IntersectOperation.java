/*
 * Intersects two area operands. Each operand becomes a Transformable, a Marker through a zero
 * offset, and the overlap is returned, or Constants2.NULL_INTERSECTION when there is none. An
 * error-constant operand is thrown as OperationException and comes back as its own error value.
 * Any other operand type raises IllegalArgumentException. INSTANCE is the single instance, since
 * the constructor is private.
 */
package unnamed;

public final class IntersectOperation extends Expression {
   public static final ArraySlicer INSTANCE = new IntersectOperation();

   public Value evaluate(int rowIndex, int columnIndex, Value first, Value second) {
      try {
         Transformable firstArea = toRectangle(first);
         Transformable secondArea = toRectangle(second);
         Transformable result = intersectRectangles(firstArea, secondArea);
         return (Value)(result != null?result:Constants2.NULL_INTERSECTION);
      } catch (OperationException e) {
         return e.getErrorValue();
      }
   }

   private static Transformable toRectangle(Value value) throws OperationException {
      if(value instanceof Transformable) {
         return (Transformable)value;
      } else if(value instanceof Marker) {
         return ((Marker)value).offset(0, 0, 0, 0);
      } else if(value instanceof Constants2) {
         throw new OperationException((Constants2)value);
      } else {
         throw new IllegalArgumentException(XmlUtils.decode("") + value.getClass().getName() + ImageInfo2.decode(""));
      }
   }

   private static Transformable intersectRectangles(Transformable first, Transformable second) {
      int firstTop = first.getHeight();
      int firstLeft = first.getDepth();
      int secondRight = second.getIndex();
      // getDepth..getIndex are compared as one inclusive column range and getHeight..getOffset as
      // a row range. Ranges that only touch, such as 2..5 and 5..9, still overlap.
      if(firstLeft > secondRight) {
         return null;
      } else {
         int secondLeft = second.getDepth();
         if(secondLeft > first.getIndex()) {
            return null;
         } else {
            int secondBottom = second.getOffset();
            if(firstTop > secondBottom) {
               return null;
            } else {
               int secondTop = second.getHeight();
               int firstBottom = first.getOffset();
               if(secondTop > firstBottom) {
                  return null;
               } else {
                  int top = Math.max(firstTop, secondTop);
                  int bottom = Math.min(firstBottom, secondBottom);
                  int left = Math.max(firstLeft, secondLeft);
                  int right = Math.min(first.getIndex(), secondRight);
                  // bounds relative to the first area
                  return first.withBounds(top - firstTop, bottom - firstTop, left - firstLeft, right - firstLeft);
               }
            }
         }
      }
   }

   private IntersectOperation() {
   }
}
