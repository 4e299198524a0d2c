package unnamed;

public class LayoutCalculator extends MessageParts {


  // Each base gets four offsets: itself, plus the first size, plus the second size, plus both.
  @Override
  public void computeOffsets() {
    int first = firstSize();
    int offset = secondSize();

    offsetA0 = baseA;
    offsetB1 = baseB + first;
    offsetB2 = baseB + offset;
    offsetC3 = baseC + first + offset;
    offsetA1 = baseA + first;
    offsetA2 = baseA + offset;
    offsetA3 = baseA + first + offset;
    offsetB0 = baseB;
    offsetB3 = baseB + first + offset;
    offsetC2 = baseC + offset;
    offsetC1 = baseC + first;
    offsetC0 = baseC;
  }
}
