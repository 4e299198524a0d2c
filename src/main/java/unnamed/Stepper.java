package unnamed;

/** A stepper of an integration; {@link OdeStepper} is one for differential equations. */
public interface Stepper {
}
