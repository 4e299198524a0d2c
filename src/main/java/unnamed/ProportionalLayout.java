package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * A horizontal or vertical layout that proportions the components to the
 * available space. Sizes can be given as pixel or percent values.
 * 
 * Horizontal mode: The preferred height of the layout is equal to the height
 * of the highest child. The preferred width of the layout is equal to the sum
 * of all component widths plus the gaps between them. Each component is
 * stretched to the vertical extent of the container minus its insets.
 * 
 * Vertical mode: The preferred width of the layout is equal to the width of
 * the widest child. The preferred height of the layout is equal to the sum of
 * all component heights plus the gaps between them. Each component is
 * stretched to the horizontal extent of the container minus its insets.
 **/
public class ProportionalLayout implements LayoutManager2 {
    /**
     * The constraints for the components.
     * 
     * @see setConstraint(Component, Object)
     * @see getConstraint(Component)
     */
    private Hashtable constraints;
    private int orientation;
    private int gap;
    /**
     * The fill constraint. The empty space is shared among all components where
     * this constraint is used.
     */
    private static final LayoutConstraint fillConstraint = new LayoutConstraint(
                    "");

    /**
     * The constraint will calculate the comp width/height by using its
     * preferred width/height
     */
    private static final LayoutConstraint preferredConstraint = new LayoutConstraint(
                    "");

    /**
     * The orientation constant for a horizontal layout..
     */
    public static final int HORIZONTAL = 0;

    /**
     * The orientation constant for a vertical layout.
     */
    public static final int VERTICAL = 1;

    /**
     * Adds the specified component with the specified constraint to the layout.
     * 
     * @param comp
     *                the component to add
     * @param constraints
     *                the constraints for the added component. See the class
     *                description for details on the constraints.
     * 
     * @see LayoutConstraint
     */
    @Override
    public void addLayoutComponent(Component comp, Object constraints) {
        setConstraint(comp, constraints);
    }

    /**
     * @return Returns the orientation.
     */
    public int getOrientation() {
        return orientation;
    }

    /**
     * Sets the constraints for one component.
     * 
     * @param comp
     *                the component
     * @param o
     *                The constraint for this component. Allowed values are:
     *                <ul>
     *                <li>Integer, int = Fixed size,</li>
     *                <li>a percent string,</li>
     *                <li>the fill keyword = take the remaining space,</li>
     *                <li>the preferred size keyword = width/height equal to the
     *                preferred width/height,</li>
     *                <li>a LayoutContraint object</li>
     *                </ul>
     * 
     * @throws IllegalArgumentException
     *                 if the constraint does not match one of the allowed
     *                 values.
     */
    public void setConstraint(Component comp, Object constraints) {
        if (constraints instanceof LayoutConstraint) {
            this.constraints.put(comp, constraints);
        } else if (constraints instanceof Number) {
            this.setConstraint(comp, new IntValue(((Number) constraints)
                            .intValue()));
        } else if ("".equals(constraints)) {
            this.setConstraint(comp, fillConstraint);
        } else if ("".equals(constraints)) {
            this.setConstraint(comp, preferredConstraint);
        } else if (constraints instanceof String) {
            String constraint = (String) constraints;
            // percent
            if (constraint.endsWith("")) {
                float ratio = Float
                                .valueOf(constraint
                                                .substring(0, constraint.length() - 1))
                                .floatValue() / 100;
                if (ratio > 1 || ratio < 0)
                    throw new IllegalArgumentException(
                                    RatioMessageDecoder.decodeString(""));
                this.setConstraint(comp, new RatioConstraint(ratio));
            } else {
                this.setConstraint(comp, new IntValue(Integer
                                .valueOf(constraint)));
            }
        } else if (constraints != null) {
            throw new IllegalArgumentException(
                            LayoutMessageDecoder.decodeString(""));
        } else {
            // the default is the preferred width/height
            this.setConstraint(comp, preferredConstraint);
        }
    }

    /**
     * Returns the layout constraint for the given child component.
     * 
     * @param comp
     *                the component
     * 
     * @return the layout constraint of the given component or null.
     */
    public LayoutConstraint getConstraint(Component comp) {
        return (LayoutConstraint) this.constraints.get(comp);
    }

    /**
     * Removes the specified component from the layout, if it was previously
     * added with addLayoutComponent(Component, Object). Nothing is done if the
     * component was not present in this layout. This method does not remove
     * the component from the layout container.
     * 
     * @param comp
     *                the component to be removed.
     */
    @Override
    public void removeLayoutComponent(Component comp) {
        this.constraints.remove(comp);
    }

    /**
     * This implementation will do nothing. Use
     * {@link #addLayoutComponent(Component, Object)}instead.
     * 
     * @see #addLayoutComponent(Component, Object)
     */
    @Override
    public void addLayoutComponent(String arg0, Component arg1) {
    }

    /**
     * This implementation will do nothing.
     * 
     * @see java.awt.LayoutManager2#invalidateLayout(java.awt.Container)
     */
    @Override
    public void invalidateLayout(Container arg0) {
    }

    /**
     * @param gap
     *                The padding pixels between the components. Default is no
     *                padding
     */
    public void setGap(int gap) {

        this.gap = gap;

    }

    /**
     * @param orientation
     *                The orientation to set.
     */
    public void setOrientation(int orientation) {

        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException(LayoutMessageDecoder.decodeString(""));
        }

        this.orientation = orientation;

    }

    /**
     * @see java.awt.LayoutManager2#minimumLayoutSize(java.awt.Container)
     */
    @Override
    public Dimension minimumLayoutSize(Container parent) {
        return this.preferredLayoutSize(parent);
    }

    /**
     * @see java.awt.LayoutManager2#maximumLayoutSize(java.awt.Container)
     */
    @Override
    public Dimension maximumLayoutSize(Container target) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    /**
     * @see java.awt.LayoutManager2#getLayoutAlignmentX(java.awt.Container)
     */
    @Override
    public float getLayoutAlignmentX(Container target) {
        return 0.5f;
    }

    /**
     * @see java.awt.LayoutManager2#getLayoutAlignmentY(java.awt.Container)
     */
    @Override
    public float getLayoutAlignmentY(Container target) {
        return 0.5f;
    }

    /**
     * Creates a horizontal layout beginning on the left side in the container
     * with noPadding.
     * 
     */
    public ProportionalLayout() {
        this(HORIZONTAL, 0);
    }

    /**
     * @param orientation
     * @param padding
     */
    public ProportionalLayout(int orientation, int padding) {
        super();
        this.setOrientation(orientation);
        this.gap = padding;
        this.constraints = new Hashtable();
    }

    /**
     * @see java.awt.LayoutManager#layoutContainer(java.awt.Container)
     */
    @Override
    public void layoutContainer(Container parent) {
        Insets insets = parent.getInsets();
        Dimension parentSize = parent.getSize();
        parentSize.width = parentSize.width - insets.left - insets.right;
        parentSize.height = parentSize.height - insets.top - insets.bottom;

        Component[] comps = parent.getComponents();
        int[] size = new int[comps.length];

        int space = (HORIZONTAL == this.orientation) ? parentSize.width
                        : parentSize.height;
        // remove all gaps from the space
        space -= (comps.length - 1) * this.gap;

        // first loop -> add all IntValues and preferred sizes
        int j = comps.length;
        for (int i = 0; i < j; i++) {
            if (comps[i].isVisible()) {
                LayoutConstraint constraint = (LayoutConstraint) this.constraints
                                .get(comps[i]);
                if (constraint != null && constraint != preferredConstraint) {
                    if (constraint instanceof IntValue) {
                        size[i] = ((IntValue) constraint).intValue();
                        space -= size[i];
                    }
                } else {
                    size[i] = (HORIZONTAL == this.orientation) ? comps[i]
                                    .getPreferredSize().width : comps[i]
                                    .getPreferredSize().height;
                    space -= size[i];
                }
            }
        }

        // second loop -> do all ratio calculations
        // use the space to base all calculations from
        int calculationBase = space;
        j = comps.length;
        for (int i = 0; i < j; i++) {
            LayoutConstraint constraint;
            if (comps[i].isVisible()
                            && (constraint = (LayoutConstraint) this.constraints
                                            .get(comps[i])) instanceof RatioConstraint) {
                size[i] = (int) (calculationBase * ((RatioConstraint) constraint)
                                .getRatio());
                space -= size[i];
            }
        }
        // third loop -> distribute the remain space between all fill components
        ArrayList fillComps = new ArrayList();
        j = comps.length;
        for (int i = 0; i < j; i++) {
            LayoutConstraint constraint;
            if (comps[i].isVisible()
                            && (constraint = (LayoutConstraint) this.constraints
                                            .get(comps[i])) == fillConstraint) {
                fillComps.add(Integer.valueOf(i));
                size[i] = 0;
            }

        }

        if (fillComps.size() > 0) {
            int avg = space / fillComps.size();
            Iterator iter = fillComps.iterator();
            while (iter.hasNext()) {
                size[((Integer) iter.next()).intValue()] = avg;
            }
        }

        // FOURTH LOOP -> layout components
        // add the border insets
        int xPos = (HORIZONTAL == this.orientation) ? insets.left
                        : insets.top;

        j = comps.length;
        for (int i = 0; i < j; i++) {
            if (comps[i].isVisible()) {
                if (HORIZONTAL == this.orientation) {
                    comps[i].setBounds(xPos, insets.top, size[i],
                                    parentSize.height);
                } else {
                    comps[i].setBounds(insets.left, xPos, parentSize.width,
                                    size[i]);
                }
                xPos += this.gap + size[i];
            }
        }
    }

    /**
     * @return Returns the padding between the components.
     */
    public int getGap() {
        return this.gap;
    }

    /**
     * @see java.awt.LayoutManager#preferredLayoutSize(java.awt.Container)
     */
    @Override
    public Dimension preferredLayoutSize(Container parent) {
        Component comps[] = parent.getComponents();
        Insets insets = parent.getInsets();
        int minWidth = 0;
        int minHeight = 0;
        boolean noFirstComp = true;

        for (int i = 0, j = comps.length; i < j; i++) {
            if (comps[i].isVisible()) {
                Dimension prefSize = comps[i].getPreferredSize();
                if (this.orientation == HORIZONTAL) {
                    minHeight = Math.max(minHeight, prefSize.height);
                    minWidth += prefSize.width;
                    if (noFirstComp) {
                        noFirstComp = false;
                    } else {
                        minWidth += this.gap;
                    }
                } else {
                    minHeight += prefSize.height;
                    minWidth = Math.max(minWidth, prefSize.width);
                    if (noFirstComp) {
                        noFirstComp = false;

                    } else {
                        minHeight += this.gap;
                    }
                }
            }

        }

        return new Dimension((int) minWidth + insets.right + insets.left,
                        (int) minHeight + insets.top + insets.bottom);
    }
}
