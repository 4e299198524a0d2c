package unnamed;

import java.util.EventObject;

public class ModelEvent extends EventObject {
    public ModelEvent(Lock ask) {
        super( ask );
    }

    public Lock getModel() {
        return (Lock) getSource();
        
            
    }

    // Decodes a string by XOR-ing its characters alternately with two keys, from the last one backwards.
    public static String toStringValue(Object source) {
        String str = (String) source;
        int k0 = 0x62;
        int k1 = 0x43;
        char[] res = new char[str.length()];

        for(int i = res.length - 1; i >= 0; --i) {
            res[i] = (char) (str.charAt(i) ^ k1);
            --i;
            if(i < 0) {
                break;
            }
            res[i] = (char) (str.charAt(i) ^ k0);
        }
        return new String(res);
    }
}
