package unnamed;

/**
 * Keeps track of shapes by position and of shape states by component, and reports changes
 * to the given {@link CommandSink}.
 */
public final class ShapeTracker {

    /**
     * Shape states per component.
     */
    private final FnRegistry shapeMap;

    /**
     * Shapes per position.
     */
    private final AssertionHost pathMap;

    /**
     * Receiver of shape changes; may be null.
     */
    public final CommandSink listener;

    /**
     * Constructs a new shape tracker.
     *
     * @param listener the receiver of changes, or null
     */
    public ShapeTracker(final CommandSink listener) {
        this.listener = listener;
        this.pathMap = new AssertionHost();
        this.shapeMap = new FnRegistry();
    }

    /**
     * Drops the shape state of a component of kind 2, otherwise reports the shape stored at its
     * position again.
     *
     * @param time      the point time
     * @param space     the point space
     * @param component the component info
     */
    public void refreshShape(int time, int space, ComponentInfo component) {
        if (component.getKind() == 2) {
            ScopeKey shapeState = shapeMap.removeFor(component);
            if (shapeState != null) {
                shapeState.setEvents((InputEvent[]) null);
                shapeState.publish(listener);
            }
        } else {
            PackedKey coordinate = new PackedKey(time, space, component.getIndex(), component.getOffset());
            PlainEntry shape = pathMap.lookup(coordinate);
            if (shape != null) {
                shape.publish(listener);
            }
        }
    }

    static boolean sameValue(Value v1, Value v2) {
        if (v1 == null) {
            return false;
        }
        Class<? extends Value> aClass = v1.getClass();
        if (aClass != v2.getClass()) {
            return false;
        }
        if (v1 == UnitValue.INSTANCE) {
            return v2 == v1;
        } else if (aClass == IntConstant.class) {
            return ((IntConstant) v1).getNumber() == ((IntConstant) v2).getNumber();
        } else if (aClass == NamedToken.class) {
            return ((NamedToken) v1).getName2().equals(((NamedToken) v2).getName2());
        } else if (aClass == Literal.class) {
            return ((Literal) v1).getValue() == ((Literal) v2).getValue();
        } else if (aClass == NullValue.class) {
            return ((NullValue) v1).getCode() == ((NullValue) v2).getCode();
        }
        throw new IllegalStateException(TagNamesB.decode("") + aClass.getName() + Messages3.decode(""));
    }

    /**
     * Resets the listener and clears all shapes and shape states.
     */
    public void clear() {
        if (listener != null) {
            listener.submit();
        }
        pathMap.clear();
        shapeMap.clearAll();
    }

    /**
     * Gets the shape state of a component info, registering a new one if there is none.
     *
     * @param info the component info to get the shape state for
     * @return the shape state
     */
    public ScopeKey getShapeState(ComponentInfo info) {
        ScopeKey state = shapeMap.get(info);

        if (state == null) {
            state = new ScopeKey();
            shapeMap.register(info, state);
        }

        return state;
    }

    /**
     * Adds a shape with the given value at a position, or reuses the shape already there if it
     * has the same value.
     *
     * @param time  the time of the position
     * @param space the space of the position
     * @param layer the layer of the position
     * @param z     the last coordinate of the position
     * @param value the value of the shape
     * @return the shape at the position
     * @throws IllegalStateException if the shape at the position has another value
     */
    public PlainEntry addStroke(final int time, final int space, final int layer, final int z, final Value value) {
        final PackedKey coordinate = new PackedKey(time, space, layer, z);
        PlainEntry shape = pathMap.lookup(coordinate);
        if (shape == null) {
            shape = new PlainEntry(value);
            pathMap.put(coordinate, shape);
            if (listener != null) {
                listener.submit(space, layer, z, shape);
            }
        } else {
            if (!sameValue(shape.getValue(), value)) {
                throw new IllegalStateException(Messages3.decode(""));
            }
            if (listener != null) {
                listener.submit(space, layer, z, value);
            }
        }
        return shape;
    }

    /**
     * Passes a point to every registered shape state.
     *
     * @param time  the time of the point
     * @param space the space of the point
     * @param layer the layer of the point
     * @param x     the x of the point
     */
    private void addPoint(int time, int space, int layer, int x) {
        GridPoint point = new GridPoint(time, space);
        shapeMap.visitAll(new ImageOp(this, point, layer, x));
    }

    /**
     * Updates the shape and shape state of a component at a position, and reports the changes.
     *
     * @param time      the point time
     * @param space     the point space
     * @param component the component info containing the data
     */
    public void updateShape(final int time, final int space, ComponentInfo component) {
        ScopeKey shapeState = shapeMap.get(component);

        final int layer = component.getIndex();
        final int x = component.getOffset();
        final PackedKey coordinate = new PackedKey(time, space, layer, x);
        PlainEntry shape = pathMap.lookup(coordinate);
        if (component.getKind() == 2) {
            if (shapeState == null) {
                shapeState = new ScopeKey();

                if (shape == null) {
                    if (listener != null) {
                        listener.submit(space, layer, x, component, shapeState);
                    }
                    addPoint(time, space, layer, x);
                }

                shapeMap.register(component, shapeState);
            } else {
                shapeState.publish(listener);
                shapeState.reset();
            }

            if (shape != null) {
                shape.publish(listener);
                pathMap.remove(coordinate);
            }
        } else {
            Value value = SheetEvaluator.valueFor(component);

            if (shape == null) {
                if (value != UnitValue.INSTANCE) {
                    shape = new PlainEntry(value);

                    if (shapeState == null) {
                        if (listener != null) {
                            listener.submit(space, layer, x, component, shape);
                        }
                        addPoint(time, space, layer, x);
                    }

                    pathMap.put(coordinate, shape);
                }
            } else {
                // Report the shape if its value changed
                if (shape.updateValue(value)) {
                    shape.publish(listener);
                }

                if (value == UnitValue.INSTANCE) {
                    pathMap.remove(coordinate);
                }
            }

            if (shapeState != null) {
                shapeMap.removeFor(component);
                shapeState.setEvents((InputEvent[]) null);
                shapeState.publish(listener);
            }
        }
    }
}
