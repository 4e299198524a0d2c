/*
 * Maps unique names to unique SheetEvaluator elements and links each element to this registry with
 * its index and a ShapeTracker over their shared sink. Construction checks names and elements,
 * freezes every registry that currently owns one of the elements, then links the elements here. A
 * frozen registry refuses lookups, and an unknown name produces an error listing the known names.
 * EMPTY holds no elements.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A registry of named elements. Names and elements must both be unique,
 * and all elements must share the same sink.
 */
public final class NamedInstanceRegistry {
    /**
     * HashMap for built registries, an empty immutable map for EMPTY.
     */
    private final Map<String, SheetEvaluator> byName;
    private final SheetEvaluator[] elements;
    private boolean frozen;

    /** get empty instance */
    public static final NamedInstanceRegistry EMPTY = new NamedInstanceRegistry();

    /**
     * Create new instance.
     *
     * @param names external names of the elements to be registered
     * @param elements elements to be added
     */
    public static void create(final String[] names, final SheetEvaluator[] elements) {
        // Names and elements pair by index; lengths must match and be at least one.
        final int size = names.length;

        if (elements.length != size) {
            throw new IllegalArgumentException(OptimizerFacade.unscramble("")
                                               + size + Texts.decode(
                                                   "") + elements.length);
        }

        if (size < 1) {
            throw new IllegalArgumentException(OptimizerFacade.unscramble(""));
        }
        // The freezing and linking done by the constructor are the effect of this call.
        new NamedInstanceRegistry(names, elements, size);
    }

    private NamedInstanceRegistry(final String[] names, SheetEvaluator[] elements, final int size) {
        // Capacity of 1.5 times size keeps the maps under the default 0.75 load factor: 4 entries
        // give capacity 6, which HashMap rounds to 8.
        final Map byName = new HashMap(size * 3 / 2);
        // Identity map, so elements are compared by reference and two equal but distinct elements
        // are both accepted.
        final IdentityHashMap byElement = new IdentityHashMap(size * 3 / 2);

        for (int i = 0; i < size; i++) {
            final String name = names[i];
            final SheetEvaluator element = elements[i];

            if (byName.containsKey(name)) {
                throw new IllegalArgumentException(Texts.decode(
                                                       "") + name + "");
            }

            // The error names both the earlier name bound to this element and the new one.
            if (byElement.containsKey(element)) {
                throw new IllegalArgumentException(OptimizerFacade.unscramble(
                                                       "") + byElement.get(element) +
                                                   Texts.decode(
                                                       "") + name + "");
            }

            byElement.put(element, name);
            byName.put(name, element);
        }

        // Runs before linkAll, so it reaches the registries that owned the elements before they
        // are relinked to this one.
        initAll(elements);
        linkAll(elements, this);
        this.frozen = false;
        this.elements = elements;
        this.byName = byName;
    }

    private NamedInstanceRegistry() {
        this.byName = Collections.emptyMap();
        this.elements = new SheetEvaluator[0];
    }

    /**
     * get element by name
     *
     * @param inputName external name of the element
     * @return the element
     * @throws ProcessingException2 if the name is unknown
     */
    public SheetEvaluator lookup(String inputName)
            throws ProcessingException2 {
        // Once frozen, every lookup fails with IllegalStateException.
        if (frozen) {
            throw new IllegalStateException(Texts.decode(
                                                ""));
        }

        final SheetEvaluator retNode = (SheetEvaluator) byName.get(inputName);

        if (retNode == null) {
            final StringBuffer sb = new StringBuffer(256);
            sb.append(OptimizerFacade.unscramble(
                          "")).append(inputName).append(
                              Texts.decode(""));

            // Reached for EMPTY, whose map and array are empty, so every lookup there ends in
            // ProcessingException2.
            if (elements.length < 1) {
                sb.append(OptimizerFacade.unscramble(
                              ""));
            } else {
                sb.append(Texts.decode(""));

                final Iterator it = byName.keySet().iterator();

                // Names are joined with a separator in HashMap iteration order, so their order is
                // not fixed.
                for (int i = 0; it.hasNext(); i++) {
                    if (i > 0) {
                        sb.append(OptimizerFacade.unscramble(
                                      ""));
                    }

                    sb.append("").append((String) it.next()).append("");
                }

                sb.append(Texts.decode(""));
            }

            throw new ProcessingException2(sb.toString());
        }

        return retNode;
    }

    // freeze all registries involved
    private void initAll(SheetEvaluator[] elements) {
        // put involved registries into a set (in order to ignore duplicates)
        final Set registries = new HashSet();

        // A set, so an owner holding several of these elements is frozen once.
        for (int i = 0; i < elements.length; i++) {
            registries.add(elements[i].getOwnerRegistry());
        }

        NamedInstanceRegistry[] rega = new NamedInstanceRegistry[registries.size()];
        registries.toArray(rega);

        for (int i = 0; i < rega.length; i++) {
            rega[i].freeze();
        }
    }


    private void freeze() {
        // An empty registry is never marked frozen, so EMPTY keeps answering lookups.
        if (elements.length < 1) {
            return;
        }

        for (int i = 0; i < elements.length; i++) {
            elements[i].onFreeze();
        }

        // Set only after every element's onFreeze returned; if one throws, the registry stays
        // unfrozen.
        this.frozen = true;
    }

    private static void linkAll(SheetEvaluator[] elements, NamedInstanceRegistry ownerRegistry) {
        final int size = elements.length;

        // all elements must be based on the same sink, so test it...
        final CommandSink baseSink = elements[0].getSink();

        for (int i = 0; i < size; i++) {
            // Reference comparison: all elements must share one sink instance, not merely equal
            // ones.
            if (baseSink != elements[i].getSink()) {
                throw new RuntimeException(OptimizerFacade.unscramble(
                                               ""));
            }
        }

        // One ShapeTracker over the shared sink is handed to every element.
        final ShapeTracker shaper = new ShapeTracker(baseSink);

        for (int i = 0; i < size; i++) {
            // The index passed is the element's position in the array, matching the order of
            // names.
            elements[i].link(ownerRegistry, shaper, i);
        }
    }
}
