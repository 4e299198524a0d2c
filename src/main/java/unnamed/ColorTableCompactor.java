package unnamed;

import java.util.HashSet;
import java.util.Iterator;

public class ColorTableCompactor {

    public static void compactColorTable(Source source) {
        short[] map = new short[source.getStyleTable().getMaxEntryIndex()+1];
        boolean[] remove = new boolean[map.length];

        //populate map and remove tables
        for (int i=0; i<map.length; i++) {
            map[i] = (short)i;
            remove[i] = false;
        }

        //Keep a copy of the table entries
        PhotoSettings[] tbl = new PhotoSettings[map.length];
        for (int i=0; i<map.length; i++) {
            //entry 4 is left out
            if (i == 4) continue;
            tbl[i] = source.getStyleTable().getEntry(i);
        }

        //Entries from 5 on are mapped to the first earlier entry that matches them
        for (int i=5; i<map.length; i++) {
            int shift = -1;
            for (int x=0; x<i && shift==-1; x++) {
                if (x == 4) continue;
                
                PhotoSettings e = source.getStyleTable().getEntry(x);
                if (e.matches(tbl[i])) shift = x;
            }
            if (shift != -1) {
                map[i] = (short) shift;
                remove[i] = true;
            }
        }

        //Second pass to compensate for deleted entries.
        //Lower each mapped index by the number of removed entries before it
        for (int i=5; i<map.length; i++) {
            short shift = map[i];
            for (int j=0; j<map[i]; j++) {
                if (remove[j]) shift--;
            }
            map[i] = shift;
        }

        //Now proceed to delete entries
        for (int i=5; i<map.length; i++) {
            if (remove[i]) {
                source.getStyleTable().removeEntry(tbl[i]);
            }
        }

        //Next step is to set the table index of each view to the value in the map.
        source.reindex();
        for (int i=0; i<source.getStyleTable().getViewInfoCount(); i++) {
            ViewInfo s = source.getStyleTable().getViewInfo(i);
            s.setTableIndex(map[s.getTableIndex()]);
        }

        //Now remap the indices in each symbol referenced by the slots of every timeline
        HashSet<Symbol> mod = new HashSet<Symbol>();
        for (int i=0; i<source.getTimelineCount(); i++) {
            Timeline tl = source.getTimeline(i);
            Iterator<Track> itr = tl.tracks();
            while (itr.hasNext()) {
                Track t = itr.next();
                Iterator<Slot> slots = t.slots();
                while (slots.hasNext()) {
                    Slot s = slots.next();
                    if (s.getType() != 1) continue;

                    ShortValue sym = s.getValue();
                    Symbol color = sym.getSymbol();

                    //Did we compact this already?
                    if (mod.contains(color)) continue;

                    //Nope, so we can proceed.
                    for (short n=5; n<map.length; n++) {
                        if (n != map[n]) {
                            color.replaceIndex(n, map[n]);
                        }
                    }
                    mod.add(color);
                }
            }
        }
    }

    public static void remapColorIndices(Source source) {
        short[] map = new short[source.getStyleTable().getViewInfoCount()];
        boolean[] remove = new boolean[map.length];

        //populate map and remove tables
        for (int i=0; i<map.length; i++) {
            map[i] = (short)i;
            remove[i] = false;
        }

        //Keep a copy of the view entries
        ViewInfo[] tbl = new ViewInfo[map.length];
        for (int i=0; i<map.length; i++) {
            tbl[i] = source.getStyleTable().getViewInfo(i);
        }

        //Entries from 21 on are mapped to the first earlier entry equal to them
        for (int i=21; i<map.length; i++) {
            int shift = -1;
            for (int x=0; x<i && shift==-1; x++) {
                ViewInfo s = source.getStyleTable().getViewInfo(x);
                if (s.equals(tbl[i])) shift = x;
            }
            if (shift != -1) {
                map[i] = (short) shift;
                remove[i] = true;
            }
        }

        //Second pass to compensate for deleted entries.
        //Lower each mapped index by the number of removed entries before it
        for (int i=21; i<map.length; i++) {
            short shift = map[i];
            for (int j=0; j<map[i]; j++) {
                if (remove[j]) shift--;
            }
            map[i] = shift;
        }

        //Now proceed to delete entries
        for (int i=21; i<map.length; i++) {
            if (remove[i]) {
                source.getStyleTable().removeViewInfo(tbl[i]);
            }
        }


        //Take each track element ref and set based on table
        for (int i=0; i<source.getTimelineCount(); i++) {
            Timeline tl = source.getTimeline(i);
            Iterator<Track> itr = tl.tracks();
            while (itr.hasNext()) {
                Track t = itr.next();
                Iterator<Slot> slots = t.slots();
                while (slots.hasNext()) {
                    Slot s = slots.next();
                    short p = s.getCellReference().getIndex();
                    CellReference r = source.getCellReference(map[p]);
                    s.setCellReference(r);
                }
            }
        }
    }
}
