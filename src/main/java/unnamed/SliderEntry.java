package unnamed;

import java.awt.Color;

import solvazo.SolvaZoMain;

public class SliderEntry {

        private String mode;
        private String sourceName;
        private String label;
        private String description;
        private Color color;
        private double lowerBound;
        private double upperBound;
        
        SliderEntry(AdjustmentRegistry value, String mode, String label, String description, String sourceName, Color color, double lowerBound, double upperBound) {
                super();
                
                setMode(mode);
                setLabel(label);
                setDescription(description);
                setSourceName(sourceName);
                setColor(color);
                setLowerBound(lowerBound);
                setUpperBound(upperBound);
        }
        
        /**
         * @param mode the mode to set
         */
        public void setMode(String mode) {
                this.mode = mode;
        }

        /**
         * @param sourceName the sourceName to set
         */
        public void setSourceName(String sourceName) {
                this.sourceName = sourceName;
        }

        /**
         * @param label the label to set
         */
        public void setLabel(String label) {
                this.label = label;
        }

        /**
         * @param description the description to set
         */
        public void setDescription(String description) {
                this.description = description;
        }

        /**
         * @param color the color to set
         */
        public void setColor(Color color) {
                this.color = color;
        }

        /**
         * @param lowerBound the lowerBound to set
         */
        public void setLowerBound(double lowerBound) {
                this.lowerBound = lowerBound;
        }

        /**
         * @param upperBound the upperBound to set
         */
        public void setUpperBound(double upperBound) {
                this.upperBound = upperBound;
        }

        /**
         * @return the mode
         */
        public String getMode() {
                return mode;
        }

        /**
         * @return the label
         */
        public String getLabel() {
                return label;
        }

        /**
         * @return the description
         */
        public String getDescription() {
                return description;
        }

        /**
         * @return the sourceName
         */
        public String getSourceName() {
                return sourceName;
        }

        /**
         * @return the color
         */
        public Color getColor() {
                return color;
        }

        /**
         * @return the lowerBound
         */
        public double getLowerBound() {
                if(getMode().equals(LowerModeDecoder.decodeString("")) && SolvaZoMain.hasFirstPhoto())
                    return -10.0;
                return lowerBound;
        }

        /**
         * @return the upperBound
         */
        public double getUpperBound() {
                if(getMode().equals(UpperModeDecoder.decodeString("")) && SolvaZoMain.hasFirstPhoto())
                    return 10.0;
                return upperBound;
        }       

        // the names the registry calls these by: the key is the mode it was added under

        public String getKey() {
                return getMode();
        }

        public String getDisplayText() {
                return getDescription();
        }

        public String getUnit() {
                return getSourceName();
        }

        public double getMinValue() {
                return getLowerBound();
        }

        public double getMaxValue() {
                return getUpperBound();
        }

        public String getName() {
                return getMode();
        }

        public String getType() {
                return getSourceName();
        }

        public double getStart() {
                return getUpperBound();
        }

        public double getEnd() {
                return getLowerBound();
        }

        public double getMinimum() {
                return getLowerBound();
        }

        public double getMaximum() {
                return getUpperBound();
        }
}
